package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The parsed-map cache of the maps extension: the stored state of a map once read from its SVG
 * file, kept under the map's name so that later galleries showing the same map read the state
 * instead of parsing the file again. The entry also keeps where the map was read from.
 */
public class MapCache extends com.belnevo.sfxnet.System.Object
{
    private final ConcurrentHashMap<java.lang.String, Entry> entries = new ConcurrentHashMap<>();

    /** The stored state of the map of that name, or null when none is stored. */
    public Array getData(String key)
    {
        Entry entry = entries.get(key.mValue);
        return entry == null ? null : entry.data;
    }

    public void store(String key, Array data, ResourceLocator source)
    {
        entries.put(key.mValue, new Entry(data, source));
    }

    public static Boolean isEqual(MapCache a, MapCache b)
    {
        return new Boolean(a == b);
    }

    public static Boolean isNotEqual(MapCache a, MapCache b)
    {
        return new Boolean(a != b);
    }

    private static final class Entry
    {
        final Array data;
        final ResourceLocator source;

        Entry(Array data, ResourceLocator source)
        {
            this.data = data;
            this.source = source;
        }
    }
}
