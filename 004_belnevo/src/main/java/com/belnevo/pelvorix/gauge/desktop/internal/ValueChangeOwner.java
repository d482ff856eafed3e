package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements that raise value-changed events.
 */
public interface ValueChangeOwner
{
}
