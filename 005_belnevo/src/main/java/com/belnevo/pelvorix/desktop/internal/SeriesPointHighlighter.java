/*
 * Decides how chart elements are drawn while one series range or one point index is selected:
 * highlighted, dimmed or normal. It also fills anchors with that selection. The constructor asks
 * the chart, through drawItem, for a start and a length for the series to form a half-open range.
 * It stores the point index and an alternate last index, and records the series' X and Y axes when
 * no point index is given. getHighlightable writes the stored indices into the caller's
 * AnchorState, and getHighlightState compares anchors, axis values and grid entries against them.
 * In these checks -1 means unset and -2 in an anchor matches anything.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.KeyEventArgs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * All index and flag fields are mutable boxes; -1 in startPoint means no series range was given
 * and -1 in seriesIndex means no point index was given, and the highlight methods branch on those
 * two sentinels.
 */
public final class SeriesPointHighlighter extends com.belnevo.sfxnet.System.Object implements HighlightProvider, Serializable
{
  private Int32 startPoint = new Int32(0);
  private Int32 seriesIndex = new Int32(0);
  /**
   * Stays 0 when the series argument is -1, so with startPoint -1 the range check passes only an
   * anchor series index of -1 or the -2 wildcard.
   */
  private Int32 pointCount = new Int32(0);
  private Pane pane = (Pane)null;
  private Chart chart = (Chart)null;
  /**
   * Set only when a chart is given and the point index argument is -1; read by the axis branch of
   * getHighlightState to keep the series' own axes undimmed.
   */
  private Axis seriesAxisX = (Axis)null;
  private Axis seriesAxisY = (Axis)null;
  private com.belnevo.sfxnet.System.Boolean reversed = new com.belnevo.sfxnet.System.Boolean(false);
  private com.belnevo.sfxnet.System.Boolean hidden = new com.belnevo.sfxnet.System.Boolean(false);
  /**
   * Used instead of seriesIndex when the anchor reports usesLastIndex.
   */
  private Int32 lastIndex = new Int32(0);
  /**
   * Must stay fixed for streams written by writeObject to remain readable.
   */
  private static final long serialVersionUID = -474391105L;
  
  /**
   * Passes the point index as lastIndex too, so usesLastIndex makes no difference for objects
   * built this way.
   */
  public SeriesPointHighlighter(Chart target, Int32 series, Int32 valueIndex, Pane pane0, com.belnevo.sfxnet.System.Boolean reversed, com.belnevo.sfxnet.System.Boolean hidden)
  {
    this(target, series, valueIndex, pane0, reversed, hidden, valueIndex);
  }
  
  /**
   * No pane restriction, not reversed and not hidden; with hidden false, matchesPoint accepts only
   * the exact index.
   */
  public SeriesPointHighlighter(Chart target, Int32 series, Int32 valueIndex)
  {
    this(target, series, valueIndex, (Pane)null, new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(false));
  }
  
  /**
   * A series of -1 skips the chart query and leaves the range unset; otherwise target must be
   * non-null because drawItem is called on it. Example: if drawItem reports start 10 and length 4,
   * startPoint is 10 and pointCount 14, covering series indices 10 to 13.
   */
  public SeriesPointHighlighter(Chart target, Int32 series, Int32 valueIndex, Pane pane0, com.belnevo.sfxnet.System.Boolean reversed, com.belnevo.sfxnet.System.Boolean hidden, Int32 last)
  {
    this.chart = target;
    this.seriesIndex.set(valueIndex);
    if (Int32.isEqual(series, Int32.negate(new Int32(1))).mValue)
    {
      this.startPoint.set(Int32.negate(new Int32(1)));
    }
    else {
      Int32 p = new Int32(0);
      Int32 pc = new Int32(0);
      Chart.IntTriple d = new Chart.IntTriple(series, p, pc);
      target.drawItem(d);
      // The results are read back from d.second and d.third rather than taken from p and pc as
      // passed in.
      p.set(d.second);
      pc.set(d.third);
      this.startPoint.set(p);
      // exclusive end of the covered range
      this.pointCount.set(Int32.add(p, pc));
    }
    // Axes are looked up only for a whole-series selection, that is a point index of -1.
    if ((Chart.areNotEqual(target, (Chart)null)).mValue && (Int32.isEqual(valueIndex, Int32.negate(new Int32(1)))).mValue) {
      SeriesAttributes sa = target.seriesAttributes().getItemSeriesAttributes(series.copy());
      this.seriesAxisX = sa.getAxisX();
      this.seriesAxisY = sa.getAxisY();
    }
    this.pane = pane0;
    this.reversed.set(reversed);
    this.hidden.set(hidden);
    this.lastIndex.set(last);
  }
  
