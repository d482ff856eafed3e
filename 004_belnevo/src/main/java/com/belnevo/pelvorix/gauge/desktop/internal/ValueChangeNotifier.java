package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements that pass value changes on to their gauge.
 */
public interface ValueChangeNotifier
{
}
