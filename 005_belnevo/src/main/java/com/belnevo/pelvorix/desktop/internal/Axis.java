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
import com.belnevo.sfxnet.internal.LabelStyle;
import com.belnevo.sfxnet.internal.Renderable;
import java.io.Serializable;

public abstract class Axis extends ChartElement6 implements Paintable, HitTarget, IScalable, ChartElement3, AxisHost, Gridded, IPersistable, Editable, ChartElement0, Renderable, Serializable
{
  private com.belnevo.sfxnet.System.Boolean mHorizontal = new com.belnevo.sfxnet.System.Boolean(false);
  private Int32 indexB = new Int32(0);
  private AxisLayoutState2 font = new AxisLayoutState2();
  private Line axisLine = (Line)null;
  private AxisPosition.Underlying mAxisPosition = new AxisPosition.Underlying();
  private Int32 indexD = new Int32(0);
  private com.belnevo.sfxnet.System.Boolean stateFlag = new com.belnevo.sfxnet.System.Boolean(false);
  private RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying();
  private AxisStyles.Underlying styles = new AxisStyles.Underlying();
  private com.belnevo.sfxnet.System.Double autoMinimum = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double autoMaximum = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double rangeStart = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double rangeEnd = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double mRangeEnd = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double mRangeStart = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double baseScale = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double fixedSpan = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double logBase = new com.belnevo.sfxnet.System.Double(0.0);
  private AxisLink labelRenderer = (AxisLink)null;
  private com.belnevo.sfxnet.System.Double step = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double innerOffset = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double labelHeight = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double[] cachedValues = (com.belnevo.sfxnet.System.Double[])null;
  private Int32 firstIndex = new Int32(0);
  private Int32 indexC = new Int32(0);
  private EmbeddedScrollBar scrollBar = (EmbeddedScrollBar)null;
  private com.belnevo.sfxnet.System.Boolean autoScrollFlag = new com.belnevo.sfxnet.System.Boolean(false);
  private com.belnevo.sfxnet.System.Double pixelsPerUnitBeforeZoom = new com.belnevo.sfxnet.System.Double(0.0);
  private ValueFormat valueFormat = (ValueFormat)null;
  private ValueFormat alternateFormat = (ValueFormat)null;
  private com.belnevo.sfxnet.System.Double scaleFactor = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double lineOffset = new com.belnevo.sfxnet.System.Double(0.0);
  private Int32 firstLabel = new Int32(0);
  private Int16 labelAngle = new Int16((short)0);
  private com.belnevo.sfxnet.System.Double lineSpacing = new com.belnevo.sfxnet.System.Double(0.0);
  private Int32 gap = new Int32(0);
  private LabelStyle.Underlying labelStyle = new LabelStyle.Underlying();
  private Title title = (Title)null;
  private AxisLabel primaryLabels = (AxisLabel)null;
  private AxisLabel secondaryLabels = (AxisLabel)null;
  private AxisSectionCollection sections = (AxisSectionCollection)null;
  private CustomGridLineCollection customGridLines = (CustomGridLineCollection)null;
  private Int32 gridCount = new Int32(0);
  private Int32 indexE = new Int32(0);
  private Bounds bounds = new Bounds();
  private com.belnevo.sfxnet.System.Boolean scrollHit = new com.belnevo.sfxnet.System.Boolean(false);
  private com.belnevo.sfxnet.System.Double span = new com.belnevo.sfxnet.System.Double(0.0);
  /**
   * The primitive and the boxed constant must hold the same value, 40. setFixedSpanEnabled uses
   * the boxed one.
   */
  public static final int DEFAULT_FIXED_SPAN_PRIMITIVE = 40;
  public static final Int32 DEFAULT_FIXED_SPAN = new Int32(40);
  /**
   * Keep this in step with DEFAULT_MINOR_TICKS_VALUE.
   */
  public static final int DEFAULT_MINOR_TICKS = 6;
  public static final Int32 DEFAULT_MINOR_TICKS_VALUE = new Int32(6);
  /**
   * MIN_LEVEL and MAX_LEVEL bound a level range from 1 to 100.
   */
  private static final int MIN_LEVEL = 1;
  private static final Int32 MIN_LEVEL_VALUE = new Int32(1);
  private static final int MAX_LEVEL = 100;
  private static final Int32 DefaultMaxSizePercentage = new Int32(100);
  /**
   * The tick size default is applied to indexD in the constructor through the boxed copy.
   */
  private static final int DEFAULT_TICK_SIZE = 4;
  private static final Int32 DEFAULT_TICK_SIZE_VALUE = new Int32(4);
  /**
   * The line spacing default is applied through the boxed copy in the constructor.
   */
  private static final double DEFAULT_LINE_SPACING = 1.5;
  private static final com.belnevo.sfxnet.System.Double DEFAULT_LINE_SPACING_VALUE = new com.belnevo.sfxnet.System.Double(1.5);
  /**
   * Changing this value stops instances serialized with the current value from deserializing.
   */
  private static final long serialVersionUID = 388948152L;

