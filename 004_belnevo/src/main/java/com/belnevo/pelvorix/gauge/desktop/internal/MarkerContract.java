package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks the public marker.
 */
public interface MarkerContract
{
}
