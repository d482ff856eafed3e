/*
 * Holds a chart's three value grids (Y, X and a second Y grid), their logical and allocated series
 * and point counts, and a bit set, m_flags, that records validity, pending shape or axis changes
 * and options. Writes through replaceValues and expandAndApply grow the grids, set pending bits
 * and invalidate the chart. applyPending later consumes those bits to re-add the series, trim
 * spare capacity or run a compaction. refresh(int) regenerates data from an expression or sample
 * source when no data is valid. applyCompaction builds a second instance whose points summarise
 * this one's along the X scale, and autoScaleAxes and writeData read the grids through the chart's
 * per-series axis selection.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.StreamWriter;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.TextEncoding;
import com.belnevo.sfxnet.internal.TextWriter;

public final class DataValues extends com.belnevo.sfxnet.System.Object implements ChartDataSource, ChartSeriesSource, ChangeListener, DataDimensions, ValueGridSource
{
	private ChartDataModel chart = null;

	/**
	 * Bit set tested by mask throughout: 0x2 is what isValid reads, 0x100 gates applyPending, 0x4
	 * and 0x10 are set by setSeries and setPoints, 0x200 by growth, 0x80 by axis hits, and the
	 * 0xf000 bits hold the boolean options.
	 */
	private int m_flags = 0;

	/**
	 * Logical point count; it can be smaller than allocatedPoints, which is the grids' real width.
	 */
	private int points = 0;

	private int series = 0;

	/**
	 * Allocated sizes that the grids are resized to; ensureCapacity rounds these up and trimBuffer
	 * shrinks them back to the logical counts.
	 */
	private int allocatedPoints = 0;

	private int allocatedSeries = 0;

	/**
	 * Growth granule for allocatedPoints; the constructor sets it to 128.
	 */
	private int allocationStep = 0;

	/**
	 * Accumulates the z arguments passed to setSize until refresh(int) consumes and zeroes them.
	 */
	private int pendingFlags = 0;

	private String expression = null;

	private ValueGrid yValues = null;

	private ValueGrid yFromValues = null;

	private ValueGrid xValues = null;

	private RealTimeSettings realTime = null;

	/**
	 * Zero means no compaction; any other value is the X scale unit each compacted point covers.
	 */
	private double compactedBy = 0;

	/**
	 * Set whenever the data or compactedBy changes, so the next applyPending reruns
	 * applyCompaction instead of its normal steps.
	 */
	private boolean compactedChanged = false;

	/**
	 * On a compacted copy, source points to the instance it summarises; on the original, compacted
	 * points to that copy.
	 */
	private DataValues source = null;

	private DataValues compacted = null;

	/**
	 * While non-zero, invalidate does not reach the chart and applyAxisValue does nothing.
	 */
	private int suspendCount = 0;

	public static final int DEFAULT_SERIES = 3;

	public static final int DEFAULT_POINTS = 10;

	/**
	 * Sentinel for a missing value; isEmpty compares against it exactly and valueOrZero maps it to
	 * 0.
	 */
	public static final double EMPTY_VALUE = 1E108D;
	/** EMPTY_VALUE boxed, as the statistical extension compares it. */
	public static final com.belnevo.sfxnet.System.Double emptyValue = new com.belnevo.sfxnet.System.Double(EMPTY_VALUE);

	public DataValues(ChartDataModel chart)
	{
		super();
		this.chart = null;
		this.m_flags = 0;
		this.points = 0;
		this.series = 0;
		this.allocatedPoints = 0;
		this.allocatedSeries = 0;
		this.allocationStep = 0;
		this.pendingFlags = 0;
		this.expression = null;
		this.yValues = null;
		this.yFromValues = null;
		this.xValues = null;
		this.realTime = null;
		this.compactedBy = 0;
		this.compactedChanged = false;
		this.source = null;
		this.compacted = null;
		this.suspendCount = 0;

		// All fields are reset above and then given their working values here, so a copy made by
		// copyEmpty starts from the same state.
		this.chart = chart;

		this.allocationStep = 128;

		this.yValues = new DataArray(this, false);
		this.xValues = new DataArray(this, true);

		this.yFromValues = new DataArray(this, false);

		this.realTime = new RealTimeSettings(this);

		// Sets exactly the two bits that isInitializeHidden and isAggressiveAllocation test, so
		// both options start on.
		m_flags = 12288;
	}

	public final ChartDataModel getChart()
	{
		return this.chart;
	}

	public final String getExpression()
	{
		return this.expression;
	}

	public void setExpression(String expression)
	{
		this.expression = expression;

		// Before the chart is initialized, only the text is stored. Afterwards, clearing 0x1 and
		// 0x2 lets refresh(int) rebuild from the expression when 0x20 is also clear.
		if (this.getChart().isInitialized())
		{
			m_flags = m_flags & ~(1 | 0x2); // revalidate
			this.invalidate(1052704);
		}
	}

	public final boolean isValid()
	{
		return (m_flags & 0x2) != 0;
	}

	public final RealTimeSettings getRealTime()
	{
		return this.realTime;
	}

	private boolean hasBuffer()
	{
		return this.realTime.getBufferSize() != 0;
	}

	private boolean isRealTimeMode()
	{
		return this.realTime.getMode() == 1;
	}

	public final int getRealTimeCapacity()
	{
		return this.realTime.getBufferSize();
	}

	public final int getRealTimeOffset()
	{
		return this.realTime.getDataOffset();
	}

	public final int getRealTimeLimit()
	{
		return this.realTime.getBufferSize();
	}

	public ChartDataSource getCompacted()
	{
		return this.compacted;
	}

	public final int getSeries()
	{
		return this.series;
	}

	/**
	 * 0x2 is set even when the count is unchanged, so calling the setter marks the data valid.
	 */
	public final void setSeries(int series)
	{
		if (this.series != series)
		{
			this.series = series;
			// 0x100 makes applyPending run, and 0x4 makes expandAndApply snap the allocation to
			// the new count.
			m_flags |= 0x104;
			this.invalidate(48);
		}

		m_flags |= 0x2;
	}

	public final int getPoints()
	{
		return this.points;
	}

	public final void setPoints(int points)
	{
		if (this.points != points)
		{
			this.points = points;
			// Same as setSeries, with 0x10 marking the point count as changed.
			m_flags |= 0x110;
			this.invalidate(48);
		}

		m_flags |= 0x2;
	}

	public final DoubleData getYValues()
	{
		return this.yValues;
	}

	public final DoubleData getXValues()
	{
		return this.xValues;
	}

	public final DoubleData getYFromValues()
	{
		return this.yFromValues;
	}

	public final LabelCollection getLabels()
	{
		return (LabelCollection)this.chart.createLabels(this, false);
	}

	public boolean isInitializeHidden()
	{
		return (m_flags & 0x1000) != 0;
	}

	public void setInitializeHidden(boolean value)
	{
		if (value)
		{
			m_flags |= 0x1000;
		}
		else
		{
			m_flags &= ~0x1000;
		}
	}

	public boolean isInterpolateHidden()
	{
		return (m_flags & 0x4000) != 0;
	}

	public void setInterpolateHidden(boolean value)
	{
		if (value)
		{
			m_flags |= 0x4000;
		}
		else
		{
			m_flags &= ~0x4000;

		}

		// Unlike the other option setters, this one invalidates, because the option affects how
		// existing values are drawn.
		this.invalidate(32);
	}

	public boolean isAggressiveAllocation()
	{
		return (m_flags & 0x2000) != 0;
	}

	public void setAggressiveAllocation(boolean value)
	{
		if (value)
		{
			m_flags |= 0x2000;
		}
		else
		{
			m_flags &= ~0x2000;
		}
	}

	public boolean isCompacted()
	{
		return compactedBy != 0;
	}

	public final double getCompactedBy()
	{
		return this.compactedBy;
	}

	public void setCompactedBy(double compactedBy)
	{
		// Setting 0x100 along with compactedChanged makes the next applyPending call
		// applyCompaction with this value; zero there resets compaction.
		this.compactedBy = compactedBy;
		this.compactedChanged = true;
		m_flags |= 0x100;
		this.invalidate(4144);
	}

	public final double getValue(int seriesIndex, int pointIndex)
	{
		return this.yValues.getValue(seriesIndex, pointIndex);
	}

	public com.belnevo.sfxnet.System.Double getValue(com.belnevo.sfxnet.System.Int32 series, com.belnevo.sfxnet.System.Int32 point) { return new com.belnevo.sfxnet.System.Double(getValue(series.mValue, point.mValue)); }

	// The maps extension's view: a row per point, a column per series.
	public com.belnevo.sfxnet.System.Int32 getRowCount() { return new com.belnevo.sfxnet.System.Int32(getPoints()); }

	public com.belnevo.sfxnet.System.Int32 getColumnCount() { return new com.belnevo.sfxnet.System.Int32(getSeries()); }

	public final void setValue(int seriesIndex, int pointIndex, double value)
	{
		this.yValues.setValue(seriesIndex, pointIndex, value);
	}

	public void handleChange(boolean saving, ChartPropertyBag bag)
	{
		// The bag both writes and reads: on save it records the current value, and on load it
		// returns the stored one or the default given last.
		m_flags = DataFlags.Underlying.toInt(bag.resolveEnum("Flags", DataFlags.Underlying.fromInt(this.m_flags), DataFlags.Underlying.fromInt(12288)));

		ChartPropertyBag.IntPairProperty pointProperty = new ChartPropertyBag.IntPairProperty("Point", points, 0);
		bag.setIntPairProperty(pointProperty);
		this.points = pointProperty.value;

		ChartPropertyBag.IntPairProperty seriesProperty = new ChartPropertyBag.IntPairProperty("Series", series, 0);
		bag.setIntPairProperty(seriesProperty);
		this.series = seriesProperty.value;

		// The allocated counts default to the logical counts just exchanged, so data saved without
		// them loads with exact-size grids.
		ChartPropertyBag.IntPairProperty pointAllocatedProperty = new ChartPropertyBag.IntPairProperty("PointAllocated", allocatedPoints, points);
		bag.setIntPairProperty(pointAllocatedProperty);
		this.allocatedPoints = pointAllocatedProperty.value;

		ChartPropertyBag.IntPairProperty seriesAllocatedProperty = new ChartPropertyBag.IntPairProperty("SeriesAllocated", allocatedSeries, series);
		bag.setIntPairProperty(seriesAllocatedProperty);
		this.allocatedSeries = seriesAllocatedProperty.value;


		// The grids are exchanged only when the data is valid; when loading data that has no valid
		// flag, bit 0x1 is cleared so refresh(int) can generate data later.
		if (this.isValid())
		{
			this.yValues = (ValueGrid)bag.resolveValue("Y", (com.belnevo.sfxnet.System.Object)this.yValues, null, 0);
			this.xValues = (ValueGrid)bag.resolveValue("X", (com.belnevo.sfxnet.System.Object)this.xValues, null, 0);

			this.yFromValues = (ValueGrid)bag.resolveValue("YFrom", (com.belnevo.sfxnet.System.Object)this.yFromValues, null, 0);
		}
		else
		{
			// if no saved data, disable
			if (!saving)
				m_flags &= ~0x1;
		}

		this.realTime = (RealTimeSettings)bag.resolveValue("RealTime", this.realTime, "RealTimeSettings", 0);

		ChartPropertyBag.DoubleRangeProperty compactedProperty = new ChartPropertyBag.DoubleRangeProperty("CompactedBy", compactedBy, 0.0);
		bag.setDoubleRangeProperty(compactedProperty);
		this.compactedBy = compactedProperty.value;

		// Grids and real-time settings read from the bag are rebound to this instance, and a
		// stored compaction is marked for reapplying on the next applyPending.
		if (!saving)
		{
			this.yValues.setOwner(this);
			this.xValues.setOwner(this);
			this.yFromValues.setOwner(this);

			if (this.realTime != null)
				this.realTime.attach(this);

			if (this.compactedBy != 0) // always reapply
				this.compactedChanged = true;
		}

		// Clearing 0x40 on load keeps the second branch of refresh(int) from firing just because
		// setSize ran before loading.
		if (!saving)
			m_flags &= ~0x40;
	}

	public final DataValues copyEmpty()
	{
		DataValues copy = new DataValues(this.chart);

		// The copy keeps only the option bits (0xf000) and is marked valid (0x1 and 0x2). It has
		// zero series and points until applyCompaction fills it.
		copy.m_flags = 3 | m_flags & 0xf000;

		return copy;
	}

	public final void invalidate(int z)
	{
		// Calls made while suspendUpdates is in effect are dropped, not queued.
		if (this.suspendCount == 0)
			this.chart.invalidate(z);
	}

	public final void updateFlags(int z)
	{
		setSize(0, 0, z);
	}

	public final void setSize(int seriesCount, int pointCount, int z)
	{
		// A valid instance ignores resizing requests; setSize only schedules regeneration of data
		// that refresh(int) will create.
		if ((m_flags & 0x2) != 0)
			return;

		// 0x40 is one of the conditions under which refresh(int) regenerates. The setters below
		// set 0x2, so it is cleared again afterwards to keep the data invalid.
		this.m_flags |= 0x40;

		if (seriesCount > 0)
			this.setSeries(seriesCount);

		if (pointCount > 0)
			this.setPoints(pointCount);

		m_flags &= ~0x2; // revalidate

		pendingFlags |= z;

		this.invalidate(1052704);
	}

	public static com.belnevo.sfxnet.System.Boolean isEmpty(com.belnevo.sfxnet.System.Double value) { return new com.belnevo.sfxnet.System.Boolean(isEmpty(value.mValue)); }
	public static boolean isEmpty(double value)
	{
		// Exact comparison is enough, because missing values are stored as this same constant.
		return value == 1E108D;
	}

	public static double valueOrZero(double value)
	{
		return isEmpty(value) ? 0 : value;
	}

	/**
	 * Writes tab-separated text: an optional header row of series labels, then one row per point.
	 * With X included, each series takes an X column and a Y column. Example with point labels and
	 * two series: header "\t\tS1\t\tS2", row "P1\tx0\ty0\tx1\ty1", so S1 sits over y0.
	 */
	public void writeData(DataStream stream, TextEncoding encoding, boolean includeX)
	{
		TextWriter writer = new StreamWriter(stream, encoding);

		LabelList seriesLabels = this.chart.getSeriesAttributes(this);
		LabelList pointLabels = this.chart.createLabels(this, false);
		boolean hasSeriesLabels = seriesLabels != null && seriesLabels.getCount() != 0;
		boolean hasPointLabels = pointLabels != null && pointLabels.getCount() != 0;

		boolean writeX = includeX && xValues.hasData();

		if (hasSeriesLabels)
		{
			if (hasPointLabels)
				writer.writeChar('\t');
			for (int seriesIndex = 0; seriesIndex < series; ++seriesIndex)
			{
				if (writeX)
				{
					writer.writeChar('\t');
				}
				writer.writeText(seriesLabels.getLabel(seriesIndex));
				if (seriesIndex + 1 < series)
					writer.writeChar('\t');
			}
			writer.writeLine();
		}

		for (int pointIndex = 0; pointIndex < points; ++pointIndex)
		{
			if (hasPointLabels)
			{
				writer.writeText(pointLabels.getLabel(pointIndex));
				writer.writeChar('\t');
			}
			for (int seriesIndex = 0; seriesIndex < series; ++seriesIndex)
			{
				// Each series may use its own axes, so the formats come from the axis selection
				// resolved per series.
				ChartHost.AxisSelection selection = new ChartHost.AxisSelection(seriesIndex, null, null);
				chart.setAxisSelection(selection);
				AxisX xAxis = selection.xAxis;
				AxisY yAxis = selection.yAxis;

				double value = 0;
				if (writeX)
				{
					value = xValues.getValue(seriesIndex, pointIndex);
					// An empty value writes nothing, but the separating tab is still written,
					// which keeps the columns aligned.
					if (!DataValues.isEmpty(value))
					{
						writer.writeText(xAxis.getValueFormat().formatValue(value));
					}
					writer.writeChar('\t');
				}

				value = yValues.getValue(seriesIndex, pointIndex);
				if (!DataValues.isEmpty(value) && !isEmpty(value))
				{
					writer.writeText(yAxis.getValueFormat().formatValue(value));
				}

				if (seriesIndex + 1 < series)
					writer.writeChar('\t');
			}
			writer.writeLine();
		}

		writer.close();
	}

	/**
	 * Grows the logical counts to at least the requested ones. Without aggressive allocation,
	 * points round up to the next multiple of the step above: 130 gives (1+1)*128 = 256, and
	 * exactly 128 also gives 256. Aggressive allocation uses 128 for small counts, else doubles:
	 * 300 with 256 allocated gives 512.
	 */
	private void ensureCapacity(int seriesCount, int pointCount)
	{
		boolean reallocate = false;
		int step = this.allocationStep;
		if (seriesCount > this.series)
		{
			this.series = seriesCount;
			// Series are allocated exactly; only the point dimension gets spare capacity.
			this.allocatedSeries = this.series;
			m_flags |= 0x200;
			reallocate = true;
		}
		if (pointCount > this.points)
		{
			if (pointCount > this.allocatedPoints)
			{
				if (isAggressiveAllocation())
				{
					if (pointCount > step)
						this.allocatedPoints = Math.max(this.allocatedPoints * 2, pointCount);
					else
						this.allocatedPoints = step;
				}
				else
				{
					this.allocatedPoints = (pointCount / step + 1) * step;
				}

				reallocate = true;
			}

			this.points = pointCount;

			m_flags |= 0x200;
		}

		if (reallocate)
		{
			this.updateBuffers();
		}
	}

	private void trimBuffer()
	{
		// With a real-time buffer, the allocation follows the buffer size and is left alone.
		if (this.hasBuffer())
			return;

		int step = this.allocationStep;
		// Shrinks only when the spare capacity reaches a whole step. Example: 256 allocated and
		// 100 points leaves 156, so both sizes snap to the logical counts.
		if (this.allocatedPoints - this.points >= step)
		{
			this.allocatedPoints = this.points;
			this.allocatedSeries = this.series;
			this.updateBuffers();
		}
	}

	private void updateBuffers()
	{
		// Only grids that already hold data are resized, so an unused X or second Y grid stays
		// empty. The real-time position is reset because indices into the old layout no longer
		// apply.
		boolean initializeHidden = isInitializeHidden();

		if (this.yValues.hasData())
			this.yValues.resize(this.allocatedSeries, this.allocatedPoints, initializeHidden);

		if (this.xValues.hasData())
			this.xValues.resize(this.allocatedSeries, this.allocatedPoints, initializeHidden);

		if (this.yFromValues.hasData())
			this.yFromValues.resize(this.allocatedSeries, this.allocatedPoints, initializeHidden);

		this.realTime.reset();
	}

	private int toBufferIndex(int index, boolean realTimeMode)
	{
		int result = index;

		// Without a buffer, logical and storage indices are the same.
		if (this.hasBuffer())
			result = this.realTime.toBufferIndex(index, realTimeMode);

		return result;
	}

	private void createSource(int seriesCount, int pointCount)
	{
		// Non-positive counts fall back to the current counts, or to 3 series and 10 points when
		// those are also zero.
		if (seriesCount <= 0)
			seriesCount = this.series <= 0 ? DEFAULT_SERIES : this.series;
		if (pointCount <= 0)
			pointCount = this.points <= 0 ? DEFAULT_POINTS : this.points;

		com.belnevo.sfxnet.System.Object dataSource = null;

		// A non-empty expression wins; otherwise sample data is generated for the chosen counts.
		if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.expression))
		{
			dataSource = new ExpressionDataSource(this.expression);
		}
		else
		{
			dataSource = new SampleDataSource(this.chart, seriesCount, pointCount, this.chart.getDescriptors());
		}

		// The four exception types from building or installing the provider are caught and
		// ignored, and 0x2 is cleared below either way.
		try
		{
			this.chart.setDataSource(DataSourceSettings.createProvider(dataSource, null));
		}
		catch (com.belnevo.sfxnet.internal.ArgumentException e)
		{
		}
		catch (com.belnevo.sfxnet.internal.InvalidOperationException e)
		{
		}
		catch (NotSupportedException e)
		{
		}
		catch (FormatException e)
		{
		}

		m_flags &= ~0x2; // revalidate to run internally again
	}

	public SeriesAttributesCollection getSeriesAttributes()
	{
		return this.chart.getSeriesAttributes(this);
	}

	public LabelList getCollection(boolean create)
	{
		return this.chart.createLabels(this, create);
	}

	/**
	 * Adapters that give the data-source interfaces their own names for the methods below; each
	 * only delegates.
	 */
	public LabelList getKeyLabels(boolean create) { return getCollection(create); }

	public DoubleData getValues() { return getYValues(); }

	public DoubleData getSeriesValues() { return getXValues(); }

	public DoubleData getExtraValues() { return getYFromValues(); }

	// ChartSeriesSource names: axis data is the Y grid (the conditions' data source 0, and the pie's slices
	// against computeSeriesTotals); getYFromValues is the third grid (data source 2).
	public DoubleData getAxisData() { return getYValues(); }

	public LabelList getItemCollection(boolean create) { return getCollection(create); }

	public double getRangeValue(ChartSeriesSource.PointRange range) { return computePointTotals(range); }

	public double getPositionValue(ChartSeriesSource.SeriesRange range) { return computeSeriesTotals(range); }

	public boolean hasLabels() { return isInterpolateHidden(); }

	public boolean hasItem(int seriesIndex, int pointIndex) { return isEmptyAt(seriesIndex, pointIndex); }

	public int getPointStyle(int index) { return mapSeriesIndex(index); }

	public int getItemType(int index) { return mapRealTimeIndex(index); }

	public int getMinimumPoints() { return getRealTimeOffset(); }

	public int getMaximumPoints() { return getRealTimeLimit(); }

	public int getDefaultPoints() { return getRealTimeCapacity(); }

	// ChartDataSource's names for the value grids' read and write steps. Without a buffer, a point
	// written between beginAddData and endAddData counts from the points there were before.
	public int getPointIndex(int point) { return mapRealTimeIndex(point); }

	/**
	 * With a buffer, the index goes through the buffer mapping in the current real-time mode;
	 * otherwise it goes through the same mapping as getPointIndex.
	 */
	public int preparePoint(int point) { return hasBuffer() ? mapSeriesIndex(point) : mapRealTimeIndex(point); }

	public void ensureAllocated(DataArray grid, int seriesIndex, int pointIndex) { replaceValues(grid, seriesIndex, pointIndex); }

	public void onValueChanged(int seriesIndex, int pointIndex, boolean isX, double value) { applyAxisValue(seriesIndex, pointIndex, isX, value); }

	/**
	 * Each call removes the same count from all three grids, so they stay aligned point by point.
	 */
	public void removePoints(int count) { this.yValues.removePoints(count); this.xValues.removePoints(count); this.yFromValues.removePoints(count); }

	public boolean commit() { return applyPending(); }

	public void clearItems() { resumeUpdates(); }

	public void refresh() { suspendUpdates(); }

	public int mapSeriesIndex(int index)
	{
		return this.toBufferIndex(index, this.isRealTimeMode());
	}

	public int mapRealTimeIndex(int index)
	{
		// Indices pass through unchanged unless real-time data is being added or a buffer exists.
		if (!this.realTime.isAddingData() && !this.hasBuffer())
			return index;

		return this.realTime.toPhysicalIndex(index);
	}

	/**
	 * Sums one point across all series: positive values into range.start, the rest into range.end,
	 * and returns their spread. Example: 3, -2, empty, 5 gives start 8, end -2 and a total of 10,
	 * since an empty value counts as 0.
	 */
	public double computePointTotals(ChartSeriesSource.PointRange range)
	{
		double total = 0;

		range.start = 0;

		range.end = range.start;

		for (int seriesIndex = 0; seriesIndex < series; ++seriesIndex)
		{
			double value = valueOrZero(yValues.getValue(seriesIndex, range.pointIndex));

			if (value > 0)
				range.start = range.start + value;
			else
				range.end = range.end + value;
		}

		total = range.start - range.end;

		return total;
	}

	/**
	 * range.index -1 means all series; otherwise only that one. Each series sums its positive and
	 * negative values over all points. range.start keeps the largest positive sum, range.end the
	 * most negative, and the result is the widest span. Example: series (4, -1) and (2, -3) give
	 * start 4, end -3 and result 5.
	 */
	public double computeSeriesTotals(ChartSeriesSource.SeriesRange range)
	{
		double result = 0;

		int seriesIndex = 0;
		int pointIndex = 0;
		int firstSeries = 0;
		int lastSeries = 0;

		result = 0;
		seriesIndex = 0;
		pointIndex = 0;
		firstSeries = 0;
		lastSeries = 0;

		if (range.index == -1)
		{
			firstSeries = 0;

			// With no series, lastSeries is -1, the loop does not run and the result and both
			// range ends stay 0.
			lastSeries = this.series - 1;
		}
		else
		{
			firstSeries = range.index;

			lastSeries = firstSeries;
		}

		double span = 0;
		double maxSpan = 0;

		double positive = 0;
		double negative = 0;

		range.end = 0;
		range.start = range.end;

		for (seriesIndex = firstSeries; seriesIndex <= lastSeries; ++seriesIndex)
		{
			positive = 0;

			negative = positive;

			for (pointIndex = 0; pointIndex < points; ++pointIndex)
			{
				double value = valueOrZero(yValues.getValue(seriesIndex, pointIndex));

				if (value > 0)
					positive = positive + value;
				else
					negative = negative + value;
			}

			span = positive - negative;

			range.start = MathUtil.max(range.start, positive);
			range.end = MathUtil.min(range.end, negative);

			maxSpan = MathUtil.max(maxSpan, span);
		}

		result = maxSpan;

		return result;
	}

	/**
	 * True when the Y value is missing, or when an X grid has data and the X value is missing.
	 */
	public boolean isEmptyAt(int seriesIndex, int pointIndex)
	{
		return DataValues.isEmpty(this.yValues.getValue(seriesIndex, pointIndex)) || this.xValues.hasData() && DataValues.isEmpty(this.xValues.getValue(seriesIndex, pointIndex));
	}

	public void suspendUpdates()
	{
		suspendCount++;
	}

	public void resumeUpdates()
	{
		suspendCount--;
	}

	public void replaceValues(ValueGrid values, int seriesIndex, int pointIndex)
	{
		// Directly written data is marked valid (0x1, 0x2) and pending (0x100). Clearing 0x20 and
		// 0x40 keeps refresh(int) from replacing it with generated data.
		this.m_flags |= 0x103;
		this.m_flags &= ~0x60;
		this.expandAndApply(values, seriesIndex, pointIndex);
	}

	private void expandAndApply(ValueGrid values, int seriesIndex, int pointIndex)
	{
		boolean reallocate = false;
		boolean changed = false;

		// After setSeries or setPoints (0x4 or 0x10), the allocation snaps to the exact counts, or
		// to the buffer size when one exists, and all grids are reallocated.
		if ((m_flags & 0x14) != 0)
		{
			if (this.hasBuffer())
				this.allocatedPoints = this.realTime.getBufferSize();
			else
				this.allocatedPoints = this.points;

			this.allocatedSeries = this.series;

			this.m_flags |= 0x200; // new allocations
			this.m_flags &= ~0x14; // auto allocated

			reallocate = true;
			changed = true;
		}
		// A write past the current size grows the counts to index+1. ensureCapacity reallocates by
		// itself, so the reallocation flag is dropped here.
		if (!this.hasBuffer() && (seriesIndex >= this.series || pointIndex >= this.points))
		{
			this.ensureCapacity(seriesIndex + 1, pointIndex + 1);
			reallocate = false;
			changed = true;
		}

		// The written grid is resized even when it has no data yet, which updateBuffers would
		// skip.
		values.resize(this.allocatedSeries, this.allocatedPoints, this.isInitializeHidden());

		if (reallocate)
			this.updateBuffers();

		if (changed)
			this.invalidate(304);

		// Any data change makes a compacted view stale, so it is rebuilt on the next applyPending.
		if (this.compactedBy != 0)
		{
			this.compactedChanged = true;
		}
	}

	public void applyAxisValue(int seriesIndex, int pointIndex, boolean isX, double value)
	{
		if (suspendCount != 0)
			return;

		ChartHost.AxisSelection selection = new ChartHost.AxisSelection(seriesIndex, null, null);
		chart.setAxisSelection(selection);
		Axis xAxis = selection.xAxis;
		Axis yAxis = selection.yAxis;

		Axis axis = null;
		if (isX)
			axis = xAxis;
		else
			axis = yAxis;

		// A value the chart's axis test accepts sets 0x80, so the next applyPending calls the
		// chart's beginUpdate.
		if (chart.hitTestAxis(axis, seriesIndex, pointIndex, value))
		{
			m_flags |= 0x80;
			this.invalidate(304);
		}
		else
		{
			this.invalidate(288);
		}
	}

	public final void refresh(int z)
	{
		// Regenerates when neither 0x1 nor 0x20 is set, or when the data is invalid and setSize
		// has set 0x40. Data written through replaceValues has 0x1 and 0x2 set and is never
		// regenerated here.
		if ((m_flags & 0x21) == 0 || ((m_flags & 0x2) == 0 && (m_flags & 0x40) != 0))
		{
			int combinedFlags = z | pendingFlags;

			m_flags &= ~0x40;
			m_flags |= 0x1;
			pendingFlags = 0;

			createSource(series, points);
		}
	}

	public void setSeriesOrder(int[] order) { remapSeries(order); }

	/**
	 * The same order is applied to all three grids so their series stay matched.
	 */
	public void remapSeries(int[] order)
	{
		this.yValues.reorder(order);
		this.xValues.reorder(order);
		this.yFromValues.reorder(order);
	}

	public void shiftSeries(int count)
	{
		this.yValues.shiftPoints(count);
		this.xValues.shiftPoints(count);
		this.yFromValues.shiftPoints(count);
	}

	public boolean applyPending()
	{
		// Returns false when nothing is pending (0x100 clear). A pending compaction replaces every
		// other step.
		if ((m_flags & 0x100) == 0)
			return false;

		if (this.compactedChanged)
		{
			this.applyCompaction(this.compactedBy);
			return true;
		}

		// Applies setter-driven size changes by expanding at the last valid indices, which snaps
		// the allocation and sets 0x200.
		if ((m_flags & 0x14) != 0) // do post expand
			this.expandAndApply(this.yValues, series - 1, points - 1);

		boolean shapeChanged = (m_flags & 0x214) != 0;
		boolean axisChanged = (m_flags & 0x80) != 0;

		// Clears the growth, pending and axis bits at once, so each change is applied only once.
		m_flags &= ~0x380;

		// if necessary remove and trim
		if (shapeChanged)
		{
			this.chart.removeSeries(this);
			this.trimBuffer();
		}

		if (axisChanged)
			this.chart.beginUpdate();

		this.chart.addSeries((ChartSeriesSource)this);

		return true;
	}

	public void applyCompaction(double compactedBy)
	{
		if (compactedBy == 0)
		{
			this.resetCompaction();
			return;
		}

		((ChartDataSource)this).refresh(0);

		// refresh(0) has just run, so generated data exists before sampling.
		this.compactedBy = compactedBy;
		this.compactedChanged = false;

		// get a new data source if necessary
		if (this.source == null)
		{
			chart.prepareLayout(null, false, com.belnevo.sfxnet.System.Drawing.Rectangle.empty.copy());

			this.compacted = this.copyEmpty();
			this.compacted.source = this;

			this.compacted.applyCompaction(compactedBy);

			chart.setValues(this.compacted);

			this.chart.addSeries((ChartSeriesSource)this);

			return;
		}

		int sourcePoints = source.getPoints();

		Axis xAxis = this.chart.getStyleAttributes().axisX;
		// Sampling starts at the first X value when X data exists, otherwise at the X axis
		// minimum; the sentinel compared next becomes 0.
		double start = xValues.hasData() ? xValues.getValue(0, 0) : xAxis.getMin();

		if (start == 1.79769E308)
			start = 0;

		double end = start + sourcePoints;
		boolean inclusive = false;
		double padding = 0;

		AxisScale scale = xAxis.createStepper(this.getChart().getScaleInfo(), this.source);

		AxisScale.Interval interval = new AxisScale.Interval(start, start, this.compactedBy, inclusive);

		double step = scale.computeStep(interval);

		inclusive = interval.inclusive;

		int sampledCount = 0; // sampled point count

		double position = start;

		int sourceIndex = 0; // total source point count

		// First pass: only counts how many compacted points the scale's steps produce before
		// reaching the last source point, so setPoints can size the copy.
		while (sourceIndex < sourcePoints - 1)
		{
			if (step > 0)
			{
				sourceIndex += (int)step;

				position += step;

				sampledCount++;
			}

			AxisScale.Extent extent = new AxisScale.Extent(position, end, inclusive, inclusive, padding);

			double nextStep = scale.computeOffset(extent);

			inclusive = extent.minInclusive;
			inclusive = extent.maxInclusive;
			padding = extent.padding;

			step = nextStep;
		}

		// reset iterator values for second, value sampling pass
		position = start;

		int targetIndex = 0;

		sourceIndex = 0; // total source point count

		interval = new AxisScale.Interval(start, start, this.compactedBy, inclusive);

		step = scale.computeStep(interval);

		inclusive = interval.inclusive;

		this.setSeries(this.source.getSeries());
		this.setPoints(sampledCount);

		boolean hasX = this.source.xValues.hasData();

		if (hasX)
			xAxis.setScaleUnit(this.compactedBy);

		ValueFunctionInvoker xFormulas = this.source.xValues.getFormulas();
		ValueFunctionInvoker yFormulas = this.source.yValues.getFormulas();

		while (targetIndex < sampledCount)
		{
			if (step > 0)
			{
				int firstIndex = sourceIndex;

				position += step;

				for (int seriesIndex = 0; seriesIndex < series; seriesIndex++)
				{
					// Each compacted point evaluates the source formulas over an index range. With
					// step 3 and no X: 0..2, then 3..5. With X: 0..3, then 4..6. Ranges are
					// clamped to the last source point.
					int fromIndex = firstIndex;

					int count = (int)step;

					if (hasX)
					{
						if (fromIndex > 0)
						{
							fromIndex = fromIndex + 1;
						}
					}

					int toIndex = firstIndex + count;

					if (!hasX)
						toIndex = toIndex - 1;

					toIndex = MathUtil.atMost(toIndex, sourcePoints - 1); // don't go over the limit

					yValues.setValue(seriesIndex, targetIndex, yFormulas.evaluate(this.source.getYValues(), seriesIndex, fromIndex, toIndex));

					// With a shared X grid, only series 0 is written.
					if (hasX)
						if (seriesIndex == 0 || !xValues.isShared())
							xValues.setValue(seriesIndex, targetIndex, xFormulas.evaluate(this.source.getXValues(), seriesIndex, fromIndex, toIndex));

					sourceIndex = firstIndex + count;
				}

				++targetIndex;
			}

			AxisScale.Extent extent = new AxisScale.Extent(position, end, inclusive, inclusive, padding);

			double nextStep = scale.computeOffset(extent);

			inclusive = extent.minInclusive;
			inclusive = extent.maxInclusive;
			padding = extent.padding;

			step = nextStep;
		}

		this.invalidate(1576992);
	}

	public void resetCompaction()
	{
		// Puts this instance back as the chart's values. The compacted copy is no longer shown,
		// and the X axis scale unit returns to 0.
		this.chart.setValues(this);
		this.compactedChanged = false;
		this.compactedBy = 0;

		this.chart.getStyleAttributes().axisX.setScaleUnit(0); // turn off compaction in scale for main chart only

		this.chart.addSeries((ChartSeriesSource)this);

		this.invalidate(1576992);
	}

	/**
	 * Picks one of three scaling rules and returns after the first that applies; only the last
	 * rule scans every point.
	 */
	public void autoScaleAxes()
	{
		if (!yValues.hasData())
			return;

		long flags = 0;
		flags = this.chart.getStyleAttributes().extraFlags;

		// With gallery flag 0x200000 (AcumScale) the axis spans the largest positive and most negative
		// per-series totals.
		if ((flags & 0x200000L) != 0)
		{
			Axis yAxis = this.chart.getStyleAttributes().axisY;

			if (!yAxis.isAutoScale())
				return;

			ChartSeriesSource.SeriesRange range = new ChartSeriesSource.SeriesRange(-1, 0.0, 0.0);

			((ChartSeriesSource)this).getPositionValue(range);

			double max = range.start;
			double min = range.end;

			yAxis.setMin(min);
			yAxis.setMax(max);

			yAxis.setAutoScale(true);

			return;
		}

		flags = 0;
		int axisMode = 0;

		flags = this.chart.getStyleAttributes().extraFlags;
		if ((flags & 0x10L) != 0)
			axisMode = this.chart.getStyleAttributes().stacked;

		if (axisMode == 2)
		{
			Axis yAxis = this.chart.getStyleAttributes().axisY;

			if (!yAxis.isAutoScale())
				return;

			// Stacked mode 2 fixes the axis at a limit of 1 or 100 depending on the format kind,
			// reaching below zero only when the axis minimum was already negative.
			double limit = yAxis.getFormat().getKind() == 4 ? 1 : 100;

			yAxis.setMin((yAxis.getMin() < 0) ? -limit : 0);
			yAxis.setMax(limit);

			yAxis.setAutoScale(true);

			return;
		}

		this.chart.endUpdate();

		double value = 0;

		// Maps each Y axis to running sums for the current point; it is emptied per point, so
		// selected series stack only within one point.
		Dictionary ranges = new Dictionary();

		for (int pointIndex = 0; pointIndex < points; ++pointIndex)
		{
			ranges.Clear();

			for (int seriesIndex = 0; seriesIndex < series; ++seriesIndex)
			{
				// only take visible series
				if (!this.chart.isSeriesEnabled(seriesIndex))
					continue;

				ChartHost.AxisSelection selection = new ChartHost.AxisSelection(seriesIndex, null, null);
				chart.setAxisSelection(selection);
				AxisX xAxis = selection.xAxis;
				AxisY yAxis = selection.yAxis;

				value = yValues.getValue(seriesIndex, pointIndex);

				if (yAxis.isAutoScale() && !DataValues.isEmpty(value))
				{
					DataValues.ValueRange valueRange = null;

					// Selected series add their value to the axis's running positive or negative
					// sum and include that sum. For example, 2 then 3 includes 2 and 5.
					if (this.chart.isSeriesSelected(seriesIndex))
					{
						com.belnevo.sfxnet.internal.KeyLookup.Entry lookup = new com.belnevo.sfxnet.internal.KeyLookup.Entry(yAxis, null);
						ranges.tryGetValue(lookup);

						valueRange = (DataValues.ValueRange)lookup.value;

						if (valueRange == null)
						{
							valueRange = new DataValues.ValueRange();

							ranges.set(yAxis, valueRange);
						}

						if (value >= 0)
						{
							valueRange.max = valueRange.max + value;

							yAxis.includeValue(valueRange.max);
						}
						else
						{
							valueRange.min = valueRange.min + value;

							yAxis.includeValue(valueRange.min);
						}
					}
					else // use original data
					{
						// Other series include their own value and, when present, the second Y
						// grid's value for the same point.
						valueRange = new DataValues.ValueRange();

						ranges.set(yAxis, valueRange);

						if (value >= 0)
						{
							valueRange.max = value;
						}
						else
						{
							valueRange.min = value;
						}

						yAxis.includeValue(value);

						if (yFromValues.hasData())
						{
							yAxis.includeValue(this.yFromValues.getValue(seriesIndex, pointIndex));
						}
					}
				}

				if (xValues.hasData())
				{
					xAxis.includeValue(this.xValues.getValue(seriesIndex, pointIndex));
				}
			}
		}

		this.chart.beginUpdate();
	}

	public void Clear()
	{
		// 0x20 together with clearing 0x1 and 0x2 means refresh(int) regenerates only if setSize
		// later sets 0x40.
		this.m_flags |= 0x20;

		this.yValues.Clear();
		this.xValues.Clear();
		this.yFromValues.Clear();

		this.realTime.reset();

		this.points = 0;
		this.series = 0;

		this.m_flags &= ~0x3; // invalidate and reset

		this.chart.endUpdate();
		this.chart.invalidate(4096);
	}

	public void removeSeries(int seriesIndex)
	{
		// Fails for an index at or past the current series count before anything is changed.
		if (seriesIndex >= this.series)
			throw new com.belnevo.sfxnet.internal.ArgumentRangeException("seriesIndex");

		this.series -= 1;

		this.yValues.removeSeries(seriesIndex);
		this.xValues.removeSeries(seriesIndex);
		this.yFromValues.removeSeries(seriesIndex);

		this.chart.clearSeries(seriesIndex);
		this.chart.invalidate(1052704);
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
	{
		// Copies references: afterwards both instances use the same grids, real-time settings and
		// linked instances.
		super.copyFrom((DataValues)other);

		this.chart = ((DataValues)other).chart;
		this.m_flags = ((DataValues)other).m_flags;
		this.points = ((DataValues)other).points;
		this.series = ((DataValues)other).series;
		this.allocatedPoints = ((DataValues)other).allocatedPoints;
		this.allocatedSeries = ((DataValues)other).allocatedSeries;
		this.allocationStep = ((DataValues)other).allocationStep;
		this.pendingFlags = ((DataValues)other).pendingFlags;
		this.expression = ((DataValues)other).expression;
		this.yValues = ((DataValues)other).yValues;
		this.yFromValues = ((DataValues)other).yFromValues;
		this.xValues = ((DataValues)other).xValues;
		this.realTime = ((DataValues)other).realTime;
		this.compactedBy = ((DataValues)other).compactedBy;
		this.compactedChanged = ((DataValues)other).compactedChanged;
		this.source = ((DataValues)other).source;
		this.compacted = ((DataValues)other).compacted;
		this.suspendCount = ((DataValues)other).suspendCount;

		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}

	/**
	 * Running negative (min) and positive (max) sums for one Y axis within one point, starting at
	 * 0.
	 */
	private static class ValueRange extends com.belnevo.sfxnet.System.Object
	{
		public ValueRange()
		{
			super();
			this.min = 0;
			this.max = 0;
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
		{
			super.copyFrom((DataValues.ValueRange)other);

			this.min = ((DataValues.ValueRange)other).min;
			this.max = ((DataValues.ValueRange)other).max;

			return this;
		}

		public double min = 0;
		public double max = 0;
	}
	/** The version-8 highlight filters' name for the point count. */
	public com.belnevo.sfxnet.System.Int32 getPointCount() { return new com.belnevo.sfxnet.System.Int32(getPoints()); }
}
