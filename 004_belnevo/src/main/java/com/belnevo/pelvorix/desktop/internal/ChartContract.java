/*
 * Marker interface with no members beyond ChartMarker2; AsObject reports the PelvoRix_WinForms
 * assembly.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ChartContract extends ChartMarker2
{
	public static class AsObject
	{
		public AsObject()
		{
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}
	}
}
