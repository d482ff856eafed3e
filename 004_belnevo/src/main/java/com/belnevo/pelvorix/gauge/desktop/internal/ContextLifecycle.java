package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Rendering contexts that report when their surface is ready or resized.
 */
public interface ContextLifecycle
{
}
