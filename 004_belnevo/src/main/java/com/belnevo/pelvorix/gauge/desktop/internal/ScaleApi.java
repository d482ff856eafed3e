package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks the public scale classes.
 */
public interface ScaleApi
{
}
