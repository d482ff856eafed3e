package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Views that place a scale's tickmarks.
 */
public interface TickSettings
{
}
