/*
 * Carries event data for one data point on an axis: the axis, series index, point index and label
 * text are fixed at construction, while the handled flag and the text can be changed by handlers.
 * Replacing the text through setText raises the dirty flag, so the code that raised the event can
 * check isDirty to learn whether a handler supplied new text.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class AxisPointEventArgs extends EventArgs {

    private Axis axis;
    public final Axis getAxis()
    {
        return this.axis;
    }
    private void setAxis(Axis value)
    {
        this.axis = value;
    }

    private boolean handled;
    public final boolean isHandled()
    {
        return this.handled;
    }
    /**
     * Handlers set this to report that they dealt with the event; it starts false and nothing in
     * this class reads it.
     */
    public final void setHandled(boolean value)
    {
        this.handled = value;
    }

    private int point;
    public final int getPoint()
    {
        return this.point;
    }
    private void setPoint(int value)
    {
        this.point = value;
    }

    private int series;
    public final int getSeries()
    {
        return this.series;
    }
    private void setSeries(int value)
    {
        this.series = value;
    }

    private String text;
    public final String getText()
    {
        return this.text;
    }
    /**
     * The instance is marked dirty on every call, even when the new text equals the old one.
     */
    public final void setText(String value)
    {
        this.text = value;
        this.setDirty(true);
    }

    private boolean dirty;
    public final boolean isDirty()
    {
        return this.dirty;
    }
    private void setDirty(boolean value)
    {
        this.dirty = value;
    }

    /**
     * The text is assigned to the field directly rather than through setText, so a new instance
     * reports isDirty as false until a handler changes the text.
     */
    public AxisPointEventArgs(String text, int series, int point, Axis axis)
    {
        this.axis = null;
        this.handled = false;
        this.point = 0;
        this.series = 0;
        this.dirty = false;
        this.text = null;
        this.text = text;
        this.setSeries(series);
        this.setPoint(point);
        this.setAxis(axis);
    }

    /**
     * Copies the fields of the given object into this instance.
     *
     * @return This instance.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super._shallowCopyFrom((AxisPointEventArgs) source);

        this.axis = ((AxisPointEventArgs) source).axis;
        this.handled = ((AxisPointEventArgs) source).handled;
        this.point = ((AxisPointEventArgs) source).point;
        this.series = ((AxisPointEventArgs) source).series;
        // Both the handled and dirty states are copied, so the copy still shows whether a handler
        // acted on the event or changed its text.
        this.dirty = ((AxisPointEventArgs) source).dirty;
        this.text = ((AxisPointEventArgs) source).text;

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
