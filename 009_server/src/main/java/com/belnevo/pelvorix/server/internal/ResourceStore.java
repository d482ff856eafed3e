/*
 * Contract for a store of byte data addressed by string keys. Entries are read through StoreEntry
 * or the fuller StoreEntryFull, which adds a path and extension. They are written from those same
 * parts plus the bytes, and removed by key. toText turns bytes into text under a named encoding,
 * and splitText does the same while also cutting the text at a separator.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public interface ResourceStore
{
    public static class StoreEntry
    {
        /**
         * All three arguments are kept as passed, size included, so the entry holds the caller's
         * Int32 object rather than a copy.
         */
        public StoreEntry(String key, String name, Int32 size)
        {
            this.key = (String)null;
            this.name = (String)null;
            this.size = new Int32(0);
            this.key = key;
            this.name = name;
            this.size = size;
        }

        public String key;

        public String name;

        public Int32 size;
    }

    public static class StoreEntryFull
    {
        /**
         * Like StoreEntry, stores all five arguments as references, with no copying or checks.
         */
        public StoreEntryFull(String key, String name, String path, String extension, Int32 size)
        {
            this.key = (String)null;
            this.name = (String)null;
            this.path = (String)null;
            this.extension = (String)null;
            this.size = new Int32(0);
            this.key = key;
            this.name = name;
            this.path = path;
            this.extension = extension;
            this.size = size;
        }

        public String key;

        public String name;

        public String path;

        public String extension;

        public Int32 size;
    }

    public Byte[] readEntry(ResourceStore.StoreEntry entry);

    public Byte[] readEntryFull(ResourceStore.StoreEntryFull dbEntry);

    public void writeEntry(String key, String name, String path, String extension, Byte[] data);

    public void remove(String key);

    public String toText(String encode, Byte[] data);

    public String[] splitText(String encode, Byte[] data, String separator);

    public void flush();

    public static class AsObject
    {
        public static Assembly GetAssembly()
        {
            return (Assembly)new PelvoRix_WebForms_Base();
        }
    }
}
