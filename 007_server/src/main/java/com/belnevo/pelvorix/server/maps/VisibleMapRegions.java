/*
 * Java-side view of a native MapRegionList as an indexable, iterable collection of MapRegion
 * wrappers. Count and indexed access forward to the native list, converting ints through Int32 and
 * wrapping each element through MapRegion.Resolver, while iteration walks the list's native
 * Enumerator. The no-argument constructor starts from a new empty native list. The static
 * initializer registers the VisibleMapRegions–MapRegionList pairing with TypeRegistry on class
 * initialization.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.maps.internal.MapElement2;
import com.belnevo.pelvorix.server.maps.internal.MapRegionList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class VisibleMapRegions implements Iterable<MapRegion> 
{
    public VisibleMapRegions(final MapRegionList regionList)
    {
        nativeRegions = regionList;
    }

    public VisibleMapRegions()
    {
        this(new MapRegionList());
    }

    static
    {
       Resolver.init();
    }

    /**
     * Although declared below the constructors, its null initializer runs before each constructor
     * body, so the handle assigned in the constructor is the value that stays.
     */
    protected MapRegionList nativeRegions = (MapRegionList)null;
    
    public int getCount()
    {
        return Int32.toInt(nativeRegions.getCount());
    }

    public MapRegion get(final int index)
    {
        // The index goes to the native list unchanged; the returned item is wrapped through
        // MapRegion.Resolver, which throws IllegalArgumentException if it is not a native map
        // element.
        return (MapRegion)MapRegion.Resolver.getAPIObject(nativeRegions.getItemMapRegion(Int32.fromInteger(index)));
    }

    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJava(nativeRegions.toNetString());
    }

    @Override
    public boolean equals(final Object other)
    {
        VisibleMapRegions _other = other instanceof VisibleMapRegions ? (VisibleMapRegions)other : null;

        if (_other == null)
            return false;

        return com.belnevo.sfxnet.System.Boolean.toBoolean(nativeRegions.netEquals(_other.nativeRegions));
    }

    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(VisibleMapRegions.class, MapRegionList.class);
        }

        public static Object getNETObject(final Object apiObject)
        {
            if (apiObject == null)
                return null;

            if (apiObject instanceof VisibleMapRegions)
                return ((VisibleMapRegions)apiObject).nativeRegions;

            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(final Object netObject)
        {
            if (netObject == null)
                return null;

            if (netObject instanceof MapRegionList)
                return new VisibleMapRegions((MapRegionList)netObject);

            throw new IllegalArgumentException();
        }
    }

    /**
     * Look-ahead iterator: it calls moveNext once on construction and again after each next,
     * caching the result in hasMore so hasNext can be called repeatedly without moving the
     * enumerator.
     */
    private static class IteratorImpl implements Iterator<MapRegion>
    {
        Enumerator source;
        boolean hasMore = false;

        IteratorImpl(final Enumerator source)
        {
            this.source = source;
            // Primes the first step, so for an empty list hasNext is false from the start.
            advance();
        }

        public boolean hasNext()
        {
            return hasMore;
        }

        public MapRegion next()
        {
            if (!hasNext())
                throw new NoSuchElementException();

            // The current element must be read before advancing, because advancing moves the
            // enumerator on to the following element.
            MapRegion rv = (MapRegion)MapRegion.Resolver.getAPIObject((MapElement2)source.getCurrent());
            advance();
            return rv;
        }

        public void remove()
        {
            // Removal is not supported, so the native list cannot be changed through this
            // iterator.
            throw new UnsupportedOperationException();
        }

        private void advance()
        {
            // mValue unwraps the native boolean that moveNext returns.
            hasMore = source.moveNext().mValue;
        }
    }

    public Iterator<MapRegion> iterator()
    {
        return new IteratorImpl(nativeRegions.getEnumerator());
    }
}
