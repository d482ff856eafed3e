/*
 * Presents a MapElementEventArgs as a java.util.EventObject for MapDrillDownListener, exposing its
 * tooltip, name and label as display, data and SVG text. The getters read the wrapped args on
 * every call. The nested Resolver wraps and unwraps these events; its getAPIObject also takes the
 * event source, which the EventObject constructor needs.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.maps.internal.MapElementEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class MapDrillDownEvent extends java.util.EventObject
{
    public String getDisplayText()
    {
        return com.belnevo.sfxnet.System.String.toJava(netDrillDownEvent.getTooltip());
    }

    public String getDataText()
    {
        return com.belnevo.sfxnet.System.String.toJava(netDrillDownEvent.getName());
    }

    public String getSvgText()
    {
        return com.belnevo.sfxnet.System.String.toJava(netDrillDownEvent.getLabel());
    }

    protected MapElementEventArgs netDrillDownEvent = (MapElementEventArgs)null;

    /**
     * Registers the MapDrillDownEvent and MapElementEventArgs pair with TypeRegistry when the
     * class loads.
     */
    static
    {
        Resolver.init();
    }

    /**
     * source goes to EventObject, which rejects null with IllegalArgumentException;
     * netDrillDownEvent is stored as given.
     */
    public MapDrillDownEvent(Object source, MapElementEventArgs netDrillDownEvent)
    {
        super(source);

        this.netDrillDownEvent = netDrillDownEvent;
    }

    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJava(netDrillDownEvent.getRawName());
    }

    /**
     * Compares only the wrapped args through isEqualTo; the event source plays no part in
     * equality.
     */
    public boolean equals(Object apiObject)
    {
        final MapDrillDownEvent apiDerivedType = apiObject instanceof MapDrillDownEvent ? (MapDrillDownEvent)apiObject : (MapDrillDownEvent)null;

        if (apiDerivedType == null) {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }

        return com.belnevo.sfxnet.System.Boolean.toJava(netDrillDownEvent.isEqualTo(apiDerivedType.netDrillDownEvent));
    }


    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(MapDrillDownEvent.class, MapElementEventArgs.class);
        }

        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            else if (apiObject instanceof MapDrillDownEvent)
            {
                return ((MapDrillDownEvent)apiObject).netDrillDownEvent;
            }

            throw new IllegalArgumentException();
        }

        /**
         * The source is passed through to the new event; a null netObject gives null even when a
         * source is supplied.
         */
        public static Object getAPIObject(Object source, Object netObject)
        {
            if (netObject == null)
            {
                return null;
            }
            else if (netObject instanceof MapElementEventArgs)
            {
                return new MapDrillDownEvent(source, (MapElementEventArgs)netObject);
            }

            throw new IllegalArgumentException();
        }
    }

}
