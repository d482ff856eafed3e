package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks elements drawn as a bar of a section.
 */
public interface SectionBarElement
{
}
