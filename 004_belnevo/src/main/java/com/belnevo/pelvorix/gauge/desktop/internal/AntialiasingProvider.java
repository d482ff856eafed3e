package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Gauges that say how their drawing is antialiased.
 */
public interface AntialiasingProvider
{
	AntialiasingModes.Underlying getAntialiasing();
}
