package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.StockBrushes;

/**
 * The paint and hit-test context of one pass over the desktop chart (the desktop port of the
 * server's ChartView): axes, legend, titles and panes read the chart's layout (layout), its 3D
 * projector (projector) and the graphics through it. A hit-testing pass paints nothing visible:
 * shapes are filled with hitBrush, the elements test hitX, hitY against them and set hitFound,
 * which isEnabled reports; callers stop once it is set.
 */
public class ChartHitTester extends ChartElement4 {
    public Chart chart;
    // Parts of the chart this pass paints (preparePaint): the base's barPaint, which the panes read.
    public PaintBar.Underlying paintMask = barPaint;
    public Boolean view3D = new Boolean(false);
    public Int32 hitX = new Int32(0);
    public Int32 hitY = new Int32(0);
    public Boolean hitFound = new Boolean(false);
    public Brush hitBrush = StockBrushes.getHitTestBrush();
    public Boolean skipAxisArea = new Boolean(false);
    public Boolean noLongTicks = new Boolean(false);
    public Boolean suppressHighlight = new Boolean(false);
    public Boolean hideTitles = new Boolean(false);
    // Dragging paints monochrome and without highlight.
    public Boolean dragging = new Boolean(false);
    // A rotated 3D view: the chart's 3D attributes are on and rotated (read by initLayout).
    public Boolean perspective = new Boolean(false);

    /**
     * A dragging tester paints monochrome and without highlight, as the chart is being moved;
     * forPaint keeps the chart's highlight state for painting.
     */
    public ChartHitTester(Chart chart, Boolean dragging, Boolean forPaint) {
        this.chart = chart;
        this.dragging.assign(dragging);
        if (chart != null) {
            // The pass's style is the chart's (the server view's styleSource); a point's replaces it (refresh).
            this.attributes = chart.getGalleryData().copy();
            this.chartStyles = chart.getChartStyles().copy();
            if (dragging.mValue)
                this.chartStyles = ChartStyles.Underlying.bitOr(this.chartStyles, ChartStyles.Monochrome.mUnderlyingValue);
            else if (forPaint.mValue && chart.getHighlightAttributes() != null) {
                this.eventHandler = chart.getHighlightAttributes();
                this.highlightModes.assign(this.eventHandler.getModes());
                // With dimming on, the elements the highlight leaves out are painted dimmed.
                if (this.eventHandler.isDimmed().mValue)
                    this.highlightState.assign(HighlightState.Dimmed.mUnderlyingValue);
            }
            this.culture = chart.getCulture();
        }
        initLayout(new Boolean(false));
    }

    public ChartHitTester(Chart chart, RenderOptions graphics) {
        this(chart, new Boolean(false), new Boolean(true));
        this.graphics = graphics;
    }

    /**
     * A tester on graphics only, with no chart: text and shapes are drawn with the values given.
     */
    public ChartHitTester(RenderOptions graphics) {
        this((Chart) null, new Boolean(false), new Boolean(false));
        this.graphics = graphics;
    }

    /**
     * Takes the chart's layout, 3D projector and plot area. With full set the tester is marked
     * loaded.
     */
    public void initLayout(Boolean full) {
        if (chart != null)
            this.layout = chart.getLayoutInfo();
        // The galleries read the same layout under the name legend too (its data, point count, direction).
        this.legend = this.layout;
        // The 3D view settings the galleries draw with (angles, depth, whether 3D is on).
        if (chart != null)
            this.view = chart.getAttributes3D();
        // As the server's view: a rotated 3D view, and the 3D depth (percent of the plot) the layout sizes the depth by.
        if (chart != null && chart.getAttributes3D().isEnabled().mValue) {
            this.perspective.assign(chart.getAttributes3D().isRotated());
            this.depth.assign(chart.getAttributes3D().getDepth());
        }
        if (this.layout != null) {
            this.projector = this.layout.drawingContext;
            // The engine the galleries draw their 3D shapes, items and labels through (the base's view3D).
            super.view3D = this.projector;
            this.data = this.layout.data;
            this.chartOwner = this.projector;
            this.view3D.assign(this.layout.view3D);
            this.plotArea = Bounds.fromLTRB(layout.plotRect.minX, layout.plotRect.minY, layout.plotRect.spanX, layout.plotRect.spanY);
        }
        this.dirtyFlag.assign(full);
    }

