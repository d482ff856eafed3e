package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The version-8 plot context (ChartElementBase) a version-8 painter reads, made from the version-7
 * core's layout (ScaleInfo) when painting starts. The fields the two versions share are copied under
 * their version-8 names (as the version-8 layout fills them: stamp from the global style flags,
 * displayMask from the point flags, inverted from the emptiness test, printMask from the allow
 * flags, angle and width from the series and point counts); the element operations go to the
 * version-7 ones (getSegments, applyLocation, applyDepth).
 */
public final class PlotLayout extends ChartElementBase
{
  private Chart chart = null;
  private ScaleInfo layout = null;

  public PlotLayout(Chart chart, ScaleInfo layout)
  {
    this.chart = chart;
    this.layout = layout;
    bounds = Rectangle.fromLTRB(layout.innerMargins.getLeft(), layout.innerMargins.getTop(), layout.innerMargins.getRight(), layout.innerMargins.getBottom());
    clipRect = Rectangle.fromLTRB(layout.outerMargins.getLeft(), layout.outerMargins.getTop(), layout.outerMargins.getRight(), layout.outerMargins.getBottom());
    engine3D = layout.borderStyle;
    m_flags = layout.m_flags;
    stamp = layout.timestamp;
    displayMask = layout.dataMask;
    printMask = layout.styleMask;
    viewMask = layout.layoutMask;
    inverted = layout.isAutoSized;
    groupIndex = layout.hitTestIndex;
    angle = layout.rowIndex;
    width = layout.columnIndex;
    // A one-series gallery (style flag 1, the pie) shows one series per cell: one depth row, as the version-7
    // layout sets it for such a gallery on axes; the painter lays out totalSeries - colorIndex + 1 pies.
    colorIndex = (stamp & 1L) != 0L ? 1 : layout.visibleSeries;
    tickCount = layout.anchorX;
    scaleFactor = layout.scaleBase;
    scaleDenominator = layout.scaleShift;
    // Without panes the version-7 layout keeps no pane entries; the version-8 painter always has
    // one per pane, so the single pane gets one: its series, depth rows and clusters, its plot.
    items = layout.entries != null ? layout.entries : new LayoutState2[]{singlePane(chart, layout)};
    itemCount = items.length;
    // The edges and directions (updateEdges, setupOffsets, computeOffsets of the version-7 layout).
    marginLeft = layout.paddingBottom;
    marginTop = layout.anchorWidth;
    marginRight = layout.anchorHeight;
    marginBottom = layout.anchorY;
    priority = layout.primaryGap;
    colShift = layout.secondaryGap;
    enabled = layout.isSelectable;
    reversed = layout.isInverted;
    selected = layout.isLocked;
    zOrder = layout.offsetX;
    engineMode = layout.startOffset;
    depth = layout.endOffset;
    offset = layout.maxWidth;
    height = layout.scrollPosition;
    tickStep = layout.seriesDirection;
    weight = layout.pointDirection;
    lineWidth = layout.paddingRight;
    spanOffset = layout.paddingTop;
    sequence = layout.paddingLeft;
    lastSpan = layout.leftInset;
    rowShift = layout.bottomInset;
    layoutFlags = layout.perspectiveOffset;
    labelCount = chart.getGlobalAttributes().getPointAttributes().stacked;
    pointCount = chart.getAttributes3D().getDepth();
    dataSource = new PlotData(chart.getDataValues());
    attributeFlags = stackMarks(layout.indexTable, chart.getAxisY().getInverted(), labelCount, angle);
    attributeCount = attributeFlags == null ? 0 : attributeFlags.length;
    // A version-7 axis holds one scale, which its own layout places; the painter reads that range
    // and place from the axis's first scale section.
    for (Axis axis : chart.getAxes(true))
      placeScale(axis);
  }

  /**
   * The section spans the axis's visible range over the plot's length along the axis (less the last
   * pixel), plus the part of the scale scrolled out before the view (a zoomed axis), which the
   * painter takes off again (Axis.getScrollPositionPixel).
   */
  private void placeScale(Axis axis)
  {
    ScaleSection scale = (ScaleSection) axis.getScales().get(0);
    Axis.RangeQuery range = new Axis.RangeQuery(0.0, 0.0, true);
    axis.getVisibleRange(range);
    scale.setMinimum(range.min);
    scale.setMaximum(range.max);
    scale.setOffset(0);
    scale.setSize((axis.isHorizontalIn(this) ? clipRect.getWidth() : clipRect.getHeight()) - 1 + axis.getScrollPositionPixel());
  }

  /**
   * The version-7 layout marks stacked runs per series in indexTable (512 first, 1024 middle, 2048
   * last of a run); the version-8 painter reads per series 1 (stacked on the one before), 4 (a series
   * below it) and 2 (a series above it), below and above swapped on an inverted Y axis. Without a
   * table a stacked chart stacks every series from the second on the one before, as the version-8
   * layout marks it; an unstacked one has no marks.
   */
  private static short[] stackMarks(int[] table, boolean inverted, int stacked, int series)
  {
    if (table == null && stacked == 0)
      return null;
    short below = (short) (inverted ? 2 : 4);
    short above = (short) (inverted ? 4 : 2);
    short[] marks = new short[table != null ? table.length : series];
    for (int i = 0; i < marks.length; i++)
    {
      int mark = table != null ? table[i] : (i > 0 ? 2048 : 0) | (i < marks.length - 1 ? 512 : 0);
      if ((mark & (1024 | 2048)) != 0)
        marks[i] |= 1 | below;
      if ((mark & (512 | 1024)) != 0)
        marks[i] |= above;
    }
    return marks;
  }

