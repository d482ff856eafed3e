package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements that supply an appearance for drawing.
 */
public interface AppearanceProvider
{
    /** The gauge the element is drawn in; null while it is in none. */
    BaseGauge getGauge();
}
