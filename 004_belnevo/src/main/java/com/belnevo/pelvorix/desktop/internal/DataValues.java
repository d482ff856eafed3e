/*
 * Keeps a chart's Y, X and Y-from value grids, indexed by series then point, together with the
 * series and point counts, the capacities the grids are allocated to, and a bit set of data flags,
 * and turns changes into repaint requests on the owning chart. Setters and addSegment only set
 * flags such as NeedsCommit or ChangeSeriesCount, and isDirty later consumes them: it reallocates
 * the grids, notifies the chart and attaches the data. When no data is present, setFlags loads
 * from a CSV source named by sourceName or from random data. compact builds a child instance whose
 * points aggregate runs of the parent's points, linked through parent and child, and clearCompact
 * puts the instance it runs on back on the chart. A suspend counter drops repaint requests while
 * it is above zero.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RandomFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.TextEncoding;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.IntMath;
import com.belnevo.sfxnet.internal.InvalidOperationException;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.StreamWriter;
import com.belnevo.sfxnet.internal.TextWriter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class DataValues extends Object implements ChartBuffer, StateListener, Serializable
{
  /**
   * Owning chart; every repaint request, label lookup, axis binding and data-source change goes
   * through it.
   */
  private Chart chart = (Chart) null;
  /**
   * Bit set of DataFlags; most methods read or change it with and/or/not and test bits against
   * zero.
   */
  private DataFlags.Underlying dataFlags = new DataFlags.Underlying();
  /**
   * Logical point count; the loops in writeTabText, measureValue and update run up to it.
   */
  private Int32 pointCount = new Int32(0);
  private Int32 seriesCount = new Int32(0);
  /**
   * Capacities handed to allocate; they can exceed the logical counts (resize rounds points up)
   * and extendAllocation trims them back.
   */
  private Int32 pointAllocated = new Int32(0);
  private Int32 seriesAllocated = new Int32(0);
  /**
   * Growth granularity for points in resize and slack threshold in extendAllocation; the
   * constructor sets it to 128.
   */
  private Int32 allocationStep = new Int32(0);
  /**
   * Random-data flags merged by applyRandomFlagsAt and reset to zero by setFlags when it loads.
   */
  private RandomFlags.Underlying randomFlags = new RandomFlags.Underlying();
  /**
   * When not null or empty, loadData reads from a CsvDataProvider built from this name instead of
   * generating random data.
   */
  private String sourceName = (String) null;
  private AdornmentHost yValues = (AdornmentHost) null;
  private AdornmentHost yFromValues = (AdornmentHost) null;
  private AdornmentHost xValues = (AdornmentHost) null;
  /**
   * Real-time buffer settings; a nonzero buffer size turns on index wrapping and changes how
   * capacity is chosen.
   */
  private RealTimeSettings realTime = (RealTimeSettings) null;
  /**
   * Compaction factor; zero means not compacted, and compact(0) undoes compaction.
   */
  private Double compactedBy = new Double(0.0D);
  /**
   * Set when the compaction is stale; isDirty then reruns compact with compactedBy.
   */
  private Boolean dirty = new Boolean(false);
  /**
   * parent is set only on a compacted child and points to the uncompacted values; child is the
   * compacted copy a root hands to the chart.
   */
  private DataValues parent = (DataValues) null;
  private DataValues child = (DataValues) null;
  /**
   * Nesting depth of suspendUpdates; requestRepaint and setViewport do nothing while it is
   * nonzero.
   */
  private Int32 suspendCount = new Int32(0);
  public static final int DEFAULT_SERIES_COUNT = 3;
  public static final Int32 DEFAULT_SERIES_COUNT_VALUE = new Int32(3);
  public static final int DEFAULT_POINT_COUNT = 10;
  public static final Int32 DEFAULT_POINT_COUNT_VALUE = new Int32(10);
  /**
   * Marker for a missing value; isEmptyValue compares against it exactly, sums count it as zero
   * and writeTabText leaves its cell blank.
   */
  public static final double EMPTY_VALUE = 1.E+108D;
  public static final Double EMPTY_VALUE_OBJ = new Double(1.E+108D);
  private static final long serialVersionUID = -196397531L;

  
  /**
   * Each of the three grids is created with this instance as owner, and only the X grid is passed
   * true. The flags start at DataFlags.Default and the counts start at zero.
   */
  public DataValues(Chart paramChartControl)
  {
    this.chart = paramChartControl;
    this.allocationStep = new Int32(128);
    this.yValues = new DataArray(this, new Boolean(false));
    this.xValues = new DataArray(this, new Boolean(true)); 
    this.yFromValues = new DataArray(this, new Boolean(false));
    this.realTime = new RealTimeSettings(this);
    this.dataFlags.set(DataFlags.Default.mUnderlyingValue);
  }
  
  public Chart getChart()
  {
    return this.chart;
  }
  
  public String getSourceName() {return this.sourceName;}
  
  /**
   * Before the controller is ready, only the name is stored. Afterwards HasRealData and HasData
   * are cleared so that setFlags can load again from the new source, and the layout is
   * recalculated.
   */
  public void setSourceName(String paramString)
  {
    this.sourceName = paramString;
    if (getChart().getController().isReady().mValue)
    {
      this.dataFlags = DataFlags.Underlying.and(this.dataFlags, DataFlags.Underlying.not(DataFlags.Underlying.or(DataFlags.HasRealData.mUnderlyingValue, DataFlags.HasData.mUnderlyingValue)));
      requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.RecalcLayout.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue).copy());
    }
  }
  
  public Boolean hasRealData() {
    return DataFlags.Underlying.notEqual(DataFlags.Underlying.and(this.dataFlags, DataFlags.HasRealData.mUnderlyingValue), new DataFlags.Underlying(0));
  }
  
  public RealTimeSettings getRealTime()
  {
    return this.realTime;
  }
  
  /**
   * Real-time mode counts as on whenever the buffer size is nonzero, whatever the mode.
   */
  private Boolean isRealTimeEnabled() {
    return Int32.notEqual(this.realTime.getBufferSize(), new Int32(0));
  }
  
  private Boolean isRealTimeLoop() {
    return RealTimeMode.Underlying.equal(this.realTime.getMode(), RealTimeMode.Loop.mUnderlyingValue);
  }
  
  /**
   * Offsets and size come straight from the real-time settings, under different names from the
   * getters they call.
   */
  public Int32 getFirstOffset() {
    return this.realTime.getDataOffset();
  }
  
  public Int32 getLastOffset() {
    return this.realTime.getLabelOffset();
  }
  
  public Int32 getSize() {
    return this.realTime.getBufferHead();
  }
  
  /**
   * Returns the compacted child that compact created on a root; this is null until compact has
   * run.
   */
  public ChartBuffer getSnapshot() {
    return this.child;
  }

  /** The uncompacted values this compacted child was made from; null for a root. */
  public DataValues getSource() { return this.parent; }
  
  public Int32 getLength() {
    return this.seriesCount;
  }
  public Int32 getSeriesCount() { return getLength(); }

  /**
   * A changed count sets ChangeSeriesCount and NeedsCommit so that the next isDirty reallocates.
   * HasRealData is set even when the count is unchanged, which makes applyRandomFlagsAt return
   * early and keeps setFlags from replacing the data.
   */
  public void setLength(Int32 paramInt32)
  {
    if (Int32.notEqual(this.seriesCount, paramInt32).mValue)
    {
      this.seriesCount.set(paramInt32);
      this.dataFlags = DataFlags.Underlying.or(this.dataFlags, DataFlags.Underlying.or(DataFlags.ChangeSeriesCount.mUnderlyingValue, DataFlags.NeedsCommit.mUnderlyingValue));
      requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue).copy());
    }
    this.dataFlags = DataFlags.Underlying.or(this.dataFlags, DataFlags.HasRealData.mUnderlyingValue);
  }

  public Int32 getSpacing() {
    return this.pointCount;
  }

  /**
   * Works like setLength but for the point count; for example, setSpacing(20) on 10 points sets
   * ChangePointCount, NeedsCommit and HasRealData.
   */
  public void setSpacing(Int32 paramInt32)
  {
    if (Int32.notEqual(this.pointCount, paramInt32).mValue)
    {
      this.pointCount.set(paramInt32);
      this.dataFlags = DataFlags.Underlying.or(this.dataFlags, DataFlags.Underlying.or(DataFlags.ChangePointCount.mUnderlyingValue, DataFlags.NeedsCommit.mUnderlyingValue));
      requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue).copy());
    }
    this.dataFlags = DataFlags.Underlying.or(this.dataFlags, DataFlags.HasRealData.mUnderlyingValue);
  }
  
  /**
   * Top, bottom and side map to the Y, X and Y-from grids; compact passes the parent's top and
   * bottom layouts to the aggregators.
   */
  public IDataGrid getTopLayout() {
    return this.yValues;
  }
  
  public IDataGrid getBottomLayout() {
    return this.xValues;
  }
  
  public IDataGrid getSideLayout() {
    return this.yFromValues;
  }

  /** The Y values, the X values and the Y-from (initial) values, as the label formatter reads them. */
  public DataArray getValues() { return (DataArray)this.yValues; }
  public DataArray getXValues() { return (DataArray)this.xValues; }
  public AdornmentHost getIniValues() { return this.yFromValues; }
  /**
   * Returns the same Y-from grid as getIniValues, cast to DataArray.
   */
  public DataArray getExtraValues() { return (DataArray)this.yFromValues; }
  /** The point labels (secondary: the secondary labels) the chart keeps for these values. */
  public AxisLabel getKeyLabels(Boolean secondary) { return this.chart.getLabels(this, secondary); }
  
  public LabelCollection getLabels()
  {
    return (LabelCollection)this.chart.getLabels(this, new Boolean(false));
  }
  
  /**
   * Passed as the third argument to every allocate call in commitData and updateSeriesArray.
   */
  public Boolean isAllocHidden()
  {
    return DataFlags.Underlying.notEqual(DataFlags.Underlying.and(this.dataFlags, DataFlags.AllocHidden.mUnderlyingValue), new DataFlags.Underlying(0));
  }

  public void setAllocHidden(Boolean paramBoolean)
  {
    if (paramBoolean.mValue) {
      this.dataFlags = DataFlags.Underlying.or(this.dataFlags, DataFlags.AllocHidden.mUnderlyingValue);
    }
    else
      this.dataFlags = DataFlags.Underlying.and(this.dataFlags, DataFlags.Underlying.not(DataFlags.AllocHidden.mUnderlyingValue));
  }
  
  /**
   * Reports the InterpolateHidden bit that setInterpolateHidden writes.
   */
  public Boolean isEnabled()
  {
    return DataFlags.Underlying.notEqual(DataFlags.Underlying.and(this.dataFlags, DataFlags.InterpolateHidden.mUnderlyingValue), new DataFlags.Underlying(0));
  }

  /**
   * Changing this only invalidates the drawing and triggers no reallocation.
   */
  public void setInterpolateHidden(Boolean paramBoolean)
  {
    if (paramBoolean.mValue) {
      this.dataFlags = DataFlags.Underlying.or(this.dataFlags, DataFlags.InterpolateHidden.mUnderlyingValue);
    }
    else {
      this.dataFlags = DataFlags.Underlying.and(this.dataFlags, DataFlags.Underlying.not(DataFlags.InterpolateHidden.mUnderlyingValue));
    }
    requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  /**
   * Selects the growth policy in resize: doubling when set, rounding up to a multiple of
   * allocationStep when clear.
   */
  public Boolean isAggressiveAlloc()
  {
    return DataFlags.Underlying.notEqual(DataFlags.Underlying.and(this.dataFlags, DataFlags.AggresiveAlloc.mUnderlyingValue), new DataFlags.Underlying(0));
  }

  public void setAggressiveAlloc(Boolean paramBoolean)
  {
    if (paramBoolean.mValue) {
      this.dataFlags = DataFlags.Underlying.or(this.dataFlags, DataFlags.AggresiveAlloc.mUnderlyingValue);
    }
    else {
      this.dataFlags = DataFlags.Underlying.and(this.dataFlags, DataFlags.Underlying.not(DataFlags.AggresiveAlloc.mUnderlyingValue));
    }
  }
  
  /**
   * True exactly when compactedBy is nonzero.
   */
  public Boolean isEnabled2()
  {
    return Double.notEqual(this.compactedBy, new Double(0.0D));
  }
  
  public Double getZoom() {
    return this.compactedBy;
  }
  
  /**
   * The compaction does not run here. dirty and NeedsCommit make isDirty call compact later.
   * Setting 0 also marks dirty, so isDirty then calls compact(0), which clears compaction.
   */
  public void setCompactedBy(Double paramDouble)
  {
    this.compactedBy.set(paramDouble);
    this.dirty = new Boolean(true);
    this.dataFlags = DataFlags.Underlying.or(this.dataFlags, DataFlags.NeedsCommit.mUnderlyingValue);
    requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.RecalcLayout.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).copy());
  }
  
  /**
   * The first index is the series and the second is the point, the same order every grid access in
   * this class uses.
   */
  public Double getYValue(Int32 paramInt32, Int32 paramInt321)
  {
    return this.yValues.getValue(paramInt32.copy(), paramInt321.copy());
  }

  public void setYValue(Int32 paramInt32, Int32 paramInt321, Double paramDouble)
  {
    this.yValues.setValue(paramInt32.copy(), paramInt321.copy(), paramDouble);
  }

  /**
   * Reads the flags first, because the HasRealData bit just read decides whether the three grids
   * are read. Counts are read into entry objects whose first field carries the result.
   */
  public void onStateChanged(Boolean paramBoolean, PersistenceHost paramPersistenceHost)
  {
    this.dataFlags.set((DataFlags.Underlying)paramPersistenceHost.readFlags(new String("Flags"), this.dataFlags.copy(), DataFlags.Default.mUnderlyingValue.copy()));
    PersistenceHost.Int32Entry localInt32Entry = new PersistenceHost.Int32Entry(new String("Point"), this.pointCount, new Int32(0));
    paramPersistenceHost.readInt32(localInt32Entry).copy();
    this.pointCount.set(localInt32Entry.first);
    localInt32Entry = new PersistenceHost.Int32Entry(new String("Series"), this.seriesCount, new Int32(0));
    paramPersistenceHost.readInt32(localInt32Entry).copy();
    this.seriesCount.set(localInt32Entry.first);
    // The default for PointAllocated is the pointCount read just above, so this order must stay.
    localInt32Entry = new PersistenceHost.Int32Entry(new String("PointAllocated"), this.pointAllocated, this.pointCount);
    paramPersistenceHost.readInt32(localInt32Entry).copy();
    this.pointAllocated.set(localInt32Entry.first);
    localInt32Entry = new PersistenceHost.Int32Entry(new String("SeriesAllocated"), this.seriesAllocated, this.seriesCount);
    paramPersistenceHost.readInt32(localInt32Entry).copy();
    this.seriesAllocated.set(localInt32Entry.first);
    if (hasRealData().mValue) {
      this.yValues = ((AdornmentHost)paramPersistenceHost.readValue(new String("Y"), (Object)this.yValues, (String)null, ObjFlags.None.mUnderlyingValue.copy()));
      this.xValues = ((AdornmentHost)paramPersistenceHost.readValue(new String("X"), (Object)this.xValues, (String)null, ObjFlags.None.mUnderlyingValue.copy()));
      this.yFromValues = ((AdornmentHost)paramPersistenceHost.readValue(new String("YFrom"), (Object)this.yFromValues, (String)null, ObjFlags.None.mUnderlyingValue.copy()));
    }
    else if (Boolean.not(paramBoolean).mValue) {
      this.dataFlags = DataFlags.Underlying.and(this.dataFlags, DataFlags.Underlying.not(DataFlags.HasData.mUnderlyingValue));
    }
    this.realTime = ((RealTimeSettings)paramPersistenceHost.readValue(new String("RealTime"), this.realTime, new String("RealTimeSettings"), ObjFlags.None.mUnderlyingValue.copy()));
    PersistenceHost.DoubleEntry localDoubleEntry = new PersistenceHost.DoubleEntry(new String("CompactedBy"), this.compactedBy, new Double(0.0D));
    paramPersistenceHost.readDouble(localDoubleEntry).copy();
    this.compactedBy.set(localDoubleEntry.first);
    // When paramBoolean is false, the grids and real-time settings, which may be newly read
    // objects, are pointed back at this instance, and a stored nonzero factor marks the compaction
    // stale so isDirty rebuilds it.
    if (Boolean.not(paramBoolean).mValue) {
      this.yValues.attach(this);
      this.xValues.attach(this);
      this.yFromValues.attach(this);
      if (RealTimeSettings.referenceNotEquals(this.realTime, (RealTimeSettings) null).mValue) {
        this.realTime.setDataValues(this);
      }
      if (Double.notEqual(this.compactedBy, new Double(0.0D)).mValue) {
        this.dirty = new Boolean(true);
      }
    }
    if (Boolean.not(paramBoolean).mValue)
      this.dataFlags = DataFlags.Underlying.and(this.dataFlags, DataFlags.Underlying.not(DataFlags.ForceNewData.mUnderlyingValue));
  }
  
  /**
   * Creates an instance with the same chart, empty grids and zero counts. Its flags are
   * HasRealData and HasData plus only the UserFlags bits of this instance, so setFlags will not
   * load random data into it. compact uses it to make the child.
   */
  public DataValues copy()
  {
    DataValues localDataValues = new DataValues(this.chart);
    localDataValues.dataFlags.set(DataFlags.Underlying.or(DataFlags.Underlying.or(DataFlags.HasRealData.mUnderlyingValue, DataFlags.HasData.mUnderlyingValue), DataFlags.Underlying.and(this.dataFlags, DataFlags.UserFlags.mUnderlyingValue)));
    return localDataValues;
  }
  
  /**
   * Requests made while suspended are dropped, not queued; resumeUpdates does not replay them.
   */
  public void requestRepaint(RepaintFlags.Underlying paramUnderlying)
  {
    if (Int32.equal(this.suspendCount, new Int32(0)).mValue)
      this.chart.requestRepaint(paramUnderlying.copy());
  }
  
  /**
   * Passing zero counts leaves the series and point counts unchanged.
   */
  public void applyRandomFlags(RandomFlags.Underlying paramUnderlying)
  {
    applyRandomFlagsAt(new Int32(0), new Int32(0), paramUnderlying.copy());
  }

  /**
   * Does nothing once real data is set. Otherwise it sets ForceNewData, applies the positive
   * counts, and then clears HasRealData. The clear must come after setLength and setSpacing,
   * because both set HasRealData, which would block the load in setFlags.
   */
  public void applyRandomFlagsAt(Int32 paramInt32, Int32 paramInt321, RandomFlags.Underlying paramUnderlying)
  {
    if (DataFlags.Underlying.notEqual(DataFlags.Underlying.and(this.dataFlags, DataFlags.HasRealData.mUnderlyingValue), new DataFlags.Underlying(0)).mValue) {
      return;
    }
    this.dataFlags = DataFlags.Underlying.or(this.dataFlags, DataFlags.ForceNewData.mUnderlyingValue);
    if (Int32.greaterThan(paramInt32, new Int32(0)).mValue) {
      setLength(paramInt32);
    }
    if (Int32.greaterThan(paramInt321, new Int32(0)).mValue) {
      setSpacing(paramInt321);
    }
    this.dataFlags = DataFlags.Underlying.and(this.dataFlags, DataFlags.Underlying.not(DataFlags.HasRealData.mUnderlyingValue));
    this.randomFlags = RandomFlags.Underlying.or(this.randomFlags, paramUnderlying);
    requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.RecalcLayout.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue).copy());
  }
  
  public static Boolean isEmptyValue(Double paramDouble)
  {
    return Double.equal(paramDouble, EMPTY_VALUE_OBJ);
  }
  
  /**
   * A value that is not empty is returned as the same object, not a copy.
   */
  public static Double replaceEmptyWithZero(Double paramDouble)
  {
    return isEmptyValue(paramDouble.copy()).mValue? new Double(0.0D) : paramDouble;
  }

  /** The value a gallery draws: an empty value counts as zero. */
  public static Double validValue(Double value) { return replaceEmptyWithZero(value); }
  
  /**
   * Writes a tab-separated table: an optional header of series names, then one row per point with
   * an optional label column and, per series, an optional X column before the Y column.
   * paramBoolean asks for X columns, and they appear only if the X grid is allocated. Empty values
   * leave their cell blank, but the tab separators are still written.
   */
  public void writeTabText(DataStream paramStream, TextEncoding paramEncoding, Boolean paramBoolean)
  {
    TextWriter localWriter = new StreamWriter(paramStream, paramEncoding);
    AxisLabel localChartHost1 = this.chart.getSeriesAttributes(this);
    AxisLabel localChartHost2 = this.chart.getLabels(this, new Boolean(false));
    Boolean localBoolean1 = new Boolean(Object.referenceNotEquals(localChartHost1, (AxisLabel) null).mValue && Int32.notEqual(localChartHost1.getCount(), new Int32(0)).mValue).copy();
    Boolean localBoolean2 = new Boolean(Object.referenceNotEquals(localChartHost2, (AxisLabel) null).mValue && Int32.notEqual(localChartHost2.getCount(), new Int32(0)).mValue).copy();
    Boolean localBoolean3 = new Boolean(paramBoolean.mValue && this.xValues.isAllocated().mValue).copy();
    // header row with the series names
    if (localBoolean1.mValue) {
      // The leading tabs keep names above the Y columns. With labels and X, two series A and B
      // give the header tab, tab, A, tab, tab, B over rows of the form label, x0, y0, x1, y1.
      if (localBoolean2.mValue) localWriter.writeChar(new Char('\t'));
      for (Int32 localInt321 = new Int32(0); Int32.lessThan(localInt321, this.seriesCount).mValue; Int32.increment(localInt321)) {
        if (localBoolean3.mValue) localWriter.writeChar(new Char('\t'));
        localWriter.writeString(localChartHost1.getName(localInt321.copy()));
        if (Int32.lessThan(Int32.add(localInt321, new Int32(1)), this.seriesCount).mValue) localWriter.writeChar(new Char('\t'));
      }
      localWriter.writeLine();
    }
    for (Int32 localInt322 = new Int32(0); Int32.lessThan(localInt322, this.pointCount).mValue; Int32.increment(localInt322)) {
      if (localBoolean2.mValue) {
        localWriter.writeString(localChartHost2.getName(localInt322.copy()));
        localWriter.writeChar(new Char('\t'));
      }
      for (Int32 localInt323 = new Int32(0); Int32.lessThan(localInt323, this.seriesCount).mValue; Int32.increment(localInt323)) {
        AxisX localXAxis = (AxisX) null;
        AxisY localYAxis = (AxisY) null;
        // chart.addBounds fills the binding with the series' X and Y axes, whose active value
        // formats render the numbers.
        ChartHost2.AxisBinding localAxisBinding = new ChartHost2.AxisBinding(localInt323, localXAxis, localYAxis);
        this.chart.addBounds(localAxisBinding);
        AxisX localAxisX = localAxisBinding.xAxis;
        AxisY localAxisY = localAxisBinding.yAxis;
        Double localDouble = new Double(0.0D);
        if (localBoolean3.mValue) {
          localDouble.set(this.xValues.getValue(localInt323.copy(), localInt322.copy()));
          if (Boolean.not(isEmptyValue(localDouble.copy())).mValue)
            localWriter.writeString(localAxisX.getActiveValueFormat().format(localDouble.copy()));
          localWriter.writeChar(new Char('\t'));
        }
        localDouble.set(this.yValues.getValue(localInt323.copy(), localInt322.copy()));
        if (Boolean.not(isEmptyValue(localDouble.copy())).mValue && Boolean.not(isEmptyValue(localDouble.copy())).mValue) {
          localWriter.writeString(localAxisY.getActiveValueFormat().format(localDouble.copy()));
        }
        if (Int32.lessThan(Int32.add(localInt323, new Int32(1)), this.seriesCount).mValue) {
          localWriter.writeChar(new Char('\t'));
        }
      }
      localWriter.writeLine();
    }
    localWriter.close();
  }
  
  /**
   * Only grows, never shrinks. The series capacity is set to the new count exactly, and the point
   * capacity grows only when the request exceeds it. The grids are reallocated through commitData
   * only when a capacity or the series count changed; a point count that grows within the capacity
   * only updates the count and DataSizeChanged.
   */
  private void resize(Int32 paramInt32, Int32 paramInt321) {
    Boolean localBoolean = new Boolean(false);
    if (Int32.greaterThan(paramInt32, this.seriesCount).mValue) {
      this.seriesCount.set(paramInt32);
      this.seriesAllocated.set(this.seriesCount);
      this.dataFlags = DataFlags.Underlying.or(this.dataFlags, DataFlags.DataSizeChanged.mUnderlyingValue);
      localBoolean = new Boolean(true);
    }
    if (Int32.greaterThan(paramInt321, this.pointCount).mValue) {
      if (Int32.greaterThan(paramInt321, this.pointAllocated).mValue) {
        // With a step of 128: aggressive growth from 256 for 300 points gives max(512, 300) = 512,
        // and a request of 50 gives 128. Otherwise 200 gives (200/128 + 1) * 128 = 256, and an
        // exact 128 also becomes 256.
        if (isAggressiveAlloc().mValue) {
          if (Int32.greaterThan(paramInt321, this.allocationStep).mValue)
            this.pointAllocated = new Int32(Math.max(this.pointAllocated.mValue * 2, paramInt321.mValue));
          else
            this.pointAllocated.set(this.allocationStep);
        }
        else {
          // round up to the next multiple of the allocation step
          this.pointAllocated.set(Int32.multiply(Int32.add(Int32.divide(paramInt321, this.allocationStep), new Int32(1)), this.allocationStep));
        }

        localBoolean = new Boolean(true);
      }
      this.pointCount.set(paramInt321);
      this.dataFlags = DataFlags.Underlying.or(this.dataFlags, DataFlags.DataSizeChanged.mUnderlyingValue);
    }
    if (localBoolean.mValue) {
      commitData();
    }
  }

  /**
   * Trims capacity back to the counts once the unused points reach allocationStep, but never in
   * real-time mode. For example, 256 allocated with 100 used leaves a slack of 156, which is at
   * least 128, so the capacity becomes 100 and the grids are reallocated.
   */
  private void extendAllocation()
  {
    if ((Boolean.not(isRealTimeEnabled()).mValue) && (Int32.greaterOrEqual(Int32.subtract(this.pointAllocated, this.pointCount), this.allocationStep).mValue)) {
      this.pointAllocated.set(this.pointCount);
      this.seriesAllocated.set(this.seriesCount);
      commitData();
    }
  }

  /**
   * Only grids already allocated are resized to the current capacities; an unallocated grid stays
   * unallocated. The real-time buffer is reset every time.
   */
  private void commitData() {
    Boolean localBoolean = isAllocHidden().copy();
    if (this.yValues.isAllocated().mValue)
      this.yValues.allocate(this.seriesAllocated.copy(), this.pointAllocated.copy(), localBoolean.copy());
    if (this.xValues.isAllocated().mValue)
      this.xValues.allocate(this.seriesAllocated.copy(), this.pointAllocated.copy(), localBoolean.copy());
    if (this.yFromValues.isAllocated().mValue)
      this.yFromValues.allocate(this.seriesAllocated.copy(), this.pointAllocated.copy(), localBoolean.copy());
    this.realTime.reset();
  }

  private Int32 mapRealTimeIndex(Int32 paramInt32, Boolean paramBoolean)
  {
    if (isRealTimeEnabled().mValue) {
      return this.realTime.wrapIndex(paramInt32.copy(), paramBoolean.copy());
    }
    return paramInt32;
  }
  
  /**
   * A nonpositive count is replaced in place by the current count, or by 3 series or 10 points
   * when that is also zero, so callers pass copies. HasRealData is cleared afterwards even if the
   * load failed.
   */
  private void loadData(Int32 paramInt32, Int32 paramInt321)
  {
    if (Int32.lessOrEqual(paramInt32, new Int32(0)).mValue) {
      paramInt32.set(Int32.lessOrEqual(this.seriesCount, new Int32(0)).mValue ? DEFAULT_SERIES_COUNT_VALUE : this.seriesCount);
    }
    if (Int32.lessOrEqual(paramInt321, new Int32(0)).mValue) {
      paramInt321.set(Int32.lessOrEqual(this.pointCount, new Int32(0)).mValue ? DEFAULT_POINT_COUNT_VALUE : this.pointCount);
    }
    Object localObject;
    if (Boolean.not(String.isNullOrEmpty(this.sourceName)).mValue)
      localObject = new CsvDataProvider(this.sourceName);
    else {
      localObject = new RandomDataSource(this.chart, paramInt32.copy(), paramInt321.copy(), this.chart.getCulture());
    }
    // a failed load is ignored
    try {
      // Only these four exception types are swallowed; any other exception from creating the
      // provider or setting the source propagates.
      this.chart.setDataSource(DataSourceSettings.createDataProvider(localObject, (Chart) null));
    }
    catch (ArgumentException localArgumentException)
    {
    }
    catch (InvalidOperationException localInvalidOperationException)
    {
    }
    catch (FormatException localFormatException)
    {
    }
    catch (NotSupportedException localNotSupportedException)
    {
    }

    this.dataFlags = DataFlags.Underlying.and(this.dataFlags, DataFlags.Underlying.not(DataFlags.HasRealData.mUnderlyingValue));
  }
  
  public SeriesAttributesCollection getSeriesAttributes()
  {
    return this.chart.getSeriesAttributes(this); } 
  public AxisLabel getLabelHost(Boolean paramBoolean) {
    return this.chart.getLabels(this, paramBoolean.copy());
  }
  
  /**
   * Maps a logical point index into the real-time buffer, passing whether loop mode is on; without
   * real time the index is returned unchanged.
   */
  public Int32 mapIndex(Int32 paramInt32) {
    return mapRealTimeIndex(paramInt32.copy(), isRealTimeLoop().copy());
  }
  
  /**
   * Uses the real-time write index also while data is being added, even when the buffer size is
   * zero.
   */
  public Int32 unmapIndex(Int32 paramInt32) {
    if ((this.realTime.isAddingData().mValue) || (isRealTimeEnabled().mValue)) {
      return this.realTime.computeWriteIndex(paramInt32.copy());
    }
    return paramInt32;
  }
  
  /**
   * For the point at the given ordinal, adds positive values across all series into x and the rest
   * into y (empty counts as 0), then returns x minus y. For example, values 3, -2 and 5 give x =
   * 8, y = -2 and a result of 10.
   */
  public Double measureRange(SeriesLayout.RangePoint paramRangePoint)
  {
    Double localDouble = new Double(0.0D);
    paramRangePoint.x = new Double(0.0D);
    // Both accumulators start from zero; y is reset by copying the new zero x.
    paramRangePoint.y.set(paramRangePoint.x);
    for (Int32 localInt321 = new Int32(0); Int32.lessThan(localInt321, this.seriesCount).mValue; Int32.increment(localInt321)) {
      localDouble.set(replaceEmptyWithZero(this.yValues.getValue(localInt321.copy(), paramRangePoint.ordinal.copy()).copy()));
      if (Double.greaterThan(localDouble, new Double(0.0D)).mValue)
        paramRangePoint.x = Double.add(paramRangePoint.x, localDouble);
      else {
        paramRangePoint.y = Double.add(paramRangePoint.y, localDouble);
      }
    }
    return Double.subtract(paramRangePoint.x, paramRangePoint.y);
  }

  /**
   * For each series in range, sums its positive and nonpositive values over all points. It keeps
   * the largest positive sum in x, the smallest negative sum in y (both start at 0) and returns
   * the largest per-series difference. For example, series 4, -1 and 2, -3 give x = 4, y = -3 and
   * a result of 5. With no series and index -1 the loop never runs and 0 is returned.
   */
  public Double measureValue(SeriesLayout.ValuePoint paramValuePoint)
  {
    Double localDouble1 = new Double(0.0D);
    Double localDouble2 = new Double(0.0D);
    Double localDouble3 = new Double(0.0D);
    Double localDouble4 = new Double(0.0D);
    Int32 localInt323 = new Int32(0);
    Int32 localInt321 = new Int32(0);
    Int32 localInt322 = new Int32(0);
    // an index of -1 means all series
    if (Int32.equal(paramValuePoint.index, Int32.negate(new Int32(1))).mValue) {
      localInt321 = new Int32(0);
      localInt322.set(Int32.subtract(this.seriesCount, new Int32(1)));
    }
    else {
      localInt322.set(paramValuePoint.index);
      localInt321.set(localInt322);
    }
    Double localDouble5 = new Double(0.0D);
    paramValuePoint.y = new Double(0.0D);
    paramValuePoint.x.set(paramValuePoint.y);
    for (localInt323.set(localInt321); Int32.lessOrEqual(localInt323, localInt322).mValue; Int32.increment(localInt323)) {
      localDouble4 = new Double(0.0D);localDouble2.set(localDouble4);
      for (Int32 localInt324 = new Int32(0); Int32.lessThan(localInt324, this.pointCount).mValue; Int32.increment(localInt324)) {
        localDouble3.set(replaceEmptyWithZero(this.yValues.getValue(localInt323.copy(), localInt324.copy()).copy()));
        if (Double.greaterThan(localDouble3, new Double(0.0D)).mValue)
          localDouble4 = Double.add(localDouble4, localDouble3);
        else {
          localDouble2 = Double.add(localDouble2, localDouble3);
        }
      }

      localDouble1.set(Double.subtract(localDouble4, localDouble2));
      paramValuePoint.x.set(IntMath.max(paramValuePoint.x.copy(), localDouble4.copy()));
      paramValuePoint.y.set(IntMath.min(paramValuePoint.y.copy(), localDouble2.copy()));
      localDouble5.set(IntMath.max(localDouble5.copy(), localDouble1.copy()));
    }

    return localDouble5;
  }

  /**
   * A point is empty when its Y value is the marker, or when X values exist and its X value is the
   * marker.
   */
  public Boolean isEmptyPoint(Int32 paramInt32, Int32 paramInt321) {
    Boolean localBoolean = new Boolean((isEmptyValue(this.yValues.getValue(paramInt32.copy(), paramInt321.copy()).copy()).mValue) || (new Boolean((this.xValues.isAllocated().mValue) && (isEmptyValue(this.xValues.getValue(paramInt32.copy(), paramInt321.copy()).copy()).mValue)).mValue));

    return localBoolean;
  }

  /**
   * Calls nest; each suspend needs a matching resume, and the counter is not clamped at zero.
   */
  public void suspendUpdates()
  {
    Int32.increment(this.suspendCount);
  }

  public void resumeUpdates()
  {
    Int32.decrement(this.suspendCount);
  }

  /**
   * Marks data present and pending commit, and clears ClearData and ForceNewData so that a later
   * setFlags will not replace what is being written. It then makes sure the target grid covers the
   * given series and point.
   */
  public void addSegment(AdornmentHost paramAdornmentHost, Int32 paramInt32, Int32 paramInt321)
  {
    this.dataFlags = DataFlags.Underlying.or(this.dataFlags, DataFlags.Underlying.or(DataFlags.Underlying.or(DataFlags.HasData.mUnderlyingValue, DataFlags.HasRealData.mUnderlyingValue), DataFlags.NeedsCommit.mUnderlyingValue));
    this.dataFlags = DataFlags.Underlying.and(this.dataFlags, DataFlags.Underlying.not(DataFlags.Underlying.or(DataFlags.ClearData.mUnderlyingValue, DataFlags.ForceNewData.mUnderlyingValue)));
    updateSeriesArray(paramAdornmentHost, paramInt32.copy(), paramInt321.copy());
  }
  
  /**
   * The indices are the series and point about to be written. Pending count changes set both
   * capacities from the counts (points from the real-time buffer size when enabled) and turn the
   * Change bits into DataSizeChanged, which isDirty tests.
   */
  private void updateSeriesArray(AdornmentHost paramAdornmentHost, Int32 paramInt32, Int32 paramInt321) {
    Boolean localBoolean1 = new Boolean(false); Boolean localBoolean2 = new Boolean(false);
    if (DataFlags.Underlying.notEqual(DataFlags.Underlying.and(this.dataFlags, DataFlags.Underlying.or(DataFlags.ChangeSeriesCount.mUnderlyingValue, DataFlags.ChangePointCount.mUnderlyingValue)), new DataFlags.Underlying(0)).mValue) {
      if (isRealTimeEnabled().mValue)
        this.pointAllocated.set(this.realTime.getBufferSize());
      else
        this.pointAllocated.set(this.pointCount);
      this.seriesAllocated.set(this.seriesCount);
      this.dataFlags = DataFlags.Underlying.or(this.dataFlags, DataFlags.DataSizeChanged.mUnderlyingValue);
      this.dataFlags = DataFlags.Underlying.and(this.dataFlags, DataFlags.Underlying.not(DataFlags.Underlying.or(DataFlags.ChangePointCount.mUnderlyingValue, DataFlags.ChangeSeriesCount.mUnderlyingValue)));
      localBoolean1 = new Boolean(true);
      localBoolean2 = new Boolean(true);
    }
    // An index past the counts grows them to index + 1, outside real time only. For example, 3
    // series by 10 points written at series 2, point 10 becomes resize(3, 11), which with 10
    // allocated rounds the capacity up to 128. resize commits by itself, so the commit below is
    // cancelled.
    if ((Boolean.not(isRealTimeEnabled()).mValue) && ((Int32.greaterOrEqual(paramInt32, this.seriesCount).mValue) || (Int32.greaterOrEqual(paramInt321, this.pointCount).mValue))) {
      resize(Int32.add(paramInt32, new Int32(1)).copy(), Int32.add(paramInt321, new Int32(1)).copy());
      localBoolean1 = new Boolean(false);
      localBoolean2 = new Boolean(true);
    }
    // Allocating the target grid here is what first allocates a grid; commitData resizes only
    // grids already allocated.
    paramAdornmentHost.allocate(this.seriesAllocated.copy(), this.pointAllocated.copy(), isAllocHidden().copy());
    if (localBoolean1.mValue) {
      commitData();
    }
    if (localBoolean2.mValue) {
      requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.DataGrid.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).copy());
    }
    // Any write to compacted values makes the compaction stale, so isDirty rebuilds it.
    if (Double.notEqual(this.compactedBy, new Double(0.0D)).mValue)
      this.dirty = new Boolean(true);
  }
  
  /**
   * Picks the X axis when paramBoolean is true, otherwise the Y axis of the series. When
   * chart.mapAxisValue reports true, Rescale is set, and isDirty answers it by resetting the
   * automatic axes.
   */
  public void setViewport(Int32 paramInt32, Int32 paramInt321, Boolean paramBoolean, Double paramDouble)
  {
    if (Int32.notEqual(this.suspendCount, new Int32(0)).mValue) {
      return;
    }
    AxisX localXAxis = (AxisX) null;
    AxisY localYAxis = (AxisY) null;
    ChartHost2.AxisBinding localAxisBinding = new ChartHost2.AxisBinding(paramInt32, localXAxis, localYAxis);
    this.chart.addBounds(localAxisBinding);
    AxisX localAxisX = localAxisBinding.xAxis;
    AxisY localAxisY = localAxisBinding.yAxis;
    if (this.chart.mapAxisValue(paramBoolean.mValue ? localAxisX : localAxisY, paramInt32.copy(), paramInt321.copy(), paramDouble.copy()).copy().mValue) {
      this.dataFlags = DataFlags.Underlying.or(this.dataFlags, DataFlags.Rescale.mUnderlyingValue);
      requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.DataGrid.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).copy());
    }
    else
    {
      requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.DataGrid.mUnderlyingValue).copy());
    }
  }
  
  public void setFlags(RandomFlags.Underlying paramUnderlying)
  {
    // load data when none is present, or when new data is forced and no real data is set
    if ((DataFlags.Underlying.equal(DataFlags.Underlying.and(this.dataFlags, DataFlags.Underlying.or(DataFlags.HasData.mUnderlyingValue, DataFlags.ClearData.mUnderlyingValue)), new DataFlags.Underlying(0)).mValue) || (new Boolean(DataFlags.Underlying.equal(DataFlags.Underlying.and(this.dataFlags, DataFlags.HasRealData.mUnderlyingValue), new DataFlags.Underlying(0)).mValue && DataFlags.Underlying.notEqual(DataFlags.Underlying.and(this.dataFlags, DataFlags.ForceNewData.mUnderlyingValue), new DataFlags.Underlying(0)).mValue).mValue))
    {
      RandomFlags.Underlying.or(paramUnderlying, this.randomFlags);
      // HasData is set and ForceNewData cleared before loading, so a load that fails is not
      // retried on every call. Copies of the counts are passed because loadData may overwrite its
      // arguments with the defaults.
      this.dataFlags = DataFlags.Underlying.and(this.dataFlags, DataFlags.Underlying.not(DataFlags.ForceNewData.mUnderlyingValue));
      this.dataFlags = DataFlags.Underlying.or(this.dataFlags, DataFlags.HasData.mUnderlyingValue);
      this.randomFlags = new RandomFlags.Underlying(0);
      loadData(this.seriesCount.copy(), this.pointCount.copy());
    }
  }
  
  /**
   * Applies the same index array to all three grids so their points stay aligned.
   */
  public void applyIndices(Int32[] paramArrayOfInt32)
  {
    this.yValues.applyIndices(paramArrayOfInt32);
    this.xValues.applyIndices(paramArrayOfInt32);
    this.yFromValues.applyIndices(paramArrayOfInt32);
  }

  public void removeAt(Int32 paramInt32)
  {
    this.yValues.removeAt(paramInt32.copy());
    this.xValues.removeAt(paramInt32.copy());
    this.yFromValues.removeAt(paramInt32.copy());
  }
  
  /**
   * Returns false while no commit is pending. A stale compaction is rebuilt first and returns true
   * at once. Otherwise pending count changes are flushed with the last valid indices, count minus
   * 1, so updateSeriesArray never resizes. For example, 3 series and 10 points give indices 2 and
   * 9.
   */
  public Boolean isDirty()
  {
    if (DataFlags.Underlying.equal(DataFlags.Underlying.and(this.dataFlags, DataFlags.NeedsCommit.mUnderlyingValue), new DataFlags.Underlying(0)).mValue) {
      return new Boolean(false);
    }
    if (this.dirty.mValue) {
      compact(this.compactedBy.copy());
      return new Boolean(true);
    }
    if (DataFlags.Underlying.notEqual(DataFlags.Underlying.and(this.dataFlags, DataFlags.Underlying.or(DataFlags.ChangePointCount.mUnderlyingValue, DataFlags.ChangeSeriesCount.mUnderlyingValue)), new DataFlags.Underlying(0)).mValue)
      updateSeriesArray(this.yValues, Int32.subtract(this.seriesCount, new Int32(1)).copy(), Int32.subtract(this.pointCount, new Int32(1)).copy());
    Boolean localBoolean1 = DataFlags.Underlying.notEqual(DataFlags.Underlying.and(this.dataFlags, DataFlags.Underlying.or(DataFlags.Underlying.or(DataFlags.ChangePointCount.mUnderlyingValue, DataFlags.ChangeSeriesCount.mUnderlyingValue), DataFlags.DataSizeChanged.mUnderlyingValue)), new DataFlags.Underlying(0)).copy();
    // The size and rescale bits are captured before NeedsCommit, DataSizeChanged and Rescale are
    // cleared, so the chart callbacks below still run once for this commit.
    Boolean localBoolean2 = DataFlags.Underlying.notEqual(DataFlags.Underlying.and(this.dataFlags, DataFlags.Rescale.mUnderlyingValue), new DataFlags.Underlying(0)).copy();this.dataFlags = DataFlags.Underlying.and(this.dataFlags, DataFlags.Underlying.not(DataFlags.Underlying.or(DataFlags.Underlying.or(DataFlags.NeedsCommit.mUnderlyingValue, DataFlags.DataSizeChanged.mUnderlyingValue), DataFlags.Rescale.mUnderlyingValue)));
    if (localBoolean1.mValue) {
      this.chart.onSeriesChanged(this);
      extendAllocation();
    }
    if (localBoolean2.mValue)
      this.chart.resetAutoAxes();
    this.chart.attachData(this);
    return new Boolean(true);
  }
  
  /**
   * Factor 0 undoes compaction. First setFlags makes sure data is loaded. On a root (no parent), a
   * child is made with copy, linked back and compacted with the same factor, then installed on the
   * chart in place of the root.
   */
  public void compact(Double paramDouble)
  {
    if (Double.equal(paramDouble, new Double(0.0D)).mValue) {
      clearCompact();
      return;
    }
    ((ChartBuffer)(this instanceof ChartBuffer ? this : null)).setFlags(RandomFlags.None.mUnderlyingValue.copy());
    this.compactedBy.set(paramDouble);
    this.dirty = new Boolean(false);
    // the uncompacted values create a compacted child and hand it to the chart
    if (referenceEquals(this.parent, (DataValues) null).mValue) {
      this.chart.notifyChange((BorderOwner)null, new Boolean(false), Bounds.Default.copy());
      this.child = copy();
      this.child.parent = this;
      this.child.compact(paramDouble.copy());
      this.chart.setDataValues(this.child);
      this.chart.attachData(this);
      return;
    }
    // The rest runs only on a child and reads the parent's grids. A ValueMapper built from the X
    // axis gives the step, in source points, from each position to the next compacted point.
    Int32 localSourceCount = this.parent.getSpacing().copy();
    Axis localAxis = this.chart.getGalleryData().axisX;
    // The walk starts at the parent's first X value when it has X values, otherwise at the X axis
    // minimum. An unset start becomes 0. The end is the start plus the parent's point count, so a
    // start of 0 with 8 points gives an end of 8.
    Double localStart = (this.parent.xValues.isAllocated().mValue ? this.parent.xValues.getValue(new Int32(0), new Int32(0)) : localAxis.getMin()).copy();
    if (Double.equal(localStart, new Double(ChartDrawingHelper.PositiveMaxValue)).mValue) {
      localStart = new Double(0.0D);
    }
    Double localEnd = Double.add(localStart, Double.fromInt32(localSourceCount)).copy();
    Boolean localBoolean = new Boolean(false);
    Double localLength = new Double(0.0D);
    ValueMapper localValueMapper = localAxis.createRenderer(getChart().getScaleInfo(), this.parent);
    ValueMapper.Sample localSample1 = new ValueMapper.Sample(localStart, localStart, paramDouble, localBoolean);
    Double localDouble1 = localValueMapper.measureSample(localSample1).copy();
    localBoolean.set(localSample1.enabled);
    Double localStep = localDouble1.copy();
    Int32 localTargetCount = new Int32(0);
    Double localPosition = localStart.copy();
    // first pass: count the compacted points
    Int32 localInt321 = new Int32(0);
    while (Int32.lessThan(localInt321, Int32.subtract(localSourceCount, new Int32(1))).mValue) {
      if (Double.greaterThan(localStep, new Double(0.0D)).mValue) {
        localInt321 = Int32.add(localInt321, Int32.fromDouble(localStep));
        localPosition = Double.add(localPosition, localStep);
        Int32.increment(localTargetCount);
      }
      ValueMapper.Segment localSegment1 = new ValueMapper.Segment(localPosition, localEnd, localBoolean, localBoolean, localLength);
      Double localDouble2 = localValueMapper.measureSegment(localSegment1).copy();
      localBoolean.set(localSegment1.inverted);
      localBoolean.set(localSegment1.reversed);
      localLength.set(localSegment1.length);
      localStep.set(localDouble2);
    }
    localPosition.set(localStart);
    Int32 localSourceIndex = new Int32(0);
    Int32 localTargetIndex = new Int32(0);
    ValueMapper.Sample localSample2 = new ValueMapper.Sample(localStart, localStart, paramDouble, localBoolean);
    Double localDouble3 = localValueMapper.measureSample(localSample2).copy();
    localBoolean.set(localSample2.enabled);
    localStep.set(localDouble3);
    // Setting the counts marks ChangeSeriesCount, ChangePointCount and NeedsCommit on the child,
    // so its grids are resized at the next isDirty.
    setLength(this.parent.getLength());
    setSpacing(localTargetCount);
    Boolean localBoolean2 = this.parent.xValues.isAllocated().copy();
    if (localBoolean2.mValue) {
      localAxis.setScaleUnit(paramDouble.copy());
    }
    DynamicInvoker2 localXAggregator = this.parent.xValues.getAggregator();
    DynamicInvoker2 localYAggregator = this.parent.yValues.getAggregator();
    // second pass: aggregate each source range into one compacted point
    while (Int32.lessThan(localTargetIndex, localTargetCount).mValue) {
      if (Double.greaterThan(localStep, new Double(0.0D)).mValue) {
        Int32 localRangeStart = localSourceIndex.copy();
        localPosition = Double.add(localPosition, localStep);
        Int32 localSeries = new Int32(0);
        while (Int32.lessThan(localSeries, this.seriesCount).mValue) {
          localSourceIndex.set(localRangeStart);
          Int32 localStepCount = Int32.fromDouble(localStep).copy();
          Int32 localFrom = localSourceIndex.copy();
          if (localBoolean2.mValue && Int32.greaterThan(localFrom, new Int32(0)).mValue) {
            Int32.increment(localFrom);
          }
          Int32 localTo = Int32.add(localSourceIndex, localStepCount).copy();
          if (Boolean.not(localBoolean2).mValue) {
            Int32.decrement(localTo);
          }
          localTo.set(IntMath.min(localTo.copy(), Int32.subtract(localSourceCount, new Int32(1)).copy()));
          this.yValues.setValue(localSeries.copy(), localTargetIndex.copy(), localYAggregator.invoke(this.parent.getTopLayout(), localSeries, localFrom, localTo));
          // The X grid is written for series 0 always, and for the other series only when the X
          // grid is not shared.
          if (localBoolean2.mValue && new Boolean(Int32.equal(localSeries, new Int32(0)).mValue || Boolean.not(this.xValues.isShared()).mValue).mValue) {
            this.xValues.setValue(localSeries.copy(), localTargetIndex.copy(), localXAggregator.invoke(this.parent.getBottomLayout(), localSeries, localFrom, localTo));
          }
          localSourceIndex = Int32.add(localSourceIndex, localStepCount);
          Int32.increment(localSeries);
        }
        Int32.increment(localTargetIndex);
      }
      ValueMapper.Segment localSegment2 = new ValueMapper.Segment(localPosition, localEnd, localBoolean, localBoolean, localLength);
      Double localDouble4 = localValueMapper.measureSegment(localSegment2).copy();
      localBoolean.set(localSegment2.inverted);
      localBoolean.set(localSegment2.reversed);
      localLength.set(localSegment2.length);
      localStep.set(localDouble4);
    }
    requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.RecalcLayout.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue), RepaintFlags.CommandsAxis.mUnderlyingValue).copy());
  }

  /**
   * Puts the instance this runs on back on the chart and zeroes the factor and the X axis scale
   * unit that compact set.
   */
  public void clearCompact()
  {
    this.chart.setDataValues(this);
    this.dirty = new Boolean(false);
    this.compactedBy = new Double(0.0D);
    this.chart.getGalleryData().axisX.setScaleUnit(new Double(0.0D));
    this.chart.attachData(this);
    requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.RecalcLayout.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue), RepaintFlags.CommandsAxis.mUnderlyingValue).copy());
  }

  /**
   * Recomputes axis ranges from the Y grid and does nothing while it is unallocated. In
   * accumulated-scale mode the Y range spans measureValue over all series. In 100% stacking it
   * spans 0 to 100, or 0 to 1 for a percentage format, and goes negative when the current minimum
   * is below zero. Both return early when the Y axis is not autoscaled.
   */
  public void update()
  {
    if (Boolean.not(this.yValues.isAllocated()).mValue) {
      return;
    }
    if (GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(this.chart.getLayout().galleryProp, GalleryProp.AcumScale.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue) {
      Axis localAxis1 = this.chart.getGalleryData().axisY;
      if (Boolean.not(localAxis1.isAutoScale()).mValue) {
        return;
      }
      Double localDouble1 = new Double(0.0D);Double localDouble2 = new Double(0.0D);
      SeriesLayout.ValuePoint localValuePoint = new SeriesLayout.ValuePoint(Int32.negate(new Int32(1)), localDouble1, localDouble2);
      ((SeriesLayout) this).measureValue(localValuePoint).copy();
      localDouble1.set(localValuePoint.x);
      localDouble2.set(localValuePoint.y);
      localAxis1.setMin(localDouble2);
      localAxis1.setMax(localDouble1);
      localAxis1.setAutoScale(new Boolean(true));
      return;
    }
    if (Stacked.Underlying.equal((GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(this.chart.getGalleryData().galleryProps, GalleryProp.Stacked.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue ? this.chart.getGalleryData().stacked : Stacked.No.mUnderlyingValue).copy(), Stacked.Stacked100.mUnderlyingValue).mValue) {
      Axis localAxis2 = this.chart.getGalleryData().axisY;
      if (Boolean.not(localAxis2.isAutoScale()).mValue) {
        return;
      }
      Double localDouble3 = Double.fromInt32(AxisFormat.Underlying.equal(localAxis2.getLabelsFormat().getFormat(), AxisFormat.Percentage.mUnderlyingValue).mValue ? new Int32(1) : new Int32(100)).copy();
      localAxis2.setMin(Double.lessThan(localAxis2.getMin(), new Double(0.0D)).mValue ? Double.negate(localDouble3) : new Double(0.0D));
      localAxis2.setMax(localDouble3);
      localAxis2.setAutoScale(new Boolean(true));
      return;
    }
    this.chart.resetAxisStyles();
    // per point, the stacked sums of each y axis
    Dictionary localDictionary = new Dictionary();
    Int32 localInt321 = new Int32(0);
    while (Int32.lessThan(localInt321, this.pointCount).mValue) {
      localDictionary.Clear();
      Int32 localInt324 = new Int32(0);
      while (Int32.lessThan(localInt324, this.seriesCount).mValue) {
        // Only series for which chart.isSelected returns true contribute to the axis ranges.
        if (!Boolean.not(this.chart.isSelected(localInt324.copy())).mValue) {
          AxisX localXAxis = (AxisX) null;
          AxisY localYAxis = (AxisY) null;
          ChartHost2.AxisBinding localAxisBinding = new ChartHost2.AxisBinding(localInt324, localXAxis, localYAxis);
          this.chart.addBounds(localAxisBinding);
          AxisX localAxisX = localAxisBinding.xAxis;
          AxisY localAxisY = localAxisBinding.yAxis;
          Double localDouble = this.yValues.getValue(localInt324.copy(), localInt321.copy()).copy();
          if (localAxisY.isAutoScale().mValue && Boolean.not(isEmptyValue(localDouble.copy())).mValue) {
            StackSums localStackSums = (StackSums) null;
            // Highlighted series add to their axis' running sum, with separate positive and
            // negative totals, and the axis includes each partial sum. For example, 3, 4 and -2
            // include 3, 7 and -2.
            if (this.chart.isHighlighted(localInt324.copy()).mValue) {
              Dictionary.KeyValue localKeyValue = new Dictionary.KeyValue(localAxisY, localStackSums);
              localDictionary.tryGetValue(localKeyValue).copy();
              StackSums localSums = (StackSums) localKeyValue.value;
              if (StackSums.referenceEquals(localSums, (StackSums) null).mValue) {
                localSums = new StackSums();
                localDictionary.put(localAxisY, localSums);
              }

              if (Double.greaterOrEqual(localDouble, new Double(0.0D)).mValue) {
                localSums.positiveSum = Double.add(localSums.positiveSum, localDouble);
                localAxisY.includeValue(localSums.positiveSum.copy());
              }
              else {
                localSums.negativeSum = Double.add(localSums.negativeSum, localDouble);
                localAxisY.includeValue(localSums.negativeSum.copy());
              }
            }
            else
            {
              // Other series store a fresh sum seeded with their own value and include only that
              // value plus, when allocated, their Y-from value.
              StackSums localNewSums = new StackSums();
              localDictionary.put(localAxisY, localNewSums);
              if (Double.greaterOrEqual(localDouble, new Double(0.0D)).mValue)
                localNewSums.positiveSum.set(localDouble);
              else {
                localNewSums.negativeSum.set(localDouble);
              }
              localAxisY.includeValue(localDouble.copy());
              if (this.yFromValues.isAllocated().mValue)
                localAxisY.includeValue(this.yFromValues.getValue(localInt324.copy(), localInt321.copy()).copy());
            }
          }
          if (this.xValues.isAllocated().mValue) {
            localAxisX.includeValue(this.xValues.getValue(localInt324.copy(), localInt321.copy()).copy());
          }
        }

        Int32.increment(localInt324);
      }
      Int32.increment(localInt321);
    }

    this.chart.resetAutoAxes();
  }

  /**
   * ClearData stays set after the data bits are cleared, so setFlags does not load random data
   * again until addSegment clears it. The repaint goes straight to the chart and ignores the
   * suspend counter.
   */
  public void Clear()
  {
    this.dataFlags = DataFlags.Underlying.or(this.dataFlags, DataFlags.ClearData.mUnderlyingValue);
    this.yValues.Clear();
    this.xValues.Clear();
    this.yFromValues.Clear();
    this.realTime.reset();
    this.pointCount = new Int32(0);
    this.seriesCount.set(this.pointCount);
    this.dataFlags = DataFlags.Underlying.and(this.dataFlags, DataFlags.Underlying.not(DataFlags.Underlying.or(DataFlags.HasRealData.mUnderlyingValue, DataFlags.HasData.mUnderlyingValue)));
    this.chart.resetAxisStyles();
    this.chart.requestRepaint(RepaintFlags.RecalcLayout.mUnderlyingValue.copy());
  }
  
  /**
   * Indices at or past the series count throw; the series is removed from all three grids, and the
   * repaint bypasses the suspend counter.
   */
  public void removeSeries(Int32 paramInt32) {
    if (Int32.greaterOrEqual(paramInt32, this.seriesCount).mValue) {
      throw new ArgumentOutOfRangeException(new String("seriesIndex"));
    }
    Int32.decrement(this.seriesCount);
    this.yValues.removeSeries(paramInt32.copy());
    this.xValues.removeSeries(paramInt32.copy());
    this.yFromValues.removeSeries(paramInt32.copy());
    this.chart.selectItem(paramInt32.copy());
    this.chart.requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.RecalcLayout.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue).copy());
  }
  
  /**
   * Value fields are copied into this instance's own objects, but the grids, real-time settings,
   * parent and child are shared by reference with the source.
   */
  @Override
  public Object copyFrom(Object paramObject)
  {
    super.copyFrom((DataValues)paramObject);
    this.chart = ((DataValues)paramObject).chart;
    this.dataFlags.set(((DataValues)paramObject).dataFlags);
    this.pointCount.set(((DataValues)paramObject).pointCount);
    this.seriesCount.set(((DataValues)paramObject).seriesCount);
    this.pointAllocated.set(((DataValues)paramObject).pointAllocated);
    this.seriesAllocated.set(((DataValues)paramObject).seriesAllocated);
    this.allocationStep.set(((DataValues)paramObject).allocationStep);
    this.randomFlags.set(((DataValues)paramObject).randomFlags);
    this.sourceName = ((DataValues)paramObject).sourceName;
    this.yValues = ((DataValues)paramObject).yValues;
    this.yFromValues = ((DataValues)paramObject).yFromValues;
    this.xValues = ((DataValues)paramObject).xValues;
    this.realTime = ((DataValues)paramObject).realTime;
    this.compactedBy.set(((DataValues)paramObject).compactedBy);
    this.dirty.set(((DataValues)paramObject).dirty);
    this.parent = ((DataValues)paramObject).parent;
    this.child = ((DataValues)paramObject).child;
    this.suspendCount.set(((DataValues)paramObject).suspendCount);
    return this;
  }
  
  @Override
  public void reinitialize()
  {
    super.reinitialize();
    reset2();
  }
  
  /**
   * Replaces value fields with fresh default objects and leaves the chart, the grids, sourceName,
   * parent and child untouched; allocationStep does not get the constructor's 128 back.
   */
  public void reset2() {
    this.dataFlags = new DataFlags.Underlying();
    this.pointCount = new Int32();
    this.seriesCount = new Int32();
    this.pointAllocated = new Int32();
    this.seriesAllocated = new Int32();
    this.allocationStep = new Int32();
    this.randomFlags = new RandomFlags.Underlying();
    this.compactedBy = new Double();
    this.dirty = new Boolean();
    this.suspendCount = new Int32();
  }
  
  /**
   * Running positive and negative totals for one Y axis at one point, used by update.
   */
  private static class StackSums extends Object implements Serializable
  {
    public Double negativeSum = new Double(0.0D);
    public Double positiveSum = new Double(0.0D);
    private static final long serialVersionUID = -335122463L;

    public StackSums() {
    }
    @Override
    public Object copyFrom(Object paramObject) { super.copyFrom((StackSums)paramObject);
      this.negativeSum.set(((StackSums)paramObject).negativeSum);
      this.positiveSum.set(((StackSums)paramObject).positiveSum);
      return this;
    }
    @Override
    public void reinitialize() {
      super.reinitialize();
      reset();
    }
    public void reset() {
      this.negativeSum = new Double();
      this.positiveSum = new Double();
    }
    /**
     * A leading byte comes before the fields, and readObject must skip it and read the fields in
     * the same order.
     */
    private void writeObject(ObjectOutputStream paramObjectOutputStream) throws IOException {
      paramObjectOutputStream.write(0);
      paramObjectOutputStream.writeObject(this.negativeSum);
      paramObjectOutputStream.writeObject(this.positiveSum);
    }
    private void readObject(ObjectInputStream paramObjectInputStream) throws IOException, ClassNotFoundException {
      paramObjectInputStream.readByte();
      reset();
      this.negativeSum = ((Double)paramObjectInputStream.readObject());
      this.positiveSum = ((Double)paramObjectInputStream.readObject());
    }
  }

  /**
   * The chart is not written, so after readObject the chart field is null and members that call
   * through it cannot work until it is set. The grids and linked instances are written as object
   * graphs.
   */
  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    paramObjectOutputStream.write(0);paramObjectOutputStream.writeObject(this.dataFlags);paramObjectOutputStream.writeObject(this.pointCount);paramObjectOutputStream.writeObject(this.seriesCount);paramObjectOutputStream.writeObject(this.pointAllocated);paramObjectOutputStream.writeObject(this.seriesAllocated);paramObjectOutputStream.writeObject(this.allocationStep);paramObjectOutputStream.writeObject(this.randomFlags);paramObjectOutputStream.writeObject(this.sourceName);paramObjectOutputStream.writeObject(this.yValues);paramObjectOutputStream.writeObject(this.yFromValues);paramObjectOutputStream.writeObject(this.xValues);paramObjectOutputStream.writeObject(this.realTime);paramObjectOutputStream.writeObject(this.compactedBy);paramObjectOutputStream.writeObject(this.dirty);paramObjectOutputStream.writeObject(this.parent);paramObjectOutputStream.writeObject(this.child);paramObjectOutputStream.writeObject(this.suspendCount);
  }

  private void readObject(ObjectInputStream paramObjectInputStream) throws IOException, ClassNotFoundException
  {
    paramObjectInputStream.readByte();
    // reset2 runs first, and every field it resets is then overwritten in the order writeObject
    // used.
    reset2();this.dataFlags = ((DataFlags.Underlying)paramObjectInputStream.readObject());this.pointCount = ((Int32)paramObjectInputStream.readObject());this.seriesCount = ((Int32)paramObjectInputStream.readObject());this.pointAllocated = ((Int32)paramObjectInputStream.readObject());this.seriesAllocated = ((Int32)paramObjectInputStream.readObject());this.allocationStep = ((Int32)paramObjectInputStream.readObject());this.randomFlags = ((RandomFlags.Underlying)paramObjectInputStream.readObject());this.sourceName = ((String)paramObjectInputStream.readObject());this.yValues = ((AdornmentHost)paramObjectInputStream.readObject());this.yFromValues = ((AdornmentHost)paramObjectInputStream.readObject());this.xValues = ((AdornmentHost)paramObjectInputStream.readObject());this.realTime = ((RealTimeSettings)paramObjectInputStream.readObject());this.compactedBy = ((Double)paramObjectInputStream.readObject());this.dirty = ((Boolean)paramObjectInputStream.readObject());this.parent = ((DataValues)paramObjectInputStream.readObject());this.child = ((DataValues)paramObjectInputStream.readObject());this.suspendCount = ((Int32)paramObjectInputStream.readObject());
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }
}
