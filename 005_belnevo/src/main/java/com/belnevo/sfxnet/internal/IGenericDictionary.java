package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary.KeyValuePair;

/**
 * Values of type V found by keys of type K.
 */
public interface IGenericDictionary<K, V> extends IGenericCollection<KeyValueEntry<K, V>>
{
    void addEntry(K key, V value);

    Boolean containsKey(K key);

    V getValue(K key);

    void setValue(K key, V value);

    Boolean removeKey(K key);

    V tryGetValue(K key);

    /**
     * Fills entry.value from entry.key and answers whether the key was found.
     */
    Boolean tryGetEntry(KeyValuePair<K, V> entry);

    IGenericCollection<K> getKeys();

    IGenericCollection<V> getValues();
}
