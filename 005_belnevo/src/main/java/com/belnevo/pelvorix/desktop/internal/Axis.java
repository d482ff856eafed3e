package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.AxisPaint;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.EmbeddedScrollBar;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.TextTrimming;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.pelvorix.desktop.internal.Internal.AxisFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.Debug;
import com.belnevo.pelvorix.desktop.internal.Internal.UIString;
import com.belnevo.pelvorix.desktop.internal.Internal.UITrackDirection;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.MouseButtons;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.pelvorix.desktop.internal.Internal.UsedMargins;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.pelvorix.desktop.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.StringFormatFlags;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.EnumValue;
import java.util.Arrays;
import java.util.EnumSet;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One state serves many roles: besides scale and paint work, the axis answers the legend-host
 * calls (advancePosition, nextLegendItem, render), the scroll-bar listener call attachScrollBar,
 * the command calls updateCommandStates and handleCommand, and the persistence calls serialize and
 * ShouldSerialize*.
 */
public abstract class Axis extends ChartElement6 implements ChartEventHandler, HitTarget, IScalable, ChartElement3, Scrollable, AxisHost, Gridded, IPersistable, Editable, ChartElement0, ScrollBarListener, Renderable, CommandHandler, Serializable
{
  /**
   * Set once by the constructor; isFlipped compares it with the layout's clustered flag to decide
   * which screen direction the axis runs in, and isActiveOrientation needs it false.
   */
  private com.belnevo.sfxnet.System.Boolean horizontal = new com.belnevo.sfxnet.System.Boolean(false);
  /**
   * Starts at -1 in the constructor; hasAxisIndex treats any value of 0 or more as a placed axis,
   * which switches on the category-axis behaviour in isActiveOrientation, the default Position
   * written by serialize and the embedded scroll bar in createValueBuffer.
   */
  private Int32 axisIndex = new Int32(0);
  /**
   * Font state; getFont resolves it against the chart, serialize writes it under Font and
   * ShouldSerializeFont asks it whether it is still the default.
   */
  private AxisLayoutState2 font = new AxisLayoutState2();
  private Line axisLine = (Line)null;
  /**
   * Near or Far side of the plot; resolveFarSide may flip the effective side for a layout whose
   * borderStyle is negative.
   */
  private AxisPosition.Underlying position = new AxisPosition.Underlying();
  /**
   * The Separation value in unscaled pixels (default DEFAULT_TICK_SIZE_VALUE, 4);
   * createValueBuffer scales it into baseOffset, the gap between the axis line and its labels.
   */
  private Int32 indexB = new Int32(0);
  /**
   * Set true by setRange when a zoom window is applied and set false by formatLabel on every
   * visible paint pass; computeLabels and updateScrollPosition read it during the layout that
   * follows setRange.
   */
  private com.belnevo.sfxnet.System.Boolean inverted = new com.belnevo.sfxnet.System.Boolean(false);
  /**
   * The margin flag for the side the axis occupies, chosen by updateRepaintFlags; most setters OR
   * it into their repaint request so that margin is measured again.
   */
  private RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying();
  /**
   * Bit set of AxisStyles; hasStyle tests bits and setStyle sets or clears them without requesting
   * a repaint, so callers request one themselves.
   */
  private AxisStyles.Underlying styles = new AxisStyles.Underlying();
  /**
   * The automatic limits start at the sentinels PositiveMaxBoxed and NegativeMaxBoxed, meaning
   * unset; extendRange widens them, setAutoMinimum/setAutoMaximum fix them, and isWithinRange
   * rejects the sentinels.
   */
  private com.belnevo.sfxnet.System.Double autoMinimum = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double autoMaximum = new com.belnevo.sfxnet.System.Double(0.0);
  /**
   * The full axis range in the same units as the limits; refreshSection copies the automatic
   * limits here, or for a category axis derives them from the point count.
   */
  private com.belnevo.sfxnet.System.Double rangeStart = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double rangeEnd = new com.belnevo.sfxnet.System.Double(0.0);
  /**
   * The visible window in linear (untransformed) units: endOffset is its start and endPosition its
   * end. setRange, layoutScrollBar, updateRange and resetScrollRange move them.
   */
  private com.belnevo.sfxnet.System.Double endOffset = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double endPosition = new com.belnevo.sfxnet.System.Double(0.0);
  /**
   * Pixels per linear unit, computed by updateScale from the usable length and the automatic
   * limits and read by valueToPosition and positionToValue.
   */
  private com.belnevo.sfxnet.System.Double baseScale = new com.belnevo.sfxnet.System.Double(0.0);
  /**
   * The PixelsPerUnit value; zero means none, hasFixedSpan tests for a positive value, setRange
   * clears it, and updateScrollPosition writes it while zoomed.
   */
  private com.belnevo.sfxnet.System.Double fixedSpan = new com.belnevo.sfxnet.System.Double(0.0);
  /**
   * Zero on a linear axis; otherwise the base used by transformValue and untransformValue (base 10
   * and e take their own paths).
   */
  private com.belnevo.sfxnet.System.Double logBase = new com.belnevo.sfxnet.System.Double(0.0);
  /**
   * The ValueMapper from createRenderer; applyLayout replaces it on each layout, and computeLabels
   * creates it when missing.
   */
  private ValueMapper labelRenderer = (ValueMapper)null;
  /**
   * The major step. Zero or negative marks an automatic step (isAutoStep); computeLabels only
   * recomputes it in that case, and getInterval returns its magnitude.
   */
  private com.belnevo.sfxnet.System.Double step = new com.belnevo.sfxnet.System.Double(0.0);
  /**
   * The minor step; computeLabels resets a non-positive value to 0 so layoutLabels can derive it
   * from the major step, and -1 is stored when no step can be found.
   */
  private com.belnevo.sfxnet.System.Double innerOffset = new com.belnevo.sfxnet.System.Double(0.0);
  /**
   * Lower bound for the computed step: layoutLabels never lets the step per label fall below it.
   */
  private com.belnevo.sfxnet.System.Double labelHeight = new com.belnevo.sfxnet.System.Double(0.0);
  /**
   * Custom step values; while not null createRenderer builds a CyclicStepAxis over them, and
   * createValueBuffer treats labels as clipped.
   */
  private com.belnevo.sfxnet.System.Double[] cachedValues = (com.belnevo.sfxnet.System.Double[])null;
  /**
   * Scroll maximum in steps (getScrollSize/getScrollMaximum); isScrollBarVisible needs it nonzero.
   */
  private Int32 firstIndex = new Int32(0);
  /**
   * Scroll position in steps (ScrollPosition); layoutScrollBar moves the window start by this many
   * steps and updateScrollPosition keeps it at most firstIndex.
   */
  private Int32 indexD = new Int32(0);
  /**
   * Created on demand by updateScrollBar and released in formatLabel when the axis is not
   * scrollable and no scroll drag is active.
   */
  private EmbeddedScrollBar scrollBar = (EmbeddedScrollBar)null;
  /**
   * True while a zoom made by setPadding(Double, Double) is active; saved as Zoomed, and
   * supportsScroll allows scrolling while it is set.
   */
  private com.belnevo.sfxnet.System.Boolean autoScrollFlag = new com.belnevo.sfxnet.System.Boolean(false);
  /**
   * The fixedSpan value saved by the first zoom, restored by restoreScrollOffset.
   */
  private com.belnevo.sfxnet.System.Double pixelsPerUnitBeforeZoom = new com.belnevo.sfxnet.System.Double(0.0);
  /**
   * The labels' format (LabelsFormat); setValueFormat rejects null, so after construction it is
   * never null unless serialization stores one.
   */
  private ValueFormat valueFormat = (ValueFormat)null;
  /**
   * Created on demand by getValueFormat; getActiveValueFormat prefers it over valueFormat when
   * present.
   */
  private ValueFormat alternateFormat = (ValueFormat)null;
  /**
   * The LabelValue factor; setScaleFactor and the constructor keep it positive (1.0 by default).
   * Label positions and texts use value * scaleFactor / lineOffset.
   */
  private com.belnevo.sfxnet.System.Double scaleFactor = new com.belnevo.sfxnet.System.Double(0.0);
  /**
   * The ScaleUnit divisor, kept positive by setScale (1.0 by default); layoutLabels rounds the
   * computed step up to a multiple of it.
   */
  private com.belnevo.sfxnet.System.Double lineOffset = new com.belnevo.sfxnet.System.Double(0.0);
  /**
   * The FirstLabel value; forwardPass uses it as the offset of the first major label.
   */
  private Int32 firstLabel = new Int32(0);
  /**
   * Label angle in degrees (LabelAngle); setLabelStep normalizes it and setLabelRotation writes 0,
   * 45 or 90 during automatic layout.
   */
  private Int16 labelAngle = new Int16((short)0);
  /**
   * Multiplier applied to the measured label height (default 1.5).
   */
  private com.belnevo.sfxnet.System.Double lineSpacing = new com.belnevo.sfxnet.System.Double(0.0);
  /**
   * MaxSizePercentage; 100 leaves the label area unlimited, any other value caps it in
   * applyGapLimit.
   */
  private Int32 gap = new Int32(0);
  private TextTrimming.Underlying labelStyle = new TextTrimming.Underlying();
  private Title title = (Title)null;
  /**
   * KeyLabels and Labels collections; both are created on demand by their getters, and
   * getLabelSource prefers primaryLabels when it is not empty.
   */
  private AxisLabel primaryLabels = (AxisLabel)null;
  private AxisLabel secondaryLabels = (AxisLabel)null;
  private AxisSectionCollection sections = (AxisSectionCollection)null;
  private CustomGridLineCollection customGridLines = (CustomGridLineCollection)null;
  /**
   * Margins at the two ends of the axis, set from layout's offset arguments through setOffsets;
   * gridCount is taken off the start and indexH off the far end of every length and band.
   */
  private Int32 gridCount = new Int32(0);
  private Int32 indexH = new Int32(0);
  /**
   * The label band rectangle computed by layoutTickLabel on each paint; detectSection,
   * paintSections and fillScaleInfo read it.
   */
  private Bounds bounds = new Bounds();
  /**
   * Set by hitTest when the scroll arrows were hit and cleared by clearScrollState; isHit and
   * getHitType report it.
   */
  private com.belnevo.sfxnet.System.Boolean scrollHit = new com.belnevo.sfxnet.System.Boolean(false);
  /**
   * Value under the pointer at the last axis hit, NaN until then; getText turns it into a label
   * index.
   */
  private com.belnevo.sfxnet.System.Double span = new com.belnevo.sfxnet.System.Double(0.0);
  /**
   * Each constant comes as a primitive and as a boxed Int32/Double copy because the value-type API
   * takes the boxed form.
   */
  public static final int DEFAULT_FIXED_SPAN_PRIMITIVE = 40;
  public static final Int32 DEFAULT_FIXED_SPAN = new Int32(40);
  public static final int DEFAULT_MINOR_TICKS = 6;
  public static final Int32 DEFAULT_MINOR_TICKS_VALUE = new Int32(6);
  private static final int MIN_LEVEL = 1;
  private static final Int32 MIN_LEVEL_VALUE = new Int32(1);
  private static final int MAX_LEVEL = 100;
  private static final Int32 DefaultMaxSizePercentage = new Int32(100);
  private static final int DEFAULT_TICK_SIZE = 4;
  private static final Int32 DEFAULT_TICK_SIZE_VALUE = new Int32(4);
  private static final double DEFAULT_LINE_SPACING = 1.5;
  private static final com.belnevo.sfxnet.System.Double DEFAULT_LINE_SPACING_VALUE = new com.belnevo.sfxnet.System.Double(1.5);
  private static final long serialVersionUID = 388948152L;

  @Override
  public com.belnevo.sfxnet.System.Object getSpan()
  {
    return this.span;
  }

