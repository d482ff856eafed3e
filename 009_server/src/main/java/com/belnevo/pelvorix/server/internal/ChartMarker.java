/*
 * Empty interface whose nested AsObject.GetAssembly returns a new PelvoRix_WebForms instance on
 * every call.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ChartMarker
{
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
