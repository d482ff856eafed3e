package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * Elements whose base colour other elements take theirs from.
 */
public interface ColorSource
{
    Color getBaseColor();

    Color getColor();

    Byte getAlpha();
}
