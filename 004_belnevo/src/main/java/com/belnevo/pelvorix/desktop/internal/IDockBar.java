package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.BarEvent;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Covers the docking state of a bar: dock area, docked flag, position, dock border and minimum
 * sizes.
 */
public interface IDockBar extends IBarBase
{
    public Object getTag();

    public DockArea.Underlying getDock();
    public void setDock(DockArea.Underlying dockArea);

    public Boolean isDocked();
    public void setDocked(Boolean value);

    public Int32 getX();
    public void setX(Int32 value);

    public Int32 getY();
    public void setY(Int32 value);

    public DockBorder.Underlying getBorder();
    public void setBorder(DockBorder.Underlying value);

    /**
     * Minimum width is read-only here, unlike minimum height.
     */
    public Int32 getMinWidth();

    public Int32 getMinHeight();
    public void setMinHeight(Int32 value);

    public void setBarLayout(BarLayout value);
    public BarLayout getBarLayout();

    public Int32 handleEvent(BarEvent.Underlying event, Object args);

    public void attachBar(BarPainter painter);

    public Boolean canPaint(PaintBar.Underlying part);

    public Boolean tryPaintBar(PaintBarArgs args);

    // Takes the bar's strip from the space the frame still has free.
    public void performLayout(LayoutEventArgs args);

    public Boolean getVisible();

    // The control the bar shows in (the frame adds it to and removes it from the chart's controls).
    public com.belnevo.sfxnet.internal.RuntimeContext getControl();

    // Bars are laid out in this order.
    public Int32 getZOrder();

    // Thickness the bar takes from the side it docks to.
    public Int32 getEffectiveCompactSize();

    public void attachParent(Object parent);

    public static class PaintBarArgs
    {
        /**
         * The part is copied by value, while the state object is shared with the caller.
         */
        public PaintBarArgs(PaintBar.Underlying part, PaintBarState state)
        {
            this.paintBar.set(part);
            this.source = state;
        }

        public PaintBar.Underlying paintBar = new PaintBar.Underlying();
        public PaintBarState source = new PaintBarState();
    }

    public class AsObject
    {
        public static Assembly GetAssembly()
        {
            // Each call returns a new assembly object.
            return new PelvoRix_WinForms();
        }
    }
}
