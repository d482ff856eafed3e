/*
 * Declares an item that reports whether it is active, takes a value through setValue and exposes
 * its state. AsObject reports the PelvoRix_WinForms_Base assembly.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ValueHolder {

	public com.belnevo.sfxnet.System.Boolean isActive();

	public void setValue(com.belnevo.sfxnet.System.Object data);

	public com.belnevo.sfxnet.System.Object getState();

	

	public class AsObject {

		/**
		 * Exposes the PelvoRix_WinForms_Base assembly metadata.
		 */
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms_Base();
		}

		

	}

			

}
