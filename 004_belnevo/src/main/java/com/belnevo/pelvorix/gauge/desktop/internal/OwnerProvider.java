package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks references that give an owner.
 */
public interface OwnerProvider
{
}
