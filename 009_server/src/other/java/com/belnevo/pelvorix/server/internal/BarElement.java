/*
 * Provides the shared behaviour of a bar that docks to one edge (Top, Bottom, Left or Right) of a
 * host and reserves a strip of it. layoutWith runs layoutCore, which cuts the bar's thickness from
 * the available rectangle, moves the plot rectangle and records the outer, inner and padding
 * rectangles. handlePaint runs paintElement, which paints the border, the background and the
 * titles, hands the content area to the subclass's paintContent and then removes the strip from
 * the paint rectangle. Recalculation is lazy: setters and notifications set BarState bits, and
 * measureBorder, layoutTitles and layoutCore clear them when they recompute. Subclasses supply
 * defaults and react through onBarEvent, while the attached parent supplies fonts, colors,
 * measurement and invalidation.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.server.internal.Internal.AdornmentItem;
import com.belnevo.pelvorix.server.internal.Internal.BarEvent;
import com.belnevo.pelvorix.server.internal.Internal.BarFlags;
import com.belnevo.pelvorix.server.internal.Internal.BarState;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.LayoutFlag;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PaintBar;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.DelegateException;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.EventKey;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.MeasureBitmap;
import com.belnevo.sfxnet.internal.PointF;

/**
 * Most fields are mutable wrappers that setters update with set(), so getters such as getWidth or
 * getBarFlags hand out the live object, and a caller that mutates it changes this element
 * directly.
 */
public abstract class BarElement extends Object implements AttributeHolder, DockablePanel, Listener, Disposable
{
    /**
     * The host attached by handle(). It is null until then, and isEnabled, getColor, measure,
     * paintElement and the autosize pass of layoutCore call it without a null check, so they need
     * an attached element.
     */
    private AttributeHolder parent = null;
    /**
     * Set only through setLayout, which raises the Init event while this value is in place.
     */
    private IBarRenderer owner = null;
    private BackgroundStyle backColor = new BackgroundStyle();
    private DockArea.Underlying dock = new DockArea.Underlying();
    private DockBorder.Underlying border = new DockBorder.Underlying();
    private Boolean visible = new Boolean(false);
    /**
     * When true, layoutCore computes the thickness through the subclass's BestSize event instead
     * of using the stored width or height.
     */
    private Boolean autoSize = new Boolean(false);
    /**
     * Width and height hold the requested size; layoutWith overwrites them with the laid-out outer
     * size, and persistState uses -1 to mean that no explicit size was stored.
     */
    private Int32 width = new Int32(0);
    private Int32 height = new Int32(0);
    /**
     * Created on demand by ensureTitles or by persistState; while it is null, layoutTitles sets
     * the outer margins to zero and painting skips titles.
     */
    private TitleCollection titles = null;
    /**
     * While nonzero, invalidateSize does not forward release() to the parent; setLayout raises it
     * around the Init event.
     */
    private Int32 suspendCount = new Int32(0);
    /**
     * Border insets from measureBorder (left, top, right, bottom); they are applied only for
     * Internal or External borders.
     */
    private IntRectangle innerMargins = new IntRectangle();
    /**
     * Title insets written by layoutTitles from the rectangle the title collection measures.
     */
    private IntRectangle outerMargins = new IntRectangle();
    /**
     * Size returned by the title measurement, used as a lower bound for the content width in the
     * autosize pass.
     */
    private Int32 titleSize = new Int32(0);
    /**
     * Location of the outer rectangle with the size before clamping to the available area;
     * paintElement paints inside it under UseBorder and uses its height or width as the thickness
     * to remove.
     */
    private Bounds paddingRect = new Bounds();
    private Bounds boundsRect = new Bounds();
    /**
     * Content area found by the most recent paintElement, after margins, plot margins, compact
     * placement and the title gap.
     */
    private Bounds clientRect = new Bounds();
    /**
     * Holds set-by-caller options (Compact, PlotAreaOnly, SupportTitles, InteractiveOnly, New) and
     * derived bits (CompactPaint from updateBorderState, InternalLine from the adornment in
     * measureBorder).
     */
    private BarFlags.Underlying barFlags = new BarFlags.Underlying();
    /**
     * Dirty bits: NeedsChangeDock, NeedsBorderSize, NeedsTitleSize and NeedsAutoSize tell layout
     * and paint what must be recomputed.
     */
    private BarState.Underlying barState = new BarState.Underlying();
    /**
     * Raw gap value; paintElement and the autosize pass convert it with parent.measure, and
     * getTitleGap reports it only when CompactPaint is set.
     */
    private Int32 titleGap = new Int32(0);
    private Size offset = new Size();
    /**
     * Thickness of the border's anchor line across the dock direction; when InternalLine is clear
     * the plot rectangle is moved by the thickness minus this value, so plot and bar overlap by
     * the line.
     */
    private Int32 internalLineSize = new Int32(0);
    private Int32 zOrder = new Int32(0);
    /**
     * Origin of the inner rectangle from the last layout; paintBorder passes it to the adornment
     * as the offset in one paint mode.
     */
    private PointF clipRect = new PointF();

    public Bounds getBoundsRect()
    {
        return this.boundsRect;
    }

    protected BarElement(ElementColor.Underlying flag)
    {
        this.init(flag.copy());
    }

    public BarFlags.Underlying getBarFlags()
    {
        return this.barFlags;
    }

    public void setBarFlags(BarFlags.Underlying oVal)
    {
        this.barFlags.set(oVal);
    }

    public BarState.Underlying getBarState()
    {
        return this.barState;
    }

    public void setBarState(BarState.Underlying oVal)
    {
        this.barState.set(oVal);
    }

