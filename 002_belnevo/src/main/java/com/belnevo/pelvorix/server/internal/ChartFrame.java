/*
 * Lays out and paints a frame around client content: a border adornment, a content adornment, an
 * optional title and a z-ordered list of dockable bars. paintInternal does the layout: it rebuilds
 * per-side margins from docked bars, lays the border out to get contentBounds, lets the client and
 * the bars adjust an AdornmentEventArgs, then stores clipBounds, location and bounds and sets
 * layout-valid bit 2. measureFrame paints from that stored state (border background, fill, border,
 * bars, client area), so layout must run first. paintFrame runs the whole sequence, and lockCount
 * above zero stops all layout.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornmentHost;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IBorderAdornmentPainter;
import com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.IDockableBar;
import com.belnevo.pelvorix.server.internal.Internal.IFrame;
import com.belnevo.pelvorix.server.internal.Internal.IFrameAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IFrameClient;
import com.belnevo.server.internal.GraphicsFactory;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;

/**
 * The rectangle, point and padding fields are changed in place through setTo, copyPoint and
 * setters, so getters such as getInnerBounds return the live object and later layouts show through
 * it.
 */
public final class ChartFrame extends com.belnevo.sfxnet.System.Object implements IFrame, Disposable {
    private Title title = null;
    /**
     * Exposed as the top adornment; it is laid out in mode 3 from clipBounds into contentBounds
     * after every layout.
     */
    private IAdornment contentAdornment = null;
    private List<IDockableBar> bars = null;
    /**
     * Exposed as the bottom adornment; its style flags feed m_flags bits 1 and 32 through
     * updateFlagsFrom.
     */
    private IAdornment borderAdornment = null;
    /**
     * Bits: 1 = border style has bit 4, 2 = last layout set clipBounds, 4 = visible/auto size, 8 =
     * relayout asked while invisible, 32 = border style has bit 64.
     */
    private int m_flags = 0;
    private IFrameClient frameClient = null;
    private IAdornmentHost adornmentHost = null;
    /**
     * paintInternal does nothing while this is non-zero; it is also what getBorderWidth and
     * setBorderWidth read and write.
     */
    private int lockCount = 0;
    /**
     * Per-side sizes taken from docked bars and rebuilt by updateMargins on each layout.
     */
    private Padding margins = new Padding();
    private Point location = new Point();
    private Rectangle contentBounds = new Rectangle();
    private Rectangle bounds = new Rectangle();
    /**
     * Set to the outer bounds, or to the lastBounds reported once the client or a bar settles the
     * layout; measureFrame paints the border into it.
     */
    private Rectangle clipBounds = new Rectangle();
    /**
     * Set only through setBounds; drawFrameShadow lays out over this area.
     */
    private Rectangle paintBounds = new Rectangle();

    public ChartFrame(IFrameClient cl) {
        this.frameClient = cl;
        // When the client is not an IAdornmentHost, adornments are given a null host.
        this.adornmentHost = cl instanceof IAdornmentHost ? (IAdornmentHost) cl : null;
        this.location.setLocation(0, 0);
        this.bars = new List<IDockableBar>();
    }

    /**
     * The client itself serves as the ambient, so bars added later get the client's settings
     * through applyFrameAmbient.
     */
    public IFrameAmbient getAmbient() {
        return this.frameClient;
    }

    public IAdornment getTopAdornment() {
        return this.contentAdornment;
    }

    /**
     * Layout runs at once against the current clipBounds and contentBounds; before the first
     * paintInternal these are still empty rectangles, and the next paintInternal lays it out again
     * anyway.
     */
    public void setTopAdornment(IAdornment value) {
        contentAdornment = value;
        if (contentAdornment != null) {
            contentAdornment.setHost(adornmentHost);
            contentAdornment.layout(3, this.clipBounds, this.contentBounds, 0);
        }
    }

