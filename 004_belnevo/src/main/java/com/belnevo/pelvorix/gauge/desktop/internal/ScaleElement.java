package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Elements placed on a scale: indicators, strips and sections.
 */
public interface ScaleElement
{
}