    public void prepare() {
        initLayout(new Boolean(true));
    }

    /** Highlighting is on in this pass when the highlight modes hold On. */
    public Boolean isHighlightEnabled() {
        return com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes.Underlying.notEqual(com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes.Underlying.and(this.highlightModes, com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes.On.mUnderlyingValue), new com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes.Underlying(0));
    }

    public void setHitTestMode(Boolean value) {
        this.hitTesting.assign(value);
    }

    /**
     * Releases the projector's cached pens and brushes and drops the pass state.
     */
    public void releaseResources() {
        if (projector != null)
            projector.release();
        hitFound = new Boolean(false);
        activeFlag = new Boolean(false);
    }

    public void disposeResources() { releaseResources(); }

    public void dispose() { releaseResources(); }

    /**
     * Highlight dimming: the colour keeps its RGB and takes a fixed alpha of 32; empty and fully
     * transparent colours come back unchanged.
     */
    public Color dimColor(Color color) {
        if (color.isEmpty().mValue || color.getA().intValue() == 0)
            return color;
        return Color.fromArgb(new Int32(32), color.copy());
    }

    /**
     * Only the dimmed states (2 for an item, -3 for an element) are dimmed; baselines and normal
     * states keep their colour.
     */
    public Color applyHighlight(Color color, HighlightState.Underlying state) {
        if (HighlightState.Underlying.equal(state, HighlightState.Dimmed.mUnderlyingValue).mValue
                || HighlightState.Underlying.equal(state, HighlightState.Never.mUnderlyingValue).mValue)
            return dimColor(color);
        return color;
    }

    /**
     * Draws a horizontal grid line at y across the plot area. In 3D it lies on the back wall
     * (back) or the front plane and runs into depth along the side the depth direction picks.
     */
    public void drawHorizontalGridLine(Pen pen, Int32 y, Boolean back) {
        IntRect plot = layout.clientRect;
        if (projector != null && hasAttribute(AttributesFlags.Show3D.mUnderlyingValue).mValue) {
            // As the version-7 core: the back wall lies at axisBottom; the front plane is 0, or
            // axisLeft when the back wall is at 0. The depth line runs from 0 to axisLeft.
            Int32 z = back.mValue ? layout.axisBottom : layout.axisBottom.mValue != 0 ? new Int32(0) : layout.axisLeft;
            projector.drawLine(graphics, pen, plot.minX, y, z, Int32.subtract(plot.spanX, new Int32(1)), y, z);
            boolean rightSide = layout.borderStyle.mValue < 0 ? !back.mValue : back.mValue;
            Int32 x = rightSide ? Int32.subtract(plot.spanX, new Int32(1)) : plot.minX;
            projector.drawLine(graphics, pen, x, y, new Int32(0), x, y, layout.axisLeft);
            return;
        }
        graphics.drawLine(pen, plot.minX, y, plot.spanX, y);
    }

    public void drawVerticalGridLine(Pen pen, Int32 x, Boolean back) {
        IntRect plot = layout.clientRect;
        if (projector != null && hasAttribute(AttributesFlags.Show3D.mUnderlyingValue).mValue) {
            Int32 z = back.mValue ? layout.axisBottom : layout.axisBottom.mValue != 0 ? new Int32(0) : layout.axisLeft;
            projector.drawLine(graphics, pen, x, plot.spanY, z, x, plot.minY, z);
            Int32 y = back.mValue ? plot.spanY : plot.minY;
            projector.drawLine(graphics, pen, x, y, new Int32(0), x, y, layout.axisLeft);
            return;
        }
        graphics.drawLine(pen, x, plot.minY, x, plot.spanY);
    }

