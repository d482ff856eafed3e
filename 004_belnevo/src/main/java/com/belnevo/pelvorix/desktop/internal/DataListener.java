/*
 * Callback for data changes: notify receives the DataProvider passed by the caller, and AsObject
 * gives the assembly lookup.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface DataListener
{
	void notify(DataProvider source);

	public static class AsObject
	{
		public static Assembly GetAssembly() { return new PelvoRix_WinForms(); }
	}
}
