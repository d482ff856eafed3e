/*
 * Lays out and paints a framed chart area whose edges hold docked frames, plus optional front and
 * back adornments that resize its regions. A full pass runs arrangeRegion, which calls
 * measureItem, then sizeItem, then arrangeItem again through regionItem; measureItem and setCanvas
 * route into arrangeItem, and sizeItem into layoutItem. arrangeItem leaves its results in
 * dirtyRegion, paintRegion, boundsRegion and bits of m_flags, which layoutItem, refreshItem and
 * sizeItem read later, so arrangement has to come before painting. The host ElementPainter
 * supplies settings and takes part in each pass, while the frames list is kept in z-order and is
 * moved in and out of a property bag by handleChange.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.ArrangeContext;
import com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.BitmapImageRenderer;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.pelvorix.server.internal.CanvasWrapper;
import com.belnevo.pelvorix.server.internal.ChangeListener;
import com.belnevo.pelvorix.server.internal.ChartLinker;
import com.belnevo.pelvorix.server.internal.ChartPainter;
import com.belnevo.pelvorix.server.internal.ChartPropertyBag;
import com.belnevo.pelvorix.server.internal.ChartRenderHelper;
import com.belnevo.pelvorix.server.internal.Drawable;
import com.belnevo.pelvorix.server.internal.IVisualElement;
import com.belnevo.pelvorix.server.internal.ItemStore;
import com.belnevo.pelvorix.server.internal.LayoutElement2;
import com.belnevo.pelvorix.server.internal.LayoutState;
import com.belnevo.pelvorix.server.internal.Padding;
import com.belnevo.pelvorix.server.internal.Title;
import com.belnevo.pelvorix.server.internal.ElementPainter;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.TextBlock;

/**
 * Subclasses supply getClipBounds, which setCanvas arranges into, and must implement applyRegion
 * and onFrameChanged; the ChangeListener and ChartPainter entry points are the short forwarding
 * methods further down.
 */
public abstract class DockableFrameCore extends com.belnevo.sfxnet.System.Object implements ChangeListener, ChartPainter {
    /**
     * Host that every pass reports to through layoutItem, queueDelete and queueInsert; set by the
     * constructor and replaced only by copyFrom.
     */
    private ElementPainter host = null;
    private Padding frameInsets = new Padding();
    /**
     * The host itself when it is an ItemStore, else null; handed to each adornment through
     * setState, so adornments may receive null.
     */
    private ItemStore chartContext = null;
    private LayoutElement2 frontAdornment = null;
    private LayoutElement2 backAdornment = null;
    /**
     * Region that needs repainting, reset to the item's region at each arrangeItem and then
     * narrowed by frames, the flag 8192 fallback and the back adornment; layoutItem copies it into
     * the paint bounds.
     */
    private Rectangle dirtyRegion = new Rectangle();
    /**
     * Client area left inside the adornments; arrangeItem seeds it from the item's region, and the
     * fill step in layoutItem writes it back.
     */
    private Rectangle paintRegion = new Rectangle();
    private Point offset = new Point();
    /**
     * Bit 1 is set when the front adornment carries its flag 4 (see updatePinnedFlag), bit 2 when
     * the last arrangeItem was handled (read by isOpen), bit 4 by setPinned (read by isBusy).
     */
    private int m_flags = 0;
    /**
     * Final bounds of the last arrangeItem; layoutItem and sizeItem start from it and hand it back
     * to their callers.
     */
    private Rectangle boundsRegion = new Rectangle();
    /**
     * Any nonzero value makes arrangeItem return at once; dispose raises it, so a disposed frame
     * no longer arranges.
     */
    private int suspendCount = 0;
    private Title title = null;
    /**
     * Docked frames in ascending z-order (see findInsertIndex); each loop in this class checks for
     * null entries.
     */
    private ArrayList frames = null;

    public LayoutElement2 getSavedPainter() {
        return this.frontAdornment;
    }

    /**
     * Besides storing the adornment, it hands over the chart context, recomputes bit 1 of m_flags
     * from the new adornment's flags (null clears it) and turns on batch mode in the context when
     * there is one.
     */
    public void setFrontAdornment(LayoutElement2 value) {
        this.frontAdornment = value;
        if (this.frontAdornment != null) {
            this.frontAdornment.setState(this.chartContext);
        }
        updatePinnedFlag(this.frontAdornment);
        if (this.chartContext != null) {
            this.chartContext.setBatchMode(true);
        }
    }

