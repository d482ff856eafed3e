/*
 * Bridges the two APIs through default methods. applyElementInfo converts the core's placement
 * style and layout state into adornment state and settings, paints, then writes the results back;
 * applySizeInfo, applyElementRef and draw forward directly. The static helpers toState, fromState
 * and toSettings do the field mapping, and graphicsOf adapts a Canvas. ItemStoreHost turns host
 * callbacks into ItemStore operations. The only state an element keeps here is its host, through
 * getHost and setHost.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Internal;

import com.belnevo.pelvorix.server.internal.AdornmentSettings;
import com.belnevo.pelvorix.server.internal.AdornmentState;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.pelvorix.server.internal.ChartStyle;
import com.belnevo.pelvorix.server.internal.ItemStore;
import com.belnevo.pelvorix.server.internal.LayoutElement2;
import com.belnevo.pelvorix.server.internal.LayoutState;
import com.belnevo.server.internal.GraphicsFactory;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartGraphics;

/**
 * A version-8 adornment (ImageBorder, SimpleBorder, GradientBackground) as the version-7 core's
 * LayoutElement2: each of the core's calls goes to the adornment's own counterpart. The host is the
 * core's ItemStore seen as an IAdornmentHost; the core's ChartStyle and LayoutState are copied into
 * an AdornmentState and AdornmentSettings for the paint and back afterwards (ChartStyle's fill,
 * line, outline, mode (the dock side), borderColor, fillColor, options, locked, visible, margins and
 * alignment (the border) are the state's host, first and second adornment, zOrder, borderColor,
 * fillColor, bounds, isEnabled, isVisible, location and borderType; LayoutState's painter, bounds,
 * contentBounds, axisBounds, primaryAxis, secondaryAxis, settings and style are the settings'
 * graphics, bounds, paintBounds, outerBounds, startAdornment, endAdornment, style and flags).
 */
public interface AdornmentElement extends IAdornment, LayoutElement2
{
    /**
     * Gives back the store only when the host is an ItemStoreHost; any other host, or none, gives
     * null.
     */
    default ItemStore getState()
    {
        IAdornmentHost host = getHost();
        return host instanceof ItemStoreHost ? ((ItemStoreHost) host).store : null;
    }

    /**
     * A null store clears the host. Otherwise each call wraps the store in a new ItemStoreHost, so
     * two calls with the same store give different host objects.
     */
    default void setState(ItemStore value)
    {
        setHost(value == null ? null : new ItemStoreHost(value));
    }

    default int applyElementInfo(LayoutElement2.ElementInfo info)
    {
        // The state is built first because toSettings puts this same object into settings.style.
        // Changes the paint makes to it are therefore what fromState writes back.
        AdornmentState state = toState(info.placement);
        AdornmentSettings settings = toSettings(info.margins, state);
        int result = paintWithFlags(info.flags, graphicsOf(info.owner), info.bounds, state, settings);
        fromState(state, info.placement);
        // Only bounds, paint bounds, outer bounds and flags return to the margins, reversing the
        // mapping in toSettings; the graphics and the two adornments are not written back.
        info.margins.bounds.assign(settings.bounds);
        info.margins.contentBounds.assign(settings.paintBounds);
        info.margins.axisBounds.assign(settings.outerBounds);
        info.margins.style = settings.flags;
        return result;
    }

    default void applySizeInfo(LayoutElement2.SizeInfo info)
    {
        layout(info.flags, info.bounds, info.clientBounds, info.cellCount);
    }

    default void applyElementRef(LayoutElement2.ElementRef ref)
    {
        // The placement is built from this element and the ref's ends. Whatever start and end it
        // holds after attachPlacement are copied back into the ref for the core.
        IAdornment.AdornmentPlacement placement = new IAdornment.AdornmentPlacement(this, ref.type, ref.start, ref.end);
        attachPlacement(placement);
        ref.start = placement.start;
        ref.end = placement.end;
    }

    default void draw(ChartGraphics g, Rectangle clip, Color background)
    {
        // Each call wraps the chart graphics anew.
        paint(GraphicsFactory.fromGraphics(g), clip, background);
    }

