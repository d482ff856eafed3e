/*
 * Event data type that holds no values of its own and only reports its assembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ChartEventArgs2 extends EventArgs
{
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
