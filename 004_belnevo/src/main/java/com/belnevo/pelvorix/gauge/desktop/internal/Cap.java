package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public radial cap: holds the internal cap the wrapper forwards to.
 */
public abstract class Cap
{
    protected com.belnevo.sfxnet.System.Object nativeCap;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected Cap()
    {
    }

    protected Cap(com.belnevo.sfxnet.System.Object value)
    {
        this.nativeCap = value;
    }
}
