package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks the public linear scale.
 */
public interface LinearScaleApi
{
}
