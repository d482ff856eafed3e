package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks label measuring helpers.
 */
public interface ILabelMetrics
{
}
