/*
 * Declares a grid of Double cells addressed by column and row, with enabled and visible flags, a
 * format invoker, a per-row Double accessor and Clear. getValue is a default method that returns
 * getCell for the same column and row, and AsObject supplies the assembly for the interface.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDataGrid  {
	public abstract com.belnevo.sfxnet.System.Boolean isEnabled();
	public abstract com.belnevo.sfxnet.System.Boolean isVisible();
	public abstract void setEnabled(com.belnevo.sfxnet.System.Boolean val);
	public abstract DynamicInvoker2 getFormat();
	public abstract void setFormat(DynamicInvoker2 val);
	public abstract com.belnevo.sfxnet.System.Double getCell(Int32 column, Int32 row);
	public default com.belnevo.sfxnet.System.Double getValue(Int32 column, Int32 row) { return getCell(column, row); }
	public abstract void setCell(Int32 column, Int32 row, com.belnevo.sfxnet.System.Double val);
	public abstract com.belnevo.sfxnet.System.Double getItemDouble(Int32 row);
	public abstract void setItemDouble(Int32 row, com.belnevo.sfxnet.System.Double val);
	public abstract void Clear();

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}
	}
}
