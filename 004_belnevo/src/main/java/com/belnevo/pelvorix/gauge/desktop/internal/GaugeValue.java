package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Gauge parts that hold a value: gauges, indicators and digital panels.
 */
public interface GaugeValue
{
}
