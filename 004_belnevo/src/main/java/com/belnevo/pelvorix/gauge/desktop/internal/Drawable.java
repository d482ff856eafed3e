package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements that draw themselves.
 */
public interface Drawable
{
}
