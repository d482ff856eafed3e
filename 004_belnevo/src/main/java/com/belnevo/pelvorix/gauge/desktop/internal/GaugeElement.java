package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks internal elements that make up a gauge (scales, indicators, borders, caps, inner gauges).
 */
public interface GaugeElement
{
}
