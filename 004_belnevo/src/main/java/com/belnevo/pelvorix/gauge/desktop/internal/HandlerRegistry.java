package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

import java.io.Serializable;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The handlers registered under each event token (.NET's EventHandlerList): adding combines a
 * handler into the token's delegate, removing takes it out again. Tokens are compared by identity,
 * and every change or lookup holds the owner's lock.
 */
public class HandlerRegistry implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final java.lang.Object syncRoot;

    private final Map<java.lang.Object, MethodDelegate> handlers = new IdentityHashMap<>();

    public HandlerRegistry(java.lang.Object syncRoot)
    {
        this.syncRoot = syncRoot;
    }

    public void addHandler(java.lang.Object key, MethodDelegate handler)
    {
        synchronized (this.syncRoot)
        {
            this.handlers.put(key, MethodDelegate.combine(this.handlers.get(key), handler));
        }
    }

    public void removeHandler(java.lang.Object key, MethodDelegate handler)
    {
        synchronized (this.syncRoot)
        {
            MethodDelegate rest = MethodDelegate.remove(this.handlers.get(key), handler);
            if (rest == null)
                this.handlers.remove(key);
            else
                this.handlers.put(key, rest);
        }
    }

    /** The combined handlers registered under the token, or null when there are none. */
    public MethodDelegate getHandler(java.lang.Object key)
    {
        synchronized (this.syncRoot)
        {
            return this.handlers.get(key);
        }
    }
}
