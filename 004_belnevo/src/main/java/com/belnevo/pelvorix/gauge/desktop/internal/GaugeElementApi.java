package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks public gauge elements.
 */
public interface GaugeElementApi
{
}
