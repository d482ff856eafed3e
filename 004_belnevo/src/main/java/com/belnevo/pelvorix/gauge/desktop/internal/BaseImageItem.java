package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public bitmap, gauge and vector images: holds the internal image the wrapper forwards to.
 * The subclasses name the internal object by different fields (netObject, internalImage, inner); all hold the
 * same object, and each subclass restores its own field when it is read back.
 */
public abstract class BaseImageItem
{
    protected Object netObject;

    protected Object internalImage;

    protected Object inner;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected BaseImageItem()
    {
    }

    protected BaseImageItem(Object value)
    {
        this.netObject = value;
        this.internalImage = value;
        this.inner = value;
    }
}
