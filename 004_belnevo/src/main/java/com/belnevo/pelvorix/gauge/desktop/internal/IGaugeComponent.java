package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks the public gauge component.
 */
public interface IGaugeComponent
{
}