    public LayoutElement2 getPainter() {
        return this.backAdornment;
    }

    /**
     * Applies the new adornment at once in mode 3 to the regions of the last arrangement, so
     * dirtyRegion and paintRegion reflect it without a fresh arrangeItem; a null value leaves both
     * regions as they are.
     */
    public void setBackAdornment(LayoutElement2 value) {
        this.backAdornment = value;
        if (this.backAdornment != null) {
            LayoutElement2.SizeInfo c = new LayoutElement2.SizeInfo(3, this.dirtyRegion, this.paintRegion, 0);
            this.backAdornment.applySizeInfo(c);
            this.dirtyRegion.setFrom(c.bounds);
            this.paintRegion.setFrom(c.clientBounds);
        }
    }

    public Drawable getCanvas() {
        return this.host;
    }

    public boolean isOpen() {
        return (this.m_flags & 2) != 0;
    }

    public boolean isBusy() {
        return (this.m_flags & 4) != 0;
    }

    /**
     * Writes bit 4 of m_flags, which isBusy reads back; -5 is every bit except 4, so false clears
     * only that bit.
     */
    public void setPinned(boolean value) {
        if (value) {
            this.m_flags |= 4;
        } else {
            this.m_flags = this.m_flags & (-5);
        }
    }

    public int getDepth() {
        return this.suspendCount;
    }

    /**
     * A nonzero depth makes arrangeItem return before touching any state.
     */
    public void setDepth(int value) {
        this.suspendCount = value;
    }

    public Point getOffset() {
        return this.offset;
    }

    public Rectangle getBounds() {
        return this.boundsRegion;
    }

    public Padding getTheme() {
        return this.frameInsets;
    }

    /**
     * Carries one arrangement request; arrangeItem may rewrite region in place, and setCanvas and
     * measureItem read it back afterwards.
     */
    public static class ItemArgs {
        public Canvas item = null;
        public int flags = 0;
        public Rectangle region = new Rectangle();

        public ItemArgs(Canvas item, int flags, Rectangle bounds) {
            this.item = item;
            this.flags = flags;
            this.region = bounds;
        }
    }

    /**
     * Returns the frames list itself, so changes made through it alter the frames this core lays
     * out.
     */
    public Enumerable getStyle() {
        return this.frames;
    }

    /**
     * Starts with an empty frames list and a zero offset; chartContext is set only when the layout
     * also implements ItemStore.
     */
    protected DockableFrameCore(ElementPainter layout) {
        this.host = layout;
        this.chartContext = layout instanceof ItemStore ? (ItemStore) layout : null;
        this.offset.set(0, 0);
        this.frames = new ArrayList();
    }

    /**
     * The depth is raised before the adornments are released so that any arrangeItem during or
     * after disposal returns early; both adornment fields end null.
     */
    public void dispose() {
        setDepth(getDepth() + 1);
        if (this.frontAdornment != null) {
            this.frontAdornment.dispose();
            this.frontAdornment = null;
        }
        if (this.backAdornment != null) {
            this.backAdornment.dispose();
            this.backAdornment = null;
        }
    }

    public abstract Rectangle getClipBounds();

    public abstract void applyRegion(Rectangle chartBounds);

    /**
     * Lets the host fill the given element through queueDelete, copies the filled values back into
     * e.element and returns the front adornment, which may be null.
     */
    public LayoutElement2 attachPaintState(ChartPainter.ElementArgs e) {
        ElementPainter.ElementContext paintArgs = new ElementPainter.ElementContext(e.element);
        this.host.queueDelete(paintArgs);
        e.element.assignFrom(paintArgs.element);
        return this.frontAdornment;
    }

    /**
     * Arranges the item over a copy of the subclass's clip bounds; with a null item, as
     * removeFrame and clearFrames pass, arrangeItem returns before changing any state.
     */
    public void setCanvas(Canvas item, int flags) {
        Rectangle chartBounds = getClipBounds().copy();
        ItemArgs args = new ItemArgs(item, flags, chartBounds);
        arrangeItem(args);
        chartBounds.setFrom(args.region);
    }

