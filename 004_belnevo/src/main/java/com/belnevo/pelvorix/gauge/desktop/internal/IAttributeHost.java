package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks hosts of label attributes.
 */
public interface IAttributeHost
{
}
