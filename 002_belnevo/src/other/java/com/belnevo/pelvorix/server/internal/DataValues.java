/*
 * Holds chart data as three series-by-point arrays (Y, X and YFrom), along with counts, allocated
 * sizes and a bit-flag word that records pending work. Setters and edits set flag bits and call
 * invalidate. isFull later acts on those bits: it reallocates arrays, tells the ambient, trims
 * spare space and normalizes axis ranges. compactTo builds a second DataValues whose points
 * aggregate frames of the source points, links the two through compactedCopy and compactedFrom,
 * and hands the copy to the ambient for display. Properties are read and written through a
 * PropertyManager, and writeTabSeparated exports the values as tab-separated text.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.DataArray;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.pelvorix.server.internal.Internal.IDataAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IDataElement;
import com.belnevo.pelvorix.server.internal.Internal.IDataElementEx;
import com.belnevo.pelvorix.server.internal.Internal.IDataEx;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.data.SourceDataProvider;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.IO.TextWriter;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentRangeException;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataAccessException;
import com.belnevo.sfxnet.internal.DataConversionException;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.DataLoadException;
import com.belnevo.sfxnet.internal.DataSourceException;
import com.belnevo.sfxnet.internal.DictionaryLookup;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.pelvorix.server.internal.StreamTextWriter;
import com.belnevo.sfxnet.internal.TextEncoding;

public final class DataValues extends com.belnevo.sfxnet.System.Object implements IData, IDataEx, IPersistable, IPropertyManagerContainer {
  /**
   * Slot numbers for the property manager. The code passes 8 for RealTime and 9 for CompactedBy to
   * setValue, canRead and canWrite, and propertyNames lists its names in this same order, so index
   * i names slot i.
   */
  static final class PropertyIds extends com.belnevo.sfxnet.System.Object {
    public static final int CompactedByIndex = 9;
    public static final int FlagsIndex = 0;
    public static final int PointsAllocatedIndex = 3;
    public static final int PointsIndex = 1;
    public static final int RealTimeIndex = 8;
    public static final int Series = 2;
    public static final int SeriesAllocatedIndex = 4;
    public static final int X = 5;
    public static final int Y = 6;
    public static final int YFromIndex = 7;

    private PropertyIds() { }

    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
    }
  }
  /**
   * Carries the store, level, index and the three flags into applyPersistState and brings the
   * updated changed and dirty flags back out; visitProperties copies them to and from its
   * arguments.
   */
  static class PersistEntry {
    public boolean changedFlag = false;
    public boolean dirtyFlag = false;
    public int index;
    public int level;
    public boolean newFlag;
    public DataItem store;

    /**
     * Every field is first set to a default and then overwritten, so after construction each field
     * equals its argument.
     */
    private PersistEntry(DataItem store, int level, int index, boolean newFlag, boolean changedFlag, boolean dirtyFlag) {
      this.store = null;
      this.level = 0;
      this.index = 0;
      this.newFlag = false;
      this.changedFlag = false;
      this.dirtyFlag = false;
      this.store = store;
      this.level = level;
      this.index = index;
      this.newFlag = newFlag;
      this.changedFlag = changedFlag;
      this.dirtyFlag = dirtyFlag;
    }

    public boolean isChanged() {
      return this.changedFlag;
    }

    public boolean isDirty() {
      return this.dirtyFlag;
    }
  }
  /**
   * Running per-axis sums used by normalize while it walks one point: max gathers non-negative
   * values and min gathers negative ones.
   */
  static class Range extends com.belnevo.sfxnet.System.Object {
    public double max = 0.0;
    public double min = 0.0;

    public Range() {
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _sfxnet_obj) {
      super._shallowCopyFrom((Range) _sfxnet_obj);
      this.max = ((Range) _sfxnet_obj).max;
      this.min = ((Range) _sfxnet_obj).min;
      return this;
    }

    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
    }
  }
  /**
   * Growth step for point allocation. The constructor sets it to 128, ensureCapacity rounds or
   * grows by it, and compactBuffer uses it as the spare-space threshold.
   */
  private int allocationBlock;
  private IDataAmbient ambient;
  /**
   * Frame width last given to compactTo or setCompactedBy. When it is nonzero and slot 9 is marked
   * set, isReadOnly returns true.
   */
  private double compactedBy;
  /**
   * On a source instance, compactedCopy points to the aggregated copy. On the copy, compactedFrom
   * points back to the source; compactTo takes its copy-filling branch only when compactedFrom is
   * non-null.
   */
  private DataValues compactedCopy;
  private DataValues compactedFrom;
  /**
   * Bit word shared by nearly every method. Bit 2 marks an explicit size. Bits 4 and 16 mark
   * changed series and point counts. Bit 32 is set by Clear. Bit 64 is set by setSize. Bit 128
   * requests normalize. Bit 256 marks work pending for isFull. Bit 512 marks a reallocation. Bits
   * 4096, 8192 and 16384 back the hidden-initialize, aggressive-allocation and
   * interpolate/hasValues accessors.
   */
  private int m_flags;
  /**
   * Set when the compaction width changes or when read-only data is edited; isFull then calls
   * compactTo in place of its normal steps.
   */
  private boolean compactPending;
  /**
   * Number of points in use. ensureCapacity only ever raises pointsAllocated to at least this
   * value when it grows.
   */
  private int pointCount;
  private int pointsAllocated;
  private String sourceName;
  private RealTimeSettings realTime;
  private int seriesAllocated;
  private int seriesCount;
  /**
   * clearCache raises it and resetData lowers it. While it is not zero, invalidate sends nothing
   * and reset does not request normalization.
   */
  private int suspendDepth;
  private DataArray xValues;
  private DataArray yValues;
  private DataArray yFromValues;
  /**
   * These equal the fallbacks loadProvider uses (10 points, 3 series) when no positive count is
   * given or stored.
   */
  public static final int DefaultPoints = 10;
  public static final int DefaultSeries = 3;
  private PropertyManager persistStore;
  private static String[] propertyNames;

  static {
    // Names are stored in PropertyIds order, matching the slot numbers the reader and writer pass
    // to canRead and canWrite.
    String[] strArr = new String[10];
    strArr[0] = "Flags";
    strArr[1] = "Points";
    strArr[2] = "Series";
    strArr[3] = "PointsAllocated";
    strArr[4] = "SeriesAllocated";
    strArr[5] = "X";
    strArr[6] = "Y";
    strArr[7] = "YFrom";
    strArr[8] = "RealTime";
    strArr[9] = "CompactedBy";
    propertyNames = strArr;
  }

  /**
   * Creates the three arrays bound to this instance (only the X array gets true), creates the
   * real-time settings and sets the growth step to 128.
   */
  public DataValues(IDataAmbient ambient) {
    this.allocationBlock = 0;
    this.ambient = null;
    this.compactedBy = 0.0;
    this.compactedCopy = null;
    this.compactedFrom = null;
    this.m_flags = 0;
    this.compactPending = false;
    this.pointCount = 0;
    this.pointsAllocated = 0;
    this.sourceName = null;
    this.realTime = null;
    this.seriesAllocated = 0;
    this.seriesCount = 0;
    this.suspendDepth = 0;
    this.xValues = null;
    this.yValues = null;
    this.yFromValues = null;
    this.persistStore = new PropertyManager();
    this.persistStore.register(propertyNames, new int[]{0, 1, 2, 3, 4, 5, 6, 7});
    this.ambient = ambient;
    this.allocationBlock = 128;
    this.yValues = new DataArray(this, false);
    this.xValues = new DataArray(this, true);
    this.yFromValues = new DataArray(this, false);
    this.realTime = new RealTimeSettings(this);
    // Starts with aggressive allocation (8192) and hidden initialization (4096) on, as their
    // getters read them.
    this.m_flags = 8192 | 4096;
  }

  public boolean isAggressiveAllocation() {
    return (this.m_flags & 8192) != 0;
  }

  public void setAggressiveAllocation(boolean value) {
    if (value) {
      this.m_flags |= 8192;
    } else {
      // -8193 is the complement of 8192, so only that bit is cleared; the other boolean setters
      // follow the same pattern.
      this.m_flags &= -8193;
    }
  }

  public IDataAmbient getAmbient() {
    return this.ambient;
  }

  public int getPointCountX() {
    return this.realTime.getPointCountX();
  }

  public int getPointCountY() {
    return this.realTime.getPointCountY();
  }

  public int getCapacity() {
    return this.realTime.getCapacity();
  }

  public IDataElement getElement() {
    return this.xValues;
  }

  public IDataElement getElementEx() {
    return this.yValues;
  }

  public IDataElement getStaticElement() {
    return this.yFromValues;
  }

  /**
   * Returns the compacted copy, which stays null until compactTo has run on this instance as a
   * source.
   */
  public IDataEx getParent() {
    return this.compactedCopy;
  }

  public boolean isLinked() {
    return hasExplicitSize();
  }

  public boolean isReadOnly() {
    // Both conditions are needed: resetCompactedBy puts the value back to 0, so this returns false
    // afterwards even if the slot still reads as set.
    return this.persistStore.isSet(9) && this.compactedBy != 0.0;
  }

  public ChartValue getIndexer() {
    return ChartValue.fromDouble(this.compactedBy);
  }

  public void setCompactedBy(ChartValue value) {
    // The value goes through property slot 9 so it is recorded as set. The actual compaction is
    // deferred: compactPending and bit 256 make the next isFull call compactTo.
    this.compactedBy = ((Double) this.persistStore.setValue(Double.valueOf(ChartValue.toDouble(value)), 9)).doubleValue();
    this.compactPending = true;
    this.m_flags |= 256;
    invalidate(48);
  }

  private int getFlags() {
    return this.m_flags;
  }

  public boolean hasExplicitSize() {
    return (this.m_flags & 2) != 0;
  }

  /**
   * Buffered means the real-time buffer size is nonzero. getSeriesStart, mapIndex, updateElements
   * and compactBuffer all change behavior on this.
   */
  private boolean isBuffered() {
    return this.realTime.getBufferSize() != 0;
  }

  private boolean isRealTimeMode() {
    return this.realTime.getMode() == 1;
  }

  public boolean isInitializeHidden() {
    return (this.m_flags & 4096) != 0;
  }

  public void setInitializeHidden(boolean value) {
    if (value) {
      this.m_flags |= 4096;
    } else {
      this.m_flags &= -4097;
    }
  }

  public boolean hasValues() {
    return (this.m_flags & 16384) != 0;
  }

  /**
   * Writes bit 16384, the same bit hasValues reads, and invalidates so the chart redraws.
   */
  public void setInterpolateHidden(boolean value) {
    if (value) {
      this.m_flags |= 16384;
    } else {
      this.m_flags &= -16385;
    }
    invalidate(32);
  }

  /**
   * Uses the point labels with useXLabels false, the same source writeTabSeparated uses for row
   * labels.
   */
  public IList<String> getSeriesNames() {
    return (IList) this.ambient.getPointLabels((IData) this, false);
  }

  public int getPoints() {
    return this.pointCount;
  }

  /**
   * A real change sets 256 and 16 so isFull will reallocate. Bit 2 is set even when the value is
   * unchanged, so any call counts as explicit sizing.
   */
  public void setPoints(int value) {
    if (this.pointCount != value) {
      this.pointCount = value;
      this.m_flags |= 256;
      this.m_flags |= 16;
      invalidate(4144);
    }
    this.m_flags |= 2;
  }

  private int getPointsAllocated() {
    return this.pointsAllocated;
  }

  public String getSourceName() {
    return this.sourceName;
  }

  /**
   * Only once the ambient is loaded does this clear bits 1 and 2, so a later tryRefresh can load
   * again; loadProvider uses the name whenever it is non-empty.
   */
  public void setSourceName(String value) {
    this.sourceName = value;
    if (getAmbient().isLoaded()) {
      this.m_flags &= -4;
      invalidate(1052704);
    }
  }

  public RealTimeSettings getRealTime() {
    return this.realTime;
  }

  public int getSeries() {
    return this.seriesCount;
  }

  /**
   * Mirrors setPoints, using bit 4 for a changed series count.
   */
  public void setSeries(int value) {
    if (this.seriesCount != value) {
      this.seriesCount = value;
      this.m_flags |= 256;
      this.m_flags |= 4;
      invalidate(4144);
    }
    this.m_flags |= 2;
  }

  private int getSeriesAllocated() {
    return this.seriesAllocated;
  }

  public IDataArray getXArray() {
    return this.xValues;
  }

  public IDataArray getYArray() {
    return this.yValues;
  }

  public IDataArray getYFromArray() {
    return this.yFromValues;
  }

  public ChartValue getValue(int series, int point) {
    return this.yValues.getValue(series, point);
  }

  public void setValue(int series, int point, ChartValue value) {
    this.yValues.setValue(series, point, value);
  }

  /**
   * Brings allocation in line with the counts, then passes the allocated size to the given element
   * and, when needed, to the other arrays.
   */
  private void updateElements(IDataElementEx de, int series, int point) {
    boolean arr = false;
    boolean refresh = false;
    // Mask 20 covers bits 4 and 16. A pending count change snaps allocation to the exact counts
    // (or to the buffer size when buffered), clears those bits and sets 512 for isFull.
    if ((this.m_flags & 20) != 0) {
      if (isBuffered()) {
        this.pointsAllocated = this.realTime.getBufferSize();
      } else {
        this.pointsAllocated = this.pointCount;
      }
      this.seriesAllocated = this.seriesCount;
      this.m_flags |= 512;
      this.m_flags &= -21;
      arr = true;
      refresh = true;
    }
    // When not buffered, an index outside the counts grows them. For example, series 1 and point
    // 10 with counts 3 by 10 raises pointCount to 11. arr is cleared because ensureCapacity
    // reallocates by itself when it must.
    if (!(isBuffered() || (series < this.seriesCount && point < this.pointCount))) {
      ensureCapacity(series + 1, point + 1);
      arr = false;
      refresh = true;
    }
    // The element receives the allocated size before the reallocation below applies the same size
    // to every array that already holds data.
    de.setFlag(this.seriesAllocated, this.pointsAllocated, isInitializeHidden());
    if (arr) {
      reallocate();
    }
    if (refresh) {
      invalidate(304);
    } else {
      invalidate(288);
    }
    // An edit to compacted data marks compaction pending, so the next isFull rebuilds the
    // aggregated copy.
    if (isReadOnly()) {
      this.compactPending = true;
    }
  }

  /**
   * Runs as the last step of readProperties. It recreates any array or settings object that the
   * read left null, and clears bit 64. It clears bit 1 only when bit 2 is not set.
   */
  private void initializeArrays(IPersistReader reader) {
    if (!hasExplicitSize()) {
      this.m_flags &= -2;
    }
    this.m_flags &= -65;
    if (this.yValues == null) {
      this.yValues = new DataArray(this, false);
    }
    if (this.xValues == null) {
      this.xValues = new DataArray(this, true);
    }
    if (this.yFromValues == null) {
      this.yFromValues = new DataArray(this, false);
    }
    if (this.realTime == null) {
      this.realTime = new RealTimeSettings(this);
    }
  }

  /**
   * Without a buffer, the start is the series number itself; with one, the real-time settings
   * resolve it, passing whether the mode equals 1.
   */
  public int getSeriesStart(int series) {
    int ret = 0;
    if (isBuffered()) {
      return this.realTime.getSeriesStart(series, isRealTimeMode());
    }
    return series;
  }

  public int getSeriesEnd(int series) {
    return mapIndex(series, isRealTimeMode());
  }

  /**
   * Delegates to the real-time settings when they are enabled or a buffer exists; otherwise
   * returns the argument unchanged.
   */
  public int getSeriesSize(int series) {
    int ret = 0;
    if (this.realTime.isEnabled() || isBuffered()) {
      return this.realTime.getSeriesSize(series);
    }
    return series;
  }

  /**
   * Sums every series at point valueRange.index. Positive values go into end, while zeros and
   * negatives go into start. For example, values 3, -2 and 5 give end 8 and start -2, and the
   * method returns 10. Empty values count as zero through valueOrZero.
   */
  public double getValueRange(IData.ValueRange valueRange) {
    double sum;
    valueRange.end = 0.0;
    valueRange.start = valueRange.end;
    for (int i = 0; i < this.seriesCount; i++) {
      double value = ChartValue.valueOrZero(ChartValue.toDouble(this.yValues.getValue(i, valueRange.index)));
      if (value > 0.0) {
        sum = valueRange.end;
        valueRange.end = sum + value;
      } else {
        sum = valueRange.start;
        valueRange.start = sum + value;
      }
    }
    return valueRange.end - valueRange.start;
  }

  public ILabelCollection getLabels() {
    return this.ambient.getSeriesLabels(this);
  }

  /**
   * An index of -1 scans every series; any other index scans only that series. Each series is
   * summed over all points into a positive part and a negative part.
   */
  public double getAxisRange(IData.AxisValueRange axisValueRange) {
    double value;
    int i = 0;
    int seriesEnd = 0;
    if (axisValueRange.index == -1) {
      i = 0;
      seriesEnd = this.seriesCount - 1;
    } else {
      seriesEnd = axisValueRange.index;
      i = axisValueRange.index;
    }
    double totalRange = 0.0;
    axisValueRange.end = 0.0;
    axisValueRange.start = axisValueRange.end;
    int n = i;
    while (n <= seriesEnd) {
      double negative = 0.0;
      double positive = 0.0;
      double seriesNegative = positive;
      double seriesPositive = negative;
      for (int j = 0; j < this.pointCount; j++) {
        value = ChartValue.valueOrZero(ChartValue.toDouble(this.yValues.getValue(n, j)));
        if (value > 0.0) {
          seriesPositive += value;
        } else {
          seriesNegative += value;
        }
      }
      // Spread of one series. For values 4, -1 and 2 the positive sum is 6, the negative sum is -1
      // and the spread is 7.
      double value2 = seriesPositive - seriesNegative;
      // Across the series scanned, start ends up holding the largest positive sum and end the most
      // negative sum, both starting from 0; the return value is the largest spread.
      axisValueRange.start = MathHelper.max(axisValueRange.start, seriesPositive);
      axisValueRange.end = MathHelper.min(axisValueRange.end, seriesNegative);
      totalRange = MathHelper.max(totalRange, value2);
      n++;
    }
    return totalRange;
  }

  public ILabelCollection getLabelsFor(boolean useXLabels) {
    return this.ambient.getPointLabels((IData) this, useXLabels);
  }

  public boolean isPointVisible(int series, int point) {
    return ChartValue.isEmpty(ChartValue.toDouble(this.yValues.getValue(series, point))) || (this.xValues.hasData() && ChartValue.isEmpty(ChartValue.toDouble(this.xValues.getValue(series, point))));
  }

  /**
   * Undoes clearCache. The two must be balanced, because invalidate only sends when the depth is
   * exactly zero.
   */
  public void resetData() {
    this.suspendDepth--;
  }

  public void clearCache() {
    this.suspendDepth++;
  }

  /**
   * 259 sets bits 256, 2 and 1, and -97 clears bits 32 and 64, so the data counts as loaded,
   * explicitly sized and pending before the elements are updated.
   */
  public void copyRange(IDataElementEx data, int series, int point) {
    this.m_flags |= 259;
    this.m_flags &= -97;
    updateElements(data, series, point);
  }

  /**
   * Loads when neither bit 1 nor bit 32 is set. It also loads when bit 2 is clear and either bit
   * 64 is set or clearFirst is true. A copy made by createCompactedCopy has bits 1 and 2 set, so
   * it never loads here.
   */
  public boolean tryRefresh(boolean clearFirst) {
    boolean z = false;
    if ((this.m_flags & 33) == 0 || ((this.m_flags & 2) == 0 && !((this.m_flags & 64) == 0 && !clearFirst))) {
      z = true;
    }
    if (z) {
      // Bit 1 is set before loading; loadProvider clears bit 2 after its attempt, and the current
      // counts act as size hints.
      this.m_flags &= -65;
      this.m_flags |= 1;
      loadProvider(this.seriesCount, this.pointCount);
    }
    return z;
  }

  /**
   * The same index list is applied to all three arrays, which keeps X, Y and YFrom aligned per
   * point.
   */
  public void applyIndices(int[] indices) {
    this.yValues.applyIndices(indices);
    this.xValues.applyIndices(indices);
    this.yFromValues.applyIndices(indices);
  }

  /**
   * Requests normalization on the next isFull; the request is dropped while invalidation is
   * suspended.
   */
  public void reset() {
    if (this.suspendDepth == 0 && (this.m_flags & 128) == 0) {
      this.m_flags |= 128;
    }
  }

  /**
   * Only forwards to the arrays; pointsAllocated and seriesAllocated are not changed here.
   */
  public void setCapacity(int size) {
    this.yValues.setCapacity(size);
    this.xValues.setCapacity(size);
    this.yFromValues.setCapacity(size);
  }

  /**
   * Calls invalidateChart directly rather than through invalidate, so the redraw request is sent
   * even while suspended. Bits 1 and 2 are cleared so the data no longer counts as loaded or
   * explicitly sized.
   */
  public void Clear() {
    this.m_flags |= 32;
    this.yValues.Clear();
    this.xValues.Clear();
    this.yFromValues.Clear();
    this.realTime.resetBuffer();
    this.pointCount = 0;
    this.seriesCount = this.pointCount;
    this.m_flags &= -4;
    this.ambient.resetAxisRanges();
    this.ambient.invalidateChart(4096);
  }

  /**
   * Processes pending work. It returns false when bit 256 is clear, and true after doing the work.
   */
  public boolean isFull() {
    boolean wasChanged = false;
    if ((this.m_flags & 256) == 0) {
      return false;
    }
    // Pending compaction takes precedence. Bit 256 stays set, so the next call, with
    // compactPending now false, runs the normal steps.
    if (this.compactPending) {
      compactTo(ChartValue.fromDouble(this.compactedBy));
      return true;
    }
    // 532 combines 512, 16 and 4. It is read before updateElements, which clears 16 and 4 but sets
    // 512.
    wasChanged = (this.m_flags & 532) != 0;
    if ((this.m_flags & 20) != 0) {
      // The last valid indices are passed, so nothing grows; the call only applies the new
      // allocation.
      updateElements(this.yValues, this.seriesCount - 1, this.pointCount - 1);
    }
    this.m_flags &= -257;
    if (wasChanged) {
      // The ambient hears of the reallocation before compactBuffer possibly shrinks allocation
      // again.
      this.m_flags &= -513;
      this.ambient.onDataReallocated((IData) this);
      compactBuffer();
    }
    // Normalization runs after reallocation so the axis ranges see the final arrays.
    if ((this.m_flags & 128) != 0) {
      normalize();
    }
    this.ambient.onDataChanged((IData) this);
    return true;
  }

  /**
   * Shrinks allocation when at least one growth block is unused. For example, 384 allocated with
   * 200 in use leaves 184, which is at least 128, so allocation becomes 200. Buffered data is
   * never trimmed.
   */
  private void compactBuffer() {
    if (!isBuffered() && this.pointsAllocated - this.pointCount >= this.allocationBlock) {
      this.pointsAllocated = this.pointCount;
      this.seriesAllocated = this.seriesCount;
      reallocate();
    }
  }

  /**
   * Aggregates the data into frames of width x. A zero width undoes compaction, a source instance
   * creates and fills a copy, and a copy fills itself from its source.
   */
  public void compactTo(ChartValue x) {
    if (ChartValue.areEqual(x, ChartValue.fromDouble(0.0))) {
      clearCompacted();
      return;
    }
    this.compactedBy = ((Double) this.persistStore.setValue(Double.valueOf(ChartValue.toDouble(x)), 9)).doubleValue();
    this.compactPending = false;
    double startXValue;
    // Source branch: the new copy is linked back to this instance, so the recursive call below
    // takes the filling branch. The copy then becomes the ambient's display data.
    if (this.compactedFrom == null) {
      this.ambient.refresh(null, false, Rectangle.Empty.copy());
      this.compactedCopy = createCompactedCopy();
      this.compactedCopy.compactedFrom = this;
      this.compactedCopy.compactTo(x);
      this.ambient.setDisplayData(this.compactedCopy);
      this.ambient.onDataChanged((IData) this);
    } else {
      // Copy branch: reads counts, X data and axis settings from the source instance.
      int fromPoints = this.compactedFrom.getPoints();
      IDataElementEx xEl = this.compactedFrom.xValues;
      AxisX axisX = this.ambient.getSettings().axisX;
      if (xEl.hasData()) {
        startXValue = xEl.getRawValue(0, 0);
      } else {
        startXValue = ChartValue.toDouble(axisX.getMinimum());
      }
      // A first X of Double.MAX_VALUE is treated as a start of 0.
      if (startXValue == Double.MAX_VALUE) {
        startXValue = 0.0;
      }
      // The end is one X unit past the start per source point; for example, start 0 and 10 points
      // give an end of 10.
      double actualEndValue = startXValue + ((double) fromPoints);
      boolean label = false;
      double previousLabel = 0.0;
      IAxisStepper stepper = axisX.getStepper(getAmbient().getGallerySettings(), this.compactedFrom);
      // The padding and inverted outputs of this first step computation are fed into the second
      // context, so both passes start from the same step.
      IAxisStepper.StepContext stepContext = new IAxisStepper.StepContext(startXValue, startXValue, ChartValue.toDouble(x), axisX.getStepSettings(), false, -1.0);
      double stepValue = stepper.computeStep(stepContext);
      boolean customStep = stepContext.inverted;
      double stepStart = stepContext.padding;
      double lastXValue = startXValue;
      int numPoints = 0;
      // First pass: count how many compacted points the source points produce
      int i = 0;
      // Counts frames by advancing the source index by the truncated step. With a step of 4 and 10
      // source points, i goes 0, 4, 8, 12, so numPoints is 3 (assuming the stepper keeps returning
      // 4).
      while (i < fromPoints - 1) {
        if (stepValue > 0.0) {
          i += (int) stepValue;
          lastXValue += stepValue;
          numPoints++;
        }
        IAxisStepper.AxisRangeInfo rangeInfo = new IAxisStepper.AxisRangeInfo(lastXValue, actualEndValue, false, false, previousLabel);
        stepValue = stepper.nextStep(rangeInfo);
        label = rangeInfo.label;
        previousLabel = rangeInfo.previousLabel;
      }
      int newPoint = 0;
      double lastXValue2 = startXValue;
      int lastIt = 0;
      IAxisStepper.StepContext stepContext2 = new IAxisStepper.StepContext(startXValue, startXValue, ChartValue.toDouble(x), axisX.getStepSettings(), customStep, stepStart);
      stepValue = stepper.computeStep(stepContext2);
      customStep = stepContext2.inverted;
      stepStart = stepContext2.padding;
      // The copy takes the source's series count and the frame count as its points; setSeries and
      // setPoints also mark the copy explicitly sized and pending.
      setSeries(this.compactedFrom.getSeries());
      setPoints(numPoints);
      boolean readOnlyX = this.compactedFrom.getXArray().hasData();
      // With source X data and no fixed step in the stepper, the axis step is set to the frame
      // width.
      if (readOnlyX && !stepper.hasFixedStep()) {
        axisX.getStepSettings().setStep(ChartValue.toDouble(x));
      }
      // Centered axes add 0.5, which the (int) casts below drop, so frame lengths stay whole.
      if (stepValue > 0.0 && axisX.isCentered(readOnlyX)) {
        stepValue += 0.5;
      }
      AggregateFunction xFun = this.compactedFrom.getXArray().getAggregator();
      AggregateFunction yFun = this.compactedFrom.getYArray().getAggregator();
      // Second pass: aggregate each frame of source points into one compacted point
      while (newPoint < numPoints) {
        if (stepValue > 0.0) {
          int frameFirst = lastIt;
          lastXValue2 += stepValue;
          for (int s = 0; s < this.seriesCount; s++) {
            int frameLength = (int) stepValue;
            int frameStart = frameFirst;
            // Frame bounds: without X data the frame is first to first plus length minus 1. With X
            // data, frames after the first start one later and end at first plus length. With a
            // step of 4, no X data and 10 points, the frames are 0–3, 4–7 and 8–9, the last
            // clamped from 11.
            if (readOnlyX && frameStart > 0) {
              frameStart++;
            }
            int frameEnd = frameFirst + frameLength;
            if (!readOnlyX) {
              frameEnd--;
            }
            int lastIndex = MathHelper.minInt(frameEnd, fromPoints - 1);
            this.yValues.setValue(s, newPoint, ChartValue.fromDouble(yFun.Invoke(this.compactedFrom.getYArray(), Integer.valueOf(s), Integer.valueOf(frameStart), Integer.valueOf(lastIndex))));
            // When the X array is shared, X values are aggregated only for series 0.
            if (readOnlyX && (s == 0 || !this.xValues.isShared())) {
              this.xValues.setValue(s, newPoint, ChartValue.fromDouble(xFun.Invoke(this.compactedFrom.getXArray(), Integer.valueOf(s), Integer.valueOf(frameStart), Integer.valueOf(lastIndex))));
            }
            // Every series uses the same frame start, so the next frame begins where this one
            // ended.
            lastIt = frameFirst + frameLength;
          }
          newPoint++;
        }
        IAxisStepper.AxisRangeInfo rangeInfo2 = new IAxisStepper.AxisRangeInfo(lastXValue2, actualEndValue, false, false, previousLabel);
        stepValue = stepper.nextStep(rangeInfo2);
        label = rangeInfo2.label;
        previousLabel = rangeInfo2.previousLabel;
      }
      invalidate(1576992);
    }
  }

  /**
   * Keeps the bits in 61440 (4096, 8192, 16384 and 32768) and sets bits 1 and 2, so the copy
   * counts as loaded and explicitly sized and tryRefresh leaves it alone.
   */
  public DataValues createCompactedCopy() {
    DataValues copy = new DataValues(this.ambient);
    copy.m_flags = (this.m_flags & 61440) | 3;
    return copy;
  }

  /**
   * Writes one row per point and one column per series (plus an optional X column before each),
   * using each series' axis format.
   */
  public void writeTabSeparated(Stream stream, TextEncoding options, boolean writeXValues) {
    TextWriter data = new StreamTextWriter(stream, options);
    ILabelCollection xLabels = this.ambient.getSeriesLabels(this);
    ILabelCollection sLabels = this.ambient.getPointLabels((IData) this, false);
    boolean containsXLabels = xLabels != null && xLabels.getCount() != 0;
    boolean containsSLabels = sLabels != null && sLabels.getCount() != 0;
    boolean writeX = writeXValues && this.xValues.hasData();
    if (containsXLabels) {
      if (containsSLabels) {
        // This cast requires the ambient to be a Chart whenever both label sets are present. The
        // top-left cell holds the label field's display name, when one is set.
        AxisX labelsAxis = ((Chart) this.ambient).getAxisX();
        if (labelsAxis.getDataBinding().getLabelField() != null) {
          data.writeText(labelsAxis.getDataBinding().getLabelField().getDisplayName());
        }
        data.writeChar('\t');
      }
      for (int i = 0; i < this.seriesCount; i++) {
        if (writeX) {
          // Each X column header is the series label followed by " X".
          data.writeText(com.belnevo.sfxnet.System.String.concat((Object) xLabels.getLabelText(i), (Object) " X"));
          data.writeChar('\t');
        }
        data.writeText(xLabels.getLabelText(i));
        if (i + 1 < this.seriesCount) {
          data.writeChar('\t');
        }
      }
      data.writeLine();
    }
    for (int p = 0; p < this.pointCount; p++) {
      if (containsSLabels) {
        data.writeText(sLabels.getLabelText(p));
        data.writeChar('\t');
      }
      for (int s = 0; s < this.seriesCount; s++) {
        // Axes are looked up per series so each value is formatted with its own axis's format.
        IAmbient.AxisSelection selection = new IAmbient.AxisSelection(s, null, null);
        this.ambient.getSeriesAxes(selection);
        AxisX xAxis = selection.axisX;
        AxisY yAxis = selection.axisY;
        double xVal = 0.0;
        if (writeX) {
          xVal = ChartValue.toDouble(this.xValues.getValue(s, p));
          // An empty value leaves its cell blank, but the tab is still written so the columns stay
          // aligned.
          if (!ChartValue.isEmpty(xVal)) {
            data.writeText(xAxis.getValueFormat().format(xVal));
          }
          data.writeChar('\t');
        }
        double yVal = ChartValue.toDouble(this.yValues.getValue(s, p));
        if (!ChartValue.isEmpty(yVal)) {
          if (!ChartValue.isEmpty(yVal)) {
            data.writeText(yAxis.getValueFormat().format(yVal));
          }
        }
        if (s + 1 < this.seriesCount) {
          data.writeChar('\t');
        }
      }
      data.writeLine();
    }
    data.flush();
  }

  /**
   * Identity unless buffered, in which case the real-time settings map the index.
   */
  private int mapIndex(int index, boolean realTime) {
    int ret = 0;
    if (isBuffered()) {
      return this.realTime.mapIndex(index, realTime);
    }
    return index;
  }

  /**
   * Builds a new state holding the real-time settings at slot 8 on every call; save, restore,
   * visit and persist all go through it.
   */
  private PropertyManager.PropertyState createPersistBuilder() {
    PropertyManager.PropertyState builder = new PropertyManager.PropertyState(1);
    builder.add(this.realTime, 8);
    return builder;
  }

  /**
   * Grows the counts to at least the given sizes, rounding point allocation by the growth step,
   * and reallocates only when series grew or points outgrew their allocation.
   */
  private void ensureCapacity(int series, int point) {
    boolean bRealloc = false;
    // Series allocation is set to the new count exactly, with no block rounding.
    if (series > this.seriesCount) {
      this.seriesCount = series;
      this.seriesAllocated = this.seriesCount;
      this.m_flags |= 512;
      bRealloc = true;
    }
    if (point > this.pointCount) {
      if (point > this.pointsAllocated) {
        if (isAggressiveAllocation()) {
          // Aggressive mode: a request up to 128 allocates 128; a larger one allocates at least
          // double. For example, 300 points with 128 allocated gives max(256, 300) = 300.
          if (point > this.allocationBlock) {
            this.pointsAllocated = Math.max(this.pointsAllocated * 2, point);
          } else {
            this.pointsAllocated = this.allocationBlock;
          }
        } else {
          // Non-aggressive mode rounds up to the next whole block. For example, 300 gives (2 + 1)
          // * 128 = 384.
          this.pointsAllocated = ((point / this.allocationBlock) + 1) * this.allocationBlock;
        }
        bRealloc = true;
      }
      // The count grows even when the allocation already suffices; bit 512 tells isFull that the
      // sizes changed.
      this.pointCount = point;
      this.m_flags |= 512;
    }
    if (bRealloc) {
      reallocate();
    }
  }

  /**
   * Style bit 2 skips the flags and the three arrays. When style bit 1 is clear, every property
   * missing from the input is reset to zero, null or its default.
   */
  private void readProperties(IPersistReader reader) {
    if (0 == 0) {
      PropertyManager propertyManager = this.persistStore;
      propertyManager.beginRead(reader);
      boolean XmlCompatible = (reader.getStyle() & 2) != 0;
      boolean resetOnError = (reader.getStyle() & 1) == 0;
      if (!XmlCompatible) {
        boolean empty = false;
        PropertyManager propertyManager2 = this.persistStore;
        if (propertyManager2.canRead(reader, 0)) {
          IPersistReader.EnumContext contextFlags = new IPersistReader.EnumContext("Flags", Type.fromClass(DataFlags.Underlying.class), empty);
          long val = reader.readEnum(contextFlags);
          empty = contextFlags.found;
          int xFlags = (int) val;
          if (empty) {
            this.m_flags = xFlags;
          }
        }
        // With missing flags under reset mode, the whole flag word becomes 0.
        if (resetOnError && !empty) {
          clearFlags();
        }
      }
      boolean empty2 = false;
      PropertyManager propertyManager3 = this.persistStore;
      if (propertyManager3.canRead(reader, 1)) {
        IPersistReader.IntContext contextInt = new IPersistReader.IntContext("Points", 0);
        boolean result = reader.readInt(contextInt);
        int val2 = contextInt.value;
        empty2 = result;
        if (empty2) {
          this.pointCount = val2;
        }
      }
      if (resetOnError && !empty2) {
        this.pointCount = 0;
      }
      boolean empty3 = false;
      PropertyManager propertyManager4 = this.persistStore;
      if (propertyManager4.canRead(reader, 2)) {
        IPersistReader.IntContext contextInt2 = new IPersistReader.IntContext("Series", 0);
        boolean result2 = reader.readInt(contextInt2);
        int val3 = contextInt2.value;
        empty3 = result2;
        if (empty3) {
          this.seriesCount = val3;
        }
      }
      if (resetOnError && !empty3) {
        this.seriesCount = 0;
      }
      boolean empty4 = false;
      PropertyManager propertyManager5 = this.persistStore;
      if (propertyManager5.canRead(reader, 3)) {
        IPersistReader.IntContext contextInt3 = new IPersistReader.IntContext("PointsAllocated", 0);
        boolean result3 = reader.readInt(contextInt3);
        int val4 = contextInt3.value;
        empty4 = result3;
        if (empty4) {
          this.pointsAllocated = val4;
        }
      }
      if (resetOnError && !empty4) {
        this.pointsAllocated = 0;
      }
      boolean empty5 = false;
      PropertyManager propertyManager6 = this.persistStore;
      if (propertyManager6.canRead(reader, 4)) {
        IPersistReader.IntContext contextInt4 = new IPersistReader.IntContext("SeriesAllocated", 0);
        boolean result4 = reader.readInt(contextInt4);
        int val5 = contextInt4.value;
        empty5 = result4;
        if (empty5) {
          this.seriesAllocated = val5;
        }
      }
      if (resetOnError && !empty5) {
        this.seriesAllocated = 0;
      }
      if (!XmlCompatible) {
        boolean empty6 = false;
        PropertyManager propertyManager7 = this.persistStore;
        // Arrays are read only when bit 2 is set in the flags just read, so the flags must be read
        // before the arrays.
        if (propertyManager7.canRead(reader, 5) && hasExplicitSize()) {
          IPersistReader.ObjectContext contextObject = new IPersistReader.ObjectContext("X", this.xValues, Type.fromClass(DataArray.class), empty6);
          Object result6 = reader.readObject(contextObject);
          empty6 = contextObject.found;
          DataArray xValues = (DataArray) result6;
          if (empty6) {
            this.xValues = xValues;
          }
        }
        // A missing array becomes null here; initializeArrays at the end replaces it with an empty
        // one.
        if (resetOnError && !empty6) {
          this.xValues = null;
        }
        boolean empty7 = false;
        PropertyManager propertyManager8 = this.persistStore;
        if (propertyManager8.canRead(reader, 6) && hasExplicitSize()) {
          IPersistReader.ObjectContext contextObject2 = new IPersistReader.ObjectContext("Y", this.yValues, Type.fromClass(DataArray.class), empty7);
          Object result7 = reader.readObject(contextObject2);
          empty7 = contextObject2.found;
          DataArray yValues = (DataArray) result7;
          if (empty7) {
            this.yValues = yValues;
          }
        }
        if (resetOnError && !empty7) {
          this.yValues = null;
        }
        boolean empty8 = false;
        PropertyManager propertyManager9 = this.persistStore;
        if (propertyManager9.canRead(reader, 7) && hasExplicitSize()) {
          IPersistReader.ObjectContext contextObject3 = new IPersistReader.ObjectContext("YFrom", this.yFromValues, Type.fromClass(DataArray.class), empty8);
          Object result8 = reader.readObject(contextObject3);
          empty8 = contextObject3.found;
          DataArray fromValues = (DataArray) result8;
          if (empty8) {
            this.yFromValues = fromValues;
          }
        }
        if (resetOnError && !empty8) {
          this.yFromValues = null;
        }
      }
      boolean empty9 = false;
      PropertyManager propertyManager10 = this.persistStore;
      if (propertyManager10.canRead(reader, 8)) {
        IPersistReader.ObjectContext contextObject4 = new IPersistReader.ObjectContext("RealTime", this.realTime, Type.fromClass(RealTimeSettings.class), empty9);
        Object result9 = reader.readObject(contextObject4);
        empty9 = contextObject4.found;
        RealTimeSettings realTime = (RealTimeSettings) result9;
        if (empty9) {
          PropertyManager propertyManager11 = this.persistStore;
          // The settings are stored through slot 8 so that slot counts as set; a reset goes
          // through resetValue, and initializeArrays creates new settings if the result is null.
          this.realTime = (RealTimeSettings) propertyManager11.setValue(realTime, 8);
        }
      }
      if (resetOnError && !empty9) {
        PropertyManager propertyManager12 = this.persistStore;
        this.realTime = (RealTimeSettings) propertyManager12.resetValue(8, (Object) null);
      }
      boolean empty10 = false;
      PropertyManager propertyManager13 = this.persistStore;
      if (propertyManager13.canRead(reader, 9)) {
        IPersistReader.DoubleContext contextDouble = new IPersistReader.DoubleContext("CompactedBy", 0.0d);
        boolean result10 = reader.readDouble(contextDouble);
        double val6 = contextDouble.value;
        empty10 = result10;
        if (empty10) {
          PropertyManager propertyManager14 = this.persistStore;
          this.compactedBy = ((Double) propertyManager14.setValue(Double.valueOf(val6), 9)).doubleValue();
        }
      }
      if (resetOnError && !empty10) {
        // Puts slot 9 back to 0, which makes isReadOnly false.
        resetCompactedBy();
      }
      // Must run after every property above, since the reset steps may have left arrays or
      // settings null.
      initializeArrays(reader);
    }
  }

  private void restorePersistState() {
    createPersistBuilder().restore(this.persistStore);
  }

  /**
   * Recomputes axis ranges from the current values. It does nothing beyond clearing the request
   * bit when Y has no data.
   */
  public void normalize() {
    this.m_flags &= -129;
    if (this.yValues.hasData()) {
      Axis aY;
      double startValue;
      double endValue;
      // Under settings flag 2097152, a single Y axis gets the stacked totals from getAxisRange,
      // unless both its ends are fixed.
      if ((this.ambient.getSettings().flags & 2097152) != 0) {
        aY = this.ambient.getSettings().axisY;
        if (!aY.isMinFixed() || !aY.isMaxFixed()) {
          IData.AxisValueRange avr = new IData.AxisValueRange(-1, 0.0d, 0.0d);
          getAxisRange(avr);
          startValue = avr.start;
          endValue = avr.end;
          aY.setRangeUpdating(true);
          aY.updateRange(startValue);
          aY.updateRange(endValue);
          aY.applyRange();
        }
      } else {
        int valueRange = 0;
        // The stack type is read only under settings flag 16; otherwise it counts as 0.
        if ((this.ambient.getSettings().flags & 16) != 0) {
          valueRange = this.ambient.getSettings().stackType;
        }
        // Stack type 2 sets every series' Y axis to 0..100, or 0..1 when its label format is 4.
        // The lower end becomes negative when the axis minimum is below 0.
        if (valueRange == 2) {
          for (int s = 0; s < this.seriesCount; s++) {
            double series_MAXWIDTH = 100.0d;
            IAmbient.AxisSelection selection = new IAmbient.AxisSelection(s, null, null);
            this.ambient.getSeriesAxes(selection);
            AxisX xAxis = selection.axisX;
            AxisY yAxis = selection.axisY;
            if (!yAxis.isMinFixed() || !yAxis.isMaxFixed()) {
              if (yAxis.getLabelsFormat().getFormat() == 4) {
                series_MAXWIDTH = 1.0d;
              }
              yAxis.setRangeUpdating(true);
              startValue = 0.0d;
              if (ChartValue.toDouble(yAxis.getMinimum()) < 0.0d) {
                startValue = -series_MAXWIDTH;
              }
              yAxis.updateRange(startValue);
              yAxis.updateRange(series_MAXWIDTH);
              yAxis.applyRange();
            }
          }
        } else {
          this.ambient.resetAxisRanges();
          if (valueRange != 0 || (this.ambient.getSettings().styleFlags & 131072) != 0) {
            // Stacked series accumulate per axis, so ranges are tracked point by point
            Dictionary rangeMap = new Dictionary();
            // The map is cleared for each point, so stacked sums build up across series within one
            // point but not across points. For example, stacked values 3 and 5 on the same axis
            // push ranges of 3 and then 8.
            for (int i = 0; i < this.pointCount; i++) {
              rangeMap.Clear();
              for (int j = 0; j < this.seriesCount; j++) {
                if (this.ambient.isSeriesVisible(j)) {
                  IAmbient.AxisSelection selection2 = new IAmbient.AxisSelection(j, null, null);
                  this.ambient.getSeriesAxes(selection2);
                  AxisX xAxis2 = selection2.axisX;
                  AxisY yAxis2 = selection2.axisY;
                  double value = ChartValue.toDouble(this.yValues.getValue(j, i));
                  if (!ChartValue.isEmpty(value)) {
                    if (this.ambient.getGallerySettings().isStacked(j)) {
                      DictionaryLookup.KeyLookupEntry entry = new DictionaryLookup.KeyLookupEntry(yAxis2, null);
                      boolean hasRange = rangeMap.tryGetValue(entry);
                      Range range = (Range) entry.value;
                      if (!hasRange) {
                        Range range2 = new Range();
                        range = range2;
                        rangeMap.set((Object) yAxis2, (Object) range2);
                      }
                      if (value >= 0.0d) {
                        double d = range.max + value;
                        range.max = d;
                        yAxis2.updateRange(d);
                      } else {
                        double d2 = range.min + value;
                        range.min = d2;
                        yAxis2.updateRange(d2);
                      }
                    } else {
                      // A non-stacked value replaces its axis's entry with a new Range seeded by
                      // this value, so a later stacked series at the same point on that axis adds
                      // onto it.
                      rangeMap.set((Object) yAxis2, (Object) new Range());
                      Range range3 = (Range) rangeMap.get(yAxis2);
                      if (value >= 0.0d) {
                        range3.max = value;
                      } else {
                        range3.min = value;
                      }
                      yAxis2.updateRange(value);
                      if (this.yFromValues.hasData()) {
                        yAxis2.updateRange(ChartValue.toDouble(this.yFromValues.getValue(j, i)));
                      }
                    }
                  }
                  if (this.xValues.hasData()) {
                    xAxis2.updateRange(ChartValue.toDouble(this.xValues.getValue(j, i)));
                  }
                }
              }
            }
          } else {
            // Without stacking, each visible series pushes only its extremes, found through
            // getMinIndex and getMaxIndex on each array that holds data.
            int numSeries = this.seriesCount;
            int series = 0;
            while (series < numSeries) {
              if (this.ambient.isSeriesVisible(series)) {
                IAmbient.AxisSelection selection3 = new IAmbient.AxisSelection(series, null, null);
                this.ambient.getSeriesAxes(selection3);
                AxisX xAxis3 = selection3.axisX;
                AxisY yAxis3 = selection3.axisY;
                int seriesPoints = this.yValues.getMinIndex(series);
                double minimum = ChartValue.toDouble(this.yValues.getValue(series, seriesPoints));
                double maximum = ChartValue.toDouble(this.yValues.getValue(series, this.yValues.getMaxIndex(series)));
                yAxis3.updateRange(minimum);
                yAxis3.updateRange(maximum);
                if (this.yFromValues.hasData()) {
                  int fromPoints = this.yFromValues.getMinIndex(series);
                  minimum = ChartValue.toDouble(this.yFromValues.getValue(series, fromPoints));
                  maximum = ChartValue.toDouble(this.yFromValues.getValue(series, this.yFromValues.getMaxIndex(series)));
                  yAxis3.updateRange(minimum);
                  yAxis3.updateRange(maximum);
                }
                if (this.xValues.hasData()) {
                  int xPoints = this.xValues.getMinIndex(series);
                  minimum = ChartValue.toDouble(this.xValues.getValue(series, xPoints));
                  maximum = ChartValue.toDouble(this.xValues.getValue(series, this.xValues.getMaxIndex(series)));
                  xAxis3.updateRange(minimum);
                  xAxis3.updateRange(maximum);
                }
              }
              series++;
            }
          }
          // Committed once, after every visible series has updated its axes.
          this.ambient.commitAxisRanges();
        }
      }
    }
  }

  /**
   * Only the upper bound is checked before the count drops and the three arrays remove the same
   * series; the ambient is told and redrawn directly.
   */
  public void removeSeries(int index) {
    if (index >= this.seriesCount) {
      throw new ArgumentRangeException("seriesIndex");
    }
    this.seriesCount--;
    this.yValues.removeSeries(index);
    this.xValues.removeSeries(index);
    this.yFromValues.removeSeries(index);
    this.ambient.onSeriesRemoved(index);
    this.ambient.invalidateChart(1052704);
  }

  /**
   * Forwards to the chart only while not suspended by clearCache.
   */
  public void invalidate(int flags) {
    if (this.suspendDepth == 0) {
      this.ambient.invalidateChart(flags);
    }
  }

  public void resetCompactedBy() {
    this.compactedBy = ((Double) this.persistStore.resetValue(9, Double.valueOf(0.0d))).doubleValue();
  }

  private void savePersistState() {
    createPersistBuilder().save(this.persistStore);
  }

  /**
   * Zeroes every bit, including explicit size and the allocation options.
   */
  public void clearFlags() {
    this.m_flags = 0;
  }

  /**
   * Resets changed and dirty, visits the real-time child one level deeper, and then copies the
   * child's changed and dirty results back into the context.
   */
  private void applyPersistState(PersistEntry context) {
    PropertyManager propertyManager = this.persistStore;
    propertyManager.beginVisit(context.store, context.level, context.index);
    context.dirtyFlag = false;
    context.changedFlag = context.dirtyFlag;
    PropertyManager.PropertyState.PropertyBatchVisit iVisitor = new PropertyManager.PropertyState.PropertyBatchVisit(this.persistStore, context.store, context.level + 1, 0, context.newFlag, context.changedFlag, context.dirtyFlag);
    createPersistBuilder().visit(iVisitor);
    context.changedFlag = iVisitor.changedFlag;
    context.dirtyFlag = iVisitor.dirtyFlag;
  }

  /**
   * Starts persisting at this level, then persists the real-time child one flag value higher.
   */
  private void writeElement(ChartItem item, int flags, int level, boolean all) {
    PropertyManager propertyManager = this.persistStore;
    propertyManager.beginPersist(item, flags, level);
    createPersistBuilder().persist(this.persistStore, item, flags + 1, 0, all);
  }

  /**
   * Writes the properties in the same order readProperties expects them. Flags and arrays are
   * skipped under style bit 2, and arrays are written only when explicitly sized.
   */
  private void writeProperties(IPersistWriter writer) {
    if (0 == 0) {
      PropertyManager propertyManager = this.persistStore;
      propertyManager.beginWrite(writer);
      boolean XmlCompatible = (writer.getStyle() & 2) != 0;
      DataValues data = this;
      if (!XmlCompatible) {
        writer.writeEnum("Flags", data.m_flags, Type.fromClass(DataFlags.Underlying.class));
      }
      writer.writeInt("Points", data.pointCount);
      writer.writeInt("Series", data.seriesCount);
      writer.writeInt("PointsAllocated", data.pointsAllocated);
      writer.writeInt("SeriesAllocated", data.seriesAllocated);
      if (!XmlCompatible) {
        if (data.hasExplicitSize()) {
          writer.writeObject("X", data.xValues, Type.fromClass(DataArray.class));
        }
        if (data.hasExplicitSize()) {
          writer.writeObject("Y", data.yValues, Type.fromClass(DataArray.class));
        }
        if (data.hasExplicitSize()) {
          writer.writeObject("YFrom", data.yFromValues, Type.fromClass(DataArray.class));
        }
      }
      PropertyManager propertyManager2 = data.persistStore;
      // Real-time settings and CompactedBy are written only when their slots allow it.
      if (propertyManager2.canWrite(writer, 8)) {
        writer.writeObject("RealTime", data.realTime, Type.fromClass(RealTimeSettings.class));
      }
      PropertyManager propertyManager3 = data.persistStore;
      if (propertyManager3.canWrite(writer, 9)) {
        writer.writeDouble("CompactedBy", data.compactedBy);
      }
    }
  }

  /**
   * Uses a source-named provider when sourceName is non-empty; otherwise it uses a gallery
   * provider with the given counts, the stored counts, or 3 and 10.
   */
  private void loadProvider(int seriesCount2, int pointCount2) {
    if (seriesCount2 <= 0) {
      seriesCount2 = this.seriesCount > 0 ? this.seriesCount : 3;
    }
    if (pointCount2 <= 0) {
      pointCount2 = this.pointCount > 0 ? this.pointCount : 10;
    }
    Object provider = null;
    if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.sourceName)) {
      provider = new SourceDataProvider(this.sourceName);
    } else {
      provider = new GalleryDataProvider(this.ambient, seriesCount2, pointCount2, this.ambient.getGalleryType());
    }
    // Load failures of these four exception types are ignored, and the explicit-size bit is
    // cleared whether or not loading succeeded.
    try {
      this.ambient.loadData((IDataProvider) provider);
    } catch (DataLoadException e1) {
    } catch (DataConversionException e2) {
    } catch (DataAccessException e3) {
    } catch (DataSourceException e4) {
    }
    this.m_flags &= -3;
  }

  public boolean ShouldSerializeCompactedBy() {
    return this.persistStore.isSet(9);
  }

  @Override // com.belnevo.server.internal.Internal.IPersistable
  public void read(IPersistReader reader) {
    readProperties(reader);
  }

  @Override // com.belnevo.server.internal.Internal.IPersistable
  public void write(IPersistWriter writer) {
    writeProperties(writer);
  }

  @Override // com.belnevo.server.internal.Internal.IPersistable
  public void restoreState() {
    restorePersistState();
  }

  @Override // com.belnevo.server.internal.Internal.IPersistable
  public void saveState() {
    savePersistState();
  }

  @Override // com.belnevo.server.internal.Internal.IPropertyManagerContainer
  public void visitProperties(IPropertyManagerContainer.PropertyManagerArgs args) {
    // Copies the arguments into an entry, visits, and then writes the changed and dirty results
    // back into the arguments.
    PersistEntry context = new PersistEntry(args.store, args.level, args.index, args.newFlag, args.changedFlag, args.dirtyFlag);
    applyPersistState(context);
    args.changedFlag = context.changedFlag;
    args.dirtyFlag = context.dirtyFlag;
  }

  @Override // com.belnevo.server.internal.Internal.IPropertyManagerContainer
  public void persistElement(ChartItem item, int flags, int level, boolean all) {
    writeElement(item, flags, level, all);
  }

  /**
   * Only arrays that already hold data get the new allocated size; the real-time buffer is reset
   * each time.
   */
  private void reallocate() {
    boolean initHidden = isInitializeHidden();
    if (this.yValues.hasData()) {
      this.yValues.setFlag(this.seriesAllocated, this.pointsAllocated, initHidden);
    }
    if (this.xValues.hasData()) {
      this.xValues.setFlag(this.seriesAllocated, this.pointsAllocated, initHidden);
    }
    if (this.yFromValues.hasData()) {
      this.yFromValues.setFlag(this.seriesAllocated, this.pointsAllocated, initHidden);
    }
    this.realTime.resetBuffer();
  }

  /**
   * Makes this instance the display data again, zeroes the width and the X axis step, and notifies
   * the ambient. compactedCopy is left as it was.
   */
  public void clearCompacted() {
    this.ambient.setDisplayData(this);
    this.compactPending = false;
    this.compactedBy = 0.0d;
    this.ambient.getSettings().axisX.getStepSettings().setStep(0.0d);
    this.ambient.onDataChanged((IData) this);
    invalidate(1576992);
  }

  /**
   * Acts only on a resize request or when no explicit size is set. Non-positive sizes are ignored.
   * Bit 2 is cleared at the end even though setSeries and setPoints set it.
   */
  public void setSize(int series, int point, boolean resize) {
    if (resize || (this.m_flags & 2) == 0) {
      this.m_flags |= 64;
      if (series > 0) {
        setSeries(series);
      }
      if (point > 0) {
        setPoints(point);
      }
      this.m_flags &= -3;
      this.ambient.getGallerySettings().galleryFlags &= -16385;
      invalidate(1052704);
    }
  }

  /**
   * Reference fields are assigned directly, so the arrays, real-time settings and ambient are
   * shared with the other instance; only the property manager is copied via copyFrom.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _sfxnet_obj) {
    super._shallowCopyFrom((DataValues) _sfxnet_obj);
    this.allocationBlock = ((DataValues) _sfxnet_obj).allocationBlock;
    this.ambient = ((DataValues) _sfxnet_obj).ambient;
    this.compactedBy = ((DataValues) _sfxnet_obj).compactedBy;
    this.compactedCopy = ((DataValues) _sfxnet_obj).compactedCopy;
    this.compactedFrom = ((DataValues) _sfxnet_obj).compactedFrom;
    this.m_flags = ((DataValues) _sfxnet_obj).m_flags;
    this.compactPending = ((DataValues) _sfxnet_obj).compactPending;
    this.pointCount = ((DataValues) _sfxnet_obj).pointCount;
    this.pointsAllocated = ((DataValues) _sfxnet_obj).pointsAllocated;
    this.sourceName = ((DataValues) _sfxnet_obj).sourceName;
    this.realTime = ((DataValues) _sfxnet_obj).realTime;
    this.seriesAllocated = ((DataValues) _sfxnet_obj).seriesAllocated;
    this.seriesCount = ((DataValues) _sfxnet_obj).seriesCount;
    this.suspendDepth = ((DataValues) _sfxnet_obj).suspendDepth;
    this.xValues = ((DataValues) _sfxnet_obj).xValues;
    this.yValues = ((DataValues) _sfxnet_obj).yValues;
    this.yFromValues = ((DataValues) _sfxnet_obj).yFromValues;
    this.persistStore.copyFrom(((DataValues) _sfxnet_obj).persistStore);
    return this;
  }

  @Override
  public void _initializeValueTypeFields() {
    super._initializeValueTypeFields();
    initPersistStore();
  }

  public void initPersistStore() {
    this.persistStore = new PropertyManager();
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }
}
