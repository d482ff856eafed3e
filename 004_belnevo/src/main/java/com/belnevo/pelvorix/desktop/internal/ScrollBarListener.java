package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.EmbeddedScrollBar;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract interface ScrollBarListener {
	public abstract void attachScrollBar(EmbeddedScrollBar paramEmbeddedScrollBar);
	
	/**
	 * Holds the assembly lookup for the interface. Each call returns a new PelvoRix_WinForms
	 * instance.
	 */
	static class AsObject {
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms();
		}
	}
	
}
