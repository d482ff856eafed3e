package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks the public gauge component that roots a gauge tree.
 */
public interface IGaugeRoot
{
}
