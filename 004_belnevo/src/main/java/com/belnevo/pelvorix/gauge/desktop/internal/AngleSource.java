package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks views that give a scale's angles.
 */
public interface AngleSource
{
}
