package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Pen;

/**
 * The paint and layout view of one chart pass: layout, axes, legend, data grid and galleries read
 * the chart's style, layout element (owner), painter (backgroundPainter) and 3D renderer
 * (textLayout) through it. styleSource is a copy of the chart's default style, so callers may
 * change it for one pass (marker size, depth) without touching the chart.
 */
public class ChartView extends ChartModelBase {

    public Chart chart;
    // Flags the chart asked this pass to paint with (createPaneView).
    public int paintFlags;
    // 3D depth in percent of the point width; 100 without 3D.
    public int zoomPercent = 100;
    // 2 dims colours (highlight dim mode), 0 leaves them.
    public int colorMode;

    // A hit-testing pass paints nothing visible: hitInfo outlines the hit shapes and the caller
    // tests hitX, hitY against them; hitFound is set by whoever detects the hit (the hit-testing
    // painter), and callers stop drawing once it is set.
    public boolean hitTest;
    public int hitX;
    public int hitY;
    public Rectangle hitBounds = new Rectangle();
    public boolean hitFound;
    public Pen hitInfo;
    // Region passes fill shapes with regionBrush instead of painting them.
    public boolean regionMode;
    public Brush regionBrush;
    // 0 paints everything; 1 the back (near) parts, 2 the front (far) parts of a 3D chart.
    public int depthPass;
    // Bit 1: axis markers are asked for through the highlight handler.
    public int highlightMask;
    /** The highlight handler that highlightMask asks; the axis classifies its markers with it. */
    public ElementCollection highlightFilter;

    // First point/series index and direction (+1 or -1) of the visible range, for scrolled grids.
    public int pointOffset;
    public int pointStep = 1;
    public int seriesOffset;
    public int seriesStep = 1;

    // Style used for legend and grid markers; the view's styleSource unless a point style replaced it.
    public DataPointAttributes markerAttributes;

    /**
     * A dragging view paints without highlight and with render flag 0x200 (monochrome outline),
     * as the chart is being moved. forPaint keeps the chart's highlight state for painting.
     */
    public ChartView(Chart chart, boolean dragging, boolean forPaint) {
        this.chart = chart;
        if (dragging)
            this.m_flags |= 0x200;
        DataPointAttributes style = chart != null ? chart.getStyleAttributes() : null;
        this.styleSource = style != null ? style.copy() : new DataPointAttributes();
        this.markerAttributes = this.styleSource;
        if (chart != null) {
            this.owner = chart.getScaleInfo();
            if (forPaint && !dragging) {
                this.animator = chart.getHighlight();
                // Dimming applies while something is highlighted (the highlight has a resolver), as
                // the version-8 painter dims only then.
                if (chart.getHighlightAttributes() != null && chart.getHighlightAttributes().isDimmed() && chart.getHighlightAttributes().getResolver() != null)
                    this.colorMode = 2;
            }
        }
    }

    public ChartView(Chart chart, Canvas canvas) {
        this(chart, false, true);
        this.backgroundPainter = canvas;
    }

    /**
     * A view on a painter only, with no chart: text and shapes are drawn with the values given.
     */
    public ChartView(Canvas canvas) {
        this(null, false, false);
        this.backgroundPainter = canvas;
    }

    /**
     * Takes the chart's axes, layout and 3D settings; the style set up by the constructor (and
     * any change a caller made to it) is kept. With full set the view is marked loaded, which
     * isReady reports.
     */
    public void initLayout(boolean full) {
        if (chart != null) {
            this.owner = chart.getScaleInfo();
            this.axisX = chart.getAxisX();
            this.axisY = chart.getAxisY();
            Attributes3D view3D = chart.getAttributes3D();
            if (view3D != null && view3D.isEnabled()) {
                this.isInverted = view3D.isRotated();
                this.zoomPercent = view3D.getDepth();
            }
        }
        if (this.owner != null)
            this.textLayout = this.owner.borderStyle;
        this.isLoaded = full;
    }

    /**
     * Releases the 3D renderer's cached pens and brushes and drops the pass state.
     */
    public void releaseResources() {
        if (textLayout != null)
            textLayout.releaseResources();
        hitFound = false;
        isRendering = false;
    }

    public boolean hasFlag(int flag) { return hasStyleFlag(flag); }

    public boolean hasOption(int flag) { return hasStyleFlag(flag); }

    public boolean hasViewFlag(int flag) { return hasStyleFlag(flag); }

