package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public strip collections: holds the internal collection the wrapper forwards to.
 * The subclasses name the internal object by different fields (internalCollection, nativeObject); all hold the
 * same object, and each subclass restores its own field when it is read back.
 */
public abstract class CollectionWrapper
{
    protected com.belnevo.sfxnet.System.Object internalCollection;

    protected com.belnevo.sfxnet.System.Object nativeObject;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected CollectionWrapper()
    {
    }

    protected CollectionWrapper(com.belnevo.sfxnet.System.Object value)
    {
        this.internalCollection = value;
        this.nativeObject = value;
    }
}