    public IEnumerable<IDockableBar> getDockableBars() {
        // Each enumeration starts a new enumerator over the live list, so bars added or removed
        // later are seen.
        return () -> IEnumerator.fromEnumerator(this.bars.getEnumerator());
    }

    public IAdornment getBottomAdornment() {
        return this.borderAdornment;
    }

    /**
     * Only bits 1 and 32 and the host's dirty state change here; contentBounds stays stale until
     * the next paintInternal.
     */
    public void setBottomAdornment(IAdornment value) {
        this.borderAdornment = value;
        if (this.borderAdornment != null) {
            this.borderAdornment.setHost(this.adornmentHost);
        }
        this.updateFlagsFrom(this.borderAdornment);
        this.adornmentHost.setDirty(true);
    }

    public boolean isLayoutValid() {
        return (this.m_flags & 2) != 0;
    }

    public boolean isVisibleFrame() {
        return (this.m_flags & 4) != 0;
    }

    /** IFrame's AutoSize: the flag setAutoSize sets (isVisibleFrame). */
    public boolean isAutoSize() {
        return isVisibleFrame();
    }

    /** IFrame.addDockableBar: docks the bar in the frame (setDockableVisible). */
    public void addDockableBar(IDockableBar db) {
        this.setDockableVisible(db, true);
    }

    public void setAutoSize(boolean value) {
        if (value) {
            this.m_flags |= 4;
        } else {
            // -5 is the complement of 4, so only the visibility bit is cleared.
            this.m_flags &= -5;
        }
    }

    public int getBorderWidth() {
        return this.lockCount;
    }

    public void setBorderWidth(int value) {
        this.lockCount = value;
    }

    public Rectangle getInnerBounds() {
        return this.bounds;
    }

    public Padding getFrameContent() {
        return this.margins;
    }

    public Point getLocation() {
        return this.location;
    }

    public Rectangle getOuterBounds() {
        return this.paintBounds;
    }

    public void setBounds(Rectangle value) {
        this.paintBounds.setTo(value);
    }

    public Title getTitle() {
        return this.title;
    }

    public void setTitle(Title value) {
        this.title = value;
    }

    /**
     * A bar already in the list is left untouched, so adding it twice has no effect. Otherwise it
     * gets the client's ambient, is placed by z-order (for z-orders 1 and 3 and a new bar with z
     * 2, findInsertIndex gives 1, which goes to notEqual), and only then is attached to this
     * frame.
     */
    public void setDockableVisible(IDockableBar db, boolean flag) {
        if (!this.bars.hasItem(db)) {
            AmbientUtils.applyFrameAmbient((com.belnevo.sfxnet.System.Object) db, this.frameClient);
            int pos = this.findInsertIndex(db);
            if (pos == -1) {
                this.bars.Add(db);
            } else {
                this.bars.notEqual(pos, db);
            }
            db.attachFrame(this);
        }
    }

    /**
     * Base flags are 8198 (bits 2, 4 and 8192) for the layout pass and 16386 (bits 2 and 16384)
     * for the later border pass. Mode bits 4096 and 16384 are copied into spacingX; for example,
     * mode 4096 gives 12294.
     */
    public void applyLayout(IFrame.FrameLayoutInfo info) {
        info.spacingX = 8198;
        info.spacingY = 16386;
        if ((info.mode & 4096) != 0) {
            info.spacingX |= 4096;
        }
        if ((info.mode & 16384) != 0) {
            info.spacingX |= 16384;
        }
        // With bit 16 clear and 4096 or 8192 set, bit 8 makes paintInternal swap in a fresh
        // SimpleBorder, unless the border style has bit 32. Bit 1 in spacingY makes the later pass
        // recompute m_flags.
        if ((info.mode & 16) == 0 && (info.mode & 12288) != 0) {
            if (this.borderAdornment != null && (this.borderAdornment.getFlags() & 32) == 0) {
                info.spacingX |= 8;
            }
            info.spacingY |= 1;
        }
        Rectangle rct = info.bounds.toRectangle();
        // Layout runs over the given bounds with spacingX as flags; the client then gets item 2
        // with the resulting inner bounds.
        this.paintInternal(info.graphics, info.spacingX, rct);
        AdornmentEventArgs adorned = new AdornmentEventArgs(this.borderAdornment, this.adornmentHost, this.bounds, info.graphics, info.spacingX);
        this.frameClient.drawClientItem(adorned, 2);
    }