    /**
     * Draws a grid line in the line's style (as the highlight state gives it) at value on the
     * axis and returns its pixel position, or -1 when the value lies outside the plot area; with
     * draw false only the position is computed.
     */
    public Int32 drawGridLine(Boolean back, Double value, Axis axis, Boolean vertical, Line line, Boolean draw, HighlightState.Underlying state) {
        Pen pen = createHighlightBrush(line, state);
        IntRect plot = layout.clientRect;
        Int32 position = axis.valueToPosition(layout, value);
        if (vertical.mValue) {
            if (position.mValue >= plot.minX.mValue && position.mValue <= plot.spanX.mValue) {
                if (draw.mValue)
                    drawVerticalGridLine(pen, position, back);
            } else {
                position = new Int32(-1);
            }
        } else if (position.mValue >= plot.minY.mValue && position.mValue <= plot.spanY.mValue) {
            if (draw.mValue)
                drawHorizontalGridLine(pen, position, back);
        } else {
            position = new Int32(-1);
        }
        pen.dispose();
        return position;
    }

    /**
     * Fills the band between start and end (clamped to the axis range) across the plot area; a
     * band with no width after clamping is skipped. In 3D the band lies on the back wall. In a
     * hit-testing pass a band that covers hitX, hitY sets hitFound.
     */
    public void drawBaseline(Brush brush, Color color, Double start, Double end, Axis axis) {
        double min = axis.getMin().mValue;
        double max = axis.getMax().mValue;
        double from = Math.max(min, Math.min(max, start.mValue));
        double to = Math.max(min, Math.min(max, end.mValue));
        if (from == to)
            return;
        Int32 first = axis.valueToPosition(layout, new Double(to));
        Int32 last = Int32.subtract(axis.valueToPosition(layout, new Double(from)), new Int32(1));
        IntRect plot = layout.plotRect;
        Int32 top = Int32.add(plot.minY, new Int32(1)), bottom = Int32.subtract(plot.spanY, new Int32(1));
        Int32 left = Int32.add(plot.minX, new Int32(1)), right = Int32.subtract(plot.spanX, new Int32(1));
        boolean horizontal = axis.isHorizontal().mValue;
        if (projector != null && hasAttribute(AttributesFlags.Show3D.mUnderlyingValue).mValue) {
            Int32 z = layout.depth;
            Point3D[] face = horizontal
                ? new Point3D[] { new Point3D(first, top, z), new Point3D(last, top, z), new Point3D(last, bottom, z), new Point3D(first, bottom, z) }
                : new Point3D[] { new Point3D(left, first, z), new Point3D(right, first, z), new Point3D(right, last, z), new Point3D(left, last, z) };
            projector.fillPolygon(graphics, face, new Int32(4), brush, brush);
            if (hitTesting.mValue) {
                java.awt.Polygon shape = new java.awt.Polygon();
                for (Point3D corner : face) {
                    com.belnevo.sfxnet.internal.PointD p = projector.locate(new SurfaceRenderer.HitInfo(corner));
                    shape.addPoint(p.getX().mValue, p.getY().mValue);
                }
                if (shape.contains(hitX.mValue, hitY.mValue))
                    hitFound = new Boolean(true);
            }
            return;
        }
        int x1 = horizontal ? Math.min(first.mValue, last.mValue) : left.mValue;
        int x2 = horizontal ? Math.max(first.mValue, last.mValue) : right.mValue;
        int y1 = horizontal ? top.mValue : Math.min(first.mValue, last.mValue);
        int y2 = horizontal ? bottom.mValue : Math.max(first.mValue, last.mValue);
        graphics.fillRectangle(brush, new Bounds(x1, y1, x2 - x1 + 1, y2 - y1 + 1));
        if (hitTesting.mValue && hitX.mValue >= x1 && hitX.mValue <= x2 && hitY.mValue >= y1 && hitY.mValue <= y2)
            hitFound = new Boolean(true);
    }

