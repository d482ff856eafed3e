package com.belnevo.sfxnet.internal;

/**
 * Marks the runtime objects that hold a native resource (fonts, images, brushes, data views) and
 * release it on their own flush or dispose.
 */
public interface IFontMarker
{
}
