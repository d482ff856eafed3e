package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks gauges whose calls can be marshalled to their own thread.
 */
public interface MethodDelegate
{
}
