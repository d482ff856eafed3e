package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;

/**
 * Holders of a lookup's out value under the name the 002 server's legend attributes use: KeyValue(key, value)
 * is a key with the value a dictionary lookup (Dictionary.tryGetEntry) writes into it, as z.a is.
 */
public final class OutArgs
{
    private OutArgs()
    {
    }

    @SuppressWarnings("rawtypes")
    public static class KeyValue extends Dictionary.KeyValuePair
    {
        @SuppressWarnings("unchecked")
        public KeyValue(java.lang.Object key, java.lang.Object value)
        {
            super(key, value);
        }
    }
}