    /**
     * Hit tests the chart at args.x, args.y: the panes (their axes, client area and titles) first,
     * then the titles and the legend box. Returns the element hit, or null with hitType Background
     * (InsideArea inside the plot area) when nothing was.
     */
    public ChartElement3 hitTest(HitInfo args) {
        setHitTestMode(new Boolean(true));
        prepare();
        hitX.assign(args.x);
        hitY.assign(args.y);
        leftOffset.assign(args.x);
        topOffset.assign(args.y);
        args.hitType.assign(HitType.None.mUnderlyingValue);
        if (chart == null || layout == null)
            return (ChartElement3) null;
        PaneCollection panes = chart.getPanes();
        // The areas the panes' axes take their space from, as the layout splits them.
        com.belnevo.sfxnet.internal.Bounds[] segments = chart.getLayoutInfo().getSegments();
        HitTarget hit = panes != null ? panes.hitTestPanes(this, segments, args.x.copy(), args.y.copy(), new Boolean(false)) : (HitTarget) null;
        if (hit != null) {
            hitFound = new Boolean(true);
            if (hit instanceof Axis)
                args.hitType.assign(HitType.Axis.mUnderlyingValue);
            else if (hit instanceof Title)
                args.hitType.assign(HitType.Title.mUnderlyingValue);
            else
                args.hitType.assign(HitType.InsideArea.mUnderlyingValue);
            return hit instanceof ChartElement3 ? (ChartElement3) hit : (ChartElement3) null;
        }
        LegendBox legend = chart.getLegendBox();
        if (legend != null && legend.isOver(args.x.copy(), args.y.copy()).mValue) {
            hitFound = new Boolean(true);
            args.hitType.assign(HitType.LegendBox.mUnderlyingValue);
            java.lang.Object legendHit = legend.getHitInfo(args.x.copy(), args.y.copy());
            return legendHit instanceof ChartElement3 ? (ChartElement3) legendHit : (ChartElement3) null;
        }
        args.hitType.assign(plotArea.contains(args.x.copy(), args.y.copy()).mValue ? HitType.InsideArea.mUnderlyingValue : HitType.Background.mUnderlyingValue);
        return (ChartElement3) null;
    }

    /**
     * Has the chart's border engine paint the parts of paintMask on the graphics; item.index
     * reports the parts painted.
     */
    public void placeLabel(IndexedItem item) {
        if (item.engine == null || !(graphics instanceof BorderOwner))
            return;
        BarLayout.BarPaintInfo info = new BarLayout.BarPaintInfo((BorderOwner) graphics, item.engine.getRegion(), paintMask.copy());
        PaintBar.Underlying painted = item.engine.createBarPaint(info);
        item.index.assign(new Int32(painted.toInt32().mValue | item.index.mValue));
    }

    /**
     * Bounds of the point column seriesIndex (a point index) in the plot area; a gallery without
     * axes gets the whole plot area. False when the point lies outside the visible range.
     */
    public Boolean placeLabel(DrawInfo info) {
        if (layout == null)
            return new Boolean(false);
        int count = Math.max(layout.pointCount.mValue, 1);
        int index = seriesIndex.mValue - layout.startIndex.mValue;
        if (index < 0 || index >= count)
            return new Boolean(false);
        int left = layout.plotRect.minX.mValue, top = layout.plotRect.minY.mValue;
        int width = layout.plotRect.getSpanX().mValue, height = layout.plotRect.getSpanY().mValue;
        if (info.noAxes.mValue) {
            info.bounds.assign(new Bounds(left, top, width, height));
        } else {
            int from = left + width * index / count, to = left + width * (index + 1) / count;
            info.bounds.assign(new Bounds(from, top, to - from, height));
        }
        return new Boolean(true);
    }