  public com.belnevo.sfxnet.System.Boolean isLegendAttached()
  {
    // True only when the gallery has CustomLegend, and then when it lacks OneSeries, or the layout
    // has EachBar, or primaryLabels exists with a nonzero count.
    return new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(this.getOwner().getLayout().galleryProp, GalleryProp.CustomLegend.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue ? true : false).mValue ? new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(GalleryProp.Underlying.equal(GalleryProp.Underlying.and(this.getOwner().getLayout().galleryProp, GalleryProp.OneSeries.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue ? true : false).mValue ? true : this.getOwner().getLayout().hasAttribute(AttributesFlags.EachBar.mUnderlyingValue.copy()).mValue ? true : false).mValue ? true : new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.notEqual(this.primaryLabels, (AxisLabel)null).mValue ? (Int32.notEqual(this.primaryLabels.getCount(), new Int32(0)).mValue ? true : false) : false).mValue ? true : false).mValue : false);
  }

  public Axis(com.belnevo.sfxnet.System.Boolean horizontal, com.belnevo.sfxnet.System.Boolean nearPosition)
  {
    this.horizontal.set(horizontal);
    // The labels format is created against whatever owner exists at construction time.
    this.valueFormat = new ValueFormat(this.getOwner());
    this.scaleFactor = new com.belnevo.sfxnet.System.Double(1.0);
    // The scale unit starts at the same 1.0 as the label factor.
    this.lineOffset.set(this.scaleFactor);
    this.styles.copyFrom(AxisStyles.Default.mUnderlyingValue);
    // Both limits and range start at the unset sentinels with minimum above maximum, so the first
    // extendRange replaces both.
    this.autoMinimum.set(ChartDrawingHelper.PositiveMaxBoxed);
    this.rangeStart.set(this.autoMinimum);
    this.autoMaximum.set(ChartDrawingHelper.NegativeMaxBoxed);
    this.rangeEnd.set(this.autoMaximum);
    this.baseScale = new com.belnevo.sfxnet.System.Double(1.0);
    this.indexB.set(DEFAULT_TICK_SIZE_VALUE);
    // nearPosition picks the side; serialize later uses hasAxisIndex to pick the default side to
    // compare against.
    this.position.copyFrom(nearPosition.mValue ? AxisPosition.Near.mUnderlyingValue : AxisPosition.Far.mUnderlyingValue);
    this.font.reset();
    this.axisLine = new Line(ElementColor.AxesAndGridlines.mUnderlyingValue.copy());
    // -1 marks the axis as not placed, so hasAxisIndex is false until setAxisIndex runs.
    this.axisIndex.set(Int32.negate(new Int32(1)));
    this.lineSpacing.set(DEFAULT_LINE_SPACING_VALUE);
    // NaN tells getText that no value has been hit yet.
    this.span.set(com.belnevo.sfxnet.System.Double.NaN);
    // 100 percent leaves the label area unlimited in applyGapLimit.
    this.gap.set(DefaultMaxSizePercentage);
    this.labelStyle.copyFrom(TextTrimming.None.mUnderlyingValue);
  }

  @Override
  public HitType.Underlying getHitType()
  {
    // Reports a scroll hit only while the last hitTest landed on the scroll arrows.
    return this.scrollHit.mValue ? HitType.Scroll.mUnderlyingValue : HitType.Axis.mUnderlyingValue;
  }

  public com.belnevo.sfxnet.System.Boolean hasLabels()
  {
    return hasPrimaryLabels();
  }

  private com.belnevo.sfxnet.System.Boolean hasSecondaryLabels()
  {
    return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.notEqual(this.secondaryLabels, (AxisLabel)null).mValue ? (Int32.greaterThan(this.secondaryLabels.getCount(), new Int32(0)).mValue ? true : false) : false);
  }

  private com.belnevo.sfxnet.System.Boolean hasPrimaryLabels()
  {
    return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.notEqual(this.primaryLabels, (AxisLabel)null).mValue ? (Int32.greaterThan(this.primaryLabels.getCount(), new Int32(0)).mValue ? true : false) : false);
  }

  public AxisLabel getActiveLabels()
  {
    // Secondary labels win when they exist; otherwise primary labels.
    AxisLabel labels = com.belnevo.sfxnet.System.Object.equal(this.secondaryLabels, (AxisLabel)null).mValue ? this.primaryLabels : this.secondaryLabels;
    if (com.belnevo.sfxnet.System.Object.equal(labels, (AxisLabel)null).mValue)
    {
      // With neither collection present a new secondary collection is created, so the result is
      // never null.
      labels = this.getSecondaryLabels();
    }
    return labels;
  }

  public ValueFormat getValueFormat()
  {
    // The alternate format is created on first request; getDataFormat and getAlternateFormat both
    // reach this method, while getLabelsFormat returns valueFormat.
    if (ValueFormat.equal(this.alternateFormat, (ValueFormat)null).mValue)
    {
      this.alternateFormat = new ValueFormat(this.getOwner());
    }
    return this.alternateFormat;
  }

  public com.belnevo.sfxnet.System.Double getScale()
  {
    return this.lineOffset;
  }

  public void setScale(com.belnevo.sfxnet.System.Double value)
  {
    // Zero or negative input is stored as 1.0, so setScale(0) leaves a scale unit of 1.0.
    this.lineOffset.set(com.belnevo.sfxnet.System.Double.greaterThan(value, new com.belnevo.sfxnet.System.Double(0.0)).mValue ? value : new com.belnevo.sfxnet.System.Double(1.0));
    // The axis's own margin flag and SizeChanged are included so the margin holding the labels is
    // measured again.
    this.repaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(this.repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).toUpdateFlags());
  }

  public com.belnevo.sfxnet.System.Double getDataOffset()
  {
    // Returns step as stored when it is negative, when there is no chart or when the chart is not
    // ready; for a ready chart with a step of zero or more it returns 0.
    return new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(this.hasInterval()).mValue ? true : (com.belnevo.sfxnet.System.Object.equal(this.getChart(), (com.belnevo.pelvorix.desktop.internal.ChartContext)null).mValue ? true : false)).mValue ? true : com.belnevo.sfxnet.System.Boolean.not(this.getChart().isReady()).mValue ? true : false).mValue ? this.step : new com.belnevo.sfxnet.System.Double(0.0);
  }

  public void setDataOffset(com.belnevo.sfxnet.System.Double value)
  {
    this.step.set(value);
    // Setting zero (automatic) stores it without requesting a repaint; any other value requests a
    // resize repaint.
    if (com.belnevo.sfxnet.System.Double.notEqual(value, new com.belnevo.sfxnet.System.Double(0.0)).mValue)
    {
      this.repaint(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue).toUpdateFlags());
    }
  }

  public com.belnevo.sfxnet.System.Double getInnerOffset()
  {
    // Returns innerOffset when it is zero or more, when there is no chart, or when the chart is
    // not ready; a negative minor step on a ready chart reads as 0.
    return new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Double.greaterThanOrEqual(this.innerOffset, new com.belnevo.sfxnet.System.Double(0.0)).mValue ? true : (com.belnevo.sfxnet.System.Object.equal(this.getChart(), (com.belnevo.pelvorix.desktop.internal.ChartContext)null).mValue ? true : false)).mValue ? true : com.belnevo.sfxnet.System.Boolean.not(this.getChart().isReady()).mValue ? true : false).mValue ? this.innerOffset : new com.belnevo.sfxnet.System.Double(0.0);
  }

  public void setInnerOffset(com.belnevo.sfxnet.System.Double value)
  {
    this.innerOffset.set(value);
    this.repaint(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue).toUpdateFlags());
  }

  /**
   * The LogBase property; getLogBase and setLogBase go through this pair.
   */
  public com.belnevo.sfxnet.System.Double getTickSpacing()
  {
    return this.logBase;
  }
  // The scale calculators read the axis under these names.
  public AxisStyles.Underlying styleBits() { return getStyles(); }
  public com.belnevo.sfxnet.System.Double logBaseValue() { return this.logBase; }
  /**
   * logOf takes the logarithm in logBase, so a scale calculator gets linear units; on a linear
   * axis it returns the value unchanged.
   */
  public com.belnevo.sfxnet.System.Double logOf(com.belnevo.sfxnet.System.Double value) { return untransformValue(value); }
  public ValueFormat labelFormat() { return getLabelsFormat(); }

  public void setTickSpacing(com.belnevo.sfxnet.System.Double value)
  {
    this.logBase.set(value);
    // DataGrid is added because a change of base changes the values a data grid shows.
    this.repaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(this.repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.DataGrid.mUnderlyingValue).toUpdateFlags());
  }

  public Font getFont()
  {
    // Resolved against the chart each time, so a font not set on the axis follows the chart's.
    return this.font.getFont(this.getChart());
  }

  public void setFont(Font value)
  {
    this.font.setFont(value);
    this.repaint(RepaintFlags.Underlying.or(this.repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue).toUpdateFlags());
  }

  public AxisStyles.Underlying getStyles()
  {
    return this.styles;
  }

  public void setStyles(AxisStyles.Underlying value)
  {
    // The bits are copied into the existing styles object; CommandsAxis makes the axis commands
    // refresh their checked states.
    this.styles.copyFrom(value);
    this.repaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(this.repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.CommandsAxis.mUnderlyingValue).toUpdateFlags());
  }

  public com.belnevo.sfxnet.System.Double getBaseScale()
  {
    return this.baseScale;
  }

  public void setFixedSpan(com.belnevo.sfxnet.System.Double value)
  {
    // No margin flag is added here, only SizeChanged and Invalidate.
    this.fixedSpan.set(value);
    this.repaint(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue).toUpdateFlags());
  }

  /** Whether a zoom window (setRange) is in effect; the field is kept in inverted. */
  public com.belnevo.sfxnet.System.Boolean isRangeSet() { return this.inverted; }

  public com.belnevo.sfxnet.System.Boolean hasFixedSpan()
  {
    // The span counts as set only when strictly positive.
    return com.belnevo.sfxnet.System.Double.greaterThan(this.fixedSpan, new com.belnevo.sfxnet.System.Double(0.0));
  }

  public void setFixedSpanEnabled(com.belnevo.sfxnet.System.Boolean enabled)
  {
    // Enabling keeps a positive span and only replaces zero or a negative value with
    // DEFAULT_FIXED_SPAN; for example 0 becomes 40 while 25 stays 25. Disabling stores 0.
    if (enabled.mValue)
    {
      if (com.belnevo.sfxnet.System.Double.lessThanOrEqual(this.fixedSpan, new com.belnevo.sfxnet.System.Double(0.0)).mValue)
      {
        this.fixedSpan.set(com.belnevo.sfxnet.System.Double.fromInt32(Axis.DEFAULT_FIXED_SPAN));
      }
    }
    else
    {
      this.fixedSpan = new com.belnevo.sfxnet.System.Double(0.0);
    }
    this.repaint(RepaintFlags.Underlying.or(this.repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue).toUpdateFlags());
  }

  public com.belnevo.sfxnet.System.Double getScaleFactor()
  {
    return this.scaleFactor;
  }

  public void setScaleFactor(com.belnevo.sfxnet.System.Double value)
  {
    // Same clamp as setScale: zero or negative becomes 1.0.
    this.scaleFactor.set(com.belnevo.sfxnet.System.Double.greaterThan(value, new com.belnevo.sfxnet.System.Double(0.0)).mValue ? value : new com.belnevo.sfxnet.System.Double(1.0));
    this.repaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(this.repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).toUpdateFlags());
  }

  public LabelCollection getSecondaryLabels()
  {
    // Created on first request with localization enabled.
    if (com.belnevo.sfxnet.System.Object.equal(this.secondaryLabels, (AxisLabel)null).mValue)
    {
      this.secondaryLabels = this.createLabelCollection();
    }
    return (LabelCollection)this.secondaryLabels;
  }

  public LabelCollection getPrimaryLabels()
  {
    // Created on first request, like the secondary collection.
    if (com.belnevo.sfxnet.System.Object.equal(this.primaryLabels, (AxisLabel)null).mValue)
    {
      this.primaryLabels = this.createLabelCollection();
    }
    return (LabelCollection)this.primaryLabels;
  }

  /**
   * The LabelAngle property; getLabelAngle and setLabelAngle go through this pair.
   */
  public Int16 getLabelStep()
  {
    return this.labelAngle;
  }

  public void setLabelStep(Int16 value)
  {
    this.labelAngle.set(value);
    // The value is normalized through AngleMath before it is stored back, so a later read can
    // differ from what was passed in.
    AngleMath.ShortAngle holder = new AngleMath.ShortAngle(this.labelAngle);
    AngleMath.normalizeShortAngle(holder);
    this.labelAngle.set(holder.angle);
    // an explicit angle turns off the automatic label layout
    this.styles = AxisStyles.Underlying.and(this.styles, AxisStyles.Underlying.not(AxisStyles.AutoLabelLayout.mUnderlyingValue));
    // CommandsAxis is included so the command that checks for a 90-degree angle is refreshed.
    this.repaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(this.repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.CommandsAxis.mUnderlyingValue).toUpdateFlags());
  }

  public com.belnevo.sfxnet.System.Boolean isAutoScale()
  {
    return this.hasStyle(AxisStyles.AutoScale.mUnderlyingValue.copy());
  }

  public void setAutoScale(com.belnevo.sfxnet.System.Boolean value)
  {
    // Only flips the style bit; unlike most setters, no repaint is requested here.
    this.setStyle(AxisStyles.AutoScale.mUnderlyingValue.copy(), value.copy());
  }

  public com.belnevo.sfxnet.System.Boolean isNotifyEnabled()
  {
    return this.hasStyle(AxisStyles.Notify.mUnderlyingValue.copy());
  }

  public void setNotifyEnabled(com.belnevo.sfxnet.System.Boolean value)
  {
    // Requests a plain repaint with no flags.
    this.setStyle(AxisStyles.Notify.mUnderlyingValue.copy(), value.copy());
    this.repaint();
  }

  public Int32 getLevelCount()
  {
    // The FirstLabel property; getFirstLabel and setFirstLabel go through this pair.
    return this.firstLabel;
  }

  public void setLevelCount(Int32 value)
  {
    this.firstLabel.set(value);
    this.repaint(RepaintFlags.Invalidate.mUnderlyingValue.toUpdateFlags());
  }

  public com.belnevo.sfxnet.System.Boolean isShowTwoLevels()
  {
    return this.hasStyle(AxisStyles.Show2Levels.mUnderlyingValue.copy());
  }

  public void setShowTwoLevels(com.belnevo.sfxnet.System.Boolean value)
  {
    this.setStyle(AxisStyles.Show2Levels.mUnderlyingValue.copy(), value.copy());
    // Choosing the staggered layout by hand also turns off the automatic label layout, as
    // setLabelStep does.
    this.styles = AxisStyles.Underlying.and(this.styles, AxisStyles.Underlying.not(AxisStyles.AutoLabelLayout.mUnderlyingValue));
    this.repaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(this.repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.CommandsAxis.mUnderlyingValue).toUpdateFlags());
  }

  public com.belnevo.sfxnet.System.Boolean isInverted()
  {
    // Reads the Inverted style bit, not the field named inverted.
    return this.hasStyle(AxisStyles.Inverted.mUnderlyingValue.copy());
  }

  /**
   * Small holder types: the caller fills one, a helper changes its fields, and the caller copies
   * the changed ValueBuffer or bounds back. This one carries the area array and buffer into
   * layoutTickLabel.
   */
  private static class TickSet
  {
    public Bounds[] handles = (Bounds[])null;
    public ValueBuffer state = new ValueBuffer();

    private TickSet(Bounds[] handles, ValueBuffer state)
    {
      this.handles = handles;
      this.state = state;
    }
  }

  /**
   * Input and output of detectSection; the helper writes back the section found under the point.
   */
  private static class SectionContext
  {
    public ChartHitTester owner = (ChartHitTester)null;
    public ValueBuffer state = new ValueBuffer();
    public AxisSection section = (AxisSection)null;

    private SectionContext(ChartHitTester owner, ValueBuffer state, AxisSection section)
    {
      this.owner = owner;
      this.state = state;
      this.section = section;
    }
  }

  /**
   * Input of formatLabel; formatLabel writes back the repaint flags it adds and the section it
   * found, and hitTest reads both.
   */
  public static class PaintContext
  {
    public ChartHitTester owner = (ChartHitTester)null;
    public Bounds[] handles = (Bounds[])null;
    public RepaintFlags.Underlying repaint = new RepaintFlags.Underlying();
    public AxisPaint.Underlying paint = new AxisPaint.Underlying();
    public AxisSection section = (AxisSection)null;

    public PaintContext(ChartHitTester owner, Bounds[] handles, RepaintFlags.Underlying repaint, AxisPaint.Underlying paint, AxisSection section)
    {
      this.owner = owner;
      this.handles = handles;
      this.repaint = repaint;
      // paint is copied into its own object while repaint keeps the caller's object.
      this.paint.copyFrom(paint);
      this.section = section;
    }
  }

  /**
   * Colors passed to getHighlightState, which may replace them with dimmed versions.
   */
  private static class ColorPair
  {
    public ChartHitTester owner = (ChartHitTester)null;
    public Color fillColor = new Color();
    public Color borderColor = new Color();

    private ColorPair(ChartHitTester owner, Color fillColor, Color borderColor)
    {
      this.owner = owner;
      this.fillColor = fillColor;
      this.borderColor = borderColor;
    }
  }

  /**
   * Passed to fillLayoutInfo, which sets the buffer's alignments and writes the text styles it
   * chose.
   */
  private static class LabelContext
  {
    public ChartHitTester owner = (ChartHitTester)null;
    public Bounds[] bounds = (Bounds[])null;
    public ValueBuffer layout = new ValueBuffer();
    public DrawTextStyles.Underlying textStyles = new DrawTextStyles.Underlying();

    private LabelContext(ChartHitTester owner, Bounds[] bounds, ValueBuffer layout, DrawTextStyles.Underlying textStyles)
    {
      this.owner = owner;
      this.bounds = bounds;
      this.layout = layout;
      this.textStyles = textStyles;
    }
  }

  /**
   * Passed to drawAxisLine.
   */
  private static class ArrayState
  {
    public ChartHitTester owner = (ChartHitTester)null;
    public Bounds[] bounds = (Bounds[])null;
    public ValueBuffer state = new ValueBuffer();

    private ArrayState(ChartHitTester owner, Bounds[] bounds, ValueBuffer state)
    {
      this.owner = owner;
      this.bounds = bounds;
      this.state = state;
    }
  }

  /**
   * Passed to drawAxisSegment; count receives the tick length when the buffer has one.
   */
  private static class TickState
  {
    public ChartHitTester owner = (ChartHitTester)null;
    public Pen source = (Pen)null;
    public Int32 index = new Int32(0);
    public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
    public ValueBuffer state = new ValueBuffer();
    public Int32 count = new Int32(0);

    private TickState(ChartHitTester owner, Pen source, Int32 index, com.belnevo.sfxnet.System.Boolean enabled, ValueBuffer state, Int32 count)
    {
      this.owner = owner;
      this.source = source;
      this.index.set(index);
      this.enabled.set(enabled);
      this.state = state;
      this.count.set(count);
    }
  }

  /**
   * Passed to drawCustomGridLines; paint is copied, the buffer is shared.
   */
  private static class LabelPass
  {
    public ChartHitTester owner = (ChartHitTester)null;
    public AxisPaint.Underlying paint = new AxisPaint.Underlying();
    public ValueBuffer state = new ValueBuffer();

    private LabelPass(ChartHitTester owner, AxisPaint.Underlying paint, ValueBuffer store)
    {
      this.owner = owner;
      this.paint.copyFrom(paint);
      this.state = store;
    }
  }

  /**
   * Passed to paintSections.
   */
  private static class HitAreaOwnerContext
  {
    public ChartHitTester owner = (ChartHitTester)null;
    public Bounds[] items = (Bounds[])null;
    public ValueBuffer state = new ValueBuffer();

    private HitAreaOwnerContext(ChartHitTester owner, Bounds[] items, ValueBuffer state)
    {
      this.owner = owner;
      this.items = items;
      this.state = state;
    }
  }


	/**
	 * Passed to computeBounds; item is copied, so computeBounds changes the copy and never the
	 * bounds the caller passed.
	 */
	private static class BoundsState {
		public ChartHitTester context = (ChartHitTester) null;
		public Bounds item = new Bounds();
		public ValueBuffer state = new ValueBuffer();

		private BoundsState(ChartHitTester context2, Bounds item2, ValueBuffer state2) {
			context = context2;
			item.assign(item2);
			state = state2;
		}
	}

	public void setInverted(Boolean inverted) {
		// Only when the automatic minimum is set: the limits and range are swapped by
		// normalizeRanges when the request is true with autoMinimum above autoMaximum, or false
		// with autoMinimum below autoMaximum.
		if (Double.op_Inequality(autoMinimum, ChartDrawingHelper.PositiveMaxBoxed).mValue
				&& (new Boolean(inverted.mValue && Double.op_GreaterThan(autoMinimum, autoMaximum).mValue).mValue
						|| new Boolean(Boolean.op_LogicalNot(inverted).mValue
								&& Double.op_LessThan(autoMinimum, autoMaximum).mValue).mValue)) {
			normalizeRanges();
		}
		setStyle(AxisStyles.Inverted.mUnderlyingValue.copy(), inverted.copy());
		// Margins is requested because switching direction can move labels, and design-time data
		// is reloaded.
		requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(RepaintFlags.Underlying.op_BitwiseOr(RepaintFlags.Margins.mUnderlyingValue,
				RepaintFlags.ReloadDesignTimeData.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).toFlags());
	}

	/**
	 * The Separation property; getSeparation and setSeparation go through this pair.
	 */
	public Int32 getThickness() {
		return indexB;
	}

	public void setThickness(Int32 thickness) {
		indexB.assign(thickness);
		requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue).toFlags());
	}

	public Line getLine() {
		return axisLine;
	}

	public void setLine(Line line) {
		// Null is rejected; the new line is attached to the chart context so it reports its own
		// changes.
		if (Line.op_Equality(line, (Line) null)) {
			throw new ArgumentNullException();
		}
		axisLine = line;
		ChartUtil.applyToContainer(axisLine, getChartContext());
	}

	/**
	 * Returns indexD, the scroll position in steps.
	 */
	public Int32 getPadding() {
		return indexD;
	}

	/**
	 * Negative sizes are clamped to 0. Nothing happens when the value is unchanged. The scroll bar
	 * is laid out again and a resize repaint is requested only while the chart is not in an update.
	 */
	public void setPadding(Int32 size) {
		// The ScrollPosition setter; setScrollPosition(Int32) and attachScrollBar come here.
		Int32 value = size.copy();
		if (Int32.op_LessThan(value, new Int32(0)).mValue) {
			value = new Int32(0);
		}
		if (Int32.op_Inequality(value, indexD).mValue) {
			indexD.assign(value);
			if (!getCore().isUnset().mValue) {
				// The window moves by indexD steps; for example rangeStart 0, step 10 and a
				// position of 3 put endOffset at 30.
				layoutScrollBar(getChartContext().getAxisLayout());
				requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(RepaintFlags.Invalidate.mUnderlyingValue,
						RepaintFlags.SizeChanged.mUnderlyingValue).toFlags());
			}
		}
	}

	public Int32 getScrollPosition() {
		// Bringing the layout up to date first makes firstIndex current before it is returned.
		Debug.assertTrue(com.belnevo.sfxnet.System.Object.opInequality(getChartContext(),
				(ChartContext) null).copy());
		getChartContext().paintOrDefer((RenderOptions) null, new Boolean(false), Bounds.Empty.copy());
		return firstIndex;
	}

	public Boolean isAutoFitEnabled() {
		Debug.assertTrue(com.belnevo.sfxnet.System.Object.opInequality(getChartContext(),
				(ChartContext) null).copy());
		// Without a chart context the result falls back to whether the axis is vertical.
		if (com.belnevo.sfxnet.System.Object.op_Equality(getChartContext(), (ChartContext) null)) {
			return Boolean.op_LogicalNot(horizontal);
		}
		return isFlipped(getChartContext().getAxisLayout());
	}

	public Double[] getTickValues() {
		return cachedValues;
	}

	/**
	 * A null argument clears the custom steps; otherwise a new array is filled from the argument,
	 * so later changes to the caller's array are not seen.
	 */
	public void setTickValues(Double[] values) {
		if (Array.op_Equality((java.lang.Object) values, (java.lang.Object) (Double[]) null)) {
			cachedValues = (Double[]) null;
		} else {
			cachedValues = Double.newArray(new Int32(values.length));
			Array.valueOf((java.lang.Object) values).copyTo(Array.valueOf((java.lang.Object) cachedValues), new Int32(0));
		}
		requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue)
				.toFlags());
	}

	public Double getOffset() {
		return lineSpacing;
	}

	/**
	 * The LineSpacing property; getLineSpacing and setLineSpacing go through this pair.
	 */
	public void setOffset(Double offset) {
		lineSpacing.assign(offset);
		requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue).toFlags());
	}

	public Int32 getGap() {
		return gap;
	}

	/**
	 * The MaxSizePercentage property.
	 */
	public void setGap(Int32 gap2) {
		gap.assign(gap2);
		requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue).toFlags());
	}

	public TextTrimming.Underlying getLabelStyle() {
		return labelStyle;
	}

	public void setLabelStyle(TextTrimming.Underlying labelStyle2) {
		labelStyle.assign(labelStyle2);
		requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.toFlags());
	}

	public CustomGridLineCollection getCustomGridLines() {
		// Created on first request and bound to this axis.
		if (CustomGridLineCollection.opEquality(customGridLines, (CustomGridLineCollection) null).mValue) {
			customGridLines = new CustomGridLineCollection(getChartContext(), this);
		}
		return customGridLines;
	}

	public void setCustomGridLines(CustomGridLineCollection customGridLines2) {
		// The old collection is disposed before the new one is taken; null is accepted and leaves
		// no custom grid lines.
		clearGridLines();
		customGridLines = customGridLines2;
		ChartUtil.applyToContainer(customGridLines, getChartContext());
		if (CustomGridLineCollection.opInequality(customGridLines, (CustomGridLineCollection) null).mValue) {
			customGridLines.setAxis(this);
		}
	}

	public AxisSectionCollection getSections() {
		// Created on first request and bound to this axis.
		if (AxisSectionCollection.opEquality(sections, (AxisSectionCollection) null).mValue) {
			sections = new AxisSectionCollection(getChartContext(), this);
		}
		return sections;
	}

	public void setSections(AxisSectionCollection sections2) {
		// The old sections are disposed first; the new collection is attached to the chart context
		// and to this axis.
		disposeSections();
		sections = sections2;
		ChartUtil.applyToContainer(sections, getChartContext());
		if (AxisSectionCollection.opInequality(sections, (AxisSectionCollection) null).mValue) {
			sections.setAxis(this);
		}
	}

	/**
	 * Protected access for subclasses: ScaleMin maps to rangeStart, ScaleMax to rangeEnd,
	 * ScaleStep to endOffset, ScaleOrigin to endPosition and ScaleExtent to baseScale.
	 */
	protected Double getScaleMinBacking() {
		return rangeStart;
	}

	protected void setScaleMinBacking(Double min) {
		rangeStart.assign(min);
	}

	protected Double getScaleMaxBacking() {
		return rangeEnd;
	}

	protected void setScaleMaxBacking(Double max) {
		rangeEnd.assign(max);
	}

	protected Double getScaleStepBacking() {
		return endOffset;
	}

	protected void setScaleStepBacking(Double step2) {
		endOffset.assign(step2);
	}

	protected Double getScaleOriginBacking() {
		return endPosition;
	}

	protected void setScaleOriginBacking(Double origin) {
		endPosition.assign(origin);
	}

	protected Double getScaleExtentBacking() {
		return baseScale;
	}

	protected void setScaleExtentBacking(Double extent) {
		baseScale.assign(extent);
	}

	/**
	 * Returns gridCount, the margin at the start of the axis.
	 */
	protected Int32 getMargin() {
		return gridCount;
	}

	public RepaintFlags.Underlying getRepaintFlags() {
		return repaintFlags;
	}

	public Int32 getDecimals() {
		// Also used by untransformValue as the result for non-positive values on a log axis.
		return valueFormat.getDecimals();
	}

	public Boolean hasInterval() {
		// True for an explicit step of zero or more; false for a negative, computed step.
		return Double.op_GreaterThanOrEqual(step, new Double(0.0));
	}

	public Double getInterval() {
		return MathHelper.abs(step.copy());
	}

	public Boolean isEnabled() {
		return isAutoScale();
	}

	public Boolean isReversed() {
		return hasStyle(AxisStyles.Inverted.mUnderlyingValue);
	}

	public Double getRangeStart() {
		return rangeStart;
	}

	public Double getRangeEnd() {
		return rangeEnd;
	}

	public Boolean isHorizontal() {
		return horizontal;
	}

	public Double getAutoMinimum() {
		return autoMinimum;
	}

	public void setAutoMinimum(Double min) {
		// A real value fixes the minimum and turns AutoScale off; passing a sentinel resets the
		// minimum and turns AutoScale back on. For example setAutoMinimum(0) stores 0 and clears
		// AutoScale.
		if (isWithinRange(min.copy()).mValue) {
			autoMinimum.assign(min);
			styles = AxisStyles.Underlying.op_BitwiseAnd(styles, AxisStyles.Underlying.not(AxisStyles.AutoScale.mUnderlyingValue));
		} else {
			autoMinimum.assign(ChartDrawingHelper.PositiveMaxBoxed);
			styles = AxisStyles.Underlying.op_BitwiseOr(styles, AxisStyles.AutoScale.mUnderlyingValue);
		}
		// In design mode the design-time sample data is reloaded so it fits the new limit.
		if (com.belnevo.sfxnet.System.Object.op_Inequality(getChartContext(), (ChartContext) null)
				&& getChartContext().isDesignMode().mValue) {
			requestRepaint(RepaintFlags.ReloadDesignTimeData.mUnderlyingValue.toFlags());
		}
		markInvalidated();
	}

	public Double getAutoMaximum() {
		return autoMaximum;
	}

	public void setAutoMaximum(Double max) {
		// Works like setAutoMinimum, with NegativeMaxBoxed as the unset value.
		autoMaximum.assign(max);
		if (isWithinRange(max.copy()).mValue) {
			autoMaximum.assign(max);
			styles = AxisStyles.Underlying.op_BitwiseAnd(styles, AxisStyles.Underlying.not(AxisStyles.AutoScale.mUnderlyingValue));
		} else {
			autoMaximum.assign(ChartDrawingHelper.NegativeMaxBoxed);
			styles = AxisStyles.Underlying.op_BitwiseOr(styles, AxisStyles.AutoScale.mUnderlyingValue);
		}
		if (com.belnevo.sfxnet.System.Object.op_Inequality(getChartContext(), (ChartContext) null)
				&& getChartContext().isDesignMode().mValue) {
			requestRepaint(RepaintFlags.ReloadDesignTimeData.mUnderlyingValue.toFlags());
		}
		markInvalidated();
	}

	public Boolean isHidden() {
		return AxisStyles.Underlying.op_Inequality(AxisStyles.Underlying.op_BitwiseAnd(styles, AxisStyles.Hide.mUnderlyingValue),
				new AxisStyles.Underlying(0));
	}

	public void setHidden(Boolean hidden) {
		// Hidden axes keep their settings; measureSize returns 0 and layout only resets the window
		// for them.
		setStyle(AxisStyles.Hide.mUnderlyingValue.copy(), hidden.copy());
		requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue).toFlags());
	}

	public void setValueFormat(ValueFormat format) {
		// Null is rejected so the labels always have a format.
		if (ValueFormat.op_Equality(format, (ValueFormat) null)) {
			throw new ArgumentNullException();
		}
		valueFormat = format;
		ChartUtil.applyToContainer(valueFormat, getChartContext());
	}

	/**
	 * The labels' format, the one saved as LabelsFormat (not the alternate one getValueFormat makes).
	 */
	public ValueFormat getLabelsFormat() {
		return valueFormat;
	}

	/**
	 * Same object as getLabelsFormat.
	 */
	public ValueFormat getValueFormat2() {
		return getLabelsFormat();
	}

	public AxisStyles.Underlying getStyle() {
		return getStyles();
	}
	public void setStyle(AxisStyles.Underlying value) { setStyles(value); }

	public Boolean isVertical() {
		return Boolean.not(isHorizontal());
	}

	/**
	 * Visible exactly when the Hide bit is clear in styles.
	 */
	public Boolean isVisible() {
		return Boolean.not(isHidden());
	}

	public Title getTitle() {
		// The title is created on first request; dock area, chart context, owner and resize
		// repaint are only set up when a chart context exists.
		if (Title.op_Equality(title, (Title) null)) {
			title = new Title();
			if (com.belnevo.sfxnet.System.Object.op_Inequality(getChartContext(), (ChartContext) null)) {
				updateTitleDock(getChartContext().getAxisLayout());
				ChartUtil.applyToContainer(title, getChartContext());
				title.setOwner(this);
				requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(RepaintFlags.SizeChanged.mUnderlyingValue, repaintFlags).toFlags());
			}
		}
		return title;
	}

	public void setTitle(Title title) {
		// Null is accepted; the dock area is set on the next layout by updateTitleDock.
		this.title = title;
		requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.toFlags());
	}

	public Boolean isForceZero() {
		return hasStyle(AxisStyles.ForceZero.mUnderlyingValue.copy());
	}

	public void setForceZero(Boolean forceZero) {
		setStyle(AxisStyles.ForceZero.mUnderlyingValue.copy(), forceZero.copy());
	}

	public AxisPosition.Underlying getPosition() {
		return position;
	}

	public void setPosition(AxisPosition.Underlying underlying) {
		// Margins is requested because the axis changes side.
		position.assign(underlying);
		requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(RepaintFlags.Margins.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue)
				.toFlags());
	}

	public AxisFlags.Underlying getAxisFlags() {
		// Always empty for this class.
		return new AxisFlags.Underlying(0);
	}

	// Raises the minimum in place to the size the given count needs on this layout.
	private Double applyScrollMinimum(RenderState layout, Double minimum, Int32 count) {
		// Only a scrollable layout raises the minimum; the same object that came in is returned.
		Double size = new Double(0.0);
		Double unit = new Double(0.0);
		if (supportsScroll(layout).mValue) {
			unit.assign(layout.scalePrintDouble(fixedSpan.copy()));
			size.assign(Double.op_Division(Double.fromInt32(count), unit));
			if (Double.op_GreaterThan(size, minimum).mValue) {
				minimum.assign(size);
			}
		}
		return minimum;
	}

	// Number of whole steps left in the scale range once the count is taken off; never below zero.
	private Int32 computeScrollSteps(RenderState layout, Int32 count, Double stepSize) {
		// Zero when the layout does not support scrolling or stepSize is 0.
		Int32 steps = new Int32(0);
		if (supportsScroll(layout).mValue) {
			Double range = MathHelper.abs(Double.op_Subtraction(untransformValue(rangeEnd.copy()),
					untransformValue(rangeStart.copy())).copy()).copy();
			if (Double.op_Inequality(stepSize, new Double(0.0)).mValue) {
				Double unit = layout.scalePrintDouble(fixedSpan.copy()).copy();
				steps.assign(Int32.fromDouble(MathHelper.floor(Double.op_Division(Double.op_Subtraction(range,
						Double.op_Division(Double.fromInt32(count), unit)), stepSize).copy())));
				steps.assign(MathHelper.max(steps.copy(), new Int32(0)));
			}
		}
		return steps;
	}

	private Boolean isScrollBarVisible(RenderState layout) {
		// Visible only on screen (not print-scaled), with the ScrollBars style, and when there is
		// something to scroll (firstIndex nonzero).
		return new Boolean(Boolean.op_LogicalNot(layout.isPrintScaled()).mValue
				&& layout.hasStyle(ChartStyles.ScrollBars.mUnderlyingValue.copy()).mValue
				&& Int32.op_Inequality(firstIndex, new Int32(0)).mValue);
	}

	private void updateScrollBar(RenderState layout, Int32 length) {
		if (EmbeddedScrollBar.op_Equality(scrollBar, (EmbeddedScrollBar) null)) {
			scrollBar = new EmbeddedScrollBar(this);
		}
		// DrawBox always; Horz added when the axis runs along the flipped direction.
		EmbeddedScrollBar.Flags.Underlying scrollFlags = EmbeddedScrollBar.Flags.DrawBox.mUnderlyingValue.copy();
		if (isFlipped(layout).mValue) {
			scrollFlags = EmbeddedScrollBar.Flags.Underlying.or(scrollFlags, EmbeddedScrollBar.Flags.Horz.mUnderlyingValue);
		}
		scrollBar.setScrollPosition(indexD);
		// The thumb size is the visible fraction of the range: a window of 20 units on a range of
		// 100 gives 0.2, with firstIndex as the scroll maximum.
		scrollBar.updateLayout(length.copy(),
				Double.op_Division(Double.op_Subtraction(endPosition, endOffset),
						Double.op_Subtraction(rangeEnd, rangeStart)).copy(), firstIndex.copy(), scrollFlags.copy());
	}

  /**
   * Passed to buildScrollBarLayout; bounds is copied, the buffer is shared.
   */
  private static class Binding
  {
    public ChartHitTester owner = (ChartHitTester)null;
    public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();
    public ValueBuffer binding = new ValueBuffer();

    private Binding(ChartHitTester paramChartHitTester, com.belnevo.sfxnet.internal.Bounds paramBounds, ValueBuffer paramValueBuffer)
    {
      this.owner = paramChartHitTester;
      this.bounds.copyFrom(paramBounds);
      this.binding = paramValueBuffer;
    }
  }

  /**
   * Carries the range in and out of getScrollView; adjustBounds writes the results into the same
   * objects.
   */
  public static class ScrollViewArgs
  {
    public Double min = new Double(0.0D);
    public Double max = new Double(0.0D);

    public ScrollViewArgs(Double paramDouble1, Double paramDouble2)
    {
      this.min = paramDouble1;
      this.max = paramDouble2;
    }
  }

  private void buildScrollBarLayout(Binding paramBinding)
  {
    // Places and paints the scroll bar strip just outside the axis line, inside the plot bounds
    // narrowed by the margins.
    RenderState localAxisLayout = paramBinding.owner.layout;

    if (localAxisLayout.horizontal.mValue)
    {
      // For example x 10 and width 200 with gridCount 5 and indexH 3 become x 15 and width 192.
      paramBinding.bounds.setX(Int32.add(paramBinding.bounds.getX(), gridCount));
      paramBinding.bounds.setWidth(Int32.subtract(paramBinding.bounds.getWidth(), Int32.add(gridCount, indexH)));
    }
    else
    {
      paramBinding.bounds.setY(Int32.add(paramBinding.bounds.getY(), indexH));
      paramBinding.bounds.setHeight(Int32.subtract(paramBinding.bounds.getHeight(), Int32.add(gridCount, indexH)));
    }

    // The strip is anchored at the axis line position; an embedded bar is moved by the buffer
    // offset, outward on the far side.
    Int32 localInt321 = paramBinding.binding.position.copy();

    if (paramBinding.binding.embeddedScrollBar.mValue)
      localInt321 = Int32.add(localInt321, paramBinding.binding.opposite.mValue ? paramBinding.binding.offset : Int32.negate(paramBinding.binding.offset));

    com.belnevo.sfxnet.System.Boolean localBoolean = new com.belnevo.sfxnet.System.Boolean(false);

    com.belnevo.sfxnet.internal.Bounds localBounds1 = new com.belnevo.sfxnet.internal.Bounds();

    // On the effective far side the bounds grow by plotLeft in x and shrink by it in y, and the
    // anchor moves by plotLeft too.
    localBoolean.assign(resolveFarSide(localAxisLayout));

    if (localBoolean.mValue)
    {
      paramBinding.bounds.inflate(localAxisLayout.plotLeft.copy(), Int32.negate(localAxisLayout.plotLeft).copy());
      if (paramBinding.binding.opposite.mValue)
        localInt321 = Int32.subtract(localInt321, localAxisLayout.plotLeft);
      else {
        localInt321 = Int32.add(localInt321, localAxisLayout.plotLeft);
      }

    }

    // The scroll bar sits on the outer side of the axis unless the axis is inset
    if (paramBinding.binding.opposite.mValue)
    {
      if (com.belnevo.sfxnet.System.Boolean.not(localBoolean).mValue)
        localBounds1.setBounds(paramBinding.bounds.getX().copy(), Int32.subtract(Int32.subtract(localInt321, EmbeddedScrollBar.arrowSize), new Int32(1)).copy(), paramBinding.bounds.getWidth().copy(), EmbeddedScrollBar.arrowSize.copy());
      else
        localBounds1.setBounds(paramBinding.bounds.getX().copy(), Int32.add(localInt321, new Int32(1)).copy(), paramBinding.bounds.getWidth().copy(), EmbeddedScrollBar.arrowSize.copy());
    }
    else {
      if (com.belnevo.sfxnet.System.Boolean.not(localBoolean).mValue)
        localBounds1.setBounds(Int32.add(localInt321, new Int32(1)).copy(), paramBinding.bounds.getY().copy(), EmbeddedScrollBar.arrowSize.copy(), paramBinding.bounds.getHeight().copy());
      else
        localBounds1.setBounds(Int32.subtract(Int32.subtract(localInt321, EmbeddedScrollBar.arrowSize), new Int32(1)).copy(), paramBinding.bounds.getY().copy(), EmbeddedScrollBar.arrowSize.copy(), paramBinding.bounds.getHeight().copy());
    }

    // The strip uses the plot area color, or the background color when that is fully transparent.
    Color localColor1 = getOwner().getElementColor(ElementColor.PlotArea2D.mUnderlyingValue.copy()).copy();

    if (Int32.areEqual(Int32.fromByte(localColor1.getAlpha()), new Int32(0)).mValue)
      localColor1.assign(getOwner().getElementColor(ElementColor.Background.mUnderlyingValue.copy()));

    // The border uses the axis line color, or the axes color when there is no line.
    Color localColor2 = (Line.areEqual(axisLine, (Line)null).mValue ? getOwner().getElementColor(ElementColor.AxesAndGridlines.mUnderlyingValue.copy()) : axisLine.getColor()).copy();

    EmbeddedScrollBar.PaintArgs localPaintArgs = new EmbeddedScrollBar.PaintArgs(paramBinding.owner.graphics, localColor1, localColor2, localBounds1);

    scrollBar.paint(localPaintArgs);

    localBounds1.copyFrom(localPaintArgs.bounds);
  }

  // Measures sample dates to find the widest label the date format can produce
  private Size measureDateLabels(RenderOptions paramRenderOptions, Font paramFont, ValueFormat paramValueFormat)
  {
    new Int32(0);

    // Finds the widest label a date format produces by measuring sample dates around one fixed
    // date; the width and height maxima are kept separately, so the result can combine two
    // different samples.
    DateTime localDateTime1 = new DateTime(new Int32(1970), new Int32(12), new Int32(21));
    DateTime localDateTime2 = localDateTime1.copy();

    com.belnevo.sfxnet.System.Boolean localBoolean = new com.belnevo.sfxnet.System.Boolean(false);

    Size localStyle1 = new Size();

    Size localStyle2 = measureLabel(paramRenderOptions, paramFont, ChartDrawingHelper.toOADate(localDateTime1.copy()).copy(), new Double(0.0D), paramValueFormat).copy();

    // The sample is also formatted with a fixed culture only to find out whether the text contains
    // the characters 'M' or 'D', which decides which searches run.
    CultureInfo localCultureInfo = new CultureInfo(new com.belnevo.sfxnet.System.String("en-US"));

    com.belnevo.sfxnet.System.String localString = paramValueFormat.formatDateTimeWith(localDateTime1.copy(), localCultureInfo);

    // Widest day of the week
    if (Int32.notEquals(localString.indexOf(new Char('M')), Int32.negate(new Int32(1))).mValue)
    {
      localBoolean = new com.belnevo.sfxnet.System.Boolean(true);

      Int32 localInt321 = new Int32(0);

      // The start date plus six following days cover all seven weekdays; localDateTime2 remembers
      // the one with the widest label.
      while (Int32.lessThan(localInt321, new Int32(6)).mValue)
      {
        localDateTime1.assign(localDateTime1.addDays(new Double(1.0D)));
        localStyle1.copyFrom(measureLabel(paramRenderOptions, paramFont, ChartDrawingHelper.toOADate(localDateTime1.copy()).copy(), new Double(0.0D), paramValueFormat));

        if (Int32.greaterThan(localStyle1.getWidth(), localStyle2.getWidth()).mValue)
          localDateTime2.assign(localDateTime1);
        localStyle2.setSize(com.belnevo.sfxnet.internal.IntOps.maxInt(localStyle1.getWidth().copy(), localStyle2.getWidth().copy()).copy(), com.belnevo.sfxnet.internal.IntOps.maxInt(localStyle1.getHeight().copy(), localStyle2.getHeight().copy()).copy());

        Int32.increment(localInt321);
      }
    }

    // Widest month
    if (Int32.notEquals(localString.indexOf(new Char('D')), Int32.negate(new Int32(1))).mValue)
    {
      DateTime localDateTime3 = localDateTime2.copy();

      Int32 localInt322 = new Int32(1);

      // Every month is tried with the year and day of the widest-weekday date; localDateTime3
      // remembers the widest.
      while (Int32.lessOrEqual(localInt322, new Int32(12)).mValue)
      {
        localDateTime1.setDate(localDateTime2.getYear().copy(), localInt322.copy(), localDateTime2.getDay().copy());
        localStyle1.copyFrom(measureLabel(paramRenderOptions, paramFont, ChartDrawingHelper.toOADate(localDateTime1.copy()).copy(), new Double(0.0D), paramValueFormat));

        if (Int32.greaterThan(localStyle1.getWidth(), localStyle2.getWidth()).mValue)
          localDateTime3.assign(localDateTime1);
        localStyle2.setSize(com.belnevo.sfxnet.internal.IntOps.maxInt(localStyle1.getWidth().copy(), localStyle2.getWidth().copy()).copy(), com.belnevo.sfxnet.internal.IntOps.maxInt(localStyle1.getHeight().copy(), localStyle2.getHeight().copy()).copy());

        Int32.increment(localInt322);
      }

      // Combine the widest month with the widest day of the week
      if (localBoolean.mValue)
      {
        localDateTime1.setDate(new Int32(1970), localDateTime3.getMonth().copy(), new Int32(12));

        Int32 localInt323 = new Int32(0);

        // Walks forward at most seven days from the 12th of the widest month until the weekday
        // matches the widest weekday found above.
        while (Int32.lessThan(localInt323, new Int32(7)).mValue)
        {
          if (com.belnevo.sfxnet.System.Enum.areEqual(localDateTime1.getDayOfWeek(), localDateTime2.getDayOfWeek()).mValue)
            break;
          localDateTime1.assign(localDateTime1.addDays(new Double(1.0D)));

          Int32.increment(localInt323);
        }

        localStyle1.copyFrom(measureLabel(paramRenderOptions, paramFont, ChartDrawingHelper.toOADate(localDateTime1.copy()).copy(), new Double(0.0D), paramValueFormat));
        localStyle2.setSize(com.belnevo.sfxnet.internal.IntOps.maxInt(localStyle1.getWidth().copy(), localStyle2.getWidth().copy()).copy(), com.belnevo.sfxnet.internal.IntOps.maxInt(localStyle1.getHeight().copy(), localStyle2.getHeight().copy()).copy());
      }
    }

    return localStyle2;
  }

  private LabelCollection createLabelCollection()
  {
    LabelCollection localLabelCollection = new LabelCollection(getOwner());

    // Collections made here are localized; serialize later sets localization to
    // isActiveOrientation for loaded ones.
    localLabelCollection.setLocalized(new Boolean(true));

    return localLabelCollection;
  }

  // Snaps the displayed range to whole steps
  private void updateRange()
  {
    // Uses the minor step as the grid; nothing changes when it is 0.
    Double localDouble = com.belnevo.sfxnet.internal.IntOps.abs(innerOffset.copy()).copy();

    if (Double.areEqual(localDouble, new Double(0.0D)).mValue)
      return;
    // On a log axis the window is widened to whole powers, kept inside the linear range limits.
    if (Double.areNotEqual(logBase, new Double(0.0D)).mValue)
    {
      endOffset.assign(com.belnevo.sfxnet.internal.IntOps.max(untransformValue(rangeStart.copy()).copy(), com.belnevo.sfxnet.internal.IntOps.floor(endOffset.copy()).copy()));
      endPosition.assign(com.belnevo.sfxnet.internal.IntOps.min(untransformValue(rangeEnd.copy()).copy(), com.belnevo.sfxnet.internal.IntOps.ceiling(endPosition.copy()).copy()));
    }
    else if (Double.lessThan(rangeStart, rangeEnd).mValue)
    {
      // Increasing range: the start is rounded down and the end up to whole minor steps from
      // rangeStart. With rangeStart 0, step 5, window 12..23 the window becomes 10..25.
      endOffset.assign(Double.add(rangeStart, Double.multiply(AngleMath.floorTolerant(Double.divide(Double.subtract(endOffset, rangeStart), localDouble).copy()), localDouble)));
      endPosition.assign(Double.add(rangeStart, Double.multiply(AngleMath.ceilTolerant(Double.divide(Double.subtract(endPosition, rangeStart), localDouble).copy()), localDouble)));
    }
    else
    {
      // Decreasing range: the rounding directions swap so the window still grows outward.
      endOffset.assign(Double.add(rangeStart, Double.multiply(AngleMath.ceilTolerant(Double.divide(Double.subtract(endOffset, rangeStart), localDouble).copy()), localDouble)));
      endPosition.assign(Double.add(rangeStart, Double.multiply(AngleMath.floorTolerant(Double.divide(Double.subtract(endPosition, rangeStart), localDouble).copy()), localDouble)));
    }
  }

  public void attachScrollBar(EmbeddedScrollBar paramEmbeddedScrollBar)
  {
    // The scroll bar's position becomes the axis scroll position, then the chart raises its Scroll
    // event for this axis.
    setScrollPosition(paramEmbeddedScrollBar.getScrollPosition());
    ((Chart)getOwner()).raiseScroll(new AxisEventArgs(this));
  }

  public void fillScaleInfo(IScalable.ScaleArgs parama)
  {
    // The owner is cast to ChangeNotifier; the band rectangle from the last paint is reported.
    parama.source = ((ChangeNotifier)getOwner()).getControl();
    parama.bounds.copyFrom(bounds);
  }

  @Override
  public Int32 updateCommandStates()
  {
    // Checked states follow the axis: major grid visible, two levels, a 90-degree angle,
    // interlaced grid; title editing is only enabled for no title or a plain-text title.
    getOwner().getCommand(CommandId.AxisGrid.mUnderlyingValue.copy()).setChecked(getGrids().getMajor().getVisible());
    getOwner().getCommand(CommandId.Axis2Levels.mUnderlyingValue.copy()).setChecked(hasStyle(AxisStyles.Show2Levels.mUnderlyingValue.copy()));
    getOwner().getCommand(CommandId.AxisVertical.mUnderlyingValue.copy()).setChecked(Int32.areEqual(Int32.fromInt16(labelAngle), new Int32(90)));
    getOwner().getCommand(CommandId.AxisInterlaced.mUnderlyingValue.copy()).setChecked(getGrids().getInterlaced());
    getOwner().getCommand(CommandId.EditTitle.mUnderlyingValue.copy()).setEnabled(new Boolean(Title.areEqual(title, (Title)null).mValue || com.belnevo.sfxnet.System.Boolean.not(title.isRichText()).mValue));

    Command localMenuItemArgs = getOwner().getCommand(CommandId.ContextMenuAxis.mUnderlyingValue.copy());

    // Looks for the menu item with id 29558 in the axis context menu; it is present only while the
    // labels use a custom date format.
    Int32 localInt1 = localMenuItemArgs.getItems().indexOf(new Int32(29558)).copy();

    Boolean localBoolean1 = new Boolean(hasCustomFormat().mValue ? valueFormat.isDateFormat().mValue : false).copy();

    Boolean localBoolean2 = localMenuItemArgs.getMenu().isUpdating().copy();

    // The menu's updating flag is set while items change and its previous value is restored
    // afterwards, so an outer update keeps its state.
    localMenuItemArgs.getMenu().setUpdating(new Boolean(true));

    // The date format submenu is only offered for date formats
    if (Int32.greaterOrEqual(localInt1, new Int32(0)).mValue)
    {
      if (com.belnevo.sfxnet.System.Boolean.not(localBoolean1).mValue)
        localMenuItemArgs.getItems().removeAt(localInt1.copy());
    }
    else if (localBoolean1.mValue)
    {
      // The item is inserted two positions before the end of the menu.
      localMenuItemArgs.getItems().insert(Int32.subtract(localMenuItemArgs.getItems().getCount(), new Int32(2)).copy(), new Int32(29558));
    }
    localMenuItemArgs.getMenu().setUpdating(localBoolean2);

    return new Int32(35);
  }

  @Override
  public void handleCommand(CommandTarget.CommandArgs parama)
  {
    switch (parama.command.commandId.mValue)
    {
    case 29449:
      // Each case acts on this axis: property frame, title editing, font copy, HideText toggle,
      // 0/90 angle toggle, interlaced grid toggle, visibility toggle, two-level toggle; the last
      // group is only forwarded when the labels use a custom date format. Anything else goes to
      // the base class.
      parama.handled = new Boolean(false);
      getOwner().showPropertyFrame(this, new Int32(2));
      break;
    case 29450:
      parama.handled = new Boolean(false);
      getTitle().startEditing();
      break;
    case 29465:
      // A copy of the current font is made; the holder reports in ownedFlag whether the copy is
      // owned, and that becomes the handled result.
      ChartDrawingHelper.FontHolder localFontHolder = new ChartDrawingHelper.FontHolder(getFont(), parama.handled);
      Font localFont = ChartDrawingHelper.ensureFontCopy(localFontHolder);
      parama.handled.assign(localFontHolder.ownedFlag);
      setFont(localFont);
      break;
    case 29526:
      // HideText is set when clear and cleared when set.
      if (AxisStyles.Underlying.areEqual(AxisStyles.Underlying.bitwiseAnd(getStyles(), AxisStyles.HideText.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
        setStyles(AxisStyles.Underlying.bitwiseOr(getStyles(), AxisStyles.HideText.mUnderlyingValue));
      else
        setStyles(AxisStyles.Underlying.bitwiseAnd(getStyles(), AxisStyles.Underlying.bitwiseNot(AxisStyles.HideText.mUnderlyingValue)));
      break;
    case 29527:
      // An angle of exactly 0 becomes 90; any other angle becomes 0.
      setLabelAngle(Int32.areEqual(Int32.fromInt16(getLabelAngle()), new Int32(0)).mValue ? new Int16((short)90) : new Int16((short)0));
      break;
    case 29524:
      getGrids().setInterlaced(com.belnevo.sfxnet.System.Boolean.not(getGrids().getInterlaced()));
      break;
    case 29525:
      setHidden(com.belnevo.sfxnet.System.Boolean.not(isHidden()));
      break;
    case 29528:
      setShowTwoLevels(com.belnevo.sfxnet.System.Boolean.not(isShowTwoLevels()));
      break;
    case 29560:
    case 29562:
    case 29563:
    case 29564:
      if ((hasCustomFormat().mValue ? valueFormat.isDateFormat().mValue : false))
        parama.command.forward = new Boolean(true);
      break;
    default:
      super.OnCommandEvent(parama.sender, parama.command);
    }
  }

  /**
   * Display text comes from getText; canZoomAt answers with isHit.
   */
  @Override
  public com.belnevo.sfxnet.System.String getDisplayName(UIString.Underlying kind) { return getText(kind); }
  public Boolean canZoomAt(Int32 x, Int32 y) { return isHit(x, y); }

  public com.belnevo.sfxnet.System.String getText(UIString.Underlying paramUnderlying)
  {
    switch (paramUnderlying.mValue)
    {
    case 0:
      // With a hit value and secondary labels the text is the primary label at floor((span -
      // rangeStart) / scaleFactor + 0.5); for example span 3.4, rangeStart 0.5, scaleFactor 1 give
      // index 3.
      if (!Double.isNaN(span.copy()).mValue && !com.belnevo.sfxnet.System.Boolean.not(hasSecondaryLabels()).mValue)
      {
        Int32 localInt1 = Int32.fromDouble(AngleMath.floorTolerant(Double.add(Double.divide(Double.subtract(span, rangeStart), scaleFactor).copy(), new Double(0.5D)).copy())).copy();
        return primaryLabels.getLabel(localInt1.copy());
      }

      if (Title.areNotEqual(title, (Title)null).mValue)
        return title.getText();

      // Without labels or title the name is localized from the horizontal flag.
      return getOwner().localize(horizontal.mValue ? new com.belnevo.sfxnet.System.String("YAxis") : new com.belnevo.sfxnet.System.String("XAxis"));
    case 1:
      AxisY localAxisY = this instanceof AxisY ? (AxisY)this : (AxisY)null;

      // The link text is the invariant-culture join of a service code, the pane index when this is
      // an AxisY, and axisIndex.
      if (AxisY.areNotEqual(localAxisY, (AxisY)null).mValue)
        return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String("{0},{1},{2}"), new com.belnevo.sfxnet.System.Object[] { Link.ServiceCodes.codeYObj, localAxisY.getPane().getIndex(), axisIndex });
      return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String("{0},{1}"), new com.belnevo.sfxnet.System.Object[] { Link.ServiceCodes.codeXObj, axisIndex });
    }

    // Kinds other than 0 and 1 give null.
    return (com.belnevo.sfxnet.System.String)null;
  }

  @Override
  public Boolean isHit(Int32 paramInt321, Int32 paramInt322)
  {
    // The coordinates are ignored; the answer comes from the last hitTest.
    return scrollHit;
  }

  public UITrackDirection.Underlying getTrackDirection(Int32 paramInt1, Int32 paramInt2)
  {
    // Expects scrollBar to exist, as it does after a hitTest that found the scroll arrows.
    return scrollBar.beginPress(paramInt1.copy(), paramInt2.copy());
  }

  public void setScrollPosition(Int32 paramInt1, Int32 paramInt2)
  {
    scrollBar.moveThumb(paramInt1.copy(), paramInt2.copy());
  }

  public UITrackDirection.Underlying startTrack(Int32 x, Int32 y) { return getTrackDirection(x, y); }
  public void updateTrack(Int32 x, Int32 y) { setScrollPosition(x, y); }
  public void endTrack(Int32 x, Int32 y) { clearScrollState(x, y); }

  public void clearScrollState(Int32 paramInt321, Int32 paramInt322)
  {
    // The drag ends on the scroll bar first.
    scrollBar.endDrag();

    // After the drag ends, isHit reports false again.
    scrollHit = new Boolean(false);
  }

	/**
	 * flag selects what fillRange writes: false gives the raw automatic limits, true gives them
	 * transformed and in increasing order. min and max are the caller's objects, so fillRange
	 * writes into them.
	 */
	public static class BoundsWithFlag
	{
		public Double min;
		public Double max;
		public Boolean flag;
		public BoundsWithFlag(Double defaultMin, Double defaultMax, Boolean defaultFlag)
		{
			min = new Double(0.0);
			max = new Double(0.0);
			flag = new Boolean(false);
			min = defaultMin;
			max = defaultMax;
			flag.assign(defaultFlag);
		}
	}
	/**
	 * Passed to drawAxisSegment3D; count receives the tick length when the buffer has one.
	 */
	private static class ExtentState
	{
		public ChartHitTester owner;
		public Pen source;
		public Int32 primaryOffset;
		public Boolean enabled;
		public ValueBuffer state;
		public Int32 count;
		private ExtentState(ChartHitTester defaultOwner, Pen defaultSource, Int32 defaultPrimaryOffset, Boolean defaultEnabled, ValueBuffer defaultState, Int32 defaultCount)
		{
			owner = null;
			source = null;
			primaryOffset = new Int32(0);
			enabled = new Boolean(false);
			state = new ValueBuffer();
			count = new Int32(0);
			owner = defaultOwner;
			source = defaultSource;
			primaryOffset.assign(defaultPrimaryOffset);
			enabled.assign(defaultEnabled);
			state = defaultState;
			count.assign(defaultCount);
		}
	}
	public Boolean handle(Chart chart, Object value, HighlightEventArgs canvas) { return applyValueHighlight(chart, value, canvas); }
	public Boolean applyValueHighlight(Chart chart, Object value, HighlightEventArgs canvas)
	{
		// No highlight while the scroll bar is being used.
		if (scrollHit.mValue)
		{
			return new Boolean(false);
		}
		// A right click highlights the whole axis.
		if (MouseButtons.Underlying.areEqual(canvas.getMouseButton(), MouseButtons.Right.mUnderlyingValue).mValue)
		{
			canvas.setTarget(new AxisHighlighter(this));
		}
		else
		{
			if (Object.referenceEquals(value, null).mValue)
			{
				return new Boolean(false);
			}
			Double position = ((Double) value).copy();
			// On a category axis the value is turned into a point index: floor(value) - 1, checked
			// against the point count from the transformed maximum. For example 3.2 gives index 2.
			if (isEnabledWith(getCore().getLayout().stacked.copy()).mValue)
			{
				Object galleryObject = (Object) chart.getGalleryType();
				IGalleryType type = galleryObject instanceof IGalleryType ? (IGalleryType) galleryObject : null;
				Double min = new Double(0.0);
				Double max = new Double(0.0);
				BoundsWithFlag bounds = new BoundsWithFlag(min, max, new Boolean(true));
				fillRange(bounds);
				min.assign(bounds.min);
				max.assign(bounds.max);
				Int32 count = Int32.fromDouble(max).copy();
				// connected galleries place points half a tick further and have one segment less
				if (GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(type.getProperties(new Int32(0)), GalleryProp.Connected.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue)
				{
					position = Double.add(position, new Double(0.5));
					Int32.decrement(count);
				}
				Int32 index = Int32.subtract(Int32.fromDouble(MathHelper.floor(position.copy())), new Int32(1)).copy();
				if (Int32.lessThan(index, new Int32(0)).mValue || Int32.greaterThanOrEqual(index, count).mValue)
				{
					return new Boolean(false);
				}
				canvas.setTarget(new SeriesPointHighlighter(chart, Int32.negate(new Int32(1)).copy(), index.copy(), (Pane) null, new Boolean(true), new Boolean(true)));
			}
			else
			{
				// Otherwise a value range is highlighted, with the GreaterThan condition when
				// HighlightValues is set.
				canvas.setTarget(new RangeHighlight(chart, this, position.copy(), (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(styles, AxisStyles.HighlightValues.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue ? HighlightCondition.GreaterThan.mUnderlyingValue : HighlightCondition.None.mUnderlyingValue).copy(), new Boolean(true)));
			}
		}
		// Every accepted highlight is applied at once.
		canvas.setHighlightMode(HighlightModes.Underlying.or(canvas.getHighlightMode(), HighlightModes.Immediate.mUnderlyingValue));
		return new Boolean(true);
	}
	public Int32 getVisibleLabelCount()
	{
		// Counting applies only when secondary labels exist and some of them are empty.
		Boolean hasLabels = new Boolean(Object.referenceNotEquals(secondaryLabels, null).mValue && Int32.notEqual(secondaryLabels.getFilledCount(), secondaryLabels.getCount()).mValue).copy();
		if (hasLabels.mValue && Int32.notEqual(getCore().getLayout().depth, getCore().getLayout().startIndex).mValue)
		{
			Int32 count = getCore().getLayout().depth.copy();
			Int32 i = new Int32(0);
			// empty labels in the visible window are not counted
			while (Int32.lessThanOrEqual(i, getCore().getLayout().depth).mValue)
			{
				if (Int32.areEqual(secondaryLabels.getLabel(Int32.add(firstIndex, i).copy()).getLength(), new Int32(0)).mValue)
				{
					Int32.decrement(count);
				}
				Int32.increment(i);
			}
			return count;
		}
		// Otherwise the filled count, or depth when there are no such labels.
		return hasLabels.mValue ? secondaryLabels.getFilledCount() : getCore().getLayout().depth;
	}
	private static Boolean isSpecialValueMode(RenderState data)
	{
		// True when the primary layout's bottom layout is both enabled and visible; the legend
		// then shows data values.
		return new Boolean(data.primaryLayout.getBottomLayout().isEnabled().mValue && data.primaryLayout.getBottomLayout().isVisible().mValue);
	}
	public Boolean needsPenFor(ChartElement4 element)
	{
		// A pen is needed for galleries with NeedPen, except in 3D.
		return new Boolean(GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(element.galleryProp, GalleryProp.NeedPen.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue && Boolean.not(element.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy())).mValue);
	}
	public void advancePosition(AxisHost.LayoutArgs layout)
	{
		// visibleOnly iterates the window from plotHeight for depth items; otherwise all items
		// from 0 to startIndex-1.
		if (layout.visibleOnly.mValue)
		{
			layout.element.startIndex.assign(layout.element.layout.plotHeight);
			layout.element.endIndex.assign(Int32.subtract(Int32.add(layout.element.startIndex, layout.element.layout.depth), new Int32(1)));
		}
		else
		{
			layout.element.startIndex = new Int32(0);
			layout.element.endIndex.assign(Int32.subtract(layout.element.layout.startIndex, new Int32(1)));
		}
		// Reversed iteration swaps start and end so the walk goes backward.
		if (layout.reversed.mValue)
		{
			ChartDrawingHelper.PointPairInts pointPairInt = new ChartDrawingHelper.PointPairInts(layout.element.startIndex, layout.element.endIndex);
			ChartDrawingHelper.swapYCoords(pointPairInt);
			layout.element.startIndex.assign(pointPairInt.firstX);
			layout.element.endIndex.assign(pointPairInt.secondX);
		}
		// endX holds the step direction, -1 or 1.
		layout.element.endX.assign(layout.reversed.mValue ? Int32.negate(new Int32(1)) : Int32.unaryPlus(new Int32(1)));
		// start one step before the first item so that the first advance lands on it
		layout.element.leftOffset.assign(Int32.subtract(layout.element.startIndex, layout.element.endX));
	}
	public void onPrepare(ChartElement4 element)
	{
	}
	public Boolean nextLegendItem(AxisHost.HitTestArgs item)
	{
		// Outputs are cleared first so a false return leaves nothing stale.
		item.text = null;
		item.shortText = item.text;
		item.style = null;
		item.index.assign(Int32.negate(new Int32(1)));
		// Ends when the last advance already reached endIndex.
		if (Int32.areEqual(item.element.leftOffset, item.element.endIndex).mValue)
		{
			return new Boolean(false);
		}
		item.element.leftOffset = Int32.add(item.element.leftOffset, item.element.endX);
		item.index.assign(item.element.leftOffset);
		// The element is asked for the current index and hidden before its marker is adjusted.
		item.element.hitTest(Int32.negate(new Int32(1)).copy(), item.element.leftOffset.copy(), new Boolean(false));
		item.element.setVisible(new Boolean(false));
		// Galleries without markers, and 3D scatter, show a rectangle marker in the legend.
		if (GalleryProp.Underlying.areEqual(GalleryProp.Underlying.and(item.element.galleryProp, GalleryProp.Marker.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue
				|| new Boolean(item.element.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue
				&& Gallery.Underlying.areEqual(item.element.attributes.gallery, Gallery.Scatter.mUnderlyingValue).mValue).mValue)
		{
			item.element.attributes.markerShape.set(MarkerShape.Rect.mUnderlyingValue);
		}
		// Long text comes from secondary labels or, in value mode, from the formatted data value;
		// short text from primary labels.
		if (hasSecondaryLabels().mValue)
		{
			item.text = secondaryLabels.getLabel(item.element.leftOffset.copy());
		}
		else if (isSpecialValueMode(item.element.layout).mValue)
		{
			item.text = getLabelsFormat().format(item.element.layout.primaryLayout.getBottomLayout().getItemDouble(item.element.leftOffset.copy()).copy());
		}
		if (hasPrimaryLabels().mValue)
		{
			item.shortText = primaryLabels.getLabel(item.element.leftOffset.copy());
		}
		if (String.areEqual(item.text, null).mValue)
		{
			item.text = item.shortText;
		}
		// fall back to the numbered default text
		if (String.areEqual(item.text, null).mValue)
		{
			// With no label, the legend mask is filled with the 1-based index, so index 0 reads as
			// item 1, and the short text is that number.
			String format = getCore().getString(new String("LegMask.Values"));
			CultureInfo info = getCore().getCulture();
			item.text = String.format(info, format, new Object[]{Int32.add(item.element.leftOffset, new Int32(1))});
			if (String.areEqual(item.shortText, null).mValue)
			{
				item.shortText = Int32.add(item.element.leftOffset, new Int32(1)).format(info);
			}
		}
		return new Boolean(true);
	}
	public Size render(AxisHost.RenderArgs render)
	{
		// render.result receives one measurement and the return value another: with secondary
		// labels, result is the arranged primary labels and the return value the arranged
		// secondary labels.
		if (hasSecondaryLabels().mValue)
		{
			AxisLabel.ArrangeArgs arrangeArg = new AxisLabel.ArrangeArgs(render.graphics, render.layout, new Boolean(true), render.flag);
			Size style = primaryLabels.arrange(arrangeArg).toStyle();
			render.flag.assign(arrangeArg.handled);
			render.result.assign(style);
		}
		else if (Boolean.not(hasSecondaryLabels()).mValue && Boolean.not(isSpecialValueMode(getCore().getLayout())).mValue)
		{
			// Without labels or value mode, result is the width of the range end as a whole
			// number.
			render.flag = new Boolean(true);
			String str = Int32.fromDouble(rangeEnd).format(getCore().getCulture());
			render.result.assign(render.graphics.measureString(str, render.layout).toSize());
		}
		else
		{
			render.result.assign(Size.Empty);
		}
		if (hasSecondaryLabels().mValue)
		{
			AxisLabel.ArrangeArgs arrangeArg1 = new AxisLabel.ArrangeArgs(render.graphics, render.layout, new Boolean(true), render.flag);
			Size style1 = secondaryLabels.arrange(arrangeArg1).toStyle();
			render.flag.assign(arrangeArg1.handled);
			return style1;
		}
		// In value mode the return value is the widest data label in the alternate format.
		if (isSpecialValueMode(getCore().getLayout()).mValue)
		{
			render.flag = new Boolean(false);
			return measureLabels(render.graphics, render.layout, new Boolean(true));
		}
		// Otherwise the legend mask filled with the range end is measured.
		render.flag = new Boolean(true);
		String str1 = getCore().getString(new String("LegMask.Values"));
		String str2 = String.format(getCore().getCulture(), str1, new Object[]{Int32.fromDouble(rangeEnd)});
		return render.graphics.measureString(str2, render.layout).toSize();
	}
	public Boolean applyIndexHighlight(Chart chart, Int32 index, HighlightEventArgs canvas)
	{
		// Highlights point index of every series (series -1) at once.
		canvas.setTarget(new SeriesPointHighlighter(chart, Int32.negate(new Int32(1)).copy(), index.copy()));
		canvas.setHighlightMode(HighlightModes.Underlying.or(canvas.getHighlightMode(), HighlightModes.Immediate.mUnderlyingValue));
		return new Boolean(true);
	}
	// The legend box calls the members below by the names AxisHost gives them. An axis lists
	// its entries with markers, never with value texts.
	public void initLegend(AxisHost.LayoutArgs args) { advancePosition(args); }
	public void endLegend(ChartElement4 element) { onPrepare(element); }
	public Size measureLegendItem(AxisHost.RenderArgs args) { return render(args); }
	public AxisLabel getLegendLabels() { return getActiveLabels(); }
	public Boolean hasLegendValues() { return new Boolean(false); }
	// Repaint requests with flags go to the chart through ChartElement.requestRepaint2.
	protected void repaint(RepaintFlags.Underlying flags) { requestRepaint2(flags); }
	protected void requestRepaint(RepaintFlags.Underlying flags) { requestRepaint2(flags); }
	// The chart API and the other parts of the axis ask for these under the names below.
	public Double getMin() { return getAutoMinimum(); }
	public void setMin(Double value) { setAutoMinimum(value); }
	public Double getMax() { return getAutoMaximum(); }
	public void setMax(Double value) { setAutoMaximum(value); }
	public Boolean getVisible() { return isVisible(); }
	public void setVisible(Boolean value) { setHidden(Boolean.not(value)); }
	public Boolean getForceZero() { return isForceZero(); }
	public Boolean getInverted() { return isInverted(); }
	public Boolean getHorizontal() { return isHorizontal(); }
	public Boolean getAutoScale() { return isAutoScale(); }
	public Boolean getNotify() { return isNotifyEnabled(); }
	public void setNotify(Boolean value) { setNotifyEnabled(value); }
	public Boolean isTwoLevels() { return isShowTwoLevels(); }
	public void setTwoLevels(Boolean value) { setShowTwoLevels(value); }
	public ValueFormat getDataFormat() { return getValueFormat(); }
	public ValueFormat getAlternateFormat() { return getValueFormat(); }
	// The public axis asks for its properties under the chart API's names; the fields behind them carry other names here.
	public Double getScaleUnit() { return getScale(); }
	public void setScaleUnit(Double value) { setScale(value); }
	public Double getStep() { return getDataOffset(); }
	public void setStep(Double value) { setDataOffset(value); }
	public Double getMinorStep() { return getInnerOffset(); }
	public void setMinorStep(Double value) { setInnerOffset(value); }
	public Double getLogBase() { return getTickSpacing(); }
	public void setLogBase(Double value) { setTickSpacing(value); }
	public Double getPixelsPerUnit() { return getBaseScale(); }
	public void setPixelsPerUnit(Double value) { setFixedSpan(value); }
	public Boolean getAutoScroll() { return hasFixedSpan(); }
	public void setAutoScroll(Boolean value) { setFixedSpanEnabled(value); }
	public Double getLabelValue() { return getScaleFactor(); }
	public void setLabelValue(Double value) { setScaleFactor(value); }
	public LabelCollection getLabels() { return getSecondaryLabels(); }
	public LabelCollection getKeyLabels() { return getPrimaryLabels(); }
	public Int16 getLabelAngle() { return getLabelStep(); }
	public void setLabelAngle(Int16 value) { setLabelStep(value); }
	public Int32 getFirstLabel() { return getLevelCount(); }
	public void setFirstLabel(Int32 value) { setLevelCount(value); }
	public Boolean getStaggered() { return isShowTwoLevels(); }
	public void setStaggered(Boolean value) { setShowTwoLevels(value); }
	public Int32 getSeparation() { return getThickness(); }
	public void setSeparation(Int32 value) { setThickness(value); }
	public void setScrollPosition(Int32 value) { setPadding(value); }
	public Int32 getScrollSize() { return getScrollPosition(); }
	public Double[] getCustomSteps() { return getTickValues(); }
	public void setCustomSteps(Double[] values) { setTickValues(values); }
	public Double getLineSpacing() { return getOffset(); }
	public void setLineSpacing(Double value) { setOffset(value); }
	public Int32 getMaxSizePercentage() { return getGap(); }
	public void setMaxSizePercentage(Int32 value) { setGap(value); }
	public TextTrimming.Underlying getLabelTrimming() { return getLabelStyle(); }
	public void setLabelTrimming(TextTrimming.Underlying value) { setLabelStyle(value); }
	public void setLabelsFormat(ValueFormat format) { setValueFormat(format); }
	public void setScrollView(Double start, Double end) { setRange(start, end); }
	public void getScrollView(ScrollViewArgs range) { adjustBounds(range); }
	public void zoom(Double start, Double end) { setPadding(start, end); }
	public void zoomOff() { restoreScrollOffset(); }
	public Int32 valueToPixel(Double value) { return valueToIndex(value); }
	/** The number of points the chart holds (what an X axis spreads over pages when printing). */
	public Int32 getPointCount() { return getOwner().getAxisLayout().pointCount; }
	/** The distance one point takes on this axis, in axis values: the step. */
	public Double getScrollUnit() { return getStep(); }
	/** The properties every chart element keeps (grids, link, text colour; the server's serializeState), persisted through the context seen as a host. */
	private void serializeCommon(PersistenceContext store) { serializeFields(PersistenceContextHost.of(store)); }
	/** The pixel of a value on this axis in the given layout (the galleries' name; the server's valueToPixel(element, value)). */
	public Int32 getPixel(RenderState layout, Double value) { return valueToPixel(value); }
	/** The value bars and areas grow from: zero, kept inside the axis range (as the server's getBaseValue). */
	public Double getBaseValue() { return new Double(java.lang.Math.max(getMin().mValue, java.lang.Math.min(getMax().mValue, 0.0))); }
	/** The direction values grow in on the screen: -1 on an inverted axis, else 1. */
	public Double getSign() { return new Double(isInverted().mValue ? -1.0 : 1.0); }
	/**
	 * pixelToValue goes through tickToValue and the owner's layout.
	 */
	public Double pixelToValue(Int32 pixel) { return tickToValue(pixel); }
	public void resetScale() { resetAutoScale(); }
	public void adjustScale() { applyScaleRange(); }
	public void setRange(Double start, Double end)
	{
		// Paints or defers first, so rangeStart and rangeEnd are current before clamping.
		Debug.assertTrue(Object.referenceNotEquals(getCore(), null).copy());
		getCore().paintOrDefer(null, new Boolean(false), Bounds.Empty.copy());
		// On a category axis the window is narrowed by half a unit at each end; for example 2..5
		// becomes 2.5..4.5.
		if (isEnabledWith(getCore().getLayout().stacked.copy()).mValue)
		{
			start = Double.add(start, new Double(0.5));
			end = Double.subtract(end, new Double(0.5));
		}
		// clamp the requested range to the axis limits, which may be reversed
		if (Double.greaterThan(rangeStart, rangeEnd).mValue)
		{
			start.assign(IntOps.min(start.copy(), rangeStart.copy()));
			end.assign(IntOps.max(end.copy(), rangeEnd.copy()));
			if (Double.lessThanOrEqual(start, end).mValue)
			{
				return;
			}
		}
		else
		{
			start.assign(IntOps.max(start.copy(), rangeStart.copy()));
			end.assign(IntOps.min(end.copy(), rangeEnd.copy()));
			if (Double.greaterThanOrEqual(start, end).mValue)
			{
				return;
			}
		}
		// The window is stored in linear units; fixedSpan is cleared so the window decides the
		// scale, and the zoom flag is set for the next layout.
		endOffset.assign(untransformValue(start.copy()));
		endPosition.assign(untransformValue(end.copy()));
		fixedSpan = new Double(0.0);
		inverted = new Boolean(true);
		RepaintFlags.Underlying flagToRepaint = RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue).copy();
		// A category axis attached to the legend also refreshes the legend and data grid.
		if (isActiveOrientation().mValue && ((AxisHost) this).isLegendAttached().mValue)
		{
			flagToRepaint = RepaintFlags.Underlying.or(flagToRepaint, RepaintFlags.Underlying.or(RepaintFlags.LegendBox.mUnderlyingValue, RepaintFlags.DataGrid.mUnderlyingValue));
		}
		repaint(flagToRepaint.copy());
	}
	public void adjustBounds(ScrollViewArgs range)
	{
		Debug.assertTrue(Object.referenceNotEquals(getCore(), null).copy());
		// The raw automatic limits are reported.
		BoundsWithFlag boundsWithFlag = new BoundsWithFlag(range.min, range.max, new Boolean(false));
		fillRange(boundsWithFlag);
		range.min.assign(boundsWithFlag.min);
		range.max.assign(boundsWithFlag.max);
		// A vertical axis on a non-stacked layout reports half a unit more on each side; for
		// example 1..10 becomes 0.5..10.5.
		if (Boolean.not(horizontal).mValue && Boolean.not(getCore().getLayout().stacked).mValue)
		{
			range.min = Double.subtract(range.min, new Double(0.5));
			range.max = Double.add(range.max, new Double(0.5));
		}
	}
	public void setPadding(Double start, Double end)
	{
		// Only the first zoom saves fixedSpan, so nested zooms restore the original span.
		if (Boolean.not(autoScrollFlag).mValue)
		{
			autoScrollFlag = new Boolean(true);
			pixelsPerUnitBeforeZoom.assign(fixedSpan);
		}
		setRange(start.copy(), end.copy());
		// After the window is set it is snapped outward to whole minor steps.
		updateRange();
	}
	public void restoreScrollOffset()
	{
		// Nothing happens unless a zoom is active.
		if (Boolean.not(autoScrollFlag).mValue)
		{
			return;
		}
		fixedSpan.assign(pixelsPerUnitBeforeZoom);
		autoScrollFlag = new Boolean(false);
		RepaintFlags.Underlying restoreFlag = RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue).copy();
		// A category axis also requests a full layout recalculation.
		if (isActiveOrientation().mValue)
		{
			restoreFlag = RepaintFlags.Underlying.or(restoreFlag, RepaintFlags.RecalcLayout.mUnderlyingValue);
		}
		repaint(restoreFlag.copy());
	}
	public Boolean ShouldSerializeFont()
	{
		// The font is written only when it differs from the default.
		return Boolean.not(font.isDefault());
	}
	public Boolean ShouldSerializeLabelAngle()
	{
		// An angle is written only when nonzero and chosen by hand, since automatic layout
		// recomputes it.
		return new Boolean(Int32.notEqual(Int32.valueOf(labelAngle), new Int32(0)).mValue && Boolean.not(hasStyle(AxisStyles.AutoLabelLayout.mUnderlyingValue.copy())).mValue);
	}
	public Boolean ShouldSerializeStaggered()
	{
		return new Boolean(isShowTwoLevels().mValue && Boolean.not(hasStyle(AxisStyles.AutoLabelLayout.mUnderlyingValue.copy())).mValue);
	}
	public Boolean ShouldSerializeSections()
	{
		// Sections are written when there are any and the chart is not initializing.
		return new Boolean(new Boolean(AxisSectionCollection.referenceNotEquals(sections, null).mValue && Int32.greaterThan(sections.getCount(), new Int32(0)).mValue).mValue && new Boolean(Object.referenceEquals(getCore(), null).mValue || Boolean.not(getCore().isInitializing()).mValue).mValue);
	}    
    
    public com.belnevo.sfxnet.System.Boolean ShouldSerializeCustomGridLines() {
        
        // Collection is set and has entries.
        return new com.belnevo.sfxnet.System.Boolean(
            (CustomGridLineCollection.notEqual(this.customGridLines, 
                (CustomGridLineCollection) null)).mValue && 
            (Int32.greaterThan(this.customGridLines.getCount(), 
                new Int32(0))).mValue &&
            (com.belnevo.sfxnet.System.Object.areEqual(getOwner(), 
                (ChartOwner) null).mValue ||
            (com.belnevo.sfxnet.System.Boolean.not(
                getOwner().isDesignMode()).mValue)));
    }
    
    /**
     * persist is the same as serialize.
     */
    public void persist(com.belnevo.sfxnet.System.Boolean storing, PersistenceContext context) { serialize(storing, context); }
    public void serialize(final com.belnevo.sfxnet.System.Boolean isStoring, PersistenceContext store)
    {
        // The contents mask selects which groups of properties this store handles; the same code
        // loads or saves, and each field is taken back from the property after the store has
        // processed it.
        FileContents.Underlying tmpUnderlyingA = 
            FileContents.Underlying.fromValue(store.getContents()).copy();
        // The styles before loading, used below to keep the Hide bit.
        AxisStyles.Underlying tmpUnderlyingC = this.styles.copy();
      
        // Element Index
        {PersistenceContext.IntProperty tmp = new PersistenceContext.IntProperty(new com.belnevo.sfxnet.System.String("Index"),
            this.axisIndex, this.axisIndex); store.serialize(tmp).complete(); this.axisIndex.set(tmp.value); }
        
        // General group: style bits, formats, log base, angle, common element state, first label,
        // line, position, separation, line spacing and, from version 5 stores, size limit and
        // trimming.
        if ((FileContents.Underlying.notEqual(FileContents.Underlying.and(
            tmpUnderlyingA, FileContents.General.mUnderlyingValue), 
            new FileContents.Underlying(0))).mValue)
        {
            this.styles.set((AxisStyles.Underlying) store.serialize(new com.belnevo.sfxnet.System.String("Style"), 
                this.styles.copy(), AxisStyles.Default.mUnderlyingValue.copy()));
            
            // In user persistence each style bit is also exchanged as its own named boolean
            // through serializeFlag, working on an unsigned copy of styles that is written back
            // afterwards.
            if ((PersFlags.Underlying.notEqual(PersFlags.Underlying.and(store.getPersFlags(), 
                PersFlags.User.mUnderlyingValue), 
                new PersFlags.Underlying(0))).mValue)
            {
                //=========================
                // Auto Scale
                UInt32 tmpUINTG =
                    UInt32.fromValue(AxisStyles.Underlying.toValue(this.styles)).copy();                
                    tmpUINTG.set(ChartUtil.serializeFlag(
                    store, new com.belnevo.sfxnet.System.String("AutoScale"), 
                    tmpUINTG.copy(), new UInt32(256L << 4), 
                    new com.belnevo.sfxnet.System.Boolean(true),
                    new com.belnevo.sfxnet.System.Boolean(true)));                                        

                //=========================
                // Notify
                tmpUINTG.set(ChartUtil.serializeFlag(
                    store, new com.belnevo.sfxnet.System.String("Notify"), tmpUINTG.copy(),
                    new UInt32(1L << 1),
                    new com.belnevo.sfxnet.System.Boolean(false),
                    new com.belnevo.sfxnet.System.Boolean(true)));

                //=========================
                // Visible
                tmpUINTG.set(ChartUtil.serializeFlag(
                    store, new com.belnevo.sfxnet.System.String("Visible"), 
                    tmpUINTG.copy(), new UInt32(1L << 6),
                    new com.belnevo.sfxnet.System.Boolean(true),
                    new com.belnevo.sfxnet.System.Boolean(false)));                
                
                //=========================
                // Forcezero Scale
                tmpUINTG.set(ChartUtil.serializeFlag(
                    store, new com.belnevo.sfxnet.System.String("ForceZero"), tmpUINTG.copy(),
                    new UInt32(256L << 5),
                    new com.belnevo.sfxnet.System.Boolean(true),
                    new com.belnevo.sfxnet.System.Boolean(true)));

                //=========================
                // Staggered-Labels
                tmpUINTG.set(ChartUtil.serializeFlag(
                    store, new com.belnevo.sfxnet.System.String("Staggered"), tmpUINTG.copy(),
                    new UInt32(1L << 2),
                    new com.belnevo.sfxnet.System.Boolean(false),
                    new com.belnevo.sfxnet.System.Boolean(true)));
                
                //=========================
                // Inverted
                tmpUINTG.set(ChartUtil.serializeFlag(
                    store, new com.belnevo.sfxnet.System.String("Inverted"), tmpUINTG.copy(),
                    new UInt32(1L << 18),
                    new com.belnevo.sfxnet.System.Boolean(false),
                    new com.belnevo.sfxnet.System.Boolean(true)));


                this.styles.set(AxisStyles.Underlying.fromInt32(Int32.fromUInt32(tmpUINTG)));
            }            
                        
            // Formats are exchanged as objects; a load can replace the instances.
            this.valueFormat = (ValueFormat) store.serialize(new com.belnevo.sfxnet.System.String("LabelsFormat"), 
                this.valueFormat, new com.belnevo.sfxnet.System.String("ValueFormat"),
                new ObjFlags.Underlying(0));
            
            this.alternateFormat = (ValueFormat) store.serialize(new com.belnevo.sfxnet.System.String("DataFormat"), 
                this.alternateFormat, new com.belnevo.sfxnet.System.String("ValueFormat"),
                new ObjFlags.Underlying(0));
            
            // Logarithmic Base
            {PersistenceContext.DoubleProperty tmp = new PersistenceContext.DoubleProperty(new com.belnevo.sfxnet.System.String("LogBase"), 
                    this.logBase, new com.belnevo.sfxnet.System.Double(0.0)); store.serialize(tmp).complete(); this.logBase.set(tmp.value); }
            
            // Label Angle
            {PersistenceContext.Int16Args tmp = new PersistenceContext.Int16Args(new com.belnevo.sfxnet.System.String("LabelAngle"), 
                this.labelAngle, new Int16((short) 0)); store.serialize(tmp).complete(); this.labelAngle.set(tmp.value); }
            
            serializeCommon(store);
            
            {PersistenceContext.IntProperty tmp = new PersistenceContext.IntProperty(new com.belnevo.sfxnet.System.String("FirstLabel"),
                this.firstLabel, new Int32(0)); store.serialize(tmp).complete(); this.firstLabel.set(tmp.value); }
            
            // Line
            this.axisLine = (Line) store.serialize(new com.belnevo.sfxnet.System.String("Line"), 
                this.axisLine, new com.belnevo.sfxnet.System.String("Line"), ObjFlags.Reuse.mUnderlyingValue.copy());
            
            // Line Position            
            this.position.set((AxisPosition.Underlying) store.serialize(new com.belnevo.sfxnet.System.String("Position"), 
                this.position.copy(), (this.hasAxisIndex()).mValue ? 
                AxisPosition.Near.mUnderlyingValue.copy() : 
                AxisPosition.Far.mUnderlyingValue.copy()));
                       
            // Separation
            {PersistenceContext.IntProperty tmp = new PersistenceContext.IntProperty(new com.belnevo.sfxnet.System.String("Separation"),
                this.indexB, DEFAULT_TICK_SIZE_VALUE); store.serialize(tmp).complete(); this.indexB.set(tmp.value); }
            
            {PersistenceContext.DoubleProperty tmp = new PersistenceContext.DoubleProperty(new com.belnevo.sfxnet.System.String("LineSpacing"),
                this.lineSpacing, DEFAULT_LINE_SPACING_VALUE); 
                store.serialize(tmp).complete(); this.lineSpacing.set(tmp.value); }            
                                    
            // Only stored from version 5 on.
            if ((Int32.greaterOrEqual(store.getVersion(), new Int32(5))).mValue)
            {
                {PersistenceContext.IntProperty tmp = new PersistenceContext.IntProperty(new com.belnevo.sfxnet.System.String("MaxSizePercentage"),
                    this.gap, DefaultMaxSizePercentage); store.serialize(tmp).complete(); 
                    this.gap.set(tmp.value); }
                
                this.labelStyle.set((com.belnevo.sfxnet.internal.TextTrimming.Underlying) store.serialize(new com.belnevo.sfxnet.System.String("LabelTrimming"),
                    this.labelStyle.copyEnum(), com.belnevo.sfxnet.internal.TextTrimming.None.mUnderlyingValue.copyEnum()));
            }
        }

        // Text group: both label collections; loaded collections get localization that follows
        // isActiveOrientation.
        if ((FileContents.Underlying.notEqual(FileContents.Underlying.and(tmpUnderlyingA,
            FileContents.Text.mUnderlyingValue), 
            new FileContents.Underlying(0))).mValue)
        {
            // Labels Collection
            this.secondaryLabels = (AxisLabel) store.serialize(new com.belnevo.sfxnet.System.String("Labels"), 
                (com.belnevo.sfxnet.System.Object) this.secondaryLabels, new com.belnevo.sfxnet.System.String("LabelCollection"),
                ObjFlags.Collection.mUnderlyingValue.copy());
            
            // KeyLabels Collection
            this.primaryLabels = (AxisLabel) store.serialize(new com.belnevo.sfxnet.System.String("KeyLabels"), 
                (com.belnevo.sfxnet.System.Object) this.primaryLabels, new com.belnevo.sfxnet.System.String("LabelCollection"),
                ObjFlags.Collection.mUnderlyingValue.copy());
                    
            if (com.belnevo.sfxnet.System.Boolean.not(isStoring).mValue)            
            {
                if (com.belnevo.sfxnet.System.Object.notEqual(this.secondaryLabels, 
                    (AxisLabel) null).mValue)
                {
                    ((LabelCollection) (this.secondaryLabels)).setLocalized(this.isActiveOrientation());
                }
                
                if (com.belnevo.sfxnet.System.Object.notEqual(this.primaryLabels, 
                    (AxisLabel) null).mValue)
                {
                    ((LabelCollection) (this.primaryLabels)).setLocalized(this.isActiveOrientation());                
                }
            }
        }                
        
        
        // Fonts group: the font state serializes itself.
        if ((FileContents.Underlying.notEqual(FileContents.Underlying.and(tmpUnderlyingA,
            FileContents.Fonts.mUnderlyingValue), 
            new FileContents.Underlying(0))).mValue)
        {        
            this.font.serialize(new com.belnevo.sfxnet.System.String("Font"), store);
        }        

        // Scale group. With AutoScale on, the default handed to the store for Min and Max is the
        // field's own value; otherwise the unset sentinels are the defaults.
        if ((FileContents.Underlying.notEqual(FileContents.Underlying.and(tmpUnderlyingA,
            FileContents.Scale.mUnderlyingValue), 
            new FileContents.Underlying(0))).mValue)
        {                
            if ((AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(this.styles,
                AxisStyles.AutoScale.mUnderlyingValue), 
                new AxisStyles.Underlying(0))).mValue)
            {
                {PersistenceContext.DoubleProperty tmp = new PersistenceContext.DoubleProperty(new com.belnevo.sfxnet.System.String("Min"), 
                    this.autoMinimum, this.autoMinimum); store.serialize(tmp).complete(); 
                    this.autoMinimum.set(tmp.value); }
                    
                {PersistenceContext.DoubleProperty tmp = new PersistenceContext.DoubleProperty(new com.belnevo.sfxnet.System.String("Max"), 
                    this.autoMaximum, this.autoMaximum); store.serialize(tmp).complete(); 
                    this.autoMaximum.set(tmp.value); }  
            }
            else
            {
                {PersistenceContext.DoubleProperty tmp = new PersistenceContext.DoubleProperty(new com.belnevo.sfxnet.System.String("Min"), 
                    this.autoMinimum,
                    ChartDrawingHelper.PositiveMaxBoxed); store.serialize(tmp).complete(); 
                    this.autoMinimum.set(tmp.value); }
                    
                {PersistenceContext.DoubleProperty tmp = new PersistenceContext.DoubleProperty(new com.belnevo.sfxnet.System.String("Max"), 
                    this.autoMaximum,
                    ChartDrawingHelper.NegativeMaxBoxed); store.serialize(tmp).complete(); 
                    this.autoMaximum.set(tmp.value); }
            }

            {PersistenceContext.DoubleProperty tmp = new PersistenceContext.DoubleProperty(new com.belnevo.sfxnet.System.String("Step"), 
                this.step, com.belnevo.sfxnet.System.Double.areEqual(this.step, new com.belnevo.sfxnet.System.Double(0.0)).mValue ? 
                new com.belnevo.sfxnet.System.Double(0.0) : this.step); store.serialize(tmp).complete(); 
                this.step.set(tmp.value); }
            
            {PersistenceContext.DoubleProperty tmp = new PersistenceContext.DoubleProperty(new com.belnevo.sfxnet.System.String("MinorStep"), 
                this.innerOffset, com.belnevo.sfxnet.System.Double.areEqual(this.innerOffset, 
                new com.belnevo.sfxnet.System.Double(0.0)).mValue ? 
                new com.belnevo.sfxnet.System.Double(0.0) : this.innerOffset); store.serialize(tmp).complete(); 
                this.innerOffset.set(tmp.value); }
            
            {PersistenceContext.DoubleProperty tmp = new PersistenceContext.DoubleProperty(new com.belnevo.sfxnet.System.String("ScaleUnit"), 
                this.lineOffset, new com.belnevo.sfxnet.System.Double(1.0)); store.serialize(tmp).complete(); 
                this.lineOffset.set(tmp.value); }
            {PersistenceContext.DoubleProperty tmp = new PersistenceContext.DoubleProperty(new com.belnevo.sfxnet.System.String("LabelValue"), 
                this.scaleFactor, new com.belnevo.sfxnet.System.Double(1.0)); store.serialize(tmp).complete(); 
                this.scaleFactor.set(tmp.value); }
            {PersistenceContext.DoubleProperty tmp = new PersistenceContext.DoubleProperty(new com.belnevo.sfxnet.System.String("PixelsPerUnit"), 
                this.fixedSpan, new com.belnevo.sfxnet.System.Double(0.0)); store.serialize(tmp).complete(); 
                this.fixedSpan.set(tmp.value); }
            

            // Custom steps
            if ((com.belnevo.sfxnet.System.Boolean.not(isStoring)).mValue &&
                (Array.areEqual((java.lang.Object) this.cachedValues, 
                    (java.lang.Object) (com.belnevo.sfxnet.System.Double[]) null)).mValue &&
                PersFlags.Underlying.notEqual(PersFlags.Underlying.and(store.getPersFlags(), 
                    PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue)
            {
                this.cachedValues = com.belnevo.sfxnet.System.Double.newArray(new Int32(0));
            }
              
            this.cachedValues = 
                (com.belnevo.sfxnet.System.Double[]) Array.unwrap((Array) store.serialize(
                    new com.belnevo.sfxnet.System.String("CustomSteps"), 
                        Array.wrap((java.lang.Object) this.cachedValues), 
                    com.belnevo.sfxnet.System.String.Empty,
                        ObjFlags.Array.mUnderlyingValue.copy()));
            
            // An empty list is kept as no list.
            if (
                (Array.notEqual(this.cachedValues, 
                    (com.belnevo.sfxnet.System.Double[]) null).mValue) &&
                (Int32.areEqual(new Int32(this.cachedValues.length), 
                    new Int32(0)).mValue))
            {
                this.cachedValues = (com.belnevo.sfxnet.System.Double[]) null;
            }
        }
        else if (com.belnevo.sfxnet.System.Boolean.not(isStoring).mValue)
        {
            // Keep the Hide flag as it was before loading.
            this.styles = AxisStyles.Underlying.and(this.styles,
                AxisStyles.Underlying.not(AxisStyles.Hide.mUnderlyingValue));

            this.styles = AxisStyles.Underlying.or(this.styles,
                AxisStyles.Underlying.and(tmpUnderlyingC, AxisStyles.Hide.mUnderlyingValue));               
        }

        
        if ((FileContents.Underlying.notEqual(FileContents.Underlying.and(tmpUnderlyingA,
            FileContents.ScrollZoomInfo.mUnderlyingValue), 
            new FileContents.Underlying(0))).mValue)
        {        
            // Serialize scroll position 
            {PersistenceContext.IntProperty tmp = new PersistenceContext.IntProperty(new com.belnevo.sfxnet.System.String("ScrollPosition"), 
                this.indexD, new Int32(0)); store.serialize(tmp).complete(); this.indexD.set(tmp.value); }
            {PersistenceContext.BoolProperty tmp = new PersistenceContext.BoolProperty(new com.belnevo.sfxnet.System.String("Zoomed"), 
                this.autoScrollFlag, new com.belnevo.sfxnet.System.Boolean(false)); store.serialize(tmp).complete(); 
                this.autoScrollFlag.set(tmp.value); }
            
            {PersistenceContext.DoubleProperty tmp = new PersistenceContext.DoubleProperty(new com.belnevo.sfxnet.System.String("PixelsPerUnitBeforeZoom"),
                this.pixelsPerUnitBeforeZoom, 
                new com.belnevo.sfxnet.System.Double(0.0)); store.serialize(tmp).complete(); 
                this.pixelsPerUnitBeforeZoom.set(tmp.value); }
        }              
            
        if ((FileContents.Underlying.notEqual(FileContents.Underlying.and(tmpUnderlyingA,
            FileContents.Titles.mUnderlyingValue), new FileContents.Underlying(0))).mValue)
        {    
            this.title = (Title) store.serialize(new com.belnevo.sfxnet.System.String("Title"), 
                this.title, new com.belnevo.sfxnet.System.String("Title"),
                new ObjFlags.Underlying(0));
        }
        
        if ((FileContents.Underlying.notEqual(FileContents.Underlying.and(tmpUnderlyingA,
            FileContents.AxisSections.mUnderlyingValue), new FileContents.Underlying(0))).mValue)
        {
            // Loaded sections are bound to this axis.
            this.sections = (AxisSectionCollection) store.serialize(new com.belnevo.sfxnet.System.String("Sections"), 
                this.sections, new com.belnevo.sfxnet.System.String("AxisSectionCollection"),
                ObjFlags.Collection.mUnderlyingValue.copy());
                   
            if ((com.belnevo.sfxnet.System.Boolean.not(isStoring)).mValue && 
                (AxisSectionCollection.notEqual(this.sections, 
                    (AxisSectionCollection) null)).mValue)
            {
                this.sections.setAxis(this);
            }
        }                                             
        
        // Check for custom gridlines.
        if ((FileContents.Underlying.notEqual(FileContents.Underlying.and(
            FileContents.Underlying.fromValue(store.getContents()), 
            FileContents.CustomGridlines.mUnderlyingValue), 
            new FileContents.Underlying(0))).mValue)
        {            
            this.customGridLines = 
                (CustomGridLineCollection) store.serialize(new com.belnevo.sfxnet.System.String("CustomGridlines"), 
                this.customGridLines,
                new com.belnevo.sfxnet.System.String("CustomGridLineCollection"),
                ObjFlags.Collection.mUnderlyingValue.copy());
            
            if ((com.belnevo.sfxnet.System.Boolean.not(isStoring)).mValue && 
                (CustomGridLineCollection.notEqual(this.customGridLines,
                    (CustomGridLineCollection) null)).mValue)
            {
                // Loaded custom grid lines are bound to this axis.
                this.customGridLines.setAxis(this);
            }
        }
    }    
    
    /// <summary>
    /// Disposes the axis and its associated data.
    /// </summary>
    public void dispose() {
        
        // Labels, sections and custom grid lines go first; disposeLabels also requests a repaint.
        this.disposeLabels();
        this.disposeSections();
        this.clearGridLines();
        ChartDrawingHelper.disposeQuietly(this.title);
        this.font.dispose();
        ChartDrawingHelper.disposeQuietly(this.scrollBar);
        ChartDrawingHelper.disposeQuietly(this.title);                                        
    }

    /// <summary>
    /// Detaches the axis and its parts from the given parent.
    /// </summary>
    /// <param name="parent"></param>
    @Override
    public void onEvent(final ChartHost2 parent) {
        
        // The base class gets the parent first, then each owned part, so all children use the same
        // chart; the title's owner is set again afterwards.
        super.updateChart(parent);
        
        ChartUtil.applyToContainer(this.customGridLines, parent);
        ChartUtil.applyToContainer((com.belnevo.sfxnet.System.Object) this.secondaryLabels, parent);
        ChartUtil.applyToContainer((com.belnevo.sfxnet.System.Object) this.primaryLabels, parent);
        ChartUtil.applyToContainer(this.title, parent);
        ChartUtil.applyToContainer(this.axisLine, parent);
        ChartUtil.applyToContainer(this.valueFormat, parent);
        ChartUtil.applyToContainer(this.alternateFormat, parent);
        ChartUtil.applyToContainer(this.sections, parent);
                
        if ((Title.notEqual(this.title, 
            (Title) null)).mValue)
        {
            this.title.setOwner(this);
        }
    }

	public void setAxisIndex(Int32 index)
	{
		axisIndex.assign(index);
	}

	public Int32 getAxisIndex()
	{
		return axisIndex;
	}

	public Boolean isYAxis()
	{
		// True when the object is an AxisY.
		return new Boolean(this instanceof AxisY);
	}

	private Boolean hasStyle(AxisStyles.Underlying style)
	{
		// True when any bit of style is set.
		return AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(styles, style), new AxisStyles.Underlying(0));
	}

	private void setStyle(AxisStyles.Underlying style, Boolean enabled)
	{
		// Only changes the bits; the caller requests a repaint.
		if (enabled.mValue)
		{
			styles = AxisStyles.Underlying.or(styles, style);
		}
		else
		{
			styles = AxisStyles.Underlying.and(styles, AxisStyles.Underlying.not(style));
		}
	}

	public void clearGridLines()
	{
		// The collection is disposed and dropped; a later getCustomGridLines creates a new one.
		if (CustomGridLineCollection.notEqual(customGridLines, (CustomGridLineCollection) null).mValue)
		{
			customGridLines.dispose();
			customGridLines = (CustomGridLineCollection) null;
		}
	}

	protected void setFirstIndex(Int32 offset)
	{
		firstIndex.assign(offset);
	}

	public void layout(RenderState layout, RenderOptions graphics, Int32 lengthA, Int32 lengthB, Int32 offsetA, Int32 offsetB)
	{
		// Order matters: the range is refreshed from the limits, the title dock and renderer
		// follow it, and the margins are stored before any length is computed.
		refreshSection(layout);
		updateTitleDock(layout);
		applyLayout(layout);
		setOffsets(offsetA.copy(), offsetB.copy());
		// The usable length is taken across the other dimension for a horizontal axis, minus both
		// margins; for example lengthB 500 with offsets 5 and 3 gives 492.
		Int32 size = Int32.opSubtraction((horizontal.mValue ? lengthB : lengthA).copy(), Int32.opAddition(gridCount, indexH));
		// A hidden axis computes no labels or scroll state; its window is reset to the full range.
		if (isVisible().mValue)
		{
			computeLabels(layout, graphics, size.copy(), new Boolean(false));
			updateScrollPosition(layout, size.copy(), new Boolean(false));
		}
		else
		{
			resetScrollRange();
		}
		// The pixel scale is computed for every axis, hidden or not.
		updateScale(size.copy(), new Boolean(false));
		if (isScrollBarVisible(layout).mValue)
		{
			updateScrollBar(layout, size.copy());
		}
		// The axis reports the margin it uses to the layout.
		layout.usedMargins = UsedMargins.Underlying.bitOr(layout.usedMargins, UsedMargins.Underlying.fromInt(RepaintFlags.Underlying.toInt(repaintFlags)));
	}

	private void applyLayout(RenderState layout)
	{
		// The renderer is rebuilt against this layout with no separate data source.
		labelRenderer = createRenderer(layout, (SeriesLayout) null);
	}

	/**
	 * The renderer kind is chosen in priority order: CyclicStepAxis over cachedValues, then
	 * DateTimeAxisScale when the format compares with 5 and the label source is empty, otherwise
	 * AxisScaleCalculator.
	 */
	public ValueMapper createRenderer(RenderState layout, SeriesLayout dataSource)
	{
		// Custom steps win over everything else.
		if (Array.notEqual(cachedValues, (Double[]) null).mValue)
		{
			return new CyclicStepAxis(this, cachedValues);
		}
		Int32 index = new Int32(0);
		IDataGrid defaultTransform = (IDataGrid) null;
		IDataGrid transform;
		// Without a data source, a category axis on a non-stacked layout uses the primary layout's
		// bottom layout and the owner's start index.
		if (Object.equal(dataSource, (SeriesLayout) null).mValue)
		{
			transform = new Boolean(isActiveOrientation().mValue && Boolean.negate(layout.stacked).mValue).mValue ? layout.primaryLayout.getBottomLayout() : (IDataGrid) null;
			index.assign(getOwner().getLayout().startIndex);
		}
		else
		{
			transform = dataSource.getBottomLayout();
			index.assign(dataSource.getSpacing());
		}
		// A format value of 5 or more with no labels to show gives date scaling.
		if (Int32.greaterOrEqual(AxisFormat.Underlying.toInt32(valueFormat.getFormat()), new Int32(5)).mValue && getLabelSource().isEmpty().mValue)
		{
			return new DateTimeAxisScale(this, transform, index.copy());
		}
		return new AxisScaleCalculator(this, transform, index.copy());
	}

	public void setLabelHeight(Double value)
	{
		// Stored only; layoutLabels applies it as the lower bound of the step.
		labelHeight.set(value);
	}

	public void computeLabels(RenderState layout, RenderOptions graphics, Int32 index, Boolean flag)
	{
		Double value = new Double(0.0);
		Size style = new Size();
		// A non-positive minor step is reset so layoutLabels derives a new one.
		if (Double.lessOrEqual(innerOffset, new Double(0.0)).mValue)
		{
			innerOffset = new Double(0.0);
		}
		// Nothing is computed for a hidden axis, for an explicit positive step, or while the range
		// is unset.
		if (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(styles, AxisStyles.Hide.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue || Boolean.negate(Double.lessOrEqual(step, new Double(0.0))).mValue || Boolean.negate(isWithinRange(rangeStart.cloneDouble())).mValue)
		{
			return;
		}
		// A log axis takes its step from logBase and the linear rangeStart and skips label
		// fitting.
		if (Double.notEqual(logBase, new Double(0.0)).mValue)
		{
			step.set(Double.K(IntOps.f(logBase.cloneDouble(), IntOps.j(untransformValue(rangeStart.cloneDouble()).cloneDouble()).cloneDouble())));
			return;
		}
		// With flag set the given length still includes the margins and they are taken off here.
		if (flag.mValue)
		{
			index = Int32.opSubtraction(index, Int32.opAddition(gridCount, indexH));
		}
		if (Object.equal(labelRenderer, (ValueMapper) null).mValue)
		{
			applyLayout(layout);
		}
		// Without a zoom the width comes from the automatic limits, which must both be set; while
		// zoomed it is the window width, otherwise the full range width.
		if (labelRenderer.isValid().mValue && Boolean.negate(inverted).mValue)
		{
			if (!isWithinRange(autoMaximum.cloneDouble()).mValue || !isWithinRange(autoMinimum.cloneDouble()).mValue)
			{
				return;
			}
			value.set(Double.opSubtraction(autoMaximum, autoMinimum));
		}
		else
		{
			value.set(inverted.mValue ? IntOps.absValue(Double.opSubtraction(endPosition, endOffset).cloneDouble()) : IntOps.absValue(Double.opSubtraction(rangeEnd, rangeStart).cloneDouble()));
		}
		// A negative length stores a step derived from the whole width.
		if (Int32.less(index, new Int32(0)).mValue)
		{
			step.set(Double.K(IntOps.absValue(value.cloneDouble())));
			return;
		}
		value.set(applyScrollMinimum(layout, value.cloneDouble(), index.copy()));
		// A zero width gives a zero step and no labels.
		if (Double.equal(value, new Double(0.0)).mValue)
		{
			step = new Double(0.0);
			return;
		}
		// Measures the largest label to know how much room each one needs.
		GridLineState binding = new GridLineState(graphics, new Boolean(false), style);
		AxisLabel labelResult = layoutLabels(binding);
		style.copySizeFrom(binding.painter);
		Boolean rotate = Boolean.negate(labelResult.isEmpty()).copyBoolean();
		// Styles and angle are saved so a repaint is requested only if automatic layout changed
		// them.
		AxisStyles.Underlying savedStyles = styles.copy();
		Int32 savedAngle = Int32.valueOf(labelAngle).copy();
		// Automatic layout starts from the plain single-row layout.
		if (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(styles, AxisStyles.AutoLabelLayout.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
		{
			setLabelRotation(LabelLayout.Normal.mUnderlyingValue.copyUnderlying());
		}
		layoutLabels(layout, value.cloneDouble(), index.copy(), style.oJ(), rotate.copyBoolean());
		// On a flipped axis with labels, automatic layout tries the other layouts in enum order.
		if (isFlipped(layout).mValue && AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(styles, AxisStyles.AutoLabelLayout.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
		{
			if (rotate.mValue)
			{
				// Try each of the remaining label layouts in turn.
				LabelLayout.Underlying first = LabelLayout.Normal.mUnderlyingValue.copyUnderlying();
				LabelLayout.Underlying current = LabelLayout.Underlying.add(LabelLayout.Normal.mUnderlyingValue, new LabelLayout.Underlying(1)).copyUnderlying();
				for (; LabelLayout.Underlying.less(current, LabelLayout.End.mUnderlyingValue).mValue; LabelLayout.Underlying.preIncrement(current))
				{
					// A layout is remembered when its step magnitude is smaller than the one
					// computed just before it; the remembered layout is applied at the end.
					Double previous = IntOps.absValue(step.cloneDouble()).cloneDouble();
					setLabelRotation(current.copyUnderlying());
					layoutLabels(layout, value.cloneDouble(), index.copy(), style.oJ(), rotate.copyBoolean());
					if (Double.lessThan(IntOps.absValue(step.cloneDouble()), previous).mValue)
					{
						first.a(current);
					}
				}
				setLabelRotation(first.copyUnderlying());
				if (AxisStyles.Underlying.notEqual(styles, savedStyles).mValue || Int32.notEqual(savedAngle, Int32.valueOf(labelAngle)).mValue)
				{
					repaint(repaintFlags.copy());
				}
			}
		}
	}

	private void layoutLabels(RenderState layout, Double value, Int32 index, Size style, Boolean rotated)
	{
		Boolean stacked = isFlipped(layout).copyBoolean();
		// The scaled font size is added to each label as spacing between labels.
		Int32 offset = layout.scaleValue(Int32.valueOf(getFont().getSize().cloneSingle())).copy();
		// index and offset are rescaled only when Show2Levels is set and either the view is not the
		// rotated 3D view (printing) or the axis is not laid out horizontally (isFlipped).
		if (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(styles, AxisStyles.Show2Levels.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue && new Boolean(Boolean.negate(layout.printing).mValue || Boolean.negate(stacked).mValue).mValue)
		{
			// Two rows give each label twice the room with half the spacing.
			index = Int32.opMultiply(index, new Int32(2));
			offset = Int32.opDivision(offset, new Int32(2));
		}
		style.setWidth(Int32.opAddition(style.getWidth(), offset));
		// The height grows by the line spacing; for example 12 with 1.5 gives 18.
		style.setHeight(Int32.w(Double.opMultiply(Double.fromInt(style.getHeight()), lineSpacing)));
		if (Int32.notEqual(Int32.valueOf(labelAngle), new Int32(0)).mValue)
		{
			LayoutState sizeState = new LayoutState(stacked, style, Int32.valueOf(labelAngle));
			adjustLabelBounds(sizeState);
			style.copySizeFrom(sizeState.path);
		}
		Int32 span = new Int32(0);
		// When printing the available length is measured between two projected points, origin and
		// the point at index along the axis.
		if (layout.printing.mValue)
		{
			Point3D point3 = new Point3D();
			PointD startPoint = new PointD();
			PointD endPoint = new PointD();
			point3.reset();
			point3.z = new Int32(0);
			point3.y.assign(point3.z);
			point3.x.assign(point3.y);
			SurfaceRenderer.HitInfo hit1 = new SurfaceRenderer.HitInfo(point3);
			PointD projected = layout.drawingContext.locate(hit1).copy();
			point3.assign(hit1.point);
			startPoint.copyPointFrom(projected);
			if (stacked.mValue)
			{
				point3.x.assign(index);
			}
			else
			{
				point3.y.assign(index);
			}
			SurfaceRenderer.HitInfo hit2 = new SurfaceRenderer.HitInfo(point3);
			PointD projected2 = layout.drawingContext.locate(hit2).copy();
			point3.assign(hit2.point);
			endPoint.copyPointFrom(projected2);
			span.assign(Int32.opDivision(IntOps.y(Int32.opSubtraction(endPoint.getX(), startPoint.getX()).copy()), style.getWidth()));
			if (Boolean.negate(stacked).mValue || AxisStyles.Underlying.equal(AxisStyles.Underlying.and(styles, AxisStyles.RotateText.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
			{
				span.assign(IntOps.maxOf(Int32.opDivision(IntOps.y(Int32.opSubtraction(endPoint.getY(), startPoint.getY()).copy()), style.getHeight()).copy().copy(), span.copy()));
			}
		}
		else
		{
			// On screen the count of labels is the length divided by the label size; for example
			// 400 px and 40 px labels fit 10.
			span.assign(Int32.opDivision(index, stacked.mValue ? style.getWidth() : style.getHeight()));
		}
		// Step per label = width / count, at least labelHeight; with width 100 and 10 labels the
		// step is 10.
		Double stepValue = IntOps.absValue(Double.opDivision(value, Double.fromInt(IntOps.maxOf(span.copy(), new Int32(1)))).cloneDouble()).cloneDouble();
		stepValue.set(IntOps.maxOf(stepValue.cloneDouble(), labelHeight.cloneDouble()));
		Double step2 = stepValue.cloneDouble();
		// With RoundStep and no label collection, the renderer rounds the step and supplies the
		// minor step.
		if (Boolean.negate(rotated).mValue && AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(styles, AxisStyles.RoundStep.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
		{
			ValueMapper.Range rangeStep = new ValueMapper.Range(value, step2, stepValue);
			labelRenderer.addRange(rangeStep);
			step2.set(rangeStep.step);
			stepValue.set(rangeStep.minorStep);
		}
		// No usable step: both steps become -1.
		if (Double.equal(step2, new Double(0.0)).mValue)
		{
			innerOffset.set(Double.fromInt(Int32.opUnaryNegation(new Int32(1))));
			step.set(innerOffset);
			return;
		}
		// step2 is passed through AngleMath.roundValue scaled by lineOffset. Next the same
		// happens with scaleFactor, which also runs whenever rotated is set and then overwrites
		// stepValue.
		if (Double.notEqual(lineOffset, new Double(1.0)).mValue)
		{
			// For example a step of 7 with a scale unit of 5 becomes ceil(1.4) * 5 = 10.
			step2.set(Double.opMultiply(MathHelper.ceiling(Double.opDivision(step2, lineOffset).cloneDouble()), lineOffset));
		}
		if (rotated.mValue || Double.notEqual(scaleFactor, new Double(1.0)).mValue)
		{
			step2.set(Double.opMultiply(MathHelper.ceiling(Double.opDivision(step2, scaleFactor).cloneDouble()), scaleFactor));
			stepValue.set(step2);
		}
		// The step is stored in its automatic form; the minor step is filled in only when not
		// already set.
		step.set(Double.K(step2));
		if (Double.lessOrEqual(innerOffset, new Double(0.0)).mValue)
		{
			innerOffset.set(Double.K(stepValue));
		}
	}

	private void setLabelRotation(LabelLayout.Underlying underlying)
	{
		// Only the Show2Levels bit and the angle change; no repaint is requested.
		switch (underlying.mValue)
		{
		case 0:
			styles = AxisStyles.Underlying.and(styles, AxisStyles.Underlying.not(AxisStyles.Show2Levels.mUnderlyingValue));
			labelAngle = new Int16((short) 0);
			break;
		case 1:
			styles = AxisStyles.Underlying.or(styles, AxisStyles.Show2Levels.mUnderlyingValue);
			labelAngle = new Int16((short) 0);
			break;
		case 2:
			styles = AxisStyles.Underlying.and(styles, AxisStyles.Underlying.not(AxisStyles.Show2Levels.mUnderlyingValue));
			labelAngle = new Int16((short) 45);
			break;
		case 3:
			styles = AxisStyles.Underlying.and(styles, AxisStyles.Underlying.not(AxisStyles.Show2Levels.mUnderlyingValue));
			labelAngle = new Int16((short) 90);
			break;
		}
	}

	private void normalizeRanges()
	{
		// Swaps both limit pairs.
		ChartDrawingHelper.DoublePair pair1 = new ChartDrawingHelper.DoublePair(autoMinimum, autoMaximum);
		ChartDrawingHelper.swapDoubles(pair1);
		autoMinimum.set(pair1.firstValue);
		autoMaximum.set(pair1.secondValue);
		ChartDrawingHelper.DoublePair pair2 = new ChartDrawingHelper.DoublePair(rangeStart, rangeEnd);
		ChartDrawingHelper.swapDoubles(pair2);
		rangeStart.set(pair2.firstValue);
		rangeEnd.set(pair2.secondValue);
	}

	public Boolean extendRange(Double value)
	{
		Boolean changed = new Boolean(false);
		// Only AutoScale axes grow, and empty data values are ignored.
		if (AxisStyles.Underlying.equal(AxisStyles.Underlying.and(styles, AxisStyles.AutoScale.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue || DataValues.isEmptyValue(value.cloneDouble()).mValue)
		{
			return new Boolean(false);
		}
		// A normal axis keeps autoMinimum below autoMaximum; for example fresh sentinels and value
		// 5 give 5..5.
		if (AxisStyles.Underlying.equal(AxisStyles.Underlying.and(styles, AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
		{
			if (Double.lessThan(value, autoMinimum).mValue)
			{
				autoMinimum.set(value);
				changed = new Boolean(true);
			}
			if (Double.greaterThan(value, autoMaximum).mValue)
			{
				autoMaximum.set(value);
				changed = new Boolean(true);
			}
		}
		else
		{
			// An inverted axis keeps autoMinimum at or above autoMaximum, swapping first when they
			// are in increasing order or the minimum holds the NegativeMax sentinel.
			if (Double.lessThan(autoMinimum, autoMaximum).mValue || Double.equal(autoMinimum, ChartDrawingHelper.NegativeMaxBoxed).mValue)
			{
				normalizeRanges();
			}
			if (Double.lessThan(value, autoMaximum).mValue)
			{
				autoMaximum.set(value);
				changed = new Boolean(true);
			}
			if (Double.greaterThan(value, autoMinimum).mValue)
			{
				autoMinimum.set(value);
				changed = new Boolean(true);
			}
		}
		return changed;
	}

	public ValueFormat getActiveValueFormat()
	{
		// The alternate format wins when it exists.
		return ValueFormat.notEqual(alternateFormat, (ValueFormat) null).mValue ? alternateFormat : valueFormat;
	}

	/**
	 * Input and output of layoutLabels(GridLineState): painter receives the padded label size.
	 */
	private static class GridLineState
	{
		public RenderOptions group = (RenderOptions) null;
		public Boolean visible = new Boolean(false);
		public Size painter = new Size();
		private GridLineState(RenderOptions group, Boolean visible, Size painter)
		{
			this.group = group;
			this.visible.setBool(visible);
			this.painter = painter;
		}
	}

	/**
	 * Input and output of adjustLabelBounds: enabled says the axis is flipped, index carries the
	 * angle and path the size to rotate.
	 */
	private static class LayoutState
	{
		public Boolean enabled = new Boolean(false);
		public Size path = new Size();
		public Int32 index = new Int32(0);
		private LayoutState(Boolean enabled, Size path, Int32 index)
		{
			this.enabled.setBool(enabled);
			this.path = path;
			this.index.assign(index);
		}
	}

    /**
     * Input of render(DrawContext); bounds is the caller's object and is updated in place.
     */
    public static class DrawContext
    {
        public RenderState context = (RenderState)null;
        public RenderOptions graphics = (RenderOptions)null;

        public Bounds bounds = new Bounds();

        public RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying();

        public DrawContext(RenderState context, RenderOptions graphics, Bounds bounds, RepaintFlags.Underlying repaintFlags)
        {
            this.context = context;
            this.graphics = graphics;
            this.bounds = bounds;
            this.repaintFlags.set(repaintFlags);
        }
    }

    public void fillRange(BoundsWithFlag box)
    {
        // Raw limits when flag is false.
        if (Boolean.not(box.flag).mValue)
        {
            box.min.set(this.autoMinimum);
            box.max.set(this.autoMaximum);
        }
        else if (Double.lessThan(this.autoMinimum, this.autoMaximum).mValue)
        {
            box.min.set(transformValue(this.autoMinimum.copy()));
            box.max.set(transformValue(this.autoMaximum.copy()));
        }
        else
        {
            box.min.set(transformValue(this.autoMaximum.copy()));
            box.max.set(transformValue(this.autoMinimum.copy()));
        }
    }

    private void updateScale(Int32 length, Boolean enableShift)
    {
        Int32 count = length;

        // With enableShift the length still includes the margins.
        if (enableShift.mValue)
        {
            count = Int32.subtract(length, Int32.add(this.gridCount, this.indexH));
        }

        // Pixels per unit = length / (autoMaximum - autoMinimum); for example 500 px over 0..100
        // gives 5. It falls back to 1 when rangeStart is the NegativeMax sentinel or the limits
        // are equal.
        this.baseScale.set(new Boolean(Double.notEqual(this.rangeStart, ChartDrawingHelper.NegativeMaxBoxed).mValue && Double.notEqual(this.autoMaximum, this.autoMinimum).mValue).mValue ? Double.divide(Double.fromInt32(count), Double.subtract(this.autoMaximum, this.autoMinimum)) : new Double(1.0D));
    }

    public Int32 valueToPosition(RenderState layout, Double value)
    {
        // For example value 20 with autoMinimum 0 and baseScale 5 gives 100.5 before conversion.
        Double index = Double.add(Double.multiply(Double.subtract(untransformValue(value.copy()), this.autoMinimum), this.baseScale), new Double(0.5D));
        index = index.copy();

        // Keep the pixel offset well inside the Int32 range
        if (Double.greaterThan(index, Double.fromInt32(Int32.divide(Int32.MaxValue, new Int32(2)))).mValue)
        {
            index.set(Double.fromInt32(Int32.divide(Int32.MaxValue, new Int32(2))));
        }
        else if (Double.lessThan(index, Double.fromInt32(Int32.divide(Int32.MinValue, new Int32(2)))).mValue)
        {
            index.set(Double.fromInt32(Int32.divide(Int32.MinValue, new Int32(2))));
        }

        // The start margin is added, then the layout origin and its sign factor are applied for
        // the axis direction.
        index = Double.add(index, Double.fromInt32(this.gridCount));

        if (this.horizontal.mValue)
        {
            return Int32.add(layout.extraLeft, Int32.multiply(Int32.from(layout.angleY), Int32.fromDouble(index)));
        }

        return Int32.add(layout.extraRight, Int32.multiply(Int32.from(layout.angleX), Int32.fromDouble(index)));
    }

    public Double positionToValue(RenderState layout, Int32 position)
    {
        Double value = new Double(0.0D);

        // The inverse of valueToPosition; for example position 105 with origin 0, factor 1,
        // gridCount 5 and baseScale 5 gives (105 - 0 - 5) / 5 + 0 = 20.
        if (this.horizontal.mValue)
        {
            value.set(Double.add(Double.divide(Double.fromInt32(Int32.subtract(Int32.subtract(position, layout.extraLeft), Int32.multiply(Int32.from(layout.angleY), this.gridCount))), Double.multiply(this.baseScale, Double.from(layout.angleY))), this.autoMinimum));
        }
        else
        {
            value.set(Double.add(Double.divide(Double.fromInt32(Int32.add(Int32.subtract(position, layout.extraRight), Int32.multiply(Int32.from(layout.angleY), this.gridCount))), Double.multiply(this.baseScale, Double.from(layout.angleX))), this.autoMinimum));
        }

        // The linear result is raised back through the log base.
        return transformValue(value.copy());
    }

    // Raises the logarithmic base, if any, to the given scale value
    public Double transformValue(Double value)
    {
        if (Double.notEqual(this.logBase, new Double(0.0D)).mValue)
        {
            // Base e uses exp directly.
            if (Double.equal(this.logBase, IntOps.E).mValue)
            {
                return IntOps.exp(value.copy());
            }

            return IntOps.pow(this.logBase.copy(), value.copy());
        }

        return value;
    }

    // Takes the logarithm in the axis base, if any, to get the linear scale value
    public Double untransformValue(Double value)
    {
        if (Double.notEqual(this.logBase, new Double(0.0D)).mValue)
        {
            // A zero or negative value on a log axis gives minus the format's decimals, for
            // example -2 for two decimals, instead of a logarithm.
            if (Double.lessThanOrEqual(value, new Double(0.0D)).mValue)
            {
                return Double.fromInt32(Int32.negate(this.valueFormat.getDecimals()));
            }

            if (Double.equal(this.logBase, new Double(10.0D)).mValue)
            {
                return IntOps.log10(value.copy());
            }

            if (Double.equal(this.logBase, IntOps.E).mValue)
            {
                return IntOps.log(value.copy());
            }

            return MathHelper.log(value.copy(), this.logBase.copy());
        }

        return value;
    }

    public void updateRepaintFlags(RenderState layout)
    {
        // A flipped axis uses TopMargin on its far side and RightMargin otherwise; other axes use
        // BottomMargin or LeftMargin.
        Boolean opposite = resolveFarSide(layout).copy();

        if (isFlipped(layout).copy().mValue)
        {
            this.repaintFlags.set(opposite.mValue ? RepaintFlags.TopMargin.mUnderlyingValue : RepaintFlags.RightMargin.mUnderlyingValue);
        }
        else
        {
            this.repaintFlags.set(opposite.mValue ? RepaintFlags.BottomMargin.mUnderlyingValue : RepaintFlags.LeftMargin.mUnderlyingValue);
        }

        // Both formats get the flag so their changes repaint the right margin.
        this.valueFormat.setRepaintFlags(this.repaintFlags);

        if (ValueFormat.notEqual(this.alternateFormat, (ValueFormat)null).mValue)
        {
            this.alternateFormat.setRepaintFlags(this.repaintFlags);
        }
    }

    private void setOffsets(Int32 gridCount, Int32 indexH)
    {
        this.gridCount.set(gridCount);
        this.indexH.set(indexH);
    }

    public void render(DrawContext ctx)
    {
        updateRepaintFlags(ctx.context);

        // Runs only when the requested flags include this axis's margin.
        if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(this.repaintFlags, ctx.repaintFlags), new RepaintFlags.Underlying(0)).mValue)
        {
            refreshSection(ctx.context);

            // The axis size is taken off the bounds on its side.
            ChartDrawingHelper.RepaintParams params = new ChartDrawingHelper.RepaintParams(ctx.bounds, this.repaintFlags, measureSize(ctx.context, ctx.graphics));
            ChartDrawingHelper.applyRepaintOffset(params);
            ctx.bounds.set(params.rect);

            // Custom grid lines may take more room from the same bounds.
            if (CustomGridLineCollection.notEqual(this.customGridLines, (CustomGridLineCollection)null).mValue)
            {
                CustomGridLineCollection.RecalcContext context = new CustomGridLineCollection.RecalcContext(ctx.context, this, ctx.repaintFlags, ctx.bounds, ctx.graphics);
                this.customGridLines.layoutMarkers(context);
                ctx.bounds.set(context.bounds);
            }
        }
    }

    private void markInvalidated()
    {
        // Requests a resize and repaint of the axis margin.
        repaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(this.repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).copy());
    }

    public Int32 measureSize(RenderState layout, RenderOptions g)
    {
        // A hidden axis takes no room.
        if (Boolean.not(isVisible()).mValue)
        {
            return new Int32(0);
        }

        Bounds[] bounds = layout.getSegments();
        // The Show3D attribute is passed as the scroll argument; totalSize is the full depth of
        // the margin.
        return createValueBuffer(layout, g, layout.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).copy(), bounds).totalSize;
    }

    public AxisLabel getLabelSource()
    {
        AxisLabel baseLabel = (AxisLabel)null;

        // IgnoreLabels turns label collections off.
        if (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.IgnoreLabels.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
        {
            baseLabel = (AxisLabel)null;
        }
        else
        {
            baseLabel = this.primaryLabels;

            Boolean enabled = new Boolean(false);

            if (com.belnevo.sfxnet.System.Object.notEqual(this.primaryLabels, (AxisLabel)null).mValue)
            {
                // Primary labels are used only when not empty; otherwise secondary labels.
                enabled.set(Boolean.not(this.primaryLabels.isEmpty()));
            }

            if (Boolean.not(enabled).mValue)
            {
                baseLabel = this.secondaryLabels;
            }
        }

        if (com.belnevo.sfxnet.System.Object.equal(baseLabel, (AxisLabel)null).mValue)
        {
            baseLabel = NullScaleProvider.getInstance();
        }

        return baseLabel;
    }

    private AxisLabel layoutLabels(GridLineState context)
    {
        AxisLabel labels = getLabelSource();

        Size size = new Size();
        // Without labels the numeric or date range labels are measured; otherwise the collection
        // arranges itself.
        if (labels.isEmpty().mValue)
        {
            size.set(measureLabels(context.group, getFont(), context.visible.copy()));
        }
        else
        {
            Boolean enabled = new Boolean(false);
            AxisLabel.ArrangeArgs args = new AxisLabel.ArrangeArgs(context.group, getFont(), new Boolean(true), enabled);

            size.set(labels.arrange(args).getSize());
            enabled.set(args.handled);
        }

        // Two pixels of width and one of height are added; for example 40x12 becomes 42x13.
        context.painter.setSize(Int32.add(size.getWidth(), new Int32(2)).copy(), Int32.add(size.getHeight(), new Int32(1)).copy());
        return labels;
    }

    private Size measureLabel(RenderOptions g, Font font, Double value, Double fallback, ValueFormat format)
    {
        // A sentinel value is replaced by the fallback.
        if (Boolean.not(isWithinRange(value.copy())).mValue)
        {
            value.set(fallback);
        }

        if (isWithinRange(value.copy()).mValue)
        {
            // The text measured is the formatted value * scaleFactor / lineOffset; for example
            // 2500 with a scale unit of 1000 is measured as 2.5.
            return g.measureString(format.format(Double.divide(Double.multiply(value, this.scaleFactor), this.lineOffset).copy()), font).toSize().copy();
        }

        // Still unset after the fallback: nothing to measure.
        return new Size(new Int32(0), new Int32(0));
    }

    public Size measureLabels(RenderOptions g, Font font, Boolean useAlternateFormat)
    {
        Size baseSize = new Size();
        Size maxSize = new Size();

        ValueFormat format = useAlternateFormat.mValue ? getAlternateFormat() : this.valueFormat;

        if (Boolean.not(format.isDateFormat()).mValue)
        {
            // The larger width and larger height of the two range ends are taken, each end falling
            // back to its automatic limit.
            baseSize.set(measureLabel(g, font, this.rangeEnd.copy(), this.autoMaximum.copy(), format));
            maxSize.set(measureLabel(g, font, this.rangeStart.copy(), this.autoMinimum.copy(), format));

            return new Size(IntOps.max(maxSize.getWidth().copy(), baseSize.getWidth().copy()).copy(), IntOps.max(maxSize.getHeight().copy(), baseSize.getHeight().copy()).copy());
        }

        // Date formats search sample dates instead.
        return measureDateLabels(g, font, format);
    }

    private static Bounds createLabelBounds(StringAlignment.Underlying primary, StringAlignment.Underlying secondary, Size size)
    {
        // The rectangle is placed relative to the label anchor.
        Bounds bounds = new Bounds(new Int32(0), new Int32(0), size.getWidth().copy(), size.getHeight().copy());

        // Far alignment puts the box above or left of the anchor, Center centers it; for example a
        // 40x12 box with Center and Far gives (-20, -12, 40, 12).
        if (StringAlignment.Underlying.equal(secondary, StringAlignment.Far.mUnderlyingValue).mValue)
        {
            bounds.setY(Int32.negate(size.getHeight()));
        }
        else if (StringAlignment.Underlying.equal(secondary, StringAlignment.Center.mUnderlyingValue).mValue)
        {
            bounds.setY(Int32.add(Int32.divide(Int32.negate(size.getHeight()), new Int32(2)), new Int32(1)));
        }

        if (StringAlignment.Underlying.equal(primary, StringAlignment.Far.mUnderlyingValue).mValue)
        {
            bounds.setX(Int32.negate(size.getWidth()));
        }
        else if (StringAlignment.Underlying.equal(primary, StringAlignment.Center.mUnderlyingValue).mValue)
        {
            bounds.setX(Int32.divide(Int32.negate(size.getWidth()), new Int32(2)));
        }

        return bounds;
    }

    private Size alignLabel(Double position, Boolean enabled, Boolean reverse, Boolean shift, Size size)
    {
        if (enabled.mValue)
        {
            // The length one step takes in pixels sets the label's room along the axis; for
            // example step 10 at 5 px per unit gives about 50.
            Int32 index = IntOps.absInt32(valueToPosition(IntOps.abs(position.copy()).copy()).copy()).copy();

            if (shift.mValue)
            {
                // Two rows give each label twice that length.
                index = Int32.multiply(index, new Int32(2));
            }

            Size path = new Size();

            if (reverse.mValue)
            {
                path.setWidth(index);
                path.setHeight(size.getHeight());
            }
            else
            {
                path.setHeight(index);
                path.setWidth(size.getWidth());
            }

            // The room is then rotated by the label angle.
            LayoutState state = new LayoutState(reverse, path, Int32.from(this.labelAngle));
            adjustLabelBounds(state);

            path.set(state.path);

            return path;
        }

        return size;
    }

    // Grows the label size to the bounding box of the text rotated by the label angle
    private static void adjustLabelBounds(LayoutState state)
    {
        // Angle 0 leaves the size as it is.
        if (Int32.equal(state.index, new Int32(0)).mValue)
        {
            return;
        }

        Double angle = AngleMath.toRadians(Double.fromInt32(state.index.copy())).copy();
        Double x = IntOps.abs(IntOps.sin(angle.copy()).copy()).copy();
        Double y = IntOps.abs(IntOps.cos(angle.copy()).copy()).copy();

        // Flipped axis: width is w*cos + h*sin, capped at h/sin; height is w*sin + h*cos/2. At 90
        // degrees a 40x12 label becomes 12 wide and 40 high.
        if (state.enabled.mValue)
        {
            Int32 width = Int32.fromDouble(Double.add(Double.multiply(Double.fromInt32(state.path.getWidth()), y), Double.multiply(Double.fromInt32(state.path.getHeight()), x))).copy();

            if (Double.greaterThan(x, AngleMath.EPSILON_DOUBLE).mValue)
            {
                Int32 limitedWidth = Int32.fromDouble(Double.divide(Double.fromInt32(state.path.getHeight()), x)).copy();
                if (Int32.lessThan(limitedWidth, width).mValue)
                {
                    width.set(limitedWidth);
                }
            }

            state.path.setHeight(Int32.fromDouble(Double.add(Double.multiply(Double.fromInt32(state.path.getWidth()), x), Double.divide(Double.multiply(Double.fromInt32(state.path.getHeight()), y), new Double(2.0D)))));
            state.path.setWidth(width);
        }
        else
        {
            // Other axes: height is w*sin + h*cos, capped at h/cos; width is w*cos + h*sin. At 45
            // degrees a 40x12 label becomes about 36 wide and about 16 high.
            Int32 height = Int32.fromDouble(Double.add(Double.multiply(Double.fromInt32(state.path.getWidth()), x), Double.multiply(Double.fromInt32(state.path.getHeight()), y))).copy();

            if (Double.greaterThan(y, AngleMath.EPSILON_DOUBLE).mValue)
            {
                Int32 limitedHeight = Int32.fromDouble(Double.divide(Double.fromInt32(state.path.getHeight()), y)).copy();
                if (Int32.lessThan(limitedHeight, height).mValue)
                {
                    height.set(limitedHeight);
                }
            }

            state.path.setWidth(Int32.fromDouble(Double.add(Double.multiply(Double.fromInt32(state.path.getWidth()), y), Double.multiply(Double.fromInt32(state.path.getHeight()), x))));
            state.path.setHeight(height);
        }
    }

   /**
    * Passed to applyGapLimit, which may shrink the label area in the buffer.
    */
   private static class HitAreaLayout {
      public com.belnevo.sfxnet.internal.Bounds[] handles = (com.belnevo.sfxnet.internal.Bounds[])null;
      public ValueBuffer labels = new ValueBuffer();

      private HitAreaLayout(com.belnevo.sfxnet.internal.Bounds[] handles, ValueBuffer labels) {
         this.handles = handles;
         this.labels = labels;
      }
   }

   private ValueBuffer createValueBuffer(RenderState context, RenderOptions graphics, com.belnevo.sfxnet.System.Boolean withScroll, com.belnevo.sfxnet.internal.Bounds[] layers) {
      // Builds the measurement and placement state that painting, hit testing and measureSize
      // share.
      ValueBuffer buffer = new ValueBuffer();
      buffer.graphics = graphics;
      buffer.scrollEnabled.setValue(withScroll);
      buffer.paintFlags.assign(AxisPaint.None.mUnderlyingValue);
      // Far position means the labels grow away from the plot on the far side.
      buffer.opposite.setValue(AxisPosition.Underlying.isEqual(this.position, AxisPosition.Far.mUnderlyingValue));
      buffer.horizontal.setValue(this.isFlipped(context));
      buffer.scrollable.setValue(this.isScrollBarVisible(context));
      // The scroll bar is embedded only for a placed axis on the near side, with the ScrollBars
      // style, when scrolling is possible and the scroll argument is set.
      buffer.embeddedScrollBar.setValue(new com.belnevo.sfxnet.System.Boolean(buffer.scrollable.mValue && withScroll.mValue && context.hasStyle(ChartStyles.ScrollBars.mUnderlyingValue).mValue && com.belnevo.sfxnet.System.Boolean.not(buffer.opposite).mValue && this.hasAxisIndex().mValue));
      // tickOffset is the scaled one-pixel level and baseOffset the scaled separation.
      buffer.tickOffset.set(context.scaleValue(MIN_LEVEL_VALUE.copy()));
      buffer.baseOffset.set(context.scaleValue(this.indexB.copy()));
      // An embedded bar needs no extra offset; otherwise the line moves out by the arrow size.
      Int32 scrollSize = (buffer.scrollable.mValue ? EmbeddedScrollBar.arrowSize : new Int32(0)).copy();
      Int32 scrollOffset = (buffer.embeddedScrollBar.mValue ? new Int32(0) : scrollSize).copy();
      Int32 scaledScrollWidth = context.scaleValue(context.revision.copy()).copy();
      // With an embedded bar no ticks are drawn; otherwise ticks are 6 scaled pixels long unless
      // the layout's revision value gives a nonzero scroll size.
      if(withScroll.mValue && buffer.embeddedScrollBar.mValue) {
         buffer.tickLength = new Int32(0);
         buffer.scrollBarSize.set(context.scaleValue(com.belnevo.sfxnet.internal.IntOps.subtract(context.revision.copy(), EmbeddedScrollBar.arrowSize.copy()).copy()));
      } else if(withScroll.mValue) {
         buffer.scrollBarSize.set(scaledScrollWidth);
         if(Int32.notEqual(buffer.scrollBarSize, new Int32(0)).mValue) {
            buffer.tickLength = new Int32(0);
         } else {
            buffer.tickLength.set(context.scaleValue(Axis.DEFAULT_MINOR_TICKS_VALUE.copy()));
         }
      } else {
         buffer.scrollBarSize = new Int32(0);
         buffer.tickLength.set(context.scaleValue(Axis.DEFAULT_MINOR_TICKS_VALUE.copy()));
      }

      buffer.reversedSide = new com.belnevo.sfxnet.System.Boolean(false);
      // Flipped axis: the far side uses layer OneShortBoxed with ticks negated, the near side
      // layer ThreeShortBoxed; position is the layer edge moved out by the scroll offset.
      if(buffer.horizontal.mValue) {
         if(buffer.opposite.mValue) {
            buffer.depth.set(context.axisBottom);
            buffer.tickLength.set(Int32.negate(buffer.tickLength));
            buffer.boundsIndex.set(Int32.fromInt16(ChartDrawingHelper.OneShortBoxed));
            buffer.position.set(Int32.subtract(layers[buffer.boundsIndex.mValue].getLeft(), scrollOffset));
         } else {
            buffer.depth.set(context.isRotated().mValue? (Int32.greaterThan(Int32.fromInt16(context.borderStyle), new Int32(0)).mValue?new Int32(0):context.axisLeft):context.axisBottom);
            buffer.boundsIndex.set(Int32.fromInt16(ChartDrawingHelper.ThreeShortBoxed));
            buffer.position.set(Int32.add(layers[buffer.boundsIndex.mValue].getRight(), scrollOffset));
         }
      } else {
         // Other axes: the far side uses layer TwoShortBoxed with ticks negated, the near side
         // layer ZeroShortBoxed.
         if(buffer.opposite.mValue) {
            buffer.position.set(Int32.add(layers[Int32.fromInt16(ChartDrawingHelper.TwoShortBoxed).mValue].getBottom(), scrollOffset));
            buffer.tickLength.set(Int32.negate(buffer.tickLength));
            buffer.boundsIndex.set(Int32.fromInt16(ChartDrawingHelper.TwoShortBoxed));
         } else {
            buffer.position.set(Int32.subtract(layers[Int32.fromInt16(ChartDrawingHelper.ZeroShortBoxed).mValue].getTop(), scrollOffset));
            buffer.boundsIndex.set(Int32.fromInt16(ChartDrawingHelper.ZeroShortBoxed));
         }

         // reversedSide combines the side with a negative borderStyle; opposite is then replaced
         // by the effective side from resolveFarSide.
         buffer.reversedSide.setValue(com.belnevo.sfxnet.System.Boolean.xor(buffer.opposite, Int32.lessThan(Int32.fromInt16(context.borderStyle), new Int32(0))));
         buffer.opposite.setValue(this.resolveFarSide(context));
         buffer.depth.set(com.belnevo.sfxnet.System.Boolean.xor(Int32.greaterThan(Int32.fromInt16(context.fillStyle), new Int32(0)), buffer.opposite).mValue?context.axisLeft:new Int32(0));
      }

      // tickOffset points the same way as the ticks.
      buffer.tickOffset.set(Int32.lessThan(buffer.tickLength, new Int32(0)).mValue?Int32.negate(buffer.tickOffset):buffer.tickOffset);
      if(Title.notEquals(this.title, (Title)null).mValue) {
         buffer.titleSize.set(this.title.measureHeight(graphics));
      } else {
         buffer.titleSize = new Int32(0);
      }

      buffer.twoLevels.setValue(AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.Show2Levels.mUnderlyingValue), new AxisStyles.Underlying(0)));
      // Labels are clipped unless NotClipped is set, and only for an automatic step or custom
      // steps.
      buffer.clipped.setValue(new com.belnevo.sfxnet.System.Boolean(AxisStyles.Underlying.isEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.NotClipped.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue && (new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(this.hasInterval()).mValue || Array.notEquals(this.cachedValues, (com.belnevo.sfxnet.System.Double[])null).mValue).mValue)));
      // direction is -1 on the far side and steps a second label row outward.
      buffer.direction.set(buffer.opposite.mValue?Int32.negate(new Int32(1)):Int32.plus(new Int32(1)));
      GridLineState binding = new GridLineState(graphics, new com.belnevo.sfxnet.System.Boolean(false), buffer.labelArea);
      // The label size is measured, then limited by the size percentage and rotated.
      AxisLabel labels = this.layoutLabels(binding);
      buffer.labelArea.copyFrom(binding.painter);
      buffer.labels = labels;
      HitAreaLayout layout = new HitAreaLayout(layers, buffer);
      this.applyGapLimit(layout);
      buffer.copyFrom(layout.labels);
      if(Int32.notEqual(Int32.fromInt16(this.labelAngle), new Int32(0)).mValue) {
         LayoutState sizeState = new LayoutState(buffer.horizontal, buffer.labelArea, Int32.fromInt16(this.labelAngle));
         this.adjustLabelBounds(sizeState);
         buffer.labelArea.copyFrom(sizeState.path);
      }

      buffer.hasLabels.setValue(com.belnevo.sfxnet.System.Boolean.not(buffer.labels.isEmpty()));
      // The label extent across the axis is the width for a flipped axis and the height otherwise.
      buffer.labelExtent.set(buffer.horizontal.mValue?buffer.labelArea.getWidth():buffer.labelArea.getHeight());
      // labelStep -1 means no label index has been used yet.
      buffer.labelStep.set(Int32.negate(new Int32(1)));
      buffer.labelStart = new Int32(0);
      buffer.minimum.assign(com.belnevo.sfxnet.System.Double.lessThan(this.rangeStart, this.rangeEnd).mValue?this.rangeStart:this.rangeEnd);
      buffer.firstLabel = new Int32(0);
      buffer.lastLabel.set(buffer.firstLabel);
      buffer.startValue = new com.belnevo.sfxnet.System.Double(0.0);
      buffer.endValue = new com.belnevo.sfxnet.System.Double(0.0);
      // Total margin depth: for example extent 20 doubled for two rows is 40, plus separation 4,
      // tick offset 1, ticks 6 and title 15 gives 66. HideText drops the label part, and a
      // non-embedded scroll bar adds its arrow size.
      buffer.totalSize.set(buffer.labelExtent);
      if(AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.HideText.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
         buffer.totalSize = new Int32(0);
      }

      if(AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.Show2Levels.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
         buffer.totalSize = Int32.multiply(buffer.totalSize, new Int32(2));
      }

      if(com.belnevo.sfxnet.System.Boolean.not(buffer.embeddedScrollBar).mValue && buffer.scrollable.mValue) {
         buffer.totalSize = Int32.add(buffer.totalSize, EmbeddedScrollBar.arrowSize);
      }

      buffer.totalSize = Int32.add(buffer.totalSize, Int32.add(Int32.add(Int32.add(buffer.baseOffset, com.belnevo.sfxnet.internal.IntOps.abs(buffer.tickOffset.copy())), com.belnevo.sfxnet.internal.IntOps.abs(buffer.tickLength.copy())), buffer.titleSize));
      return buffer;
   }

   // Limits the label area to the gap percentage of the plot size.
   private void applyGapLimit(HitAreaLayout layout) {
      // For example gap 30 on a plot 400 high caps the label area at 120; only the height is
      // capped, whichever dimension the percentage is taken from.
      if(Int32.notEqual(this.gap, new Int32(100)).mValue) {
         com.belnevo.sfxnet.internal.Bounds plotBounds = layout.handles[Int32.fromInt16(ChartDrawingHelper.FourShortBoxed).mValue].copyBounds();
         Int32 limit = Int32.divide(Int32.multiply(layout.labels.horizontal.mValue ? plotBounds.getWidth() : plotBounds.getHeight(), this.gap), new Int32(100)).copy();
         if(Int32.greaterThan(layout.labels.labelArea.getHeight(), limit).mValue) {
            layout.labels.labelArea.setHeight(limit);
            layout.labels.clipped.setValue(AxisStyles.Underlying.isEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.NotClipped.mUnderlyingValue), new AxisStyles.Underlying(0)));
         }

         // An empty plot area while a chart exists requests a repaint of this margin.
         if(plotBounds.isEmpty().mValue && com.belnevo.sfxnet.System.Object.notEquals(this.getChartContext(), (Chart)null).mValue) {
            this.repaint(this.repaintFlags.toFlags());
         }
      }
   }

   public void refreshSection(RenderState context) {
      // A category axis on a non-stacked layout: start at 1 (AutoScale) or autoMinimum, minus 0.5,
      // and span the point count; for example 10 points give 0.5..10.5. Inverted swaps the ends.
      if(this.isActiveOrientation().mValue && com.belnevo.sfxnet.System.Boolean.not(context.stacked).mValue) {
         if(this.isAutoScale().mValue) {
            this.rangeStart = new com.belnevo.sfxnet.System.Double(1.0);
         } else {
            this.rangeStart.assign(this.autoMinimum);
         }

         this.rangeStart = com.belnevo.sfxnet.System.Double.subtract(this.rangeStart, new com.belnevo.sfxnet.System.Double(0.5));
         this.rangeEnd.assign(com.belnevo.sfxnet.System.Double.add(this.rangeStart, com.belnevo.sfxnet.System.Double.fromInt32(context.pointCount)));
         if(AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
            ChartDrawingHelper.DoublePair pair = new ChartDrawingHelper.DoublePair(this.rangeStart, this.rangeEnd);
            ChartDrawingHelper.swapDoubles(pair);
            this.rangeStart.assign(pair.firstValue);
            this.rangeEnd.assign(pair.secondValue);
         }
      } else {
         // Other axes show exactly their automatic limits.
         this.rangeStart.assign(this.autoMinimum);
         this.rangeEnd.assign(this.autoMaximum);
      }

   }

   private com.belnevo.sfxnet.System.Boolean isHideRange() {
      // True for a visible axis whose range still holds both sentinels.
      return new com.belnevo.sfxnet.System.Boolean(AxisStyles.Underlying.isEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.Hide.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue && com.belnevo.sfxnet.System.Double.equalTo(this.rangeStart, ChartDrawingHelper.PositiveMaxBoxed).mValue && com.belnevo.sfxnet.System.Double.equalTo(this.rangeEnd, ChartDrawingHelper.NegativeMaxBoxed).mValue);
   }

   private com.belnevo.sfxnet.System.Boolean isRangeReversed() {
      // The sentinels decide the direction first, then the actual ends.
      if(com.belnevo.sfxnet.System.Double.valueEquals(this.rangeStart, ChartDrawingHelper.PositiveMaxBoxed).mValue) {
         return new com.belnevo.sfxnet.System.Boolean(false);
      } else if(com.belnevo.sfxnet.System.Double.valueEquals(this.rangeStart, ChartDrawingHelper.NegativeMaxBoxed).mValue) {
         return new com.belnevo.sfxnet.System.Boolean(true);
      } else {
         return com.belnevo.sfxnet.System.Double.greaterThan(this.rangeStart, this.rangeEnd);
      }
   }

   public com.belnevo.sfxnet.System.Boolean isFlipped(RenderState context) {
      // True when the layout's clustered flag equals horizontal.
      return new com.belnevo.sfxnet.System.Boolean((new com.belnevo.sfxnet.System.Boolean(context.clustered.mValue && this.horizontal.mValue)).mValue || (new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(context.clustered).mValue && com.belnevo.sfxnet.System.Boolean.not(this.horizontal).mValue)).mValue);
   }

   private com.belnevo.sfxnet.System.Boolean isEnabledWith(com.belnevo.sfxnet.System.Boolean value) {
      // True for an unplaced-check-free combination: value false and the axis is the placed
      // vertical one.
      return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(value).mValue && this.isActiveOrientation().mValue);
   }

   private com.belnevo.sfxnet.System.Boolean isActiveOrientation() {
      // A placed axis that is not horizontal; this marks the category behaviour throughout the
      // class.
      return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(this.horizontal).mValue && this.hasAxisIndex().mValue);
   }

   private com.belnevo.sfxnet.System.Boolean resolveFarSide(RenderState context) {
      com.belnevo.sfxnet.System.Boolean farSide = AxisPosition.Underlying.isEqual(this.position, AxisPosition.Far.mUnderlyingValue).copyValue();
      // A negative borderStyle mirrors the side for a non-flipped axis.
      if(com.belnevo.sfxnet.System.Boolean.not(this.isFlipped(context)).mValue && Int32.lessThan(Int32.fromInt16(context.borderStyle), new Int32(0)).mValue) {
         farSide.setValue(com.belnevo.sfxnet.System.Boolean.not(farSide));
      }

      return farSide;
   }

   private com.belnevo.sfxnet.System.Boolean hasAxisIndex() {
      return Int32.greaterThanOrEqual(this.axisIndex, new Int32(0));
   }

   public Pane getPane() {
      return (Pane)null;
   }

   /** The pane the axis belongs to under the Y axis's name; the X axes have none. */
   public Pane getAxisPane() { return getPane(); }

   /** The name the designer shows for the axis (Main X Axis, Secondary Y Axis, ...). */
   public abstract com.belnevo.sfxnet.System.String getDisplayName();

   public com.belnevo.sfxnet.System.Boolean isZeroCrossing() {
      // Only axes with BreakZero can cross zero.
      if(AxisStyles.Underlying.isEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.BreakZero.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
         return new com.belnevo.sfxnet.System.Boolean(false);
      }
      com.belnevo.sfxnet.System.Double min = new com.belnevo.sfxnet.System.Double(0.0);
      com.belnevo.sfxnet.System.Double max = new com.belnevo.sfxnet.System.Double(0.0);
      BoundsWithFlag range = new BoundsWithFlag(min, max, new com.belnevo.sfxnet.System.Boolean(true));
      this.fillRange(range);
      min.assign(range.min);
      max.assign(range.max);
      // True when the transformed limits lie strictly on both sides of zero; for example -5..10 is
      // true and 0..10 is false.
      return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Double.lessThan(min, new com.belnevo.sfxnet.System.Double(0.0)).mValue && com.belnevo.sfxnet.System.Double.greaterThan(max, new com.belnevo.sfxnet.System.Double(0.0)).mValue);
   }

   private com.belnevo.sfxnet.System.Boolean supportsScroll(RenderState context) {
      // Scrolling needs a gallery with axes, either the AllowScroll style or an active zoom, and
      // no fixed span.
      return new com.belnevo.sfxnet.System.Boolean(GalleryProp.Underlying.isNotEqual(GalleryProp.Underlying.and(context.galleryProp, GalleryProp.Axis.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue && (new com.belnevo.sfxnet.System.Boolean(context.hasStyle(ChartStyles.AllowScroll.mUnderlyingValue).mValue || this.autoScrollFlag.mValue)).mValue && com.belnevo.sfxnet.System.Double.equalTo(this.fixedSpan, new com.belnevo.sfxnet.System.Double(0.0)).mValue);
   }

   public void normalizeBaseScale() {
      // Rounds away from zero; for example 4.2 becomes 5 and -4.2 becomes -5.
      if(com.belnevo.sfxnet.System.Double.greaterThan(this.baseScale, new com.belnevo.sfxnet.System.Double(0.0)).mValue) {
         this.baseScale.assign(MathHelper.ceiling(this.baseScale.duplicate()));
      } else {
         this.baseScale.assign(MathHelper.floor(this.baseScale.duplicate()));
      }

   }

   private void updateScrollPosition(RenderState context, Int32 size, com.belnevo.sfxnet.System.Boolean withMargins) {
      if(withMargins.mValue) {
         size = Int32.subtract(size, Int32.add(this.gridCount, this.indexH));
      }

      // No room: both scroll values become 0.
      if(Int32.lessThanOrEqual(size, new Int32(0)).mValue) {
         this.indexD = new Int32(0);
         this.firstIndex.set(this.indexD);
         return;
      }

      com.belnevo.sfxnet.System.Double range = this.getZoomedRange().duplicate();
      // Without a step there is nothing to scroll by.
      if(com.belnevo.sfxnet.System.Double.valueEquals(range, new com.belnevo.sfxnet.System.Double(0.0)).mValue) {
         return;
      }

      Int32 previous = this.firstIndex.copy();
      // After setRange the scroll state is derived from the window: with range 0..100, window
      // 20..40 and step 10, indexD is 2 and firstIndex 2 + 6 = 8; fixedSpan becomes (size -
      // arrowSize) / 20.
      if(this.inverted.mValue) {
         this.indexD.set(Int32.fromDouble(MathHelper.ceiling(com.belnevo.sfxnet.internal.IntOps.absValue(com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.subtract(this.endOffset, this.untransformValue(this.rangeStart.duplicate())), this.untransformValue(range.duplicate())).duplicate()).duplicate())));
         this.firstIndex.set(Int32.add(this.indexD, Int32.fromDouble(MathHelper.floor(com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.internal.IntOps.absValue(com.belnevo.sfxnet.System.Double.subtract(this.untransformValue(this.rangeEnd.duplicate()), this.endPosition).duplicate()), this.untransformValue(range.duplicate())).duplicate()))));
         this.fixedSpan.assign(com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.fromInt32(Int32.subtract(size, EmbeddedScrollBar.arrowSize)), com.belnevo.sfxnet.internal.IntOps.absValue(com.belnevo.sfxnet.System.Double.subtract(this.endPosition, this.endOffset).duplicate())));
      } else {
         // Otherwise firstIndex is the count of scroll steps and the position is kept at most that
         // count.
         this.firstIndex.set(this.computeScrollSteps(context, size.copy(), range.duplicate()));
         this.indexD.set(com.belnevo.sfxnet.internal.IntOps.min(this.indexD.copy(), this.firstIndex.copy()));
      }

      // Repaint when the index switches between zero and non-zero.
      if(com.belnevo.sfxnet.System.Boolean.xor(Int32.notEqual(this.firstIndex, new Int32(0)), Int32.notEqual(previous, new Int32(0))).mValue) {
         this.repaint(this.repaintFlags.toFlags());
      }
   }

  // Moves the visible range by the scroll position.
  private void layoutScrollBar(RenderState layout) {
    // The step used is the minor step or, when that is 0, the major step; a decreasing range
    // negates it.
    com.belnevo.sfxnet.System.Double range = getZoomedRange().copy();
    if(com.belnevo.sfxnet.System.Double.isGreater(rangeStart, rangeEnd).mValue) {
      range.assign(com.belnevo.sfxnet.System.Double.negate(range));
    }
    // Without a step the window is the whole range.
    if(com.belnevo.sfxnet.System.Double.isEqual(range, new com.belnevo.sfxnet.System.Double(0.0)).mValue) {
      endOffset.assign(untransformValue(rangeStart.copy()));
      endPosition.assign(untransformValue(rangeEnd.copy()));
      return;
    }
    // The window starts indexD steps after rangeStart; for example 0 + 3 * 10 gives 30.
    endOffset.assign(com.belnevo.sfxnet.System.Double.add(untransformValue(rangeStart.copy()),
        com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(indexD), untransformValue(range.copy()))));
    // Only a decreasing range moves the window end; otherwise it stays at rangeEnd.
    if(com.belnevo.sfxnet.System.Double.isLess(range, new com.belnevo.sfxnet.System.Double(0.0)).mValue) {
      endPosition.assign(com.belnevo.sfxnet.System.Double.subtract(untransformValue(rangeEnd.copy()),
          com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(Int32.subtract(firstIndex, indexD)),
          untransformValue(range.copy()))));
    }
    else {
      endPosition.assign(untransformValue(rangeEnd.copy()));
    }
    // A category axis tells the layout the first visible point, endOffset - rangeStart, for
    // example 30.
    if(isEnabledWith(layout.stacked.copy()).mValue) {
      layout.setLayoutIndex(Int32.fromDouble(com.belnevo.sfxnet.System.Double.subtract(endOffset, rangeStart).copy()));
    }
  }

  private com.belnevo.sfxnet.System.Double getZoomedRange() {
    // The minor step magnitude, or the major step magnitude when the minor step is 0.
    com.belnevo.sfxnet.System.Double range = com.belnevo.sfxnet.internal.MathHelper.abs(innerOffset.copy()).copy();
    if(com.belnevo.sfxnet.System.Double.isEqual(range, new com.belnevo.sfxnet.System.Double(0.0)).mValue) {
      range.assign(com.belnevo.sfxnet.internal.MathHelper.abs(step.copy()));
    }
    return range;
  }

  public void updateLayout(RenderState layout, Int32 index, com.belnevo.sfxnet.System.Boolean selectedOnly) {
    // Scroll numbers first, then the window that depends on them.
    updateScrollPosition(layout, index.copy(), selectedOnly.copy());
    layoutScrollBar(layout);
  }

  private void resetScrollRange() {
    // The window covers the full range.
    endPosition.assign(rangeEnd);
    endOffset.assign(rangeStart);
  }

  private AxisPaint.Underlying detectSection(SectionContext ctx) {
    // Only points inside the label band count.
    if(bounds.contains(ctx.owner.hitX.copy(), ctx.owner.hitY.copy()).mValue) {
      if(Title.isNotEqual(title, (Title)null).mValue) {
        BoundsState boundsState = new BoundsState(ctx.owner, bounds, ctx.state);
        // The title test uses a copy of the band, so bounds stays intact.
        com.belnevo.sfxnet.internal.Bounds titleBounds = computeBounds(boundsState).copy();
        ctx.state.assign(boundsState.state);
        if(titleBounds.copy().contains(ctx.owner.hitX.copy(), ctx.owner.hitY.copy()).mValue) {
          return AxisPaint.DetectedTitle.mUnderlyingValue;
        }
      }
      // A section found here is marked as an axis-area hit.
      ctx.section = findSectionAt(ctx.owner, ctx.owner.hitX.copy(), ctx.owner.hitY.copy());
      if(AxisSection.isNotEqual(ctx.section, (AxisSection)null).mValue) {
        // highlightRange is true here, which tells an axis-area hit apart from the plot-area hit in
        // formatLabel, where it is set false.
        ctx.section.highlightRange = new com.belnevo.sfxnet.System.Boolean(true);
      }
      return AxisPaint.Detected.mUnderlyingValue;
    }
    return AxisPaint.None.mUnderlyingValue;
  }

  private AxisSection findSectionAt(ChartHitTester owner, Int32 x, Int32 y) {
    if(AxisSectionCollection.isEqual(sections, (AxisSectionCollection)null).mValue) {
      return (AxisSection)null;
    }

    // In 3D each section's baseline is drawn with the hit brush and tested, from the last section
    // to the first, so later sections win.
    if(owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue) {
      Int32 i = Int32.subtract(sections.getCount(), new Int32(1)).copy();
      while(Int32.isGreaterOrEqual(i, new Int32(0)).mValue) {
        AxisSection section = sections.getItemAxisSection(i.copy());

        owner.drawBaseline(owner.hitBrush, owner.getForeground(), section.getFrom().copy(), section.getTo().copy(), this);
        if(owner.isHit().mValue) {
          return section;
        }
        Int32.decrement(i);
      }
    }
    else {
      // In 2D the coordinate along the axis becomes a value, and the last section whose From..To
      // contains it inclusively wins.
      com.belnevo.sfxnet.System.Double tickValue = tickToValue((isFlipped(owner.layout).mValue ? x : y).copy().copy()).copy();
      Int32 i = Int32.subtract(sections.getCount(), new Int32(1)).copy();
      while(Int32.isGreaterOrEqual(i, new Int32(0)).mValue) {
        AxisSection section = sections.getItemAxisSection(i.copy());
        if(com.belnevo.sfxnet.System.Double.isGreaterOrEqual(tickValue, section.getFrom()).mValue
            && com.belnevo.sfxnet.System.Double.isLessOrEqual(tickValue, section.getTo()).mValue) {
          return section;
        }
        Int32.decrement(i);
      }
    }
    return (AxisSection)null;
  }

  public AxisPaint.Underlying formatLabel(Axis.PaintContext ctx) {
    // Paints the axis or, while the owner is hit testing, finds what lies under the hit point;
    // nothing happens for a hidden axis or a zero step.
    ctx.section = (AxisSection)null;
    if(!com.belnevo.sfxnet.System.Boolean.not(isVisible()).mValue
        && !com.belnevo.sfxnet.System.Double.isEqual(step, new com.belnevo.sfxnet.System.Double(0.0)).mValue) {
      // The zoom flag is consumed here, so only the layout right after setRange sees it.
      inverted = new com.belnevo.sfxnet.System.Boolean(false);
      RenderState layout = ctx.owner.layout;
      RenderOptions graphics = ctx.owner.graphics;
      ValueBuffer buffer = createValueBuffer(layout, graphics,
          ctx.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).copy().copy(), ctx.handles).copy();
      // When hit testing, the scroll arrows are checked first; when painting, the scroll bar is
      // drawn and the buffer updated.
      if(buffer.scrollable.mValue) {
        if(ctx.owner.hitTesting.mValue) {
          if(scrollBar.hitTestArrow(ctx.owner.hitX.copy(), ctx.owner.hitY.copy()).mValue) {
            return AxisPaint.DetectedScroll.mUnderlyingValue;
          }
        }
        else {
          Binding binding = new Binding(ctx.owner, ctx.handles[Int32.fromInt16(ChartDrawingHelper.FiveShortBoxed).mValue], buffer);

          buildScrollBarLayout(binding);
          buffer.assign(binding.binding);
        }
      }
      else if(com.belnevo.sfxnet.System.Boolean.not(scrollHit).mValue) {
        scrollBar = (EmbeddedScrollBar)null;
      }
      HighlightState.Underlying labelPaint = HighlightState.Normal.mUnderlyingValue.copy();
      // The labeled block lets the area-detection branch jump past all label and grid work,
      // straight to the hit-result check below.
      paint: {
        // While hit testing, sections are checked first, then the axis area itself.
        if(ctx.owner.hitTesting.mValue) {
          // Sections are only checked when the point is inside the plot area. A match returns at
          // once with highlightRange false.
          if(AxisSectionCollection.isNotEqual(sections, (AxisSectionCollection)null).mValue
              && ctx.owner.plotArea.contains(ctx.owner.hitX.copy(), ctx.owner.hitY.copy()).mValue) {
            ctx.section = findSectionAt(ctx.owner, ctx.owner.hitX.copy(), ctx.owner.hitY.copy());
            if(AxisSection.isNotEqual(ctx.section, (AxisSection)null).mValue) {
              ctx.section.highlightRange = new com.belnevo.sfxnet.System.Boolean(false);
              return AxisPaint.Detected.mUnderlyingValue;
            }
          }
          if(com.belnevo.sfxnet.System.Boolean.not(ctx.owner.skipAxisArea).mValue
              && AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(styles,
              AxisStyles.DetectArea.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
            SectionContext sectionContext = new SectionContext(ctx.owner, buffer, ctx.section);
            AxisPaint.Underlying detected = detectSection(sectionContext).copy();
            buffer.assign(sectionContext.state);
            ctx.section = sectionContext.section;
            buffer.paintResult.assign(detected);
            break paint;
          }
        }
        // Label and grid work runs only when Grid or Labels is requested.
        if(!AxisPaint.Underlying.isEqual(AxisPaint.Underlying.and(ctx.paint,
            AxisPaint.Underlying.or(AxisPaint.Grid.mUnderlyingValue, AxisPaint.Labels.mUnderlyingValue)),
            new AxisPaint.Underlying(0)).mValue) {
          // marginExcluded is true when the repaint flags lack this side's margin; for a near
          // flipped axis, when BottomMargin is absent.
          if(buffer.horizontal.mValue) {
            buffer.marginExcluded.assign(new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(RepaintFlags.Underlying.isEqual(RepaintFlags.Underlying.and(ctx.repaint,
                RepaintFlags.TopMargin.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue
                && buffer.opposite.mValue).mValue
                || new com.belnevo.sfxnet.System.Boolean(RepaintFlags.Underlying.isEqual(RepaintFlags.Underlying.and(ctx.repaint,
                RepaintFlags.BottomMargin.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue
                && com.belnevo.sfxnet.System.Boolean.not(buffer.opposite).mValue).mValue));
          }
          else {
            buffer.marginExcluded.assign(new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(RepaintFlags.Underlying.isEqual(RepaintFlags.Underlying.and(ctx.repaint,
                RepaintFlags.RightMargin.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue
                && buffer.opposite.mValue).mValue
                || new com.belnevo.sfxnet.System.Boolean(RepaintFlags.Underlying.isEqual(RepaintFlags.Underlying.and(ctx.repaint,
                RepaintFlags.LeftMargin.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue
                && com.belnevo.sfxnet.System.Boolean.not(buffer.opposite).mValue).mValue));
          }
          // The axis line is drawn only without a scroll bar and when this margin is being
          // painted.
          if(com.belnevo.sfxnet.System.Boolean.not(buffer.scrollable).mValue
              && com.belnevo.sfxnet.System.Boolean.not(buffer.marginExcluded).mValue) {
            ArrayState arrayState = new ArrayState(ctx.owner, ctx.handles, buffer);

            drawAxisLine(arrayState);
            buffer.assign(arrayState.state);
          }
          // Monochrome charts draw text black.
          Color axisColor = (ctx.owner.hasStyle(ChartStyles.Monochrome.mUnderlyingValue.copy()).mValue ? Color.black() : getTextColor()).copy();
          Color fillColor = axisColor.copy();
          Color borderColor = getGrids().getInterlacedColor().copy();

          // The highlight state may dim the text and interlace colors; Highlighted is treated as
          // Normal for the ticks.
          Axis.ColorPair colorPair = new Axis.ColorPair(ctx.owner, axisColor, borderColor);
          HighlightState.Underlying token = getHighlightState(colorPair).copy();
          axisColor.assign(colorPair.fillColor);
          borderColor.assign(colorPair.borderColor);
          labelPaint.assign(token);
          buffer.highlightState.assign(labelPaint);
          if(HighlightState.Underlying.isEqual(buffer.highlightState, HighlightState.Highlighted.mUnderlyingValue).mValue) {
            buffer.highlightState.assign(HighlightState.Normal.mUnderlyingValue);
          }
          DrawTextStyles.Underlying textStyles = new DrawTextStyles.Underlying();
          Axis.LabelContext labelContext = new Axis.LabelContext(ctx.owner, ctx.handles, buffer, textStyles);
          // Sets alignments and returns the angle in tenths of a degree for the text painter.
          Int32 labelIndex = fillLayoutInfo(labelContext).copy();

          buffer.assign(labelContext.layout);
          textStyles.assign(labelContext.textStyles);
          Int32 painterIndex = labelIndex.copy();

          // Builds the label box from one step's room.
          Size style = alignLabel(step.copy(), buffer.clipped.copy(), buffer.horizontal.copy(),
              buffer.twoLevels.copy(), buffer.labelArea.copy()).copy();

          buffer.labelBounds.assign(createLabelBounds(buffer.alignment.copy(), buffer.lineAlignment.copy(), style.copy()));
          // Word wrapping is allowed only for clipped multi-line labels on a single row; otherwise
          // text stays on one line. Unclipped labels are drawn without clipping.
          if(!AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(styles, AxisStyles.SingleLine.mUnderlyingValue),
              new AxisStyles.Underlying(0)).mValue
              && !com.belnevo.sfxnet.System.Boolean.not(buffer.hasLabels).mValue && !buffer.twoLevels.mValue) {
            if(buffer.clipped.mValue) {
              textStyles = DrawTextStyles.Underlying.or(textStyles, DrawTextStyles.WordBreak.mUnderlyingValue);
            }
          }
          else {
            textStyles = DrawTextStyles.Underlying.or(textStyles, DrawTextStyles.SingleLine.mUnderlyingValue);
          }
          if(com.belnevo.sfxnet.System.Boolean.not(buffer.clipped).mValue) {
            textStyles = DrawTextStyles.Underlying.or(textStyles, DrawTextStyles.NoClipping.mUnderlyingValue);
          }
          if(buffer.hasLabels.mValue && AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(styles,
              AxisStyles.FixRightAligned.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
            textStyles = DrawTextStyles.Underlying.or(textStyles, DrawTextStyles.RightAlignBug.mUnderlyingValue);
          }
          buffer.paintBefore.assign(AxisPaint.Underlying.isNotEqual(AxisPaint.Underlying.and(ctx.paint, AxisPaint.Before.mUnderlyingValue),
              new AxisPaint.Underlying(0)));
          // In the before pass with GridFront the result asks for an after pass for the grid.
          if(buffer.paintBefore.mValue && AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(styles,
              AxisStyles.GridFront.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
            buffer.paintResult = AxisPaint.Underlying.or(buffer.paintResult,
                AxisPaint.Underlying.or(AxisPaint.After.mUnderlyingValue, AxisPaint.Grid.mUnderlyingValue));
          }
          // Ticks are walked between the transformed limits in increasing order.
          com.belnevo.sfxnet.System.Double start = new com.belnevo.sfxnet.System.Double(0.0);
          com.belnevo.sfxnet.System.Double end = new com.belnevo.sfxnet.System.Double(0.0);

          BoundsWithFlag boundsWithFlag = new BoundsWithFlag(start, end, new com.belnevo.sfxnet.System.Boolean(true));

          fillRange(boundsWithFlag);
          start.assign(boundsWithFlag.min);
          end.assign(boundsWithFlag.max);
          StyleCache cache = new StyleCache();
          cache.textPainter = new RichTextPainter(axisColor.copy(), buffer.alignment.copy(), buffer.lineAlignment.copy(),
              textStyles.copy(), painterIndex.copy());
          cache.textPainter.setTrimming(labelStyle.mValue);
          cache.font = font.getFont(getChart());
          cache.interlaceColor.assign(borderColor);
          cache.interlaced.assign(getGrids().getInterlaced());

          // Walks ticks, grid and labels; the buffer and style cache come back changed.
          Axis.LinePaint linePaint = new Axis.LinePaint(ctx.owner, ctx.handles, ctx.repaint, ctx.paint, cache, buffer, start, end);
          forwardPass(linePaint);
          cache.assign(linePaint.grid);
          buffer.assign(linePaint.state);
          ctx.section = buffer.section;
          cache.textPainter.setColor(fillColor);
          // The highlighted value gets its own tick and label after the regular ones.
          BoundsContext boundsContext = new BoundsContext(ctx.owner, buffer, cache, buffer.lastX, buffer.lastY);

          drawHighlightedLabel(boundsContext);
          buffer.assign(boundsContext.layout);
          cache.assign(boundsContext.paintInfo);
          cache.textPainter.dispose();
        }
      }
      // A detected hit returns before any further drawing.
      if(ctx.owner.hitTesting.mValue && AxisPaint.Underlying.isNotEqual(AxisPaint.Underlying.and(buffer.paintResult,
          AxisPaint.Detected.mUnderlyingValue), new AxisPaint.Underlying(0)).mValue) {
        return buffer.paintResult;
      }

      // Carves the label band out of the layer and stores it in bounds.
      TickSet tickSet = new TickSet(ctx.handles, buffer);

      layoutTickLabel(tickSet);
      buffer.assign(tickSet.state);
      ctx.repaint = RepaintFlags.Underlying.or(ctx.repaint, repaintFlags);
      // The axis area, its sections and the scroll bar are painted (or hit-tested) before the
      // title, as the version-7 core does.
      HitAreaOwnerContext hitArea = new HitAreaOwnerContext(ctx.owner, ctx.handles, buffer);
      // Hit regions for the band and scroll bar come before the title.
      paintSections(hitArea);
      buffer.assign(hitArea.state);
      if(AxisPaint.Underlying.isNotEqual(AxisPaint.Underlying.and(ctx.paint, AxisPaint.Title.mUnderlyingValue),
          new AxisPaint.Underlying(0)).mValue) {
        HighlightContext highlightContext = new HighlightContext(ctx.owner, bounds, buffer, labelPaint);

        drawTitle(highlightContext);
        buffer.assign(highlightContext.state);
      }
      // Custom grid lines are drawn without clipping.
      graphics.setClip(null);
      LabelPass labelPass = new LabelPass(ctx.owner, ctx.paint, buffer);

      drawCustomGridLines(labelPass);
      buffer.assign(labelPass.state);
      return buffer.paintResult;
    }
    return AxisPaint.None.mUnderlyingValue;
  }

	private void forwardPass(Axis.LinePaint paint) 
	{
		// Walks the values from the lower limit upward, drawing interlaced bands, ticks, grid
		// lines and labels, first for the minor step when it differs, then for the major step.
		ChartHitTester fish = (paint.target instanceof ChartHitTester) ?
				(ChartHitTester)paint.target : (ChartHitTester)null;
		
        RenderOptions graphics2 = fish.graphics;
        RenderState gazette = fish.layout;
        Boolean show3D = fish.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).copy();
        SmoothFlags.Underlying sF = graphics2.getSmoothFlags();
        // Grid and ticks may touch the start edge with no axes style, with the Math style in 3D,
        // or when this margin is repainted.
        Boolean allowStartEdge = new Boolean(AxesStyle.Underlying.equal(fish.axesStyle, AxesStyle.None.mUnderlyingValue).mValue 
				|| new Boolean(show3D.mValue && AxesStyle.Underlying.equal(fish.axesStyle, AxesStyle.Math.mUnderlyingValue).mValue).mValue).copy();
		Int32 x = new Int32(0);
        Int32 y = new Int32(0);
        if(paint.state.horizontal.mValue){
            if(paint.state.opposite.mValue){
                if(RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(paint.repaintFlags, RepaintFlags.TopMargin.mUnderlyingValue), 
						new RepaintFlags.Underlying(0)).mValue)
                    allowStartEdge = new Boolean(true);
            }else{
                if(RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(paint.repaintFlags, RepaintFlags.BottomMargin.mUnderlyingValue), 
						new RepaintFlags.Underlying(0)).mValue)
                    allowStartEdge = new Boolean(true);
            }
            // A flipped axis keeps y fixed at the line and moves x; ticks end one tick length (or
            // the 3D scroll size) away.
            y.set(paint.state.position);
            paint.state.tickY.set(paint.state.position);
            if(show3D.mValue && Int32.notEqual(paint.state.depth, gazette.axisBottom).mValue
					&& paint.state.marginExcluded.mValue && Int32.notEqual(paint.state.scrollBarSize, new Int32(0)).mValue)
            	paint.state.tickY = Int32.add(paint.state.tickY, paint.state.scrollBarSize);
            else
            	paint.state.tickY = Int32.add(paint.state.tickY, paint.state.tickLength);
        }else{
            if(paint.state.opposite.mValue){
                if(RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(paint.repaintFlags, RepaintFlags.RightMargin.mUnderlyingValue),
                		new RepaintFlags.Underlying(0)).mValue)
                    allowStartEdge = new Boolean(true);
            }else{
                if(RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(paint.repaintFlags, RepaintFlags.LeftMargin.mUnderlyingValue),
                		new RepaintFlags.Underlying(0)).mValue)
                    allowStartEdge = new Boolean(true);
            }
            x.set(paint.state.position);
            paint.state.tickX.set(paint.state.position);
            if(show3D.mValue && Int32.notEqual(paint.state.depth, gazette.axisBottom).mValue
					&& paint.state.marginExcluded.mValue && Int32.notEqual(paint.state.scrollBarSize, new Int32(0)).mValue)
				paint.state.tickX = Int32.subtract(paint.state.tickX, Int32.multiply(Int32.valueOf(gazette.fillStyle), 
						paint.state.scrollBarSize));
		    else
		    	paint.state.tickX = Int32.add(paint.state.tickX, paint.state.tickLength);
        }
		Boolean allowEndEdge = new Boolean(allowStartEdge.mValue 
				|| AxesStyle.Underlying.equal(fish.axesStyle, AxesStyle.Math.mUnderlyingValue).mValue).copy();
		// A category axis is shifted by half a unit so ticks fall between points.
		Boolean shifted = isEnabledWith(gazette.stacked.copy()).copy();
		Double shiftAmount = new Double(0.0);
		if(shifted.mValue){
			shiftAmount = new Double(0.5);
			paint.max = Double.subtract(paint.max, shiftAmount);
		}
		// without a separate minor step only the major grid is drawn, otherwise the minor grid comes first
		Boolean major = new Boolean(Double.equal(this.innerOffset, this.step).mValue 
				|| Double.equal(this.innerOffset, new Double(0.0)).mValue).copy();
		Boolean typeOk = new Boolean(true);
		while (typeOk.mValue)
		{
			Boolean showLabels = new Boolean(false);
			Double delta = new Double(0.0);
			Int32 labelStart = new Int32(0);
			GridLine grid = (GridLine)null;
			// Major pass: labels unless HideText, starting at FirstLabel, with the major step;
			// this pass ends the loop.
			if(major.mValue){
				showLabels.set(new Boolean(AxisStyles.Underlying.equal(AxisStyles.Underlying.and(this.styles, 
						AxisStyles.HideText.mUnderlyingValue), 
						new AxisStyles.Underlying(0)).mValue && AxisPaint.Underlying.notEqual(AxisPaint.Underlying.and(paint.paintFlags,
					    AxisPaint.Labels.mUnderlyingValue), new AxisPaint.Underlying(0)).mValue));
				labelStart.set(this.firstLabel);
				delta.set(this.step);
				grid = this.getGrids().getMajor();
				typeOk = new Boolean(false);
			}else{
				showLabels = new Boolean(false);
				labelStart = new Int32(0);
				delta.set(this.innerOffset);
				grid = this.getGrids().getMinor();
			}
			paint.grid.prepare(fish, grid, paint.state.highlightState.copy());
			paint.grid.major.set(major);
			// No grid lines are drawn while hit testing.
			if(fish.hitTesting.mValue)
				paint.grid.visible = new Boolean(false);
			// GridFront grids are drawn in the after pass, others in the before pass.
			if(paint.state.paintBefore.mValue){
				if(AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(this.styles, 
						AxisStyles.GridFront.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
					paint.grid.visible = new Boolean(false);
			}else{
				if(AxisStyles.Underlying.equal(AxisStyles.Underlying.and(this.styles,
						AxisStyles.GridFront.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
					paint.grid.visible = new Boolean(false);
			}
			paint.state.previousIndex.set(Int32.negate(new Int32(1)));
			paint.state.offset = new Int32(0);
			Int32 interlaceCount = new Int32(0);
			Double centerShift = new Double(0.0);
			if(shifted.mValue){
				centerShift.set(shiftAmount);
				// With real-time data the bands follow the points scrolled away (the data offset)
				// and the size of the real-time buffer.
				interlaceCount.set(((DataValues)gazette.primaryLayout).getFirstOffset());
				paint.state.offset.set(((DataValues)gazette.primaryLayout).getRealTime().getBufferSize());
			}
			// A zero-crossing axis starts at 0, walks up, then restarts below 0 and walks down.
			Boolean fromZero = this.isZeroCrossing().copy();
			Double start = (fromZero.mValue ? new Double(0.0) : Double.add(paint.min, 
					shiftAmount)).copy();
			Boolean centered = new Boolean(major.mValue 
					&& AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(this.styles, 
							AxisStyles.Centered.mUnderlyingValue), 
							new AxisStyles.Underlying(0)).mValue).copy();
			Double end = this.untransformValue((fromZero.mValue ? new Double(0.0)
					: Double.add(paint.state.minimum, shiftAmount)).copy()).copy();
			ValueMapper.Sample tickRequest = new ValueMapper.Sample(
						this.untransformValue(start.copy()), end, delta, centered);
			// The renderer gives the first step and may turn centering on or off.
			Double firstStep = this.labelRenderer.measureSample(tickRequest).copy();
			centered.set(tickRequest.enabled);
			delta.set(MathHelper.max(firstStep.copy(), new Double(0.0)));
			Boolean showEnds = new Boolean(AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(this.styles, 
							AxisStyles.ShowEnds.mUnderlyingValue), 
							new AxisStyles.Underlying(0)).mValue 
					|| centered.mValue).copy();
			Int32 tickLength = paint.state.tickLength.copy();
			// Minor ticks are half as long.
			if(Boolean.not(major).mValue)
				tickLength = Int32.divide(tickLength, new Int32(2));
			paint.state.shift = new Double(0.0);
			if(centered.mValue){
				if(shifted.mValue)
					paint.state.shift.set(shiftAmount);
				// Long ticks on the major pass reach across the label extent.
				if((new Boolean(AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(this.styles, 
						AxisStyles.LongTick.mUnderlyingValue), 
						new AxisStyles.Underlying(0)).mValue 
						&& major.mValue).mValue) 
					&& Boolean.not(fish.noLongTicks).mValue){
					if(Int32.lessThan(paint.state.tickLength, new Int32(0)).mValue)
						tickLength = Int32.subtract(tickLength, paint.state.labelExtent);
					else
						tickLength = Int32.add(tickLength, paint.state.labelExtent);
				}
			}
			// A FirstLabel offset on a linear axis moves the first tick; for example 3 with a
			// minor step of 2 gives 6.
			if(Double.equal(this.logBase, new Double(0.0)).mValue 
					&& Int32.notEqual(labelStart, new Int32(0)).mValue){
				Double scaled = Double.fromInt32(labelStart).copy();
				if(Double.greaterThan(this.innerOffset, new Double(0.0)).mValue)
					scaled = Double.multiply(scaled, this.innerOffset);
				if(shifted.mValue)
					delta.set(Double.subtract(scaled, new Double(1.0)));
				else
					delta.set(scaled);
			}
			paint.state.phase = new Double(0.0);
			// With real-time data the bands keep their phase: 23 points scrolled away with step 10
			// give phase 3 and advance delta by 7.
			if(shifted.mValue && Int32.notEqual(interlaceCount, new Int32(0)).mValue){
				Double scaled = MathHelper.abs(this.step.copy()).copy();
				paint.state.phase.set(Double.subtract(Double.fromInt32(Int32.subtract(interlaceCount, paint.state.offset)), 
						Double.multiply(AngleMath.floorTolerant(Double.divide(Double.fromInt32(Int32.subtract(interlaceCount, paint.state.offset)), 
								scaled).copy()), scaled)));
				Int32 bands = Int32.fromDouble(Double.subtract(Double.fromInt32(interlaceCount),
						Double.multiply(AngleMath.floorTolerant(Double.divide(Double.fromInt32(interlaceCount), 
								scaled).copy()), scaled))).copy();
				if(Int32.notEqual(bands, new Int32(0)).mValue)
					delta = Double.add(delta, Double.subtract(scaled, Double.fromInt32(bands)));
			}
			Double value = Double.add(start, delta);
			Int32 band = Int32.fromDouble(Double.add(paint.min, shiftAmount)).copy();
			if(AxisSectionCollection.notEquals(this.sections, (AxisSectionCollection)null).mValue)
				this.sections.resetScan(new Boolean(false));
			Int32 position = new Int32(0);
			Int32 labelIndex = new Int32(0);
			Int32 startIndex = new Int32(0);
			startIndex.set(centered.mValue ? this.valueToIndex(paint.min.copy()) : new Int32(0));
			labelIndex.set(startIndex);
			Boolean clampedMin = new Boolean(false);
			Boolean clampedMax = new Boolean(false);
			Int32 direction = new Int32(1);
			Boolean first = new Boolean(true);
			while(true){
				// A tolerance of a thousandth of a step stops rounding errors from dropping the
				// end ticks.
				Double tolerance = Double.multiply(Double.fromInt32(direction),
						Double.divide(delta, new Double(1000.0))).copy();
				Boolean clamped = new Boolean(false);
				// Past the top: with ShowEnds one extra tick is clamped to the maximum with the
				// shortened step; otherwise the walk ends or, when starting from zero, restarts at
				// -delta going down.
				if(Double.greaterThan(value, Double.add(paint.max,
						tolerance)).mValue){
					if(!(new Boolean(showEnds.mValue 
							&& Boolean.not(clampedMax).mValue).mValue) 
							|| !Double.notEqual(value,
									Double.add(paint.max, delta)).mValue) {
						// when starting at zero, walk back from zero once the upper end is passed
						if(fromZero.mValue) {
							value.set(Double.negate(delta));
							delta.set(Double.negate(delta));
							direction.set(Int32.negate(new Int32(1)));
							band = new Int32(1);
							if(AxisSectionCollection.notEquals(this.sections, (AxisSectionCollection)null).mValue){
								AxisSectionCollection.HighlightArgs highlight = new AxisSectionCollection.HighlightArgs(paint.grid);
								this.sections.highlight(highlight);
								paint.grid.copyFrom(highlight.style);
								this.sections.resetScan(new Boolean(true));
							}
							continue;
						}
						break;
					}
					delta.set(Double.subtract(paint.max, Double.subtract(value, delta)));
					clampedMax = new Boolean(true);
					value.set(paint.max);
					labelIndex.set(position);
					clamped = new Boolean(true);
				}
				// Past the bottom: the same clamping rule for the minimum.
				if(Double.lessThan(value, Double.subtract(paint.min, tolerance)).mValue){
					if(!(new Boolean(showEnds.mValue 
							&& Boolean.not(clampedMin).mValue).mValue) 
							|| !Double.notEqual(value, Double.add(paint.min, delta)).mValue)
						break;
					value.set(paint.min);
					clampedMin = new Boolean(true);
					labelIndex.set(position);
					clamped = new Boolean(true);
				}
				Double labelShift  = paint.state.phase.copy();
				Double labelPos = Double.add(Double.add(value, 
						Double.fromInt32(paint.state.offset)),
						paint.state.phase).copy();
				Boolean emphasized = new Boolean(false);
				Boolean labelVisible = new Boolean(false);
				ValueMapper.Segment labelRequest;
				labelRequest = new ValueMapper.Segment(value, paint.max,
						emphasized, labelVisible, labelPos);
				// The renderer gives the next step, whether the label is emphasized or visible,
				// and the label value.
				Double nextStep  = this.labelRenderer.measureSegment(labelRequest).copy();
				emphasized.set(labelRequest.inverted);
				labelVisible.set(labelRequest.reversed);
				labelPos.set(labelRequest.length);
				Double advance  = Double.multiply(Double.fromInt32(direction),
					MathHelper.max(nextStep.copy(), new Double(0.0))).copy();
				// The label value is scaled by scaleFactor / lineOffset.
				labelPos.set(Double.divide(Double.multiply(labelPos,
						this.scaleFactor), this.lineOffset));
				// Sections can replace the grid style for the value.
				if(AxisSectionCollection.notEquals(this.sections, (AxisSectionCollection)null).mValue){
					AxisSectionCollection.SearchArgs search = new AxisSectionCollection.SearchArgs(fish, this, major, labelPos, paint.grid);
					AxisSection section = this.sections.findSection(search);
					paint.grid.copyFrom(search.style);
					paint.state.section = section;
				}
				Boolean hasTickMark = TickMark.Underlying.notEqual(paint.grid.tickMark,
						TickMark.None.mUnderlyingValue).copy();
				// interlaced grid: every other band between major ticks is filled
				if(((new Boolean(major.mValue && paint.grid.interlaced.mValue && paint.state.paintBefore.mValue)).copy().mValue 
					&& Boolean.not(fish.hitTesting).mValue) 
					&& Int32.notEqual(Int32.and(band, new Int32(1)), 
							Int32.and(interlaceCount, new Int32(1))).mValue){
					// The band runs from this value to the next in the direction of the walk.
					Brush sb = new SolidBrush(paint.grid.interlaceColor.copy());
					if(Int32.lessThan(direction, new Int32(0)).mValue)
						fish.drawBaseline(sb, paint.grid.interlaceColor.copy(), 
							Double.add(Double.add(value, advance), 
									paint.state.shift).copy(), 
							Double.add(value, paint.state.shift).copy(), 
							this);
					else
						fish.drawBaseline(sb, paint.grid.interlaceColor.copy(), 
								Double.add(value, paint.state.shift).copy(), 
								Double.add(Double.add(value, paint.state.shift), advance).copy(), 
								this);
				    sb.dispose(); 
				}
				// The graphics tag is cleared while ticks are drawn and restored afterwards.
				Object savedState = graphics2.getTag();
				graphics2.setTag((Object)null);
				position.set(this.valueToPosition(gazette, Double.add(value, paint.state.shift).copy()));
				if(paint.grid.disableSmoothing.mValue)
					graphics2.setSmoothFlags(SmoothFlags.None.mUnderlyingValue);
				if(paint.state.horizontal.mValue){
					x.set(position);
					// Ticks one pixel inside either end are skipped unless that edge is allowed.
					if((new Boolean(hasTickMark.mValue || paint.grid.visible.mValue)).mValue 
							&& 
					(new Boolean(allowEndEdge.mValue || Int32.lessThan(x, 
							Int32.subtract(paint.bounds[paint.state.boundsIndex.mValue].getRight(), new Int32(1))).mValue)).mValue 
							&& 
					(new Boolean(allowStartEdge.mValue || Int32.greaterThan(x, 
							Int32.add(paint.bounds[paint.state.boundsIndex.mValue].getLeft(), new Int32(1))).mValue)).mValue){
						ForwardLabelPass tickPass = new ForwardLabelPass(fish, paint.state, x, paint.grid, tickLength);
						this.drawTickMarksAlt(tickPass);
						paint.state.copyFrom(tickPass.layout);
						paint.grid.copyFrom(tickPass.paintInfo);
					}
				}else{
					y.set(position);
					// Vertical axes test the same, inside the margins.
					if((new Boolean((hasTickMark.mValue || paint.grid.visible.mValue))).mValue 
							&& 
					(new Boolean(allowEndEdge.mValue || Int32.greaterThan(y, 
							Int32.add(Int32.add(paint.bounds[paint.state.boundsIndex.mValue].getTop(), 
									this.indexH), new Int32(1))).mValue)).mValue 
							&& 
					(new Boolean(allowStartEdge.mValue || Int32.lessThan(y, 
							Int32.subtract(Int32.subtract(paint.bounds[paint.state.boundsIndex.mValue].getBottom(), 
									this.gridCount), new Int32(1))).mValue)).mValue){
						IndexContext indexContext = new IndexContext(fish, paint.state, y, paint.grid, tickLength);
						this.drawTickMarks(indexContext);
						paint.state.copyFrom(indexContext.layout);
						paint.grid.copyFrom(indexContext.paintInfo);
					}
				}
				if(paint.grid.disableSmoothing.mValue)
					graphics2.setSmoothFlags(sF);
				// Centered labels sit half a step back; for example a step of 10 moves the label 5
				// units back.
				if(centered.mValue){
					labelShift = Double.subtract(labelShift, Double.subtract(Double.divide(delta, 
							new Double(2.0)), centerShift));
					if(first.mValue){
						if(shifted.mValue)
							labelShift = Double.subtract(labelShift, shiftAmount);
						else
							if(Double.equal(delta, new Double(0.0)).mValue)
								labelVisible = new Boolean(false);
							else
								clamped = new Boolean(true);
					}
				}
				graphics2.setTag(savedState);
				// A label is drawn for the major pass when visible, with its shifted position
				// tested against max and min.
				if((showLabels.mValue) 
						&& (labelVisible.mValue) 
						&& ((new Boolean(Double.equal(labelShift, 
								new Double(0.0)).mValue 
								|| (new Boolean(Double.lessThanOrEqual(Double.add(value, 
										labelShift), 
										paint.max).mValue 
										|| Double.greaterThanOrEqual(Double.add(value, 
												labelShift), 
												paint.min).mValue)).mValue)).mValue)){
					// Custom steps resize the label box for the current step.
					if(paint.state.clipped.mValue && Array.notEquals(this.cachedValues, (Double[])null).mValue){
						Size style = this.alignLabel(delta.copy(), 
								paint.state.clipped.copy(), 
								paint.state.horizontal.copy(), 
								paint.state.twoLevels.copy(),
								paint.state.labelArea.copy())
							.copy();
						paint.state.labelBounds.set(this.createLabelBounds(paint.state.alignment.copy(), 
								paint.state.lineAlignment.copy(), 
								style.copy()));
					}
					RangeContext rangeContext = new RangeContext(fish, paint.state, x, y, paint.grid, value, band, 
							position, labelIndex, startIndex, clamped, labelShift, labelPos, emphasized);
					this.drawAxisLabel(rangeContext);
			        paint.state.copyFrom(rangeContext.layout);
			        paint.grid.copyFrom(rangeContext.paintInfo);
			        labelIndex.set(rangeContext.lastStaggeredPosition);
			        startIndex.set(rangeContext.lastPosition);
					// A hit on the label ends the walk.
					if(fish.hitTesting.mValue)
						if(fish.isHit().mValue){
							paint.state.paintResult = AxisPaint.Underlying.or(paint.state.paintResult, 
									AxisPaint.Detected.mUnderlyingValue);
							break;
						}
				}
				Int32.increment(band);
				delta.set(advance);
				value = Double.add(value, delta);
				first = new Boolean(false);
			}
			// Sections finish their highlight and the pen is disposed before the next pass.
			if(AxisSectionCollection.notEquals(this.sections, 
					(AxisSectionCollection)null).mValue){
				AxisSectionCollection.HighlightArgs highlight = new AxisSectionCollection.HighlightArgs(paint.grid);
				this.sections.highlight(highlight);
				paint.grid.copyFrom(highlight.style);
			}
			if(Brush.notEquals(paint.grid.pen, (Brush)null).mValue)
				paint.grid.pen.dispose();
			major = new Boolean(true);
		}
		// The last line positions are saved for drawHighlightedLabel.
		paint.state.lastX.set(x);
		paint.state.lastY.set(y);
	}

	/**
	 * Passed to drawHighlightedLabel with the last tick positions.
	 */
	private static class BoundsContext
	{
		public ChartHitTester owner = (ChartHitTester)null;

		public ValueBuffer layout = new ValueBuffer();

		public StyleCache paintInfo = new StyleCache();

		public Int32 primaryOffset = new Int32(0);
		public Int32 secondaryOffset = new Int32(0);

		private BoundsContext(ChartHitTester owner, ValueBuffer layout, StyleCache paintInfo, Int32 primaryOffset, Int32 secondaryOffset)
		{
			this.owner = owner;

			this.layout = layout;

			this.paintInfo = paintInfo;

			this.primaryOffset.assign(primaryOffset);
			this.secondaryOffset.assign(secondaryOffset);
		}
	}

	/**
	 * Holder of handles, buffer and text styles for label drawing.
	 */
	private static class LabelDrawContext
	{
		public ChartHitTester owner = (ChartHitTester)null;

		public Bounds[] handles = (Bounds[])null;

		public ValueBuffer layout = new ValueBuffer();

		public DrawTextStyles.Underlying textStyles = new DrawTextStyles.Underlying();

		private LabelDrawContext(ChartHitTester owner, Bounds[] handles, ValueBuffer layout, DrawTextStyles.Underlying textStyles)
		{
			this.owner = owner;

			this.handles = handles;

			this.layout = layout;

			this.textStyles = textStyles;
		}
	}

	/**
	 * Passed to drawTickMarks: secondaryOffset is the y position, trailingSize the tick length.
	 */
	private static class IndexContext
	{
		public ChartHitTester owner = (ChartHitTester)null;

		public ValueBuffer layout = new ValueBuffer();

		public Int32 secondaryOffset = new Int32(0);

		public StyleCache paintInfo = new StyleCache();

		public Int32 trailingSize = new Int32(0);

		private IndexContext(ChartHitTester owner, ValueBuffer layout, Int32 secondaryOffset, StyleCache paintInfo, Int32 markSize)
		{
			this.owner = owner;

			this.layout = layout;

			this.secondaryOffset.assign(secondaryOffset);

			this.paintInfo = paintInfo;

			this.trailingSize.assign(markSize);
		}
	}

	/**
	 * Passed to drawTickMarksAlt: primaryOffset is the x position, leadingSize the tick length.
	 */
	private static class ForwardLabelPass
	{
		public ChartHitTester owner = (ChartHitTester)null;

		public ValueBuffer layout = new ValueBuffer();

		public Int32 primaryOffset = new Int32(0);

		public StyleCache paintInfo = new StyleCache();

		public Int32 leadingSize = new Int32(0);

		private ForwardLabelPass(ChartHitTester owner, ValueBuffer layout, Int32 primaryOffset, StyleCache paintInfo, Int32 markSize)
		{
			this.owner = owner;

			this.layout = layout;

			this.primaryOffset.assign(primaryOffset);

			this.paintInfo = paintInfo;

			this.leadingSize.assign(markSize);
		}
	}

	/**
	 * Holder of a format, position, flag, buffer and mark size for formatting.
	 */
	private static class FormatContext
	{
		public ChartHitTester owner = (ChartHitTester)null;

		public ValueFormat format = (ValueFormat)null;

		public Int32 secondaryOffset = new Int32(0);

		public Boolean enabled = new Boolean(false);

		public ValueBuffer layout = new ValueBuffer();

		public Int32 markSize = new Int32(0);

		private FormatContext(ChartHitTester owner, ValueFormat format, Int32 secondaryOffset, Boolean enabled, ValueBuffer layout, Int32 markSize)
		{
			this.owner = owner;

			this.format = format;

			this.secondaryOffset.assign(secondaryOffset);

			this.enabled.assign(enabled);

			this.layout = layout;

			this.markSize.assign(markSize);
		}
	}

	private void drawHighlightedLabel(BoundsContext ctx)
	{
		// Works only when the highlight mode includes On.
		if (HighlightModes.Underlying.isEqual(HighlightModes.Underlying.and(ctx.owner.highlightModes, HighlightModes.On.mUnderlyingValue), new HighlightModes.Underlying(0)).mValue)
		{
			return;
		}

		RenderOptions options = ctx.owner.graphics;

		AxisValue data = new AxisValue(this);

		HighlightProvider highlighter = ctx.owner.eventHandler.getHighlighter();

		Boolean hl = new Boolean(false);

		// The value gets its own tick when the axis is highlighted and its values are
		// highlightable.
		if (HighlightState.Underlying.isEqual(highlighter.getState(HighlightType.Axis.mUnderlyingValue.copy(), data), HighlightState.Highlighted.mUnderlyingValue).mValue)
		{
			hl.assign(Highlightable.Underlying.notEqual(highlighter.isHighlightable(HighlightType.AxisValue.mUnderlyingValue.copy(), data), Highlightable.No.mUnderlyingValue));
		}

		if (hl.mValue)
		{
			ctx.paintInfo.prepare(ctx.owner, getGrids().getMajor(), HighlightState.Always.mUnderlyingValue.copy());

			Double value = data.getValue().copy();

			Int32 i2 = valueToIndex(Double.add(value, ctx.layout.startValue).copy()).copy();

			SmoothFlags.Underlying smooth = (options.getSmoothing()).copy();

			if (ctx.paintInfo.disableSmoothing.mValue)
			{
				(options).setSmoothing(SmoothFlags.None.mUnderlyingValue);
			}

			if (ctx.layout.horizontal.mValue)
			{
				ctx.primaryOffset.assign(i2);

				ForwardLabelPass fl = new ForwardLabelPass(ctx.owner, ctx.layout, ctx.primaryOffset, ctx.paintInfo, ctx.layout.tickLength);

				drawTickMarksAlt(fl);

				ctx.layout.assign(fl.layout);

				ctx.paintInfo.assign(fl.paintInfo);

			}
			else
			{
				ctx.secondaryOffset.assign(i2);

				IndexContext tm = new IndexContext(ctx.owner, ctx.layout, ctx.secondaryOffset, ctx.paintInfo, ctx.layout.tickLength);

				drawTickMarks(tm);

				ctx.layout.assign(tm.layout);

				ctx.paintInfo.assign(tm.paintInfo);
			}

			if (ctx.paintInfo.disableSmoothing.mValue)
			{
				(options).setSmoothing(smooth);
			}

			// In the before pass only the tick is drawn and an after pass for the grid is
			// requested; the label is drawn in the after pass.
			if (ctx.layout.paintBefore.mValue)
			{
				ctx.layout.paintFlags = AxisPaint.Underlying.or(ctx.layout.paintFlags, AxisPaint.Underlying.or(AxisPaint.After.mUnderlyingValue, AxisPaint.Grid.mUnderlyingValue));

			}
			else
			{
				// The label value adds labelStart and endValue.
				Double labelValue = Double.add(Double.add(value, Double.fromInt32(ctx.layout.labelStart)), ctx.layout.endValue).copy();

				String text = labelRenderer.formatValue(labelValue.copy(), getActiveValueFormat());

				Size style = ctx.layout.graphics.measureString(text, getFont()).toSize().copy();

				if (ctx.layout.horizontal.mValue)
				{
					// The label sits 6 pixels from the line; for example a near flipped axis at x
					// 100 puts it at x 106, above the line by its height plus 6.
					if (Boolean.not(ctx.layout.opposite).mValue)
					{
						ctx.primaryOffset = Int32.add(ctx.primaryOffset, new Int32(6));

						ctx.secondaryOffset = Int32.subtract(ctx.secondaryOffset, Int32.add(style.getHeight(), new Int32(6)));
					}
					else
					{
						ctx.primaryOffset = Int32.subtract(ctx.primaryOffset, Int32.add(style.getWidth(), new Int32(6)));

						ctx.secondaryOffset = Int32.add(ctx.secondaryOffset, new Int32(6));
					}
				}
				else
				{

					if (ctx.layout.opposite.mValue)
					{
						ctx.primaryOffset = Int32.subtract(ctx.primaryOffset, Int32.add(style.getWidth(), new Int32(6)));

					}
					else
					{
						ctx.primaryOffset = Int32.add(ctx.primaryOffset, new Int32(6));
					}

					ctx.secondaryOffset = Int32.add(ctx.secondaryOffset, new Int32(4));
				}

				Bounds box = new Bounds(ctx.primaryOffset.copy(), ctx.secondaryOffset.copy(), style.getWidth(), style.getHeight());

				// Frame the value label with a small margin, then draw the text inside it
				box.inflate(new Int32(2), new Int32(1));

				// A white box with a black border, one pixel larger each way.
				ctx.layout.graphics.fillRectangle(StockBrushes.white(), box.copy());

				ctx.layout.graphics.drawRectangle(StockBrushes.black(), box.copy());

				box.inflate(Int32.negate(new Int32(2)).copy(), Int32.negate(new Int32(1)).copy());

				ctx.layout.graphics.drawStringAt(text, getFont(), StockBrushes.black(), box.getX().copy(), box.getY().copy(), StringFormat.get());
			}
		}
	}

	private void drawAxisLabel(RangeContext rangeContext)
	{
		// The pixel position is recomputed when the label's start value differs from the buffer's.
		if ((Double.notEqual(rangeContext.startValue, rangeContext.layout.startValue)).mValue)
		{
			Int32 i2 = valueToIndex(Double.add(rangeContext.value, rangeContext.startValue).copy()).copy();

			if (rangeContext.layout.horizontal.mValue)
			{
				rangeContext.primaryOffset.assign(i2);

			}
			else
			{
				rangeContext.secondaryOffset.assign(i2);
			}
		}

		// The anchor moves to the tick end.
		rangeContext.primaryOffset = Int32.subtract(rangeContext.primaryOffset, rangeContext.layout.tickX);

		rangeContext.secondaryOffset = Int32.add(rangeContext.secondaryOffset, rangeContext.layout.tickY);

		PointD sz = new PointD();

		// With the scroll option the anchor is projected into 3D; at the front plane the depth is
		// moved by the scroll size.
		if (rangeContext.layout.scrollEnabled.mValue)
		{
			Point3D point = new Point3D();

			point.x.assign(rangeContext.primaryOffset);

			point.y.assign(rangeContext.secondaryOffset);

			point.z.assign(rangeContext.layout.depth);

			RenderState view = rangeContext.owner.layout;

			if (Int32.isEqual(rangeContext.layout.depth, view.axisBottom).mValue)
			{
				point.z = Int32.add(point.z, Int32.multiply(Int32.fromInt16(view.borderStyle), rangeContext.layout.scrollBarSize));
			}

			SurfaceRenderer.HitInfo context = new SurfaceRenderer.HitInfo(point);

			PointD projected = (rangeContext.owner.chartOwner.locate(context)).copy();

			point.assign(context.point);

			sz.assign(projected);

		}
		else
		{
			sz.setLocation(rangeContext.primaryOffset.copy(), rangeContext.secondaryOffset.copy());
		}

		// Staggered labels alternate rows by index parity
		Boolean custom = new Boolean((rangeContext.layout.twoLevels.mValue) && (Int32.isEqual(Int32.and(rangeContext.labelIndex, new Int32(1)), Int32.and(rangeContext.layout.labelStart, new Int32(1))).mValue)).copy();

		if (custom.mValue)
		{
			if (rangeContext.layout.horizontal.mValue)
			{
				sz.setY(Int32.add(sz.getY(), Int32.multiply(rangeContext.layout.direction, rangeContext.layout.labelArea.getHeight())));
			}
			else
			{
				sz.setX(Int32.subtract(sz.getX(), Int32.multiply(rangeContext.layout.direction, rangeContext.layout.labelArea.getWidth())));
			}
		}

		// A reversed side with Far alignment moves the anchor by the label width.
		if ((rangeContext.layout.reversedSide.mValue) && (StringAlignment.Underlying.isEqual(rangeContext.layout.alignment, StringAlignment.Far.mUnderlyingValue)).mValue)
		{
			sz.setX(Int32.add(sz.getX(), rangeContext.layout.labelArea.getWidth()));
		}

		String text = String.Empty;

		// Label index = floor((value - minimum + endValue) / scaleFactor + 0.1); for example 5
		// with minimum 0.5 gives 4.
		Int32 step = Int32.valueOf(MathHelper.floor(Double.add(Double.divide(Double.add(Double.subtract(rangeContext.value, rangeContext.layout.minimum), rangeContext.layout.endValue), scaleFactor), new Double(0.10000000000000001D)).copy())).copy();

		if (rangeContext.layout.hasLabels.mValue)
		{
			// A label is taken only when the index differs from labelStep.
			if (Int32.notEqual(step, rangeContext.layout.labelStep).mValue)
			{
				text = rangeContext.layout.labels.getLabel(step.copy());
			}

		}
		else
		{
			text = labelRenderer.formatValue(rangeContext.labelValue.copy(), valueFormat);

			// Overlap is checked for unclipped labels or always when forced: a label wider or
			// taller than the distance to the last drawn one in its row is dropped; for example 36
			// px text 30 px after the last is dropped.
			if (new Boolean(Boolean.not(rangeContext.layout.clipped).mValue && rangeContext.checkOverlap.mValue).mValue || rangeContext.alwaysCheckOverlap.mValue)
			{
				Int32 distance = MathHelper.abs(Int32.subtract(rangeContext.position, custom.mValue ? rangeContext.lastStaggeredPosition : rangeContext.lastPosition).copy()).copy();

				Size style = rangeContext.layout.graphics.measureString(text, rangeContext.paintInfo.font).toSize().copy();

				if (Int32.notEqual(Int32.fromInt16(labelAngle), new Int32(0)).mValue)
				{
					LayoutState rotation = new LayoutState(rangeContext.layout.horizontal, style, Int32.fromInt16(labelAngle));

					adjustLabelBounds(rotation);

					style.assign(rotation.path);
				}

				// Drop the label when it does not fit in the space since the previous one
				if (!new Boolean(rangeContext.layout.horizontal.mValue && Int32.greaterThan(style.getWidth(), distance).mValue).mValue
						&& !new Boolean(Boolean.not(rangeContext.layout.horizontal).mValue && Int32.greaterThan(style.getHeight(), distance).mValue).mValue)
				{
					if (custom.mValue)
					{
						rangeContext.lastStaggeredPosition.assign(rangeContext.position);

					}
					else
					{
						rangeContext.lastPosition.assign(rangeContext.position);
					}
				}
				else
				{
					text = String.Empty;
				}
			}
		}

		Bounds box = new Bounds(Int32.add(rangeContext.layout.labelBounds.getLeft(), sz.getX()).copy(), Int32.add(rangeContext.layout.labelBounds.getTop(), sz.getY()).copy(), rangeContext.layout.labelBounds.getWidth().copy(), rangeContext.layout.labelBounds.getHeight().copy());

		// Hit testing fills the label box black so the tester can see it.
		if (rangeContext.owner.hitTesting.mValue)
		{
			rangeContext.layout.graphics.fillRectangle(StockBrushes.black(), box.copy());

			return;
		}

		// The owner may change the text before it is drawn.
		text = rangeContext.owner.formatLabel(this, text);

		// Clipped labels are drawn as runs inside the box; without NoWrap the box is stretched to
		// the label extent.
		if (rangeContext.layout.clipped.mValue)
		{
			// Without NoWrap the wrapped text box is stretched to the label extent.
			if (StringFormatFlags.Underlying.isEqual(StringFormatFlags.Underlying.and(rangeContext.paintInfo.textPainter.getFormatFlags(), StringFormatFlags.NoWrap.mUnderlyingValue), new StringFormatFlags.Underlying(0)).mValue)
			{
				box.setHeight(rangeContext.layout.labelExtent);
			}

			RichTextPainter.RunPaintArgs args = new RichTextPainter.RunPaintArgs(rangeContext.layout.graphics, rangeContext.paintInfo.font, text, box);

			rangeContext.paintInfo.textPainter.drawRuns(args);

			box.assign(args.bounds);

		}
		else
		{
			rangeContext.paintInfo.textPainter.drawString(rangeContext.layout.graphics, rangeContext.paintInfo.font, text, sz.copy());
		}
	}

	/**
	 * Carves this axis's label band out of handles[boundsIndex] and stores the band in bounds.
	 * Example: area (0,0,200,100) with labelExtent 30 on a horizontal axis that is not opposite
	 * gives band (0,0,200,30) and leaves (0,30,200,70). With gridCount 5 and indexH 3 the band
	 * becomes (5,0,192,30).
	 */
	private void layoutTickLabel(TickSet tk)
	{
		// The layer's copy is reduced by the band and written back at the end.
		Bounds hitInfo = tk.handles[tk.state.boundsIndex.mValue].copy();

		if (tk.state.horizontal.mValue)
		{
			Int32 w = MathHelper.min(tk.state.labelExtent.copy(), hitInfo.getHeight().copy()).copy();

			if (tk.state.opposite.mValue)
			{
				bounds.setBounds(hitInfo.getLeft().copy(), Int32.subtract(hitInfo.getBottom(), w).copy(), hitInfo.getWidth().copy(), w.copy());

			}
			else
			{
				bounds.setBounds(hitInfo.getLeft().copy(), hitInfo.getTop().copy(), hitInfo.getWidth().copy(), w.copy());

				hitInfo.setY(Int32.add(hitInfo.getY(), w));
			}

			hitInfo.setHeight(Int32.subtract(hitInfo.getHeight(), w));

			bounds.setX(Int32.add(bounds.getX(), gridCount));

			bounds.setWidth(Int32.subtract(bounds.getWidth(), Int32.add(gridCount, indexH)));

		}
		else
		{
			// Vertical axis: the far side takes a strip on the left and moves the remaining area
			// right, the near side takes a strip on the right; both are capped at the layer width.
			Int32 w = MathHelper.min(tk.state.labelExtent.copy(), hitInfo.getWidth().copy()).copy();

			if (tk.state.opposite.mValue)
			{
				bounds.setBounds(hitInfo.getLeft().copy(), hitInfo.getTop().copy(), w.copy(), hitInfo.getHeight().copy());

				hitInfo.setX(Int32.add(hitInfo.getX(), w));
			}
			else
			{
				bounds.setBounds(Int32.subtract(hitInfo.getRight(), w).copy(), hitInfo.getTop().copy(), w.copy(), hitInfo.getHeight().copy());
			}

			hitInfo.setWidth(Int32.subtract(hitInfo.getWidth(), w));

			bounds.setY(Int32.add(bounds.getY(), indexH));

			bounds.setHeight(Int32.subtract(bounds.getHeight(), Int32.add(gridCount, indexH)));
		}

		tk.handles[tk.state.boundsIndex.mValue].assign(hitInfo);
	}

	private HighlightState.Underlying getHighlightState(Axis.ColorPair cp)
	{
		// Never when the owner has no highlight modes.
		HighlightState.Underlying result = HighlightState.Never.mUnderlyingValue.copy();

		if ((HighlightModes.Underlying.isEqual(cp.owner.highlightModes, new HighlightModes.Underlying(0))).mValue)
		{
			return result;
		}

		Boolean result2 = new Boolean(false);

		Boolean result3 = new Boolean(false);

		AxisValue data = new AxisValue(this);

		HighlightProvider highlighter = (cp.owner).eventHandler.getHighlighter();

		// A highlightable axis takes its state from the highlighter, and Dimmed dims both colors;
		// otherwise Normal.
		if ((Highlightable.Underlying.notEqual(highlighter.isHighlightable(HighlightType.Axis.mUnderlyingValue.copy(), data), Highlightable.No.mUnderlyingValue)).mValue)
		{
			data.setAxis(this);

			result.assign(highlighter.getState(HighlightType.Axis.mUnderlyingValue.copy(), data));

			if ((HighlightState.Underlying.isEqual(result, HighlightState.Dimmed.mUnderlyingValue)).mValue)
			{
				result2 = new Boolean(true);
				result3.assign(result2);
			}

		}
		else
		{
			result.assign(HighlightState.Normal.mUnderlyingValue);
		}

		if (result3.mValue)
		{
			cp.borderColor.setColor(cp.owner.dimColor(cp.borderColor.getColor()));
		}

		if (result2.mValue)
		{
			cp.fillColor.setColor(cp.owner.dimColor(cp.fillColor.getColor()));
		}

		return result;
	}

    // Sets the label alignments and returns the label angle in tenths of a degree.
    private Int32 fillLayoutInfo(LabelContext ctx) {
        // The angle in tenths of a degree is the starting point.
        Int32 result = Int32.multiply(Int32.widen(labelAngle), new Int32(10)).copy();
        com.belnevo.sfxnet.System.Boolean autoFit = ctx.layout.horizontal.copy();
        // In 3D with RotateText on a flipped axis, the slope of the projected plot middle line is
        // added; the point order depends on rotation Y lying between 90 and 270. For example a
        // 10-degree slope adds 100.
        if (ctx.owner.view3D.mValue && ctx.layout.horizontal.mValue && AxisStyles.Underlying.notEquals(AxisStyles.Underlying.and(styles,
                AxisStyles.RotateText.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
            // Projects two points of the plot area and adds the slope between them to the angle
            Point3D pointA = new Point3D();
            Int32 midX = Int32.divide(Int32.add(ctx.bounds[Int32.widen(ChartDrawingHelper.FiveShortBoxed).mValue].getRight(),
                    ctx.bounds[Int32.widen(ChartDrawingHelper.FiveShortBoxed).mValue].getLeft()), new Int32(2)).copy();
            Int32 midY = Int32.divide(Int32.add(ctx.bounds[Int32.widen(ChartDrawingHelper.FiveShortBoxed).mValue].getBottom(),
                    ctx.bounds[Int32.widen(ChartDrawingHelper.FiveShortBoxed).mValue].getTop()), new Int32(2)).copy();
            pointA.x.set(midX);
            pointA.y.set(midY);
            pointA.z = new Int32(0);
            SurfaceRenderer.FaceRun runA = new SurfaceRenderer.FaceRun(pointA);
            ctx.owner.projector.project(runA);
            pointA.copyFrom(runA.point);
            Point3D pointB = new Point3D();
            pointB.x.set(ctx.bounds[Int32.widen(ChartDrawingHelper.FiveShortBoxed).mValue].getRight());
            pointB.y.set(midY);
            pointB.z = new Int32(0);
            SurfaceRenderer.FaceRun runB = new SurfaceRenderer.FaceRun(pointB);
            ctx.owner.projector.project(runB);
            pointB.copyFrom(runB.point);
            if (!Int32.greaterOrEqual(ctx.owner.projector.getRotationY(), new Int32(270)).mValue && !Int32.lessOrEqual(ctx.owner.projector.getRotationY(), new Int32(90)).mValue) {
                result = Int32.add(result,
                        Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(AngleMath.toDegrees(IntOps.atan2(com.belnevo.sfxnet.System.Double.subtract(com.belnevo.sfxnet.System.Double.fromInt32(pointB.y),
                        com.belnevo.sfxnet.System.Double.fromInt32(pointA.y)).copy(),
                        com.belnevo.sfxnet.System.Double.subtract(com.belnevo.sfxnet.System.Double.fromInt32(pointA.x),
                        com.belnevo.sfxnet.System.Double.fromInt32(pointB.x)).copy()).copy()),
                        new com.belnevo.sfxnet.System.Double(10.0))));
            } else {
                result = Int32.add(result,
                        Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(AngleMath.toDegrees(IntOps.atan2(com.belnevo.sfxnet.System.Double.subtract(com.belnevo.sfxnet.System.Double.fromInt32(pointA.y),
                        com.belnevo.sfxnet.System.Double.fromInt32(pointB.y)).copy(),
                        com.belnevo.sfxnet.System.Double.subtract(com.belnevo.sfxnet.System.Double.fromInt32(pointB.x),
                        com.belnevo.sfxnet.System.Double.fromInt32(pointA.x)).copy()).copy()),
                        new com.belnevo.sfxnet.System.Double(10.0))));
            }
        } else if (ctx.owner.view3D.mValue) {
            autoFit = new com.belnevo.sfxnet.System.Boolean(false);
            ctx.layout.allowStagger.set(new com.belnevo.sfxnet.System.Boolean(ctx.layout.allowStagger.mValue
                    && com.belnevo.sfxnet.System.Boolean.not(ctx.layout.horizontal).mValue));
        }
        StringAlignment.Underlying lineNear = StringAlignment.Near.mUnderlyingValue.copy();
        StringAlignment.Underlying lineFar = StringAlignment.Far.mUnderlyingValue.copy();
        StringAlignment.Underlying textNear = StringAlignment.Near.mUnderlyingValue.copy();
        StringAlignment.Underlying textFar = StringAlignment.Far.mUnderlyingValue.copy();
        StringAlignment.Underlying textCenter = StringAlignment.Center.mUnderlyingValue.copy();
        // Rotated labels are centered; at 90 or 270 on non-flipped axes the line is centered too,
        // and angles over 180 on flipped axes swap the line alignments.
        if (Int32.notEquals(Int32.widen(labelAngle), new Int32(0)).mValue && com.belnevo.sfxnet.System.Boolean.not(ctx.owner.hitTesting).mValue) {
            com.belnevo.sfxnet.System.Boolean upsideDown = Int32.lessOrEqual(Int32.widen(labelAngle), new Int32(180)).copy();
            com.belnevo.sfxnet.System.Boolean vertical = new com.belnevo.sfxnet.System.Boolean(Int32.areEqual(Int32.widen(labelAngle),
                    new Int32(90)).mValue || Int32.areEqual(Int32.widen(labelAngle), new Int32(270)).mValue).copy();
            autoFit = new com.belnevo.sfxnet.System.Boolean(false);
            textFar.set(StringAlignment.Center.mUnderlyingValue);
            textNear.set(textFar);
            if (vertical.mValue && com.belnevo.sfxnet.System.Boolean.not(ctx.layout.horizontal).mValue) {
                lineFar.set(StringAlignment.Center.mUnderlyingValue);
                lineNear.set(lineFar);
                textCenter.set(com.belnevo.sfxnet.System.Boolean.xor(ctx.layout.opposite, upsideDown).mValue ? StringAlignment.Near.mUnderlyingValue
                        : StringAlignment.Far.mUnderlyingValue);
            } else if (com.belnevo.sfxnet.System.Boolean.not(upsideDown).mValue && ctx.layout.horizontal.mValue) {
                lineFar.set(StringAlignment.Near.mUnderlyingValue);
                lineNear.set(StringAlignment.Far.mUnderlyingValue);
            }
        }
        ctx.textStyles = new DrawTextStyles.Underlying(0);
        // Flipped axis: the far side aligns the text at the far line edge; without auto-fit the
        // near or far alignment depends on the side and the layout's border and fill styles.
        if (ctx.layout.horizontal.mValue) {
            ctx.layout.lineAlignment.set(ctx.layout.opposite.mValue ? textFar : textNear);
            if (com.belnevo.sfxnet.System.Boolean.not(autoFit).mValue) {
                com.belnevo.sfxnet.System.Boolean textFlipped = Int16.lessThan(ctx.owner.layout.borderStyle, ctx.owner.layout.fillStyle).copy();
                if (com.belnevo.sfxnet.System.Boolean.not(ctx.owner.layout.isRotated()).mValue) {
                    textFlipped.set(com.belnevo.sfxnet.System.Boolean.not(textFlipped));
                }
                if (!new com.belnevo.sfxnet.System.Boolean(ctx.layout.opposite.mValue && textFlipped.mValue).mValue
                        && !new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(ctx.layout.opposite).mValue
                        && com.belnevo.sfxnet.System.Boolean.not(textFlipped).mValue).mValue) {
                    ctx.layout.alignment.set(lineNear);
                } else {
                    ctx.layout.alignment.set(lineFar);
                }
                ctx.textStyles = DrawTextStyles.Underlying.or(ctx.textStyles, DrawTextStyles.SingleLine.mUnderlyingValue);
            } else {
                ctx.layout.alignment.set(StringAlignment.Center.mUnderlyingValue);
            }
        } else {
            // Other axes center the text vertically; the horizontal alignment follows the side for
            // rotated text and LeftAligned otherwise.
            ctx.layout.lineAlignment.set(textCenter);
            if (Int32.notEquals(Int32.widen(labelAngle), new Int32(0)).mValue) {
                ctx.layout.alignment.set(ctx.layout.opposite.mValue ? lineNear : lineFar);
            } else {
                ctx.layout.alignment.set(AxisStyles.Underlying.notEquals(AxisStyles.Underlying.and(styles, AxisStyles.LeftAligned.mUnderlyingValue),
                        new AxisStyles.Underlying(0)).mValue ? lineNear : lineFar);
            }
        }
        return result;
    }

    private void drawAxisLine(ArrayState context) {
        try {
            // The line runs between the margins, one pixel short at the end; the pen is always
            // disposed.
            Pen brush = context.owner.createBrush(axisLine, ElementColor.AxesAndGridlines.mUnderlyingValue.copy());
            try {
                if (context.state.horizontal.mValue) {
                    context.owner.projector.drawLine(context.owner.graphics, brush, Int32.add(context.bounds[context.state.boundsIndex.mValue].getLeft(), gridCount).copy(),
                            Int32.subtract(context.state.position, context.state.offset).copy(), context.state.depth.copy(),
                            Int32.subtract(Int32.subtract(context.bounds[context.state.boundsIndex.mValue].getRight(), indexH), new Int32(1)).copy(),
                            Int32.subtract(context.state.position, context.state.offset).copy(), context.state.depth.copy());
                } else {
                    context.owner.projector.drawLine(context.owner.graphics, brush, Int32.add(context.state.position, context.state.offset).copy(),
                            Int32.add(Int32.add(context.bounds[context.state.boundsIndex.mValue].getTop(), indexH), new Int32(1)).copy(), context.state.depth.copy(),
                            Int32.add(context.state.position, context.state.offset).copy(), Int32.subtract(context.bounds[context.state.boundsIndex.mValue].getBottom(), gridCount).copy(),
                            context.state.depth.copy());
                }
            } finally {
                brush.dispose();
            }
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    private static void drawTickMarks(IndexContext context) {
        // In 3D the tick is drawn through the projector.
        if (context.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue) {
            TickState tick = new TickState(context.owner, context.paintInfo.pen, context.secondaryOffset,
                    context.paintInfo.visible, context.layout, context.trailingSize);
            drawAxisSegment(tick);
            context.layout.copyFrom(tick.state);
        } else {
            // Inside ticks run inward from the line, Outside ticks outward to it, and any other
            // mark crosses it; a negative length flips them.
            if (TickMark.Underlying.notEquals(context.paintInfo.tickMark, TickMark.None.mUnderlyingValue).mValue) {
                context.owner.graphics.drawLine(context.paintInfo.pen,
                        (TickMark.Underlying.areEqual(context.paintInfo.tickMark, TickMark.Inside.mUnderlyingValue).mValue
                        ? Int32.add(context.layout.position, context.layout.offset) : Int32.add(Int32.subtract(context.layout.position, context.trailingSize), context.layout.offset)).copy(),
                        context.secondaryOffset.copy(),
                        (TickMark.Underlying.notEquals(context.paintInfo.tickMark, TickMark.Outside.mUnderlyingValue).mValue
                        ? Int32.add(Int32.add(context.layout.position, context.trailingSize), context.layout.offset) : context.layout.position).copy(),
                        context.secondaryOffset.copy());
            }
            // The grid line is drawn at the same position.
            if (context.paintInfo.visible.mValue) {
                context.owner.drawHorizontalGridLine(context.paintInfo.pen, context.secondaryOffset.copy(), new com.belnevo.sfxnet.System.Boolean(true));
            }
        }
    }

    private static void drawTickMarksAlt(ForwardLabelPass context) {
        // The same for the other direction.
        if (context.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue) {
            ExtentState extent = new ExtentState(context.owner, context.paintInfo.pen, context.primaryOffset,
                    context.paintInfo.visible, context.layout, context.leadingSize);
            drawAxisSegment3D(extent);
            context.layout.copyFrom(extent.state);
        } else {
            if (TickMark.Underlying.notEquals(context.paintInfo.tickMark, TickMark.None.mUnderlyingValue).mValue) {
                context.owner.graphics.drawLine(context.paintInfo.pen, context.primaryOffset.copy(),
                        (TickMark.Underlying.areEqual(context.paintInfo.tickMark, TickMark.Inside.mUnderlyingValue).mValue
                        ? Int32.subtract(context.layout.position, context.layout.offset) : Int32.subtract(Int32.add(context.layout.position, context.leadingSize), context.layout.offset)).copy(),
                        context.primaryOffset.copy(),
                        (TickMark.Underlying.notEquals(context.paintInfo.tickMark, TickMark.Outside.mUnderlyingValue).mValue
                        ? Int32.subtract(Int32.subtract(context.layout.position, context.leadingSize), context.layout.offset) : context.layout.position).copy());
            }
            if (context.paintInfo.visible.mValue) {
                context.owner.drawVerticalGridLine(context.paintInfo.pen, context.primaryOffset.copy(), new com.belnevo.sfxnet.System.Boolean(true));
            }
        }
    }

    // Draws a tick in 3D: along the depth at the front plane, else along the axis.
    private static void drawAxisSegment(TickState tick) {
        // The grid line is drawn first.
        if (tick.enabled.mValue) {
            tick.owner.drawHorizontalGridLine(tick.source, tick.index.copy(), tick.state.paintBefore.copy());
        }
        RenderState axisLayout = tick.owner.layout;
        if (Int32.notEquals(tick.state.tickLength, new Int32(0)).mValue) {
            tick.count.set(tick.state.tickLength);
        }
        // At the front plane a tick with length runs along the depth; otherwise it runs along the
        // axis.
        if (Int32.areEqual(tick.state.depth, axisLayout.axisBottom).mValue && Int32.notEquals(tick.state.tickLength, new Int32(0)).mValue) {
            tick.owner.projector.drawLine(tick.owner.graphics, tick.source, Int32.subtract(tick.state.position, new Int32(1)).copy(), tick.index.copy(), axisLayout.axisBottom.copy(),
                    Int32.subtract(tick.state.position, new Int32(1)).copy(), tick.index.copy(),
                    Int32.add(axisLayout.axisBottom, Int32.multiply(Int32.widen(axisLayout.borderStyle), tick.count)).copy());
        } else {
            tick.owner.projector.drawLine(tick.owner.graphics, tick.source, tick.state.position.copy(), tick.index.copy(), tick.state.depth.copy(),
                    Int32.add(tick.state.position, Int32.multiply(Int32.widen(axisLayout.fillStyle), Int32.subtract(tick.count, new Int32(1)))).copy(), tick.index.copy(),
                    tick.state.depth.copy());
        }
    }

    private static void drawAxisSegment3D(ExtentState ext) {
        // Rotated layouts draw a grid line and a tick, as drawAxisSegment does.
        RenderState axisLayout = ext.owner.layout;
        if (Int32.notEquals(ext.state.tickLength, new Int32(0)).mValue) {
            ext.count.set(ext.state.tickLength);
        }
        if (axisLayout.isRotated().mValue) {
            if (ext.enabled.mValue) {
                ext.owner.drawVerticalGridLine(ext.source, ext.primaryOffset.copy(), ext.state.paintBefore.copy());
            }
            if (Int32.areEqual(ext.state.depth, axisLayout.axisBottom).mValue && Int32.notEquals(ext.state.tickLength, new Int32(0)).mValue) {
                ext.owner.projector.drawLine(ext.owner.graphics, ext.source, ext.primaryOffset.copy(), Int32.add(ext.state.position, new Int32(1)).copy(), axisLayout.axisBottom.copy(), ext.primaryOffset.copy(),
                        Int32.add(ext.state.position, new Int32(1)).copy(), Int32.add(axisLayout.axisBottom, Int32.multiply(Int32.widen(axisLayout.borderStyle), ext.count)).copy());
            } else {
                ext.owner.projector.drawLine(ext.owner.graphics, ext.source, ext.primaryOffset.copy(), ext.state.position.copy(), ext.state.depth.copy(), ext.primaryOffset.copy(),
                        Int32.subtract(Int32.add(ext.state.position, ext.count), new Int32(1)).copy(), ext.state.depth.copy());
            }
        } else if (ext.enabled.mValue) {
            ext.owner.projector.drawLine(ext.owner.graphics, ext.source, ext.primaryOffset.copy(), axisLayout.clientRect.spanY.copy(), axisLayout.axisBottom.copy(), ext.primaryOffset.copy(),
                    Int32.subtract(axisLayout.clientRect.minY, new Int32(1)).copy(), axisLayout.axisBottom.copy());
        }
    }

    private void drawCustomGridLines(LabelPass pass) {
        // Not while hit testing, and only when CustomGrid is requested.
        if (com.belnevo.sfxnet.System.Boolean.not(pass.owner.hitTesting).mValue
                && CustomGridLineCollection.notEquals(customGridLines, (CustomGridLineCollection) null).mValue
                && AxisPaint.Underlying.notEquals(AxisPaint.Underlying.and(pass.paint, AxisPaint.CustomGrid.mUnderlyingValue),
                new AxisPaint.Underlying(0)).mValue) {
            customGridLines.updateLines(pass.owner, this,
                    AxisPaint.Underlying.notEquals(AxisPaint.Underlying.and(pass.paint, AxisPaint.Before.mUnderlyingValue),
                    new AxisPaint.Underlying(0)).copy());
            // The buffer records that custom grid lines were drawn and that an after pass follows.
            pass.state.paintFlags = AxisPaint.Underlying.or(pass.state.paintFlags,
                    AxisPaint.Underlying.or(AxisPaint.CustomGrid.mUnderlyingValue, AxisPaint.After.mUnderlyingValue));
        }
    }

    private void drawTitle(HighlightContext context) {
        // Nothing without a title.
        if (Title.areEqual(title, (Title) null).mValue) {
            return;
        }
        BoundsState boundsState = new BoundsState(context.owner, context.item, context.state);
        Bounds outerBounds = computeBounds(boundsState).copy();
        context.state.copyFrom(boundsState.state);
        Bounds innerBounds = outerBounds.copy();
        // Hit testing fills the title box; an enabled owner marks the title as hit, and DetectArea
        // removes the Detected flag.
        if (context.owner.hitTesting.mValue) {
            context.owner.graphics.fillRectangle(StockBrushes.black(), innerBounds.copy());
            if (context.owner.isEnabled().mValue) {
                context.state.paintFlags = AxisPaint.Underlying.or(context.state.paintFlags, AxisPaint.DetectedTitle.mUnderlyingValue);
                if (AxisStyles.Underlying.notEquals(AxisStyles.Underlying.and(styles, AxisStyles.DetectArea.mUnderlyingValue),
                        new AxisStyles.Underlying(0)).mValue) {
                    context.state.paintFlags = AxisPaint.Underlying.and(context.state.paintFlags,
                            AxisPaint.Underlying.not(AxisPaint.Detected.mUnderlyingValue));
                }
            }
        } else {
            Title.LayoutArgs args = new Title.LayoutArgs(context.owner, null, innerBounds,
                    new com.belnevo.sfxnet.System.Boolean(false), context.highlight);
            title.layoutTitle(args);
            innerBounds.set(args.bounds);
        }
    }

	// Positions the axis band inside the given bounds, projecting its edge in 3D charts.
	private static Bounds computeBounds(BoundsState value) {
		// A far axis is moved by the depth first.
		RenderState layout = value.context.layout;

		if (value.state.opposite.mValue) {
			value.item.translate(layout.depth.copy(), Int32.negate(layout.depth).copy());
		}
		if (value.state.horizontal.mValue) {
			// Flipped near axis: the title band is titleSize high at the bottom; for example
			// bottom 300, titleSize 15 and separation 4 give y 282.
			if (Boolean.not(value.state.opposite).mValue) {
				value.item.setY(Int32.add(Int32.subtract(Int32.subtract(value.item.getBottom(), value.state.titleSize), value.state.baseOffset), new Int32(1)));
			} else {
				value.item.setY(Int32.add(value.item.getY(), value.state.baseOffset));
			}
			value.item.setHeight(value.state.titleSize);
		} else {
			// In 3D the vertical band is placed at the projected line position.
			if (value.context.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue) {
				Int32 width = value.item.getWidth().copy();

				value.item.setWidth(value.state.titleSize);
				if (Boolean.not(value.state.opposite).mValue) {
					value.item.setX(Int32.subtract(value.state.position, width));
					Point3D top = new Point3D(Int32.add(value.item.getX(), width).copy(), value.item.getY().copy(), value.state.depth.copy());
					Point3D bottom = new Point3D(Int32.add(value.item.getX(), width).copy(), value.item.getBottom().copy(), value.state.depth.copy());
					SurfaceRenderer.HitInfo topRef = new SurfaceRenderer.HitInfo(top);
					PointD projectedTop = value.context.projector.locate(topRef).copy();
					top.set(topRef.point);
					PointD topPoint = projectedTop.copy();
					SurfaceRenderer.HitInfo bottomRef = new SurfaceRenderer.HitInfo(bottom);
					PointD projectedBottom = value.context.projector.locate(bottomRef).copy();
					bottom.set(bottomRef.point);
					PointD bottomPoint = projectedBottom.copy();

					value.item.setX(Int32.subtract(topPoint.getX(), width));
					value.item.setY(topPoint.getY());
					value.item.setHeight(Int32.subtract(bottomPoint.getY(), topPoint.getY()));
				} else {
					value.item.setX(value.state.position);
					Point3D top = new Point3D(value.item.getX().copy(), value.item.getY().copy(), value.state.depth.copy());
					Point3D bottom = new Point3D(value.item.getX().copy(), value.item.getBottom().copy(), value.state.depth.copy());
					SurfaceRenderer.HitInfo topRef = new SurfaceRenderer.HitInfo(top);
					PointD projectedTop = value.context.projector.locate(topRef).copy();
					top.set(topRef.point);
					PointD topPoint = projectedTop.copy();
					SurfaceRenderer.HitInfo bottomRef = new SurfaceRenderer.HitInfo(bottom);
					PointD projectedBottom = value.context.projector.locate(bottomRef).copy();
					bottom.set(bottomRef.point);
					PointD bottomPoint = projectedBottom.copy();

					value.item.setX(Int32.subtract(Int32.add(topPoint.getX(), width), value.item.getWidth()));
					value.item.setY(topPoint.getY());
					value.item.setHeight(Int32.subtract(bottomPoint.getY(), topPoint.getY()));
				}
			}
			// The title band is titleSize wide on the outer side.
			if (value.state.opposite.mValue) {
				value.item.setX(Int32.add(Int32.subtract(Int32.subtract(value.item.getRight(), value.state.titleSize), value.state.baseOffset), new Int32(1)));
			} else {
				value.item.setX(Int32.add(value.item.getX(), value.state.baseOffset));
			}
			value.item.setWidth(value.state.titleSize);
		}
		return value.item;
	}

	private void updateTitleDock(RenderState value) {
		if (Title.equal(title, null).mValue) {
			return;
		}
		// NoChangeDockArea is cleared so the dock area can be set, then set again afterwards.
		title.setFlags(TitleFlags.Underlying.and(title.getFlags(), TitleFlags.Underlying.not(TitleFlags.NoChangeDockArea.mUnderlyingValue)));
		// Far: Top when flipped, Right otherwise; near: Bottom or Left.
		if (resolveFarSide(value).mValue) {
			title.setDockArea(isFlipped(value).mValue ? DockArea.Top.mUnderlyingValue : DockArea.Right.mUnderlyingValue);
		} else {
			title.setDockArea(isFlipped(value).mValue ? DockArea.Bottom.mUnderlyingValue : DockArea.Left.mUnderlyingValue);
		}
		title.setFlags(TitleFlags.Underlying.or(title.getFlags(), TitleFlags.NoChangeDockArea.mUnderlyingValue));
	}

	public void highlightSections(ChartHitTester value) {
		// Nothing without sections or when highlighting is suppressed.
		if (AxisSectionCollection.equal(sections, null).mValue || value.suppressHighlight.mValue) {
			return;
		}
		try {
			Enumerator item = ((Enumerable) sections).getEnumerator();

			while (Boolean.equal(item.moveNext(), new Boolean(true)).mValue) {
				AxisSection section = (AxisSection)item.getCurrent();
				HighlightState.Underlying startState = new HighlightState.Underlying();
				HighlightState.Underlying endState = new HighlightState.Underlying();
				AxisSection.HighlightContext args = new AxisSection.HighlightContext(value, startState, endState);

				// Each section gets its hit state and paints with it.
				section.setHitInfo(args).copy();
				startState.set(args.sectionState);
				endState.set(args.textState);
				section.paint(value, this, startState.copy());
			}
		} catch (Throwable ex) {
			throw ex;
		}
	}

	private void paintSections(HitAreaOwnerContext value) {
		RenderOptions graphics = value.owner.graphics;

		// Without sections the band itself becomes the hit area for this axis; in 3D it is
		// projected.
		if (!AxisSectionCollection.equal(sections, null).mValue && !Int32.equal(sections.getCount(), new Int32(0)).mValue) {
		} else {
			graphics.setHitObject(this);
			if (value.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue) {
				Point3D[] array = new Point3D[] {
					new Point3D(bounds.getX().copy(), bounds.getY().copy(), value.state.depth.copy()),
					new Point3D(bounds.getRight().copy(), bounds.getY().copy(), value.state.depth.copy()),
					new Point3D(bounds.getRight().copy(), bounds.getBottom().copy(), value.state.depth.copy()),
					new Point3D(bounds.getX().copy(), bounds.getBottom().copy(), value.state.depth.copy())
				};

				value.owner.projector.fillPolygon(value.owner.graphics, array, new Int32(4), StockBrushes.getHitTestBrush(), (Brush)null);
			} else {
				graphics.fillRectangle(StockBrushes.getHitTestBrush(), bounds);
			}
			graphics.setHitObject((com.belnevo.sfxnet.System.Object)null);
		}
		// A scroll bar is drawn as part of this axis's hit area.
		if (!value.state.scrollable.mValue) {
		} else {
			graphics.setHitObject(this);
			Binding binding = new Binding(value.owner, value.items[Int32.fromInt16(ChartDrawingHelper.FiveShortBoxed).mValue], value.state);

			buildScrollBarLayout(binding);
			value.state.assign(binding.binding);
			graphics.setHitObject((com.belnevo.sfxnet.System.Object)null);
		}
	}

	public HitTarget hitTest(HitTestArgs value) {
		// The scroll hit is cleared at each test.
		scrollHit = new Boolean(false);
		// Custom grid lines are tested separately.
		if (value.testCustomGridLines.mValue) {
			if (CustomGridLineCollection.notEqual(customGridLines, null).mValue) {
				return customGridLines.findLine(value.owner, this, new Boolean(false));
			}
			return null;
		}
		AxisSection section = null;
		// A full paint pass is run in hit-testing mode.
		PaintContext context = new PaintContext(value.owner, value.areas, value.result,
				AxisPaint.Underlying.or(AxisPaint.All.mUnderlyingValue, AxisPaint.Before.mUnderlyingValue), section);
		AxisPaint.Underlying paintResult = formatLabel(context).copy();

		value.result.set(context.repaint);
		AxisSection hitSection = context.section;
		AxisPaint.Underlying detected = paintResult.copy();

		// The hit value is stored in span, snapped to a whole step from rangeStart when that lands
		// on the same pixel; for example 20.3 with step 10 snaps to 20.
		if (AxisPaint.Underlying.notEqual(AxisPaint.Underlying.and(detected, AxisPaint.Detected.mUnderlyingValue),
				new AxisPaint.Underlying(0)).mValue) {
			Int32 position = (isFlipped(value.owner.layout).mValue ? value.x : value.y).copy();
			Double hit = tickToValue(position.copy()).copy();

			// A category axis subtracts half a unit.
			if (isEnabledWith(value.owner.layout.stacked.copy()).mValue) {
				hit = Double.subtract(hit, new Double(0.5));
			}
			// innerOffset (the minor step) wins when nonzero; otherwise step is used.
			Double step = (Double.notEqual(innerOffset, new Double(0.0)).mValue ? innerOffset : this.step).copy();
			// Snap to the grid when the grid value maps to the same pixel
			Double snapped = Double.add(Double.multiply(Double.fromInt32(Int32.fromDouble(Double.divide(Double.subtract(hit,
					rangeStart), step))).copy(), step), rangeStart);

			if (Int32.equal(valueToIndex(snapped.copy()), position).mValue) {
				hit.set(snapped);
			}
			span.set(hit);
			if (AxisSection.notEqual(hitSection, null).mValue) {
				// A section hit returns the section; otherwise the axis.
				return hitSection;
			}
			return this;
		}
		if (AxisPaint.Underlying.notEqual(AxisPaint.Underlying.and(detected, AxisPaint.DetectedTitle.mUnderlyingValue),
				new AxisPaint.Underlying(0)).mValue) {
			return title;
		}
		if (AxisPaint.Underlying.notEqual(AxisPaint.Underlying.and(detected, AxisPaint.DetectedScroll.mUnderlyingValue),
				new AxisPaint.Underlying(0)).mValue) {
			// Scroll hits return the axis with scrollHit set.
			scrollHit = new Boolean(true);
			return this;
		}
		return null;
	}

	public void exchangeLayers(LabelSwap value) {
		// The holder gets the axis's current collections, creating them when missing, and the axis
		// takes the holder's.
		AxisLabel secondary = value.secondaryLabels;
		AxisLabel primary = value.primaryLabels;

		value.secondaryLabels = getSecondaryLabels();
		value.primaryLabels = getPrimaryLabels();
		secondaryLabels = secondary;
		primaryLabels = primary;
	}

	public void disposeSections() {
		// Disposed and dropped when present.
		if (!AxisSectionCollection.notEqual(sections, null).mValue) {
		} else {
			((Renderable) sections).dispose();
			sections = null;
		}
	}

	public void disposeLabels() {
		// Both collections are disposed and dropped; a visible axis also refreshes layout, legend
		// and commands.
		if (com.belnevo.sfxnet.System.Object.notEqual(secondaryLabels, (AxisLabel) null).mValue) {
			secondaryLabels.dispose();
			secondaryLabels = null;
		}
		if (com.belnevo.sfxnet.System.Object.notEqual(primaryLabels, (AxisLabel) null).mValue) {
			primaryLabels.dispose();
			primaryLabels = null;
		}
		RepaintFlags.Underlying value = RepaintFlags.Invalidate.mUnderlyingValue.copy();

		if (!isVisible().mValue) {
		} else {
			value = RepaintFlags.Underlying.or(
						value, 
						RepaintFlags.Underlying.or(
								RepaintFlags.Underlying.or(
									RepaintFlags.CommandsOther.mUnderlyingValue, 
									RepaintFlags.RecalcLayout.mUnderlyingValue
								),
								RepaintFlags.LegendBox.mUnderlyingValue
								)	
							);
		}
		repaint(value.copy());
	}

	private static Boolean isWithinRange(Double value) {
		// True for any value other than the two sentinels.
		return new Boolean(Double.notEqual(value, ChartDrawingHelper.PositiveMaxBoxed).mValue
				&& Double.notEqual(value, ChartDrawingHelper.NegativeMaxBoxed).mValue);
	}

	public Int32 valueToPosition(Double value) {
		// Pixels from zero: untransformed value times baseScale, plus 0.5, without margins or
		// origin.
		return Int32.fromDouble(Double.add(Double.multiply(untransformValue(value.copy()), baseScale), new Double(0.5)));
	}

	public Int32 valueToIndex(Double value) {
		// Uses the owner's layout, so an owner must exist.
		Debug.assertTrue(com.belnevo.sfxnet.System.Object.notEqual(getOwner(), (ChartOwner) null).copy());
		return valueToPosition(getOwner().getLayout(), value.copy());
	}

	public Double tickToValue(Int32 value) {
		Debug.assertTrue(com.belnevo.sfxnet.System.Object.notEqual(getOwner(), (ChartOwner) null).copy());
		return positionToValue(getOwner().getLayout(), value.copy());
	}

	// The chart and its data reach the axis under the version-7 core's names.
	public Boolean includeValue(Double value) { return extendRange(value); }
	public void clearSections() { disposeSections(); }
	public void clearCustomGridLines() { clearGridLines(); }
	public void clearLabels() { disposeLabels(); }
	public void resetAuto() { resetAutoScale(); }
	public Double getDisplayUnit() { return getScaleUnit(); }
	/** A custom format string is set on the labels' format. */
	private Boolean hasCustomFormat() { return Boolean.not(String.isNullOrEmpty(valueFormat.getCustomFormat())); }
	public Double getComputedStep() { return getInterval(); }
	/** The step is automatic while it is zero or negative (a computed step is kept negated). */
	public Boolean isAutoStep() { return Double.lessThanOrEqual(step, new Double(0.0)); }
	public Int32 getScrollMaximum() { return firstIndex; }

	public void resetAutoScale() {
		// The limits become unset and AutoScale is turned on.
		autoMinimum.set(ChartDrawingHelper.PositiveMaxBoxed);
		autoMaximum.set(ChartDrawingHelper.NegativeMaxBoxed);
		styles = AxisStyles.Underlying.or(styles, AxisStyles.AutoScale.mUnderlyingValue);
		repaint(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, repaintFlags).copy());
	}

	public void applyScaleRange() {
		// With set limits: put them in increasing order, let the renderer round them, then restore
		// the order for inverted axes.
		styles = AxisStyles.Underlying.or(styles, AxisStyles.AutoScale.mUnderlyingValue);
		if (Double.equal(autoMinimum, ChartDrawingHelper.PositiveMaxBoxed).mValue) {
		} else {
			Boolean flag = new Boolean(Double.greaterThan(autoMinimum, autoMaximum).mValue || AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(styles, AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue).copy();

			if (flag.mValue) {
				ChartDrawingHelper.DoublePair pair = new ChartDrawingHelper.DoublePair(autoMinimum, autoMaximum);

				ChartDrawingHelper.swapDoubles(pair);
				autoMinimum.set(pair.firstValue);
				autoMaximum.set(pair.secondValue);
			}
			applyLayout(getOwner().getLayout());
			ValueMapper.PointPair range = new ValueMapper.PointPair(autoMinimum, autoMaximum);

			labelRenderer.addPoint(range);
			autoMinimum.set(range.min);
			autoMaximum.set(range.max);
			if (flag.mValue) {
				ChartDrawingHelper.DoublePair pair = new ChartDrawingHelper.DoublePair(autoMinimum, autoMaximum);

				ChartDrawingHelper.swapDoubles(pair);
				autoMinimum.set(pair.firstValue);
				autoMaximum.set(pair.secondValue);
			}
			repaint(RepaintFlags.Underlying.or(repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue).copy());
		}
	}

	public Int32 clampIndex(Int32 value, Int32 value2) {
		// Returns the value unchanged.
		return value;
	}

	public SeriesAttributes getDefaultHolder(SeriesAttributes value) {
		return (SeriesAttributes)null;
	}

	public Boolean ShouldSerializeMin() {
		// Min and Max are written only for fixed, set limits.
		return new Boolean(AxisStyles.Underlying.equal(AxisStyles.Underlying.and(styles, AxisStyles.AutoScale.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue && Double.notEqual(autoMinimum, ChartDrawingHelper.PositiveMaxBoxed).mValue);
	}

	public Boolean ShouldSerializeMax() {
		return new Boolean(AxisStyles.Underlying.equal(AxisStyles.Underlying.and(styles, AxisStyles.AutoScale.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue && Double.notEqual(autoMaximum, ChartDrawingHelper.NegativeMaxBoxed).mValue);
	}

	public Boolean ShouldSerializePosition() {
		// Written when the side differs from the default for this axis kind.
		return Boolean.equal(hasAxisIndex(), AxisPosition.Underlying.notEqual(position, AxisPosition.Near.mUnderlyingValue));
	}

  /**
   * Holder of a flag, size and index.
   */
  private static class StyleEntry
  {
    public Boolean enabled = new Boolean(false);
    public Size path = new Size();
    public Int32 index = new Int32(0);

    private StyleEntry(Boolean enabled, Size path, Int32 index)
    {
      this.enabled.assign(enabled);
      this.path = path;
      this.index.assign(index);
    }
  }

  /**
   * Holder of an area array and buffer.
   */
  private static class BoundsGroup
  {
    public Bounds[] handles = null;
    public ValueBuffer state = new ValueBuffer();

    private BoundsGroup(Bounds[] handles, ValueBuffer paramValueBuffer)
    {
      this.handles = handles;
      this.state = paramValueBuffer;
    }
  }

  // Copies the state of another axis into this one, field by field.
  @Override
  public Object copyFrom(Object paramObject)
  {
    // Value fields are copied; reference fields are shared, so both axes then use the same labels,
    // sections, formats, title, line and scroll bar.
    super.copyFrom((Axis)paramObject);
    this.horizontal.assign(((Axis)paramObject).horizontal);

    this.axisIndex.assign(((Axis)paramObject).axisIndex);
    this.font.assign(((Axis)paramObject).font);
    this.axisLine = ((Axis)paramObject).axisLine;
    this.position.copyFrom(((Axis)paramObject).position);
    this.indexB.assign(((Axis)paramObject).indexB);
    this.inverted.assign(((Axis)paramObject).inverted);
    this.repaintFlags.assignFrom(((Axis)paramObject).repaintFlags);
    this.styles.assignFrom(((Axis)paramObject).styles);
    this.autoMinimum.assign(((Axis)paramObject).autoMinimum);
    this.autoMaximum.assign(((Axis)paramObject).autoMaximum);
    this.rangeStart.assign(((Axis)paramObject).rangeStart);
    this.rangeEnd.assign(((Axis)paramObject).rangeEnd);
    this.endOffset.assign(((Axis)paramObject).endOffset);
    this.endPosition.assign(((Axis)paramObject).endPosition);
    this.baseScale.assign(((Axis)paramObject).baseScale);
    this.fixedSpan.assign(((Axis)paramObject).fixedSpan);
    this.logBase.assign(((Axis)paramObject).logBase);
    this.labelRenderer = ((Axis)paramObject).labelRenderer;
    this.step.assign(((Axis)paramObject).step);
    this.innerOffset.assign(((Axis)paramObject).innerOffset);
    this.labelHeight.assign(((Axis)paramObject).labelHeight);
    this.cachedValues = ((Axis)paramObject).cachedValues;
    this.firstIndex.assign(((Axis)paramObject).firstIndex);
    this.indexD.assign(((Axis)paramObject).indexD);

    this.scrollBar = ((Axis)paramObject).scrollBar;
    this.autoScrollFlag.assign(((Axis)paramObject).autoScrollFlag);
    this.pixelsPerUnitBeforeZoom.assign(((Axis)paramObject).pixelsPerUnitBeforeZoom);
    this.valueFormat = ((Axis)paramObject).valueFormat;
    this.alternateFormat = ((Axis)paramObject).alternateFormat;
    this.scaleFactor.assign(((Axis)paramObject).scaleFactor);
    this.lineOffset.assign(((Axis)paramObject).lineOffset);
    this.firstLabel.assign(((Axis)paramObject).firstLabel);
    this.labelAngle.assign(((Axis)paramObject).labelAngle);
    this.lineSpacing.assign(((Axis)paramObject).lineSpacing);
    this.gap.assign(((Axis)paramObject).gap);
    this.labelStyle.assign(((Axis)paramObject).labelStyle);
    this.title = ((Axis)paramObject).title;
    this.primaryLabels = ((Axis)paramObject).primaryLabels;
    this.secondaryLabels = ((Axis)paramObject).secondaryLabels;
    this.sections = ((Axis)paramObject).sections;
    this.customGridLines = ((Axis)paramObject).customGridLines;
    this.gridCount.assign(((Axis)paramObject).gridCount);
    this.indexH.assign(((Axis)paramObject).indexH);
    this.bounds.assign(((Axis)paramObject).bounds);
    this.scrollHit.assign(((Axis)paramObject).scrollHit);
    this.span.assign(((Axis)paramObject).span);
    return this;
  } 
 
  @Override
  public void onReset()
  {
    // Resets the base, then gives every value field a new default-constructed object, not the
    // constructor's values; reference fields stay as they were.
    super.onReset();
    initFields();
  } 

  @Override
  public void initFields()
  {
    this.horizontal = new Boolean(); 
    this.axisIndex = new Int32(); 
    this.font = new AxisLayoutState2();
    this.position = new AxisPosition.Underlying();
    this.indexB = new Int32();
    this.inverted = new Boolean();
    this.repaintFlags = new RepaintFlags.Underlying(); 
    this.styles = new AxisStyles.Underlying();
    this.autoMinimum = new Double();
    this.autoMaximum = new Double();
    this.rangeStart = new Double();
    this.rangeEnd = new Double();
    this.endOffset = new Double();
    this.endPosition = new Double();
    this.baseScale = new Double();
    this.fixedSpan = new Double();
    this.logBase = new Double();
    this.step = new Double();
    this.innerOffset = new Double();
    this.labelHeight = new Double();
    this.firstIndex = new Int32();
    this.indexD = new Int32();
    this.autoScrollFlag = new Boolean();
    this.pixelsPerUnitBeforeZoom = new Double();
    this.scaleFactor = new Double();
    this.lineOffset = new Double();
    this.firstLabel = new Int32();
    this.labelAngle = new Int16();
    this.lineSpacing = new Double();
    this.gap = new Int32();
    this.labelStyle = new TextTrimming.Underlying();
    this.gridCount = new Int32();
    this.indexH = new Int32();
    this.bounds = new Bounds();
    this.scrollHit = new Boolean();
    this.span = new Double();
  }
  
  public static Assembly GetAssembly()
  {
	  // Returns the assembly descriptor.
	  return new PelvoRix_WinForms();
  }

  private static enum LabelLayout
  {
    /**
     * The order matters: computeLabels tries values from Normal+1 up to End, and setLabelRotation
     * maps 0 to 3 to styles and angles.
     */
    Normal(0), 
    Staggered(1), 
    FortyFive(2), 
    Vertical(3), 
    End(4);

    public final Underlying mUnderlyingValue;
    
    private LabelLayout(int paramInt)
    {
      this.mUnderlyingValue = new Axis.LabelLayout.Underlying(paramInt);
    }
    
    // Value-type wrapper of the enum with operator helpers.
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int Normal = 0;
      public static final int Staggered = 1;
      public static final int FortyFive = 2;
      public static final int Vertical = 3;
      public static final int End = 4;
      public int mValue;
      public Underlying()
      {
        this(0);
      }
      public Underlying(int paramInt)
      {
        this.mValue = paramInt;
      }
      public Underlying(Axis.LabelLayout mode)
      {
        assignFrom(mode.mUnderlyingValue);
      }
      @Override
      public Object copyFrom(Object paramObject)
      {
        super.copyFrom(paramObject);
        this.mValue = ((Underlying)paramObject).mValue;
        return this;
      }
      public Underlying assignFrom(Underlying paramUnderlying)
      {
        return (Underlying)copyFrom((Object)paramUnderlying);
      }
      public Underlying copyUnderlying()
      {
        return (Underlying)cloneValue();
      }
      public static Underlying assign(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        paramUnderlying1.mValue = paramUnderlying2.mValue;
        return paramUnderlying1.copyUnderlying();
      }
      public static Underlying bitAnd(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue & paramUnderlying2.mValue);
      }
      public static Underlying bitOr(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue | paramUnderlying2.mValue);
      }
      public static Underlying bitAndValue(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue & paramUnderlying2.mValue);
      }
      public static Underlying bitOrValue(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue | paramUnderlying2.mValue);
      }
      public static Underlying bitXor(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue ^ paramUnderlying2.mValue);
      }
      public static Underlying add(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue + paramUnderlying2.mValue);
      }
      public static Underlying subtract(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue - paramUnderlying2.mValue);
      }
      public static Boolean equalTo(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue == paramUnderlying2.mValue);
      }
      public static Boolean notEquals(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue != paramUnderlying2.mValue);
      }
      public static Boolean lessOrEqual(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue <= paramUnderlying2.mValue);
      }
      public static Boolean greaterOrEqual(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue >= paramUnderlying2.mValue);
      }
      public static Boolean less(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue < paramUnderlying2.mValue);
      }
      public static Boolean greater(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue > paramUnderlying2.mValue);
      }
      public static Underlying postIncrement(Underlying paramUnderlying)
      {
        return new Underlying(paramUnderlying.mValue++);
      }
      public static Underlying preIncrement(Underlying paramUnderlying)
      {
        return new Underlying(++paramUnderlying.mValue);
      }
      public static Underlying postDecrement(Underlying paramUnderlying)
      {
        return new Underlying(paramUnderlying.mValue--);
      }
      public static Underlying preDecrement(Underlying paramUnderlying)
      {
        return new Underlying(--paramUnderlying.mValue);
      }
      public static Underlying assignFromInt(Underlying paramUnderlying, Int32 paramInt)
      {
        paramUnderlying.mValue = paramInt.mValue;
        return paramUnderlying.copyUnderlying();
      }
      public static Underlying bitAndInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue & paramInt.mValue);
      }
      public static Underlying bitOrInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue | paramInt.mValue);
      }
      public static Underlying bitAndIntValue(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue & paramInt.mValue);
      }
      public static Underlying bitOrIntValue(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue | paramInt.mValue);
      }
      public static Underlying bitXorInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue ^ paramInt.mValue);
      }
      public static Underlying addInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue + paramInt.mValue);
      }
      public static Underlying subtractInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue - paramInt.mValue);
      }
      public static Boolean equalsInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue == paramInt.mValue);
      }
      public static Boolean notEqualsInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue != paramInt.mValue);
      }
      public static Boolean lessOrEqualInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue <= paramInt.mValue);
      }
      public static Boolean greaterOrEqualInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue >= paramInt.mValue);
      }
      public static Boolean lessInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue < paramInt.mValue);
      }
      public static Boolean greaterInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue > paramInt.mValue);
      }
      public static Int32 assignToInt(Int32 paramInt, Underlying paramUnderlying)
      {
        paramInt.mValue = paramUnderlying.mValue;
        return paramInt.cloneValue();
      }
      public static Int32 bitAndFromInt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Int32(paramInt.mValue & paramUnderlying.mValue);
      }
      public static Int32 bitOrFromInt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Int32(paramInt.mValue | paramUnderlying.mValue);
      }
      public static Underlying bitAndToUnderlying(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Underlying(paramInt.mValue & paramUnderlying.mValue);
      }
      public static Underlying bitOrToUnderlying(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Underlying(paramInt.mValue | paramUnderlying.mValue);
      }
      public static Underlying bitXorToUnderlying(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Underlying(paramInt.mValue ^ paramUnderlying.mValue);
      }
      public static Underlying addToUnderlying(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Underlying(paramInt.mValue + paramUnderlying.mValue);
      }
      public static Underlying subtractToUnderlying(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Underlying(paramInt.mValue - paramUnderlying.mValue);
      }
      public static Boolean equalsFromInt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue == paramUnderlying.mValue);
      }
      public static Boolean notEqualsFromInt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue != paramUnderlying.mValue);
      }
      public static Boolean lessOrEqualFromInt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue <= paramUnderlying.mValue);
      }
      public static Boolean greaterOrEqualFromInt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue >= paramUnderlying.mValue);
      }
      public static Boolean lessFromInt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue < paramUnderlying.mValue);
      }
      public static Boolean greaterFromInt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue > paramUnderlying.mValue);
      }
      public static Underlying fromInt(Int32 paramInt)
      {
        return new Underlying(paramInt.mValue);
      }
      public static Int32 toInt(Underlying paramUnderlying)
      {
        return new Int32(paramUnderlying.mValue);
      }
      public Underlying bitNotCopy()
      {
        // Bitwise not by XOR with all ones.
        return new Underlying(mValue ^ 0xFFFFFFFF);
      }
      public static Underlying bitNot(Underlying paramUnderlying)
      {
        return new Underlying(paramUnderlying.mValue ^ 0xFFFFFFFF);
      }
      public boolean isNullValue()
      {
        return false;
      }

      public static Underlying fromMode(Axis.LabelLayout mode)
      {
        return mode.mUnderlyingValue;
      }
      
      public static Underlying toUnderlyingSet(EnumSet<Axis.LabelLayout> params)
      {
        // ORs the values of all members in the set.
        int i = 0;

        for(Axis.LabelLayout mode : params.toArray(new Axis.LabelLayout[0])) {
          i |= mode.mUnderlyingValue.mValue;
        }
        return new Underlying(i);
      }

      public static Axis.LabelLayout toMode(Underlying paramUnderlying)
      {
        // Throws for values that are not a member.
        for (Axis.LabelLayout mode : Axis.LabelLayout.values())
          if (mode.mUnderlyingValue.mValue == paramUnderlying.mValue)
          return mode;
        throw new IllegalArgumentException();
      }
      
      public static EnumSet<Axis.LabelLayout> toModeSet(Underlying paramUnderlying) {
    	  // Members are taken in sorted order while their bits remain; 0 always matches. For
    	  // example 3 gives Normal, Staggered and FortyFive.
    	  Axis.LabelLayout[] modes = Axis.LabelLayout.values();
    	    Arrays.sort(modes);
    	    EnumSet localEnumSet = EnumSet.noneOf(Axis.LabelLayout.class);
    	    int i = paramUnderlying.mValue;
    	    for (Axis.LabelLayout value : modes) {
    	      if ((value.mUnderlyingValue.mValue & i) == value.mUnderlyingValue.mValue) {
    	        i -= value.mUnderlyingValue.mValue;
    	        localEnumSet.add(value);
    	      }
    	    }
    	    return localEnumSet;
      }

      public Enum<?> toEnum()
      {
        return toMode(this);
      }

      public EnumSet<?> toEnumSet()
      {
        return toModeSet(this);
      }

      protected Boolean valueEquals(Object paramObject)
      {
        // Equal only for the same class and value.
        if (paramObject == null)
          return new Boolean(false);
        if (!paramObject.getClass().equals(Underlying.class))
          return new Boolean(false);
        return new Boolean(this.mValue == ((Underlying)paramObject).mValue);
      }

      protected Int32 valueHash()
      {
        return new Int32(Underlying.class.hashCode() + mValue);
      }

      public static Assembly GetAssembly()
      {
        return new PelvoRix_WinForms();
      }
      public com.belnevo.sfxnet.System.Enum asEnum()
      {
        return copyUnderlying();
      }
      public EnumValue asEnumValue()
      {
        return copyUnderlying();
      }
    }
  }

  /**
   * Holder of bounds copy and a buffer.
   */
  private static class HitRegion
  {
    public ChartHitTester owner = null;
    public Bounds bounds = new Bounds();
    public ValueBuffer binding = new ValueBuffer();

    private HitRegion(ChartHitTester owner, Bounds bounds, ValueBuffer binding)
    {
      this.owner = owner;
      this.bounds.assign(bounds);
      this.binding = binding;
    }
  }

  /**
   * Keeps the caller's objects for min and max.
   */
  public static class Range
  {
    public Double min = new Double(0.0D);
    public Double max = new Double(0.0D);

    public Range(Double min, Double max)
    {
      this.min = min;
      this.max = max;
    }
  }

  /**
   * Keeps min and max objects and copies the flag.
   */
  public static class FlaggedRange
  {
    public Double min = new Double(0.0D);
    public Double max = new Double(0.0D);
    public Boolean flag = new Boolean(false);

    public FlaggedRange(Double min, Double max, Boolean flag)
    {
      this.min = min;
      this.max = max;
      this.flag.assign(flag);
    }
  }

  /**
   * Unlike PaintContext, both repaint and paint go through copyFrom into this object's own
   * instances. grid and state keep the caller's objects, so the new instances from the field
   * initializers are replaced as soon as the constructor runs.
   */
  private static class LinePaint
  {
    /**
     * Grid and buffer are the caller's objects; flags are copied.
     */
    private LinePaint(ChartHitTester element, Bounds[] handles, RepaintFlags.Underlying repaint, AxisPaint.Underlying paint, com.belnevo.pelvorix.desktop.internal.StyleCache cache, ValueBuffer buffer, com.belnevo.sfxnet.System.Double startValue, com.belnevo.sfxnet.System.Double endValue)
    {
      this.target = element;
      this.bounds = handles;
      this.repaintFlags.copyFrom(repaint); this.paintFlags.copyFrom(paint);

      this.grid = cache;
      this.state = buffer;
      this.min.set(startValue);
      this.max.set(endValue);
    }

    public ChartHitTester target = (ChartHitTester) null;
    public Bounds[] bounds = (Bounds[]) null;
    public RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying();
    public AxisPaint.Underlying paintFlags = new AxisPaint.Underlying();
    public StyleCache grid = new StyleCache();
    public ValueBuffer state = new ValueBuffer();
    public com.belnevo.sfxnet.System.Double min = new com.belnevo.sfxnet.System.Double(0.0);
    public com.belnevo.sfxnet.System.Double max = new com.belnevo.sfxnet.System.Double(0.0);
  }

  private static class RangeContext
  {
    /**
     * The two last positions keep the caller's objects, so drawAxisLabel updates them in place.
     */
    private RangeContext(ChartHitTester owner, ValueBuffer state, Int32 startOffset, Int32 endOffset, com.belnevo.pelvorix.desktop.internal.StyleCache cache, com.belnevo.sfxnet.System.Double scale, Int32 leftBound, Int32 rightBound, Int32 minIndex, Int32 maxIndex, com.belnevo.sfxnet.System.Boolean clipped, com.belnevo.sfxnet.System.Double minValue, com.belnevo.sfxnet.System.Double maxValue, com.belnevo.sfxnet.System.Boolean inverted)
    {
      this.owner = owner;
      this.layout = state;
      this.primaryOffset.set(startOffset);
      this.secondaryOffset.set(endOffset);
      this.paintInfo = cache;
      this.value.set(scale);
      this.labelIndex.set(leftBound);
      this.position.set(rightBound);
      this.lastStaggeredPosition = minIndex;
      this.lastPosition = maxIndex;
      this.checkOverlap.set(clipped);
      this.startValue.set(minValue);
      this.labelValue.set(maxValue);
      this.alwaysCheckOverlap.set(inverted);
    }

    public ChartHitTester owner = (ChartHitTester) null;
    public ValueBuffer layout = new ValueBuffer();
    public Int32 primaryOffset = new Int32(0);
    public Int32 secondaryOffset = new Int32(0);
    public com.belnevo.pelvorix.desktop.internal.StyleCache paintInfo = new com.belnevo.pelvorix.desktop.internal.StyleCache();
    public com.belnevo.sfxnet.System.Double value = new com.belnevo.sfxnet.System.Double(0.0);
    public Int32 labelIndex = new Int32(0);
    public Int32 position = new Int32(0);
    public Int32 lastStaggeredPosition = new Int32(0);
    public Int32 lastPosition = new Int32(0);
    public com.belnevo.sfxnet.System.Boolean checkOverlap = new com.belnevo.sfxnet.System.Boolean(false);
    public com.belnevo.sfxnet.System.Double startValue = new com.belnevo.sfxnet.System.Double(0.0);
    public com.belnevo.sfxnet.System.Double labelValue = new com.belnevo.sfxnet.System.Double(0.0);
    public com.belnevo.sfxnet.System.Boolean alwaysCheckOverlap = new com.belnevo.sfxnet.System.Boolean(false);
  }

  public static class ZoneContext
  {

    /**
     * Holder of an index range, areas, repaint flags and direction.
     */
    public ZoneContext(ChartHitTester owner, Int32 fromIndex, Int32 toIndex, Bounds[] handles, RepaintFlags.Underlying repaint, com.belnevo.sfxnet.System.Boolean reversed)
    {
      this.owner = owner;
      this.fromIndex.set(fromIndex);
      this.toIndex.set(toIndex);
      this.handles = handles;
      this.repaint = repaint;
      this.reversed.set(reversed);
    }

    public ChartHitTester owner = (ChartHitTester) null;
    public Int32 fromIndex = new Int32(0);
    public Int32 toIndex = new Int32(0);
    public Bounds[] handles = (Bounds[]) null;
    public RepaintFlags.Underlying repaint = new RepaintFlags.Underlying();
    public com.belnevo.sfxnet.System.Boolean reversed = new com.belnevo.sfxnet.System.Boolean(false);
  }

  /**
   * Holder of two label collections for swapLabels.
   */
  public static class TitleLabelPair
  {
    public TitleLabelPair(AxisLabel title, AxisLabel label)
    {
      this.title = title;
      this.label = label;
    }

    public AxisLabel title = (AxisLabel) null;
    public AxisLabel label = (AxisLabel) null;
  }

  /** The chart's print preview: the pair's labels become this axis's primary (title) and secondary (label) ones, and the pair gets the ones it had. */
  public void swapLabels(TitleLabelPair pair) { AxisLabel title = this.primaryLabels; AxisLabel label = this.secondaryLabels; this.primaryLabels = pair.title; this.secondaryLabels = pair.label; pair.title = title; pair.label = label; }

  private static class HighlightContext
  {
    /**
     * Copies the bounds and highlight state.
     */
    private HighlightContext(ChartHitTester owner, Bounds item, ValueBuffer state, HighlightState.Underlying highlight)
    {
      this.owner = owner;
      this.item.copyFrom(item);
      this.state = state;
      this.highlight.copyFrom(highlight);
    }

    public ChartHitTester owner = (ChartHitTester) null;
    public Bounds item = new Bounds();
    public ValueBuffer state = new ValueBuffer();
    public HighlightState.Underlying highlight = new HighlightState.Underlying();
  }

   /**
    * Writes a leading byte and every field in declaration order; readObject must read in the same
    * order.
    */
   private void writeObject(ObjectOutputStream stream) throws IOException {
    // leading format byte, skipped again by readObject
    stream.write(0);

    stream.writeObject(horizontal);
    stream.writeObject(axisIndex);
    stream.writeObject(font);
    stream.writeObject(axisLine);
    stream.writeObject(position);
    stream.writeObject(indexB);
    stream.writeObject(inverted);
    stream.writeObject(repaintFlags);
    stream.writeObject(styles);
    stream.writeObject(autoMinimum);
    stream.writeObject(autoMaximum);
    stream.writeObject(rangeStart);
    stream.writeObject(rangeEnd);
    stream.writeObject(endOffset);
    stream.writeObject(endPosition);
    stream.writeObject(baseScale);
    stream.writeObject(fixedSpan);
    stream.writeObject(logBase);
    stream.writeObject(labelRenderer);
    stream.writeObject(step);
    stream.writeObject(innerOffset);
    stream.writeObject(labelHeight);
    stream.writeObject(cachedValues);
    stream.writeObject(firstIndex);
    stream.writeObject(indexD);
    stream.writeObject(scrollBar);
    stream.writeObject(autoScrollFlag);
    stream.writeObject(pixelsPerUnitBeforeZoom);
    stream.writeObject(valueFormat);
    stream.writeObject(alternateFormat);
    stream.writeObject(scaleFactor);
    stream.writeObject(lineOffset);
    stream.writeObject(firstLabel);
    stream.writeObject(labelAngle);
    stream.writeObject(lineSpacing);
    stream.writeObject(gap);
    stream.writeObject(labelStyle);
    stream.writeObject(title);
    stream.writeObject(primaryLabels);
    stream.writeObject(secondaryLabels);
    stream.writeObject(sections);
    stream.writeObject(customGridLines);
    stream.writeObject(gridCount);
    stream.writeObject(indexH);
    stream.writeObject(bounds);
    stream.writeObject(scrollHit);
    stream.writeObject(span);
  }

   /**
    * Reads the byte, resets the fields, then reads every field in the order writeObject wrote
    * them.
    */
   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    int i = 0;
    stream.readByte();

    // reset to defaults before the stored values are read back
    initFields();

    horizontal = ((com.belnevo.sfxnet.System.Boolean)stream.readObject());
    axisIndex = ((Int32)stream.readObject());
    font = ((AxisLayoutState2)stream.readObject());
    axisLine = ((Line)stream.readObject());
    position = ((AxisPosition.Underlying)stream.readObject());
    indexB = ((Int32)stream.readObject());
    inverted = ((com.belnevo.sfxnet.System.Boolean)stream.readObject());
    repaintFlags = ((RepaintFlags.Underlying)stream.readObject());
    styles = ((AxisStyles.Underlying)stream.readObject());
    autoMinimum = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    autoMaximum = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    rangeStart = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    rangeEnd = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    endOffset = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    endPosition = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    baseScale = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    fixedSpan = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    logBase = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    labelRenderer = ((ValueMapper)stream.readObject());
    step = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    innerOffset = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    labelHeight = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    cachedValues = ((com.belnevo.sfxnet.System.Double[])(com.belnevo.sfxnet.System.Double[])stream.readObject());
    firstIndex = ((Int32)stream.readObject());
    indexD = ((Int32)stream.readObject());
    scrollBar = ((EmbeddedScrollBar)stream.readObject());
    autoScrollFlag = ((com.belnevo.sfxnet.System.Boolean)stream.readObject());
    pixelsPerUnitBeforeZoom = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    valueFormat = ((ValueFormat)stream.readObject());
    alternateFormat = ((ValueFormat)stream.readObject());
    scaleFactor = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    lineOffset = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    firstLabel = ((Int32)stream.readObject());
    labelAngle = ((Int16)stream.readObject());
    lineSpacing = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    gap = ((Int32)stream.readObject());
    labelStyle = ((TextTrimming.Underlying)stream.readObject());
    title = ((Title)stream.readObject());
    primaryLabels = ((AxisLabel)stream.readObject());
    secondaryLabels = ((AxisLabel)stream.readObject());
    sections = ((AxisSectionCollection)stream.readObject());
    customGridLines = ((CustomGridLineCollection)stream.readObject());
    gridCount = ((Int32)stream.readObject());
    indexH = ((Int32)stream.readObject());
    bounds = ((Bounds)stream.readObject());
    scrollHit = ((com.belnevo.sfxnet.System.Boolean)stream.readObject());
    span = ((com.belnevo.sfxnet.System.Double)stream.readObject());
  }

	/** The labels exchangeLayers hands to this axis, and receives the axis's own labels in. */
	public static class LabelSwap
	{
		public AxisLabel secondaryLabels = (AxisLabel)null;
		public AxisLabel primaryLabels = (AxisLabel)null;
	}

	/**
	 * One axis hit test: the tester and point, the chart's areas, the repaint flags the paint pass
	 * reports back in result, and whether only the custom grid lines are tested.
	 */
	public static class HitTestArgs
	{
		public ChartHitTester owner = (ChartHitTester)null;
		public Int32 x = new Int32(0);
		public Int32 y = new Int32(0);
		public Bounds[] areas = (Bounds[])null;
		public RepaintFlags.Underlying result = new RepaintFlags.Underlying();
		public Boolean testCustomGridLines = new Boolean(false);

		public HitTestArgs(ChartHitTester owner, Int32 x, Int32 y, Bounds[] areas, RepaintFlags.Underlying result, Boolean testCustomGridLines)
		{
			this.owner = owner;
			this.x.assign(x);
			this.y.assign(y);
			this.areas = areas;
			this.result.assign(result);
			this.testCustomGridLines.assign(testCustomGridLines);
		}
	}
}
