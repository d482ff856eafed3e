package com.belnevo.desktop.internal;

/**
 * Marks the render pass a graphics surface is being drawn in; a gauge sets its own while its
 * tree renders and clears it after.
 */
public interface RenderFilter
{
}