    private void updateMargins() {
        // Each setter copies the side just set, so all four sides end up zero before the bars are
        // read.
        this.margins.setBottom(0);
        this.margins.setRight(this.margins.getBottom());
        this.margins.setTop(this.margins.getRight());
        this.margins.setLeft(this.margins.getTop());
        try {
            IEnumerator<IDockableBar> enumerator = IEnumerator.fromEnumerator(this.bars.getEnumerator());
            while (enumerator.MoveNext()) {
                IDockableBar db = enumerator.getGenericCurrent();
                if (db != null && db.isDocked()) {
                    int dockSize = db.getDockSize();
                    int dockFlags = db.getDockFlags();
                    // The bar's dock side selects the margin (0 left, 1 top, 2 right, 3 bottom),
                    // and the stored value is its getDockFlags. A later bar on the same side
                    // overwrites an earlier one, and other side values are ignored.
                    switch (dockSize) {
                    case 0:
                        this.margins.setLeft(dockFlags);
                        break;
                    case 1:
                        this.margins.setTop(dockFlags);
                        break;
                    case 2:
                        this.margins.setRight(dockFlags);
                        break;
                    case 3:
                        this.margins.setBottom(dockFlags);
                    }
                }
            }
        } finally {
            ;
        }
    }

    /**
     * Needs a non-null title. Hiding clears title bits 2 and 32768 (-32771 is the complement of
     * 32770) and then drops the title from the frame, so later getTitle checks see null. Showing
     * clears bit 2 only.
     */
    public void setTitleHidden(boolean flag) {
        if (flag) {
            this.getTitle().setFlags(this.getTitle().getFlags() & -32771);
            this.setTitle((Title) null);
        } else {
            this.getTitle().setFlags(this.getTitle().getFlags() & -3);
        }
    }

    /**
     * Odd sides (1 top, 3 bottom) take height, even sides take width, and top or left also move
     * the origin. Rect (0,0,200,100) with a top bar of height 20 becomes (0,20,200,80); with a
     * bottom bar it becomes (0,0,200,80).
     */
    private static void reserveBarSpace(IDockableBar db, Rectangle rect) {
        int dockSize = db.getDockSize();
        if ((dockSize & 1) != 0) {
            int height = db.getHeight();
            if (dockSize == 1) {
                rect.setY(rect.getY() + height);
            }
            rect.setHeight(rect.getHeight() - height);
        } else {
            int width = db.getWidth();
            if (dockSize == 0) {
                rect.setX(rect.getX() + width);
            }
            rect.setWidth(rect.getWidth() - width);
        }
    }

    public void dispose() {
        // a non-zero count stops any further painting
        this.setBorderWidth(this.getBorderWidth() + 1);
        // Both adornments are disposed and released, so the frame's getters return null
        // afterwards.
        if (this.borderAdornment != null) {
            this.borderAdornment.dispose();
            this.borderAdornment = null;
        }
        if (this.contentAdornment != null) {
            this.contentAdornment.dispose();
            this.contentAdornment = null;
        }
    }

    public void drawFrame(IGraphicsEx gdi, Rectangle rect, int flags, int spacing) {
        // Bits 1 and 4 are forced and an empty content rectangle turns off the change filter, so
        // every matching bar paints. measureFrame leaves rect set to the inner bounds.
        int result = this.measureFrame(gdi, rect, flags | 1 | 4, Rectangle.Empty.toRectangle());
        this.frameClient.drawClientArea(result, gdi, this.bounds);
    }