    /**
     * The gap counts only in CompactPaint mode; otherwise this returns zero. paintElement and
     * layoutCore read the field directly, so this getter affects getValue alone.
     */
    protected Int32 getTitleGap()
    {
        return (BarFlags.Underlying.opInequality(BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.CompactPaint.mUnderlyingValue), new BarFlags.Underlying(0))).mValue ? this.titleGap : new Int32(0);
    }

    protected void setTitleGap(Int32 oVal)
    {
        this.titleGap.set(oVal);
    }

    protected Size getOffset()
    {
        return this.offset;
    }

    protected void setOffset(Size oVal)
    {
        this.offset.set(oVal);
    }

    protected Boolean isCompact()
    {
        return (BarFlags.Underlying.opInequality(BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.Compact.mUnderlyingValue), new BarFlags.Underlying(0)));
    }

    /**
     * Compact feeds the CompactPaint bit, so updateBorderState recomputes it and asks for a new
     * border measure; the host only gets a repaint request, not a size invalidation.
     */
    protected void setCompact(Boolean oVal)
    {
        if ((oVal).mValue)
            this.barFlags = (BarFlags.Underlying.bitwiseOr(this.barFlags, BarFlags.Compact.mUnderlyingValue));
        else
            this.barFlags = (BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.Underlying.complement(BarFlags.Compact.mUnderlyingValue)));
        this.updateBorderState();
        this.invalidateHost();
    }

    /**
     * Repeated calls return the same collection; the first call creates it and registers it with
     * this element through BarRegistry.
     */
    protected TitleCollection ensureTitles()
    {
        if ((TitleCollection.opEquality(this.titles, (TitleCollection) (null))).mValue)
        {
            this.titles = new TitleCollection();
            BarRegistry.attach(this.titles, this);
        }

        return this.titles;
    }

    public ChartElement2 getChartHost()
    {
        return this.parent;
    }

    protected Boolean isPlotAreaOnly()
    {
        return (BarFlags.Underlying.opInequality(BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.PlotAreaOnly.mUnderlyingValue), new BarFlags.Underlying(0)));
    }

    /**
     * PlotAreaOnly changes CompactPaint and the extent used for layout and paint, so besides the
     * border state it forces a size invalidation, which marks autosize work when autoSize is on.
     */
    protected void setPlotAreaOnly(Boolean oVal)
    {
        if ((oVal).mValue)
            this.barFlags = (BarFlags.Underlying.bitwiseOr(this.barFlags, BarFlags.PlotAreaOnly.mUnderlyingValue));
        else
            this.barFlags = (BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.Underlying.complement(BarFlags.PlotAreaOnly.mUnderlyingValue)));
        this.updateBorderState();
        this.invalidateSize(new Boolean(true));
    }

    protected Int32 getSuspendCount()
    {
        return this.suspendCount;
    }

    protected void setSuspendCount(Int32 oVal)
    {
        this.suspendCount.set(oVal);
    }

    protected Bounds getClientRect()
    {
        return this.clientRect;
    }

    /**
     * Returns the effective gap, which is zero unless CompactPaint is set.
     */
    public Int32 getValue()
    {
        return this.getTitleGap();
    }

    public IBarRenderer getLayout()
    {
        return this.owner;
    }

    /**
     * A dock value other than the four edges makes both isVertical and isHorizontal false;
     * layoutCore and paintElement then leave the size and the position along the edges unchanged.
     */
    public Boolean isVertical()
    {
        return new Boolean((DockArea.Underlying.opEquality(this.dock, DockArea.Left.mUnderlyingValue)).mValue || (DockArea.Underlying.opEquality(this.dock, DockArea.Right.mUnderlyingValue)).mValue);
    }

    public Boolean isHorizontal()
    {
        return new Boolean((DockArea.Underlying.opEquality(this.dock, DockArea.Top.mUnderlyingValue)).mValue || (DockArea.Underlying.opEquality(this.dock, DockArea.Bottom.mUnderlyingValue)).mValue);
    }

    protected abstract DockBorder.Underlying getDefaultBorder();

    protected abstract DockArea.Underlying getDefaultDock();

    /**
     * Returns null while no parent is attached; isEnabled, by contrast, requires one.
     */
    public Font getFont()
    {
        if ((Object.opInequality(this.parent, (AttributeHolder) null)).mValue)
            return this.parent.getFont();
        return null;
    }

    public Boolean isEnabled()
    {
        return this.parent.isEnabled();
    }

    protected Boolean getDefaultVisible()
    {
        return new Boolean(false);
    }

    /**
     * The style resolves the color against the parent, so an unset back color can come from the
     * host.
     */
    public Color getBackColor()
    {
        return this.backColor.resolve(this.parent);
    }

    /**
     * Stores a copy of the color; only a repaint is requested because the color does not change
     * the layout.
     */
    public void setBackColor(Color value)
    {
        this.backColor.setColor(value.copy());
        this.invalidateHost();
    }

    public DockBorder.Underlying getBorder()
    {
        return this.border;
    }

    /**
     * The border kind changes CompactPaint and the insets from measureBorder, so the derived state
     * is rebuilt and the size invalidation is forced.
     */
    public void setBorder(DockBorder.Underlying value)
    {
        this.border.set(value);
        this.updateBorderState();
        this.invalidateSize(new Boolean(true));
    }

    public Int32 getZOrder()
    {
        return this.zOrder;
    }

    public void setZOrder(Int32 value)
    {
        this.zOrder.set(value);
        this.invalidateSize(new Boolean(true));
    }

    protected Object getCustomTag()
    {
        return null;
    }

    /**
     * Starts with a rectangle at the origin of width by height and, unless both are zero, deflates
     * it by the inner and then the outer margins; a 0 by 0 element is returned unshrunk.
     */
    public Bounds getBounds()
    {
        Bounds rect = new Bounds(new Int32(0), new Int32(0), this.width.copy(), this.height.copy());
        if ((Int32.opInequality(this.width, new Int32(0))).mValue || (Int32.opInequality(this.height, new Int32(0))).mValue)
        {
            BoundsArgs args = new BoundsArgs(rect, new Boolean(true));
            this.shrinkByMargins(args);
            rect.set(args.rect);
        }

        return rect;
    }

    public Object getTagObject()
    {
        return null;
    }

    public Boolean getAutoSize()
    {
        return this.autoSize;
    }

    /**
     * Sets or clears NeedsAutoSize together with the flag but sends no invalidation; callers such
     * as setWidth invalidate afterwards.
     */
    public void setAutoSize(Boolean value)
    {
        this.autoSize.set(value);
        if ((this.autoSize).mValue)
            this.barState = (BarState.Underlying.bitwiseOr(this.barState, BarState.NeedsAutoSize.mUnderlyingValue));
        else
            this.barState = (BarState.Underlying.bitwiseAnd(this.barState, BarState.Underlying.complement(BarState.NeedsAutoSize.mUnderlyingValue)));
    }

    public Boolean isVisible()
    {
        return this.visible;
    }

    /**
     * Notifies the parent without forcing autosize work, then raises the change event with the
     * shared ChangedArgs instance.
     */
    public void setVisible(Boolean value)
    {
        this.visible.set(value);
        this.invalidateSize(new Boolean(false));
        this.onChanged(BarElement.ChangedArgs.getInstance());
    }

    public Int32 getWidth()
    {
        return this.width;
    }

    /**
     * Turning autoSize off first keeps the explicit width from being replaced by the BestSize
     * pass; with autoSize now false, the force argument of invalidateSize no longer has any
     * effect.
     */
    public void setWidth(Int32 value)
    {
        this.setAutoSize(new Boolean(false));
        this.width.set(value);
        this.onBarEvent(BarEvent.ChangeClient.mUnderlyingValue.copy(), new Boolean(true));
        this.invalidateSize(new Boolean(true));
    }

    public Int32 getHeight()
    {
        return this.height;
    }

    /**
     * Follows the same steps as setWidth; it passes false to invalidateSize, which behaves the
     * same here because autoSize was just cleared.
     */
    public void setHeight(Int32 value)
    {
        this.setAutoSize(new Boolean(false));
        this.height.set(value);
        this.height.set(this.height);
        this.onBarEvent(BarEvent.ChangeClient.mUnderlyingValue.copy(), new Boolean(true));
        this.invalidateSize(new Boolean(false));
    }

    public DockArea.Underlying getDockArea()
    {
        return this.dock;
    }

    /**
     * Stores the dock and notifies the parent; it does not set NeedsChangeDock, so the ChangeDock
     * event is not raised again by this call.
     */
    public void setDock(DockArea.Underlying value)
    {
        this.dock.set(value);
        this.invalidateSize(new Boolean(false));
    }

    public void dispose()
    {
        this.disposeCore(new Boolean(true));
    }

    /**
     * Disposes the title collection only if it was ever created; derived classes can override this
     * to release more.
     */
    protected void disposeCore(Boolean disposing)
    {
        if ((TitleCollection.opInequality(this.titles, (TitleCollection) null)).mValue)
            ((Disposable) this.titles).dispose();
    }

    /**
     * New elements start hidden, docked at Top, flagged New, with NeedsChangeDock and
     * NeedsBorderSize set, so the first layout raises ChangeDock and measures the border.
     */
    private void init(ElementColor.Underlying flag)
    {
        this.visible = new Boolean(false);
        this.barFlags.set(BarFlags.New.mUnderlyingValue);
        this.dock.set(DockArea.Top.mUnderlyingValue);
        this.barState.set(BarState.Underlying.bitwiseOr(BarState.NeedsChangeDock.mUnderlyingValue, BarState.NeedsBorderSize.mUnderlyingValue));
        this.paddingRect.clear();
        this.backColor.setElement(flag.copy());
    }

    /**
     * Reads or writes the element's properties through the context as name, value and default
     * triples and copies each result back into the field, so one routine covers both directions.
     * The New flag is cleared first.
     */
    private void persistState(Boolean isUserDefined, PersistableContext context)
    {
        this.barFlags = (BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.Underlying.complement(BarFlags.New.mUnderlyingValue)));
        // Visible is compared against the subclass default, so only a non-default value is stored.
        PersistableContext.NamedFlag visibleProp = new PersistableContext.NamedFlag(new String("Visible"), this.visible, this.getDefaultVisible());
        context.serializeFlag(visibleProp).copy();
        this.visible.set(visibleProp.value);
        PersistableContext.NamedIntPair zOrderProp = new PersistableContext.NamedIntPair(new String("ZOrder"), this.zOrder, this.zOrder);
        context.serializeInt(zOrderProp).copy();
        this.zOrder.set(zOrderProp.value);
        this.backColor.persist(new String("BackColor"), context);
        this.dock.set((DockArea.Underlying)context.serializeValue(new String("Dock"), this.dock.box(), this.getDefaultDock().box()));
        this.border.set((DockBorder.Underlying)context.serializeValue(new String("DockBorder"), this.border.box(), this.getDefaultBorder().box()));
        // Titles take part only when the subclass set SupportTitles; the context may replace the
        // collection with a loaded one.
        if ((BarFlags.Underlying.opInequality(BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.SupportTitles.mUnderlyingValue), new BarFlags.Underlying(0))).mValue)
            this.titles = (TitleCollection)context.serializeObject(new String("Titles"), this.titles, new String("TitleCollection"), ObjFlags.Collection.mUnderlyingValue.copy());

        PersistableContext.NamedFlag autoSizeProp = new PersistableContext.NamedFlag(new String("AutoSize"), this.autoSize, new Boolean(true));
        context.serializeFlag(autoSizeProp).copy();
        this.autoSize.set(autoSizeProp.value);
        // The User flag of the context selects the loading branches below; isUserDefined comes
        // from the persist caller.
        Boolean isLoading = PersFlags.Underlying.opInequality(PersFlags.Underlying.bitwiseAnd(context.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).copy();
        // When the User flag is set, the call is not user-defined and autoSize is on, width and
        // height are reset to -1 before reading. If Width or Height then load as, say, 200, the
        // check below turns autoSize off; if nothing is stored they stay -1 and the bar keeps
        // auto-sizing.
        if ((isLoading).mValue && (com.belnevo.sfxnet.System.Boolean.opLogicalNot(isUserDefined)).mValue && (this.autoSize).mValue)
        {
            this.height.set(Int32.negate(new Int32(1)));
            this.width.set(this.height);
        }

        // Width and Height are skipped only when the User flag is set, the call is user-defined
        // and autoSize is on; -1 is their default, so a bar that never got a size stores nothing.
        if ((com.belnevo.sfxnet.System.Boolean.opLogicalNot(isLoading)).mValue || (com.belnevo.sfxnet.System.Boolean.opLogicalNot(isUserDefined)).mValue || (com.belnevo.sfxnet.System.Boolean.opLogicalNot(this.autoSize)).mValue)
        {
            PersistableContext.NamedIntPair widthProp = new PersistableContext.NamedIntPair(new String("Width"), this.width, Int32.negate(new Int32(1)));
            context.serializeInt(widthProp).copy();
            this.width.set(widthProp.value);
            PersistableContext.NamedIntPair heightProp = new PersistableContext.NamedIntPair(new String("Height"), this.height, Int32.negate(new Int32(1)));
            context.serializeInt(heightProp).copy();
            this.height.set(heightProp.value);
        }

        // Only for calls that are not user-defined: a loaded explicit size switches autoSize off
        // and clears NeedsAutoSize, and the border state is rebuilt for the loaded border and
        // flags.
        if ((com.belnevo.sfxnet.System.Boolean.opLogicalNot(isUserDefined)).mValue)
        {
            if ((isLoading).mValue && (new Boolean((Int32.opInequality(this.width, Int32.negate(new Int32(1)))).mValue || (Int32.opInequality(this.height, Int32.negate(new Int32(1)))).mValue)).mValue)
                this.autoSize = new Boolean(false);

            if ((isLoading).mValue && (com.belnevo.sfxnet.System.Boolean.opLogicalNot(this.autoSize)).mValue)
                this.barState = (BarState.Underlying.bitwiseAnd(this.barState, BarState.Underlying.complement(BarState.NeedsAutoSize.mUnderlyingValue)));

            this.updateBorderState();
            BarRegistry.attach(this.titles, this);
        }
    }

    /**
     * Fills the context attributes the adornment reads: the back color (or transparent when
     * useBackColor is false), noBorder when the Border paint flag is absent, the dock border, the
     * offset and the dock side. It then lets the adornment draw the item and copies the rectangle,
     * attributes and context it returns back into the arguments.
     */
    private void paintBorder(PaintBorderArgs internalArgs)
    {
        AdornmentHost2 adornment = internalArgs.context.adornment;
        AdornmentHost2 savedAdornment = internalArgs.context.attributes.currentAdornment;
        if ((internalArgs.useBackColor).mValue)
            internalArgs.context.attributes.backColor.set(this.getBackColor());
        else
        {
            internalArgs.context.attributes.backColor.set(Color.getTransparent());
            internalArgs.context.attributes.transparent = new Boolean(true);
        }

        internalArgs.context.attributes.noBorder.set(PaintBar.Underlying.opEquality(PaintBar.Underlying.bitwiseAnd(internalArgs.paintFlags, PaintBar.Border.mUnderlyingValue), new PaintBar.Underlying(0)));
        internalArgs.context.attributes.dockBorder.set(this.border);
        // The offset is clipRect only when the context's own paint flags have Normal set and
        // Dispatch clear; every other combination uses (0,0). This test reads context.paintFlags,
        // while noBorder above reads the flags passed in the arguments.
        if (!(PaintBar.Underlying.opInequality(PaintBar.Underlying.bitwiseAnd(internalArgs.context.paintFlags, PaintBar.Dispatch.mUnderlyingValue), new PaintBar.Underlying(0))).mValue && !(PaintBar.Underlying.opEquality(PaintBar.Underlying.bitwiseAnd(internalArgs.context.paintFlags, PaintBar.Normal.mUnderlyingValue), new PaintBar.Underlying(0))).mValue)
            internalArgs.context.attributes.offset.set(this.clipRect);
        else
            internalArgs.context.attributes.offset.setXY(new Int32(0), new Int32(0));

        internalArgs.context.attributes.dockArea.set(DockArea.Underlying.toInt32(this.dock));
        if ((Object.opInequality(adornment, (AdornmentHost2) null)).mValue)
        {
            AdornmentHost2.AdornmentContext drawArgs = new AdornmentHost2.AdornmentContext((internalArgs.item), internalArgs.context.graphics, internalArgs.rect, internalArgs.context.attributes, internalArgs.context);
            adornment.draw(drawArgs).copy();
            internalArgs.rect.set(drawArgs.rect);
            internalArgs.context.attributes.set(drawArgs.attributes);
            internalArgs.context.set(drawArgs.context);
        }

        // Restores the adornment that was current on entry, whatever the draw call left in the
        // attributes.
        internalArgs.context.attributes.currentAdornment = savedAdornment;
    }

    /**
     * Sums the insets per axis: width = inner left+right + outer left+right, height = the same for
     * top and bottom. Example: inner insets of 2 on each side and an outer top of 14 give (4, 18).
     */
    private Size computeMargins()
    {
        Size r = new Size(Int32.add(Int32.add(Int32.add(this.innerMargins.left, this.innerMargins.right), this.outerMargins.left), this.outerMargins.right).copy(), Int32.add(Int32.add(Int32.add(this.innerMargins.top, this.innerMargins.bottom), this.outerMargins.top), this.outerMargins.bottom).copy());
        return r;
    }

    /**
     * Clears NeedsTitleSize first, so the titles are measured once per invalidation. Without a
     * graphics context a temporary one over the shared measure bitmap is used and disposed
     * afterwards.
     */
    private void layoutTitles(GraphicsContext graphics)
    {
        this.barState = (BarState.Underlying.bitwiseAnd(this.barState, BarState.Underlying.complement(BarState.NeedsTitleSize.mUnderlyingValue)));
        if ((TitleCollection.opInequality(this.titles, (TitleCollection) null)).mValue)
        {
            Bounds rect = new Bounds(new Int32(0), new Int32(0), new Int32(0), new Int32(0));
            Boolean flag = new Boolean(false);
            if ((Object.opEquality(graphics, (GraphicsContext) null)).mValue)
            {
                graphics = BarElement.createDefaultTitleHost();
                flag = new Boolean(true);
            }

            TitleCollection.MeasureArgs measureArgs = new TitleCollection.MeasureArgs(graphics, RepaintFlags.Margins.mUnderlyingValue, rect);
            Int32 size = this.titles.measure(measureArgs).copy();
            rect.set(measureArgs.rect);
            this.titleSize.set(size);
            if ((flag).mValue)
                ((Disposable) graphics).dispose();

            // The measured rectangle holds four insets, not a rectangle: x, y, width and height
            // become the outer left, top, right and bottom margins.
            this.outerMargins.left.set(rect.getX());
            this.outerMargins.top.set(rect.getY());
            this.outerMargins.right.set(rect.getWidth());
            this.outerMargins.bottom.set(rect.getHeight());
        }
        else
            this.outerMargins.setAll(new Int32(0), new Int32(0), new Int32(0), new Int32(0));
    }

    /**
     * Clears NeedsBorderSize and asks the adornment how much the border takes. The item is
     * InternalRectBorder under CompactPaint, otherwise InternalBorder; with border None no measure
     * is made and the insets come out zero.
     */
    private void measureBorder(AdornmentHost2 adornment)
    {
        this.barState = (BarState.Underlying.bitwiseAnd(this.barState, BarState.Underlying.complement(BarState.NeedsBorderSize.mUnderlyingValue)));
        if ((Object.opInequality(adornment, (AdornmentHost2) null)).mValue)
        {
            Bounds borderRect = new Bounds(new Int32(0), new Int32(0), new Int32(0), new Int32(0));
            Bounds anchorRect = borderRect.copy();
            if ((DockBorder.Underlying.opInequality(this.border, DockBorder.None.mUnderlyingValue)).mValue)
            {
                AdornmentHost2.AdornmentPlacement arg = new AdornmentHost2.AdornmentPlacement((BarFlags.Underlying.opInequality(BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.CompactPaint.mUnderlyingValue), new BarFlags.Underlying(0))).mValue ? AdornmentItem.InternalRectBorder.mUnderlyingValue : AdornmentItem.InternalBorder.mUnderlyingValue, borderRect, anchorRect, DockArea.Underlying.toInt32(this.dock));
                adornment.measure(arg);
                borderRect.set(arg.rect);
                anchorRect.set(arg.anchor);
            }

            // InternalLine mirrors the adornment's own flag and later decides how layoutCore moves
            // the plot rectangle.
            if ((AdornmentFlags.Underlying.opInequality(AdornmentFlags.Underlying.bitwiseAnd(adornment.getFlags(), AdornmentFlags.InternalLine.mUnderlyingValue), new AdornmentFlags.Underlying(0))).mValue)
                this.barFlags = (BarFlags.Underlying.bitwiseOr(this.barFlags, BarFlags.InternalLine.mUnderlyingValue));
            else
                this.barFlags = (BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.Underlying.complement(BarFlags.InternalLine.mUnderlyingValue)));

            // The adornment reports the border as a rectangle relative to a zero rectangle, so the
            // right and bottom insets are -width - x and -height - y. Example: (3, 3, -8, -8)
            // gives left 3, top 3, right 5, bottom 5.
            this.innerMargins.left.set(borderRect.getX());
            this.innerMargins.top.set(borderRect.getY());
            this.innerMargins.right.set(Int32.subtract(Int32.negate(borderRect.getWidth()), borderRect.getX()));
            this.innerMargins.bottom.set(Int32.subtract(Int32.negate(borderRect.getHeight()), borderRect.getY()));
            // Only the line thickness across the dock direction is kept; for a dock that is
            // neither vertical nor horizontal internalLineSize stays as it was.
            if ((this.isVertical()).mValue)
                this.internalLineSize.set(Int32.negate(anchorRect.getWidth()));
            else
            {
                if ((this.isHorizontal()).mValue)
                    this.internalLineSize.set(Int32.negate(anchorRect.getHeight()));
            }
        }
        else
        {
            // Without an adornment the border has no insets and no internal line; internalLineSize
            // keeps its previous value.
            this.innerMargins.setAll(new Int32(0), new Int32(0), new Int32(0), new Int32(0));
            this.barFlags = (BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.Underlying.complement(BarFlags.InternalLine.mUnderlyingValue)));
        }
    }

    /**
     * Inner (border) insets are removed only when requested, outer (title) insets always; the
     * rectangle in the arguments is changed in place.
     */
    public void shrinkByMargins(BarElement.BoundsArgs internalArgs)
    {
        if ((internalArgs.includeInner).mValue)
        {
            IntRectangle.ShrinkTarget st = new IntRectangle.ShrinkTarget(internalArgs.rect);
            this.innerMargins.deflate(st);
            internalArgs.rect.set(st.rect);
        }

        IntRectangle.ShrinkTarget t = new IntRectangle.ShrinkTarget(internalArgs.rect);
        this.outerMargins.deflate(t);
        internalArgs.rect.set(t.rect);
    }

    /**
     * CompactPaint is on only when the border is not External and Compact or PlotAreaOnly is set.
     * Example: border Internal with Compact gives CompactPaint, so measureBorder uses
     * InternalRectBorder and getTitleGap returns titleGap.
     */
    private void updateBorderState()
    {
        if ((DockBorder.Underlying.opInequality(this.border, DockBorder.External.mUnderlyingValue)).mValue && (BarFlags.Underlying.opInequality(BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.Underlying.bitwiseOr(BarFlags.Compact.mUnderlyingValue, BarFlags.PlotAreaOnly.mUnderlyingValue)), new BarFlags.Underlying(0))).mValue)
            this.barFlags = (BarFlags.Underlying.bitwiseOr(this.barFlags, BarFlags.CompactPaint.mUnderlyingValue));
        else
            this.barFlags = (BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.Underlying.complement(BarFlags.CompactPaint.mUnderlyingValue)));

        // Any change here can alter the border insets, so a re-measure is always requested, and an
        // auto-sized bar also re-runs its BestSize pass.
        this.barState = (BarState.Underlying.bitwiseOr(this.barState, BarState.NeedsBorderSize.mUnderlyingValue));
        if ((this.autoSize).mValue)
            this.barState = (BarState.Underlying.bitwiseOr(this.barState, BarState.NeedsAutoSize.mUnderlyingValue));
    }

    /**
     * Takes the strip for this bar from layoutArgs.available, starting from bestSofar, which holds
     * the stored width and height. It writes the outer and inner rectangles back into layoutArgs,
     * moves the plot rectangle when there is one, and returns true when the thickness came from
     * auto-sizing.
     */
    private Boolean layoutCore(LayoutArgs layoutArgs, Size bestSofar)
    {
        Int32 size = new Int32(0);
        Boolean reservedSpace = new Boolean(false);
        Boolean horiz = this.isHorizontal().copy();
        Boolean vertical = this.isVertical().copy();
        Boolean isAutoSize = this.autoSize.copy();
        // Runs only on the first layout after init: the subclass may answer ChangeDock with a
        // fixed thickness. If it answers 0 and autoSize is off, a stored thickness of 0 switches
        // this pass (not the field) to auto-sizing; any other stored thickness is used as is.
        if ((BarState.Underlying.opInequality(BarState.Underlying.bitwiseAnd(this.barState, BarState.NeedsChangeDock.mUnderlyingValue), new BarState.Underlying(0))).mValue)
        {
            this.barState = (BarState.Underlying.bitwiseAnd(this.barState, BarState.Underlying.complement(BarState.NeedsChangeDock.mUnderlyingValue)));
            size.set(this.onBarEvent(BarEvent.ChangeDock.mUnderlyingValue.copy(), (Object) null));
            if ((com.belnevo.sfxnet.System.Boolean.opLogicalNot(this.autoSize)).mValue && (Int32.opEquality(size, new Int32(0))).mValue)
            {
                if ((horiz).mValue)
                {
                    if ((Int32.opEquality(this.height, new Int32(0))).mValue)
                        isAutoSize = new Boolean(true);
                    else
                        bestSofar.setHeight(this.height);
                }
                else if ((vertical).mValue)
                {
                    if ((Int32.opEquality(this.width, new Int32(0))).mValue)
                        isAutoSize = new Boolean(true);
                    else
                        bestSofar.setWidth(this.width);
                }
            }
        }

        // With a plot area and a non-External border, the layout arguments are adjusted before
        // this bar's size is computed.
        if ((layoutArgs.hasPlotArea).mValue && (DockBorder.Underlying.opInequality(this.border, DockBorder.External.mUnderlyingValue)).mValue)
            layoutArgs.adjustForExternalBorder();

        // These margins may be stale; they are computed again after the measuring below.
        Size margins = this.computeMargins().copy();
        // A horizontal bar spans the full available width. For a fixed size the stored height,
        // which already includes margins, has the old margins removed here and the new ones added
        // at the end, so changed insets adapt it. Example: height 40, old margins 10, new 14 give
        // 44.
        if ((horiz).mValue)
        {
            bestSofar.setWidth(layoutArgs.available.getWidth());
            if ((Int32.opInequality(size, new Int32(0))).mValue)
                bestSofar.setHeight(size);
            else
            {
                if ((com.belnevo.sfxnet.System.Boolean.opLogicalNot(isAutoSize)).mValue)
                    bestSofar.setHeight(Int32.subtract(bestSofar.getHeight(), margins.getHeight()));
            }
        }
        else if ((vertical).mValue)
        {
            bestSofar.setHeight(layoutArgs.available.getHeight());
            if ((Int32.opInequality(size, new Int32(0))).mValue)
                bestSofar.setWidth(size);
            else
            {
                if ((com.belnevo.sfxnet.System.Boolean.opLogicalNot(isAutoSize)).mValue)
                    bestSofar.setWidth(Int32.subtract(bestSofar.getWidth(), margins.getWidth()));
            }
        }

        AdornmentHost2 adornment = layoutArgs.adornment;
        // A FullLayout request forces a new border measure even when nothing marked it.
        if ((LayoutFlag.Underlying.opInequality(LayoutFlag.Underlying.bitwiseAnd(layoutArgs.flags, LayoutFlag.FullLayout.mUnderlyingValue), new LayoutFlag.Underlying(0))).mValue)
            this.barState = (BarState.Underlying.bitwiseOr(this.barState, BarState.NeedsBorderSize.mUnderlyingValue));

        // The local isAutoSize also covers the zero-thickness fallback from ChangeDock, so that
        // case runs the BestSize pass too.
        if ((isAutoSize).mValue)
            this.barState = (BarState.Underlying.bitwiseOr(this.barState, BarState.NeedsAutoSize.mUnderlyingValue));

        if ((BarState.Underlying.opInequality(BarState.Underlying.bitwiseAnd(this.barState, BarState.NeedsBorderSize.mUnderlyingValue), new BarState.Underlying(0))).mValue)
            this.measureBorder(adornment);

        if ((BarState.Underlying.opInequality(BarState.Underlying.bitwiseAnd(this.barState, BarState.NeedsTitleSize.mUnderlyingValue), new BarState.Underlying(0))).mValue)
            this.layoutTitles(layoutArgs.graphics);

        margins.set(this.computeMargins());
        // Auto-size pass: the content gets the length along the edge minus the parent's plot
        // margins (for PlotAreaOnly) and minus this bar's margins. The subclass fills pass.size in
        // the BestSize event, its width is raised to at least titleSize, and the thickness becomes
        // the content size plus margins plus the measured title gap.
        if ((BarState.Underlying.opInequality(BarState.Underlying.bitwiseAnd(this.barState, BarState.NeedsAutoSize.mUnderlyingValue), new BarState.Underlying(0))).mValue)
        {
            this.barState = (BarState.Underlying.bitwiseAnd(this.barState, BarState.Underlying.complement(BarState.NeedsAutoSize.mUnderlyingValue)));
            LayoutPass pass = new LayoutPass();
            pass.available.set(layoutArgs.available);
            Size innerMargins2 = new Size(new Int32(0), new Int32(0));
            Size outerMargins2 = new Size(new Int32(0), new Int32(0));
            if ((BarFlags.Underlying.opInequality(BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.PlotAreaOnly.mUnderlyingValue), new BarFlags.Underlying(0))).mValue && (Object.opInequality(this.parent, (AttributeHolder) null)).mValue)
            {
                AttributeHolder.StatePair arg = new AttributeHolder.StatePair(innerMargins2, outerMargins2);
                this.parent.getPlotMargins(arg);
                innerMargins2.set(arg.near);
                outerMargins2.set(arg.far);
            }

            pass.dock.set(this.dock);
            pass.originalDock.set(pass.dock);
            if ((horiz).mValue)
                pass.size.setValues(Int32.subtract(Int32.subtract(bestSofar.getWidth(), innerMargins2.getWidth()), outerMargins2.getWidth()).copy(), bestSofar.getHeight().copy());
            else
            {
                if ((vertical).mValue)
                    pass.size.setValues(bestSofar.getWidth().copy(), Int32.subtract(Int32.subtract(bestSofar.getHeight(), innerMargins2.getHeight()), outerMargins2.getHeight()).copy());
            }

            pass.size.setWidth(Int32.subtract(pass.size.getWidth(), margins.getWidth()));
            pass.size.setHeight(Int32.subtract(pass.size.getHeight(), margins.getHeight()));
            pass.proposedSize.set(pass.size);
            pass.graphics = layoutArgs.graphics;
            pass.printing.set(LayoutFlag.Underlying.opInequality(LayoutFlag.Underlying.bitwiseAnd(layoutArgs.flags, LayoutFlag.Print.mUnderlyingValue), new LayoutFlag.Underlying(0)));
            this.onBarEvent(BarEvent.BestSize.mUnderlyingValue.copy(), (Object)pass);
            pass.size.setWidth(MathUtil.max(pass.size.getWidth().copy(), this.titleSize.copy()));
            // Requires an attached parent. Example: a horizontal bar whose BestSize height is 20,
            // with margin height 18 and a measured gap of 4, gets thickness 42.
            Int32 titleGap = this.parent.measure(this.titleGap.copy()).copy();
            if ((horiz).mValue)
                bestSofar.setHeight(Int32.add(Int32.add(pass.size.getHeight(), margins.getHeight()), titleGap));
            else
            {
                if ((vertical).mValue)
                    bestSofar.setWidth(Int32.add(Int32.add(pass.size.getWidth(), margins.getWidth()), titleGap));
            }

            reservedSpace = new Boolean(true);
        }
        else if ((isAutoSize).mValue)
            reservedSpace = new Boolean(true);
        else if ((horiz).mValue)
            bestSofar.setHeight(Int32.add(bestSofar.getHeight(), margins.getHeight()));
        else
        {
            if ((vertical).mValue)
                bestSofar.setWidth(Int32.add(bestSofar.getWidth(), margins.getWidth()));
        }

        // The unclamped size is kept for paddingRect; the size used for placement is clamped to
        // the available area.
        margins = bestSofar.copy();
        bestSofar.setWidth(MathUtil.min(bestSofar.getWidth().copy(), layoutArgs.available.getWidth().copy()));
        bestSofar.setHeight(MathUtil.min(bestSofar.getHeight().copy(), layoutArgs.available.getHeight().copy()));
        Int32 posX = new Int32(0);
        Int32 posY = new Int32(0);
        Int32 thickness = new Int32(0);
        Int32 edge = new Int32(0);
        layoutArgs.innerRect.setSize(bestSofar);
        posX.set(layoutArgs.available.getX());
        posY.set(layoutArgs.available.getY());
        // Bottom bars sit against the bottom of the available area; other horizontal bars sit at
        // its top and push its top edge down. In both cases the available height shrinks by the
        // thickness.
        if ((horiz).mValue)
        {
            thickness.set(bestSofar.getHeight());
            if ((DockArea.Underlying.opEquality(this.dock, DockArea.Bottom.mUnderlyingValue)).mValue)
            {
                posY.set(Int32.subtract(layoutArgs.available.getBottom(), thickness));
                // For Bottom, edge holds the offset of the available top from the plot top; for
                // Top it holds the plot's old bottom. The InternalLine branch below uses it to
                // keep the far plot edge in place.
                edge.set(Int32.subtract(layoutArgs.available.getY(), layoutArgs.plotRect.getY()));
            }
            else
            {
                edge.set(layoutArgs.plotRect.getBottom());
                layoutArgs.available.setY(Int32.add(layoutArgs.available.getY(), thickness));
                if ((layoutArgs.hasPlotArea).mValue)
                {
                    if ((BarFlags.Underlying.opInequality(BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.InternalLine.mUnderlyingValue), new BarFlags.Underlying(0))).mValue)
                        layoutArgs.plotRect.setY(layoutArgs.available.getY());
                    else
                        layoutArgs.plotRect.setY(Int32.add(layoutArgs.plotRect.getY(), Int32.subtract(thickness, this.internalLineSize)));
                }
            }

            layoutArgs.available.setHeight(Int32.subtract(layoutArgs.available.getHeight(), thickness));
            if ((layoutArgs.hasPlotArea).mValue)
            {
                // For Top, height = old bottom - new top keeps the plot bottom fixed. For Bottom,
                // height = available height + edge puts the plot bottom on the new available
                // bottom, which is the bar's top edge.
                if ((BarFlags.Underlying.opInequality(BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.InternalLine.mUnderlyingValue), new BarFlags.Underlying(0))).mValue)
                {
                    if ((DockArea.Underlying.opEquality(this.dock, DockArea.Top.mUnderlyingValue)).mValue)
                        layoutArgs.plotRect.setHeight(Int32.subtract(edge, layoutArgs.plotRect.getY()));
                    else
                        layoutArgs.plotRect.setHeight(Int32.add(layoutArgs.available.getHeight(), edge));
                }
                else
                    layoutArgs.plotRect.setHeight(Int32.subtract(layoutArgs.plotRect.getHeight(), Int32.subtract(thickness, this.internalLineSize)));
            }
        }
        else
        {
            // Mirrors the horizontal case with x and width: Right bars sit at the right of the
            // available area, other vertical bars at its left and push its left edge right.
            if ((vertical).mValue)
            {
                thickness.set(bestSofar.getWidth());
                if ((DockArea.Underlying.opEquality(this.dock, DockArea.Right.mUnderlyingValue)).mValue)
                {
                    posX.set(Int32.subtract(layoutArgs.available.getRight(), thickness));
                    edge.set(Int32.subtract(layoutArgs.available.getX(), layoutArgs.plotRect.getX()));
                }
                else
                {
                    edge.set(layoutArgs.plotRect.getRight());
                    layoutArgs.available.setX(Int32.add(layoutArgs.available.getX(), thickness));
                    if ((layoutArgs.hasPlotArea).mValue)
                    {
                        if ((BarFlags.Underlying.opInequality(BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.InternalLine.mUnderlyingValue), new BarFlags.Underlying(0))).mValue)
                            layoutArgs.plotRect.setX(layoutArgs.available.getX());
                        else
                            layoutArgs.plotRect.setX(Int32.add(layoutArgs.plotRect.getX(), Int32.subtract(thickness, this.internalLineSize)));
                    }
                }

                layoutArgs.available.setWidth(Int32.subtract(layoutArgs.available.getWidth(), thickness));
                if ((layoutArgs.hasPlotArea).mValue)
                {
                    if ((BarFlags.Underlying.opInequality(BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.InternalLine.mUnderlyingValue), new BarFlags.Underlying(0))).mValue)
                    {
                        if ((DockArea.Underlying.opEquality(this.dock, DockArea.Left.mUnderlyingValue)).mValue)
                            layoutArgs.plotRect.setWidth(Int32.subtract(edge, layoutArgs.plotRect.getX()));
                        else
                            layoutArgs.plotRect.setWidth(Int32.add(layoutArgs.available.getWidth(), edge));
                    }
                    else
                        layoutArgs.plotRect.setWidth(Int32.subtract(layoutArgs.plotRect.getWidth(), Int32.subtract(thickness, this.internalLineSize)));
                }
            }
        }

        Int32 x = posX.copy();
        Int32 y = posY.copy();
        // Only an External border removes the inner insets from the inner rectangle and moves its
        // origin; the outer rectangle keeps the full strip.
        if ((DockBorder.Underlying.opEquality(this.border, DockBorder.External.mUnderlyingValue)).mValue)
        {
            layoutArgs.innerRect.setHeight(Int32.subtract(layoutArgs.innerRect.getHeight(), Int32.add(this.innerMargins.top, this.innerMargins.bottom)));
            layoutArgs.innerRect.setWidth(Int32.subtract(layoutArgs.innerRect.getWidth(), Int32.add(this.innerMargins.left, this.innerMargins.right)));
            y = Int32.add(y, this.innerMargins.top);
            x = Int32.add(x, this.innerMargins.left);
        }

        layoutArgs.outerRect.setLocation(new PointF(posX.copy(), posY.copy()));
        layoutArgs.outerRect.setSize(bestSofar);
        layoutArgs.innerRect.setLocation(new PointF(x.copy(), y.copy()));
        // The padding rectangle pairs the outer location with the unclamped size; paintElement
        // reads its thickness later. boundsRect and clipRect record the inner rectangle for
        // getBoundsRect and paintBorder.
        this.paddingRect.setLocation(layoutArgs.outerRect.getLocation());
        this.paddingRect.setSize(margins);
        this.boundsRect.set(layoutArgs.innerRect);
        this.clipRect.set(layoutArgs.innerRect.getLocation());
        return reservedSpace;
    }

    /**
     * A forced call on an auto-sized bar also requests BestSize and border work. The parent is
     * told only when it is attached and no suspension is active.
     */
    public void invalidateSize(Boolean force)
    {
        if ((force).mValue && (this.autoSize).mValue)
            this.barState = (BarState.Underlying.bitwiseOr(this.barState, BarState.Underlying.bitwiseOr(BarState.NeedsAutoSize.mUnderlyingValue, BarState.NeedsBorderSize.mUnderlyingValue)));

        if ((Object.opInequality(this.parent, (AttributeHolder) null)).mValue && (Int32.opEquality(this.suspendCount, new Int32(0))).mValue)
            this.parent.release();
    }

    /**
     * Paints the bar into arg.context.rect and then removes the bar's thickness from that
     * rectangle so later elements get the rest. Returns false with nothing painted when the parent
     * is disabled, otherwise the result of paintContent.
     */
    protected Boolean paintElement(PaintArgs arg)
    {
        if ((com.belnevo.sfxnet.System.Boolean.opLogicalNot(this.parent.isEnabled())).mValue)
            return new Boolean(false);

        Bounds savedRect = arg.context.rect.copy();
        Region currClip = null;
        Region newClip = null;
        // Under UseBorder the paint happens inside the padding rectangle from layout; the caller's
        // rectangle is saved and restored below.
        if ((PaintBar.Underlying.opInequality(PaintBar.Underlying.bitwiseAnd(arg.paintFlags, PaintBar.UseBorder.mUnderlyingValue), new PaintBar.Underlying(0))).mValue)
            arg.context.rect.set(this.paddingRect);

        // normal is true when the Normal flag is absent or Dispatch is present. In the other case
        // (Normal set, Dispatch clear) the background may be filled first; fillBackground then
        // needs Background and either a non-External border or a back color with alpha below 255.
        Boolean normal = new Boolean((PaintBar.Underlying.opEquality(PaintBar.Underlying.bitwiseAnd(arg.paintFlags, PaintBar.Normal.mUnderlyingValue), new PaintBar.Underlying(0))).mValue || (PaintBar.Underlying.opInequality(PaintBar.Underlying.bitwiseAnd(arg.paintFlags, PaintBar.Dispatch.mUnderlyingValue), new PaintBar.Underlying(0))).mValue);
        normal = normal.copy();
        Boolean background = PaintBar.Underlying.opInequality(PaintBar.Underlying.bitwiseAnd(arg.paintFlags, PaintBar.Background.mUnderlyingValue), new PaintBar.Underlying(0));
        background = background.copy();
        Boolean internalBorder = DockBorder.Underlying.opEquality(this.border, DockBorder.Internal.mUnderlyingValue);
        internalBorder = internalBorder.copy();
        Boolean fillBackground = new Boolean(background.mValue && (PaintBar.Underlying.opEquality(PaintBar.Underlying.bitwiseAnd(arg.paintFlags, PaintBar.Dispatch.mUnderlyingValue), new PaintBar.Underlying(0))).mValue && ((new Boolean((DockBorder.Underlying.opInequality(this.border, DockBorder.External.mUnderlyingValue)).mValue || (Int32.opInequality(Int32.fromByte(this.getBackColor().getAlpha()), new Int32(255))).mValue)).mValue));
        fillBackground = fillBackground.copy();
        // In normal mode an External border is drawn over the whole rectangle. Without Dispatch
        // the method returns true right after this step, before the titles, the content and the
        // thickness removal below.
        if ((normal).mValue)
        {
            if ((DockBorder.Underlying.opEquality(this.border, DockBorder.External.mUnderlyingValue)).mValue && (PaintBar.Underlying.opInequality(PaintBar.Underlying.bitwiseAnd(arg.paintFlags, PaintBar.Border.mUnderlyingValue), new PaintBar.Underlying(0))).mValue)
            {
                Bounds borderRect = arg.context.rect.copy();
                BarElement.PaintBorderArgs borderArgs = new BarElement.PaintBorderArgs(arg.paintFlags, AdornmentItem.InternalBorder.mUnderlyingValue, borderRect, arg.context, background);
                this.paintBorder(borderArgs);
                borderRect.set(borderArgs.rect);
                arg.context.set(borderArgs.context);
            }

            if ((PaintBar.Underlying.opEquality(PaintBar.Underlying.bitwiseAnd(arg.paintFlags, PaintBar.Dispatch.mUnderlyingValue), new PaintBar.Underlying(0))).mValue)
                return new Boolean(true);
        }
        else if ((fillBackground).mValue)
        {
            AdornmentHost.BackgroundArgs args = new AdornmentHost.BackgroundArgs(arg.context, arg.context.rect, this.border);
            arg.context.attributes.background.paint(args);
            arg.context.set(args.context);
            arg.context.rect.set(args.rect);
        }

        // The current adornment is cleared before the background effect, so the background is
        // painted without one; the Internal border case skips it here.
        arg.context.currentAdornment = (AdornmentHost2) null;
        if ((background).mValue && (com.belnevo.sfxnet.System.Boolean.opLogicalNot(internalBorder)).mValue)
        {
            ChartRenderUtils.EffectParams fxArgs = new ChartRenderUtils.EffectParams(arg.context, arg.context.rect, arg.context.currentAdornment, this.getBackColor());
            ChartRenderUtils.paintBackground(fxArgs);
            arg.context.set(fxArgs.context);
            arg.context.rect.set(fxArgs.rect);
        }

        Boolean horiz = this.isHorizontal().copy();
        Boolean vertical = this.isVertical().copy();
        AdornmentHost2 adornment = arg.context.adornment;
        // A border or title measure left pending by layout is done here, so painting still sees
        // current insets.
        if ((BarState.Underlying.opInequality(BarState.Underlying.bitwiseAnd(this.barState, BarState.NeedsBorderSize.mUnderlyingValue), new BarState.Underlying(0))).mValue)
            this.measureBorder(adornment);

        if ((BarState.Underlying.opInequality(BarState.Underlying.bitwiseAnd(this.barState, BarState.NeedsTitleSize.mUnderlyingValue), new BarState.Underlying(0))).mValue)
            this.layoutTitles(arg.context.graphics);

        Size innerMargins = new Size(new Int32(0), new Int32(0));
        Size outerMargins = new Size(new Int32(0), new Int32(0));
        // boundsRect becomes the content area. A Dispatch paint with an External border first
        // removes the border insets, and PlotAreaOnly trims along the edge by the parent's plot
        // margins so the content lines up with the plot.
        Bounds boundsRect = arg.context.rect.copy();
        if ((PaintBar.Underlying.opInequality(PaintBar.Underlying.bitwiseAnd(arg.paintFlags, PaintBar.Dispatch.mUnderlyingValue), new PaintBar.Underlying(0))).mValue && (DockBorder.Underlying.opEquality(this.border, DockBorder.External.mUnderlyingValue)).mValue)
        {
            IntRectangle.ShrinkTarget st = new IntRectangle.ShrinkTarget(boundsRect);
            this.innerMargins.deflate(st);
            boundsRect.set(st.rect);
        }

        if ((BarFlags.Underlying.opInequality(BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.PlotAreaOnly.mUnderlyingValue), new BarFlags.Underlying(0))).mValue && (Object.opInequality(this.parent, (AttributeHolder) null)).mValue)
        {
            AttributeHolder.StatePair statePair = new AttributeHolder.StatePair(innerMargins, outerMargins);
            this.parent.getPlotMargins(statePair);
            innerMargins.set(statePair.near);
            outerMargins.set(statePair.far);
            if ((horiz).mValue)
            {
                boundsRect.setX(Int32.add(boundsRect.getX(), innerMargins.getWidth()));
                boundsRect.setWidth(Int32.subtract(boundsRect.getWidth(), Int32.add(innerMargins.getWidth(), outerMargins.getWidth())));
            }
            else
            {
                if ((vertical).mValue)
                {
                    boundsRect.setY(Int32.add(boundsRect.getY(), innerMargins.getHeight()));
                    boundsRect.setHeight(Int32.subtract(boundsRect.getHeight(), Int32.add(innerMargins.getHeight(), outerMargins.getHeight())));
                }
            }
        }

        // The two Size locals are reused as near and far sums (width = left or right, height = top
        // or bottom): the title insets, plus the border insets for an Internal border. They are
        // removed only along the edge. Example: horizontal, x 0, width 400, titles 5 and 5, border
        // 2 and 2 gives x 7, width 386.
        innerMargins.setWidth(this.outerMargins.left);
        innerMargins.setHeight(this.outerMargins.top);
        outerMargins.setWidth(this.outerMargins.right);
        outerMargins.setHeight(this.outerMargins.bottom);
        if ((internalBorder).mValue)
        {
            innerMargins.setWidth(Int32.add(innerMargins.getWidth(), this.innerMargins.left));
            innerMargins.setHeight(Int32.add(innerMargins.getHeight(), this.innerMargins.top));
            outerMargins.setWidth(Int32.add(outerMargins.getWidth(), this.innerMargins.right));
            outerMargins.setHeight(Int32.add(outerMargins.getHeight(), this.innerMargins.bottom));
        }

        if ((horiz).mValue)
        {
            boundsRect.setX(Int32.add(boundsRect.getX(), innerMargins.getWidth()));
            boundsRect.setWidth(Int32.subtract(boundsRect.getWidth(), Int32.add(innerMargins.getWidth(), outerMargins.getWidth())));
        }
        else
        {
            if ((vertical).mValue)
            {
                boundsRect.setY(Int32.add(boundsRect.getY(), innerMargins.getHeight()));
                boundsRect.setHeight(Int32.subtract(boundsRect.getHeight(), Int32.add(innerMargins.getHeight(), outerMargins.getHeight())));
            }
        }

        // Compact bars shrink the area to the size the subclass wants and place it by the
        // alignment measureContent returns.
        if ((BarFlags.Underlying.opInequality(BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.Compact.mUnderlyingValue), new BarFlags.Underlying(0))).mValue)
        {
            BarElement.ContentPlaceArgs placeArgs = new BarElement.ContentPlaceArgs(arg.context.graphics, this.dock, boundsRect);
            this.placeContent(placeArgs);
            boundsRect.set(placeArgs.rect);
        }

        // The measured gap is removed across the edge. Without an Internal border it is split: gap
        // 10 moves the top by 5 and leaves 5 below. With an Internal border the whole gap goes
        // before the content for Top or Left and after it for the other side.
        if ((Int32.opInequality(this.titleGap, new Int32(0))).mValue)
        {
            Int32 dim = new Int32(0);
            Int32 gap = new Int32(0);
            gap.set(this.parent.measure(this.titleGap.copy()));
            dim.set((internalBorder).mValue ? gap : Int32.divide(gap, new Int32(2)));
            if ((horiz).mValue)
            {
                boundsRect.setHeight(Int32.subtract(boundsRect.getHeight(), gap));
                if ((com.belnevo.sfxnet.System.Boolean.opLogicalNot(internalBorder)).mValue || (DockArea.Underlying.opEquality(this.dock, DockArea.Top.mUnderlyingValue)).mValue)
                    boundsRect.setY(Int32.add(boundsRect.getY(), dim));
            }
            else
            {
                if ((vertical).mValue)
                {
                    boundsRect.setWidth(Int32.subtract(boundsRect.getWidth(), gap));
                    if ((com.belnevo.sfxnet.System.Boolean.opLogicalNot(internalBorder)).mValue || (DockArea.Underlying.opEquality(this.dock, DockArea.Left.mUnderlyingValue)).mValue)
                        boundsRect.setX(Int32.add(boundsRect.getX(), dim));
                }
            }
        }

        // clientRect records the content area; boundsRect is then widened again along the edge so
        // the border and titles cover the full strip.
        this.clientRect.set(boundsRect);
        if ((horiz).mValue)
        {
            boundsRect.setX(Int32.subtract(boundsRect.getX(), innerMargins.getWidth()));
            boundsRect.setWidth(Int32.add(boundsRect.getWidth(), Int32.add(innerMargins.getWidth(), outerMargins.getWidth())));
        }
        else
        {
            if ((vertical).mValue)
            {
                boundsRect.setY(Int32.subtract(boundsRect.getY(), innerMargins.getHeight()));
                boundsRect.setHeight(Int32.add(boundsRect.getHeight(), Int32.add(innerMargins.getHeight(), outerMargins.getHeight())));
            }
        }

        if ((internalBorder).mValue)
        {
            if ((background).mValue && (DockBorder.Underlying.opEquality(this.border, DockBorder.None.mUnderlyingValue)).mValue)
            {
                ChartRenderUtils.EffectParams fxArgs = new ChartRenderUtils.EffectParams(arg.context, boundsRect, arg.context.currentAdornment, this.getBackColor());
                ChartRenderUtils.paintBackground(fxArgs);
                arg.context.set(fxArgs.context);
                boundsRect.set(fxArgs.rect);
            }

            // The Internal border is drawn around the widened rectangle, and the rectangle the
            // adornment returns becomes the base for titles and content.
            BarElement.PaintBorderArgs borderArgs = new BarElement.PaintBorderArgs(arg.paintFlags, AdornmentItem.InternalRectBorder.mUnderlyingValue, boundsRect, arg.context, background);
            this.paintBorder(borderArgs);
            boundsRect.set(borderArgs.rect);
            arg.context.set(borderArgs.context);
        }

        // The subclass gets the graphics before any clip is set.
        this.onBarEvent(BarEvent.PrepareGraphics.mUnderlyingValue.copy(), (Object)arg.context.graphics);
        // A Dispatch paint on a real device handle is clipped to the paint rectangle; the previous
        // clip is restored and both regions disposed after the content is painted.
        if ((PaintBar.Underlying.opInequality(PaintBar.Underlying.bitwiseAnd(arg.paintFlags, PaintBar.Dispatch.mUnderlyingValue), new PaintBar.Underlying(0))).mValue && (GraphicsHandle.opInequality(arg.context.graphics.getHandle(), (GraphicsHandle) null)).mValue)
        {
            currClip = arg.context.graphics.getClip();
            newClip = new Region(arg.context.rect.copy());
            arg.context.graphics.setClip(newClip);
        }

        // The titles take the strips between boundsRect and that rectangle deflated by the title
        // insets; after they are painted the content gets the inner rectangle.
        if ((TitleCollection.opInequality(this.titles, (TitleCollection) null)).mValue)
        {
            Bounds titleRect = new Bounds();
            titleRect.set(boundsRect);
            IntRectangle.ShrinkTarget shrinkTarget2 = new IntRectangle.ShrinkTarget(titleRect);
            this.outerMargins.deflate(shrinkTarget2);
            titleRect.set(shrinkTarget2.rect);
            ChartRenderUtils.EdgeRectInput edgeRectInput = new ChartRenderUtils.EdgeRectInput(boundsRect, titleRect, new Int32(0));
            Bounds[] edgeRects = ChartRenderUtils.splitEdges(edgeRectInput);
            boundsRect.set(edgeRectInput.outer);
            titleRect.set(edgeRectInput.inner);
            ChartLabelLayout layout = new ChartLabelLayout(arg.context.graphics);
            this.titles.paint(layout, edgeRects);
            boundsRect.set(titleRect);
        }

        // The content rectangle is recorded in the context and registered with the graphics while
        // this element is the active object; the active object is cleared again before content
        // paints.
        arg.context.contentRect.set(boundsRect);
        arg.context.graphics.setActiveObject(this);
        arg.context.graphics.markRegion(EventKey.getDefault(), boundsRect.copy());
        arg.context.graphics.setActiveObject(null);
        PaintAreaArgs areaArgs = new PaintAreaArgs(arg.paintFlags, arg.context);
        Boolean paintAgain = this.paintContent(areaArgs).copy();
        arg.context.set(areaArgs.context);
        paintAgain = paintAgain.copy();
        if ((Region.opInequality(newClip, (Region) null)).mValue)
        {
            arg.context.graphics.setClip(currClip);
            if ((Region.opInequality(currClip, (Region) null)).mValue)
                currClip.dispose();

            newClip.dispose();
        }

        if ((PaintBar.Underlying.opInequality(PaintBar.Underlying.bitwiseAnd(arg.paintFlags, PaintBar.UseBorder.mUnderlyingValue), new PaintBar.Underlying(0))).mValue)
            arg.context.rect.set(savedRect);

        // Removes the padding thickness from the paint rectangle. Example: rect y 0, height 300
        // with a Top bar 40 thick becomes y 40, height 260; a Bottom bar only reduces the height.
        if ((this.isHorizontal()).mValue)
        {
            Int32 thickness = this.paddingRect.getHeight().copy();
            if ((DockArea.Underlying.opEquality(this.dock, DockArea.Top.mUnderlyingValue)).mValue)
                arg.context.rect.setY(Int32.add(arg.context.rect.getY(), thickness));

            arg.context.rect.setHeight(Int32.subtract(arg.context.rect.getHeight(), thickness));
        }
        else
        {
            if ((this.isVertical()).mValue)
            {
                Int32 thickness = this.paddingRect.getWidth().copy();
                if ((DockArea.Underlying.opEquality(this.dock, DockArea.Left.mUnderlyingValue)).mValue)
                    arg.context.rect.setX(Int32.add(arg.context.rect.getX(), thickness));

                arg.context.rect.setWidth(Int32.subtract(arg.context.rect.getWidth(), thickness));
            }
        }

        return paintAgain;
    }

    /**
     * Fits the content area to the subclass's desired size across the dock direction and changes
     * the rectangle in place. If the desired size is at least the current extent, nothing changes;
     * alignment values other than 2 and 3 keep the content at the near edge.
     */
    private void placeContent(BarElement.ContentPlaceArgs internalArgs)
    {
        ContentLayout.Underlying results = new ContentLayout.Underlying();
        BarElement.ContentLayoutArgs contentLayoutArgs = new BarElement.ContentLayoutArgs(internalArgs.graphics, internalArgs.rect, results);
        Size desired = this.measureContent(contentLayoutArgs).copy();
        results.set(contentLayoutArgs.layout);
        Size moveBy = desired.copy();
        Int32 n = new Int32(0);
        Int32 t = new Int32(0);
        if ((ChartRenderUtils.isVerticalDock(internalArgs.dock.box())).mValue)
        {
            n.set(moveBy.getWidth());
            if ((Int32.opGreaterThanOrEqual(n, internalArgs.rect.getWidth())).mValue)
                return;

            t.set(internalArgs.rect.getRight());
            internalArgs.rect.setWidth(n);
        }
        else
        {
            n.set(moveBy.getHeight());
            if ((Int32.opGreaterThanOrEqual(n, internalArgs.rect.getHeight())).mValue)
                return;

            t.set(internalArgs.rect.getBottom());
            internalArgs.rect.setHeight(n);
        }

        // Case 2 moves the rectangle by half the leftover space, rounded up; case 3 puts it
        // against the far edge t. Example: x 0, right 100, n 30 gives x 35 for case 2
        // ((100-0-30+1)/2) and x 70 for case 3.
        switch (results.mValue)
        {
            case 2:
                if ((ChartRenderUtils.isVerticalDock(internalArgs.dock.box())).mValue)
                 internalArgs.rect.setX(Int32.add(internalArgs.rect.getX(), Int32.divide(Int32.add(Int32.subtract(Int32.subtract(t, internalArgs.rect.getX()), n), new Int32(1)), new Int32(2))));
                else
                    internalArgs.rect.setY(Int32.add(internalArgs.rect.getY(), Int32.divide(Int32.add(Int32.subtract(Int32.subtract(t, internalArgs.rect.getY()), n), new Int32(1)), new Int32(2))));
                break;
            case 3:
                if ((ChartRenderUtils.isVerticalDock(internalArgs.dock.box())).mValue)
                    internalArgs.rect.setX(Int32.subtract(t, n));
                else
                    internalArgs.rect.setY(Int32.subtract(t, n));
                break;
        }
    }

    /**
     * suspendCount is raised around the Init event, so size invalidations raised while the
     * subclass initialises are not sent to the parent.
     */
    public void setLayout(IBarRenderer owner)
    {
        Int32.increment(this.suspendCount);
        this.owner = (owner);
        this.onBarEvent(BarEvent.Init.mUnderlyingValue.copy(), (Object) null);
        Int32.decrement(this.suspendCount);
    }

    protected abstract Boolean paintContent(BarElement.PaintAreaArgs args);

    protected abstract Int32 onBarEvent(BarEvent.Underlying bEvent, Object barData);

    /**
     * Re-applying the current visibility sends the size notification and the change event against
     * the newly attached parent.
     */
    public void handle(AttributeHolder obj)
    {
        this.parent = obj;
        this.setVisible(this.visible);
        BarElement.onAttached();
    }

    public void invalidate()
    {
        this.invalidateHost();
    }

    /**
     * Colors and measurements always come from the parent, so these calls need an attached
     * element.
     */
    public Color getColor(ElementColor.Underlying which)
    {
        return this.parent.getColor(which.copy());
    }

    public Int32 measure(Int32 dim)
    {
        return this.parent.measure(dim.copy());
    }

    public void renderLayout(PointF pos, ChartElement3 element, Boolean selected)
    {
    }

    // Called after a new parent has been attached; nothing to do here.
    private static void onAttached()
    {
    }

    /**
     * A Margins change makes the titles measure again, requests BestSize for auto-sized bars,
     * forces a size invalidation and tells the subclass through ChangeClient. Every call then asks
     * the host to repaint.
     */
    public void notifyRepaint(RepaintFlags.Underlying flags)
    {
        if ((RepaintFlags.Underlying.opInequality(RepaintFlags.Underlying.bitwiseAnd(flags, RepaintFlags.Margins.mUnderlyingValue), new RepaintFlags.Underlying(0))).mValue)
        {
            this.barState = (BarState.Underlying.bitwiseOr(this.barState, BarState.NeedsTitleSize.mUnderlyingValue));
            if ((this.autoSize).mValue)
                this.barState = (BarState.Underlying.bitwiseOr(this.barState, BarState.NeedsAutoSize.mUnderlyingValue));

            this.invalidateSize(new Boolean(true));
            this.onBarEvent(BarEvent.ChangeClient.mUnderlyingValue.copy(), (Boolean)new Boolean(true));
        }

        this.invalidateHost();
    }

    protected void persist(Boolean extendedProps, PersistableContext context)
    {
        this.persistState(extendedProps.copy(), context);
    }

    // Temporary graphics context used to measure titles when none is supplied.
    protected static GraphicsContext createDefaultTitleHost()
    {
        // The caller owns the returned context and must dispose it, as layoutTitles does.
        return new GraphicsWrapper(GraphicsHandle.fromImage(MeasureBitmap.shared.getNative()));
    }

    public HitTestable lookupRange(Int32 stackIndex, Int32 titleIndex)
    {
        return null;
    }

    /**
     * Does nothing while no parent is attached.
     */
    public void invalidateHost()
    {
        if ((Object.opInequality(this.parent, (AttributeHolder) null)).mValue)
            this.parent.invalidate();
    }

    public void onBoundsChanged(Bounds rect)
    {
        this.invalidateHost();
    }

    /**
     * Reports zero near and far margins for this element itself.
     */
    public void getPlotMargins(AttributeHolder.StatePair states)
    {
        states.near.setHeight(new Int32(0));
        states.near.setWidth(states.near.getHeight());
        states.far.setHeight(new Int32(0));
        states.far.setWidth(states.far.getHeight());
    }

    public void release()
    {
        if ((Object.opInequality(this.parent, (AttributeHolder) null)).mValue)
            this.parent.release();
    }

    /**
     * The default reports the Near alignment with Size.Empty. Compact subclasses override it to
     * state the extent placeContent should give the content.
     */
    protected com.belnevo.sfxnet.internal.Size measureContent(BarElement.ContentLayoutArgs elementArgs) 
    {     
        elementArgs.layout.set(ContentLayout.Near.mUnderlyingValue);

        return Size.Empty;
    }

    /**
     * Uses the invariant culture so the "kind,zOrder" key does not depend on the current locale.
     */
    protected String formatZOrderKey() 
    {
        return String.format(CultureInfo.getInvariantCulture(), new String("{0},{1}"), new Object[] { Link.Kind.Bar, this.getZOrder() });
    }

    /**
     * This check and the other ShouldSerialize checks are true only when the property differs from
     * its default, which is the rule persistState applies too.
     */
    public com.belnevo.sfxnet.System.Boolean ShouldSerializeBackColor()
    {
        com.belnevo.sfxnet.System.Boolean r = com.belnevo.sfxnet.System.Boolean.opLogicalNot(this.backColor.isDefault());
        return r;
    }

    /**
     * Setting Color.Empty through the setter also triggers a repaint.
     */
    public void resetBackColor()
    {
        this.setBackColor(Color.Empty);
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeVisible()
    {
        com.belnevo.sfxnet.System.Boolean r = com.belnevo.sfxnet.System.Boolean.opInequality(this.visible, this.getDefaultVisible());
        return r;
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeBorder()
    {
        com.belnevo.sfxnet.System.Boolean r = (DockBorder.Underlying.opInequality(this.getBorder(), this.getDefaultBorder()));
        return r;
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeDock()
    {
        com.belnevo.sfxnet.System.Boolean r = (DockArea.Underlying.opInequality(this.getDockArea(), this.getDefaultDock()));
        return r;
    }

    /**
     * After layout the outer (clamped) size is stored back into width and height, so the next pass
     * starts from the thickness just computed; ChangeClient then tells the subclass the client
     * area changed.
     */
    public void layoutWith(LayoutArgs layoutArgs)
    {
        this.layoutCore(layoutArgs, new Size(this.width.copy(), this.height.copy()).copy());
        this.width.set(layoutArgs.outerRect.getSize().getWidth());
        this.height.set(layoutArgs.outerRect.getSize().getHeight());
        this.onBarEvent(BarEvent.ChangeClient.mUnderlyingValue.copy(), (Object)new Boolean(true));
    }

    public com.belnevo.sfxnet.System.Boolean handlePaint(DockablePanel.PaintRequest request)
    {
        PaintArgs paintArgs = new PaintArgs(request.paintFlags, request.context);
        com.belnevo.sfxnet.System.Boolean r = this.paintElement(paintArgs).copy();
        request.context.set(paintArgs.context);

        return r;
    }

    /**
     * Returns false only for InteractiveOnly bars when the mask lacks the Interactive flag.
     */
    public com.belnevo.sfxnet.System.Boolean canPaint(PaintBar.Underlying mask)
    {
        if ((PaintBar.Underlying.opEquality(PaintBar.Underlying.bitwiseAnd(mask, PaintBar.Interactive.mUnderlyingValue), new PaintBar.Underlying(0))).mValue && (BarFlags.Underlying.opInequality(BarFlags.Underlying.bitwiseAnd(this.barFlags, BarFlags.InteractiveOnly.mUnderlyingValue), new BarFlags.Underlying(0))).mValue)
            return new Boolean(false);
        else
            return new Boolean(true);
    }

    public Int32 handleBarEvent(BarEvent.Underlying bEvent, Object barData)
    {
        return this.onBarEvent(bEvent.copy(), barData);
    }

    /**
     * parent, owner and titles are shared by reference with the source; the value fields are
     * copied with set(). The change handler is not copied.
     */
    @Override
    public Object copyFrom(Object other) 
    {
        super.copyFrom((BarElement) other);
        BarElement castedObj = (BarElement) other;
        this.parent = castedObj.parent;
        this.owner = castedObj.owner;
        this.backColor.set(castedObj.backColor);
        this.dock.set(castedObj.dock);
        this.border.set(castedObj.border);
        this.visible.set(castedObj.visible);
        this.autoSize.set(castedObj.autoSize);
        this.width.set(castedObj.width);
        this.height.set(castedObj.height);
        this.titles = castedObj.titles;
        this.suspendCount.set(castedObj.suspendCount);
        this.innerMargins.set(castedObj.innerMargins);
        this.outerMargins.set(castedObj.outerMargins);
        this.titleSize.set(castedObj.titleSize);
        this.paddingRect.set(castedObj.paddingRect);
        this.boundsRect.set(castedObj.boundsRect);
        this.clientRect.set(castedObj.clientRect);
        this.barFlags.set(castedObj.barFlags);
        this.barState.set(castedObj.barState);
        this.titleGap.set(castedObj.titleGap);
        this.offset.set(castedObj.offset);
        this.internalLineSize.set(castedObj.internalLineSize);
        this.zOrder.set(castedObj.zOrder);
        this.clipRect.set(castedObj.clipRect);

        return this;
    }

    /**
     * Gives each value field a new wrapper; parent, owner, titles and changeHandler keep their
     * references.
     */
    @Override
    public void resetFields() 
    {
        super.resetFields();
        this.backColor = new BackgroundStyle();
        this.dock = new DockArea.Underlying();
        this.border = new DockBorder.Underlying();
        this.visible = new Boolean();
        this.autoSize = new Boolean();
        this.width = new Int32();
        this.height = new Int32();
        this.suspendCount = new Int32();
        this.innerMargins = new IntRectangle();
        this.outerMargins = new IntRectangle();
        this.titleSize = new Int32();
        this.paddingRect = new Bounds();
        this.boundsRect = new Bounds();
        this.clientRect = new Bounds();
        this.barFlags = new BarFlags.Underlying();
        this.barState = new BarState.Underlying();
        this.titleGap = new Int32();
        this.offset = new Size();
        this.internalLineSize = new Int32();
        this.zOrder = new Int32();
        this.clipRect = new PointF();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }

    /**
     * Combined delegate holding every registered handler, or null when none is left.
     */
    private BarElement.ChangeHandler changeHandler = null;

    public void addChangeHandler(ChangeHandler value)
    {
        this.changeHandler = (ChangeHandler) ChangeHandler.combine(this.changeHandler, value);
    }

    public void removeChangeHandler(ChangeHandler value)
    {
        this.changeHandler = (ChangeHandler) ChangeHandler.remove(this.changeHandler, value);
    }

    /**
     * Calls the handlers with this element and the arguments; does nothing when none are
     * registered.
     */
    protected void onChanged(ChangedArgs e)
    {
        if ((ChangeHandler.opInequality(this.changeHandler, (ChangeHandler) (null))).mValue)
            this.changeHandler.invoke(new java.lang.Object[] {this, e});
    }

    /**
     * Carries no data, so one lazily created instance serves every change event.
     */
    public static final class ChangedArgs extends EventArgs
    {
        private static ChangedArgs instance = (ChangedArgs)null;

        public static ChangedArgs getInstance()
        {
            if (opEquality(instance, (ChangedArgs) null).mValue)
                instance = new ChangedArgs();

            return instance;
        }
    }

    /**
     * Binds a target or type and a method name to the (Object, ChangedArgs) signature; clone uses
     * the copy constructor.
     */
    public static class ChangeHandler extends MethodDelegate
    {
        protected ChangeHandler(ChangeHandler prototype)
        {
            super(prototype);
        }

        public ChangeHandler(java.lang.Object target, String method)
        {
            super(target, method.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, ChangedArgs.class});
        }

        public ChangeHandler(String type, String method)
        {
            super(type.mValue, method.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, ChangedArgs.class});
        }

        public void invoke(java.lang.Object... args) throws DelegateException
        {
            this.invokeAll(args);
        }

        public com.belnevo.sfxnet.System.Object clone()
        {
            return new ChangeHandler(this);
        }
    }

    /**
     * rect and context refer to the caller's objects, so values that paintBorder writes back are
     * seen by the caller.
     */
    private static class PaintBorderArgs
    {
        public PaintBar.Underlying paintFlags = new PaintBar.Underlying();
        public AdornmentItem.Underlying item = new AdornmentItem.Underlying();
        public Bounds rect = new Bounds();
        public ChartLayoutState context = new ChartLayoutState();
        public Boolean useBackColor = new Boolean(false);

        private PaintBorderArgs(PaintBar.Underlying which, AdornmentItem.Underlying item, Bounds rect, ChartLayoutState state, Boolean info)
        {
            this.paintFlags.set(which);
            this.item.set(item);
            this.rect = rect;
            this.context = state;
            this.useBackColor.set(info);
        }
    }

    /**
     * rect refers to the caller's Bounds, so shrinkByMargins changes it in place.
     */
    public static class BoundsArgs
    {
        public Bounds rect = new Bounds();
        public Boolean includeInner = new Boolean(false);

        public BoundsArgs(Bounds rect, Boolean includeInner)
        {
            this.rect = rect;
            this.includeInner.set(includeInner);
        }
    }

    protected static class PaintArgs
    {
        public PaintBar.Underlying paintFlags = new PaintBar.Underlying();
        public ChartLayoutState context = new ChartLayoutState();

        protected PaintArgs(PaintBar.Underlying which, ChartLayoutState state)
        {
            this.paintFlags.set(which);
            this.context = state;
        }
    }

    /**
     * rect refers to paintElement's boundsRect, so placeContent resizes that rectangle directly.
     */
    private static class ContentPlaceArgs
    {
        public GraphicsContext graphics = null;
        public DockArea.Underlying dock = new DockArea.Underlying();
        public Bounds rect = new Bounds();

        private ContentPlaceArgs(GraphicsContext rend, DockArea.Underlying dock, Bounds rect)
        {
            this.graphics = rend;
            this.dock.set(dock);
            this.rect = rect;
        }
    }

    protected static class PaintAreaArgs
    {
        public PaintBar.Underlying paintFlags = new PaintBar.Underlying();
        public ChartLayoutState context = new ChartLayoutState();

        protected PaintAreaArgs(PaintBar.Underlying which, ChartLayoutState state)
        {
            this.paintFlags.set(which);
            this.context = state;
        }
    }

    /**
     * rect is copied, so measureContent cannot move the caller's rectangle, while layout refers to
     * the caller's object and receives the alignment.
     */
    protected static class ContentLayoutArgs
    {
        public GraphicsContext graphics = null;
        public Bounds rect = new Bounds();
        public ContentLayout.Underlying layout = new ContentLayout.Underlying();

        protected ContentLayoutArgs(GraphicsContext rend, Bounds rect, ContentLayout.Underlying results)
        {
            this.graphics = rend;
            this.rect.set(rect);
            this.layout = results;
        }
    }
}
