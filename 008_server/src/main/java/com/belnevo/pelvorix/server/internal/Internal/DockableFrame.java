/*
 * Lays docked child elements out one after another inside a frame, and keeps the frame's own
 * rectangle in layout. refreshItem(DockContext) visits the elements from getStyle() in enumeration
 * order. Each visible, enabled element receives a strip along one side of the remaining area; the
 * strip is written into the context's LayoutState and passed to queueInsert. arrangeItem then
 * removes that strip, so the next element sees a smaller area and enumeration order decides who
 * claims space first.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.ChartPainter;
import com.belnevo.pelvorix.server.internal.ElementPainter;
import com.belnevo.pelvorix.server.internal.IVisualElement;
import com.belnevo.pelvorix.server.internal.LayoutState;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.Enumerator;

public final class DockableFrame extends DockableFrameCore
{
    /**
     * getClipBounds returns this same object, and applyRegion and assign overwrite it in place.
     * Only clearFields replaces it with a new Rectangle, after which references handed out earlier
     * no longer follow the frame.
     */
    public Rectangle layout = new Rectangle();

    public DockableFrame(ElementPainter host)
    {
        super(host);
    }

    @Override
    public Rectangle getClipBounds()
    {
        return layout;
    }

    @Override
    public void applyRegion(Rectangle bounds)
    {
        layout.setBounds(bounds);
    }

    @Override
    public void onFrameChanged(IVisualElement parent)
    {
    }

    @Override
    public int refreshItem(ChartPainter.IndexArgs args)
    {
        // Returns 1 for every argument without reading it.
        return 1;
    }

    private static class DockItem
    {
        public IVisualElement item = null;
        public Rectangle bounds = new Rectangle();

        private DockItem(IVisualElement item, Rectangle bounds)
        {
            this.item = item;
            this.bounds = bounds;
        }
    }

    /**
     * bounds is copied by value but host is kept by reference, so the layouts that refreshItem
     * computes are written into the caller's LayoutState.
     */
    public static class DockContext
    {
        public Rectangle bounds = new Rectangle();
        public int mode = 0;
        public LayoutState host = new LayoutState();

        public DockContext(Rectangle bounds, int mode, LayoutState host)
        {
            this.bounds.setBounds(bounds);
            this.mode = mode;
            this.host = host;
        }
    }

    /**
     * Example: remaining area (0,0,100,80). An index-0 element of width 20 gets (0,0,20,80) and
     * leaves (20,0,80,80). A following index-3 element of height 10 then gets (20,70,80,10) and
     * leaves (20,0,80,70).
     */
    public void refreshItem(DockContext item)
    {
        Enumerator it = getStyle().getEnumerator();
        while (it.moveNext().mValue)
        {
            IVisualElement docking = (IVisualElement)it.getCurrent();
            if ((docking.isVisible()) && docking.isEnabledAt(8192))
            {
                item.host.bounds.setBounds(item.bounds);
                // Index 0 takes the left edge, 1 the top, 2 the right and 3 the bottom. Any other
                // index leaves the host bounds covering the whole remaining area.
                switch (docking.getIndex())
                {
                    case 0:
                        item.host.bounds.setWidth(docking.getWidth());
                        break;
                    case 1:
                        item.host.bounds.setHeight(docking.getHeight());
                        break;
                    case 2:
                        item.host.bounds.setX(item.bounds.getRight() - docking.getWidth());
                        item.host.bounds.setWidth(docking.getWidth());
                        break;
                    case 3:
                        item.host.bounds.setY(item.bounds.getBottom() - docking.getHeight());
                        item.host.bounds.setHeight(docking.getHeight());
                        break;
                }
                item.host.contentBounds.setBounds(item.host.bounds);
                IVisualElement.IndexedItem indexedItem = new IVisualElement.IndexedItem(item.mode, item.host);
                docking.queueInsert(indexedItem);
                // Copies back into host whatever state queueInsert left in the wrapper's item.
                item.host.copyFrom(indexedItem.item);
                // DockItem holds item.bounds itself, not a copy, so arrangeItem shrinks the
                // context's rectangle directly.
                DockItem dockItem = new DockItem(docking, item.bounds);
                arrangeItem(dockItem);
                item.bounds.setBounds(dockItem.bounds);
            }
        }
    }

    // Shrinks the remaining bounds by the space taken by a docked element
    private static void arrangeItem(DockItem interest)
    {
        // Odd indexes (1, 3) consume height and even ones consume width. Only 1 and 0 also move
        // the origin, because only top and left strips sit at the start of the area.
        int index = interest.item.getIndex();
        if ((index & 1) != 0)
        {
            int height = interest.item.getHeight();
            if (index == 1)
                interest.bounds.setY(interest.bounds.getY() + height);
            interest.bounds.setHeight(interest.bounds.getHeight() - height);
        }
        else
        {
            int width = interest.item.getWidth();
            if (index == 0)
                interest.bounds.setX(interest.bounds.getX() + width);
            interest.bounds.setWidth(interest.bounds.getWidth() - width);
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object host)
    {
        // Both casts throw ClassCastException unless host is a DockableFrame. The layout values
        // are copied into this frame's existing rectangle.
        super.assign((DockableFrame)host);
        layout.setBounds(((DockableFrame)host).layout);
        return this;
    }

    @Override
    public void resetFields()
    {
        super.resetFields();
        clearFields();
    }

    @Override
    public void clearFields()
    {
        layout = new Rectangle();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }

}
