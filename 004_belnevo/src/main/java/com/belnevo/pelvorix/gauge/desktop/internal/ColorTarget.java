package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements whose colour can be set.
 */
public interface ColorTarget
{
}
