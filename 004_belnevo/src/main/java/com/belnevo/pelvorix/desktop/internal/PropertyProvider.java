/*
 * Declares one method that returns the PropertyBehavior array for a given PropertyFrame; AsObject
 * returns a new PelvoRix_WinForms assembly object.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.UI.PropertyFrame;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface PropertyProvider 
{
	PropertyBehavior[] getProperties(PropertyFrame propertyFrame);
	
	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms();
		}
	}
}
