package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks borders with a fill.
 */
public interface FillProperties
{
}
