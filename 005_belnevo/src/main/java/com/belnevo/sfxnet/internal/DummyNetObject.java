package com.belnevo.sfxnet.internal;

/**
 * The API's stand-in for an internal object that has no API class of its own (the map's
 * label-link document): it holds the internal object and gives it back.
 */
public class DummyNetObject
{
    private final java.lang.Object netObject;

    private DummyNetObject(java.lang.Object netObject)
    {
        this.netObject = netObject;
    }

    /** Null for null, otherwise a stand-in holding the internal object. */
    public static java.lang.Object getAPIObject(java.lang.Object netObject)
    {
        return netObject == null ? null : new DummyNetObject(netObject);
    }

    public java.lang.Object getNETObject()
    {
        return netObject;
    }
}
