package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements laid out by layout attributes.
 */
public interface Layoutable
{
}
