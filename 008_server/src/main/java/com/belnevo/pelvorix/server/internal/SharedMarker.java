package com.belnevo.pelvorix.server.internal;

/**
 * A legend entry that shows a marker in the chart's legend: a series, a custom grid line, a
 * condition or a custom legend item.
 */
public interface SharedMarker
{
}
