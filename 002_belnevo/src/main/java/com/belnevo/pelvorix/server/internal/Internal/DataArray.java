/*
 * Stores chart values as a grid of series by points. Each series is a DataSeries that holds a
 * double array and caches the positions of its smallest and largest values. Reads and writes go
 * through the owning IDataEx, which turns public point indexes into internal array positions.
 * setFlag sizes the grid and hooks each series' change event to OnScaleChanged, so a cache change
 * in any series makes the owner invalidate its scale. In shared mode, reads and lengths for every
 * series index fold onto series 0. Persisted state is the Shared flag, then a series count, then
 * each series' values and cached indexes.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.CompactFormulas;
import com.belnevo.pelvorix.server.internal.DataArrayFunctionInvoker;
import com.belnevo.pelvorix.server.internal.IDataArray;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.DataException;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.Interlocked;
import com.belnevo.sfxnet.internal.CloneableValue;

public class DataArray extends com.belnevo.sfxnet.System.Object implements IDataArray, IDataElement, IDataElementEx, IPersistable
{
	public DataArray()
	{
		this((IDataEx) null, false);
	}

	public DataArray(IDataEx arg, boolean shared)
	{
		// The owner may be null here, but getValueAt, setValueAt, getLength, getOffset and
		// removePoints all call into it, so setDataEx must run before any of them.
		this.formulas = CompactFormulas.lastFormulaRef();
		this.owner = arg;
		this.shared = shared;
	}

	public IDataEx getDataEx()
	{
		return owner;
	}

	public void setDataEx(IDataEx value)
	{
		owner = value;
	}

	public DataArrayFunctionInvoker getDataSource()
	{
		return formulas;
	}

	public void setDataSource(DataArrayFunctionInvoker value)
	{
		formulas = value;
	}

	public boolean isReadOnly()
	{
		return series != null;
	}

	public boolean isShared()
	{
		return shared;
	}

	public void setShared(boolean value)
	{
		this.shared = value;
		// Turning sharing on while data exists cuts the grid down to series 0 at the current point
		// count, because setFlag copies only the first min(1, seriesCount) series.
		if (value && series != null)
			setFlag(1, pointCount, true);
	}

	public double getItemDouble(int pointIndex)
	{
		return ((IDataElement) this).getValueAt(0, pointIndex);
	}

	public void setItemDouble(int pointIndex, double value)
	{
		((IDataElement) this).setValueAt(0, pointIndex, value);
	}

	public double getValueAt(int seriesIndex, int pointIndex)
	{
		// Reading before any series exist throws, while out-of-range indexes below only yield NaN.
		if (series == null)
			throw new DataException("series");
		if (shared)
			seriesIndex = 0;
		// Negative point indexes are not rejected here. They go through the owner's mapping, and
		// DataSeries.getItemDouble returns NaN for any mapped position outside its array.
		if (seriesIndex < 0 || seriesIndex >= seriesCount || pointIndex >= pointCount)
			return Double.NaN;
		return series[seriesIndex].getItemDouble(owner.getInternalIndex(pointIndex));
	}

	public void setValueAt(int seriesIndex, int pointIndex, double value)
	{
		// Writing to any series above 0 ends shared mode, so later reads of that index stop
		// folding onto series 0.
		if (seriesIndex > 0)
			shared = false;
		// The owner maps the point to an internal position and prepares the write before it
		// happens. If series is still null afterwards, the value is dropped without error.
		int index = owner.prepareInternalIndex(pointIndex);
		owner.prepareWrite(this, seriesIndex, index);
		if (series != null)
			series[seriesIndex].setItemDouble(index, value);
	}

	public ChartDateValue getItemDataUnit(int pointIndex)
	{
		return ChartDateValue.of(((IDataElement) this).getValueAt(0, pointIndex));
	}

	public void setItemDataUnit(int pointIndex, ChartDateValue value)
	{
		((IDataElement) this).setValueAt(0, pointIndex, ChartDateValue.toDouble(value));
	}

	public ChartDateValue getItemDataUnits(int seriesIndex, int pointIndex)
	{
		return ChartDateValue.of(((IDataElement) this).getValueAt(seriesIndex, pointIndex));
	}

	public void setItemDataUnits(int seriesIndex, int pointIndex, ChartDateValue value)
	{
		((IDataElement) this).setValueAt(seriesIndex, pointIndex, ChartDateValue.toDouble(value));
	}

	private void readSeries(IPersistReader baseStream)
	{
		IPersistReader.NamedIntValue valCount = new IPersistReader.NamedIntValue(null, 0);
		baseStream.readInt(valCount);
		int ptcount = valCount.value;
		// The leading integer counts series, not points. Zero or a negative count leaves series
		// null, and the loop does nothing.
		series = ptcount > 0 ? DataSeries.createArray(ptcount) : null;
		for (int j = 0; j < ptcount; j++)
		{
			series[j].readState(baseStream);
		}
		if (series != null && series.length > 0)
		{
			seriesCount = series.length;
			// The point count comes from the first series' array length, so every series is
			// expected to be that long.
			pointCount = series[0].getSize();
		}
		else
		{
			pointCount = 0;
			seriesCount = pointCount;
		}
	}

	private void writeSeries(IPersistWriter baseStream)
	{
		int ptcount = series != null ? series.length : 0;
		baseStream.writeInt(null, ptcount);
		for (int j = 0; j < ptcount; j++)
		{
			series[j].writeState(baseStream);
		}
	}

	public void Clear()
	{
		series = null;
		pointCount = 0;
		seriesCount = pointCount;
	}

	public int getLength(int seriesIndex)
	{
		if (shared)
			seriesIndex = 0;
		// Length is the owner's point index for the position of the series' largest value, taken
		// from the lazily rebuilt cache.
		return owner.getPointIndex(series[seriesIndex].getMaxIndex());
	}

	public int getOffset(int seriesIndex)
	{
		if (shared)
			seriesIndex = 0;
		// Offset uses the smallest value's position. When every value is null, updateExtremes
		// leaves that position at -1, and -1 is what gets mapped.
		return owner.getPointIndex(series[seriesIndex].getMinIndex());
	}

	protected void readState(IPersistReader baseStream)
	{
		if (0 == 0)
		{
			boolean stream = (baseStream.getStyle() & 2) != 0;
			// If the Shared entry is missing, a clear style bit 0 resets sharing to false, and a
			// set bit 0 keeps the current flag.
			boolean shallowCopy = (baseStream.getStyle() & 1) == 0;
			IPersistReader.BooleanProperty property;
			property = new IPersistReader.BooleanProperty("Shared", false);
			boolean result = baseStream.readBoolean(property);
			boolean val = property.value;
			if (result)
				shared = val;
			else if (shallowCopy)
				shared = false;
			readSeries(baseStream);
			return;
		}
	}

	public void OnScaleChanged(com.belnevo.sfxnet.System.Object sender, EventArgs e)
	{
		owner.invalidateScale();
	}

	public void removeSeries(int seriesIndex)
	{
		// Indexes at or past the count are ignored. The rebuilt array holds shallow copies, so the
		// remaining series keep their value arrays and handlers. For example, removing index 1 of
		// three moves old 0 to slot 0 and old 2 to slot 1.
		if (seriesIndex < seriesCount)
		{
			DataSeries[] a = series;
			series = DataSeries.createArray(seriesCount - 1);
			for (int i = 0; i < seriesIndex; i++)
				series[i].copyFrom(a[i]);
			for (int i = seriesIndex + 1; i < seriesCount; i++)
				series[i - 1].copyFrom(a[i]);
			seriesCount -= 1;
		}
	}

	public void reorderSeries(int[] order)
	{
		// order[i] names the old series that moves into slot i, so {2,0,1} puts old series 2
		// first. order must hold seriesCount valid indexes. A shared grid is left as is.
		if (series != null && !shared)
		{
			DataSeries[] a = series;
			series = DataSeries.createArray(seriesCount);
			for (int i = 0; i < seriesCount; i++)
				series[i].copyFrom(a[order[i]]);
		}
	}

	protected void writeState(IPersistWriter baseStream)
	{
		if (0 == 0)
		{
			boolean stream = (baseStream.getStyle() & 2) != 0;
			// The write order must match readState: the Shared flag first, then the series block.
			baseStream.writeBoolean("Shared", shared);
			writeSeries(baseStream);
			return;
		}
	}

	public void setFlag(int newSeriesCount, int newPointCount, boolean minified_value)
	{
		if (shared)
			newSeriesCount = 1;
		// Nothing is rebuilt when neither dimension changes, so repeated calls with the same sizes
		// are cheap.
		if (this.seriesCount == newSeriesCount && this.pointCount == newPointCount)
			return;
		DataSeries[] temp = series;
		series = DataSeries.createArray(newSeriesCount);
		int i = 0;
		if (temp != null)
		{
			i = MathHelper.min(newSeriesCount, this.seriesCount);
			int min_PointCount = MathHelper.min(newPointCount, this.pointCount);
			// copyFrom carries over each old series' handler list. When the point count changes,
			// OnScaleChanged is therefore removed before it is added again, and then the series is
			// resized.
			if (newPointCount != this.pointCount)
			{
				for (int j = 0; j < i; j++)
				{
					series[j].copyFrom(temp[j]);
					series[j].removeChangedHandler(new EventHandler(this, "OnScaleChanged"));
					series[j].addChangedHandler(new EventHandler(this, "OnScaleChanged"));
					series[j].resize(newPointCount, minified_value);
				}
			}
			else
			{
				// With an unchanged point count, the shallow copies keep their values, caches and
				// handlers untouched.
				for (int j = 0; j < i; j++)
				{
					series[j].copyFrom(temp[j]);
				}
			}
		}
		int k;
		// Series past the old count are new and empty. resize gives them newPointCount slots,
		// filled with NaN when minified_value is true and 0.0 otherwise. For example, growing 2×3
		// to 3×5 with the flag set gives series 0 and 1 NaN at positions 3 and 4, and gives series
		// 2 five NaNs.
		for (k = i; k < newSeriesCount; k++)
		{
			series[k].addChangedHandler(new EventHandler(this, "OnScaleChanged"));
			series[k].resize(newPointCount, minified_value);
		}
		seriesCount = newSeriesCount;
		pointCount = newPointCount;
	}

	public void removePoints(int pointIndex)
	{
		if (series != null)
		{
			// n from owner.getPoints() bounds the shift in every series. shiftValues moves values
			// toward higher positions by pointIndex.
			int n = owner.getPoints();
			for (int i = 0; i < seriesCount; i++)
			{
				series[i].shiftValues(pointIndex, n);
			}
		}
	}

	public void read(IPersistReader r)
	{
		readState(r);
	}

	public void write(IPersistWriter w)
	{
		writeState(w);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
	{
		// The series array reference is shared with the source, so writes through either object
		// affect both. This lasts until one of them rebuilds its array via setFlag, removeSeries
		// or reorderSeries.
		super._shallowCopyFrom((DataArray) value);
		formulas = ((DataArray) value).formulas;
		owner = ((DataArray) value).owner;
		pointCount = ((DataArray) value).pointCount;
		seriesCount = ((DataArray) value).seriesCount;
		series = ((DataArray) value).series;
		shared = ((DataArray) value).shared;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

	private DataArrayFunctionInvoker formulas = null;
	private IDataEx owner = null;
	/**
	 * Points per series. It matches the length of series[0] after setFlag or readSeries.
	 */
	private int pointCount = 0;
	private int seriesCount = 0;
	/**
	 * Null until setFlag or readSeries fills it. isReadOnly reports true whenever it is non-null.
	 */
	private DataSeries[] series = null;
	private boolean shared = false;

	/**
	 * minIndex and maxIndex cache the positions of the smallest and largest non-null values, and
	 * -1 marks an entry as stale. Any cache change raises changed, with a copy of the series as
	 * sender.
	 */
	final static class DataSeries extends CloneableValue
	{
		public DataSeries()
		{
			reset();
		}

		public final int getMaxIndex()
		{
			// A stale -1 triggers a full rescan of the array.
			if (maxIndex < 0)
				updateExtremes();
			return maxIndex;
		}

		public final int getMinIndex()
		{
			if (minIndex < 0)
				updateExtremes();
			return minIndex;
		}

		public final int getSize()
		{
			return values != null ? values.length : 0;
		}

		public final double getItemDouble(int index)
		{
			// Positions out of range, including any position when values is null, read as NaN.
			return index >= 0 && index < getSize() ? values[index] : Double.NaN;
		}

		public final void setItemDouble(int index, double value)
		{
			boolean modified = false;
			// Only a valid cached position is adjusted here, and a stale one is left for
			// updateExtremes. For example, with values {3,1,4}, min 1 and max 2, writing 0.5 at 0
			// moves min to 0, while writing 2 at 2 marks max stale.
			if (minIndex >= 0)
			{
				if (index == minIndex)
				{
					// Overwriting the minimum's own slot with a null or larger value invalidates
					// it, since another slot may now be smallest. An equal or smaller value keeps
					// it.
					if (ChartDateValue.isNull(value) || value > values[minIndex])
						minIndex = -1;
					modified = true;
				}
				else if (!ChartDateValue.isNull(value) && value < values[minIndex])
				{
					minIndex = index;
					modified = true;
				}
			}
			if (maxIndex >= 0)
			{
				if (index == maxIndex)
				{
					if (ChartDateValue.isNull(value) || value < values[maxIndex])
						maxIndex = -1;
					modified = true;
				}
				else if (!ChartDateValue.isNull(value) && value > values[maxIndex])
				{
					maxIndex = index;
					modified = true;
				}
			}
			// There is no bounds check: index must lie inside an allocated values array, or Java
			// throws.
			values[index] = value;
			if (modified)
				raiseChanged();
		}

		public final void readState(IPersistReader baseStream)
		{
			IPersistReader.ArrayProperty valDoubleList;
			valDoubleList = new IPersistReader.ArrayProperty(null, null,
					Type.fromClass(com.belnevo.sfxnet.System.Double[].class),
					Type.fromClass(com.belnevo.sfxnet.System.Double.class), false);
			Array valArray = baseStream.readArray(valDoubleList);
			boolean result = valDoubleList.found;
			values = (double[]) (double[]) Array.unwrap(valArray);
			// Each index read is seeded with the current cached value.
			IPersistReader.NamedIntValue valMinIndex = new IPersistReader.NamedIntValue(null, minIndex);
			baseStream.readInt(valMinIndex);
			minIndex = valMinIndex.value;
			IPersistReader.NamedIntValue valMaxIndex = new IPersistReader.NamedIntValue(null, maxIndex);
			baseStream.readInt(valMaxIndex);
			maxIndex = valMaxIndex.value;
		}

		private void raiseChanged()
		{
			// The sender is a memberwise copy, not this series itself.
			if (changed != null)
				changed.Invoke(new Object[] { copy(), EventArgs.Empty });
		}

		// Recomputes the cached minimum and/or maximum positions that were invalidated (set to -1).
		private void updateExtremes()
		{
			// An empty series keeps whatever indexes it had.
			if (getSize() == 0)
				return;
			if (minIndex < 0)
			{
				// If every value is null, minIndex stays -1.
				double min = Double.MAX_VALUE;
				for (int i = 0; i < values.length; i++)
				{
					if (!ChartDateValue.isNull(values[i]))
					{
						if (values[i] < min)
						{
							minIndex = i;
							min = values[i];
						}
					}
				}
			}
			if (maxIndex < 0)
			{
				// Unlike the minimum, the maximum falls back to position 0 when every value is
				// null.
				maxIndex = 0;
				double max = -Double.MAX_VALUE;
				for (int i = 0; i < values.length; i++)
				{
					if (!ChartDateValue.isNull(values[i]))
					{
						if (values[i] > max)
						{
							maxIndex = i;
							max = values[i];
						}
					}
				}
			}
			// The event is raised after any rebuild, even one of only one index.
			raiseChanged();
		}

		public final void writeState(IPersistWriter baseStream)
		{
			baseStream.writeArray((String) null, (Array) Array.wrap(values),
					(Type) Type.fromClass(com.belnevo.sfxnet.System.Double[].class),
					(Type) Type.fromClass(com.belnevo.sfxnet.System.Double.class));
			// The indexes follow the values, in the same order readState reads them.
			baseStream.writeInt((String) null, minIndex);
			baseStream.writeInt((String) null, maxIndex);
		}

		public final void resize(int newLength, boolean fill)
		{
			boolean modified = false;
			double[] a = new double[newLength];
			int n = MathHelper.min(newLength, getSize());
			// Cached positions at or past the kept length n go stale. For example, 5 values with
			// the minimum at 4, shrunk to 3, set minIndex to -1.
			if (getSize() > 0)
			{
				if (minIndex >= n)
				{
					minIndex = -1;
					modified = true;
				}
				if (maxIndex >= n)
				{
					maxIndex = -1;
					modified = true;
				}
				for (int i = 0; i < n; i++)
				{
					a[i] = values[i];
				}
			}
			else
			{
				// A previously empty series has no valid cache, so both indexes go stale.
				maxIndex = -1;
				minIndex = maxIndex;
				modified = true;
			}
			// Without fill, the new slots keep Java's default 0.0.
			if (fill)
			{
				for (int i = n; i < newLength; i++)
				{
					a[i] = Double.NaN;
				}
			}
			values = a;
			if (modified)
				raiseChanged();
		}

		public final void shiftValues(int pointIndex, int n)
		{
			// Cached positions move with their values, or go stale if they would land at or past
			// n. For example, with pointIndex 2 and n 5, a maximum at 1 moves to 3.
			if (minIndex + pointIndex >= n)
				minIndex = -1;
			else if (minIndex >= 0)
				minIndex += pointIndex;
			if (maxIndex + pointIndex >= n)
				maxIndex = -1;
			else if (maxIndex >= 0)
				maxIndex += pointIndex;
			// The loop runs high to low so each source is read before it is overwritten. Positions
			// below pointIndex keep their old values, and n must not exceed the array length.
			for (int i = n - 1; i >= pointIndex; i--)
			{
				values[i] = values[i - pointIndex];
			}
			raiseChanged();
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super._shallowCopyFrom((DataSeries) value);
			// The values array and handler list are shared with the source, not duplicated.
			values = ((DataSeries) value).values;
			maxIndex = ((DataSeries) value).maxIndex;
			minIndex = ((DataSeries) value).minIndex;
			changed = ((DataSeries) value).changed;
			return this;
		}

		public final DataSeries copyFrom(DataSeries value)
		{
			return (DataSeries) _shallowCopyFrom(value);
		}

		public final DataSeries copy()
		{
			return (DataSeries) _memberwiseClone();
		}

		public static DataSeries[] createArray(int newSize)
		{
			DataSeries[] a = new DataSeries[newSize];
			for (int i = 0; i < newSize; i++)
				a[i] = new DataSeries();
			return a;
		}

		protected boolean isEqual(com.belnevo.sfxnet.System.Object value)
		{
			if (com.belnevo.sfxnet.System.Object.op_Equality(value, null))
				return false;
			if (!(value instanceof DataSeries))
				return false;
			// Equality covers the values, both cached indexes and the handler list.
			if (!((com.belnevo.sfxnet.System.Object) Array.wrap(values)).Equals(Array.wrap(((DataSeries) value).values)))
				return false;
			if (maxIndex != ((DataSeries) value).maxIndex)
				return false;
			if (minIndex != ((DataSeries) value).minIndex)
				return false;
			if (changed == null ? ((DataSeries) value).changed != null : !changed.Equals(((DataSeries) value).changed))
				return false;
			return true;
		}

		protected int computeHashCode()
		{
			int hashCode = 0;
			// The hash sums the same four parts that isEqual compares.
			hashCode = hashCode + ((com.belnevo.sfxnet.System.Object) Array.wrap(values)).GetHashCode();
			hashCode = hashCode + Int32.box(maxIndex).GetHashCode();
			hashCode = hashCode + Int32.box(minIndex).GetHashCode();
			hashCode = hashCode + (changed != null ? changed.GetHashCode() : 0);
			return hashCode;
		}

		public final void reset()
		{
			values = null;
			// reset sets the indexes to 0 rather than -1, so a fresh series reports 0 from both
			// getters without scanning.
			maxIndex = 0;
			minIndex = 0;
			changed = null;
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}

		// Adds the handler with a compare-exchange retry loop.
		public final void addChangedHandler(EventHandler value)
		{
			EventHandler newLocal;
			// changed is read once as a snapshot, and each pass builds the combined list from it.
			// compareExchange installs the new list only if changed still equals the snapshot and
			// returns the previous value. A mismatch means another caller won the race, so the
			// loop retries from that value.
			EventHandler local, newLocala = changed;
			do
			{
				local = newLocala;
				newLocal = (EventHandler) MethodDelegate.Combine(local, value);
				Interlocked.ExchangeArgs exchangeArgs = new Interlocked.ExchangeArgs(changed, newLocal, local);
				newLocala = (EventHandler) Interlocked.compareExchange(exchangeArgs);
				changed = (EventHandler) exchangeArgs.value;
			}
			while (newLocala != local);
		}

		// Removes the handler with a compare-exchange retry loop.
		public final void removeChangedHandler(EventHandler value)
		{
			EventHandler newLocal;
			EventHandler local, newLocala = changed;
			do
			{
				local = newLocala;
				// This works like addChangedHandler, with MethodDelegate.Remove dropping value
				// from the snapshot instead of adding it.
				newLocal = (EventHandler) MethodDelegate.Remove(local, value);
				Interlocked.ExchangeArgs exchangeArgs = new Interlocked.ExchangeArgs(changed, newLocal, local);
				newLocala = (EventHandler) Interlocked.compareExchange(exchangeArgs);
				changed = (EventHandler) exchangeArgs.value;
			}
			while (newLocala != local);
		}

		public CloneableValue duplicate()
		{
			return copy();
		}

		private double[] values = null;
		private int maxIndex = 0;
		private int minIndex = 0;
		private EventHandler changed = null;
	}

}
