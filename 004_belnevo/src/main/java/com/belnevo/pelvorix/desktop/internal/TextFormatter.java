package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface TextFormatter {
	com.belnevo.sfxnet.System.Boolean hasValue();
	com.belnevo.sfxnet.System.String formatValue(com.belnevo.sfxnet.internal.PointD value);
	
	/**
	 * This is the same assembly lookup as the other types use, and every call creates a new
	 * PelvoRix_WinForms.
	 */
	static class AsObject {
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms();
		}
	}
}