  @Override
  public com.belnevo.sfxnet.System.Boolean equalsBoxed(com.belnevo.sfxnet.System.Object obj)
  {
    // Any argument that is not a SeriesPointHighlighter, null included, becomes null here and
    // yields false.
    SeriesPointHighlighter o = (obj instanceof SeriesPointHighlighter) ? (SeriesPointHighlighter)obj : (SeriesPointHighlighter)null;
    if ((areEqual(o, (SeriesPointHighlighter)null)).mValue) {
      return new com.belnevo.sfxnet.System.Boolean(false);
    }
    // Only start, point index and direction are compared; pointCount, pane, hidden, lastIndex,
    // chart and axes are ignored.
    return new com.belnevo.sfxnet.System.Boolean((Int32.isEqual(this.startPoint, o.startPoint)).mValue && (Int32.isEqual(this.seriesIndex, o.seriesIndex)).mValue && (com.belnevo.sfxnet.System.Boolean.isEqual(this.reversed, o.reversed)).mValue);
  }
  
  @Override
  public Int32 getHashCodeValue()
  {
    return super.getHashCodeValue();
  }
  
  /**
   * Returns true for -2 and otherwise compares with seriesIndex, or lastIndex when the anchor asks
   * for it. Only when hidden is set and the anchor asks for neighbours does an adjacent index also
   * match. Forward and not reversed also accepts si - 1; backward and reversed also accepts si +
   * 1. Example: si 5, not reversed, forward: 4 and 5 match, 6 does not.
   */
  private com.belnevo.sfxnet.System.Boolean matchesPoint(AnchorState anchors) {
    Int32 pr = anchors.pointIndex().copy();
    if ((Int32.isEqual(pr, new Int32(-2))).mValue) {
      return new com.belnevo.sfxnet.System.Boolean(true);
    }
    Int32 si = (anchors.usesLastIndex()).mValue ? this.lastIndex : this.seriesIndex;
    si = si.copy();
    if (((com.belnevo.sfxnet.System.Boolean.not(this.hidden)).mValue) || ((com.belnevo.sfxnet.System.Boolean.not(anchors.matchesNeighbors())).mValue)) {
      return new com.belnevo.sfxnet.System.Boolean(Int32.isEqual(pr, si).mValue);
    }
    // an adjacent point also matches, on the side given by the direction
    if ((this.reversed).mValue) {
      if ((anchors.isForward()).mValue) {
        return Int32.isEqual(pr, si);
      }
      return new com.belnevo.sfxnet.System.Boolean((Int32.isEqual(pr, si)).mValue || (Int32.isEqual(Int32.subtract(pr, new Int32(1)), si)).mValue);
    }
    if ((anchors.isForward()).mValue) {
      return new com.belnevo.sfxnet.System.Boolean((Int32.isEqual(pr, si)).mValue || (Int32.isEqual(pr, Int32.subtract(si, new Int32(1)))).mValue);
    }
    return Int32.isEqual(pr, si);
  }
  
  /**
   * Uses the anchor's series index and the half-open range [startPoint, pointCount), with -2
   * matching anything. Example: startPoint 3 and pointCount 5 accept 3 and 4 but reject 5.
   */
  private com.belnevo.sfxnet.System.Boolean isPointInRange(AnchorState anchors) {
    Int32 pr = anchors.getSeriesIndex().copy();
    return new com.belnevo.sfxnet.System.Boolean((Int32.isEqual(pr, new Int32(-2))).mValue || new com.belnevo.sfxnet.System.Boolean((Int32.isGreaterOrEqual(pr, this.startPoint)).mValue && (Int32.isLess(pr, this.pointCount)).mValue).mValue);
  }
  
