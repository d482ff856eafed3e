package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks strips.
 */
public interface IStripItem
{
}
