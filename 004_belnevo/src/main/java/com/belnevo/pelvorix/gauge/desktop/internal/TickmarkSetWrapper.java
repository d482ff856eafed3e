package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public tickmark set: holds the internal tickmark set the wrapper forwards to.
 */
public abstract class TickmarkSetWrapper
{
    protected com.belnevo.sfxnet.System.Object internalObject;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected TickmarkSetWrapper()
    {
    }

    protected TickmarkSetWrapper(com.belnevo.sfxnet.System.Object value)
    {
        this.internalObject = value;
    }
}