  /**
   * For types from Series to SeriesPoint the data is taken as an AnchorState, and si switches to
   * lastIndex if the anchor asks for it; other types leave anchor0 null.
   */
  public HighlightState.Underlying getHighlightState(HighlightType.Underlying highlightType, com.belnevo.sfxnet.System.Object data) {
    com.belnevo.sfxnet.System.Boolean flag = new com.belnevo.sfxnet.System.Boolean(false);
    AnchorState anchor0 = (AnchorState)null;
    Int32 si = this.seriesIndex.copy();
    if (((HighlightType.Underlying.greaterOrEqual(highlightType, HighlightType.Series.mUnderlyingValue)).mValue) && ((HighlightType.Underlying.lessOrEqual(highlightType, HighlightType.SeriesPoint.mUnderlyingValue)).mValue)) {
      anchor0 = (data instanceof AnchorState) ? (AnchorState)data : (AnchorState)null;
      if ((anchor0.usesLastIndex()).mValue) {
        si.set(this.lastIndex);
      }
    }
    
    // Type 0 reacts only to a whole-series selection, si -1. Anchors in the range are highlighted,
    // anchors whose series sits on a pane other than the given one stay normal, and the rest are
    // dimmed. With pane or chart null the pane test is skipped, so those anchors are dimmed.
    switch (highlightType.mValue) {case 0: 
      if ((Int32.isEqual(si, Int32.negate(new Int32(1)))).mValue) {
        flag.set(isPointInRange(anchor0));
        if ((flag).mValue) {
          return HighlightState.Highlighted.mUnderlyingValue;
        }
        if (((Pane.areNotEqual(this.pane, (Pane)null)).mValue) && ((Chart.areNotEqual(this.chart, (Chart)null)).mValue) && ((Pane.areNotEqual(this.pane, this.chart.seriesAttributes().getItemSeriesAttributes(anchor0.getSeriesIndex().copy()).getPane())).mValue)) {
          return HighlightState.Normal.mUnderlyingValue;
        }
        return HighlightState.Dimmed.mUnderlyingValue;
      }
      
      return HighlightState.Normal.mUnderlyingValue;
    // Type 1 reacts only when no series range was given, judging the anchor's point index alone.
    case 1: 
      if ((Int32.isEqual(this.startPoint, Int32.negate(new Int32(1)))).mValue) {
        return (matchesPoint(anchor0)).mValue ? HighlightState.Highlighted.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
      }
      
      return HighlightState.Normal.mUnderlyingValue;
    // Type 2 combines both tests: with a range the anchor must lie in it, and without one an
    // anchor on another pane stays normal. If a point index is set the anchor must also match it.
    // Example: startPoint 3, pointCount 5, seriesIndex 7: series 4 with point 7 is highlighted,
    // series 5 is dimmed.
    case 2: 
      flag.set(new com.belnevo.sfxnet.System.Boolean(true));
      if ((Int32.isNotEqual(this.startPoint, Int32.negate(new Int32(1)))).mValue) {
        flag.set(new com.belnevo.sfxnet.System.Boolean((isPointInRange(anchor0)).mValue && (flag).mValue));
      } else if (((Pane.areNotEqual(this.pane, (Pane)null)).mValue) && ((Chart.areNotEqual(this.chart, (Chart)null)).mValue) && ((Pane.areNotEqual(this.chart.seriesAttributes().getItemSeriesAttributes(anchor0.getSeriesIndex().copy()).getPane(), this.pane)).mValue)) {
        return HighlightState.Normal.mUnderlyingValue;
      }
      if ((Int32.isNotEqual(si, Int32.negate(new Int32(1)))).mValue) {
        flag.set(new com.belnevo.sfxnet.System.Boolean((matchesPoint(anchor0)).mValue && (flag).mValue));
      }
      return (flag).mValue ? HighlightState.Highlighted.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
    // Types 3 and 4 share one branch and expect an AxisValue as data.
    case 3: 
    
    case 4: 
      // Axes are dimmed only for a whole-series selection with a range; a point selection or an
      // unset range leaves them normal.
      if ((Int32.isNotEqual(si, Int32.negate(new Int32(1)))).mValue) {
        return HighlightState.Normal.mUnderlyingValue;
      }
      
      if ((Int32.isEqual(this.startPoint, Int32.negate(new Int32(1)))).mValue) {
        return HighlightState.Normal.mUnderlyingValue;
      }
      
      AxisValue ap = (AxisValue)data;
      // The series' own axes stay normal, as do axes on another pane when a pane was given; any
      // other axis is dimmed.
      if (((Axis.areEqual(this.seriesAxisX, ap.getAxis())).mValue) || ((Axis.areEqual(this.seriesAxisY, ap.getAxis())).mValue)) {
        return HighlightState.Normal.mUnderlyingValue;
      }
      
      if (((Pane.areNotEqual(this.pane, (Pane)null)).mValue) && ((Pane.areNotEqual(this.pane, ap.getAxis().getPane())).mValue)) {
        return HighlightState.Normal.mUnderlyingValue;
      }
      return HighlightState.Dimmed.mUnderlyingValue;
    
    // A non-negative section index is highlighted only when it equals startPoint itself, not other
    // indices inside the range; -3 stays normal and every other negative value is dimmed.
    case 5: 
      AxisBinding gls = (AxisBinding)data;
      AxisSection ags = gls.getAxisSection();
      if ((Int32.isGreaterOrEqual(ags.getSeriesIndex(), new Int32(0))).mValue) {
        return (Int32.isEqual(ags.getSeriesIndex(), this.startPoint)).mValue ? HighlightState.Highlighted.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
      }
      
      return (Int32.isEqual(ags.getSeriesIndex(), new Int32(-3))).mValue ? HighlightState.Normal.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
    
    // Same rule as type 5, applied to the grid line's series highlight value.
    case 8: 
      CustomGridLine cgl = (CustomGridLine)data;
      if ((Int32.isGreaterOrEqual(cgl.getHighlight().getSeriesHighlight(), new Int32(0))).mValue) {
        return (Int32.isEqual(cgl.getHighlight().getSeriesHighlight(), this.startPoint)).mValue ? HighlightState.Highlighted.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
      }
      
      return (Int32.isEqual(cgl.getHighlight().getSeriesHighlight(), new Int32(-3))).mValue ? HighlightState.Normal.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
    }
    
    // Types without a case, such as 6 and 7, stay normal.
    return HighlightState.Normal.mUnderlyingValue;
  }
  
