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

    /** The pair is immutable, so its copy as a .NET struct is a new pair of the same key and value. */
    public KeyValueEntry<K, V> copy()
    {
        return new KeyValueEntry<K, V>(key, value);
    }

    @Override
    public java.lang.String toString()
    {
        return "[" + key + ", " + value + "]";
    }
}
