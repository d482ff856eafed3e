package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks borders of bars.
 */
public interface IBorderItem
{
}
