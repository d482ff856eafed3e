/*
 * Read-only view of an entry's enabled and checked states, its text, name and tooltip strings, and
 * its index; AsObject reports the base assembly that owns the interface.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface LayoutProvider {
	com.belnevo.sfxnet.System.Boolean isEnabled();

	com.belnevo.sfxnet.System.Boolean isChecked();

	com.belnevo.sfxnet.System.String getText();

	com.belnevo.sfxnet.System.String getName();

	com.belnevo.sfxnet.System.String getTooltip();

	Int32 getIndex();

	static class AsObject {
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms_Base();
		}
	}

}
