package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;

/**
 * The chart data as the layout and the conditions read it: series and point counts, the value
 * grids, and the ranges of the values.
 */
public interface SeriesLayout
{
	/**
	 * The number of series.
	 */
	Int32 getLength();

	/**
	 * The number of points per series.
	 */
	Int32 getSpacing();

	/**
	 * The Y values.
	 */
	IDataGrid getTopLayout();

	/**
	 * The X values.
	 */
	IDataGrid getBottomLayout();

	IDataGrid getSideLayout();

	/** A point's place in the data buffer (a real-time buffer shifts it; otherwise the index itself). */
	Int32 mapIndex(Int32 index);

	/**
	 * Fills the point's x and y with the sums over all series at its ordinal and returns their
	 * spread.
	 */
	Double measureRange(RangePoint point);

	/**
	 * Fills the point's x and y with the largest positive and smallest other per-series sums of
	 * the series at index (-1 for all) and returns the largest spread.
	 */
	Double measureValue(ValuePoint point);

	/**
	 * A point ordinal and the two sums measureRange returns in it.
	 */
	public static class RangePoint
	{
		public Int32 ordinal = new Int32(0);
		public Double x = new Double(0.0);
		public Double y = new Double(0.0);
		public RangePoint(Int32 ordinal, Double x, Double y) { this.ordinal.assign(ordinal); this.x = x; this.y = y; }
	}

	/**
	 * A series index (-1 for all series) and the two sums measureValue returns in it. x and y are
	 * the caller's objects, so the results show in them.
	 */
	public static class ValuePoint
	{
		public Int32 index = new Int32(0);
		public Double x = new Double(0.0);
		public Double y = new Double(0.0);

		public ValuePoint(Int32 index, Double x, Double y)
		{
			this.index.assign(index);
			this.x = x;
			this.y = y;
		}
	}
}
