package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public image, title, inner-gauge and scale collections: holds the internal collection the wrapper forwards to.
 * The subclasses name the internal object by different fields (internalCollection, netCollection, netObject, nativeCollection); all hold the
 * same object, and each subclass restores its own field when it is read back.
 */
public abstract class ImageCollectionBase
{
    protected com.belnevo.sfxnet.System.Object internalCollection;

    protected com.belnevo.sfxnet.System.Object netCollection;

    protected com.belnevo.sfxnet.System.Object netObject;

    protected com.belnevo.sfxnet.System.Object nativeCollection;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected ImageCollectionBase()
    {
    }

    protected ImageCollectionBase(com.belnevo.sfxnet.System.Object value)
    {
        this.internalCollection = value;
        this.netCollection = value;
        this.netObject = value;
        this.nativeCollection = value;
    }
}
