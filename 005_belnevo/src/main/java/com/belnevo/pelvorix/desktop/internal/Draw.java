/*
 * Draws a chart onto a control and turns mouse, focus and handle events into chart actions: hit
 * testing, zoom and crosshair drags, pane splitter dragging, link cursors, tooltips and context
 * menus. paintChart renders through the chart's controller and renderer, optionally into the
 * cached bitmap, and then clears the Invalidate repaint flag that repaintAll, onResize and
 * drawBarSeries set in the shared RenderState. A drag takes three steps. handleMouseDown picks
 * hitTarget and calls startTrack on trackTarget, handleMouseMove calls updateTrack, and
 * handleMouseUp calls endTrack and clears both fields. drawGridAndAxes shifts already drawn pixels
 * when the layout allows it and otherwise asks for a full repaint.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentItem;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandMenuFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.desktop.internal.Internal.IMouseXMethod;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.UI.AxisPage;
import com.belnevo.pelvorix.desktop.internal.Internal.UI.GeneralPage;
import com.belnevo.pelvorix.desktop.internal.Internal.UI.PropertyFrame;
import com.belnevo.pelvorix.desktop.internal.Internal.UI.SeriesPage;
import com.belnevo.pelvorix.desktop.internal.Internal.UIString;
import com.belnevo.pelvorix.desktop.internal.Internal.UITrackDirection;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Canvas;
import com.belnevo.sfxnet.internal.df;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.internal.Cursor;
import com.belnevo.sfxnet.internal.Keys;
import com.belnevo.sfxnet.internal.ControlPaint;
import com.belnevo.sfxnet.internal.SecurityException;
import com.belnevo.sfxnet.internal.ControlStyles;
import com.belnevo.sfxnet.internal.CanvasPaintEventArgs;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.Cursors;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.MouseButtons;

/**
 * Acts as the chart element of last resort: findTarget, getOwnerTarget and showCommandMenu fall
 * back to this instance when nothing else applies, so it also answers the element, tracking and
 * tooltip-source calls for otherwise empty areas.
 */