    /**
     * Size of the plot area: x gets its width, y its height.
     */
    public void indexOf(IntPoint size) {
        size.x.assign(plotArea.getWidth());
        size.y.assign(plotArea.getHeight());
    }

    /**
     * In monochrome the point is drawn black on white.
     */
    public void applyMonochrome(AttributesData attributes) {
        if (!hasChartStyle(ChartStyles.Monochrome.mUnderlyingValue).mValue)
            return;
        attributes.color.assign(Color.white());
        attributes.border.color.assign(Color.black());
    }

    @Override
    public Color getBackground() {
        return chart == null || hasChartStyle(ChartStyles.Monochrome.mUnderlyingValue).mValue ? Color.white() : chart.getBackColor();
    }

    @Override
    public Color getForeground() {
        return chart == null || hasChartStyle(ChartStyles.Monochrome.mUnderlyingValue).mValue ? Color.black() : chart.getForeColor();
    }

    @Override
    public AttributesData getAttributes() {
        return attributes;
    }

    @Override
    public Int32 scaleValue(Int32 value) {
        return layout != null ? layout.scaleValue(value) : value;
    }

    @Override
    public Int32 toPixels(Int32 value) {
        return scaleValue(value);
    }

    /**
     * Makes series x, point y the current point and loads its paint attributes from the chart;
     * with flag a dimmed tester dims them. False when the chart gives no attributes.
     */
    @Override
    public Boolean hitTest(Int32 x, Int32 y, Boolean flag) {
        moveTo(x, y);
        if (chart == null)
            return new Boolean(false);
        AttributesData style = chart.applyPointAttributes(x, y, (com.belnevo.sfxnet.System.Object) null);
        if (style == null)
            return new Boolean(false);
        this.attributes = style;
        if (flag.mValue)
            applyDimming(style);
        return new Boolean(true);
    }

    /**
     * In the dimmed highlight state the point's fill and border colours are dimmed.
     */
    private void applyDimming(AttributesData style) {
        if (!HighlightState.Underlying.equal(highlightState, HighlightState.Dimmed.mUnderlyingValue).mValue)
            return;
        style.color.assign(dimColor(style.color.copy()));
        style.border.color.assign(dimColor(style.border.color.copy()));
    }

    /**
     * True once an element has reported a hit in this pass.
     */
    @Override
    public Boolean isEnabled() {
        return hitFound;
    }

    @Override
    public void invalidate() {
        activeFlag = new Boolean(true);
    }

    /**
     * Loads the paint attributes of the current point (series, point).
     */
    @Override
    public void refresh() {
        if (chart == null)
            return;
        AttributesData style = chart.applyPointAttributes(series, point, (com.belnevo.sfxnet.System.Object) null);
        if (style != null)
            this.attributes = style;
    }

    @Override
    public void moveTo(Int32 x, Int32 y) {
        series.assign(x);
        point.assign(y);
    }

    @Override
    public Int32 indexOf(ChartElement4.Span span) {
        return Int32.add(span.start, span.length);
    }

    @Override
    public void loadData(Hashtable table, Boolean flag) {
        this.hashTableA = table;
        this.dirtyFlag.assign(flag);
    }

    @Override
    public void render(ChartContext context, String text, Hashtable table) {
        this.parentSeries = context;
        this.hashTableB = table;
    }

    @Override
    public void reset() {
        hitFound = new Boolean(false);
    }

    @Override
    public void setBounds(Int32 x, Int32 y, Int32 width, Int32 height) {
        startX.assign(x);
        startY.assign(y);
        pixelWidth.assign(width);
        pixelHeight.assign(height);
    }

    @Override
    public void setSize(Int32 width, Int32 height, Int32 depth) {
        widthHint.assign(width);
        heightHint.assign(height);
        zOrder.assign(depth);
    }

    /**
     * With visible set the current point's attributes take the tester's highlight dimming.
     */
    @Override
    public void setVisible(Boolean visible) {
        if (visible.mValue && attributes != null)
            applyDimming(attributes);
    }

