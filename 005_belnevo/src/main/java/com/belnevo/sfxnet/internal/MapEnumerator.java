package com.belnevo.sfxnet.internal;

import java.util.Map;

/**
 * Walks a map's entries in its iteration order, each given as a HashEntry (a DictionaryEntry).
 */
public class MapEnumerator extends CollectionEnumerator
{
    public MapEnumerator(Map<?, ?> map)
    {
        super(map.entrySet());
    }

    @Override
    public com.belnevo.sfxnet.System.Object getCurrent()
    {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) currentItem();
        return new HashEntry((com.belnevo.sfxnet.System.Object) entry.getKey(), (com.belnevo.sfxnet.System.Object) entry.getValue());
    }
}
