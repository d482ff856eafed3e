/*
 * Draws the chart's data as a table docked beside the plot, with series along the rows and points
 * along the columns; the two are swapped when the bar is vertical. Size events and measure call
 * recalculate, which runs recalculateLayout: it makes the chart lay itself out, picks the value
 * set, counts rows and columns, measures cell and header sizes, may line the columns up with the
 * chart's points, and then works out the visible range and the scroll bars. paint calls paintGrid,
 * which lays out the areas and draws the background, grid lines, row headers, column headers and
 * cells through one shared CellPainter, then the scroll bars. The needsRecalc flag links the two
 * paths: setters and events raise it, and recalculateLayout clears it. GridAxis holds the counts,
 * scroll position and sizes for one direction, and CellPainter applies highlighting and per-cell
 * attributes while it draws text.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.server.internal.Internal.BarEvent;
import com.belnevo.pelvorix.server.internal.Internal.BarFlags;
import com.belnevo.pelvorix.server.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PaintBar;
import com.belnevo.pelvorix.server.internal.Internal.PaintMarkFlags;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.Internal.SmoothFlags;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.pelvorix.server.internal.GraphicsContext;
import com.belnevo.sfxnet.internal.StockPens;

/**
 * A docked bar that also answers hit tests, commands, scroll bar callbacks and cell edit queries
 * for the table it draws.
 */
public final class DataGrid extends DockedBar implements HitTestTarget, CommandTarget, ScrollBarOwner, CellEditTarget {
    /**
     * Chart that supplies state, axes, values and series visibility. The no-argument constructor
     * leaves it null until setChart runs, and repaintChart and recalculateLayout return early
     * while it is null.
     */
    private ChartCore chart = (ChartCore) null;
    /**
     * Value set currently shown. recalculateLayout picks it from the chart state on every pass,
     * getCellValue reads it, and dispose drops the reference.
     */
    private ChartValues values = (ChartValues) null;
    /**
     * Raised by property setters, several bar events, the sizing event and printing, and cleared
     * inside recalculateLayout; measure and paint recompute the layout only while it is set.
     */
    private com.belnevo.sfxnet.System.Boolean needsRecalc = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * Layout state for the horizontal direction and the vertical direction. Before transpose runs,
     * columns hold points and rows hold series; after it the counts, marker sizes and label
     * sources are swapped.
     */
    private DataGrid.GridAxis columns = new DataGrid.GridAxis();
    private DataGrid.GridAxis rows = new DataGrid.GridAxis();
    /**
     * Set in measureHeaders when the column label source reports a non-empty secondary size; the
     * header painters use it to choose between primary and secondary label text.
     */
    private com.belnevo.sfxnet.System.Boolean hasSecondaryLabels = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * Records whether the chosen value set is the chart state's raw value object.
     */
    private com.belnevo.sfxnet.System.Boolean usingRawValues = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * Result of alignWithAxis. While it is true, the point direction takes its width, offset and
     * visible range from the chart, and the scroll bar along that direction is not used.
     */
    private com.belnevo.sfxnet.System.Boolean alignedWithAxis = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * Extra pixels added to the width of the cell area. Alignment takes it from the chart's point
     * offset, and the Spread layout sets it to the pixels left over after dividing the free width
     * among the columns.
     */
    private Int32 columnOffset = new Int32(0);
    /**
     * Copy of isVertical() taken at each recalculation and after serialization; when true, rows
     * carry points and columns carry series.
     */
    private com.belnevo.sfxnet.System.Boolean transposed = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * True when X values exist, are not hidden and are not used as headers. Each series then takes
     * two rows, an X row and a Y row, so the row count is doubled.
     */
    private com.belnevo.sfxnet.System.Boolean showXValues = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * True only when X values are wanted as headers, exist, are not hidden and are sorted.
     */
    private com.belnevo.sfxnet.System.Boolean xValueHeaders = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * Pixel width of one data column. measureCells sets it from label widths, measureHeaders may
     * raise it to fit the header text, alignment replaces it with the chart's point width, and the
     * Spread layout may widen it to fill free space.
     */
    private Int32 columnWidth = new Int32(0);
    /**
     * Pixel height of every row, header row included: the font height plus twice the vertical
     * spacing plus one for the grid line.
     */
    private Int32 rowHeight = new Int32(0);
    /**
     * Column width saved before alignment or Spread widening change columnWidth; getGridSize
     * builds the preferred size from it.
     */
    private Int32 baseColumnWidth = new Int32(0);
    /**
     * Rectangle holding only the data cells: below the header row and to the right of the row
     * header column. layoutAreas sets it.
     */
    private com.belnevo.sfxnet.internal.Rect cellArea = new com.belnevo.sfxnet.internal.Rect();
    /**
     * Whole grid rectangle, header row and row header column included; layoutAreas sets it to the
     * bounds it is given.
     */
    private com.belnevo.sfxnet.internal.Rect gridBounds = new com.belnevo.sfxnet.internal.Rect();
    /**
     * Font and colour holders. The constructor gives each colour a default taken from the chart's
     * element colours, and each getter resolves the stored value against the chart.
     */
    private FontProperty fontProperty = new FontProperty();
    private ColorProperty backColorData = new ColorProperty();
    private ColorProperty textColorData = new ColorProperty();
    private ColorProperty backColorDataAlternate = new ColorProperty();
    private ColorProperty textColorDataAlternate = new ColorProperty();
    private ColorProperty backColorHeader = new ColorProperty();
    private ColorProperty textColorHeader = new ColorProperty();
    private ColorProperty verticalGridColor = new ColorProperty();
    private ColorProperty horizontalGridColor = new ColorProperty();
    /**
     * When set, measureCells reserves room for series or point markers in the headers.
     */
    private com.belnevo.sfxnet.System.Boolean showMarkers = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * Selects row stripes, column stripes or none; the painting passes read it to choose alternate
     * background and text colours.
     */
    private Interlaced.Underlying interlaced = new Interlaced.Underlying();
    private com.belnevo.sfxnet.System.Boolean showHeader = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * Spread lets calculateVisibleRange widen the columns to fill the free width; any other value
     * makes the bar content-sized through applyContentLayout.
     */
    private ContentLayout.Underlying contentLayout = new ContentLayout.Underlying();
    private com.belnevo.sfxnet.System.Boolean showHiddenSeries = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * Percentage of the container that the sizing event allows the grid to take in each direction;
     * zero turns the limit off.
     */
    private Int16 maxSizePercentage = new Int16((short) 0);
    private com.belnevo.sfxnet.System.Boolean hideXValues = new com.belnevo.sfxnet.System.Boolean(false);
    private com.belnevo.sfxnet.System.Boolean useRawData = new com.belnevo.sfxnet.System.Boolean(false);
    private com.belnevo.sfxnet.System.Boolean xValuesAsHeaders = new com.belnevo.sfxnet.System.Boolean(false);
    private com.belnevo.sfxnet.System.Boolean readOnly = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * Per-cell attribute overrides. getCells creates it on first use, and serialization may
     * replace it.
     */
    private CellAttributesCollection cells = (CellAttributesCollection) null;
    /**
     * Cell under the pointer; getHitType reports the grid only while it is set.
     */
    private GridHitInfo hitObject = (GridHitInfo) null;
    /**
     * Highlight settings consulted by CellPainter.attach to decide whether cells are highlighted
     * or dimmed.
     */
    private HighlightDataGridAttributes highlight = (HighlightDataGridAttributes) null;
    /**
     * Index passed to ChartState.getSpacing for the spacing above and below text; the Int32 copy
     * is what the calls take.
     */
    private static final int VERTICAL_SPACING_INDEX = 2;
    private static final Int32 VERTICAL_SPACING_INDEX_VALUE = new Int32(2);
    /**
     * Index passed to ChartState.getSpacing for the spacing left and right of text.
     */
    private static final int HORIZONTAL_SPACING_INDEX = 1;
    private static final Int32 HORIZONTAL_SPACING_INDEX_VALUE = new Int32(1);
    /**
     * The constructor and the MaxSizePercentage serialization default both use 25.
     */
    private static final int DEFAULT_MAX_SIZE_PERCENTAGE = 25;
    private static final Int32 DEFAULT_MAX_SIZE_PERCENTAGE_VALUE = new Int32(25);

    /**
     * Delegates with no chart, so no highlight object is made until setChart runs.
     */
    public DataGrid() {
        this((ChartCore) null);
    }

    /**
     * Sets the display defaults and marks the layout as stale, so the first measure or paint
     * recalculates before drawing.
     */
    public DataGrid(ChartCore chart) {
        super(ElementColor.DataBackground.mUnderlyingValue);
        hitObject = (GridHitInfo) null;
        this.chart = chart;
        showMarkers = new com.belnevo.sfxnet.System.Boolean(true);
        showHeader = new com.belnevo.sfxnet.System.Boolean(true);
        interlaced.assign(Interlaced.None.mUnderlyingValue);
        // Both visible counts start at -1; calculateVisibleRange overwrites them on the first
        // recalculation.
        columns.visibleCount.assign(Int32.negate(new Int32(1)));
        rows.visibleCount.assign(columns.visibleCount);
        xValuesAsHeaders = new com.belnevo.sfxnet.System.Boolean(true);
        maxSizePercentage = new Int16((short) 25);
        backColorData.setDefault(ElementColor.DataBack.mUnderlyingValue.copy());
        textColorData.setDefault(ElementColor.DataFore.mUnderlyingValue.copy());
        backColorDataAlternate.setDefault(ElementColor.DataBackAlternate.mUnderlyingValue.copy());
        textColorDataAlternate.setDefault(ElementColor.DataForeAlternate.mUnderlyingValue.copy());
        backColorHeader.setDefault(ElementColor.DataTitlesBack.mUnderlyingValue.copy());
        textColorHeader.setDefault(ElementColor.DataTitlesFore.mUnderlyingValue.copy());
        verticalGridColor.setDefault(ElementColor.DataGridlines.mUnderlyingValue.copy());
        horizontalGridColor.setDefault(ElementColor.DataGridlines.mUnderlyingValue.copy());
        fontProperty.init();
        readOnly = new com.belnevo.sfxnet.System.Boolean(true);
        contentLayout.assign(ContentLayout.Spread.mUnderlyingValue);
        needsRecalc = new com.belnevo.sfxnet.System.Boolean(true);
        setAutoSized(new com.belnevo.sfxnet.System.Boolean(true));
        setDock(DockArea.Bottom.mUnderlyingValue);
        // Adds the background flag to whatever flags the base bar already has instead of replacing
        // them.
        setBarFlags(BarFlags.Underlying.or(getBarFlags(), BarFlags.PaintBackground.mUnderlyingValue));
        setBorder(DockBorder.None.mUnderlyingValue);
        setMargin(new Int32(5));
        setMinimumSize(new Int32(20));
        // The highlight object needs a chart to bind to, so it is created here only when one is
        // given; setChart creates it otherwise.
        if (com.belnevo.sfxnet.System.Object.referenceNotEquals(this.chart, (ChartCore) null).mValue) {
            createHighlight();
        }
    }

    /**
     * Reports the grid as the hit type while a cell is recorded, and the bar background otherwise.
     */
    public HitType.Underlying getHitType() {
        return GridHitInfo.referenceNotEquals(hitObject, (GridHitInfo) null).mValue ? HitType.DataGrid.mUnderlyingValue
                : HitType.Background.mUnderlyingValue;
    }

    public com.belnevo.sfxnet.System.Object getHitObject() {
        return hitObject;
    }