public final class Draw extends df implements ChartLayoutProvider, Gridded, BarElementHost,
        ChartEventSource, ChartVisual, ChartElement3, Serializable
{
    /**
     * The chart is stored twice, once as Chart and once as ChartContext, and chartState is the
     * layout that object returns, so the paint and track code here reads the same RenderState the
     * chart updates. The first style call passes user painting, standard click and double click,
     * opaque drawing and the double buffer style with true; the second passes Selectable and
     * ContainerControl with false. The highlight subscription must come after interactions is
     * assigned, because it registers on it.
     */
    public Draw(Chart chart)
    {
        super();
        this.iu();
        this.chart = chart;
        this.chartRenderer = chart;
        this.chartState = this.chartRenderer.getLayout();
        this.a(
                ControlStyles.Underlying.or(ControlStyles.Underlying.or(ControlStyles.Underlying.or(ControlStyles.Underlying.or(ControlStyles.Underlying.or(ControlStyles.AllPaintingInWmPaint.mUnderlyingValue, ControlStyles.UserPaint.mUnderlyingValue),
                        ControlStyles.StandardClick.mUnderlyingValue), ControlStyles.StandardDoubleClick.mUnderlyingValue), ControlStyles.Opaque.mUnderlyingValue),
                        ChartDrawingHelper.doubleBufferStyle).copy(),
                new Boolean(true));
        this.a(
                ControlStyles.Underlying.or(ControlStyles.Selectable.mUnderlyingValue, ControlStyles.ContainerControl.mUnderlyingValue).copy(),
                new Boolean(false));
        // The tooltip helper receives this control twice, matching the hasValue and formatValue
        // members that serve as its text source.
        this.toolTips = new ToolTipsForControl(this, this, new Int32(2000), new Int32(30000));
        // interactions holds the chart's highlight attributes; highlighting, mouse-up, focus-loss
        // and mouse-leave code all go through this one object.
        this.interactions = this.chart.getHighlightAttributes();
        this.setHighlightSubscribed(new Boolean(true));
        // zoomCursor is loaded from the Res.ZoomCursor.ico resource, located relative to the Draw
        // class, and is disposed in handleDispose.
        this.zoomCursor = new Cursor(Type.fromClass(Draw.class), new String("Res.ZoomCursor.ico"));
        this.it();
    }
    /**
     * Returns the element under the current press, or this instance between presses, since
     * handleMouseUp sets hitTarget back to null at its end.
     */
    public ChartElement3 getOwnerTarget()
    {
        return Object.equal(this.hitTarget, (ChartElement3)null).mValue ? ((ChartElement3)this) : this.hitTarget;
    }
    /**
     * An active drag overrides the stored hit type: a crosshair drag reports Crosshair and a zoom
     * drag reports Zoom, while an idle control reports whatever the last findTarget call wrote
     * into hitType.
     */
    public HitType.Underlying getHitType()
    {
        switch(this.trackingMode.mValue)
        {
            case TrackingMode.Underlying.CrossHair:
                return HitType.Crosshair.mUnderlyingValue;
            case TrackingMode.Underlying.Zoom:
                return HitType.Zoom.mUnderlyingValue;
            default:
                return this.hitType;
        }
    }
    public Object getOwner()
    {
        return null;
    }
    @Override
    public Bounds getDisplayRectangle()
    {
        return this.bounds;
    }
    /**
     * The tooltips are disposed only for an explicit disposal (disposing true), while the cached
     * bitmap and the zoom cursor are released in both cases; cacheImage is set to null so no later
     * paint copies a released image.
     */
    @Override
    protected void handleDispose(Boolean disposing)
    {
        if(disposing.mValue)
        {
            this.toolTips.dispose();
        }
        if(Bitmap.notEqual(this.cacheImage, (Bitmap)null).mValue)
        {
            this.cacheImage.release();
            this.cacheImage = null;
        }
        this.zoomCursor.dispose();
        super.handleDispose(disposing.copyBoolean());
    }
    /**
     * Only a hit element that also implements Paintable handles the highlight request, through its
     * own hitTest with its hit tag; any other element, including the Draw fallback from
     * findTarget, yields false.
     */
    public Boolean tryExecuteAt(Chart c, Point pt, HighlightEventArgs ve)
    {
        HitTarget target = this.findTarget(pt.getX().copy(), pt.getY().copy());
        Paintable adornment = target instanceof Paintable ? (Paintable)target : null;
        if(Object.notEqual(adornment, (Paintable)null).mValue)
        {
            return adornment.hitTest(this.chart, target.getHitTag(), ve);
        }
        return new Boolean(false);
    }
    public void refresh()
    {
        this.is();
    }
    /**
     * Turning the subscription on reuses an existing listener or creates one bound to the
     * OnHighlightItem method by its name as a string, so that method must keep its name. Turning
     * it off removes the listener and drops it, so the next subscribe creates a fresh one.
     */
    private void setHighlightSubscribed(Boolean value)
    {
        if(value.mValue)
        {
            if(MethodDelegate.areEqual(this.highlightListener, (HighlightListener)null).mValue)
            {
                this.highlightListener = new HighlightListener(this, new String("OnHighlightItem"));
            }
            this.interactions.addStateListener(this.highlightListener);
            return;
        }
        this.interactions.removeStateListener(this.highlightListener);
        this.highlightListener = null;
    }
    /**
     * Highlight changes whose mode carries the Transition bit are ignored; every other change
     * calls repaintAll, which sends Invalidate to the chart.
     */
    public void OnHighlightItem(Object sender, HighlightEventArgs ve)
    {
        if(HighlightModes.Underlying.notEqual(HighlightModes.Underlying.mask(ve.getHighlightMode(),
                HighlightModes.Transition.mUnderlyingValue), new HighlightModes.Underlying(0)).mValue)
        {
            return;
        }
        this.repaintAll();
    }
    /**
     * Returns null when an extension handled the last mouse move. Otherwise fireChange handlers
     * may replace the caption through the HitTestEventArgs.
     */
    public String getTooltipText(Point pt)
    {
        if(this.mouseMoveHandled.mValue)
        {
            return null;
        }
        // findTarget never returns null, because it falls back to this instance, so the caption
        // request always has a target.
        ChartElement3 target = this.findTarget(pt.getX().copy(), pt.getY().copy());
        String caption = target.getDisplayName(UIString.Title.mUnderlyingValue.copy());
        HitTestEventArgs titleRequest = new HitTestEventArgs(target, caption);
        this.chart.fireChange(titleRequest);
        return titleRequest.getText();
    }
    /**
     * Tooltips are offered only when the chart enables them and no drag is in progress; during a
     * crosshair drag updateTrack shows its own coordinate tip instead.
     */
    public Boolean canDragTrack()
    {
        return new Boolean(this.chart.getToolTips().mValue && Object.equal(this.trackTarget, (Gridded)null).mValue);
    }
    /** The tooltips' text source: tips show while canDragTrack holds, with getTooltipText's text. */
    public Boolean hasValue() { return canDragTrack(); }
    /**
     * Gives the tooltip source's text for a point; it is null whenever an IMouseX extension
     * handled the last mouse move.
     */
    public String formatValue(com.belnevo.sfxnet.internal.PointD pt) { return getTooltipText(pt.ha()); }
    /** The highlight's hit test at a point: tryExecuteAt. */
    public Boolean handle(Chart c, com.belnevo.sfxnet.internal.PointD pt, HighlightEventArgs ve) { return tryExecuteAt(c, new Point(pt.getX(), pt.getY()), ve); }
    /**
     * A SecurityException from the tooltip helper is swallowed here and in hideTip and setTipText,
     * so a denied tooltip call never interrupts painting or dragging.
     */
    public void showTip(String text)
    {
        try
        {
            this.toolTips.showStyledText(text);
        }
        catch(SecurityException ignored)
        {
        }
    }
    public void hideTip()
    {
        try
        {
            this.toolTips.clearText();
        }
        catch(SecurityException ignored)
        {
        }
    }
    public void setTipText(String value)
    {
        try
        {
            this.toolTips.showText(value);
        }
        catch(SecurityException ignored)
        {
        }
    }
    /**
     * Nothing is painted while the chart is serializing, or while the rectangle from hO has zero
     * width or height.
     */
    protected void paintChart(CanvasPaintEventArgs e)
    {
        if(this.chart.isSerializing().mValue)
        {
            return;
        }
        Bounds bounds = this.hO().copy();
        if(!Int32.equal(bounds.getWidth(), new Int32(0)).mValue && !Int32.equal(bounds.height(), new Int32(0)).mValue)
        {
            // With the CacheImage style the chart is rendered into cacheImage, sized to the
            // current bounds, and then copied to the event canvas; without it the chart is drawn
            // straight onto the event canvas.
            Boolean useBufferedGraphics = this.chart.hasChartStyle(ChartStyles.CacheImage.mUnderlyingValue.copy()).copyBoolean();
            GraphicsContext graphics = null;
            if(useBufferedGraphics.mValue)
            {
                if(Bitmap.notEqual(this.cacheImage, (Bitmap)null).mValue)
                {
                    // The cached image is still valid while no invalidation is pending
                    if(RepaintFlags.Underlying.equal(RepaintFlags.Underlying.mask(this.chartState.repaintFlags,
                            RepaintFlags.Invalidate.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
                    {
                        e.getCanvas().equal(this.cacheImage, bounds.getLocation().copy());
                        this.drawAnimationFrame(e.getCanvas());
                        return;
                    }
                    this.cacheImage.release();
                }
                // A new bitmap is made whenever there was none or an invalidation is pending, so
                // after a resize the cache takes on the new width and height.
                this.cacheImage = new Bitmap(bounds.getWidth().copy(), bounds.height().copy());
                Canvas imageGraphics = Canvas.fromImage(this.cacheImage);
                graphics = new GraphicsContext(imageGraphics);
            }
            else
            {
                graphics = new GraphicsContext(e.getCanvas(), new Boolean(false));
            }
            // The request asks for normal painting plus background and full background.
            // createBarPaintRequest may change args.bounds, and from then on the chart is painted
            // into those bounds, not the full control rectangle.
            BarLayout.BarPaintRequest args = new BarLayout.BarPaintRequest(graphics, bounds,
                    PaintBar.Underlying.combine(
                            PaintBar.Underlying.combine(PaintBar.Normal.mUnderlyingValue, PaintBar.Background.mUnderlyingValue),
                            PaintBar.FullBackground.mUnderlyingValue));
            PaintBar.Underlying bar = this.chart.getController().createBarPaintRequest(args).copy();
            bounds.assign(args.bounds);
            PaintBar.Underlying paintBarValue = bar.copy();
            // The chart body goes through the renderer with the possibly reduced bounds before
            // preparePaint runs.
            this.chartRenderer.paintOrDefer(graphics, new Boolean(false),
                    bounds.copy());
            // preparePaint receives the PaintBar value that paintBackground returned, not the one
            // requested in args.
            this.chart.preparePaint(paintBarValue.copy(), graphics);
            // In buffered mode nothing reaches the target until the whole chart is in cacheImage,
            // so this copy must stay after paintOrDefer and preparePaint.
            if(useBufferedGraphics.mValue)
            {
                e.getCanvas().equal(this.cacheImage, bounds.getLocation().copy());
            }
            // Clearing only the Invalidate bit makes later paints reuse cacheImage until
            // repaintAll, onResize or drawBarSeries sets it again; the other repaint bits stay as
            // they were.
            this.chartState.repaintFlags = RepaintFlags.Underlying.mask(this.chartState.repaintFlags,
                    RepaintFlags.Underlying.complement(RepaintFlags.Invalidate.mUnderlyingValue));
            // The animation overlay goes on last, over the finished chart, in both the cached path
            // and the freshly painted path.
            this.drawAnimationFrame(e.getCanvas());
            graphics.dispose();
        }
    }
    /**
     * bounds starts as the rectangle from hO. When the layout is not dirty and the controller has
     * a border adornment, it is replaced by the bounds the border measure returns. The repaint
     * with Invalidate and SizeChanged forces paintChart to build a new cacheImage at the new size.
     */
    @Override
    protected void onResize(EventArgs e)
    {
        super.onResize(e);
        this.bounds.assign(this.hO());
        BarLayout controller = this.chart.getController();
        if(Boolean.negate(controller.isLayoutDirty()).mValue)
        {
            Adornment adornment = controller.getBorder();
            if(Object.notEqual(adornment, (Adornment)null).mValue)
            {
                Bounds contentBounds = this.bounds.copy();
                Adornment.BoundsArgs args = new Adornment.BoundsArgs(AdornmentItem.Border.mUnderlyingValue, this.bounds, contentBounds, new Int32(0));
                adornment.measure(args);
                this.bounds.assign(args.bounds);
                contentBounds.assign(args.innerBounds);
            }
        }
        this.chart.repaint(
                RepaintFlags.Underlying.combine(RepaintFlags.Invalidate.mUnderlyingValue,
                        RepaintFlags.SizeChanged.mUnderlyingValue).copy());
    }
    private void repaintAll()
    {
        this.chart.repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
    }
    /**
     * Draws only while the about animation runs: a watermark at 0.4 goes over the chart first, and
     * the animation paints on top of it.
     */
    private void drawAnimationFrame(Canvas g)
    {
        if(Object.notEqual(this.zoomAnimation, (AboutAnimation)null).mValue)
        {
            ChartHitTester.drawWatermark(new GraphicsContext(g), this.chart, new Single(0.4F));
            this.zoomAnimation.paint(new com.belnevo.sfxnet.internal.GraphicsHandle(g.getGraphics2D()));
        }
    }
    /**
     * Hit tests the chart at a control point with a fresh ChartHitTester. The current hitType is
     * passed in, and the type the test reports is stored back into hitType, which getHitType
     * returns while no drag runs. An empty hit yields this instance, so callers never get null.
     */
    public ChartElement3 findTarget(Int32 x, Int32 y)
    {
        ChartHitTester ht = new ChartHitTester(this.chart, new Boolean(true),
                new Boolean(true));
        ChartHitTester.HitInfo args = new ChartHitTester.HitInfo(x, y, this.hitType);
        ChartElement3 target = ht.hitTest(args);
        this.hitType.assignFrom(args.hitType);
        ChartElement3 res = target;
        if(Object.equal(res, (ChartElement3)null).mValue)
        {
            res = this;
        }
        return res;
    }
    /**
     * Gives the same result as findTarget, seen as a HitTarget, and likewise never null.
     */
    public HitTarget getTargetAt(Int32 x, Int32 y)
    {
        return this.findTarget(x.copy(), y.copy());
    }
    /**
     * Returns false when the press was consumed: an about click starts the animation and ends
     * mouse-down handling. A press while the animation runs stops it and still returns true, so
     * that press goes on to normal handling.
     */
    private Boolean tryCancelPress(MouseEventArgs e)
    {
        if(Object.notEqual(this.zoomAnimation, (AboutAnimation)null).mValue)
        {
            this.stopZoomAnimation();
        }
        else
        {
            if(ChartDrawingHelper.isAboutClick(e).mValue)
            {
                this.startZoomAnimation();
                return new Boolean(false);
            }
        }
        return new Boolean(true);
    }
    /**
     * Passes the double buffer style with true for as long as the animation runs;
     * stopZoomAnimation puts it back.
     */
    private void startZoomAnimation()
    {
        this.a(
                ChartDrawingHelper.doubleBufferStyle.copy(),
                new Boolean(true));
        this.zoomAnimation = new AboutAnimation(this, this.chart, new Int32(2),
                new Int32(30000));
        this.io();
    }
    private void stopZoomAnimation()
    {
        this.zoomAnimation.stop();
        // The double buffer style gets true again only when the chart's styles include
        // DoubleBuffer, otherwise false.
        this.a(
                ChartDrawingHelper.doubleBufferStyle.copy(),
                ChartStyles.Underlying.notEqual(ChartStyles.Underlying.mask(this.chart.getChartStyles(), ChartStyles.DoubleBuffer.mUnderlyingValue),
                            new ChartStyles.Underlying(0)).copyBoolean());
        this.zoomAnimation = null;
        this.iq();
    }
    /**
     * Puts every drag field back to idle: resetTrack is called, the extension flag is cleared, the
     * mode becomes NotTracking and trackTarget is dropped, so the next press may start a new drag.
     */
    public void resetTracking()
    {
        this.resetTrack();
        this.mouseMoveHandled = new Boolean(false);
        this.trackingMode.assignFrom(TrackingMode.NotTracking.mUnderlyingValue);
        this.trackTarget = null;
    }
    /**
     * The checks run in a fixed order, and each can end handling: the local nag prompt, an ongoing
     * drag, the about animation, an IMouseX extension, then the chart's fireBeforeLayout handlers.
     * Only a left single click can start a drag.
     */
    @Override
    protected void handleMouseDown(MouseEventArgs e)
    {
        super.handleMouseDown(e);
        if(this.chart.getHost().isNagLocal().mValue)
        {
            DevStudioLogoAdornment.showDevStudioPrompt(this.chart);
            return;
        }
        if(Object.notEqual(this.trackTarget, (Gridded)null).mValue)
        {
            return;
        }
        // The chart takes focus even when the press is later consumed by the animation, an
        // extension or a handler.
        this.chart.focus();
        if(Boolean.negate(this.tryCancelPress(e)).mValue)
        {
            return;
        }
        // Extensions are asked only when the chart reports ShouldSerializeExtensions true, and a
        // true result from invoke consumes the press.
        if(this.chart.ShouldSerializeExtensions().mValue &&
                this.chart.getExtensions().invoke(
                                ExtensionInterface.IMouseX.mUnderlyingValue.copy(),
                                IMouseXMethod.MouseDown.mUnderlyingValue.copy(),
                                new Object[] { e }).mValue)
        {
            return;
        }
        ChartElement3 target = this.findTarget(e.getX().copy(), e.getY().copy());
        HitTestResult args = new HitTestResult(e, this, target);
        // The click count is read before the handlers run; only a count of 1 with the left button
        // leads to tracking below.
        Int32 key = ChartDrawingHelper.getClickCount(e).copy();
        // fireBeforeLayout handlers get the press with its hit element and can mark it handled,
        // which skips ending the selection and starting any drag.
        this.chart.fireBeforeLayout(args);
        if(args.isHandled().mValue)
        {
            return;
        }
        this.chart.endSelection(new Boolean(false));
        // A splitter found by the last handleMouseMove takes precedence over whatever the hit test
        // returned, so a press on a pane boundary makes the splitter the target.
        if(SplitterTracker.notEqual(this.resizePane, (SplitterTracker)null).mValue)
        {
            target = this.resizePane;
        }
        this.hitTarget = target;
        this.trackTarget = null;
        if(com.belnevo.sfxnet.internal.MouseButtons.Underlying.equal(e.getButton(), MouseButtons.Left.mUnderlyingValue).mValue
                && Int32.equal(key, new Int32(1)).mValue)
        {
            // When layout is paused or crosshairs are on but the hit element cannot track at that
            // point, the highlight is cleared and this instance becomes the target, so its own
            // canZoomAt decides whether a zoom or crosshair drag starts.
            if(new Boolean(
                    this.chart.getLayoutPaused().mValue || this.chart.getCrosshairs().mValue)
                    .mValue && Boolean.negate(target.canZoomAt(e.getX().copy(), e.getY().copy())).mValue)
            {
                this.interactions.applyHighlight((Object)null);
                this.hitTarget = ((ChartElement3)this);
            }
            // hitTarget is cast to Gridded here, so any element whose canZoomAt returns true must
            // implement Gridded. The direction that startTrack returns is passed to
            // applyTrackAction.
            if(this.hitTarget.canZoomAt(e.getX().copy(), e.getY().copy()).mValue)
            {
                this.trackTarget = ((Gridded)this.hitTarget);
                this.applyTrackAction(this.trackTarget.startTrack(e.getX().copy(), e.getY().copy()).copy());
            }
        }
    }
    /**
     * During a drag only the left button's release is handled; releasing another button leaves the
     * drag running.
     */
    @Override
    protected void handleMouseUp(MouseEventArgs e)
    {
        super.handleMouseUp(e);
        if(Object.notEqual(this.trackTarget, (Gridded)null).mValue &&
                com.belnevo.sfxnet.internal.MouseButtons.Underlying.notEqual(e.getButton(), MouseButtons.Left.mUnderlyingValue).mValue)
        {
            return;
        }
        // An IMouseX extension that handles the release stops everything else, including the
        // clearing of hitTarget at the end.
        if(this.chart.ShouldSerializeExtensions().mValue &&
                this.chart.getExtensions().invoke(
                        ExtensionInterface.IMouseX.mUnderlyingValue.copy(),
                        IMouseXMethod.MouseUp.mUnderlyingValue.copy(),
                        new Object[] { e }).mValue)
        {
            return;
        }
        // Clearing mouseMoveHandled lets getTooltipText and handleMouseLeave work again after an
        // extension handled the moves.
        this.mouseMoveHandled = new Boolean(false);
        HitTestResult args = new HitTestResult(e, this, this.hitTarget);
        this.chart.fireAfterLayout(args);
        // A release with no hitTarget, for example after a press consumed before hitTarget was
        // set, ends here without menus, drag ending or link handling.
        if(args.isHandled().mValue || Object.equal(this.hitTarget, (ChartElement3)null).mValue)
        {
            return;
        }
        // A left release clears the highlight and passes this control to handleIgnoreNext on the
        // highlight attributes.
        if(com.belnevo.sfxnet.internal.MouseButtons.Underlying.equal(e.getButton(), MouseButtons.Left.mUnderlyingValue).mValue &&
                Object.notEqual(this.interactions, (HighlightAttributes)null).mValue)
        {
            this.interactions.applyHighlight((Object)null);
            this.interactions.handleIgnoreNext(this);
        }
        // A right release opens the command menu for the pressed element at the release point; the
        // point is already in control coordinates, hence clientToDrawing false.
        if(com.belnevo.sfxnet.internal.MouseButtons.Underlying.equal(e.getButton(), MouseButtons.Right.mUnderlyingValue).mValue)
        {
            this.showCommandMenu(new Point(e.getX().copy(), e.getY().copy()).copy(), this.hitTarget, new Boolean(false));
        }
        else
        {
            // A left release ends the drag at the release point, calls resetTrack and drops
            // trackTarget, so the next press may start a new drag.
            if(Object.notEqual(this.trackTarget, (Gridded)null).mValue)
            {
                this.trackTarget.endTrack(e.getX().copy(), e.getY().copy());
                this.resetTrack();
                this.trackTarget = null;
            }
            else
            {
                // A link opens only when the chart has links (HasURLs) and the hit target
                // supplies a Link value.
                if(this.chart.hasUrls().mValue &&
                        Object.notEqual(this.hitTarget.getValue(UIValue.Link.mUnderlyingValue.copy()), (Object)null).mValue)
                {
                    this.chart.refreshItem(this.hitTarget);
                }
            }
        }
        // Cleared on every path that gets this far, so getOwnerTarget falls back to this instance
        // between presses.
        this.hitTarget = null;
    }
    /**
     * An IMouseX extension that handles the move sets mouseMoveHandled, which makes getTooltipText
     * return null and keeps handleMouseLeave from processing the highlight. The remaining steps
     * stop at the first that applies: a handled fireBeforeSave, an active drag, a tooltip update,
     * a pane splitter, then a link.
     */
    @Override
    protected void handleMouseMove(MouseEventArgs e)
    {
        super.handleMouseMove(e);
        if(this.chart.ShouldSerializeExtensions().mValue &&
                this.chart.getExtensions().invoke(ExtensionInterface.IMouseX.mUnderlyingValue.copy(),
                        IMouseXMethod.MouseMove.mUnderlyingValue.copy(), new Object[] { e }).mValue)
        {
            this.mouseMoveHandled = new Boolean(true);
            return;
        }
        this.mouseMoveHandled = new Boolean(false);
        // fireBeforeSave handlers get the drag target, null when idle, and can stop the move
        // before any dragging or highlighting.
        HitTestResult args = new HitTestResult(e, this, this.trackTarget);
        this.chart.fireBeforeSave(args);
        if(args.isHandled().mValue)
        {
            return;
        }
        if(Object.notEqual(this.trackTarget, (Gridded)null).mValue)
        {
            this.trackTarget.updateTrack(e.getX().copy(), e.getY().copy());
            return;
        }
        // When checkUpdate reports true the move stops here, before highlight, splitter and link
        // handling.
        if(this.toolTips.checkUpdate().mValue)
        {
            return;
        }
        if(Object.notEqual(this.interactions, (HighlightAttributes)null).mValue)
        {
            this.interactions.highlightAtPoint(e.getX().copy(), e.getY().copy(), this);
        }
        // With pane resizing allowed, resetTrack runs first if a splitter was found earlier. A
        // splitter next to the point is kept in resizePane for the next press and gets
        // applyResizeCursor.
        if(this.chart.isAllowed(AllowChanges.ResizePanes.mUnderlyingValue.copy()).mValue)
        {
            if(SplitterTracker.notEqual(this.resizePane, (SplitterTracker)null).mValue)
            {
                this.resetTrack();
            }
            // resizePane is replaced on every move while pane resizing is allowed, so only the
            // splitter from the latest move reaches handleMouseDown.
            this.resizePane = this.chart.getPanes().findNeighbour(e.getX().copy(), e.getY().copy());
            if(SplitterTracker.notEqual(this.resizePane, (SplitterTracker)null).mValue)
            {
                this.applyResizeCursor();
                return;
            }
        }
        // When the chart has URLs but no usable Link is under the pointer, resetTrack runs;
        // without URLs the move ends after the splitter step.
        if(this.chart.hasUrls().mValue)
        {
            ChartElement3 target = this.findTarget(e.getX().copy(), e.getY().copy());
            Link linkTarget = null;
            // Only targets other than the Draw are asked for a Link value, and the value must be a
            // Link to change the cursor.
            if(Object.notEqual(target, this).mValue)
            {
                Object link = target.getValue(UIValue.Link.mUnderlyingValue.copy());
                linkTarget = link instanceof Link ? (Link)link : null;
                // A Link whose URL is null is dropped, so applyLinkCursor is not called for it.
                if(Object.notEqual(linkTarget, (Link)null).mValue &&
                        String.equal(linkTarget.getUrl(), (String)null).mValue)
                {
                    linkTarget = null;
                }
            }
            if(Object.notEqual(linkTarget, (Link)null).mValue)
            {
                this.applyLinkCursor();
                return;
            }
            this.resetTrack();
        }
    }
    /**
     * Forwards single clicks to the chart's fireBeforeDraw handlers with whatever element
     * hitTarget holds at that moment; double clicks go to fireAfterDraw in the same way.
     */
    @Override
    protected void handleMouseClick(MouseEventArgs e)
    {
        super.handleMouseClick(e);
        this.chart.fireBeforeDraw(new HitTestResult(e, this, this.hitTarget));
    }
    @Override
    protected void handleMouseDoubleClick(MouseEventArgs e)
    {
        super.handleMouseDoubleClick(e);
        this.chart.fireAfterDraw(new HitTestResult(e, this, this.hitTarget));
    }
    /**
     * Always returns 34. showCommandMenu uses this value as the command to insert, so the Draw
     * fallback always qualifies for a menu. As a side effect it enables EditTitle only when title
     * changes are allowed and either there are no titles or the first title is not rich text.
     */
    public Int32 getPreferredHeight()
    {
        Int32 height = new Int32(34);
        this.chartRenderer.getCommand(CommandId.EditTitle.mUnderlyingValue.copy()).setEnabled(
                new Boolean(
                        this.chart.isAllowed(AllowChanges.Titles.mUnderlyingValue.copy()).mValue &&
                                new Boolean(
                                        Int32.equal(this.chart.getTitles().getCount(), new Int32(0)).mValue ||
                                                Boolean.negate(this.chart.getTitles().getItemTitleDockable(new Int32(0)).isRichText()).mValue)
                                        .mValue));
        return height;
    }
    /**
     * Routes command handling to onTargetChanged, which does nothing for this element.
     */
    public void handleCommand(ChartElement3.CommandArgs args) { onTargetChanged(args); }

    public void onTargetChanged(ChartElement3.CommandArgs args)
    {
    }
    /**
     * The fallback element has no display name, so title captions for empty areas start as empty
     * strings before fireChange handlers may replace them.
     */
    public String getDisplayName(UIString.Underlying typeIndex)
    {
        return String.Empty;
    }
    /**
     * Role 3 yields the chart's back color and role 4 yields black. All other roles, Link
     * included, yield null, so handleMouseUp never treats the fallback element as a link.
     */
    public Object getValue(UIValue.Underlying role)
    {
        switch(role.mValue)
        {
            case 3:
                return this.chart.getBackColor();
            case 4:
                return Color.getBlack();
            default:
                return null;
        }
    }
    /**
     * With crosshairs on, any point allows a drag; with only layout paused, the point must lie
     * inside plotRect; with neither, no drag starts on the fallback element.
     */
    public Boolean canZoomAt(Int32 x, Int32 y)
    {
        return new Boolean(
                new Boolean(
                        this.chart.getLayoutPaused().mValue &&
                                this.chartRenderer.getLayout().plotRect.containsPoint(x.copy(), y.copy()).mValue).mValue ||
                        this.chart.getCrosshairs().mValue);
    }
    /**
     * Records the press point, starts an empty selection there and picks Zoom when layout is
     * paused, otherwise CrossHair, so with both paused layout and crosshairs the drag zooms.
     * trackEnd is emptied so drawTrackPreview draws no crosshair lines before the first move.
     * Returns None in every case.
     */
    public UITrackDirection.Underlying startTrack(Int32 x, Int32 y)
    {
        this.trackStart.set(x.copy(), y.copy());
        this.selectionRect.setBounds(x.copy(), y.copy(), new Int32(0), new Int32(0));
        this.trackingMode.assignFrom((this.chart.getLayoutPaused().mValue ? TrackingMode.Zoom : TrackingMode.CrossHair).mUnderlyingValue);
        this.trackEnd.set(Point.Empty);
        if(TrackingMode.Underlying.equal(this.trackingMode, TrackingMode.Zoom.mUnderlyingValue).mValue)
        {
            this.applyZoomCursor();
        }
        return UITrackDirection.None.mUnderlyingValue;
    }
    /**
     * The preview is drawn through reversible calls: once with the old rectangle and end point
     * before they change, and once with the new ones after.
     */
    public void updateTrack(Int32 x, Int32 y)
    {
        this.hideTip();
        this.clearTrackPreview();
        // The selection is centred on trackStart. With trackStart at (100, 80), dx 30 and dy 20,
        // the rectangle becomes (70, 60, 60, 40); with Shift held both take the smaller 20, giving
        // (80, 60, 40, 40). It is then clipped to plotRect.
        Int32 dx = com.belnevo.sfxnet.internal.ap.y(Int32.opSubtraction(this.trackStart.getX(), x).copy()).copy();
        Int32 dy = com.belnevo.sfxnet.internal.ap.y(Int32.opSubtraction(this.trackStart.getY(), y).copy()).copy();
        // With the modifier key held the selection is kept square
        if(Keys.Underlying.notEqual(Keys.Underlying.and(df.ie(), Keys.Shift.mUnderlyingValue),
                new Keys.Underlying(0)).mValue)
        {
            if(Int32.less(dx, dy).mValue)
            {
                dy.assign(dx);
            }
            else
            {
                dx.assign(dy);
            }
        }
        this.selectionRect.setBounds(Int32.opSubtraction(this.trackStart.getX(), dx).copy(), Int32.opSubtraction(this.trackStart.getY(), dy).copy(),
                Int32.opMultiply(dx, new Int32(2)).copy(), Int32.opMultiply(dy, new Int32(2)).copy());
        this.selectionRect.intersect(LayoutRectangle.toBounds(this.chartState.plotRect).copy());
        this.trackEnd.set(x.copy(), y.copy());
        this.clearTrackPreview();
        if(TrackingMode.Underlying.equal(this.trackingMode, TrackingMode.CrossHair.mUnderlyingValue).mValue &&
                this.chart.getToolTips().mValue)
        {
            // For a horizontal chart the point goes through swapYCoords before the axes turn
            // pixels into values; the tip joins the X and then Y values with the "{0}, {1}"
            // pattern in the chart culture.
            if(this.chartState.horizontal.mValue)
            {
                ChartDrawingHelper.PointPairInts swapped = new ChartDrawingHelper.PointPairInts(x, y);
                ChartDrawingHelper.swapYCoords(swapped);
                x.assign(swapped.firstX);
                y.assign(swapped.secondX);
            }
            String tipText = String.b(this.chart.getCulture(),
                    new String("{0}, {1}"), new Object[] {
                            this.chart.getAxisX().getDataFormat().format(this.chart.getAxisX().pixelToValue(x.copy()).cloneDouble()),
                            this.chart.getAxisY().getDataFormat().format(this.chart.getAxisY().pixelToValue(y.copy()).cloneDouble()) });
            // With the GetTipDrag style the chart's fireChange handlers may rewrite the text; the
            // tip shows only while the point lies inside the rectangle from hO.
            if(this.chart.hasChartStyle(ChartStyles.GetTipDrag.mUnderlyingValue.copy()).mValue)
            {
                HitTestEventArgs titleRequest = new HitTestEventArgs(this, tipText);
                this.chart.fireChange(titleRequest);
                tipText = titleRequest.getText();
            }
            if(this.hO().contains(x.copy(), y.copy()).mValue)
            {
                this.showTip(tipText);
            }
        }
    }
    /**
     * A zoom drag zooms the chart to the selection's left, top, right and bottom edges. A
     * crosshair drag hides its coordinate tip when tooltips are on and removes its preview lines.
     * Every mode, NotTracking included, ends as NotTracking.
     */
    public void endTrack(Int32 x, Int32 y)
    {
        switch(this.trackingMode.mValue)
        {
            case TrackingMode.Underlying.Zoom:
                this.chart.zoom(
                        this.selectionRect.getX().copy(), this.selectionRect.getY().copy(),
                        this.selectionRect.getRight().copy(), this.selectionRect.getBottom().copy());
                this.iv();
                break;
            case TrackingMode.Underlying.CrossHair:
                if(this.chart.getToolTips().mValue)
                {
                    this.hideTip();
                }
                this.clearTrackPreview();
                break;
        }
        this.trackingMode.assignFrom(TrackingMode.NotTracking.mUnderlyingValue);
    }
    /**
     * Catches a SecurityException from the reversible drawing, so a denied screen draw leaves the
     * drag running.
     */
    private void clearTrackPreview()
    {
        try
        {
            this.drawTrackPreview();
        }
        catch(SecurityException ignored)
        {
        }
    }
    /**
     * In Zoom mode it draws the selection frame and skips an empty selection; otherwise it draws
     * crosshair lines at trackEnd across clientRect, after converting both through j and k. Each
     * line is drawn only when trackEnd lies within that range: end y 50 with bounds from 20 to 300
     * gives the horizontal line.
     */
    private void drawTrackPreview()
    {
        if(TrackingMode.Underlying.equal(this.trackingMode, TrackingMode.Zoom.mUnderlyingValue).mValue)
        {
            if(Boolean.negate(this.selectionRect.isEmpty()).mValue)
            {
                Bounds frameBounds = this.j(this.selectionRect.copy()).copy();
                ControlPaint.drawReversibleFrame(frameBounds.copy(), Color.getTransparent().copyColor(),
                        com.belnevo.sfxnet.internal.FrameStyle.hl.mUnderlyingValue.oR());
            }
            return;
        }
        Bounds plotBounds = this.j(LayoutRectangle.toBounds(this.chartState.clientRect).copy()).copy();
        if(Boolean.negate(this.trackEnd.isEmpty()).mValue)
        {
            Point end = this.k(this.trackEnd.copy()).copy();
            if(Int32.greaterOrEqual(end.getY(), plotBounds.getY()).mValue &&
                    Int32.lessOrEqual(end.getY(), plotBounds.getBottom()).mValue)
            {
                ControlPaint.drawReversibleLine(
                        new Point(plotBounds.getLeft().copy(), end.getY().copy()).copy(),
                                new Point(plotBounds.getRight().copy(), end.getY().copy()).copy(),
                                Color.getTransparent().copyColor());
            }
            if(Int32.greaterOrEqual(end.getX(), plotBounds.getX()).mValue &&
                    Int32.lessOrEqual(end.getX(), plotBounds.getRight()).mValue)
            {
                ControlPaint.drawReversibleLine(
                        new Point(end.getX().copy(), plotBounds.getTop().copy()).copy(),
                                new Point(end.getX().copy(), plotBounds.getBottom().copy()).copy(),
                                Color.getTransparent().copyColor());
            }
        }
    }
    /**
     * Shifts the drawn chart by count steps instead of repainting it. A count of 0 does nothing,
     * and 3D, uneven spacing or clustered layouts fall back to a full repaint. The legend box and
     * data grid are synced first, and any SecurityException during the shift also falls back to a
     * full repaint.
     */
    public void drawGridAndAxes(Int32 count, Boolean withAxes, Boolean clear)
    {
        if(Int32.equal(count, new Int32(0)).mValue)
        {
            return;
        }
        AxisX axisX = this.chart.getAxisX();
        if(this.chart.ShouldSerializeLegendBox().mValue && ((AxisHost)axisX).affectsLegend().mValue)
        {
            this.chart.getLegendBox().syncScroll();
        }
        if(this.chart.ShouldSerializeDataGrid().mValue)
        {
            this.chart.getDataGrid().syncScroll();
        }
        if(this.chartState.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue ||
                Boolean.negate(this.chartState.isEvenSpacingEnabled()).mValue || this.chartState.clustered.mValue)
        {
            this.repaintAll();
            return;
        }
        try
        {
            // A live drag preview is taken off before the pixels move and drawn back afterwards,
            // so it is not shifted along with the chart.
            if(TrackingMode.Underlying.notEqual(this.trackingMode, TrackingMode.NotTracking.mUnderlyingValue).mValue)
            {
                this.clearTrackPreview();
            }
            Bounds plotBounds = LayoutRectangle.toBounds(this.chartState.plotRect).copy();
            // scaleFactor is 1 unless clear is set, in which case it comes from the X axis inner
            // offset through ap.c. The shift is count times scaleFactor times the axis base scale:
            // count 3, factor 1 and base scale 20 give 60 before Double.K and Int32.w convert it.
            Double scaleFactor = (clear.mValue ?
                    com.belnevo.sfxnet.internal.ap.c(((Axis)axisX).getInnerOffset().cloneDouble()) :
                    new Double(1.0)).cloneDouble();
            Boolean isCentered = new Boolean(
                    GalleryProp.Underlying.notEqual(GalleryProp.Underlying.mask(this.chartState.galleryProp, GalleryProp.Centered.mUnderlyingValue),
                            new GalleryProp.Underlying(0L)).mValue &&
                            Boolean.negate(this.chartState.clustered).mValue).copyBoolean();
            Int32 centeringOffset = (isCentered.mValue ? Int32.opDivision(this.chartState.axisTop, new Int32(2)) : new Int32(0)).copy();
            Int32 scrollPosition = Int32.w(Double.K(Double.opMultiply(
                    Double.opMultiply(Double.fromInt(count), scaleFactor ),
                    ((Axis)axisX).getBaseScale()))).copy();
            // The region spans one axisTop per point, or one fewer for centered galleries: axisTop
            // 20 with 10 points gives 200, or 180 when centered, with a centering offset of 10.
            Int32 scrollSegmentSize = (isCentered.mValue ? Int32.opMultiply(this.chartState.axisTop,
                    Int32.opSubtraction(this.chartState.pointCount, new Int32(1))) :
                    Int32.opMultiply(this.chartState.axisTop, this.chartState.pointCount)).copy();
            Int32 scrollBarSize = new Int32(0);
            // With axes, the X axis measures scrollBarSize using a context on the canvas from il;
            // without axes, the default minor ticks value is used.
            if(withAxes.mValue)
            {
                Canvas g = this.il();
                GraphicsContext context = new GraphicsContext(g);
                scrollBarSize.assign(((Axis)axisX).measureSize(this.chartState, context));
                context.dispose();
            }
            else
            {
                scrollBarSize.assign(Axis.DEFAULT_MINOR_TICKS_VALUE);
            }
            // A horizontal chart shifts by minus the scroll position. The region widens left by
            // scrollBarSize and loses the centering offset in height; because the height is set
            // before getBottom is read, the new y is that bottom minus the segment size plus 1.
            if(this.chartState.horizontal.mValue)
            {
                plotBounds.setX(Int32.opSubtraction(plotBounds.getX(), scrollBarSize));
                plotBounds.setWidth(Int32.opAddition(plotBounds.getWidth(), scrollBarSize));
                plotBounds.setHeight(Int32.opSubtraction(plotBounds.height(), centeringOffset));
                plotBounds.setY(Int32.opAddition(Int32.opSubtraction(plotBounds.getBottom(), scrollSegmentSize), new Int32(1)));
                ChartDrawingHelper.drawScrollBar(this, new Int32(0), Int32.opUnaryNegation(scrollPosition).copy(),
                        plotBounds.copy(), ScrollType.Underlying
                                .combine(ScrollType.Erase.mUnderlyingValue,
                                        ScrollType.Invalidate.mUnderlyingValue).copy());
            }
            else
            {
                // A vertical chart shifts by the scroll position over a region grown by
                // scrollBarSize in height, moved right by the centering offset plus 1, and
                // scrollSegmentSize minus 1 wide.
                plotBounds.setHeight(Int32.opAddition(plotBounds.height(), scrollBarSize));
                plotBounds.setX(Int32.opAddition(plotBounds.getX(), Int32.opAddition(centeringOffset, new Int32(1))));
                plotBounds.setWidth(Int32.opSubtraction(scrollSegmentSize, new Int32(1)));
                ChartDrawingHelper.drawScrollBar(this, scrollPosition.copy(), new Int32(0),
                        plotBounds.copy(), ScrollType.Underlying
                                .combine(ScrollType.Erase.mUnderlyingValue,
                                        ScrollType.Invalidate.mUnderlyingValue).copy());
                Bounds segmentBounds = plotBounds.copy();
                // The strip margin is the marker size when the gallery has markers, else 0.
                GalleryProp.Underlying uGalleryProp = this.chartState.galleryProp;
                Int16 shadow = GalleryProp.Underlying.notEqual(GalleryProp.Underlying.mask(uGalleryProp, GalleryProp.Marker.mUnderlyingValue),
                                new GalleryProp.Underlying(0L)).mValue ?
                        this.chart.getGlobalAttributes().getMarkerSize() : new Int16((short) 0);
                Int32 shadowSize = Int32.valueOf(shadow).copy();
                // For centered galleries, strips shadowSize plus 2 wide at the left and right
                // edges of the region, and a band twice shadowSize plus 1 high along the top, are
                // passed to i. With marker size 4 that gives strips 6 wide and a band 10 high;
                // without axes the band is repeated at the bottom.
                if(isCentered.mValue)
                {
                    segmentBounds.setX(Int32.opSubtraction(Int32.opSubtraction(plotBounds.getX(), shadowSize), new Int32(1)));
                    segmentBounds.setWidth(Int32.opAddition(shadowSize, new Int32(2)));
                    this.i(segmentBounds.copy());
                    segmentBounds.setX(Int32.opSubtraction(plotBounds.getRight(), new Int32(1)));
                    segmentBounds.setWidth(Int32.opAddition(shadowSize, new Int32(2)));
                    this.i(segmentBounds.copy());
                    segmentBounds.setBounds(Int32.opSubtraction(Int32.opSubtraction(plotBounds.getX(), shadowSize),
                                    new Int32(1)).copy(),
                            Int32.opSubtraction(Int32.opSubtraction(plotBounds.getY(), shadowSize),
                                    new Int32(1)).copy(),
                            Int32.opAddition(plotBounds.getWidth(),
                                    Int32.opMultiply(Int32.opAddition(shadowSize, new Int32(1)),
                                            new Int32(2))).copy(),
                            Int32.opMultiply(Int32.opAddition(shadowSize, new Int32(1)),
                                    new Int32(2)).copy());
                    this.i(segmentBounds.copy());
                    if(Boolean.negate(withAxes).mValue)
                    {
                        segmentBounds.setY(plotBounds.getBottom());
                        this.i(segmentBounds.copy());
                    }
                }
                // With axes, the label strips between clientRect.minX and plotRect.minX and between
                // plotRect.spanX and clientRect.spanX are handled too, each widened by labelSize.
                if(withAxes.mValue)
                {
                    segmentBounds.setY(Int32.opAddition(this.chartState.plotRect.spanY, new Int32(1)));
                    segmentBounds.setHeight(Int32.opSubtraction(this.chartState.clientRect.spanY, segmentBounds.getY()));
                    // labelSize is the axis step times the base scale, converted by ap.c and
                    // Int32.w: step 1 and base scale 20 give 20 before conversion. Both strips run
                    // from one pixel below plotRect.spanY down to clientRect.spanY.
                    Int32 labelSize = Int32.w(com.belnevo.sfxnet.internal.ap.c(
                            Double.opMultiply(
                                    ((Axis)axisX).getStep(),
                                    ((Axis)axisX).getBaseScale()).cloneDouble()
                    )).copy();
                    segmentBounds.setX(this.chartState.clientRect.minX);
                    segmentBounds.setWidth(
                            Int32.opSubtraction(
                                    Int32.opAddition(this.chartState.plotRect.minX, labelSize),
                                    segmentBounds.getX()
                            )
                    );
                    this.i(segmentBounds.copy());
                    segmentBounds.setX(
                            Int32.opSubtraction(this.chartState.plotRect.spanX, labelSize)
                    );
                    segmentBounds.setWidth(
                            Int32.opSubtraction(
                                    this.chartState.clientRect.spanX,
                                    segmentBounds.getX()
                            )
                    );
                    this.i(segmentBounds.copy());
                }
            }
            if(TrackingMode.Underlying.notEqual(this.trackingMode, TrackingMode.NotTracking.mUnderlyingValue).mValue)
            {
                this.clearTrackPreview();
            }
        }
        catch(SecurityException ignored)
        {
            // A denied shift leaves the chart to a full repaint instead.
            this.repaintAll();
        }
    }
    /**
     * Lets other chart code pass a control style flag and its value through the same call the
     * constructor uses.
     */
    public void applyFlag(ControlStyles.Underlying item, Boolean showByDefault)
    {
        this.a(item.copy(), showByDefault.copyBoolean());
    }
    /**
     * Passes Cursors.sizeWeCursor for direction 1, sizeNsCursor for 2 and moveCursor for 3, and
     * uses applyResizeCursor for 4; any other value passes nothing.
     */
    private void applyTrackAction(UITrackDirection.Underlying direction)
    {
        switch(direction.mValue)
        {
            case 1:
                this.a(Cursors.sizeWeCursor());
                break;
            case 2:
                this.a(Cursors.sizeNsCursor());
                break;
            case 3:
                this.a(Cursors.moveCursor());
                break;
            case 4:
                this.applyResizeCursor();
                break;
            default:
                break;
        }
    }
    private void resetTrack()
    {
        this.ir();
    }
    private void applyLinkCursor()
    {
        this.a(Cursors.getHand());
    }
    /**
     * Horizontal charts use sizeWeCursor for pane splitters, vertical ones sizeNsCursor.
     */
    private void applyResizeCursor()
    {
        this.a(this.chartState.horizontal.mValue ? Cursors.sizeWeCursor() : Cursors.sizeNsCursor());
    }
    private void applyZoomCursor()
    {
        this.a(this.zoomCursor);
    }
    /**
     * The tooltip helper and the highlight's ignore-next target are bound to this control once its
     * handle exists, before the chart is told about the handle.
     */
    @Override
    protected void handleHandleCreated(EventArgs e)
    {
        super.handleHandleCreated(e);
        this.toolTips.setTarget(this, this);
        this.interactions.setIgnoreNextTarget(this);
        this.chart.onHandleCreated(e);
    }
    /**
     * While a drag runs, the tooltip and highlight are kept so the drag can finish; the chart's
     * onFocusLeave runs in every case.
     */
    @Override
    protected void onLostFocus(EventArgs e)
    {
        super.onLostFocus(e);
        if(Object.equal(this.trackTarget, (Gridded)null).mValue)
        {
            this.toolTips.hide();
            this.interactions.clearHighlight(this);
        }
        this.chart.onFocusLeave(e);
    }
    /**
     * The highlight is processed on leave only when there is no drag target, the mode is
     * NotTracking and no extension handled the last move.
     */
    @Override
    protected void handleMouseLeave(EventArgs e)
    {
        super.handleMouseLeave(e);
        if(Object.equal(this.trackTarget, (Gridded)null).mValue &&
                TrackingMode.Underlying.equal(this.trackingMode, TrackingMode.NotTracking.mUnderlyingValue).mValue &&
                Boolean.negate(this.mouseMoveHandled).mValue)
        {
            this.interactions.processHighlight(this, this);
        }
    }
    @Override
    protected void onCreateControl(EventArgs e)
    {
        super.onCreateControl(e);
        if(this.chart.isDesignTime().mValue)
        {
            this.l(new Boolean(false));
        }
    }
    /**
     * Stops the tooltip timer and any running about animation, and drops the animation so
     * tryCancelPress no longer finds it.
     */
    @Override
    protected void handleHandleDestroyed(EventArgs e)
    {
        this.toolTips.stopTimer();
        if(AboutAnimation.notEqual(this.zoomAnimation, (AboutAnimation)null).mValue)
        {
            this.zoomAnimation.stop();
            this.zoomAnimation = null;
        }
    }
    /**
     * Ends the chart's selection with true, unlike handleMouseDown, which passes false.
     */
    public void enableRepaintAll()
    {
        this.chart.endSelection(new Boolean(true));
    }
    /**
     * Falls back to this instance when no element is given. The command comes from the element's
     * getPreferredHeight, and -1 means no menu. The menu owner commandTarget is made once: a
     * DrawReference when user highlighting is enabled, else this control. When it is a
     * DrawReference, the chart starts a selection on the field hitTarget, not the parameter,
     * before the item is inserted and the commands are repainted.
     */
    public void showCommandMenu(Point pt, ChartElement3 hitTarget, Boolean clientToDrawing)
    {
        if(Object.equal(hitTarget, (ChartElement3)null).mValue)
        {
            hitTarget = (ChartElement3)this;
        }
        if(clientToDrawing.mValue)
        {
            pt.set(this.j(pt.copy()));
        }
        if(this.chart.getMenusOnDemand().mValue)
        {
            Int32 command = hitTarget.getPreferredHeight().copy();
            if(Int32.notEqual(command, Int32.opUnaryNegation(new Int32(1))).mValue)
            {
                if(df.equal(this.commandTarget, (df)null).mValue)
                {
                    if(this.chart.getHighlightAttributes().isUserEnabled().mValue)
                    {
                        this.createCommandMenu();
                    }
                    else
                    {
                        this.commandTarget = this;
                    }
                }
                if(df.notEqual(this.commandTarget, this).mValue)
                {
                    this.chart.startSelection(this.hitTarget);
                }
                this.chart.getCommands().insertItem((CommandItem2)null, command.copy(),
                        this.commandTarget, new com.belnevo.sfxnet.internal.PointD(pt.getX(), pt.getY()), (MethodInvoker2)null,
                        CommandMenuFlags.ExternalHandler.mUnderlyingValue.copy(), hitTarget);
                this.chart.repaintCommands(RepaintFlags.CommandsAll.mUnderlyingValue.copy());
            }
        }
    }
    /**
     * The DrawReference starts at zero size and is added to the collection hQ returns; it stays
     * the menu owner for every later showCommandMenu call.
     */
    private void createCommandMenu()
    {
        this.commandTarget = new DrawReference(this);
        this.commandTarget.c(new Size(new Int32(0), new Int32(0)));
        this.hQ().Add(this.commandTarget);
        this.commandTarget.m(new Boolean(true));
    }
    public PropertyBehavior[] createPages(PropertyFrame host) { return getPropertyPages(host); }

    /**
     * initResources is called before any page title resource is created; callers get the pages in
     * the order General, Series, Axis.
     */
    public PropertyBehavior[] getPropertyPages(PropertyFrame host)
    {
        PropertyBehavior[] array = new PropertyBehavior[3];
        this.chart.initResources();
        array[0] = new GeneralPage(this.chart.createStringResource(new String("UI.GeneralPage"), Type.fromClass(PropertyFrame.class)));
        array[1] = new SeriesPage(this.chart.createStringResource(new String("UI.SeriesPage"), Type.fromClass(PropertyFrame.class)));
        array[2] = new AxisPage(this.chart.createStringResource(new String("UI.AxisPage"), Type.fromClass(PropertyFrame.class)));
        return array;
    }
    /**
     * Passes to i the area of one series label, as placed by ChartHitTester.placeLabel, and sets
     * Invalidate so the next paintChart rebuilds the cache. For the first series on the first
     * iteration the area grows by axisTop, in height on horizontal charts and leftward on vertical
     * ones, and the last point's label area follows. A nonzero scrollOffset inflates each area on
     * every side.
     */
    public void drawBarSeries(Int32 seriesNumber, GalleryProp.Underlying galleryProp, Boolean firstIteration, Boolean noAxes, Int32 scrollOffset)
    {
        Bounds seriesBounds = new Bounds();
        Boolean isFirst = new Boolean(false);
        ChartHitTester hitTester = new ChartHitTester(this.chart, new Boolean(false),
                new Boolean(false));
        hitTester.seriesIndex.assign(seriesNumber);
        hitTester.galleryProp.assignFrom(galleryProp);
        ChartHitTester.DrawInfo labelInfo = new ChartHitTester.DrawInfo(new Int32(0),
                new Int32(0), new Boolean(true), seriesBounds, noAxes);
        // placeLabel fills labelInfo.bounds, which becomes the area for this series.
        hitTester.placeLabel(labelInfo).copyBoolean();
        seriesBounds.assign(labelInfo.bounds);
        // The widening applies only when seriesNumber equals the layout's startIndex and
        // firstIteration is set.
        isFirst.setBool(Int32.equal(seriesNumber, this.chartState.startIndex));
        if(isFirst.mValue && firstIteration.mValue)
        {
            if(this.chartState.horizontal.mValue)
            {
                seriesBounds.setHeight(Int32.opAddition(seriesBounds.height(), this.chartState.axisTop));
            }
            else
            {
                seriesBounds.setX(Int32.opSubtraction(seriesBounds.getX(), this.chartState.axisTop));
                seriesBounds.setWidth(Int32.opAddition(seriesBounds.getWidth(), this.chartState.axisTop));
            }
        }
        if(Int32.notEqual(scrollOffset, new Int32(0)).mValue)
        {
            seriesBounds.inflate(scrollOffset.copy(), scrollOffset.copy());
        }
        // Setting Invalidate here keeps the next paintChart from copying the old cacheImage.
        this.chartState.repaintFlags = RepaintFlags.Underlying.combine(this.chartState.repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue);
        this.i(seriesBounds.copy());
        if(isFirst.mValue && firstIteration.mValue)
        {
            // The last point index is pointCount plus startIndex minus 1: 10 points starting at 5
            // give index 14.
            hitTester.seriesIndex.assign(
                    Int32.opSubtraction(
                            Int32.opAddition(this.chartState.pointCount, this.chartState.startIndex), new Int32(1)
                    ));
            labelInfo = new ChartHitTester.DrawInfo(new Int32(0), new Int32(0),
                    new Boolean(true), seriesBounds, noAxes);
            hitTester.placeLabel(labelInfo).copyBoolean();
            seriesBounds.assign(labelInfo.bounds);
            if(Int32.notEqual(scrollOffset, new Int32(0)).mValue)
            {
                seriesBounds.inflate(scrollOffset.copy(), scrollOffset.copy());
            }
            this.i(seriesBounds.copy());
        }
    }
    /**
     * Drag states kept in trackingMode: NotTracking when idle, CrossHair for a coordinate drag and
     * Zoom for a selection drag.
     */
    private enum TrackingMode
    {
        NotTracking(0),
        CrossHair(1),
        Zoom(2);
        private TrackingMode(int value)
        {
            // Each constant wraps its int once; the drag code compares wrappers by mValue, not by
            // identity.
            this.mUnderlyingValue = new TrackingMode.Underlying(value);
        }
        public final Underlying mUnderlyingValue;
        /**
         * A mutable int wrapper for the stored mode. The static helpers do plain int arithmetic
         * and comparisons on mValue and return new wrappers, except the assign and increment
         * helpers, which also change their argument.
         */
        public static class Underlying extends com.belnevo.sfxnet.System.Enum
        {
            public static final int NotTracking = 0;
            public static final int CrossHair = 1;
            public static final int Zoom = 2;
            public int mValue;
            public Underlying()
            {
                this(0);
            }
            /**
             * Accepts any int without a range check; a value outside 0 to 2 surfaces only when
             * toTrackingMode throws.
             */
            public Underlying(int value)
            {
                this.mValue = value;
            }
            public Underlying(TrackingMode value)
            {
                this.assignFrom(value.mUnderlyingValue);
            }
            /**
             * Copies the int after the base assign, so assignFrom overwrites this wrapper in place
             * instead of replacing the field's reference.
             */
            @Override
            public Object a(Object value)
            {
                super.a(value);
                this.mValue = ((Draw.TrackingMode.Underlying)value).mValue;
                return this;
            }
            public Draw.TrackingMode.Underlying assignFrom(Draw.TrackingMode.Underlying value)
            {
                return (Draw.TrackingMode.Underlying)this.a((Object)value);
            }
            public Draw.TrackingMode.Underlying copy()
            {
                return (Draw.TrackingMode.Underlying)this.cloneSafely();
            }
            /**
             * Changes a in place and returns its copy.
             */
            public static Draw.TrackingMode.Underlying assignValue(Draw.TrackingMode.Underlying a, Draw.TrackingMode.Underlying b)
            {
                a.mValue = b.mValue;
                return a.copy();
            }
            public static Draw.TrackingMode.Underlying and(Draw.TrackingMode.Underlying a, Draw.TrackingMode.Underlying b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue & b.mValue));
            }
            public static Draw.TrackingMode.Underlying or(Draw.TrackingMode.Underlying a, Draw.TrackingMode.Underlying b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue | b.mValue));
            }
            public static Draw.TrackingMode.Underlying mask(Draw.TrackingMode.Underlying a, Draw.TrackingMode.Underlying b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue & b.mValue));
            }
            public static Draw.TrackingMode.Underlying combine(Draw.TrackingMode.Underlying a, Draw.TrackingMode.Underlying b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue | b.mValue));
            }
            public static Draw.TrackingMode.Underlying xor(Draw.TrackingMode.Underlying a, Draw.TrackingMode.Underlying b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue ^ b.mValue));
            }
            public static Draw.TrackingMode.Underlying add(Draw.TrackingMode.Underlying a, Draw.TrackingMode.Underlying b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue + b.mValue));
            }
            public static Draw.TrackingMode.Underlying subtract(Draw.TrackingMode.Underlying a, Draw.TrackingMode.Underlying b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue - b.mValue));
            }
            public static Boolean equal(Draw.TrackingMode.Underlying a, Draw.TrackingMode.Underlying b)
            {
                return new Boolean(a.mValue == b.mValue);
            }
            public static Boolean notEqual(Draw.TrackingMode.Underlying a, Draw.TrackingMode.Underlying b)
            {
                return new Boolean(a.mValue != b.mValue);
            }
            public static Boolean lessOrEqual(Draw.TrackingMode.Underlying a, Draw.TrackingMode.Underlying b)
            {
                return new Boolean(a.mValue <= b.mValue);
            }
            public static Boolean greaterOrEqual(Draw.TrackingMode.Underlying a, Draw.TrackingMode.Underlying b)
            {
                return new Boolean(a.mValue >= b.mValue);
            }
            public static Boolean less(Draw.TrackingMode.Underlying a, Draw.TrackingMode.Underlying b)
            {
                return new Boolean(a.mValue < b.mValue);
            }
            public static Boolean greater(Draw.TrackingMode.Underlying a, Draw.TrackingMode.Underlying b)
            {
                return new Boolean(a.mValue > b.mValue);
            }
            /**
             * Changes o and returns a wrapper holding the value from before the increment; the pre
             * forms return the value after.
             */
            public static Draw.TrackingMode.Underlying postIncrement(Draw.TrackingMode.Underlying o)
            {
                return new Draw.TrackingMode.Underlying((o.mValue++));
            }
            public static Draw.TrackingMode.Underlying preIncrement(Draw.TrackingMode.Underlying o)
            {
                return new Draw.TrackingMode.Underlying((++o.mValue));
            }
            public static Draw.TrackingMode.Underlying postDecrement(Draw.TrackingMode.Underlying o)
            {
                return new Draw.TrackingMode.Underlying((o.mValue--));
            }
            public static Draw.TrackingMode.Underlying preDecrement(Draw.TrackingMode.Underlying o)
            {
                return new Draw.TrackingMode.Underlying((--o.mValue));
            }
            public static Draw.TrackingMode.Underlying assignInt(Draw.TrackingMode.Underlying a, Int32 b)
            {
                a.mValue = b.mValue;
                return a.copy();
            }
            public static Draw.TrackingMode.Underlying andInt(Draw.TrackingMode.Underlying a, Int32 b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue & b.mValue));
            }
            public static Draw.TrackingMode.Underlying orInt(Draw.TrackingMode.Underlying a, Int32 b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue | b.mValue));
            }
            public static Draw.TrackingMode.Underlying maskInt(Draw.TrackingMode.Underlying a, Int32 b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue & b.mValue));
            }
            public static Draw.TrackingMode.Underlying combineInt(Draw.TrackingMode.Underlying a, Int32 b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue | b.mValue));
            }
            public static Draw.TrackingMode.Underlying xorInt(Draw.TrackingMode.Underlying a, Int32 b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue ^ b.mValue));
            }
            public static Draw.TrackingMode.Underlying addInt(Draw.TrackingMode.Underlying a, Int32 b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue + b.mValue));
            }
            public static Draw.TrackingMode.Underlying subtractInt(Draw.TrackingMode.Underlying a, Int32 b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue - b.mValue));
            }
            public static Boolean equalInt(Draw.TrackingMode.Underlying a, Int32 b)
            {
                return new Boolean(a.mValue == b.mValue);
            }
            public static Boolean notEqualInt(Draw.TrackingMode.Underlying a, Int32 b)
            {
                return new Boolean(a.mValue != b.mValue);
            }
            public static Boolean lessOrEqualInt(Draw.TrackingMode.Underlying a, Int32 b)
            {
                return new Boolean(a.mValue <= b.mValue);
            }
            public static Boolean greaterOrEqualInt(Draw.TrackingMode.Underlying a, Int32 b)
            {
                return new Boolean(a.mValue >= b.mValue);
            }
            public static Boolean lessInt(Draw.TrackingMode.Underlying a, Int32 b)
            {
                return new Boolean(a.mValue < b.mValue);
            }
            public static Boolean greaterInt(Draw.TrackingMode.Underlying a, Int32 b)
            {
                return new Boolean(a.mValue > b.mValue);
            }
            public static Int32 assignToInt(Int32 a, Draw.TrackingMode.Underlying b)
            {
                a.mValue = b.mValue;
                return a.copy();
            }
            public static Int32 andToInt(Int32 a, Draw.TrackingMode.Underlying b)
            {
                return new Int32((a.mValue & b.mValue));
            }
            public static Int32 orToInt(Int32 a, Draw.TrackingMode.Underlying b)
            {
                return new Int32((a.mValue | b.mValue));
            }
            public static Draw.TrackingMode.Underlying maskToUnderlying(Int32 a, Draw.TrackingMode.Underlying b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue & b.mValue));
            }
            public static Draw.TrackingMode.Underlying combineToUnderlying(Int32 a, Draw.TrackingMode.Underlying b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue | b.mValue));
            }
            public static Draw.TrackingMode.Underlying xorToUnderlying(Int32 a, Draw.TrackingMode.Underlying b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue ^ b.mValue));
            }
            public static Draw.TrackingMode.Underlying addToUnderlying(Int32 a, Draw.TrackingMode.Underlying b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue + b.mValue));
            }
            public static Draw.TrackingMode.Underlying subtractToUnderlying(Int32 a, Draw.TrackingMode.Underlying b)
            {
                return new Draw.TrackingMode.Underlying((a.mValue - b.mValue));
            }
            public static Boolean equalToInt(Int32 a, Draw.TrackingMode.Underlying b)
            {
                return new Boolean(a.mValue == b.mValue);
            }
            public static Boolean notEqualToInt(Int32 a, Draw.TrackingMode.Underlying b)
            {
                return new Boolean(a.mValue != b.mValue);
            }
            public static Boolean lessOrEqualToInt(Int32 a, Draw.TrackingMode.Underlying b)
            {
                return new Boolean(a.mValue <= b.mValue);
            }
            public static Boolean greaterOrEqualToInt(Int32 a, Draw.TrackingMode.Underlying b)
            {
                return new Boolean(a.mValue >= b.mValue);
            }
            public static Boolean lessThanInt(Int32 a, Draw.TrackingMode.Underlying b)
            {
                return new Boolean(a.mValue < b.mValue);
            }
            public static Boolean greaterThanInt(Int32 a, Draw.TrackingMode.Underlying b)
            {
                return new Boolean(a.mValue > b.mValue);
            }
            public static Draw.TrackingMode.Underlying fromInt(Int32 o)
            {
                return new Draw.TrackingMode.Underlying(o.mValue);
            }
            public static Int32 toInt(Draw.TrackingMode.Underlying o)
            {
                return new Int32(o.mValue);
            }
            /**
             * Flips every bit: NotTracking 0 gives -1, which matches no mode.
             */
            public Draw.TrackingMode.Underlying bitwiseNot()
            {
                return new Underlying(~this.mValue);
            }
            public static Draw.TrackingMode.Underlying complement(Draw.TrackingMode.Underlying o)
            {
                return new Draw.TrackingMode.Underlying(~o.mValue);
            }
            public boolean e()
            {
                return false;
            }
            public static Draw.TrackingMode.Underlying fromTrackingMode(TrackingMode value)
            {
                return value.mUnderlyingValue;
            }
            /**
             * ORs the values of all modes in the set: {CrossHair, Zoom} gives 3, which
             * toTrackingMode then rejects.
             */
            public static Draw.TrackingMode.Underlying fromEnumSet(EnumSet<TrackingMode> set)
            {
                int val = 0;
                for(TrackingMode elt : set)
                {
                    val |= elt.mUnderlyingValue.mValue;
                }
                return new Draw.TrackingMode.Underlying(val);
            }
            /**
             * Finds the mode with the same int; a value such as 3 has none and throws
             * IllegalArgumentException.
             */
            public static TrackingMode toTrackingMode(Draw.TrackingMode.Underlying value)
            {
                for(TrackingMode variant: TrackingMode.values())
                {
                    if(variant.mUnderlyingValue.mValue == value.mValue)
                    {
                        return variant;
                    }
                }
                throw new IllegalArgumentException();
            }
            /**
             * Adds every mode whose bits are all in the remaining value and subtracts them as it
             * goes. NotTracking is 0, so it is always added: 2 gives {NotTracking, Zoom} and 3
             * gives all three.
             */
            public static EnumSet<TrackingMode> toEnumSet(Draw.TrackingMode.Underlying value)
            {
                TrackingMode[] variants = TrackingMode.values();
                Arrays.sort(variants);
                EnumSet<TrackingMode> set = EnumSet.noneOf(TrackingMode.class);
                int currentValue = value.mValue;
                for(TrackingMode variant : variants)
                {
                    if((variant.mUnderlyingValue.mValue & currentValue) == variant.mUnderlyingValue.mValue)
                    {
                        currentValue -= variant.mUnderlyingValue.mValue;
                        set.add(variant);
                    }
                }
                return set;
            }
            public Enum<?> f()
            {
                return toTrackingMode(this);
            }
            public EnumSet<?> g()
            {
                return toEnumSet(this);
            }
            /**
             * Equal only to another object of exactly this class with the same int; null and
             * subclasses compare unequal.
             */
            protected Boolean valueEquals(Object other)
            {
                if(other == null)
                {
                    return new Boolean(false);
                }
                if (!((java.lang.Object) other).getClass().equals(Underlying.class))
                {
                    return new Boolean(false);
                }
                return new Boolean(this.mValue == ((Draw.TrackingMode.Underlying)other).mValue);
            }
            /**
             * The hash is the class hash plus the int, so equal values give equal hashes.
             */
            protected Int32 h()
            {
                return new Int32(Underlying.class.hashCode() + this.mValue);
            }
            public static Assembly GetAssembly()
            {
                return new PelvoRix_WinForms();
            }
            /**
             * asEnum and typedCopy both hand back copy().
             */
            public com.belnevo.sfxnet.System.Enum asEnum()
            {
                return this.copy();
            }
            public com.belnevo.sfxnet.internal.gk typedCopy()
            {
                return this.copy();
            }
        }
    }
    private Chart chart = null;
    /**
     * The same object as chart, seen as its renderer; painting, layout and command lookup go
     * through it.
     */
    private ChartContext chartRenderer = null;
    /**
     * The layout shared with the chart. paintChart and drawBarSeries change its repaintFlags, and
     * tracking and scrolling read plotRect, clientRect and axisTop from it.
     */
    private RenderState chartState = null;
    /**
     * The control rectangle from onResize, reduced by the border when one measures;
     * getDisplayRectangle returns it.
     */
    private Bounds bounds = new Bounds();
    /**
     * The hit type from the last findTarget, also fed back as input to the next hit test.
     */
    private HitType.Underlying hitType = new HitType.Underlying();
    /**
     * The element under the current press, from handleMouseDown until handleMouseUp completes;
     * null between presses.
     */
    private ChartElement3 hitTarget = null;
    /**
     * The element being dragged; non-null only between a press that starts a drag and its left
     * release, and tested throughout as the drag-in-progress check.
     */
    private Gridded trackTarget = null;
    private ToolTipsForControl toolTips = null;
    /**
     * True after an IMouseX extension handled a mouse move, until a later move or release gets
     * past the extensions.
     */
    private Boolean mouseMoveHandled = new Boolean(false);
    /**
     * The mode of the current drag, set in startTrack and reset to NotTracking by endTrack and
     * resetTracking.
     */
    private TrackingMode.Underlying trackingMode = new TrackingMode.Underlying();
    /**
     * The zoom selection in control coordinates, centred on trackStart and clipped to plotRect;
     * empty right after startTrack.
     */
    private Bounds selectionRect = new Bounds();
    private Point trackStart = new Point();
    /**
     * The last drag point; empty until the first updateTrack, which keeps drawTrackPreview from
     * drawing crosshair lines.
     */
    private Point trackEnd = new Point();
    /**
     * Non-null only while the about animation runs; drawAnimationFrame and tryCancelPress test for
     * it.
     */
    private AboutAnimation zoomAnimation = null;
    /**
     * The splitter found by the last mouse move; on the next press it overrides the hit element.
     */
    private SplitterTracker resizePane = null;
    private HighlightListener highlightListener = null;
    private HighlightAttributes interactions = null;
    /**
     * The owner passed to the command menu, made on the first menu request and kept afterwards.
     */
    private df commandTarget = null;
    private Cursor zoomCursor = null;
    /**
     * The rendered chart for the CacheImage style; rebuilt whenever the Invalidate flag is set.
     */
    private Bitmap cacheImage = null;
    private static final long serialVersionUID = -168795479;
    /**
     * The fields bounds, hitType, mouseMoveHandled, trackingMode, selectionRect, trackStart and
     * trackEnd are assigned into this instance's own objects through their assign or set calls.
     * Every other field takes the source's reference, so both instances then share the chart,
     * tooltips, animation and cached bitmap.
     */
    @Override
    public Object a(Object source)
    {
        super.a((Draw)source);
        this.chart = ((Draw)source).chart;
        this.chartRenderer = ((Draw)source).chartRenderer;
        this.chartState = ((Draw)source).chartState;
        this.bounds.assign(((Draw)source).bounds);
        this.hitType.assignFrom(((Draw)source).hitType);
        this.hitTarget = ((Draw)source).hitTarget;
        this.trackTarget = ((Draw)source).trackTarget;
        this.toolTips = ((Draw)source).toolTips;
        this.mouseMoveHandled.setBool(((Draw)source).mouseMoveHandled);
        this.trackingMode.assignFrom(((Draw)source).trackingMode);
        this.selectionRect.assign(((Draw)source).selectionRect);
        this.trackStart.set(((Draw)source).trackStart);
        this.trackEnd.set(((Draw)source).trackEnd);
        this.zoomAnimation = ((Draw)source).zoomAnimation;
        this.resizePane = ((Draw)source).resizePane;
        this.highlightListener = ((Draw)source).highlightListener;
        this.interactions = ((Draw)source).interactions;
        this.commandTarget = ((Draw)source).commandTarget;
        this.zoomCursor = ((Draw)source).zoomCursor;
        this.cacheImage = ((Draw)source).cacheImage;
        return this;
    }
    /**
     * Runs the base gk first and then gives the value fields fresh objects through resetState.
     */
    @Override
    public void gk()
    {
        super.gk();
        this.resetState();
    }
    /**
     * Gives the bounds and drag fields new objects: new Bounds and Points, a new Boolean and the
     * mode 0, which is NotTracking. Reference fields such as chart and toolTips are left as they
     * are.
     */
    public void resetState()
    {
        this.bounds = new Bounds();
        this.hitType = new HitType.Underlying();
        this.mouseMoveHandled = new Boolean();
        this.trackingMode = new TrackingMode.Underlying();
        this.selectionRect = new Bounds();
        this.trackStart = new Point();
        this.trackEnd = new Point();
    }
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }
    /**
     * Writes a one-byte version, then the fields in a fixed order that readObject reads back in
     * the same order; chart, chartRenderer and commandTarget are not written.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        byte version = 0;
        s.write(version);
        s.writeObject(this.chartState);
        s.writeObject(this.bounds);
        s.writeObject(this.hitType);
        s.writeObject(this.hitTarget);
        s.writeObject(this.trackTarget);
        s.writeObject(this.toolTips);
        s.writeObject(this.mouseMoveHandled);
        s.writeObject(this.trackingMode);
        s.writeObject(this.selectionRect);
        s.writeObject(this.trackStart);
        s.writeObject(this.trackEnd);
        s.writeObject(this.zoomAnimation);
        s.writeObject(this.resizePane);
        s.writeObject(this.highlightListener);
        s.writeObject(this.interactions);
        s.writeObject(this.zoomCursor);
        s.writeObject(this.cacheImage);
    }
    /**
     * Reads the version byte, resets the value fields, then reads each field in the order
     * writeObject wrote them; adding a field means changing both methods at the same position.
     */
    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        byte version = s.readByte();
        this.resetState();
        this.chartState = (RenderState)s.readObject();
        this.bounds = (Bounds)s.readObject();
        this.hitType = (HitType.Underlying)s.readObject();
        this.hitTarget = (ChartElement3)s.readObject();
        this.trackTarget = (Gridded)s.readObject();
        this.toolTips = (ToolTipsForControl)s.readObject();
        this.mouseMoveHandled = (Boolean)s.readObject();
        this.trackingMode = (TrackingMode.Underlying)s.readObject();
        this.selectionRect = (Bounds)s.readObject();
        this.trackStart = (Point)s.readObject();
        this.trackEnd = (Point)s.readObject();
        this.zoomAnimation = (AboutAnimation)s.readObject();
        this.resizePane = (SplitterTracker)s.readObject();
        this.highlightListener = (HighlightListener)s.readObject();
        this.interactions = (HighlightAttributes)s.readObject();
        this.zoomCursor = (Cursor)s.readObject();
        this.cacheImage = (Bitmap)s.readObject();
    }
}
