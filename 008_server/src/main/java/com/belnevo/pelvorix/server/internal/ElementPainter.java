/*
 * Declares a Drawable that lays out with an ArrangeContext and flags and that queues deletions and
 * insertions. Those requests travel as ElementContext and ItemArgs, which only hold public fields
 * set by their constructors.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;

public interface ElementPainter extends Drawable
{
    void layoutItem(ArrangeContext layout, int flags);

    void queueDelete(ElementContext element);

    void queueInsert(ItemArgs args);

    class ElementContext
    {
        public ChartStyle element = new ChartStyle();

        /**
         * The default ChartStyle is replaced by the argument, even when the argument is null.
         */
        public ElementContext(ChartStyle val) { this.element = val; }
    }

    class ItemArgs
    {
        public int index = 0;
        public Canvas graphics = null;
        public Rectangle bounds = new Rectangle();

        public ItemArgs(int index, Canvas graphics, Rectangle bounds)
        {
            this.index = index;
            this.graphics = graphics;
            this.bounds = bounds;
        }
    }

    class AsObject
    {
        public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }
    }
}