    /**
     * Core arrangement: resets both regions to the item's region, lets the front adornment, the
     * host and the docked frames shrink or claim it, records in bit 2 whether anything handled it
     * and stores the result in boundsRegion. The host sees pass 0 before the frames and pass 1
     * after the back adornment.
     */
    public void arrangeItem(ItemArgs e) {
        if (this.suspendCount != 0) {
            return;
        }
        LayoutElement2 s = this.frontAdornment;
        if (e.item == null) {
            return;
        }
        // Flag 1 asks for the pinned bit to be refreshed from the front adornment before it is
        // read below.
        if ((e.flags & 1) != 0) {
            updatePinnedFlag(s);
        }
        updateInsets();
        boolean pinned = (this.m_flags & 1) != 0;
        // A pinned frame counts as handled from the start, so neither the frames loop nor the flag
        // 8192 fallback can set dirtyRegion, and bit 2 ends up set.
        boolean handled = pinned;
        this.dirtyRegion.setFrom(e.region);
        this.paintRegion.setFrom(e.region);
        // 16416 is 16384 plus 32; either bit lets the front adornment shrink the region in mode 0
        // before the host sees it, e.g. flags 8230 from measureItem contain 32.
        if (s != null && (e.flags & 16416) != 0) {
            LayoutElement2.SizeInfo c = new LayoutElement2.SizeInfo(0, e.region, this.paintRegion, 0);
            s.applySizeInfo(c);
            e.region.setFrom(c.bounds);
            this.paintRegion.setFrom(c.clientBounds);
        }
        // The context is built from a copy of the adjusted region with clientBounds set to
        // paintRegion; the host and each frame read and modify this context rather than e.region.
        ArrangeContext args = new ArrangeContext(s, this.chartContext, e.region.copy(), e.item, e.flags);
        args.clientBounds.setFrom(this.paintRegion);
        if (pinned) {
            args.visible = false;
        }
        this.host.layoutItem(args, 0);
        // Flag 16 skips the docked frames; otherwise each visible frame enabled for these flags
        // attaches in list order, and while nothing has handled the item yet, the first frame that
        // leaves args.changed false supplies dirtyRegion from args.changedBounds.
        if ((e.flags & 16) == 0) {
            Enumerator iter = this.frames.getEnumerator();
            while (iter.moveNext().mValue) {
                IVisualElement tmpFrm = (IVisualElement) iter.current();
                if (tmpFrm != null && tmpFrm.isVisible() && tmpFrm.isEnabledAt(e.flags)) {
                    tmpFrm.attach(args);
                    if (!handled && !args.changed) {
                        handled = true;
                        this.dirtyRegion.setFrom(args.changedBounds);
                    }
                }
            }
        }
        // A change reported by a frame or the host is applied only when not pinned, and it then
        // overrides any dirtyRegion set in the loop.
        if (!pinned && args.changed) {
            args.applyBounds();
            handled = true;
            this.dirtyRegion.setFrom(args.changedBounds);
        }
        // Flag 8192 is a fallback when nothing handled the item: all of args.bounds becomes dirty,
        // and the front adornment gets a mode 1 pass over args.bounds.
        if ((e.flags & 8192) != 0 && !handled) {
            Rectangle tmpPaintRgn = args.bounds.copy();
            this.dirtyRegion.setFrom(args.bounds);
            if (s != null) {
                LayoutElement2.SizeInfo c2 = new LayoutElement2.SizeInfo(0, args.bounds, tmpPaintRgn, 1);
                s.applySizeInfo(c2);
                args.bounds.setFrom(c2.bounds);
                tmpPaintRgn.setFrom(c2.clientBounds);
            }
        }
        // -3 keeps every bit except 2, so an unhandled pass clears what isOpen reports.
        if (handled) {
            this.m_flags |= 2;
        } else {
            this.m_flags = this.m_flags & (-3);
        }
        // The back adornment always adjusts both regions last, with the same mode 3 step
        // setBackAdornment runs.
        if (this.backAdornment != null) {
            LayoutElement2.SizeInfo c3 = new LayoutElement2.SizeInfo(3, this.dirtyRegion, this.paintRegion, 0);
            this.backAdornment.applySizeInfo(c3);
            this.dirtyRegion.setFrom(c3.bounds);
            this.paintRegion.setFrom(c3.clientBounds);
        }
        // Second host pass; boundsRegion then takes whatever bounds the host and frames left in
        // the context.
        this.host.layoutItem(args, 1);
        this.boundsRegion.setFrom(args.bounds);
    }

