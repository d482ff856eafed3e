package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Elements a data binding can refer to: gauges, scales, sections, strips and indicators.
 */
public interface GaugeElement4
{
}
