package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The application's cache of client assembly identities, kept under the class id they were built
 * for. An entry depends on the assembly file it was read from: once that file is changed or gone,
 * the entry is dropped and the identity is built again.
 */
public class AssemblyNameCache extends com.belnevo.sfxnet.System.Object
{
    private static final AssemblyNameCache shared = new AssemblyNameCache();

    private final ConcurrentHashMap<java.lang.String, Entry> entries = new ConcurrentHashMap<>();

    /** The application-wide cache (one per process, as the web cache is). */
    public static AssemblyNameCache createAssemblyCache()
    {
        return shared;
    }

    /** The identity kept for the class id, or null when none is kept or its file changed. */
    public java.lang.Object get(String key)
    {
        Entry entry = entries.get(key.mValue);
        if (entry == null)
            return null;
        if (entry.file != null && entry.file.lastModified() != entry.stamp)
        {
            entries.remove(key.mValue, entry);
            return null;
        }
        return entry.value;
    }

    public void put(String key, String value, FileInfo dependency)
    {
        java.io.File file = dependency == null ? null : new java.io.File(dependency.getFullName().mValue);
        entries.put(key.mValue, new Entry(value, file));
    }

    public static Boolean areNotEqual(AssemblyNameCache a, AssemblyNameCache b)
    {
        return new Boolean(a != b);
    }

    private static final class Entry
    {
        final String value;
        final java.io.File file;
        final long stamp;

        Entry(String value, java.io.File file)
        {
            this.value = value;
            this.file = file;
            this.stamp = file == null ? 0L : file.lastModified();
        }
    }
}
