package com.belnevo.pelvorix.desktop.internal;

/**
 * The command target under the name the chart's elements (titles, legend, axes, annotations,
 * points) implement; it is a CommandCallback and a CommandTarget, so the dispatcher reaches it
 * under each of those names.
 */
public interface ChartElement3 extends CommandCallback
{
}
