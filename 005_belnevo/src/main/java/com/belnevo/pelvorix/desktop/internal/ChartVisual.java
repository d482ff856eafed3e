package com.belnevo.pelvorix.desktop.internal;

/**
 * A chart part that is shown in a control of its own and hit-tested there (the drawing area, the
 * legend box): the holder casts its bar to this name to find the element under the pointer.
 */
public interface ChartVisual
{
}
