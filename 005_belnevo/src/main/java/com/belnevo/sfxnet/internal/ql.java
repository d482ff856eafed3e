package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

import java.awt.Paint;

/**
 * .NET's Brush under the name the desktop chart and the statistical extension use: every
 * System.Drawing.Brush is one. getPaint() the Java2D Paint it fills with, b() disposes; b(a, b)
 * whether two brush references differ.
 */
public interface ql
{
    Paint getPaint();

    void dispose();

    default void b() { dispose(); }

    static Boolean b(ql a, ql b) { return new Boolean(a != b); }
}
