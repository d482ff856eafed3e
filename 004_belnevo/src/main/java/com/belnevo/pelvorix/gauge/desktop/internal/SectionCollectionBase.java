package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public section collection: holds the internal collection the wrapper forwards to.
 */
public abstract class SectionCollectionBase
{
    protected com.belnevo.sfxnet.System.Object netObject;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected SectionCollectionBase()
    {
    }

    protected SectionCollectionBase(com.belnevo.sfxnet.System.Object value)
    {
        this.netObject = value;
    }
}
