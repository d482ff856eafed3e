/*
 * Carries a graphics item with its row and column index, plus a handled flag that starts false and
 * can be set by event handlers. The indices are copied into the object's own Int32 fields at
 * construction.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.GraphicsHandle;

public final class ItemEventArgs  extends EventArgs 
{
	private Boolean handled = new Boolean(false);
	private Int32 rowIndex = new Int32(0); 
	private Int32 columnIndex = new Int32(0);
	private GraphicsHandle item = (GraphicsHandle)null;

	public ItemEventArgs(GraphicsHandle item, Int32 rowIndex, Int32 columnIndex)
	{
		this.rowIndex.set(rowIndex);
		this.columnIndex.set(columnIndex);
		this.item = item;
	}

	public  Boolean isHandled()
	{
		return handled;
	}
	public void setHandled(Boolean value)
	{
		// Updates the existing Boolean in place, so a reference obtained earlier from isHandled
		// sees the change.
		handled.set(value);
	}

	public Int32 getRowIndex()
	{
		return rowIndex;
	}

	public Int32 getColumnIndex()
	{
		return columnIndex;
	}

	public GraphicsHandle getItem()
	{
		return item;
	}

	@Override
	public Object copyFrom(Object __source)
	{
		super.copyFrom((ItemEventArgs) __source);
		item = ((ItemEventArgs) __source).item;
		// Copies all four members from the source, including the handled flag, so the copy starts
		// in the same handled state.
		rowIndex.set(((ItemEventArgs) __source).rowIndex);
		columnIndex.set(((ItemEventArgs) __source).columnIndex);
		handled.set(((ItemEventArgs) __source).handled);
		return this;
	}

	@Override
	public void resetAll()
	{
		super.resetAll();
		resetState();
	}

	public void resetState()
	{
		rowIndex = new Int32();
		columnIndex = new Int32();
		// Replaces the index and flag objects with new default instances but leaves item
		// untouched.
		handled = new Boolean();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
}
