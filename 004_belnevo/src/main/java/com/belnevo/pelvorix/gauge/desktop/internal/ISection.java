package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks sections.
 */
public interface ISection
{
}
