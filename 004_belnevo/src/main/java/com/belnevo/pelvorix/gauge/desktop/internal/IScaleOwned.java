package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements owned by a scale.
 */
public interface IScaleOwned
{
}