    public void drawFrameBorder(IGraphicsEx gdi, int flags) {
        // Lays out again over paintBounds (getOuterBounds) with the given flags.
        this.drawFrameShadow(gdi, flags);
    }

    public IAdornment createAdornment(AdornmentState clientState) {
        // The client fills the given state, and the current border adornment is returned as is.
        this.frameClient.attachClient(clientState);
        return this.borderAdornment;
    }

    private void updateFlagsFrom(IAdornment adornment) {
        // -34 clears bits 1 and 32 before they are rebuilt; a style of 68 (64|4) sets both again,
        // and a null adornment leaves both clear.
        this.m_flags &= -34;
        if (adornment != null) {
            int style = adornment.getFlags();
            if ((style & 4) != 0) {
                this.m_flags |= 1;
            }
            if ((style & 64) != 0) {
                this.m_flags |= 32;
            }
        }
    }

    // Bars are kept ordered by z-order; -1 means append at the end.
    private int findInsertIndex(IDockableBar db) {
        // z 0 means append. Otherwise the index of the first bar with a greater z is returned, so
        // equal z values go after the existing ones: for z-orders [1,2,2,5], a new z of 2 gives 3.
        // A null entry stops the scan at its index.
        int z = db.getZOrder();
        if (z == 0) {
            return -1;
        } else {
            int ret = 0;
            try {
                IEnumerator<IDockableBar> enumerator = IEnumerator.fromEnumerator(this.bars.getEnumerator());
                while (enumerator.MoveNext()) {
                    IDockableBar db1 = enumerator.getGenericCurrent();
                    if (db1 == null) {
                        break;
                    }
                    if (db1.getZOrder() > z) {
                        return ret;
                    }
                    ++ret;
                }
            } finally {
                ;
            }
            return ret;
        }
    }

    public IAdornment createBorderAdornment() {
        // Each call makes a new instance bound to the host; layout and paint use it in place of
        // the stored border when the flags ask for it.
        IAdornment ad = new SimpleBorder();
        ad.setHost(this.adornmentHost);
        return ad;
    }

