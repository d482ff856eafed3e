package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;

/**
 * The holder of a dictionary lookup's out value under the name the 002 server uses: a(key, value)
 * is a key with the value a lookup (Dictionary.tryGetEntry) writes into it.
 */
public final class z
{
    private z()
    {
    }

    @SuppressWarnings("rawtypes")
    public static class a extends Dictionary.KeyValuePair
    {
        @SuppressWarnings("unchecked")
        public a(java.lang.Object key, java.lang.Object value)
        {
            super(key, value);
        }
    }
}
