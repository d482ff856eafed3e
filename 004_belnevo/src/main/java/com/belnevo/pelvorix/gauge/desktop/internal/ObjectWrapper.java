package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public strips: holds the internal strip the wrapper forwards to.
 * The subclasses name the internal object by different fields (internalObject, netObject, nativeObject); all hold the
 * same object, and each subclass restores its own field when it is read back.
 */
public abstract class ObjectWrapper
{
    protected Object internalObject;

    protected Object netObject;

    protected Object nativeObject;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected ObjectWrapper()
    {
    }

    protected ObjectWrapper(Object value)
    {
        this.internalObject = value;
        this.netObject = value;
        this.nativeObject = value;
    }
}
