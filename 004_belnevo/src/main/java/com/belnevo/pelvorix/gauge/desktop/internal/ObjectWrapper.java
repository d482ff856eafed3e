package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public strips: holds the internal strip the wrapper forwards to.
 * The subclasses name the internal object by different fields (internalObject, netObject, nativeObject); all hold the
 * same object, and each subclass restores its own field when it is read back.
 */
public abstract class ObjectWrapper
{
    protected com.belnevo.sfxnet.System.Object internalObject;

    protected com.belnevo.sfxnet.System.Object netObject;

    protected com.belnevo.sfxnet.System.Object nativeObject;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected ObjectWrapper()
    {
    }

    protected ObjectWrapper(com.belnevo.sfxnet.System.Object value)
    {
        this.internalObject = value;
        this.netObject = value;
        this.nativeObject = value;
    }
}
