package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks borders.
 */
public interface BorderProperties
{
}
