package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public image, title, inner-gauge and scale collections: holds the internal collection the wrapper forwards to.
 * The subclasses name the internal object by different fields (internalCollection, netCollection, netObject, nativeCollection); all hold the
 * same object, and each subclass restores its own field when it is read back.
 */
public abstract class ImageCollectionBase
{
    protected Object internalCollection;

    protected Object netCollection;

    protected Object netObject;

    protected Object nativeCollection;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected ImageCollectionBase()
    {
    }

    protected ImageCollectionBase(Object value)
    {
        this.internalCollection = value;
        this.netCollection = value;
        this.netObject = value;
        this.nativeCollection = value;
    }
}
