package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks the public gauge component as a gauge element.
 */
public interface IGaugeElement
{
}
