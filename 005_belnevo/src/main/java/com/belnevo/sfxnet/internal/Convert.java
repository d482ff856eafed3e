package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;

/**
 * .NET's Convert, as the maps call it: toDouble(text, culture) reads a Double as the culture writes
 * numbers (Double.parse); toInt32(value, culture) gives the Int32 nearest a Double, halves to the
 * even neighbour, and throws OverflowException outside Int32's range.
 */
public final class Convert
{
    private Convert()
    {
    }

    public static Double toDouble(String text, CultureInfo culture)
    {
        return Double.parse(text, culture);
    }

    public static Int32 toInt32(Double value, CultureInfo culture)
    {
        double rounded = Math.rint(value.mValue);
        if (!(rounded >= Integer.MIN_VALUE && rounded <= Integer.MAX_VALUE))
        {
            throw new OverflowException("Value was either too large or too small for an Int32.");
        }
        return new Int32((int) rounded);
    }
}
