package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;

/**
 * .NET's Convert under the name the maps call it by: a(text, culture) reads a Double as the culture
 * writes numbers (Double.parse); a(value, culture) gives the Int32 nearest a Double, halves to
 * the even neighbour, and throws OverflowException outside Int32's range.
 */
public final class b
{
    private b()
    {
    }

    public static Double a(String text, CultureInfo culture)
    {
        return Double.parse(text, culture);
    }

    public static Int32 a(Double value, CultureInfo culture)
    {
        double rounded = Math.rint(value.mValue);
        if (!(rounded >= Integer.MIN_VALUE && rounded <= Integer.MAX_VALUE))
        {
            throw new OverflowException("Value was either too large or too small for an Int32.");
        }
        return new Int32((int) rounded);
    }
}