    /**
     * Render flags of this pass (m_flags): 0x200 paints monochrome.
     */
    public boolean hasRenderFlag(int flag) { return (m_flags & flag) != 0; }

    public boolean hasState(int flag) { return hasRenderFlag(flag); }

    public boolean hasMode(int flag) { return hasRenderFlag(flag); }


    public boolean hasLayoutFlag(int flag) { return owner.testLayoutMask(flag); }

    public boolean testDataMask(int flag) { return owner.testDataMask(flag); }

    public boolean isAnimating() { return animator != null; }

    public boolean isHitFound() { return hitFound; }

    /**
     * A hit-testing pass draws only while nothing has been hit yet.
     */
    public boolean isRenderable() { return !hitFound; }

    public Color dimColor(Color color) {
        return DimColorEffect.dimmedColor(color.copy());
    }

    public Color adjustColor(Color color) {
        return colorMode == 2 ? dimColor(color) : color;
    }

    /**
     * In dim mode only states 2 (dimmed item) and -3 (dimmed element) are dimmed; baselines pass
     * -2 and keep their colour.
     */
    public Color adjustColor(Color color, int state) {
        return colorMode == 2 && (state == 2 || state == -3) ? dimColor(color) : color;
    }

    /**
     * The chart calls this for each point style it builds while this view is its cached pane
     * view, so points get the view's dimming.
     */
    public void applyHighlight(DataPointAttributes state) {
        if (colorMode != 2)
            return;
        state.fillColor.set(dimColor(state.fillColor.copy()));
        state.altColor.set(dimColor(state.altColor.copy()));
    }

    public void selectSeries(int series) {
        marginLeft = series;
        getSeriesOffset(series);
    }

    public void selectPoint(int point) {
        marginTop = point;
        finishRender();
    }

    /**
     * The layout calls this before the axes measure on the canvas. The canvas is the one the chart is
     * then painted on (frame, legend, axis labels outside the plot), so its clip is left as it is: the
     * painters clip the plot themselves (the series painter to each scale's band).
     */
    public void applyClipping() {
    }

    /**
     * Series labels drawn beside the depth rows of a clustered 3D chart; null otherwise.
     */
    public LabelList getFooterSeries() {
        if (chart == null || chart.getAttributes3D() == null || !chart.getAttributes3D().isCluster())
            return null;
        return chart.getSeriesAttributes();
    }

    /**
     * Places the current point (series marginLeft, point marginTop, its value loaded by finishRender): its pixel
     * position on the series' axes goes into appearance (x from the X values when the chart has them, else the
     * centre of the point's slot; a rotated chart swaps the axes, as resolvePlacement does), and the plot's size
     * into size.
     */
    public void measureInto(IntPair size) {
        Padding plot = owner.outerMargins;
        size.width = plot.right - plot.left;
        size.height = plot.bottom - plot.top;
        SeriesAttributes series = chart.getSeries(marginLeft);
        double x = owner.primaryBrush.getXValues().hasData() ? owner.primaryBrush.getXValues().getValue(marginLeft, marginTop) : series.getAxisX().getPointValue(marginTop, true);
        int pixelX = series.getAxisX().toPixelPosition(x);
        int pixelY = series.getAxisY().toPixelPosition(scaleY);
        if (owner.isSelectable)
            appearance.set(pixelY, pixelX, 0);
        else
            appearance.set(pixelX, pixelY, 0);
    }

    /**
     * Draws a legend or grid marker with markerAttributes. A non-zero height draws a bar of that
     * height; withLine draws the series line through the marker.
     */
    public void drawMarker(int x, int y, int size, int height, boolean withLine) {
        drawSymbol(markerAttributes, x, y, size, height, withLine);
    }

    /**
     * Draws the symbol of a legend item in the item's own style.
     */
    public void drawItemSymbol(int x, int y, int size, int height, DataPointAttributes style) {
        drawSymbol(style, x, y, size, height, false);
    }

    private void drawSymbol(DataPointAttributes style, int x, int y, int size, int height, boolean withLine) {
        Brush brush = new SolidBrush(adjustColor(style.fillColor.copy()));
        Pen pen = new Pen(adjustColor(style.altColor.copy()), 1.0F);
        Pen linePen = withLine ? new Pen(adjustColor(style.fillColor.copy()), 1.0F) : null;
        PaintMark.drawMarker((com.belnevo.server.internal.Internal.IGraphicsEx) backgroundPainter, style.markerShape, x, y, size, height, linePen, brush, pen, pen,
            style.font, hasRenderFlag(512), style.image, style.fillColor.copy(), null);
        pen.dispose();
        if (linePen != null)
            linePen.dispose();
        brush.dispose();
    }

