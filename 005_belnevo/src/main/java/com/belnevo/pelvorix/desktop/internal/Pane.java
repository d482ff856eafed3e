/*
 * Represents one pane of a chart. A pane is a band of the plot area with its own collection of Y
 * axes, an optional title, a back color, an inside background, a proportion and a separation.
 * Sizing runs in a fixed order. First, calculateSize stores the title height plus the separation
 * in calculatedSize. Next, computeLayout turns the proportion and the running leading and trailing
 * sizes into offsetX and offsetY. Finally, getClientBounds and getTitleBounds cut the chart's
 * client rectangle with those values. Painting, axis layout and hit testing all read those bounds,
 * so they only agree once the earlier steps have run for the current layout. Setters pass repaint
 * flags to the owning chart when one is attached, and state is kept through PersistenceContext in
 * serialize, through Java serialization, and through SavedState.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.AxisPaint;
import com.belnevo.pelvorix.desktop.internal.Internal.BorderCoreFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.BorderCoreType;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.EmbeddedScrollBar;
import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.UIString;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.pelvorix.desktop.internal.Internal.UsedMargins;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ql;
import com.belnevo.sfxnet.internal.Pen;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Bounds;

public class Pane extends com.belnevo.sfxnet.internal.CopyableObject implements HitTarget, CommandCallback, Scrollable, Appearance, IPersistable, com.belnevo.sfxnet.internal.Disposable, Serializable
{
  private ChartContext chart;
  private ColorHolder backColor;
  private Title title;
  /**
   * offsetX and offsetY are the gaps that computeLayout derives and getClientBounds removes from
   * the chart's client rectangle, both zero until then or after resetOffsets. In the horizontal
   * case offsetX is the leading gap, and in the vertical case offsetY is.
   */
  private Int32 offsetX;
  private Int32 offsetY;
  /**
   * The pane's share of the plot area, 1.0 by default. It is read only by computeLayout, so a
   * change takes effect at the next layout.
   */
  private com.belnevo.sfxnet.System.Double proportion;
  /**
   * Spacing added after the title. The value -1 means unset: calculateSize then uses
   * MIN_SEPARATION with a title and DEFAULT_SEPARATION or zero without one.
   */
  private Int32 separation;
  /**
   * Result of the last calculateSize call, -1 until the first one. Both computeLayout and
   * getTitleBounds read it, so calculateSize must run before either.
   */
  private Int32 calculatedSize;
  private AxisYCollection axesY;
  /**
   * Optional background drawn behind this pane in place of the default background that paintFrame
   * receives.
   */
  private Adornment insideBackground;
  /**
   * Position of the pane in its chart, -1 while not placed. isIndexed, n, ShouldSerializeAxisY and
   * the display string all read it.
   */
  private Int32 index;
  private com.belnevo.sfxnet.System.Boolean visible;
  /**
   * Separation used when the separation is unset, there is no title height and allowResize is
   * false.
   */
  private final static int DEFAULT_SEPARATION = 15;
  private final static Int32 DEFAULT_SEPARATION_VALUE = new Int32(15);
  /**
   * Separation added to a non-zero title height when no explicit separation is set.
   */
  private final static int MIN_SEPARATION = 4;
  private final static Int32 MIN_SEPARATION_VALUE = new Int32(4);

  /**
   * Snapshot that saveState returns and restoreState applies. It holds the owning chart by
   * reference and its own copy of the index.
   */
  public static class SavedState extends com.belnevo.sfxnet.System.Object implements Serializable
  {
    public ChartContext chart;
    public Int32 index;

    /**
     * The chart is kept by reference, while the index value is copied into a holder owned by this
     * snapshot, so a later change to the source Int32 does not reach it.
     */
    public SavedState (ChartContext chart, Int32 index)
    {
      this.chart = (ChartContext)null;
      this.index = new Int32(0);

      this.chart = chart;

      this.index.assign(index);
    }

    @Override
    public com.belnevo.sfxnet.System.Object a (com.belnevo.sfxnet.System.Object obj)
    {
      // Copies from another SavedState after the base class has copied its part. The chart is
      // shared and the index value is copied into this snapshot's holder.
      super.a((SavedState)obj);

      this.chart = ((SavedState)obj).chart;

      this.index.assign(((SavedState)obj).index);

      return this;
    }

    @Override
    public void gk ()
    {
      super.gk();

      this.reset();
    }

    /**
     * Gives the snapshot a fresh zero index holder; the chart reference is kept.
     */
    public void reset ()
    {
      this.index = new Int32();
    }

    /**
     * Writes a leading zero byte and then the index. The chart is not part of the stream.
     */
    private void writeObject (ObjectOutputStream objectOutputStream) throws IOException
    {
      objectOutputStream.write(0);

      objectOutputStream.writeObject(this.index);
    }

    /**
     * Reads the leading byte, resets, then takes the index from the stream, in the same order
     * writeObject used.
     */
    private void readObject (ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException
    {
      int i = objectInputStream.readByte();

      this.reset();

      this.index = (Int32)objectInputStream.readObject();
    }

    private static final long serialVersionUID = -1395705926;
  }
  
  /**
   * Bundle passed to layoutAxes, holding the render state, the render options, the repaint flags
   * and the area left for the axes.
   */
  public static class PaintContext
  {
    public RenderState context;
    public RenderOptions graphics;
    public RepaintFlags.Underlying flags;
    public com.belnevo.sfxnet.internal.Bounds bounds;

    public PaintContext (RenderState context_, RenderOptions graphics_, RepaintFlags.Underlying flags_, com.belnevo.sfxnet.internal.Bounds bounds_)
    {
      this.context = (RenderState)null;
      this.graphics = (RenderOptions)null;
      this.flags = new RepaintFlags.Underlying();
      this.bounds = new com.belnevo.sfxnet.internal.Bounds();

      this.context = context_;
      this.graphics = graphics_;

      this.flags.a(flags_);

      // bounds_ is kept as given rather than copied, so whatever layoutAxes writes into ctx.bounds
      // reaches the caller's Bounds object.
      this.bounds = bounds_;
    }
  }

  /**
   * Input to computeLayout: origin, minimum and maximum place the pane, and leadingSize and
   * trailingSize are running totals that each call moves by the pane's calculatedSize.
   */
  public static class Layout
  {
    public Int32 origin;
    public com.belnevo.sfxnet.System.Double minimum;
    public com.belnevo.sfxnet.System.Double maximum;
    public Int32 leadingSize;
    public Int32 trailingSize;

    public Layout (Int32 _origin, com.belnevo.sfxnet.System.Double _minimum, com.belnevo.sfxnet.System.Double _maximum, Int32 _leadingSize, Int32 _trailingSize)
    {
      this.origin = new Int32(0);
      this.minimum = new com.belnevo.sfxnet.System.Double(0.0);
      this.maximum = new com.belnevo.sfxnet.System.Double(0.0);
      this.leadingSize = new Int32(0);
      this.trailingSize = new Int32(0);

      // Origin, minimum and maximum are copied into holders owned by this Layout.
      this.origin.assign(_origin);

      this.minimum.set(_minimum);
      this.maximum.set(_maximum);

      // leadingSize and trailingSize are stored as the passed objects. computeLayout later
      // replaces them with new sums instead of changing them in place.
      this.leadingSize = _leadingSize;
      this.trailingSize = _trailingSize;
    }
  }

  /**
   * Creates a pane with no chart. Setters then only store values, because invalidate and
   * requestRepaint do nothing without a chart.
   */
  public Pane ()
  {
    this((ChartContext)null);
  }

  /**
   * Detached pane whose index is set up front. The chart can be attached later through setChart.
   */
  public Pane (Int32 index)
  {
    this((ChartContext)null);

    this.index.assign(index);
  }

  /**
   * Sets every field to a fresh holder first, then applies the real defaults, so no two panes
   * share a holder object.
   */
  public Pane (ChartContext chart)
  {
    this.chart = (ChartContext)null;
    this.backColor = new ColorHolder();
    this.title = (Title)null;
    this.offsetX = new Int32(0);
    this.offsetY = new Int32(0);
    this.proportion = new com.belnevo.sfxnet.System.Double(0.0);
    this.separation = new Int32(0);
    this.calculatedSize = new Int32(0);
    this.axesY = (AxisYCollection)null;
    this.insideBackground = (Adornment)null;
    this.index = new Int32(0);
    this.visible = new com.belnevo.sfxnet.System.Boolean(false);

    this.chart = chart;

    // An index of -1 marks a pane not yet placed; isIndexed requires both a chart and an index
    // other than -1.
    this.index.assign(Int32.opUnaryNegation(new Int32(1)));

    // A separation of -1 tells calculateSize to choose the spacing itself.
    this.separation.assign(Int32.opUnaryNegation(new Int32(1)));

    this.proportion = new com.belnevo.sfxnet.System.Double(1.0);

    // calculatedSize stays -1 until calculateSize runs.
    this.calculatedSize.assign(Int32.opUnaryNegation(new Int32(1)));

    // The axis collection is created with both the chart and this pane, so it exists even when
    // chart is null.
    this.axesY = new AxisYCollection(chart, this);

    // The default back color is taken from the PlotArea2D element color.
    this.backColor.set(ElementColor.PlotArea2D.mUnderlyingValue.copy());

    this.visible = new com.belnevo.sfxnet.System.Boolean(true);
  }

  public Int32 getOffsetX ()
  {
    return this.offsetX;
  }

  public Int32 getOffsetY ()
  {
    return this.offsetY;
  }

  public Int32 getIndex ()
  {
    return this.index;
  }

  public ChartContext getChart ()
  {
    return this.chart;
  }

  public HitType.Underlying getHitType ()
  {
    return HitType.InsideArea.mUnderlyingValue;
  }

  public com.belnevo.sfxnet.System.Object getHitTag ()
  {
    return (com.belnevo.sfxnet.System.Object)null;
  }

  public com.belnevo.sfxnet.System.Boolean isVisible ()
  {
    return this.visible;
  }

  /**
   * Visibility changes the layout, so besides invalidating it asks the chart to recalculate the
   * layout and the margins.
   */
  public void setVisible (com.belnevo.sfxnet.System.Boolean value)
  {
    this.visible.setBool(value);

    this.requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.RecalcLayout.mUnderlyingValue), RepaintFlags.Margins.mUnderlyingValue).copy());
  }

  public AxisYCollection getAxesY ()
  {
    return this.axesY;
  }

  /**
   * The first entry of the axis collection counts as the pane's main Y axis.
   */
  public AxisY getAxisY ()
  {
    return this.axesY.getItemAxisY(new Int32(0));
  }

  /**
   * Replaces the main Y axis; null is rejected with ArgumentNullException before the collection is
   * touched.
   */
  public void setAxisY (AxisY value)
  {
    if (AxisY.equal(value, (AxisY)null).mValue)
      throw new ArgumentNullException();

    // Removing before inserting at position 0 keeps any other axes behind the new main axis.
    this.axesY.removeAt(new Int32(0));

    this.axesY.insert(new Int32(0), value);
  }

  public com.belnevo.sfxnet.System.Double getProportion ()
  {
    return this.proportion;
  }

  /**
   * A new proportion only takes effect at the next computeLayout, hence the SizeChanged flag next
   * to Invalidate.
   */
  public void setProportion (com.belnevo.sfxnet.System.Double value)
  {
    this.proportion.set(value);

    this.requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue).copy());
  }

  public Int32 getSeparation ()
  {
    return this.separation;
  }

  public void setSeparation (Int32 value)
  {
    this.separation.assign(value);

    this.requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue).copy());
  }

  /**
   * Creates the title on first access with Near alignment and attaches it to the chart. Code that
   * reads the field directly, such as hasTitleArea or calculateSize, still sees null until this
   * getter or setTitle has run.
   */
  public Title getTitle ()
  {
    if (Title.equal(this.title, (Title)null).mValue)
    {
      this.title = new Title();

      this.title.setDefaultAlignment(StringAlignment.Near.mUnderlyingValue);

      this.title.setAlignment(this.title.getDefaultAlignment());

      ChartUtil.applyToContainer(this.title, this.chart);
    }

    return this.title;
  }

  /**
   * Null is accepted and removes the title, so calculateSize then gives it no height.
   */
  public void setTitle (Title value)
  {
    this.title = value;

    this.requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue).copy());
  }

  /**
   * Returns the inside background only when it is an Adornable, otherwise null.
   */
  public Adornable getInsideBackground ()
  {
    return (this.insideBackground instanceof Adornable) ? (Adornable)this.insideBackground : (Adornable)null;
  }

  public void setInsideBackground (Adornable value)
  {
    // Values that are not Adornment become null, which clears the inside background.
    this.insideBackground = (value instanceof Adornment) ? (Adornment)value : (Adornment)null;

    if (com.belnevo.sfxnet.System.Object.notEqual(this.insideBackground, (Adornment)null).mValue)
    {
      com.belnevo.sfxnet.System.Object temp = (com.belnevo.sfxnet.System.Object)this.getChart();

      // The background's host is the chart when the chart is an AdornmentOwner, otherwise null.
      this.insideBackground.setHost((temp instanceof AdornmentOwner) ? (AdornmentOwner)temp : (AdornmentOwner)null);
    }

    this.invalidate();
  }

  public Color getBackColor ()
  {
    // Resolves the stored color against the chart as its ColorContext.
    return this.backColor.resolveColor((ColorContext)this.chart);
  }

  public void setBackColor (Color value)
  {
    // A color change does not alter the size, so a plain invalidate is requested without any
    // layout flags.
    this.backColor.setColor(value.copyColor());

    this.invalidate();
  }

  /**
   * Asserts the pane belongs to a chart, then has that chart paint with no render options, false
   * and empty bounds before returning client bounds from the chart's axis layout. The chart must
   * be a Chart for the cast to succeed.
   */
  public com.belnevo.sfxnet.internal.Bounds getPaneBounds ()
  {
    com.belnevo.sfxnet.internal.Debug.assertTrue(com.belnevo.sfxnet.System.Object.notEqual(this.chart, (ChartContext)null).copyBoolean());

    ((Chart)this.chart).paintOrDefer((RenderOptions)null, new com.belnevo.sfxnet.System.Boolean(false), Bounds.Empty.copy());

    return this.getClientBounds(this.chart.getAxisLayout());
  }

  /**
   * Moves the axis collection and the title to the new chart. An existing title has its alignment
   * reset to Near, the same alignment getTitle gives a new one.
   */
  public void setChart (ChartContext value)
  {
    this.chart = value;

    ChartUtil.applyToContainer(this.axesY, value);

    ChartUtil.applyToContainer(this.title, value);

    if (Title.notEqual(this.title, (Title)null).mValue)
      this.title.setAlignment(StringAlignment.Near.mUnderlyingValue);
  }

  public void setIndex (Int32 value)
  {
    this.index.assign(value);
  }

  /**
   * True only when a chart is attached and the index differs from -1; a detached pane is not
   * indexed even if setIndex was called.
   */
  public com.belnevo.sfxnet.System.Boolean isIndexed ()
  {
    return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.notEqual(this.chart, (ChartContext)null).mValue && Int32.notEqual(this.index, Int32.opUnaryNegation(new Int32(1))).mValue);
  }

  /**
   * The snapshot takes a copy of the index, so later setIndex calls do not change a saved state.
   */
  public com.belnevo.sfxnet.System.Object saveState ()
  {
    return new SavedState(this.getChart(), this.getIndex().copy());
  }

  /**
   * Restores chart and index through this pane's setChart and setIndex.
   */
  public void restoreState (com.belnevo.sfxnet.System.Object state)
  {
    Scrollable temp0 = (this instanceof Scrollable) ? (Scrollable)this : (Scrollable)null;

    this.setChart(((state instanceof SavedState) ? (SavedState)state : (SavedState)null).chart);

    HitTarget temp1 = (this instanceof HitTarget) ? (HitTarget)this : (HitTarget)null;

    // The index is copied again on restore, so the pane and the snapshot never share one holder.
    this.setIndex(((state instanceof SavedState) ? (SavedState)state : (SavedState)null).index.copy());
  }

  public void persist(com.belnevo.sfxnet.System.Boolean storing, PersistenceContext context) { serialize(storing, context); }
  /**
   * One method serves both directions: each property object carries the current field value and a
   * default, the context handles it, and the field is then assigned back from the property.
   * Properties are handled in this fixed sequence, so reordering changes what the context sees.
   */
  public void serialize (com.belnevo.sfxnet.System.Boolean serializing, PersistenceContext ctx)
  {
    // The content mask decides below whether colors and styles, and whether titles, take part.
    FileContents.Underlying fileContents = FileContents.Underlying.valueOf(ctx.getContents()).copy();

    PersistenceContext.IntProperty index;

    // The index default is 0 here, not the -1 the constructor uses.
    index = new PersistenceContext.IntProperty(new com.belnevo.sfxnet.System.String("Index"), this.index, new Int32(0));

    ctx.serializeProperty(index).copyBoolean();

    this.index.assign(index.value);

    PersistenceContext.DoubleProperty proportion;

    proportion = new PersistenceContext.DoubleProperty(new com.belnevo.sfxnet.System.String("Proportion"), this.proportion, new com.belnevo.sfxnet.System.Double(1.0));

    ctx.serializeProperty(proportion).copyBoolean();

    this.proportion.set(proportion.value);

    PersistenceContext.IntProperty separation;

    // The separation default is -1, matching the unset value that calculateSize understands.
    separation = new PersistenceContext.IntProperty(new com.belnevo.sfxnet.System.String("Separation"), this.separation, Int32.opUnaryNegation(new Int32(1)));

    ctx.serializeProperty(separation).copyBoolean();

    this.separation.assign(separation.value);

    // Back color and inside background are handled only when the ColorsAndStyles bit is set in the
    // content mask.
    if (FileContents.Underlying.notEqual(FileContents.Underlying.and(fileContents, FileContents.ColorsAndStyles.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
    {
      this.backColor.applyStyle(new com.belnevo.sfxnet.System.String("BackColor"), ctx);

      this.insideBackground = (Adornment)ctx.serializeObject(new com.belnevo.sfxnet.System.String("InsideBackground"), (com.belnevo.sfxnet.System.Object)this.insideBackground, (com.belnevo.sfxnet.System.String)null, ObjFlags.External.mUnderlyingValue.copy());
    }

    // Axes are always handled; the returned collection replaces the field, with the Collection and
    // Reuse flags passed.
    this.axesY = (AxisYCollection)ctx.serializeObject(new com.belnevo.sfxnet.System.String("Axes"), this.axesY, new com.belnevo.sfxnet.System.String("AxisYCollection"), ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.Reuse.mUnderlyingValue).copy());

    // The title is handled only when the Titles bit is set; the result may be null and then
    // replaces the current title.
    if (FileContents.Underlying.notEqual(FileContents.Underlying.and(fileContents, FileContents.Titles.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
      this.title = (Title)ctx.serializeObject(new com.belnevo.sfxnet.System.String("Title"), this.title, new com.belnevo.sfxnet.System.String("Title"), new ObjFlags.Underlying(0));

    PersistenceContext.BoolProperty visible;

    // Visible defaults to true, the same as the constructor.
    visible = new PersistenceContext.BoolProperty(new com.belnevo.sfxnet.System.String("Visible"), this.visible, new com.belnevo.sfxnet.System.Boolean(true));

    ctx.serializeProperty(visible).copyBoolean();

    this.visible.setBool(visible.value);
  }

  /**
   * Disposes the axis collection, and the title only when one was created.
   */
  public void dispose()
  {
    this.axesY.dispose();

    if (Title.notEqual(this.title, (Title)null).mValue)
      ((com.belnevo.sfxnet.internal.Disposable)this.title).dispose();
  }

  /**
   * Without a chart this does nothing, so changes on a detached pane show only when it is painted
   * later.
   */
  private void invalidate()
  {
    if (com.belnevo.sfxnet.System.Object.notEqual(this.chart, (ChartContext)null).mValue)
      this.chart.repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }

  /**
   * Same null check as invalidate, but forwards the caller's flags.
   */
  private void requestRepaint(RepaintFlags.Underlying flags)
  {
    if (com.belnevo.sfxnet.System.Object.notEqual(this.chart, (ChartContext)null).mValue)
      this.chart.repaint(flags.copy());
  }

  /**
   * Returns title height plus separation and keeps it in calculatedSize. For example, with a title
   * 20 high and separation -1 the result is 24; with separation 10 it is 30. With no title and
   * separation -1 the result is 15, or 0 when allowResize is true. With no title and separation 8
   * it is 8.
   */
  public Int32 calculateSize(RenderOptions graphics, com.belnevo.sfxnet.System.Boolean allowResize)
  {
    Int32 no = new Int32(0);

    // Only an existing title counts; the title is not created here.
    if (Title.notEqual(this.title, (Title)null).mValue)
      no.assign(this.title.measureHeight(graphics));

    Int32 value;

    if (Int32.greater(no, new Int32(0)).mValue)
    {
      if (Int32.less(this.separation, new Int32(0)).mValue)
        value = Int32.opAddition(no, Pane.MIN_SEPARATION_VALUE);
      else
        value = Int32.opAddition(no, this.separation);
    }
    else if (Int32.less(this.separation, new Int32(0)).mValue)
    {
      value = Int32.opAddition(no, allowResize.mValue ? new Int32(0) : Pane.DEFAULT_SEPARATION_VALUE);
    }
    else
      value = Int32.opAddition(no, this.separation);

    // The result is stored because computeLayout and getTitleBounds read calculatedSize later.
    this.calculatedSize.assign(value);

    return this.calculatedSize;
  }

  /**
   * Hidden panes skip axis layout and leave ctx.bounds untouched.
   */
  public void layoutAxes(PaintContext ctx)
  {
    if (com.belnevo.sfxnet.System.Boolean.negate(this.visible).mValue)
      return;

    AxisCollection.UpdateState layout = new AxisCollection.UpdateState(ctx.context, ctx.graphics, ctx.flags, ctx.bounds);

    this.axesY.updateLayout(layout);

    // The area the axis collection leaves over is written back into ctx.bounds, where the caller
    // reads it.
    ctx.bounds.assign(layout.graphics);
  }

  /**
   * Hidden panes are skipped. Each axis is laid out with the given size and this pane's current
   * offsets, so computeLayout must already have run.
   */
  public void paintAxes(RenderState context, RenderOptions g, Int32 width, Int32 height)
  {
    if (com.belnevo.sfxnet.System.Boolean.negate(this.visible).mValue)
      return;

    com.belnevo.sfxnet.internal.Enumerator enumerator = this.axesY.getEnumerator();

    while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
    {
      Axis axis = (Axis)enumerator.getCurrent();

      axis.layout(context, g, width.copy(), height.copy(), this.offsetX.copy(), this.offsetY.copy());
    }
  }

  /**
   * Returns None for a hidden pane. Otherwise it returns the phase the axis collection reports.
   */
  public AxisPaint.Underlying paintAxesPhase(ChartHitTester ctx, com.belnevo.sfxnet.internal.Bounds[] gridSpace, AxisPaint.Underlying phase)
  {
    if (com.belnevo.sfxnet.System.Boolean.negate(this.visible).mValue)
      return AxisPaint.None.mUnderlyingValue;

    // The title is painted in the Before phase, ahead of the axes.
    if (AxisPaint.Underlying.notEqual(AxisPaint.Underlying.and(phase, AxisPaint.Before.mUnderlyingValue), new AxisPaint.Underlying(0)).mValue)
      this.paintTitleHighlight(ctx);

    AxisPaint.Underlying temp = this.axesY.paintAxes(ctx, gridSpace, phase.copy());

    // The passed phase object itself is overwritten and returned, so the caller's variable changes
    // too.
    phase.set(temp);

    return phase;
  }

  /**
   * Hidden panes draw nothing. The background is drawn first and the axes after it, so axes appear
   * on top.
   */
  public void paint(ChartHitTester ctx, Adornment defaultBackground, com.belnevo.sfxnet.System.Boolean drawObjectAxes)
  {
    if (com.belnevo.sfxnet.System.Boolean.negate(this.visible).mValue)
      return;

    if (ctx.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue)
      this.paint3D((ChartHitTester)ctx);
    else
      this.paintFrame(ctx, defaultBackground);

    // Axes are rendered only when the caller asks for them.
    if (drawObjectAxes.mValue)
      this.axesY.renderAxes(ctx);
  }

  /**
   * Draws the flat background and then, depending on ctx.axesStyle, either frame lines or a sunken
   * border around the pane's client bounds.
   */
  private void paintFrame(ChartHitTester ctx, Adornment defaultBackground)
  {
    // In monochrome the back color is treated as transparent, so only an adornment can still make
    // the background visible.
    Color color = (ctx.hasStyle(ChartStyles.Monochrome.mUnderlyingValue.copy()).mValue ? Color.getTransparent() : this.getBackColor()).copyColor();

    // The pane's own background, when set, replaces the default one
    if (com.belnevo.sfxnet.System.Object.notEqual(this.getInsideBackground(), (Adornable)null).mValue)
      defaultBackground = this.insideBackground;

    // The background counts as visible when there is a non-transparent color or an adornment to
    // draw.
    com.belnevo.sfxnet.System.Boolean backgroundVisible = new com.belnevo.sfxnet.System.Boolean(Color.opInequality(color.copyColor(), Color.getTransparent().copyColor()).mValue || com.belnevo.sfxnet.System.Object.notEqual(defaultBackground, (Adornment)null).mValue).copyBoolean();

    // Bounds are copied, so the later changes for adornment and border do not touch the pane's
    // layout.
    com.belnevo.sfxnet.internal.Bounds bounds = this.getClientBounds(ctx.layout).copy();

    // The background is drawn only when the bar paint mask has its Background bit; the current
    // object is this pane during drawing and cleared afterwards.
    if (backgroundVisible.mValue && PaintBar.Underlying.notEqual(PaintBar.Underlying.and(ctx.barPaint, PaintBar.Background.mUnderlyingValue), new PaintBar.Underlying(0)).mValue)
    {
      ctx.graphics.setCurrentObject(this);

      ChartDrawingHelper.AdornmentPaintParams param = new ChartDrawingHelper.AdornmentPaintParams(ctx.graphics, bounds, defaultBackground, color);

      ChartDrawingHelper.applyAdornment(param);

      // After the adornment, lines and borders use the area it reports.
      bounds.assign(param.rect);

      ctx.graphics.setCurrentObject((com.belnevo.sfxnet.System.Object)null);
    }

    // axesStyle 1 draws frame lines in monochrome and a sunken border otherwise; 2 and 3 always
    // draw frame lines; any other value draws no frame.
    switch (ctx.axesStyle.mValue)
    {
      case 1:
      {
        // In monochrome the sunken border is replaced by frame lines, and the break below skips
        // the border code.
        if (ctx.hasStyle(ChartStyles.Monochrome.mUnderlyingValue.copy()).mValue)
        {
          com.belnevo.sfxnet.System.Boolean drawLeft = new com.belnevo.sfxnet.System.Boolean(false);
          com.belnevo.sfxnet.System.Boolean drawRight = new com.belnevo.sfxnet.System.Boolean(false);
          com.belnevo.sfxnet.System.Boolean drawTop = new com.belnevo.sfxnet.System.Boolean(false);
          com.belnevo.sfxnet.System.Boolean drawBottom = new com.belnevo.sfxnet.System.Boolean(false);

          // With the Math axes style only the sides whose margins are used get a line; any other
          // style draws all four sides.
          if (AxesStyle.Underlying.equal(ctx.axesStyle, AxesStyle.Math.mUnderlyingValue).mValue)
          {
            UsedMargins.Underlying left = new UsedMargins.Underlying();
            UsedMargins.Underlying right = new UsedMargins.Underlying();
            UsedMargins.Underlying bottom = new UsedMargins.Underlying();
            UsedMargins.Underlying top = new UsedMargins.Underlying();

            // Clustered layouts swap the axes, so the left and right edges follow the bottom and
            // top margins, and the bottom and top edges follow the left and right margins.
            if (ctx.layout.clustered.mValue)
            {
              left.set(UsedMargins.Bottom.mUnderlyingValue);
              right.set(UsedMargins.Top.mUnderlyingValue);
              bottom.set(UsedMargins.Left.mUnderlyingValue);
              top.set(UsedMargins.Right.mUnderlyingValue);
            }
            else
            {
              left.set(UsedMargins.Left.mUnderlyingValue);
              right.set(UsedMargins.Right.mUnderlyingValue);
              bottom.set(UsedMargins.Bottom.mUnderlyingValue);
              top.set(UsedMargins.Top.mUnderlyingValue);
            }

            drawLeft.setBool(UsedMargins.Underlying.notEqual(UsedMargins.Underlying.and(ctx.layout.usedMargins, left), new UsedMargins.Underlying(0)));
            drawRight.setBool(UsedMargins.Underlying.notEqual(UsedMargins.Underlying.and(ctx.layout.usedMargins, right), new UsedMargins.Underlying(0)));
            drawBottom.setBool(UsedMargins.Underlying.notEqual(UsedMargins.Underlying.and(ctx.layout.usedMargins, bottom), new UsedMargins.Underlying(0)));
            drawTop.setBool(UsedMargins.Underlying.notEqual(UsedMargins.Underlying.and(ctx.layout.usedMargins, top), new UsedMargins.Underlying(0)));
          }
          else
          {
            // All four sides drawn: drawBottom is set and its value copied along to the other
            // three flags.
            drawBottom = new com.belnevo.sfxnet.System.Boolean(true);
            drawTop.setBool(drawBottom);
            drawRight.setBool(drawTop);
            drawLeft.setBool(drawRight);
          }

          // Inside this branch monochrome is already known, so the pen color is black.
          Color axisColor = (ctx.hasStyle(ChartStyles.Monochrome.mUnderlyingValue.copy()).mValue ? Color.getBlack() : Color.Empty).copyColor();

          Axis axisY = ctx.axisY;

          Pen penY = axisY.getLine().createPen(axisColor.copyColor());

          // The Y axis pen draws the left and right edges, and an Inverted Y axis draws them top
          // to bottom instead of bottom to top. The finally block disposes the pen even if drawing
          // throws.
          try
          {
            if (drawLeft.mValue)
            {
              if (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(axisY.getStyle(), AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
                ctx.graphics.drawLine(penY, bounds.getLeft().copy(), bounds.getTop().copy(), bounds.getLeft().copy(), bounds.getBottom().copy());
              else
                ctx.graphics.drawLine(penY, bounds.getLeft().copy(), bounds.getBottom().copy(), bounds.getLeft().copy(), bounds.getTop().copy());
            }

            if (drawRight.mValue)
            {
              if (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(axisY.getStyle(), AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
                ctx.graphics.drawLine(penY, bounds.getRight().copy(), bounds.getTop().copy(), bounds.getRight().copy(), bounds.getBottom().copy());
              else
                ctx.graphics.drawLine(penY, bounds.getRight().copy(), bounds.getBottom().copy(), bounds.getRight().copy(), bounds.getTop().copy());
            }
          }
          finally
          {
            penY.dispose();
          }

          Axis axisX = ctx.axisX;

          Pen penX = axisX.getLine().createPen(axisColor.copyColor());

          // The X axis pen draws the top and bottom edges, and an Inverted X axis draws them right
          // to left. Its own finally block disposes the pen.
          try
          {
            if (drawTop.mValue)
            {
              if (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(axisX.getStyle(), AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
                ctx.graphics.drawLine(penX, bounds.getRight().copy(), bounds.getTop().copy(), bounds.getLeft().copy(), bounds.getTop().copy());
              else
                ctx.graphics.drawLine(penX, bounds.getLeft().copy(), bounds.getTop().copy(), bounds.getRight().copy(), bounds.getTop().copy());
            }

            if (drawBottom.mValue)
            {
              if (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(axisX.getStyle(), AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
                ctx.graphics.drawLine(penX, bounds.getRight().copy(), bounds.getBottom().copy(), bounds.getLeft().copy(), bounds.getBottom().copy());
              else
                ctx.graphics.drawLine(penX, bounds.getLeft().copy(), bounds.getBottom().copy(), bounds.getRight().copy(), bounds.getBottom().copy());
            }
          }
          finally
          {
            penX.dispose();
          }

          break;
        }

        // The bounds grow by one pixel in width and height before the border is drawn.
        bounds.setWidth(Int32.opAddition(bounds.getWidth(), new Int32(1)));
        bounds.setHeight(Int32.opAddition(bounds.height(), new Int32(1)));

        // A back color with zero alpha gives way to the chart's Background element color for the
        // border.
        Color temp7 = (Int32.notEqual(Int32.valueOf(this.getBackColor().getA()), new Int32(0)).mValue ? this.getBackColor() : this.getChart().getElementColor(ElementColor.Background.mUnderlyingValue.copy())).copyColor();

        BorderRenderer.BorderParams paramsEx = new BorderRenderer.BorderParams(ctx.graphics, bounds, BorderCoreType.SunkenOuter.mUnderlyingValue, BorderCoreFlag.Rect.mUnderlyingValue, temp7, new com.belnevo.sfxnet.System.Boolean(false));

        BorderRenderer.drawBorder(paramsEx);

        // Bounds take the border rectangle that the renderer reports.
        bounds.assign(paramsEx.borderRect);

        break;
      }

      // These styles draw frame lines whether or not monochrome is set, with the same side
      // selection as the monochrome branch of style 1.
      case 2:
      case 3:
      {
        com.belnevo.sfxnet.System.Boolean drawLeft = new com.belnevo.sfxnet.System.Boolean(false);
        com.belnevo.sfxnet.System.Boolean drawRight = new com.belnevo.sfxnet.System.Boolean(false);
        com.belnevo.sfxnet.System.Boolean drawTop = new com.belnevo.sfxnet.System.Boolean(false);
        com.belnevo.sfxnet.System.Boolean drawBottom = new com.belnevo.sfxnet.System.Boolean(false);

        if (AxesStyle.Underlying.equal(ctx.axesStyle, AxesStyle.Math.mUnderlyingValue).mValue)
        {
          UsedMargins.Underlying left = new UsedMargins.Underlying();
          UsedMargins.Underlying right = new UsedMargins.Underlying();
          UsedMargins.Underlying bottom = new UsedMargins.Underlying();
          UsedMargins.Underlying top = new UsedMargins.Underlying();

          if (ctx.layout.clustered.mValue)
          {
            left.set(UsedMargins.Bottom.mUnderlyingValue);
            right.set(UsedMargins.Top.mUnderlyingValue);
            bottom.set(UsedMargins.Left.mUnderlyingValue);
            top.set(UsedMargins.Right.mUnderlyingValue);
          }
          else
          {
            left.set(UsedMargins.Left.mUnderlyingValue);
            right.set(UsedMargins.Right.mUnderlyingValue);
            bottom.set(UsedMargins.Bottom.mUnderlyingValue);
            top.set(UsedMargins.Top.mUnderlyingValue);
          }

          drawLeft.setBool(UsedMargins.Underlying.notEqual(UsedMargins.Underlying.and(ctx.layout.usedMargins, left), new UsedMargins.Underlying(0)));
          drawRight.setBool(UsedMargins.Underlying.notEqual(UsedMargins.Underlying.and(ctx.layout.usedMargins, right), new UsedMargins.Underlying(0)));
          drawBottom.setBool(UsedMargins.Underlying.notEqual(UsedMargins.Underlying.and(ctx.layout.usedMargins, bottom), new UsedMargins.Underlying(0)));
          drawTop.setBool(UsedMargins.Underlying.notEqual(UsedMargins.Underlying.and(ctx.layout.usedMargins, top), new UsedMargins.Underlying(0)));
        }
        else
        {
          drawBottom = new com.belnevo.sfxnet.System.Boolean(true);
          drawTop.setBool(drawBottom);
          drawRight.setBool(drawTop);
          drawLeft.setBool(drawRight);
        }

        // Monochrome gives black lines; otherwise Color.Empty is handed to createPen.
        Color axisColor = (ctx.hasStyle(ChartStyles.Monochrome.mUnderlyingValue.copy()).mValue ? Color.getBlack() : Color.Empty).copyColor();

        Axis axisY = ctx.axisY;

        Pen penY = axisY.getLine().createPen(axisColor.copyColor());

        try
        {
          if (drawLeft.mValue)
          {
            if (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(axisY.getStyle(), AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
              ctx.graphics.drawLine(penY, bounds.getLeft().copy(), bounds.getTop().copy(), bounds.getLeft().copy(), bounds.getBottom().copy());
            else
              ctx.graphics.drawLine(penY, bounds.getLeft().copy(), bounds.getBottom().copy(), bounds.getLeft().copy(), bounds.getTop().copy());
          }

          if (drawRight.mValue)
          {
            if (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(axisY.getStyle(), AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
              ctx.graphics.drawLine(penY, bounds.getRight().copy(), bounds.getTop().copy(), bounds.getRight().copy(), bounds.getBottom().copy());
            else
              ctx.graphics.drawLine(penY, bounds.getRight().copy(), bounds.getBottom().copy(), bounds.getRight().copy(), bounds.getTop().copy());
          }
        }
        finally
        {
          penY.dispose();
        }

        Axis axisX = ctx.axisX;

        Pen penX = axisX.getLine().createPen(axisColor.copyColor());

        try
        {
          if (drawTop.mValue)
          {
            if (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(axisX.getStyle(), AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
              ctx.graphics.drawLine(penX, bounds.getRight().copy(), bounds.getTop().copy(), bounds.getLeft().copy(), bounds.getTop().copy());
            else
              ctx.graphics.drawLine(penX, bounds.getLeft().copy(), bounds.getTop().copy(), bounds.getRight().copy(), bounds.getTop().copy());
          }

          if (drawBottom.mValue)
          {
            if (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(axisX.getStyle(), AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
              ctx.graphics.drawLine(penX, bounds.getRight().copy(), bounds.getBottom().copy(), bounds.getLeft().copy(), bounds.getBottom().copy());
            else
              ctx.graphics.drawLine(penX, bounds.getLeft().copy(), bounds.getBottom().copy(), bounds.getRight().copy(), bounds.getBottom().copy());
          }
        }
        finally
        {
          penX.dispose();
        }

        break;
      }

      default:
        break;
    }
  }

  /**
   * Draws the pane's 3D frame: for axesStyle 1 and 3, solid boxes for side wall, back wall and, if
   * rotated, floor; for style 2, projected edge lines; nothing for other values.
   */
  private void paint3D(ChartHitTester ctx)
  {
    RenderState c = ctx.layout;

    // The floor and the extra height of the side wall depend on whether the render state is
    // rotated.
    com.belnevo.sfxnet.System.Boolean showAxes = c.isRotated().copyBoolean();

    Color color = (ctx.hasStyle(ChartStyles.Monochrome.mUnderlyingValue.copy()).mValue ? Color.getTransparent() : this.getBackColor()).copyColor();

    // Wall thickness in pixels, from the render state through ctx.toPixels.
    Int32 borderSize = ctx.toPixels(c.revision.copy()).copy();
    com.belnevo.sfxnet.internal.Bounds bounds = this.getClientBounds(c).copy();

    // The current object is cleared first and set to this pane only around the box drawing of
    // styles 1 and 3.
    ctx.graphics.setCurrentObject((com.belnevo.sfxnet.System.Object)null);

    switch (ctx.axesStyle.mValue)
    {
      case 1:
      case 3:
      {
        // A transparent back color falls back to the chart background for the walls
        if (com.belnevo.sfxnet.System.Boolean.negate(ctx.hasStyle(ChartStyles.Monochrome.mUnderlyingValue.copy())).mValue && Int32.equal(Int32.valueOf(color.getA()), new Int32(0)).mValue)
          color.set(this.getChart().getElementColor(ElementColor.Background.mUnderlyingValue.copy()));

        // penCreated goes into the border descriptor and then takes border.borderVisible. The
        // border pen is disposed only when that flag ends up true.
        com.belnevo.sfxnet.System.Boolean penCreated = new com.belnevo.sfxnet.System.Boolean(false);

        ChartHitTester.ColoredBorder border = new ChartHitTester.ColoredBorder(color, BorderEffect.Opposite.mUnderlyingValue, penCreated);

        Pen borderPen = ctx.createBorderPen(border);
        // The 3D box takes its edge colour as a brush.
        com.belnevo.sfxnet.internal.Brush borderBrush = borderPen == null ? null : new SolidBrush(borderPen.getColor());

        penCreated.setBool(border.borderVisible);

        com.belnevo.sfxnet.internal.Brush brushSolid = new SolidBrush(color.copyColor());

        // The projector receives the solid brush and back color before any box is drawn.
        ctx.projector.prepareColors(ctx.graphics, brushSolid, color.copyColor(), BorderEffect.None.mUnderlyingValue.copy());

        // Scroll bar space is considered only when both ScrollBars and AllowScroll are set.
        com.belnevo.sfxnet.System.Boolean scrollBars = new com.belnevo.sfxnet.System.Boolean(c.hasStyle(ChartStyles.ScrollBars.mUnderlyingValue.copy()).mValue && c.hasStyle(ChartStyles.AllowScroll.mUnderlyingValue.copy()).mValue).copyBoolean();

        // When scroll bars apply and an axis has a fixed span, the wall thickness on that side
        // goes through ap.a with the embedded scroll bar arrow size; otherwise it stays
        // borderSize.
        Int32 borderHorizontal = (new com.belnevo.sfxnet.System.Boolean(scrollBars.mValue && ctx.axisY.hasFixedSpan().mValue).mValue ? com.belnevo.sfxnet.internal.ap.a(borderSize.copy(), EmbeddedScrollBar.arrowSize.copy()) : borderSize).copy();

        Int32 borderVertical = (new com.belnevo.sfxnet.System.Boolean(scrollBars.mValue && ctx.axisX.hasFixedSpan().mValue).mValue ? com.belnevo.sfxnet.internal.ap.a(borderSize.copy(), EmbeddedScrollBar.arrowSize.copy()) : borderSize).copy();

        ctx.graphics.setCurrentObject(this);

        Point3D p0 = new Point3D();
        Point3D p1 = new Point3D();

        // Side wall
        p0.x.assign(c.axisRight);
        // The side wall starts at axisRight and is borderHorizontal times fillStyle thick. For
        // example, axisRight 300, borderHorizontal 4 and fillStyle 1 give x from 300 to 304.
        p1.x.assign(Int32.opAddition(c.axisRight, Int32.opMultiply(borderHorizontal, Int32.valueOf(c.fillStyle))));
        p0.y.assign(bounds.getY());
        p1.y.assign(Int32.opAddition(bounds.getBottom(), showAxes.mValue ? borderVertical : new Int32(0)));
        // With borderStyle above zero the wall runs in depth from 0 to depth plus borderSize;
        // otherwise it runs from -borderSize to depth.
        p0.z.assign(Int32.greater(Int32.valueOf(c.borderStyle), new Int32(0)).mValue ? new Int32(0) : Int32.opUnaryNegation(borderSize));
        p1.z.assign(Int32.greater(Int32.valueOf(c.borderStyle), new Int32(0)).mValue ? Int32.opAddition(c.depth, borderSize) : c.depth);
        ctx.projector.drawBox(ctx.graphics, p0.toPoint(), p1.toPoint(), brushSolid, borderBrush, (com.belnevo.sfxnet.internal.Brush)null, Face.All.mUnderlyingValue.copy(), Flag3D.None.mUnderlyingValue.copy());

        // Back wall
        p0.x.assign(bounds.getLeft());
        p1.x.assign(bounds.getRight());
        p0.z.assign(c.axisBottom);
        p1.z.assign(Int32.opAddition(c.axisBottom, Int32.opMultiply(borderSize, Int32.valueOf(c.borderStyle))));
        ctx.projector.drawBox(ctx.graphics, p0.toPoint(), p1.toPoint(), brushSolid, borderBrush, (com.belnevo.sfxnet.internal.Brush)null, Face.All.mUnderlyingValue.copy(), Flag3D.None.mUnderlyingValue.copy());

        // The floor spans the full pane width under the bottom edge, borderVertical thick and from
        // 0 to depth.
        if (showAxes.mValue)
        {
          // Floor
          p0.x.assign(bounds.getLeft());
          p1.x.assign(bounds.getRight());
          p0.y.assign(bounds.getBottom());
          p1.y.assign(Int32.opAddition(bounds.getBottom(), borderVertical));
          p0.z = new Int32(0);
          p1.z.assign(c.depth);

          ctx.projector.drawBox(ctx.graphics, p0.toPoint(), p1.toPoint(), brushSolid, borderBrush, (com.belnevo.sfxnet.internal.Brush)null, Face.All.mUnderlyingValue.copy(), Flag3D.None.mUnderlyingValue.copy());
        }

        brushSolid.b();
        if (borderBrush != null)
          borderBrush.b();

        // The border pen is disposed only when the border descriptor reported it as visible.
        if (penCreated.mValue)
          borderPen.dispose();

        ctx.graphics.setCurrentObject((com.belnevo.sfxnet.System.Object)null);

        break;
      }

      // Style 2 draws only edges: a vertical line at axisRight, the bottom line across the pane,
      // and a depth line at axisRight from z 0 to depth.
      case 2:
      {
        Color back = (ctx.hasStyle(ChartStyles.Monochrome.mUnderlyingValue.copy()).mValue ? Color.getBlack() : Color.Empty).copyColor();

        // Monochrome gives black lines; otherwise Color.Empty is passed on. Each pen is disposed
        // right after its lines.
        Pen pen = ((Axis)ctx.axisX).getLine().createPen(back.copyColor());

        // The vertical edge starts one pixel above the client top.
        ctx.projector.drawLine(ctx.graphics, pen, c.axisRight.copy(), Int32.opSubtraction(bounds.getY(), new Int32(1)).copy(), new Int32(0), c.axisRight.copy(), bounds.getBottom().copy(), new Int32(0));

        pen.dispose();

        Pen pen2 = ((Axis)ctx.axisY).getLine().createPen(back.copyColor());

        // The bottom line runs one pixel past the right edge.
        ctx.projector.drawLine(ctx.graphics, pen2, bounds.getLeft().copy(), bounds.getBottom().copy(), new Int32(0), Int32.opAddition(bounds.getRight(), new Int32(1)).copy(), bounds.getBottom().copy(), new Int32(0));
        ctx.projector.drawLine(ctx.graphics, pen2, c.axisRight.copy(), bounds.getBottom().copy(), new Int32(0), c.axisRight.copy(), bounds.getBottom().copy(), c.depth.copy());

        pen2.dispose();

        break;
      }

      default:
        break;
    }
  }

  /**
   * Lays out and draws the title in its band, with a highlight state. The state is Never unless
   * highlight modes are active, in which case the chart's highlighter is asked for the Pane state
   * of this pane.
   */
  private void paintTitleHighlight(ChartHitTester ctx)
  {
    RenderState c = ctx.layout;

    if (this.hasTitleArea(ctx).mValue)
    {
      com.belnevo.sfxnet.internal.Bounds titleBounds = this.getTitleBounds(c).copy();
      HighlightState.Underlying state = HighlightState.Never.mUnderlyingValue.copy();

      if (HighlightModes.Underlying.notEqual(ctx.highlightModes, HighlightModes.None.mUnderlyingValue).mValue)
        state.set(ctx.eventHandler.getHighlighter().getState(HighlightType.Pane.mUnderlyingValue.copy(), this));

      // The title receives the title band, true and the highlight state; null is passed for the
      // second argument.
      Title.LayoutArgs titleLayout = new Title.LayoutArgs(ctx, null, titleBounds, new com.belnevo.sfxnet.System.Boolean(true), state);

      this.title.layoutTitle(titleLayout);

      titleBounds.assign(titleLayout.bounds);
    }
  }

  /**
   * True when a title exists and the context does not hide titles; the title is not created here.
   */
  private com.belnevo.sfxnet.System.Boolean hasTitleArea(ChartHitTester ctx)
  {
    return new com.belnevo.sfxnet.System.Boolean(Title.notEqual(this.title, (Title)null).mValue && com.belnevo.sfxnet.System.Boolean.negate(ctx.hideTitles).mValue);
  }

  /**
   * Checks targets in a fixed priority: axes first, then the pane's client area, then the title
   * band. Null means nothing of this pane was hit.
   */
  public HitTarget hitTest(ChartHitTester ctx, com.belnevo.sfxnet.internal.Bounds[] gridSpace, Int32 px, Int32 py, com.belnevo.sfxnet.System.Boolean clip)
  {
    HitTarget temp0 = this.axesY.hitTestAxes(ctx, gridSpace, px.copy(), py.copy(), clip.copyBoolean());

    if (com.belnevo.sfxnet.System.Object.notEqual(temp0, (HitTarget)null).mValue)
      return temp0;

    // When clip is true the pane itself is never returned, although its axes and title still can
    // be.
    if (com.belnevo.sfxnet.System.Boolean.negate(clip).mValue && this.getClientBounds(ctx.layout).contains(px.copy(), py.copy()).mValue)
      return this;

    // The title is returned only when the point falls inside the band computed from calculatedSize
    // and the offsets.
    if (this.hasTitleArea(ctx).mValue && this.getTitleBounds(ctx.layout).copy().contains(px.copy(), py.copy()).mValue)
      return this.title;

    return (HitTarget)null;
  }

  /**
   * Hidden panes return Bounds.Empty. Otherwise the chart's client rectangle is cut along the
   * split direction. For example, vertically with y 50, height 400, offsetY 100 and offsetX 200
   * the result is y 150 and height 100.
   */
  public com.belnevo.sfxnet.internal.Bounds getClientBounds(RenderState context)
  {
    if (com.belnevo.sfxnet.System.Boolean.negate(this.visible).mValue)
      return Bounds.Empty;

    com.belnevo.sfxnet.internal.Bounds bounds = Bounds.fromLTRB(context.clientRect.minX, context.clientRect.minY, context.clientRect.spanX, context.clientRect.spanY);

    // Horizontally offsetX moves the left edge and both offsets shrink the width; vertically
    // offsetY moves the top and both offsets shrink the height.
    if (context.horizontal.mValue)
    {
      bounds.setX(Int32.opAddition(bounds.getX(), this.offsetX));
      bounds.setWidth(Int32.opSubtraction(bounds.getWidth(), Int32.opAddition(this.offsetX, this.offsetY)));
    }
    else
    {
      bounds.setY(Int32.opAddition(bounds.getY(), this.offsetY));
      bounds.setHeight(Int32.opSubtraction(bounds.height(), Int32.opAddition(this.offsetX, this.offsetY)));
    }

    return bounds;
  }

  /**
   * Band of calculatedSize pixels placed next to the pane's leading offset. It is horizontal when
   * stacked vertically and vertical when stacked horizontally.
   */
  private com.belnevo.sfxnet.internal.Bounds getTitleBounds(RenderState context)
  {
    com.belnevo.sfxnet.internal.Bounds bounds = Bounds.fromLTRB(context.clientRect.minX, context.clientRect.minY, context.clientRect.spanX, context.clientRect.spanY);

    // The client rectangle is first moved by axisLeft: up in y and right in x.
    bounds.setY(Int32.opSubtraction(bounds.getY(), context.axisLeft));
    bounds.setX(Int32.opAddition(bounds.getX(), context.axisLeft));

    Int32 calculatedSizeValue = this.calculatedSize.copy();

    if (context.horizontal.mValue)
    {
      // Horizontally the band ends one pixel inside the right edge minus offsetY and is
      // calculatedSize wide.
      bounds.setX(Int32.opSubtraction(Int32.opSubtraction(bounds.getRight(), this.offsetY), new Int32(1)));
      bounds.setWidth(calculatedSizeValue);
    }
    else
    {
      // Vertically the band ends just past the leading offset. For example, with y 0, offsetY 100
      // and calculatedSize 24 it starts at 77 and is 24 high.
      Int32 temp1 = Int32.opSubtraction(this.offsetY, calculatedSizeValue);
      Int32 temp2 = Int32.opAddition(temp1, new Int32(1));

      Int32 temp3 = Int32.opAddition(bounds.getY(), temp2);

      bounds.setY(temp3);
      bounds.setHeight(calculatedSizeValue);
    }

    return bounds;
  }

  /**
   * Docks an existing title on the left for horizontal layouts and on top otherwise, the sides
   * getTitleBounds uses.
   */
  public void dockTitle(RenderState context)
  {
    if (Title.notEqual(this.title, (Title)null).mValue)
        this.title.setDockArea(context.horizontal.mValue ? DockArea.Left.mUnderlyingValue : DockArea.Top.mUnderlyingValue);
  }
  
  /**
   * Moves the running totals by this pane's calculatedSize, then derives both offsets. Passing the
   * same Layout to successive calls lets the totals build up.
   */
  public void computeLayout(Layout data)
  {
    // leadingSize grows and trailingSize shrinks by calculatedSize, each as a new Int32 rather
    // than a change in place.
    data.leadingSize = Int32.opAddition(data.leadingSize, this.calculatedSize);
    data.trailingSize = Int32.opSubtraction(data.trailingSize, this.calculatedSize);

    // Offsets of the pane inside the plot area, from its share of the total proportion
    this.offsetX.assign(Int32.w(com.belnevo.sfxnet.System.Double.opAddition(com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.opSubtraction(data.minimum, this.proportion), com.belnevo.sfxnet.System.Double.fromInt(data.origin)), data.maximum), com.belnevo.sfxnet.System.Double.fromInt(data.trailingSize))));

    // offsetY comes from maximum minus minimum, times origin, divided by maximum, plus
    // leadingSize. For example, maximum 2.0, minimum 1.0, origin 300 and leadingSize 24 give
    // 174.0, which goes through Int32.w.
    this.offsetY.assign(Int32.w(com.belnevo.sfxnet.System.Double.opAddition(com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.opSubtraction(data.maximum, data.minimum), com.belnevo.sfxnet.System.Double.fromInt(data.origin)), data.maximum), com.belnevo.sfxnet.System.Double.fromInt(data.leadingSize))));
  }

  /**
   * Sets both offsets to zero: offsetY gets a new holder and offsetX copies its value.
   */
  public void resetOffsets()
  {
    this.offsetY = new Int32(0);

    this.offsetX.assign(this.offsetY);
  }

  /**
   * Dereferences chart without a null check, so it works only on a pane attached to a chart. After
   * updating the command it returns 34 as is.
   */
  public Int32 getEditCommandId()
  {
    // Side effect: enables the EditTitle command. It needs AllowChanges.Titles and a title that is
    // either absent or not rich text (rich text titles are not edited in place).
    this.chart.getCommand(CommandId.EditTitle.mUnderlyingValue.copy()).setEnabled(new com.belnevo.sfxnet.System.Boolean(this.chart.getAxisLayout().isAllowed(AllowChanges.Titles.mUnderlyingValue.copy()).mValue && new com.belnevo.sfxnet.System.Boolean(Title.equal(this.title, (Title)null).mValue || com.belnevo.sfxnet.System.Boolean.negate(this.title.isRichText()).mValue).mValue));

    return new Int32(34);
  }

  public void handleCommand(CommandCallback.CommandArgs e) { executeCommand(e); }

  public void executeCommand(CommandCallback.CommandArgs e)
  {
    // Dispatches on the numeric command id; ids not listed are marked for forwarding instead of
    // being handled here.
    switch (CommandId.Underlying.fromInt32(e.command.commandId).copy().mValue)
    {
      // Sets handled to false and starts editing the title; getTitle creates a title first when
      // the pane has none.
      case 29450:
      {
        e.handled = new com.belnevo.sfxnet.System.Boolean(false);

        this.getTitle().startEditing();
      }
      break;

      case 29468:
      {
        Color oldColor = this.getBackColor().copyColor();

        // The palette entry is chosen by the command's sub-command.
        Color newColor = this.chart.getColorAt(e.command.subCommand.copy()).copyColor();

        // Three outcomes: the chart-wide back color, the pane's own color, or the chart's fore
        // color. The last two keep the existing alpha and take only the palette color.
        if (Int32.equal(Int32.valueOf(oldColor.getA()), new Int32(0)).mValue)
        {
          ((Chart)this.chart).setFillColor(newColor);
        }
        else if (com.belnevo.sfxnet.System.Boolean.negate(this.backColor.isDefault()).mValue)
        {
          // Keep the current transparency of the pane's own color
          this.setBackColor(ChartDrawingHelper.withAlpha(Int32.valueOf(this.backColor.resolveColor((ColorContext)null).getA().getValue()), newColor.copyColor()));
        }
        else
        {
          ((Chart)this.chart).setBorderColor(ChartDrawingHelper.withAlpha(Int32.valueOf(((Chart)this.chart).getBorderColor().getA().getValue()), this.chart.getColorAt(e.command.subCommand.copy()).copyColor()));
        }

        break;
      }

      default:
        // Unknown commands are flagged so the caller passes them on.
        e.command.forward = new com.belnevo.sfxnet.System.Boolean(true);
      break;
    }
  }

  /**
   * Returns the text for a UI string request, or String.Empty when no case returns.
   */
  public com.belnevo.sfxnet.System.String getDisplayString(UIString.Underlying value)
  {
    switch (value.mValue)
    {
      // Case 0 returns the title text only when a title exists; otherwise it falls through to the
      // empty result.
      case 0:
        if (Title.notEqual(this.title, (Title)null).mValue)
          return this.title.getText();
      break;

      // Case 1 passes the default culture, the "{0},{1}" pattern, the service code and this pane's
      // index to String.b.
      case 1:
        return com.belnevo.sfxnet.System.String.b(CultureInfo.getDefault(),
                                                     new com.belnevo.sfxnet.System.String("{0},{1}"),
                                                     new com.belnevo.sfxnet.System.Object[]{Link.ServiceCodes.codePObj, this.index});

      default:
      break;
    }

    return String.Empty;
  }

  /**
   * Only case 3 answers, with the resolved back color; every other request returns null.
   */
  public com.belnevo.sfxnet.System.Object getUIValue(UIValue.Underlying value)
  {
    switch (value.mValue)
    {
      case 3:
        return this.getBackColor();

      default:
        return (com.belnevo.sfxnet.System.Object)null;
    }
  }

  /**
   * Always refuses drops, whatever the position.
   */
  public com.belnevo.sfxnet.System.Boolean acceptsDrop(Int32 x, Int32 y)
  {
    return new com.belnevo.sfxnet.System.Boolean(false);
  }

  /**
   * Shows the index one-based: index 0 gives "Pane #1", and an unplaced pane with -1 gives "Pane
   * #0".
   */
  @Override
  public com.belnevo.sfxnet.System.String n()
  {
    return com.belnevo.sfxnet.System.String.concatValues(new com.belnevo.sfxnet.System.String("Pane #"), Int32.opAddition(this.index, new Int32(1)).format(CultureInfo.getDefault()));
  }

  /**
   * The back color is written only when it differs from the default.
   */
  public com.belnevo.sfxnet.System.Boolean ShouldSerializeBackColor()
  {
    return com.belnevo.sfxnet.System.Boolean.negate(this.backColor.isDefault());
  }

  /**
   * Stores Color.Empty as the back color without requesting a repaint.
   */
  public void resetBackColor()
  {
    this.backColor.setColor(Color.Empty.copyColor());
  }

  /**
   * Writes the title only when the field holds one, so a title never created through getTitle is
   * skipped.
   */
  public com.belnevo.sfxnet.System.Boolean ShouldSerializeTitle()
  {
    return Title.notEqual(this.title, (Title)null);
  }

  /**
   * Only panes with an index above 0 write their axis; index 0 and unplaced panes with -1 do not.
   */
  public com.belnevo.sfxnet.System.Boolean ShouldSerializeAxisY()
  {
    return Int32.greater(this.index, new Int32(0));
  }

  /**
   * Copies from another pane after the base class has copied its part. Chart, title, axis
   * collection and inside background are shared by reference, while the number and flag values are
   * copied into this pane's own holders.
   */
  @Override
  public com.belnevo.sfxnet.System.Object a (com.belnevo.sfxnet.System.Object obj)
  {
    super.a((Pane)obj);

    this.chart = ((Pane)obj).chart;
    this.backColor.copyFrom(((Pane)obj).backColor);
    this.title = ((Pane)obj).title;
    this.offsetX.assign(((Pane)obj).offsetX);
    this.offsetY.assign(((Pane)obj).offsetY);
    this.proportion.set(((Pane)obj).proportion);
    this.separation.assign(((Pane)obj).separation);
    this.calculatedSize.assign(((Pane)obj).calculatedSize);
    this.axesY = ((Pane)obj).axesY;
    this.insideBackground = ((Pane)obj).insideBackground;
    this.index.assign(((Pane)obj).index);
    this.visible.setBool(((Pane)obj).visible);

    return this;
  }

  /**
   * Runs the base class step, then reset.
   */
  @Override
  public void gk ()
  {
    super.gk();

    this.reset();
  }

  /**
   * Gives every value field a fresh default holder. Proportion and visible become 0 and false
   * here, unlike the constructor's 1.0 and true; chart, title, axes and inside background keep
   * their references.
   */
  public void reset ()
  {
    this.backColor = new ColorHolder();
    this.offsetX = new Int32();
    this.offsetY = new Int32();
    this.proportion = new com.belnevo.sfxnet.System.Double();
    this.separation = new Int32();
    this.calculatedSize = new Int32();
    this.index = new Int32();
    this.visible = new com.belnevo.sfxnet.System.Boolean();
  }

  /**
   * Writes a leading zero byte and then the fields in a fixed order. The chart is not part of the
   * stream.
   */
  private void writeObject (ObjectOutputStream objectOutputStream) throws IOException
  {
    objectOutputStream.write(0);

    objectOutputStream.writeObject(this.backColor);
    objectOutputStream.writeObject(this.title);
    objectOutputStream.writeObject(this.offsetX);
    objectOutputStream.writeObject(this.offsetY);
    objectOutputStream.writeObject(this.proportion);
    objectOutputStream.writeObject(this.separation);
    objectOutputStream.writeObject(this.calculatedSize);
    objectOutputStream.writeObject(this.axesY);
    objectOutputStream.writeObject(this.insideBackground);
    objectOutputStream.writeObject(this.index);
    objectOutputStream.writeObject(this.visible);
  }

  /**
   * Reads the leading byte, resets, then reads the fields in exactly the order writeObject wrote
   * them; changing one order without the other breaks reading.
   */
  private void readObject (ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException
  {
    int i = objectInputStream.readByte();

    this.reset();

    this.backColor = (ColorHolder)objectInputStream.readObject();
    this.title = (Title)objectInputStream.readObject();
    this.offsetX = (Int32)objectInputStream.readObject();
    this.offsetY = (Int32)objectInputStream.readObject();
    this.proportion = (com.belnevo.sfxnet.System.Double)objectInputStream.readObject();
    this.separation = (Int32)objectInputStream.readObject();
    this.calculatedSize = (Int32)objectInputStream.readObject();
    this.axesY = (AxisYCollection)objectInputStream.readObject();
    this.insideBackground = (Adornment)objectInputStream.readObject();
    this.index = (Int32)objectInputStream.readObject();
    this.visible = (com.belnevo.sfxnet.System.Boolean)objectInputStream.readObject();
  }

  private static final long serialVersionUID = -1593457925;

  /**
   * Returns a new PelvoRix_WinForms instance on each call.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }
}
