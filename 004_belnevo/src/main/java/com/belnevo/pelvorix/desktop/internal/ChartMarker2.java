package com.belnevo.pelvorix.desktop.internal;

/**
 * Marks a chart element (a custom grid line, an axis section) that a pending command request
 * may name as the object it concerns.
 */
public interface ChartMarker2
{
}
