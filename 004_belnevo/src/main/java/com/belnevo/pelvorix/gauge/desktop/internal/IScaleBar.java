package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks bars drawn along a scale.
 */
public interface IScaleBar
{
}
