package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public scales and sections: holds the internal object the wrapper forwards to.
 * The subclasses name the internal object by different fields (nativeObject, netObject); all hold the
 * same object, and each subclass restores its own field when it is read back.
 */
public abstract class ScaleBase
{
    protected Object nativeObject;

    protected Object netObject;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected ScaleBase()
    {
    }

    protected ScaleBase(Object value)
    {
        this.nativeObject = value;
        this.netObject = value;
    }
}
