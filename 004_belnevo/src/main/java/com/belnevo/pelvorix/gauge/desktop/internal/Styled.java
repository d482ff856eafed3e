package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements drawn from a style.
 */
public interface Styled
{
}
