package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Elements that draw text or shapes through a renderer: gauges, titles, caps, section bars.
 */
public interface CharacterRenderable
{
    /** The tool tip shown over the element; empty when it has none. */
    default com.belnevo.sfxnet.System.String getToolTipText()
    {
        return com.belnevo.sfxnet.System.String.Empty;
    }
}
