package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks the public tickmark as an item of a set.
 */
public interface ITickmarkItem
{
}
