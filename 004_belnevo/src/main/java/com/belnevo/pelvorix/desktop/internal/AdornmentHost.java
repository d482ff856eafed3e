package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * One value grid of the chart data (the Y, X or YFrom values) as DataValues drives it: a series by
 * point table that is allocated, filled, reordered and trimmed together with its siblings.
 */
public interface AdornmentHost extends IDataGrid
{
	Double getValue(Int32 series, Int32 point);

	void setValue(Int32 series, Int32 point, Double value);

	/** Sizes the grid to series rows by points columns; with init set, new cells get the empty value. */
	void allocate(Int32 series, Int32 points, Boolean init);

	Boolean isAllocated();

	/** Reorders the series rows: order[i] is the old row of new row i. */
	void applyIndices(Int32[] order);

	void removeSeries(Int32 series);

	/** Drops count points from the front of every row, moving the rest towards the start. */
	void removeAt(Int32 count);

	void attach(ChartBuffer table);

	/** True while all series share one row. */
	Boolean isShared();

	DynamicInvoker2 getAggregator();

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}
	}
}
