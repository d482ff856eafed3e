package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks the public needle.
 */
public interface NeedleContract
{
}