    @Override
    public void attach(ChartElement4.SeriesHolder holder) {
        this.ownerSeries = (ChartContext) null;
        this.listA.add(holder.series);
    }

    @Override
    public String formatValue(SeriesState series, Double value) {
        return new String(value.toString("G", culture));
    }

    /**
     * Sets the highlight value range [from, to] of the current element.
     */
    @Override
    public Boolean contains(Int32 from, Int32 to, Boolean flag) {
        minPoint.assign(from);
        maxPoint.assign(to);
        return new Boolean(Int32.lessOrEqual(from, to).mValue);
    }

    @Override
    public void setHighlight(HighlightState.Underlying state) {
        highlightState.assign(state);
    }

    @Override
    public Color adjustColor(Color color) {
        return HighlightState.Underlying.equal(highlightState, HighlightState.Dimmed.mUnderlyingValue).mValue ? dimColor(color) : color;
    }

    /**
     * Monochrome draws the line black.
     */
    @Override
    public Pen createBrush(Line line, ElementColor.Underlying elementColor) {
        Color color = hasChartStyle(ChartStyles.Monochrome.mUnderlyingValue).mValue ? Color.black() : adjustColor(line.getColor().copy());
        return line.createStyle(color);
    }

    @Override
    public Pen createHighlightBrush(Line line, HighlightState.Underlying state) {
        Color color = hasChartStyle(ChartStyles.Monochrome.mUnderlyingValue).mValue ? Color.black() : applyHighlight(line.getColor().copy(), state);
        Pen pen = line.createStyle(color);
        // A highlighted line is drawn one pixel wider.
        if (HighlightState.Underlying.equal(state, HighlightState.Highlighted.mUnderlyingValue).mValue)
            pen.setWidth(pen.getWidth() + 1.0F);
        return pen;
    }

    /**
     * Monochrome draws black; a hidden border gets no pen.
     */
    @Override
    public Pen createBorderPen(ChartElement4.ColoredBorder border) {
        if (!border.borderVisible.mValue)
            return (Pen) null;
        Color color = hasChartStyle(ChartStyles.Monochrome.mUnderlyingValue).mValue ? Color.black() : adjustColor(ChartDrawingHelper.computeBorderColor(border.borderEffect, border.borderColor));
        return new Pen(color);
    }

