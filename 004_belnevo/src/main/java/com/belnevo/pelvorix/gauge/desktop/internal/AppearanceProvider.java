package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements that supply an appearance for drawing.
 */
public interface AppearanceProvider
{
}
