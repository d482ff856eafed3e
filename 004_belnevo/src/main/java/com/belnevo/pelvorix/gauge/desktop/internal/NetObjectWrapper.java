package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public borders and the digital appearance: holds the internal object the wrapper forwards to.
 * The subclasses name the internal object by different fields (netObject, nativeBorder, underlying); all hold the
 * same object, and each subclass restores its own field when it is read back.
 */
public abstract class NetObjectWrapper
{
    protected com.belnevo.sfxnet.System.Object netObject;

    protected com.belnevo.sfxnet.System.Object nativeBorder;

    protected com.belnevo.sfxnet.System.Object underlying;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected NetObjectWrapper()
    {
    }

    protected NetObjectWrapper(com.belnevo.sfxnet.System.Object value)
    {
        this.netObject = value;
        this.nativeBorder = value;
        this.underlying = value;
    }
}
