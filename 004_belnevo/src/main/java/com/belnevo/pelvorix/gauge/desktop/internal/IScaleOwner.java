package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements that own a scale reference.
 */
public interface IScaleOwner
{
}
