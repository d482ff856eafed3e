/*
 * Contract for objects that can be told to refresh; AsObject gives the assembly lookup.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface Refreshable
{
	void refresh();

	public static class AsObject
	{
		public static Assembly GetAssembly() { return new PelvoRix_WinForms(); }
	}
}
