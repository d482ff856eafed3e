package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The line or outline style of an element (ElementAttributes' lineStyle and outlineStyle): width,
 * dash style, color and the two caps. Attribute codes 5, 6, 34 and 35 address the line's, 7, 8 and
 * 9 the outline's.
 */
public final class LineStyleInfo extends com.belnevo.sfxnet.System.Object
{
    public short width = 0;
    public int dashStyle = 0;
    public Color color = new Color();
    public int startCap = 0;
    public int endCap = 0;

    /**
     * Copies every field of source; the color is written into this style's own Color.
     */
    public LineStyleInfo assign(LineStyleInfo source)
    {
        this.width = source.width;
        this.dashStyle = source.dashStyle;
        this.color.set(source.color);
        this.startCap = source.startCap;
        this.endCap = source.endCap;
        return this;
    }

    public boolean equalsTo(LineStyleInfo other)
    {
        return this.width == other.width && this.dashStyle == other.dashStyle && !Color.colorsDiffer(this.color, other.color)
            && this.startCap == other.startCap && this.endCap == other.endCap;
    }

    /** A copy with its own Color. */
    public LineStyleInfo copy()
    {
        return new LineStyleInfo().assign(this);
    }

    /** A pen of this style: its color and width, its dash style (a custom one, 5, stays solid) and its caps. */
    public com.belnevo.sfxnet.internal.Pen createPen()
    {
        com.belnevo.sfxnet.internal.Pen pen = new com.belnevo.sfxnet.internal.Pen(color.copy(), (float) width);
        if (dashStyle != 5)
            pen.setDashStyle(dashStyle);
        pen.setStartCap(startCap);
        pen.setEndCap(endCap);
        return pen;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
