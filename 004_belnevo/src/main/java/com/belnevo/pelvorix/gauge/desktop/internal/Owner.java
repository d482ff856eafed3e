package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Elements that own tickmark sets and labels.
 */
public interface Owner
{
    BaseGauge getGauge();

    AttributesSource getParent();
}
