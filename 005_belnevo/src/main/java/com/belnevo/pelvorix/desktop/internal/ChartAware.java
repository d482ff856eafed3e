package com.belnevo.pelvorix.desktop.internal;

/**
 * An element told which chart element it takes its style (colors, fonts, scale) from.
 */
public interface ChartAware
{
	void setParent(ChartElement5 parent);
}
