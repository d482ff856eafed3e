package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks the public digital appearance.
 */
public interface CharacterProperties
{
}
