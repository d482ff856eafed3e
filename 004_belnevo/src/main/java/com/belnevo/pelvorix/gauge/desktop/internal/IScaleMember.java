package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements that belong to a scale.
 */
public interface IScaleMember
{
}