    public int measureFrame(IGraphicsEx gdi, Rectangle rect, int flags, Rectangle contentBounds) {
        // Painting starts from the inner bounds of the last layout.
        AdornmentSettings settings = (new AdornmentSettings()).duplicate();
        settings.graphics = gdi;
        settings.paintBounds.setTo(this.bounds);
        boolean hasBorder = (this.m_flags & 1) != 0;
        IAdornment bottomAdornment = this.borderAdornment;
        // The same swap rule as in applyLayout: with bit 16 clear, 4096 or 8192 set, and a stored
        // border without style bit 32, a fresh SimpleBorder is used and counted as a border.
        if ((flags & 16) == 0 && (flags & 12288) != 0 && bottomAdornment != null && (bottomAdornment.getFlags() & 32) == 0) {
            bottomAdornment = this.createBorderAdornment();
            hasBorder = true;
        }
        // Bit 2 implies bit 8 in the working flags, but ret drops bit 8 again below, so callers
        // get it back clear.
        if ((flags & 2) != 0) {
            flags |= 8;
        }
        int ret = flags;
        settings.startAdornment = bottomAdornment;
        // The client fills the style. The border color and first adornment are captured because
        // the fill pass may change them, and they are restored before the border itself is drawn.
        this.frameClient.attachClient(settings.style);
        Color restoreBorder = settings.style.borderColor.copyColor();
        IAdornment restoreAdornment = settings.style.firstAdornment;
        settings.endAdornment = restoreAdornment;
        // The background pass runs only after a layout that set clipBounds or when bit 4 asks for
        // it; rect is reset to clipBounds first.
        if ((this.m_flags & 2) != 0 || (flags & 4) != 0) {
            rect.setTo(this.clipBounds);
            if (bottomAdornment != null) {
                if (bottomAdornment instanceof IBorderAdornmentPainter) {
                    ((IBorderAdornmentPainter) bottomAdornment).paintBorder(settings.graphics, settings.duplicate(), rect.toRectangle());
                }
            }
        }
        // The fill pass. The title is dropped before filling. With no border, the content
        // adornment fills contentBounds directly; with a counted border and m_flags bit 32 clear,
        // the border is laid out into the style bounds, its side is painted, and the fill runs
        // with bits 128 and 512 added.
        if ((flags & 2) != 0) {
            ret &= -9;
            settings.flags = flags | 32;
            if (this.getTitle() != null) {
                this.setTitleHidden(true);
            }
            if (bottomAdornment == null) {
                AdornmentPainter.drawFill(settings, this.contentBounds, this.contentAdornment, restoreBorder.copyColor());
            } else if (hasBorder && (this.m_flags & 32) == 0) {
                settings.style.bounds.setTo(rect);
                bottomAdornment.layout(0, rect.toRectangle(), settings.style.bounds, 1);
                if (bottomAdornment instanceof IBorderAdornmentPainter) {
                    ((IBorderAdornmentPainter) bottomAdornment).paintBorderSide(settings.graphics, 0, settings, rect.toRectangle());
                }
                settings.style.location.copyPoint(settings.style.bounds.getLocation());
                settings.flags |= 640;
                AdornmentPainter.drawFill(settings, this.contentBounds, this.contentAdornment, restoreBorder.copyColor());
                // -514 is the complement of 513, so bits 1 and 512 are cleared and the outline
                // dropped once the fill is done.
                settings.flags &= -514;
                settings.outline = null;
            }
        }
        // The border adornment is drawn with the restored style, marked as the active object
        // during the call, and its area is closed with endArea.
        if ((this.m_flags & 2) != 0 || (flags & 4) != 0) {
            settings.style.borderColor.set(restoreBorder);
            settings.style.isEnabled = hasBorder;
            if (hasBorder) {
                settings.style.firstAdornment = restoreAdornment;
            }
            settings.style.borderType = 0;
            rect.setTo(this.clipBounds);
            if (bottomAdornment != null) {
                settings.graphics.setActiveObject((com.belnevo.sfxnet.System.Object) bottomAdornment);
                bottomAdornment.paintWithFlags(0, settings.graphics, rect, settings.style, settings);
                settings.graphics.setActiveObject(null);
                settings.graphics.endArea();
            }
        }
        if (this.getTitle() != null) {
            this.setTitleHidden(false);
        }
        // Bars are painted with bits 16 and 32 added, plus 128 when a border is counted.
        settings.flags = flags | 32 | 16;
        if (hasBorder) {
            settings.flags |= 128;
        }
        settings.bounds.setTo(rect);
        // A non-empty content rectangle that differs from rect limits bar painting to bars whose
        // dock bounds meet it, and the client is drawn only if it meets the inner bounds. An empty
        // one, as drawFrame and paintFrame pass, paints everything.
        boolean changed = !contentBounds.isEmpty() && Rectangle.op_Inequality(contentBounds.toRectangle(), settings.bounds.toRectangle());
        this.notifyBarsFiltered(flags, settings, changed, contentBounds);
        // The caller's rect is overwritten with the inner bounds.
        rect.setTo(this.bounds);
        if ((flags & 4) != 0 && (!changed || contentBounds.intersectsWith(this.bounds.toRectangle()))) {
            this.frameClient.drawClientArea(ret, gdi, this.bounds);
        }
        return ret;
    }

