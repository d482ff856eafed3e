/*
 * Lays out and paints a frame made of an optional border adornment, an optional background
 * adornment and an ordered list of DockablePanel bars, all driven through a ChartRenderable host.
 * A layout pass places the border, runs the host's pre-layout pass, hands each visible bar the
 * LayoutArgs, places the background, then runs the host's main layout and leaves the client area
 * in contents. Painting reuses the rectangles and frameFlags bits that layout left behind, so a
 * layout pass is expected before a paint. layoutBarRequest chains flag setup, layout, painting and
 * relayout, and renderBarImage and drawBar wrap it for a bitmap or a supplied graphics handle.
 * writeState exchanges the bar list and both adornments with a PersistableContext.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.DockArea;
import com.belnevo.pelvorix.server.internal.DockBorder;
import com.belnevo.pelvorix.server.internal.Title;
import com.belnevo.pelvorix.server.internal.TitleFlags;
import com.belnevo.pelvorix.server.internal.AdornmentHost;
import com.belnevo.pelvorix.server.internal.AttributeHolder;
import com.belnevo.pelvorix.server.internal.BarRegistry;
import com.belnevo.pelvorix.server.internal.DockablePanel;
import com.belnevo.pelvorix.server.internal.Updatable;
import com.belnevo.pelvorix.server.internal.IntRectangle;
import com.belnevo.pelvorix.server.internal.GraphicsContext;
import com.belnevo.pelvorix.server.internal.IBarRenderer;
import com.belnevo.pelvorix.server.internal.ChartLayoutState;
import com.belnevo.pelvorix.server.internal.GraphicsWrapper;
import com.belnevo.pelvorix.server.internal.AdornmentHost2;
import com.belnevo.pelvorix.server.internal.ChartRenderable;
import com.belnevo.pelvorix.server.internal.PersistableContext;
import com.belnevo.pelvorix.server.internal.BitmapCanvas;
import com.belnevo.pelvorix.server.internal.LayoutArgs;
import com.belnevo.pelvorix.server.internal.ImageRenderer2;
import com.belnevo.pelvorix.server.internal.ChartRenderUtils;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.ResultHolder;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.FillBrush;
import com.belnevo.sfxnet.internal.Extent;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Disposable;

public abstract class DockableFrameCore extends com.belnevo.sfxnet.System.Object implements Updatable, IBarRenderer
{
    /**
     * Owner that supplies styles and runs the client layout and paint passes; getBarModel also
     * returns it.
     */
    private ChartRenderable host = null;
    /**
     * Per-dock-area bar sizes, rebuilt by recountBars on each layout pass that gets past its early
     * returns.
     */
    private IntRectangle barCounts = new IntRectangle();
    private AdornmentHost hostControl = null;
    private AdornmentHost2 border = null;
    private AdornmentHost2 backAdornment = null;
    /**
     * Working rectangle for the border side: layoutWith leaves in it the area the background was
     * placed on, and createPaintBar resolves the border starting from it.
     */
    private Bounds borderSurface = new Bounds();
    /**
     * Working rectangle for the background: the anchor from the latest border or background
     * placement, and the area ChartRenderUtils.paintEffect paints into.
     */
    private Bounds backSurface = new Bounds();
    private PointF bounds = new PointF();
    /**
     * Bit set holding FullBorder (mirrors the border adornment), DrawBorder (result of the last
     * layout pass) and HasSize (set by layoutBarRequest).
     */
    private FrameFlags.Underlying frameFlags = new FrameFlags.Underlying();
    /**
     * Client area left by the last layout pass; paint passes start from it and hand it back
     * through request.segment.
     */
    private Bounds contents = new Bounds();
    /**
     * Exposed through getBarIndex and setBarIndex; release adds one to it.
     */
    private Int32 refCount = new Int32(0);
    private Title title = null;
    /**
     * Kept in ascending getOrder sequence by setBarFlag; the bar loops cast entries to
     * DockablePanel.
     */
    private ArrayList bars = null;

    protected DockableFrameCore(ChartRenderable host)
    {
        this.host = host;
        // hostControl stays null when the host is not an AdornmentHost. setPrimaryRenderInfo then
        // skips making it visible.
        this.hostControl = host instanceof AdornmentHost
            ? (AdornmentHost)(host) : (AdornmentHost)null;

        this.bounds.setLocation(new Int32(0),new Int32(0));
        this.bars = new ArrayList();
    }

    public AdornmentHost2 getPrimaryRenderInfo()
    {
        return border;
    }

    /**
     * A null element clears the FullBorder bit through updateFullBorderFlag. The host control,
     * when present, is made visible in every case.
     */
    public void setPrimaryRenderInfo(AdornmentHost2 element)
    {
        border = element;
        if(com.belnevo.sfxnet.System.Object.referenceNotEquals(border, (AdornmentHost2)null).mValue)
        {
            border.setAlignment(hostControl);
        }

        updateFullBorderFlag(border);
        if(hostControl != null)
        {
            hostControl.setVisible2(new com.belnevo.sfxnet.System.Boolean(
                true));
        }
    }

    public AdornmentHost2 getSecondaryRenderInfo()
    {
        return backAdornment;
    }

    public void setSecondaryRenderInfo(AdornmentHost2 element)
    {
        backAdornment = element;
        if(com.belnevo.sfxnet.System.Object.referenceNotEquals(backAdornment, (AdornmentHost2)
            null).mValue)
        {
            // Places the background at once, using the rectangles from the last layout, so it has
            // a position before the next pass; layoutWith repeats this placement on every pass.
            AdornmentHost2.AdornmentPlacement placement = new
                AdornmentHost2.AdornmentPlacement(
                    AdornmentItem.Background.mUnderlyingValue, borderSurface, backSurface,
                    new Int32(0));

            backAdornment.addPlacement(placement);
            borderSurface.assign(placement.bounds);
            backSurface.assign(placement.anchor);
        }
    }

    public AttributeHolder getBarModel()
    {
        // The host doubles as the bar model.
        return host;
    }

    /**
     * Reports DrawBorder, which layoutWith sets when the frame has a full border or when a bar or
     * the args' own border step supplied a new baseline.
     */
    public com.belnevo.sfxnet.System.Boolean isRendered()
    {
        return FrameFlags.Underlying.isNotEqual(FrameFlags.Underlying.and(frameFlags,
            FrameFlags.DrawBorder.mUnderlyingValue), new FrameFlags.Underlying(0));
    }

    /**
     * Reads the HasSize bit that layoutBarRequest sets.
     */
    public com.belnevo.sfxnet.System.Boolean isBarSelected()
    {
        return FrameFlags.Underlying.isNotEqual(FrameFlags.Underlying.and(frameFlags,
            FrameFlags.HasSize.mUnderlyingValue), new FrameFlags.Underlying(0));
    }

    public void setBarSelected(com.belnevo.sfxnet.System.Boolean selected)
    {
        if(selected.mValue)
        {
            frameFlags = FrameFlags.Underlying.or(frameFlags,
                FrameFlags.HasSize.mUnderlyingValue);
        }
        else
        {
            frameFlags = FrameFlags.Underlying.and(frameFlags,
                FrameFlags.Underlying.complement(FrameFlags.HasSize.mUnderlyingValue));
        }
    }

    /**
     * Returns the live counter object, so a caller that mutates it changes the frame's state.
     */
    public Int32 getBarIndex()
    {
        return refCount;
    }

    public void setBarIndex(Int32 index)
    {
        // Writes into the existing counter, so objects handed out earlier by getBarIndex see the
        // new value.
        refCount.assign(index);
    }

    public PointF getBarStyle()
    {
        return bounds;
    }

    public Bounds getSegment()
    {
        return contents;
    }

    public IntRectangle getBarData()
    {
        return barCounts;
    }

    public abstract Bounds getSecondarySegment();

    public abstract void setSegment(Bounds value);

    public Enumerable getLayout()
    {
        // Hands out the live bar list, not a snapshot.
        return bars;
    }

    public void release()
    {
        // A non-zero count makes later layout passes return early
        setBarIndex(Int32.add(getBarIndex(), new Int32(1)));

        // Disposing and nulling each adornment means a second call skips them instead of disposing
        // twice; the counter still rises on every call.
        if(com.belnevo.sfxnet.System.Object.referenceNotEquals(border, (AdornmentHost2)null).mValue)
        {
            ((Disposable)border).dispose();
            border = (AdornmentHost2)null;
        }

        if(com.belnevo.sfxnet.System.Object.referenceNotEquals(backAdornment, (AdornmentHost2)
            null).mValue)
        {
            ((Disposable)backAdornment).dispose();
            backAdornment = (AdornmentHost2)null;
        }
    }

    public AdornmentHost2 createRenderInfo(IBarRenderer.BarHolder holder)
    {
        // The host fills holder.model with its current style; the border returned may be null.
        ChartRenderable.StyleRequest context = new ChartRenderable.StyleRequest(holder.model);
        host.requestStyle(context);
        holder.model.assign(context.style);

        return border;
    }

    public void layoutBar(GraphicsContext graphics, LayoutFlag.Underlying flags)
    {
        // LayoutState stores this very object as its segment, so layoutWith's updates land on it.
        Bounds surface = this.getSecondarySegment().copy();
        LayoutState state = new LayoutState(graphics, flags, surface);
        this.layoutWith(state);
        surface.assign(state.segment);
    }

    public void layoutWith(LayoutState state)
    {
        if(Int32.isNotEqual(refCount, new Int32(0)).mValue)
        {
            return;
        }

        AdornmentHost2 element = border;
        // Without a graphics context the pass ends before recounting bars or touching any
        // rectangle.
        if(com.belnevo.sfxnet.System.Object.referenceEquals(state.graphics, (GraphicsContext)null).mValue)
        {
            return;
        }

        // Only a FullLayout pass re-reads the FullBorder bit from the border; other passes use the
        // bit as the last setter or full pass left it.
        if(LayoutFlag.Underlying.isNotEqual(LayoutFlag.Underlying.and(state.flags,
            LayoutFlag.FullLayout.mUnderlyingValue), new LayoutFlag.Underlying(0)).mValue)
        {
            this.updateFullBorderFlag(element);
        }

        this.recountBars();
        com.belnevo.sfxnet.System.Boolean fullBorder = new
            com.belnevo.sfxnet.System.Boolean(false);

        com.belnevo.sfxnet.System.Boolean barsChanged = new
            com.belnevo.sfxnet.System.Boolean(false);

        fullBorder.assign(FrameFlags.Underlying.isNotEqual(FrameFlags.Underlying.and(
            this.frameFlags, FrameFlags.FullBorder.mUnderlyingValue), new
            FrameFlags.Underlying(0)));

        // barsChanged starts true for a full border, so with a full border no bar can claim the
        // border area, applyBorder is skipped and the print-like placement below is skipped too.
        barsChanged.assign(fullBorder);
        // Both working rectangles restart from the incoming segment on every pass.
        borderSurface.assign(state.segment);
        backSurface.assign(state.segment);

        if(com.belnevo.sfxnet.System.Object.referenceNotEquals(element, (AdornmentHost2)null).mValue)
        {
            // state.segment takes the placement's bounds and backSurface its anchor, so every
            // later step starts from what the border placement returns.
            AdornmentHost2.AdornmentPlacement placement = new
                AdornmentHost2.AdornmentPlacement(
                    AdornmentItem.Border.mUnderlyingValue, state.segment, backSurface, new
                    Int32(0));

            element.addPlacement(placement);
            state.segment.assign(placement.bounds);
            backSurface.assign(placement.anchor);
        }

        LayoutArgs args = new LayoutArgs(element, hostControl, state.segment.copy(),
            state.graphics, state.flags.copy());

        // The host and bars see the anchor left by the border placement through args.snapshot.
        args.snapshot.assign(backSurface);
        if(fullBorder.mValue)
        {
            // A full border turns args.enabled off before either host pass sees the args.
            args.enabled = new com.belnevo.sfxnet.System.Boolean(false);
        }

        host.layoutClients(args, LayoutClientState.PreLayout.mUnderlyingValue.copy());
        // Bars take part only when IgnoreBars is absent from the layout flags.
        if(LayoutFlag.Underlying.isEqual(LayoutFlag.Underlying.and(state.flags,
            LayoutFlag.IgnoreBars.mUnderlyingValue), new
            LayoutFlag.Underlying(0)).mValue)
        {
            try
            {
                Enumerator iterator = ((Enumerable)(this.bars)).getEnumerator();
                while(com.belnevo.sfxnet.System.Boolean.isEqual(iterator.moveNext(), new
                    com.belnevo.sfxnet.System.Boolean(true)).mValue)
                {
                    DockablePanel panel = (DockablePanel)(iterator.getCurrent());
                    if(!com.belnevo.sfxnet.System.Object.referenceEquals(panel, (DockablePanel)
                        null).mValue)
                    {
                        if(!com.belnevo.sfxnet.System.Boolean.not(panel.isVisible()).mValue)
                        {
                            // The layout flags are passed to supportsPaint as the PaintBar bits
                            // with the same Int32 value.
                            if(
                                !com.belnevo.sfxnet.System.Boolean.not(panel.supportsPaint(PaintBar.Underlying.fromInt32(LayoutFlag.Underlying.toInt32(state.flags.copy())))).mValue)
                            {
                                panel.setPaintSource(args);
                                // Only the first bar that leaves args clean while nothing has
                                // changed yet sets barsChanged and copies args.baseline into
                                // borderSurface; later bars still get setPaintSource but change
                                // nothing here.
                                if(com.belnevo.sfxnet.System.Boolean.not(barsChanged).mValue && com.belnevo.sfxnet.System.Boolean.not(args.dirty).mValue)
                                {
                                    barsChanged = new com.belnevo.sfxnet.System.Boolean(true);
                                    borderSurface.assign(args.baseline);
                                }
                            }
                        }
                    }
                }
            }
            catch (Throwable e1)
            {
                throw e1;
            }
        }

        // Still dirty after the bars and no full border: args.applyBorder runs and its baseline
        // becomes borderSurface, replacing even a baseline a bar supplied.
        if(com.belnevo.sfxnet.System.Boolean.not(fullBorder).mValue &&
            args.dirty.mValue)
        {
            args.applyBorder();
            barsChanged = new com.belnevo.sfxnet.System.Boolean(true);
            borderSurface.assign(args.baseline);
        }

        // A print-like pass where nothing has claimed the border area falls back to args.pending,
        // and the border is placed again on it with 1 instead of 0 as the last argument, moving
        // args.pending to the placement's bounds.
        if(LayoutFlag.Underlying.isNotEqual(LayoutFlag.Underlying.and(state.flags,
            LayoutFlag.PrintLike.mUnderlyingValue), new
            LayoutFlag.Underlying(0)).mValue &&
            com.belnevo.sfxnet.System.Boolean.not(fullBorder).mValue &&
            com.belnevo.sfxnet.System.Boolean.not(barsChanged).mValue)
        {
            Bounds pendingCopy = args.pending.copy();

            borderSurface.assign(args.pending);
            if(com.belnevo.sfxnet.System.Object.referenceNotEquals(element, (AdornmentHost2)
                null).mValue)
            {
                AdornmentHost2.AdornmentPlacement placement = new
                    AdornmentHost2.AdornmentPlacement(
                        AdornmentItem.Border.mUnderlyingValue, args.pending, pendingCopy, new
                        Int32(1));

                element.addPlacement(placement);
                args.pending.assign(placement.bounds);
                pendingCopy.assign(placement.anchor);
            }
        }

        // DrawBorder records whether this pass settled the border area; isRendered, createPaintBar
        // and createPaintBarFor all read it.
        if(barsChanged.mValue)
        {
            frameFlags = FrameFlags.Underlying.or(frameFlags,
                FrameFlags.DrawBorder.mUnderlyingValue);
        }
        else
        {
            frameFlags = FrameFlags.Underlying.and(frameFlags,
                FrameFlags.Underlying.complement(FrameFlags.DrawBorder.mUnderlyingValue));
        }

        // The background goes last, on the final borderSurface, so it follows whichever area the
        // steps above chose.
        if(com.belnevo.sfxnet.System.Object.referenceNotEquals(backAdornment, (AdornmentHost2)
            null).mValue)
        {
            AdornmentHost2.AdornmentPlacement placement = new
                AdornmentHost2.AdornmentPlacement(
                    AdornmentItem.Background.mUnderlyingValue, borderSurface, backSurface,
                    new Int32(0));

            backAdornment.addPlacement(placement);
            borderSurface.assign(placement.bounds);
            backSurface.assign(placement.anchor);
        }

        host.layoutClients(args, LayoutClientState.Layout.mUnderlyingValue.copy());
        // contents is the client area that createPaintBar and applyFlagRequest later start from.
        contents.assign(args.pending);
    }

    /**
     * Returns the incoming paint bits, except that FullBackground is cleared whenever Background
     * is requested; the bars paint inside the resolved border, and request.segment ends as
     * contents.
     */
    public PaintBar.Underlying createPaintBar(IBarRenderer.PaintBarRequest
        request)
    {
        ChartLayoutState layout = new ChartLayoutState();
        layout.layoutRoot = request.bar;
        layout.paddingBounds.assign(this.contents);

        com.belnevo.sfxnet.System.Boolean fullBorder = FrameFlags.Underlying.isNotEqual(FrameFlags.Underlying.and(this.frameFlags, FrameFlags.FullBorder.mUnderlyingValue), new
            FrameFlags.Underlying(0)).copy();

        AdornmentHost2 element = border;
        // Printing without the Border bit swaps in a fresh SimpleBorder when the configured border
        // lacks Printable, and treats it as a full border; applyLayoutFlags adds BuiltinBorder on
        // the same test. Example: paint = Print alone with a non-Printable border gives a
        // SimpleBorder; paint = Print|Border keeps the configured one.
        if (PaintBar.Underlying.isEqual(PaintBar.Underlying.and(request.paint,
            PaintBar.Border.mUnderlyingValue), new
            PaintBar.Underlying(0)).mValue &&
            PaintBar.Underlying.isNotEqual(PaintBar.Underlying.and(request.paint,
            PaintBar.Underlying.or(PaintBar.Print.mUnderlyingValue, PaintBar.PrintLike.mUnderlyingValue)),
            new PaintBar.Underlying(0)).mValue &&
            com.belnevo.sfxnet.System.Object.referenceNotEquals(element, (AdornmentHost2)
                null).mValue && AdornmentFlags.Underlying.isEqual(AdornmentFlags.Underlying.and(element.getFlags(), AdornmentFlags.Printable.mUnderlyingValue), new
                AdornmentFlags.Underlying(0)).mValue)

        {
            element = this.createSimpleBorder();
            fullBorder = new com.belnevo.sfxnet.System.Boolean(true);
        }

        // Background requests also mark FullBackground in request.paint, which the layout state
        // and bars see, while the returned flags drop it again below.
        if (PaintBar.Underlying.isNotEqual(PaintBar.Underlying.and(request.paint,
            PaintBar.Background.mUnderlyingValue), new
            PaintBar.Underlying(0)).mValue)

        {
            request.paint = PaintBar.Underlying.or(request.paint,
                PaintBar.FullBackground.mUnderlyingValue);
        }

        PaintBar.Underlying flags = request.paint.copy();
        layout.activeAxis = element;
        Color color = new Color();
        AdornmentHost2 other = (AdornmentHost2)null;
        ChartRenderable.StyleRequest context = new ChartRenderable.StyleRequest(
            layout.plotState);

        // The host's style supplies the color used for the background effect and the owner used
        // for a full border.
        host.requestStyle(context);
        layout.plotState.assign(context.style);
        color.assign(layout.plotState.color);
        AdornmentHost2 owner = layout.plotState.owner;
        layout.owner = owner;
        Bounds borderCopy = new Bounds();

        if (PaintBar.Underlying.isNotEqual(PaintBar.Underlying.and(request.paint,
            PaintBar.Background.mUnderlyingValue), new
            PaintBar.Underlying(0)).mValue)
        {
            flags = PaintBar.Underlying.and(flags, PaintBar.Underlying.complement(
                PaintBar.FullBackground.mUnderlyingValue));
            layout.paintBar.assign(PaintBar.Underlying.or(request.paint, PaintBar.UseBorder.mUnderlyingValue));
            // Hiding drops the title reference, so the unhide step after the border is skipped
            // whenever this branch ran with a title.
            if (Title.referenceNotEquals(title, (Title)null).mValue)
            {
                this.setTitleHidden(
                    new com.belnevo.sfxnet.System.Boolean(true));
            }

            // Without any border the effect paints straight into backSurface; a border that is not
            // full paints no background in this method.
            if (com.belnevo.sfxnet.System.Object.referenceEquals(element, (AdornmentHost2)
                null).mValue)
            {
                ChartRenderUtils.EffectParams effect = new
                    ChartRenderUtils.EffectParams(layout, this.backSurface,
                        this.backAdornment, color);

                ChartRenderUtils.paintEffect(effect);
                layout.copy(effect.effect);
                this.backSurface.assign(effect.rect);
            }
            else if (fullBorder.mValue)
            {
                // With a full border, the border is placed on request.segment first and the effect
                // paints inside its anchor with PaintingFrame and FullBorder raised; afterwards
                // Normal and PaintingFrame are cleared while FullBorder stays.
                layout.plotState.bounds.assign(request.segment);
                borderCopy.assign(request.segment);
                AdornmentHost2.AdornmentPlacement placement = new
                    AdornmentHost2.AdornmentPlacement(
                        AdornmentItem.Border.mUnderlyingValue, borderCopy,
                        layout.plotState.bounds, new
                        Int32(1));

                element.addPlacement(placement);
                borderCopy.assign(placement.bounds);
                layout.plotState.bounds.assign(placement.anchor);
                layout.plotState.origin.assign(layout.plotState.bounds.getLocation());
                layout.paintBar = PaintBar.Underlying.or(layout.paintBar,
                    PaintBar.Underlying.or(PaintBar.PaintingFrame.mUnderlyingValue,
                PaintBar.FullBorder.mUnderlyingValue));
                ChartRenderUtils.EffectParams effect = new
                    ChartRenderUtils.EffectParams(layout, this.backSurface,
                        this.backAdornment, color);

                ChartRenderUtils.paintEffect(effect);
                layout.copy(effect.effect);
                this.backSurface.assign(effect.rect);
                layout.paintBar = PaintBar.Underlying.and(layout.paintBar, PaintBar.Underlying.complement(
                    PaintBar.Underlying.or(PaintBar.Normal.mUnderlyingValue,
                PaintBar.PaintingFrame.mUnderlyingValue)));
            }
        }

        // The border is resolved when the last layout set DrawBorder or the caller asks through
        // Dispatch, which applyFlagRequest always adds; it starts from borderSurface, and the
        // result replaces request.segment.
        if (FrameFlags.Underlying.isNotEqual(FrameFlags.Underlying.and(this.frameFlags, FrameFlags.DrawBorder.mUnderlyingValue), new
            FrameFlags.Underlying(0)).mValue || PaintBar.Underlying.isNotEqual(PaintBar.Underlying.and(request.paint, PaintBar.Dispatch.mUnderlyingValue),
            new PaintBar.Underlying(0)).mValue)
        {
            layout.plotState.color.assign(color);
            layout.plotState.fullBorder.assign(fullBorder);
            if(fullBorder.mValue)
            {
                layout.plotState.owner = owner;
            }

            layout.plotState.dockBorder.assign(DockBorder.None.mUnderlyingValue);
            request.segment.assign(this.borderSurface);

            if(com.belnevo.sfxnet.System.Object.referenceNotEquals(element, (AdornmentHost2)
                null).mValue)
            {
                AdornmentHost2.AdornmentContext adornContext = new
                    AdornmentHost2.AdornmentContext(
                        AdornmentItem.Border.mUnderlyingValue, layout.layoutRoot,
                        request.segment, layout.plotState, layout);

                // resolveFlags reports its adjusted bounds, style and layout through adornContext,
                // and each is copied back.
                element.resolveFlags(adornContext).duplicate();
                request.segment.assign(adornContext.bounds);
                layout.plotState.assign(adornContext.style);
                layout.copy(adornContext.layout);
            }
        }

        if (Title.referenceNotEquals(title, (Title)null).mValue)
        {
            this.setTitleHidden(new
                com.belnevo.sfxnet.System.Boolean(false));
        }

        // Bars always paint with UseBorder and Border set, plus FullBorder for a full border.
        layout.paintBar.assign(PaintBar.Underlying.or(
            PaintBar.Underlying.or(request.paint, PaintBar.UseBorder.mUnderlyingValue),
            PaintBar.Border.mUnderlyingValue));

        if(fullBorder.mValue)
        {
            layout.paintBar = PaintBar.Underlying.or(layout.paintBar,
                PaintBar.FullBorder.mUnderlyingValue);
        }

        // Bars paint inside the border-resolved segment; request.segment is then reset to contents
        // for the caller.
        layout.segment.assign(request.segment);
        PaintState state = new PaintState(request.paint, layout);
        this.applyPaintState(state);
        layout.copy(state.paintBar);
        request.segment.assign(this.contents);

        return flags;
    }

    /**
     * Each visible bar that supports the flags paints in list order, and the style it returns is
     * copied into the shared layout so the next bar starts from it; IgnoreBars skips every bar.
     */
    private void applyPaintState(PaintState state)
    {
        if(PaintBar.Underlying.isNotEqual(PaintBar.Underlying.and(state.flags,
            PaintBar.IgnoreBars.mUnderlyingValue), new
            PaintBar.Underlying(0)).mValue)
        {
            return;
        }

        try
        {
            Enumerator iterator = ((Enumerable)(this.bars)).getEnumerator();
            while(com.belnevo.sfxnet.System.Boolean.isEqual(iterator.moveNext(), new
                com.belnevo.sfxnet.System.Boolean(true)).mValue)
            {
                DockablePanel panel =      (DockablePanel)(iterator.getCurrent());
                if(!com.belnevo.sfxnet.System.Object.referenceEquals(panel, (DockablePanel)
                    null).mValue)
                {
                    if(!com.belnevo.sfxnet.System.Boolean.not(panel.isVisible()).mValue)
                    {
                        if(!com.belnevo.sfxnet.System.Boolean.not(panel.supportsPaint(state.flags.copy())).mValue)
                        {
                            DockablePanel.PaintState paintState = new
                                DockablePanel.PaintState(state.paintBar.paintBar,
                                    state.paintBar);

                            panel.addDockState(paintState).copy();
                            state.paintBar.copy(paintState.style);
                        }
                    }
                }
            }
            return;
        }
        catch (Throwable e1)
        {
            throw e1;
        }
    }

    /**
     * Carries the paint flags by value and the caller's ChartLayoutState by reference, so the
     * bars' changes reach createPaintBar's layout object.
     */
    private static class PaintState
    {
        private PaintState(PaintBar.Underlying flags,
                           ChartLayoutState paintBar)
        {
            this.flags.assign(flags);
            this.paintBar = paintBar;
        }

        public PaintBar.Underlying flags = new PaintBar.Underlying();
        public ChartLayoutState paintBar = new ChartLayoutState();
    }

    public void raiseBarEvent(BarEvent.Underlying event,
                              com.belnevo.sfxnet.System.Object value)
    {
        try
        {
            Enumerator iterator = ((Enumerable)(this.bars)).getEnumerator();
            while(com.belnevo.sfxnet.System.Boolean.isEqual(iterator.moveNext(), new
                com.belnevo.sfxnet.System.Boolean(true)).mValue)
            {
                com.belnevo.sfxnet.System.Object current = iterator.getCurrent();
                // Entries that are not DockablePanel are skipped through the instanceof test.
                DockablePanel panel = current instanceof DockablePanel ?
                (DockablePanel)(current) : (DockablePanel)null;

                if(com.belnevo.sfxnet.System.Object.referenceNotEquals(panel, (DockablePanel)
                    null).mValue)
                {
                    panel.handleBarEvent(event.copy(), value);
                }
            }
            return;
        }
        catch (Throwable e1)
        {
            throw e1;
        }
    }

    /**
     * Registers the panel with the host, inserts it where findBarIndex says (appending on -1) and
     * points the panel back at this frame; the same panel added twice is listed twice.
     */
    public void setBarFlag(DockablePanel panel, com.belnevo.sfxnet.System.Boolean flag)
    {
        BarRegistry.register((com.belnevo.sfxnet.System.Object) panel, this.host);
        Int32 index = findBarIndex(panel).copy();
        if(Int32.isEqual(index, Int32.negate(new Int32(1))).mValue)
        {
            bars.Add((com.belnevo.sfxnet.System.Object) panel);
        }
        else
        {
            bars.Insert(index.copy(), (com.belnevo.sfxnet.System.Object) panel);
        }

        panel.setLayout(this);
    }

    public void hasBarFlag(DockablePanel panel)
    {
        bars.Remove((com.belnevo.sfxnet.System.Object) panel);
        // With a null graphics context, layoutWith returns before any work in this call.
        this.layoutBar((GraphicsContext)null,
            LayoutFlag.FullLayout.mUnderlyingValue.copy());
    }

    public void onStateChanged(com.belnevo.sfxnet.System.Boolean enabled, com.belnevo.sfxnet.System.Object value)
    {
        // Drops every bar whatever the arguments, then requests the same full layout as
        // hasBarFlag.
        bars.Clear();
        this.layoutBar((GraphicsContext)null,
            LayoutFlag.FullLayout.mUnderlyingValue.copy());
    }

    public PaintBar.Underlying createPaintBarFor(BarPaintRequest request)
    {
        // Resolves the border only when the last layout did not set DrawBorder and a border
        // exists; otherwise request.segment is left alone. The paint flags always come back
        // unchanged.
        if (FrameFlags.Underlying.isEqual(FrameFlags.Underlying.and(this.frameFlags, FrameFlags.DrawBorder.mUnderlyingValue), new
            FrameFlags.Underlying(0)).mValue &&
            com.belnevo.sfxnet.System.Object.referenceNotEquals(border, (AdornmentHost2)
                null).mValue)
        {
            ChartLayoutState layout = new ChartLayoutState();
            layout.layoutRoot = request.bar;
            layout.paintBar.assign(PaintBar.Underlying.or(request.paint, PaintBar.PaintingFrame.mUnderlyingValue));

            IBarRenderer.BarHolder holder = new IBarRenderer.BarHolder(layout.plotState);
            // createRenderInfo fills holder.model with the host style, which becomes the plot
            // state the border resolves against.
            this.createRenderInfo(holder);

            layout.plotState.assign(holder.model);
            if (Title.referenceNotEquals(title, (Title) null).mValue)
            {
                this.setTitleHidden(
                    new com.belnevo.sfxnet.System.Boolean(true));
            }

            AdornmentHost2.AdornmentContext adornContext = new
                AdornmentHost2.AdornmentContext(
                    AdornmentItem.Border.mUnderlyingValue, request.bar,
                    request.segment, layout.plotState, layout);

            border.resolveFlags(adornContext).duplicate();

            request.segment.assign(adornContext.bounds);
            layout.plotState.assign(adornContext.style);
            layout.copy(adornContext.layout);
        }

        return request.paint;
    }

    public abstract void updateBar(DockablePanel bar);

    public void writeState(com.belnevo.sfxnet.System.Boolean saveAll, PersistableContext context)
    {
        new Int16((short)0);
        Int16 pos = new Int16((short)1);
        // When saveAll is false, the loop exchanges a "_Pos" value starting at 1 and stops once
        // the value coming back is 0; each other value is followed by a "_DockableBar" object
        // added through setBarFlag, which keeps the list ordered.
        if(!saveAll.mValue)
        {
            while(true)
            {
                PersistableContext.NamedShortPair pair = new
                    PersistableContext.NamedShortPair(new
                        com.belnevo.sfxnet.System.String("_Pos"), pos, new
                        Int16((short)0));

                context.addShortPair(pair).copy();
                // The value coming back replaces pos, so the context decides where the list ends.
                pos.assign(pair.minValue);
                if(Int32.isEqual(Int32.fromInt16(pos), new
                    Int32(0)).mValue)
                {
                    break;
                }

                this.setBarFlag((DockablePanel)context.resolveObject(new
                    com.belnevo.sfxnet.System.String("_DockableBar"),
                    (com.belnevo.sfxnet.System.Object)null, (com.belnevo.sfxnet.System.String) null,
                    ObjFlags.Underlying.or(ObjFlags.NoCode.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).copy()),
                    new com.belnevo.sfxnet.System.Boolean(false));
            }
        }
        else
        {
            // When saveAll is true, every non-null bar becomes a "_Pos" entry plus a "_Contents"
            // object, and a final "_Pos" of 0 marks the end the other branch stops on.
            try
            {
                Enumerator iterator = ((Enumerable)(this.bars)).getEnumerator();
                while(com.belnevo.sfxnet.System.Boolean.isEqual(iterator.moveNext(), new
                    com.belnevo.sfxnet.System.Boolean(true)).mValue)
                {
                    DockablePanel panel = (DockablePanel)(iterator.getCurrent());
                    if(com.belnevo.sfxnet.System.Object.referenceNotEquals(panel, (DockablePanel)
                        null).mValue)
                    {
                        PersistableContext.NamedShortPair pair = new
                            PersistableContext.NamedShortPair(new
                                com.belnevo.sfxnet.System.String("_Pos"), pos, new
                                Int16((short)0));
                        context.addShortPair(pair).copy();
                        pos.assign(pair.minValue);
                        context.resolveObject(new
                            com.belnevo.sfxnet.System.String("_Contents"), (com.belnevo.sfxnet.System.Object)panel, (com.belnevo.sfxnet.System.String)
                                null, ObjFlags.Underlying.or(ObjFlags.NoCode.mUnderlyingValue,
                            ObjFlags.External.mUnderlyingValue).copy());
                    }
                }
            }
            catch (Throwable e1)
            {
                throw e1;
            }

            pos = new Int16((short)0);
            PersistableContext.NamedShortPair pair = new
                PersistableContext.NamedShortPair(new
                    com.belnevo.sfxnet.System.String("_Pos"), pos, new
                    Int16((short)0));

            context.addShortPair(pair).copy();
            pos.assign(pair.minValue);
        }

        // Both adornments are exchanged in either mode; the current value goes in and the returned
        // one replaces it.
        border = (AdornmentHost2)context.resolveObject(new
            com.belnevo.sfxnet.System.String("_Adornment"),
            (com.belnevo.sfxnet.System.Object)border, (com.belnevo.sfxnet.System.String)
                null,
            ObjFlags.Underlying.or(ObjFlags.NoCode.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).copy());

        backAdornment = (AdornmentHost2)context.resolveObject(new
            com.belnevo.sfxnet.System.String("_AdornmentBack"),
            (com.belnevo.sfxnet.System.Object)backAdornment, (com.belnevo.sfxnet.System.String)null,
            ObjFlags.Underlying.or(ObjFlags.NoCode.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).copy());

        // Only the non-saveAll path realigns a border that came back and re-reads its FullBorder
        // bit, without making the host control visible.
        if(com.belnevo.sfxnet.System.Boolean.not(saveAll).mValue)
        {
            if(com.belnevo.sfxnet.System.Object.referenceNotEquals(border, (AdornmentHost2)null).mValue)
            {
                border.setAlignment(hostControl);
            }

            this.updateFullBorderFlag(border);
        }
    }

    /**
     * Builds two layout flag sets from the paint bits: flagA for this layout and the host's
     * PreLayoutPaint pass, flagB for the relayout layoutBarRequest runs last. Example: Print
     * without Border and a non-Printable border give flagA =
     * NoVisible|PrintLike|ClientImage|Print|BuiltinBorder and flagB = NoVisible|FullLayout.
     */
    public void applyLayoutFlags(BarLayoutFlagRequest request)
    {
        request.flagA.assign(LayoutFlag.Underlying.or(LayoutFlag.Underlying.or(LayoutFlag.NoVisible.mUnderlyingValue, LayoutFlag.PrintLike.mUnderlyingValue), LayoutFlag.ClientImage.mUnderlyingValue));
        request.flagB.assign(LayoutFlag.NoVisible.mUnderlyingValue);
        if (PaintBar.Underlying.isNotEqual(PaintBar.Underlying.and(request.paintState,
            PaintBar.Print.mUnderlyingValue), new
            PaintBar.Underlying(0)).mValue)
        {
            request.flagA = LayoutFlag.Underlying.or(request.flagA,
                LayoutFlag.Print.mUnderlyingValue);
        }

        if (PaintBar.Underlying.isEqual(PaintBar.Underlying.and(request.paintState,
            PaintBar.Border.mUnderlyingValue), new
            PaintBar.Underlying(0)).mValue &&
            PaintBar.Underlying.isNotEqual(PaintBar.Underlying.and(request.paintState,
            PaintBar.Underlying.or(PaintBar.Print.mUnderlyingValue, PaintBar.PrintLike.mUnderlyingValue)),
            new PaintBar.Underlying(0)).mValue)
        {
            if(com.belnevo.sfxnet.System.Object.referenceNotEquals(border, (AdornmentHost2)
                null).mValue && AdornmentFlags.Underlying.isEqual(AdornmentFlags.Underlying.and(border.getFlags(), AdornmentFlags.Printable.mUnderlyingValue), new
                AdornmentFlags.Underlying(0)).mValue)
            {
                request.flagA = LayoutFlag.Underlying.or(request.flagA,
                    LayoutFlag.BuiltinBorder.mUnderlyingValue);
            }

            request.flagB = LayoutFlag.Underlying.or(request.flagB,
                LayoutFlag.FullLayout.mUnderlyingValue);
        }

        Bounds surface = request.segment.copy();
        // request.bar serves as the graphics context, so a null bar makes layoutWith return at
        // once.
        LayoutState state = new LayoutState(request.bar, request.flagA, surface);
        this.layoutWith(state);
        surface.assign(state.segment);

        // The PreLayoutPaint pass gets the contents left by the layout just run, not
        // request.segment.
        LayoutArgs args = new LayoutArgs(border, hostControl,
            this.contents.copy(), request.bar,
            request.flagA.copy());

        this.host.layoutClients(args, LayoutClientState.PreLayoutPaint.mUnderlyingValue.copy());
    }

    public void applyFlagRequest(BarFlagRequest request)
    {
        // Normal and Dispatch are added so createPaintBar always resolves the border; the flags it
        // returns then drive the host's client paint, whose segment replaces contents.
        IBarRenderer.PaintBarRequest paintRequest = new IBarRenderer.PaintBarRequest(request.bar, request.segment, PaintBar.Underlying.or(
            PaintBar.Underlying.or(request.paintState, PaintBar.Normal.mUnderlyingValue), PaintBar.Dispatch.mUnderlyingValue));

        PaintBar.Underlying underlying = this.createPaintBar(paintRequest).copy();
        request.segment.assign(paintRequest.segment);
        underlying = underlying.copy();

        ChartRenderable.ClientPaintRequest context = new ChartRenderable.ClientPaintRequest(underlying, request.bar, this.contents);
        host.paintClient(context);
        this.contents.assign(context.segment);
    }

    public void relayoutBar(GraphicsContext graphics, LayoutFlag.Underlying flags)
    {
        layoutBar(graphics,  flags.copy());
    }

    public void setTitle(com.belnevo.sfxnet.System.Object object)
    {
        // Any non-Title object, null included, clears the title.
        title = (object instanceof Title) ? (Title)object : (Title)null;
    }

    public AdornmentHost2 createSimpleBorder()
    {
        AdornmentHost2 element = new SimpleBorder();
        // The new border is aligned to the host control, which may be null.
        element.setAlignment(this.hostControl);

        return element;
    }

    /**
     * Requires a non-null title, which its callers check first. True clears both Hidden and
     * HiddenByBorder and drops the title reference, so later calls skip it until setTitle runs
     * again; false clears only Hidden and keeps the reference.
     */
    public void setTitleHidden(com.belnevo.sfxnet.System.Boolean hidden)
    {
        if(hidden.mValue)
        {
            title.setFlags(TitleFlags.Underlying.and(title.getFlags(), TitleFlags.Underlying.complement(TitleFlags.Underlying.or(
                TitleFlags.Hidden.mUnderlyingValue, TitleFlags.HiddenByBorder.mUnderlyingValue))));

            title = (Title)null;
        }
        else
        {
            title.setFlags(TitleFlags.Underlying.and(title.getFlags(),
                TitleFlags.Underlying.complement(TitleFlags.Hidden.mUnderlyingValue)));
        }
    }

    // Collects the size of the visible bars for each dock area
    protected void recountBars()
    {
        Int32 index = new Int32(0);
        DockArea.Underlying area = new DockArea.Underlying();

        // The chained assigns set all four areas to 0, so an area with no visible bar reports 0.
        barCounts.fourthArea = new Int32(0);
        barCounts.thirdArea.assign(barCounts.fourthArea);
        barCounts.secondArea.assign(barCounts.thirdArea);
        barCounts.firstArea.assign(barCounts.secondArea);

        try
        {
            Enumerator iterator = ((Enumerable)(this.bars)).getEnumerator();
            while(com.belnevo.sfxnet.System.Boolean.isEqual(iterator.moveNext(), new
                com.belnevo.sfxnet.System.Boolean(true)).mValue)
            {
                DockablePanel panel = (DockablePanel)(iterator.getCurrent());
                if(!com.belnevo.sfxnet.System.Object.referenceEquals(panel, (DockablePanel)
                    null).mValue)
                {
                    if(!com.belnevo.sfxnet.System.Boolean.not(panel.isVisible()).mValue)
                    {
                        // A later visible bar in the same area overwrites an earlier one, so each
                        // area holds the last visible bar's size, not a sum; areas outside 0 to 3
                        // are ignored.
                        area.assign(panel.getDockArea());
                        index.assign(panel.getSize());
                        switch (area.mValue)
                        {
                            case 1:
                                barCounts.secondArea.assign(index);
                                break;

                            case 0:
                                barCounts.firstArea.assign(index);
                                break;

                            case 2:
                                barCounts.thirdArea.assign(index);
                                break;

                            case 3:
                                barCounts.fourthArea.assign(index);
                                break;
                        }
                    }
                }
            }
            return;
        }
        catch (Throwable e1)
        {
            throw e1;
        }
    }

    /**
     * Mirrors the element's FullBorder adornment bit into frameFlags.
     */
    protected void updateFullBorderFlag(AdornmentHost2 element)
    {
        if (com.belnevo.sfxnet.System.Object.referenceNotEquals(element, (AdornmentHost2)
            null).mValue && AdornmentFlags.Underlying.isNotEqual(AdornmentFlags.Underlying.and(element.getFlags(), AdornmentFlags.FullBorder.mUnderlyingValue), new
            AdornmentFlags.Underlying(0)).mValue)
        {
            this.frameFlags = FrameFlags.Underlying.or(this.frameFlags,
                FrameFlags.FullBorder.mUnderlyingValue);
        }
        else
        {
            this.frameFlags = FrameFlags.Underlying.and(this.frameFlags,
                FrameFlags.Underlying.complement(FrameFlags.FullBorder.mUnderlyingValue));
        }
    }

    /**
     * Order 0 yields -1, which setBarFlag treats as append; otherwise it counts leading bars up to
     * the first with a greater order or the first null entry. Example: orders [1, 2, 5] and a
     * panel of order 3 give 2, placing it between 2 and 5; order 2 also gives 2, after the
     * existing 2; order 7 gives 3, the end.
     */
    protected Int32 findBarIndex(DockablePanel panel)
    {
        Int32 index = panel.getOrder().copy();
        if(Int32.isEqual(index, new Int32(0)).mValue)
        {
            return Int32.negate(new Int32(1));
        }

        Int32 result = new Int32(0);
        try
        {
            Enumerator iterator = ((Enumerable)(this.bars)).getEnumerator();
            while(com.belnevo.sfxnet.System.Boolean.isEqual(iterator.moveNext(), new
                com.belnevo.sfxnet.System.Boolean(true)).mValue)
            {
                DockablePanel other = (DockablePanel)(iterator.getCurrent());
                if(com.belnevo.sfxnet.System.Object.referenceEquals(other, (DockablePanel) null).mValue)
                {
                    break;
                }

                if(Int32.isGreater(other.getOrder(), index).mValue)
                {
                    break;
                }

                Int32.increment(result);
            }

            return result;
        }
        catch (Throwable e1)
        {
            throw e1;
        }
    }

    /**
     * Marks HasSize, then runs in a fixed order: applyLayoutFlags lays out with flagA and computes
     * flagB, applyFlagRequest paints, and relayoutBar lays out again with flagB; each step's
     * segment is copied back into request.segment.
     */
    public void layoutBarRequest(BarLayoutRequest request)
    {
        LayoutFlag.Underlying flagA = new LayoutFlag.Underlying();
        LayoutFlag.Underlying flagB = new LayoutFlag.Underlying();
        this.setBarSelected(new com.belnevo.sfxnet.System.Boolean(true));

        IBarRenderer.BarLayoutFlagRequest flagRequest = new
            IBarRenderer.BarLayoutFlagRequest(request.bar, request.segment,
                request.paintState, flagA, flagB);

        this.applyLayoutFlags(flagRequest);
        request.segment.assign(flagRequest.segment);
        flagA.assign(flagRequest.flagA);
        flagB.assign(flagRequest.flagB);

        IBarRenderer.BarFlagRequest barFlag = new
            IBarRenderer.BarFlagRequest(request.bar, request.segment,
                request.paintState, flagA);

        this.applyFlagRequest(barFlag);
        request.segment.assign(barFlag.segment);

        this.relayoutBar(request.bar, flagB.copy());
    }

    public Bitmap renderBarImage(Extent extent, PaintBar.Underlying flags)
    {
        // Draws into a new BitmapCanvas sized to the extent, on a rectangle from (0,0) of width by
        // height, and takes the bitmap before disposing the wrapper and refreshing the renderer.
        ImageRenderer2 renderer = new BitmapCanvas();
        com.belnevo.sfxnet.internal.Bounds rect = new com.belnevo.sfxnet.internal.Bounds(new Int32(0), new Int32(0), extent.getWidth().copy(), extent.getHeight().copy());

        com.belnevo.sfxnet.internal.GraphicsHandle handle =
            renderer.drawInto((com.belnevo.sfxnet.internal.GraphicsHandle) null, extent.getWidth().copy(), extent.getHeight().copy());

        GraphicsWrapper wrapper = new GraphicsWrapper(handle);
        BarLayoutRequest request = new BarLayoutRequest(wrapper, rect, flags);
        layoutBarRequest(request);
        rect.assign(request.segment);

        Bitmap bitmap = renderer.createBitmap(new com.belnevo.sfxnet.System.Boolean(true));
        wrapper.dispose();
        renderer.refresh();

        return bitmap;
    }

    public void drawBar(ResultHolder result, Extent extent)
    {
        com.belnevo.sfxnet.internal.GraphicsHandle handle = com.belnevo.sfxnet.internal.GraphicsHandle.fromResult(result);

        GraphicsWrapper wrapper = new GraphicsWrapper(handle);
        com.belnevo.sfxnet.internal.Bounds rect = new com.belnevo.sfxnet.internal.Bounds(new Int32(0), new Int32(0), extent.getWidth().copy(), extent.getHeight().copy());
        // The fill reaches one pixel past the extent on each axis: a 100 by 50 extent fills 101 by
        // 51 from the origin.
        wrapper.fillRect(FillBrush.getDefault(), new Int32(0), new Int32(0), Int32.add(extent.getWidth(), new Int32(1)).copy(),	Int32.add(extent.getHeight(), new Int32(1)).copy());
        // With Border set, createPaintBar keeps the configured border instead of substituting a
        // SimpleBorder, and applyLayoutFlags adds neither BuiltinBorder nor FullLayout.
        BarLayoutRequest request = new BarLayoutRequest(wrapper, rect, PaintBar.Underlying.or(PaintBar.Underlying.or(PaintBar.Underlying.or(PaintBar.Background.mUnderlyingValue, PaintBar.Border.mUnderlyingValue), PaintBar.PrintLike.mUnderlyingValue), PaintBar.Metafile.mUnderlyingValue));
        layoutBarRequest(request);
        rect.assign(request.segment);
        wrapper.dispose();
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
    {
        // Value fields are copied through assign, while host, hostControl, both adornments, title
        // and the bars list are shared by reference, so both frames then add to and remove from
        // the same bar list.
        super.copyFrom((DockableFrameCore)(object));

        host = ((DockableFrameCore)(object)).host;
        barCounts.assign(((DockableFrameCore)(object)).barCounts);
        hostControl = ((DockableFrameCore)(object)).hostControl;
        border = ((DockableFrameCore)(object)).border;
        backAdornment = ((DockableFrameCore)(object)).backAdornment;
        borderSurface.assign(((DockableFrameCore)(object)).borderSurface);
        backSurface.assign(((DockableFrameCore)(object)).backSurface);
        bounds.assign(((DockableFrameCore)(object)).bounds);
        frameFlags.assign(((DockableFrameCore)(object)).frameFlags);
        contents.assign(((DockableFrameCore)(object)).contents);
        refCount.assign(((DockableFrameCore)(object)).refCount);
        title = ((DockableFrameCore)(object)).title;
        bars = ((DockableFrameCore)(object)).bars;

        return this;
    }

    @Override
    public void resetState()
    {
        // Replacing the value fields with new objects means objects returned earlier by
        // getSegment, getBarData, getBarStyle or getBarIndex no longer track this frame; host,
        // hostControl, adornments, title and bars stay as they are.
        super.resetState();

        barCounts = new IntRectangle();
        borderSurface = new Bounds();
        backSurface = new Bounds();
        bounds = new PointF();
        frameFlags = new FrameFlags.Underlying();
        contents = new Bounds();
        refCount = new Int32();
    }

    public static Assembly GetAssembly()
    {
        // Returns a new PelvoRix_WebForms instance on every call.
        return new PelvoRix_WebForms();
    }

    /**
     * segment is the caller's surface object itself, so layoutWith's writes to state.segment reach
     * the caller, while flags is copied into its own value.
     */
    public static class LayoutState
    {
        public GraphicsContext graphics = (GraphicsContext)null;
        public LayoutFlag.Underlying flags = new LayoutFlag.Underlying();
        public com.belnevo.sfxnet.internal.Bounds segment = new com.belnevo.sfxnet.internal.Bounds();

        public LayoutState(GraphicsContext host, LayoutFlag.Underlying flags,
                           com.belnevo.sfxnet.internal.Bounds surface)
        {
            graphics = host;
            this.flags.assign(flags);
            segment = surface;
        }
    }
}