    static IGraphicsEx graphicsOf(Canvas canvas)
    {
        // A canvas that already is an IGraphicsEx is used as is, and null passes through as null.
        // Any other canvas has its underlying graphics wrapped.
        if (canvas == null || canvas instanceof IGraphicsEx)
            return (IGraphicsEx) canvas;
        return GraphicsFactory.fromGraphics(canvas.getGraphics());
    }

    static AdornmentState toState(ChartStyle style)
    {
        AdornmentState state = new AdornmentState();
        // Adornments are taken only when the style's objects implement IAdornment; otherwise they
        // are null. Colours and rectangles are copied into the state's own objects, so edits reach
        // the style only through fromState.
        state.host = style.fill == null ? null : new ItemStoreHost(style.fill);
        state.firstAdornment = style.line instanceof IAdornment ? (IAdornment) style.line : null;
        state.secondAdornment = style.outline instanceof IAdornment ? (IAdornment) style.outline : null;
        state.zOrder = style.mode;
        state.borderColor.assign(style.borderColor);
        state.fillColor.assign(style.fillColor);
        state.bounds.assign(style.options);
        state.isEnabled = style.locked;
        state.isVisible = style.visible;
        state.location.assign(style.margins);
        state.borderType = style.alignment;
        return state;
    }

    static void fromState(AdornmentState state, ChartStyle style)
    {
        // Writes back only the value fields. host and both adornments are left as the style had
        // them, so a paint that swaps adornments on the state does not change the style.
        style.mode = state.zOrder;
        style.borderColor.assign(state.borderColor);
        style.fillColor.assign(state.fillColor);
        style.options.assign(state.bounds);
        style.locked = state.isEnabled;
        style.visible = state.isVisible;
        style.margins.assign(state.location);
        style.alignment = state.borderType;
    }

    static AdornmentSettings toSettings(LayoutState layout, AdornmentState state)
    {
        AdornmentSettings settings = new AdornmentSettings();
        settings.graphics = graphicsOf(layout.painter);
        // Unlike the rectangles, which are copied, style is the caller's state object itself,
        // shared rather than duplicated.
        settings.style = state;
        settings.startAdornment = layout.primaryAxis instanceof IAdornment ? (IAdornment) layout.primaryAxis : null;
        settings.endAdornment = layout.secondaryAxis instanceof IAdornment ? (IAdornment) layout.secondaryAxis : null;
        settings.bounds.assign(layout.bounds);
        settings.paintBounds.assign(layout.contentBounds);
        settings.outerBounds.assign(layout.axisBounds);
        settings.flags = layout.style;
        return settings;
    }

    /** The core's ItemStore as an adornment's host. */
    final class ItemStoreHost implements IAdornmentHost
    {
        public final ItemStore store;

        public ItemStoreHost(ItemStore store)
        {
            this.store = store;
        }

        public void drawItem(IGraphicsEx g, int index, Rectangle bounds)
        {
            this.store.queueInsert(new ItemStore.ItemEntry(g, index, bounds));
        }

        public Color colorAt(int pos)
        {
            return this.store.getRowStore().getColor(pos);
        }

        public void updateState(boolean state, boolean state2)
        {
            this.store.setFlags(state, state2);
        }

        public void layoutItem(AdornmentSettings adornment, Rectangle rect, int order)
        {
            // Copies the settings' graphics, rectangles and flags into a fresh LayoutState, the
            // reverse of toSettings, so the store receives the core's own type.
            LayoutState region = new LayoutState();
            region.painter = adornment.graphics;
            region.bounds.assign(adornment.bounds);
            region.contentBounds.assign(adornment.paintBounds);
            region.axisBounds.assign(adornment.outerBounds);
            region.style = adornment.flags;
            this.store.queueDelete(new ItemStore.ItemRemoval(region, rect, order));
        }

        public void setDirty(boolean fullRepaint)
        {
            // fullRepaint is ignored; the row store is invalidated the same way either way.
            this.store.getRowStore().invalidate();
        }

        public void refresh()
        {
            this.store.flush();
        }

        public void removeItem(int index)
        {
            this.store.setItem(index, null);
        }

        public void setBackColor(Color color)
        {
            // The colour goes into item slot 1, which is the same slot that removeItem(1) clears.
            this.store.setItem(1, color);
        }
    }

    /**
     * Holds the assembly lookup that the classes in this package declare directly.
     */
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_Adornments_8();
        }
    }
}
