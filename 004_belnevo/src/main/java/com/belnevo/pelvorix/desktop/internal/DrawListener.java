/*
 * Callback interface that receives the ChartHost2 raising a draw event; AsObject reports the
 * PelvoRix_WinForms assembly.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface DrawListener
{
	public void onEvent(ChartHost2 sender);
	public class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}
	}
}
