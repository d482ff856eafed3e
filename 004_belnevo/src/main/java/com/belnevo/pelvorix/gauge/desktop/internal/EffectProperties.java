package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks borders with effects.
 */
public interface EffectProperties
{
}
