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

	DoubleData getYValues();

	DoubleData getXValues();

	LabelCollection getLabels();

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
}
