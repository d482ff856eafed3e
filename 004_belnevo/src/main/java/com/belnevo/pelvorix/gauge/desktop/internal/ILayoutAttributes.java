package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks layout attributes.
 */
public interface ILayoutAttributes
{
}
