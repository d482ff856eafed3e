package com.belnevo.pelvorix.server.internal;

/**
 * The chart's data as its parts see it: the series and point counts, the value grids (Y values,
 * X values and the "from" values of ranged galleries), the point labels and the key labels, and
 * the updates around a bulk change. DataValues is the store behind it.
 */
public interface ChartDataSource extends ChartSeriesSource
{
	int getSeries();

	void setSeries(int series);

	int getPoints();

	void setPoints(int points);

	/** The statistical galleries' names for setSeries and setPoints (counts as Int32). */
	default void setSeriesCount(com.belnevo.sfxnet.System.Int32 count) { setSeries(count.mValue); }

	default void setPointCount(com.belnevo.sfxnet.System.Int32 count) { setPoints(count.mValue); }

	DoubleData getYValues();

	DoubleData getXValues();

	LabelCollection getLabels();

	/** The series, whose texts are the series labels a data source names. */
	SeriesAttributesCollection getSeriesAttributes();

	/** The Y values (field usage Value). */
	DoubleData getValues();

	/** The X values (field usage XValue). */
	DoubleData getSeriesValues();

	/** The "from" values (field usage FromValue). */
	DoubleData getExtraValues();

	/** The key labels; created on request when create is set. */
	LabelList getKeyLabels(boolean create);

	void suspendUpdates();

	void resumeUpdates();

	void Clear();

	void refresh(int flags);

	/** Reorders the series data after the series were renumbered: order[i] is the old number of series i. */
	void setSeriesOrder(int[] order);

	/** The compacted copy of the data (the view shown while compaction is applied). */
	ChartDataSource getCompacted();

	/** The stored slot of a point the value grids read (the real-time buffer maps it). */
	int getPointIndex(int point);

	/** The stored slot of a point being written. */
	int preparePoint(int point);

	/** Makes the grid hold the slot (series, point), growing the counts as needed. */
	void ensureAllocated(DataArray grid, int series, int point);

	/** A value was written: the axis it belongs to takes it in. */
	void onValueChanged(int series, int point, boolean isX, double value);

	/** Removes the first count points of every value grid. */
	void removePoints(int count);

	/** Applies the pending count and value changes to the chart; false when none were pending. */
	boolean commit();

	/** The data this source holds: the source itself (the maps extension asks for it). */
	default ChartDataSource getData() { return this; }
}
