package com.belnevo.pelvorix.desktop.internal;

/**
 * The chart as the collections and elements it owns see it: the owner facet (repaint requests,
 * axis binding, culture, colors). The internal Chart is the one implementation.
 */
public interface ChartHost2 extends ChartOwner
{
}
