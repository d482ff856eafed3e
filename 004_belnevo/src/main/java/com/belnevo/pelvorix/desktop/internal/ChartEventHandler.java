/*
 * Callback contract that receives a chart, an untyped context object and a HighlightEventArgs
 * collector and returns a Boolean; AsObject names the owning assembly.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ChartEventHandler {

	com.belnevo.sfxnet.System.Boolean handle(Chart chart, com.belnevo.sfxnet.System.Object context, HighlightEventArgs collector);

	static class AsObject {
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms();
		}
	}

}
