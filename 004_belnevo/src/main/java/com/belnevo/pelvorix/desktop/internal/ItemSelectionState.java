/*
 * Describes a selectable element with read-only visibility, a selected command and an enabled flag
 * that can both be read and written, its item collection, and a setter for selected indices.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ItemCollection;

public interface ItemSelectionState
{
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}
	}

	public Boolean isVisible();

	public CommandHost getSelection();
	public void setSelection(CommandHost command);

	public Boolean isEnabled();
	public void setEnabled(Boolean value);

	public ItemCollection getItems();

	public void setIndices(Int32[] indices);

}
