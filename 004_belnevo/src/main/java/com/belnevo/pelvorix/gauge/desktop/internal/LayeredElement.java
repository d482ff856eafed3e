package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements drawn on layers.
 */
public interface LayeredElement
{
}
