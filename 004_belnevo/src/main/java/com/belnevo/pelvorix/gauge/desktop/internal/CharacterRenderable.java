package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Elements that draw text or shapes through a renderer: gauges, titles, caps, section bars.
 */
public interface CharacterRenderable
{
}
