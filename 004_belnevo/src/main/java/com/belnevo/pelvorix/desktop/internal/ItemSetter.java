/*
 * Declares one callback that stores a String at an Int32 index; the nested AsObject only supplies
 * a new PelvoRix_WinForms assembly object.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public interface ItemSetter 
{
	void setItem(Int32 index, String value);
	
	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms();
		}
	}
}
