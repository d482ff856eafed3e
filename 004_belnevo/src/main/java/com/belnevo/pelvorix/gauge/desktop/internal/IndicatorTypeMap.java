package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Type;

/**
 * Which indicator types a scale type takes: a radial scale takes needles and markers, a linear
 * scale takes markers and fillers.
 */
public final class IndicatorTypeMap
{
    private IndicatorTypeMap()
    {
    }

    public static Type[] getIndicatorTypes(Type scaleType)
    {
        if (RadialScale.class.isAssignableFrom(scaleType.getJavaClass()))
        {
            return new Type[] { Type.fromClass(Needle.class), Type.fromClass(Marker.class) };
        }
        if (LinearScale.class.isAssignableFrom(scaleType.getJavaClass()))
        {
            return new Type[] { Type.fromClass(Marker.class), Type.fromClass(Filler.class) };
        }
        return new Type[0];
    }
}
