package com.belnevo.pelvorix.desktop.internal;

/**
 * The command target under the name the chart, the panes and the axis hit tests give an element
 * that a click can reach; every ChartElement3 is one.
 */
public interface CommandCallback extends CommandTarget
{
}
