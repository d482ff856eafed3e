/*
 * Paints a layer over the chart that takes the frame's dockable bars away while it is attached and
 * draws a snapshot of the chart in their place. prepareAttach captures the chart as a bitmap with
 * the legend box and data grid hidden. onAttach moves the frame's bars into this layer's list,
 * removes them from the frame and sets a chart flag bit. prepareDetach hands each bar back, then
 * clears the list and the flag. The bitmap exists only after prepareAttach has run, and both
 * renderSelf and onRefresh use it.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IDockableBar;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.RectangleF;

final public class DockableBarLayer extends AdornmentBase {

    /**
     * Holds the bars taken from the frame on attach. It is null until the first attach, then
     * reused, and it is emptied on detach.
     */
    private List<IDockableBar> dockableBars;

    private Bitmap image;

    public DockableBarLayer(Chart chart)
    {
        super(chart);
        this.dockableBars = null;
        this.image = null;
    }

    @Override
    protected void onAttach(ChartFrame owner)
    {
        super.onAttach(owner);
        if (this.dockableBars == null) {
            this.dockableBars = new List();
        }
        try {
            IEnumerator enumerator = owner.getDockableBars().getEnumerator();
            while (enumerator.moveNext()) {
                IDockableBar bar = (IDockableBar)enumerator.getCurrent();
                this.dockableBars.add(bar);
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
        // The bars are first collected into the list and removed from the frame in a second pass,
        // so the frame's collection is not changed while it is being enumerated.
        try {
            IEnumerator enumerator2 = ((IEnumerable) this.dockableBars).getEnumerator();
            while (enumerator2.moveNext()) {
                owner.removeDockableBar((IDockableBar)enumerator2.getCurrent());
            }
        } catch (Throwable throwable2) {
            throw throwable2;
        }
        super.chart.setFlags(super.chart.getFlags() | 0x20000000);
    }

    @Override
    protected void prepareDetach()
    {
        super.prepareDetach();
        if (this.dockableBars != null)
        {
            try
            {
                IEnumerator enumerator = ((IEnumerable) this.dockableBars).getEnumerator();
                while (enumerator.moveNext())
                {
                    IDockableBar bar = (IDockableBar)enumerator.getCurrent();
                    // Each bar collected on attach is passed back through restoreBar before the
                    // list is cleared.
                    AdornmentSupport.restoreBar(bar, true);
                }
            } catch (Throwable throwable1) {
                throw throwable1;
            }
            this.dockableBars.Clear();
            // XOR flips the bit that onAttach set with OR, so it clears the bit when the bit is
            // still set.
            super.chart.setFlags(super.chart.getFlags() ^ 0x20000000);
        }
    }

    @Override
    protected void onRefresh()
    {
        this.image.release();
    }

    @Override
    protected int renderSelf(int clipRegion, IGraphicsEx gc, Rectangle plotRectangle, AdornmentState state, AdornmentSettings settings)
    {
        Point o = new Point(0, 0);
        Color color = state.borderColor.copy();
        plotRectangle.toRectangleF();
        plotRectangle.toRectangleF();
        SolidBrush brush = new SolidBrush(color.copy());
        // The graphics owner is set to this layer only for the fill, and it is reset to null
        // before the flush and the image draw.
        gc.setOwner(this);
        gc.fillRectangle(brush, null, plotRectangle.toRectangleF());
        gc.setOwner(null);
        gc.flush();
        brush.release();
        // The snapshot is drawn into a fixed 120 by 80 area at the origin, whatever the size of
        // the plot rectangle.
        gc.drawImage(this.image, new RectangleF(0.0f, 0.0f, 120.0f, 80.0f));
        return 1;
    }

    @Override
    protected void prepareAttach()
    {
        // The visibility of the legend box and data grid is saved, so both can be hidden for the
        // snapshot and then put back as they were.
        boolean legend = super.chart.getLegendBox().getVisible();
        boolean color = super.chart.getDataGrid().getVisible();
        super.chart.getLayout().update();
        super.chart.getDockableToolBar().getVisible();

        super.chart.getLegendBox().setVisible(false);
        super.chart.getDataGrid().setVisible(false);
        this.image = super.chart.createBitmap((DataStream) null);
        super.chart.getLegendBox().setVisible(legend);
        super.chart.getDataGrid().setVisible(color);
    }

    /**
     * Copies the fields of the given object into this instance.
     *
     * @return This instance.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super._shallowCopyFrom((DockableBarLayer) source);

        // The copy shares the bar list and the bitmap with its source instead of duplicating them.
        this.dockableBars = ((DockableBarLayer) source).dockableBars;
        this.image = ((DockableBarLayer) source).image;

        return this;
    }

    /**
     * Returns the assembly this type is declared in.
     *
     * @return The assembly this type is declared in.
     */
    public static Assembly GetAssembly()
    {
        return (new PelvoRix_WebForms_8());
    }
}
