package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements owned by a gauge.
 */
public interface IGaugeOwned
{
}
