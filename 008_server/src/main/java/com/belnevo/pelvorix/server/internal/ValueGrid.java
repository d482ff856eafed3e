package com.belnevo.pelvorix.server.internal;

/**
 * A grid of values by series and point, as DataValues keeps its Y, X and "from" values
 * (DataArray): the data source that owns it, the formulas computing it, whether one row is shared
 * by all series, and the reshaping the owner applies when series or points change.
 */
public interface ValueGrid extends DoubleData
{
	void setOwner(ChartDataSource owner);

	boolean hasData();

	ValueFunctionInvoker getFormulas();

	boolean isShared();

	double getValue(int series, int point);

	void setValue(int series, int point, double value);

	void resize(int seriesCount, int pointCount, boolean fillEmpty);

	void reorder(int[] order);

	void removeSeries(int index);

	void shiftPoints(int shift);

	/** Removes the first count points: later values move down, the freed slots at the end are empty. */
	void removePoints(int count);

	void Clear();
}
