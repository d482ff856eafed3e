/*
 * A legend box for a chart: it measures the items its host lists, fits them into a grid of columns
 * and rows, draws each entry's text with a marker or label column beside it, and maps a point back
 * to the item and entry under it. Layout runs through layoutLegend, which measureItem feeds with
 * cell and marker sizes before computeGrid picks the grid. Only bit 1 of dirtyFlags triggers that
 * layout again. drawLegend then walks the same item sequence, with drawItem moving a shared cell
 * cursor row by row. hitTestItem replays that walk against the inner rectangle the last draw
 * recorded. handleChange exchanges the settings with a property bag.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ItemCollection;
import com.belnevo.pelvorix.server.internal.Listener;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.TextBlock;

public final class LegendBox extends ChartElement implements ChangeListener, AttributesSource, ChartElement3, Disposable {
    
    /**
     * Vertical padding inside the border, applied on both sides after scaling; handleChange uses
     * the same value, 7, as its default.
     */
    private static final int DEFAULT_MARGIN_Y = 7;
    
    /**
     * Horizontal padding inside the border, applied on both sides after scaling; handleChange uses
     * the same value, 5, as its default.
     */
    private static final int DEFAULT_MARGIN_X = 5;
    
    /**
     * Given to setCompactOffset at construction; computeGrid subtracts getCompactOffset from the
     * usable height when style bit 64 is set.
     */
    private static final int DEFAULT_COMPACT_OFFSET = 10;
    
    /**
     * Multiplier on the font height: 2.0 with a 14-pixel font gives a lineSpacingOffset of 14, so
     * each row is 28 pixels tall.
     */
    private static final double DEFAULT_LINE_SPACING = 2.0d;
    
    private ChartHost host;
    
    /**
     * Sum of the visible entries of all measured items, built up in measureItem; when it is zero,
     * computeGrid yields an empty 0 x 0 grid.
     */
    private int itemCount;
    
    /**
     * Width of the marker or label column: the widest marker text plus a space, plus half a space.
     * After measuring it is also added into cellWidth.
     */
    private int markerWidth;
    
    /**
     * Grid size from the last layoutLegend; when either this or rows is zero, drawLegend and
     * hitTestItem do nothing.
     */
    private int columns;
    
    private int rows;
    
    /**
     * Widest item text, then grows by markerWidth once every item is measured; this is the width
     * of one grid cell.
     */
    private int cellWidth;
    
    /**
     * Starts as the font height, grows to the tallest item text, then gains lineSpacingOffset, so
     * it is the row pitch.
     */
    private int cellHeight;
    
    /**
     * Extra row pitch, cellHeight * (lineSpacing - 1): 7 pixels for a 14-pixel font at 1.5, and
     * negative when lineSpacing is below 1. createSize subtracts it once so the last row carries
     * no trailing gap.
     */
    private int lineSpacingOffset;
    
    /**
     * Width of "o" in the legend font, never below 8; used as the gap between text, markers and
     * labels.
     */
    private int spaceWidth;
    
    /**
     * Half the font height; sets the size of the symbol drawn for disabled items and their
     * offsets.
     */
    private int symbolSize;
    
    /**
     * Style bits, exposed as Style: 1 picks label flag 1024 over 256 and stops vertical centring,
     * 16 stacks the marker after the text, 32 suppresses symbols for disabled items, and 64 drops
     * rows that overrun the bottom.
     */
    private int m_flags;
    
    private ColorSlot textColor;
    
    private FontState fontState;
    
    /**
     * 0 turns compact mode off and stretches cells to fill the box; handleChange and the
     * constructor default it to 2, and layoutTitle passes it on as the alignment.
     */
    private int contentLayout;
    
    /**
     * Bit 1 means cell sizes and the grid must be recomputed before use. Bit 2 is a pending
     * request that event 2 turns into bit 1.
     */
    private int dirtyFlags;
    
    /**
     * Inner rectangle, margins removed, from the last drawLegend; hitTestItem reads it to map
     * points to cells.
     */
    private Rectangle cachedBounds;
    
    private CustomLegendItemCollection customItems;
    
    private LegendItemAttributesCollection itemAttributes;
    
    private int marginX;
    
    private int marginY;
    
    /**
     * Only tested for null: getBackKind reports 12 when set and 1 otherwise.
     */
    private com.belnevo.sfxnet.System.Object backObject;
    
    private double lineSpacing;
    
    private HighlightLegendAttributes highlight;
    
    public LegendBox() {
        this(null);
    }
    
    public LegendBox(ChartHost hostObj) {
        // Every field is zeroed first and then given its working default, so a partly run
        // constructor never leaves a field unset.
        super(14);
        this.host = null;
        this.itemCount = 0;
        this.markerWidth = 0;
        this.columns = 0;
        this.rows = 0;
        this.cellWidth = 0;
        this.cellHeight = 0;
        this.lineSpacingOffset = 0;
        this.spaceWidth = 0;
        this.symbolSize = 0;
        this.m_flags = 0;
        this.textColor = new ColorSlot();
        this.fontState = new FontState();
        this.contentLayout = 0;
        this.dirtyFlags = 0;
        this.cachedBounds = new Rectangle();
        this.customItems = null;
        this.itemAttributes = null;
        this.marginX = 0;
        this.marginY = 0;
        this.backObject = null;
        this.lineSpacing = 0.0d;
        this.highlight = null;
        this.backObject = null;
        this.host = hostObj;
        // Style 4 and layout 2 are also the defaults handleChange exchanges against, so an
        // unchanged box matches them.
        this.m_flags = 4;
        this.contentLayout = 2;
        this.textColor.initialize(13);
        this.fontState.initialize();
        // Marks the layout stale so the first arrange or title layout measures the items before
        // anything is sized.
        this.dirtyFlags = 1;
        if (this.host != null) {
        }
        setPlotAreaOnly(true);
        setAutoSize(true);
        setIndex(2);
        setCompact(true);
        setX(2);
        setCompactOffset(DEFAULT_COMPACT_OFFSET);
        // Sets bit 4 of the base element flags while keeping its other bits.
        setFlags(getFlags() | 4);
        this.marginX = DEFAULT_MARGIN_X;
        this.marginY = DEFAULT_MARGIN_Y;
        setZOrder(30);
        this.lineSpacing = DEFAULT_LINE_SPACING;
    }
    
    public final int getBackKind() {
        return this.backObject != null ? 12 : 1;
    }
    
    public final com.belnevo.sfxnet.System.Object getBackObject() {
        return this.backObject;
    }
    
    /**
     * Decides where the marker column sits: true puts it after the text, which drawItem calls
     * horzLayout 2. A host with isCultureDesignable set forces this regardless of style bit 16.
     * Needs a non-null host.
     */
    private boolean isColumnStacked() {
        if (this.host.isCultureDesignable()) {
            return true;
        }
        return (this.m_flags & 16) != 0;
    }
    
    @Override
    protected int getDefaultBorder() {
        return 2;
    }
    
    @Override
    protected int getDefaultDock() {
        return 2;
    }
    
    @Override
    protected boolean getDefaultVisible() {
        return true;
    }
    
    public Color getTextColor() {
        return this.textColor.resolveColor(this.host);
    }
    
    /**
     * Stores a copy and only notifies the parent; colour does not change sizes, so unlike setFont
     * no relayout is requested.
     */
    public void setTextColor(Color value) {
        this.textColor.setColor(value.copy());
        notifyParent();
    }
    
    public Font getFont() {
        return this.fontState.resolveFont(this.host);
    }
    
    /**
     * The font sets cellHeight, spaceWidth and symbolSize, so a relayout is requested.
     */
    public void setFont(Font value) {
        this.fontState.setFont(value);
        requestLayout(true);
    }
    
    public int getStyle() {
        return this.m_flags;
    }
    
    /**
     * Only notifies the parent and leaves the layout bits alone, even though bits 1 and 64 affect
     * cell placement and grid fitting.
     */
    public void setStyle(int value) {
        this.m_flags = value;
        notifyParent();
    }
    
    public int getContentLayout() {
        return this.contentLayout;
    }
    
    /**
     * Compact mode follows whether the layout is non-zero, and the grid is marked stale because
     * computeCellSize stretches cells when the layout is 0.
     */
    public void setContentLayout(int value) {
        this.contentLayout = value;
        setCompact(this.contentLayout != 0);
        this.dirtyFlags |= 1;
        notifyParent();
    }
    
    @Override
    public boolean isPlotAreaOnly() {
        return super.isPlotAreaOnly();
    }
    
    @Override
    public void setPlotAreaOnly(boolean value) {
        super.setPlotAreaOnly(value);
    }
    
    public int getMarginX() {
        return this.marginX;
    }
    
    public void setMarginX(int value) {
        this.marginX = value;
        requestLayout(true);
    }
    
    public int getMarginY() {
        return this.marginY;
    }
    
    public void setMarginY(int value) {
        this.marginY = value;
        requestLayout(true);
    }
    
    public HighlightLegendAttributes getHighlight() {
        return this.highlight;
    }
    
    /**
     * Created on first access and bound to the current host; after any call
     * ShouldSerializeCustomItems reports true.
     */
    public CustomLegendItemCollection getCustomItems() {
        if (this.customItems == null) {
            this.customItems = new CustomLegendItemCollection(this.host);
        }
        return this.customItems;
    }
    
    /**
     * Created on first access; from then on getItems, countVisibleItems, drawItem and hitTestItem
     * consult it for hidden entries and style overrides.
     */
    public LegendItemAttributesCollection getItemAttributes() {
        if (this.itemAttributes == null) {
            this.itemAttributes = new LegendItemAttributesCollection(this.host);
        }
        return this.itemAttributes;
    }
    
    @Override
    public TitleCollection getTitles() {
        return super.getTitles();
    }
    
    public double getLineSpacing() {
        return this.lineSpacing;
    }
    
    /**
     * Changes lineSpacingOffset and so the row pitch, hence the stale bit and the relayout.
     */
    public void setLineSpacing(double value) {
        this.lineSpacing = value;
        this.dirtyFlags |= 1;
        requestLayout(true);
    }
    
    public void setOwner(ChartHost owner) { setHost(owner); }

    /**
     * Rebinds both attribute collections to the new host and marks the layout stale, since item
     * lists and scaling come from the host.
     */
    public void setHost(ChartHost hostObj) {
        this.host = hostObj;
        ChartLinker.link(this.itemAttributes, hostObj);
        ChartLinker.link(this.customItems, hostObj);
        this.dirtyFlags |= 1;
    }
    
    /**
     * Each setting is exchanged with the bag against a default, so one method serves both reading
     * and writing. Settings are only exchanged when the bag reports enough columns: custom items
     * need 3, PlotAreaOnly 4 and LineSpacing 10. With restore set, setters with side effects are
     * skipped.
     */
    @Override
    public void handleChange(boolean restore, ChartPropertyBag ps) {
        super.handleChange(restore, ps);
        this.fontState.applyFont("Font", ps);
        // The enum value passes through its underlying wrapper so the bag sees the same kind of
        // value for reads and writes.
        this.contentLayout = ContentLayout.Underlying.getValueOf(ps.exchangeValue("ContentLayout", ContentLayout.Underlying.of(this.contentLayout), ContentLayout.Underlying.of(2)));
        this.m_flags = LegendBoxStyles.Underlying.getValueOf(ps.exchangeValue("Flags", LegendBoxStyles.Underlying.of(this.m_flags), LegendBoxStyles.Underlying.of(4)));
        this.textColor.applyChange("TextColor", ps);
        this.highlight = (HighlightLegendAttributes)ps.exchangeObject("Highlight", this.highlight, "HighlightLegendAttributes", 0);
        ChartPropertyBag.IntPairProperty marginXProperty = new ChartPropertyBag.IntPairProperty("MarginX", this.marginX, 5);
        ps.exchange(marginXProperty);
        this.marginX = marginXProperty.value;
        ChartPropertyBag.IntPairProperty marginYProperty = new ChartPropertyBag.IntPairProperty("MarginY", this.marginY, 7);
        ps.exchange(marginYProperty);
        this.marginY = marginYProperty.value;
        this.itemAttributes = (LegendItemAttributesCollection)ps.exchangeObject("ItemAttributes", this.itemAttributes, "LegendItemAttributesCollection", 4);
        if (ps.getColumnCount() >= 3) {
            // Items are read into a collection bound to the chart, whose defaults their attributes resolve.
            boolean reading = this.customItems == null && ps instanceof ReaderBase;
            this.customItems = (CustomLegendItemCollection)ps.exchangeObject("CustomItems", reading ? new CustomLegendItemCollection(this.host) : this.customItems, "CustomLegendItemCollection", 4);
            // An empty collection read from the bag is dropped, so ShouldSerializeCustomItems
            // stays false unless items really arrived.
            if (reading && this.customItems.getCount() == 0)
                this.customItems = null;
        }
        if (ps.getColumnCount() >= 4) {
            boolean flags = isPlotAreaOnly();
            ChartPropertyBag.BooleanProperty plotAreaProperty = new ChartPropertyBag.BooleanProperty("PlotAreaOnly", flags, true);
            ps.exchange(plotAreaProperty);
            boolean plotAreaOnly = plotAreaProperty.value;
            // With restore set the value is still exchanged but not applied, and the current
            // setting is kept.
            if (!restore) {
                setPlotAreaOnly(plotAreaOnly);
            }
        }
        if (ps.getColumnCount() >= 10) {
            ChartPropertyBag.DoubleRangeProperty lineSpacingProperty = new ChartPropertyBag.DoubleRangeProperty("LineSpacing", this.lineSpacing, DEFAULT_LINE_SPACING);
            ps.exchangeDouble(lineSpacingProperty);
            this.lineSpacing = lineSpacingProperty.value;
        }
        // Brings compact mode in line with any contentLayout just read, as setContentLayout would.
        if (!restore) {
            setCompact(this.contentLayout != 0);
        }
    }
    
    private static void resetDefaults() {
    }
    
    /**
     * Clears the resolved font so the next getFont resolves it again from the host, and disposes
     * custom items that can be disposed.
     */
    @Override
    protected void invalidateTitles(boolean upd) {
        super.invalidateTitles(upd);
        this.fontState.resetFont();
        ChartRenderHelper.disposeIfDisposable(this.customItems);
    }
    
    private void invalidate(int u) {
        if (this.host != null) {
            this.host.invalidate(u);
        }
    }
    
    /**
     * Event codes: 1 raises both dirty bits, and 2 promotes a pending bit 2 (or a true argument)
     * to bit 1. 3 notifies the parent when its argument is non-zero and always marks the layout
     * stale. 4 fits the legend into an offered size, 8 hands a canvas to the host's render flags,
     * and 11 invalidates the host with 65536. The result is 0 in every case.
     */
    @Override
    protected int dispatchEvent(int type, com.belnevo.sfxnet.System.Object e) {
        com.belnevo.sfxnet.System.Object rs;
        RenderState state;
        CanvasArgs canvasArgs;
        GridArgs grid;
        switch (type) {
            case 1:
                this.dirtyFlags |= 3;
                break;
            case 2:
                if (com.belnevo.sfxnet.System.Boolean.unbox(e) || (this.dirtyFlags & 2) != 0) {
                    this.dirtyFlags |= 1;
                    // -3 is every bit but 2, so the pending request is consumed once promoted.
                    this.dirtyFlags &= -3;
                    break;
                }
                break;
            case 3:
                if (Int32.unbox(e) != 0) {
                    notifyParent();
                }
                this.dirtyFlags |= 1;
                break;
            case 4:
                // Event 4 needs a host for scaling and measuring.
                Listener.require(this.host != null);
                int initialRows = 0;
                int initialColumns = 0;
                rs = e;
                state = (RenderState)rs;
                TextBlock size = state.secondaryBuffer.getStyle();
                Rectangle bounds = new Rectangle(0, 0, size.getWidth(), size.getHeight());
                canvasArgs = new CanvasArgs(state.renderer, bounds, state.dirty);
                prepareCanvas(canvasArgs);
                bounds.copyFrom(canvasArgs.bounds);
                // Margins count twice, once per side, and are scaled before being taken off the
                // offered size.
                int tmOffsetX = this.host.getScaleInfo().scaleValue(this.marginX * 2);
                int tmOffsetY = this.host.getScaleInfo().scaleValue(this.marginY * 2);
                size.setWidth(size.getWidth() - tmOffsetX);
                size.setHeight(size.getHeight() - tmOffsetY);
                // The grid is computed without clamping, so it may ask for more rows or columns
                // than fit; the resulting pixel size is written to the primary buffer.
                grid = new GridArgs(state.offsetX, size, initialRows, initialColumns, false);
                computeGrid(grid);
                size.copySize(grid.size);
                int newRows = grid.rows;
                int newCols = grid.columns;
                state.primaryBuffer.copySize(createSize(newCols, newRows));
                // Only the stale bit is raised here; rows and columns fields change only when
                // layoutLegend runs again.
                if (newRows != this.rows || newCols != this.columns) {
                    this.dirtyFlags |= 1;
                    break;
                }
                break;
            case 8:
                if (this.host != null) {
                    ChartHost plotSettings = this.host;
                    Canvas canvas2 = e instanceof Canvas ? (Canvas)e : null;
                    plotSettings.applyRenderFlags(canvas2);
                    break;
                }
                break;
            case 11:
                if (this.highlight != null) {
                }
                invalidate(65536);
                break;
            default:
                break;
        }
        return 0;
    }
    
    /**
     * Flags in mask 12288 mean measure only. Layout is redone only when the box is stale and the
     * caller's flag bit 1 allows it, and the outcome of drawLegend is returned.
     */
    @Override
    protected boolean doArrange(MeasureArgs a) {
        Canvas canvas = a.state.painter;
        boolean measureOnly = (a.flags & 12288) != 0;
        Rectangle bounds = a.state.bounds.copy();
        if ((this.dirtyFlags & 1) != 0 && (a.flags & 1) != 0) {
            BoundsArgs boundsArgs = new BoundsArgs(canvas, bounds, measureOnly, a.state.contentBounds);
            layoutLegend(boundsArgs);
            bounds.copyFrom(boundsArgs.bounds);
            a.state.contentBounds.copyFrom(boundsArgs.extraBounds);
        }
        return drawLegend(canvas, bounds.copy());
    }
    
    /**
     * Relayouts if stale, then reports the pixel size of the current grid and uses contentLayout
     * as the title alignment.
     */
    @Override
    protected TextBlock layoutTitle(TitleLayoutArgs d) {
        Listener.require(this.host != null);
        if ((this.dirtyFlags & 1) != 0) {
            CanvasArgs d1 = new CanvasArgs(d.owner, d.bounds, false);
            prepareCanvas(d1);
            d.bounds.copyFrom(d1.bounds);
        }
        d.alignment = this.contentLayout;
        return createSize(this.columns, this.rows);
    }
    
    /**
     * Converts a grid to pixels, with the scale assumed to be one here: 2 columns of 60 with
     * marginX 5 give 2*60+10+1 = 131. 3 rows of 28 with marginY 7 and offset 14 give 84+14-14+1 =
     * 85.
     */
    private TextBlock createSize(int columns, int rows) {
        int tmOffsetX = this.host.getScaleInfo().scaleValue(this.marginX * 2);
        int tmOffsetY = this.host.getScaleInfo().scaleValue(this.marginY * 2);
        return new TextBlock((columns * this.cellWidth) + tmOffsetX + 1, ((rows * this.cellHeight) + tmOffsetY) - this.lineSpacingOffset + 1);
    }
    
    public int activate() {
        // The command id grows with the dock index; handleCommand reverses this by taking the
        // index from the command's height field. The menu entry of the current index is checked,
        // and 99 is returned.
        int commandId = 29540 + getIndex();
        this.host.getObject(commandId).setChecked(true);
        return 99;
    }

    // The version-8 point attributes ask for the menu of a legend target (a series, or all series) by this name; the
    // version-7 legend box has one menu for every target, the one activate gives.
    public int getMenuId(LegendTarget target) { return activate(); }
    // Version-8 callers (BarHitElement) name the two members below so.
    public HighlightLegendAttributes getHighlightAttributes() { return getHighlight(); }
    /**
     * Goes through getMenuId and so activate, which means it also checks the current index's menu
     * entry and yields 99.
     */
    public int executeCommand(LegendTarget target) { return getMenuId(target); }

    /**
     * Holds a target object and a title; getMenuId takes it but reads neither field.
     */
    public static class LegendTarget {
        public com.belnevo.sfxnet.System.Object target = null;
        public String title = null;

        public LegendTarget(com.belnevo.sfxnet.System.Object target, String title) {
            this.target = target;
            this.title = title;
        }
    }
    
    /**
     * The command id travels in eventArgs.width. 29465 asks ChartRenderHelper for a font starting
     * from the current one, hands the ownership flag back through handled and applies the font.
     * 29540 moves the box to the dock index carried in height.
     */
    public void handleCommand(CommandArgs a) {
        CommandArgs ld = a;
        switch (ld.eventArgs.width) {
            case 29465:
                ChartRenderHelper.FontHolder holder = new ChartRenderHelper.FontHolder(getFont(), ld.handled);
                Font newFont = ChartRenderHelper.getFont(holder);
                ld.handled = holder.ownsFont;
                setFont(newFont);
                return;
            case 29540:
                setIndex(ld.eventArgs.height);
                return;
            default:
                return;
        }
    }
    
    /**
     * Only part 1 has text, the base element's descriptor; every other part yields null.
     */
    public String getDescriptorText(int part) {
        switch (part) {
            case 1:
                return super.getDescriptor();
            default:
                return null;
        }
    }
    
    public com.belnevo.sfxnet.System.Object getValueAt(int valueID) {
        return null;
    }
    
    public boolean supportsCode(int command, int arg) {
        return false;
    }
    
    /**
     * Returns true without drawing when the grid is empty, and false after drawing. The rectangle
     * is shrunk by the scaled margins and stored in cachedBounds for hit testing. The unshrunk
     * copy acts as the clip whose bottom limits rows. Items are drawn in the same order getItems
     * gives layout and hit testing.
     */
    private boolean drawLegend(Canvas canvas, Rectangle rect) {
        if (this.rows == 0 || this.columns == 0) {
            return true;
        }
        Listener.require(this.host != null);
        Rectangle rect2 = rect.copy();
        ScaleInfo scaleInfo = this.host.getScaleInfo();
        rect.inflate(-scaleInfo.scaleValue(this.marginX), -scaleInfo.scaleValue(this.marginY));
        this.cachedBounds.copyFrom(rect);
        ChartView view = new ChartView(this.host instanceof Chart ? (Chart)this.host : null, canvas);
        view.getStyle().size = (short)this.symbolSize;
        Rectangle col1cell = Rectangle.EMPTY.copy();
        col1cell.setX(rect.getX());
        col1cell.setY(rect.getY());
        Rectangle col2cell = col1cell.copy();
        // Cells can be stretched beyond their measured size to fill the box, see computeCellSize.
        SizeArgs h = new SizeArgs(rect, 0, 0);
        computeCellSize(h);
        int cellWidth = h.width;
        int cellHeight = h.height;
        int flags = 0;
        if ((this.m_flags & 1) != 0) {
            flags |= 1024;
        } else {
            flags |= 256;
        }
        // Centres the first row vertically when cells were stretched: a 40-pixel stretched cell
        // with a 28-pixel pitch moves the text down 6 pixels.
        if (this.contentLayout == 0 && (this.m_flags & 1) == 0) {
            col1cell.setY(col1cell.getY() + ((cellHeight - this.cellHeight) / 2));
        }
        // With the marker column on the left, the text cursor starts past it.
        if (!isColumnStacked()) {
            col1cell.setX(col1cell.getX() + this.markerWidth);
        }
        int row = 0;
        int column = 0;
        try {
            Enumerator it = ((Enumerable)getItems()).getEnumerator();
            while (it.moveNext().mValue) {
                ItemRenderer item = (ItemRenderer)it.getCurrent();
                // The cursor rectangles, row and column are shared with drawItem and copied back
                // after each call, so every item continues where the previous one stopped.
                ItemArgs args = new ItemArgs(view, item, rect, col1cell, col2cell, row, column, cellWidth, cellHeight, flags, rect2);
                drawItem(args);
                col1cell.copyFrom(args.cellBounds);
                col2cell.copyFrom(args.labelBounds);
                row = args.row;
                column = args.column;
                rect2.copyFrom(args.clipBounds);
            }
        } finally {
        }
        view.releaseResources();
        return false;
    }
    
    /**
     * Draws all entries of one item, moving the shared cell cursor. Per entry, value text goes in
     * the cell and the name label, with a colon, in the marker column beside it. Disabled items
     * get a symbol there instead. Returns true only when a hit-test pass on a renderable view
     * stops after its first entry.
     */
    private boolean drawItem(ItemArgs args) {
        boolean abort = false;
        String itemNameLabel = null;
        String itemValueText = null;
        boolean itemInvert = false;
        boolean transS = false;
        int symbolStyle = 0;
        // The clip rectangle's bottom limits cell heights and, with style bit 64, which rows are
        // drawn at all.
        int bottom = args.clipBounds.getBottom();
        int hIndex = 0;
        if (this.highlight != null) {
            hIndex = (this.highlight.getHighlight() == null) ? 0 : this.highlight.getHighlight().getMode();
        }
        if ((hIndex & 1) == 0) {
        }
        Font font = getFont();
        Font baseFont = font;
        boolean isStyleApplied = false;
        // The view's flag 512 starts the text colour as empty instead of the legend colour. Either
        // way a copy is used so overrides do not alter the source.
        Color textColor = (args.view.hasFlag(512) ? Color.getEmpty() : getTextColor()).copy();
        // Item-level attributes replace the colour and possibly the font; a new font is marked so
        // it is disposed when the item is done.
        if (this.itemAttributes != null) {
            LegendItemAttributes ata = this.itemAttributes.find(args.item);
            if (ata != null) {
                StyleArgs sa = new StyleArgs(ata, textColor, font);
                applyItemStyle(sa);
                textColor.copyFrom(sa.color);
                font = sa.font;
                if (font != baseFont) {
                    isStyleApplied = true;
                    baseFont = font;
                }
                itemInvert = ata.getInverted();
            }
        }
        Color itemColor = new Color();
        // 2 places text first and the marker or label after it, while 0 keeps the marker column to
        // the left of the text.
        int horzLayout = isColumnStacked() ? 2 : 0;
        int vertLayout = 0;
        args.view.initLayout(false);
        ItemRenderer.ViewState vs = new ItemRenderer.ViewState(args.view, itemInvert, true, transS);
        args.item.applyViewState(vs);
        // When the view state reports its third flag, the symbol style is set to the cell height.
        if (vs.thirdFlag) {
            symbolStyle = args.cellHeight;
        }
        // The cell never reaches below the clip bottom.
        args.cellBounds.setHeight(MathUtil.min(args.cellHeight, bottom - args.cellBounds.getY()));
        // With style bit 64 an item whose first row would overrun is skipped whole. At y 100,
        // pitch 28, offset 14 and bottom 110, 100+28-14 = 114 > 110, so it is skipped. Its view
        // and owned font are released first.
        if ((this.m_flags & 64) != 0 && (args.cellBounds.getY() + args.cellHeight) - this.lineSpacingOffset > bottom) {
            args.item.detachView(args.view);
            args.view.releaseResources();
            if (isStyleApplied) {
                baseFont.dispose();
            }
            return abort;
        }
        LabelRenderer labelRenderer1 = new LabelRenderer(textColor.copy(), horzLayout, vertLayout, args.flags);
        LabelRenderer labelRenderer2 = new LabelRenderer(textColor.copy(), 0, 0);
        SharedMarker entry = null;
        int itemCount = 0;
        args.view.m_flags = args.view.m_flags | 4;
        Canvas canvas = args.view.backgroundPainter;
        boolean go = true;
        // Each request hands back the next entry's name, value text, style marker and index until
        // the item reports no more. Entries with empty value text are passed over without taking a
        // cell.
        while (true) {
            boolean go2 = go;
            if (go2) {
                boolean skipEntry = false;
                ItemRenderer.Request args2 = new ItemRenderer.Request(args.view, false, itemNameLabel, itemValueText, entry, itemCount);
                boolean cont = args.item.processRequest(args2);
                itemNameLabel = args2.text1;
                itemValueText = args2.text2;
                entry = args2.style;
                itemCount = args2.count;
                go = cont;
                go2 = go;
                if (!go2) {
                    break;
                }
                if (com.belnevo.sfxnet.System.String.isNullOrEmpty(itemValueText)) {
                    continue;
                } else {
                    // Stops once the cursor has moved past the bottom of the inner box.
                    if (args.cellBounds.getY() > args.bounds.getBottom()) {
                        break;
                    }
                    itemColor.copyFrom(textColor);
                    if (this.itemAttributes != null) {
                        // Entry-level attributes are looked up by entry index; hidden entries take
                        // no cell, matching countVisibleItems, and others get colour or font for
                        // this entry only.
                        LegendItemAttributes itemAttributes = this.itemAttributes.find(args.item, itemCount);
                        if (itemAttributes != null) {
                            if (!itemAttributes.isVisible()) {
                                skipEntry = true;
                            } else {
                                StyleArgs sa2 = new StyleArgs(itemAttributes, itemColor, font);
                                applyItemStyle(sa2);
                                itemColor.copyFrom(sa2.color);
                                font = sa2.font;
                            }
                        }
                    }
                    if (skipEntry) {
                        continue;
                    } else {
                        // Cell width after the marker column: with cellWidth 80, markerWidth 20
                        // and 60 pixels left, the stacked form gives 60-20+1 = 41. The other form
                        // gives min(60, 60)+1 = 61, because its cursor already starts past the
                        // marker column.
                        if (horzLayout == 2) {
                            args.cellBounds.setWidth((MathUtil.min(args.cellWidth, args.bounds.getRight() - args.cellBounds.getX()) - this.markerWidth) + 1);
                        } else {
                            args.cellBounds.setWidth(MathUtil.min(args.cellWidth - this.markerWidth, args.bounds.getRight() - args.cellBounds.getX()) + 1);
                        }
                        // Colour mode 2 lets the view adjust the entry colour.
                        if (args.view.colorMode == 2) {
                            itemColor.copyFrom(args.view.adjustColor(itemColor.copy()));
                        }
                        if (args.view.hitTest) {
                            // hit-test pass: only register the text area, nothing is drawn
                            TextBlock loc1Rect = canvas.measureString(itemValueText, font).cachedBinding().getStyle();
                            ChartRenderHelper.AlignArgs a2 = new ChartRenderHelper.AlignArgs(args.cellBounds, loc1Rect, horzLayout, vertLayout, false, horzLayout == 2);
                            Rectangle orgBounds = ChartRenderHelper.alignRect(a2).copy();
                            args.cellBounds.copyFrom(a2.bounds);
                            loc1Rect.copySize(a2.size);
                            Rectangle getEnabledBounds = orgBounds.copy();
                            canvas.drawBounds(args.view.hitInfo, getEnabledBounds.copy());
                        } else {
                            LabelRenderer.DrawArgs a3 = new LabelRenderer.DrawArgs(canvas, font, itemValueText, args.cellBounds, itemColor);
                            labelRenderer1.draw(a3);
                            args.cellBounds.copyFrom(a3.bounds);
                        }
                        // A disabled item gets a symbol in the marker column instead of a name
                        // label, unless style bit 32 suppresses it. Left-column example: cell x
                        // 120, markerWidth 30, space 8 gives 120 - (30+4)/2 = 103.
                        if (!args.item.isEnabled()) {
                            if ((this.m_flags & 32) == 0) {
                                int sx, sy;
                                if (horzLayout == 2) {
                                    sx = MathUtil.max(args.cellBounds.getRight() + this.spaceWidth, args.bounds.getX()) + this.symbolSize;
                                    sx -= this.spaceWidth / 4;
                                } else {
                                    sx = args.cellBounds.getX() - (this.markerWidth + (this.spaceWidth / 2)) / 2;
                                }
                                sy = args.cellBounds.getY() + this.symbolSize;
                                args.view.drawItemSymbol(sx, sy, this.symbolSize, symbolStyle, args.view.styleSource);
                            }
                        } else {
                            // The stacked branch passes the colon as the first argument to concat,
                            // while the other appends it to the name.
                            if (horzLayout == 2) {
                                itemNameLabel = com.belnevo.sfxnet.System.String.concat(":", itemNameLabel);
                            } else {
                                itemNameLabel = itemNameLabel + ":";
                            }
                            // The label box follows the cell plus a space when stacked. Otherwise
                            // it sits in the marker column left of the cell, a quarter space in.
                            // Its width is capped by the marker width and the room left.
                            if (horzLayout == 2) {
                                args.labelBounds.setX(args.cellBounds.getRight() + this.spaceWidth);
                                args.labelBounds.setWidth((MathUtil.min(this.markerWidth, args.bounds.getRight() - args.labelBounds.getX()) - 1) - (this.spaceWidth / 4));
                            } else {
                                args.labelBounds.setX((args.cellBounds.getLeft() - this.markerWidth) + (this.spaceWidth / 4));
                                args.labelBounds.setWidth(MathUtil.min(this.markerWidth, args.bounds.getRight() - args.labelBounds.getX()) - 1);
                            }
                            if (args.view.hitTest) {
                                TextBlock loc1Rect2 = canvas.measureString(itemNameLabel, font).cachedBinding().getStyle();
                                ChartRenderHelper.AlignArgs a4 = new ChartRenderHelper.AlignArgs(args.labelBounds, loc1Rect2, 0, 0, false, horzLayout == 2);
                                Rectangle orgBounds2 = ChartRenderHelper.alignRect(a4).copy();
                                args.labelBounds.copyFrom(a4.bounds);
                                loc1Rect2.copySize(a4.size);
                                Rectangle getEnabledBounds2 = orgBounds2.copy();
                                canvas.drawBounds(args.view.hitInfo, getEnabledBounds2.copy());
                            } else {
                                LabelRenderer.DrawArgs a5 = new LabelRenderer.DrawArgs(canvas, font, itemNameLabel, args.labelBounds, itemColor);
                                labelRenderer2.draw(a5);
                                args.labelBounds.copyFrom(a5.bounds);
                            }
                        }
                        // Per-entry overrides are undone: the colour is cleared and a per-entry
                        // font is disposed, returning to the item font.
                        itemColor.copyFrom(Color.EMPTY);
                        if (font != baseFont) {
                            font.dispose();
                            font = baseFont;
                        }
                        // The cursor advances for drawing and for non-renderable views. A hit-test
                        // pass on a renderable view stops after this entry and reports the abort.
                        if (!args.view.hitTest || !args.view.isRenderable()) {
                            args.column++;
                            if (args.column < this.columns) {
                                args.cellBounds.setX(args.cellBounds.getX() + args.cellWidth);
                            } else {
                                args.cellBounds.setX(args.bounds.getX());
                                if (horzLayout != 2) {
                                    args.cellBounds.setX(args.cellBounds.getX() + this.markerWidth);
                                }
                                args.cellBounds.setY(args.cellBounds.getY() + args.cellHeight);
                                // Style bit 64 stops at a row whose bottom, less the spacing,
                                // overruns the clip.
                                if ((this.m_flags & 64) != 0 && (args.cellBounds.getBottom() - this.lineSpacingOffset) > bottom) {
                                    break;
                                }
                                args.cellBounds.setHeight(MathUtil.min(args.cellHeight, bottom - args.cellBounds.getY()));
                                args.labelBounds.setY(args.cellBounds.getY());
                                args.labelBounds.setHeight(args.cellBounds.getHeight());
                                args.column = 0;
                                args.row++;
                                // Entries beyond the grid's last row are not drawn.
                                if (args.row >= this.rows) {
                                    break;
                                }
                            }
                        } else {
                            abort = true;
                            break;
                        }
                    }
                }
            } else {
                break;
            }
        }
        // Releases per-item resources in every exit path that reaches here, including the item
        // font owned through isStyleApplied and the canvas user data.
        args.item.detachView(args.view);
        args.view.releaseResources();
        labelRenderer1.dispose();
        labelRenderer2.dispose();
        if (isStyleApplied) {
            baseFont.dispose();
        }
        canvas.setUserData(null);
        return abort;
    }
    
    /**
     * Runs layoutLegend with an empty extra rectangle and copies the bounds it used back into the
     * caller's arguments.
     */
    private void prepareCanvas(CanvasArgs d) {
        Rectangle ee = Rectangle.EMPTY.copy();
        BoundsArgs boundsArgs = new BoundsArgs(d.canvas, d.bounds, d.measureOnly, ee);
        layoutLegend(boundsArgs);
        d.bounds.copyFrom(boundsArgs.bounds);
        ee.copyFrom(boundsArgs.extraBounds);
    }
    
    /**
     * Without a host nothing is measured and the stale bit stays set. The bit is cleared before
     * measuring, so a reentrant call sees a fresh layout. A temporary measuring canvas is created
     * when none is given and disposed at the end.
     */
    private void layoutLegend(BoundsArgs a) {
        if (this.host == null) {
            return;
        }
        this.host.drawDeferred(a.canvas, a.measureOnly, a.extraBounds.copy());
        ScaleInfo scaleInfo = this.host.getScaleInfo();
        this.dirtyFlags &= -2;
        boolean clearAfterDone = false;
        if (a.canvas == null) {
            a.canvas = ChartElement.createMeasureTarget();
            clearAfterDone = true;
        }
        // An empty rectangle means the box is not placed yet, so its outer bounds are used
        // instead.
        Rectangle rect = a.bounds.isEmpty() ? getOuterBounds() : a.bounds;
        Rectangle rect2 = rect.copy();
        int tmOffsetX = scaleInfo.scaleValue(getMarginX() * 2);
        int tmOffsetY = scaleInfo.scaleValue(getMarginY() * 2);
        TextBlock ss = new TextBlock(rect2.getWidth() - tmOffsetX, rect2.getHeight() - tmOffsetY);
        Font font = getFont();
        this.cellHeight = (int)a.canvas.getFontHeight(font);
        // Spacing offset from the font height alone: 14 at 2.0 gives 14, at 1.5 gives 7, at 0.5
        // gives -7.
        this.lineSpacingOffset = (int)(this.cellHeight * (this.lineSpacing - 1.0d));
        this.symbolSize = this.cellHeight / 2;
        this.spaceWidth = MathUtil.max(a.canvas.measureString("o", font).cachedBinding().getStyle().getWidth(), 8);
        // Accumulators are reset so measureItem can take maxima and sums over this pass only.
        this.itemCount = 0;
        this.cellWidth = 0;
        this.markerWidth = 0;
        try {
            Enumerator it = ((Enumerable)getItems()).getEnumerator();
            while (it.moveNext().mValue) {
                measureItem((ItemRenderer)it.getCurrent(), a.canvas, a.measureOnly);
            }
        } finally {
        }
        // Marker column and row spacing are added after the maxima are taken, so each counts once
        // per cell.
        this.cellWidth += this.markerWidth;
        this.cellHeight += this.lineSpacingOffset;
        // Unlike event 4, this grid is clamped to what fits and becomes the stored rows and
        // columns.
        GridArgs a2 = new GridArgs(getIndex(), ss, this.rows, this.columns, true);
        computeGrid(a2);
        ss.copySize(a2.size);
        this.rows = a2.rows;
        this.columns = a2.columns;
        if (clearAfterDone) {
            ((Disposable)a.canvas).dispose();
        }
    }
    
    /**
     * Items with no visible entries are skipped so they neither count nor widen cells. The text
     * size sets cell width and height; the marker text plus a space sets the marker column.
     * Disabled items reserve three symbol sizes instead: symbolSize 7 gives 21, plus half a space
     * of 4, making 25.
     */
    private void measureItem(ItemRenderer item, Canvas canvas, boolean measureOnly) {
        Listener.require(this.host != null);
        int itemCount = countVisibleItems(item);
        if (itemCount == 0) {
            return;
        }
        Font font = getFont();
        boolean isBold = false;
        TextBlock computeOnly = new TextBlock();
        TextBlock size = new TextBlock();
        ItemRenderer.TextInfo t = new ItemRenderer.TextInfo(canvas, font, isBold, computeOnly);
        TextBlock tSS = item.findIndex(t).getStyle();
        isBold = t.bold;
        computeOnly.copySize(t.size);
        size.copySize(tSS);
        int bSX = size.getWidth();
        int markerSize = 0;
        if (item.isEnabled()) {
            markerSize = computeOnly.getWidth() + this.spaceWidth;
        }
        // Sizes are scaled for a measuring pass unless the item reported bold text.
        if (measureOnly && !isBold) {
            ScaleInfo scaleInfo = this.host.getScaleInfo();
            bSX = scaleInfo.scaleValue(bSX);
            markerSize = scaleInfo.scaleValue(markerSize);
        }
        // When docked top or bottom, each cell gets an extra space between neighbours across the
        // row.
        if (isDockedTopBottom()) {
            bSX += this.spaceWidth;
        }
        if (!item.isEnabled()) {
            markerSize = this.symbolSize * 3;
        }
        int markerSize2 = markerSize;
        // Half a space is added as a gap: marker text 24 plus space 8 is 32, and with 4 more the
        // column is 36.
        int markerTotal = markerSize2 + (this.spaceWidth / 2);
        this.itemCount += itemCount;
        this.cellWidth = MathUtil.max(this.cellWidth, bSX);
        this.markerWidth = MathUtil.max(this.markerWidth, markerTotal);
        this.cellHeight = MathUtil.max(this.cellHeight, size.getHeight());
    }
    
    /**
     * Usable height with bit 64 is height plus marginY less the compact offset; otherwise the
     * spacing offset is added back for the last row. When isEvenIndex accepts the dock, columns
     * follow from vertical room; otherwise rows follow from horizontal room. For 7 items, 3 across
     * and 4 down: columns 2 and rows 4, or rows 3 and columns 3.
     */
    private void computeGrid(GridArgs args) {
        if (this.itemCount == 0) {
            args.columns = 0;
            args.rows = args.columns;
            return;
        }
        int offsetY = 0;
        if ((this.m_flags & 64) != 0) {
            offsetY = (args.size.getHeight() + this.marginY) - getCompactOffset();
        } else {
            offsetY = args.size.getHeight() + this.lineSpacingOffset;
        }
        // How many cells fit across and down, each capped at the item count.
        int horzRows = MathUtil.min(this.itemCount, args.size.getWidth() / this.cellWidth);
        int vertRows = MathUtil.min(this.itemCount, offsetY / this.cellHeight);
        if (ChartRenderHelper.isEvenIndex(args.dock)) {
            if (vertRows == 0) {
                args.columns = 0;
                args.rows = args.columns;
                return;
            }
            // Ceiling division: the fewest columns that hold every item at vertRows per column.
            args.columns = (this.itemCount + vertRows - 1) / vertRows;
            if (args.columns == 0) {
                args.rows = 0;
                return;
            }
            // If those columns fit across, rows shrink to the fewest needed; otherwise the grid
            // keeps every row that fits.
            if (args.columns <= horzRows) {
                args.rows = (this.itemCount + args.columns - 1) / args.columns;
            } else {
                args.rows = MathUtil.min(this.itemCount, vertRows);
            }
        } else {
            if (horzRows == 0) {
                args.columns = 0;
                args.rows = args.columns;
                return;
            }
            args.rows = (this.itemCount + horzRows - 1) / horzRows;
            if (args.rows == 0) {
                args.columns = 0;
                return;
            }
            if (args.rows <= vertRows) {
                args.columns = (this.itemCount + args.rows - 1) / args.rows;
            } else {
                args.columns = MathUtil.min(this.itemCount, horzRows);
            }
        }
        // Clamping caps both counts at what fits, so items may then be dropped.
        if (args.clamp) {
            args.columns = MathUtil.min(args.columns, horzRows);
            args.rows = MathUtil.min(args.rows, vertRows);
        }
        // Keeps at least one column when style bit 1 is set or bit 64 is clear, even if none fit.
        if (args.columns == 0 && ((this.m_flags & 1) != 0 || (this.m_flags & 64) == 0)) {
            args.columns = 1;
        }
    }
    
    /**
     * Stretches cells to fill the box: height when the index is odd or layout is 0, width when it
     * is even or layout is 0. Example: 300 pixels, 2 columns, cellWidth 80 gives 150. Callers
     * check that rows and columns are non-zero first.
     */
    private void computeCellSize(SizeArgs a) {
        a.height = this.cellHeight;
        if (ChartRenderHelper.isOddIndex(getIndex()) || this.contentLayout == 0) {
            a.height = MathUtil.max(a.height, a.bounds.getHeight() / this.rows);
        }
        a.width = this.cellWidth;
        if (ChartRenderHelper.isEvenIndex(getIndex()) || this.contentLayout == 0) {
            a.width = MathUtil.max(a.width, a.bounds.getWidth() / this.columns);
        }
    }
    
    /**
     * Keeps host items that are non-null, listed and not hidden by their attributes, then appends
     * the attribute collection's own entries. Layout, drawing and hit testing all iterate this
     * sequence, so grid indexes line up.
     */
    private ItemCollection getItems() {
        ItemRenderer[] all = this.host.getSerializableItems();
        ArrayList items = new ArrayList();
        for (ItemRenderer item : all) {
            if (item != null && item.isListed()) {
                boolean visible = true;
                if (this.itemAttributes != null) {
                    LegendItemAttributes ata = this.itemAttributes.find(item);
                    if (ata != null && !ata.isVisible()) {
                        visible = false;
                    }
                }
                if (visible) {
                    items.add((com.belnevo.sfxnet.System.Object)item);
                }
            }
        }
        if (this.itemAttributes != null) {
            items.addRange(this.itemAttributes.getEntries());
        }
        return items;
    }
    
    /**
     * Starts from the item's entry count and subtracts labelled entries whose attributes hide
     * them, matching the entries drawItem skips.
     */
    private int countVisibleItems(ItemRenderer item) {
        int c = item.getEntryCount();
        if (this.itemAttributes != null) {
            LabelList labels = item.getLayout();
            if (labels != null) {
                for (int i = 0; i < labels.getCount(); i++) {
                    if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(labels.getLabel(i))) {
                        LegendItemAttributes ita = this.itemAttributes.find(item, i);
                        if (ita != null && !ita.isVisible()) {
                            c--;
                        }
                    }
                }
            }
        }
        return c;
    }
    
    /**
     * A non-empty attribute colour replaces the colour in place. A font style other than -1
     * derives a new Font, which the caller then owns and disposes.
     */
    private static void applyItemStyle(StyleArgs a) {
        if (!a.attributes.getTextColor().isEmpty().mValue) {
            a.color.copyFrom(a.attributes.getTextColor());
        }
        if (a.attributes.getFontStyle() != -1) {
            a.font = new Font(a.font, a.attributes.getFontStyle());
        }
    }
    
    /**
     * Outputs are reset first, so a miss leaves item null and index -1. The cell is found from the
     * offset divided by cell size, row-major like drawItem's cursor. Example: x 170, left 20,
     * width 75 gives column 2; y 60, top 10, height 28 gives row 1; with 3 columns the index is 5.
     */
    private boolean hitTestItem(HitArgs a) {
        a.item = null;
        a.label = null;
        a.index = -1;
        if (this.rows == 0 || this.columns == 0) {
            return false;
        }
        if (!this.cachedBounds.contains(a.point.toPoint())) {
            return false;
        }
        SizeArgs h = new SizeArgs(this.cachedBounds, 0, 0);
        computeCellSize(h);
        int cellWidth = h.width;
        int cellHeight = h.height;
        int hCol = 0;
        if (this.columns > 1) {
            hCol = (a.point.getX() - this.cachedBounds.getLeft()) / cellWidth;
        }
        int hRow = 0;
        if (this.rows > 1) {
            hRow = (a.point.getY() - this.cachedBounds.getTop()) / cellHeight;
        }
        // Walking items and subtracting their visible counts turns the grid index into an item and
        // a local index: with counts 3 and 4, index 5 falls on the second item at local index 2.
        int hIndex = (hRow * this.columns) + hCol;
        try {
            Enumerator it = ((Enumerable)getItems()).getEnumerator();
            while (true) {
                if (!it.moveNext().mValue) {
                    break;
                }
                ItemRenderer item = (ItemRenderer)it.getCurrent();
                int itemCount = countVisibleItems(item);
                if (itemCount > hIndex) {
                    a.item = item;
                    break;
                }
                hIndex -= itemCount;
            }
        } finally {
        }
        if (a.item != null) {
            boolean itemInvert = false;
            if (this.itemAttributes != null) {
                LegendItemAttributes ata = this.itemAttributes.find(a.item);
                if (ata != null) {
                    itemInvert = ata.getInverted();
                }
            }
            // Entries are replayed in a hit-test view on a canvas with nothing behind it, skipping
            // the same empty and hidden entries drawItem skips, until the local index is reached.
            ChartView view = new ChartView(this.host instanceof Chart ? (Chart)this.host : null, new CanvasWrapper(null));
            view.hitTest = true;
            view.initLayout(false);
            ItemRenderer.ViewState vs = new ItemRenderer.ViewState(view, itemInvert, true, false);
            a.item.applyViewState(vs);
            boolean transS = vs.thirdFlag;
            boolean go = true;
            String itemNameLabel = null;
            String itemValueText = null;
            SharedMarker entry = null;
            int itemCount2 = 0;
            while (go) {
                ItemRenderer.Request args = new ItemRenderer.Request(view, false, itemNameLabel, itemValueText, entry, itemCount2);
                go = a.item.processRequest(args);
                itemNameLabel = args.text1;
                itemValueText = args.text2;
                entry = args.style;
                itemCount2 = args.count;
                if (!go) {
                    break;
                }
                if (itemValueText != null && com.belnevo.sfxnet.System.String.getLength(itemValueText) != 0) {
                    if (this.itemAttributes != null) {
                        LegendItemAttributes ita2 = this.itemAttributes.find(a.item, itemCount2);
                        if (ita2 != null && !ita2.isVisible()) {
                            continue;
                        }
                    }
                    if (hIndex == 0) {
                        break;
                    }
                    hIndex--;
                }
            }
            // If the entries run out first, index and label keep the last values the request
            // returned, and true is still returned because an item was found.
            a.index = itemCount2;
            a.item.detachView(view);
            a.label = entry;
            view.releaseResources();
            return true;
        }
        return false;
    }
    
    public String getDisplayName() {
        return "Legend Box";
    }
    
    /**
     * Asks the host to invalidate with 4128; the local stale bit is left untouched.
     */
    public void requestRefresh() {
        this.host.invalidate(4128);
    }
    
    /**
     * The font is written only when set explicitly, not when it comes from the host.
     */
    public boolean ShouldSerializeFont() {
        return !this.fontState.isFontUnset();
    }
    
    public boolean ShouldSerializeTextColor() {
        return !this.textColor.isDefault();
    }
    
    public boolean ShouldSerializeCustomItems() {
        return this.customItems != null;
    }
    
    /**
     * Sizes, flags and layout state are copied by value, and the colour, font and bounds holders
     * copy their contents. Host, collections, highlight and back object references are shared with
     * the source.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object src) {
        super.copyFrom(src);
        this.host = ((LegendBox)src).host;
        this.itemCount = ((LegendBox)src).itemCount;
        this.markerWidth = ((LegendBox)src).markerWidth;
        this.columns = ((LegendBox)src).columns;
        this.rows = ((LegendBox)src).rows;
        this.cellWidth = ((LegendBox)src).cellWidth;
        this.cellHeight = ((LegendBox)src).cellHeight;
        this.lineSpacingOffset = ((LegendBox)src).lineSpacingOffset;
        this.spaceWidth = ((LegendBox)src).spaceWidth;
        this.symbolSize = ((LegendBox)src).symbolSize;
        this.m_flags = ((LegendBox)src).m_flags;
        this.textColor.copyFrom(((LegendBox)src).textColor);
        this.fontState.copyFrom(((LegendBox)src).fontState);
        this.contentLayout = ((LegendBox)src).contentLayout;
        this.dirtyFlags = ((LegendBox)src).dirtyFlags;
        this.cachedBounds.copyFrom(((LegendBox)src).cachedBounds);
        this.customItems = ((LegendBox)src).customItems;
        this.itemAttributes = ((LegendBox)src).itemAttributes;
        this.marginX = ((LegendBox)src).marginX;
        this.marginY = ((LegendBox)src).marginY;
        this.backObject = ((LegendBox)src).backObject;
        this.lineSpacing = ((LegendBox)src).lineSpacing;
        this.highlight = ((LegendBox)src).highlight;
        return this;
    }
    
    @Override
    public void onReinitialize() {
        super.onReinitialize();
        // resetState swaps in fresh colour, font and bounds holders, so explicit colour and font
        // settings are lost while other settings stay.
        resetState();
    }
    
    @Override
    public void resetState() {
        this.textColor = new ColorSlot();
        this.fontState = new FontState();
        this.cachedBounds = new Rectangle();
    }
    
    /**
     * Creates a new assembly object on every call.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
    
    /**
     * Mutable argument holder: bounds is held by reference, so a callee's writes reach the
     * caller's rectangle.
     */
    private static class CanvasArgs {
        public Canvas canvas;
        public Rectangle bounds;
        public boolean measureOnly;
        
        private CanvasArgs(Canvas canvas, Rectangle bounds, boolean measureOnly) {
            this.canvas = null;
            this.bounds = new Rectangle();
            this.measureOnly = false;
            this.canvas = canvas;
            this.bounds = bounds;
            this.measureOnly = measureOnly;
        }
    }
    
    /**
     * Arguments for layoutLegend, which may replace canvas with a temporary one; bounds and
     * extraBounds are the caller's rectangles.
     */
    private static class BoundsArgs {
        public Canvas canvas;
        public Rectangle bounds;
        public boolean measureOnly;
        public Rectangle extraBounds;
        
        private BoundsArgs(Canvas canvas, Rectangle bounds, boolean measureOnly, Rectangle extraBounds) {
            this.canvas = null;
            this.bounds = new Rectangle();
            this.measureOnly = false;
            this.extraBounds = new Rectangle();
            this.canvas = canvas;
            this.bounds = bounds;
            this.measureOnly = measureOnly;
            this.extraBounds = extraBounds;
        }
    }
    
    /**
     * Dock and available size go in; rows and columns carry starting values in and the grid out;
     * clamp limits the grid to what fits.
     */
    private static class GridArgs {
        public int dock;
        public TextBlock size;
        public int rows;
        public int columns;
        public boolean clamp;
        
        private GridArgs(int dock, TextBlock size, int rows, int columns, boolean clamp) {
            this.dock = 0;
            this.size = new TextBlock();
            this.rows = 0;
            this.columns = 0;
            this.clamp = false;
            this.dock = dock;
            this.size = size;
            this.rows = rows;
            this.columns = columns;
            this.clamp = clamp;
        }
    }
    
    /**
     * Bounds are copied, so computeCellSize cannot alter the caller's rectangle; width and height
     * are outputs.
     */
    private static class SizeArgs {
        public Rectangle bounds;
        public int width;
        public int height;
        
        private SizeArgs(Rectangle bounds, int width, int height) {
            this.bounds = new Rectangle();
            this.width = 0;
            this.height = 0;
            this.bounds.copyFrom(bounds);
            this.width = width;
            this.height = height;
        }
    }
    
    /**
     * Outer bounds are copied, while cell, label and clip rectangles are the caller's own
     * instances, which drawItem moves in place.
     */
    private static class ItemArgs {
        public ChartView view;
        public ItemRenderer item;
        public Rectangle bounds;
        public Rectangle cellBounds;
        public Rectangle labelBounds;
        public int row;
        public int column;
        public int cellWidth;
        public int cellHeight;
        public int flags;
        public Rectangle clipBounds;
        
        private ItemArgs(ChartView view, ItemRenderer item, Rectangle bounds, Rectangle cellBounds, Rectangle labelBounds, int row, int column, int cellWidth, int cellHeight, int flags, Rectangle clipBounds) {
            this.view = null;
            this.item = null;
            this.bounds = new Rectangle();
            this.cellBounds = new Rectangle();
            this.labelBounds = new Rectangle();
            this.row = 0;
            this.column = 0;
            this.cellWidth = 0;
            this.cellHeight = 0;
            this.flags = 0;
            this.clipBounds = new Rectangle();
            this.view = view;
            this.item = item;
            this.bounds.copyFrom(bounds);
            this.cellBounds = cellBounds;
            this.labelBounds = labelBounds;
            this.row = row;
            this.column = column;
            this.cellWidth = cellWidth;
            this.cellHeight = cellHeight;
            this.flags = flags;
            this.clipBounds = clipBounds;
        }
    }
    
    /**
     * color is the caller's Color, changed in place by applyItemStyle; font is replaced when a
     * style applies.
     */
    private static class StyleArgs {
        public LegendItemAttributes attributes;
        public Color color;
        public Font font;
        
        private StyleArgs(LegendItemAttributes attributes, Color color, Font font) {
            this.attributes = null;
            this.color = new Color();
            this.font = null;
            this.attributes = attributes;
            this.color = color;
            this.font = font;
        }
    }
    
    /**
     * The point is copied in; item, label and index are outputs that hitTestItem fills.
     */
    private static class HitArgs {
        public Point point;
        public ItemRenderer item;
        public SharedMarker label;
        public int index;
        
        private HitArgs(Point point, ItemRenderer item, SharedMarker label, int index) {
            this.point = new Point();
            this.item = null;
            this.label = null;
            this.index = 0;
            this.point.copyFrom(point);
            this.item = item;
            this.label = label;
            this.index = index;
        }
    }

    /**
     * Version 8's toggle of a legend group (ResetHotSpot's command, toggleItemAt there): the first item at index in the
     * legend's lists whose attributes have children is expanded or collapsed; others are left unchanged.
     */
    public void resetItem(int index) {
        for (ItemRenderer item : this.host.getSerializableItems()) {
            // Attributes are looked up per item by the given entry index; a null item or no
            // attribute collection yields none.
            LegendItemAttributes attributes = item != null && this.itemAttributes != null ? this.itemAttributes.find(item, index) : null;
            if (attributes != null && attributes.hasChildren()) {
                attributes.setExpanded(!attributes.isExpanded());
                // A refresh is requested only when something was toggled, and the early return
                // stops after the first match.
                requestRefresh();
                return;
            }
        }
    }
}
