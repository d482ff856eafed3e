/*
 * Implements the chart legend as a dockable bar. It gathers the ambient's visible legend item
 * collections, measures them, and flattens them into one ordered item list in which children sit
 * under expandable parents. It then arranges the list into a column-major grid, paints labels,
 * titles, markers and expand triangles, and maps points back to grid cells for highlighting.
 * layoutLegend is the one pass that fills the shared measurements: item sizes, symbol sizes, the
 * item list and the row and column counts. paintLegend, hitTestItem and createContentSize all read
 * those measurements, and bit 1 of dirtyFlags decides when that pass must run again. Settings live
 * in numbered PropertyManager slots and are persisted by readProperties and writeProperties, while
 * menu and command calls are passed on to whatever item is highlighted.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightSource;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItem;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IVisualHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.server.internal.Command;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.IDataAnalysisTransformer;
import com.belnevo.server.internal.Internal.Ajax.ActionBarBehavior;
import com.belnevo.server.internal.Internal.Ajax.AjaxBehavior;
import com.belnevo.server.internal.Internal.Ajax.IHotSpotWithBehavior;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.IIndexableEnumerable_1;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.CanvasBrush;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.MathHelper;

public final class LegendBox extends DockableBar implements IHighlightTarget, ISupportActionBar, IHighlightSource, IHitTestElement, IRequiresAmbient, IVisualHitTestElement, IHotSpotWithBehavior, ICommandContext, IHotSpot, IPropertyManagerContainer, Disposable {

    /**
     * Handed to setReservedSpace in the constructor; computeColumns subtracts the active reserved
     * space from the height when style bit 0x40 is set.
     */
    private static final int RESERVED_SPACE = 10;
    /**
     * Has the same value as the literal that layoutLegend scales into indentWidth.
     */
    private static final int INDENT_WIDTH = 20;
    /**
     * These default constants carry the same values the constructor and the reset methods assign
     * as literals.
     */
    private static final double DEFAULT_LINE_SPACING = 2.0;
    private static final int DEFAULT_MARGIN_X = 5;
    private static final int DEFAULT_MARGIN_Y = 7;
    /**
     * Host that supplies legend collections, layout scaling, commands and invalidation; many
     * methods cast it to Chart, and only some of them check it for null first.
     */
    private IAmbient ambient = null;
    /**
     * Grid size produced by computeColumns during layoutLegend; when it or rowCount is zero,
     * painting and hit-testing do nothing.
     */
    private int columnCount = 0;
    /**
     * A value of 0 makes computeItemSize stretch cells to fill the bounds; any other value turns
     * the bar's compact mode on.
     */
    private int contentLayout = 0;
    private CustomLegendItemCollection customItems = null;
    /**
     * Horizontal spacing around symbols, set to the width of "o" with a floor of 8 pixels.
     */
    private int symbolGap = 0;
    /**
     * Widest symbol or title column of any collection, including half a symbolGap of padding;
     * labels start this far to the right unless the layout is inline.
     */
    private int symbolColumnWidth = 0;
    /**
     * Item area of the last paint, i.e. the bounds after margins are removed; hit-testing and the
     * action bar anchor on it, so both are empty until the first paint.
     */
    private Rectangle contentBounds = new Rectangle();
    private Font font = null;
    private HighlightLegendAttributes highlightAttributes = null;
    /**
     * Scaled width of one indent level, applied to child items.
     */
    private int indentWidth = 0;
    /**
     * Bit 1 means the layout must be rebuilt before the next measure or paint. Bit 2 is set by
     * notifyChange code 1 and cleared again by codes 2 and 4.
     */
    private int dirtyFlags = 0;
    private LegendItemAttributesCollection itemAttributes = null;
    /**
     * Number of entries in legendItems, set by buildLegendItems.
     */
    private int itemCount = 0;
    /**
     * Cell height once layout finishes: the font height plus lineSpacingExtra.
     */
    private int maxItemHeight = 0;
    /**
     * Flattened, ordered items shared by painting, hit-testing and getItemAt; null until the first
     * layout or the first getItemAt call.
     */
    private IIndexableEnumerable_1<ILegendItem> legendItems = null;
    /**
     * Cell width: the widest label plus symbolColumnWidth, plus symbolSize when any item has
     * children, plus indentWidth when any parent is expanded.
     */
    private int maxItemWidth = 0;
    /**
     * Bounds and tag of the item currently highlighted; null means the box as a whole is the
     * target of hit values, menus and commands.
     */
    private HighlightBounds highlightBounds = null;
    /**
     * Row height multiplier; the setter keeps it at 1.0 or more, so lineSpacingExtra cannot go
     * negative.
     */
    private double lineSpacing = 0.0;
    private int marginX = 0;
    private int marginY = 0;
    /**
     * Half the font height; it sizes markers, expand triangles and the space reserved for the
     * triangle.
     */
    private int symbolSize = 0;
    /**
     * Either 1 or 0, recording whether any item had a parent. paintLegend compares it with the
     * indent level, so only top-level items in a hierarchy get triangle space.
     */
    private int hasHierarchy = 0;
    private int rowCount = 0;
    /**
     * Extra pixels per row, computed as maxItemHeight * (lineSpacing - 1). Example: a font height
     * of 14 with spacing 2.0 gives 14, while spacing 1.0 gives 0.
     */
    private int lineSpacingExtra = 0;
    /**
     * Bit flags read by paint and layout. Bit 1 selects the text style and stops vertical
     * centering; 0x10 forces inline layout; 0x20 hides markers; 0x40 clips rows and columns that
     * would overflow.
     */
    private int style = 0;
    private Color textColor = new Color();
    private PropertyManager propertyManager = new PropertyManager();
    /**
     * Names are listed in slot order, so index i here is PropertyIndex slot i and the slot used by
     * the matching setter, reader and writer.
     */
    private static String[] propertyNames;

    static {
        propertyNames = new String[] { "Font", "ContentLayout", "Style", "TextColor", "Highlight", "MarginX", "MarginY",
                "ItemAttributes", "CustomItems", "PlotAreaOnly", "LineSpacing" };
    }

    public LegendBox() {
        this(null);
    }

    /**
     * Sets the same defaults the reset methods restore, and sets dirtyFlags so the first measure
     * or paint lays the items out. Highlight attributes are created here only when an ambient is
     * given; otherwise setAmbient creates them later.
     */
    public LegendBox(IAmbient ambient) {
        super(14);
        this.propertyManager.register(propertyNames, new int[] { 7 });
        this.highlightBounds = null;
        this.ambient = ambient;
        this.style = 4;
        this.contentLayout = 1;
        this.textColor.assign(Color.EMPTY);
        this.dirtyFlags = 1;
        if (this.ambient != null) {
            this.initHighlightAttributes();
        }
        super.setPlotAreaOnly(true);
        super.setCompact(true);
        super.setReservedSpace(RESERVED_SPACE);
        super.setFlags(super.getFlags() | 4);
        this.marginX = 5;
        this.marginY = 7;
        this.lineSpacing = 2.0;
    }

    public com.belnevo.sfxnet.System.Object getHitValue() {
        // Hit-test value: the tag of the highlighted item, or the box itself when nothing is
        // highlighted.
        return this.highlightBounds != null ? this.highlightBounds.tag : this;
    }

    public int getHitIndex() {
        // Returns 0xc while an item is highlighted and 1 otherwise.
        return this.highlightBounds != null ? 0xc : 1;
    }

    public Color getBackColor() {
        // Reports the resolved text color.
        return this.getTextColor();
    }

    public int getDockAlignment() {
        // Converts the bar's dock value into the alignment code the action bar expects: 0 becomes
        // 3, 1 stays 1, 2 stays 2, 3 becomes 0, and every other value becomes 4.
        int retval = 0;
        switch (super.getDock()) {
            case 0:
                retval = 3;
                break;
            case 1:
                retval = 1;
                break;
            case 2:
                retval = 2;
                break;
            case 3:
                retval = 0;
                break;
            default:
                retval = 4;
                break;
        }
        return retval;
    }

    public Rectangle getActionBarBounds() {
        // The action bar anchors on the highlighted item's cell when there is one, and on the
        // whole item area otherwise.
        return this.highlightBounds == null ? this.contentBounds : this.highlightBounds.bounds;
    }

    public int[] getActionBarSizes() {
        // Lists the command IDs for the action bar. The ID 29543 is added only when the chart's
        // data analysis is available and the chart has a data filter, and the ambient must be a
        // Chart.
        int[] retval = null;
        if (((Chart) this.ambient).getDataAnalysis().isAvailable() && ((Chart) this.ambient).hasDataFilter()) {
            retval = new int[] { 29600, 29543 };
        } else {
            retval = new int[] { 29600 };
        }
        return retval;
    }

    public boolean isActionBarVisible() {
        // Returns false on every call.
        return false;
    }

    @Override
    protected String getTypeName() {
        return "LegendBox";
    }

    public int getContentLayout() {
        return this.contentLayout;
    }

    public void setContentLayout(int value) {
        // Because any nonzero layout makes the bar compact, this setter sets the dirty bit and
        // asks the ambient for a relayout.
        this.contentLayout = (int) ((Integer) this.propertyManager.setValue(Integer.valueOf(value), 1));
        super.setCompact(this.contentLayout != 0);
        this.dirtyFlags |= 1;
        this.markLayoutDirty();
    }

    public Collection<CustomLegendItem> getCustomItems() {
        // Created lazily on first access and bound to the current ambient; after that,
        // ShouldSerializeCustomItems reports true.
        if (this.customItems == null) {
            this.customItems = new CustomLegendItemCollection(this.ambient);
        }
        return this.customItems;
    }

    @Override
    protected int getDefaultDock() {
        return 2;
    }

    @Override
    protected int getDefaultBorder() {
        return 0;
    }

    @Override
    protected boolean getDefaultVisible() {
        return true;
    }

    @Override
    protected int getDefaultZOrder() {
        return 30;
    }

    public Font getFont() {
        // Resolves the font from the explicit value in slot 0 or, when none is set, from the
        // ambient.
        return AmbientUtils.resolveFont(this.propertyManager.getAmbientState(), this.ambient, this.font, 0);
    }

    public void setFont(Font value) {
        // Stored through the property manager so the slot is marked as set, then the bar is
        // invalidated.
        this.font = (Font) this.propertyManager.setValue(value, 0);
        super.invalidate(true);
    }

    public HighlightLegendAttributes getHighlightAttributes() {
        return this.highlightAttributes;
    }

    private boolean isInlineLayout() {
        // Inline layout is used when the culture is right-to-left or style bit 0x10 is set. Labels
        // are then right-aligned and the symbol column is not reserved on the left.
        return this.ambient.getResources().getCulture().isRightToLeft() || (this.style & 0x10) != 0;
    }

    public LegendItemAttributesCollection getItemAttributes() {
        if (this.itemAttributes == null) {
            this.itemAttributes = new LegendItemAttributesCollection(this.ambient);
        }
        return this.itemAttributes;
    }

    public double getLineSpacing() {
        return this.lineSpacing;
    }

    public void setLineSpacing(double value) {
        // Values below 1.0 are raised to 1.0, so an input of 0.5 is stored as 1.0.
        this.lineSpacing = (double) ((Double) this.propertyManager.setValue(Double.valueOf(MathHelper.atLeast(value, 1.0)), 10));
        super.invalidate(true);
    }

    public int getMarginX() {
        return this.marginX;
    }

    public void setMarginX(int value) {
        this.marginX = (int) ((Integer) this.propertyManager.setValue(Integer.valueOf(value), 5));
        super.invalidate(true);
    }

    public int getMarginY() {
        return this.marginY;
    }

    public void setMarginY(int value) {
        this.marginY = (int) ((Integer) this.propertyManager.setValue(Integer.valueOf(value), 6));
        super.invalidate(true);
    }

    @Override
    public boolean isPlotAreaOnly() {
        return super.isPlotAreaOnly();
    }

    @Override
    public void setPlotAreaOnly(boolean value) {
        // Routed through slot 9 so the property manager records the explicit value before the base
        // class applies it.
        super.setPlotAreaOnly((boolean) ((Boolean) this.propertyManager.setValue(Boolean.valueOf(value), 9)));
    }

    public com.belnevo.server.internal.HotSpotSource getHotSpotSource() {
        return null;
    }

    public AjaxBehavior[] getBehaviors() {
        // Returns null when the chart's action bar is disabled. Otherwise the method registers
        // this box as the action bar's support object and returns one behavior, shown on the left,
        // whose commands are the IDs from getActionBarSizes.
        AjaxBehavior[] behaviors = null;
        Chart chart = (Chart) this.ambient;
        if (!chart.getActionBar().isEnabled()) {
            behaviors = null;
        } else {
            chart.getActionBar().setSupport((ISupportActionBar) this);
            List behaviorList = new List(2);
            ActionBarBehavior behavior = new ActionBarBehavior();
            behavior.showLeft = true;
            behavior.commands = chart.getCommandItemsByIds(((ISupportActionBar) this).getActionBarSizes());
            behaviorList.add(behavior);
            behaviors = (AjaxBehavior[]) behaviorList.toTypedArray(AjaxBehavior.class);
        }
        return behaviors;
    }

    @Override
    public String getKeyString() {
        return super.describe();
    }

    @Override
    public ILink getLinkTarget() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    public int getStyle() {
        return this.style;
    }

    public void setStyle(int value) {
        // Style bits change how items are arranged, so the ambient is asked for a relayout.
        this.style = (int) ((Integer) this.propertyManager.setValue(Integer.valueOf(value), 2));
        this.markLayoutDirty();
    }

    public Color getTextColor() {
        // Resolves the color through the property manager's ambient state, using slot 3 and
        // ambient code 0xd, so that an unset color falls back to the ambient.
        return AmbientUtils.resolveColor(this.propertyManager.getAmbientState(), this.ambient, this.textColor.copy(), 3, 0xd);
    }

    public void setTextColor(Color value) {
        this.textColor.assign((Color) this.propertyManager.setValue(value.copy(), 3));
        this.markLayoutDirty();
    }

    @Override
    public Collection<TitleDockable> getTitles() {
        return super.getTitles();
    }

    private void applyLoadedState(IPersistReader reader) {
        // Runs after the properties are read: it reapplies the compact mode that matches the
        // loaded layout and binds the loaded custom items to the ambient.
        super.setCompact(this.contentLayout != 0);
        if (this.customItems != null) {
            AmbientUtils.applyAmbient(this.customItems, this.ambient);
        }
    }

    /**
     * Measures one collection and widens the shared maxima (item width, symbol column width and
     * item height), which never shrink here; layoutLegend resets them before the loop. fixedLayout
     * is the measuring flag passed in from layoutLegend.
     */
    private void measureCollection(ILegendItemCollection collection, IGraphicsEx graphics, boolean fixedLayout) {
        int symbolColumn;
        int textColumn;
        Font font = this.getFont();
        boolean visible = false;
        Size symbolSize = new Size();
        Size textSize = new Size();
        // Which path runs depends on hasVisibleItems: measureLongestLabel handles the case it
        // reports true, and the collection's own measure routine handles the other. Each path
        // reports the label size, fills symbolSize and sets the visible flag.
        if (this.hasVisibleItems(collection)) {
            MeasureArgs args = new MeasureArgs(collection, graphics, font, visible, symbolSize);
            textSize.assign(this.measureLongestLabel(args).copy());
            visible = args.isVisible();
        } else {
            ILegendItemCollection.LegendMeasureArgs args = new ILegendItemCollection.LegendMeasureArgs(graphics, font, visible, symbolSize);
            textSize.assign(collection.measure(args).copy());
            visible = args.visible;
        }
        int textWidth = textSize.getWidth();
        int symbolWidth = 0;
        // Only collections that have titles reserve the measured symbol width plus one gap; for
        // the rest the column is replaced below.
        if (collection.hasTitles()) {
            symbolWidth = symbolSize.getWidth() + this.symbolGap;
        }
        // While measuring, and when the measurement did not report visible, both widths are passed
        // through the layout scale.
        if (fixedLayout && !visible) {
            ChartElementBase layoutInfo = this.ambient.getLayoutInfo();
            textColumn = layoutInfo.scale(textWidth);
            symbolColumn = layoutInfo.scale(symbolWidth);
        } else {
            symbolColumn = symbolWidth;
            textColumn = textWidth;
        }
        // When docked left or right, the label column also gets a trailing gap.
        if (super.isDockedLeftOrRight()) {
            textColumn += this.symbolGap;
        }
        // Collections without titles get a symbol column three symbols wide. Example: symbolSize 7
        // and symbolGap 8 give a column of 21, and 21 + 4 = 25 is stored as the symbol width.
        symbolColumn = !collection.hasTitles() ? this.symbolSize * 3 : symbolColumn;
        symbolWidth = symbolColumn + this.symbolGap / 2;
        this.maxItemWidth = MathHelper.max(this.maxItemWidth, textColumn);
        this.symbolColumnWidth = MathHelper.max(this.symbolColumnWidth, symbolWidth);
        this.maxItemHeight = MathHelper.max(this.maxItemHeight, textSize.getHeight());
    }

    /**
     * Fits itemCount cells of maxItemWidth by maxItemHeight into state.availableSize and writes
     * the row and column counts. No items gives a 0 by 0 grid.
     */
    private void computeColumns(ColumnLayout state) {
        if (this.itemCount == 0) {
            state.rows = state.columns = 0;
        } else {
            int availableHeight = 0;
            // With style 0x40 the height gains marginY and loses the active reserved space.
            // Otherwise it gains lineSpacingExtra, because the last row needs no trailing spacing.
            availableHeight = (this.style & 0x40) != 0 ? state.availableSize.getHeight() + this.marginY - this.getActiveReservedSpace() : state.availableSize.getHeight() + this.lineSpacingExtra;
            // Both caps are also limited to itemCount, so a wide area cannot produce more columns
            // than there are items.
            int maxColumns = MathHelper.min(this.itemCount, state.availableSize.getWidth() / this.maxItemWidth);
            int maxRows = MathHelper.min(this.itemCount, availableHeight / this.maxItemHeight);
            // In the primary dock state, rows are filled first: columns = ceil(items / maxRows),
            // then the rows are rebalanced. Example: 7 items, maxRows 3 and maxColumns 4 give 3
            // columns and ceil(7/3) = 3 rows.
            if (AdornmentPainter.isPrimaryState(state.dock)) {
                if (maxRows == 0) {
                    state.rows = state.columns = 0;
                    return;
                }
                state.columns = (this.itemCount + maxRows - 1) / maxRows;
                if (state.columns == 0) {
                    state.rows = 0;
                    return;
                }
                if (state.columns <= maxColumns) {
                    state.rows = (this.itemCount + state.columns - 1) / state.columns;
                } else {
                    // If too many columns would be needed, the full number of rows that fit is
                    // used, so the grid may hold fewer cells than there are items.
                    state.rows = MathHelper.min(this.itemCount, maxRows);
                }
            } else {
                // Any other dock fills across first. Example: 10 items, maxColumns 4 and maxRows 5
                // give ceil(10/4) = 3 rows and ceil(10/3) = 4 columns.
                if (maxColumns == 0) {
                    state.columns = state.rows = 0;
                    return;
                }
                state.rows = (this.itemCount + maxColumns - 1) / maxColumns;
                if (state.rows == 0) {
                    state.columns = 0;
                    return;
                }
                if (state.rows <= maxRows) {
                    state.columns = (this.itemCount + state.rows - 1) / state.rows;
                } else {
                    state.columns = MathHelper.min(this.itemCount, maxColumns);
                }
            }
            // With clamp set, as layoutLegend sets it, neither count can go past what fits; the
            // measuring path in notifyChange passes no clamp.
            if (state.clamp) {
                state.rows = MathHelper.min(state.rows, maxRows);
                state.columns = MathHelper.min(state.columns, maxColumns);
            }
            // Keeps at least one column unless style 0x40 is set without bit 1, so a non-clipping
            // legend still shows a column in a cramped area.
            if (state.columns == 0 && ((this.style & 1) != 0 || (this.style & 0x40) == 0)) {
                state.columns = 1;
            }
        }
    }

    /**
     * Mode bit 0x200 passes the new mode to the highlight attributes. Any other change without bit
     * 0x100 triggers a relayout.
     */
    public void OnHighlight(com.belnevo.sfxnet.System.Object host, HighlightEventArgs state) {
        int mode = state.getMode();
        if ((mode & 0x200) != 0) {
            this.highlightAttributes.setMode(mode);
        } else if ((mode & 0x100) == 0) {
            this.markLayoutDirty();
        }
    }

    /**
     * Returns true only when the point falls on an item and that item's collection accepts the
     * highlight for the item's index.
     */
    public boolean hitTest(Chart chart, Point p, HighlightEventArgs state) {
        ILegendItem item = null;
        Rectangle bounds = new Rectangle();
        HitTestArgs args = new HitTestArgs(p, item, bounds);
        boolean result = this.hitTestItem(args);
        if (!(!result || !args.item.getCollection().highlightItem(chart, args.item.getIndex(), state))) {
            return true;
        }
        return false;
    }

    /**
     * Rebinds every ambient-dependent part to the new host (highlight attributes, item attributes
     * and custom items) and marks the layout dirty.
     */
    public void setAmbient(IAmbient ambient) {
        this.ambient = ambient;
        this.initHighlightAttributes();
        AmbientUtils.applyAmbient(this.itemAttributes, ambient);
        AmbientUtils.applyAmbient(this.customItems, ambient);
        this.dirtyFlags |= 1;
    }

    public DataField getDataField() {
        return null;
    }

    /**
     * Walks the toolbar items. For command 29543 it sets visibility from the chart's data filter
     * and, when the transformer has data fields, selects the first field on the action bar. Other
     * commands are left alone.
     */
    public void populateActionBar(ICollection items, ActionBar actionBar) {
        IDataAnalysisTransformer trans = actionBar.getDataAnalysisTransformer();
        boolean shouldDataFilterBeVisible = trans != null && trans.getDataFields().getCount() > 0;
        IEnumerator enumerator = ((IEnumerable) actionBar.getToolBar().getItems()).getEnumerator();
        while (enumerator.moveNext()) {
            ICommand cmd = ((ToolBarItem) enumerator.getCurrent()).getCommand();
            if (cmd.getID() != 29543) {
                continue;
            }
            cmd.setVisible(((Chart) this.ambient).hasDataFilter());
            if (!shouldDataFilterBeVisible) {
                continue;
            }
            actionBar.setDataField((DataField) trans.getDataFields().get(0));
        }
    }

    public void applyTransformer(DataField dataField, IDataAnalysisTransformer transformer) {
    }

    /**
     * After the base update, the font goes through Utils.disposeFont in a holder and the field
     * keeps whatever font the holder ends with; custom items are then disposed quietly.
     */
    @Override
    protected void updateTitles(boolean allowModifications) {
        super.updateTitles(allowModifications);
        Utils.FontHolder fontHolder = new Utils.FontHolder(this.font, true);
        Utils.disposeFont(fontHolder);
        this.font = fontHolder.font;
        Utils.disposeQuietly(this.customItems);
    }

    /**
     * The index is matched against item.getIndex() in getItemAt, not against the position in the
     * list, and a miss does nothing.
     */
    public void toggleItemAt(int index) {
        ILegendItem item = this.getItemAt(index);
        if (item != null) {
            this.toggleExpanded(item);
        }
    }

    /**
     * Only items with attribute records that have children can toggle. The flip is followed by an
     * ambient invalidation so that layout and paint pick up the new visible set.
     */
    private void toggleExpanded(ILegendItem item) {
        LegendItemAttributes attributes = this.itemAttributes == null ? null : this.itemAttributes.findAttributesAt(item.getCollection(), item.getIndex());
        if (attributes != null && attributes.hasChildren()) {
            attributes.setExpanded(!attributes.isExpanded());
            this.invalidateAmbient(67112960);
        }
    }

    /**
     * Computes the cell size. The minimum is maxItemHeight by maxItemWidth, and a cell stretches
     * to bounds / rowCount or bounds / columnCount in the stated cases. Callers must make sure
     * rowCount and columnCount are nonzero.
     */
    private void computeItemSize(ItemBounds state) {
        state.height = this.maxItemHeight;
        if (AdornmentPainter.isSecondaryState(super.getDock())) {
            // Height stretches in the secondary dock state or when contentLayout is 0. Example:
            // bounds 120 high over 3 rows with maxItemHeight 28 gives 40.
            state.height = MathHelper.max(state.height, state.bounds.getHeight() / this.rowCount);
        } else if (this.contentLayout == 0) {
            state.height = MathHelper.max(state.height, state.bounds.getHeight() / this.rowCount);
        }
        state.width = this.maxItemWidth;
        if (AdornmentPainter.isPrimaryState(super.getDock())) {
            // Width stretches in the primary dock state or when contentLayout is 0. Example:
            // bounds 300 wide over 3 columns with maxItemWidth 80 gives 100.
            state.width = MathHelper.max(state.width, state.bounds.getWidth() / this.columnCount);
        } else if (this.contentLayout == 0) {
            state.width = MathHelper.max(state.width, state.bounds.getWidth() / this.columnCount);
        }
    }

    @Override
    protected Size measureContent(DockableBar.PaintContext context) {
        // Rebuilds the layout only when dirty, so repeated measures reuse the grid; contentLayout
        // is then published as the paint alignment.
        if ((this.dirtyFlags & 1) != 0) {
            this.updateLayout(context.graphics, context.clip, false);
        }
        context.alignment = this.contentLayout;
        return this.createContentSize(this.columnCount, this.rowCount);
    }

    /**
     * Content size is grid times cell size plus the scaled margins on both sides plus 1. Example:
     * 2 columns of 90 with marginX 5 unscaled give 180 + 10 + 1 = 191.
     */
    private Size createContentSize(int columns, int rows) {
        int marginWidth = this.ambient.getLayoutInfo().scale(this.marginX * 2);
        int marginHeight = this.ambient.getLayoutInfo().scale(this.marginY * 2);
        // One lineSpacingExtra is subtracted because every row includes it but the last needs
        // none. Example: 3 rows of 28, marginY 7 and extra 14 give 84 + 14 - 14 + 1 = 85.
        return new Size(columns * this.maxItemWidth + marginWidth + 1, rows * this.maxItemHeight + marginHeight - this.lineSpacingExtra + 1);
    }

    private ILegendItem getItemAt(int index) {
        // When no layout has run yet, the chart layout is invalidated and the item list is built
        // straight from the visible collections.
        if (this.legendItems == null) {
            ((Chart) this.ambient).invalidateLayout2();
            this.legendItems = this.buildLegendItems(this.collectVisibleCollections());
        }
        // A linear scan that returns the first item whose own index matches, or null.
        com.belnevo.sfxnet.System.Collections.Generic.IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) this.legendItems).getTypedEnumerator();
        while (enumerator.moveNext()) {
            ILegendItem item = (ILegendItem) enumerator.getTypedCurrent();
            if (item.getIndex() != index) continue;
            return item;
        }
        return null;
    }

    /**
     * Builds the legend context menu in command 29599 and returns that command's ID. l.title is
     * updated in place.
     */
    public int resolveMenuCommand(LegendTarget l) {
        // A null target falls back to the highlighted tag, or else to a point hotspot with series
        // and point both -1.
        if (com.belnevo.sfxnet.System.Object.op_Equality(l.target, null)) {
            if (this.highlightBounds != null && com.belnevo.sfxnet.System.Object.op_Inequality(this.highlightBounds.tag, null)) {
                l.target = this.highlightBounds.tag;
            } else {
                l.target = new PointHotSpot((Chart) this.ambient, -1, -1, false, false);
            }
        }
        int commandID = -1;
        Command legend = (Command) this.ambient.getCommand(29599);
        // Removed from the end so that the remaining positions stay valid while the list shrinks.
        for (int g = legend.getItems().getCount() - 1; g >= 0; --g) {
            legend.getItems().removeAt(g);
        }
        legend.getItems().add(29600);
        this.ambient.getCommand(29600).setText(Chart.getLocalizedString("MenuTitleLegendBox"));
        // A series-point target is widened to a hotspot for its whole series (point -1); any other
        // target must implement ICommandContext for the cast to succeed.
        if (l.target instanceof SeriesPointIndex) {
            PointHotSpot hs = new PointHotSpot((Chart) this.ambient, ((SeriesPointIndex) l.target).series, -1, false, false);
            ICommandContext.MenuUpdate mu = new ICommandContext.MenuUpdate(l.title);
            commandID = hs.updateMenu(mu);
            l.title = mu.title;
        } else {
            ICommandContext.MenuUpdate mu = new ICommandContext.MenuUpdate(l.title);
            commandID = ((ICommandContext) l.target).updateMenu(mu);
            l.title = mu.title;
        }
        ICommand command = this.ambient.getCommand(commandID);
        // The resolved command's sub-item IDs are appended after 29600, unless that command is the
        // legend menu itself.
        if (legend != command) {
            IEnumerator enumerator = ((IEnumerable) command.getItemIds()).getEnumerator();
            while (enumerator.moveNext()) {
                int id = Int32.toInt((com.belnevo.sfxnet.System.Object) enumerator.getCurrent());
                legend.getItems().add(id);
            }
        }
        return legend.getID();
    }

    private PropertyManager.PropertyState createPropertyState() {
        // Groups the two nested property objects, highlight in slot 4 and custom items in slot 8,
        // so that load, save, visit and apply handle them together.
        PropertyManager.PropertyState state = new PropertyManager.PropertyState(2);
        state.add(this.highlightAttributes, 4);
        state.add(this.customItems, 8);
        return state;
    }

    /**
     * Returns the size of the widest label. Items under a collapsed parent are skipped, and so are
     * ties in width, so the first widest label supplies the height as well.
     */
    private Size measureLongestLabel(MeasureArgs args) {
        // args.size is the caller's symbol Size object, so clearing it here gives a zero symbol
        // width in measureCollection; args.visible is set to true for the caller.
        args.size.assign(Size.EMPTY);
        args.visible = true;
        Size textSize = Size.EMPTY.copy();
        com.belnevo.sfxnet.System.Collections.Generic.IEnumerator enumerator = args.collection.getItems(false, true, false).getTypedEnumerator();
        while (enumerator.moveNext()) {
            ILegendItem item = (ILegendItem) enumerator.getTypedCurrent();
            // Calling getOrAddAttributesAt creates attribute records for parents that do not have
            // one yet, and getItemAttributes creates the collection itself if it is null.
            if (item.getParentReference() != null && !this.getItemAttributes().getOrAddAttributesAt(item.getParentReference().getCollection(), item.getParentReference().getIndex()).isExpanded()) continue;
            Size size = args.graphics.measureString(item.getText(), args.font, 0, false).toSize().copy();
            if (size.getWidth() <= textSize.getWidth()) continue;
            textSize.assign(size);
        }
        return textSize;
    }

    /**
     * Keeps the collections the ambient marks legend-visible, minus those whose attributes hide
     * them. With attributes, the result is sorted by their order comparer; without them, the
     * ambient's order is kept.
     */
    private com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<ILegendItemCollection> collectVisibleCollections() {
        List collections = new List();
        ILegendItemCollection[] legendItemCollectionArray = this.ambient.getLegendItems();
        int n = 0;
        while (n < legendItemCollectionArray.length) {
            LegendItemAttributes attrs;
            ILegendItemCollection collection = legendItemCollectionArray[n];
            if (collection.isLegendVisible()) {
                boolean include = true;
                if (this.itemAttributes != null && (attrs = this.itemAttributes.getItemAttributes(collection)) != null) {
                    include = attrs.isVisible();
                }
                if (include) {
                    collections.add(collection);
                }
            }
            ++n;
        }
        if (this.itemAttributes != null) {
            collections.sort(this.itemAttributes.getOrderComparer());
        }
        return collections;
    }

    /**
     * Builds the flat display list and sets itemCount and, when any child is found, hasHierarchy;
     * layoutLegend resets hasHierarchy beforehand. Children of collapsed parents and items with
     * empty text are left out, and every parent seen is flagged as having children.
     */
    private IIndexableEnumerable_1<ILegendItem> buildLegendItems(com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<ILegendItemCollection> collections) {
        List list = new List();
        boolean hasChildren = false;
        com.belnevo.sfxnet.System.Collections.Generic.IEnumerator enumerator = collections.getTypedEnumerator();
        while (enumerator.moveNext()) {
            ILegendItemCollection collection = (ILegendItemCollection) enumerator.getTypedCurrent();
            boolean inverted = false;
            // With attributes present, a collection's inverted flag reverses its item order, and
            // per-item records can hide single items.
            if (this.itemAttributes != null) {
                LegendItemAttributes attributes = this.itemAttributes.getItemAttributes(collection);
                if (attributes != null) {
                    inverted = attributes.getInverted();
                }
            }
            if (this.itemAttributes != null) {
                com.belnevo.sfxnet.System.Collections.Generic.IEnumerator enumerator2 = collection.getItems(inverted, true, false).getTypedEnumerator();
                while (enumerator2.moveNext()) {
                    LegendItemAttributes attributes;
                    ILegendItem item = (ILegendItem) enumerator2.getTypedCurrent();
                    if (item.getParentReference() != null) {
                        hasChildren = true;
                        attributes = this.itemAttributes.getOrAddAttributesAt(item.getParentReference().getCollection(), item.getParentReference().getIndex());
                        attributes.setHasChildren(true);
                        if (!attributes.isExpanded()) continue;
                    }
                    // An item is skipped when an explicit record hides it or when its text is
                    // empty.
                    if ((attributes = this.itemAttributes.findAttributesAt(collection, item.getIndex())) != null && !attributes.isVisible() || com.belnevo.sfxnet.System.String.isNullOrEmpty(item.getText())) continue;
                    list.add(item);
                }
                continue;
            }
            // With no attributes, items are taken in normal order. The first child met creates the
            // attributes collection through getItemAttributes, and later collections then take the
            // branch above.
            com.belnevo.sfxnet.System.Collections.Generic.IEnumerator enumerator3 = collection.getItems(false, true, false).getTypedEnumerator();
            while (enumerator3.moveNext()) {
                ILegendItem item = (ILegendItem) enumerator3.getTypedCurrent();
                if (item.getParentReference() != null) {
                    hasChildren = true;
                    LegendItemAttributes attributes = this.getItemAttributes().getOrAddAttributesAt(item.getParentReference().getCollection(), item.getParentReference().getIndex());
                    attributes.setHasChildren(true);
                    if (!attributes.isExpanded()) continue;
                }
                if (com.belnevo.sfxnet.System.String.isNullOrEmpty(item.getText())) continue;
                list.add(item);
            }
        }
        IIndexableEnumerable_1<ILegendItem> result = null;
        this.itemCount = list.getCount();
        if (hasChildren) {
            // a child's sort key is its parent's key plus its own position, so children follow their parent
            int[] sortKeys = new int[this.itemCount];
            this.hasHierarchy = 1;
            // Each item starts with the key position * 1,000,000. A child's key becomes its own
            // position plus its parent's key, so the sort puts children after their parent in list
            // order. Example: a child at position 3 whose parent is at 0 gets key 3, which sorts
            // between 0 and 1,000,000.
            int range = 1000000;
            Dictionary dictionary = new Dictionary(this.itemCount);
            int g2 = 0;
            while (g2 < this.itemCount) {
                sortKeys[g2] = g2 * range;
                dictionary.add(new LegendBoxItemReference(((ILegendItem) list.get(g2)).getCollection(), ((ILegendItem) list.get(g2)).getIndex()), g2);
                ++g2;
            }
            for (g2 = 0; g2 < this.itemCount; ++g2) {
                if (((ILegendItem) list.get(g2)).getParentReference() == null) continue;
                // Finds the parent's list position through its collection and index;
                // LegendBoxItemReference keys are compared with the child's parent reference.
                int index = (int) ((Integer) dictionary.get(((ILegendItem) list.get(g2)).getParentReference()));
                sortKeys[g2] = sortKeys[g2] / range + sortKeys[index];
            }
            ILegendItem[] array = (ILegendItem[]) list.toTypedArray(ILegendItem.class);
            // Sorts the items array in step with the keys.
            Array.sort(sortKeys, array);
            result = com.belnevo.server.internal.IndexableEnumerables.fromArray(array);
        } else {
            result = com.belnevo.server.internal.IndexableEnumerables.fromList(list);
        }
        return result;
    }

    /**
     * Returns true as soon as it finds an item whose parent's attribute record is not expanded.
     * Items without a parent, and items under an expanded parent, are passed over, and a
     * collection with none of these returns false.
     */
    private boolean hasVisibleItems(ILegendItemCollection collection) {
        com.belnevo.sfxnet.System.Collections.Generic.IEnumerator enumerator = collection.getItems(false, true, false).getTypedEnumerator();
        while (enumerator.moveNext()) {
            ILegendItem item = (ILegendItem) enumerator.getTypedCurrent();
            if (item.getParentReference() == null || this.getItemAttributes().getOrAddAttributesAt(item.getParentReference().getCollection(), item.getParentReference().getIndex()).isExpanded()) continue;
            return true;
        }
        return false;
    }

    /**
     * Maps a point to the grid cell that holds it and stores the cell rectangle and item in args.
     * It returns false when the grid is empty, when the point is outside contentBounds, or when
     * the cell holds no item.
     */
    private boolean hitTestItem(HitTestArgs args) {
        boolean empty = false;
        args.item = null;
        args.bounds.assign(Rectangle.EMPTY);
        if (this.rowCount == 0 || this.columnCount == 0) {
            return false;
        }
        if (!this.contentBounds.contains(args.point.copy())) {
            return false;
        }
        args.bounds.assign(this.contentBounds);
        ItemBounds state = new ItemBounds(this.contentBounds, 0, 0);
        this.computeItemSize(state);
        int width = state.getWidth();
        int height = state.getHeight();
        int column = 0;
        // Single-column or single-row grids skip the division, so any x or y inside the area maps
        // to cell 0.
        if (this.columnCount > 1) {
            column = (args.point.getX() - this.contentBounds.getLeft()) / width;
        }
        int row = 0;
        if (this.rowCount > 1) {
            row = (args.point.getY() - this.contentBounds.getTop()) / height;
        }
        args.bounds.setBounds(this.contentBounds.getX() + column * width, this.contentBounds.getY() + row * height, width, height);
        // Items are laid out column by column, so the list position is column * rowCount + row.
        // Example: with 4 rows, column 1 and row 2 give position 6.
        int n = column * this.rowCount + row;
        if (n < this.legendItems.getCount()) {
            args.item = (ILegendItem) this.legendItems.get(n);
            empty = true;
        }
        return empty;
    }

    /**
     * Creates the highlight attributes once; later calls reuse the object, reassign its owner and
     * rebind it to the current ambient.
     */
    private void initHighlightAttributes() {
        if (this.highlightAttributes == null) {
            this.highlightAttributes = new HighlightLegendAttributes(this);
        } else {
            this.highlightAttributes.setOwner(this);
        }
        AmbientUtils.applyAmbient(this.highlightAttributes, this.ambient);
    }

    @Override
    protected void readProperties(IPersistReader reader) {
        super.readProperties(reader);
        if (0 != 0) {
            return;
        }
        this.propertyManager.beginRead(reader);
        boolean isScaled = (reader.getStyle() & 2) != 0;
        boolean isShallow = (reader.getStyle() & 1) == 0;
        boolean readState = false;
        if (this.propertyManager.canRead(reader, 0)) {
            IPersistReader.ObjectProperty property = new IPersistReader.ObjectProperty("Font", null);
            readState = reader.read(property);
            Font newValue = property.value;
            if (readState) {
                this.font = (Font) this.propertyManager.setValue(newValue, 0);
            }
        }
        if (isShallow && !readState) {
            this.resetFont();
        }
        readState = false;
        if (this.propertyManager.canRead(reader, 1)) {
            // Enum values are read as long and narrowed to int before being stored in slot 1.
            IPersistReader.EnumProperty property = new IPersistReader.EnumProperty("ContentLayout", Type.fromClass(ContentLayout.Underlying.class), false);
            long newValue = reader.read(property);
            readState = property.found;
            if (readState) {
                this.contentLayout = (int) ((Integer) this.propertyManager.setValue(Integer.valueOf((int) newValue), 1));
            }
        }
        if (isShallow && !readState) {
            this.resetContentLayout();
        }
        readState = false;
        if (this.propertyManager.canRead(reader, 2)) {
            IPersistReader.EnumProperty property = new IPersistReader.EnumProperty("Style", Type.fromClass(LegendBoxStyles.Underlying.class), false);
            long newValue = reader.read(property);
            readState = property.found;
            if (readState) {
                this.style = (int) ((Integer) this.propertyManager.setValue(Integer.valueOf((int) newValue), 2));
            }
        }
        if (isShallow && !readState) {
            this.resetStyle();
        }
        readState = false;
        if (this.propertyManager.canRead(reader, 3)) {
            Color newValue = new Color().copy();
            readState = reader.read("TextColor", newValue);
            if (readState) {
                this.textColor.assign((Color) this.propertyManager.setValue(newValue.copy(), 3));
            }
        }
        if (isShallow && !readState) {
            this.resetTextColor();
        }
        readState = false;
        if (this.propertyManager.canRead(reader, 4)) {
            IPersistReader.ComplexProperty property = new IPersistReader.ComplexProperty("Highlight", this.highlightAttributes, Type.fromClass(HighlightLegendAttributes.class), false);
            HighlightLegendAttributes newValue = (HighlightLegendAttributes) reader.read(property);
            readState = property.found;
            if (readState) {
                this.highlightAttributes = (HighlightLegendAttributes) this.propertyManager.setValue(newValue, 4);
            }
        }
        if (isShallow && !readState) {
            // When missing, the nested highlight object is reset through slot 4, with null as the
            // default.
            this.highlightAttributes = (HighlightLegendAttributes) this.propertyManager.resetValue(4, null);
        }
        readState = false;
        if (this.propertyManager.canRead(reader, 5)) {
            IPersistReader.IntProperty property = new IPersistReader.IntProperty("MarginX", 0);
            readState = reader.read(property);
            int newValue = property.value;
            if (readState) {
                this.marginX = (int) ((Integer) this.propertyManager.setValue(Integer.valueOf(newValue), 5));
            }
        }
        if (isShallow && !readState) {
            this.resetMarginX();
        }
        readState = false;
        if (this.propertyManager.canRead(reader, 6)) {
            IPersistReader.IntProperty property = new IPersistReader.IntProperty("MarginY", 0);
            readState = reader.read(property);
            int newValue = property.value;
            if (readState) {
                this.marginY = (int) ((Integer) this.propertyManager.setValue(Integer.valueOf(newValue), 6));
            }
        }
        if (isShallow && !readState) {
            this.resetMarginY();
        }
        readState = false;
        if (this.propertyManager.canRead(reader, 7)) {
            IPersistReader.CollectionProperty property = new IPersistReader.CollectionProperty("ItemAttributes", this.itemAttributes, Type.fromClass(LegendItemAttributesCollection.class), null, false);
            ICollection newValues = reader.read(property);
            LegendItemAttributesCollection newValue = (LegendItemAttributesCollection) newValues;
            readState = property.found;
            if (readState) {
                this.itemAttributes = newValue;
            }
        }
        // When missing, item attributes go back to null, and the next getItemAttributes call
        // creates a fresh collection.
        if (isShallow && !readState) {
            this.itemAttributes = null;
        }
        readState = false;
        if (this.propertyManager.canRead(reader, 8)) {
            IPersistReader.CollectionProperty property = new IPersistReader.CollectionProperty("CustomItems", this.customItems, Type.fromClass(CustomLegendItemCollection.class), Type.fromClass(CustomLegendItem.class), false);
            ICollection newValues = reader.read(property);
            CustomLegendItemCollection newValue = (CustomLegendItemCollection) newValues;
            readState = property.found;
            if (readState) {
                this.customItems = (CustomLegendItemCollection) this.propertyManager.setValue(newValue, 8);
            }
        }
        if (isShallow && !readState) {
            this.customItems = (CustomLegendItemCollection) this.propertyManager.resetValue(8, null);
        }
        readState = false;
        if (this.propertyManager.canRead(reader, 9)) {
            IPersistReader.BoolProperty property = new IPersistReader.BoolProperty("PlotAreaOnly", false);
            readState = reader.read(property);
            boolean newValue = property.value;
            if (readState) {
                // The loaded value goes through slot 9 before it reaches the base class, which
                // holds the actual flag.
                super.setPlotAreaOnly((boolean) ((Boolean) this.propertyManager.setValue(Boolean.valueOf(newValue), 9)));
            }
        }
        if (isShallow && !readState) {
            this.resetPlotAreaOnly();
        }
        readState = false;
        if (this.propertyManager.canRead(reader, 10)) {
            IPersistReader.DoubleProperty property = new IPersistReader.DoubleProperty("LineSpacing", 0.0);
            readState = reader.read(property);
            double newValue = property.value;
            if (readState) {
                this.lineSpacing = (double) ((Double) this.propertyManager.setValue(Double.valueOf(newValue), 10));
            }
        }
        if (isShallow && !readState) {
            this.resetLineSpacing();
        }
        // Runs last, so the compact mode and ambient binding reflect the values just read.
        this.applyLoadedState(reader);
    }

    @Override
    protected void loadPropertyValues() {
        // Base values load first and the nested highlight and custom-item states after them.
        super.loadPropertyValues();
        this.createPropertyState().load(this.propertyManager);
    }

    @Override
    protected int notifyChange(int code, com.belnevo.sfxnet.System.Object arg) {
        ChartLayoutState state;
        Rectangle bounds;
        switch (code) {
            case 1: {
                // Code 1 sets both the rebuild bit and the pending bit 2.
                this.dirtyFlags |= 3;
                break;
            }
            case 3: {
                // Code 3 asks the ambient to relayout only for a nonzero argument, but always sets
                // the rebuild bit.
                if (Int32.toInt(arg) != 0) {
                    this.markLayoutDirty();
                }
                this.dirtyFlags |= 1;
                break;
            }
            case 2: {
                // Code 2 acts only when its argument is true or bit 2 is pending: it then sets the
                // rebuild bit and clears bit 2.
                if (!(com.belnevo.sfxnet.System.Boolean.toBoolean(arg) || (this.dirtyFlags & 2) != 0)) break;
                this.dirtyFlags |= 1;
                this.dirtyFlags &= 0xfffffffd;
                break;
            }
            // Code 4 is a measure request. It lays out inside the minimum size, fits the grid to
            // the space left after margins without clamping, and reports the resulting content
            // size. The rebuild bit is set again if the grid differs from the stored one.
            case 4: {
                state = (ChartLayoutState) arg;
                Size minimumSize = state.minimumSize.copy();
                bounds = new Rectangle(0, 0, minimumSize.getWidth(), minimumSize.getHeight());
                this.updateLayout(state.graphics, bounds, state.clipped);
                int marginWidth = this.ambient.getLayoutInfo().scale(this.marginX * 2);
                int marginHeight = this.ambient.getLayoutInfo().scale(this.marginY * 2);
                minimumSize.setWidth(minimumSize.getWidth() - marginWidth);
                minimumSize.setHeight(minimumSize.getHeight() - marginHeight);
                ColumnLayout columnLayout = new ColumnLayout(state.offsetY, minimumSize, 0, 0, false);
                this.computeColumns(columnLayout);
                int rows = columnLayout.getRows();
                int columns = columnLayout.getcolumnCount();
                state.size.assign(this.createContentSize(columns, rows));
                if (rows != this.rowCount || columns != this.columnCount) {
                    this.dirtyFlags |= 1;
                }
                this.dirtyFlags &= 0xfffffffd;
                break;
            }
            case 8: {
                if (this.ambient == null) break;
                IAmbient iAmbient = this.ambient;
                // Code 8 passes the graphics context to the ambient, or null when the argument is
                // not an IGraphicsEx.
                IGraphicsEx iGraphicsEx = arg instanceof IGraphicsEx ? (IGraphicsEx) arg : null;
                iAmbient.setGraphics(iGraphicsEx);
                break;
            }
            // Code 11 turns highlighting on or off in the attributes, when they exist, and then
            // invalidates the ambient.
            case 11: {
                if (this.highlightAttributes != null) {
                    this.highlightAttributes.setHighlighting(com.belnevo.sfxnet.System.Boolean.toBoolean(arg));
                }
                this.invalidateAmbient(65536);
                break;
            }
        }
        return 0;
    }

    /**
     * Paints the items in column-major order using the grid, list and sizes from the last layout,
     * and returns at once for an empty grid. bounds is shrunk in place, so callers pass a copy.
     */
    private void paintLegend(IGraphicsEx g, Rectangle bounds, int options) {
        if (this.rowCount == 0 || this.columnCount == 0) {
            return;
        }
        ChartElementBase layoutInfo = this.ambient.getLayoutInfo();
        bounds.inflate(-layoutInfo.scale(this.marginX), -layoutInfo.scale(this.marginY));
        // Records the area after margins for later hit tests and action bar placement.
        this.contentBounds.assign(bounds);
        PaintMark mark = new PaintMark(this.ambient instanceof Chart ? (Chart) this.ambient : null, g, options);
        mark.item.markerSize = (short) (this.symbolSize / 2);
        Rectangle markerBounds = Rectangle.EMPTY.copy();
        // markerBounds works as the label cell cursor and itemBounds as the title rectangle; both
        // start at the top-left of the inner area.
        Rectangle itemBounds = markerBounds.copy();
        markerBounds.setX(bounds.getX());
        itemBounds.setX(markerBounds.getX());
        markerBounds.setY(bounds.getY());
        itemBounds.setY(markerBounds.getY());
        int textStyle = 0;
        ItemBounds state = new ItemBounds(bounds, 0, 0);
        this.computeItemSize(state);
        int widthVal = state.getWidth();
        int heightVal = state.getHeight();
        // Style bit 1 selects text style 0x400; otherwise 0x100 is used.
        if ((this.style & 1) != 0) {
            textStyle |= 0x400;
        } else {
            textStyle |= 0x100;
        }
        // With contentLayout 0 and style bit 1 clear, labels are centered vertically in stretched
        // cells. Example: a cell 40 high with maxItemHeight 28 moves down by 6.
        if (this.contentLayout == 0 && (this.style & 1) == 0) {
            markerBounds.setY(markerBounds.getY() + (heightVal - this.maxItemHeight) / 2);
        }
        // In the normal layout the symbol column sits to the left, so labels start
        // symbolColumnWidth further right.
        if (!this.isInlineLayout()) {
            markerBounds.setX(markerBounds.getX() + this.symbolColumnWidth);
        }
        int mode = 0;
        if (this.highlightAttributes != null && this.highlightAttributes.getHighlightManager() != null) {
            mode = this.highlightAttributes.getHighlightManager().getMode();
        }
        Font font2 = this.getFont();
        Color textColor = (mark.hasStyleFlag(512) ? Color.getDefault() : this.getTextColor()).copy();
        int textAlignment = 0;
        if (this.isInlineLayout()) {
            textAlignment = 2;
        }
        mark.beginLayout(false);
        markerBounds.setHeight(MathHelper.min(heightVal, bounds.getBottom() - markerBounds.getY()));
        // With clipping style 0x40, nothing is drawn unless at least one row fits inside the
        // bounds.
        if ((this.style & 0x40) != 0 && markerBounds.getY() + heightVal - this.lineSpacingExtra > bounds.getBottom()) {
            return;
        }
        TextElement labelElement = new TextElement(textColor.copy(), textAlignment, 0, textStyle);
        TextElement titleElement = new TextElement(textColor.copy(), 0, 0);
        mark.m_flags |= 4;
        int itemRow = 0;
        int itemCol = 0;
        com.belnevo.sfxnet.System.Collections.Generic.IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) this.legendItems).getTypedEnumerator();
        while (enumerator.moveNext()) {
            ILegendItem item = (ILegendItem) enumerator.getTypedCurrent();
            Font itemFont = font2;
            String label = item.getText();
            String title = item.getTitle();
            if (com.belnevo.sfxnet.System.String.isNullOrEmpty(label)) continue;
            // Stops once the cursor has moved past the right edge, because later items would fall
            // further right still.
            if (markerBounds.getX() > bounds.getRight()) break;
            int indentLevel = item.getParentReference() == null ? 0 : 1;
            // Children of collapsed parents take no cell. Only one level of indentation is drawn,
            // whatever the depth.
            if (indentLevel > 0 && !this.getItemAttributes().getOrAddAttributesAt(item.getParentReference().getCollection(), item.getParentReference().getIndex()).isExpanded()) continue;
            int index = item.getIndex();
            int markerHeight = item.isFullHeight() ? heightVal : 0;
            ElementAttributes elementAttributes = item.createLegendEntry(mark);
            elementAttributes.markerSize = mark.item.markerSize;
            elementAttributes.resetAttribute(8);
            elementAttributes.resetAttribute(7);
            Color itemColor = textColor.copy();
            if (this.itemAttributes != null) {
                LegendItemAttributes attr = this.itemAttributes.getItemAttributes(item.getCollection());
                if (attr != null) {
                    // Font and color overrides apply first per collection and then per item. An
                    // intermediate font the item record replaces is disposed unless it is the base
                    // font.
                    LegendItemAttributes.FontContext fontContext = new LegendItemAttributes.FontContext(itemColor, itemFont);
                    attr.captureState(fontContext);
                    itemFont = fontContext.font;
                }
                attr = this.itemAttributes.findAttributesAt(item.getCollection(), index);
                if (attr != null) {
                    Font oldFont = itemFont;
                    LegendItemAttributes.FontContext fontContext = new LegendItemAttributes.FontContext(itemColor, itemFont);
                    attr.captureState(fontContext);
                    itemFont = fontContext.font;
                    if (oldFont != itemFont && oldFont != font2) {
                        oldFont.dispose();
                    }
                }
            }
            if (item instanceof SeriesAttributes) {
                // Replaces the previous item's hit element, leaving the box's own element in
                // place, so hit regions drawn next belong to this series or command item.
                if (com.belnevo.sfxnet.System.Object.op_Inequality(mark.hitElements.peek(), null) && com.belnevo.sfxnet.System.Object.op_Inequality(mark.hitElements.peek(), this)) {
                    mark.hitElements.pop();
                }
                mark.hitElements.push(new BarHitElement((IAmbient) super.getParent(), this, ((SeriesAttributes) item).getSeries()));
            } else if (item instanceof ICommandContext) {
                if (com.belnevo.sfxnet.System.Object.op_Inequality(mark.hitElements.peek(), null) && com.belnevo.sfxnet.System.Object.op_Inequality(mark.hitElements.peek(), this)) {
                    mark.hitElements.pop();
                }
                mark.hitElements.push(new BarHitElement((IAmbient) super.getParent(), this, (ICommandContext) item));
            }
            // Highlight state 2 dims the item's color.
            if (mark.highlightState == 2) {
                itemColor.assign(DimColorEffect.apply(itemColor.copy()));
            }
            // Saves the cursor x, because the triangle and indent shifts below are undone after
            // each item.
            int x = markerBounds.getX();
            // Top-level items in a hierarchy reserve symbolSize for the expand triangle, and the
            // triangle is drawn only if the item has children.
            if (indentLevel < this.hasHierarchy) {
                LegendItemAttributes attr = this.getItemAttributes().getOrAddAttributesAt(item.getCollection(), item.getIndex());
                if (attr.hasChildren()) {
                    this.drawExpandIndicator(g, markerBounds.copy(), itemColor.copy(), attr);
                }
                markerBounds.setX(markerBounds.getX() + this.symbolSize);
            }
            int indentOffset = this.indentWidth * indentLevel;
            markerBounds.setX(markerBounds.getX() + indentOffset);
            // Inline labels take the cell width minus the symbol column and indent. Otherwise the
            // same width is capped by the room to the right. Example: cell 120, column 25, no
            // indent and ample room give min(95, room) + 1 = 96.
            if (textAlignment == 2) {
                markerBounds.setWidth(MathHelper.min(widthVal, bounds.getRight() - markerBounds.getX()) - (this.symbolColumnWidth + indentOffset) + 1);
            } else {
                markerBounds.setWidth(MathHelper.min(widthVal - (this.symbolColumnWidth + indentOffset), bounds.getRight() - markerBounds.getX()) + 1);
            }
            // In hit-region mode the filled text rectangles are drawn with the hit brush instead
            // of the text, so the shapes match what a click should hit.
            if (mark.hitRegionMode) {
                Size size = g.measureString(label, itemFont, 0, false).toSize().copy();
                Rectangle r = Utils.alignRectangle(markerBounds, size, textAlignment, 0, false, textAlignment == 2).copy();
                g.drawRectangle(mark.hitRegionBrush, null, r.copy());
            } else {
                labelElement.drawTextColored(g, itemFont, label, markerBounds, itemColor.copy());
            }
            // Collections with titles show "title:" in the symbol column, or ":title" to the right
            // of the label when inline, instead of a marker.
            if (item.getCollection().hasTitles()) {
                String displayText = textAlignment == 2 ? com.belnevo.sfxnet.System.String.concat((Object) ":", (Object) title) : com.belnevo.sfxnet.System.String.concat((Object) title, (Object) ":");
                if (textAlignment == 2) {
                    itemBounds.setX(markerBounds.getRight() + this.symbolGap);
                    itemBounds.setWidth(MathHelper.min(this.symbolColumnWidth, bounds.getRight() - itemBounds.getX()) - 1 - this.symbolGap / 4);
                } else {
                    itemBounds.setX(markerBounds.getLeft() - this.symbolColumnWidth + this.symbolGap / 4);
                    itemBounds.setWidth(MathHelper.min(this.symbolColumnWidth, bounds.getRight() - itemBounds.getX()) - 1);
                }
                itemBounds.setY(markerBounds.getY());
                itemBounds.setHeight(markerBounds.getHeight());
                if (mark.hitRegionMode) {
                    Size size = g.measureString(displayText, itemFont, 0, false).toSize().copy();
                    Rectangle r = Utils.alignRectangle(itemBounds, size, 0, 0, false, textAlignment == 2).copy();
                    g.drawRectangle(mark.hitRegionBrush, null, r.copy());
                } else {
                    titleElement.drawTextColored(g, itemFont, displayText, itemBounds, itemColor.copy());
                }
            } else if ((this.style & 0x20) == 0) {
                int symbolX = 0;
                int symbolY = 0;
                if (textAlignment == 2) {
                    symbolX = markerBounds.getRight() + this.symbolGap;
                    symbolX = MathHelper.max(symbolX, bounds.getX());
                    symbolX += this.symbolSize;
                    symbolX -= this.symbolGap / 4;
                } else {
                    symbolX = markerBounds.getX();
                    // Example: label x 125, column 25 and gap 8 give 125 - (25 + 4) / 2 = 111.
                    symbolX -= (this.symbolColumnWidth + this.symbolGap / 2) / 2;
                }
                symbolY = markerBounds.getY();
                symbolY += this.symbolSize;
                mark.paintMarker(symbolX, symbolY, markerHeight, item.getMarker(elementAttributes), elementAttributes);
            }
            if (com.belnevo.sfxnet.System.Object.op_Inequality(mark.hitElements.peek(), null) && com.belnevo.sfxnet.System.Object.op_Inequality(mark.hitElements.peek(), this)) {
                mark.hitElements.pop();
            }
            itemColor.assign(Color.EMPTY);
            markerBounds.setX(x);
            // Rows go down first. After rowCount rows, the cursor moves right one cell width and
            // back to the top, and painting stops when the columns run out.
            if ((itemRow = itemRow + 1) >= this.rowCount) {
                ++itemCol;
                itemRow = 0;
                if (itemCol >= this.columnCount) break;
                markerBounds.setY(bounds.getY());
                markerBounds.setX(markerBounds.getX() + widthVal);
                // With clipping style 0x40, a column that would overflow the right edge is not
                // started.
                if ((this.style & 0x40) != 0 && markerBounds.getRight() > bounds.getRight()) break;
                markerBounds.setWidth(MathHelper.min(widthVal, bounds.getRight() - markerBounds.getX()));
                itemBounds.setX(markerBounds.getX());
                itemBounds.setWidth(markerBounds.getWidth());
            } else {
                markerBounds.setY(markerBounds.getY() + heightVal);
            }
            // Per-item fonts created by overrides are disposed; the shared base font is kept.
            if (itemFont == font2) continue;
            itemFont.dispose();
        }
        mark.dispose();
        labelElement.dispose();
        titleElement.dispose();
        g.setHitTarget(null);
        mark.dispose();
    }

    @Override
    protected boolean paintBody(int renderState, AdornmentSettings settings) {
        IGraphicsEx g = settings.graphics;
        final boolean isInlineEditor = (renderState & 12288) != 0;
        final Rectangle layoutBounds = settings.bounds.copy();
        if ((this.dirtyFlags & 1) != 0 && (renderState & 1) != 0) {
            this.layoutLegend(g, layoutBounds, isInlineEditor, settings.pageBounds);
        }
        this.paintLegend(g, layoutBounds.copy(), settings.options);
        return true;
    }

    /**
     * Draws the expand triangle inside the symbol column, left of the label cell. An expanded item
     * gets a filled triangle with its right angle at bottom-right; a collapsed one gets an
     * outlined triangle pointing right.
     */
    private void drawExpandIndicator(IGraphicsEx g, Rectangle symbolBounds, Color foreColor, LegendItemAttributes attributes) {
        Point[] p = null;
        int x = symbolBounds.getX() - (this.symbolColumnWidth + this.symbolGap / 2);
        int y = symbolBounds.getY();
        y += this.symbolSize;
        p = Point.createArray(3);
        if (attributes.isExpanded()) {
            p[0].setX(x + this.symbolSize);
            p[0].setY(y);
            p[1].setX(x);
            p[1].setY(y + this.symbolSize);
            p[2].setX(x + this.symbolSize);
            p[2].setY(y + this.symbolSize);
        } else {
            p[0].setX(x);
            p[0].setY(y - this.symbolSize / 2);
            p[1].setX(x);
            p[1].setY(y + this.symbolSize / 2);
            p[2].setX(x + this.symbolSize);
            p[2].setY(y);
        }
        // The pen and the fill brush are disposed in finally blocks, so a drawing failure does not
        // leave them undisposed.
        CanvasBrush pen = new CanvasBrush(foreColor.copy());
        try {
            if (attributes.isExpanded()) {
                Brush brush = new SolidBrush(this.ambient.getDisplayColor(3).copy());
                try {
                    g.drawPolygon(brush, pen, p);
                } finally {
                    brush.dispose();
                }
            } else {
                g.drawPolygon(null, pen, p);
            }
        } finally {
            pen.dispose();
        }
    }

    /**
     * Each property change that alters arrangement sends code 512 through the ambient.
     */
    private void markLayoutDirty() {
        this.invalidateAmbient(512);
    }

    private void invalidateAmbient(int active) {
        // With no ambient attached, invalidation does nothing.
        if (this.ambient != null) {
            this.ambient.setActiveIndex(active);
        }
    }

    /**
     * Each reset restores its slot's default and requests a relayout; the defaults match the
     * values set in the constructor.
     */
    public void resetContentLayout() {
        this.contentLayout = (int) ((Integer) this.propertyManager.resetValue(1, Integer.valueOf(1)));
        this.markLayoutDirty();
    }

    @Override
    protected void savePropertyValues() {
        super.savePropertyValues();
        this.createPropertyState().save(this.propertyManager);
    }

    public void resetFont() {
        this.font = (Font) this.propertyManager.resetValue(0, null);
        this.markLayoutDirty();
    }

    public void resetLineSpacing() {
        // Resets slot 10 to the default spacing of 2.0.
        this.lineSpacing = (double) ((Double) this.propertyManager.resetValue(10, Double.valueOf(2.0)));
        this.markLayoutDirty();
    }

    public void resetMarginX() {
        this.marginX = (int) ((Integer) this.propertyManager.resetValue(5, Integer.valueOf(5)));
        this.markLayoutDirty();
    }

    public void resetMarginY() {
        this.marginY = (int) ((Integer) this.propertyManager.resetValue(6, Integer.valueOf(7)));
        this.markLayoutDirty();
    }

    public void resetPlotAreaOnly() {
        super.setPlotAreaOnly((boolean) ((Boolean) this.propertyManager.resetValue(9, Boolean.valueOf(true))));
        this.markLayoutDirty();
    }

    public void resetStyle() {
        this.style = (int) ((Integer) this.propertyManager.resetValue(2, Integer.valueOf(4)));
        this.markLayoutDirty();
    }

    public void resetTextColor() {
        this.textColor.assign((Color) this.propertyManager.resetValue(3, Color.EMPTY.copy()));
        this.markLayoutDirty();
    }

    private void updateLayout(IGraphicsEx g, Rectangle clipBounds, boolean measuring) {
        // Passes no zoomed page bounds, so only the given clip rectangle is used.
        this.layoutLegend(g, clipBounds, measuring, Rectangle.EMPTY.copy());
    }

    /**
     * The full measurement pass. It sets sizes from the font, measures every visible collection,
     * rebuilds the item list and fits the grid. Without an ambient it returns and leaves every
     * earlier value in place.
     */
    private void layoutLegend(IGraphicsEx g, Rectangle pageBounds, boolean measuring, Rectangle zoomedPageBounds) {
        if (this.ambient == null) {
            return;
        }
        this.ambient.prepareLayout(g, measuring, zoomedPageBounds.copy());
        ChartElementBase layoutInfo = this.ambient.getLayoutInfo();
        // The rebuild bit is cleared before measuring.
        this.dirtyFlags &= 0xfffffffe;
        boolean ownGraphics = false;
        // When no graphics context is supplied, a temporary one is created and disposed at the
        // end.
        if (g == null) {
            g = DockableBar.createGraphicsContext();
            ownGraphics = true;
        }
        this.indentWidth = layoutInfo.scale(20);
        // Uses the bar's own layout bounds when the page rectangle is empty.
        Rectangle emptyBounds = pageBounds.isEmpty() ? super.getLayoutBounds() : pageBounds;
        int marginWidth = layoutInfo.scale(this.getMarginX() * 2);
        int marginHeight = layoutInfo.scale(this.getMarginY() * 2);
        Size availableSize = new Size(emptyBounds.copy().getWidth() - marginWidth, emptyBounds.copy().getHeight() - marginHeight);
        Font fnt = this.getFont();
        // Example: font height 16 and lineSpacing 2.0 give lineSpacingExtra 16, symbolSize 8 and,
        // after the later addition, a maxItemHeight of 32.
        this.maxItemHeight = (int) g.getFontHeight(fnt);
        this.lineSpacingExtra = (int) ((double) this.maxItemHeight * (this.lineSpacing - 1.0));
        this.symbolSize = this.maxItemHeight / 2;
        this.symbolGap = MathHelper.max(g.measureString("o", fnt, 0, false).toSize().getWidth(), 8);
        // These accumulators are reset because measureCollection only ever raises them.
        this.itemCount = 0;
        this.maxItemWidth = 0;
        this.symbolColumnWidth = 0;
        this.hasHierarchy = 0;
        com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<ILegendItemCollection> collections = this.collectVisibleCollections();
        com.belnevo.sfxnet.System.Collections.Generic.IEnumerator enumerator = collections.getTypedEnumerator();
        while (enumerator.moveNext()) {
            ILegendItemCollection collection = (ILegendItemCollection) enumerator.getTypedCurrent();
            this.measureCollection(collection, g, measuring);
        }
        boolean visibleIndent = false;
        this.legendItems = this.buildLegendItems(collections);
        // The symbol column is added once, after all label widths are known.
        this.maxItemWidth += this.symbolColumnWidth;
        boolean children = false;
        // Scans the built list for parents. Having any parent widens cells by one symbol for the
        // triangle, and an expanded one adds one indent width as well.
        if (this.itemAttributes != null) {
            com.belnevo.sfxnet.System.Collections.Generic.IEnumerator enumerator2 = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) this.legendItems).getTypedEnumerator();
            while (enumerator2.moveNext()) {
                ILegendItem item = (ILegendItem) enumerator2.getTypedCurrent();
                LegendItemAttributes attr = this.itemAttributes.findAttributesAt(item.getCollection(), item.getIndex());
                if (attr == null || !attr.hasChildren()) continue;
                children = true;
                if (!attr.isExpanded()) continue;
                visibleIndent = true;
                break;
            }
        }
        if (children) {
            this.maxItemWidth += this.symbolSize;
        }
        this.maxItemWidth += (visibleIndent ? 1 : 0) * this.indentWidth;
        this.maxItemHeight += this.lineSpacingExtra;
        // The previous row and column counts seed the state, and clamp keeps the new grid within
        // what fits.
        ColumnLayout state = new ColumnLayout(super.getDock(), availableSize, this.rowCount, this.columnCount, true);
        this.computeColumns(state);
        this.rowCount = state.getRows();
        this.columnCount = state.getcolumnCount();
        if (ownGraphics) {
            g.dispose();
        }
    }

    /**
     * Attaches this manager at the visited node. The base class is visited one level deeper at
     * index 0 and the nested states at index 1, and their changed and removed results are copied
     * back to the caller.
     */
    @Override
    protected void restorePropertyState(DockableBar.PropertyManagerState visit) {
        this.propertyManager.attach(visit.node, visit.level, visit.index);
        DockableBar.PropertyManagerState base = new DockableBar.PropertyManagerState(visit.node, visit.level + 1, 0, visit.dirty, visit.changed, visit.removed);
        super.restorePropertyState(base);
        visit.changed = base.changed;
        visit.removed = base.removed;
        PropertyManager.PropertyState.PropertyBatchVisit state = new PropertyManager.PropertyState.PropertyBatchVisit(this.propertyManager, visit.node, visit.level + 1, 1, visit.dirty, visit.changed, visit.removed);
        this.createPropertyState().visit(state);
        visit.changed = state.changed;
        visit.removed = state.removed;
    }

    @Override
    protected void setPropertyValue(ChartItem node, int level, int index, boolean changed) {
        this.propertyManager.attach(node, level, index);
        super.setPropertyValue(node, level + 1, 0, changed);
        this.createPropertyState().apply(this.propertyManager, node, level + 1, 1, changed);
    }

    @Override
    protected void writeProperties(IPersistWriter writer) {
        super.writeProperties(writer);
        if (0 != 0) {
            return;
        }
        this.propertyManager.beginWrite(writer);
        boolean isScaled = (writer.getStyle() & 2) != 0;
        if (this.propertyManager.canWrite(writer, 0)) {
            writer.write("Font", this.font);
        }
        if (this.propertyManager.canWrite(writer, 1)) {
            writer.write("ContentLayout", this.contentLayout, Type.fromClass(ContentLayout.Underlying.class));
        }
        if (this.propertyManager.canWrite(writer, 2)) {
            writer.write("Style", this.style, Type.fromClass(LegendBoxStyles.Underlying.class));
        }
        if (this.propertyManager.canWrite(writer, 3)) {
            writer.writeValue("TextColor", this.textColor.copy());
        }
        if (this.propertyManager.canWrite(writer, 4)) {
            writer.write("Highlight", this.highlightAttributes, Type.fromClass(HighlightLegendAttributes.class));
        }
        if (this.propertyManager.canWrite(writer, 5)) {
            writer.writeValue("MarginX", this.marginX);
        }
        if (this.propertyManager.canWrite(writer, 6)) {
            writer.writeValue("MarginY", this.marginY);
        }
        writer.write("ItemAttributes", this.itemAttributes, Type.fromClass(LegendItemAttributesCollection.class), null);
        if (this.propertyManager.canWrite(writer, 8)) {
            writer.write("CustomItems", this.customItems, Type.fromClass(CustomLegendItemCollection.class), Type.fromClass(CustomLegendItem.class));
        }
        if (this.propertyManager.canWrite(writer, 9)) {
            writer.write("PlotAreaOnly", super.isPlotAreaOnly());
        }
        if (this.propertyManager.canWrite(writer, 10)) {
            writer.write("LineSpacing", this.lineSpacing);
        }
    }

    /**
     * Each of these reports whether its slot holds an explicitly set value rather than the
     * default.
     */
    private boolean hasContentLayoutValue() {
        return this.propertyManager.isSet(1);
    }

    /**
     * True once the collection exists, which includes a collection that getCustomItems created and
     * left empty.
     */
    public boolean ShouldSerializeCustomItems() {
        return this.customItems != null;
    }

    private boolean hasFontValue() {
        return this.propertyManager.isSet(0);
    }

    private boolean hasLineSpacingValue() {
        return this.propertyManager.isSet(10);
    }

    private boolean hasMarginXValue() {
        return this.propertyManager.isSet(5);
    }

    private boolean hasMarginYValue() {
        return this.propertyManager.isSet(6);
    }

    private boolean hasPlotAreaOnlyValue() {
        return this.propertyManager.isSet(9);
    }

    private boolean ShouldSerializeStyle() {
        return this.propertyManager.isSet(2);
    }

    private boolean hasTextColorValue() {
        return this.propertyManager.isSet(3);
    }

    public void refreshLayout() {
        // Requests invalidation code 4128 from the ambient, with no null check.
        this.ambient.setActiveIndex(4128);
    }

    @Override
    public int updateMenu(ICommandContext.MenuUpdate mu) {
        int commandID = -1;
        if (this.highlightBounds != null) {
            LegendTarget l = new LegendTarget(null, mu.title);
            commandID = this.resolveMenuCommand(l);
            mu.title = l.title;
        } else {
            mu.title = Chart.getLocalizedString("MenuTitleLegendBox");
            commandID = 29600;
        }
        return commandID;
    }

    @Override
    public void executeCommand(ICommandContext.CommandEvent e) {
        // Command 29517 sets the dock flags, whatever is highlighted.
        if (e.command.id == 29517) {
            super.setDockFlags(e.command.value);
        } else if (this.highlightBounds != null) {
            // A highlighted series point gets the command through a hotspot for that exact point
            // on the parent chart, and its result is copied back.
            if (this.highlightBounds.tag instanceof SeriesPointIndex) {
                SeriesPointIndex idx = this.highlightBounds.tag instanceof SeriesPointIndex ? (SeriesPointIndex) this.highlightBounds.tag : null;
                PointHotSpot hs = new PointHotSpot((Chart) super.getParent(), idx.series, idx.point, false, false);
                ICommandContext.CommandEvent _e = new ICommandContext.CommandEvent(e.sender, e.command, e.result);
                hs.executeCommand(_e);
                e.result = _e.result;
            } else if (com.belnevo.sfxnet.System.Object.op_Inequality(this.highlightBounds.tag, null) && this.highlightBounds.tag instanceof ICommandContext) {
                ICommandContext.CommandEvent _e = new ICommandContext.CommandEvent(e.sender, e.command, e.result);
                ((ICommandContext) this.highlightBounds.tag).executeCommand(_e);
                e.result = _e.result;
            }
        } else {
            // With nothing highlighted, the command is marked handled without further work.
            e.command.handled = true;
        }
    }

    @Override
    public String ToString() {
        return "Legend Box";
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object rhs) {
        super._shallowCopyFrom((LegendBox) rhs);
        this.ambient = (IAmbient)((LegendBox)rhs).ambient;
        this.columnCount = (int)((LegendBox)rhs).columnCount;
        this.contentLayout = (int)((LegendBox)rhs).contentLayout;
        this.customItems = (CustomLegendItemCollection)((LegendBox)rhs).customItems;
        this.symbolGap = (int)((LegendBox)rhs).symbolGap;
        this.symbolColumnWidth = (int)((LegendBox)rhs).symbolColumnWidth;
        this.contentBounds.assign(((LegendBox)rhs).contentBounds);
        this.font = (Font)((LegendBox)rhs).font;
        this.highlightAttributes = (HighlightLegendAttributes)((LegendBox)rhs).highlightAttributes;
        this.indentWidth = (int)((LegendBox)rhs).indentWidth;
        this.dirtyFlags = (int)((LegendBox)rhs).dirtyFlags;
        this.itemAttributes = (LegendItemAttributesCollection)((LegendBox)rhs).itemAttributes;
        this.itemCount = (int)((LegendBox)rhs).itemCount;
        this.maxItemHeight = (int)((LegendBox)rhs).maxItemHeight;
        this.legendItems = ((LegendBox)rhs).legendItems;
        this.maxItemWidth = (int)((LegendBox)rhs).maxItemWidth;
        this.highlightBounds = (HighlightBounds)((LegendBox)rhs).highlightBounds;
        this.lineSpacing = (double)((LegendBox)rhs).lineSpacing;
        this.marginX = (int)((LegendBox)rhs).marginX;
        this.marginY = (int)((LegendBox)rhs).marginY;
        this.symbolSize = (int)((LegendBox)rhs).symbolSize;
        this.hasHierarchy = (int)((LegendBox)rhs).hasHierarchy;
        this.rowCount = (int)((LegendBox)rhs).rowCount;
        this.lineSpacingExtra = (int)((LegendBox)rhs).lineSpacingExtra;
        this.style = (int)((LegendBox)rhs).style;
        this.textColor.assign(((LegendBox)rhs).textColor);
        this.propertyManager.copyFrom(((LegendBox)rhs).propertyManager);
        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        this.initializeFields();
    }

    @Override
    public void initializeFields() {
        this.contentBounds = new Rectangle();
        this.textColor = new Color();
        this.propertyManager = new PropertyManager();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }

    /**
     * In/out holder for resolveMenuCommand: it carries the menu target and receives the updated
     * title.
     */
    public static class LegendTarget {
        public com.belnevo.sfxnet.System.Object target = null;
        public String title = null;

        public LegendTarget(com.belnevo.sfxnet.System.Object target, String title) {
            this.target = target;
            this.title = title;
        }

        public String getTitle() {
            return this.title;
        }
    }

    /**
     * Property manager slot numbers, in the same order as propertyNames.
     */
    static final class PropertyIndex extends com.belnevo.sfxnet.System.Object {
        public static final int Font = 0;
        public static final int ContentLayout = 1;
        public static final int Style = 2;
        public static final int TextColor = 3;
        public static final int Highlight = 4;
        public static final int MarginX = 5;
        public static final int MarginY = 6;
        public static final int ItemAttributes = 7;
        public static final int CustomItems = 8;
        public static final int PlotAreaOnly = 9;
        public static final int LineSpacing = 10;

        private PropertyIndex() {
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }
    }

    /**
     * In/out holder for computeItemSize: bounds is the input, and width and height are filled in.
     */
    static class ItemBounds {
        public Rectangle bounds = new Rectangle();
        public int width = 0;
        public int height = 0;

        private ItemBounds(Rectangle bounds, int width, int height) {
            this.bounds.assign(bounds);
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return this.width;
        }

        public int getHeight() {
            return this.height;
        }
    }

    /**
     * Parameter holder for measureLongestLabel. size refers to the caller's Size object, so writes
     * through it reach the caller, and visible is read back afterwards.
     */
    static class MeasureArgs {
        public ILegendItemCollection collection = null;
        public IGraphicsEx graphics = null;
        public Font font = null;
        public boolean visible = false;
        public Size size = new Size();

        private MeasureArgs(ILegendItemCollection collection, IGraphicsEx graphics, Font font, boolean visible, Size size) {
            this.collection = collection;
            this.graphics = graphics;
            this.font = font;
            this.visible = visible;
            this.size = size;
        }

        public boolean isVisible() {
            return this.visible;
        }
    }

    /**
     * Holder for hitTestItem: point is copied in, while bounds shares the caller's rectangle and
     * receives the cell bounds along with the found item.
     */
    static class HitTestArgs {
        public Point point = new Point();
        public ILegendItem item = null;
        public Rectangle bounds = new Rectangle();

        private HitTestArgs(Point point, ILegendItem item, Rectangle bounds) {
            this.point.assign(point);
            this.item = item;
            this.bounds = bounds;
        }

        public ILegendItem getItem() {
            return this.item;
        }
    }

    /**
     * In/out holder for computeColumns: dock and availableSize are inputs, and rows and columns
     * come back as results. availableSize shares the caller's Size.
     */
    static class ColumnLayout {
        public int dock = 0;
        public Size availableSize = new Size();
        public int rows = 0;
        public int columns = 0;
        public boolean clamp = false;

        private ColumnLayout(int dock, Size availableSize, int rows, int columns, boolean clamp) {
            this.dock = dock;
            this.availableSize = availableSize;
            this.rows = rows;
            this.columns = columns;
            this.clamp = clamp;
        }

        public int getRows() {
            return this.rows;
        }

        public int getcolumnCount() {
            return this.columns;
        }
    }
}
