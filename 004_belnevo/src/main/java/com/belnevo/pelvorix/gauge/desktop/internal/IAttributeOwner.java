package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks owners of label attributes.
 */
public interface IAttributeOwner
{
}
