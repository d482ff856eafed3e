package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks title layout information.
 */
public interface ILayoutInfo
{
    GaugeFont getTextFont();

    com.belnevo.sfxnet.System.Drawing.Color getTextColor();

    com.belnevo.sfxnet.System.String getLabelText();

    com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying getHorizontalAlignment();

    com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying getVerticalAlignment();

    /** The measured size of the text, in the font's units. */
    com.belnevo.sfxnet.internal.SizeCollection getLayout();
}
