/*
 * Paints a chart's plot area. The chart constructor builds a PlotLayout, picks the 3D engine,
 * reads the highlight state and derives the default item style. paint() then validates the data,
 * calls beginLayout, paints the background, the series (paintChart, or paintPies when there are no
 * axes) and the foreground, and ends with release. paintSeries walks series and axis scale
 * sections, turns each shown point into a LogicalItem with pixel bounds and clip flags, and passes
 * each group of series to the gallery's buildLogicalItems together with this object, whose
 * paintItems, paintRanges and pen and brush getters split and style those items. StyleCache holds
 * pens, brushes and marker fonts in a series slot and a point slot, and it exists only between
 * beginLayout and release; while isDragging is set, defaultPen and defaultBrush replace the
 * style-derived pens and brushes.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightResolver;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.pelvorix.server.internal.Internal.IEngine3D;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.pelvorix.server.internal.Internal.IPaintXMethod;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.Vector.DataTemplate;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.ICollection;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.LinearGradientBrush;
import com.belnevo.sfxnet.internal.InvalidResourceException;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.GraphicsPens;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.ScriptBuilder;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.TextureBrush;
import com.belnevo.sfxnet.internal.ThreadInfo;

public final class PaintMark extends PaintContext
{
  /**
   * Set to the same chart object as chart; it supplies display colours, fonts, localized strings,
   * the culture and the point descriptor.
   */
  private IAmbient ambient = null;
  private Chart chart = null;
  /**
   * Engine that beginFlatRendering replaced, restored by endFlatRendering; null when no swap is
   * pending.
   */
  private IEngine3D savedRenderer = null;
  /**
   * Created anew by each beginLayout and disposed by release. The non-dragging pen, brush and font
   * getters read it, so they need beginLayout first. Cached pens and brushes it hands out stay
   * owned by it and are disposed with it.
   */
  private StyleCache styleCache = null;
  /**
   * Set true by paintPies and by the single-pass path of paintChart, false for the first pass of
   * the two-pass path.
   */
  public boolean painting = false;
  /**
   * Used in place of the item, text and label brushes while isDragging; the chart constructor sets
   * it to white, the graphics-only constructor leaves it null.
   */
  public Brush defaultBrush = null;
  /**
   * Black pen used while isDragging. getLinePen and getItemPen hand out clones of it, while
   * getItemOutlinePen and getLabelBorderPen hand out the instance itself, so only the clones may
   * be disposed by callers.
   */
  public Pen defaultPen = null;
  /**
   * Label organizer taken in beginLayout when the chart's all-series settings enable it. While it
   * is set, drawPointLabel queues labels for it instead of drawing them, and paintSeries draws the
   * queue at the end; release ends the arrangement and clears the field.
   */
  private PointLabelOrganizer pointLabels = null;
  private static final int labelMargin = 5;

  /**
   * Sets only the graphics and the highlight and selection indices; chart, ambient, plotContext
   * and the default brush and pen stay null, so members that read them need the chart constructor
   * instead.
   */
  public PaintMark(IGraphicsEx graphics)
  {
    this.graphics = graphics;
    highlightIndex = 0;
    selectedIndex = 1;
  }

  /**
   * Sets up painting for chart. In dragging mode there is no highlight (dragStart is 0), engine3D
   * is replaced by engine3D.getParentEngine(), style bit 0x10 is cleared and style flag 0x200 is set.
   */
  public PaintMark(Chart chart, boolean dragging)
  {
    selectedIndex = 1;
    this.chart = chart;
    // The chart serves three roles: this class's field, the base class's field and the ambient
    // source of colours and strings.
    super.chart = chart;
    ambient = chart;
    // The layout's own engine is reused when it has one; otherwise a renderer is built from the
    // chart's View3D settings.
    plotContext = new PlotLayout(this.chart, ambient.getLayoutInfo());
    if (plotContext.engine3D == null)
      engine3D = new Renderer3D(this.chart.getView3D());
    else
      engine3D = plotContext.engine3D;
    // Dragging drives both flags; paintChart later sets both true for its recording pass and back
    // to false afterwards.
    isRotated = dragging;
    isDragging = dragging;
    highlightManager = ambient.getHighlightManager();
    highlightIndex = 0;
    if (!dragging)
    {
      // dragStart keeps the manager's mode only when bit 1 is set, and bit 2 then turns on dimming
      // in setLayer and applyDimMode. Mode 2 alone is reset to 0 below, so it dims nothing, while
      // mode 3 dims.
      dragStart = highlightManager.getMode();
      if ((dragStart & 1) != 0)
      {
        IHighlightResolver resolver = highlightManager.getResolver();
        HighlightPosition target = new HighlightPosition();
        // The resolver is asked for kind 0 (series), 1 (point) and 2 (series point), the same
        // kinds getHitElement uses. Each answer other than 1 sets a bit in m_flags: 0x20 makes
        // getSeriesStyle apply series highlighting, while 0x40 and 0x80 make resolveItemStyle
        // apply point highlighting. For kind 0 the target's series is kept in hitCount.
        if (resolver.getStateFor(0, target) != 1)
        {
          m_flags |= 0x20;
          hitCount = target.getSeries();
        }
        if (resolver.getStateFor(1, target) != 1)
          m_flags |= 0x40;
        if (resolver.getStateFor(2, target) != 1)
          m_flags |= 0x80;
      }
      else
      {
        dragStart = 0;
      }
    }
    else
    {
      dragStart = 0;
    }
    // lastModified is read before the editable copy is made and the all-series settings are
    // applied, then written back, so applyTo cannot change it.
    long styleBits = PlotLayout.pointStyle(ambient.getPointDescriptor()).lastModified;
    item = PlotLayout.pointStyle(ambient.getPointDescriptor()).copyForEdit();
    // What was set on all series (point labels, colours, markers) is kept in the global attributes'
    // own values, not in the core's point descriptor: it goes onto the default item style here.
    chart.getAllSeries().applyTo(item);
    // The layout's display mask, label count and scale factor override the copied style's flags,
    // stacking and marker size.
    item.flags = plotContext.displayMask;
    item.lastModified = styleBits;
    item.stacked = plotContext.labelCount;
    item.markerSize = (short) plotContext.scaleInt(item.markerSize);
    // An empty label border colour becomes ambient display colour 9 through resolveColor.
    item.labelStyle.borderColor.assign(resolveColor(9, item.labelStyle.borderColor.copy()));
    styleFlags = this.chart.getOptionFlags();
    if (isDragging)
    {
      engine3D = engine3D.getParentEngine();
      item.lastModified = item.lastModified & ~0x10L;
      styleFlags |= 0x200;
    }
    renderFlags = chart.getAllowFlags();
    defaultBrush = com.belnevo.sfxnet.internal.StockBrushes.white();
    defaultPen = GraphicsPens.black();
  }

  public PaintMark(Chart chart, IGraphicsEx graphics, int selectedIndex)
  {
    this(chart, false);
    this.graphics = graphics;
    this.selectedIndex = selectedIndex;
  }

  @Override
  public Color getBackColor()
  {
    // Ambient flag 512, the same flag that makes applyMonochrome force black and white, gives a
    // white background; otherwise display colour 0 is used.
    return super.hasAmbientFlag(512) ? Color.white() : ambient.getDisplayColor(0);
  }

  @Override
  public Color getForeColor()
  {
    // White under ambient flag 512 as well; otherwise display colour 31 when the point descriptor
    // has flag 256, else colour 2.
    return super.hasAmbientFlag(512) ? Color.white() : ambient.getDisplayColor(ambient.getPointDescriptor().hasFlag(256) ? 31 : 2);
  }

  public boolean hasHighlight()
  {
    // True only when the chart constructor ran without dragging and the highlight mode had bit 1
    // set.
    return dragStart != 0;
  }

  /**
   * Emits the points for a run of count items sharing items[index].left, where index is the run's
   * last item: the first item's value, then min when count > 3, max when count > 2, and the last
   * item's value when count > 1. A run of 1 gives one point, a run of 2 its two ends, a run of 3
   * first, max and last.
   */
  private static void addSteppedPoints(LogicalItem[] items, int index, int count, int min, int max, List<Point> points, LogicalItemFunction selector)
  {
    int x = items[index].left;
    points.add(new Point(x, selector.evaluate(items[index - count + 1])));
    if (count > 3)
      points.add(new Point(x, min));
    if (count > 2)
      points.add(new Point(x, max));
    if (count > 1)
      points.add(new Point(x, selector.evaluate(items[index])));
  }

  /**
   * Adds the crossing of segment start-end with the vertical line at x, keeping at most two
   * points. A vertical segment (equal x) gives nothing, which also keeps the interpolation from
   * dividing by zero. The crossing counts only if its y lies within the vertical extent of bounds,
   * taken with min and max so a rectangle of negative height works too. Returns whether a point
   * was added.
   */
  private static boolean addIntersectionAtX(Point start, Point end, Rectangle bounds, ICollection<Point> points, int x)
  {
    boolean added;
    if (points.getCount().mValue >= 2)
    {
      added = false;
    }
    else
    {
      if (start.getX() != end.getX())
      {
        int y = start.getY() + Utils.mulDiv(end.getY() - start.getY(), x - start.getX(), end.getX() - start.getX());
        if (y >= MathHelper.min(bounds.getTop(), bounds.getBottom()) && y <= MathHelper.max(bounds.getTop(), bounds.getBottom()))
        {
          points.Add(new Point(x, y));
          return true;
        }
      }
      added = false;
    }
    return added;
  }

  /**
   * Mirror of addIntersectionAtX for the horizontal line at y: a horizontal segment is skipped,
   * and the x found must fall within the horizontal extent of bounds.
   */
  private static boolean addIntersectionAtY(Point start, Point end, Rectangle bounds, ICollection<Point> points, int y)
  {
    boolean added;
    if (points.getCount().mValue >= 2)
    {
      added = false;
    }
    else
    {
      if (start.getY() != end.getY())
      {
        int x = start.getX() + Utils.mulDiv(end.getX() - start.getX(), y - start.getY(), end.getY() - start.getY());
        if (x >= MathHelper.min(bounds.getLeft(), bounds.getRight()) && x <= MathHelper.max(bounds.getLeft(), bounds.getRight()))
        {
          points.Add(new Point(x, y));
          return true;
        }
      }
      added = false;
    }
    return added;
  }

  /**
   * Prepares a series style built by getSeriesStyle. It scales the marker size, drops stacking
   * unless lastUpdate bit 0x10 is set, applies the chart-wide opacity and falls back to the
   * ambient font for labels. The monochrome rule is applied last, so it wins over the earlier
   * colours.
   */
  private void prepareSeriesStyle(ElementAttributes style)
  {
    style.markerSize = (short) plotContext.scaleInt(style.markerSize);
    if ((style.lastUpdate & 0x10L) == 0L)
      style.stacked = 0;
    style.fillColor.assign(applyOpacity(style.fillColor.copy()));
    style.outlineColor.assign(applyOpacity(style.outlineColor.copy()));
    if (style.labelStyle.font == null)
      style.labelStyle.font = ambient.getDisplayFont();
    applyMonochrome(style);
  }

  @Override
  public void setLayer(int state, ElementAttributes style)
  {
    if (state == 1)
    {
      if ((m_flags & 4) == 0)
        highlightManager.setContext(style);
    }
    else if ((dragStart & 2) != 0 && state == 2)
    {
      DimColorEffect.applyDim(style, (item.lastUpdate & 1L) != 0L ? 96 : 32, (item.lastUpdate & 0x20000000L) == 0L);
    }
  }

  private Color applyOpacity(Color color)
  {
    // Only a fully opaque colour takes the chart-wide opacity. With opacity 128, alpha 255 becomes
    // 128, while a colour already at alpha 200 keeps its alpha, so explicit transparency is not
    // multiplied.
    if (color.getA().mValue == 255 && chart.getAllSeries().getOpacity() != 255)
      color.assign(Color.fromArgb(chart.getAllSeries().getOpacity(), color.copy()));
    return color;
  }

  /**
   * Prepares the point and series ranges for a paint and returns whether painting can go on; paint
   * passes hasAxes as ready. A new StyleCache is created in every case and the 3D view is reset.
   * Without axes, points 0 to plotContext.offset - 1 and the layout's series range are used. With
   * axes the range needs nonzero offset and angle and valid data, otherwise false is returned.
   */
  public boolean beginLayout(boolean ready)
  {
    styleCache = new StyleCache();
    if (engine3D != null)
      engine3D.resetView();
    isReady = ready;
    clipBounds.assign(plotContext.clipRect);
    boolean started;
    if (!ready)
    {
      zOrder = plotContext.engineMode;
      depth = plotContext.depth;
      engineMode = 0;
      lastX = plotContext.offset - 1;
      pointStep = 1;
      frameCount = 1;
      started = true;
    }
    else if (plotContext.offset != 0 && plotContext.angle != 0 && hasValidData())
    {
      // visible is the number of points shown, capped by the points left after plotContext.height.
      // The range starts at height, gains one point before it when height > 0 and one after it
      // when room remains. Example: offset 10, width 100, height 20 gives visible 10, engineMode
      // 19 and lastX 30; offset 10, width 50, height 45 gives visible 5, engineMode 44 and lastX
      // 49.
      int visible = MathHelper.min(plotContext.offset, plotContext.width - plotContext.height);
      pointStep = plotContext.weight;
      frameCount = plotContext.tickStep;
      zOrder = plotContext.engineMode;
      depth = plotContext.depth;
      engineMode = plotContext.height;
      lastX = engineMode + (visible - 1);
      if (plotContext.height > 0)
        engineMode--;
      if (visible + plotContext.height < plotContext.width)
        lastX++;
      // A negative step walks points from the high end, so the ends are swapped to make engineMode
      // the first point visited.
      if (pointStep < 0)
      {
        Utils.IntPair pair = new Utils.IntPair(engineMode, lastX);
        Utils.swap(pair);
        engineMode = pair.first;
        lastX = pair.second;
      }
      // The rotated pass walks points, and series too unless stacked or selected, in the opposite
      // order, and it fills with the default brush instead of black.
      if (isRotated)
      {
        Utils.IntPair pair = new Utils.IntPair(engineMode, lastX);
        Utils.swap(pair);
        engineMode = pair.first;
        lastX = pair.second;
        pointStep = -pointStep;
        if (item.stacked == 0 && !plotContext.selected)
        {
          frameCount = -frameCount;
          Utils.IntPair seriesPair = new Utils.IntPair(zOrder, depth);
          Utils.swap(seriesPair);
          zOrder = seriesPair.first;
          depth = seriesPair.second;
        }
        fillBrush = defaultBrush;
      }
      else
      {
        fillBrush = com.belnevo.sfxnet.internal.StockBrushes.black();
      }
      // A disabled organizer is dropped so drawPointLabel draws directly; an enabled one starts
      // collecting here and is ended in release.
      pointLabels = chart.getAllSeries().getPointLabelOrganizer();
      if (!pointLabels.isEnabled())
        pointLabels = null;
      else
        pointLabels.beginArrange();
      started = true;
    }
    else
    {
      started = false;
    }
    return started;
  }

  /**
   * Breakers for paintRanges: each returns true when a new range must start at items[index], and
   * start is the first item of the current range. BreakAlways makes every item its own range.
   * paintRanges names this method and BreakNever by string, so both names must stay as they are.
   */
  public static boolean BreakAlways(PaintContext context, ElementAttributes previous, ElementAttributes current, LogicalItem[] items, int start, int index)
  {
    return true;
  }

  /**
   * Breaks only when the two styles are distinct objects whose border attributes, as sameStyle
   * compares them, differ.
   */
  public static boolean BreakIfDifferentBorder(PaintContext context, ElementAttributes previous, ElementAttributes current, LogicalItem[] items, int start, int index)
  {
    return current != previous && !sameStyle(previous, current);
  }

  /**
   * Breaks only when the styles differ in both border and fill; a match in either keeps the range
   * going.
   */
  public static boolean BreakIfDifferentBorderOrFill(PaintContext context, ElementAttributes previous, ElementAttributes current, LogicalItem[] items, int start, int index)
  {
    return current != previous && !sameStyle(previous, current) && !sameFill(previous, current);
  }

  /**
   * Breaks only when distinct styles have different fills as sameFill compares them.
   */
  public static boolean breakIfDifferentFill(PaintContext context, ElementAttributes previous, ElementAttributes current, LogicalItem[] items, int start, int index)
  {
    return current != previous && !sameFill(previous, current);
  }

  /**
   * Used by paintItemsGrouped: a change of x position always breaks, otherwise the border-and-fill
   * rule decides.
   */
  public boolean breakIfDifferentPosition(ElementAttributes previous, ElementAttributes current, LogicalItem[] items, int start, int index)
  {
    return items[start].left != items[index].left || BreakIfDifferentBorderOrFill(this, previous, current, items, start, index);
  }

  /**
   * Never breaks, so all items apart from forced breaks form one range.
   */
  public static boolean BreakNever(PaintContext context, ElementAttributes previous, ElementAttributes current, LogicalItem[] items, int start, int index)
  {
    return false;
  }

  /**
   * Validates without building an error message.
   */
  private boolean hasValidData()
  {
    ErrorState state = new ErrorState(false, null);
    return validateData(state);
  }

  /**
   * Checks the chart data in order: invalid data, then empty data or zero angle or width (NoData),
   * then layout flag 0x2000 (GalleryInconsistency), then a read error (ReadError). Only a chart
   * that passes every check returns true. Messages are looked up and set only when
   * state.reportErrors is true, and they stay null when the ambient has no string for the key.
   */
  private boolean validateData(ErrorState state)
  {
    state.errorMessage = null;
    boolean valid;
    if (!PlotLayout.isDataValid(chart))
    {
      if (state.reportErrors)
      {
        PlotLayout.ErrorDetail detail = new PlotLayout.ErrorDetail(null);
        // The key names the error, and detail.detail supplies the single argument formatted into
        // the localized text with the ambient culture.
        String key = PlotLayout.getDataError(chart, detail);
        String argument = detail.detail;
        state.errorMessage = ambient.getString(key);
        if (state.errorMessage != null)
        {
          state.errorMessage = com.belnevo.sfxnet.System.String.format(ambient.getCulture(), state.errorMessage,
              new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.fromJava(argument)});
        }
      }
      valid = false;
    }
    else if (!PlotLayout.isDataEmpty(chart) && plotContext.angle != 0 && plotContext.width != 0)
    {
      if ((plotContext.m_flags & 0x2000) != 0)
      {
        if (state.reportErrors)
          state.errorMessage = ambient.getString("GalleryInconsistency");
        valid = false;
      }
      else if (PlotLayout.hasReadError(chart))
      {
        if (state.reportErrors)
          state.errorMessage = ambient.getString("ReadError");
        valid = false;
      }
      else
      {
        valid = true;
      }
    }
    else
    {
      if (state.reportErrors)
        state.errorMessage = ambient.getString("NoData");
      valid = false;
    }
    return valid;
  }

  /**
   * Runs only when the out-flags change between items[index-1] and items[index], that is when the
   * segment between them crosses a clip edge. segment is the segment's bounding box cut to bounds,
   * one pixel wider and taller so the end pixels count. Each changed bit adds the crossing on that
   * edge, and at most two crossings are kept. points is set to null when none lies inside.
   */
  private static void addBorderPoints(LogicalItem[] items, int index, Rectangle bounds, PolygonState previous, PolygonState current, LogicalItemFunction selector)
  {
    // The edge flag bits are the ones clipItem sets: 1 before the top edge, 2 past the bottom, 4
    // before the left and 8 past the right. Each bit that differs between the two items names an
    // edge the segment crosses. For the first item, or when the flags are equal, current.points is
    // left untouched.
    if (index != 0 && previous.flags != current.flags)
    {
      // selector picks the item's y, either the value end or the base end, so the same routine
      // serves both outlines.
      Point start = new Point(items[index - 1].left, selector.evaluate(items[index - 1]));
      Point end = new Point(items[index].left, selector.evaluate(items[index]));
      Rectangle segment = new Rectangle().copy();
      int minY = MathHelper.min(start.getY(), end.getY());
      int maxY = MathHelper.max(start.getY(), end.getY());
      segment.setX(MathHelper.max(bounds.getLeft(), MathHelper.min(start.getX(), end.getX())));
      segment.setY(MathHelper.max(bounds.getTop(), minY));
      segment.setWidth(MathHelper.min(bounds.getRight(), MathHelper.max(start.getX(), end.getX())) + 1 - segment.getLeft());
      segment.setHeight(MathHelper.min(bounds.getBottom(), maxY) + 1 - segment.getTop());
      List list = new List(new Int32(2));
      if ((short) ((short) (current.flags & 1) & 0xff) != (short) ((short) (previous.flags & 1) & 0xff))
        addIntersectionAtY(start, end, segment.copy(), list, bounds.getTop());
      if ((short) ((short) (current.flags & 2) & 0xff) != (short) ((short) (previous.flags & 2) & 0xff))
        addIntersectionAtY(start, end, segment.copy(), list, bounds.getBottom());
      if ((short) ((short) (current.flags & 4) & 0xff) != (short) ((short) (previous.flags & 4) & 0xff))
        addIntersectionAtX(start, end, segment.copy(), list, bounds.getLeft());
      if ((short) ((short) (current.flags & 8) & 0xff) != (short) ((short) (previous.flags & 8) & 0xff))
        addIntersectionAtX(start, end, segment.copy(), list, bounds.getRight());
      // The two crossings are swapped when the first one found lies farther from the start in x,
      // so points run from the start toward the end.
      if (list.getCount().mValue == 2 && MathHelper.abs(((Point) list.get(0)).getX() - start.getX())
          > MathHelper.abs(((Point) list.get(1)).getX() - start.getX()))
      {
        Point first = ((Point) list.get(0)).copy();
        list.removeAt(new Int32(0));
        list.add(first.copy());
      }
      current.points = list.getCount().mValue != 0 ? (Point[]) list.toArray() : null;
    }
  }

  /**
   * Left edge when flag bit 4 (before the left edge) is set, else the right edge.
   */
  private static int getEdgeX(Rectangle bounds, short flags)
  {
    return (short) ((short) (flags & 4) & 0xff) != 0 ? bounds.getLeft() : bounds.getRight();
  }

  /**
   * Classifies the item at state.index against state.bounds, whose width or height is negative
   * when an axis runs in reverse; xSign and ySign flip the comparisons so the tests hold both
   * ways. It sets item flag 1 when the value end (bottom) is outside vertically, 2 when the base
   * end (top) is, and 4 when x is outside, and sets state.clipped when the item should be dropped.
   * Returns true only in vertical mode, when the item needs a clip region, and paintSeries uses
   * that result to decide on clipping.
   */
  private boolean clipItem(ClipState state)
  {
    int xSign = state.bounds.getWidth() > 0 ? 1 : -1;
    int ySign = state.bounds.getHeight() > 0 ? 1 : -1;
    state.clipped = false;
    int leftOffset;
    int rightOffset;
    if (state.vertical)
    {
      // The item's width counts on the left side in vertical mode and on the right otherwise, and
      // the sides swap when plotContext.lastSpan differs from the x direction.
      leftOffset = state.items[state.index].width;
      rightOffset = 0;
    }
    else
    {
      leftOffset = 0;
      rightOffset = state.items[state.index].width;
    }
    if (plotContext.lastSpan != xSign)
    {
      Utils.IntPair pair = new Utils.IntPair(leftOffset, rightOffset);
      Utils.swap(pair);
      leftOffset = pair.first;
      rightOffset = pair.second;
    }
    short outside = 0;
    // Before the start edge, the item is dropped at once when clipping is not allowed. With
    // clipping it is kept, but it is marked clipped when the previous item was also before the
    // edge. The non-vertical path then copies it over the previous slot, so a run of points before
    // the edge shrinks to the last one, which still gives the line its entry segment.
    if (xSign * (state.items[state.index].left + leftOffset) < xSign * state.bounds.getLeft())
    {
      outside |= 4;
      if (!state.allowClipping)
      {
        state.clipped = true;
        return false;
      }
      if (state.index > 0 && xSign * state.items[state.index - 1].left < xSign * state.bounds.getLeft())
        state.clipped = true;
    }
    // Past the end edge, the item is dropped without clipping, or when the previous item was
    // already beyond that edge, so only the first point past the right edge is kept.
    if (xSign * (state.items[state.index].left + rightOffset) > xSign * state.bounds.getRight())
    {
      outside |= 8;
      if (!state.allowClipping || state.index > 0 && xSign * state.items[state.index - 1].left > xSign * state.bounds.getRight())
      {
        state.clipped = true;
        return false;
      }
    }
    // valueFlags and baseFlags start from the x bits and add 1 (before the top) or 2 (past the
    // bottom) for the value end and the base end respectively.
    short valueFlags = outside;
    short baseFlags = outside;
    if (ySign * state.items[state.index].bottom > ySign * state.bounds.getBottom())
      valueFlags |= 2;
    if (ySign * state.items[state.index].bottom < ySign * state.bounds.getTop())
      valueFlags |= 1;
    if (valueFlags != 0)
      state.items[state.index].flags = (short) (state.items[state.index].flags | 1);
    if (outside != 0)
      state.items[state.index].flags = (short) (state.items[state.index].flags | 4);
    if (ySign * state.items[state.index].top > ySign * state.bounds.getBottom())
      baseFlags |= 2;
    if (ySign * state.items[state.index].top < ySign * state.bounds.getTop())
      baseFlags |= 1;
    if (baseFlags != 0)
      state.items[state.index].flags = (short) (state.items[state.index].flags | 2);
    boolean result;
    if (state.vertical)
    {
      result = (short) ((short) (valueFlags | baseFlags) & 0xff) != 0 || !state.allowClipping && (xSign * (state.items[state.index].left + leftOffset)
          > xSign * state.bounds.getRight() || xSign * state.items[state.index].left + rightOffset < xSign * state.bounds.getLeft());
    }
    else
    {
      // A pair of edge states, value first and base second, is attached when either end overflows;
      // with clipping the pair is rebuilt below together with the crossings.
      if ((short) ((short) (valueFlags | baseFlags) & 0xff) != 0)
      {
        PolygonState valueEdge = new PolygonState();
        valueEdge.flags = valueFlags;
        PolygonState baseEdge = new PolygonState();
        baseEdge.flags = baseFlags;
        state.items[state.index].items = new PolygonState[]{valueEdge, baseEdge};
      }
      if (state.allowClipping)
      {
        PolygonState previousValue = null;
        PolygonState previousBase = null;
        short previousValueFlags = 0;
        short previousBaseFlags = 0;
        // The previous item's edge states are compared unless this item starts a forced break or
        // is the first one.
        if (!state.items[state.index].isForceBreak() && state.index > 0)
        {
          previousValue = state.items[state.index - 1].getItem(0);
          previousBase = state.items[state.index - 1].getItem(1);
          previousValueFlags = previousValue.flags;
          previousBaseFlags = previousBase.flags;
        }
        // Crossings are needed both when this item overflows and when the previous one did, so
        // segments entering and leaving the bounds get their border points.
        if ((short) ((short) (valueFlags | baseFlags) & 0xff) != 0 || (short) ((short) (previousValueFlags | previousBaseFlags) & 0xff) != 0)
        {
          PolygonState valueEdge = new PolygonState();
          valueEdge.flags = valueFlags;
          PolygonState baseEdge = new PolygonState();
          baseEdge.flags = baseFlags;
          state.items[state.index].items = new PolygonState[]{valueEdge, baseEdge};
          addBorderPoints(state.items, state.index, state.bounds, previousValue, valueEdge, LogicalItem.endXSelector);
          // With a tail the base outline is a line of its own and gets crossings too; otherwise an
          // overflowing base is clamped to the nearest vertical edge.
          if (state.hasTail)
          {
            addBorderPoints(state.items, state.index, state.bounds, previousBase, baseEdge, LogicalItem.startXSelector);
          }
          else if ((short) ((short) (baseFlags & 3) & 0xff) != 0)
          {
            state.items[state.index].top = getEdgeY(state.bounds, baseFlags);
            state.items[state.index].getItem(1).flags = baseFlags;
          }
        }
      }
      else
      {
        // Without clipping, both ends are clamped to the top or bottom edge.
        if (valueFlags != 0)
          state.items[state.index].bottom = getEdgeY(state.bounds, valueFlags);
        if (baseFlags != 0)
          state.items[state.index].top = getEdgeY(state.bounds, baseFlags);
      }
      if (state.clipped)
        state.items[state.index - 1].assign(state.items[state.index]);
      result = false;
    }
    return result;
  }

  /**
   * Top edge when flag bit 1 (before the top) is set, else the bottom edge.
   */
  private static int getEdgeY(Rectangle bounds, short flags)
  {
    return (short) ((short) (flags & 1) & 0xff) != 0 ? bounds.getTop() : bounds.getBottom();
  }

  /**
   * Builds a step outline for items[start..end]. Items sharing an x form a run, and each run
   * contributes up to four points through addSteppedPoints; min and max are gathered from the
   * run's items before its last one. Example: x = 5, 5, 5, 8 with values 10, 30, 20, 7 gives
   * (5,10), (5,30), (5,20) and (8,7), and the run of three leaves its min out.
   */
  public static List<Point> buildStepPoints(LogicalItem[] items, int start, int end, LogicalItemFunction selector)
  {
    int count = 1;
    int min = selector.evaluate(items[start]);
    int max = min;
    List list = new List(new Int32((end - start + 1) * 4));
    for (int i = start + 1; i <= end; i++)
    {
      if (items[i].left != items[i - 1].left)
      {
        addSteppedPoints(items, i - 1, count, min, max, list, selector);
        count = 1;
        min = selector.evaluate(items[i]);
        max = min;
      }
      else
      {
        int y = selector.evaluate(items[i - 1]);
        count++;
        if (y < min)
          min = y;
        if (y > max)
          max = y;
      }
    }
    addSteppedPoints(items, end, count, min, max, list, selector);
    return list;
  }

  /**
   * Makes a pen of the same width, and the same dash style when one is set, in the shade that
   * computeShadeColor gives for effect. The passed color object is overwritten with that shade,
   * and effects outside 1 to 4 give a transparent pen.
   */
  public static Pen createDimPen(Pen source, Color color, int effect)
  {
    color.assign(computeShadeColor(effect, color.copy()));
    Pen pen = new Pen(color.copy(), source.getWidth());
    if (source.getDashStyle() != 0)
      pen.setDashStyle(source.getDashStyle());
    return pen;
  }

  @Override
  public Pen getLinePen(Line line, int state)
  {
    Pen pen;
    if (isDragging)
    {
      pen = (Pen) defaultPen.Clone();
    }
    else
    {
      Color color = line.getColor().copy();
      if (super.hasAmbientFlag(512))
        color.assign(Color.black());
      color.assign(applyDimMode(color.copy(), state));
      Pen linePen = line.createPen(color.copy());
      if (state == 1)
        linePen.setWidth(linePen.getWidth() + 1.0F);
      pen = linePen;
    }
    return pen;
  }

  public static Color dimColor(Color color)
  {
    return DimColorEffect.dimmedColor(color.copy());
  }

  /**
   * Dims only for states 2 and -3 and only when dragStart has bit 2; drawBaselines passes -2, so
   * baselines are not dimmed here.
   */
  public Color applyDimMode(Color color, int state)
  {
    if ((dragStart & 2) != 0 && (state == 2 || state == -3))
      color.assign(DimColorEffect.dimmedColor(color.copy()));
    return color;
  }

  @Override
  public boolean setScrollPos(ElementAttributes style, int series, int point, boolean pointOnly)
  {
    int state = getHitElement(series, point, pointOnly, (style.lastUpdate & 4L) != 0L && (style.lastUpdate & 0x40L) != 0L);
    setLayer(state, style);
    return state != 0;
  }

  private int computePieColumns()
  {
    // Picks the column count for a grid of pies. It starts from ceil(sqrt(pieCount x
    // width/height)) and removes columns while the row count computed for that start still holds
    // every pie. Example: a 400x200 area with 5 pies starts at 4 columns and 2 rows; 2x3 >= 5
    // drops it to 3 columns, and 2x2 < 5 stops the loop, so the result is 3.
    double ratio = (double) plotContext.clipRect.getWidth() / plotContext.clipRect.getHeight();
    int pieCount = plotContext.angle - plotContext.colorIndex + 1;
    int columns = (int) MathHelper.ceiling(MathHelper.sqrt(pieCount * ratio));
    int rows = (pieCount + columns - 1) / columns;
    for (; rows * (columns - 1) >= pieCount; columns--)
    {
    }
    return columns;
  }

  /**
   * Draws the Y baseline and, when the layout is inverted, the X baseline. With always set they
   * are drawn in both passes; otherwise axis flag 0x20000 puts a baseline in the front pass and
   * its absence puts it in the back pass. State -2 keeps them undimmed.
   */
  private void drawBaselines(boolean always, boolean back)
  {
    if ((always || !back && (item.axisY.getFlags() & 0x20000L) != 0L || back && (item.axisY.getFlags() & 0x20000L) == 0L) && item.axisY.isBaselineVisible(plotContext))
      drawBaselineAt(back, item.axisY.getBaseline(), item.axisY, plotContext.enabled, item.axisX.getBaselineLine(), true, -2);
    if (plotContext.inverted && (always || !back && (item.axisX.getFlags() & 0x20000L) != 0L || back && (item.axisX.getFlags() & 0x20000L) == 0L) && item.axisX.isBaselineVisible(plotContext))
      drawBaselineAt(back, item.axisX.getBaseline(), item.axisX, !plotContext.enabled, item.axisY.getBaselineLine(), true, -2);
  }

  /**
   * Maps value to a pixel on axis and, when draw is set, draws a full-width or full-height line
   * there. Returns the pixel, or -1 when it falls outside the clip rectangle, in which case
   * nothing is drawn. The pen from getLinePen is disposed in every case.
   */
  public int drawBaselineAt(boolean back, double value, Axis axis, boolean vertical, Line line, boolean draw, int state)
  {
    Pen pen = getLinePen(line, state);
    int position = axis.toPixel(plotContext, value);
    if (vertical)
    {
      if (position >= plotContext.clipRect.getLeft() && position <= plotContext.clipRect.getRight())
      {
        if (draw)
          drawVerticalLine(pen, position, back);
      }
      else
      {
        position = -1;
      }
    }
    else if (position >= plotContext.clipRect.getTop() && position <= plotContext.clipRect.getBottom())
    {
      if (draw)
        drawHorizontalLine(pen, position, back);
    }
    else
    {
      position = -1;
    }
    pen.dispose();
    return position;
  }

  /**
   * Draws the line across every pane rectangle when the layout is enabled, otherwise across the
   * clip rectangle. In 3D the line lies at the back depth (spanOffset) or the front depth, and a
   * second segment runs along the depth axis on the side chosen by back and the sign of rowShift.
   */
  public void drawHorizontalLine(Pen pen, int y, boolean back)
  {
    boolean rightSide = plotContext.rowShift < 0 ? !back : back;
    IEnumerator enumerator = enumeratePaneRects(plotContext.enabled ? chart.getPanes() : null, plotContext).getEnumerator();
    while (enumerator.moveNext())
    {
      Rectangle rectangle = (Rectangle) enumerator.getCurrent();
      if (super.hasFlag(256))
      {
        // The front depth is 0 when spanOffset is nonzero and lineWidth when it is zero.
        int z = back ? plotContext.spanOffset : plotContext.spanOffset != 0 ? 0 : plotContext.lineWidth;
        engine3D.drawTextBlock(graphics, pen, rectangle.getLeft(), y, z, rectangle.getRight() - 1, y, z);
        int x = rightSide ? rectangle.getRight() - 1 : rectangle.getLeft();
        engine3D.drawTextBlock(graphics, pen, x, y, 0, x, y, plotContext.lineWidth);
        continue;
      }
      graphics.drawLine(pen, rectangle.getLeft(), y, rectangle.getRight(), y);
    }
  }

  /**
   * Draws a vector template as a marker. Every template node named Fill receives the brush (white
   * under monochrome) and every node named Stroke receives the pen. The template is then drawn
   * into the square of side 2 x (size + 1) centred on (x, y); for example, size 4 gives a 10-pixel
   * square starting at x - 5.
   */
  public static void drawTemplateMarker(IGraphicsEx graphics, int x, int y, int size, Brush brush, Pen pen, Pen shadowPen, boolean monochrome, String template)
  {
    Brush fill;
    if (monochrome)
      fill = com.belnevo.sfxnet.internal.StockBrushes.white();
    else
      fill = brush;
    DataTemplate dataTemplate = new DataTemplate();
    dataTemplate.setTemplate(template);
    com.belnevo.sfxnet.internal.Enumerator enumerator = ((Enumerable) dataTemplate.getNodes()).getEnumerator();
    while (enumerator.moveNext().mValue)
    {
      com.belnevo.server.internal.LogicalNode element = (com.belnevo.server.internal.LogicalNode) (Object) enumerator.getCurrent();
      String name = element.getName();
      if (com.belnevo.sfxnet.System.String.areEqual(name, "Fill").mValue)
      {
        element.setValue(fill);
        continue;
      }
      if (com.belnevo.sfxnet.System.String.areEqual(name, "Stroke").mValue)
        element.setValue(pen);
    }
    int diameter = 2 * (size + 1);
    dataTemplate.draw(graphics, RectangleF.fromRectangle(new Rectangle(x - size - 1, y - size - 1, diameter, diameter)), 1.0F, 2);
  }

  /**
   * Draws a legend-style sample of the style's marker. With marker flag 0x40 and without style
   * flag 256 it uses the text brush and the outline pens, with a transparent shadow pen for border
   * effect 1; otherwise the item pen serves for all strokes. withLine adds the connecting line.
   */
  public void drawMarkerSample(int x, int y, int height, boolean withLine, ElementAttributes style)
  {
    int shape = resolveMarkerShape(style.sortIndex, style.markerShape, style.fillMode);
    int marker = (style.lastUpdate & 0x40L) != 0L && !style.hasFlag(256) ? 1 : 0;
    drawMarker(graphics, shape, x, y, style.markerSize, height, withLine ? getItemPen(style) : null,
        marker != 0 ? getItemTextBrush(style) : getItemBrush(style), marker != 0 ? getItemOutlinePen(style) : getItemPen(style),
        marker != 0 ? style.borderEffect == 1 ? GraphicsPens.transparent() : getItemOutlinePen(style) : getItemPen(style),
        style.font, marker != 0 && super.hasAmbientFlag(512), style.image, style.fillColor.copy(), style.labelFormat);
  }

  /**
   * A nonzero height draws a bar sample 2 x size wide and height tall, centred on (x, y), with no
   * outline. Otherwise a line, when one is given and the shape is neither 11 nor negative, is
   * drawn first and shrinks size to two thirds, so the shape drawn over it is smaller. Example:
   * size 6 becomes 4 and the line spans x - 21 to x + 21. Shape 0 draws nothing.
   */
  public static void drawMarker(IGraphicsEx graphics, int shape, int x, int y, int size, int height, Pen linePen, Brush brush, Pen pen, Pen shadowPen,
      Font font, boolean monochrome, Image image, Color color, String template)
  {
    if (height != 0)
    {
      graphics.drawRectangle(brush, null, x - size, y - height / 2, size * 2, height);
    }
    else
    {
      if (shape != 11 && linePen != null && shape >= 0)
      {
        size = 2 * size / 3;
        graphics.drawLine(linePen, x - size * 5 - 1, y, x + size * 5 + 1, y);
      }
      if (shape != 0 && shape != 13)
        drawMarkerShape(graphics, x, y, size, shape, brush, pen, shadowPen, monochrome, font, image, color.copy());
      else if (shape == 13)
        drawTemplateMarker(graphics, x, y, size, brush, pen, shadowPen, monochrome, template);
    }
  }

  /**
   * Draws a marker shape in a square of side 2 x (size + 1) whose top-left corner is (x - size -
   * 1, y - size - 1); with size 3 at x = 10 it spans 6 to 14. Shapes 1 and 11 without an image
   * fall through to the bevelled square after the switch, and unknown non-negative shapes draw
   * nothing. Where pen and shadowPen differ, shadowPen draws a highlight edge; createOutlinePen
   * makes them equal unless border effect 1 sets a transparent shadow.
   */
  public static void drawMarkerShape(IGraphicsEx graphics, int x, int y, int size, int shape, Brush brush, Pen pen, Pen shadowPen, boolean monochrome,
      Font font, Image image, Color color)
  {
    int diameter = 2 * (size + 1);
    Brush fill;
    if (monochrome)
      fill = com.belnevo.sfxnet.internal.StockBrushes.white();
    else
      fill = brush;
    int left = x - size - 1;
    int top = y - size - 1;
    int right = left + diameter;
    int bottom = top + diameter;
    switch (shape)
    {
      case 0:
        return;
      case 1:
        break;
      case 2:
        graphics.fillEllipse(fill, pen, left, top, diameter, diameter);
        return;
      case 3:
      {
        // Upward triangle with half-size size + 2; the shadow pen retraces its left edge.
        int half = size + 2;
        Point[] points = Point.createArray(3);
        points[0].setX(x);
        points[0].setY(y - half);
        points[1].setX(x - half);
        points[1].setY(y + half);
        points[2].setX(x + half);
        points[2].setY(y + half);
        graphics.drawPolygon(fill, pen, points);
        if (pen != shadowPen)
          graphics.drawLine(shadowPen, points[0].getX(), points[0].getY(), points[1].getX(), points[1].getY());
        return;
      }
      case 4:
      {
        // Diamond with half-size size + 2; the shadow pen draws just inside its upper-left edge.
        int half = size + 2;
        Point[] points = Point.createArray(4);
        points[0].setX(x);
        points[0].setY(y - half);
        points[1].setX(x + half);
        points[1].setY(y);
        points[2].setX(x);
        points[2].setY(y + half);
        points[3].setX(x - half);
        points[3].setY(y);
        graphics.drawPolygon(fill, pen, points);
        if (pen != shadowPen)
          graphics.drawLine(shadowPen, points[0].getX(), points[0].getY() + 1, points[3].getX() + 1, points[3].getY());
        return;
      }
      case 5:
        Renderer3D.drawEllipse(graphics, left, top, diameter, diameter, fill, pen, true, color.copy());
        return;
      case 6:
        // Shapes 6 and 7 are thin horizontal and vertical bars two pixels thick, slightly longer
        // than the marker square.
        graphics.drawRectangle(fill, pen, left - 1, y - 1, diameter + 2, 2);
        return;
      case 7:
        graphics.drawRectangle(fill, pen, x - 1, top - 1, 2, diameter + 2);
        return;
      case 8:
      {
        // The plus outline is drawn with smoothing mode 0, and the previous mode is restored
        // afterwards.
        int smoothing = graphics.getSmoothingMode();
        graphics.setSmoothingMode(0);
        int half = size + 2;
        graphics.drawPolygon(fill, pen,
            new Point[]{new Point(x - 1, y - half), new Point(x + 1, y - half), new Point(x + 1, y - 1),
            new Point(x + half, y - 1), new Point(x + half, y + 1), new Point(x + 1, y + 1),
            new Point(x + 1, y + half), new Point(x - 1, y + half), new Point(x - 1, y + 1),
            new Point(x - half, y + 1), new Point(x - half, y - 1), new Point(x - 1, y - 1)});
        graphics.setSmoothingMode(smoothing);
        return;
      }
      case 9:
      {
        int half = size + 2;
        Point[] points = Point.createArray(3);
        points[0].setX(x);
        points[0].setY(y + half);
        points[1].setX(left);
        points[1].setY(top);
        points[2].setX(x + half);
        points[2].setY(top);
        graphics.drawPolygon(fill, pen, points);
        if (pen != shadowPen)
          graphics.drawLine(shadowPen, left + 1, top + 1, points[2].getX() - 1, top + 1);
        return;
      }
      case 10:
      {
        // Each diagonal of the cross is three parallel lines, the middle one in a pen made from
        // the fill brush and the outer two in pen, plus short caps at the four ends; the fill pen
        // is disposed here.
        Pen fillPen = new Pen(fill);
        graphics.drawLine(pen, left - 1, top, right - 1, bottom);
        graphics.drawLine(fillPen, left, top, right, bottom);
        graphics.drawLine(pen, left + 1, top, right + 1, bottom);
        graphics.drawLine(pen, right - 1, top, left - 1, bottom);
        graphics.drawLine(fillPen, right, top, left, bottom);
        graphics.drawLine(pen, right + 1, top, left + 1, bottom);
        graphics.drawLine(pen, left - 1, top, left + 1, top);
        graphics.drawLine(pen, left - 1, bottom, left + 1, bottom);
        graphics.drawLine(pen, right - 1, top, right + 1, top);
        graphics.drawLine(pen, right - 1, bottom, right + 1, bottom);
        fillPen.dispose();
        return;
      }
      case 11:
        if (image != null)
        {
          // The image fills a square of side 2 x size + 1, and a transparent rectangle is then
          // drawn over the same bounds. Without an image the shape falls back to the square.
          Rectangle rectangle = new Rectangle(x - size, y - size, size * 2 + 1, size * 2 + 1);
          graphics.drawImage(image, RectangleF.fromRectangle(rectangle.copy()));
          graphics.drawRectangleBounds(com.belnevo.sfxnet.internal.StockBrushes.transparent(), null, rectangle.copy());
          return;
        }
        break;
      case 12:
        // A composite made of a black square shifted up-left and a black circle shifted
        // down-right, both one size smaller, under a triangle in the real brush and pen two pixels
        // lower.
        drawMarkerShape(graphics, x - 1, y - 1, size - 1, 1, com.belnevo.sfxnet.internal.StockBrushes.black(), GraphicsPens.black(), shadowPen, monochrome, font, image,
            color.copy());
        drawMarkerShape(graphics, x + 1, y + 1, size - 1, 2, com.belnevo.sfxnet.internal.StockBrushes.black(), GraphicsPens.black(), shadowPen, monochrome, font, image,
            color.copy());
        drawMarkerShape(graphics, x, y + 2, size - 1, 3, brush, pen, shadowPen, monochrome, font, image, color.copy());
        return;
      default:
      {
        if (shape >= 0)
          return;
        // negative shapes are character codes drawn with the marker font
        String text = String.valueOf((char) MathHelper.abs(shape));
        StringFormat format = new StringFormat();
        format.setAlignment(1);
        format.setLineAlignment(1);
        Brush textBrush = new SolidBrush(pen.getColor().copy());
        try
        {
          graphics.drawString(text, font, textBrush, x, y, format);
        }
        finally
        {
          textBrush.dispose();
        }
        format.dispose();
        return;
      }
    }
    // When pen equals shadowPen the square is outlined by pen. Otherwise it has no outline and is
    // bevelled, with shadowPen on the inner top and left edges and pen on the bottom and right.
    graphics.drawRectangle(fill, pen == shadowPen ? pen : null, left, top, diameter, diameter);
    if (pen != shadowPen)
    {
      graphics.drawLine(shadowPen, left + 1, top + 1, left + 1, bottom);
      graphics.drawLine(shadowPen, left + 1, top + 1, right, top + 1);
      graphics.drawLine(pen, left, bottom, right, bottom);
      graphics.drawLine(pen, right, top, right, bottom);
    }
  }

  /**
   * Draws message inside the plot bounds, inflated by (-10, 10), in the label border colour, or in
   * display colour 9 when that colour is empty.
   */
  public void drawErrorMessage(Font font, String message)
  {
    Rectangle rectangle = plotContext.bounds.copy();
    rectangle.inflate(-10, 10);
    TextElement renderer = new TextElement(resolveColor(9, item.labelStyle.borderColor.copy()).copy(), 1, 1, 1024);
    renderer.drawText(graphics, font, message, rectangle);
    renderer.dispose();
  }

  /**
   * Same scheme as drawHorizontalLine across the other axis, except that pane rectangles are used
   * when the layout is not enabled. In 3D the depth segment sits at the bottom for the back pass
   * and at the top for the front pass, swapped when the front is not visible.
   */
  public void drawVerticalLine(Pen pen, int x, boolean back)
  {
    IEnumerator enumerator = enumeratePaneRects(plotContext.enabled ? null : chart.getPanes(), plotContext).getEnumerator();
    while (enumerator.moveNext())
    {
      Rectangle rectangle = (Rectangle) enumerator.getCurrent();
      if (super.hasFlag(256))
      {
        int z = back ? plotContext.spanOffset : plotContext.spanOffset != 0 ? 0 : plotContext.lineWidth;
        engine3D.drawTextBlock(graphics, pen, x, rectangle.getBottom(), z, x, rectangle.getTop(), z);
        boolean bottomSide = back;
        if (!plotContext.isFrontVisible())
          bottomSide = !back;
        int y = bottomSide ? rectangle.getBottom() : rectangle.getTop();
        engine3D.drawTextBlock(graphics, pen, x, y, 0, x, y, plotContext.lineWidth);
        continue;
      }
      graphics.drawLine(pen, x, rectangle.getTop(), x, rectangle.getBottom());
    }
  }

  /**
   * Ends a paint that beginLayout started: it resets the 3D view, finishes label arrangement, and
   * disposes the style cache with its pens, brushes and fonts.
   */
  public void release()
  {
    if (engine3D != null)
      engine3D.resetView();
    if (pointLabels != null)
    {
      pointLabels.endArrange();
      pointLabels = null;
    }
    styleCache.dispose();
  }

  @Override
  public void paintItems(LogicalItem[] items, ElementAttributes style, ItemCallback painter)
  {
    // Grouped mode merges items at one x into a single item; otherwise each item is painted alone.
    if (super.isGrouped())
      paintItemsGrouped(items, style, painter);
    else
      paintItemsSequential(items, style, painter);
  }

  /**
   * Merges consecutive items at the same x with matching border or fill into one item whose bottom
   * is the smallest and top the largest of their ends. Each merged item is painted with the style
   * of its last member and tagged with that member's point. items must end with an end marker, and
   * an array holding only the marker paints nothing. Example: ends (20, 40) and (50, 30) merge to
   * bottom 20 and top 50.
   */
  private void paintItemsGrouped(LogicalItem[] items, ElementAttributes style, ItemCallback painter)
  {
    if (!items[0].isItemsEndMarker())
    {
      LogicalItem merged = items[0].cloneItem();
      ElementAttributes current = getItemStyle(style, items[0].index);
      int i;
      for (i = 1; !items[i].isItemsEndMarker(); i++)
      {
        ElementAttributes previous = current;
        current = getItemStyle(style, items[i].index);
        if (!breakIfDifferentPosition(previous, current, items, i - 1, i))
        {
          merged.bottom = MathHelper.min(merged.bottom, items[i].bottom);
          merged.bottom = MathHelper.min(merged.bottom, items[i].top);
          merged.top = MathHelper.max(merged.top, items[i].top);
          merged.top = MathHelper.max(merged.top, items[i].bottom);
        }
        else
        {
          setItemTag(style.sortIndex, items[i - 1].index);
          painter.Invoke(this, previous, merged);
          merged.assign(items[i]);
        }
      }
      setItemTag(style.sortIndex, items[i - 1].index);
      painter.Invoke(this, current, merged);
    }
  }

  /**
   * Paints items one at a time with each point's resolved style and tag, stopping at the end
   * marker or when checkPointCancel asks, which it never does here.
   */
  private void paintItemsSequential(LogicalItem[] items, ElementAttributes style, ItemCallback painter)
  {
    for (int i = 0; !items[i].isItemsEndMarker(); i++)
    {
      int point = items[i].index;
      ElementAttributes pointStyle = getItemStyle(style, point);
      setItemTag(style.sortIndex, point);
      painter.Invoke(this, pointStyle, items[i]);
      if (checkPointCancel(style.sortIndex, point))
        break;
    }
  }

  /**
   * Nothing is read until enumeration starts. With panes null the enumeration yields
   * plotContext.clipRect once.
   */
  private static com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<Rectangle> enumeratePaneRects(PaneCollection panes,
      ChartElementBase context)
  {
    PaneRectEnumerator enumerator = new PaneRectEnumerator(-2);
    enumerator.panes = panes;
    enumerator.context = context;
    return enumerator;
  }

  @Override
  public void paintRanges(LogicalItem[] items, ElementAttributes style, VoidInvoker painter, ResultInvoker breaker)
  {
    // While dragging, the breaker passed in is replaced: the rotated pass breaks at every item,
    // and otherwise nothing breaks.
    if (isDragging)
    {
      breaker = isRotated ? new ResultInvoker("com.belnevo.pelvorix.server.internal.PaintMark", "BreakAlways")
          : new ResultInvoker("com.belnevo.pelvorix.server.internal.PaintMark", "BreakNever");
    }
    plotContext.dataSource.isInterpolated();
    // Splits items into ranges and paints each through invokeRange. A range ends at an item with a
    // forced break or where breaker says so, and that item also starts the next range, so adjacent
    // ranges share their boundary item unless the break was forced. The clip flags of every item
    // in a range, the boundary item included, are ORed and passed along.
    ElementAttributes previous = getItemStyle(style, items[0].index);
    int start = 0;
    boolean clippedX = (items[0].flags & 4 & 0xffff) != 0;
    boolean clippedValue = (items[0].flags & 1 & 0xffff) != 0;
    boolean clippedBase = (items[0].flags & 2 & 0xffff) != 0;
    if (!items[0].isItemsEndMarker())
    {
      int i;
      for (i = 1; !items[i].isItemsEndMarker(); i++)
      {
        if ((items[i].flags & 4 & 0xffff) != 0)
          clippedX = true;
        if ((items[i].flags & 1 & 0xffff) != 0)
          clippedValue = true;
        if ((items[i].flags & 2 & 0xffff) != 0)
          clippedBase = true;
        ElementAttributes current = getItemStyle(style, items[i].index);
        if (items[i].isForceBreak() || breaker.InvokeForResult(this, previous, current, items, start, i))
        {
          // A cancelled range stops all painting of this array.
          if (invokeRange(style, items, previous, painter, start, i, clippedX, clippedValue, clippedBase))
            return;
          start = i;
          clippedX = (items[i].flags & 4 & 0xffff) != 0;
          clippedValue = (items[i].flags & 1 & 0xffff) != 0;
          clippedBase = (items[i].flags & 2 & 0xffff) != 0;
        }
        previous = current;
      }
      // The last range runs to the item before the end marker.
      invokeRange(style, items, previous, painter, start, i - 1, clippedX, clippedValue, clippedBase);
    }
  }

  /**
   * Border equality requires flag 67108864, border effect, fill colour, line and outline styles
   * and lastUpdate all to match.
   */
  public static boolean sameStyle(ElementAttributes first, ElementAttributes second)
  {
    return first.hasFlag(67108864) == second.hasFlag(67108864) && first.borderEffect == second.borderEffect && Color.areEqual(first.fillColor.copy(), second.fillColor.copy()).mValue
        && first.lineStyle.equalsTo(second.lineStyle) && first.outlineStyle.equalsTo(second.outlineStyle) && first.lastUpdate == second.lastUpdate;
  }

  /**
   * Fill equality by fill mode. Mode 0 compares fill colours. Mode 3 also compares the outline
   * colour and the pane, since its gradient spans the pane region. Modes 1 and 2 compare the fill
   * and outline colours and the image, and any other mode never matches. StyleCache.matchesFill
   * applies the same rule plus the hatch.
   */
  public static boolean sameFill(ElementAttributes first, ElementAttributes second)
  {
    boolean same;
    if (first.fillMode != second.fillMode)
    {
      same = false;
    }
    else
    {
      Color color = first.fillColor.copy();
      switch (first.fillMode)
      {
        case 0:
          return Color.areEqual(first.fillColor.copy(), second.fillColor.copy()).mValue;
        case 1:
          color.assign(Color.black());
          break;
        case 2:
          break;
        case 3:
          return Color.areEqual(second.fillColor.copy(), first.fillColor.copy()).mValue && Color.areEqual(second.outlineColor.copy(), first.outlineColor.copy()).mValue
              && second.axisY.getPane().getIndex() == first.axisY.getPane().getIndex();
        default:
          return false;
      }
      same = Color.areEqual(second.fillColor.copy(), first.fillColor.copy()).mValue && Color.areEqual(second.outlineColor.copy(), first.outlineColor.copy()).mValue && second.image == first.image;
    }
    return same;
  }

  /**
   * Ambient flag 512 or fill mode 1 turns the style black and white. Fill, label border, outline
   * style and line colours become black, the outline colour becomes white, and the fill mode
   * becomes 1, for which createFillBrush builds a pattern brush from these colours.
   */
  public void applyMonochrome(ElementAttributes style)
  {
    if (style.fillMode == 1 || super.hasAmbientFlag(512))
    {
      style.outlineColor.assign(Color.white());
      style.fillColor.assign(Color.black());
      style.labelStyle.borderColor.assign(Color.black());
      style.fillMode = 1;
      style.outlineStyle.color.assign(Color.black());
      style.lineStyle.color.assign(Color.black());
    }
  }

  /**
   * When the item has lastUpdate bit 0x2000 and 3D is on, pies are drawn with a default renderer:
   * the current engine is saved and replaced, and flag 0x100 is cleared on the item.
   * endFlatRendering undoes both.
   */
  private void beginFlatRendering()
  {
    savedRenderer = null;
    if ((item.lastUpdate & 0x2000L) != 0L && super.hasFlag(256))
    {
      savedRenderer = engine3D;
      engine3D = Renderer3D.createDefault();
      item.flags = item.flags & ~0x100;
    }
  }

  @Override
  public String formatAxisLabel(Axis axis, String text)
  {
    String result;
    if ((axis.getFlags() & 2L) == 0L)
    {
      result = text;
    }
    else
    {
      AxisTextArgs args = new AxisTextArgs(axis, text);
      chart.fireBeforeLayout(args);
      if (args.isTextChanged())
        result = args.getText();
      else
        result = text;
    }
    return result;
  }

  /**
   * Derives four related colours from color with Utils.computeShadesAndTints and picks one by
   * effect. Effects 1 and 3 take the second colour and effect 2 the third. Effect 4 takes the
   * second for colours of brightness 0.5 or more and the fourth for darker ones, and any other
   * effect gives transparent.
   */
  public static Color computeShadeColor(int effect, Color color)
  {
    Color shade1 = new Color();
    Color shade2 = new Color();
    Color shade3 = new Color();
    Color shade4 = new Color();
    Utils.computeShadesAndTints(color.copy(), shade1, shade2, shade3, shade4);
    Color result = new Color();
    switch (effect)
    {
      case 1:
      case 3:
        result.assign(shade2);
        break;
      case 2:
        result.assign(shade3);
        break;
      case 4:
        result.assign(color.getBrightness().mValue >= 0.5 ? shade2 : shade4);
        break;
      default:
        result.assign(Color.transparent());
        break;
    }
    return result;
  }

  @Override
  public Pen getItemPen(ElementAttributes style)
  {
    Pen pen;
    if (isDragging)
      pen = (Pen) defaultPen.Clone();
    else
      pen = styleCache.getBorderPen(style);
    return pen;
  }

  /**
   * Computes, for one scale section of axis in a pane, the drawing bounds and the clip that
   * clipItem uses. Sections are separated by half the scale gap, except above the first and below
   * the last; a reversed axis swaps these gaps and measures the section from the bottom. The
   * scroll position shifts the section, and an invisible section yields empty bounds and clip.
   */
  private void computeScaleBounds(int paneIndex, Axis axis, ScaleSection scale, Axis axisX, Rectangle bounds, Rectangle clip)
  {
    bounds.assign(plotContext.items[paneIndex].region);
    // With the layout enabled, the region is transposed so the section math runs on one axis, and
    // it is transposed back below.
    if (plotContext.enabled)
      Utils.transposeRectangle(bounds);
    int gap = axis.getScaleGap() / 2;
    int scaleIndex = axis.getScales().indexOf(scale);
    int bottomGap = scaleIndex == axis.getScales().getCount() - 1 ? 0 : gap;
    int topGap = scaleIndex == 0 ? 0 : gap;
    int start;
    if (axis.getDirection(plotContext) < 0)
    {
      Utils.IntPair pair = new Utils.IntPair(bottomGap, topGap);
      Utils.swap(pair);
      bottomGap = pair.first;
      topGap = pair.second;
      start = bounds.getBottom() - (scale.getOffset() + scale.getSize() - axis.getScrollPositionPixel());
    }
    else
    {
      start = bounds.getTop() + (scale.getOffset() - axis.getScrollPositionPixel());
    }
    // Example: a pane from y 100 to 400, two sections with gap 10, the first at offset 0 with size
    // 140 and no scroll. start is 100, the gaps are 0 above and 5 below, end is 246, so the bounds
    // run from y 100 with height 146.
    int end = start + scale.getSize() + 1 + bottomGap;
    int top = start - topGap;
    if (end >= bounds.getY() && top <= bounds.getBottom())
    {
      int bottom = MathHelper.min(bounds.getBottom(), end);
      bounds.setY(MathHelper.max(top, bounds.getY()));
      bounds.setHeight(bottom - bounds.getY());
      clip.assign(bounds);
      // The clip takes a negative width when the X direction differs from the point step and a
      // negative height for a reversed axis, so clipItem's signs follow the drawing direction.
      if (axisX.getDirection(plotContext) != pointStep)
      {
        int width = clip.getWidth();
        clip.setX(clip.getRight());
        clip.setWidth(-width);
      }
      if (axis.getDirection(plotContext) < 0)
      {
        int height = clip.getHeight();
        clip.setY(clip.getBottom());
        clip.setHeight(-height);
      }
      if (plotContext.enabled)
        Utils.transposeRectangle(bounds);
      // In 3D without display flag 131072, the bounds grow by layoutFlags in width and height and
      // move up by the same amount.
      if (super.hasFlag(256) && !plotContext.testDisplayFlag(131072))
      {
        bounds.setWidth(bounds.getWidth() + plotContext.layoutFlags);
        bounds.setHeight(bounds.getHeight() + plotContext.layoutFlags);
        bounds.setY(bounds.getY() - plotContext.layoutFlags);
      }
    }
    else
    {
      bounds.assign(Rectangle.EMPTY);
      clip.assign(bounds);
    }
  }

  /**
   * Returns a new colour: ambient display colour index when color is empty, else a copy of color.
   */
  public Color resolveColor(int index, Color color)
  {
    Color result = new Color();
    if (color.isEmpty().mValue)
      result.assign(ambient.getDisplayColor(index));
    else
      result.assign(color);
    return result;
  }

  @Override
  public Brush getItemBrush(ElementAttributes style)
  {
    Brush brush;
    if (isDragging)
      brush = defaultBrush;
    else
      brush = styleCache.getFillBrush(plotContext, style);
    return brush;
  }

  /**
   * Maps a series and point to a highlight state. Series -3 gives 0 and -2 gives 1. Otherwise the
   * manager is asked with kind 1 for a point alone (series -1), kind 0 for a whole series (point <
   * 0), and kind 2 for one point of a series, with stepped set from pointOnly.
   */
  private int getHitElement(int series, int point, boolean pointOnly, boolean marker)
  {
    int state;
    if (series == -3)
    {
      state = 0;
    }
    else if (series == -2)
    {
      state = 1;
    }
    else
    {
      HighlightPosition target = new HighlightPosition();
      target.setOffset(marker);
      int kind;
      if (series == -1)
      {
        kind = 1;
        target.setPoint(point);
      }
      else if (point < 0)
      {
        kind = 0;
        target.setSeries(series);
      }
      else
      {
        kind = 2;
        target.setSeries(series);
        target.setPoint(point);
        target.setStepped(pointOnly);
      }
      state = highlightManager.getStateFor(kind, target);
    }
    return state;
  }

  @Override
  public Brush getItemTextBrush(ElementAttributes style)
  {
    Brush brush;
    if (isDragging)
      brush = defaultBrush;
    else if (getHitElement(style.sortIndex, style.revision, false, (style.lastUpdate & 4L) != 0L && (style.lastUpdate & 0x40L) != 0L) == 2
        && MarkerStyle.Underlying.unbox(style.getAttribute(49)) == 1)
      brush = new SolidBrush(Color.fromArgb(Int32.fromByte(style.fillColor.getA()), Color.white().copy()).copy());
    else
      brush = styleCache.getMarkerBrush(plotContext, style);
    return brush;
  }

  @Override
  public Pen getItemOutlinePen(ElementAttributes style)
  {
    Pen pen;
    if (isDragging)
      pen = defaultPen;
    else
      pen = styleCache.getOutlinePen(style);
    return pen;
  }

  /**
   * Shape 12 picks one of shapes 1 to 11 by series as 1 + series mod 11, so series 13 gives 3.
   * Shape 5 falls back to 2 for any fill mode other than 0.
   */
  public static int resolveMarkerShape(int series, int shape, int fillMode)
  {
    if (shape == 12)
      shape = 1 + series % 11;
    if (shape == 5 && fillMode != 0)
      shape = 2;
    return shape;
  }

  /**
   * Places one pie and returns the vertical margin, which paintPies uses as the title band height.
   * An index of 0 or more picks a cell of a grid with columns columns, clamped to the last cell,
   * and the clip is that cell shrunk by (100 - volume)% of its size split over both sides. A
   * negative index uses the whole plot with no margin. In 3D the pie depth is pointCount% of the
   * clip width.
   */
  private int layoutPie(int columns, int index, int volume)
  {
    int pieCount = plotContext.angle - plotContext.colorIndex + 1;
    Rectangle area = new Rectangle();
    int marginY;
    if (index >= 0)
    {
      int rows = (pieCount + columns - 1) / columns;
      if (index >= columns * rows)
        index = columns * rows - 1;
      int width = plotContext.clipRect.getWidth();
      int height = plotContext.clipRect.getHeight();
      int column = index % columns;
      int row = index / columns;
      int marginX = Utils.mulDiv(width, 100 - volume, 200 * columns);
      marginY = Utils.mulDiv(height, 100 - volume, 200 * rows);
      int left = Utils.mulDiv(width, column, columns);
      int top = Utils.mulDiv(height, row, rows);
      area.setBounds(plotContext.clipRect.getLeft() + left, plotContext.clipRect.getTop() + top, Utils.mulDiv(width, column + 1, columns) - left,
          Utils.mulDiv(height, row + 1, rows) - top);
      clipBounds.assign(area);
      clipBounds.inflate(-marginX, -marginY);
    }
    else
    {
      area.assign(plotContext.bounds);
      clipBounds.assign(plotContext.clipRect);
      marginY = 0;
    }
    plotContext.layoutFlags = 0;
    if (super.hasFlag(256))
    {
      plotContext.lineWidth = Utils.mulDiv(clipBounds.getWidth(), plotContext.pointCount, 100);
      if (!engine3D.isRotating())
      {
        // Without rotation the depth is split: lineWidth 40 becomes 29, and layoutFlags becomes 10
        // (29 x 0.35355, truncated).
        plotContext.lineWidth = (int) (plotContext.lineWidth / 1.35355);
        plotContext.layoutFlags = (int) (plotContext.lineWidth * 0.35355);
      }
      engine3D.mergeRects(area, clipBounds, 0, plotContext.lineWidth);
    }
    else
    {
      plotContext.lineWidth = 0;
    }
    return marginY;
  }

  /**
   * Builds the text of a percentage label. A caption, when set, goes through chart.buildLabel.
   * Otherwise the x label for index, if shown, comes first, and when labelStyle.visible is set it
   * is followed by ": " and value x 100 in info.format with a percent sign. Example: value 0.25,
   * format f1 and label Q1 give Q1: 25.0%. An index of -1 leaves the x label out.
   */
  @Override
  public String formatValue(ElementAttributes style, LabelFormatInfo info, double value, int index)
  {
    String text;
    if (style.labelStyle.caption != null)
    {
      text = chart.buildLabel(style.labelStyle.caption, 4, style.sortIndex, style.revision, 0);
    }
    else
    {
      ScriptBuilder builder = info.builder;
      builder.setLength(0);
      if (index >= 0 && !plotContext.hideXLabels())
      {
        if (info.labelCount != 0)
          builder.append(info.labels.getLabel(index));
        else if (plotContext.dataSource.getXValues().hasData() && plotContext.dataSource.getXValues().isVisible())
          builder.append(style.axisX.getLabelsFormat().formatValue(plotContext.dataSource.getXValues().getItemDouble(index)));
      }
      if (style.labelStyle.visible)
      {
        if (builder.getLength() != 0)
          builder.append(": ");
        builder.append(com.belnevo.sfxnet.System.Double.box(value * 100.0).format(info.format, ambient.getCulture()));
        builder.append("%");
      }
      text = builder.ToString();
    }
    return text;
  }

  @Override
  public ElementAttributes getItemStyle(ElementAttributes style, int point)
  {
    // Resolves with pointOnly set, which marks the highlight query as stepped.
    return resolveItemStyle(style, point, true);
  }

  /**
   * Layers a point's style on the series style, copying style before its own first change so the
   * series object is returned as is while nothing differs. The order, with later steps winning,
   * is: automatic per-point colour (lastUpdate bit 1 or flag 65536), stored point attributes,
   * conditional attributes, highlight, selection, then the monochrome rule. Attribute lookups use
   * the data source's mapped point, while the highlight query uses the unmapped one.
   */
  private ElementAttributes resolveItemStyle(ElementAttributes style, int point, boolean pointOnly)
  {
    ElementAttributes result = style;
    int index = point;
    int mapped = plotContext.dataSource.mapPoint(point);
    int perPoint = (style.lastUpdate & 1L) == 0L && !style.hasFlag(65536) ? 0 : 1;
    if (perPoint != 0)
    {
      result = result.copyForEdit();
      applyPointColor(result, mapped);
    }
    int highlight = 0;
    if (chart.ShouldSerializePoint())
    {
      if (chart.getPointAttributes().contains(style.sortIndex, mapped))
      {
        if (result == style)
          result = style.copyForEdit();
        chart.getPointAttributes().applyTo(style.sortIndex, mapped, result);
      }
      // Highlight applies when the constructor found dimming or point highlighting. When stored
      // point attributes are present, it applies whenever a highlight is active.
      if (dragStart != 0)
        highlight = 1;
    }
    else if (dragStart != 0)
    {
      highlight = ((m_flags & 0xc0) != 0 ? 1 : 0) | perPoint;
    }
    if (chart.getConditionalAttributes() != null && chart.getConditionalAttributes().getCount() > 0)
    {
      if (result == style)
        result = style.copyForEdit();
      PointAttributes attributes = chart.getConditionalAttributes().find(chart.getDataValues(), style.sortIndex, mapped);
      if (attributes != null)
        attributes.applyTo(result);
    }
    if (highlight != 0)
    {
      if (result == style)
        result = style.copyForEdit();
      setScrollPos(result, style.sortIndex, index, pointOnly);
    }
    if (chart.getSelectedPoints().contains(style.sortIndex, mapped))
    {
      if (result == style)
        result = style.copyForEdit();
      chart.getSelectedPoints().getAttributes().applyTo(result);
    }
    // A changed copy records the mapped point in revision, which sends it to the cache's point
    // slot, and any colours it changed get the chart-wide opacity.
    if (style != result)
    {
      result.revision = mapped;
      if (Color.areNotEqual(result.fillColor.copy(), style.fillColor.copy()).mValue)
        result.fillColor.assign(applyOpacity(result.fillColor.copy()));
      if (Color.areNotEqual(result.outlineColor.copy(), style.outlineColor.copy()).mValue)
        result.outlineColor.assign(applyOpacity(result.outlineColor.copy()));
    }
    applyMonochrome(result);
    return result;
  }

  /**
   * The label text is the caption, or the value divided by the axis scale unit and formatted by
   * the axis; either one then passes through formatAxisText.
   */
  private String getPointLabelText(ElementAttributes style, int point)
  {
    String text;
    if (style.labelStyle.caption != null)
    {
      text = chart.buildLabel(style.labelStyle.caption, 4, style.sortIndex, point, 0);
    }
    else
    {
      double value = plotContext.dataSource.getValues().get(style.sortIndex, point);
      double scaled = value / style.axisY.getScaleUnit();
      text = style.axisY.getLabelsFormat().formatValue(scaled);
    }
    return formatAxisText(style.axisY, text, style.sortIndex, point);
  }

  /**
   * Resolves a point label's alignment from the style; swapAlignment exchanges 0 and 2 and keeps
   * 1. An inverted Y axis swaps both values and stacking swaps the vertical one. A negative point
   * (state.inverted) swaps the horizontal value when style flag 512 equals borderWidth being 0,
   * and the vertical one otherwise. Example: on a plain axis, flag 512 off, borderWidth 0 and
   * vertical 2 on a negative point give vertical 0.
   */
  public static void computeLabelAlignment(LabelAlignState state)
  {
    state.alignment = state.style.labelStyle.alignment;
    state.verticalAlign = state.style.labelStyle.lineSpacing;
    if (state.style.axisY.getInverted())
    {
      state.alignment = swapAlignment(state.alignment);
      state.verticalAlign = swapAlignment(state.verticalAlign);
    }
    if (state.style.stacked != 0)
      state.verticalAlign = swapAlignment(state.verticalAlign);
    if (state.inverted)
    {
      if (state.style.hasFlag(512) == (state.style.labelStyle.borderWidth == 0))
        state.alignment = swapAlignment(state.alignment);
      else
        state.verticalAlign = swapAlignment(state.verticalAlign);
    }
  }

  @Override
  public String formatAxisText(Axis axis, String text, int series, int point)
  {
    String result;
    if ((axis.getFlags() & 2L) == 0L)
    {
      result = text;
    }
    else
    {
      PointLabelEventArgs args = new PointLabelEventArgs(text, series, point, axis);
      chart.fireBeforeData(args);
      if (args.isHandled())
        text = args.getText();
      result = com.belnevo.sfxnet.System.String.toJava(text == null ? null : com.belnevo.sfxnet.System.String.fromJava(text));
    }
    return result;
  }

  /**
   * Computes a point label's offset from the item centre. Unless labels are auto-arranged, a
   * visible marker with a nonzero shape pushes the label by markerSize + 1. The push follows angle
   * borderWidth in degrees when that is nonzero, and otherwise goes vertically by distance,
   * negated for an inverted axis. lineSpacing 2 on a negative point or 0 on a positive one
   * reverses the push, and lineSpacing 1 skips it. The label location is added to x and subtracted
   * from y, and flag 512 swaps x and y. Example: markerSize 4, distance 1 and borderWidth 0 give
   * offsetY 5.
   */
  public static Point getItemLocation2(ElementAttributes style, boolean negative, int distance, boolean arranged)
  {
    if (style.axisY.getInverted())
      distance = -distance;
    int offsetX = 0;
    int offsetY = 0;
    if (!arranged && (style.lastUpdate & 0x40L) != 0L && style.markerShape != 0 && style.labelStyle.lineSpacing != 1)
    {
      if (style.labelStyle.borderWidth != 0)
      {
        double angle = MathUtil.toRadians(style.labelStyle.borderWidth);
        offsetY = (int) (-MathHelper.cos(angle) * (style.markerSize + 1));
        offsetX = (int) (-MathHelper.sin(angle) * (style.markerSize + 1));
      }
      else
      {
        offsetX = 0;
        offsetY = distance * (style.markerSize + 1);
      }
      if (style.labelStyle.lineSpacing == (negative ? 2 : 0))
      {
        offsetX = -offsetX;
        offsetY = -offsetY;
      }
    }
    int x = offsetX + style.labelStyle.location.getX();
    int y = offsetY - style.labelStyle.location.getY();
    if (style.hasFlag(512))
    {
      Utils.IntPair pair = new Utils.IntPair(x, y);
      Utils.swap(pair);
      x = pair.first;
      y = pair.second;
    }
    return new Point(x, y);
  }

  /**
   * When not dragging, the cache builds a new pen on each call, which the caller disposes, as
   * drawPointLabel does.
   */
  public Pen getLabelBorderPen(ElementAttributes style)
  {
    Pen pen;
    if (isDragging)
      pen = defaultPen;
    else
      pen = styleCache.getLabelBorderPen(style);
    return pen;
  }

  /**
   * Like the border pen, this is a new brush on each call when not dragging.
   */
  public Brush getLabelBackBrush(ElementAttributes style)
  {
    Brush brush;
    if (isDragging)
      brush = defaultBrush;
    else
      brush = styleCache.getLabelBackBrush(style);
    return brush;
  }

  /**
   * In 3D the point is projected at the item's z, moved by zDepth when hitTestPoint returns
   * true for (0, 0, 100).
   */
  private Point getItemPoint(LogicalItem logicalItem, ElementAttributes style)
  {
    Point location = logicalItem.getCenterPoint(style.hasFlag(512)).copy();
    if (style.hasFlag(256))
    {
      int z = logicalItem.order;
      Point3D direction = new Point3D();
      if (engine3D.hitTestPoint(0, 0, 100, direction))
        z += logicalItem.pointCount;
      Point3D point3D = new Point3D();
      point3D.x = location.getX();
      point3D.y = location.getY();
      point3D.z = z;
      location.assign(engine3D.toScreenPoint(point3D));
    }
    return location;
  }

  /**
   * Sums, for one point, the values of every series on totals.axis into a positive and a negative
   * total. Empty values count as 0, and 0 adds nothing to either total.
   */
  private void accumulateTotals(StackTotals totals)
  {
    totals.positiveTotal = 0.0;
    totals.negativeTotal = totals.positiveTotal;
    for (int series = 0; series < totals.data.getSeries(); series++)
    {
      if (getSeriesStyle(series).axisY == totals.axis)
      {
        double value = DataValues.valueOrZero(totals.data.getValues().get(series, totals.pointIndex));
        if (value > 0.0)
          totals.positiveTotal += value;
        else
          totals.negativeTotal += value;
      }
    }
  }

  /**
   * Builds a fresh series style from the default item. revision -1 marks it series-level for the
   * cache's slot 0, and automatic colours are applied unless flag 65536 is set. prepareSeriesStyle
   * and the series' own attributes follow, then series highlighting when the constructor set
   * m_flags bit 0x20; point -2 makes getHitElement ask for kind 0.
   */
  @Override
  public ElementAttributes getSeriesStyle(int series)
  {
    ElementAttributes style = item.copyForEdit();
    style.sortIndex = series;
    style.revision = -1;
    if (!style.hasFlag(65536))
      applySeriesDefaults(style, style.sortIndex);
    prepareSeriesStyle(style);
    if (chart.getSeriesCollection() != null)
      chart.getSeries(series).applyTo(style);
    if ((m_flags & 0x20) != 0)
      setScrollPos(style, style.sortIndex, -2, false);
    return style;
  }

  /**
   * Inverted layouts read per-series X values; other layouts ask the axis for the point's
   * position, passing flag 0x400 on.
   */
  @Override
  public double getXValue(int series, int point, AxisX axisX, long flags)
  {
    double value;
    if (plotContext.inverted)
      value = plotContext.dataSource.getXValues().get(series, point);
    else
      value = axisX.getPointValue(point, (flags & 0x400L) != 0L);
    return value;
  }

  /**
   * Painting never hit-tests, and these hooks report no cancellation and no hit, so the loops that
   * check them run to the end.
   */
  @Override
  public boolean isHitTesting()
  {
    return false;
  }

  private boolean isPaintCancelled()
  {
    return false;
  }

  @Override
  public boolean checkPointCancel(int series, int point)
  {
    return false;
  }

  private boolean checkMarkerHit(ElementAttributes style, int point, Point location, boolean near)
  {
    return false;
  }

  @Override
  public boolean checkRangeCancel(int series, int point, boolean marker)
  {
    return false;
  }

  /**
   * Prepares per-style label formatting: the format "f" plus the axis decimals, and the X axis
   * labels. For visible labels it also measures a width sample from the text of value 1.0 with no
   * x label, widened by the widest x label when x labels are shown.
   */
  @Override
  public void prepareLabelFormat(ElementAttributes style, LabelFormatInfo info)
  {
    info.reset();
    info.builder = new ScriptBuilder(128);
    info.format = com.belnevo.sfxnet.System.String.concat(com.belnevo.sfxnet.System.String.fromJava("f"),
        Int32.box(style.axisY.getLabelsFormat().getDecimals()));
    info.labels = style.axisX.getLabels();
    info.labelCount = info.labels.getCount();
    if (style.labelStyle.visible)
    {
      info.size.assign(graphics.measureString(formatValue(style, info.copy(), 1.0, -1), style.labelStyle.font, 0, false).toSize());
      if (!plotContext.hideXLabels())
      {
        Size labelSize = Size.EMPTY.copy();
        if (info.labelCount != 0)
        {
          ILabelCollection.LabelMeasureArgs context = new ILabelCollection.LabelMeasureArgs(graphics, style.labelStyle.font, false, false);
          Size measured = info.labels.measureLabels(context).copy();
          labelSize.assign(measured);
        }
        else if (plotContext.dataSource.getXValues().hasData() && plotContext.dataSource.getXValues().isVisible())
        {
          labelSize.assign(style.axisX.measureMaxLabel(graphics, style.labelStyle.font, true));
        }
        info.size.setWidth(info.size.getWidth() + labelSize.getWidth());
      }
    }
  }

  private static int swapAlignment(int alignment)
  {
    if (alignment == 0)
      alignment = 2;
    else if (alignment == 2)
      alignment = 0;
    return alignment;
  }

  /**
   * Front-pass decorations after the series: front baselines, the front parts of stripes and
   * borders when paintBackground reported flag 0x400, and the real-time cursor, then extensions
   * with paint method 2. With one pane the border painter gets flags 0.
   */
  private void paintForeground(boolean is3D, boolean hasAxes, int flags)
  {
    if (hasAxes)
    {
      drawBaselines(is3D, false);
      if ((flags & 0x400) != 0)
      {
        Rectangle[] rectangles = plotContext.getHitRects();
        chart.getStripePainter().paint(this, rectangles, flags);
        chart.getBorderPainter().paint(this, rectangles, plotContext.items.length == 1 ? 0 : flags);
      }
      drawRealTimeCursor();
    }
    if (chart.ShouldSerializeExtensions())
    {
      chart.getExtensions().invokeExtensions(1, IPaintXMethod.Underlying.fromValue(2),
          new com.belnevo.sfxnet.System.Object[]{(com.belnevo.sfxnet.System.Object) graphics, plotContext.bounds,
          com.belnevo.sfxnet.System.Boolean.box(plotContext.isScaled()), Int16.box(plotContext.scaleFactor), Int16.box(plotContext.scaleDenominator)});
    }
  }

  /**
   * Back-pass decorations before the series. The border and stripe painters are prepared and paint
   * their back parts: the border with flags 2048 for one pane and 2079 otherwise, the stripes with
   * 2079. Series labels follow in 3D with flag 131072, then back baselines, the overlay, and
   * extensions with paint method 1. Returns the ORed painter flags for paintForeground, which are
   * 0 without axes or under ambient flag 64.
   */
  private int paintBackground(boolean is3D, boolean hasAxes)
  {
    Rectangle[] rectangles = plotContext.getHitRects();
    int result;
    if (hasAxes && !super.hasAmbientFlag(64))
    {
      com.belnevo.sfxnet.System.Object adornment = (com.belnevo.sfxnet.System.Object) chart.getPlotAdornment();
      chart.getBorderPainter().prepare(this, adornment instanceof IAdornment ? (IAdornment) adornment : null, plotContext.items.length != 1);
      chart.getStripePainter().prepare(this);
      result = chart.getBorderPainter().paint(this, rectangles, plotContext.items.length == 1 ? 2048 : 2079) | chart.getStripePainter().paint(this, rectangles, 2079);
      if (is3D && super.hasFlag(131072))
        drawSeriesLabels();
      drawBaselines(is3D, true);
    }
    else
    {
      result = 0;
    }
    if (chart.getOverlay() != null)
      chart.getOverlay().paint(this, rectangles);
    if (chart.ShouldSerializeExtensions())
    {
      chart.getExtensions().invokeExtensions(1, IPaintXMethod.Underlying.fromValue(1),
          new com.belnevo.sfxnet.System.Object[]{(com.belnevo.sfxnet.System.Object) graphics, plotContext.bounds,
          com.belnevo.sfxnet.System.Boolean.box(plotContext.isScaled()), Int16.box(plotContext.scaleFactor), Int16.box(plotContext.scaleDenominator)});
    }
    return result;
  }

  /**
   * Drives a full paint. Ambient flag 536870912 or an empty clip skips everything, events
   * included. The layout starts only for valid data, and a handled before-draw event leaves the
   * plot to the handler and skips the foreground. Invalid data draws the error message unless
   * suppressed, which also drops the license message. release runs only after a started layout,
   * and the after-draw event always fires.
   */
  public void paint()
  {
    ErrorState state = new ErrorState(true, null);
    boolean valid = validateData(state);
    String errorMessage = state.errorMessage;
    if (!super.hasAmbientFlag(536870912) && plotContext.clipRect.getWidth() > 0 && plotContext.clipRect.getHeight() > 0)
    {
      chart.applyRenderFlags(graphics);
      int paintFlags = 0;
      boolean hasAxes = (plotContext.stamp & 0x1000L) != 0L;
      boolean is3D = super.hasFlag(256);
      int painted = 0;
      int layoutStarted = valid && beginLayout(hasAxes) ? 1 : 0;
      String message = chart.getLicenseInfo().getMessage();
      ResizeEventArgs args = new ResizeEventArgs(graphics, plotContext.bounds.getWidth(), plotContext.bounds.getHeight());
      chart.fireBeforeDraw(args);
      if (!args.isHandled())
      {
        if (!valid)
        {
          if (chart.isRenderable(graphics) && !chart.getLicenseInfo().isMessageSuppressed())
          {
            drawErrorMessage(chart.getDisplayFont(), errorMessage);
            message = null;
          }
        }
        else
        {
          paintFlags = paintBackground(is3D, hasAxes);
          painted = 1;
          if (hasAxes)
            paintChart();
          else
            paintPies();
        }
      }
      if (painted != 0)
        paintForeground(is3D, hasAxes, paintFlags);
      if (layoutStarted != 0)
        release();
      chart.fireAfterDraw(args);
      // The license message is drawn in a band one font height tall at the bottom of the plot,
      // with the graphics tag cleared for the text and restored afterwards.
      if (message != null && !chart.getLicenseInfo().validate(true))
      {
        Font font = ambient.getDisplayFont();
        Brush brush = new SolidBrush(ambient.getDisplayColor(11).copy());
        Rectangle rectangle = plotContext.bounds.copy();
        int height = font.getHeight().mValue;
        rectangle.setY(rectangle.getBottom() - height);
        rectangle.setHeight(height);
        StringFormat format = new StringFormat();
        format.setAlignment(1);
        com.belnevo.sfxnet.System.Object tag = graphics.getCurrentObject();
        graphics.setCurrentObject(null);
        graphics.drawString(message, font, brush, RectangleF.fromRectangle(rectangle.copy()), format);
        graphics.setCurrentObject(tag);
        brush.dispose();
      }
      if ((chart.getLicenseInfo().getFlags() & 0x4000000) != 0)
        WaterMark.drawWatermark(graphics, chart, 0.0F);
    }
  }

  /**
   * Fills a band between y1 and y2 with a front quad at depth spanOffset across each pane
   * rectangle inset by one pixel, using panes when the layout is enabled, outlined with a pen made
   * from the brush. In 3D it also draws one side quad at x = plotContext.sequence spanning depth 0
   * to lineWidth.
   */
  private void fillHorizontalBand(Brush brush, int y1, int y2)
  {
    Point3D[] front = Point3D.createArray(4);
    Point3D[] side = Point3D.createArray(4);
    front[3].z = plotContext.spanOffset;
    front[2].z = front[3].z;
    front[1].z = front[2].z;
    front[0].z = front[1].z;
    side[3].x = plotContext.sequence;
    side[2].x = side[3].x;
    side[1].x = side[2].x;
    side[0].x = side[1].x;
    side[2].z = 0;
    side[1].z = side[2].z;
    side[3].z = plotContext.lineWidth;
    side[0].z = side[3].z;
    front[1].y = y1;
    front[0].y = y1;
    side[1].y = front[0].y;
    side[0].y = side[1].y;
    front[3].y = y2;
    front[2].y = y2;
    side[3].y = front[2].y;
    side[2].y = side[3].y;
    Pen pen = new Pen(brush);
    try
    {
      IEnumerator enumerator = enumeratePaneRects(plotContext.enabled ? chart.getPanes() : null, plotContext).getEnumerator();
      while (enumerator.moveNext())
      {
        Rectangle rectangle = (Rectangle) enumerator.getCurrent();
        front[3].x = rectangle.getLeft() + 1;
        front[0].x = front[3].x;
        front[2].x = rectangle.getRight() - 1;
        front[1].x = front[2].x;
        engine3D.fillPolygon(graphics, front, 4, brush, pen);
      }
    }
    finally
    {
      pen.dispose();
    }
    if (super.hasFlag(256))
      engine3D.drawPolygon(graphics, side, 4, true, brush, null);
  }

  /**
   * Turns every shown point of every series into LogicalItems and hands them to the gallery.
   * Series run from zOrder to depth in steps of frameCount and points from engineMode to lastX in
   * steps of pointStep. Each comparison is multiplied by the step so one test serves both
   * directions: with frameCount -1, zOrder 5 and depth 0, series 5 down to 0 pass. Each series
   * group is built once per scale section of its Y axis, and paneGraphics, when given, supplies
   * one graphics per pane.
   */
  public void paintSeries(IGraphicsEx[] paneGraphics)
  {
    int pointCount = MathHelper.abs(lastX - engineMode) + 1;
    int[] seriesSlots = new int[plotContext.angle];
    // One slot more than the point count, for the end marker (flag 256) written after each series.
    LogicalItem[] items = LogicalItem.createItems(pointCount + 1);
    LogicalItem[] spareItems = null;
    StackOffset[] offsets = StackOffset.createArray(chart.getPanes().getCount());
    // Per-pane counters start at the first slot, or at the last one when series run backward. For
    // a pane of depth 1 the cluster counter starts one step early because side-by-side groups
    // advance it before use: with frameCount 1 it starts at -1 and the first group uses 0.
    for (int i = 0; i < offsets.length; i++)
    {
      offsets[i].depthIndex = frameCount > 0 ? 0 : plotContext.items[i].depth - 1;
      offsets[i].clusterIndex = frameCount > 0 ? 0 : plotContext.items[i].index - 1;
      if (plotContext.items[i].depth <= 1)
        offsets[i].clusterIndex = offsets[i].clusterIndex - frameCount;
    }
    IData data = plotContext.dataSource;
    Dictionary totalsByAxis = null;
    // Stacking needs running bases and totals per Y axis and point slot. Totals are summed only
    // for stacked 2, stack styles 2 and 3, or gallery flag 2. For stacked 2 on a non-normalized
    // scale the totals are divided by 100, so values 30 and 70 give total 1, and 30 divided by
    // that total later plots 30.
    if (item.stacked != 0 || plotContext.selected)
    {
      totalsByAxis = new Dictionary();
      Axis[] axes = chart.getAxes(false);
      for (int i = 0; i < axes.length; i++)
      {
        AxisY axisY = (AxisY) axes[i];
        AxisRange[] ranges = AxisRange.createArray(pointCount);
        if (item.stacked == 2 || item.stackStyle == 2 || item.stackStyle == 3 || super.hasGalleryFlag(2L))
        {
          int divideByHundred = item.stacked == 2 && !item.axisY.getScale().isNormalized() ? 1 : 0;
          int point = engineMode;
          int slot = 0;
          while (point * pointStep <= lastX * pointStep)
          {
            StackTotals totals = new StackTotals(point, axisY, data, ranges[slot].positiveTotal, ranges[slot].negativeTotal);
            accumulateTotals(totals);
            ranges[slot].positiveTotal = totals.positiveTotal;
            ranges[slot].negativeTotal = totals.negativeTotal;
            if (divideByHundred != 0)
            {
              ranges[slot].positiveTotal = ranges[slot].positiveTotal / 100.0;
              ranges[slot].negativeTotal = ranges[slot].negativeTotal / 100.0;
            }
            point += pointStep;
            slot++;
          }
        }
        totalsByAxis.add(axisY, ranges);
      }
    }
    // Shared edge states for items that need none of their own; clipItem replaces them on
    // overflowing items.
    PolygonState[] defaultEdges = {new PolygonState(), new PolygonState()};
    Point3D direction = new Point3D().copy();
    // In 3D the view direction decides below whether scale sections are taken in reverse.
    if (plotContext.testDisplayFlag(256))
      plotContext.engine3D.hitTestPoint(plotContext.enabled ? 100 : 0, plotContext.enabled ? 0 : 100, 0, direction);
    int series = zOrder;
    Rectangle bounds = new Rectangle();
    Rectangle clip = new Rectangle();
    seriesLoop:
    while (series * frameCount <= depth * frameCount)
    {
      SeriesAttributes attributes = chart.getSeries(series);
      int groupSize = attributes.getGroupSize();
      // When walking backward, a group's settings come from its first member.
      if (frameCount < 0 && groupSize > 1)
        attributes = chart.getSeries(series - (groupSize - 1));
      int seriesInGroup = 0;
      AxisY axisY = attributes.getAxisY();
      // Series on a pane that is not shown are skipped.
      if (!chart.getPanes().contains(axisY.getPane()))
      {
        series += frameCount;
        continue;
      }
      int paneIndex = axisY.getPane().getIndex();
      int paneDepth = MathHelper.max(plotContext.items[paneIndex].depth, 1);
      // In 3D with a single depth row, consecutive series with gallery flag 0x80 on the same pane
      // and axis are gathered into one group; otherwise the group is the series' own group size.
      if ((attributes.getGalleryFlags() & 0x80L) != 0L && chart.getView3D().isEnabled() && paneDepth == 1)
      {
        int next = series;
        SeriesAttributes nextAttributes = chart.getSeries(next);
        while (next * frameCount <= depth * frameCount && (nextAttributes.getGalleryFlags() & 0x80L) != 0L && chart.getSeries(next).getPane() == attributes.getPane()
            && chart.getSeries(next).getAxisY() == attributes.getAxisY())
        {
          seriesInGroup++;
          next += frameCount;
          if (next * frameCount <= depth * frameCount)
          {
            nextAttributes = chart.getSeries(next);
            continue;
          }
          nextAttributes = null;
        }
      }
      else
      {
        seriesInGroup = attributes.getGroupSize();
      }
      AxisX axisX = attributes.getAxisX();
      long galleryFlags = attributes.getGalleryFlags();
      // Vertical clip handling applies in 2D or with gallery flag 0x100000. Clipping of items is
      // allowed with gallery flag 4 unless flag 0x1000000 is set, and keepClip forces a clip
      // region.
      boolean clipVertical = !super.hasFlag(256) || (galleryFlags & 0x100000L) != 0L;
      int keepClip = (galleryFlags & 0x100000000L) != 0L ? 1 : 0;
      double volume = attributes.getVolume() / 100.0;
      int single = seriesInGroup == 1 ? 1 : 0;
      int clusterCount = plotContext.items[paneIndex].index;
      int centered = (galleryFlags & 0x400L) != 0L ? 1 : 0;
      boolean stacked = plotContext.isStacked(series);
      int depthIndex = offsets[paneIndex].depthIndex;
      // Each series gets an equal slice of the depth; with several depth rows the item uses volume
      // of the slice, centred in it. Example: lineWidth 60, depth 3, volume 0.5 and depthIndex 1
      // give slice 20, item depth 10 and z 25.
      double seriesDepth = (double) plotContext.lineWidth / paneDepth;
      double itemDepth;
      if (paneDepth > 1)
        itemDepth = seriesDepth * volume;
      else
        itemDepth = seriesDepth;
      int zDepth = (int) itemDepth;
      int z = (int) (depthIndex * seriesDepth + (seriesDepth - itemDepth) / 2.0);
      boolean allowClipping = (galleryFlags & 4L) != 0L && (galleryFlags & 0x1000000L) == 0L;
      int hasIniValues = data.getIniValues().hasData() && (galleryFlags & 0x40000L) != 0L ? 1 : 0;
      // The base end is an outline of its own when initial values are used or the series is
      // stacked on another.
      boolean hasTail = hasIniValues != 0 || stacked && plotContext.isStackedSeries(series);
      int firstSeries = series;
      Collection scales = new Collection(); for (int k = 0; k < axisY.getScaleCollection().getCount(); k++) scales.Add(axisY.getScaleCollection().get(k));
      if (paneGraphics != null)
        graphics = paneGraphics[paneIndex];
      int multiScale = scales.getCount().mValue > 1 ? 1 : 0;
      AxisRange[] ranges = null;
      AxisRange[] savedRanges = null;
      // With several scale sections the stack bases are saved and restored before each section, so
      // every section stacks from the same starting state.
      if (totalsByAxis != null)
      {
        savedRanges = (AxisRange[]) totalsByAxis.get(axisY);
        ranges = savedRanges;
        if (multiScale != 0)
        {
          savedRanges = AxisRange.createArray(pointCount);
          Array.copy(Array.wrap(ranges), 0, Array.wrap(savedRanges), 0, savedRanges.length);
        }
      }
      int remaining = scales.getCount().mValue;
      int clusterIndex = offsets[paneIndex].clusterIndex;
      for (int s = 0; s < scales.getCount().mValue; s++)
      {
        // In 3D, sections are taken last to first when the view direction's z is not negative or
        // the axis is inverted.
        ScaleSection scale = (ScaleSection) scales.get(plotContext.testDisplayFlag(256) && (direction.z >= 0 || axisY.getInverted())
            ? scales.getCount().mValue - 1 - s : s);
        remaining--;
        if (ranges != savedRanges)
          Array.copy(Array.wrap(savedRanges), 0, Array.wrap(ranges), 0, savedRanges.length);
        bounds.reset();
        clip.reset();
        computeScaleBounds(paneIndex, axisY, scale, axisX, bounds, clip);
        // Sections with an empty clip or with an unset minimum or maximum are skipped.
        if (!clip.isEmpty() && scale.getMinimum() != Double.MAX_VALUE
            && scale.getMaximum() != -1.79769313486231E308)
        {
          double baseValue = axisY.getBaseValue(plotContext);
          LogicalItem[][] groupItems = new LogicalItem[seriesInGroup][];
          ElementAttributes[] styles = new ElementAttributes[seriesInGroup];
          int needClip = multiScale == 0 && keepClip == 0 ? 0 : 1;
          // Each section restarts from the group's first series and the saved cluster counter.
          series = firstSeries;
          offsets[paneIndex].clusterIndex = clusterIndex;
          for (int member = 0; member < seriesInGroup; member++)
          {
            styles[member] = getSeriesStyle(series);
            // A style with flag 8192 produces no items, and its slot in the group stays null.
            if (!styles[member].hasFlag(8192))
            {
              styles[member].bounds.assign(bounds);
              boolean seriesStacked = plotContext.isStacked(series);
              // Side-by-side series advance the pane's cluster counter at the start of each group.
              int sideBySide = !seriesStacked && paneDepth == 1 && (galleryFlags & 0x80L) != 0L ? 1 : 0;
              if (sideBySide != 0 && member % groupSize == 0)
                offsets[paneIndex].clusterIndex = offsets[paneIndex].clusterIndex + frameCount;
              int cluster = offsets[paneIndex].clusterIndex;
              if ((attributes.getGallery() == 2 || attributes.getGallery() == 20) && !super.hasFlag(131072) && sideBySide == 0
                  && clusterCount == 1 && !plotContext.isOverlay(series) && !plotContext.isStackedSeries(series))
                cluster += frameCount;
              styles[member].axisScale = scale;
              // The buffer of a previous group is reused when one is spare.
              if (spareItems != null)
              {
                groupItems[member] = spareItems;
                spareItems = null;
              }
              else
              {
                groupItems[member] = LogicalItem.createItems(pointCount + 1);
              }
              LogicalItem[] seriesItems = groupItems[member];
              int count = 0;
              int afterGap = 0;
              int point = engineMode;
              int slot = 0;
              while (point * pointStep <= lastX * pointStep)
              {
                // A hidden point marks the next item with flag 8 (after a gap) unless the data is
                // interpolated. In multi-series groups it still takes a slot, flagged 16, so
                // members stay aligned point by point.
                if (data.isHidden(series, point))
                {
                  if (!data.isInterpolated())
                    afterGap = 1;
                  if (single == 0)
                  {
                    seriesItems[count].flags = 16;
                    count++;
                  }
                }
                else
                {
                  // The transparency field of the point's style, divided by 100, sets the fraction
                  // of the unit that the clusters occupy.
                  double pointVolume = getItemStyle(styles[member], point).transparency / 100.0;
                  seriesItems[count].index = point;
                  seriesItems[count].items = defaultEdges;
                  seriesItems[count].flags = afterGap != 0 ? 8 : 0;
                  double value = data.getValues().get(series, point);
                  double base;
                  // Stacked values sit on the running base of their sign. With series values 10,
                  // -5 and 4, the first spans 0 to 10, the second 0 to -5, and the third 10 to 14.
                  if (seriesStacked)
                  {
                    if (value < 0.0)
                    {
                      base = ranges[slot].negativeBase;
                      value += base;
                    }
                    else
                    {
                      base = ranges[slot].positiveBase;
                      value += base;
                    }
                  }
                  else
                  {
                    base = hasIniValues != 0 && !DataValues.isEmpty(data.getIniValues().get(series, point)) ? data.getIniValues().get(series, point) : baseValue;
                  }
                  // The value's end becomes the next base for its sign, and weight records the
                  // total. For stacked 2, value and base are divided by the positive total minus
                  // the negative total.
                  if (ranges != null)
                  {
                    if (value < 0.0)
                    {
                      ranges[slot].negativeBase = value;
                      seriesItems[count].weight = ranges[slot].negativeTotal;
                    }
                    else
                    {
                      ranges[slot].positiveBase = value;
                      seriesItems[count].weight = ranges[slot].positiveTotal;
                    }
                    if (item.stacked == 2)
                    {
                      double total = ranges[slot].positiveTotal - ranges[slot].negativeTotal;
                      value /= total;
                      base /= total;
                    }
                  }
                  // bottom holds the value's pixel and top holds the base's pixel.
                  seriesItems[count].ratio = value;
                  seriesItems[count].bottom = axisY.toPixelInScale(plotContext, scale, value);
                  seriesItems[count].scale = base;
                  seriesItems[count].top = axisY.toPixelInScale(plotContext, scale, base);
                  double xValue = getXValue(series, point, axisX, galleryFlags);
                  seriesItems[count].offset = xValue;
                  // Clusters split the point's width. With volume 0.8 and 2 clusters, each cluster
                  // is 0.4 wide after a 0.1 margin, so cluster 1 spans x + 0.5 to x + 0.9.
                  // Reversed axes give left > right, hence the swap.
                  if (centered == 0)
                  {
                    double clusterWidth = pointVolume / clusterCount;
                    double margin = (1.0 - pointVolume) / 2.0;
                    int left = axisX.toPixelInScale(plotContext, axisX.getScale(), xValue + margin + cluster * clusterWidth);
                    int right = axisX.toPixelInScale(plotContext, axisX.getScale(), xValue + margin + (cluster + 1) * clusterWidth);
                    if (left > right)
                    {
                      Utils.IntPair pair = new Utils.IntPair(left, right);
                      Utils.swap(pair);
                      left = pair.first;
                      right = pair.second;
                    }
                    seriesItems[count].left = left;
                    seriesItems[count].width = MathHelper.abs(right - left);
                  }
                  else
                  {
                    seriesItems[count].left = axisX.toPixelInScale(plotContext, axisX.getScale(), xValue);
                    seriesItems[count].width = 0;
                  }
                  seriesItems[count].order = z;
                  seriesItems[count].pointCount = zDepth;
                  // A dropped item leaves count unchanged so the next point overwrites its slot,
                  // and any item that needs a clip region turns clipping on for the group.
                  ClipState state = new ClipState(allowClipping, clip, count, seriesItems, clipVertical, hasTail, false);
                  boolean outside = clipItem(state);
                  boolean clipped = state.clipped;
                  needClip = !outside && needClip == 0 ? 0 : 1;
                  if (!clipped)
                  {
                    count++;
                    afterGap = 0;
                  }
                }
                point += pointStep;
                slot++;
              }
              seriesItems[count].flags = 256;
            }
            // The last series ends the group early even if the group would run past it.
            if (series == depth)
            {
              series += frameCount;
              break;
            }
            series += frameCount;
          }
          // Items are painted unless the group was a single skipped series. When dragging, markers
          // and labels are painted before the gallery builds its items. Otherwise the gallery
          // draws inside the optional clip region, and markers and labels follow outside it.
          if (seriesInGroup != 1 || !styles[0].hasFlag(8192))
          {
            if (super.hasFlag(256) && plotContext.testDisplayFlag(131072) && keepClip == 0)
              needClip = 0;
            if (isDragging)
            {
              paintMarkersAndLabels(styles, groupItems);
              if (isPaintCancelled())
                break seriesLoop;
              styles[0].galleryMapper.buildLogicalItems(this, styles, groupItems);
              if (isPaintCancelled())
                break seriesLoop;
            }
            else
            {
              if (needClip != 0)
                graphics.setClip(graphics.createClip(RectangleF.fromRectangle(bounds.copy())));
              styles[0].galleryMapper.buildLogicalItems(this, styles, groupItems);
              if (needClip != 0)
              {
                graphics.getClip().dispose();
                graphics.setClip((com.belnevo.sfxnet.internal.Region) null);
              }
              paintMarkersAndLabels(styles, groupItems);
            }
            // The painted group's first buffer becomes the next items, and the old items buffer
            // becomes the spare.
            spareItems = items;
            items = groupItems[0];
          }
        }
        else if (remaining == 0)
        {
          // When the final section is skipped, the series counter moves one step so the outer loop
          // advances.
          series += frameCount;
        }
      }
      // Depth slots advance per group only with flag 131072.
      if (super.hasFlag(131072))
        offsets[paneIndex].depthIndex = offsets[paneIndex].depthIndex + frameCount;
    }
    // Queued point labels are drawn once, after all series and outside the rotated pass.
    if (!isRotated && pointLabels != null)
      pointLabels.draw(graphics, (item.lastUpdate & 4L) != 0L);
    // The graphics tag is cleared at the end.
    if (com.belnevo.sfxnet.System.Object.op_Inequality(graphics.getCurrentObject(), null))
    {
      graphics.setCurrentObject(null);
      if (graphics.getCurrentObject() instanceof SeriesPointIndex)
        graphics.closeTag();
    }
  }

  /**
   * Paints charts without axes. With more than one series and either layout stamp bit 1 or gallery
   * flag 524288, each series becomes its own pie in a grid, with its title from the series list
   * drawn in the band above when colorIndex is 1. Otherwise one layout covers the plot and all
   * series styles go to the gallery together. Each pie is built under flat rendering.
   */
  public void paintPies()
  {
    if (plotContext.angle != 0)
    {
      ILabelCollection labels = null;
      if (chart.hasAttributeFlags())
      {
        com.belnevo.sfxnet.System.Object legend = chart.getSeriesList();
        labels = legend instanceof ILabelCollection ? (ILabelCollection) legend : null;
      }
      Color color = (super.hasAmbientFlag(512) ? Color.black() : resolveColor(11, Color.EMPTY.copy())).copy();
      TextElement renderer = new TextElement(color.copy(), 1, 1);
      painting = true;
      if (plotContext.angle > 1 && ((plotContext.stamp & 1L) != 0L || super.hasGalleryFlag(524288L)))
      {
        int columns = computePieColumns();
        int pieIndex = 0;
        SeriesAttributes attributes;
        // The step is the series' gallery integer, and zOrder and depth are narrowed to the one
        // series.
        for (int series = plotContext.engineMode; series <= plotContext.depth; series += attributes.getGalleryInt())
        {
          attributes = chart.getSeries(series);
          depth = series;
          zOrder = depth;
          // pieIndex counts only pies actually drawn, so skipped series leave no gaps in the grid.
          if (!super.hasFlag(8192))
          {
            int titleHeight = layoutPie(columns, pieIndex, attributes.getVolume());
            beginFlatRendering();
            attributes.getGalleryType().buildLogicalItems(this, new ElementAttributes[]{getSeriesStyle(series)}, (LogicalItem[][]) null);
            endFlatRendering();
            if (labels != null && labels.getCount() != 0 && plotContext.colorIndex == 1)
            {
              String text = labels.getLabel(series);
              Rectangle rectangle = new Rectangle(clipBounds.getX(), clipBounds.getY() - titleHeight, clipBounds.getWidth(), titleHeight);
              renderer.drawText(graphics, attributes.getFont(), text, rectangle);
            }
            pieIndex++;
          }
        }
      }
      else
      {
        int first = plotContext.engineMode;
        zOrder = plotContext.engineMode;
        depth = plotContext.depth;
        layoutPie(1, -1, 100);
        beginFlatRendering();
        SeriesAttributes attributes = chart.getSeries(first);
        ElementAttributes[] styles = new ElementAttributes[plotContext.angle];
        for (int series = zOrder; series <= depth; series++)
          styles[series] = getSeriesStyle(series);
        attributes.getGalleryType().buildLogicalItems(this, styles, (LogicalItem[][]) null);
        endFlatRendering();
      }
      graphics.setCurrentObject(null);
      renderer.dispose();
    }
  }

  /**
   * Places and draws a point label outside the rotated pass; a point is negative when its value
   * lies below its base. For a centred label on an item with lastUpdate 0x40000 and without 4, the
   * anchor moves halfway toward the projected base, so centre y 100 and base y 300 give 200.
   * Otherwise the centre is projected in 3D. The offset from getItemLocation2 is then added.
   */
  private void drawPointLabelFor(LogicalItem logicalItem, ElementAttributes style)
  {
    if (!isRotated && style.labelStyle.visible)
    {
      boolean negative = logicalItem.ratio < logicalItem.scale;
      Point offset = getItemLocation2(style, negative, plotContext.priority, pointLabels != null && pointLabels.isAutoArrange()).copy();
      LabelAlignState state = new LabelAlignState(style, negative, 0, 0);
      computeLabelAlignment(state);
      int alignment = state.alignment;
      int verticalAlign = state.verticalAlign;
      Point location = logicalItem.getCenterPoint(style.hasFlag(512)).copy();
      if ((style.lastUpdate & 4L) == 0L && (style.lastUpdate & 0x40000L) != 0L && style.labelStyle.alignment == 1 && style.labelStyle.lineSpacing == 1)
      {
        Point3D base = new Point3D().copy();
        if (plotContext.enabled)
        {
          base.x = logicalItem.top;
          base.y = location.getY();
        }
        else
        {
          base.x = location.getX();
          base.y = logicalItem.top;
        }
        base.z = logicalItem.order;
        Point projected = engine3D.toScreenPoint(base).copy();
        if (plotContext.enabled)
          location.setX((location.getX() + projected.getX()) / 2);
        else
          location.setY((location.getY() + projected.getY()) / 2);
      }
      else if (super.hasFlag(256))
      {
        Point3D point3D = new Point3D(location.getX(), location.getY(), logicalItem.order);
        location.assign(engine3D.toScreenPoint(point3D));
      }
      location.setY(location.getY() + offset.getY());
      location.setX(location.getX() + offset.getX());
      String text = getPointLabelText(style, logicalItem.index);
      if (text != null)
        drawPointLabel(style, alignment, verticalAlign, text, location.copy());
    }
  }

  /**
   * With an organizer the label is queued with a new text brush and a border pen from the cache.
   * Otherwise it is drawn at once, with the graphics tag cleared and restored afterwards. A
   * non-empty fore or back colour draws a background, as a polygon when the renderer reports
   * rotated corners and as a rectangle otherwise. The cache's label pen and brush are new objects
   * and are disposed here.
   */
  @Override
  public void drawPointLabel(ElementAttributes style, int alignment, int verticalAlign, String text, Point point)
  {
    if (pointLabels != null)
    {
      pointLabels.addLabel(new LabelRenderer(style.labelStyle.borderColor.copy(), alignment, verticalAlign, style.labelStyle.noClip ? 0x1200 : 512, style.labelStyle.borderWidth * 10), text, point.copy(), 0, style.labelStyle.font, new SolidBrush(style.labelStyle.foreColor.copy()), styleCache.getLabelBorderPen(style));
    }
    else
    {
      com.belnevo.sfxnet.System.Object tag = graphics.getCurrentObject();
      graphics.setCurrentObject(null);
      TextElement renderer = styleCache.createLabelRenderer(style, alignment, verticalAlign);
      if (!style.labelStyle.foreColor.isEmpty().mValue || !style.labelStyle.backColor.isEmpty().mValue)
      {
        Rectangle rectangle = new Rectangle();
        Point[] outline = renderer.getRotatedCorners(graphics, style.labelStyle.font, text, point.copy(), rectangle);
        Brush backBrush = styleCache.getLabelBackBrush(style);
        Pen borderPen = styleCache.getLabelBorderPen(style);
        if (outline != null)
          graphics.drawPolygon(backBrush, borderPen, outline);
        else
          graphics.drawRectangleBounds(backBrush, borderPen, rectangle.copy());
        backBrush.dispose();
        borderPen.dispose();
      }
      renderer.drawText(graphics, style.labelStyle.font, text, point.copy());
      renderer.dispose();
      graphics.setCurrentObject(tag);
    }
  }

  /**
   * Returns the marker's screen location, or Point.EMPTY for shape 0.
   */
  private Point drawMarkerAt(LogicalItem logicalItem, ElementAttributes style)
  {
    Point result = new Point();
    if (style.markerShape == 0)
    {
      result.assign(Point.EMPTY);
    }
    else
    {
      Point location = getItemPoint(logicalItem, style).copy();
      // The chart's marker events (PrePaintMarker before, PaintMarker after), raised in the
      // painting pass only, not in the hit-test pass; a handled pre-paint event leaves the
      // marker to the listener.
      SeriesPointEventArgs args = new SeriesPointEventArgs(graphics.getGraphics(), style.sortIndex, logicalItem.index, location);
      if (!isRotated)
        chart.fireBeforePaint(args);
      if (!args.isHandled())
        drawItemMarker(style, location.copy());
      if (!isRotated)
        chart.fireAfterPaint(args);
      result.assign(location);
    }
    return result;
  }

  @Override
  public void drawItemMarker(ElementAttributes style, Point point)
  {
    // Dragging forces the square shape, and shape 13 uses the style's template string.
    int shape = 1;
    if (!isDragging)
      shape = resolveMarkerShape(style.sortIndex, style.markerShape, style.fillMode);
    Brush brush = getItemTextBrush(style);
    Pen pen = styleCache.getOutlinePen(style);
    Pen shadowPen = styleCache.getShadowPen(style);
    if (shape == 13)
    {
      drawTemplateMarker(graphics, point.getX(), point.getY(), style.markerSize, brush, pen, shadowPen, super.hasAmbientFlag(512), style.labelFormat);
    }
    else
    {
      drawMarkerShape(graphics, point.getX(), point.getY(), style.markerSize, shape, brush, pen, shadowPen, super.hasAmbientFlag(512), styleCache.getMarkerFont(style),
          style.image, style.fillColor.copy());
    }
  }

  /**
   * Draws markers and labels for the group. Only members whose series index is a multiple of the
   * group size are visited, and items with flag 1 or 4 (value or x outside) are skipped. A marker
   * is drawn unless the style is a 3D line, lacks marker flag 0x40, has shape 0 or has lastUpdate
   * bit 0x200000000. In the rotated pass without a marker, closeness to hitPoint within 5 pixels
   * is checked instead. Each visited item's label follows.
   */
  private void paintMarkersAndLabels(ElementAttributes[] styles, LogicalItem[][] items)
  {
    int firstSeries = styles[0].sortIndex;
    int groupSize = chart.getSeries(firstSeries).getGroupSize();
    for (int member = 0; member < items.length; member++)
    {
      if ((firstSeries + member) % groupSize == 0 && items[member] != null)
      {
        for (int i = 0; !items[member][i].isItemsEndMarker(); i++)
        {
          if ((items[member][i].flags & 5 & 0xffff) == 0)
          {
            int point = items[member][i].index;
            ElementAttributes style = resolveItemStyle(styles[member], point, false);
            // A style not copied by resolveItemStyle still has revision -1; setting the point
            // moves it to the cache's point slot.
            if (style.revision != point)
              style.revision = point;
            if ((super.hasFlag(256) && (style.lastUpdate & 2L) != 0L || (style.lastUpdate & 0x40L) == 0L || style.markerShape == 0
                || (style.lastUpdate & 0x200000000L) != 0L ? 0 : 1) != 0)
            {
              setItemTag(styles[member].sortIndex, point);
              Point location = drawMarkerAt(items[member][i], style).copy();
              if (checkMarkerHit(styles[member], point, location.copy(), false))
                break;
            }
            else if (isRotated)
            {
              Point location = getItemPoint(items[member][i], style).copy();
              boolean near = MathUtil.distance(hitPoint.copy(), location.copy()) < 5.0;
              if (checkMarkerHit(styles[member], point, location.copy(), near))
                break;
            }
            drawPointLabelFor(items[member][i], style);
          }
        }
      }
    }
  }

  /**
   * A single pass runs when the item lacks lastUpdate bit 4 and gallery flag 524288 is off.
   * Otherwise a normal pass runs first. Then, on a CanvasWrapper, a second pass goes into
   * recording graphics with isRotated, isDragging and painting set, after which the flags and the
   * real graphics are restored.
   */
  private void paintChart()
  {
    if ((item.lastUpdate & 4L) == 0L && !super.hasGalleryFlag(524288L))
    {
      painting = true;
      paintSeries((IGraphicsEx[]) null);
    }
    else
    {
      painting = false;
      paintSeries((IGraphicsEx[]) null);
      CanvasWrapper wrapper = graphics instanceof CanvasWrapper
          ? (CanvasWrapper) graphics : null;
      if (wrapper != null)
      {
        com.belnevo.sfxnet.internal.ChartGraphics inner = wrapper.getGraphics();
        wrapper.setGraphics(new com.belnevo.server.internal.RecordingGraphics());
        isRotated = true;
        isDragging = isRotated;
        painting = isDragging;
        paintSeries((IGraphicsEx[]) null);
        isRotated = false;
        isDragging = isRotated;
        painting = isDragging;
        wrapper.getGraphics().dispose();
        wrapper.setGraphics(inner);
      }
    }
  }

  /**
   * In real-time mode 1 on an unscaled layout, draws a loop-marker line at the point before
   * currentPoint, or at the last point width - 1 when currentPoint is 0. It draws only when that
   * point lies in the shown window from height to height + offset - 1. The line goes through the
   * point's centre unless stamp bit 0x400 is set.
   */
  private void drawRealTimeCursor()
  {
    if (!plotContext.isScaled() && chart.getRealTimeSettings().getMode() == 1)
    {
      int point = plotContext.dataSource.getCurrentPoint() != 0 ? plotContext.dataSource.getCurrentPoint() - 1 : plotContext.width - 1;
      if (point >= plotContext.height && point - plotContext.height < plotContext.offset)
      {
        double value = getXValue(0, point, item.axisX, item.lastUpdate);
        if ((plotContext.stamp & 0x400L) == 0L)
          value += 0.5;
        int position = item.axisX.toPixelInScale(plotContext, item.axisX.getScale(), value);
        Pen pen = chart.getRealTimeSettings().getLoopMarker().createPen(chart.getRealTimeSettings().getLoopMarker().getColor().copy());
        if (plotContext.enabled)
          drawHorizontalLine(pen, position, false);
        else
          drawVerticalLine(pen, position, false);
        pen.dispose();
      }
    }
  }

  /**
   * Paints items[start..end] as one range unless it has fewer than two items, leaving out a
   * forced-break end item. The range's clip flags are set on its first item as 0x20, 0x40 and 0x80
   * for the painter, and 0x40 and 0x80 are cleared afterwards. Returns checkRangeCancel, which is
   * false here.
   */
  private boolean invokeRange(ElementAttributes style, LogicalItem[] items, ElementAttributes rangeStyle, VoidInvoker painter, int start, int end, boolean clippedX,
      boolean clippedValue, boolean clippedBase)
  {
    int last = items[end].isForceBreak() ? end - 1 : end;
    boolean cancelled;
    if (start < last)
    {
      setItemTagRange(style.sortIndex, items[start].index, true);
      if (clippedX)
        items[start].flags = items[start].flags | 0x20;
      if (clippedValue)
        items[start].flags = (short) (items[start].flags | 0x40);
      if (clippedBase)
        items[start].flags = (short) (items[start].flags | 0x80);
      painter.Invoke(this, rangeStyle, items, start, last);
      items[start].flags = (short) (items[start].flags & ~0xc0);
      cancelled = checkRangeCancel(style.sortIndex, items[last].index, (style.lastUpdate & 0x40L) != 0L);
    }
    else
    {
      cancelled = false;
    }
    return cancelled;
  }

  /**
   * Fills the band of axis between start and end after clamping both to the displayed range; a
   * band that clamps to zero width draws nothing. Pixels run from end's position to one before
   * start's, and a horizontal axis gets a vertical band.
   */
  public void fillStripe(Brush brush, Color color, double start, double end, Axis axis)
  {
    Axis.Range range = new Axis.Range(0.0, 0.0);
    axis.getDisplayRange(range);
    double min = range.min;
    double max = range.max;
    double from = Utils.clampValue(start, min, max);
    double to = Utils.clampValue(end, min, max);
    if (from != to)
    {
      engine3D.drawBrushColor(graphics, brush, color.copy(), 0);
      int first = axis.toPixel(plotContext, to);
      int last = axis.toPixel(plotContext, from) - 1;
      if (axis.isHorizontalIn(plotContext))
        fillVerticalBand(brush, first, last);
      else
        fillHorizontalBand(brush, first, last);
    }
  }

  /**
   * Mirror of fillHorizontalBand for columns x1 to x2: front quads per pane rectangle, using panes
   * when the layout is not enabled. In 3D with the front visible it adds a floor quad at the clip
   * bottom spanning depth 0 to lineWidth.
   */
  private void fillVerticalBand(Brush brush, int x1, int x2)
  {
    Point3D[] front = Point3D.createArray(4);
    Point3D[] floor = Point3D.createArray(4);
    front[3].z = plotContext.spanOffset;
    front[2].z = front[3].z;
    front[1].z = front[2].z;
    front[0].z = front[1].z;
    floor[3].y = clipBounds.getBottom();
    floor[2].y = floor[3].y;
    floor[1].y = floor[2].y;
    floor[0].y = floor[1].y;
    floor[1].z = 0;
    floor[0].z = floor[1].z;
    floor[3].z = plotContext.lineWidth;
    floor[2].z = floor[3].z;
    front[3].x = x1;
    front[0].x = x1;
    floor[3].x = front[0].x;
    floor[0].x = floor[3].x;
    front[2].x = x2;
    front[1].x = x2;
    floor[2].x = front[1].x;
    floor[1].x = floor[2].x;
    Pen pen = new Pen(brush);
    try
    {
      IEnumerator enumerator = enumeratePaneRects(plotContext.enabled ? null : chart.getPanes(), plotContext).getEnumerator();
      while (enumerator.moveNext())
      {
        Rectangle rectangle = (Rectangle) enumerator.getCurrent();
        front[1].y = rectangle.getTop() + 1;
        front[0].y = front[1].y;
        front[3].y = rectangle.getBottom() - 1;
        front[2].y = front[3].y;
        engine3D.fillPolygon(graphics, front, 4, brush, pen);
      }
    }
    finally
    {
      pen.dispose();
    }
    if (super.hasFlag(256) && plotContext.isFrontVisible())
      engine3D.drawPolygon(graphics, floor, 4, true, brush, null);
  }

  /**
   * Writes series names along the depth axis beside the clip rectangle, on the right when rowShift
   * is negative. Each visible series sits in the middle of its depth slice, or at a spread
   * position with lastUpdate bit 0x400000. With lineWidth 90 and colorIndex 3 the slice is 30, and
   * series 1 sits at z 45.
   */
  private void drawSeriesLabels()
  {
    ILabelCollection labels = plotContext.getLabelCollection();
    if (labels != null)
    {
      int offset = plotContext.scaleInt(plotContext.offset);
      Point3D position = new Point3D();
      position.x = plotContext.rowShift < 0 ? plotContext.clipRect.getRight() + offset : plotContext.clipRect.getLeft() - offset;
      position.y = plotContext.clipRect.getBottom();
      position.z = 0;
      int spread = (item.lastUpdate & 0x400000L) != 0L ? 1 : 0;
      int seriesDepth = plotContext.lineWidth / plotContext.colorIndex;
      StringFormat format = new StringFormat();
      format.setAlignment(plotContext.testDisplayFlag(131072) && plotContext.colShift == plotContext.rowShift ? 2 : 0);
      format.setLineAlignment(spread != 0 && engine3D.getAngleX() == 90 ? 1 : 0);
      Font font = item.axisX.getFont();
      Brush brush = new SolidBrush(resolveColor(8, Color.EMPTY.copy()).copy());
      int seriesCount = plotContext.dataSource.getSeries();
      for (int series = 0; series < seriesCount; series++)
      {
        if (chart.getSeries(series).isVisible())
        {
          String text = labels.getLabel(series);
          if (spread != 0)
            position.z = seriesDepth * series + Utils.mulDiv(seriesDepth, series, seriesCount);
          else
            position.z = seriesDepth * series + seriesDepth / 2;
          Point point = engine3D.toScreenPoint(position).copy();
          graphics.drawString(text, font, brush, point.getX(), point.getY(), format);
        }
      }
      brush.dispose();
      format.dispose();
    }
  }

  @Override
  public void resetPaint()
  {
  }

  /**
   * Gives style automatic colours. It marks lastModified bits 0x102100 and sets hatch hatchIndex +
   * 6 when none is set. It takes the ambient series colour for colorIndex, with alpha applied when
   * not 255. The outline comes from the item's outline colour or, when that is empty, from shade
   * effect 4 of the fill.
   */
  private void applySeriesColor(ElementAttributes style, int hatchIndex, int colorIndex, int alpha)
  {
    style.lastModified |= 0x102100L;
    if (style.hatchStyle < 0)
      style.hatchStyle = hatchIndex + 6;
    style.fillColor.assign(ambient.getSeriesColor(colorIndex));
    if (alpha != 255)
      style.fillColor.assign(Color.fromArgb(new Int32(alpha), style.fillColor.copy()));
    style.outlineColor.assign(item.outlineColor.isEmpty().mValue ? computeShadeColor(4, style.fillColor.copy()) : item.outlineColor);
  }

  /**
   * Per-point colouring uses the point number for both the hatch and the colour.
   */
  private void applyPointColor(ElementAttributes style, int point)
  {
    applySeriesColor(style, point, point, 255);
  }

  /**
   * Chooses colour index, hatch and alpha for a series. With plotContext.startIndex > 1 series are
   * grouped: the index within the group picks the colour, the group number picks the hatch, alpha
   * drops by group x 128 / groupCount, and markers or dash styles vary by group. Example:
   * startIndex 3, series 7 and groupCount 4 give colour 1, hatch 2 and alpha 191. A bound primary
   * data field, or else the series' original position, overrides the colour and hatch index.
   */
  private void applySeriesDefaults(ElementAttributes style, int series)
  {
    int hatchIndex = series;
    int colorIndex = series;
    int alpha = 255;
    SeriesAttributesCollection collection = chart.getSeriesCollection();
    if (series >= 0 && collection != null)
    {
      if (plotContext.startIndex > 1)
      {
        int group = series / plotContext.startIndex;
        series %= plotContext.startIndex;
        colorIndex = series;
        hatchIndex = group;
        SeriesAttributes.GroupInfo info = new SeriesAttributes.GroupInfo(0);
        ((SeriesAttributes) collection.get(series)).getGroupInfo(info);
        alpha = MathHelper.max(0, 255 - group * 128 / info.groupCount);
        if ((style.lastUpdate & 0x40L) != 0L && style.markerShape != 0)
          style.markerShape = resolveMarkerShape(group, 12, style.fillMode);
        else if ((style.lastUpdate & 2L) != 0L)
          style.lineStyle.dashStyle = group % 5;
      }
      if (((SeriesAttributes) collection.get(series)).hasDataBindings())
      {
        DataField field = ((SeriesAttributes) chart.getSeriesCollection().get(series)).getBindings().getPrimaryField();
        if (field != null)
        {
          ExtendedDataFieldChartSettings.ColorIndexHolder reference = new ExtendedDataFieldChartSettings.ColorIndexHolder(series);
          DataFieldUtils.getChartSettings(field).computeColorIndex(reference);
          hatchIndex = reference.colorIndex;
          colorIndex = hatchIndex;
        }
      }
      else if (collection.getCount() > 0)
      {
        hatchIndex = chart.getSeries(style.sortIndex).getOriginalPosition();
        colorIndex = hatchIndex;
      }
    }
    applySeriesColor(style, hatchIndex, colorIndex, alpha);
  }

  private void endFlatRendering()
  {
    if (savedRenderer != null)
    {
      item.flags = item.flags | 0x100;
      engine3D = savedRenderer;
    }
  }

  /**
   * Tags the graphics with a point's stored attributes when present, otherwise with a point index
   * for series -1.
   */
  @Override
  public void beginPointTag(int point)
  {
    PointAttributes attributes = null;
    int mapped = plotContext.dataSource.mapPoint(point);
    if (chart.ShouldSerializePoint())
      attributes = chart.getPointAttributes().get(-1, mapped);
    if (com.belnevo.sfxnet.System.Object.op_Equality(attributes, null))
      setItemTag(-1, mapped);
    else
      graphics.setCurrentObject(attributes);
  }

  @Override
  public void setItemTag(int series, int point)
  {
    setItemTagRange(series, point, false);
  }

  /**
   * An open series tag (the SeriesAttributes beginSeriesTag set) is closed before the point is tagged.
   */
  @Override
  public void setItemTagRange(int series, int point, boolean range)
  {
    if (graphics.getCurrentObject() instanceof SeriesAttributes)
      graphics.closeTag();
    SeriesPointIndex index = new SeriesPointIndex(series, point);
    // dirty marks tags set for a whole range, as invokeRange sets them.
    index.dirty = range;
    graphics.setCurrentObject(index);
  }

  /**
   * Tags with the series' own attributes when the chart has them, otherwise with a point index for
   * point -1.
   */
  @Override
  public void beginSeriesTag(int series)
  {
    SeriesAttributes attributes = null;
    if (chart.hasAttributeFlags())
      attributes = chart.getSeriesCollection().getItemSeriesAttributes(series);
    if (com.belnevo.sfxnet.System.Object.op_Equality(attributes, null))
      setItemTag(series, -1);
    else
      graphics.setCurrentObject(attributes);
  }

  @Override
  public IHitTestElement hitTest(int x, int y, boolean exact, long flags)
  {
    return null;
  }

  /**
   * Shallow copy: the copy shares the style cache, organizer, pens and brushes with the source.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
  {
    super._shallowCopyFrom((PaintMark) object);
    ambient = ((PaintMark) object).ambient;
    chart = ((PaintMark) object).chart;
    savedRenderer = ((PaintMark) object).savedRenderer;
    styleCache = ((PaintMark) object).styleCache;
    painting = ((PaintMark) object).painting;
    defaultBrush = ((PaintMark) object).defaultBrush;
    defaultPen = ((PaintMark) object).defaultPen;
    pointLabels = ((PaintMark) object).pointLabels;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

  /**
   * Iterator over the rectangles of the given panes, or over plotContext.clipRect alone when panes
   * is null. States: -2 created but not yet enumerated, 0 ready, 1 single rectangle returned, 2
   * and 3 walking panes, -1 finished. getEnumerator hands out this instance once on the creating
   * thread and a new instance otherwise. current is reused, so each rectangle must be read before
   * the next moveNext.
   */
  static final class PaneRectEnumerator extends com.belnevo.sfxnet.System.Object
      implements com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<Rectangle>, IEnumerator<Rectangle>,
      Disposable
  {
    private int state = 0;
    private Rectangle current = new Rectangle();
    public PaneCollection panes = null;
    public ChartElementBase context = null;
    public com.belnevo.sfxnet.internal.Enumerator paneEnumerator = null;
    private int threadId = 0;
    public Pane currentPane = null;
    public PaneCollection enumPanes = null;
    public ChartElementBase enumContext = null;

    public PaneRectEnumerator(int state)
    {
      this.state = state;
      // The creating thread is recorded so getEnumerator hands out this instance only on that
      // thread.
      threadId = ThreadInfo.current().getId();
    }

    public Rectangle getCurrentRectangle()
    {
      return current;
    }

    public com.belnevo.sfxnet.System.Object getCurrentObject()
    {
      return current;
    }

    private void finish()
    {
      state = -1;
      if (paneEnumerator instanceof Disposable)
        ((Disposable) paneEnumerator).dispose();
    }

    public IEnumerator<Rectangle> getEnumerator()
    {
      PaneRectEnumerator enumerator;
      // A second enumeration, or one from another thread, gets a fresh instance starting in state
      // 0; in both cases the pane source is copied into the enum fields.
      if (ThreadInfo.current().getId() == threadId && state == -2)
      {
        state = 0;
        enumerator = this;
      }
      else
      {
        enumerator = new PaneRectEnumerator(0);
      }
      enumerator.enumPanes = panes;
      enumerator.enumContext = context;
      return enumerator;
    }

    public IEnumerator<Rectangle> getObjectEnumerator()
    {
      return getEnumerator();
    }

    public boolean moveNext()
    {
      try
      {
        switch (state)
        {
          case 0:
            // state is set to -1 before the work, so an exception leaves the enumerator finished.
            state = -1;
            if (enumPanes == null)
            {
              current.assign(enumContext.clipRect);
              state = 1;
              return true;
            }
            paneEnumerator = enumPanes.getEnumerator();
            state = 2;
            break;
          case 1:
            state = -1;
            return false;
          // State 3 returns to 2 and resumes the pane walk.
          case 3:
            state = 2;
            break;
          default:
            return false;
        }
        // panes with no proportion are skipped
        do
        {
          if (!paneEnumerator.moveNext().mValue)
          {
            finish();
            return false;
          }
          currentPane = (Pane) paneEnumerator.getCurrent();
        }
        while (currentPane.getProportion() == 0.0);
        current.assign(currentPane.getBounds());
        state = 3;
        return true;
      }
      catch (InvalidResourceException exception)
      {
        // The pane enumerator is released before the exception propagates.
        dispose();
        throw exception;
      }
    }

    public void resetEnumerator()
    {
      throw new NotSupportedException();
    }

    /**
     * Only a walk in progress has a pane enumerator to release.
     */
    public void dispose()
    {
      switch (state)
      {
        case 2:
        case 3:
          finish();
          return;
        default:
          return;
      }
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
    {
      super._shallowCopyFrom((PaneRectEnumerator) object);
      state = ((PaneRectEnumerator) object).state;
      current.assign(((PaneRectEnumerator) object).current);
      panes = ((PaneRectEnumerator) object).panes;
      context = ((PaneRectEnumerator) object).context;
      paneEnumerator = ((PaneRectEnumerator) object).paneEnumerator;
      threadId = ((PaneRectEnumerator) object).threadId;
      currentPane = ((PaneRectEnumerator) object).currentPane;
      enumPanes = ((PaneRectEnumerator) object).enumPanes;
      enumContext = ((PaneRectEnumerator) object).enumContext;
      return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
      super._initializeValueTypeFields();
      initFields();
    }

    public void initFields()
    {
      current = new Rectangle();
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    public Rectangle getCurrent()
    {
      return getCurrentRectangle();
    }
  }

  /**
   * Per-pane counters for the next depth slot and cluster slot, used by paintSeries.
   */
  static final class StackOffset extends CloneableValue
  {
    public int depthIndex = 0;
    public int clusterIndex = 0;

    public StackOffset()
    {
      reset();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
    {
      super._shallowCopyFrom((StackOffset) object);
      depthIndex = ((StackOffset) object).depthIndex;
      clusterIndex = ((StackOffset) object).clusterIndex;
      return this;
    }

    public StackOffset assign(StackOffset other)
    {
      return (StackOffset) _shallowCopyFrom(other);
    }

    public StackOffset copy()
    {
      return (StackOffset) _memberwiseClone();
    }

    public static StackOffset[] createArray(int length)
    {
      StackOffset[] offsets = new StackOffset[length];
      for (int i = 0; i < length; i++)
        offsets[i] = new StackOffset();
      return offsets;
    }

    protected boolean isEqual(com.belnevo.sfxnet.System.Object object)
    {
      if (com.belnevo.sfxnet.System.Object.op_Equality(object, null))
        return false;
      if (!(object instanceof StackOffset))
        return false;
      if (depthIndex != ((StackOffset) object).depthIndex)
        return false;
      if (clusterIndex != ((StackOffset) object).clusterIndex)
        return false;
      return true;
    }

    protected int computeHash()
    {
      return 0 + Int32.box(depthIndex).GetHashCode() + Int32.box(clusterIndex).GetHashCode();
    }

    public void reset()
    {
      depthIndex = 0;
      clusterIndex = 0;
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    public CloneableValue cloneObject()
    {
      return copy();
    }
  }

  /**
   * Two cache entries: slot 0 for series-level styles (revision -1) and slot 1 for point-level
   * ones. A lookup tries the style's own slot and then slot 0, so a point style that matches its
   * series reuses the series objects. A miss rebuilds only the own slot, disposing what it
   * replaces. Border and outline pens share one key, so building one disposes the other in that
   * slot.
   */
  static final class StyleCache extends com.belnevo.sfxnet.System.Object implements Disposable
  {
    private StyleCache.CacheEntry[] entries = null;

    public StyleCache()
    {
      entries = StyleCache.CacheEntry.createArray(2);
    }

    /**
     * Line styles in 2D (lastUpdate bit 2 without flag 256) use the line style, with the fill
     * colour unless flag 1 is set. Other styles use the outline style, or a transparent pen when
     * flag 67108864 removes the border. Bit 4 sets line join 2, otherwise alignment 4 is set.
     */
    private static Pen createBorderPen(ElementAttributes style)
    {
      int useLineBorder = !style.hasFlag(256) && (style.lastUpdate & 2L) != 0L ? 1 : 0;
      int hasBorder = !style.hasFlag(67108864) ? 1 : 0;
      Pen pen;
      if (useLineBorder == 0 && hasBorder == 0)
      {
        pen = new Pen(Color.transparent().copy());
      }
      else
      {
        LineStyleInfo border = (useLineBorder != 0 ? style.lineStyle : style.outlineStyle).copy();
        border.color.assign(getBorderColor(style, useLineBorder != 0 && !style.hasFlag(1)));
        pen = border.createPen();
        if ((style.lastUpdate & 4L) != 0L)
          pen.setLineJoin(2);
        else
          pen.setAlignment(4);
      }
      return pen;
    }

    /**
     * Fill mode 0 gives a solid brush, mode 3 a gradient over the pane's region, modes 1 and 2 a
     * pattern brush, and any other mode null.
     */
    private static Brush createFillBrush(ChartElementBase context, ElementAttributes style)
    {
      Color color = style.fillColor.copy();
      Brush brush = null;
      switch (style.fillMode)
      {
        case 0:
          return new SolidBrush(color.copy());
        case 1:
          color.assign(Color.black());
          break;
        case 2:
          break;
        case 3:
          return createGradientBrush(context, style, context.items[style.axisY.getPane().getIndex()].region.copy().copy());
        default:
          return brush;
      }
      return createPatternBrush(style);
    }

    /**
     * Gradient from the fill colour to the outline colour over the region grown by one pixel, with
     * the direction set by whether the layout is enabled.
     */
    private static Brush createGradientBrush(ChartElementBase context, ElementAttributes style, Rectangle bounds)
    {
      bounds.inflate(1, 1);
      return new LinearGradientBrush(bounds.copy(), style.fillColor.copy(), style.outlineColor.copy(), context.enabled ? 0 : 1);
    }

    /**
     * Only character markers (negative shape) with a font get one, with the same name and style
     * and size 2 x markerSize + 1.
     */
    private Font createMarkerFont(ElementAttributes style)
    {
      Font font;
      if (style.font != null && style.markerShape < 0)
      {
        String name = com.belnevo.sfxnet.System.String.toJava(style.font.getName());
        int fontStyle = style.font.getStyle().mValue;
        int size = style.markerSize * 2 + 1;
        font = new Font(name, size, fontStyle);
      }
      else
      {
        font = null;
      }
      return font;
    }

    /**
     * The outline colour is the fill colour for flag 67108864, or for border mode 1 when the
     * marker border settings set no colour; otherwise getBorderColor's rule applies. The shadow
     * pen is transparent for border effect 1 and the same pen otherwise, which drawMarkerShape
     * reads as no bevel.
     */
    private Pen createOutlinePen(StyleCache.PenRequest request)
    {
      MarkerBorderAttributes settings = (MarkerBorderAttributes) request.style.tag;
      int useFillColor = request.style.borderMode == 1 && (settings == null || !settings.ShouldSerializeColor()) ? 1 : 0;
      Color color = getBorderColor(request.style, request.style.hasFlag(67108864) || useFillColor != 0).copy();
      Pen pen = new Pen(color.copy(), request.style.outlineStyle.width);
      if (request.style.borderEffect == 1)
        request.shadowPen = GraphicsPens.transparent();
      else
        request.shadowPen = pen;
      return pen;
    }

    /**
     * An image gives a texture brush. Otherwise a hatch brush is made from style.hatchStyle, or from
     * the series number when hatch is negative, taken modulo 53. Example: hatch 60 gives 7.
     */
    private static Brush createPatternBrush(ElementAttributes style)
    {
      Image image = style.image;
      Object brush;
      if (image != null)
      {
        brush = new TextureBrush(image);
      }
      else
      {
        int hatch = (style.hatchStyle >= 0 ? style.hatchStyle : style.sortIndex) % 53;
        brush = new com.belnevo.sfxnet.internal.HatchBrush(hatch, style.outlineColor.copy(), style.fillColor.copy());
      }
      return (Brush) brush;
    }

    public void dispose()
    {
      for (int i = 0; i < entries.length; i++)
        disposeEntry(i);
    }

    private void disposeEntry(int index)
    {
      if (entries[index].borderPen != null)
        entries[index].borderPen.dispose();
      if (entries[index].outlinePen != null)
        entries[index].outlinePen.dispose();
      if (entries[index].fillBrush != null)
        entries[index].fillBrush.dispose();
      if (entries[index].markerFont != null)
        entries[index].markerFont.dispose();
    }

    /**
     * Keys a border or outline pen: the line bit of lastUpdate and the border flag must match. Two
     * borderless non-line styles always match; otherwise the effect, fill colour, outline colour
     * and width, and the line or outline style must agree.
     */
    private boolean matchesBorder(ElementAttributes style, int index)
    {
      boolean matches;
      if ((style.lastUpdate & 2L) != (entries[index].galleryFlags & 2L))
      {
        matches = false;
      }
      else if (style.hasFlag(67108864) != !entries[index].hasBorder)
      {
        matches = false;
      }
      else
      {
        int useLineBorder = (style.lastUpdate & 2L) != 0L ? 1 : 0;
        int hasBorder = !style.hasFlag(67108864) ? 1 : 0;
        matches = useLineBorder == 0 && hasBorder == 0 || entries[index].borderEffect == style.borderEffect
            && (style.borderEffect == 0 || !Color.areNotEqual(entries[index].borderColor.copy(), style.fillColor.copy()).mValue)
            && !Color.areNotEqual(style.fillColor.copy(), entries[index].borderColor.copy()).mValue && !Color.areNotEqual(style.outlineStyle.color.copy(), entries[index].border.color.copy()).mValue
            && (entries[index].outlinePen == null || style.outlineStyle.width == entries[index].outlinePen.getWidth())
            && (useLineBorder != 0 ? style.lineStyle.equalsTo(entries[index].lineBorder) : style.outlineStyle.equalsTo(entries[index].border));
      }
      return matches;
    }

    /**
     * Same rule as sameFill with the hatch added, compared against the key stored in the entry.
     */
    private boolean matchesFill(ElementAttributes style, int index)
    {
      boolean matches;
      if (style.fillMode != entries[index].fillMode)
      {
        matches = false;
      }
      else
      {
        Color color = style.fillColor.copy();
        switch (style.fillMode)
        {
          case 0:
            return Color.areEqual(style.fillColor.copy(), entries[index].fillColor.copy()).mValue;
          case 1:
            color.assign(Color.black());
            break;
          case 2:
            break;
          case 3:
            return Color.areEqual(entries[index].fillColor.copy(), style.fillColor.copy()).mValue && Color.areEqual(entries[index].backColor.copy(), style.outlineColor.copy()).mValue
                && entries[index].paneIndex == style.axisY.getPane().getIndex();
          default:
            return false;
        }
        matches = Color.areEqual(entries[index].fillColor.copy(), style.fillColor.copy()).mValue && Color.areEqual(entries[index].backColor.copy(), style.outlineColor.copy()).mValue
            && entries[index].hatch == style.hatchStyle && entries[index].image == style.image;
      }
      return matches;
    }

    /**
     * style.font must be set. The key is the font name, font style and marker size.
     */
    private boolean matchesFont(ElementAttributes style, int index)
    {
      return !com.belnevo.sfxnet.System.String.areNotEqual(style.font.getName(), entries[index].fontName).mValue
          && style.font.getStyle().mValue == entries[index].fontStyle && style.markerSize == entries[index].markerSize;
    }

    /**
     * Uses a matching entry's pen, building it on first use; on a miss it rewrites the key of the
     * own slot.
     */
    public Pen getBorderPen(ElementAttributes style)
    {
      int slot = entryIndex(style);
      for (int i = slot; i >= 0; i--)
      {
        if (matchesBorder(style, i))
        {
          if (entries[i].borderPen == null)
            entries[i].borderPen = createBorderPen(style);
          return entries[i].borderPen;
        }
      }
      if (entries[slot].borderPen != null)
        entries[slot].borderPen.dispose();
      if (entries[slot].outlinePen != null)
      {
        entries[slot].outlinePen.dispose();
        entries[slot].outlinePen = null;
      }
      entries[slot].borderPen = createBorderPen(style);
      entries[slot].borderEffect = style.borderEffect;
      entries[slot].borderColor.assign(style.fillColor);
      entries[slot].lineBorder.assign(style.lineStyle);
      entries[slot].border.assign(style.outlineStyle);
      entries[slot].galleryFlags = style.lastUpdate;
      entries[slot].hasBorder = !style.hasFlag(67108864);
      return entries[slot].borderPen;
    }

    // slot 0 caches series-level styles, slot 1 point-level ones
    private int entryIndex(ElementAttributes style)
    {
      return style.revision == -1 ? 0 : 1;
    }

    public Brush getFillBrush(ChartElementBase context, ElementAttributes style)
    {
      int slot = entryIndex(style);
      for (int i = slot; i >= 0; i--)
      {
        if (matchesFill(style, i))
        {
          if (entries[i].fillBrush == null)
            entries[i].fillBrush = createFillBrush(context, style);
          return entries[i].fillBrush;
        }
      }
      if (entries[slot].fillBrush != null)
        entries[slot].fillBrush.dispose();
      entries[slot].fillBrush = createFillBrush(context, style);
      entries[slot].fillMode = style.fillMode;
      entries[slot].fillColor.assign(style.fillColor);
      entries[slot].backColor.assign(style.outlineColor);
      entries[slot].hatch = style.hatchStyle;
      entries[slot].image = style.image;
      entries[slot].paneIndex = style.axisY.getPane().getIndex();
      return entries[slot].fillBrush;
    }

    /**
     * Attribute 49 equal to 1 gives a new white brush on each call instead of the cached fill.
     */
    public Brush getMarkerBrush(ChartElementBase context, ElementAttributes style)
    {
      Brush brush;
      if (MarkerStyle.Underlying.unbox(style.getAttribute(49)) == 1)
        brush = new SolidBrush(Color.white().copy());
      else
        brush = getFillBrush(context, style);
      return brush;
    }

    public Font getMarkerFont(ElementAttributes style)
    {
      int slot = entryIndex(style);
      for (int i = slot; i >= 0; i--)
      {
        if (matchesFont(style, i))
        {
          if (entries[i].markerFont == null)
            entries[i].markerFont = createMarkerFont(style);
          return entries[i].markerFont;
        }
      }
      if (entries[slot].markerFont != null)
        entries[slot].markerFont.dispose();
      entries[slot].markerFont = createMarkerFont(style);
      entries[slot].markerSize = style.markerSize;
      entries[slot].fontName = com.belnevo.sfxnet.System.String.toJava(style.font.getName());
      entries[slot].fontStyle = style.font.getStyle().mValue;
      return entries[slot].markerFont;
    }

    /**
     * getOutlinePen runs first so the slot's shadow pen is current.
     */
    public Pen getShadowPen(ElementAttributes style)
    {
      getOutlinePen(style);
      int slot = entryIndex(style);
      return entries[slot].shadowPen;
    }

    /**
     * Works like getBorderPen for the outline pen; the shadow pen it derives is stored in the
     * style's own slot even when a lower slot matched.
     */
    public Pen getOutlinePen(ElementAttributes style)
    {
      int slot = entryIndex(style);
      for (int i = slot; i >= 0; i--)
      {
        if (matchesBorder(style, i))
        {
          if (entries[i].outlinePen == null)
          {
            StyleCache.PenRequest request = new StyleCache.PenRequest(style, entries[slot].shadowPen);
            Pen pen = createOutlinePen(request);
            entries[slot].shadowPen = request.shadowPen;
            entries[i].outlinePen = pen;
          }
          return entries[i].outlinePen;
        }
      }
      if (entries[slot].outlinePen != null)
        entries[slot].outlinePen.dispose();
      if (entries[slot].borderPen != null)
      {
        entries[slot].borderPen.dispose();
        entries[slot].borderPen = null;
      }
      StyleCache.PenRequest request = new StyleCache.PenRequest(style, entries[slot].shadowPen);
      Pen pen = createOutlinePen(request);
      entries[slot].shadowPen = request.shadowPen;
      entries[slot].outlinePen = pen;
      entries[slot].borderEffect = style.borderEffect;
      entries[slot].borderColor.assign(style.fillColor);
      entries[slot].lineBorder.assign(style.lineStyle);
      entries[slot].border.assign(style.outlineStyle);
      entries[slot].galleryFlags = style.lastUpdate;
      entries[slot].hasBorder = !style.hasFlag(67108864);
      return entries[slot].outlinePen;
    }

    /**
     * Fill colour when asked for, a shade of the fill for a border effect, else the outline
     * colour.
     */
    private static Color getBorderColor(ElementAttributes style, boolean useFillColor)
    {
      Color color = new Color();
      if (useFillColor)
        color.assign(style.fillColor);
      else if (style.borderEffect != 0)
        color.assign(PaintMark.computeShadeColor(style.borderEffect, style.fillColor.copy()));
      else
        color.assign(style.outlineStyle.color);
      return color;
    }

    /**
     * A new pen on each call, from the label back colour and shadow width; the caller disposes it.
     */
    public Pen getLabelBorderPen(ElementAttributes style)
    {
      return new Pen(style.labelStyle.backColor.copy(), style.labelStyle.shadowWidth);
    }

    public Brush getLabelBackBrush(ElementAttributes style)
    {
      return new SolidBrush(style.labelStyle.foreColor.copy());
    }

    /**
     * Label renderer flags are 512, plus 0x1000 when noClip is set; the last argument is
     * borderWidth x 10.
     */
    public TextElement createLabelRenderer(ElementAttributes style, int alignment, int verticalAlign)
    {
      int flags = 512;
      if (style.labelStyle.noClip)
        flags |= 0x1000;
      return new TextElement(style.labelStyle.borderColor.copy(), alignment, verticalAlign, flags, style.labelStyle.borderWidth * 10);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
    {
      super._shallowCopyFrom((StyleCache) object);
      entries = ((StyleCache) object).entries;
      return this;
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    /**
     * Key and cached objects of one slot. borderColor holds the style's fill colour, backColor its
     * outline colour, and galleryFlags its lastUpdate.
     */
    static final class CacheEntry extends CloneableValue
    {
      public Color backColor = new Color();
      public LineStyleInfo border = new LineStyleInfo();
      public Color borderColor = new Color();
      public int borderEffect = 0;
      public Brush fillBrush = null;
      public Color fillColor = new Color();
      public int fillMode = 0;
      public Font markerFont = null;
      public Image image = null;
      public LineStyleInfo lineBorder = new LineStyleInfo();
      public String fontName = null;
      public int fontStyle = 0;
      public int markerSize = 0;
      public int paneIndex = 0;
      public int hatch = 0;
      public Pen borderPen = null;
      public Pen outlinePen = null;
      public Pen shadowPen = null;
      public boolean hasBorder = false;
      public long galleryFlags = 0L;

      public CacheEntry()
      {
        reset();
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
      {
        super._shallowCopyFrom((StyleCache.CacheEntry) object);
        backColor.assign(((StyleCache.CacheEntry) object).backColor);
        border.assign(((StyleCache.CacheEntry) object).border);
        borderColor.assign(((StyleCache.CacheEntry) object).borderColor);
        borderEffect = ((StyleCache.CacheEntry) object).borderEffect;
        fillBrush = ((StyleCache.CacheEntry) object).fillBrush;
        fillColor.assign(((StyleCache.CacheEntry) object).fillColor);
        fillMode = ((StyleCache.CacheEntry) object).fillMode;
        markerFont = ((StyleCache.CacheEntry) object).markerFont;
        image = ((StyleCache.CacheEntry) object).image;
        lineBorder.assign(((StyleCache.CacheEntry) object).lineBorder);
        fontName = ((StyleCache.CacheEntry) object).fontName;
        fontStyle = ((StyleCache.CacheEntry) object).fontStyle;
        markerSize = ((StyleCache.CacheEntry) object).markerSize;
        paneIndex = ((StyleCache.CacheEntry) object).paneIndex;
        hatch = ((StyleCache.CacheEntry) object).hatch;
        borderPen = ((StyleCache.CacheEntry) object).borderPen;
        outlinePen = ((StyleCache.CacheEntry) object).outlinePen;
        shadowPen = ((StyleCache.CacheEntry) object).shadowPen;
        hasBorder = ((StyleCache.CacheEntry) object).hasBorder;
        galleryFlags = ((StyleCache.CacheEntry) object).galleryFlags;
        return this;
      }

      @Override
      public void _initializeValueTypeFields()
      {
        super._initializeValueTypeFields();
        initFields();
      }

      public void initFields()
      {
        backColor = new Color();
        border = new LineStyleInfo();
        borderColor = new Color();
        fillColor = new Color();
        lineBorder = new LineStyleInfo();
      }

      public StyleCache.CacheEntry assign(StyleCache.CacheEntry other)
      {
        return (StyleCache.CacheEntry) _shallowCopyFrom(other);
      }

      public StyleCache.CacheEntry copy()
      {
        return (StyleCache.CacheEntry) _memberwiseClone();
      }

      public static StyleCache.CacheEntry[] createArray(int length)
      {
        StyleCache.CacheEntry[] entries = new StyleCache.CacheEntry[length];
        for (int i = 0; i < length; i++)
          entries[i] = new StyleCache.CacheEntry();
        return entries;
      }

      protected boolean isEqual(com.belnevo.sfxnet.System.Object object)
      {
        if (com.belnevo.sfxnet.System.Object.op_Equality(object, null))
          return false;
        if (!(object instanceof StyleCache.CacheEntry))
          return false;
        if (!backColor.Equals(((StyleCache.CacheEntry) object).backColor.copy()))
          return false;
        if (!border.equalsTo(((StyleCache.CacheEntry) object).border.copy()))
          return false;
        if (!borderColor.Equals(((StyleCache.CacheEntry) object).borderColor.copy()))
          return false;
        if (borderEffect != ((StyleCache.CacheEntry) object).borderEffect)
          return false;
        if (!fillBrush.Equals(((StyleCache.CacheEntry) object).fillBrush))
          return false;
        if (!fillColor.Equals(((StyleCache.CacheEntry) object).fillColor.copy()))
          return false;
        if (fillMode != ((StyleCache.CacheEntry) object).fillMode)
          return false;
        if (!markerFont.Equals(((StyleCache.CacheEntry) object).markerFont))
          return false;
        if (!image.Equals(((StyleCache.CacheEntry) object).image))
          return false;
        if (!lineBorder.equalsTo(((StyleCache.CacheEntry) object).lineBorder.copy()))
          return false;
        if (fontName != ((StyleCache.CacheEntry) object).fontName)
          return false;
        if (fontStyle != ((StyleCache.CacheEntry) object).fontStyle)
          return false;
        if (markerSize != ((StyleCache.CacheEntry) object).markerSize)
          return false;
        if (paneIndex != ((StyleCache.CacheEntry) object).paneIndex)
          return false;
        if (hatch != ((StyleCache.CacheEntry) object).hatch)
          return false;
        if (!borderPen.Equals(((StyleCache.CacheEntry) object).borderPen))
          return false;
        if (!outlinePen.Equals(((StyleCache.CacheEntry) object).outlinePen))
          return false;
        if (!shadowPen.Equals(((StyleCache.CacheEntry) object).shadowPen))
          return false;
        if (hasBorder != ((StyleCache.CacheEntry) object).hasBorder)
          return false;
        if (galleryFlags != ((StyleCache.CacheEntry) object).galleryFlags)
          return false;
        return true;
      }

      protected int computeHash()
      {
        return 0 + backColor.GetHashCode() + border.GetHashCode() + borderColor.GetHashCode()
            + BorderEffect.Underlying.box(borderEffect).GetHashCode() + fillBrush.GetHashCode() + fillColor.GetHashCode()
            + FillMode.Underlying.box(fillMode).GetHashCode() + markerFont.GetHashCode() + image.GetHashCode()
            + lineBorder.GetHashCode() + com.belnevo.sfxnet.System.String.fromJava(fontName).GetHashCode()
            + Int32.box(fontStyle).GetHashCode() + Int32.box(markerSize).GetHashCode()
            + Int32.box(paneIndex).GetHashCode() + HatchStyle.Underlying.box(hatch).GetHashCode() + borderPen.GetHashCode()
            + outlinePen.GetHashCode() + shadowPen.GetHashCode()
            + com.belnevo.sfxnet.System.Boolean.box(hasBorder).GetHashCode()
            + Long.hashCode(galleryFlags);
      }

      public void reset()
      {
        backColor.reset();
        border.assign(new LineStyleInfo());
        borderColor.reset();
        borderEffect = 0;
        fillBrush = null;
        fillColor.reset();
        fillMode = 0;
        markerFont = null;
        image = null;
        lineBorder.assign(new LineStyleInfo());
        fontName = null;
        fontStyle = 0;
        markerSize = 0;
        paneIndex = 0;
        hatch = 0;
        borderPen = null;
        outlinePen = null;
        shadowPen = null;
        hasBorder = false;
        galleryFlags = 0L;
      }

      public static Assembly GetAssembly()
      {
        return new PelvoRix_WebForms_8();
      }

      public CloneableValue cloneObject()
      {
        return copy();
      }
    }

    /**
     * Carries the style into createOutlinePen and the shadow pen out of it.
     */
    static class PenRequest
    {
      public ElementAttributes style = null;
      public Pen shadowPen = null;

      private PenRequest(ElementAttributes style, Pen shadowPen)
      {
        this.style = style;
        this.shadowPen = shadowPen;
      }

      public Pen getShadowPen()
      {
        return shadowPen;
      }
    }
  }

  /**
   * Per point slot on one axis: the running stack bases and totals, kept separately for positive
   * and negative values.
   */
  static final class AxisRange extends CloneableValue
  {
    public double negativeBase = 0.0;
    public double negativeTotal = 0.0;
    public double positiveBase = 0.0;
    public double positiveTotal = 0.0;

    public AxisRange()
    {
      reset();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
    {
      super._shallowCopyFrom((AxisRange) object);
      negativeBase = ((AxisRange) object).negativeBase;
      negativeTotal = ((AxisRange) object).negativeTotal;
      positiveBase = ((AxisRange) object).positiveBase;
      positiveTotal = ((AxisRange) object).positiveTotal;
      return this;
    }

    public AxisRange assign(AxisRange other)
    {
      return (AxisRange) _shallowCopyFrom(other);
    }

    public AxisRange copy()
    {
      return (AxisRange) _memberwiseClone();
    }

    public static AxisRange[] createArray(int length)
    {
      AxisRange[] ranges = new AxisRange[length];
      for (int i = 0; i < length; i++)
        ranges[i] = new AxisRange();
      return ranges;
    }

    protected boolean isEqual(com.belnevo.sfxnet.System.Object object)
    {
      if (com.belnevo.sfxnet.System.Object.op_Equality(object, null))
        return false;
      if (!(object instanceof AxisRange))
        return false;
      if (negativeBase != ((AxisRange) object).negativeBase)
        return false;
      if (negativeTotal != ((AxisRange) object).negativeTotal)
        return false;
      if (positiveBase != ((AxisRange) object).positiveBase)
        return false;
      if (positiveTotal != ((AxisRange) object).positiveTotal)
        return false;
      return true;
    }

    protected int computeHash()
    {
      return 0 + com.belnevo.sfxnet.System.Double.box(negativeBase).GetHashCode()
          + com.belnevo.sfxnet.System.Double.box(negativeTotal).GetHashCode()
          + com.belnevo.sfxnet.System.Double.box(positiveBase).GetHashCode()
          + com.belnevo.sfxnet.System.Double.box(positiveTotal).GetHashCode();
    }

    public void reset()
    {
      negativeBase = 0.0;
      negativeTotal = 0.0;
      positiveBase = 0.0;
      positiveTotal = 0.0;
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    public CloneableValue cloneObject()
    {
      return copy();
    }
  }

  /**
   * Input flag and output message of validateData.
   */
  static class ErrorState
  {
    public boolean reportErrors = false;
    public String errorMessage = null;

    private ErrorState(boolean reportErrors, String errorMessage)
    {
      this.reportErrors = reportErrors;
      this.errorMessage = errorMessage;
    }

    public String getErrorMessage()
    {
      return errorMessage;
    }
  }

  /**
   * Inputs and clipped result of clipItem for one item.
   */
  static class ClipState
  {
    public boolean allowClipping = false;
    public Rectangle bounds = new Rectangle();
    public int index = 0;
    public LogicalItem[] items = null;
    public boolean vertical = false;
    public boolean hasTail = false;
    public boolean clipped = false;

    private ClipState(boolean allowClipping, Rectangle bounds, int index, LogicalItem[] items, boolean vertical, boolean hasTail, boolean clipped)
    {
      this.allowClipping = allowClipping;
      this.bounds = bounds;
      this.index = index;
      this.items = items;
      this.vertical = vertical;
      this.hasTail = hasTail;
      this.clipped = clipped;
    }

    public boolean isClipped()
    {
      return clipped;
    }
  }

  /**
   * Input style and negative flag, and output alignments, of computeLabelAlignment.
   */
  public static class LabelAlignState
  {
    public ElementAttributes style = null;
    public boolean inverted = false;
    public int alignment = 0;
    public int verticalAlign = 0;

    public LabelAlignState(ElementAttributes style, boolean inverted, int alignment, int verticalAlign)
    {
      this.style = style;
      this.inverted = inverted;
      this.alignment = alignment;
      this.verticalAlign = verticalAlign;
    }

    public int getAlignment()
    {
      return alignment;
    }

    public int getVerticalAlign()
    {
      return verticalAlign;
    }
  }

  /**
   * Inputs and sums of accumulateTotals for one point.
   */
  static class StackTotals
  {
    public int pointIndex = 0;
    public AxisY axis = null;
    public IData data = null;
    public double positiveTotal = 0.0;
    public double negativeTotal = 0.0;

    private StackTotals(int pointIndex, AxisY axis, IData data, double positiveTotal, double negativeTotal)
    {
      this.pointIndex = pointIndex;
      this.axis = axis;
      this.data = data;
      this.positiveTotal = positiveTotal;
      this.negativeTotal = negativeTotal;
    }

    public double getPositiveTotal()
    {
      return positiveTotal;
    }

    public double getNegativeTotal()
    {
      return negativeTotal;
    }
  }
}