  /**
   * For types 0 to 2 it writes the selected indices into the AnchorState passed as data, which
   * getHighlightState later reads back. Each of those types needs its own mix of set and unset
   * range and point index. Any other mix, and any type outside 0 to 3, gives No.
   */
  public Highlightable.Underlying getHighlightable(HighlightType.Underlying highlightType, com.belnevo.sfxnet.System.Object data) {
    AnchorState anchor0 = (AnchorState)null;
    Int32 si = this.seriesIndex.copy();
    if (((HighlightType.Underlying.greaterOrEqual(highlightType, HighlightType.Series.mUnderlyingValue)).mValue) && ((HighlightType.Underlying.lessOrEqual(highlightType, HighlightType.SeriesPoint.mUnderlyingValue)).mValue)) {
      anchor0 = (data instanceof AnchorState) ? (AnchorState)data : (AnchorState)null;
      if ((anchor0.usesLastIndex()).mValue) {
        si.set(this.lastIndex);
      }
    }
    
    switch (highlightType.mValue) {case 0: 
      if (((Int32.isNotEqual(this.startPoint, Int32.negate(new Int32(1)))).mValue) && ((Int32.isEqual(si, Int32.negate(new Int32(1)))).mValue)) {
        // Writing startPoint lets the anchor pass isPointInRange whenever the range has length 1
        // or more.
        anchor0.setSeriesIndex(this.startPoint);
        return com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable.Yes.mUnderlyingValue;
      }
      
      break;
    case 1: 
      if (((Int32.isNotEqual(si, Int32.negate(new Int32(1)))).mValue) && ((Int32.isEqual(this.startPoint, Int32.negate(new Int32(1)))).mValue)) {
        // si may already be lastIndex here, the same value matchesPoint compares against for an
        // anchor using the last index.
        anchor0.setPointIndex(si);
        return com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable.Yes.mUnderlyingValue;
      }
      
      break;
    case 2: 
      if (((Int32.isNotEqual(si, Int32.negate(new Int32(1)))).mValue) && ((Int32.isNotEqual(this.startPoint, Int32.negate(new Int32(1)))).mValue)) {
        anchor0.setPointIndex(si);
        anchor0.setSeriesIndex(this.startPoint);
        return com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable.Yes.mUnderlyingValue;
      }
      
      break;
    case 3: 
      // Only a whole-series selection with a range is highlightable for type 3, reported as Yes
      // combined with Unknown, and no anchor is written.
      if (((Int32.isNotEqual(si, Int32.negate(new Int32(1)))).mValue) || ((Int32.isEqual(this.startPoint, Int32.negate(new Int32(1)))).mValue)) {
        return com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable.No.mUnderlyingValue;
      }
      
      return Highlightable.Underlying.combine(com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable.Yes.mUnderlyingValue, com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable.Unknown.mUnderlyingValue);
    }
    
    return com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable.No.mUnderlyingValue;
  }
  