  @Override
  public com.belnevo.sfxnet.System.Object getSpan()
  {
    return this.span;
  }

  public com.belnevo.sfxnet.System.Boolean isLegendAttached()
  {
    // True only when the gallery has the CustomLegend flag and at least one of these holds: the
    // OneSeries flag is clear, the EachBar attribute is set, or primaryLabels exists with a
    // non-zero count. A null primaryLabels is checked before getCount is called.
    return new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(this.getChart().getGalleryInfo().galleryProps, GalleryProp.CustomLegend.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue ? true : false).mValue ? new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(GalleryProp.Underlying.equal(GalleryProp.Underlying.and(this.getChart().getGalleryInfo().galleryProps, GalleryProp.OneSeries.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue ? true : false).mValue ? true : this.getChart().getGalleryInfo().hasAttribute(AttributesFlags.EachBar.mUnderlyingValue.copy()).mValue ? true : false).mValue ? true : new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.notEqual(this.primaryLabels, (AxisLabel)null).mValue ? (Int32.notEqual(this.primaryLabels.getCount(), new Int32(0)).mValue ? true : false) : false).mValue ? true : false).mValue : false);
  }

  /**
   * horizontal sets mHorizontal. nearPosition picks AxisPosition.Near when true and Far when
   * false.
   */
  public Axis(com.belnevo.sfxnet.System.Boolean horizontal, com.belnevo.sfxnet.System.Boolean nearPosition)
  {
    this.mHorizontal.set(horizontal);
    // This is the valueFormat field. getValueFormat returns the separate alternateFormat.
    this.valueFormat = new ValueFormat(this.getChart());
    this.scaleFactor = new com.belnevo.sfxnet.System.Double(1.0);
    // lineOffset takes the value 1.0, so getScale starts at the same value as scaleFactor.
    this.lineOffset.set(this.scaleFactor);
    this.styles.copyFrom(AxisStyles.Default.mUnderlyingValue);
    // The minimum starts at the positive sentinel and the maximum at the negative one, so the
    // start is above the end until real values are set. Each auto field is set before its range
    // field copies it.
    this.autoMinimum.set(ChartDrawingHelper.PositiveMaxBoxed);
    this.rangeStart.set(this.autoMinimum);
    this.autoMaximum.set(ChartDrawingHelper.NegativeMaxBoxed);
    this.rangeEnd.set(this.autoMaximum);
    this.baseScale = new com.belnevo.sfxnet.System.Double(1.0);
    this.indexD.set(DEFAULT_TICK_SIZE_VALUE);
    this.mAxisPosition.copyFrom(nearPosition.mValue ? AxisPosition.Near.mUnderlyingValue : AxisPosition.Far.mUnderlyingValue);
    this.font.reset();
    this.axisLine = new Line(ElementColor.AxesAndGridlines.mUnderlyingValue.copy());
    // indexB starts at -1, not 0.
    this.indexB.set(Int32.negate(new Int32(1)));
    this.lineSpacing.set(DEFAULT_LINE_SPACING_VALUE);
    // NaN is the initial span, and getSpan returns it as is until span is set.
    this.span.set(com.belnevo.sfxnet.System.Double.NaN);
    // The gap starts at DefaultMaxSizePercentage, which is 100.
    this.gap.set(DefaultMaxSizePercentage);
    this.labelStyle.copyFrom(LabelStyle.Default.mUnderlyingValue);
  }

  @Override
  public HitType.Underlying getHitType()
  {
    // The scroll hit takes precedence. With scrollHit set, the whole axis reports as Scroll rather
    // than Axis.
    return this.scrollHit.mValue ? HitType.Scroll.mUnderlyingValue : HitType.Axis.mUnderlyingValue;
  }

  public com.belnevo.sfxnet.System.Boolean hasLabels()
  {
    // Only the primary collection counts here, and secondary labels are ignored.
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
    // Prefers secondaryLabels and falls back to primaryLabels. When both are null the secondary
    // collection is created, so this call can allocate and does not return null on that path.
    AxisLabel labels = com.belnevo.sfxnet.System.Object.equal(this.secondaryLabels, (AxisLabel)null).mValue ? this.primaryLabels : this.secondaryLabels;
    if (com.belnevo.sfxnet.System.Object.equal(labels, (AxisLabel)null).mValue)
    {
      labels = this.getSecondaryLabels();
    }
    return labels;
  }

  public ValueFormat getValueFormat()
  {
    // Created lazily on first read and reused afterward.
    if (ValueFormat.equal(this.alternateFormat, (ValueFormat)null).mValue)
    {
      this.alternateFormat = new ValueFormat(this.getChart());
    }
    return this.alternateFormat;
  }

  public com.belnevo.sfxnet.System.Double getScale()
  {
    return this.lineOffset;
  }

  public void setScale(com.belnevo.sfxnet.System.Double value)
  {
    // Non-positive values become 1.0, so setScale(-2) stores 1.0. NaN also fails greaterThan and
    // becomes 1.0.
    this.lineOffset.set(com.belnevo.sfxnet.System.Double.greaterThan(value, new com.belnevo.sfxnet.System.Double(0.0)).mValue ? value : new com.belnevo.sfxnet.System.Double(1.0));
    this.repaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(this.repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).toUpdateFlags());
  }

  public com.belnevo.sfxnet.System.Double getDataOffset()
  {
    // Returns step when there is no interval, when the chart is null, or when the chart is not
    // ready. Otherwise it returns 0.0. The null check comes before isReady, so isReady is never
    // called on a null chart.
    return new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(this.hasInterval()).mValue ? true : (com.belnevo.sfxnet.System.Object.equal(this.getChart(), (com.belnevo.pelvorix.desktop.internal.ChartContext)null).mValue ? true : false)).mValue ? true : com.belnevo.sfxnet.System.Boolean.not(this.getChart().isReady()).mValue ? true : false).mValue ? this.step : new com.belnevo.sfxnet.System.Double(0.0);
  }

  public void setDataOffset(com.belnevo.sfxnet.System.Double value)
  {
    this.step.set(value);
    // Setting 0.0 stores the value but triggers no repaint.
    if (com.belnevo.sfxnet.System.Double.notEqual(value, new com.belnevo.sfxnet.System.Double(0.0)).mValue)
    {
      this.repaint(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue).toUpdateFlags());
    }
  }

  public com.belnevo.sfxnet.System.Double getInnerOffset()
  {
    // A negative innerOffset reads as 0.0 once a chart exists and is ready. Before that the raw
    // value is returned, whatever its sign.
    return new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Double.greaterThanOrEqual(this.innerOffset, new com.belnevo.sfxnet.System.Double(0.0)).mValue ? true : (com.belnevo.sfxnet.System.Object.equal(this.getChart(), (com.belnevo.pelvorix.desktop.internal.ChartContext)null).mValue ? true : false)).mValue ? true : com.belnevo.sfxnet.System.Boolean.not(this.getChart().isReady()).mValue ? true : false).mValue ? this.innerOffset : new com.belnevo.sfxnet.System.Double(0.0);
  }

  public void setInnerOffset(com.belnevo.sfxnet.System.Double value)
  {
    this.innerOffset.set(value);
    this.repaint(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue).toUpdateFlags());
  }

  public com.belnevo.sfxnet.System.Double getTickSpacing()
  {
    return this.logBase;
  }

  public void setTickSpacing(com.belnevo.sfxnet.System.Double value)
  {
    // The tick spacing lives in logBase. Besides the size and invalidate flags, changing it also
    // requests a DataGrid repaint.
    this.logBase.set(value);
    this.repaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(this.repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.DataGrid.mUnderlyingValue).toUpdateFlags());
  }

  public Font getFont()
  {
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
    this.styles.copyFrom(value);
    this.repaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(this.repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.CommandsAxis.mUnderlyingValue).toUpdateFlags());
  }

  public com.belnevo.sfxnet.System.Double getBaseScale()
  {
    return this.baseScale;
  }

  public void setFixedSpan(com.belnevo.sfxnet.System.Double value)
  {
    // The value is stored unchecked. A zero or negative span makes hasFixedSpan false.
    this.fixedSpan.set(value);
    this.repaint(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue).toUpdateFlags());
  }

  public com.belnevo.sfxnet.System.Boolean hasFixedSpan()
  {
    return com.belnevo.sfxnet.System.Double.greaterThan(this.fixedSpan, new com.belnevo.sfxnet.System.Double(0.0));
  }

  public void setFixedSpanEnabled(com.belnevo.sfxnet.System.Boolean enabled)
  {
    if (enabled.mValue)
    {
      // Enabling keeps an existing positive span and only falls back to DEFAULT_FIXED_SPAN (40)
      // when none is set.
      if (com.belnevo.sfxnet.System.Double.lessThanOrEqual(this.fixedSpan, new com.belnevo.sfxnet.System.Double(0.0)).mValue)
      {
        this.fixedSpan.set(com.belnevo.sfxnet.System.Double.fromInt32(Axis.DEFAULT_FIXED_SPAN));
      }
    }
    else
    {
      // Disabling resets the span to 0.0, so hasFixedSpan returns false.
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
    // This uses the same rule as setScale: any value not greater than 0 is stored as 1.0.
    this.scaleFactor.set(com.belnevo.sfxnet.System.Double.greaterThan(value, new com.belnevo.sfxnet.System.Double(0.0)).mValue ? value : new com.belnevo.sfxnet.System.Double(1.0));
    this.repaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(this.repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).toUpdateFlags());
  }

  public LabelCollection getSecondaryLabels()
  {
    if (com.belnevo.sfxnet.System.Object.equal(this.secondaryLabels, (AxisLabel)null).mValue)
    {
      this.secondaryLabels = this.createLabelCollection();
    }
    // The cast requires createLabelCollection to return a LabelCollection.
    return (LabelCollection)this.secondaryLabels;
  }

  public LabelCollection getPrimaryLabels()
  {
    if (com.belnevo.sfxnet.System.Object.equal(this.primaryLabels, (AxisLabel)null).mValue)
    {
      this.primaryLabels = this.createLabelCollection();
    }
    return (LabelCollection)this.primaryLabels;
  }

  /**
   * The label step is kept in labelAngle.
   */
  public Int16 getLabelStep()
  {
    return this.labelAngle;
  }

  public void setLabelStep(Int16 value)
  {
    this.labelAngle.set(value);
    // The value is normalized through AngleHelper before it is stored back, so a later read can
    // differ from what was passed in.
    AngleHelper.AngleHolder holder = new AngleHelper.AngleHolder(this.labelAngle);
    AngleHelper.normalize(holder);
    this.labelAngle.set(holder.angle);
    // an explicit angle turns off the automatic label layout
    this.styles = AxisStyles.Underlying.and(this.styles, AxisStyles.Underlying.not(AxisStyles.AutoLabelLayout.mUnderlyingValue));
    this.repaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(this.repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.CommandsAxis.mUnderlyingValue).toUpdateFlags());
  }

  public com.belnevo.sfxnet.System.Boolean isAutoScale()
  {
    return this.hasStyle(AxisStyles.AutoScale.mUnderlyingValue.copy());
  }

  public void setAutoScale(com.belnevo.sfxnet.System.Boolean value)
  {
    this.setStyle(AxisStyles.AutoScale.mUnderlyingValue.copy(), value.copy());
  }

  public com.belnevo.sfxnet.System.Boolean isNotifyEnabled()
  {
    return this.hasStyle(AxisStyles.Notify.mUnderlyingValue.copy());
  }

  public void setNotifyEnabled(com.belnevo.sfxnet.System.Boolean value)
  {
    this.setStyle(AxisStyles.Notify.mUnderlyingValue.copy(), value.copy());
    // Runs after the Notify style bit has been written.
    this.updateNotify();
  }

  public Int32 getLevelCount()
  {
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
    // Changing the two-level setting also turns off AutoLabelLayout, just as setLabelStep does.
    this.styles = AxisStyles.Underlying.and(this.styles, AxisStyles.Underlying.not(AxisStyles.AutoLabelLayout.mUnderlyingValue));
    this.repaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(this.repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.CommandsAxis.mUnderlyingValue).toUpdateFlags());
  }

  public com.belnevo.sfxnet.System.Boolean isInverted()
  {
    return this.hasStyle(AxisStyles.Inverted.mUnderlyingValue.copy());
  }

  /**
   * Pairs a Bounds array with a ValueBuffer. Both are stored by reference.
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
   * Holds the hit tester, the buffer and the section by reference.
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
   * The paint flags go through copyFrom into this object's own value. The handles, repaint flags
   * and section share the caller's objects.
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
      // Copied so that later changes to the caller's paint do not show here.
      this.paint.copyFrom(paint);
      this.section = section;
    }
  }

  /**
   * Both colors and the owner are stored as given.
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
   * All four fields are stored by reference, including the textStyles value.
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
   * index, enabled and count go through set() into this state's own boxes. owner, source and state
   * share the caller's objects.
   */
  private static class TickState
  {
    public ChartHitTester owner = (ChartHitTester)null;
    public Brush source = (Brush)null;
    public Int32 index = new Int32(0);
    public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
    public ValueBuffer state = new ValueBuffer();
    public Int32 count = new Int32(0);

    private TickState(ChartHitTester owner, Brush source, Int32 index, com.belnevo.sfxnet.System.Boolean enabled, ValueBuffer state, Int32 count)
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
   * Like PaintContext, paint goes through copyFrom, while the store is shared.
   */
  private static class LabelPass
  {
    public ChartHitTester owner = (ChartHitTester)null;
    public AxisPaint.Underlying paint = new AxisPaint.Underlying();
    public ValueBuffer store = new ValueBuffer();

    private LabelPass(ChartHitTester owner, AxisPaint.Underlying paint, ValueBuffer store)
    {
      this.owner = owner;
      this.paint.copyFrom(paint);
      this.store = store;
    }
  }

  /**
   * The items array and the state buffer are stored by reference.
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
}
