package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Elements a gauge-level collection (titles, images, inner gauges) attaches to its gauge.
 */
public interface GaugeElement3
{
    void setGauge(BaseGauge gauge);
}
