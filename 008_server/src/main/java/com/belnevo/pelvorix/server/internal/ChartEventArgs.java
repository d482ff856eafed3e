/*
 * Event argument type that adds no data to EventArgs; its only member, GetAssembly, returns a new
 * PelvoRix_WebForms instance.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ChartEventArgs extends EventArgs
{
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
