package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Single;

/**
 * How a bar along a scale is painted: a scale's own bar, a strip, or a section bar. A section bar
 * takes most of these from its scale's bar.
 */
public interface ScaleAppearance
{
    /**
     * Offset of the bar: 1 on a radial scale's bar, 0 on other scales; a strip's absolute thickness.
     */
    Single getBorderWidth();

    /**
     * Thickness of the bar in device units.
     */
    Single getBarWidth();

    BarBorder getBorder();

    /**
     * Second colour of a gradient or pattern fill.
     */
    Color getFillColor();

    /**
     * Main colour of the bar.
     */
    Color getBackColor();

    HatchStyle.Underlying getHatchStyle();

    StripFillType.Underlying getStripFillType();

    /**
     * Start of the value range the bar covers.
     */
    Double getMinValue();

    /**
     * End of the value range the bar covers.
     */
    Double getMaxValue();

    /**
     * Whether a gradient runs over the whole scale range rather than over the bar's own range.
     */
    Boolean isInteractive();
}
