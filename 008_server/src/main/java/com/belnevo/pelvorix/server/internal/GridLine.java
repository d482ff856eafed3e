/*
 * Holds a grid line's visibility and tick-mark setting on top of the inherited line attributes,
 * and notifies the ambient object when either changes through a setter. handleChange reads line
 * attributes in section 16 and visibility and tick mark in section 1. The default visibility
 * decides both the read default and whether Visible is serialized.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class GridLine extends Line implements ChangeListener
{
    public GridLine()
    {
        this(null);
    }

    public GridLine(ChartHost host)
    {
        super(host, 4);
        // Starts at 1, the same default handleChange uses for TickMark.
        tickMark = 1;
    }

    private boolean getDefaultVisible()
    {
        return defaultVisible;
    }

    public boolean isDefaultVisible()
    {
        return defaultVisible;
    }

    public void setDefaultVisible(boolean value)
    {
        defaultVisible = value;
    }

    @Override
    protected int getLineMode()
    {
        // The line mode follows the default visibility, not the current one: 2 when visible by
        // default, otherwise 0.
        return defaultVisible ? 2 : 0;
    }

    /** Version-8 name of isVisible. */
    public boolean getVisible() { return isVisible(); }

    public boolean isVisible()
    {
        return visible;
    }

    /**
     * The ambient object is told of the change only when one is attached.
     */
    public void setVisible(boolean value)
    {
        visible = value;

        if (getAmbient() != null) getAmbient().onChanged();
    }

    public int getTickMark()
    {
        return tickMark;
    }

    // The axis painter's name for getTickMark.

    public void setTickMark(int value)
    {
        tickMark = value;

        if (getAmbient() != null) getAmbient().onChanged();
    }

    @Override
    public void handleChange(boolean readerMode, ChartPropertyBag pb)
    {
        int flags = pb.getRowCount();

        if((flags & 16) != 0)
        {
            super.readAttributes(pb);
        }

        if((flags & 1) != 0)
        {
            // The stored default visibility is also the read default, so a value equal to it is
            // not written by ShouldSerializeVisible.
            ChartPropertyBag.BooleanProperty bProp = new ChartPropertyBag.BooleanProperty("Visible", visible, getDefaultVisible());
            pb.setBooleanProperty(bProp);
            visible = bProp.value;

            tickMark = TickMark.Underlying.enumToInt(pb.resolveEnum("TickMark", TickMark.Underlying.box(tickMark), TickMark.Underlying.box(1)));
        }
    }

    @Override
    public String getName()
    {
        return "Gridlines and Tickmarks attributes";
    }

    public boolean ShouldSerializeVisible()
    {
        return visible != getDefaultVisible();
    }

    @Override
    public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object source)
    {
        // Copies both the default and the current visibility, so ShouldSerializeVisible gives the
        // same answer on the copy.
        super.assignFrom((GridLine)source);

        GridLine src = ((GridLine)source);

        defaultVisible = src.defaultVisible;
        visible = src.visible;
        tickMark = src.tickMark;

        return this;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }

    private boolean defaultVisible = false;
    private boolean visible = false;
    private int tickMark = 0;
}
