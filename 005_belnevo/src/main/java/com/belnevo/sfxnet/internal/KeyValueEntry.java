package com.belnevo.sfxnet.internal;

/**
 * A key and its value, as a dictionary hands them out.
 */
public class KeyValueEntry<K, V> extends com.belnevo.sfxnet.System.Object
{
    private final K key;
    private final V value;

    public KeyValueEntry(K key, V value)
    {
        this.key = key;
        this.value = value;
    }

    public K getKey()
    {
        return key;
    }

    public V getValue()
    {
        return value;
    }

    @Override
    public java.lang.String toString()
    {
        return "[" + key + ", " + value + "]";
    }
}
