package com.belnevo.sfxnet.internal;

import java.util.Map;

/**
 * Walks the keys of a name/value map in its iteration order, as a NameValueCollection is walked.
 */
public class KeyValueEnumerator extends CollectionEnumerator
{
    public KeyValueEnumerator(Map<?, ?> map)
    {
        super(map.keySet());
    }
}
