package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks public elements that belong on a radial gauge (needle, marker, cap, tickmark, digital appearance, inner radial gauge).
 */
public interface RadialGaugeContract
{
}