    /**
     * True when hidden series are left out and the chart has some: for example 5 series with 3
     * visible and showHiddenSeries false gives true. Callers then map grid positions through
     * isSeriesShown to reach series indices.
     */
    private com.belnevo.sfxnet.System.Boolean hasHiddenSeries() {
        return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(showHiddenSeries).mValue
                && Int32.isNotEqual(chart.getState().totalSeriesCount, chart.getState().visibleSeriesCount).mValue);
    }

    public com.belnevo.sfxnet.System.Boolean isAlignedWithAxis() {
        return alignedWithAxis;
    }

    @Override
    protected DockBorder.Underlying getDefaultBorder() {
        return DockBorder.None.mUnderlyingValue;
    }

    @Override
    protected DockArea.Underlying getDefaultDock() {
        return DockArea.Bottom.mUnderlyingValue;
    }

    /**
     * Resolved against the chart on every call, so the row height and column width follow the
     * chart when no font of its own was set.
     */
    public Font getFont() {
        return fontProperty.getFont(chart);
    }

    /**
     * The font changes row height and column width, so the whole layout is invalidated and not
     * just repainted.
     */
    public void setFont(Font font) {
        fontProperty.setFont(font);
        invalidateLayout(new com.belnevo.sfxnet.System.Boolean(true));
    }

    public Color getBackColorData() {
        return backColorData.getColor(chart);
    }

    /**
     * Colours do not affect sizes, so each colour setter stores a copy and only repaints.
     */
    public void setBackColorData(Color color) {
        backColorData.setColor(color.copy());
        invalidate();
    }

    public Color getTextColorData() {
        return textColorData.getColor(chart);
    }

    public void setTextColorData(Color color) {
        textColorData.setColor(color.copy());
        invalidate();
    }

    public Color getBackColorDataAlternate() {
        return backColorDataAlternate.getColor(chart);
    }

    public void setBackColorDataAlternate(Color color) {
        backColorDataAlternate.setColor(color.copy());
        invalidate();
    }

    public Color getTextColorDataAlternate() {
        return textColorDataAlternate.getColor(chart);
    }

    public void setTextColorDataAlternate(Color color) {
        textColorDataAlternate.setColor(color.copy());
        invalidate();
    }

    public Color getBackColorHeader() {
        return backColorHeader.getColor(chart);
    }

    public void setBackColorHeader(Color color) {
        backColorHeader.setColor(color.copy());
        invalidate();
    }

    public Color getTextColorHeader() {
        return textColorHeader.getColor(chart);
    }

    public void setTextColorHeader(Color color) {
        textColorHeader.setColor(color.copy());
        invalidate();
    }

    public Color getVerticalGridColor() {
        return verticalGridColor.getColor(chart);
    }

    public void setVerticalGridColor(Color color) {
        verticalGridColor.setColor(color.copy());
        invalidate();
    }

    public Color getHorizontalGridColor() {
        return horizontalGridColor.getColor(chart);
    }

    public void setHorizontalGridColor(Color color) {
        horizontalGridColor.setColor(color.copy());
        invalidate();
    }

    public ContentLayout.Underlying getContentLayout() {
        return contentLayout;
    }

    /**
     * Changing between Spread and the other layouts changes both the bar's content-sized flag and
     * the column widths, so both are reapplied before repainting.
     */
    public void setContentLayout(ContentLayout.Underlying value) {
        contentLayout.assign(value);
        applyContentLayout();
        needsRecalc = new com.belnevo.sfxnet.System.Boolean(true);
        invalidate();
    }

    public Interlaced.Underlying getInterlaced() {
        return interlaced;
    }

    /**
     * Stripes are read only while painting, so a repaint is enough.
     */
    public void setInterlaced(Interlaced.Underlying value) {
        interlaced.assign(value);
        invalidate();
    }

    public com.belnevo.sfxnet.System.Boolean getShowMarkers() {
        return showMarkers;
    }

    /**
     * Markers change header widths in measureCells and measureHeaders, so the layout is marked
     * stale.
     */
    public void setShowMarkers(com.belnevo.sfxnet.System.Boolean value) {
        showMarkers.assign(value);
        needsRecalc = new com.belnevo.sfxnet.System.Boolean(true);
        invalidate();
    }

    public com.belnevo.sfxnet.System.Boolean getShowHeader() {
        return showHeader;
    }

    /**
     * The header row changes the grid height and the number of rows that fit.
     */
    public void setShowHeader(com.belnevo.sfxnet.System.Boolean value) {
        showHeader.assign(value);
        invalidateLayout(new com.belnevo.sfxnet.System.Boolean(true));
    }

    public com.belnevo.sfxnet.System.Boolean getShowHiddenSeries() {
        return showHiddenSeries;
    }

    /**
     * Changes the row or column count, since hidden series are then counted too.
     */
    public void setShowHiddenSeries(com.belnevo.sfxnet.System.Boolean value) {
        showHiddenSeries.assign(value);
        invalidateLayout(new com.belnevo.sfxnet.System.Boolean(true));
    }

    // The points run along the rows when the grid is transposed.
    public Int32 getFirstPoint() {
        return transposed.mValue ? rows.first : columns.first;
    }

    /**
     * Writes the first visible index of whichever axis carries points. No clamping happens here;
     * the next calculateVisibleRange caps it at the number of hidden items, for example 10 points
     * with 6 visible caps it at 4.
     */
    public void setFirstPoint(Int32 value) {
        if (transposed.mValue) {
            rows.first.assign(value);
        } else {
            columns.first.assign(value);
        }
        invalidate();
    }

    /**
     * Forces a chart layout with no graphics and an empty clip so the counts are current, then
     * returns how far the point direction can scroll: 12 points with 5 visible gives 7.
     */
    public Int32 getMaxFirstPoint() {
        com.belnevo.sfxnet.internal.Debug.assertTrue(com.belnevo.sfxnet.System.Object.referenceNotEquals(getContainer(),
                (BarContainer) null).copy());
        chart.ensureLayout((ChartGraphics) null, new com.belnevo.sfxnet.System.Boolean(false),
                com.belnevo.sfxnet.internal.Rect.empty.copy());
        return transposed.mValue ? Int32.subtract(rows.count, rows.visibleCount)
                : Int32.subtract(columns.count, columns.visibleCount);
    }

    public Int16 getMaxSizePercentage() {
        return maxSizePercentage;
    }

    /**
     * The percentage is read only in the sizing event, which runs on the next layout of the
     * container.
     */
    public void setMaxSizePercentage(Int16 value) {
        maxSizePercentage.assign(value);
        invalidate();
    }

    public com.belnevo.sfxnet.System.Boolean getHideXValues() {
        return hideXValues;
    }

    /**
     * Hiding X values changes whether series take one row or two.
     */
    public void setHideXValues(com.belnevo.sfxnet.System.Boolean value) {
        hideXValues.assign(value);
        invalidateLayout(new com.belnevo.sfxnet.System.Boolean(true));
    }

    public com.belnevo.sfxnet.System.Boolean getXValuesAsHeaders() {
        return xValuesAsHeaders;
    }

    /**
     * Switching X values between headers and rows changes the row count.
     */
    public void setXValuesAsHeaders(com.belnevo.sfxnet.System.Boolean value) {
        xValuesAsHeaders.assign(value);
        invalidateLayout(new com.belnevo.sfxnet.System.Boolean(true));
    }

    public HighlightDataGridAttributes getHighlight() {
        return highlight;
    }

    public com.belnevo.sfxnet.System.Boolean getUseRawData() {
        return useRawData;
    }

    /**
     * Switches between the chart's raw and processed value sets, which may differ in counts and
     * values.
     */
    public void setUseRawData(com.belnevo.sfxnet.System.Boolean value) {
        useRawData.assign(value);
        invalidateLayout(new com.belnevo.sfxnet.System.Boolean(true));
    }

    public com.belnevo.sfxnet.System.Boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(com.belnevo.sfxnet.System.Boolean value) {
        readOnly.assign(value);
    }

    /**
     * Created on first request and bound to the chart that is current at that moment.
     */
    public CellAttributesCollection getCells() {
        if (CellAttributesCollection.referenceEquals(cells, (CellAttributesCollection) null).mValue) {
            cells = new CellAttributesCollection(chart);
        }
        return cells;
    }

    /**
     * Runs on the reset bar event so the bar's content-sized flag matches the current layout.
     */
    private void onReset() {
        applyContentLayout();
    }

    /**
     * Releases the font holder's resources and drops the value set after the base bar is disposed.
     */
    @Override
    protected void dispose(com.belnevo.sfxnet.System.Boolean disposing) {
        super.dispose(disposing.copy());
        fontProperty.dispose();
        values = (ChartValues) null;
    }

    /**
     * Binds the cell attributes and highlight object to the new chart and marks the layout stale,
     * since every count and size comes from the chart.
     */
    public void setChart(ChartCore chart) {
        this.chart = chart;
        ChartBinder.bind(cells, chart);
        createHighlight();
        needsRecalc = new com.belnevo.sfxnet.System.Boolean(true);
    }

    /**
     * Each property is passed with its current value and its default, and the serializer's result
     * is written back, so one method serves both loading and saving. Afterwards the orientation
     * and content-sized flag are refreshed because a loaded dock or layout may differ from the
     * values in force before.
     */
    @Override
    public void serialize(com.belnevo.sfxnet.System.Boolean isLoading, PropertySerializer serializer) {
        super.serialize(isLoading.copy(), serializer);
        fontProperty.serialize(new com.belnevo.sfxnet.System.String("Font"), serializer);
        contentLayout.assign((ContentLayout.Underlying) serializer.serializeEnum(new com.belnevo.sfxnet.System.String("ContentLayout"),
                contentLayout.copy(), ContentLayout.Spread.mUnderlyingValue.copy()));
        interlaced.assign((Interlaced.Underlying) serializer.serializeEnum(new com.belnevo.sfxnet.System.String("Interlaced"),
                interlaced.copy(), Interlaced.None.mUnderlyingValue.copy()));
        backColorData.serialize(new com.belnevo.sfxnet.System.String("BackColorData"), serializer);
        textColorData.serialize(new com.belnevo.sfxnet.System.String("TextColorData"), serializer);
        backColorDataAlternate.serialize(new com.belnevo.sfxnet.System.String("BackColorDataAlternate"), serializer);
        textColorDataAlternate.serialize(new com.belnevo.sfxnet.System.String("TextColorDataAlternate"), serializer);
        verticalGridColor.serialize(new com.belnevo.sfxnet.System.String("VerticalGridColor"), serializer);
        horizontalGridColor.serialize(new com.belnevo.sfxnet.System.String("HorizontalGridColor"), serializer);
        backColorHeader.serialize(new com.belnevo.sfxnet.System.String("BackColorHeader"), serializer);
        textColorHeader.serialize(new com.belnevo.sfxnet.System.String("TextColorHeader"), serializer);
        // Boolean, Int16 and Int32 values travel in property objects; the serializer's answer is
        // read back from the property's value field.
        PropertySerializer.BooleanProperty showMarkersProperty = new PropertySerializer.BooleanProperty(
                new com.belnevo.sfxnet.System.String("ShowMarkers"), showMarkers,
                new com.belnevo.sfxnet.System.Boolean(true));
        serializer.serializeBoolean(showMarkersProperty).copy();
        showMarkers.assign(showMarkersProperty.value);
        PropertySerializer.BooleanProperty showHeaderProperty = new PropertySerializer.BooleanProperty(
                new com.belnevo.sfxnet.System.String("ShowHeader"), showHeader,
                new com.belnevo.sfxnet.System.Boolean(true));
        serializer.serializeBoolean(showHeaderProperty).copy();
        showHeader.assign(showHeaderProperty.value);
        PropertySerializer.BooleanProperty showHiddenSeriesProperty = new PropertySerializer.BooleanProperty(
                new com.belnevo.sfxnet.System.String("ShowHiddenSeries"), showHiddenSeries,
                new com.belnevo.sfxnet.System.Boolean(false));
        serializer.serializeBoolean(showHiddenSeriesProperty).copy();
        showHiddenSeries.assign(showHiddenSeriesProperty.value);
        PropertySerializer.Int16Property maxSizeProperty = new PropertySerializer.Int16Property(
                new com.belnevo.sfxnet.System.String("MaxSizePercentage"), maxSizePercentage, new Int16((short) 25));
        serializer.serializeInt16(maxSizeProperty).copy();
        maxSizePercentage.assign(maxSizeProperty.value);
        PropertySerializer.BooleanProperty readOnlyProperty = new PropertySerializer.BooleanProperty(
                new com.belnevo.sfxnet.System.String("ReadOnly"), readOnly,
                new com.belnevo.sfxnet.System.Boolean(true));
        serializer.serializeBoolean(readOnlyProperty).copy();
        readOnly.assign(readOnlyProperty.value);
        PropertySerializer.BooleanProperty useRawDataProperty = new PropertySerializer.BooleanProperty(
                new com.belnevo.sfxnet.System.String("UseRawData"), useRawData,
                new com.belnevo.sfxnet.System.Boolean(false));
        serializer.serializeBoolean(useRawDataProperty).copy();
        useRawData.assign(useRawDataProperty.value);
        PropertySerializer.BooleanProperty xValuesAsHeadersProperty = new PropertySerializer.BooleanProperty(
                new com.belnevo.sfxnet.System.String("XValuesAsHeaders"), xValuesAsHeaders,
                new com.belnevo.sfxnet.System.Boolean(true));
        serializer.serializeBoolean(xValuesAsHeadersProperty).copy();
        xValuesAsHeaders.assign(xValuesAsHeadersProperty.value);
        // The serializer returns the object to keep, which may be a new collection or highlight
        // object when loading.
        cells = (CellAttributesCollection) serializer.serializeObject(new com.belnevo.sfxnet.System.String("Cells"), cells,
                new com.belnevo.sfxnet.System.String("CellAttributesCollection"),
                ObjFlags.Collection.mUnderlyingValue.copy());
        highlight = (HighlightDataGridAttributes) serializer.serializeObject(new com.belnevo.sfxnet.System.String("Highlight"),
                highlight, new com.belnevo.sfxnet.System.String("HighlightDataGridAttributes"),
                ObjFlags.None.mUnderlyingValue.copy());
        // The scroll positions are stored per axis, as columns.first and rows.first, not through
        // getFirstPoint.
        PropertySerializer.Int32Property firstColumnProperty = new PropertySerializer.Int32Property(
                new com.belnevo.sfxnet.System.String("FirstColumn"), columns.first, new Int32(0));
        serializer.serializeInt32(firstColumnProperty).copy();
        columns.first.assign(firstColumnProperty.value);
        PropertySerializer.Int32Property firstRowProperty = new PropertySerializer.Int32Property(
                new com.belnevo.sfxnet.System.String("FirstRow"), rows.first, new Int32(0));
        serializer.serializeInt32(firstRowProperty).copy();
        rows.first.assign(firstRowProperty.value);
        // HideXValues is read or written only when the serializer version is at least 8; older
        // data leaves the field unchanged.
        if (Int32.greaterThanOrEqual(serializer.getVersion(), new Int32(8)).mValue) {
            PropertySerializer.BooleanProperty hideXValuesProperty = new PropertySerializer.BooleanProperty(
                    new com.belnevo.sfxnet.System.String("HideXValues"), hideXValues,
                    new com.belnevo.sfxnet.System.Boolean(false));
            serializer.serializeBoolean(hideXValuesProperty).copy();
            hideXValues.assign(hideXValuesProperty.value);
        }
        // The dock may have changed while loading, so the orientation and the content-sized flag
        // are recomputed last.
        transposed.assign(isVertical());
        applyContentLayout();
    }

    /**
     * Repaints through the chart with the given flags, and does nothing while no chart is
     * attached.
     */
    private void repaintChart(RepaintFlags.Underlying flags) {
        if (com.belnevo.sfxnet.System.Object.referenceNotEquals(chart, (ChartCore) null).mValue) {
            chart.repaint(flags.copy());
        }
    }

    /**
     * An existing highlight object is reused so its settings survive, and only its owner and chart
     * binding are refreshed.
     */
    private void createHighlight() {
        HighlightOwner owner = (HighlightOwner) null;
        if (HighlightDataGridAttributes.referenceEquals(highlight, (HighlightDataGridAttributes) null).mValue) {
            highlight = new HighlightDataGridAttributes(owner);
        } else {
            highlight.setOwner(owner);
        }
        ChartBinder.bind(highlight, chart);
    }

    /**
     * A horizontal bar moves the first visible column and a vertical bar the first visible row.
     * The scroll bar's own maximum, count minus visible count from updateScrollBar, keeps the
     * position in range.
     */
    public void onScroll(ScrollBar scrollBar) {
        if (scrollBar.isHorizontal().mValue) {
            columns.first.assign(scrollBar.getPosition());
        } else {
            rows.first.assign(scrollBar.getPosition());
        }
        invalidate();
    }

    /**
     * Makes the chart lay out first so the scroll bars reflect current counts. A field may be null
     * when its direction needed no scroll bar at the last paint, because paintScrollBars drops
     * unneeded bars.
     */
    public ScrollBar getScrollBar(com.belnevo.sfxnet.System.Boolean horizontal) {
        chart.ensureLayout((ChartGraphics) null, new com.belnevo.sfxnet.System.Boolean(false),
                com.belnevo.sfxnet.internal.Rect.empty.copy());
        if (horizontal.mValue) {
            return columns.scrollBar;
        }
        return rows.scrollBar;
    }

    /**
     * Goes through this grid's own getUIString, which returns the bar id only for the id value its
     * switch handles and null for all others.
     */
    public com.belnevo.sfxnet.System.String getIdText() {
        return ((CommandTarget) this).getUIString(UIString.ID.mUnderlyingValue.copy());
    }

    @Override
    protected Int32 onBarEvent(BarEvent.Underlying event, com.belnevo.sfxnet.System.Object object) {
        switch (event.mValue) {
            case 0:
                // Reapplies the content-sized flag.
                onReset();
                break;
            case 2:
                // The argument is a Boolean; the layout is marked stale only when it is true.
                if (((com.belnevo.sfxnet.System.Boolean) object).mValue) {
                    needsRecalc = new com.belnevo.sfxnet.System.Boolean(true);
                }
                break;
            case 3:
                // The layout is always marked stale, and a repaint is requested only when the
                // Int32 argument is non-zero.
                needsRecalc = new com.belnevo.sfxnet.System.Boolean(true);
                if (Int32.isNotEqual((Int32) object, new Int32(0)).mValue) {
                    invalidate();
                }
                break;
            // Sizing case: works out the size the grid wants inside the container described by the
            // SizeEventArgs and writes it back to sizeArgs.size.
            case 4:
                {
                    SizeEventArgs sizeArgs = (SizeEventArgs) object;
                    com.belnevo.sfxnet.System.Boolean horizontal = ChartUtil.isHorizontal(sizeArgs.dock.copy()).copy();
                    com.belnevo.sfxnet.System.Boolean vertical = ChartUtil.isVertical(sizeArgs.dock.copy()).copy();
                    Int32 width = sizeArgs.containerSize.getWidth().copy();
                    Int32 height = sizeArgs.containerSize.getHeight().copy();
                    // Limit the grid to a percentage of the container
                    if (Int32.isNotEqual(Int32.fromInt16(maxSizePercentage), new Int32(0)).mValue) {
                        width.assign(Int32.divide(Int32.multiply(width, Int32.fromInt16(maxSizePercentage)), new Int32(100)));
                        height.assign(Int32.divide(Int32.multiply(height, Int32.fromInt16(maxSizePercentage)), new Int32(100)));
                    }
                    com.belnevo.sfxnet.internal.Rect rect = new com.belnevo.sfxnet.internal.Rect();
                    // A horizontally docked grid keeps the full available width and is limited in
                    // height; a vertically docked one keeps the full height and is limited in
                    // width; any other dock gets the full available area.
                    if (horizontal.mValue) {
                        rect.setBounds(new Int32(0), new Int32(0), sizeArgs.availableSize.getWidth().copy(), height.copy());
                    } else if (vertical.mValue) {
                        rect.setBounds(new Int32(0), new Int32(0), width.copy(), sizeArgs.availableSize.getHeight().copy());
                    } else {
                        rect.setBounds(new Int32(0), new Int32(0), sizeArgs.availableSize.getWidth().copy(),
                                sizeArgs.availableSize.getHeight().copy());
                    }
                    // recalculate may change the rectangle, so the updated bounds are copied back.
                    DataGrid.RecalcArgs recalcArgs = new DataGrid.RecalcArgs(sizeArgs.graphics, rect, sizeArgs.force);
                    recalculate(recalcArgs);
                    rect.assign(recalcArgs.bounds);
                    // The preferred size is the grid size plus one scroll bar thickness for each
                    // direction that needs a bar; for example a grid 261 by 91 needing a vertical
                    // bar asks for 261 plus ScrollBar.size by 91.
                    sizeArgs.size.assign(getGridSize());
                    if (needsHorizontalScrollBar().mValue) {
                        sizeArgs.size.setHeight(Int32.add(sizeArgs.size.getHeight(), ScrollBar.size));
                    }
                    if (needsVerticalScrollBar().mValue) {
                        sizeArgs.size.setWidth(Int32.add(sizeArgs.size.getWidth(), ScrollBar.size));
                    }
                    // Marked stale again so the next paint lays the grid out in the rectangle it
                    // is actually given.
                    needsRecalc = new com.belnevo.sfxnet.System.Boolean(true);
                    break;
                }
            case 8:
                // Hands a ChartGraphics argument to the chart, or null when the argument is
                // something else.
                if (com.belnevo.sfxnet.System.Object.referenceNotEquals(chart, (ChartCore) null).mValue) {
                    chart.setGraphics(object instanceof ChartGraphics ? (ChartGraphics) object : (ChartGraphics) null);
                }
                break;
            case 11:
                // Repaints the chart's command display through repaintChart.
                if (HighlightDataGridAttributes.referenceNotEquals(highlight, (HighlightDataGridAttributes) null).mValue) {}
                repaintChart(RepaintFlags.CommandsOther.mUnderlyingValue.copy());
                break;
            default:
                break;
        }
        return new Int32(0);
    }

    @Override
    protected com.belnevo.sfxnet.internal.Dimension measure(DockedBar.MeasureArgs args) {
        com.belnevo.sfxnet.internal.Debug.assertTrue(com.belnevo.sfxnet.System.Object.referenceNotEquals(chart,
                (ChartCore) null).copy());
        if (needsRecalc.mValue) {
            DataGrid.RecalcArgs recalcArgs = new DataGrid.RecalcArgs(args.graphics, args.bounds,
                    new com.belnevo.sfxnet.System.Boolean(false));
            recalculate(recalcArgs);
            args.bounds.assign(recalcArgs.bounds);
        }
        com.belnevo.sfxnet.internal.Dimension size = getGridSize().copy();
        if (needsVerticalScrollBar().mValue) {
            size.setWidth(Int32.add(size.getWidth(), ScrollBar.size));
        }
        if (needsHorizontalScrollBar().mValue) {
            size.setHeight(Int32.add(size.getHeight(), ScrollBar.size));
        }
        args.contentLayout.assign(contentLayout);
        return size;
    }

    @Override
    protected com.belnevo.sfxnet.System.Boolean paint(DockedBar.PaintArgs args) {
        com.belnevo.sfxnet.System.Boolean printing = PaintBar.Underlying.isNotEqual(PaintBar.Underlying.and(args.flags,
                PaintBar.Underlying.or(PaintBar.Print.mUnderlyingValue, PaintBar.PrintLike.mUnderlyingValue)),
                new PaintBar.Underlying(0)).copy();
        PaintContext context = new PaintContext(chart instanceof Chart ? (Chart) chart : (Chart) null, args.info.graphics);
        // The paint context is created without its cache for this grid.
        context.setUseCache(new com.belnevo.sfxnet.System.Boolean(false));
        if (needsRecalc.mValue) {
            DataGrid.RecalcLayoutArgs layoutArgs = new DataGrid.RecalcLayoutArgs(args.info.graphics, args.info.bounds,
                    printing, args.info.clip);
            recalculateLayout(layoutArgs);
            args.info.bounds.assign(layoutArgs.bounds);
            args.info.clip.assign(layoutArgs.clip);
        }
        paintGrid(context, args.info.bounds.copy(), printing.copy());
        context.release();
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    /**
     * Width is row header width plus baseColumnWidth for each visible column plus one for the
     * closing line; height is rowHeight for each visible row, plus one row when the header shows,
     * plus one. With header 60, base width 40, 5 columns, row height 18, 4 rows and the header
     * shown this gives 261 by 91.
     */
    private com.belnevo.sfxnet.internal.Dimension getGridSize() {
        return new com.belnevo.sfxnet.internal.Dimension(Int32.add(Int32.add(rows.headerSize,
                Int32.multiply(baseColumnWidth, columns.visibleCount)), new Int32(1)).copy(),
                Int32.add(showHeader.mValue ? Int32.multiply(rowHeight, Int32.add(rows.visibleCount, new Int32(1)))
                        : Int32.multiply(rowHeight, rows.visibleCount), new Int32(1)).copy());
    }

    /**
     * Computes the command id as ToolLeft plus the current dock value and marks that command
     * checked, so the dock command matching the current dock shows as checked; it returns 99.
     */
    public Int32 checkDockCommand() {
        CommandId.Underlying command = CommandId.Underlying.add(CommandId.ToolLeft.mUnderlyingValue,
                CommandId.Underlying.fromInt32(DockArea.Underlying.toInt32(getDock()))).copy();
        chart.getCommand(command.copy()).setChecked(new com.belnevo.sfxnet.System.Boolean(true));
        return new Int32(99);
    }

    public void executeCommand(CommandTarget.CommandArgs args) {
        // One command id opens the font chooser with the current font, copies back whether it was
        // handled and applies the returned font; another sets the dock from the command's value.
        // Other ids are ignored.
        switch (CommandId.Underlying.fromInt32(args.command.id).mValue) {
            case 29465:
                {
                    ChartUtil.FontArgs fontArgs = new ChartUtil.FontArgs(getFont(), args.handled);
                    Font font = ChartUtil.chooseFont(fontArgs);
                    args.handled.assign(fontArgs.handled);
                    setFont(font);
                    break;
                }
            case 29540:
                setDock(DockArea.Underlying.fromValue(args.command.value));
                break;
            default:
                break;
        }
    }

    /**
     * Returns the bar id for id value 1 and null for every other id.
     */
    public com.belnevo.sfxnet.System.String getUIString(UIString.Underlying id) {
        switch (id.mValue) {
            case 1:
                return super.getBarId();
            default:
                return (com.belnevo.sfxnet.System.String) null;
        }
    }

    public com.belnevo.sfxnet.System.Object getUIValue(UIValue.Underlying id) {
        return (com.belnevo.sfxnet.System.Object) null;
    }

    /**
     * Every cell reports that it cannot be edited.
     */
    public com.belnevo.sfxnet.System.Boolean canEditCell(Int32 row, Int32 column) {
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Draws one frame in a fixed order: areas are laid out, then background, horizontal lines with
     * row stripes, vertical lines with column stripes, row headers, column headers and cells.
     * Lines and stripes go down before any text, so text is drawn over them.
     */
    private void paintGrid(PaintContext context, com.belnevo.sfxnet.internal.Rect bounds,
            com.belnevo.sfxnet.System.Boolean printing) {
        layoutAreas(bounds.copy());
        ChartGraphics graphics = context.graphics;
        // Adds the NoHighlightAttr mark flag to the context, keeping its other flags.
        context.markFlags = PaintMarkFlags.Underlying.or(context.markFlags, PaintMarkFlags.NoHighlightAttr.mUnderlyingValue);
        paintBackground(context);
        // One painter serves every pass; each pass gets it inside its argument object and the
        // possibly updated copy is assigned back before the next pass.
        CellPainter painter = new CellPainter(this, context, graphics);
        // The current smoothing flags are saved here and restored after the cells are drawn.
        SmoothFlags.Underlying smoothFlags = graphics.getSmoothFlags().copy();
        // Grid lines and cell fills are drawn without smoothing
        graphics.setSmoothFlags(SmoothFlags.Underlying.and(smoothFlags,
                SmoothFlags.Underlying.not(SmoothFlags.Underlying.or(SmoothFlags.Fill.mUnderlyingValue,
                SmoothFlags.Border.mUnderlyingValue))));
        HorizontalLinesArgs horizontalArgs = new HorizontalLinesArgs(context.graphics, painter);
        paintHorizontalLines(horizontalArgs);
        painter.assign(horizontalArgs.painter);
        VerticalLinesArgs verticalArgs = new VerticalLinesArgs(context.graphics, painter);
        paintVerticalLines(verticalArgs);
        painter.assign(verticalArgs.painter);
        RowHeadersArgs rowHeadersArgs = new RowHeadersArgs(context, painter);
        paintRowHeaders(rowHeadersArgs);
        painter.assign(rowHeadersArgs.painter);
        if (showHeader.mValue) {
            DataGrid.ColumnHeadersArgs columnHeadersArgs = new DataGrid.ColumnHeadersArgs(context, painter);
            paintColumnHeaders(columnHeadersArgs);
            painter.assign(columnHeadersArgs.painter);
        }
        DataGrid.CellsArgs cellsArgs = new DataGrid.CellsArgs(painter);
        paintCells(cellsArgs);
        painter.assign(cellsArgs.painter);
        graphics.setSmoothFlags(smoothFlags);
        painter.dispose();
        // After printing, the layout is marked stale so the next screen paint recomputes it for
        // the screen, and scroll bars are drawn only on screen.
        if (printing.mValue) {
            needsRecalc = new com.belnevo.sfxnet.System.Boolean(true);
        } else {
            paintScrollBars(graphics);
        }
    }

    /**
     * In colour mode, fills the header strip above the data columns with the header colour and the
     * body, row header column included, with the data colour. In monochrome mode only a line along
     * the top edge of the data columns is drawn.
     */
    private void paintBackground(PaintContext context) {
        if (com.belnevo.sfxnet.System.Boolean.not(context.hasStyle(ChartStyles.Monochrome.mUnderlyingValue.copy()).copy()).mValue) {
            com.belnevo.sfxnet.internal.Brush brush = (com.belnevo.sfxnet.internal.Brush) null;
            if (showHeader.mValue) {
                com.belnevo.sfxnet.internal.Brush headerBrush = new SolidBrush(getBackColorHeader().copy());
                com.belnevo.sfxnet.internal.Rect headerRect = new com.belnevo.sfxnet.internal.Rect(cellArea.getX().copy(),
                        gridBounds.getY().copy(), cellArea.getWidth().copy(), rowHeight.copy());
                context.graphics.fillRectangle(headerBrush, headerRect.copy());
                headerBrush.dispose();
            }
            com.belnevo.sfxnet.internal.Brush backBrush = new SolidBrush(getBackColorData().copy());
            context.graphics.fillRect(backBrush, gridBounds.getX().copy(), cellArea.getY().copy(),
                    Int32.add(cellArea.getWidth(), rows.headerSize).copy(), cellArea.getHeight().copy());
            backBrush.dispose();
        } else {
            context.graphics.drawLine(StockPens.defaultPen(), cellArea.getX().copy(), gridBounds.getY().copy(),
                    cellArea.getRight().copy(), gridBounds.getY().copy());
        }
    }

    /**
     * Draws one-pixel horizontal lines across the row headers and data columns at the top of each
     * visible row and along the bottom, and fills alternate rows when rows are striped.
     */
    private void paintHorizontalLines(HorizontalLinesArgs args) {
        com.belnevo.sfxnet.internal.Brush lineBrush = new SolidBrush((args.painter.monochrome.mValue ? Color.black()
                : getHorizontalGridColor()).copy());
        com.belnevo.sfxnet.internal.Brush interlaceBrush = (com.belnevo.sfxnet.internal.Brush) null;
        if (Interlaced.Underlying.isEqual(interlaced, Interlaced.Horizontal.mUnderlyingValue).mValue) {
            interlaceBrush = new SolidBrush((args.painter.monochrome.mValue ? Color.white() : getBackColorDataAlternate()).copy());
        }
        // lineRect is one pixel tall and spans from the grid's left edge to the right edge of the
        // data columns; only its Y changes per row.
        com.belnevo.sfxnet.internal.Rect lineRect = new com.belnevo.sfxnet.internal.Rect(gridBounds.getX().copy(),
                new Int32(0), Int32.add(cellArea.getWidth(), Int32.subtract(cellArea.getX(), gridBounds.getX())).copy(),
                new Int32(1));
        com.belnevo.sfxnet.internal.Rect rowRect = new com.belnevo.sfxnet.internal.Rect(gridBounds.getX().copy(),
                cellArea.getY().copy(), rows.headerSize.copy(), rowHeight.copy());
        // With the header shown, a line is drawn along the top of the header strip over the data
        // columns only.
        if (showHeader.mValue) {
            args.graphics.fillRect(lineBrush, cellArea.getX().copy(), gridBounds.getY().copy(), cellArea.getWidth().copy(),
                    new Int32(1));
        }
        Int32 row = new Int32(0);
        while (Int32.lessThan(row, rows.visibleCount).mValue) {
            // Row bottoms are found as cellArea.y + mulDiv(row + 1, cellArea height, visible
            // rows). Because layoutAreas makes the height exactly visible rows times rowHeight,
            // each row gets rowHeight pixels: with height 72 and 4 rows the bottoms fall at 18,
            // 36, 54 and 72.
            rowRect.setHeight(Int32.subtract(Int32.add(cellArea.getY(), ChartUtil.mulDiv(Int32.add(row, new Int32(1)).copy(),
                    cellArea.getHeight().copy(), rows.visibleCount.copy())), rowRect.getY()));
            lineRect.setY(rowRect.getY());
            // Striping uses the absolute row index, row plus rows.first, so stripes stay with
            // their data when scrolling: with first 3, screen row 0 is index 3, odd, and is
            // shaded.
            if (new com.belnevo.sfxnet.System.Boolean(Interlaced.Underlying.isEqual(interlaced,
                    Interlaced.Horizontal.mUnderlyingValue).mValue
                    && Int32.isEqual(Int32.remainder(Int32.add(row, rows.first), new Int32(2)), new Int32(1)).mValue).copy().mValue) {
                // The stripe starts one pixel right of and below the line so the grid line stays
                // visible.
                args.graphics.fillRect(interlaceBrush, Int32.add(lineRect.getX(), new Int32(1)).copy(),
                        Int32.add(lineRect.getY(), new Int32(1)).copy(), Int32.subtract(lineRect.getWidth(), new Int32(1)).copy(),
                        rowHeight.copy());
            }
            args.graphics.fillRectangle(lineBrush, lineRect.copy());
            rowRect.setY(rowRect.getBottom());
            Int32.increment(row);
        }
        // Closing line along the bottom of the last visible row.
        lineRect.setY(cellArea.getBottom());
        args.graphics.fillRectangle(lineBrush, lineRect.copy());
        lineBrush.dispose();
        if (com.belnevo.sfxnet.internal.Brush.referenceNotEquals(interlaceBrush,
                (com.belnevo.sfxnet.internal.Brush) null).mValue) {
            interlaceBrush.dispose();
        }
    }

    /**
     * Draws the labels in the row header column for the visible rows, one label per row or, when
     * series take two rows, one label per even row.
     */
    private void paintRowHeaders(RowHeadersArgs args) {
        // With separate X values every series occupies two rows
        com.belnevo.sfxnet.System.Boolean splitRows = new com.belnevo.sfxnet.System.Boolean(showXValues.mValue
                && com.belnevo.sfxnet.System.Boolean.not(transposed).mValue).copy();
        // The end is capped at the row count: first 8, visible 5 and 10 rows gives rows 8 and 9
        // only.
        Int32 end = Int32.add(rows.first, rows.visibleCount).copy();
        end.assign(com.belnevo.sfxnet.internal.MathHelper.min(end.copy(), rows.count.copy()));
        // With two rows per series, the first data row is turned into a series number: rows 0 and
        // 1 belong to series 0, so row index 3 gives (3 + 1) / 2 = 2; odd row 3 gets no label and
        // the first label drawn is that of series 2 on row 4.
        Int32 firstIndex = toDataIndex(rows.first.copy(), new com.belnevo.sfxnet.System.Boolean(true)).copy();
        if (splitRows.mValue) {
            firstIndex.assign(Int32.divide(Int32.add(firstIndex, new Int32(1)), new Int32(2)));
        }
        com.belnevo.sfxnet.System.Boolean beginResult = new com.belnevo.sfxnet.System.Boolean(false);
        LabelSource.BeginArgs beginArgs = new LabelSource.BeginArgs(args.context, new com.belnevo.sfxnet.System.Boolean(false),
                new com.belnevo.sfxnet.System.Boolean(false), beginResult);
        // The label source is opened before the loop and closed by endLabels after it.
        rows.labels.beginLabels(beginArgs);
        beginResult.assign(beginArgs.result);
        com.belnevo.sfxnet.System.Boolean markers = rows.labels.hasMarkers(args.context).copy();
        // Right-to-left charts align row header text to the far side.
        StringAlignment.Value alignment = (chart.isRightToLeft().mValue ? StringAlignment.Far.mUnderlyingValue
                : StringAlignment.Near.mUnderlyingValue).copy();
        // Alternate text colour is used only for row stripes; an empty colour makes the painter
        // reuse the main renderer.
        Color alternateColor = (Interlaced.Underlying.isEqual(interlaced, Interlaced.Horizontal.mUnderlyingValue).mValue
                ? getTextColorDataAlternate() : Color.empty).copy();
        // Rows carry points when transposed, so highlighting looks at points; otherwise it looks
        // at series.
        args.painter.setup((transposed.mValue ? HighlightType.Point.mUnderlyingValue : HighlightType.Series.mUnderlyingValue).copy(),
                getTextColorData().copy(), alternateColor.copy(), alignment.copy());
        // Moves the context's point or series offset forward by firstIndex strides so it matches
        // the first visible header instead of the first item.
        if (transposed.mValue) {
            args.context.pointOffset = Int32.add(args.context.pointOffset, Int32.multiply(args.context.pointStride, firstIndex));
        } else {
            args.context.seriesOffset = Int32.add(args.context.seriesOffset, Int32.multiply(args.context.seriesStride, firstIndex));
        }
        com.belnevo.sfxnet.System.String text = (com.belnevo.sfxnet.System.String) null;
        com.belnevo.sfxnet.System.String secondaryText = (com.belnevo.sfxnet.System.String) null;
        Int32 labelIndex = new Int32(0);
        LabelState state = (LabelState) null;
        Int32 row = rows.first.copy();
        com.belnevo.sfxnet.internal.Rect rect = new com.belnevo.sfxnet.internal.Rect(gridBounds.getX().copy(),
                cellArea.getY().copy(), rows.headerSize.copy(), rowHeight.copy());
        while (!Int32.greaterThanOrEqual(row, end).mValue) {
            // Row heights come from the same mulDiv split as the horizontal lines, so text and
            // lines agree.
            rect.setHeight(Int32.subtract(Int32.add(cellArea.getY(),
                    ChartUtil.mulDiv(Int32.add(Int32.subtract(row, rows.first), new Int32(1)).copy(), cellArea.getHeight().copy(),
                    rows.visibleCount.copy())), rect.getY()));
            if (com.belnevo.sfxnet.System.Boolean.not(splitRows).mValue
                    || Int32.isEqual(Int32.and(row, new Int32(1)), new Int32(0)).mValue) {
                LabelSource.LabelArgs labelArgs = new LabelSource.LabelArgs(args.context,
                        new com.belnevo.sfxnet.System.Boolean(showHiddenSeries.mValue || transposed.mValue), text,
                        secondaryText, state, labelIndex);
                com.belnevo.sfxnet.System.Boolean hasLabel = rows.labels.nextLabel(labelArgs).copy();
                text = labelArgs.primaryText;
                secondaryText = labelArgs.secondaryText;
                state = labelArgs.state;
                labelIndex.assign(labelArgs.index);
                // Stops as soon as the label source runs out of labels, even if visible rows
                // remain.
                if (com.belnevo.sfxnet.System.Boolean.not(hasLabel).mValue) {
                    break;
                }
                // The primary text is shown only when secondary labels exist and the grid is
                // transposed; otherwise the secondary text is shown.
                com.belnevo.sfxnet.System.String cellText = new com.belnevo.sfxnet.System.Boolean(hasSecondaryLabels.mValue
                        && transposed.mValue).mValue ? text : secondaryText;
                // Label stripes use the absolute row's parity, so header text colours agree with
                // the shaded rows.
                com.belnevo.sfxnet.System.Boolean alternate = new com.belnevo.sfxnet.System.Boolean(Interlaced.Underlying.isEqual(interlaced,
                        Interlaced.Horizontal.mUnderlyingValue).mValue
                        && Int32.isEqual(Int32.remainder(row, new Int32(2)), new Int32(1)).mValue).copy();
                // The label index is passed as both series and point, and -1 as the column, so the
                // cell attribute lookup receives the row with a column of -1.
                CellPainter.CellArgs cellArgs = new CellPainter.CellArgs(new com.belnevo.sfxnet.System.Boolean(true), labelIndex,
                        labelIndex, row, Int32.negate(new Int32(1)), rect, cellText, rows, alternate, markers);
                args.painter.paintCell(cellArgs).copy();
                rect.assign(cellArgs.rect);
                // The axis object handed to the painter is copied back into rows.
                rows.assign(cellArgs.axis);
            }
            Int32.increment(row);
            rect.setY(rect.getBottom());
        }
        rows.labels.endLabels(args.context);
    }

    /**
     * Draws one-pixel vertical lines at the grid's left edge, at the left of each visible column
     * from the top of the header down, and at the right edge of the data columns, and fills
     * alternate columns when columns are striped.
     */
    private void paintVerticalLines(VerticalLinesArgs args) {
        com.belnevo.sfxnet.internal.Brush lineBrush = new SolidBrush((args.painter.monochrome.mValue ? Color.black()
                : getVerticalGridColor()).copy());
        com.belnevo.sfxnet.internal.Brush interlaceBrush = (com.belnevo.sfxnet.internal.Brush) null;
        if (Interlaced.Underlying.isEqual(interlaced, Interlaced.Vertical.mUnderlyingValue).mValue) {
            interlaceBrush = new SolidBrush((args.painter.monochrome.mValue ? Color.white() : getBackColorDataAlternate()).copy());
        }
        // The first line, at the left of the row header column, covers only the data rows;
        // lineRect is then stretched upward to cover the header row for the column lines.
        com.belnevo.sfxnet.internal.Rect lineRect = new com.belnevo.sfxnet.internal.Rect(gridBounds.getX().copy(),
                cellArea.getY().copy(), new Int32(1), Int32.add(cellArea.getHeight(), new Int32(1)).copy());
        args.graphics.fillRectangle(lineBrush, lineRect.copy());
        lineRect.setY(gridBounds.getY());
        lineRect.setHeight(Int32.add(cellArea.getHeight(), Int32.subtract(cellArea.getY(), gridBounds.getY())));
        com.belnevo.sfxnet.internal.Rect columnRect = new com.belnevo.sfxnet.internal.Rect(cellArea.getX().copy(),
                gridBounds.getY().copy(), columnWidth.copy(), rowHeight.copy());
        Int32 column = new Int32(0);
        while (Int32.lessThan(column, columns.visibleCount).mValue) {
            // Column boundaries use mulDiv over cellArea width, which includes columnOffset, so
            // the leftover pixels are spread across the columns instead of collecting at the end.
            columnRect.setWidth(Int32.subtract(Int32.add(cellArea.getX(), ChartUtil.mulDiv(Int32.add(column, new Int32(1)).copy(),
                    cellArea.getWidth().copy(), columns.visibleCount.copy())), columnRect.getX()));
            lineRect.setX(columnRect.getX());
            // Column stripes fall on even absolute columns, column plus columns.first.
            if (Interlaced.Underlying.isEqual(interlaced, Interlaced.Vertical.mUnderlyingValue).mValue
                    && Int32.isEqual(Int32.remainder(Int32.add(column, columns.first), new Int32(2)), new Int32(0)).mValue) {
                args.graphics.fillRect(interlaceBrush, Int32.add(lineRect.getX(), new Int32(1)).copy(),
                        Int32.add(cellArea.getY(), new Int32(1)).copy(), columnWidth.copy(),
                        Int32.subtract(cellArea.getHeight(), new Int32(1)).copy());
            }
            args.graphics.fillRectangle(lineBrush, lineRect.copy());
            columnRect.setX(columnRect.getRight());
            Int32.increment(column);
        }
        // When the visible range reaches past the last data column, a line is also drawn where the
        // column loop ended.
        if (Int32.greaterThan(Int32.add(columns.first, columns.visibleCount), columns.count).mValue) {
            lineRect.setX(columnRect.getX());
            args.graphics.fillRectangle(lineBrush, lineRect.copy());
        }
        lineRect.setX(cellArea.getRight());
        // The closing right line is one pixel taller so it meets the bottom line at the corner.
        lineRect.setHeight(Int32.add(lineRect.getHeight(), new Int32(1)));
        args.graphics.fillRectangle(lineBrush, lineRect.copy());
        lineBrush.dispose();
        if (com.belnevo.sfxnet.internal.Brush.referenceNotEquals(interlaceBrush,
                (com.belnevo.sfxnet.internal.Brush) null).mValue) {
            interlaceBrush.dispose();
        }
    }

    /**
     * Draws the header row labels across the visible columns, centred and in the header text
     * colour, with one label per even column when series take two columns.
     */
    private void paintColumnHeaders(DataGrid.ColumnHeadersArgs args) {
        // With separate X values every series occupies two columns
        com.belnevo.sfxnet.System.Boolean splitColumns = new com.belnevo.sfxnet.System.Boolean(showXValues.mValue
                && transposed.mValue).copy();
        Int32 end = Int32.add(columns.first, columns.visibleCount).copy();
        end.assign(com.belnevo.sfxnet.internal.MathHelper.min(end.copy(), columns.count.copy()));
        Int32 firstIndex = toDataIndex(columns.first.copy(), new com.belnevo.sfxnet.System.Boolean(false)).copy();
        if (splitColumns.mValue) {
            firstIndex.assign(Int32.divide(Int32.add(firstIndex, new Int32(1)), new Int32(2)));
        }
        com.belnevo.sfxnet.System.Boolean beginResult = new com.belnevo.sfxnet.System.Boolean(false);
        LabelSource.BeginArgs beginArgs = new LabelSource.BeginArgs(args.context, new com.belnevo.sfxnet.System.Boolean(false),
                new com.belnevo.sfxnet.System.Boolean(false), beginResult);
        columns.labels.beginLabels(beginArgs);
        beginResult.assign(beginArgs.result);
        com.belnevo.sfxnet.System.Boolean markers = columns.labels.hasMarkers(args.context).copy();
        Int32 column = columns.first.copy();
        // Columns carry series when transposed, so highlighting looks at series; otherwise it
        // looks at points. Header text has no alternate colour.
        args.painter.setup((transposed.mValue ? HighlightType.Series.mUnderlyingValue : HighlightType.Point.mUnderlyingValue).copy(),
                getTextColorHeader().copy(), Color.empty.copy(), StringAlignment.Center.mUnderlyingValue.copy());
        // Moves the context's series or point offset forward to the first visible header, as the
        // row header pass does for its own direction.
        if (transposed.mValue) {
            args.context.seriesOffset = Int32.add(args.context.seriesOffset, Int32.multiply(args.context.seriesStride, firstIndex));
        } else {
            args.context.pointOffset = Int32.add(args.context.pointOffset, Int32.multiply(args.context.pointStride, firstIndex));
        }
        com.belnevo.sfxnet.internal.Rect rect = new com.belnevo.sfxnet.internal.Rect(cellArea.getX().copy(),
                gridBounds.getY().copy(), columnWidth.copy(), rowHeight.copy());
        com.belnevo.sfxnet.System.String text = (com.belnevo.sfxnet.System.String) null;
        com.belnevo.sfxnet.System.String secondaryText = (com.belnevo.sfxnet.System.String) null;
        LabelState state = (LabelState) null;
        Int32 labelIndex = new Int32(0);
        while (!Int32.greaterThanOrEqual(column, end).mValue) {
            rect.setWidth(Int32.subtract(Int32.add(cellArea.getX(),
                    ChartUtil.mulDiv(Int32.add(Int32.subtract(column, columns.first), new Int32(1)).copy(),
                    cellArea.getWidth().copy(), columns.visibleCount.copy())), rect.getX()));
            if (com.belnevo.sfxnet.System.Boolean.not(splitColumns).mValue
                    || Int32.isEqual(Int32.and(column, new Int32(1)), new Int32(0)).mValue) {
                LabelSource.LabelArgs labelArgs = new LabelSource.LabelArgs(args.context,
                        new com.belnevo.sfxnet.System.Boolean(showHiddenSeries.mValue
                        || com.belnevo.sfxnet.System.Boolean.not(transposed).mValue), text, secondaryText, state, labelIndex);
                com.belnevo.sfxnet.System.Boolean hasLabel = columns.labels.nextLabel(labelArgs).copy();
                text = labelArgs.primaryText;
                secondaryText = labelArgs.secondaryText;
                state = labelArgs.state;
                labelIndex.assign(labelArgs.index);
                if (com.belnevo.sfxnet.System.Boolean.not(hasLabel).mValue) {
                    break;
                }
                // The primary text is shown only when secondary labels exist and the grid is not
                // transposed; otherwise the secondary text is shown.
                com.belnevo.sfxnet.System.String cellText = new com.belnevo.sfxnet.System.Boolean(hasSecondaryLabels.mValue
                        && com.belnevo.sfxnet.System.Boolean.not(transposed).mValue).mValue ? text : secondaryText;
                // Row -1 marks these cells for the cell attribute lookup; the header row never
                // gets stripes.
                CellPainter.CellArgs cellArgs = new CellPainter.CellArgs(new com.belnevo.sfxnet.System.Boolean(true), labelIndex,
                        labelIndex, Int32.negate(new Int32(1)), column, rect, cellText, columns,
                        new com.belnevo.sfxnet.System.Boolean(false), markers);
                args.painter.paintCell(cellArgs).copy();
                rect.assign(cellArgs.rect);
                columns.assign(cellArgs.axis);
            }
            Int32.increment(column);
            rect.setX(rect.getRight());
        }
        columns.labels.endLabels(args.context);
    }

    /**
     * Draws the formatted values of the visible rows and columns. row and column walk grid
     * positions, while rowIndex and columnIndex walk the matching data indices, which can move
     * ahead when hidden series are skipped.
     */
    private void paintCells(DataGrid.CellsArgs args) {
        Int32 width = cellArea.getWidth().copy();
        Int32 height = cellArea.getHeight().copy();
        Int32 columnEnd = Int32.add(columns.first, columns.visibleCount).copy();
        columnEnd.assign(com.belnevo.sfxnet.internal.MathHelper.min(columnEnd.copy(), columns.count.copy()));
        Int32 firstColumnIndex = toDataIndex(columns.first.copy(), new com.belnevo.sfxnet.System.Boolean(false)).copy();
        Int32 rowEnd = Int32.add(rows.first, rows.visibleCount).copy();
        rowEnd.assign(com.belnevo.sfxnet.internal.MathHelper.min(rowEnd.copy(), rows.count.copy()));
        // Data indices start from the first visible grid position mapped past hidden series by
        // toDataIndex.
        Int32 firstRowIndex = toDataIndex(rows.first.copy(), new com.belnevo.sfxnet.System.Boolean(true)).copy();
        Int32 rowIndex = new Int32(0);
        Int32 columnIndex = new Int32(0);
        Color alternateColor = (Interlaced.Underlying.isNotEqual(interlaced, Interlaced.None.mUnderlyingValue).mValue
                ? getTextColorDataAlternate() : Color.empty).copy();
        // Values are right-aligned and highlighting looks at the series and point pair.
        args.painter.setup(HighlightType.SeriesPoint.mUnderlyingValue.copy(), getTextColorData().copy(), alternateColor.copy(),
                StringAlignment.Far.mUnderlyingValue.copy());
        rowIndex.assign(firstRowIndex);
        com.belnevo.sfxnet.internal.Rect rect = cellArea.copy();
        Int32 row = rows.first.copy();
        while (Int32.lessThan(row, rowEnd).mValue) {
            rect.setHeight(Int32.subtract(Int32.add(cellArea.getY(), ChartUtil.mulDiv(Int32.add(Int32.subtract(row, rows.first),
                    new Int32(1)).copy(), height.copy(), rows.visibleCount.copy())), rect.getY()));
            // Rows ending above the grid are skipped, and the whole method returns at the first
            // row that starts below the grid.
            if (!Int32.lessThan(rect.getBottom(), gridBounds.getY()).mValue) {
                if (Int32.greaterThan(rect.getY(), gridBounds.getBottom()).mValue) {
                    return;
                }
                // When rows carry series and some are hidden, rowIndex moves forward in steps of
                // one series until it reaches a shown one: with X values shown (step 2), index 2
                // is series 1; if that is hidden, index 4 for series 2 is tried next.
                if (com.belnevo.sfxnet.System.Boolean.not(transposed).mValue && hasHiddenSeries().mValue) {
                    Int32 step = (showXValues.mValue ? new Int32(2) : new Int32(1)).copy();
                    for (; com.belnevo.sfxnet.System.Boolean.not(isSeriesShown(Int32.divide(rowIndex, step).copy())).mValue;
                            rowIndex = Int32.add(rowIndex, step)) {}
                }
                columnIndex.assign(firstColumnIndex);
                rect.setX(cellArea.getX());
                Int32 column = columns.first.copy();
                while (Int32.lessThan(column, columnEnd).mValue) {
                    rect.setWidth(Int32.subtract(Int32.add(cellArea.getX(),
                            ChartUtil.mulDiv(Int32.add(Int32.subtract(column, columns.first), new Int32(1)).copy(), width.copy(),
                            columns.visibleCount.copy())), rect.getX()));
                    // Columns ending left of the grid are skipped, and the row ends at the first
                    // column that starts right of the grid.
                    if (!Int32.lessThan(rect.getRight(), gridBounds.getX()).mValue) {
                        if (Int32.greaterThan(rect.getX(), gridBounds.getRight()).mValue) {
                            break;
                        }
                        // Same skipping of hidden series for columns when they carry series.
                        if (transposed.mValue && hasHiddenSeries().mValue) {
                            Int32 step = (showXValues.mValue ? new Int32(2) : new Int32(1)).copy();
                            for (; com.belnevo.sfxnet.System.Boolean.not(isSeriesShown(Int32.divide(columnIndex, step).copy())).mValue;
                                    columnIndex = Int32.add(columnIndex, step)) {}
                        }
                        Int32 series = new Int32(0);
                        Int32 point = new Int32(0);
                        Axis axis = (Axis) null;
                        // Indices are already data indices, so getCellValue is asked not to map
                        // them again; it returns the value together with the axis whose format and
                        // data factor apply.
                        CellValueArgs valueArgs = new CellValueArgs(rowIndex, columnIndex, axis, series, point,
                                new com.belnevo.sfxnet.System.Boolean(false));
                        com.belnevo.sfxnet.System.Double value = getCellValue(valueArgs).copy();
                        Axis valueAxis = valueArgs.axis;
                        series.assign(valueArgs.series);
                        point.assign(valueArgs.point);
                        com.belnevo.sfxnet.System.Double cellValue = value.copy();
                        com.belnevo.sfxnet.System.String label = (com.belnevo.sfxnet.System.String) null;
                        com.belnevo.sfxnet.System.String text;
                        // Hidden values get no text, but the cell still passes through the painter
                        // so highlight and attribute fills are drawn.
                        if (DataValues.isHidden(cellValue.copy()).mValue) {
                            text = (com.belnevo.sfxnet.System.String) null;
                        } else {
                            // The value is divided by the axis data factor before the axis label
                            // format is applied.
                            text = valueAxis.getLabelFormat().format(com.belnevo.sfxnet.System.Double.divide(cellValue,
                                    valueAxis.getDataFactor()).copy());
                        }
                        // A value cell is alternate on an odd row under row stripes or on an odd
                        // column under column stripes.
                        com.belnevo.sfxnet.System.Boolean alternate = new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(Interlaced.Underlying.isEqual(interlaced,
                                Interlaced.Horizontal.mUnderlyingValue).mValue
                                && Int32.isNotEqual(Int32.remainder(row, new Int32(2)), new Int32(0)).mValue).mValue
                                || new com.belnevo.sfxnet.System.Boolean(Interlaced.Underlying.isEqual(interlaced,
                                Interlaced.Vertical.mUnderlyingValue).mValue
                                && Int32.isNotEqual(Int32.remainder(column, new Int32(2)), new Int32(0)).mValue).mValue).copy();
                        // Value cells are not headers, so the painter neither insets text for
                        // markers nor draws one.
                        CellPainter.CellArgs cellArgs = new CellPainter.CellArgs(new com.belnevo.sfxnet.System.Boolean(false), series,
                                point, row, column, rect, text, columns, alternate, new com.belnevo.sfxnet.System.Boolean(false));
                        args.painter.paintCell(cellArgs).copy();
                        rect.assign(cellArgs.rect);
                        columns.assign(cellArgs.axis);
                    }
                    Int32.increment(column);
                    // Data indices advance together with grid positions; the skipping loops above
                    // move them further when needed.
                    Int32.increment(columnIndex);
                    rect.setX(rect.getRight());
                }
            }
            Int32.increment(row);
            Int32.increment(rowIndex);
            rect.setY(rect.getBottom());
        }
    }

    // Maps a visible row or column of series to its series index, skipping hidden series.
    private Int32 toDataIndex(Int32 index, com.belnevo.sfxnet.System.Boolean isRow) {
        // Positions along the direction that does not carry series, and all positions when no
        // series are hidden, map straight through.
        if (com.belnevo.sfxnet.System.Boolean.isEqual(isRow, transposed).mValue) {
            return index;
        }
        if (com.belnevo.sfxnet.System.Boolean.not(hasHiddenSeries()).mValue) {
            return index;
        }
        Int32 count = new Int32(0);
        Int32 series = Int32.negate(new Int32(1)).copy();
        Int32 step = (showXValues.mValue ? new Int32(2) : new Int32(1)).copy();
        // Counts shown series, each worth step positions, until the count passes the index. With
        // step 2, series 1 hidden and index 2: series 0 makes the count 2, series 1 is skipped,
        // series 2 makes it 4, so the loop stops at series 2.
        while (Int32.lessThanOrEqual(count, index).mValue) {
            Int32.increment(series);
            if (isSeriesShown(series.copy()).mValue) {
                count = Int32.add(count, step);
            }
        }
        // Adds the X or Y half back: 2 * 2 + 2 % 2 = 4 in that example; with step 1, series 1
        // hidden and index 1 the result is series 2.
        return Int32.add(Int32.multiply(series, step), Int32.remainder(index, step));
    }

    /**
     * The graphics object is tagged with the grid while the scroll bars draw and untagged
     * afterwards. A bar whose direction no longer needs one is dropped, which is why getScrollBar
     * can return null.
     */
    private void paintScrollBars(ChartGraphics graphics) {
        graphics.setTag(this);
        if (needsHorizontalScrollBar().mValue) {
            paintHorizontalScrollBar(graphics);
        } else {
            columns.scrollBar = (ScrollBar) null;
        }
        if (needsVerticalScrollBar().mValue) {
            paintVerticalScrollBar(graphics);
        } else {
            rows.scrollBar = (ScrollBar) null;
        }
        graphics.setTag((com.belnevo.sfxnet.System.Object) null);
    }

    /**
     * A horizontal bar is needed when some columns do not fit, unless the columns are aligned with
     * the chart axis and carry points, since the chart's own visible point range then governs
     * them.
     */
    private com.belnevo.sfxnet.System.Boolean needsHorizontalScrollBar() {
        return new com.belnevo.sfxnet.System.Boolean(Int32.lessThan(columns.visibleCount, columns.count).mValue
                && new com.belnevo.sfxnet.System.Boolean(transposed.mValue
                || com.belnevo.sfxnet.System.Boolean.not(alignedWithAxis).mValue).mValue);
    }

    /**
     * A vertical bar is needed when some rows do not fit, unless the grid is aligned and
     * transposed, so the rows carry the chart's points.
     */
    private com.belnevo.sfxnet.System.Boolean needsVerticalScrollBar() {
        return new com.belnevo.sfxnet.System.Boolean(Int32.lessThan(rows.visibleCount, rows.count).mValue
                && new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(transposed).mValue
                || com.belnevo.sfxnet.System.Boolean.not(alignedWithAxis).mValue).mValue);
    }

    /**
     * Drawn just below the data rows, as wide as the data columns and ScrollBar.size tall, in the
     * data background and horizontal grid line colours. calculateVisibleRange creates the bar
     * under the same condition that leads here.
     */
    private void paintHorizontalScrollBar(ChartGraphics graphics) {
        com.belnevo.sfxnet.internal.Rect rect = new com.belnevo.sfxnet.internal.Rect(cellArea.getX().copy(),
                cellArea.getBottom().copy(), cellArea.getWidth().copy(), ScrollBar.size.copy());
        ScrollBar.PaintArgs paintArgs = new ScrollBar.PaintArgs(graphics, getBackColorData(), getHorizontalGridColor(), rect);
        columns.scrollBar.paint(paintArgs);
        rect.assign(paintArgs.bounds);
    }

    /**
     * Drawn just right of the data columns, as tall as the data rows, in the data background and
     * vertical grid line colours.
     */
    private void paintVerticalScrollBar(ChartGraphics graphics) {
        com.belnevo.sfxnet.internal.Rect rect = new com.belnevo.sfxnet.internal.Rect(cellArea.getRight().copy(),
                cellArea.getY().copy(), ScrollBar.size.copy(), cellArea.getHeight().copy());
        ScrollBar.PaintArgs paintArgs = new ScrollBar.PaintArgs(graphics, getBackColorData(), getVerticalGridColor(), rect);
        rows.scrollBar.paint(paintArgs);
        rect.assign(paintArgs.bounds);
    }

    /**
     * Applies a per-cell override and returns true only when the cell collection has one for this
     * row and column. Attributes start with a one-pixel border in the horizontal grid colour; a
     * pen is made only when the override sets a non-empty border colour or another width, and a
     * brush only for a non-empty back colour.
     */
    private com.belnevo.sfxnet.System.Boolean paintCellAttributes(DataGrid.CellAttributesArgs args) {
        CellAttributes attributes = new CellAttributes();
        attributes.setBorderWidth(new Int32(1));
        attributes.setBorderColor(getHorizontalGridColor());
        if (!CellAttributesCollection.referenceEquals(cells, (CellAttributesCollection) null).mValue
                && !com.belnevo.sfxnet.System.Boolean.not(cells.getCellAttributes(attributes, args.row.copy(),
                args.column.copy())).mValue) {
            com.belnevo.sfxnet.internal.Pen pen = (com.belnevo.sfxnet.internal.Pen) null;
            com.belnevo.sfxnet.internal.Brush brush = (com.belnevo.sfxnet.internal.Brush) null;
            if (Color.isNotEqual(attributes.getBorderColor().copy(), Color.empty.copy()).mValue
                    || Int32.isNotEqual(attributes.getBorderWidth(), new Int32(1)).mValue) {
                pen = new com.belnevo.sfxnet.internal.Pen(attributes.getBorderColor().copy(),
                        Single.fromInt32(attributes.getBorderWidth().copy()));
            }
            if (Color.isNotEqual(attributes.getBackColor().copy(), Color.empty.copy()).mValue) {
                brush = new SolidBrush(attributes.getBackColor().copy());
            }
            fillCell(args.graphics, args.rect.copy(), brush, pen);
            if (com.belnevo.sfxnet.internal.Brush.referenceNotEquals(brush, (com.belnevo.sfxnet.internal.Brush) null).mValue) {
                brush.dispose();
            }
            if (com.belnevo.sfxnet.internal.Pen.referenceNotEquals(pen, (com.belnevo.sfxnet.internal.Pen) null).mValue) {
                pen.dispose();
            }
            // Text colour and font style overrides are written into the argument object, which the
            // painter reads back and later restores.
            if (Color.isNotEqual(attributes.getTextColor().copy(), Color.empty.copy()).mValue) {
                args.color.assign(attributes.getTextColor());
            }
            if (FontStyle.Value.isNotEqual(attributes.getFontStyle(), new FontStyle.Value(0)).mValue) {
                args.font = new Font(args.font, attributes.getFontStyle().copy());
            }
            return new com.belnevo.sfxnet.System.Boolean(true);
        }
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Copies the highlighter's font and colour into the arguments and fills the cell with its
     * brush and pen.
     */
    private static void paintHighlightCell(HighlightCellArgs args) {
        args.font = args.highlighter.font;
        args.color.assign(args.highlighter.color);
        fillCell(args.graphics, args.rect.copy(), args.highlighter.brush, args.highlighter.pen);
    }

    /**
     * Fills inside the grid lines and outlines the original rectangle: a cell at (10, 20) sized 40
     * by 18 is filled from (11, 21) sized 39 by 17, and the border, when a pen is given, uses the
     * full rectangle.
     */
    private static void fillCell(ChartGraphics graphics, com.belnevo.sfxnet.internal.Rect rect,
            com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.internal.Pen pen) {
        com.belnevo.sfxnet.internal.Rect border = rect.copy();
        // Fill inside the grid lines
        rect.setX(Int32.add(rect.getX(), new Int32(1)));
        rect.setY(Int32.add(rect.getY(), new Int32(1)));
        rect.setHeight(Int32.subtract(rect.getHeight(), new Int32(1)));
        rect.setWidth(Int32.subtract(rect.getWidth(), new Int32(1)));
        if (com.belnevo.sfxnet.internal.Brush.referenceNotEquals(brush, (com.belnevo.sfxnet.internal.Brush) null).mValue) {
            graphics.fillRectangle(brush, rect.copy());
        }
        if (com.belnevo.sfxnet.internal.Pen.referenceNotEquals(pen, (com.belnevo.sfxnet.internal.Pen) null).mValue) {
            graphics.drawRectangle(pen, border.copy());
        }
    }

    /**
     * Marker size is a third of the row height; the centre sits padding plus half of rowHeight
     * plus size from the left edge and halfway down the row. With rowHeight 18 the size is 6 and
     * the centre is left + padding + 12.
     */
    private void paintMarker(PaintContext context, com.belnevo.sfxnet.internal.Rect rect, Int32 padding,
            com.belnevo.sfxnet.System.Boolean flag) {
        Int32 size = Int32.divide(rowHeight, new Int32(3)).copy();
        context.markerAttributes.size.assign(Int16.fromInt32(size));
        context.drawMarker(Int32.add(Int32.add(rect.getLeft(), padding), Int32.divide(Int32.add(rowHeight, size), new Int32(2))).copy(),
                Int32.divide(Int32.add(rect.getTop(), rect.getBottom()), new Int32(2)).copy(), size.copy(), new Int32(0), flag.copy());
    }

    /**
     * Wraps getCellValue and hands back only the value and its axis.
     */
    private com.belnevo.sfxnet.System.Double getValue(DataGrid.ValueArgs args) {
        Int32 series = new Int32(0);
        Int32 point = new Int32(0);
        CellValueArgs valueArgs = new CellValueArgs(args.row, args.column, args.axis, series, point, args.mapIndices);
        com.belnevo.sfxnet.System.Double value = getCellValue(valueArgs).copy();
        args.axis = valueArgs.axis;
        series.assign(valueArgs.series);
        point.assign(valueArgs.point);
        return value;
    }

    /**
     * Turns a row and column into a series and point and reads the value. Indices are mapped past
     * hidden series only on request; row gives the series and column the point, swapped when
     * transposed.
     */
    private com.belnevo.sfxnet.System.Double getCellValue(CellValueArgs args) {
        com.belnevo.sfxnet.System.Boolean isXValue = new com.belnevo.sfxnet.System.Boolean(false);
        if (args.mapIndices.mValue) {
            args.row.assign(toDataIndex(args.row.copy(), new com.belnevo.sfxnet.System.Boolean(true)));
            args.column.assign(toDataIndex(args.column.copy(), new com.belnevo.sfxnet.System.Boolean(false)));
        }
        args.series.assign(args.row);
        args.point.assign(args.column);
        if (transposed.mValue) {
            ChartUtil.SwapArgs swapArgs = new ChartUtil.SwapArgs(args.series, args.point);
            ChartUtil.swap(swapArgs);
            args.series.assign(swapArgs.first);
            args.point.assign(swapArgs.second);
        }
        // Even rows hold the X values and odd rows the Y values of a series
        if (showXValues.mValue) {
            isXValue.assign(Int32.isEqual(Int32.and(args.series, new Int32(1)), new Int32(0)));
            args.series = Int32.divide(args.series, new Int32(2));
        } else {
            isXValue = new com.belnevo.sfxnet.System.Boolean(false);
        }
        AxisX axisX = (AxisX) null;
        AxisY axisY = (AxisY) null;
        ChartCore.AxesArgs axesArgs = new ChartCore.AxesArgs(args.series, axisX, axisY);
        // The series' own axes are asked for so the caller can format with the X axis for X rows
        // and the Y axis otherwise.
        chart.getSeriesAxes(axesArgs);
        AxisX seriesAxisX = axesArgs.axisX;
        AxisY seriesAxisY = axesArgs.axisY;
        if (showXValues.mValue && isXValue.mValue) {
            args.axis = seriesAxisX;
            return values.getXValues().getValue(args.series.copy(), args.point.copy());
        }
        args.axis = seriesAxisY;
        return values.getYValues().getValue(args.series.copy(), args.point.copy());
    }

    /**
     * Runs the full layout with an empty clip and copies the resulting bounds back to the caller.
     */
    private void recalculate(DataGrid.RecalcArgs args) {
        com.belnevo.sfxnet.internal.Rect clip = com.belnevo.sfxnet.internal.Rect.empty.copy();
        DataGrid.RecalcLayoutArgs layoutArgs = new DataGrid.RecalcLayoutArgs(args.graphics, args.bounds, args.force, clip);
        recalculateLayout(layoutArgs);
        args.bounds.assign(layoutArgs.bounds);
        clip.assign(layoutArgs.clip);
    }

    /**
     * Rebuilds every count and size from the chart. The order matters: the chart's layout must
     * exist before its state is read; counts come before measuring; label sources are swapped by
     * transpose before headers are measured; alignment needs the header width; and the visible
     * range needs the final widths.
     */
    private void recalculateLayout(DataGrid.RecalcLayoutArgs args) {
        if (com.belnevo.sfxnet.System.Object.referenceEquals(chart, (ChartCore) null).mValue) {
            return;
        }
        chart.ensureLayout(args.graphics, args.force.copy(), args.clip.copy());
        ChartState state = chart.getState();
        // Raw data is used only on request; the chosen set is remembered in values for
        // getCellValue.
        values = (ChartValues) (useRawData.mValue ? state.rawValues : state.values);
        usingRawValues.assign(com.belnevo.sfxnet.System.Object.referenceEquals(values, (ChartValues) state.rawValues));
        needsRecalc = new com.belnevo.sfxnet.System.Boolean(false);
        Font font = getFont();
        com.belnevo.sfxnet.System.Boolean createdGraphics = new com.belnevo.sfxnet.System.Boolean(false);
        // Measuring needs a graphics object, so a temporary one is made when none was passed and
        // disposed once measuring is done; a caller's graphics are left open.
        if (com.belnevo.sfxnet.System.Object.referenceEquals(args.graphics, (ChartGraphics) null).mValue) {
            args.graphics = DockedBar.createGraphics();
            createdGraphics = new com.belnevo.sfxnet.System.Boolean(true);
        }
        transposed.assign(isVertical());
        // X values count only if the set has X data and they are not hidden.
        com.belnevo.sfxnet.System.Boolean hasXValues = new com.belnevo.sfxnet.System.Boolean(values.getXValues().hasData().mValue
                && com.belnevo.sfxnet.System.Boolean.not(hideXValues).mValue).copy();
        // For example, sorted X values with headers wanted become headers; unsorted ones appear
        // instead as an extra row per series.
        xValueHeaders.assign(new com.belnevo.sfxnet.System.Boolean(xValuesAsHeaders.mValue && hasXValues.mValue
                && values.getXValues().isSorted().mValue));
        showXValues.assign(new com.belnevo.sfxnet.System.Boolean(hasXValues.mValue
                && com.belnevo.sfxnet.System.Boolean.not(xValueHeaders).mValue));
        // Rows count every series when hidden ones are shown, otherwise only the visible ones, and
        // double when each series also has an X row.
        Int32 seriesCount = (showHiddenSeries.mValue ? values.getSeriesCount() : state.visibleSeriesCount).copy();
        Int32 pointCount = values.getPointCount().copy();
        rows.count.assign(seriesCount);
        if (showXValues.mValue) {
            rows.count = Int32.multiply(rows.count, new Int32(2));
        }
        columns.count.assign(pointCount);
        measureCells(args.graphics, font, state, seriesCount.copy());
        rows.labels = getLabelSource(new com.belnevo.sfxnet.System.Boolean(true));
        columns.labels = getLabelSource(new com.belnevo.sfxnet.System.Boolean(false));
        if (transposed.mValue) {
            transpose();
        }
        measureHeaders(args.graphics, state, font);
        alignWithAxis(state);
        if (createdGraphics.mValue) {
            ((GraphicsContext) args.graphics).dispose();
        }
        DataGrid.VisibleRangeArgs rangeArgs = new DataGrid.VisibleRangeArgs(state, args.bounds);
        calculateVisibleRange(rangeArgs);
        args.bounds.assign(rangeArgs.bounds);
    }

    /**
     * Sizes one data cell from the widest label the shown series' axes would produce. The outer
     * loop counts shown series while the inner loop skips hidden ones, so seriesCount shown series
     * are measured.
     */
    private void measureCells(ChartGraphics graphics, Font font, ChartState state, Int32 seriesCount) {
        com.belnevo.sfxnet.internal.Dimension maxSize = new com.belnevo.sfxnet.internal.Dimension(new Int32(0), new Int32(0));
        Int32 series = new Int32(0);
        Int32 counted = new Int32(0);
        while (Int32.lessThan(counted, seriesCount).mValue) {
            while (com.belnevo.sfxnet.System.Boolean.not(isSeriesShown(series.copy())).mValue) {
                Int32.increment(series);
            }
            AxisX axisX = (AxisX) null;
            AxisY axisY = (AxisY) null;
            ChartCore.AxesArgs axesArgs = new ChartCore.AxesArgs(series, axisX, axisY);
            chart.getSeriesAxes(axesArgs);
            AxisX seriesAxisX = axesArgs.axisX;
            com.belnevo.sfxnet.internal.Dimension labelSize = axesArgs.axisY.measureLabel(graphics, font,
                    new com.belnevo.sfxnet.System.Boolean(true)).copy();
            ChartUtil.SizeArgs sizeArgs = new ChartUtil.SizeArgs(labelSize, maxSize);
            ChartUtil.maxSize(sizeArgs);
            maxSize.assign(sizeArgs.result);
            if (showXValues.mValue) {
                labelSize.assign(seriesAxisX.measureLabel(graphics, font, new com.belnevo.sfxnet.System.Boolean(true)));
                ChartUtil.SizeArgs xSizeArgs = new ChartUtil.SizeArgs(labelSize, maxSize);
                ChartUtil.maxSize(xSizeArgs);
                maxSize.assign(xSizeArgs.result);
            }
            Int32.increment(series);
            Int32.increment(counted);
        }
        Int32 verticalSpacing = state.getSpacing(VERTICAL_SPACING_INDEX_VALUE.copy()).copy();
        Int32 horizontalSpacing = state.getSpacing(HORIZONTAL_SPACING_INDEX_VALUE.copy()).copy();
        Int32 fontHeight = Int32.fromSingle(graphics.getFontHeight(font)).copy();
        // Column width is the widest label plus twice the horizontal spacing plus one: width 50
        // and spacing 3 give 57. Row height is the font height plus twice the vertical spacing
        // plus one: 13 and 2 give 18.
        columnWidth.assign(Int32.add(Int32.add(maxSize.getWidth(), Int32.multiply(horizontalSpacing, new Int32(2))), new Int32(1)));
        rowHeight.assign(Int32.add(Int32.add(fontHeight, Int32.multiply(verticalSpacing, new Int32(2))), new Int32(1)));
        if (showMarkers.mValue) {
            // Markers go on the point headers when each point has its own color
            com.belnevo.sfxnet.System.Boolean eachPoint = new com.belnevo.sfxnet.System.Boolean(GalleryProp.Underlying.isNotEqual(GalleryProp.Underlying.and(state.galleryFlags,
                    GalleryProp.OneSeries.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue
                    || state.hasAttributes(AttributesFlags.EachBar.mUnderlyingValue.copy()).mValue).copy();
            // Room for a marker: row height plus horizontal spacing plus a third of the row
            // height, so 18 + 3 + 6 = 27. It goes to the series headers, or to the point headers
            // when each point is coloured; transpose later swaps the two if needed.
            Int32 markerWidth = Int32.add(Int32.add(rowHeight, horizontalSpacing), Int32.divide(rowHeight, new Int32(3))).copy();
            rows.markerSize.assign(com.belnevo.sfxnet.System.Boolean.not(eachPoint).mValue ? markerWidth : new Int32(0));
            columns.markerSize.assign(eachPoint.mValue ? markerWidth : new Int32(0));
        } else {
            columns.markerSize = new Int32(0);
            rows.markerSize.assign(columns.markerSize);
        }
    }

    /**
     * Sizes the header row and row header column. Column header width comes from the column
     * labels, or from their secondary size when that is not empty; row header width comes from the
     * row labels. Each side then adds its marker room and four horizontal spacings.
     */
    private void measureHeaders(ChartGraphics graphics, ChartState state, Font font) {
        Int32 horizontalSpacing = state.getSpacing(HORIZONTAL_SPACING_INDEX_VALUE.copy()).copy();
        com.belnevo.sfxnet.System.Boolean clipped = new com.belnevo.sfxnet.System.Boolean(false);
        com.belnevo.sfxnet.internal.Dimension secondarySize = new com.belnevo.sfxnet.internal.Dimension();
        LabelSource.MeasureArgs columnArgs = new LabelSource.MeasureArgs(graphics, font, clipped, secondarySize);
        com.belnevo.sfxnet.internal.Dimension columnSize = columns.labels.measureLabels(columnArgs).copy();
        clipped.assign(columnArgs.clipped);
        secondarySize.assign(columnArgs.secondarySize);
        com.belnevo.sfxnet.internal.Dimension headerSize = columnSize.copy();
        hasSecondaryLabels.assign(com.belnevo.sfxnet.System.Boolean.not(secondarySize.isEmpty()));
        if (hasSecondaryLabels.mValue) {
            headerSize.assign(secondarySize);
        }
        Int32 columnHeaderWidth = headerSize.getWidth().copy();
        LabelSource.MeasureArgs rowArgs = new LabelSource.MeasureArgs(graphics, font, clipped, secondarySize);
        com.belnevo.sfxnet.internal.Dimension rowSize = rows.labels.measureLabels(rowArgs).copy();
        clipped.assign(rowArgs.clipped);
        secondarySize.assign(rowArgs.secondarySize);
        headerSize.assign(rowSize);
        rows.headerSize.assign(headerSize.getWidth());
        // With label width 30, marker room 27 and spacing 3 the header needs 30 + 27 + 12 = 69
        // pixels.
        Int32 columnHeaderTotal = Int32.add(columnHeaderWidth, Int32.add(columns.markerSize, Int32.multiply(horizontalSpacing,
                new Int32(4))));
        rows.headerSize = Int32.add(rows.headerSize, Int32.add(rows.markerSize, Int32.multiply(horizontalSpacing, new Int32(4))));
        // Columns grow to fit the header text only when the header row is shown.
        if (showHeader.mValue) {
            columnWidth.assign(com.belnevo.sfxnet.internal.MathHelper.max(columnHeaderTotal.copy(), columnWidth.copy()));
        }
    }

    // Lines the columns up with the chart's points when the layout allows it.
    private void alignWithAxis(ChartState state) {
        // The width is saved before alignment can replace it, so getGridSize keeps asking for the
        // measured width.
        baseColumnWidth.assign(columnWidth);
        columnOffset = new Int32(0);
        // Alignment is dropped whenever the grid shows a value set other than the chart state's
        // values object.
        if (com.belnevo.sfxnet.System.Object.referenceNotEquals(values, (ChartValues) state.values).mValue) {
            alignedWithAxis = new com.belnevo.sfxnet.System.Boolean(false);
        } else if (ContentLayout.Underlying.isEqual(contentLayout, ContentLayout.Spread.mUnderlyingValue).mValue
                && GalleryProp.Underlying.isNotEqual(GalleryProp.Underlying.and(state.galleryFlags, GalleryProp.Axis.mUnderlyingValue),
                new GalleryProp.Underlying(0L)).mValue && com.belnevo.sfxnet.System.Boolean.not(state.is3D).mValue) {
            // Beyond Spread layout, an axis gallery and a flat chart, alignment also needs points
            // along columns, a gallery that is not horizontal, and a row header that fits between
            // the chart's left edge and the plot's left edge.
            alignedWithAxis.assign(new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(transposed).mValue
                    && com.belnevo.sfxnet.System.Boolean.not(state.isHorizontalGallery).mValue).mValue
                    && Int32.lessThanOrEqual(rows.headerSize, Int32.subtract(state.plotOrigin.x, state.chartOrigin.x)).mValue));
        } else {
            alignedWithAxis = new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (alignedWithAxis.mValue) {
            // Alignment is abandoned when the chart's points are narrower than the measured
            // column. Otherwise the row header stretches to the plot's left edge plus one and each
            // column takes the point width, with the chart's point offset added to the cell area.
            if (Int32.lessThan(state.pointWidth, columnWidth).mValue) {
                alignedWithAxis = new com.belnevo.sfxnet.System.Boolean(false);
            } else {
                columnOffset.assign(Int32.fromInt16(state.pointOffset));
                rows.headerSize.assign(Int32.add(Int32.subtract(state.plotOrigin.x, state.chartOrigin.x), new Int32(1)));
                columnWidth.assign(state.pointWidth);
            }
        }
    }

    private void calculateVisibleRange(DataGrid.VisibleRangeArgs args) {
        // Decides how many rows and columns fit and clamps the scroll positions. Hidden columns =
        // ceiling((count * width + header - available) / width), never below 0: 10 columns of 40
        // with a 60 header in 300 pixels hide ceiling(160 / 40) = 4, leaving 6 visible and capping
        // first at 4.
        com.belnevo.sfxnet.System.Boolean retry = new com.belnevo.sfxnet.System.Boolean(false);
        Int32 availableWidth = args.bounds.getWidth().copy();
        Int32 availableHeight = args.bounds.getHeight().copy();
        // A second pass accounts for the space taken by the scroll bars
        do {
            // Rows include the header row when it is shown: 6 rows plus header at 18 pixels in 100
            // pixels hide ceiling(26 / 18) = 2, leaving 4 visible.
            Int32 totalRows = (showHeader.mValue ? Int32.add(rows.count, new Int32(1)) : rows.count).copy();
            com.belnevo.sfxnet.System.Double hiddenColumns = com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.subtract(com.belnevo.sfxnet.System.Double.fromInt32(Int32.add(Int32.multiply(columns.count,
                    columnWidth), rows.headerSize)), com.belnevo.sfxnet.System.Double.fromInt32(availableWidth)),
                    com.belnevo.sfxnet.System.Double.fromInt32(columnWidth)).copy();
            com.belnevo.sfxnet.System.Double hiddenRows = com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.subtract(com.belnevo.sfxnet.System.Double.fromInt32(Int32.multiply(totalRows,
                    rowHeight)), com.belnevo.sfxnet.System.Double.fromInt32(availableHeight)),
                    com.belnevo.sfxnet.System.Double.fromInt32(rowHeight)).copy();
            hiddenColumns.assign(com.belnevo.sfxnet.internal.MathHelper.maxDouble(hiddenColumns.copy(),
                    new com.belnevo.sfxnet.System.Double(0.0)));
            hiddenRows.assign(com.belnevo.sfxnet.internal.MathHelper.maxDouble(hiddenRows.copy(),
                    new com.belnevo.sfxnet.System.Double(0.0)));
            Int32 hiddenColumnCount = Int32.fromDouble(com.belnevo.sfxnet.internal.MathHelper.ceiling(hiddenColumns.copy())).copy();
            columns.first.assign(com.belnevo.sfxnet.internal.MathHelper.min(hiddenColumnCount.copy(), columns.first.copy()));
            columns.visibleCount.assign(Int32.subtract(columns.count, hiddenColumnCount));
            Int32 hiddenRowCount = Int32.fromDouble(com.belnevo.sfxnet.internal.MathHelper.ceiling(hiddenRows.copy())).copy();
            rows.first.assign(com.belnevo.sfxnet.internal.MathHelper.min(hiddenRowCount.copy(), rows.first.copy()));
            rows.visibleCount.assign(Int32.subtract(rows.count, hiddenRowCount));
            // Aligned grids take the point direction's visible range and first point from the
            // chart and stop after the first pass.
            if (alignedWithAxis.mValue) {
                if (transposed.mValue) {
                    rows.visibleCount.assign(args.state.visiblePoints);
                    rows.first.assign(args.state.firstVisiblePoint);
                } else {
                    columns.visibleCount.assign(args.state.visiblePoints);
                    columns.first.assign(args.state.firstVisiblePoint);
                }
                break;
            }
            // The loop always ends after its second pass: the first pass sets retry, and the
            // second breaks here. Between the passes the space of each needed scroll bar is taken
            // from the available size.
            if (!com.belnevo.sfxnet.System.Boolean.not(retry).mValue) {
                break;
            }
            retry = new com.belnevo.sfxnet.System.Boolean(true);
            if (needsHorizontalScrollBar().mValue) {
                availableHeight = Int32.subtract(availableHeight, ScrollBar.size);
                retry = new com.belnevo.sfxnet.System.Boolean(true);
            }
            if (needsVerticalScrollBar().mValue) {
                availableWidth = Int32.subtract(availableWidth, ScrollBar.size);
                retry = new com.belnevo.sfxnet.System.Boolean(true);
            }
        } while (retry.mValue);
        // At least one row and one column stay visible, which also keeps every mulDiv and the
        // width division below from dividing by zero.
        rows.visibleCount.assign(com.belnevo.sfxnet.internal.MathHelper.max(new Int32(1), rows.visibleCount.copy()));
        columns.visibleCount.assign(com.belnevo.sfxnet.internal.MathHelper.max(new Int32(1), columns.visibleCount.copy()));
        // Spread layout widens columns to share the free width, available minus header minus one,
        // and keeps the remainder as columnOffset: 239 pixels over 3 columns of 40 gives width 79
        // and offset 2, so the cell area is 3 * 79 + 2 = 239.
        if (com.belnevo.sfxnet.System.Boolean.not(alignedWithAxis).mValue
                && ContentLayout.Underlying.isEqual(contentLayout, ContentLayout.Spread.mUnderlyingValue).mValue) {
            columnWidth.assign(com.belnevo.sfxnet.internal.MathHelper.max(columnWidth.copy(),
                    Int32.divide(Int32.subtract(Int32.subtract(availableWidth, rows.headerSize), new Int32(1)), columns.visibleCount).copy()));
            columnOffset.assign(Int32.remainder(Int32.subtract(Int32.subtract(availableWidth, rows.headerSize), new Int32(1)),
                    columns.visibleCount));
        }
        // Scroll bars are configured with the final cell area's width or height as their track
        // length.
        layoutAreas(args.bounds.copy());
        if (needsHorizontalScrollBar().mValue) {
            columns.updateScrollBar(this, cellArea.getWidth().copy(),
                    ScrollBar.Flags.Underlying.or(ScrollBar.Flags.Horz.mUnderlyingValue, ScrollBar.Flags.DrawBox.mUnderlyingValue).copy());
        }
        if (needsVerticalScrollBar().mValue) {
            rows.updateScrollBar(this, cellArea.getHeight().copy(),
                    ScrollBar.Flags.Underlying.or(ScrollBar.Flags.Top2Bottom.mUnderlyingValue,
                    ScrollBar.Flags.DrawBox.mUnderlyingValue).copy());
        }
    }

    /**
     * gridBounds takes the given bounds whole. The cell area starts one row lower when the header
     * shows and right of the row header column, and spans exactly the visible rows and the visible
     * columns plus columnOffset.
     */
    private void layoutAreas(com.belnevo.sfxnet.internal.Rect bounds) {
        cellArea.assign(bounds);
        gridBounds.assign(cellArea);
        if (showHeader.mValue) {
            cellArea.setY(Int32.add(cellArea.getY(), rowHeight));
        }
        cellArea.setHeight(Int32.multiply(rows.visibleCount, rowHeight));
        cellArea.setX(Int32.add(cellArea.getX(), rows.headerSize));
        cellArea.setWidth(Int32.add(Int32.multiply(columns.visibleCount, columnWidth), columnOffset));
    }

    /**
     * Row labels come from the series labels of the chart state's values object and column labels
     * from the chart's X axis; transpose swaps them when needed.
     */
    private LabelSource getLabelSource(com.belnevo.sfxnet.System.Boolean forRows) {
        if (forRows.mValue) {
            return chart.getState().values.getSeriesLabels();
        }
        return chart.getAxes().axisX;
    }

    /**
     * Every series counts as shown while hidden series are displayed.
     */
    private com.belnevo.sfxnet.System.Boolean isSeriesShown(Int32 series) {
        return new com.belnevo.sfxnet.System.Boolean(showHiddenSeries.mValue || chart.isSeriesVisible(series.copy()).mValue);
    }

    /**
     * Swaps marker room, counts and label sources between the two axes; scroll positions, header
     * sizes and visible counts stay where they are and are recomputed afterwards.
     */
    private void transpose() {
        ChartUtil.SwapArgs markerArgs = new ChartUtil.SwapArgs(columns.markerSize, rows.markerSize);
        ChartUtil.swap(markerArgs);
        columns.markerSize.assign(markerArgs.first);
        rows.markerSize.assign(markerArgs.second);
        ChartUtil.SwapArgs countArgs = new ChartUtil.SwapArgs(columns.count, rows.count);
        ChartUtil.swap(countArgs);
        columns.count.assign(countArgs.first);
        rows.count.assign(countArgs.second);
        LabelSource previous = (LabelSource) null;
        LabelSource rowLabels = rows.labels;
        rows.labels = columns.labels;
        columns.labels = rowLabels;
    }

    /**
     * The bar sizes itself to its content for every layout except Spread.
     */
    private void applyContentLayout() {
        setContentSized(ContentLayout.Underlying.isNotEqual(contentLayout, ContentLayout.Spread.mUnderlyingValue));
    }

    @Override
    public com.belnevo.sfxnet.System.String getDisplayName() {
        return new com.belnevo.sfxnet.System.String("Data Grid");
    }

    /**
     * Each ShouldSerialize method reports true when its property differs from its default.
     */
    public com.belnevo.sfxnet.System.Boolean ShouldSerializeFont() {
        return com.belnevo.sfxnet.System.Boolean.not(fontProperty.isDefault());
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeBackColorData() {
        return com.belnevo.sfxnet.System.Boolean.not(backColorData.isDefault());
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeTextColorData() {
        return com.belnevo.sfxnet.System.Boolean.not(textColorData.isDefault());
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeBackColorDataAlternate() {
        return com.belnevo.sfxnet.System.Boolean.not(backColorDataAlternate.isDefault());
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeTextColorDataAlternate() {
        return com.belnevo.sfxnet.System.Boolean.not(textColorDataAlternate.isDefault());
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeBackColorHeader() {
        return com.belnevo.sfxnet.System.Boolean.not(backColorHeader.isDefault());
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeTextColorHeader() {
        return com.belnevo.sfxnet.System.Boolean.not(textColorHeader.isDefault());
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeVerticalGridColor() {
        return com.belnevo.sfxnet.System.Boolean.not(verticalGridColor.isDefault());
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeHorizontalGridColor() {
        return com.belnevo.sfxnet.System.Boolean.not(horizontalGridColor.isDefault());
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
        super.copyFrom((DataGrid) object);
        chart = ((DataGrid) object).chart;
        values = ((DataGrid) object).values;
        needsRecalc.assign(((DataGrid) object).needsRecalc);
        columns.assign(((DataGrid) object).columns);
        rows.assign(((DataGrid) object).rows);
        hasSecondaryLabels.assign(((DataGrid) object).hasSecondaryLabels);
        usingRawValues.assign(((DataGrid) object).usingRawValues);
        alignedWithAxis.assign(((DataGrid) object).alignedWithAxis);
        columnOffset.assign(((DataGrid) object).columnOffset);
        transposed.assign(((DataGrid) object).transposed);
        showXValues.assign(((DataGrid) object).showXValues);
        xValueHeaders.assign(((DataGrid) object).xValueHeaders);
        columnWidth.assign(((DataGrid) object).columnWidth);
        rowHeight.assign(((DataGrid) object).rowHeight);
        baseColumnWidth.assign(((DataGrid) object).baseColumnWidth);
        cellArea.assign(((DataGrid) object).cellArea);
        gridBounds.assign(((DataGrid) object).gridBounds);
        fontProperty.assign(((DataGrid) object).fontProperty);
        backColorData.assign(((DataGrid) object).backColorData);
        textColorData.assign(((DataGrid) object).textColorData);
        backColorDataAlternate.assign(((DataGrid) object).backColorDataAlternate);
        textColorDataAlternate.assign(((DataGrid) object).textColorDataAlternate);
        backColorHeader.assign(((DataGrid) object).backColorHeader);
        textColorHeader.assign(((DataGrid) object).textColorHeader);
        verticalGridColor.assign(((DataGrid) object).verticalGridColor);
        horizontalGridColor.assign(((DataGrid) object).horizontalGridColor);
        showMarkers.assign(((DataGrid) object).showMarkers);
        interlaced.assign(((DataGrid) object).interlaced);
        showHeader.assign(((DataGrid) object).showHeader);
        contentLayout.assign(((DataGrid) object).contentLayout);
        showHiddenSeries.assign(((DataGrid) object).showHiddenSeries);
        maxSizePercentage.assign(((DataGrid) object).maxSizePercentage);
        hideXValues.assign(((DataGrid) object).hideXValues);
        useRawData.assign(((DataGrid) object).useRawData);
        xValuesAsHeaders.assign(((DataGrid) object).xValuesAsHeaders);
        readOnly.assign(((DataGrid) object).readOnly);
        cells = ((DataGrid) object).cells;
        hitObject = ((DataGrid) object).hitObject;
        highlight = ((DataGrid) object).highlight;
        return this;
    }

    @Override
    public void reset() {
        super.reset();
        needsRecalc = new com.belnevo.sfxnet.System.Boolean();
        columns = new DataGrid.GridAxis();
        rows = new DataGrid.GridAxis();
        hasSecondaryLabels = new com.belnevo.sfxnet.System.Boolean();
        usingRawValues = new com.belnevo.sfxnet.System.Boolean();
        alignedWithAxis = new com.belnevo.sfxnet.System.Boolean();
        columnOffset = new Int32();
        transposed = new com.belnevo.sfxnet.System.Boolean();
        showXValues = new com.belnevo.sfxnet.System.Boolean();
        xValueHeaders = new com.belnevo.sfxnet.System.Boolean();
        columnWidth = new Int32();
        rowHeight = new Int32();
        baseColumnWidth = new Int32();
        cellArea = new com.belnevo.sfxnet.internal.Rect();
        gridBounds = new com.belnevo.sfxnet.internal.Rect();
        fontProperty = new FontProperty();
        backColorData = new ColorProperty();
        textColorData = new ColorProperty();
        backColorDataAlternate = new ColorProperty();
        textColorDataAlternate = new ColorProperty();
        backColorHeader = new ColorProperty();
        textColorHeader = new ColorProperty();
        verticalGridColor = new ColorProperty();
        horizontalGridColor = new ColorProperty();
        showMarkers = new com.belnevo.sfxnet.System.Boolean();
        interlaced = new Interlaced.Underlying();
        showHeader = new com.belnevo.sfxnet.System.Boolean();
        contentLayout = new ContentLayout.Underlying();
        showHiddenSeries = new com.belnevo.sfxnet.System.Boolean();
        maxSizePercentage = new Int16();
        hideXValues = new com.belnevo.sfxnet.System.Boolean();
        useRawData = new com.belnevo.sfxnet.System.Boolean();
        xValuesAsHeaders = new com.belnevo.sfxnet.System.Boolean();
        readOnly = new com.belnevo.sfxnet.System.Boolean();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

    /**
     * Layout state for one direction: total count, first visible index, visible count, header
     * width (used for the row header column), label source, marker room and scroll bar.
     */
    public static final class GridAxis extends com.belnevo.sfxnet.internal.ValueType {
        public Int32 count = new Int32(0);
        public Int32 first = new Int32(0);
        public Int32 visibleCount = new Int32(0);
        public Int32 headerSize = new Int32(0);
        public LabelSource labels = (LabelSource) null;
        public Int32 markerSize = new Int32(0);
        public ScrollBar scrollBar = (ScrollBar) null;

        public GridAxis() {
            init();
        }

        /**
         * Creates the scroll bar on first use, sets its position to first, and configures it with
         * the track length, the visible fraction and the largest position. Count 10 with 6 visible
         * gives a fraction of 0.6 and a maximum of 4.
         */
        public void updateScrollBar(ScrollBarOwner owner, Int32 length, ScrollBar.Flags.Underlying flags) {
            if (ScrollBar.referenceEquals(scrollBar, (ScrollBar) null).mValue) {
                scrollBar = new ScrollBar(owner);
            }
            scrollBar.setPosition(first);
            scrollBar.configure(length.copy(),
                    com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.fromInt32(visibleCount),
                    com.belnevo.sfxnet.System.Double.fromInt32(count)).copy(), Int32.subtract(count, visibleCount).copy(),
                    flags.copy());
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
            super.copyFrom((DataGrid.GridAxis) object);
            count.assign(((DataGrid.GridAxis) object).count);
            first.assign(((DataGrid.GridAxis) object).first);
            visibleCount.assign(((DataGrid.GridAxis) object).visibleCount);
            headerSize.assign(((DataGrid.GridAxis) object).headerSize);
            labels = ((DataGrid.GridAxis) object).labels;
            markerSize.assign(((DataGrid.GridAxis) object).markerSize);
            scrollBar = ((DataGrid.GridAxis) object).scrollBar;
            return this;
        }

        @Override
        public void reset() {
            super.reset();
            count = new Int32();
            first = new Int32();
            visibleCount = new Int32();
            headerSize = new Int32();
            markerSize = new Int32();
        }

        public DataGrid.GridAxis assign(DataGrid.GridAxis axis) {
            return (DataGrid.GridAxis) copyFrom(axis);
        }

        /**
         * Shallow copy: the clone shares the label source and scroll bar.
         */
        public DataGrid.GridAxis cloneAxis() {
            return (DataGrid.GridAxis) memberwiseClone();
        }

        /**
         * Fills the array with fresh axes so no element is null.
         */
        public static DataGrid.GridAxis[] createArray(Int32 length) {
            DataGrid.GridAxis[] axes = new DataGrid.GridAxis[length.mValue];
            Int32 index = new Int32(0);
            while (Int32.lessThan(index, length).mValue) {
                axes[index.mValue] = new DataGrid.GridAxis();
                Int32.increment(index);
            }
            return axes;
        }

        /**
         * Equal only to another GridAxis whose seven fields all match; the label source and scroll
         * bar are compared through equalsObject.
         */
        protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object object) {
            if (com.belnevo.sfxnet.System.Object.referenceEquals(object, (com.belnevo.sfxnet.System.Object) null).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(object instanceof DataGrid.GridAxis)).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(count.equalsValue(((DataGrid.GridAxis) object).count.copy())).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(first.equalsValue(((DataGrid.GridAxis) object).first.copy())).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(visibleCount.equalsValue(((DataGrid.GridAxis) object).visibleCount.copy())).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(headerSize.equalsValue(((DataGrid.GridAxis) object).headerSize.copy())).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(((com.belnevo.sfxnet.System.Object) labels)
                    .equalsObject((com.belnevo.sfxnet.System.Object) ((DataGrid.GridAxis) object).labels)).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(markerSize.equalsValue(((DataGrid.GridAxis) object).markerSize.copy())).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(scrollBar.equalsObject(((DataGrid.GridAxis) object).scrollBar)).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            return new com.belnevo.sfxnet.System.Boolean(true);
        }

        /**
         * Combines the hash of every field compared in valueEquals, so equal axes hash alike.
         */
        protected Int32 valueHashCode() {
            Int32 hash = new Int32(0);
            Int32.accumulate(hash, count.getHashCodeValue());
            Int32.accumulate(hash, first.getHashCodeValue());
            Int32.accumulate(hash, visibleCount.getHashCodeValue());
            Int32.accumulate(hash, headerSize.getHashCodeValue());
            Int32.accumulate(hash, ((com.belnevo.sfxnet.System.Object) labels).getHashCodeValue());
            Int32.accumulate(hash, markerSize.getHashCodeValue());
            Int32.accumulate(hash, scrollBar.getHashCodeValue());
            return hash;
        }

        public void init() {}

        public com.belnevo.sfxnet.internal.ValueType cloneValue() {
            return cloneAxis();
        }
    }

    /**
     * Per-paint drawing helper: attach fixes the grid, context, font and highlighter; setup picks
     * the highlight type and text renderers for one pass; paintCell draws each cell; dispose
     * releases the highlighter and renderers.
     */
    private static final class CellPainter extends com.belnevo.sfxnet.internal.ValueType {
        private HighlightPainter highlighter = (HighlightPainter) null;
        private ChartGraphics graphics = (ChartGraphics) null;
        private PaintContext context = (PaintContext) null;
        public com.belnevo.sfxnet.System.Boolean monochrome = new com.belnevo.sfxnet.System.Boolean(false);
        private Font currentFont = (Font) null;
        private Font defaultFont = (Font) null;
        private Color currentColor = new Color();
        private DataGrid grid = (DataGrid) null;
        private Int32 verticalPadding = new Int32(0);
        private Int32 horizontalPadding = new Int32(0);
        private HighlightTarget highlightTarget = (HighlightTarget) null;
        private TextRenderer textRenderer = (TextRenderer) null;
        private TextRenderer alternateTextRenderer = (TextRenderer) null;
        private HighlightType.Underlying highlightType = new HighlightType.Underlying();

        public CellPainter(DataGrid grid, PaintContext context, ChartGraphics graphics) {
            attach(grid, context, graphics);
        }

        public CellPainter() {
            init();
        }

        /**
         * Called at the start of each pass. Previous renderers are disposed first, monochrome
         * charts force black text, and an empty alternate colour makes the alternate renderer the
         * same object as the main one.
         */
        public void setup(HighlightType.Underlying type, Color color, Color alternateColor, StringAlignment.Value alignment) {
            highlightType.assign(type);
            disposeRenderers();
            textRenderer = new TextRenderer((monochrome.mValue ? Color.black() : color).copy(), alignment.copy(),
                    StringAlignment.Center.mUnderlyingValue.copy(), DrawTextStyles.SingleLine.mUnderlyingValue.copy());
            if (Color.isEqual(alternateColor.copy(), Color.empty.copy()).mValue) {
                alternateTextRenderer = textRenderer;
            } else {
                alternateTextRenderer = new TextRenderer((monochrome.mValue ? Color.black() : alternateColor).copy(),
                        alignment.copy(), StringAlignment.Center.mUnderlyingValue.copy(),
                        DrawTextStyles.SingleLine.mUnderlyingValue.copy());
            }
        }

        /**
         * Draws one cell and returns its highlight state. A highlighted cell is filled with the
         * highlighter's brush and takes its font and colour; a dimmed cell, when the highlighter
         * dims others, gets its text colour dimmed; any other cell may receive its cell attribute
         * override.
         */
        public HighlightState.Underlying paintCell(CellPainter.CellArgs args) {
            com.belnevo.sfxnet.System.Boolean restore = new com.belnevo.sfxnet.System.Boolean(false);
            com.belnevo.sfxnet.System.Boolean dimmed = new com.belnevo.sfxnet.System.Boolean(false);
            HighlightState.Underlying state = HighlightState.Normal.mUnderlyingValue.copy();
            if (HighlightPainter.referenceNotEquals(highlighter, (HighlightPainter) null).mValue) {
                highlightTarget.setSeries(args.series);
                highlightTarget.setPoint(args.point);
                state.assign(highlighter.controller.getState(highlightType.copy(), highlightTarget));
                if (HighlightState.Underlying.isEqual(state, HighlightState.Highlighted.mUnderlyingValue).mValue) {
                    restore = new com.belnevo.sfxnet.System.Boolean(true);
                    HighlightCellArgs highlightArgs = new HighlightCellArgs(graphics, args.rect, currentFont, currentColor,
                            highlighter);
                    DataGrid.paintHighlightCell(highlightArgs);
                    currentFont = highlightArgs.font;
                    currentColor.assign(highlightArgs.color);
                } else if (HighlightState.Underlying.isEqual(state, HighlightState.Dimmed.mUnderlyingValue).mValue
                        && highlighter.dimOthers.mValue) {
                    restore = new com.belnevo.sfxnet.System.Boolean(true);
                    dimmed = new com.belnevo.sfxnet.System.Boolean(true);
                }
            }
            if (HighlightState.Underlying.isNotEqual(state, HighlightState.Highlighted.mUnderlyingValue).mValue) {
                DataGrid.CellAttributesArgs attributesArgs = new DataGrid.CellAttributesArgs(graphics, args.row, args.column,
                        args.rect, currentFont, currentColor);
                com.belnevo.sfxnet.System.Boolean customized = grid.paintCellAttributes(attributesArgs).copy();
                currentFont = attributesArgs.font;
                currentColor.assign(attributesArgs.color);
                restore.assign(customized);
            }
            // Cells without text, hidden values among them, draw only fills and borders. For
            // highlight type values 0 and 1 the context is first pointed at the cell's series or
            // point.
            if (com.belnevo.sfxnet.System.String.notEquals(args.text, (com.belnevo.sfxnet.System.String) null).mValue) {
                switch (highlightType.mValue) {
                    case 0:
                        context.setSeries(args.series.copy());
                        break;
                    case 1:
                        context.setPoint(args.point.copy());
                        break;
                    default:
                        break;
                }
                // Padding and marker room shrink the shared rectangle, so it is saved and
                // restored, because callers read args.rect back after the call.
                com.belnevo.sfxnet.internal.Rect saved = args.rect.copy();
                args.rect.inflate(Int32.negate(horizontalPadding).copy(), Int32.negate(verticalPadding).copy());
                // Headers leave room for the series marker
                if (args.isHeader.mValue) {
                    // The text starts markerSize minus one pixels further right and loses
                    // markerSize pixels of width.
                    args.rect.setX(Int32.add(args.rect.getX(), Int32.subtract(args.axis.markerSize, new Int32(1))));
                    args.rect.setWidth(Int32.subtract(args.rect.getWidth(), args.axis.markerSize));
                }
                if (args.alternate.mValue) {
                    if (dimmed.mValue) {
                        currentColor.assign(context.dimColor(alternateTextRenderer.getColor().copy()));
                    }
                    TextRenderer.DrawArgs drawArgs = new TextRenderer.DrawArgs(graphics, currentFont, args.text, args.rect,
                            currentColor);
                    alternateTextRenderer.drawText(drawArgs);
                    args.rect.assign(drawArgs.bounds);
                } else {
                    if (dimmed.mValue) {
                        currentColor.assign(context.dimColor(textRenderer.getColor().copy()));
                    }
                    TextRenderer.DrawArgs drawArgs = new TextRenderer.DrawArgs(graphics, currentFont, args.text, args.rect,
                            currentColor);
                    textRenderer.drawText(drawArgs);
                    args.rect.assign(drawArgs.bounds);
                }
                args.rect.assign(saved);
                // Header markers are drawn only when the axis reserves marker room; the graphics
                // tag is cleared after each header cell.
                if (args.isHeader.mValue) {
                    if (Int32.isNotEqual(args.axis.markerSize, new Int32(0)).mValue) {
                        grid.paintMarker(context, args.rect.copy(), horizontalPadding.copy(), args.drawMarker.copy());
                    }
                    context.graphics.setTag((com.belnevo.sfxnet.System.Object) null);
                }
            }
            // A cell that changed font or colour puts them back to the defaults so the next cell
            // starts plain.
            if (restore.mValue) {
                currentColor.assign(Color.empty);
                currentFont = defaultFont;
            }
            return state;
        }

        /**
         * The alternate renderer is disposed only when it is a separate object, so a shared
         * renderer is disposed once.
         */
        private void disposeRenderers() {
            if (TextRenderer.referenceNotEquals(textRenderer, (TextRenderer) null).mValue) {
                textRenderer.dispose();
                textRenderer = (TextRenderer) null;
            }
            if (TextRenderer.referenceNotEquals(alternateTextRenderer, (TextRenderer) null).mValue) {
                if (TextRenderer.referenceNotEquals(alternateTextRenderer, textRenderer).mValue) {
                    alternateTextRenderer.dispose();
                }
                alternateTextRenderer = (TextRenderer) null;
            }
        }

        /**
         * Unlike disposeRenderers, this also disposes the highlighter.
         */
        public void dispose() {
            if (HighlightPainter.referenceNotEquals(highlighter, (HighlightPainter) null).mValue) {
                highlighter.dispose();
            }
            disposeRenderers();
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
            super.copyFrom((CellPainter) object);
            highlighter = ((CellPainter) object).highlighter;
            graphics = ((CellPainter) object).graphics;
            context = ((CellPainter) object).context;
            monochrome.assign(((CellPainter) object).monochrome);
            currentFont = ((CellPainter) object).currentFont;
            defaultFont = ((CellPainter) object).defaultFont;
            currentColor.assign(((CellPainter) object).currentColor);
            grid = ((CellPainter) object).grid;
            verticalPadding.assign(((CellPainter) object).verticalPadding);
            horizontalPadding.assign(((CellPainter) object).horizontalPadding);
            highlightTarget = ((CellPainter) object).highlightTarget;
            textRenderer = ((CellPainter) object).textRenderer;
            alternateTextRenderer = ((CellPainter) object).alternateTextRenderer;
            highlightType.assign(((CellPainter) object).highlightType);
            return this;
        }

        @Override
        public void reset() {
            super.reset();
            monochrome = new com.belnevo.sfxnet.System.Boolean();
            currentColor = new Color();
            verticalPadding = new Int32();
            horizontalPadding = new Int32();
            highlightType = new HighlightType.Underlying();
        }

        public CellPainter assign(CellPainter painter) {
            return (CellPainter) copyFrom(painter);
        }

        public CellPainter clonePainter() {
            return (CellPainter) memberwiseClone();
        }

        public static CellPainter[] createArray(Int32 length) {
            CellPainter[] painters = new CellPainter[length.mValue];
            Int32 index = new Int32(0);
            while (Int32.lessThan(index, length).mValue) {
                painters[index.mValue] = new CellPainter();
                Int32.increment(index);
            }
            return painters;
        }

        protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object object) {
            if (com.belnevo.sfxnet.System.Object.referenceEquals(object, (com.belnevo.sfxnet.System.Object) null).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(object instanceof CellPainter)).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(highlighter.equalsObject(((CellPainter) object).highlighter)).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(((com.belnevo.sfxnet.System.Object) graphics)
                    .equalsObject((com.belnevo.sfxnet.System.Object) ((CellPainter) object).graphics)).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(context.equalsObject(((CellPainter) object).context)).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(monochrome.equalsValue(((CellPainter) object).monochrome.copy())).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(currentFont.equalsObject(((CellPainter) object).currentFont)).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(defaultFont.equalsObject(((CellPainter) object).defaultFont)).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(currentColor.equalsValue(((CellPainter) object).currentColor.copy())).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(grid.equalsObject(((CellPainter) object).grid)).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(verticalPadding.equalsValue(((CellPainter) object).verticalPadding.copy())).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(horizontalPadding.equalsValue(((CellPainter) object).horizontalPadding.copy())).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(highlightTarget.equalsObject(((CellPainter) object).highlightTarget)).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(textRenderer.equalsObject(((CellPainter) object).textRenderer)).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(alternateTextRenderer.equalsObject(((CellPainter) object).alternateTextRenderer)).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(highlightType.equalsValue(((CellPainter) object).highlightType.copy())).mValue) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            return new com.belnevo.sfxnet.System.Boolean(true);
        }

        protected Int32 valueHashCode() {
            Int32 hash = new Int32(0);
            Int32.accumulate(hash, highlighter.getHashCodeValue());
            Int32.accumulate(hash, ((com.belnevo.sfxnet.System.Object) graphics).getHashCodeValue());
            Int32.accumulate(hash, context.getHashCodeValue());
            Int32.accumulate(hash, monochrome.getHashCodeValue());
            Int32.accumulate(hash, currentFont.getHashCodeValue());
            Int32.accumulate(hash, defaultFont.getHashCodeValue());
            Int32.accumulate(hash, currentColor.getHashCodeValue());
            Int32.accumulate(hash, grid.getHashCodeValue());
            Int32.accumulate(hash, verticalPadding.getHashCodeValue());
            Int32.accumulate(hash, horizontalPadding.getHashCodeValue());
            Int32.accumulate(hash, highlightTarget.getHashCodeValue());
            Int32.accumulate(hash, textRenderer.getHashCodeValue());
            Int32.accumulate(hash, alternateTextRenderer.getHashCodeValue());
            Int32.accumulate(hash, highlightType.getHashCodeValue());
            return hash;
        }

        /**
         * Font, colours, monochrome state and padding come from the grid and context. A
         * highlighter is created and registered with the grid's highlight only when a highlight
         * context exists and its modes include On. Renderers stay null until setup runs.
         */
        public void attach(DataGrid grid, PaintContext context, ChartGraphics graphics) {
            this.context = context;
            this.graphics = graphics;
            currentFont = grid.getFont();
            defaultFont = currentFont;
            currentColor.assign(Color.empty);
            this.grid = grid;
            monochrome.assign(context.hasStyle(ChartStyles.Monochrome.mUnderlyingValue.copy()));
            verticalPadding.assign(context.state.getSpacing(DataGrid.VERTICAL_SPACING_INDEX_VALUE.copy()));
            horizontalPadding.assign(context.state.getSpacing(DataGrid.HORIZONTAL_SPACING_INDEX_VALUE.copy()));
            HighlightModes.Underlying modes = new HighlightModes.Underlying(0);
            if (HighlightDataGridAttributes.referenceNotEquals(grid.highlight, (HighlightDataGridAttributes) null).mValue
                    && com.belnevo.sfxnet.System.Object.referenceNotEquals(grid.highlight.getHighlightContext(),
                    (HighlightContext) null).mValue) {
                modes.assign(grid.highlight.getHighlightContext().getModes());
            }
            highlighter = (HighlightPainter) null;
            if (HighlightModes.Underlying.isNotEqual(HighlightModes.Underlying.and(modes, HighlightModes.On.mUnderlyingValue),
                    new HighlightModes.Underlying(0)).mValue) {
                highlighter = new HighlightPainter(grid.highlight.getHighlightContext());
                highlighter.font = currentFont;
                grid.highlight.register(highlighter);
            }
            highlightTarget = new HighlightTarget();
            highlightTarget.setAllowed(new com.belnevo.sfxnet.System.Boolean(true));
            alternateTextRenderer = (TextRenderer) null;
            textRenderer = alternateTextRenderer;
            highlightType.assign(HighlightType.SeriesPoint.mUnderlyingValue);
        }

        public void init() {}

        public com.belnevo.sfxnet.internal.ValueType cloneValue() {
            return clonePainter();
        }

        /**
         * Rect and axis are stored by reference, so changes made by the painter are visible to the
         * caller, which also copies them back explicitly.
         */
        public static class CellArgs {
            public com.belnevo.sfxnet.System.Boolean isHeader = new com.belnevo.sfxnet.System.Boolean(false);
            public Int32 series = new Int32(0);
            public Int32 point = new Int32(0);
            public Int32 row = new Int32(0);
            public Int32 column = new Int32(0);
            public com.belnevo.sfxnet.internal.Rect rect = new com.belnevo.sfxnet.internal.Rect();
            public com.belnevo.sfxnet.System.String text = (com.belnevo.sfxnet.System.String) null;
            public DataGrid.GridAxis axis = new DataGrid.GridAxis();
            public com.belnevo.sfxnet.System.Boolean alternate = new com.belnevo.sfxnet.System.Boolean(false);
            public com.belnevo.sfxnet.System.Boolean drawMarker = new com.belnevo.sfxnet.System.Boolean(false);

            public CellArgs(com.belnevo.sfxnet.System.Boolean isHeader, Int32 series, Int32 point, Int32 row, Int32 column,
                    com.belnevo.sfxnet.internal.Rect rect, com.belnevo.sfxnet.System.String text, DataGrid.GridAxis axis,
                    com.belnevo.sfxnet.System.Boolean alternate, com.belnevo.sfxnet.System.Boolean drawMarker) {
                this.isHeader.assign(isHeader);
                this.series.assign(series);
                this.point.assign(point);
                this.row.assign(row);
                this.column.assign(column);
                this.rect = rect;
                this.text = text;
                this.axis = axis;
                this.alternate.assign(alternate);
                this.drawMarker.assign(drawMarker);
            }
        }
    }

    /**
     * Presents a value source's X values as editable cell text, one entry per point, formatted
     * with the given axis's label format.
     */
    private static class XValueSource extends com.belnevo.sfxnet.System.Object implements CellTextSource {
        private ValueSource provider = (ValueSource) null;
        private ValueFormat format = (ValueFormat) null;

        public XValueSource(Axis axis, ValueSource provider) {
            format = axis.getLabelFormat();
            this.provider = provider;
        }

        public Int32 getCount() {
            return provider.getPointCount();
        }

        public Int32 getLength() {
            return provider.getPointCount();
        }

        public com.belnevo.sfxnet.System.Boolean hasTitles() {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }

        /**
         * Hidden values read as an empty string.
         */
        public com.belnevo.sfxnet.System.String getText(Int32 index) {
            com.belnevo.sfxnet.System.Double value = provider.getXValues().getItemDouble(index.copy()).copy();
            return DataValues.isHidden(value.copy()).mValue ? com.belnevo.sfxnet.System.String.empty : format.format(value.copy());
        }

        /**
         * A negative index i stands for position -(i + 1): -1 becomes 0 and -3 becomes 2. Empty
         * text stores the chart's hidden value, text that fails to parse is ignored, and an
         * unchanged value is not written back.
         */
        public void setText(Int32 index, com.belnevo.sfxnet.System.String text) {
            if (Int32.lessThan(index, new Int32(0)).mValue) {
                index.assign(Int32.negate(Int32.add(index, new Int32(1))));
            }
            com.belnevo.sfxnet.System.Double value = new com.belnevo.sfxnet.System.Double(0.0);
            try {
                com.belnevo.sfxnet.System.Double current = provider.getXValues().getItemDouble(index.copy()).copy();
                value.assign(com.belnevo.sfxnet.System.String.isNullOrEmpty(text).mValue ? Chart.hiddenValue : format.parse(text));
                if (com.belnevo.sfxnet.System.Double.isEqual(value, current).mValue) {
                    return;
                }
            } catch (com.belnevo.sfxnet.internal.ParseException exception) {
                return;
            }
            provider.getXValues().setItemDouble(index.copy(), value);
        }

        /**
         * Reports that it did not measure and returns an empty size.
         */
        public com.belnevo.sfxnet.internal.Dimension measure(CellTextSource.MeasureArgs args) {
            args.handled = new com.belnevo.sfxnet.System.Boolean(false);
            return com.belnevo.sfxnet.internal.Dimension.empty;
        }

        public void refresh() {}

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
            super.copyFrom((DataGrid.XValueSource) object);
            provider = ((DataGrid.XValueSource) object).provider;
            format = ((DataGrid.XValueSource) object).format;
            return this;
        }
    }

    /**
     * Argument holders for the painting passes; each carries the shared painter in and back out.
     */
    private static class HorizontalLinesArgs {
        public ChartGraphics graphics = (ChartGraphics) null;
        public CellPainter painter = new CellPainter();

        private HorizontalLinesArgs(ChartGraphics graphics, CellPainter painter) {
            this.graphics = graphics;
            this.painter = painter;
        }
    }

    private static class RowHeadersArgs {
        public PaintContext context = (PaintContext) null;
        public CellPainter painter = new CellPainter();

        private RowHeadersArgs(PaintContext context, CellPainter painter) {
            this.context = context;
            this.painter = painter;
        }
    }

    private static class VerticalLinesArgs {
        public ChartGraphics graphics = (ChartGraphics) null;
        public CellPainter painter = new CellPainter();

        private VerticalLinesArgs(ChartGraphics graphics, CellPainter painter) {
            this.graphics = graphics;
            this.painter = painter;
        }
    }

    private static class ColumnHeadersArgs {
        public PaintContext context = (PaintContext) null;
        public CellPainter painter = new CellPainter();

        private ColumnHeadersArgs(PaintContext context, CellPainter painter) {
            this.context = context;
            this.painter = painter;
        }
    }

    private static class CellsArgs {
        public CellPainter painter = new CellPainter();

        private CellsArgs(CellPainter painter) {
            this.painter = painter;
        }
    }

    /**
     * Holds the inputs and results of paintCellAttributes. The rectangle is copied in, while font
     * and colour are read back by the painter afterwards.
     */
    private static class CellAttributesArgs {
        public ChartGraphics graphics = (ChartGraphics) null;
        public Int32 row = new Int32(0);
        public Int32 column = new Int32(0);
        public com.belnevo.sfxnet.internal.Rect rect = new com.belnevo.sfxnet.internal.Rect();
        public Font font = (Font) null;
        public Color color = new Color();

        private CellAttributesArgs(ChartGraphics graphics, Int32 row, Int32 column, com.belnevo.sfxnet.internal.Rect rect,
                Font font, Color color) {
            this.graphics = graphics;
            this.row.assign(row);
            this.column.assign(column);
            this.rect.assign(rect);
            this.font = font;
            this.color = color;
        }
    }

    /**
     * Same pattern for a highlighted cell: the painter reads font and colour back after the fill.
     */
    private static class HighlightCellArgs {
        public ChartGraphics graphics = (ChartGraphics) null;
        public com.belnevo.sfxnet.internal.Rect rect = new com.belnevo.sfxnet.internal.Rect();
        public Font font = (Font) null;
        public Color color = new Color();
        public HighlightPainter highlighter = (HighlightPainter) null;

        private HighlightCellArgs(ChartGraphics graphics, com.belnevo.sfxnet.internal.Rect rect, Font font, Color color,
                HighlightPainter highlighter) {
            this.graphics = graphics;
            this.rect.assign(rect);
            this.font = font;
            this.color = color;
            this.highlighter = highlighter;
        }
    }

    /**
     * Row and column are copied in, and the axis is read back after the call.
     */
    private static class ValueArgs {
        public Int32 row = new Int32(0);
        public Int32 column = new Int32(0);
        public Axis axis = (Axis) null;
        public com.belnevo.sfxnet.System.Boolean mapIndices = new com.belnevo.sfxnet.System.Boolean(false);

        private ValueArgs(Int32 row, Int32 column, Axis axis, com.belnevo.sfxnet.System.Boolean mapIndices) {
            this.row.assign(row);
            this.column.assign(column);
            this.axis = axis;
            this.mapIndices.assign(mapIndices);
        }
    }

    /**
     * getCellValue rewrites row, column, series, point and axis in this object; callers read the
     * results from its fields.
     */
    private static class CellValueArgs {
        public Int32 row = new Int32(0);
        public Int32 column = new Int32(0);
        public Axis axis = (Axis) null;
        public Int32 series = new Int32(0);
        public Int32 point = new Int32(0);
        public com.belnevo.sfxnet.System.Boolean mapIndices = new com.belnevo.sfxnet.System.Boolean(false);

        private CellValueArgs(Int32 row, Int32 column, Axis axis, Int32 series, Int32 point,
                com.belnevo.sfxnet.System.Boolean mapIndices) {
            this.row.assign(row);
            this.column.assign(column);
            this.axis = axis;
            this.series = series;
            this.point = point;
            this.mapIndices.assign(mapIndices);
        }
    }

    /**
     * Bounds are held by reference, so the layout's changes reach the caller's rectangle.
     */
    private static class RecalcArgs {
        public ChartGraphics graphics = (ChartGraphics) null;
        public com.belnevo.sfxnet.internal.Rect bounds = new com.belnevo.sfxnet.internal.Rect();
        public com.belnevo.sfxnet.System.Boolean force = new com.belnevo.sfxnet.System.Boolean(false);

        private RecalcArgs(ChartGraphics graphics, com.belnevo.sfxnet.internal.Rect bounds,
                com.belnevo.sfxnet.System.Boolean force) {
            this.graphics = graphics;
            this.bounds = bounds;
            this.force.assign(force);
        }
    }

    /**
     * Bounds and clip are held by reference; callers copy both back after the layout.
     */
    private static class RecalcLayoutArgs {
        public ChartGraphics graphics = (ChartGraphics) null;
        public com.belnevo.sfxnet.internal.Rect bounds = new com.belnevo.sfxnet.internal.Rect();
        public com.belnevo.sfxnet.System.Boolean force = new com.belnevo.sfxnet.System.Boolean(false);
        public com.belnevo.sfxnet.internal.Rect clip = new com.belnevo.sfxnet.internal.Rect();

        private RecalcLayoutArgs(ChartGraphics graphics, com.belnevo.sfxnet.internal.Rect bounds,
                com.belnevo.sfxnet.System.Boolean force, com.belnevo.sfxnet.internal.Rect clip) {
            this.graphics = graphics;
            this.bounds = bounds;
            this.force.assign(force);
            this.clip = clip;
        }
    }

    /**
     * Carries the chart state for the aligned ranges and the bounds the visible range is fitted
     * into.
     */
    private static class VisibleRangeArgs {
        public ChartState state = (ChartState) null;
        public com.belnevo.sfxnet.internal.Rect bounds = new com.belnevo.sfxnet.internal.Rect();

        private VisibleRangeArgs(ChartState state, com.belnevo.sfxnet.internal.Rect bounds) {
            this.state = state;
            this.bounds = bounds;
        }
    }
}
