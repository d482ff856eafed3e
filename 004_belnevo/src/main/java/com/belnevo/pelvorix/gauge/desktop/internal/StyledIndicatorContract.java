package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks public indicators drawn from a style.
 */
public interface StyledIndicatorContract
{
}
