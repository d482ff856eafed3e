package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.AxisPaint;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.desktop.internal.Internal.EmbeddedScrollBar;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.pelvorix.desktop.internal.LabelLayout;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.Style;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Base for chart axes. It holds scale, range, label, scrolling and grid state in wrapper objects,
 * and serializes itself with its own fixed field order instead of the default field format.
 */
public abstract class Axis extends AxisBase implements Paintable, HitTarget, IScalable, ChartItem, Scrollable, Gridded, IPersistable, Editable, AxisHost, Renderable, Serializable
{
  /**
   * Each wrapper field gets its own instance here. The reference-typed parts (axisLine,
   * labelRenderer, scrollBar, the formats, title, labels, sections) start as null until something
   * assigns them.
   */
  private com.belnevo.sfxnet.System.Boolean horizontal = new com.belnevo.sfxnet.System.Boolean(false);
  private Int32 axisIndex = new Int32(0);
  private FontState font = new FontState();
  private Line axisLine = (Line) null;
  private AxisPosition.Underlying position = new AxisPosition.Underlying();
  private Int32 axisOrder = new Int32(0);
  private com.belnevo.sfxnet.System.Boolean inverted = new com.belnevo.sfxnet.System.Boolean(false);
  private RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying();
  private AxisStyles.Underlying styles = new AxisStyles.Underlying();
  private com.belnevo.sfxnet.System.Double autoMinimum = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double autoMaximum = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double rangeStart = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double rangeEnd = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double endOffset = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double endPosition = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double baseScale = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double fixedSpan = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double logBase = new com.belnevo.sfxnet.System.Double(0.0);
  private AxisLink labelRenderer = (AxisLink) null;
  private com.belnevo.sfxnet.System.Double step = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double innerOffset = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double labelHeight = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double[] cachedValues = (com.belnevo.sfxnet.System.Double[]) null;

  private Int32 firstIndex = new Int32(0);
  private Int32 lastIndex = new Int32(0);
  private EmbeddedScrollBar scrollBar = (EmbeddedScrollBar) null;
  private com.belnevo.sfxnet.System.Boolean autoScrollFlag = new com.belnevo.sfxnet.System.Boolean(false);
  private com.belnevo.sfxnet.System.Double pixelsPerUnitBeforeZoom = new com.belnevo.sfxnet.System.Double(0.0);
  private ValueFormat valueFormat = (ValueFormat) null;
  private ValueFormat alternateFormat = (ValueFormat) null;
  private com.belnevo.sfxnet.System.Double scaleFactor = new com.belnevo.sfxnet.System.Double(0.0);
  private com.belnevo.sfxnet.System.Double lineOffset = new com.belnevo.sfxnet.System.Double(0.0);
  private Int32 firstLabel = new Int32(0);
  private Int16 labelAngle = new Int16((short) 0);
  private com.belnevo.sfxnet.System.Double lineSpacing = new com.belnevo.sfxnet.System.Double(0.0);
  private Int32 gap = new Int32(0);
  private LabelLayout.Options labelStyle = new LabelLayout.Options();
  private Title title = (Title) null;
  private AxisLabel primaryLabel = (AxisLabel) null;
  private AxisLabel secondaryLabel = (AxisLabel) null;
  private AxisSectionCollection sections = (AxisSectionCollection) null;



  /**
   * Carries one grid-line pass. group and painter keep the caller's objects, so changes made
   * through them are visible on both sides. visible is moved with set into this state's own
   * wrapper, so the stored flag does not follow later changes to the caller's wrapper object.
   */
  private static class GridLineState
  {
    /**
     * Private constructors on these private nested types mean only Axis builds them.
     */
    private GridLineState(ChartGraphics group, com.belnevo.sfxnet.System.Boolean visible, Style painter)
    {
      this.group = group;
      this.visible.set(visible);
      this.painter = painter;
    }