  /**
   * Never consumes key input; returns false whatever the arguments.
   */
  public com.belnevo.sfxnet.System.Boolean handleInput(com.belnevo.sfxnet.System.Boolean withHoles, KeyEventArgs extra)
  {
    return new com.belnevo.sfxnet.System.Boolean(false);
  }
  
  /**
   * Builds a new snapshot on each call rather than returning a stored one.
   */
  public OwnedElement getHighlightId() { return createSnapshot(); }

  /**
   * The direction passed to the hit handler is the inverse of reversed, the chart is passed by
   * reference, and pointCount, pane, axes and lastIndex are not passed.
   */
  public OwnedElement createSnapshot()
  {
    return new OwnedElement(new SeriesPointHitHandler(this.chart, this.startPoint.copy(), this.seriesIndex.copy(), (com.belnevo.sfxnet.System.Boolean.not(this.reversed)).copy(), this.hidden.copy()));
  }
  
  /**
   * Number and flag values are written into this object's own boxes with set, while chart, pane
   * and axes become shared references. An argument of another type throws ClassCastException at
   * the first cast.
   */
  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object object)
  {
    super.assign((SeriesPointHighlighter)object);
    this.startPoint.set(((SeriesPointHighlighter)object).startPoint);
    this.seriesIndex.set(((SeriesPointHighlighter)object).seriesIndex);
    this.pointCount.set(((SeriesPointHighlighter)object).pointCount);
    this.pane = ((SeriesPointHighlighter)object).pane;
    this.chart = ((SeriesPointHighlighter)object).chart;
    this.seriesAxisX = ((SeriesPointHighlighter)object).seriesAxisX;
    this.seriesAxisY = ((SeriesPointHighlighter)object).seriesAxisY;
    this.reversed.set(((SeriesPointHighlighter)object).reversed);
    this.hidden.set(((SeriesPointHighlighter)object).hidden);
    this.lastIndex.set(((SeriesPointHighlighter)object).lastIndex);
    return this;
  }
  
  /**
   * Replacing the boxes after the base step means later set calls on the clone, as in assign,
   * write into boxes of its own; pane, chart and axes are not reset here.
   */
  @Override
  public void initializeClone()
  {
    super.initializeClone();
    resetFields();
  }
  
  /**
   * Gives each Int32 and Boolean field a new box; pane, chart and axis references are not touched.
   */
  public void resetFields()
  {
    this.startPoint = new Int32();
    this.seriesIndex = new Int32();
    this.pointCount = new Int32();
    this.reversed = new com.belnevo.sfxnet.System.Boolean();
    this.hidden = new com.belnevo.sfxnet.System.Boolean();
    this.lastIndex = new Int32();
  }
  
  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms();
  }
  
  /**
   * Writes the marker and then nine fields in a fixed order that readObject must mirror. Chart is
   * not written, so a deserialized highlighter has a null chart and the pane tests in
   * getHighlightState are skipped.
   */
  private void writeObject(ObjectOutputStream s) throws IOException
  {
    // format marker byte, skipped on read
    s.write(0);
    s.writeObject(this.startPoint);
    s.writeObject(this.seriesIndex);
    s.writeObject(this.pointCount);
    s.writeObject(this.pane);
    s.writeObject(this.seriesAxisX);
    s.writeObject(this.seriesAxisY);
    s.writeObject(this.reversed);
    s.writeObject(this.hidden);
    s.writeObject(this.lastIndex);
  }
  
  /**
   * Reads in write order. Reordering either method without the other would swap values or fail on
   * a cast.
   */
  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
  {
    s.readByte();
    resetFields();
    this.startPoint = ((Int32)s.readObject());
    this.seriesIndex = ((Int32)s.readObject());
    this.pointCount = ((Int32)s.readObject());
    this.pane = ((Pane)s.readObject());
    this.seriesAxisX = ((Axis)s.readObject());
    this.seriesAxisY = ((Axis)s.readObject());
    this.reversed = ((com.belnevo.sfxnet.System.Boolean)s.readObject());
    this.hidden = ((com.belnevo.sfxnet.System.Boolean)s.readObject());
    this.lastIndex = ((Int32)s.readObject());
  }
}
