/*
 * A text style tied to a HighlightTarget owner. It holds a grid Brush, an axis Pen, a Font with a
 * flag saying whether dispose releases it, a Color and an enabled flag. A new style starts
 * enabled, and dispose frees the drawing objects it holds.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Pen;

public final class ChartTextStyle extends Object implements AdornmentBase
{
    /**
     * owner is stored as passed, with no null check. hasFont starts false, so a fresh style
     * releases no font in dispose.
     */
    public ChartTextStyle(HighlightTarget owner)
    {
        this.gridStyle = (Brush)null;
        this.axisStyle = (Pen)null;
        this.font = (Font)null;
        this.color = new Color();
        this.hasFont = new Boolean(false);
        this.owner = (HighlightTarget)null;
        this.enabled = new Boolean(false);
        this.owner = owner;
        this.enabled = new Boolean(true);
    }

    /**
     * A null brush or pen is skipped, but font is not null-checked, so font must be set whenever
     * hasFont is true. Calling dispose again repeats these calls.
     */
    public void dispose()
    {
        // the font is only released when this style owns it
        if (this.hasFont.mValue)
            this.font.release();
        if (Brush.opInequality(this.gridStyle, (Brush)null).mValue)
            this.gridStyle.dispose();
        if (Pen.opInequality(this.axisStyle, (Pen)null).mValue)
            this.axisStyle.dispose();
    }

    /**
     * gridStyle, axisStyle, font and owner are shared with the source, and hasFont is copied too,
     * so dispose on either style acts on the same brush, pen and font.
     */
    @Override
    public Object copyFrom(Object _object)
    {
        super.copyFrom((ChartTextStyle)_object);
        this.gridStyle = ((ChartTextStyle)_object).gridStyle;
        this.axisStyle = ((ChartTextStyle)_object).axisStyle;
        this.font = ((ChartTextStyle)_object).font;
        this.color.set(((ChartTextStyle)_object).color);
        this.hasFont.setBool(((ChartTextStyle)_object).hasFont);
        this.owner = ((ChartTextStyle)_object).owner;
        this.enabled.setBool(((ChartTextStyle)_object).enabled);
        return (Object)this;
    }

    @Override
    public void reinitializeFields()
    {
        // Only color, hasFont and enabled are renewed; the brush, pen, font and owner references
        // keep their values.
        super.reinitializeFields();
        this.color = new Color();
        this.hasFont = new Boolean();
        this.enabled = new Boolean();
    }

    public Brush gridStyle;

    public Pen axisStyle;

    public Font font;

    public Color color;

    public Boolean hasFont;

    public HighlightTarget owner;

    public Boolean enabled;

    public static Assembly GetAssembly()
    {
        return (Assembly)new PelvoRix_WebForms();
    }
}