    /**
     * Returns the pixel position of value on axis, or -1 when it lies outside the plot area. With
     * draw false it only measures. The pen is always disposed here.
     */
    public int drawAxis(boolean back, double value, Axis axis, boolean vertical, Line line, boolean draw, int state) {
        Pen pen = getLineStyle(line, state);
        Padding plot = owner.outerMargins;
        int position = axis.valueToPixel(owner, value);
        if (vertical) {
            if (position >= plot.left && position <= plot.right) {
                if (draw)
                    drawVerticalLine(pen, position, back);
            } else {
                position = -1;
            }
        } else if (position >= plot.top && position <= plot.bottom) {
            if (draw)
                drawHorizontalLine(pen, position, back);
        } else {
            position = -1;
        }
        pen.dispose();
        return position;
    }

    /**
     * In 3D the line lies on the back wall (back) or the front plane and runs into depth along
     * the side the depth direction picks.
     */
    public void drawHorizontalLine(Pen pen, int y, boolean back) {
        Padding plot = owner.outerMargins;
        if (hasFlag(256)) {
            com.belnevo.server.internal.Internal.IGraphicsEx graphics = (com.belnevo.server.internal.Internal.IGraphicsEx) backgroundPainter;
            int z = back ? owner.paddingTop : owner.paddingTop != 0 ? 0 : owner.paddingRight;
            textLayout.drawTextBlock(graphics, pen, plot.left, y, z, plot.right - 1, y, z);
            boolean rightSide = owner.leftInset < 0 ? !back : back;
            int x = rightSide ? plot.right - 1 : plot.left;
            textLayout.drawTextBlock(graphics, pen, x, y, 0, x, y, owner.paddingRight);
            return;
        }
        backgroundPainter.drawLine(pen, plot.left, y, plot.right, y);
    }

    public void drawVerticalLine(Pen pen, int x, boolean back) {
        Padding plot = owner.outerMargins;
        if (hasFlag(256)) {
            com.belnevo.server.internal.Internal.IGraphicsEx graphics = (com.belnevo.server.internal.Internal.IGraphicsEx) backgroundPainter;
            int z = back ? owner.paddingTop : owner.paddingTop != 0 ? 0 : owner.paddingRight;
            textLayout.drawTextBlock(graphics, pen, x, plot.bottom, z, x, plot.top, z);
            int y = back ? plot.bottom : plot.top;
            textLayout.drawTextBlock(graphics, pen, x, y, 0, x, y, owner.paddingRight);
            return;
        }
        backgroundPainter.drawLine(pen, x, plot.top, x, plot.bottom);
    }

    public void fillSection(Brush brush, Color color, double start, double end, Axis axis) { fillStripe(brush, color, start, end, axis); }

    /**
     * Fills the band between start and end (clamped to the axis range) across the plot area; a
     * band with no width after clamping is skipped.
     */
    public void fillStripe(Brush brush, Color color, double start, double end, Axis axis) {
        double min = axis.getMin();
        double max = axis.getMax();
        double from = ChartRenderHelper.clampValue(start, min, max);
        double to = ChartRenderHelper.clampValue(end, min, max);
        if (from == to)
            return;
        com.belnevo.server.internal.Internal.IGraphicsEx graphics = (com.belnevo.server.internal.Internal.IGraphicsEx) backgroundPainter;
        if (textLayout != null)
            textLayout.drawBrushColor(graphics, brush, color.copy(), 0);
        int first = axis.valueToPixel(owner, to);
        int last = axis.valueToPixel(owner, from) - 1;
        Padding plot = owner.outerMargins;
        Point3D[] face = Point3D.createArray(4);
        int z = hasFlag(256) ? owner.paddingTop : 0;
        if (axis.isHorizontalFor(owner)) {
            face[0].set(first, plot.top + 1, z);
            face[1].set(last, plot.top + 1, z);
            face[2].set(last, plot.bottom - 1, z);
            face[3].set(first, plot.bottom - 1, z);
        } else {
            face[0].set(plot.left + 1, first, z);
            face[1].set(plot.right - 1, first, z);
            face[2].set(plot.right - 1, last, z);
            face[3].set(plot.left + 1, last, z);
        }
        Pen pen = new Pen(brush);
        try {
            textLayout.fillPolygon(graphics, face, 4, brush, pen);
        } finally {
            pen.dispose();
        }
    }