    /**
     * Needs non-null entries. Each docked bar anchored with 8192 gets a slot on its side of what
     * is left of rect, and reserveBarSpace then shrinks rect. For rect (0,0,200,100), a left bar
     * 30 wide gets (0,0,30,100) and leaves (30,0,170,100); a right bar 20 wide then gets
     * (180,0,20,100) and leaves (30,0,150,100).
     */
    public void layoutBars(Rectangle rect, int flags, AdornmentSettings settings) {
        try {
            IEnumerator<IDockableBar> enumerator = this.getDockableBars().x();
            while (true) {
                while (enumerator.MoveNext()) {
                    IDockableBar db = enumerator.getGenericCurrent();
                    if (db.isDocked() && db.isAnchored(8192)) {
                        settings.bounds.setTo(rect);
                        switch (db.getDockSize()) {
                        case 0:
                            settings.bounds.setWidth(db.getWidth());
                            break;
                        case 1:
                            settings.bounds.setHeight(db.getHeight());
                            break;
                        case 2:
                            settings.bounds.setX(rect.getRight() - db.getWidth());
                            settings.bounds.setWidth(db.getWidth());
                            break;
                        case 3:
                            settings.bounds.setY(rect.getBottom() - db.getHeight());
                            settings.bounds.setHeight(db.getHeight());
                        }
                        settings.outerBounds.setTo(settings.bounds);
                        db.handleEvent(flags, settings);
                        reserveBarSpace(db, rect);
                    }
                }
                return;
            }
        } finally {
            ;
        }
    }

    /**
     * Skipped entirely when bit 1024 is set. Anchoring is checked against the caller's flags, but
     * bars receive settings.flags.
     */
    private void notifyBarsFiltered(int flags, AdornmentSettings settings, boolean changed, Rectangle clipBounds) {
        if ((flags & 1024) == 0) {
            try {
                IEnumerator<IDockableBar> enumerator = IEnumerator.fromEnumerator(this.bars.getEnumerator());
                while (true) {
                    while (enumerator.MoveNext()) {
                        IDockableBar db = enumerator.getGenericCurrent();
                        if (db != null && db.isDocked() && db.isAnchored(flags) && (!changed || clipBounds.intersectsWith(db.getDockBounds().toRectangle()))) {
                            db.handleEvent(settings.flags, settings);
                        }
                    }
                    return;
                }
            } finally {
                ;
            }
        }
    }

    /**
     * Paints the frame over a new bitmap of the given size, using graphics made from it, and
     * returns that bitmap.
     */
    public Bitmap renderBitmap(Size size, int overlapFlag) {
        Rectangle rect = new Rectangle(0, 0, size.getWidth(), size.getHeight());
        Bitmap bmp = new Bitmap(size.getWidth(), size.getHeight());
        IGraphicsEx gdi = GraphicsFactory.fromBitmap(bmp, false);
        this.paintFrame(gdi, rect, overlapFlag);
        return bmp;
    }

    /**
     * The visibility bit is set first, or paintInternal would skip layout. applyLayout lays out
     * with spacingX, measureFrame paints from that layout, and drawFrameBorder lays out again over
     * paintBounds with spacingY.
     */
    public void paintFrame(IGraphicsEx gdi, Rectangle rect, int spacing) {
        this.setAutoSize(true);
        IFrame.FrameLayoutInfo info = new IFrame.FrameLayoutInfo(gdi, rect, spacing, 0, 0);
        this.applyLayout(info);
        int mode = info.spacingX;
        int newSpacing = info.spacingY;
        this.measureFrame(gdi, rect, spacing | 1 | 4, Rectangle.Empty.toRectangle());
        this.drawFrameBorder(gdi, newSpacing);
    }

    public void layoutFrame(Image mf, Size size) {
        IGraphicsEx gr = GraphicsFactory.fromSurface(mf, false);
        Rectangle rect = new Rectangle(0, 0, size.getWidth(), size.getHeight());
        // The white fill reaches one pixel past the size on each axis, under the painted frame.
        gr.fillRectangle(new SolidBrush(Color.white()), null, 0, 0, size.getWidth() + 1, size.getHeight() + 1);
        // 8466 is bits 2, 16, 256 and 8192, so the border swap does not apply and applyLayout
        // keeps spacingX at 8198; measureFrame then runs with 8471.
        this.paintFrame(gr, rect, 8466);
        gr.dispose();
    }

