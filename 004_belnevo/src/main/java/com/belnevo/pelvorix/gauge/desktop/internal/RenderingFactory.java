package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Rendering systems that create rendering contexts.
 */
public interface RenderingFactory
{
    RenderingTarget createRenderingContext(ContextBase context);
}
