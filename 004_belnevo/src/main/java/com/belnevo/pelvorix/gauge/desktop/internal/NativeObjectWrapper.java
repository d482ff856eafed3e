package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public indicators: holds the internal indicator the wrapper forwards to.
 * The subclasses name the internal object by different fields (nativeObject, indicator); all hold the
 * same object, and each subclass restores its own field when it is read back.
 */
public abstract class NativeObjectWrapper
{
    protected com.belnevo.sfxnet.System.Object nativeObject;

    protected com.belnevo.sfxnet.System.Object indicator;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected NativeObjectWrapper()
    {
    }

    protected NativeObjectWrapper(com.belnevo.sfxnet.System.Object value)
    {
        this.nativeObject = value;
        this.indicator = value;
    }
}
