package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Sent after the user zoomed the chart (Chart.fireKey); it carries no data of its own.
 */
public final class UserZoomArgs extends EventArgs
{
	public UserZoomArgs()
		{
			super();
		}

	public static UserZoomArgs create()
		{
			return new UserZoomArgs();
		}

	public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
}
