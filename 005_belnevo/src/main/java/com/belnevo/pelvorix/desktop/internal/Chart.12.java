package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable;
import com.belnevo.pelvorix.desktop.internal.Internal.IKeyboardXMethod;
import com.belnevo.pelvorix.desktop.internal.Internal.LayoutClientState;
import com.belnevo.pelvorix.desktop.internal.Internal.LayoutFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.SaveProps;
import com.belnevo.sfxnet.internal.ManagedException;
import com.belnevo.sfxnet.internal.PaintEventArgs;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.internal.KeyEventArgs;
import com.belnevo.sfxnet.internal.TypedList;
import com.belnevo.sfxnet.internal.Tracer;
import com.belnevo.sfxnet.internal.TraceOutput;
import com.belnevo.pelvorix.desktop.internal.EventHandler;
import com.belnevo.sfxnet.internal.Encoding;
import com.belnevo.sfxnet.internal.ExportSettings;
import java.io.Serializable;

@com.belnevo.sfxnet.internal.DesignerAttribute(com.belnevo.pelvorix.desktop.internal.ChartDesigner.class)
public class Chart extends com.belnevo.sfxnet.internal.Control implements 
    com.belnevo.pelvorix.desktop.internal.ChartServices, ChangeNotifier, LayoutClient, PointerListener, SelectionOwner, ScrollListener, RepaintHost, com.belnevo.pelvorix.desktop.internal.GalleryOwner, com.belnevo.sfxnet.internal.ComponentHost, com.belnevo.sfxnet.internal.EventSource, TypedList, Serializable
{
    private InternalFlag.Underlying internalFlags = new InternalFlag.Underlying();
    private ScaleInfo scaleInfo = null;
    private HighlightAttributes highlightAttributes = null;
    private PersonalizeAttributes personalizeAttributes = null;
    private ExtensionCollection extensions = null;
    private DataGrid dataGrid = null;
    private ChartController chartEngine = null;
    private CommandsUI commandsUI = null;
    private Draw draw = null;
    private com.belnevo.sfxnet.System.Boolean designMode = new com.belnevo.sfxnet.System.Boolean(false);
    private com.belnevo.sfxnet.internal.Control hostDocument = null;
    private EventHandler backParentListener = null;
    
    private static class LayoutState
    {
        public Graphics2 target = null;
        public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
        public Bounds state = new Bounds();
        
        private LayoutState(Graphics2 target, com.belnevo.sfxnet.System.Boolean enabled, Bounds state)
        {
            this.target = target;
            this.enabled.set(enabled);
            this.state = state;
        }
    }
    
    public static class IntTriple
    {
        public Int32 first = new Int32(0), second = new Int32(0), third = new Int32(0);
        
        public IntTriple(Int32 first, Int32 second, Int32 third)
        {
            this.first.set(first);
            this.second = second;
            this.third = third;
        }
    }
    
    public static class TextHolder
    {
        public com.belnevo.sfxnet.System.String text = null;
        public TextHolder(com.belnevo.sfxnet.System.String text)
        {
            this.text = text;
        }
    }
    
    private static class RepaintState
    {
        public RepaintFlags.Underlying flags = new RepaintFlags.Underlying();
        
        private RepaintState(RepaintFlags.Underlying flags)
        {
            this.flags = flags;
        }
    }
    
    public static PointAttributes defaultPointAttributes, plainPointAttributes, pointPresetC, highlightPointAttributes;
    
    /**
     * The presets are created lazily and cached in static fields, so every chart and caller gets
     * the same instance for a gallery value; changing one affects all of them. Gallery values
     * other than 1, 2 and 5 return null.
     */
    public static PointAttributes getPointAttributes(Gallery.Underlying gallery, com.belnevo.sfxnet.System.Object series2d)
    {
        switch (gallery.mValue)
        {
            case 1:
                if (PointAttributes.equal(Chart.defaultPointAttributes, (PointAttributes)null).mValue)
                {
                    Chart.defaultPointAttributes = new PointAttributes();
                    Chart.defaultPointAttributes.getLine().setWidth(new Int16(((short)2)));
                    Chart.defaultPointAttributes.setMarkerSize(new Int16(((short)4)));
                }
                return Chart.defaultPointAttributes;
            case 2:
                if (PointAttributes.equal(Chart.plainPointAttributes, (PointAttributes)null).mValue)
                {
                    Chart.plainPointAttributes = new PointAttributes();
                }
                return Chart.plainPointAttributes;
            case 5:
                com.belnevo.sfxnet.System.Boolean highlighted = new com.belnevo.sfxnet.System.Boolean(false);
                // The highlight preset is used only when series2d is a Highlighter whose series
                // highlighting is anything other than No; a null or non-Highlighter argument gets
                // the bordered preset.
                Highlighter highlights = (Highlighter)(!(series2d instanceof Highlighter) ? null : series2d);
                if (com.belnevo.sfxnet.System.Object.notEqual(highlights, (Highlighter)null).mValue)
                {
                    highlighted.set(Highlightable.Underlying.notEqual(highlights.getHighlightable(HighlightType.Series.mUnderlyingValue.copy(), new HighlightContext()), Highlightable.No.mUnderlyingValue));
                }
                if (highlighted.mValue)
                {
                    if (PointAttributes.equal(Chart.highlightPointAttributes, (PointAttributes)null).mValue)
                    {
                        Chart.highlightPointAttributes = new PointAttributes();
                        Chart.highlightPointAttributes.getBorder().setWidth(new Int16(((short)2)));
                    }
                    return Chart.highlightPointAttributes;
                }
                else
                {
                    if (PointAttributes.equal(Chart.pointPresetC, (PointAttributes)null).mValue)
                    {
                        Chart.pointPresetC = new PointAttributes();
                        Chart.pointPresetC.getBorder().setVisible(new com.belnevo.sfxnet.System.Boolean(true));
                        Chart.pointPresetC.getBorder().setWidth(new Int16(((short)2)));
                    }
                    return Chart.pointPresetC;
                }
        }
        return (PointAttributes)null;
    }

    public com.belnevo.sfxnet.internal.RenderMode.Underlying getRenderMode()
    {
        try
        {
            // walk up the parent chain until a known container kind is found
            com.belnevo.sfxnet.internal.Control owner = this;
            while (com.belnevo.sfxnet.internal.Control.notEqual(owner, (com.belnevo.sfxnet.internal.Control) null).mValue)
            {
                // The first ancestor that is Embedded or Frame decides the mode: Embedded gives
                // Hosted|Windowed and Frame gives 0. Reaching the top with neither, or any
                // ManagedException, also gives 0.
                com.belnevo.sfxnet.internal.ContainerKind.Underlying info = owner.getContainer().getKind();
                if (com.belnevo.sfxnet.internal.ContainerKind.Underlying.equal(info, com.belnevo.sfxnet.internal.ContainerKind.Embedded.mUnderlyingValue).mValue)
                {
                    return com.belnevo.sfxnet.internal.RenderMode.Underlying.or(com.belnevo.sfxnet.internal.RenderMode.Hosted.mUnderlyingValue, com.belnevo.sfxnet.internal.RenderMode.Windowed.mUnderlyingValue);
                }
                if (com.belnevo.sfxnet.internal.ContainerKind.Underlying.equal(info, com.belnevo.sfxnet.internal.ContainerKind.Frame.mUnderlyingValue).mValue)
                {
                    return new com.belnevo.sfxnet.internal.RenderMode.Underlying(0);
                }
                owner = owner.getParent();
            }
        }
        catch(ManagedException ex) { /* ignored */ }
        return new com.belnevo.sfxnet.internal.RenderMode.Underlying(0);
    }

    public void logEvent(com.belnevo.sfxnet.System.String category, com.belnevo.sfxnet.System.String msg)
    {
        Tracer.write(category, msg, com.belnevo.sfxnet.internal.TraceLevel.Normal.mUnderlyingValue.copy(), com.belnevo.sfxnet.internal.TraceCategory.General.mUnderlyingValue.copy(), TraceOutput.Default.mUnderlyingValue.copy(), getRenderMode().copy());
    }

    public com.belnevo.sfxnet.System.Boolean checkUnmanagedCode()
    {
        try
        {
            (new com.belnevo.sfxnet.internal.SecurityPermission(com.belnevo.sfxnet.internal.SecurityPermissionFlag.UnmanagedCode.mUnderlyingValue.copy())).demand();
            this.internalFlags = InternalFlag.Underlying.or(this.internalFlags, InternalFlag.UnmanagedCode.mUnderlyingValue);
            return new com.belnevo.sfxnet.System.Boolean(true);
        }
        catch (ManagedException t)
        {
            this.internalFlags = InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Underlying.complement(InternalFlag.UnmanagedCode.mUnderlyingValue));
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
    }
    
    public void startSelection(ChartLocation view)
    {
        Highlighter highlights = this.highlightAttributes;
        // With highlighting disabled no selection starts, designMode stays false, and a later
        // endSelection does nothing.
        if (com.belnevo.sfxnet.System.Boolean.not(highlights.isEnabled()).mValue)
        {
            return;
        }
        highlights.beginSelection(view, com.belnevo.sfxnet.internal.HighlightTrigger.Default.mUnderlyingValue.copy());
        this.designMode = new com.belnevo.sfxnet.System.Boolean(true);
        // The lock taken here is released by the matching decrement in endSelection.
        highlights.adjustLock(new Int32(1));
        this.commandsUI.updatePending = new com.belnevo.sfxnet.System.Boolean(true);
    }
    
    public void endSelection(com.belnevo.sfxnet.System.Boolean correct)
    {
        // Without a started selection this returns at once, so an unpaired call never decrements
        // the highlight lock.
        if (com.belnevo.sfxnet.System.Boolean.not(this.designMode).mValue)
        {
            return;
        }
        this.designMode = new com.belnevo.sfxnet.System.Boolean(false);
        Highlighter highlights = this.highlightAttributes;
        highlights.adjustLock(Int32.negate(new Int32(1)).copy());
        // Only when correct is true is the current selection cleared after the lock is released.
        if (correct.mValue)
        {
            highlights.setSelection((com.belnevo.sfxnet.System.Object)null);
        }
    }
    
    private Graphics2 createPainter()
    {
        return new ChartGraphics(super.createGraphics());
    }
    
    public void paintPart(com.belnevo.sfxnet.internal.ElementKey elementId, ChartLocation target, com.belnevo.sfxnet.System.Boolean tryMode)
    {
        this.draw.showCommandMenu(elementId.copy(), target, tryMode.copy());
    }
    
    public void refreshChart()
    {
        this.isReady();
    }

    public void applyGalleryProp(Int32 series, GalleryProp.Underlying galleryProp, com.belnevo.sfxnet.System.Boolean invalidate, com.belnevo.sfxnet.System.Boolean defaultValue, Int32 animStep)
    {
        this.draw.drawBarSeries(series.copy(), galleryProp.copy(), invalidate.copy(), defaultValue.copy(), animStep.copy());
        // The data grid is optional and is refreshed only when one is assigned.
        if (Guard.isAssigned(this.dataGrid).mValue)
        {
            this.dataGrid.refresh();
        }
    }

    public void repaintRange(Int32 axis, com.belnevo.sfxnet.System.Boolean invalidate, com.belnevo.sfxnet.System.Boolean invalidateAll)
    {
        this.draw.drawGridAndAxes(axis.copy(), invalidate.copy(), invalidateAll.copy());
    }

    public PropertyDescriptorCollection describeProperties(com.belnevo.sfxnet.System.Object _function)
    {
        DataSourceInfo dsSett = DataSourceSettings.resolve(_function, this);
        // A null result means no data source settings resolve for the argument, and no properties
        // are offered.
        if (com.belnevo.sfxnet.System.Object.equal(dsSett, (DataSourceInfo)null).mValue)
        {
            return (PropertyDescriptorCollection)null;
        }
        return dsSett.getProperties();
    }
    
    public void invalidateLayout(com.belnevo.sfxnet.System.Boolean recalc, com.belnevo.sfxnet.System.Boolean full)
    {
        if (recalc.mValue)
        {
            applyRepaint((full.mValue ? RepaintFlags.RecalcLayoutFull.mUnderlyingValue : RepaintFlags.RecalcLayout.mUnderlyingValue).copy());
        }
        else
        {
            // Without recalculation the whole chart and its frame are only invalidated, and the
            // layout is kept.
            applyRepaint(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.InvalidateFrame.mUnderlyingValue).copy());
        }
    }
    
    public void requestLayout(com.belnevo.sfxnet.System.Boolean full)
    {
        applyRepaint((full.mValue ? RepaintFlags.RecalcLayoutFull.mUnderlyingValue : RepaintFlags.RecalcLayout.mUnderlyingValue).copy());
    }
    
    public com.belnevo.sfxnet.internal.Canvas getCanvas()
    {
        if (Draw.notEqual(this.draw, (Draw)null).mValue)
        {
            return this.draw.getCanvas();
        }
        return (com.belnevo.sfxnet.internal.Canvas)null;
    }

    @Override
    public void repaintArea(com.belnevo.sfxnet.internal.Bounds area)
    {
        // While the IgnoreRepaint flag is set, repaint requests are dropped entirely, including
        // the Invalidate flag below.
        if (InternalFlag.Underlying.notEqual(InternalFlag.Underlying.and(this.internalFlags, InternalFlag.IgnoreRepaint.mUnderlyingValue), new InternalFlag.Underlying(0)).mValue)
        {
            return;
        }
        // An empty area means the whole chart is invalidated rather than nothing.
        if (area.isEmpty().mValue)
        {
            this.draw.invalidateAll();
        }
        else
        {
            this.draw.invalidate(area.copy());
        }
        this.scaleInfo.repaintFlags = RepaintFlags.Underlying.or(this.scaleInfo.repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue);
    }

    public void handleLayoutState(LayoutArgs args, LayoutClientState.Underlying state)
    {
        switch (state.mValue)
        {
            case 0:
                applyRepaint(RepaintFlags.Underlying.or(RepaintFlags.Margins.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue).copy());
                break;
            case 1:
                this.draw.setBounds(args.bounds.getLeft().copy(), args.bounds.getTop().copy(), args.bounds.getWidth().copy(), args.bounds.getHeight().copy());
                applyRepaint(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.InvalidateFrame.mUnderlyingValue).copy());
                break;
            case 2:
                {
                    applyRepaint(RepaintFlags.SizeChanged.mUnderlyingValue.copy());
                    // The layout targets the caller's graphics, and it is enabled only when the
                    // Print layout flag is set. The resulting bounds are copied back into
                    // args.bounds for the caller.
                    Chart.LayoutState ls = new Chart.LayoutState(args.graphics, LayoutFlag.Underlying.notEqual(LayoutFlag.Underlying.and(args.flags, LayoutFlag.Print.mUnderlyingValue), new LayoutFlag.Underlying(0)), args.bounds);
                    applyLayout(ls);
                    args.bounds.set(ls.state);
                }
                break;
            case 3:
                applyRepaint(RepaintFlags.SizeChanged.mUnderlyingValue.copy());
                break;
        }
    }

    public void onPointerDown(PointerEventArgs pargs)
    {
        raisePointerDown(pargs);
    }

    public void onPointerUp(PointerEventArgs pargs)
    {
        raisePointerUp(pargs);
    }

    public void onPointerMove(PointerEventArgs pargs)
    {
        raisePointerMove(pargs);
    }

    public void onPointerEnter(PointerEventArgs pargs)
    {
        raisePointerEnter(pargs);
    }

    public void onPointerLeave(PointerEventArgs pargs)
    {
        raisePointerLeave(pargs);
    }

    @Override
    public void onResized(EventArgs e)
    {
        super.onResized(e);
    }
    
    @Override
    public void onRefreshed(EventArgs e)
    {
        super.onRefreshed(e);
    }

    @Override
    protected void onFocusEnter(EventArgs e)
    {
        // A keyboard extension may take the focus change; if it reports it handled, the base focus
        // handling is skipped. onFocusLeave passes false the same way.
        if (ExtensionCollection.notEqual(this.extensions, (ExtensionCollection)null).mValue)
        {
            if (this.extensions.invoke(ExtensionInterface.IKeyboardX.mUnderlyingValue.copy(), IKeyboardXMethod.SetFocus.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Object[] { new com.belnevo.sfxnet.System.Boolean(true) }).mValue)
            {
                return;
            }
        }
        super.onFocusEnter(e);
    }

    @Override
    protected void onFocusLeave(EventArgs e)
    {
        if (ExtensionCollection.notEqual(this.extensions, (ExtensionCollection)null).mValue)
        {
            if (this.extensions.invoke(ExtensionInterface.IKeyboardX.mUnderlyingValue.copy(), IKeyboardXMethod.SetFocus.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Object[] { new com.belnevo.sfxnet.System.Boolean(false) }).mValue)
            {
                return;
            }
        }
        super.onFocusLeave(e);
    }

    @Override
    protected void onMouseWheel(MouseEventArgs mevent)
    {
        super.onMouseWheel(mevent);
        // one scroll step per wheel notch of 120
        if (this.scaleInfo.rotated.mValue)
        {
            this.getAxisX().setScrollPosition(Int32.add(this.getAxisX().getScrollPosition(), Int32.divide(mevent.getDelta(), new Int32(120))));
        }
        else
        {
            this.getAxisX().setScrollPosition(Int32.subtract(this.getAxisX().getScrollPosition(), Int32.divide(mevent.getDelta(), new Int32(120))));
        }
        raiseScroll(new AxisScrollEventArgs(this.getAxisX()));
    }

    @Override
    protected void onKeyDown(KeyEventArgs kevent)
    {
        // A keyboard extension gets the key first; if it reports the key as handled, neither the
        // base handler nor the chart scrolling runs.
        if (ExtensionCollection.notEqual(this.extensions, (ExtensionCollection)null).mValue)
        {
            if (this.extensions.invoke(ExtensionInterface.IKeyboardX.mUnderlyingValue.copy(), IKeyboardXMethod.KeyDown.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Object[] { kevent }).mValue)
            {
                return;
            }
        }
        super.onKeyDown(kevent);
        
        Int32 dx = new Int32(0), dy = new Int32(0);
        
        // The base handler runs first, so a KeyDown handler that marks the event handled stops all
        // scrolling below.
        if (kevent.isHandled().mValue)
            return;
        // While highlighting is active it consumes every key, and no scrolling happens.
        if (this.highlightAttributes.isActive().mValue)
        {
            this.highlightAttributes.handleKey(new com.belnevo.sfxnet.System.Boolean(true), kevent, this.draw);
            return;
        }
        // Key codes follow the standard virtual-key values: 33 Page Up, 34 Page Down, 35 End, 36
        // Home, 37 Left, 38 Up, 39 Right, 40 Down. End moves by scrollMax minus the current
        // position, so the axis lands exactly on its maximum; Home moves by the negated position,
        // so it lands on 0.
        switch (kevent.getKeyCode().mValue)
        {
            case 35:
                dx.set(Int32.subtract(this.getAxisX().getScrollMax(), this.getAxisX().getScrollPosition()));
                break;
            case 33:
                // A page is pageSize divided by pixels per unit, e.g. a pageSize of 300 at 25
                // pixels per unit moves 12 units. Page Up negates this, and Page Down at 436 uses
                // the same value unnegated.
                dx.set(Int32.negate(Int32.fromDouble(com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.from(this.scaleInfo.pageSize), this.getAxisX().getPixelsPerUnit()))));
                break;
            case 36:
                dx.set(Int32.negate(this.getAxisX().getScrollPosition()));
                break;
            case 34:
                dx.set(Int32.fromDouble(com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.from(this.scaleInfo.pageSize), this.getAxisX().getPixelsPerUnit())));
                break;
            case 37:
                dx.set(Int32.negate(new Int32(1)));
                break;
            case 38:
                // Up gives a positive dy and Down a negative one, the reverse of the left/right
                // sign order.
                dy.set(Int32.plus(new Int32(1)));
                break;
            case 39:
                dx.set(Int32.plus(new Int32(1)));
                break;
            case 40:
                dy.set(Int32.negate(new Int32(1)));
                break;
        }
        // On a rotated chart the offsets go through swapYCoords and are read back from the pair,
        // so which axis each arrow key scrolls depends on the rotation.
        if (this.scaleInfo.rotated.mValue)
        {
            ChartDrawingHelper.Offset pair = new ChartDrawingHelper.Offset(dx, dy);
            ChartDrawingHelper.swapYCoords(pair);
            dx.set(pair.SX);
            dy.set(pair.SY);
        }
        // Each axis is scrolled and gets its own scroll event only when its offset is nonzero, so
        // unmapped keys raise no event.
        if (Int32.notEqual(dx, new Int32(0)).mValue)
        {
            this.getAxisX().setScrollPosition(Int32.add(this.getAxisX().getScrollPosition(), dx));
            raiseScroll(new AxisScrollEventArgs(this.getAxisX()));
        }
        if (Int32.notEqual(dy, new Int32(0)).mValue)
        {
            this.getAxisY().setScrollPosition(Int32.add(this.getAxisY().getScrollPosition(), dy));
            raiseScroll(new AxisScrollEventArgs(this.getAxisY()));
        }
    }
    
    @Override
    protected void onKeyUp(KeyEventArgs kevent)
    {
        if (ExtensionCollection.notEqual(this.extensions, (ExtensionCollection)null).mValue)
        {
            if (this.extensions.invoke(ExtensionInterface.IKeyboardX.mUnderlyingValue.copy(), IKeyboardXMethod.KeyUp.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Object[] { kevent }).mValue)
            {
                return;
            }
        }
        super.onKeyUp(kevent);
        if (this.highlightAttributes.isActive().mValue)
        {
            // The false argument marks a key release, matching the true passed from onKeyDown for
            // a key press.
            this.highlightAttributes.handleKey(new com.belnevo.sfxnet.System.Boolean(false), kevent, this.draw);
        }
    }
    
    @Override
    protected void onValidating(EventArgs e)
    {
        // Personalization is saved automatically only for a dirty chart that is not being
        // disposed.
        if (this.personalizeAttributes.isAutoSave().mValue && this.isDirty().mValue && com.belnevo.sfxnet.System.Boolean.not(isDisposing()).mValue)
        {
            this.personalizeAttributes.save();
        }
        super.onValidating(e);
    }
    
    @Override
    protected void onSizeChanged(EventArgs e)
    {
        // The engine is told about the resize before the base handler runs. Afterwards a layout
        // recalculation is queued rather than performed here.
        this.chartEngine.setResized(new com.belnevo.sfxnet.System.Boolean(true));
        super.onSizeChanged(e);
        applyRepaint(RepaintFlags.RecalcLayout.mUnderlyingValue.copy());
    }
    
    protected void paintContent(PaintEventArgs e)
    {
        // Nothing is painted while the chart is serializing.
        if (isSerializing().mValue)
            return;
        ChartGraphics g = new ChartGraphics(e.getGraphics());
        com.belnevo.sfxnet.internal.Bounds bounds = this.getOuterBounds().copy();
        // Layout is recalculated during paint only when a RecalcLayout bit is pending. A full
        // recalculation needs every RecalcLayoutFull bit, because the masked value must equal the
        // whole mask.
        if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(this.scaleInfo.repaintFlags, RepaintFlags.RecalcLayout.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
        {
            layoutChart(g, RepaintFlags.Underlying.equal(RepaintFlags.Underlying.and(this.scaleInfo.repaintFlags, RepaintFlags.RecalcLayoutFull.mUnderlyingValue), RepaintFlags.RecalcLayoutFull.mUnderlyingValue).copy());
        }
        ChartController.PaintArgs enabled = new ChartController.PaintArgs(g, bounds, PaintBar.Underlying.or(PaintBar.Background.mUnderlyingValue, PaintBar.Border.mUnderlyingValue));
        // The paint result is disposed straight away; only the bounds written into the paint args
        // are used afterwards.
        this.chartEngine.paint(enabled).dispose();
        bounds.set(enabled.bounds);
    }
    
    public void OnBackParentChanged(com.belnevo.sfxnet.System.Object _sender, EventArgs e)
    {
        this.invalidate();
    }
    
    @Override
    protected void subscribeParentChanges(EventArgs e)
    {
        try
        {
            if (com.belnevo.sfxnet.internal.Control.notEqual(this.getParent(), (com.belnevo.sfxnet.internal.Control)null).mValue)
            {
                // The listener is created once and reused, so removeChangedHandler at 541 can
                // detach the same instance that was added.
                if (EventHandler.equal(this.backParentListener, (EventHandler)null).mValue)
                {
                    this.backParentListener = new EventHandler(this, new com.belnevo.sfxnet.System.String("OnBackParentChanged"));
                }
                this.getParent().addChangedHandler(this.backParentListener);
                // hostDocument records which parent holds the subscription, so it can be detached
                // once the chart has no parent.
                this.hostDocument = this.getParent();
            }
            else if (com.belnevo.sfxnet.internal.Control.notEqual(this.hostDocument, (com.belnevo.sfxnet.internal.Control)null).mValue)
            {
                this.hostDocument.removeChangedHandler(this.backParentListener);
                this.hostDocument = (com.belnevo.sfxnet.internal.Control)null;
            }
            this.invalidate();
        }
        catch(ManagedException t)
        {
        }
    }
    
    public void commitDirty()
    {
        if (this.isDesignTime2().mValue)
            return;
        // Only the first transition to dirty does any work. Stored personalization is loaded
        // before the flag is set, and only if auto-load is on and nothing was loaded yet. At
        // design time the chart is never marked dirty.
        if (InternalFlag.Underlying.equal(InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Dirty.mUnderlyingValue), new InternalFlag.Underlying(0)).mValue)
        {
            if (com.belnevo.sfxnet.System.Boolean.not(this.personalizeAttributes.isLoaded()).mValue && this.personalizeAttributes.isAutoLoad().mValue)
            {
                this.personalizeAttributes.load();
            }
            this.internalFlags = InternalFlag.Underlying.or(this.internalFlags, InternalFlag.Dirty.mUnderlyingValue);
        }
    }
    
    public void clearDirty()
    {
        this.internalFlags = InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Underlying.complement(InternalFlag.Dirty.mUnderlyingValue));
    }
    
    @Override
    public com.belnevo.sfxnet.System.String getTitle()
    {
        return this.getText();
    }

    public void exportTo(FileFormat.Underlying encoderParameters, ExportSettings fileName)
    {
        this.saveToFile(encoderParameters.copy(), fileName);
    }

    public void copyToClipboard(FileFormat.Underlying encoderParameters)
    {
        switch (encoderParameters.mValue)
        {
            case 3:
                {
                    MemoryStream memoryStream = new MemoryStream();
                    // The chart's binary data is decoded with the default encoding and placed on
                    // the clipboard as text.
                    this.writeBinaryData(memoryStream, new SaveProps(new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(false)));
                    Char charData[] = Encoding.getDefault().getChars(memoryStream.toArray());
                    com.belnevo.sfxnet.internal.TextBuffer text = new com.belnevo.sfxnet.internal.TextBuffer(new Int32(charData.length).copy());
                    text.append(charData);
                    com.belnevo.sfxnet.internal.Clipboard.setDataObject(new com.belnevo.sfxnet.internal.DataObject(com.belnevo.sfxnet.internal.DataFormats.Text, text), new com.belnevo.sfxnet.System.Boolean(true));
                    memoryStream.close();
                }
                break;
            case 5:
                {
                    com.belnevo.sfxnet.internal.Metafile form = this.exportMetafile((ExportSettings)null);
                    com.belnevo.pelvorix.desktop.internal.ChartDrawingHelper.setClipboardData(this, new Int32(14), form.getHandle().copy());
                }
                break;
            case 4:
                {
                    Bitmap bitmap = this.exportDrawing((ExportSettings)null);
                    com.belnevo.sfxnet.internal.Clipboard.setDataObject(new com.belnevo.sfxnet.internal.DataObject(com.belnevo.sfxnet.internal.DataFormats.Bitmap, bitmap), new com.belnevo.sfxnet.System.Boolean(true));
                    // The bitmap is disposed right after it is handed to the clipboard.
                    bitmap.dispose();
                }
                break;
            default:
                // Only the formats 3, 4 and 5 are supported; any other throws, and the message
                // names the format.
                throw new com.belnevo.sfxnet.internal.FormatNotSupportedException(com.belnevo.sfxnet.System.String.format(this.getCulture(), new com.belnevo.sfxnet.System.String("Format not supported for the Clipboard ({0})"), new com.belnevo.sfxnet.System.Object[] { encoderParameters.toText() }));
        }
    }

}
