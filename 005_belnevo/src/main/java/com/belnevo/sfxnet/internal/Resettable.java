package com.belnevo.sfxnet.internal;

/**
 * An object that can be put back to its defaults: reset() drops what was set on it (labels,
 * settings, cached bitmaps) and leaves it as a new one would be.
 */
public interface Resettable
{
    void reset();
}
