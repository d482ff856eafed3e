package com.belnevo.pelvorix.desktop.internal;

/**
 * An element that is attached to the chart context that owns it. Each element names its own attach
 * method (setOwner, setContext, setChartContext, attach), so the interface only marks the role.
 */
public interface Scrollable
{
}