    /**
     * Paints from the last arrangement: fills the background when mode has 2, draws the front
     * adornment's element over dirtyRegion when the last pass was handled or mode has 4, then lets
     * each frame paint through notifyLayout. Returns e.mode with bit 8 removed when bit 2 is set,
     * and writes boundsRegion into e.bounds.
     */
    public int layoutItem(ChartPainter.PaintArgs e) {
        LayoutState s = new LayoutState();
        s.painter = e.graphics;
        s.margins.setFrom(this.boundsRegion);
        boolean pinned = (this.m_flags & 1) != 0;
        LayoutElement2 f = this.frontAdornment;
        // Without flag 16 but with 4096 or 8192 (12288 is their sum), a front adornment lacking
        // its flag 32 is swapped for a fresh SimpleBorder for this paint only, and the paint is
        // treated as pinned.
        if ((e.mode & 16) == 0 && (e.mode & 12288) != 0 && f != null && (f.getFlags() & 32) == 0) {
            f = createBorder();
            pinned = true;
        }
        // Mode 2 also sets 8 on the caller's args while the returned value drops it again; e.g.
        // mode 2 leaves e.mode at 10 and returns 2.
        if ((e.mode & 2) != 0) {
            e.mode |= 8;
        }
        int layoutFlags = e.mode;
        s.primaryAxis = f;
        // The host's fill color and outline are saved here because the paint steps below overwrite
        // settings, and the element step restores them.
        Color clrFill = new Color();
        ElementPainter.ElementContext paintArgs = new ElementPainter.ElementContext(s.settings);
        this.host.queueDelete(paintArgs);
        s.settings.assignFrom(paintArgs.element);
        clrFill.assign(s.settings.fillColor);
        LayoutElement2 savedAxis = s.settings.outline;
        s.secondaryAxis = savedAxis;
        Rectangle brd1 = new Rectangle();
        // Adornment sizing is allowed unless flag 64 is set without 16, the same test measureItem
        // uses to add 32.
        boolean bAllowLayout = (e.mode & 64) == 0 || (e.mode & 16) != 0;
        if ((e.mode & 2) != 0) {
            layoutFlags &= -9;
            s.style = e.mode | 32;
            if (this.title != null) {
                // With true the title loses its flag bits 2 and 32768 and is dropped, so the later
                // setTitleActive(false) is skipped on this path.
                setTitleActive(true);
            }
            // With no front adornment the fill covers paintRegion; a pinned adornment instead
            // sizes e.bounds in mode 1 into options, and the fill runs with style bits 128 and 512
            // (640), after which 512 and 1 are cleared (-514).
            if (f == null) {
                ChartRenderHelper.PaintState c = new ChartRenderHelper.PaintState(s, this.paintRegion, this.backAdornment, clrFill);
                ChartRenderHelper.paintFill(c);
                s.copyFrom(c.state);
                this.paintRegion.setFrom(c.bounds);
            } else if (pinned) {
                s.settings.options.setFrom(e.bounds);
                brd1.setFrom(e.bounds);
                if (bAllowLayout) {
                    LayoutElement2.SizeInfo c2 = new LayoutElement2.SizeInfo(0, brd1, s.settings.options, 1);
                    f.applySizeInfo(c2);
                    brd1.setFrom(c2.bounds);
                    s.settings.options.setFrom(c2.clientBounds);
                }
                s.settings.margins.setFrom(s.settings.options.getLocation());
                s.style |= 640;
                ChartRenderHelper.PaintState c3 = new ChartRenderHelper.PaintState(s, this.paintRegion, this.backAdornment, clrFill);
                ChartRenderHelper.paintFill(c3);
                s.copyFrom(c3.state);
                this.paintRegion.setFrom(c3.bounds);
                s.style = s.style & (-514);
            }
        }
        // The element is drawn over dirtyRegion when the last arrangement was handled or mode has
        // 4, which sizeItem always sets; the saved fill color comes back, and for a pinned paint
        // the saved outline as well.
        if ((this.m_flags & 2) != 0 || (e.mode & 4) != 0) {
            s.settings.fillColor.assign(clrFill);
            s.settings.locked = pinned;
            if (pinned) {
                s.settings.outline = savedAxis;
            }
            s.settings.alignment = 0;
            e.bounds.setFrom(this.dirtyRegion);
            if (f != null && bAllowLayout) {
                LayoutElement2.ElementInfo c4 = new LayoutElement2.ElementInfo(0, s.painter, e.bounds, s.settings, s);
                f.applyElementInfo(c4);
                e.bounds.setFrom(c4.bounds);
                s.settings.assignFrom(c4.placement);
                s.copyFrom(c4.margins);
            }
        }
        // Only reached with a title when mode lacks 2; it clears title flag bit 2 and keeps the
        // title.
        if (this.title != null) {
            setTitleActive(false);
        }
        // Frames are told style mode | 48, plus 128 when pinned, and their changes flow back into
        // s; e.bounds finally reports boundsRegion, not the painted bounds.
        s.style = e.mode | 32 | 16;
        if (pinned) {
            s.style |= 128;
        }
        s.bounds.setFrom(e.bounds);
        LayoutArgs b = new LayoutArgs(e.mode, s);
        notifyLayout(b);
        s.copyFrom(b.state);
        e.bounds.setFrom(this.boundsRegion);
        return layoutFlags;
    }

