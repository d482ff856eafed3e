package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements that keep scale layout state.
 */
public interface IScaleState
{
}
