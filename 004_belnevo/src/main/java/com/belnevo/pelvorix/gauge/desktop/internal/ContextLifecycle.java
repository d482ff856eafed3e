/*
 * Contract for a drawing surface that lets callers register and remove resize handlers, query
 * readiness and background filling, get a graphics sink, and ask for whole or regional repaints,
 * with a flag for regional support.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Rendering contexts that report when their surface is ready or resized.
 */
public interface ContextLifecycle
{
    void addResizeListener(ResizeHandler handler);

    void removeResizeListener(ResizeHandler handler);

    com.belnevo.sfxnet.System.Boolean isInitialized();

    com.belnevo.sfxnet.System.Boolean getFillBackground();

    com.belnevo.desktop.internal.TraceSink createGraphics();

    void invalidateAll();

    void invalidateRegion(com.belnevo.sfxnet.internal.RectangleConverter area);

    com.belnevo.sfxnet.System.Boolean supportsOptimizedInvalidation();
}
