/*
 * Wraps the native map gallery as an IExtension and IGallery; MapElementCollection unwraps it to
 * bind its native collection to a gallery. toString reports the native gallery's name, and equals
 * compares native galleries. The nested Resolver converts in both directions.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.IExtension;
import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class MapGallery
    implements IExtension, IGallery
{
    protected com.belnevo.pelvorix.server.internal.Maps.MapGallery netGallery = (com.belnevo.pelvorix.server.internal.Maps.MapGallery)null;

    /**
     * Registers the MapGallery pair with TypeRegistry when the class loads, before any Resolver
     * lookup.
     */
    static
    {
        Resolver.init();
    }

    /**
     * Creates a new native gallery and wraps it.
     */
    public MapGallery()
    {
        this(new com.belnevo.pelvorix.server.internal.Maps.MapGallery());
    }

    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJava(netGallery.getName());
    }

    public MapGallery(com.belnevo.pelvorix.server.internal.Maps.MapGallery netGallery)
    {
        this.netGallery = netGallery;
    }

    /**
     * Any argument that is not a MapGallery, null included, is unequal; otherwise the native
     * galleries decide through isEqualTo.
     */
    public boolean equals(Object apiObject)
    {
        final MapGallery apiDerivedType = apiObject instanceof MapGallery ? (MapGallery)apiObject : (MapGallery)null;

        if (apiDerivedType == null) {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }

        return com.belnevo.sfxnet.System.Boolean.toJava(netGallery.isEqualTo(apiDerivedType.netGallery));
    }


    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(MapGallery.class, com.belnevo.pelvorix.server.internal.Maps.MapGallery.class);
        }

        /**
         * null passes through as null; any other type throws IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            else if (apiObject instanceof MapGallery)
            {
                return ((MapGallery)apiObject).netGallery;
            }

            throw new IllegalArgumentException();
        }

        /**
         * Makes a new wrapper on each call over the given native gallery.
         */
        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
            {
                return null;
            }
            else if (netObject instanceof com.belnevo.pelvorix.server.internal.Maps.MapGallery)
            {
                return new MapGallery((com.belnevo.pelvorix.server.internal.Maps.MapGallery)netObject);
            }

            throw new IllegalArgumentException();
        }
    }

}
