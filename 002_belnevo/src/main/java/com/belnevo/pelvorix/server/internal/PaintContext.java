package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightManager;
import com.belnevo.pelvorix.server.internal.Internal.IEngine3D;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;

/**
 * The state a gallery paints with: the graphics, the plot, the 3D engine, the default item style
 * and the point and series ranges of the current pass. PaintMark fills it and does the work; the
 * galleries call it through the short names below, each of which hands on to PaintMark's member.
 * Series run from zOrder to depth in steps of frameCount, points from engineMode to lastX in steps
 * of pointStep.
 */
public abstract class PaintContext extends com.belnevo.sfxnet.System.Object
{
  public IGraphicsEx graphics = null;
  /** The chart being painted (PaintMark sets it; its own field of the same name is private). */
  public Chart chart = null;
  public ChartElementBase plotContext = null;
  public IEngine3D engine3D = null;
  /** The default item style; series styles are copies of it. */
  public ElementAttributes item = null;
  public IHighlightManager highlightManager = null;
  public Rectangle clipBounds = new Rectangle();
  public Brush fillBrush = null;
  public Point hitPoint = new Point();
  public boolean isDragging = false;
  public boolean isRotated = false;
  public boolean isReady = false;
  public int zOrder = 0;
  public int depth = 0;
  public int frameCount = 0;
  public int engineMode = 0;
  public int lastX = 0;
  public int pointStep = 0;
  public int dragStart = 0;
  public int highlightIndex = 0;
  public int selectedIndex = 0;
  public int hitCount = 0;
  public int m_flags = 0;
  public int styleFlags = 0;
  public int renderFlags = 0;

  /** True when any bit of flag is set in the default item style's flags (256: 3D). */
  public boolean hasFlag(int flag)
  {
    return item.hasFlag(flag);
  }

  public boolean hasItemFlag(int flag) { return hasFlag(flag); }

  /** True when any bit of flag is set in the chart's style flags (512: monochrome). */
  public boolean hasAmbientFlag(int flag)
  {
    return (styleFlags & flag) != 0;
  }

  /** True when any bit of flag is set in the default item style's gallery flags. */
  public boolean hasGalleryFlag(long flag)
  {
    return (item.lastUpdate & flag) != 0L;
  }

  /**
   * Dense data is painted compressed: true in 2D when the pass covers more points than the clip
   * area is pixels wide, so several points share one pixel column.
   */
  public boolean isGrouped()
  {
    return !hasFlag(256) && (lastX - engineMode) / pointStep + 1 > clipBounds.getWidth();
  }

  public boolean isScrollable() { return isGrouped(); }

  abstract public Color getBackColor();

  abstract public Color getForeColor();

  abstract public void setLayer(int state, ElementAttributes style);

  abstract public Pen getLinePen(Line line, int state);

  abstract public boolean setScrollPos(ElementAttributes style, int series, int point, boolean pointOnly);

  abstract public void paintItems(LogicalItem[] items, ElementAttributes style, ItemCallback painter);

  public void drawItems(LogicalItem[] items, ElementAttributes style, ItemCallback painter) { paintItems(items, style, painter); }

  abstract public void paintRanges(LogicalItem[] items, ElementAttributes style, VoidInvoker painter, ResultInvoker breaker);

  public void drawItemsWith(LogicalItem[] items, ElementAttributes style, VoidInvoker painter, ResultInvoker breaker) { paintRanges(items, style, painter, breaker); }

  public void forEachSegment(LogicalItem[] items, ElementAttributes style, VoidInvoker painter, ResultInvoker breaker) { paintRanges(items, style, painter, breaker); }

  abstract public String formatAxisLabel(Axis axis, String text);

  abstract public Pen getItemPen(ElementAttributes style);

  public Pen getPen(ElementAttributes style) { return getItemPen(style); }

  abstract public Brush getItemBrush(ElementAttributes style);

  public Brush getBrush(ElementAttributes style) { return getItemBrush(style); }

  abstract public Brush getItemTextBrush(ElementAttributes style);

  abstract public Pen getItemOutlinePen(ElementAttributes style);

  abstract public String formatValue(ElementAttributes style, LabelFormatInfo info, double value, int index);

  abstract public ElementAttributes getItemStyle(ElementAttributes style, int point);

  public ElementAttributes findItem(ElementAttributes style, int point) { return getItemStyle(style, point); }

  abstract public String formatAxisText(Axis axis, String text, int series, int point);

  abstract public ElementAttributes getSeriesStyle(int series);

  abstract public double getXValue(int series, int point, AxisX axisX, long flags);

  public double computeAxisValue(int series, int point, AxisX axisX, long flags) { return getXValue(series, point, axisX, flags); }

  abstract public boolean isHitTesting();

  abstract public boolean checkPointCancel(int series, int point);

  public boolean isInside(int series, int point) { return checkPointCancel(series, point); }

  abstract public boolean checkRangeCancel(int series, int point, boolean marker);

  abstract public void prepareLabelFormat(ElementAttributes style, LabelFormatInfo info);

  public void setItemStyle(ElementAttributes style, LabelFormatInfo info) { prepareLabelFormat(style, info); }

  abstract public void drawPointLabel(ElementAttributes style, int alignment, int verticalAlign, String text, Point point);

  public void drawItemLabel(ElementAttributes style, int alignment, int verticalAlign, String text, Point point) { drawPointLabel(style, alignment, verticalAlign, text, point); }

  abstract public void drawItemMarker(ElementAttributes style, Point point);

  public void drawItemAt(ElementAttributes style, Point point) { drawItemMarker(style, point); }

  abstract public void resetPaint();

  abstract public void beginPointTag(int point);

  abstract public void setItemTag(int series, int point);

  public void setScrollPos(int series, int point) { setItemTag(series, point); }

  abstract public void setItemTagRange(int series, int point, boolean range);

  abstract public void beginSeriesTag(int series);

  abstract public IHitTestElement hitTest(int x, int y, boolean exact, long flags);

  /**
   * References are shared, not copied, except clipBounds and hitPoint, whose values are copied.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
  {
    super._shallowCopyFrom(object);
    PaintContext source = (PaintContext) object;
    graphics = source.graphics;
    chart = source.chart;
    plotContext = source.plotContext;
    engine3D = source.engine3D;
    item = source.item;
    highlightManager = source.highlightManager;
    clipBounds = source.clipBounds.copy();
    fillBrush = source.fillBrush;
    hitPoint = source.hitPoint.copy();
    isDragging = source.isDragging;
    isRotated = source.isRotated;
    isReady = source.isReady;
    zOrder = source.zOrder;
    depth = source.depth;
    frameCount = source.frameCount;
    engineMode = source.engineMode;
    lastX = source.lastX;
    pointStep = source.pointStep;
    dragStart = source.dragStart;
    highlightIndex = source.highlightIndex;
    selectedIndex = source.selectedIndex;
    hitCount = source.hitCount;
    m_flags = source.m_flags;
    styleFlags = source.styleFlags;
    renderFlags = source.renderFlags;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
