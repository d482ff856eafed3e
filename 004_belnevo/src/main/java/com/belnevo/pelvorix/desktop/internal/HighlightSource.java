package com.belnevo.pelvorix.desktop.internal;

/**
 * HighlightProvider under the name the highlight states (series, point, axis, grid line) declare.
 */
public interface HighlightSource extends HighlightProvider
{
}
