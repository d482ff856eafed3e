/*
 * Shows a docked row or column of command buttons, each a ToolBarItem bound to a command of the
 * CommandHost model. layoutItems measures each item and places the items end to end. The bar runs
 * horizontally unless flags2 bit 0x8 is set, which makes it vertical. paintItems passes each
 * item's rectangle and its hot/pressed state to the model's renderer. Mouse input runs in this
 * order: isOverLabel (move) tracks the hot item, isOverElement (button down) records the pressed
 * item, and isOverPoint (button up) runs its command. OnCommandChange repaints the items a model
 * change touches. All of this shares flags2, whose bits are 0x1 (set by requestRelayout), 0x2
 * (images hidden), 0x4 (items dirty), 0x8 (vertical), 0x10 (hide on event 0) and 0x20 (a command
 * is running).
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ItemList;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.TextBlock;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.SystemColors;

public final class ToolBar extends ChartElement implements ChangeListener, PointProvider, IStateHolder, ElementSelector, Binder, IIndexedValue, Enumerable
{
    /**
     * The model that supplies the commands, the renderer, the font and the change notifications;
     * most methods dereference it without a null check.
     */
    private CommandHost commands;
    /**
     * Null until items are loaded or inserted; isLoaded and several guards test for null, while
     * getLength and removeRange assume an array.
     */
    private ToolBarItem[] items;
    private int flags2;
    /**
     * Index of the item under the pointer, or -1; hitTest starts its search from here.
     */
    private int hotIndex;
    private int lastHotIndex;
    /**
     * Index of the item on which the button went down, or -1; while it is set, the pressed item
     * keeps the hot state.
     */
    private int pressedIndex;
    /**
     * Bit 1 means hot and bit 4 means the pointer is inside the pressed item; a press sets both
     * (5), and isOverPoint runs the command only when bit 4 is set.
     */
    private int hitFlags;
    /**
     * The bar's outer bounds reduced by renderChild to the item band; isOverLabel tests the
     * pointer's cross-axis position against it.
     */
    private Rectangle barBounds;
    /**
     * The size of a space in the bar's font, measured by layoutItems; queueInsert passes half of
     * its width to the painter.
     */
    private TextBlock imageSize;
    private static final int VERTICAL_EXTENT = 28;

    /**
     * Carries the paint context into queueInsert, which fills that context's fields in place.
     */
    private static class ItemPaintState
    {
        public PaintContext paintContext;

        private ItemPaintState(PaintContext paramPaintContext)
        {
            this.paintContext = new PaintContext();

            this.paintContext = paramPaintContext;
        }
    }

    /**
     * Drawing resources and style values shared by the items of one paint (009's PaintState):
     * add takes over another context's resources and values, as the renderer hands them on from
     * item to item, and complete disposes the brushes and pens once the last item is drawn.
     */
    static class PaintContext
    {
        /**
         * When this is a Renderer, drawHilite hands the erase to it instead of using backBrush.
         */
        public ChartElement owner = null;
        public SolidBrush backBrush = null;
        public com.belnevo.sfxnet.internal.Pen borderPen = null;
        public com.belnevo.sfxnet.internal.Pen fillPen = null;
        public Font font = null;
        /**
         * Half the measured width of a space (imageSize), set by queueInsert.
         */
        public int imageHalfWidth = 0;
        public StringFormat format = null;
        public SolidBrush textBrush = null;
        /**
         * queueInsert sets bit 0x200 here when the bar hides images.
         */
        public int flags = 0;
        public int extraFlags = 0;
        /** The text brush of disabled menu entries (the command painter fills it for menus). */
        public SolidBrush disabledTextBrush = null;

        /** Resource fields are shared with other; the values are copied. */
        public void add(PaintContext other)
        {
            this.owner = other.owner;
            this.backBrush = other.backBrush;
            this.borderPen = other.borderPen;
            this.fillPen = other.fillPen;
            this.font = other.font;
            this.imageHalfWidth = other.imageHalfWidth;
            this.format = other.format;
            this.textBrush = other.textBrush;
            this.flags = other.flags;
            this.extraFlags = other.extraFlags;
            this.disabledTextBrush = other.disabledTextBrush;
        }

        /** The command painter's name of add. */
        public void assign(PaintContext other) { add(other); }

        /**
         * Erases an item's rectangle before the painter draws its hilite (009's PaintState.paintTo):
         * an owner that is a renderer paints it, else the background brush fills it.
         */
        public void drawHilite(Canvas canvas, com.belnevo.sfxnet.internal.Bounds rect)
        {
            if (this.owner instanceof Renderer)
                ((Renderer) this.owner).render(canvas, rect);
            else if (this.backBrush != null)
                canvas.fillRectangle(this.backBrush, rect.getX().mValue, rect.getY().mValue, rect.getWidth().mValue, rect.getHeight().mValue);
        }

        /** Disposes and clears the pens and brushes; the font and format are left alone. */
        public void complete()
        {
            // Each field is nulled after disposal, so a second complete call, or one on a context
            // that add already emptied, disposes nothing twice.
            if (this.borderPen != null) {
                this.borderPen.dispose();
                this.borderPen = null;
            }
            if (this.fillPen != null) {
                this.fillPen.dispose();
                this.fillPen = null;
            }
            if (this.backBrush != null) {
                this.backBrush.dispose();
                this.backBrush = null;
            }
            if (this.textBrush != null) {
                this.textBrush.dispose();
                this.textBrush = null;
            }
            if (this.disabledTextBrush != null) {
                this.disabledTextBrush.dispose();
                this.disabledTextBrush = null;
            }
        }
    }

    /**
     * Holds the rectangle that renderChild adjusts in place; layoutItems passes barBounds itself,
     * so the shifts land in that field.
     */
    private static class ItemLayoutState
    {
        public Rectangle bounds;

        private ItemLayoutState(Rectangle paramChartBounds)
        {
            this.bounds = new Rectangle();

            this.bounds = paramChartBounds;
        }
    }

    /**
     * In/out block for findItem: targetCommand is the command index to match, targetValue a value
     * to look for in a drop-down item's list, and resultIndex receives the position in that list
     * or -1.
     */
    private static class CommandLookup
    {
        public int targetCommand;
        public int targetValue;
        public int resultIndex;

        private CommandLookup(int paramInt1, int paramInt2, int paramInt3)
        {
            this.targetCommand = 0;
            this.targetValue = 0;
            this.resultIndex = 0;

            this.targetCommand = paramInt1;
            this.targetValue = paramInt2;
            this.resultIndex = paramInt3;
        }
    }

    public ToolBar()
    {
        // Kind 14 matches getElementKind.
        super(14);
        this.commands = null;
        this.items = null;
        this.flags2 = 0;
        this.hotIndex = 0;
        this.lastHotIndex = 0;
        this.pressedIndex = 0;
        this.hitFlags = 0;
        this.barBounds = new Rectangle();
        this.imageSize = new TextBlock();

        // -1 means no item; the hot, last-hot and pressed indexes all start empty.
        this.hotIndex = -1;
        this.lastHotIndex = -1;
        this.pressedIndex = -1;
        setFlags(getFlags() | 0xB);
        setX(0);
        setZOrder(10);
        setAutoSize(true);
    }

    /**
     * Builds the default bar, then forwards the drawable to onEvent.
     */
    public ToolBar(Drawable paramDrawable)
    {
        this();
        onEvent(paramDrawable);
    }

    public int getElementKind()
    {
        return 14;
    }

    public com.belnevo.sfxnet.System.Object getValue()
    {
        return null;
    }

    /** The hit kind of the bar (IIndexedValue's index), the element kind. */
    public int getIndex3() { return getElementKind(); }

    /** Version-8 names of isVisible (the docked tool bar shown in the chart). */
    public boolean isVisibleInPane() { return isVisible(); }
    public boolean getVisible() { return isVisible(); }

    /**
     * True once an items array exists, even an empty one; Clear makes it false again.
     */
    public boolean isLoaded()
    {
        return this.items != null;
    }

    public CommandHost getModel()
    {
        return this.commands;
    }

    /**
     * Requires a non-null host; from here on, model changes reach OnCommandChange.
     */
    public void setModel(CommandHost paramCommandHost)
    {
        this.commands = paramCommandHost;
        this.commands.addListener(new CommandHandler(this, "OnCommandChange"));
    }

    public boolean isDirty() {
        // When set, handleChange exchanges the Items array with the property bag; each change to
        // the item array sets it.
        return (this.flags2 & 0x4) != 0;
    }

    public void setDirty(boolean paramBoolean) {
        if (paramBoolean)
            this.flags2 |= 4;
        else
            this.flags2 &= -5;
    }

    public ItemList getStateMap()
    {
        return Array.wrap(this.items);
    }

    // IStateHolder's name for loadCommands.
    public void updateIndices(int[] values) { loadCommands(values); }

    public Font getFont()
    {
        // A font set on the model wins; otherwise the parent's default font is used, so both a
        // model and a parent are required.
        Font localFont = this.commands.getFont();

        if (localFont != null) {
            return localFont;
        }

        return getParent().getDefaultFont();
    }

    @Override
    protected int getDefaultBorder()
    {
        return 0;
    }

    @Override
    protected int getDefaultDock()
    {
        return 1;
    }

    public int getLength()
    {
        return this.items.length;
    }

    public boolean isShowingImages() {
        // The bit is inverted: a set 0x2 means images are hidden, so a new bar (flags2 0) shows
        // them.
        return (this.flags2 & 0x2) == 0;
    }

    public void setShowImages(boolean paramBoolean)
    {
        if (paramBoolean)
            this.flags2 &= -3;
        else
            this.flags2 |= 2;
    }

    public CommandCollection getCommandCollection()
    {
        // Null when the model is some other CommandHost.
        return this.commands instanceof CommandCollection ? (CommandCollection)this.commands : null;
    }

    public ToolBarItem getItemToolBarItem(int paramInt)
    {
        return this.items[paramInt];
    }

    /**
     * The index must already exist. The item is adopted, so setToolBar resolves its command
     * against this bar's model, and then the whole bar is laid out again because later items
     * shift.
     */
    public void setItemToolBarItem(int paramInt, ToolBarItem paramToolBarItem)
    {
        this.items[paramInt] = paramToolBarItem;

        paramToolBarItem.setToolBar(this);

        layoutItems();

        this.flags2 |= 4;
    }

    @Override
    public String getName()
    {
        return "ToolBar";
    }

    private void hideIfFlagged()
    {
        // Bit 0x10 makes event 0 in dispatchEvent hide the bar.
        if ((this.flags2 & 0x10) != 0)
            setVisible(false);
    }

    /**
     * Runs both when storing (paramBoolean true) and when restoring (false); a bag with flag 0x2
     * stops after the base class.
     */
    @Override
    public void handleChange(boolean paramBoolean, ChartPropertyBag paramChartPropertyBag)
    {
        super.handleChange(paramBoolean, paramChartPropertyBag);

        if ((paramChartPropertyBag.getFlags() & 0x2) != 0) {
            return;
        }
        // flags2 is resolved first, so on restore the stored dirty bit decides whether Items is
        // read below.
        this.flags2 = ToolFlags.Underlying.toInt(paramChartPropertyBag.resolveEnum("Flags", ToolFlags.Underlying.box(this.flags2), ToolFlags.Underlying.box(0)));
        this.commands = (CommandHost)paramChartPropertyBag.resolveValue("Commands", (com.belnevo.sfxnet.System.Object)this.commands, null, 0);

        if ((this.flags2 & 0x4) != 0)
        {
            this.items = ((ToolBarItem[])(ToolBarItem[])Array.unwrap((Array)paramChartPropertyBag.resolveValue("Items", Array.wrap(this.items), null, 32)));

            // Restored items are reattached so each one resolves its command id against this bar's
            // model.
            if (!paramBoolean && this.items != null)
            {
                for (ToolBarItem localToolBarItem : this.items) {
                    localToolBarItem.setToolBar(this);
                }
            }
        }
        // On restore the running-command bit 0x20 is cleared so that isOverPoint is not blocked by
        // a stored state; the listener is then registered on the restored model and the items are
        // laid out.
        if (!paramBoolean)
        {
            this.flags2 &= -33;

            this.commands.addListener(new CommandHandler(this, "OnCommandChange"));

            layoutItems();
        }
    }

    public Enumerator getItemsSnapshot()
    {
        // A null items array yields an empty enumerator, so callers can iterate without a null
        // check.
        if (this.items == null) {
            return Array.wrap(new ToolBarItem[0]).getEnumerator();
        }

        return Array.wrap(this.items).getEnumerator();
    }

    /** Enumerable's name of getItemsSnapshot. */
    public Enumerator getEnumerator() { return getItemsSnapshot(); }

    @Override
    public IIndexedValue getPoint(int paramInt1, int paramInt2)
    {
        // The bar is its own hit result whatever the coordinates; item-level hits go through
        // hitTest.
        return this;
    }

    /**
     * queueInsert fills one shared context and returns the item flags. Each visible item then goes
     * to the renderer as an ItemSpec with state bits 1 (hot) and 4 (pressed). At the end, complete
     * disposes the brushes the context ended up holding.
     */
    private void paintItems(Canvas paramCanvas, Rectangle paramChartBounds)
    {
        PaintContext localPaintContext1 = new PaintContext();
        Object localObject2 = null;
        int i = 0;
        int j;
        if (this.items == null) {
            return;
        }
        ItemPaintState localItemPaintState = new ItemPaintState(localPaintContext1);
        PaintContext localPaintContext2 = localItemPaintState.paintContext;
        j = queueInsert(localItemPaintState);

        localPaintContext1.add(localPaintContext2);

        Renderer localRenderer = this.commands.getRenderer();
        localRenderer.begin(false, 0);

        int m = 0;

        for ( ToolBarItem localToolBarItem : this.items)
        {
            Rectangle localChartBounds1 = localToolBarItem.bounds.copyBounds();

            // Items with empty bounds, such as those on a bar too small to lay out, are skipped,
            // but m still advances so it keeps matching hotIndex and pressedIndex.
            if (!localChartBounds1.isEmpty())
            {
                int k = 0;

                if (m == this.hotIndex)
                    k |= 1;
                if (m == this.pressedIndex)
                    k |= 4;

                // Moves the item by the paint rectangle's location; an item at (10,0) painted into
                // bounds at (100,50) is drawn at (110,50).
                localChartBounds1.offset(paramChartBounds.getLocation().copyPoint());

                Renderer.ItemSpec localItemSpec = new Renderer.ItemSpec(this.commands, paramCanvas, localChartBounds1, j, localToolBarItem.getCommand(), k, localPaintContext2, localToolBarItem.getCommandIndex(), 0);

                localRenderer.addItem(localItemSpec);

                localChartBounds1.assign(localItemSpec.bounds);

                // Takes over whatever context the renderer left in the spec, so the final complete
                // call disposes those resources.
                localPaintContext1.add(localItemSpec.paintContext);
            }
            m++;
        }
        localPaintContext1.complete();
    }

    @Override
    protected boolean doArrange(ChartElement.MeasureArgs paramMeasureArgs)
    {
        // Arranging the bar paints its items into the state's painter and bounds.
        paintItems(paramMeasureArgs.state.painter, paramMeasureArgs.state.bounds.copyBounds());

        return true;
    }

    @Override
    protected int dispatchEvent(int paramInt, com.belnevo.sfxnet.System.Object paramObject)
    {
        switch (paramInt)
        {
        // Events 0, 2 and 11 return 0; event 1 returns 28.
        case 0:
            hideIfFlagged();

            break;
        case 1:
            // Event 1 re-derives the orientation from docking: top/bottom docking clears the
            // vertical bit 0x8, any other docking sets it.
            if (isDockedTopBottom())
                this.flags2 &= -9;
            else
                this.flags2 |= 8;

            return 28;
        case 2:
            layoutItems();

            break;
        case 11:
            // Only a Chart parent is invalidated; any other parent is ignored.
            com.belnevo.sfxnet.System.Object localParent = (com.belnevo.sfxnet.System.Object)getParent();
            Chart localChartElementWithLookup = localParent instanceof Chart ? (Chart)localParent : null;

            if (localChartElementWithLookup != null)
                localChartElementWithLookup.invalidate(65536);
        }

        return 0;
    }

    public void requestRelayout()
    {
        // Only sets bit 0x1 and does not lay anything out; findItem and OnCommandChange read this
        // bit to search drop-down lists. ToolBarItem sets it for each drop-down command it
        // resolves.
        this.flags2 |= 1;
    }

    /** The version-8 action bar's names: lay the items out again; no item is hot any more. */
    public void layout() { layoutItems(); }

    public void resetFocusIndex() { this.hotIndex = -1; }

    /**
     * Items with style 0x80 are left as they are. Otherwise the list entry is selected, and with
     * style 0x40 the item also takes the position of the command behind the selected entry.
     */
    public void selectCommandItem(MenuItem paramMenuItem, int paramInt)
    {
        if ((paramMenuItem.getStyle() & 0x80) != 0)
        {
            return;
        }

        CommandList localCommandList = paramMenuItem.getIcon();

        localCommandList.setSelectedIndex(paramInt);

        if ((paramMenuItem.getStyle() & 0x40) != 0)
            paramMenuItem.setPosition(this.commands.getItemCommand(localCommandList.getItemInt32(paramInt)).getPosition());
    }

    /**
     * Builds one item per id, so [5, -1, 7] gives three items with a separator in the middle.
     * Unlike setItemsInternal, it leaves hot/pressed indexes and the dirty bit alone.
     */
    public void loadCommands(int[] paramArrayOfInt)
    {
        int n = 0;
        int i1 = 0;

        int i = paramArrayOfInt.length;

        this.items = new ToolBarItem[i];

        int m = 0;
        while (m < i) {
            this.items[m] = new ToolBarItem(this, paramArrayOfInt[m]);

            m++;
        }

        layoutItems();
    }

    /**
     * Every structural change ends here: the old hot and pressed indexes may no longer name the
     * same items, so they are cleared before the relayout and the parent notification.
     */
    private void setItemsInternal(ToolBarItem[] paramArrayOfToolBarItem)
    {
        this.flags2 |= 4;
        this.items = paramArrayOfToolBarItem;
        this.hotIndex = -1;
        this.lastHotIndex = -1;
        this.pressedIndex = -1;

        layoutItems();
        notifyParent();
    }

    public void bind(Canvas paramCanvas, Rectangle paramChartBounds)
    {
    }

    /**
     * Fills the shared paint context: this bar as owner, a brush of the empty color, no pens, the
     * bar font, half the width of a space, the default format and a menu-text brush. It adds 0x200
     * when images are hidden and returns the item flags 2560, plus 1 on a horizontal bar (2561).
     */
    private int queueInsert(ItemPaintState paramItemPaintState)
    {
        Color localColor1 = getBackColor().copyColor();
        Color localColor2 = new Color();
        Color localColor3 = new Color();

        ChartRenderHelper.BevelColors localBevelColors = new ChartRenderHelper.BevelColors(localColor1, localColor2, localColor3);

        ChartRenderHelper.computeBevelColors(localBevelColors);

        localColor2.setFrom(localBevelColors.lightColor);
        localColor3.setFrom(localBevelColors.darkColor);

        paramItemPaintState.paintContext.owner = this;

        paramItemPaintState.paintContext.backBrush = new SolidBrush(Color.empty().copyColor());

        paramItemPaintState.paintContext.borderPen = null;
        paramItemPaintState.paintContext.fillPen = null;

        paramItemPaintState.paintContext.font = getFont();
        paramItemPaintState.paintContext.imageHalfWidth = (this.imageSize.getWidth() / 2);
        paramItemPaintState.paintContext.format = StringFormat.getDefault();

        paramItemPaintState.paintContext.textBrush = new SolidBrush(SystemColors.getMenuText().copyColor());
        paramItemPaintState.paintContext.flags = 0;
        paramItemPaintState.paintContext.extraFlags = 0;

        if ((this.flags2 & 0x2) != 0)
            paramItemPaintState.paintContext.flags = paramItemPaintState.paintContext.flags | 0x200;

        int i = 2560;

        if ((this.flags2 & 0x8) == 0)
            i |= 1;

        return i;
    }

    /**
     * On a horizontal bar, the rectangle is shifted right by the renderer's padding width and
     * centered on the item extent's height; with a bar height of 30 and an extent height of 22, y
     * moves by 4. A vertical bar does the same with the axes swapped. The rectangle is then
     * resized with the extent.
     */
    private void renderChild(ItemLayoutState paramItemLayoutState) {
        int i = 0;

        TextBlock localTextBlock1 = this.commands.getRenderer().getItemExtent();
        TextBlock localTextBlock2 = this.commands.getRenderer().getPadding();

        if ((this.flags2 & 0x8) == 0) {
            int j = (paramItemLayoutState.bounds.getHeight() - localTextBlock1.getHeight()) / 2;

            paramItemLayoutState.bounds.setX(paramItemLayoutState.bounds.getX() + localTextBlock2.getWidth());

            paramItemLayoutState.bounds.setY(paramItemLayoutState.bounds.getY() + j);
        }
        else {
            int k = (paramItemLayoutState.bounds.getWidth() - localTextBlock1.getWidth()) / 2;

            paramItemLayoutState.bounds.setX(paramItemLayoutState.bounds.getX() + k);

            paramItemLayoutState.bounds.setY(paramItemLayoutState.bounds.getY() + localTextBlock2.getHeight());
        }

        paramItemLayoutState.bounds.resize(localTextBlock1);
    }

    /**
     * Does nothing without items, without a parent, or while the outer bounds have zero width or
     * height, so item bounds keep their last values. Otherwise each item gets a length along the
     * bar and is placed right after the previous one.
     */
    private void layoutItems()
    {
        if (this.items == null) {
            return;
        }

        if (getParent() == null) {
            return;
        }

        this.barBounds.assign(getOuterBounds());

        if ((this.barBounds.getWidth() == 0) || (this.barBounds.getHeight() == 0)) {
            return;
        }

        ItemLayoutState localItemLayoutState = new ItemLayoutState(this.barBounds);

        renderChild(localItemLayoutState);

        barBounds.assign(localItemLayoutState.bounds);

        Rectangle localChartBounds = barBounds.copyBounds();
        int i = 0;
        int j = 0;
        TextBlock localTextBlock = new TextBlock(0, 0);
        ChartGraphics localChartGraphics = null;
        int k = this.commands.getRenderer().getSeparatorWidth();
        int m = this.commands.getRenderer().getDropDownWidth();
        // With images hidden, every command item is treated as order -1 and is therefore measured
        // by its text.
        boolean bool = (this.flags2 & 0x2) != 0;
        Font localFont = null;
        int n = 0;

        for ( ToolBarItem localToolBarItem : this.items)
        {
            MenuItem localMenuItem = localToolBarItem.getCommand();

            if (localMenuItem != null) {
                i = localMenuItem.getOrder();

                if (bool) {
                    i = -1;
                }
                // text items are measured, image items take the bar's thickness
                if (((i == -1) && ((localMenuItem.getStyle() & 0x10) == 0)) || ((localMenuItem.getStyle() & 0x200) != 0)) {
                    // The measuring graphics are created only once, for the first measured item.
                    // That item also measures a space into imageSize and the width of "W" as the
                    // gap, halved unless images are hidden.
                    if (localChartGraphics == null) {
                        localChartGraphics = ChartElement.createMeasureTarget().getGraphics();
                        localFont = getFont();
                        this.imageSize.assignSize(localChartGraphics.measureString(" ", localFont).toSize());
                        n = localChartGraphics.measureString("W", localFont).toSize().getWidth();
                        if (!bool) {
                            n /= 2;
                        }
                    }
                    // Style 0x20 items are measured by the model through addSeries. With style
                    // 0x40 the id sent is that of the selected list entry, and the result is read
                    // from the hit index (horizontal) or the sub index (vertical).
                    if ((localMenuItem.getStyle() & 0x20) != 0) {
                        int i1 = localMenuItem.getID();

                        if ((localMenuItem.getStyle() & 0x40) != 0) {
                            i1 = localMenuItem.getIcon().getItemInt32(localMenuItem.getIcon().getSelectedIndex());
                        }

                        ChartFontEventArgs localChartFontEventArgs = new ChartFontEventArgs(localChartGraphics, localFont, i1, 0);

                        this.commands.addSeries(localChartFontEventArgs);

                        if ((this.flags2 & 0x8) == 0)
                            i = localChartFontEventArgs.getHitIndex();
                        else
                            i = localChartFontEventArgs.getHitSubIndex();
                    }
                    else
                    {
                        localTextBlock.assignSize(localChartGraphics.measureString(localMenuItem.getText(), localFont).toSize());
                        // Text width plus gap; a text 40 wide with "W" 12 wide and images shown
                        // gives 40 + 6 = 46.
                        i = localTextBlock.getWidth() + n;
                    }
                } else if ((this.flags2 & 0x8) == 0)
                    i = localChartBounds.getWidth();
                else {
                    i = localChartBounds.getHeight();
                }

                // Drop-down items (style 0x8) get the renderer's drop-down width added, except
                // when images are hidden.
                if (((localMenuItem.getStyle() & 0x8) != 0) && (!bool))
                    i += m;
            }
            else {
                // An item without a command is a separator and takes the renderer's separator
                // width.
                i = k;
            }

            if ((this.flags2 & 0x8) == 0) {
                // Items leave a one-pixel gap: an item at x 10 that is 46 wide ends at 56, so the
                // next one starts at 57.
                localToolBarItem.bounds.setRect(localChartBounds.getX(), localChartBounds.getY(), i, localChartBounds.getHeight());

                localChartBounds.setX(localToolBarItem.bounds.getRight() + 1);
            } else {
                localToolBarItem.bounds.setRect(localChartBounds.getX(), localChartBounds.getY(), localChartBounds.getWidth(), i);

                localChartBounds.setY(localToolBarItem.bounds.getBottom() + 1);
            }
        }

        // Disposed only when some item needed measuring and so created the graphics.
        if (localChartGraphics != null)
            localChartGraphics.dispose();
    }

    /**
     * Fills count slots from start with empty items (id -1), which act as separators.
     */
    private void fillItems(ToolBarItem[] paramArrayOfToolBarItem, int paramInt1, int paramInt2) {
        int i = 0;
        for (int j = paramInt1; i < paramInt2; j++) {
            paramArrayOfToolBarItem[j] = new ToolBarItem(this, -1);

            i++;
        }
    }

    private void repaintItem(int paramInt)
    {
        // The item's rectangle is grown by one pixel on each side before it is invalidated, so
        // borders drawn at the edge are refreshed too.
        Rectangle localChartBounds = this.items[paramInt].bounds.copyBounds();

        localChartBounds.inflate(1, 1);

        onEvent(localChartBounds.copyBounds());
    }

    /**
     * Items with command index -1 are skipped, and the first item that matches in array order
     * wins. An item matches when its command index equals targetCommand, or, only while bit 0x1 is
     * set, when it is a style 0x8 item whose list contains targetValue. In that case resultIndex
     * receives the list position. Without bit 0x1, targetValue is forced to -1.
     */
    private int findItem(CommandLookup paramCommandLookup)
    {
        int i = 0;
        boolean bool = false;

        int k = 0;
        int m = 0;
        int n = 0;
        Object localObject = null;

        paramCommandLookup.resultIndex = -1;

        if (this.items == null) {
            return -1;
        }

        int j = this.items.length;

        int i1 = (this.flags2 & 0x1) != 0 ? 1 : 0;

        if (i1 == 0) {
            paramCommandLookup.targetValue = -1;
        }

        for (int i2 = 0; i2 < j; i2++) {
            i = this.items[i2].getCommandIndex();

            if (i == -1)
            {
                continue;
            }

            if (i == paramCommandLookup.targetCommand) {
                return i2;
            }

            if (i1 != 0) {
                MenuItem localMenuItem = this.commands.getButtonCommand(i);

                if ((localMenuItem.getStyle() & 0x8) != 0) {
                    int i3 = localMenuItem.getIcon().indexOfValue(paramCommandLookup.targetValue);

                    if (i3 != -1) {
                        paramCommandLookup.resultIndex = i3;
                        return i2;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * j is the pointer coordinate along the bar (x when horizontal, y when vertical). The search
     * relies on items being stored in layout order.
     */
    private int hitTest(int paramInt1, int paramInt2)
    {
        int n = 0;
        int i1 = 0;

        int i = this.items.length;

        Object localObject = null;

        int j = (this.flags2 & 0x8) == 0 ? paramInt1 : paramInt2;

        // search outward from the current hot item in the direction of the point
        if (this.hotIndex != -1)
        {
            // The search starts at the hot item and steps backward when the point lies before it,
            // forward otherwise. It stops when the point no longer lies beyond the item just
            // passed or when the array ends, so a point in a gap returns -1 without a full scan.
            int i2 = 0;

            i1 = n = this.hotIndex;

            localObject = this.items[n];

            if (((ToolBarItem)localObject).bounds.contains(paramInt1, paramInt2)) {
                return n;
            }
            int k;
            if ((this.flags2 & 0x8) == 0)
                k = j < ((ToolBarItem)localObject).bounds.getLeft() ? 1 : 0;
            else {
                k = j < ((ToolBarItem)localObject).bounds.getTop() ? 1 : 0;
            }

            do {
                if (k != 0) {
                    if (--n < 0)
                        break;
                }
                else if (++n >= i) {
                    break;
                }

                ToolBarItem localToolBarItem = this.items[n];

                if (localToolBarItem.bounds.contains(paramInt1, paramInt2)) {
                    return n;
                }

                if (k != 0)
                    i2 = (this.flags2 & 0x8) == 0 ? j < localToolBarItem.bounds.getRight() ? 1 : 0 : j < localToolBarItem.bounds.getBottom() ? 1 : 0;
                else
                    i2 = (this.flags2 & 0x8) == 0 ? j >= localToolBarItem.bounds.getLeft() ? 1 : 0 : j >= localToolBarItem.bounds.getTop() ? 1 : 0;
                localObject = localToolBarItem;
            }
            while (i2 != 0);

            return -1;
        }

        // With no hot item, every item is tested in order.
        for (int m = 0; m < i; m++) {
            if (this.items[m].bounds.contains(paramInt1, paramInt2)) {
                return m;
            }
        }
        return -1;
    }

    /**
     * Called with the previous hot index and hit flags. When either has changed, both the old and
     * the new hot item are repainted.
     */
    private void updateHotItem(int paramInt1, int paramInt2)
    {
        if ((this.hotIndex != paramInt1) || (this.hitFlags != paramInt2)) {
            if (paramInt1 != -1) {
                repaintItem(paramInt1);
            }
            if (this.hotIndex != -1)
                repaintItem(this.hotIndex);
        }
    }

    /**
     * Handles pointer moves; returns false only when no button is held and the pointer is outside
     * the bar, or when there are no items.
     */
    public boolean isOverLabel(MouseEventArgs paramMouseEventArgs)
    {
        int i = 0;
        Object localObject = null;
        int j = 0;
        int k = 0;

        int m = paramMouseEventArgs.getX().mValue;
        int n = paramMouseEventArgs.getY().mValue;

        Rectangle localChartBounds = getOuterBounds().copyBounds();

        if ((this.pressedIndex == -1) && (!localChartBounds.contains(m, n))) {
            return false;
        }

        if (this.items == null) {
            return false;
        }

        // k is true when the pointer lies within the item band across the bar (between top and
        // bottom on a horizontal bar).
        if ((this.flags2 & 0x8) == 0)
            k = (n >= this.barBounds.getTop()) && (n < this.barBounds.getBottom()) ? 1 : 0;
        else {
            k = (m >= this.barBounds.getLeft()) && (m < this.barBounds.getRight()) ? 1 : 0;
        }

        int i1 = this.hotIndex;
        int i2 = this.hitFlags;

        this.hitFlags = 1;

        // While an item is pressed, it stays hot wherever the pointer goes, and bit 4 records
        // whether the pointer is still inside it. A pointer outside the band leaves only the
        // pressed item hot.
        if (k != 0)
        {
            if (this.pressedIndex == -1) {
                this.hotIndex = hitTest(m, n);
            }
            else {
                if (this.items[this.pressedIndex].bounds.contains(m, n)) {
                    this.hitFlags |= 4;
                }
                this.hotIndex = this.pressedIndex;
            }
        }
        else this.hotIndex = this.pressedIndex;

        this.lastHotIndex = this.hotIndex;

        // A disabled command cannot become hot by hovering, but a pressed item stays hot even if
        // disabled.
        if ((this.hotIndex != -1) && (this.hotIndex != this.pressedIndex)) {
            localObject = this.items[this.hotIndex].getCommand();

            if ((localObject != null) && (!((MenuItem)localObject).isEnabled())) {
                this.hotIndex = -1;
            }
        }
        updateHotItem(i1, i2);

        return true;
    }

    /**
     * Handles a button press: only button value 1048576 counts, the pointer must be inside the
     * bar, and an item must already be hot from isOverLabel.
     */
    public boolean isOverElement(MouseEventArgs paramMouseEventArgs)
    {
        if (paramMouseEventArgs.getButton().mValue != 1048576)
            return false;
        if (!getOuterBounds().copyBounds().contains(paramMouseEventArgs.getX().mValue, paramMouseEventArgs.getY().mValue))
            return false;
        if (this.hotIndex == -1) {
            return false;
        }
        this.pressedIndex = this.hotIndex;
        this.hitFlags = 5;

        repaintItem(this.hotIndex);

        return true;
    }

    /**
     * Handles a button release; it is ignored while a command is running (0x20) or when nothing is
     * pressed. Pressed and hot are cleared in every handled case.
     */
    public boolean isOverPoint(MouseEventArgs paramMouseEventArgs)
    {
        ToolBarItem localToolBarItem;
        int i;
        if (((this.flags2 & 0x20) != 0) || (this.pressedIndex == -1))
        {
            return false;
        }

        if (((this.hitFlags & 0x4) != 0) && (this.hotIndex != -1))
        {
            i = 0;
            localToolBarItem = this.items[this.hotIndex];

            // Bit 0x20 is held across hitTestRender, so a release that arrives while the command
            // runs returns false at the top.
            this.flags2 |= 32;

            if ((this.flags2 & 0x2) != 0)
                i |= 2;
            // The item's bottom-left corner is passed as the anchor point, and flag 2 is added
            // when the bar hides images.
            this.commands.hitTestRender(getTag(), localToolBarItem.getCommandIndex(), localToolBarItem.getCommand(), new Point(localToolBarItem.bounds.getLeft(), localToolBarItem.bounds.getBottom()).copyPoint(), null, i);

            repaintItem(this.hotIndex);

            this.flags2 &= -33;
        }
        else if (this.hotIndex != -1) {
            repaintItem(this.hotIndex);
        }

        this.pressedIndex = -1;
        this.hotIndex = -1;

        return true;
    }

    public void endDrag()
    {
        // While a command is running, the hot item is kept.
        if ((this.flags2 & 0x20) != 0)
            return;
        if (this.hotIndex != -1) {
            repaintItem(this.hotIndex);

            this.hotIndex = -1;
        }
    }

    public void beginDrag()
    {
    }

    public void cancelDrag()
    {
    }

    public void refresh()
    {
    }

    /**
     * Ignored while an update is in progress. A width of -1 only notifies the parent. Otherwise
     * the start index and width are looked up, unless this bar sent the change and no drop-down
     * lists are active. A drop-down match selects the found entry. A self-sent change without a
     * list match stops before repainting or the second lookup. The end index and height are looked
     * up as well unless height is -1.
     */
    public void OnCommandChange(com.belnevo.sfxnet.System.Object paramObject, ImageItemArgs paramImageItemArgs) {
        if (getUpdateDepth() != 0) {
            return;
        }
        CommandLookup localCommandLookup;

        if (paramImageItemArgs.width == -1) {
            notifyParent();
        } else {
            boolean bool = (this.flags2 & 0x1) != 0;
            int k;
            int m;
            if ((this != paramImageItemArgs.owner) || (bool)) {
                localCommandLookup = new CommandLookup(paramImageItemArgs.startIndex, paramImageItemArgs.width, 0);
                k = findItem(localCommandLookup);
                m = localCommandLookup.resultIndex;
                if (k != -1) {
                    if (bool) {
                        ToolBarItem localToolBarItem1 = this.items[k];
                        MenuItem localMenuItem1 = localToolBarItem1.getCommand();

                        if (((localMenuItem1.getStyle() & 0x8) != 0) && (m >= 0))
                            selectCommandItem(localMenuItem1, m);
                        else if (this == paramImageItemArgs.owner) {
                            return;
                        }
                    }
                    repaintItem(k);
                }
            }
            if (paramImageItemArgs.height != -1)
            {
                localCommandLookup = new CommandLookup(paramImageItemArgs.endIndex, paramImageItemArgs.height, 0);
                k = findItem(localCommandLookup);
                m = localCommandLookup.resultIndex;
                if (k != -1)
                    repaintItem(k);
            }
        }
    }

    public void Clear() {
        // Sets the item array to null through setItemsInternal, so isLoaded turns false and the
        // hot state is cleared.
        setItemsInternal(null);
    }

    /**
     * The end is clamped to the length and a start at or past the end does nothing; with 5 items,
     * removeRange(3, 10) keeps items 0 to 2. items must not be null.
     */
    public void removeRange(int paramInt1, int paramInt2) {
        int i = this.items.length;

        if (paramInt1 >= i) {
            return;
        }
        int j = paramInt1 + paramInt2;

        if (j > i)
            j = i;
        ToolBarItem[] arrayOfToolBarItem = new ToolBarItem[i - (j - paramInt1)];

        Array.copy(Array.wrap(this.items), 0, Array.wrap(arrayOfToolBarItem), 0, paramInt1);
        Array.copy(Array.wrap(this.items), j, Array.wrap(arrayOfToolBarItem), paramInt1, i - j);

        setItemsInternal(arrayOfToolBarItem);
    }

    public void removeAt(int paramInt) {
        removeRange(paramInt, 1);
    }

    public void insertItem(int paramInt, ToolBarItem paramToolBarItem) {
        paramToolBarItem.setToolBar(this);

        // With no array yet, empty items fill the slots before the index; insertItem(2, x) gives
        // [empty, empty, x].
        if (this.items == null) {
            this.items = new ToolBarItem[paramInt + 1];

            fillItems(this.items, 0, paramInt + 1);

            this.items[paramInt] = paramToolBarItem;
            setItemsInternal(this.items);
        }
        else {
            int i = this.items.length;
            // An index past the end appends; insertItem(9, x) on 3 items puts x at index 3.
            int j = Math.min(paramInt, i);

            ToolBarItem[] arrayOfToolBarItem = new ToolBarItem[i + 1];

            Array.copy(Array.wrap(this.items), 0, Array.wrap(arrayOfToolBarItem), 0, j);

            if (j < i) {
                Array.copy(Array.wrap(this.items), j, Array.wrap(arrayOfToolBarItem), j + 1, i - j);
            }

            arrayOfToolBarItem[j] = paramToolBarItem;

            paramToolBarItem.setToolBar(this);

            setItemsInternal(arrayOfToolBarItem);
        }
    }

    public int indexOfCommand(int paramInt)
    {
        return indexOfCommandId(paramInt);
    }

    /**
     * Matches the command id, not the model index; separators report -1, so looking up -1 finds
     * the first separator.
     */
    public int indexOfCommandId(int paramInt)
    {
        if (this.items == null) {
            return -1;
        }

        int i = 0;

        for ( ToolBarItem localToolBarItem : this.items)
        {
            if (localToolBarItem.getCommandId() == paramInt) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
        // The item array and the model are shared with the source by reference, so later edits to
        // that array's slots affect both bars.
        super.copyFrom((ToolBar)paramObject);

        this.commands = ((ToolBar)paramObject).commands;
        this.items = ((ToolBar)paramObject).items;
        this.flags2 = ((ToolBar)paramObject).flags2;
        this.hotIndex = ((ToolBar)paramObject).hotIndex;
        this.lastHotIndex = ((ToolBar)paramObject).lastHotIndex;
        this.pressedIndex = ((ToolBar)paramObject).pressedIndex;
        this.hitFlags = ((ToolBar)paramObject).hitFlags;

        this.barBounds.assign(((ToolBar)paramObject).barBounds);
        this.imageSize.assignSize(((ToolBar)paramObject).imageSize);

        return this;
    }

    @Override
    public void onReinitialize()
    {
        super.onReinitialize();

        resetState();
    }

    /**
     * Replaces the layout rectangle and the measured space size with fresh objects; the next
     * layoutItems fills them again.
     */
    @Override
    public void resetState() {
        this.barBounds = new Rectangle();
        this.imageSize = new TextBlock();
    }

    public static Assembly GetAssembly()
    {
        // Each call returns a new assembly object.
        return new PelvoRix_WebForms();
    }
}
