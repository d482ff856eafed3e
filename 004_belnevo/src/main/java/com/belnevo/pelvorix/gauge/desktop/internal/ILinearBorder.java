package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks linear borders.
 */
public interface ILinearBorder
{
}
