package com.belnevo.sfxnet.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * The delegates made for API listeners, one per listener, so that removing a listener removes the
 * same delegate its adding made.
 */
public class ListenerMap<K, V> implements ListenerTable
{
    private final Map<java.lang.Object, java.lang.Object> delegates = new HashMap<java.lang.Object, java.lang.Object>();

    @Override
    public synchronized java.lang.Object getDelegate(java.lang.Object listener)
    {
        return delegates.get(listener);
    }

    @Override
    public synchronized void putDelegate(java.lang.Object listener, java.lang.Object delegate)
    {
        delegates.put(listener, delegate);
    }

    public synchronized void removeKey(java.lang.Object listener)
    {
        delegates.remove(listener);
    }

    public synchronized boolean isEmpty()
    {
        return delegates.isEmpty();
    }
}
