package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public titles and inner gauges: holds the internal object the wrapper forwards to.
 * The subclasses name the internal object by different fields (nativeObject, netGauge); all hold the
 * same object, and each subclass restores its own field when it is read back.
 */
public abstract class NativeWrapper
{
    protected com.belnevo.sfxnet.System.Object nativeObject;

    protected com.belnevo.sfxnet.System.Object netGauge;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected NativeWrapper()
    {
    }

    protected NativeWrapper(com.belnevo.sfxnet.System.Object value)
    {
        this.nativeObject = value;
        this.netGauge = value;
    }
}
