package com.belnevo.sfxnet.internal;

import java.util.IdentityHashMap;

/**
 * Remembers the delegate made for each API listener, so that adding and removing one listener reaches the same
 * delegate. Listeners are told apart by identity, as .NET's delegate table does.
 */
public class DelegateCache extends com.belnevo.sfxnet.System.Object
{
    private final IdentityHashMap<java.lang.Object, java.lang.Object> delegates = new IdentityHashMap<java.lang.Object, java.lang.Object>();

    /** The delegate made for the listener, or null when none was made yet. */
    public java.lang.Object get(java.lang.Object listener)
    {
        return delegates.get(listener);
    }

    public void put(java.lang.Object listener, java.lang.Object delegate)
    {
        delegates.put(listener, delegate);
    }
}
