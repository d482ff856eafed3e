/*
 * Declares read access to an item's label and tooltip, plus three flags: visible, read-only and
 * selectable. The nested AsObject reports the PelvoRix_WinForms_Base assembly for this interface.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ObjectMetadata {

	public com.belnevo.sfxnet.System.String getLabel();

	public com.belnevo.sfxnet.System.String getToolTip();

	public com.belnevo.sfxnet.System.Boolean isVisible();

	public com.belnevo.sfxnet.System.Boolean isReadOnly();

	public com.belnevo.sfxnet.System.Boolean isSelectable();

	

	public class AsObject {

		/**
		 * Exposes the PelvoRix_WinForms_Base assembly metadata.
		 */
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms_Base();
		}

		

	}

			
	

}
