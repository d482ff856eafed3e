package com.belnevo.pelvorix.server.internal;

/**
 * Marks a chart part whose settings are saved with the chart and read back with it (titles,
 * panes, axes, series attributes, image settings, highlight attributes). Nothing is called
 * through it; the part serializes itself through its handleChange or serialize method.
 */
public interface SettingsSerializable
{
}
