package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks label attributes.
 */
public interface IAttributes
{
}
