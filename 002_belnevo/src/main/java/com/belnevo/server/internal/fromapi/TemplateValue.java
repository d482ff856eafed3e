package com.belnevo.server.internal.fromapi;

/**
 * API side of a vector template value (the gallery values and the vector border template): holds
 * the internal template value it wraps and links that value back to this wrapper, so the
 * Resolver's getAPIObject hands out the same wrapper. The wrappers read the internal value as
 * netObject or internalValue; both name the one object. T is the API preset enum.
 */
public abstract class TemplateValue<T>
{
    protected final com.belnevo.sfxnet.System.Object netObject;
    protected final com.belnevo.sfxnet.System.Object internalValue;

    protected TemplateValue(com.belnevo.sfxnet.System.Object netObject)
    {
        this.netObject = netObject;
        this.internalValue = netObject;
        netObject.mApiObject = this;
    }
}
