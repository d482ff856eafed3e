package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks title layout information.
 */
public interface ILayoutInfo
{
}
