package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks providers of style resources.
 */
public interface ResourceProvider
{
}
