/*
 * Describes a store of values addressed by int coordinate arrays: values are set and read by
 * coordinates, added as entries that also carry a key, and all removed by Clear. findIndex turns a
 * set of string keys into an int index. The nested classes are public-field holders for those keys
 * and entries.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IndexedStore
{
    static class AsObject
    {
        public static Assembly GetAssembly() { return new PelvoRix_WebForms_Base(); }
    }

    static class StringKeys
    {
        public StringKeys(String[] keys)
        {
            // Keeps the caller's array itself, so later changes to that array show through values.
            values = keys;
        }

        public String[] values = null;
    }

    /**
     * Holds a key, its coordinates and a value; the coordinate array is stored as passed, not
     * copied.
     */
    static class ValueEntry
    {
        public ValueEntry(Object key, int[] coords, Object value)
        {
            this.key = key;
            this.value = value;
            indices = coords;
        }

        public Object key = null;
        public int[] indices = null;
        public Object value = null;
    }

    int findIndex(StringKeys keys);

    void setValue(int[] coords, Object value);

    void addEntry(ValueEntry entry);

    void Clear();

    Object getValue(int[] coords);
}
