package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements that hold text.
 */
public interface TextTarget
{
}
