package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public scale bar and section bar: holds the internal bar the wrapper forwards to.
 * The subclasses name the internal object by different fields (nativeObject, netObject); all hold the
 * same object, and each subclass restores its own field when it is read back.
 */
public abstract class ScaleBarBase
{
    protected com.belnevo.sfxnet.System.Object nativeObject;

    protected com.belnevo.sfxnet.System.Object netObject;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected ScaleBarBase()
    {
    }

    protected ScaleBarBase(com.belnevo.sfxnet.System.Object value)
    {
        this.nativeObject = value;
        this.netObject = value;
    }
}
