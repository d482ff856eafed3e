package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public tickmark: holds the internal tickmark the wrapper forwards to.
 */
public abstract class TickmarkWrapper
{
    protected com.belnevo.sfxnet.System.Object internalObject;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected TickmarkWrapper()
    {
    }

    protected TickmarkWrapper(com.belnevo.sfxnet.System.Object value)
    {
        this.internalObject = value;
    }
}
