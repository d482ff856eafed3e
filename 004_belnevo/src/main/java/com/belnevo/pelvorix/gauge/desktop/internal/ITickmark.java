package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks the public tickmark.
 */
public interface ITickmark
{
}