    @Override
    public Color getColor() {
        return hasRenderFlag(512) ? Color.white() : chart.getBackground();
    }

    /** The colour behind the series that a gallery fills itself (the Radar's sectors): the chart's back colour, as the desktop sibling's radar takes it. */
    @Override
    public Color getSecondaryColor() {
        return hasRenderFlag(512) ? Color.white() : chart.getBackground();
    }

    @Override
    public boolean isReady() {
        return isLoaded;
    }

    @Override
    public void prepareRender() {
        isRendering = true;
    }

    /**
     * Builds the style of the current point (series marginLeft, point marginTop) and loads its value, which the
     * version-7 galleries read after this call (Pie as scaleY, Radar as scaleX).
     */
    @Override
    public void finishRender() {
        if (chart == null)
            return;
        scaleX = scaleY = owner.primaryBrush.getAxisData().getValue(marginLeft, marginTop);
        // what is drawn from here on belongs to this point (the key the chart converts for the image map)
        if (backgroundPainter != null)
            backgroundPainter.setCurrentObject(new GridPosition(marginLeft, marginTop));
        DataPointAttributes style = chart.createPoint(marginLeft, marginTop, null);
        if (style != null) {
            styleSource = style;
            markerAttributes = style;
        }
    }

    @Override
    public void loadState(com.belnevo.sfxnet.System.Drawing.Point inputBuffer, boolean b) {
        this.inputBuffer.copyPoint(inputBuffer);
        this.isFlagDirty = b;
    }

    @Override
    public void renderTo(LabelRenderer layoutLabel, String textValue, com.belnevo.sfxnet.System.Drawing.Point outputBuffer) {
        this.primaryLayer = layoutLabel;
        outputBuffer.copyPoint(this.outputBuffer);
    }

    @Override
    public void resetLayout() {
        hitFound = false;
        depthPass = 0;
    }

    @Override
    public void setBounds(int layoutWidth, int layoutHeight, int x, int y) {
        this.layoutWidth = layoutWidth;
        this.layoutHeight = layoutHeight;
        this.anchorX = x;
        this.anchorY = y;
    }

    @Override
    public void applyPadding(int padding, int value, int x) {
        this.innerPadding = padding;
        this.outerPadding = value;
        this.anchorX = x;
    }

    /**
     * With demand the current point style takes the view's highlight dimming.
     */
    @Override
    public void setEnabled(boolean demand) {
        if (demand && styleSource != null)
            applyHighlight(styleSource);
    }

    /**
     * A paint request of the chart's renderer reports the flags the view paints with; the renderer
     * has laid the chart out for the pass already (laying it out again here would start a new pass).
     */
    @Override
    public void bindFormat(FormatHolder widgetFormat) {
        if (widgetFormat instanceof PaintRequest) {
            PaintRequest request = (PaintRequest) widgetFormat;
            request.resultFlags = request.flags | request.resultFlags;
        }
    }

    @Override
    public String formatValue(CacheEntry format, double valueData) {
        return new com.belnevo.sfxnet.System.Double(valueData).toString("G", cultureInfo);
    }

    @Override
    public DataPointAttributes getStyle() {
        return styleSource;
    }

    /**
     * Builds the style of point (series, point); false when the chart gives none. Series -1 (a point's legend
     * entry) takes the point as the first series draws it, coloured per point as createPoint colours only a
     * style of a series and a point.
     */
    @Override
    public boolean tryHit(int rowIndex, int columnIndex, boolean demand) {
        if (chart == null)
            return false;
        DataPointAttributes style = chart.createPoint(Math.max(rowIndex, 0), columnIndex, null);
        if (style == null)
            return false;
        styleSource = style;
        markerAttributes = style;
        if (demand)
            applyHighlight(style);
        return true;
    }

    @Override
    public boolean trySelect(int rowIndex, int columnIndex, boolean demand) {
        boolean hit = tryHit(rowIndex, columnIndex, demand);
        if (hit)
            selectionIndex = columnIndex;
        return hit;
    }

