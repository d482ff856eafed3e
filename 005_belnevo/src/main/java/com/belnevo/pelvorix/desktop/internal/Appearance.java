package com.belnevo.pelvorix.desktop.internal;

/**
 * An element whose look (colors, fonts, borders, backgrounds) is saved with the chart's appearance
 * settings.
 */
public interface Appearance
{
}
