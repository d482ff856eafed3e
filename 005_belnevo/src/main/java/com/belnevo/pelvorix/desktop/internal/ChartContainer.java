package com.belnevo.pelvorix.desktop.internal;

/**
 * The chart as the container of its elements: an element whose container is a chart is laid out
 * in that chart's plot area.
 */
public interface ChartContainer
{
}
