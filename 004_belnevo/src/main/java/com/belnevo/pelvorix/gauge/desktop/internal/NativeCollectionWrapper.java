package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public indicator collection: holds the internal collection the wrapper forwards to.
 */
public abstract class NativeCollectionWrapper
{
    protected com.belnevo.sfxnet.System.Object nativeCollection;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected NativeCollectionWrapper()
    {
    }

    protected NativeCollectionWrapper(com.belnevo.sfxnet.System.Object value)
    {
        this.nativeCollection = value;
    }
}
