package com.belnevo.pelvorix.server.internal;

/**
 * A part that takes the chart it belongs to (its colors, fonts, culture and change notices) from
 * the one that creates or holds it. ChartLinker hands the host over.
 */
public interface AttributesSource
{
	void setOwner(ChartHost owner);
}
