/*
 * Both fields are final and public, and each getter returns the same reference as its field, so
 * the entry cannot be repointed though the key and value objects themselves may change.
 */
package com.belnevo.sfxnet.internal;

/**
 * A key and its value, as a Hashtable's enumerator gives them.
 */
public class DictionaryEntry extends com.belnevo.sfxnet.System.Object
{
    public final com.belnevo.sfxnet.System.Object key;
    public final com.belnevo.sfxnet.System.Object value;

    public DictionaryEntry(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value)
    {
        this.key = key;
        this.value = value;
    }

    public com.belnevo.sfxnet.System.Object getKey()
    {
        return key;
    }

    public com.belnevo.sfxnet.System.Object getValue()
    {
        return value;
    }
}
