package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements that contain gauges.
 */
public interface GaugeContainer
{
}
