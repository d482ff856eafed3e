package com.belnevo.sfxnet.internal;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Text values found by text keys, keys matching ignoring case (they are kept lower-cased).
 */
public class StringDictionary extends com.belnevo.sfxnet.System.Object
{
    private final Map<java.lang.String, java.lang.String> entries = new LinkedHashMap<java.lang.String, java.lang.String>();

    private static java.lang.String key(java.lang.String key)
    {
        if (key == null)
        {
            throw new ArgumentNullException("key");
        }
        return key.toLowerCase(Locale.ROOT);
    }

    /**
     * The value of the key, or null.
     */
    public java.lang.String get(java.lang.String key)
    {
        return entries.get(key(key));
    }

    public com.belnevo.sfxnet.System.String get(com.belnevo.sfxnet.System.String key)
    {
        return com.belnevo.sfxnet.System.String.box(get(key.mValue));
    }

    /**
     * Adds the pair; a key already there throws ArgumentException.
     */
    public void add(java.lang.String key, java.lang.String value)
    {
        if (entries.containsKey(key(key)))
        {
            throw new ArgumentException("Item has already been added. Key: " + key);
        }
        entries.put(key(key), value);
    }

    public void add(com.belnevo.sfxnet.System.String key, com.belnevo.sfxnet.System.String value)
    {
        add(key.mValue, value == null ? null : value.mValue);
    }

    /**
     * Sets the key's value, adding the key when it is not there.
     */
    public void set(java.lang.String key, java.lang.String value)
    {
        entries.put(key(key), value);
    }

    public void put(java.lang.String key, java.lang.String value)
    {
        set(key, value);
    }

    public void remove(java.lang.String key)
    {
        entries.remove(key(key));
    }

    public com.belnevo.sfxnet.System.Int32 getCount()
    {
        return new com.belnevo.sfxnet.System.Int32(entries.size());
    }

    /**
     * The keys, lower-cased, in the order they were added.
     */
    public ICollection getKeys()
    {
        java.util.List<com.belnevo.sfxnet.System.String> keys = new java.util.ArrayList<com.belnevo.sfxnet.System.String>();
        for (java.lang.String k : entries.keySet())
        {
            keys.add(new com.belnevo.sfxnet.System.String(k));
        }
        return new com.belnevo.sfxnet.System.Array(keys.toArray(new com.belnevo.sfxnet.System.String[keys.size()]));
    }
}
