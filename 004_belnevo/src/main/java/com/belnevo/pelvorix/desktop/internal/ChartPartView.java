/*
 * Contract for a chart part made of indexed items: read the item count, select an item or show and
 * hide it by index, then refresh; AsObject reports the PelvoRix_WinForms assembly.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BaseContract;

public interface ChartPartView extends BaseContract
{
	public Int32 getCount();

	public void setIndex(Int32 index);
	/**
	 * Shows or hides a single item, addressed by the same index range that getCount reports.
	 */
	public void setItemVisible(Int32 index, com.belnevo.sfxnet.System.Boolean visible);
	public void refresh();
	
	public class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}
	}
}
