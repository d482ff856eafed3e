package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks the parameter sets a fill is drawn with.
 */
public interface FillParameterSet
{
    /** How thick the bar is, across the scale. */
    com.belnevo.sfxnet.System.Single getRangeSpan();

    /** Where the bar starts along the scale. */
    com.belnevo.sfxnet.System.Single getStartValue();

    /** Where the bar ends along the scale. */
    com.belnevo.sfxnet.System.Single getEndValue();
}
