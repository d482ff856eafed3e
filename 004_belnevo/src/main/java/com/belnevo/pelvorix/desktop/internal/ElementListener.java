package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ElementListener {
	/**
	 * @param repaintTarget the repaint target.
	 */
	public void handle(RepaintTarget repaintTarget);

	

	/**
	 * Exposes the PelvoRix_WinForms assembly metadata for this interface.
	 */
	public class AsObject {

		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms();
		}

		

	}

			
	

}
