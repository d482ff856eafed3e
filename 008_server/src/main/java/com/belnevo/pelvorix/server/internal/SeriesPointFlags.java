/*
 * Records one series point's indexes and its highlighted, selected and hidden flags, which start
 * at 0 and false. Plain getters and setters expose each value, copyFromObject copies all five, and
 * a second set of accessors returns boxed copies under other names.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class SeriesPointFlags
extends com.belnevo.sfxnet.System.Object
{
    private int series;
    private int point;
    private boolean highlighted;
    private boolean selected;
    private boolean hidden;

    public int getSeries()
    {
        return series;
    }
    public void setSeries(int value)
    {
        series = value;
    }
    public int getPoint()
    {
        return point;
    }
    public void setPoint(int value)
    {
        point = value;
    }
    public boolean isHighlighted()
    {
        return highlighted;
    }
    public void setHighlighted(boolean value)
    {
        highlighted = value;
    }
    public boolean isSelected()
    {
        return selected;
    }
    public void setSelected(boolean value)
    {
        selected = value;
    }
    public boolean isHidden()
    {
        return hidden;
    }
    public void setHidden(boolean value)
    {
        hidden = value;
    }

    // copyFrom
    @Override
    public com.belnevo.sfxnet.System.Object copyFromObject(com.belnevo.sfxnet.System.Object object)
    {
        // Casts before copying, so a source of another type throws ClassCastException and leaves
        // this object unchanged.
        super.copyFromObject((SeriesPointFlags)object);
        series = ((SeriesPointFlags)object).series;
        point = ((SeriesPointFlags)object).point;
        highlighted = ((SeriesPointFlags)object).highlighted;
        selected = ((SeriesPointFlags)object).selected;
        hidden = ((SeriesPointFlags)object).hidden;
        return this;
    }
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }
    // The version-8 highlight filters' names: series index, point index, and the highlighted and selected flags.
    public com.belnevo.sfxnet.System.Int32 getFirstIndex() { return new com.belnevo.sfxnet.System.Int32(getSeries()); }
    /**
     * Each call boxes a fresh Int32; getLastIndex is the point index, not a range end.
     */
    public com.belnevo.sfxnet.System.Int32 getLastIndex() { return new com.belnevo.sfxnet.System.Int32(getPoint()); }
    /**
     * isVisible reports the highlighted flag, not hidden, so a point that is both hidden and
     * highlighted returns true.
     */
    public com.belnevo.sfxnet.System.Boolean isVisible() { return new com.belnevo.sfxnet.System.Boolean(isHighlighted()); }
    /**
     * isEnabled reports the selected flag; hidden has no boxed accessor.
     */
    public com.belnevo.sfxnet.System.Boolean isEnabled() { return new com.belnevo.sfxnet.System.Boolean(isSelected()); }
}