    /**
     * Skipped entirely when flag 1024 is set; each visible, enabled frame gets the state in turn
     * and may change it before the next frame sees it.
     */
    private void notifyLayout(LayoutArgs layout) {
        if ((layout.flags & 1024) != 0) {
            return;
        }
        Enumerator enumerator = this.frames.getEnumerator();
        while (enumerator.moveNext().mValue) {
            IVisualElement page = (IVisualElement) enumerator.current();
            if (page != null && page.isVisible() && page.isEnabledAt(layout.flags)) {
                IVisualElement.IndexedItem obPage = new IVisualElement.IndexedItem(layout.state.style, layout.state);
                page.queueInsert(obPage);
                layout.state.copyFrom(obPage.item);
            }
        }
    }

    /**
     * Forwards the action and parameter to each entry that is an IVisualElement, in list order and
     * regardless of visibility.
     */
    public void notifyFrames(int action, com.belnevo.sfxnet.System.Object param) {
        Enumerator enumerator = this.frames.getEnumerator();
        while (enumerator.moveNext().mValue) {
            com.belnevo.sfxnet.System.Object cObj = enumerator.current();
            IVisualElement pf = cObj instanceof IVisualElement ? (IVisualElement) cObj : null;
            if (pf != null) {
                pf.lookup(action, param);
            }
        }
    }

    public void addFrame(IVisualElement element, boolean visible) {
        ChartLinker.link((com.belnevo.sfxnet.System.Object) element, this.host);
        // A bar read from chart data (made by its type) takes the chart it is drawn in as its host.
        if (this.host instanceof com.belnevo.pelvorix.server.internal.ChartHost) ChartLinker.link((com.belnevo.sfxnet.System.Object) element, (com.belnevo.pelvorix.server.internal.ChartHost) this.host);
        // -1 means append; findInsertIndex describes the order kept.
        int idx = findInsertIndex(element);
        if (idx == -1) {
            this.frames.add((com.belnevo.sfxnet.System.Object) element);
        } else {
            this.frames.insert(new com.belnevo.sfxnet.System.Int32(idx), (com.belnevo.sfxnet.System.Object) element);
        }
        element.setLayout(this);
    }

    public void removeFrame(IVisualElement element) {
        this.frames.remove((com.belnevo.sfxnet.System.Object) element);
        setCanvas(null, 1);
    }

    public void clearFrames(boolean bDestroy, com.belnevo.sfxnet.System.Object param) {
        this.frames.Clear();
        setCanvas(null, 1);
    }

    /**
     * Draws the front adornment's element into i.bounds only when the last arrangement left bit 2
     * clear, using style index | 512; the index is returned unchanged.
     */
    public int refreshItem(ChartPainter.IndexArgs i) {
        if ((this.m_flags & 2) == 0 && this.frontAdornment != null) {
            LayoutState s = new LayoutState();
            s.painter = i.graphics;
            s.style = i.index | 512;
            ChartPainter.ElementArgs p = new ChartPainter.ElementArgs(s.settings);
            attachPaintState(p);
            s.settings.assignFrom(p.element);
            if (this.title != null) {
                setTitleActive(true);
            }
            LayoutElement2.ElementInfo c = new LayoutElement2.ElementInfo(0, i.graphics, i.bounds, s.settings, s);
            this.frontAdornment.applyElementInfo(c);
            i.bounds.setFrom(c.bounds);
            s.settings.assignFrom(c.placement);
            s.copyFrom(c.margins);
        }
        return i.index;
    }

    public abstract void onFrameChanged(IVisualElement iVisualElement);

