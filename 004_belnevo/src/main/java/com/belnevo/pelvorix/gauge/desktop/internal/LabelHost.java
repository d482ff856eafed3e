package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Elements that host a label.
 */
public interface LabelHost
{
    BaseGauge getGauge();
}
