/*
 * Holds layout state for a chart: a graphics target, X and Y offsets, a clip flag, bounds, a size
 * and a minimum size. The Rectangle and Size fields are objects owned by each instance.
 * _shallowCopyFrom copies their contents into this instance's own objects, the sizes through h,
 * while graphics is shared by reference. _initializeValueTypeFields first runs the base class
 * version and then initValueFields, which gives the instance fresh blank Rectangle and Size
 * objects.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class ChartLayoutState extends com.belnevo.sfxnet.System.Object
{

    public IGraphicsEx graphics = null;
    public int offsetX = 0;
    public int offsetY = 0;
    public boolean clipped = false;
    public Rectangle bounds = new Rectangle();
    public Size size = new Size();
    public Size minimumSize = new Size();

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src)
    {
        // src must be a ChartLayoutState, or these casts throw ClassCastException.
        super._shallowCopyFrom((ChartLayoutState)src);
        this.graphics = ((ChartLayoutState)src).graphics;
        this.offsetX = ((ChartLayoutState)src).offsetX;
        this.offsetY = ((ChartLayoutState)src).offsetY;
        this.clipped = ((ChartLayoutState)src).clipped;
        this.bounds.setTo(((ChartLayoutState)src).bounds);
        this.size.h(((ChartLayoutState)src).size);
        this.minimumSize.h(((ChartLayoutState)src).minimumSize);

        return (com.belnevo.sfxnet.System.Object)this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        this.initValueFields();
    }

    /**
     * Any values already in bounds, size and minimumSize are lost, so after a memberwise clone
     * call this before _shallowCopyFrom, never after.
     */
    public void initValueFields()
    {
        this.bounds = new Rectangle();
        this.size = new Size();
        this.minimumSize = new Size();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }

}