    /**
     * Axes with the Notify style let the chart's label handlers change the text.
     */
    @Override
    public String formatAxisLabel(Axis axis, String label, Int32 index, Int32 count) {
        if (chart == null || AxisStyles.Underlying.equal(AxisStyles.Underlying.bitAnd(axis.getStyle(), AxisStyles.Notify.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
            return label;
        LabelEventArgs args = new LabelEventArgs(label, index, count, axis);
        chart.fireUpdate(args);
        return args.isLabelChanged().mValue ? args.getLabel() : label;
    }

    @Override
    public String getAxisLabel(Axis axis, String label) {
        return formatAxisLabel(axis, label, new Int32(-1), new Int32(-1));
    }

    @Override
    public void setStart(Int32 value) {
        firstPoint.assign(value);
    }

    @Override
    public void setEnd(Int32 value) {
        lastPoint.assign(value);
    }

    @Override
    public void setPosition(Int32 x, Int32 y) {
        midX.assign(x);
        midY.assign(y);
    }

    @Override
    public void setRange(Int32 start, Int32 end, Boolean flag) {
        if (flag.mValue) {
            firstPoint.assign(start);
            lastPoint.assign(end);
        }
    }

    /** The series names a clustered 3D chart shows along its depth (the server's getFooterSeries), else null. */
    public AxisLabel getSeriesLegend() {
        if (chart == null || chart.getAttributes3D() == null || !chart.getAttributes3D().getCluster().mValue)
            return (AxisLabel) null;
        return chart.getSeriesAttributesCollection();
    }

    public static Boolean opInequality(ChartHitTester a, ChartHitTester b) {
        return new Boolean(a != b);
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }

    /**
     * The chart's border engine and the parts it reported painted.
     */
    public static class IndexedItem {
        public BarLayout engine;
        public Int32 index;

        public IndexedItem(BarLayout engine, Int32 index) {
            this.engine = engine;
            this.index = index.copy();
        }
    }

    public static class IntPoint {
        public Int32 x;
        public Int32 y;

        public IntPoint(Int32 x, Int32 y) {
            this.x = x.copy();
            this.y = y.copy();
        }
    }

    /**
     * The point to hit test and the kind of element hit.
     */
    public static class HitInfo {
        public Int32 x;
        public Int32 y;
        public HitType.Underlying hitType;

        public HitInfo(Int32 x, Int32 y, HitType.Underlying hitType) {
            this.x = x.copy();
            this.y = y.copy();
            this.hitType = hitType.copy();
        }
    }

    /**
     * The about animation's backdrop (the server's WaterMark.drawWatermark): the Watermark.png
     * resource fitted and faded over the chart's client area in the chart's back color, then a line
     * "Framework a.b.c.d - Chart FX w.x.y.z" in the chart's culture at the bottom right, its alpha
     * following opacity. Nothing is drawn when the image resource is missing.
     */
    public static void drawWatermark(RenderOptions g, Chart chart, com.belnevo.sfxnet.System.Single opacity) {
        com.belnevo.sfxnet.System.Drawing.Image image = (com.belnevo.sfxnet.System.Drawing.Image) Chart.getResourceObject(new String("Watermark.png"), new Boolean(true));
        if (image == null)
            return;
        Bounds area = chart.getClientBounds();
        ChartDrawingHelper.drawWatermark(g, image, area.copy(), chart.getBackColor().copy(), opacity);
        com.belnevo.sfxnet.internal.AssemblyVersion chartVersion = ChartDrawingHelper.getAssemblyVersionInfo();
        com.belnevo.sfxnet.internal.AssemblyVersion frameworkVersion = com.belnevo.sfxnet.internal.Environment.getVersion();
        String text = String.concat3(
            String.format(chart.getCulture(), new String("Framework {0}.{1}.{2}.{3}"), new com.belnevo.sfxnet.System.Object[] { frameworkVersion.getMajor(), frameworkVersion.getMinor(), frameworkVersion.getBuild(), frameworkVersion.getRevision() }),
            new String(" - "),
            String.format(chart.getCulture(), new String("Chart FX {0}.{1}.{2}.{3}"), new com.belnevo.sfxnet.System.Object[] { chartVersion.getMajor(), chartVersion.getMinor(), chartVersion.getBuild(), chartVersion.getRevision() }));
        com.belnevo.sfxnet.internal.StringFormat format = new com.belnevo.sfxnet.internal.StringFormat();
        format.setAlignment(2);
        format.setLineAlignment(2);
        Brush textBrush = new com.belnevo.sfxnet.System.Drawing.SolidBrush(Color.fromArgb((int) (255.0F * opacity.mValue), 0, 0, 0));
        g.drawText(text, chart.getFont(), textBrush, new com.belnevo.sfxnet.internal.RectF((float) area.getX().mValue, (float) area.getY().mValue, (float) area.getWidth().mValue, (float) area.getHeight().mValue), format);
        textBrush.dispose();
    }

    /**
     * Bounds of a point's label area; noAxes for galleries without axes.
     */
    public static class DrawInfo {
        public Int32 x;
        public Int32 y;
        public Boolean visible;
        public com.belnevo.sfxnet.internal.Bounds bounds;
        public Boolean noAxes;

        public DrawInfo(Int32 x, Int32 y, Boolean visible, com.belnevo.sfxnet.internal.Bounds bounds, Boolean noAxes) {
            this.x = x.copy();
            this.y = y.copy();
            this.visible = visible;
            this.bounds = bounds;
            this.noAxes = noAxes;
        }
    }
}
