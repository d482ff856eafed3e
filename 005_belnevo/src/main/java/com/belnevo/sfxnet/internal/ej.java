package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.SolidBrush;

/**
 * .NET's Brushes (the stock brushes) under the name the 009 server uses: eH() the transparent
 * brush, with which a hit region is filled without drawing anything.
 */
public final class ej
{
    private ej()
    {
    }

    public static SolidBrush eH() { return StockBrushes.transparent(); }
}
