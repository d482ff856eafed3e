/*
 * Hands out one shared EmptyEventArgs2, built on the first getInstance call and kept in a private
 * static field. Only getInstance writes that field, so every later call returns the same object.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class EmptyEventArgs2 extends EventArgs {
	private static EmptyEventArgs2 instance = (com.belnevo.pelvorix.desktop.internal.EmptyEventArgs2) null;
	

	public static EmptyEventArgs2 getInstance() {
		if (areEqual(instance, (EmptyEventArgs2) null).mValue) {
			instance = new com.belnevo.pelvorix.desktop.internal.EmptyEventArgs2();
		}
		return instance;
	}

	

	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}

	

}