    public ChartGraphics group = (ChartGraphics) null;
    public com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);
    public Style painter = new Style();
  }

  private static class LayoutState
  {
    private LayoutState(com.belnevo.sfxnet.System.Boolean enabled, Style path, Int32 index)
    {
      this.enabled.set(enabled);
      this.path = path;
      this.index.set(index);
    }

    public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
    public Style path = new Style();
    public Int32 index = new Int32(0);
  }

  private static class HitAreaLayout
  {
    private HitAreaLayout(Bounds[] handles, ValueBuffer labels)
    {
      this.handles = handles;
      this.labels = labels;
    }

    public Bounds[] handles = (Bounds[]) null;
    public ValueBuffer labels = new ValueBuffer();
  }

  private static class SectionContext
  {
    private SectionContext(ChartHitTester owner, ValueBuffer state, AxisSection section)
    {
      this.owner = owner;
      this.state = state;
      this.section = section;
    }

    public ChartHitTester owner = (ChartHitTester) null;
    public ValueBuffer state = new ValueBuffer();
    public AxisSection section = (AxisSection) null;
  }

  /**
   * Public context for painting. owner, handles, repaint and section keep the caller's references,
   * so later changes to those repaint flags or that array are visible through the context. paint
   * is written with copyFrom into the context's own instance instead of keeping the caller's
   * object.
   */
  public static class PaintContext
  {
    public PaintContext(ChartHitTester owner, Bounds[] handles, RepaintFlags.Underlying repaint, AxisPaint.Underlying paint, AxisSection section)
    {
      this.owner = owner;
      this.handles = handles;
      this.repaint = repaint; this.paint.copyFrom(paint); this.section = section;
    }

    public ChartHitTester owner = (ChartHitTester) null;
    public Bounds[] handles = (Bounds[]) null;
    public RepaintFlags.Underlying repaint = new RepaintFlags.Underlying();
    public AxisPaint.Underlying paint = new AxisPaint.Underlying();
    public AxisSection section = (AxisSection) null;
  }

  /**
   * Unlike PaintContext, both repaint and paint go through copyFrom into this object's own
   * instances. cache and buffer keep the caller's objects, so the new instances from the field
   * initializers are replaced as soon as the constructor runs.
   */
  private static class LinePaint
  {
    private LinePaint(ChartPart element, Bounds[] handles, RepaintFlags.Underlying repaint, AxisPaint.Underlying paint, com.belnevo.pelvorix.desktop.internal.StyleCache cache, ValueBuffer buffer, com.belnevo.sfxnet.System.Double startValue, com.belnevo.sfxnet.System.Double endValue)
    {
      this.element = element;
      this.handles = handles;
      this.repaint.copyFrom(repaint); this.paint.copyFrom(paint);

      this.cache = cache;
      this.buffer = buffer;
      // startValue and endValue are stored with set into this object's wrappers, so they stay
      // apart from the caller's wrapper objects.
      this.startValue.set(startValue);
      this.endValue.set(endValue);
    }

    public ChartPart element = (ChartPart) null;
    public Bounds[] handles = (Bounds[]) null;
    public RepaintFlags.Underlying repaint = new RepaintFlags.Underlying();
    public AxisPaint.Underlying paint = new AxisPaint.Underlying();
    public StyleCache cache = new StyleCache();
    public ValueBuffer buffer = new ValueBuffer();
    public com.belnevo.sfxnet.System.Double startValue = new com.belnevo.sfxnet.System.Double(0.0);
    public com.belnevo.sfxnet.System.Double endValue = new com.belnevo.sfxnet.System.Double(0.0);
  }

  /**
   * owner, layout and paintInfo are shared with the caller. The two offsets are moved with set
   * into this object's own Int32 wrappers.
   */
  private static class BoundsContext
  {
    private BoundsContext(ChartHitTester owner, ValueBuffer layout, com.belnevo.pelvorix.desktop.internal.StyleCache paintInfo, Int32 primaryOffset, Int32 secondaryOffset)
    {
      this.owner = owner;
      this.layout = layout;
      this.paintInfo = paintInfo;
      this.primaryOffset.set(primaryOffset);
      this.secondaryOffset.set(secondaryOffset);
    }

    public ChartHitTester owner = (ChartHitTester) null;
    public ValueBuffer layout = new ValueBuffer();
    public StyleCache paintInfo = new com.belnevo.pelvorix.desktop.internal.StyleCache();
    public Int32 primaryOffset = new Int32(0);
    public Int32 secondaryOffset = new Int32(0);
  }

  private static class RangeContext
  {
    private RangeContext(ChartHitTester owner, ValueBuffer state, Int32 startOffset, Int32 endOffset, com.belnevo.pelvorix.desktop.internal.StyleCache cache, com.belnevo.sfxnet.System.Double scale, Int32 leftBound, Int32 rightBound, Int32 minIndex, Int32 maxIndex, com.belnevo.sfxnet.System.Boolean clipped, com.belnevo.sfxnet.System.Double minValue, com.belnevo.sfxnet.System.Double maxValue, com.belnevo.sfxnet.System.Boolean inverted)
    {
      this.owner = owner;
      this.state = state;
      this.startOffset.set(startOffset);
      this.endOffset.set(endOffset);
      this.cache = cache;
      this.scale.set(scale);
      this.leftBound.set(leftBound);
      this.rightBound.set(rightBound);
      this.minIndex = minIndex;
      this.maxIndex = maxIndex;
      this.clipped.set(clipped);
      this.minValue.set(minValue);
      this.maxValue.set(maxValue);
      this.inverted.set(inverted);
    }

    public ChartHitTester owner = (ChartHitTester) null;
    public ValueBuffer state = new ValueBuffer();
    public Int32 startOffset = new Int32(0);
    public Int32 endOffset = new Int32(0);
    public com.belnevo.pelvorix.desktop.internal.StyleCache cache = new com.belnevo.pelvorix.desktop.internal.StyleCache();
    public com.belnevo.sfxnet.System.Double scale = new com.belnevo.sfxnet.System.Double(0.0);
    public Int32 leftBound = new Int32(0);
    public Int32 rightBound = new Int32(0);
    public Int32 minIndex = new Int32(0);
    public Int32 maxIndex = new Int32(0);
    public com.belnevo.sfxnet.System.Boolean clipped = new com.belnevo.sfxnet.System.Boolean(false);
    public com.belnevo.sfxnet.System.Double minValue = new com.belnevo.sfxnet.System.Double(0.0);
    public com.belnevo.sfxnet.System.Double maxValue = new com.belnevo.sfxnet.System.Double(0.0);
    public com.belnevo.sfxnet.System.Boolean inverted = new com.belnevo.sfxnet.System.Boolean(false);
  }

  /**
   * Both the handles array and state are kept by reference, so anything written through them
   * reaches the caller's objects.
   */
  private static class TickSet
  {
    private TickSet(Bounds[] handles, ValueBuffer state)
    {
      this.handles = handles;
      this.state = state;
    }

    public Bounds[] handles = (Bounds[]) null;
    public ValueBuffer state = new ValueBuffer();
  }

  private static class ColorPair
  {
    private ColorPair(ChartHitTester owner, Color fillColor, Color borderColor)
    {
      this.owner = owner;
      this.fillColor = fillColor;
      this.borderColor = borderColor;
    }

    public ChartHitTester owner = (ChartHitTester) null;
    public Color fillColor = new Color();
    public Color borderColor = new Color();
  }

  private static class LabelContext
  {
    private LabelContext(ChartHitTester owner, Bounds[] bounds, ValueBuffer layout, DrawTextStyles.Underlying textStyles)
    {
      this.owner = owner;
      this.bounds = bounds;
      this.layout = layout;
      this.textStyles = textStyles;
    }

    public ChartHitTester owner = (ChartHitTester) null;
    public Bounds[] bounds = (Bounds[]) null;
    public ValueBuffer layout = new ValueBuffer();
    public DrawTextStyles.Underlying textStyles = new DrawTextStyles.Underlying();
  }

  private static class ArrayState
  {
    private ArrayState(ChartHitTester owner, Bounds[] bounds, ValueBuffer state)
    {
      this.owner = owner;
      this.bounds = bounds;
      this.state = state;
    }

    public ChartHitTester owner = (ChartHitTester) null;
    public Bounds[] bounds = (Bounds[]) null;
    public ValueBuffer state = new ValueBuffer();
  }

  private static class IndexContext
  {
    private IndexContext(ChartHitTester owner, ValueBuffer layout, Int32 secondaryOffset, com.belnevo.pelvorix.desktop.internal.StyleCache paintInfo, Int32 trailingSize)
    {
      this.owner = owner;
      this.layout = layout;
      this.secondaryOffset.set(secondaryOffset);
      this.paintInfo = paintInfo;
      this.trailingSize.set(trailingSize);
    }

    public ChartHitTester owner = (ChartHitTester) null;
    public ValueBuffer layout = new ValueBuffer();
    public Int32 secondaryOffset = new Int32(0);
    public com.belnevo.pelvorix.desktop.internal.StyleCache paintInfo = new com.belnevo.pelvorix.desktop.internal.StyleCache();
    public Int32 trailingSize = new Int32(0);
  }

  private static class ForwardLabelPass
  {
    private ForwardLabelPass(ChartHitTester owner, ValueBuffer layout, Int32 primaryOffset, com.belnevo.pelvorix.desktop.internal.StyleCache paintInfo, Int32 leadingSize)
    {
      this.owner = owner;
      this.layout = layout;
      this.primaryOffset.set(primaryOffset);
      this.paintInfo = paintInfo;
      this.leadingSize.set(leadingSize);
    }

    public ChartHitTester owner = (ChartHitTester) null;
    public ValueBuffer layout = new ValueBuffer();
    public Int32 primaryOffset = new Int32(0);
    public com.belnevo.pelvorix.desktop.internal.StyleCache paintInfo = new com.belnevo.pelvorix.desktop.internal.StyleCache();
    public Int32 leadingSize = new Int32(0);
  }

  /**
   * TickState and ExtentState have the same shape. source and state are shared references, while
   * index, enabled and count are moved with set into each object's own wrappers.
   */
  private static class TickState
  {
    private TickState(ChartHitTester owner, Brush source, Int32 index, com.belnevo.sfxnet.System.Boolean enabled, ValueBuffer state, Int32 count)
    {
      this.owner = owner;
      this.source = source;
      this.index.set(index);
      this.enabled.set(enabled);
      this.state = state;
      this.count.set(count);
    }

    public ChartHitTester owner = (ChartHitTester) null;
    public Brush source = (Brush) null;
    public Int32 index = new Int32(0);
    public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
    public ValueBuffer state = new ValueBuffer();
    public Int32 count = new Int32(0);
  }

  private static class ExtentState
  {
    private ExtentState(ChartHitTester owner, Brush source, Int32 index, com.belnevo.sfxnet.System.Boolean enabled, ValueBuffer state, Int32 count)
    {
      this.owner = owner;
      this.source = source;
      this.index.set(index);
      this.enabled.set(enabled);
      this.state = state;
      this.count.set(count);
    }

    public ChartHitTester owner = (ChartHitTester) null;
    public Brush source = (Brush) null;
    public Int32 index = new Int32(0);
    public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
    public ValueBuffer state = new ValueBuffer();
    public Int32 count = new Int32(0);
  }

  /**
   * paint is transferred with copyFrom, while store keeps the caller's buffer, so label output
   * written to store reaches the caller.
   */
  private static class LabelPass
  {
    private LabelPass(ChartHitTester owner, AxisPaint.Underlying paint, ValueBuffer store)
    {
      this.owner = owner;
      this.paint.copyFrom(paint);
      this.store = store;
    }

    public ChartHitTester owner = (ChartHitTester) null;
    public AxisPaint.Underlying paint = new AxisPaint.Underlying();
    public ValueBuffer store = new ValueBuffer();
  }

  /**
   * Public context for a zone between two indexes. fromIndex, toIndex and reversed are moved with
   * set into the context's own wrappers. handles and repaint keep the caller's references.
   */
  public static class ZoneContext
  {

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
   * Plain pair of references with no copying. Either member may be null, because the constructor
   * passes through whatever it receives.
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

  /**
   * item and highlight are written with copyFrom into the context's own instances, so later
   * changes to the caller's Bounds or highlight object do not follow. state is shared.
   */
  private static class HighlightContext
  {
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
   * Same pattern as HighlightContext without the highlight: item goes through copyFrom into this
   * object's own Bounds, and state is shared.
   */
  private static class BoundsState
  {

    private BoundsState(ChartHitTester owner, Bounds item, ValueBuffer state)
    {
      this.owner = owner;
      this.item.copyFrom(item);
      this.state = state;
    }

    public ChartHitTester owner = (ChartHitTester) null;
    public Bounds item = new Bounds();
    public ValueBuffer state = new ValueBuffer();
  }

  /**
   * items and state are both caller references. Nothing is copied, so the array's contents can
   * change under this context.
   */
  private static class HitAreaOwnerContext
  {
    private HitAreaOwnerContext(ChartHitTester owner, Bounds[] items, ValueBuffer state)
    {
      this.owner = owner;
      this.items = items;
      this.state = state;
    }

    public ChartHitTester owner = (ChartHitTester) null;
    public Bounds[] items = (Bounds[]) null;
    public ValueBuffer state = new ValueBuffer();
  }

   /**
    * Java serialization calls this reflectively only while it stays private and keeps this exact
    * signature. It never calls defaultWriteObject, so the stream holds exactly the values written
    * here, in this order. readObject must read the same sequence of types. Adding, removing or
    * reordering a line on one side alone shifts every later value, which ends in a
    * ClassCastException or in values landing in the wrong fields.
    */
   private void writeObject(ObjectOutputStream stream) throws IOException {
    // leading format byte, skipped again by readObject
    stream.write(0);

    stream.writeObject(horizontal);
    stream.writeObject(axisIndex);
    stream.writeObject(font);
    stream.writeObject(axisLine);
    stream.writeObject(position);
    stream.writeObject(axisOrder);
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
    stream.writeObject(lastIndex);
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
    stream.writeObject(primaryLabel);
    stream.writeObject(secondaryLabel);
    stream.writeObject(sections);
    // These last six values are not declared in this class but are assigned in readObject, so they
    // are instance fields from the superclass chain. They go after sections and must stay in that
    // position on both sides.
    stream.writeObject(customGridLines);
    stream.writeObject(gridCount);
    stream.writeObject(gridLineIndex);
    stream.writeObject(bounds);
    stream.writeObject(autoGridLines);
    stream.writeObject(span);
  }

   /**
    * Reads back the sequence that writeObject produced, one readObject call per value in the same
    * order. Like writeObject, it must stay private with this signature for serialization to find
    * it.
    */
   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    int i = 0;
    // The byte's value is discarded without any check. If the stream is already at its end, this
    // throws EOFException before any field changes.
    stream.readByte();

    // reset to defaults before the stored values are read back
    initFields();

    // Each assignment replaces the field with the deserialized object rather than copying into the
    // instance that initFields set up. A null written for a field that starts as null, such as
    // axisLine or title, reads back as null, because casting null never fails.
    horizontal = ((com.belnevo.sfxnet.System.Boolean)stream.readObject());
    axisIndex = ((Int32)stream.readObject());
    font = ((FontState)stream.readObject());
    axisLine = ((Line)stream.readObject());
    position = ((AxisPosition.Underlying)stream.readObject());
    axisOrder = ((Int32)stream.readObject());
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
    labelRenderer = ((AxisLink)stream.readObject());
    step = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    innerOffset = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    labelHeight = ((com.belnevo.sfxnet.System.Double)stream.readObject());
    cachedValues = ((com.belnevo.sfxnet.System.Double[])(com.belnevo.sfxnet.System.Double[])stream.readObject());
    firstIndex = ((Int32)stream.readObject());
    lastIndex = ((Int32)stream.readObject());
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
    labelStyle = ((LabelLayout.Options)stream.readObject());
    title = ((Title)stream.readObject());
    primaryLabel = ((AxisLabel)stream.readObject());
    secondaryLabel = ((AxisLabel)stream.readObject());
    sections = ((AxisSectionCollection)stream.readObject());
    // Same order as the tail of writeObject, from customGridLines through span.
    customGridLines = ((CustomGridLineCollection)stream.readObject());
    gridCount = ((Int32)stream.readObject());
    gridLineIndex = ((Int32)stream.readObject());
    bounds = ((Bounds)stream.readObject());
    autoGridLines = ((com.belnevo.sfxnet.System.Boolean)stream.readObject());
    span = ((com.belnevo.sfxnet.System.Double)stream.readObject());
  }
}
