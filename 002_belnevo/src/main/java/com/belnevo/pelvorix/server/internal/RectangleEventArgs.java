/*
 * Carries a rectangle's four edges as event data, together with a handled flag that handlers may
 * set. The edges are fixed at construction; getX1, getY1, getX2 and getY2 return left, top, right
 * and bottom.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class RectangleEventArgs extends EventArgs {

    private boolean handled;
    public final boolean isHandled()
    {
        return this.handled;
    }
    /**
     * This is the only value a handler can change, and it starts false.
     */
    public final void setHandled(boolean value)
    {
        this.handled = value;
    }

    private int left;
    public final int getX1()
    {
        return this.left;
    }
    private void setLeft(int value)
    {
        this.left = value;
    }

    private int right;
    public final int getX2()
    {
        return this.right;
    }
    private void setRight(int value)
    {
        this.right = value;
    }

    private int top;
    public final int getY1()
    {
        return this.top;
    }
    private void setTop(int value)
    {
        this.top = value;
    }

    private int bottom;
    public final int getY2()
    {
        return this.bottom;
    }
    private void setBottom(int value)
    {
        this.bottom = value;
    }

    /**
     * The arguments come in left, top, right, bottom order. For example, new
     * RectangleEventArgs(10, 20, 110, 80) gives X1 10, Y1 20, X2 110 and Y2 80. No order between
     * the edges is enforced, so X1 may be greater than X2.
     */
    public RectangleEventArgs(int left, int top, int right, int bottom)
    {
        this.handled = false;
        this.left = 0;
        this.right = 0;
        this.top = 0;
        this.bottom = 0;
        this.setLeft(left);
        this.setRight(right);
        this.setTop(top);
        this.setBottom(bottom);
    }

    /**
     * Copies the fields of the given object into this instance.
     *
     * @return This instance.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super._shallowCopyFrom((RectangleEventArgs) source);

        // The handled flag is copied along with the four edges, so the copy keeps a handler's
        // decision.
        this.handled = ((RectangleEventArgs) source).handled;
        this.left = ((RectangleEventArgs) source).left;
        this.right = ((RectangleEventArgs) source).right;
        this.top = ((RectangleEventArgs) source).top;
        this.bottom = ((RectangleEventArgs) source).bottom;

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
