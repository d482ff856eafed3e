package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks caches that provide images.
 */
public interface ImageProvider
{
}