  private static LayoutState2 singlePane(Chart chart, ScaleInfo layout)
  {
    LayoutState2 pane = new LayoutState2();
    pane.count = layout.visibleSeries;
    pane.depth = layout.offsetX;
    pane.index = layout.offsetY;
    pane.region = chart.getPanes().getItemPane(new com.belnevo.sfxnet.System.Int32(0)).getAxisBounds(layout);
    return pane;
  }

  /** The legend takes the series labels when it is shown. */
  public boolean isReady()
  {
    return chart.ShouldSerializeLegendBox() && chart.getLegendBox().isVisible();
  }

  /** The version-7 layout's test of the same flags (chart option 0x200000, series flags, style bit 0x200). */
  public boolean isValid()
  {
    return layout.isEmpty();
  }

  public Rectangle[] getHitRects()
  {
    return layout.getSegments();
  }

  public void applyOffset(IndexTriple delta)
  {
    layout.applyLocation(new LayoutElement.Location(delta.x, delta.y, delta.z));
  }

  /** The series labels beside a clustered plot, when the legend does not take them (none when empty). */
  public ILabelCollection getLabelCollection()
  {
    ILabelCollection labels = chart.getSeriesAttributes();
    return testDisplayFlag(131072) && !testViewFlag(1073741824) && !isReady() && labels != null && labels.getCount() != 0 ? labels : null;
  }

  public void setLayer(int layer)
  {
    layout.applyDepth(layer);
  }

  /**
   * The version-8 point style (ElementAttributes) of the version-7 core's point descriptor: a new
   * style on its defaults, with the values the two versions share copied over (changedFlags is the
   * version-8 lastModified, the gallery capabilities its lastUpdate, the gallery object its galleryMapper; the point labels).
   */
  public static ElementAttributes pointStyle(DataPointAttributes point)
  {
    ElementAttributes style = new ElementAttributes();
    style.flags = point.flags;
    style.borderEffect = point.borderEffect;
    style.barShape = point.barShape;
    style.image = point.image;
    style.fillMode = point.fillMode;
    style.fillColor.assign(point.fillColor);
    style.markerShape = point.markerShape;
    style.axisX = point.axisX;
    style.axisY = point.axisY;
    style.text = point.text;
    style.stacked = point.stacked;
    style.font = point.font;
    // The version-7 tag is the attributes object the style belongs to; the version-8 tag (attribute
    // 45) holds the marker border settings, which come with the attributes' own values (applyTo).
    style.galleryType = point.gallery;
    style.galleryMapper = point.galleryType;
    style.galleryExtension = point.galleryTypeEx;
    style.lastModified = point.changedFlags;
    // The version-8 gallery item id (markers, connected, stacking bits) is the version-7 gallery's capabilities.
    style.lastUpdate = point.extraFlags;
    style.lineStyle.width = point.lineInfo.width.mValue;
    style.lineStyle.color.assign(point.lineInfo.color);
    style.lineStyle.dashStyle = point.lineInfo.dashStyle.mValue;
    style.outlineStyle.width = point.borderInfo.width.mValue;
    style.outlineStyle.color.assign(point.borderInfo.color);
    style.outlineStyle.dashStyle = point.borderInfo.dashStyle.mValue;
    style.outlineColor.assign(point.borderInfo.color);
    // The point labels: the version-8 label style keeps the angle in borderWidth, the text, back and
    // border colours in borderColor, foreColor and backColor, the border width in shadowWidth, the line
    // alignment in lineSpacing, the offset in location, the format in caption and rich text in wrapText.
    ElementAttributes.LabelInfo label = style.labelStyle;
    label.visible = point.labelAttributes.visible;
    label.alignment = point.labelAttributes.alignment;
    label.borderWidth = point.labelAttributes.angle;
    label.borderColor.assign(point.labelAttributes.textColor);
    label.foreColor.assign(point.labelAttributes.backColor);
    label.backColor.assign(point.labelAttributes.borderColor);
    label.shadowWidth = point.labelAttributes.borderWidth;
    label.font = point.labelAttributes.font;
    label.lineSpacing = point.labelAttributes.lineAlignment;
    label.location.copyPoint(point.labelAttributes.offset);
    label.caption = point.labelAttributes.format;
    label.wrapText = point.labelAttributes.richText;
    return style;
  }

  /**
   * The version-8 painter's data checks on the version-7 chart's data. The version-7 core keeps no
   * data error apart from its values: a store not (yet) validated is invalid, and the message is the
   * "NoData" text (which the core replaces with the failure text when a bound read fails, so a read
   * error shows through it and is not told apart).
   */
  public static boolean isDataValid(Chart chart)
  {
    DataValues values = chart.getDataValues();
    return values == null || values.isValid();
  }

  public static boolean isDataEmpty(Chart chart)
  {
    DataValues values = chart.getDataValues();
    return values == null || values.getSeries() == 0 || values.getPoints() == 0;
  }

  public static String getDataError(Chart chart, ErrorDetail detail)
  {
    detail.detail = null;
    return "NoData";
  }

  public static boolean hasReadError(Chart chart)
  {
    return false;
  }

  /** The argument getDataError formats into its message (none in version 7). */
  public static class ErrorDetail
  {
    public String detail = null;

    public ErrorDetail(String detail)
    {
      this.detail = detail;
    }
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
