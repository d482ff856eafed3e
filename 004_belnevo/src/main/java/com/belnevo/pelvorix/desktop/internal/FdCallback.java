/*
 * Receives add, remove, update, clear and refresh notifications, each given the HitTestResult
 * involved; AsObject reports the assembly for the interface.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface FdCallback  
{
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}
	}

	public void onAdd(HitTestResult hit);

	public void onRemove(HitTestResult hit);

	public void onUpdate(HitTestResult hit);

	public void onClear(HitTestResult hit);

	public void onRefresh(HitTestResult hit);
}