    public void drawFrameShadow(IGraphicsEx gdi, int flags) {
        this.paintInternal(gdi, flags, this.getOuterBounds().toRectangle());
    }

    /**
     * An invisible frame only records bit 8 when flag 1 asks for a relayout, so the next visible
     * layout recomputes m_flags. A zero width or height leaves all stored bounds unchanged.
     */
    public void paintInternal(IGraphicsEx gdi, int flags, Rectangle outerBounds) {
        if (this.lockCount == 0) {
            IAdornment bottomAdornment = this.borderAdornment;
            if (!this.isVisibleFrame()) {
                if ((flags & 1) != 0) {
                    this.m_flags |= 8;
                }

            } else {
                if (outerBounds.getWidth() != 0 && outerBounds.getHeight() != 0) {
                    // Flag 8 swaps in a fresh SimpleBorder and forces the flag recompute.
                    if ((flags & 8) != 0) {
                        bottomAdornment = this.createBorderAdornment();
                        flags |= 1;
                    }
                    if ((flags & 1) != 0 || (this.m_flags & 8) != 0) {
                        this.m_flags &= -9;
                        this.updateFlagsFrom(bottomAdornment);
                    }

                    // The margins before rebuilding are kept, so the client gets item 0 only when
                    // docked bar sizes changed.
                    Padding save = this.margins.copy();
                    this.updateMargins();
                    int count = 0;
                    // When border bit 1 is set, laidOut starts at 1 and size keeps that value. The
                    // event is then disabled, no bar can claim clipBounds, and the 8192 fallback
                    // is skipped.
                    int laidOut = (this.m_flags & 1) != 0 ? 1 : 0;
                    int size = laidOut;
                    this.clipBounds.setTo(outerBounds);
                    this.contentBounds.setTo(outerBounds);
                    if (bottomAdornment != null) {
                        // Border layout in mode 0 shrinks contentBounds from the outer bounds.
                        bottomAdornment.layout(0, outerBounds, this.contentBounds, 0);
                    }

                    AdornmentEventArgs e = new AdornmentEventArgs(bottomAdornment, this.adornmentHost, outerBounds, gdi, flags);
                    e.clipBounds.setTo(this.contentBounds);
                    if (size != 0) {
                        e.enabled = false;
                    }
                    if (!this.margins.Equals(save.copy())) {
                        this.frameClient.drawClientItem(e, 0);
                    }
                    // Without flag 2 the client gets item 1 here and again after the bars; with
                    // it, only item 3 at the end.
                    if ((flags & 2) == 0) {
                        this.frameClient.drawClientItem(e, 1);
                    }
                    // Flag 16 skips bar layout.
                    if ((flags & 16) == 0) {
                        try {
                            IEnumerator<IDockableBar> enumerator = IEnumerator.fromEnumerator(this.bars.getEnumerator());
                            while (enumerator.MoveNext()) {
                                IDockableBar db = enumerator.getGenericCurrent();
                                if (db != null && db.isDocked() && db.isAnchored(flags)) {
                                    db.applyLayout(e);
                                    // The first bar that leaves the event not dirty fixes
                                    // clipBounds to its lastBounds; later bars cannot change it.
                                    if (laidOut == 0 && !e.dirty) {
                                        laidOut = 1;
                                        this.clipBounds.setTo(e.lastBounds);
                                    }
                                }
                            }
                        } finally {
                            ;
                        }
                    }
                    // An event still dirty after the bars is settled through update, and its
                    // lastBounds become the clip area.
                    if (size == 0 && e.dirty) {
                        e.update();
                        laidOut = 1;
                        this.clipBounds.setTo(e.lastBounds);
                    }
                    // With flag 8192 and nothing claimed, the event bounds become the clip area,
                    // and the border is laid out in mode 1 into a copy of them.
                    if ((flags & 8192) != 0 && size == 0 && laidOut == 0) {
                        Rectangle rct = e.bounds.toRectangle();
                        this.clipBounds.setTo(e.bounds);
                        if (bottomAdornment != null) {
                            bottomAdornment.layout(0, e.bounds, rct, 1);
                        }
                    }
                    // Bit 2 records whether clipBounds came from this layout; measureFrame paints
                    // the border only when it is set or when asked through flag 4.
                    if (laidOut != 0) {
                        this.m_flags |= 2;
                    } else {
                        this.m_flags &= -3;
                    }
                    if (this.contentAdornment != null) {
                        this.contentAdornment.layout(3, this.clipBounds, this.contentBounds, 0);
                    }
                    // Location and inner bounds come from the event after the client's last call,
                    // so the client can move or resize the inner area.
                    this.location.copyPoint(e.bounds.getLocation());
                    this.frameClient.drawClientItem(e, (flags & 2) != 0 ? 3 : 1);
                    this.bounds.setTo(e.bounds);
                }

            }
        }
    }

