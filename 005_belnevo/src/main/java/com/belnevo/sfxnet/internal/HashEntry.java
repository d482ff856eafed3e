package com.belnevo.sfxnet.internal;

/**
 * The key/value entry a Hashtable's enumerator gives, under the name the desktop collections cast it
 * to; a DictionaryEntry to everyone else.
 */
public class HashEntry extends DictionaryEntry
{
    public HashEntry(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value)
    {
        super(key, value);
    }

    /** An entry of the same key and value (the entry is a value type in .NET). */
    public HashEntry copy()
    {
        return new HashEntry(key, value);
    }
}
