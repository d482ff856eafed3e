package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements drawn into a frame of their own.
 */
public interface RenderFrame
{
}