    public void setDirtyFlag(boolean value) {
        // Every bar is removed whatever the value; false also starts a layout over paintBounds
        // with flag 1 and no graphics.
        this.bars.Clear();
        if (!value) {
            this.drawFrameShadow((IGraphicsEx) null, 1);
        }

    }

    public void removeDockableBar(IDockableBar db) {
        // The layout that follows with flag 1 rebuilds margins and flags; on an invisible frame it
        // only records bit 8.
        this.bars.tryRemove(db);
        this.drawFrameShadow((IGraphicsEx) null, 1);
    }

    public void setFrameValue(int frameValueIndex, com.belnevo.sfxnet.System.Object value) {
        try {
            com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable) bars)
                    .v();
            while (enumerator.D()) {
                com.belnevo.sfxnet.System.Object item = enumerator.F();
                // Items that are not IDockableBar, including null, are skipped; each bar gets the
                // same index and value through resolveOrder.
                IDockableBar db = item instanceof IDockableBar ? (IDockableBar) item : null;
                if (db != null) {
                    db.resolveOrder(frameValueIndex, value);
                }
            }
        } finally {
            ;
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
        // The title, adornments, bar list, client and host are shared with the source, so both
        // frames then work on one bar list. The value fields are updated in place from the source.
        super._shallowCopyFrom((ChartFrame) obj);
        ChartFrame source = (ChartFrame) obj;
        this.title = source.title;
        this.contentAdornment = source.contentAdornment;
        this.bars = source.bars;
        this.borderAdornment = source.borderAdornment;
        this.m_flags = source.m_flags;
        this.frameClient = source.frameClient;
        this.adornmentHost = source.adornmentHost;
        this.lockCount = source.lockCount;
        this.margins.assign(source.margins);
        this.location.copyPoint(source.location);
        this.contentBounds.setTo(source.contentBounds);
        this.bounds.setTo(source.bounds);
        this.clipBounds.setTo(source.clipBounds);
        this.paintBounds.setTo(source.paintBounds);
        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        this.initializeFields();
    }

    /**
     * New instances replace the value fields, so objects handed out earlier, for example by
     * getInnerBounds, stop tracking this frame.
     */
    public void initializeFields() {
        this.margins = new Padding();
        this.location = new Point();
        this.contentBounds = new Rectangle();
        this.bounds = new Rectangle();
        this.clipBounds = new Rectangle();
        this.paintBounds = new Rectangle();
    }

    public static Assembly GetAssembly() {
        // A new instance is returned on each call.
        return new PelvoRix_WebForms_8();
    }
}