    @Override
    public void moveCursor(int rowIndex, int columnIndex) {
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    @Override
    public void setZoom(int zoomFactor) {
        this.zoomPercent = zoomFactor;
    }

    @Override
    public Color blendColor(Color value) {
        return adjustColor(value, 2);
    }

    /**
     * Monochrome draws the line black; state 1 (highlighted) widens the pen by one pixel.
     */
    @Override
    public Pen getLineStyle(Line stroke, int index) {
        Color color = stroke.getColor().copy();
        if (hasRenderFlag(512))
            color.assign(Color.black());
        color.assign(adjustColor(color.copy(), index));
        Pen pen = stroke.createPen(color.copy());
        if (index == 1)
            pen.setWidth(pen.getWidth() + 1.0F);
        return pen;
    }

    @Override
    public Pen getLineHoverStyle(Line stroke, int index) {
        return getLineStyle(stroke, 1);
    }

    /**
     * Monochrome draws black; a dashed style gets a dashed pen.
     */
    @Override
    public Pen getColorStyle(ColorStyle widgetColor) {
        Color color = hasRenderFlag(512) ? Color.black() : adjustColor(widgetColor.fillColor.copy());
        Pen pen = new Pen(color, (float) widgetColor.borderThickness);
        if (widgetColor.isDashed)
            pen.setDashStyle(1);
        return pen;
    }

    @Override
    public int getLabelWidth(int scaleFactor) {
        return owner.scaleValue(scaleFactor);
    }

    /**
     * Axes with flag 2 let the chart's point-label handlers change or cancel (null) the text.
     */
    @Override
    public String formatAxisLabel(Axis majorGrid, String controlX, int index, int controlY) {
        if ((majorGrid.getFlags() & 2) == 0 || chart == null)
            return controlX;
        PointLabelEventArgs args = new PointLabelEventArgs(controlX, index, controlY, majorGrid);
        chart.fireBeforeData(args);
        return args.isHandled() ? args.getText() : controlX;
    }

    /**
     * Axis labels raise the axis-label event (AxisTextArgs), as the version-8 painter's
     * formatAxisLabel does; point labels go through formatAxisLabel above.
     */
    @Override
    public String getAxisText(Axis majorGrid, String controlX) {
        if ((majorGrid.getFlags() & 2) == 0 || chart == null)
            return controlX;
        AxisTextArgs args = new AxisTextArgs(majorGrid, controlX);
        chart.fireBeforeLayout(args);
        return args.isTextChanged() ? args.getText() : controlX;
    }

    @Override
    public int computeIndex(ValuePoint controlX) {
        return controlX.pointY * seriesStep + seriesOffset;
    }

    @Override
    public void adjustIndex(int elementIndex) {
        pointOffset += pointStep * elementIndex;
    }

    @Override
    public void clearIndex(int elementIndex) {
        pointOffset = elementIndex;
        pointStep = 1;
    }

    @Override
    public void setOffset(int rowIndex, int columnIndex) {
        seriesOffset = rowIndex;
        pointOffset = columnIndex;
    }

    /**
     * Loads the style of series rowIndex at the current point and returns its palette index. With
     * no current point (a legend entry, marginTop -1) the series' style at its first point is taken,
     * since createPoint colours only a style of a series and a point.
     */
    @Override
    public int getSeriesOffset(int rowIndex) {
        if (chart != null) {
            DataPointAttributes style = chart.createPoint(rowIndex, Math.max(marginTop, 0), null);
            if (style != null) {
                styleSource = style;
                markerAttributes = style;
                // The series' pen (titleStyle), which the version-7 galleries draw with: its line for a
                // gallery that needs a pen (capability 2), its border otherwise; with no colour of its
                // own a line takes the series colour and a border the alternate colour, as drawSymbol's do.
                boolean needPen = (style.extraFlags & 2L) != 0L;
                com.belnevo.pelvorix.server.internal.Internal.LineInfo line = needPen ? style.lineInfo : style.borderInfo;
                titleStyle = line.createPen();
                if (line.color.isEmpty().mValue)
                    titleStyle.setColor((needPen ? style.fillColor : style.altColor).copy());
            }
        }
        return styleSource.paletteIndex;
    }

    @Override
    public void toggleFlag(int rowIndex, int columnIndex, boolean demand) {
        if (demand)
            m_flags |= rowIndex;
        else
            m_flags &= ~rowIndex;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

    /**
     * A paint request of the chart's renderer; resultFlags reports the flags the view painted
     * with.
     */
    public static class PaintRequest extends FormatHolder {
        public ChartPainter renderer;
        public int flags;
        public int resultFlags;

        public PaintRequest(ChartPainter renderer, int flags, int resultFlags) {
            super(null);
            this.renderer = renderer;
            this.flags = flags;
            this.resultFlags = resultFlags;
        }
    }

    public static class IntPair {
        public int width;
        public int height;

        public IntPair(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
