package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements with a colour of their own.
 */
public interface Colorable
{
}
