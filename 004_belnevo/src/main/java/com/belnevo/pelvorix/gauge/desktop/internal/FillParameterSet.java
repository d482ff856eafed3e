package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks the parameter sets a fill is drawn with.
 */
public interface FillParameterSet
{
}