    /**
     * Moves the frames list and both adornments through the property bag: autoAdd false fills this
     * core from the bag, true writes the frames out, each one preceded by a _Pos entry. Both
     * adornment fields are afterwards set to whatever resolveValue returns.
     */
    public void handleChange(boolean autoAdd, ChartPropertyBag pb) {
        short pos = 1;
        if (!autoAdd) {
            // The n-th bar read is read into the n-th bar there already when it is of the same type.
            int n = 0;
            while (true) {
                ChartPropertyBag.ShortRangeProperty prop = new ChartPropertyBag.ShortRangeProperty("_Pos", pos, (short) 0);
                pb.setShortRangeProperty(prop);
                pos = prop.value;
                // Any nonzero position just continues; e.g. the bag yielding 4, 2, 0 reads two
                // bars, matched against existing frames 0 and 1.
                if (pos == 0) {
                    break;
                }
                com.belnevo.sfxnet.System.Object existing = n < this.frames.getCount().mValue ? (com.belnevo.sfxnet.System.Object) this.frames.getItemObject(n) : null;
                n++;
                com.belnevo.sfxnet.System.Object bar = pb.resolveValue("_DockableBar", existing, null, 72);
                // A returned bar that differs from the existing one goes through addFrame, so it
                // lands at its z-order place and is linked to the host.
                if (bar != existing) addFrame((IVisualElement) bar, false);
            }
        } else {
            Enumerator e = this.frames.getEnumerator();
            while (e.moveNext().mValue) {
                IVisualElement element = (IVisualElement) e.current();
                if (element != null) {
                    ChartPropertyBag.ShortRangeProperty prop = new ChartPropertyBag.ShortRangeProperty("_Pos", pos, (short) 0);
                    pb.setShortRangeProperty(prop);
                    pos = prop.value;
                    pb.resolveValue("_Contents", (com.belnevo.sfxnet.System.Object) element, null, 72);
                }
            }
            // A zero position marks the end of the list.
            ChartPropertyBag.ShortRangeProperty prop2 = new ChartPropertyBag.ShortRangeProperty("_Pos", (short) 0, (short) 0);
            pb.setShortRangeProperty(prop2);
        }
        this.frontAdornment = (LayoutElement2) pb.resolveValue("_Adornment", (com.belnevo.sfxnet.System.Object) this.frontAdornment, null, 72);
        this.backAdornment = (LayoutElement2) pb.resolveValue("_AdornmentBack", (com.belnevo.sfxnet.System.Object) this.backAdornment, null, 72);
        // Only after reading: the new front adornment gets the chart context and bit 1 is
        // recomputed, as setFrontAdornment does but without batch mode.
        if (!autoAdd) {
            if (this.frontAdornment != null) {
                this.frontAdornment.setState(this.chartContext);
            }
            updatePinnedFlag(this.frontAdornment);
        }
    }

    /**
     * Derives arrangement flags from the requested mode d.x: d.y starts at 8198 (8192 + 4 + 2) and
     * d.flags at 2, arrangeItem runs with d.y, then the host gets pass 2 over boundsRegion. E.g.
     * d.x = 8466 from renderTo has 16 set, so d.y becomes 8230 and d.flags stays 2.
     */
    public void measureItem(ChartPainter.LayoutArgs d) {
        d.y = 8198;
        d.flags = 2;
        if ((d.x & 64) == 0 || (d.x & 16) != 0) {
            d.y |= 32;
        }
        if ((d.x & 4096) != 0) {
            d.y |= 4096;
        }
        // Same test as layoutItem's border swap; it adds 8 when the adornment lacks flag 32 and
        // sets bit 1 of d.flags, so the later regionItem refreshes the pinned bit.
        if ((d.x & 16) == 0 && (d.x & 12288) != 0) {
            if (this.frontAdornment != null && (this.frontAdornment.getFlags() & 32) == 0) {
                d.y |= 8;
            }
            d.flags |= 1;
        }
        Rectangle boundsItem = d.bounds.copy();
        ItemArgs arg1 = new ItemArgs(d.graphics, d.y, boundsItem);
        arrangeItem(arg1);
        boundsItem.setFrom(arg1.region);
        ArrangeContext a2 = new ArrangeContext(this.frontAdornment, this.chartContext, this.boundsRegion.copy(), d.graphics, d.y);
        this.host.layoutItem(a2, 2);
    }

    /**
     * Paints with flags 1 and 4 added, so the element step in layoutItem always runs, then passes
     * the returned flags and boundsRegion to the host's queueInsert and keeps the bounds it
     * returns.
     */
    public void sizeItem(ChartPainter.SizeArgs b) {
        ChartPainter.PaintArgs p = new ChartPainter.PaintArgs(b.graphics, b.bounds, b.x | 1 | 4);
        int flags = layoutItem(p);
        b.bounds.setFrom(p.bounds);
        ElementPainter.ItemArgs p2 = new ElementPainter.ItemArgs(flags, b.graphics, this.boundsRegion);
        this.host.queueInsert(p2);
        this.boundsRegion.setFrom(p2.bounds);
    }

