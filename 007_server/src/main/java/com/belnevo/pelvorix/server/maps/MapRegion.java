/*
 * Abstract Java-side wrapper for a native map element: each instance holds one MapElement2 handle,
 * subclasses supply the accessors, and toString and equals forward to the native object's own text
 * and equality. A static initializer registers the MapRegion–MapElement2 pairing with TypeRegistry
 * when the class is first used. The nested Resolver converts between wrapper and native objects in
 * both directions by delegating to MapElement.Resolver.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.PointAttributes;
import com.belnevo.pelvorix.server.annotation.AnnotationObject;
import com.belnevo.pelvorix.server.maps.internal.MapElement2;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Font;

public abstract class MapRegion  
{
    /**
     * Every forwarding method reads this handle; the constructor stores whatever it is given
     * without a null check.
     */
    protected MapElement2 nativeRegion = (MapElement2)null;
    
    /**
     * Runs once on class initialization, so the type pairing is registered before any instance or
     * Resolver call exists.
     */
    static
    {
        Resolver.init();
    }

    public MapRegion(final MapElement2 region)
    {
        nativeRegion = region;
    }

    public abstract String getDataText();

    public abstract String getSvgText();

    public abstract String getDisplayText();

    public abstract void setDisplayText(String value);

    public abstract PointAttributes getPointAttributes();

    public abstract int getLevel();

    public abstract int getPoint();

    public abstract int getWinnerSeries();

    public abstract AnnotationObject getBoundary();

    public abstract AnnotationObject getText();

    public abstract Font getFont();

    public abstract void setFont(Font value);

    public abstract double get(int index);

    public abstract void zoomTo();

    public abstract void drillDownTo();

    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJava(nativeRegion.toNetString());
    }

    @Override
    public boolean equals(final Object other)
    {
        // Null or any non-MapRegion becomes null and yields false, so equality is decided only
        // between two wrappers, by the native netEquals on their handles.
        MapRegion _other = other instanceof MapRegion ? (MapRegion)other : null;

        if (_other == null)
            return false;

        return com.belnevo.sfxnet.System.Boolean.toBoolean(nativeRegion.netEquals(_other.nativeRegion));
    }
    
    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(MapRegion.class, MapElement2.class);
        }

        /**
         * Maps a wrapper to its native object: null passes through as null, a MapElement is handed
         * to MapElement.Resolver, and any other type throws IllegalArgumentException.
         */
        public static Object getNETObject(final Object apiObject)
        {
            if (apiObject == null)
                return null;

            if (apiObject instanceof MapElement)
                return MapElement.Resolver.getNETObject(apiObject);

            throw new IllegalArgumentException();
        }

        /**
         * Reverse direction: null gives null, a native Maps.MapElement is wrapped through
         * MapElement.Resolver, and any other type throws IllegalArgumentException.
         */
        public static Object getAPIObject(final Object netObject)
        {
            if (netObject == null)
                return null;

            if (netObject instanceof com.belnevo.pelvorix.server.internal.Maps.MapElement)
                return MapElement.Resolver.getAPIObject(netObject);

            throw new IllegalArgumentException();
        }
    }
}
