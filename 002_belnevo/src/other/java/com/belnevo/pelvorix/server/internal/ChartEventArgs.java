/*
 * Event data with no fields of its own, passed to chart event handlers. GetAssembly returns a new
 * assembly object on each call.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ChartEventArgs extends EventArgs
{
	public ChartEventArgs()
	{
	};

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