    public void regionItem(Canvas item, int flags) {
        setCanvas(item, flags);
    }

    // ChartPainter's names for the steps above.
    public void setSavedPainter(LayoutElement2 painter) { setFrontAdornment(painter); }
    public void setPainter(LayoutElement2 painter) { setBackAdornment(painter); }
    public void drawItem(Canvas graphics, int index) { regionItem(graphics, index); }
    /**
     * Public overload taking RegionArgs; the private notifyLayout(LayoutArgs) above is a separate
     * method.
     */
    public void notifyLayout(ChartPainter.RegionArgs args) { arrangeRegion(args); }
    /**
     * Overloads layoutItem(PaintArgs) by argument type: this one measures, that one paints.
     */
    public void layoutItem(ChartPainter.LayoutArgs args) { measureItem(args); }
    public void measureItem(ChartPainter.SizeArgs args) { sizeItem(args); }
    public int paint(ChartPainter.PaintArgs args) { return layoutItem(args); }
    public LayoutElement2 findPainter(ChartPainter.ElementArgs args) { return attachPaintState(args); }
    public int findIndex(ChartPainter.IndexArgs args) { return refreshItem(args); }

    /**
     * Anything that is not a Title, including null, clears the title.
     */
    public void setTitle(com.belnevo.sfxnet.System.Object ms) {
        this.title = ms instanceof Title ? (Title) ms : null;
    }

    /**
     * Fresh SimpleBorder bound to the chart context; layoutItem creates one per paint without
     * storing it.
     */
    public LayoutElement2 createBorder() {
        LayoutElement2 f = new SimpleBorder();
        f.setState(this.chartContext);
        return f;
    }

    /**
     * The caller must ensure title is non-null; true clears bits 2 and 32768 (-32771) and drops
     * the title, false clears only bit 2 (-3).
     */
    public void setTitleActive(boolean clear) {
        if (clear) {
            this.title.setFlags(this.title.getFlags() & (-32771));
            this.title = null;
            return;
        }
        this.title.setFlags(this.title.getFlags() & (-3));
    }

    /**
     * Rebuilds frameInsets from zero: each visible frame's getIndex picks the side (0 left, 1 top,
     * 2 right, 3 bottom) and getY its size; other indexes are ignored, and a later frame on the
     * same side overwrites an earlier one, e.g. top frames of 20 then 30 give top 30.
     */
    protected void updateInsets() {
        this.frameInsets.setAll(0, 0, 0, 0);
        Enumerator e = this.frames.getEnumerator();
        while (e.moveNext().mValue) {
            IVisualElement src = (IVisualElement) e.current();
            if (src != null && src.isVisible()) {
                int index = src.getIndex();
                int length = src.getY();
                switch (index) {
                    case 0:
                        this.frameInsets.setLeft(length);
                        break;
                    case 1:
                        this.frameInsets.setTop(length);
                        break;
                    case 2:
                        this.frameInsets.setRight(length);
                        break;
                    case 3:
                        this.frameInsets.setBottom(length);
                        break;
                }
            }
        }
    }

    /**
     * Bit 1 is set only for a non-null adornment carrying flag 4; -2 clears just that bit.
     */
    protected void updatePinnedFlag(LayoutElement2 g) {
        if (g == null || (g.getFlags() & 4) == 0) {
            this.m_flags = this.m_flags & (-2);
        } else {
            this.m_flags |= 1;
        }
    }

    /**
     * Returns -1 for z-order 0, meaning append; otherwise the position before the first entry that
     * is null or has a higher z-order, so equal values keep insertion order. E.g. z-orders 1, 3, 5
     * and a new 3 give index 2, between 3 and 5.
     */
    protected int findInsertIndex(IVisualElement value) {
        int z = value.getZOrder();
        if (z == 0) {
            return -1;
        }
        int idx = 0;
        Enumerator situation = this.frames.getEnumerator();
        while (true) {
            if (!situation.moveNext().mValue) {
                return idx;
            }
            IVisualElement srcFrame = (IVisualElement) situation.current();
            if (srcFrame == null || srcFrame.getZOrder() > z) {
                return idx;
            }
            idx++;
        }
    }

