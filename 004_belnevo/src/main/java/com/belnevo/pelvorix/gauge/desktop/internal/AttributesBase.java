package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public label attributes: holds the internal attributes the wrapper forwards to.
 */
public abstract class AttributesBase
{
    protected com.belnevo.sfxnet.System.Object underlying;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected AttributesBase()
    {
    }

    protected AttributesBase(com.belnevo.sfxnet.System.Object value)
    {
        this.underlying = value;
    }
}
