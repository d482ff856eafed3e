package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Rendering systems that map between logical and device coordinates.
 */
public interface RenderingTarget
{
}
