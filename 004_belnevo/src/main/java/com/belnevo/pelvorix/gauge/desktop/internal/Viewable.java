package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements that can be shown or hidden.
 */
public interface Viewable
{
}