    /**
     * Full pass in order: sets bit 4, measures to get the arrangement flags, paints and sizes with
     * them, then arranges once more over the clip bounds with the mode measureItem chose.
     */
    public void arrangeRegion(ChartPainter.RegionArgs e) {
        setPinned(true);
        ChartPainter.LayoutArgs d = new ChartPainter.LayoutArgs(e.graphics, e.bounds, e.x, 0, 0);
        measureItem(d);
        e.bounds.setFrom(d.bounds);
        int flags2 = d.y;
        int actualMode = d.flags;
        ChartPainter.SizeArgs m = new ChartPainter.SizeArgs(e.graphics, e.bounds, e.x, flags2);
        sizeItem(m);
        e.bounds.setFrom(m.bounds);
        regionItem(e.graphics, actualMode);
    }

    /**
     * Renders an offscreen bitmap the size of the text block with the given flags; the bitmap is
     * taken before the wrapper is disposed and the renderer finished.
     */
    public Bitmap renderBitmap(TextBlock textBlock, int flags) {
        Bitmap ret = null;
        BitmapImageRenderer img = new BitmapImageRenderer();
        Rectangle tmpRect = new Rectangle(0, 0, textBlock.getWidth(), textBlock.getHeight());
        ChartGraphics gp = img.createCanvas(null, textBlock.getWidth(), textBlock.getHeight());
        CanvasWrapper wrapper = new CanvasWrapper(gp);
        ChartPainter.RegionArgs arg = new ChartPainter.RegionArgs(wrapper, tmpRect, flags);
        arrangeRegion(arg);
        tmpRect.setFrom(arg.bounds);
        ret = img.renderBitmap(true);
        wrapper.dispose();
        img.finish();
        return ret;
    }

    /**
     * Paints onto the supplied graphics: fills one pixel beyond the text block on the right and
     * bottom, then runs a full pass with fixed flags 8466, which measureItem turns into 8230.
     */
    public void renderTo(GraphicsHandle graphicsHandle, TextBlock textBlock) {
        ChartGraphics g = new ChartGraphics(graphicsHandle.getGraphics2D());
        CanvasWrapper wrapper = new CanvasWrapper(g);
        Rectangle tmpRect = new Rectangle(0, 0, textBlock.getWidth(), textBlock.getHeight());
        wrapper.fillArea(StockBrushes.getBackgroundBrush(), 0, 0, textBlock.getWidth() + 1, textBlock.getHeight() + 1);
        ChartPainter.RegionArgs arg = new ChartPainter.RegionArgs(wrapper, tmpRect, 8466);
        arrangeRegion(arg);
        tmpRect.setFrom(arg.bounds);
        wrapper.dispose();
    }

    /**
     * Bundles the mode and the state that notifyLayout hands to each frame.
     */
    private static class LayoutArgs {
        public int flags;
        public LayoutState state;

        private LayoutArgs(int flags, LayoutState state) {
            this.flags = 0;
            this.state = new LayoutState();
            this.flags = flags;
            this.state = state;
        }
    }

    /**
     * Copies value fields into this object's own holders but shares the host, context, adornments,
     * title and the frames list itself with val, so frame changes through either object show in
     * both.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object val) {
        super.copyFrom((DockableFrameCore) val);
        this.host = ((DockableFrameCore) val).host;
        this.frameInsets.copyFrom(((DockableFrameCore) val).frameInsets);
        this.chartContext = ((DockableFrameCore) val).chartContext;
        this.frontAdornment = ((DockableFrameCore) val).frontAdornment;
        this.backAdornment = ((DockableFrameCore) val).backAdornment;
        this.dirtyRegion.setFrom(((DockableFrameCore) val).dirtyRegion);
        this.paintRegion.setFrom(((DockableFrameCore) val).paintRegion);
        this.offset.setFrom(((DockableFrameCore) val).offset);
        this.m_flags = ((DockableFrameCore) val).m_flags;
        this.boundsRegion.setFrom(((DockableFrameCore) val).boundsRegion);
        this.suspendCount = ((DockableFrameCore) val).suspendCount;
        this.title = ((DockableFrameCore) val).title;
        this.frames = ((DockableFrameCore) val).frames;
        return this;
    }

    @Override
    public void resetFields() {
        super.resetFields();
        clearFields();
    }

    /**
     * Replaces the rectangle, padding and point holders with new empty ones; frames, adornments,
     * flags and the host stay as they were.
     */
    public void clearFields() {
        this.frameInsets = new Padding();
        this.dirtyRegion = new Rectangle();
        this.paintRegion = new Rectangle();
        this.offset = new Point();
        this.boundsRegion = new Rectangle();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
