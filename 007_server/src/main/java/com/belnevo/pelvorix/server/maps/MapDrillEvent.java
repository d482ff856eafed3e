/*
 * Wraps a MapRegionEventArgs as an EventObject delivered to MapDrillingDownListener, reading its
 * description, key and title as display, data and SVG text. The event is also writable: setHandled
 * stores into the args' selected flag. Any code holding the same MapRegionEventArgs instance
 * therefore sees the listener's choice.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.maps.internal.MapRegionEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class MapDrillEvent
    extends java.util.EventObject
{
    public String getDisplayText()
    {
        return com.belnevo.sfxnet.System.String.toJava(netDrillEvent.getDescription());
    }

    public String getDataText()
    {
        return com.belnevo.sfxnet.System.String.toJava(netDrillEvent.getKey());
    }

    public String getSvgText()
    {
        return com.belnevo.sfxnet.System.String.toJava(netDrillEvent.getTitle());
    }

    /**
     * Reads the args' selected flag, the same flag that setHandled writes.
     */
    public boolean isHandled()
    {
        return com.belnevo.sfxnet.System.Boolean.toJava(netDrillEvent.getSelected());
    }

    public void setHandled(final boolean value)
    {
        netDrillEvent.setSelected(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    protected MapRegionEventArgs netDrillEvent = (MapRegionEventArgs)null;

    /**
     * Registers the MapDrillEvent and MapRegionEventArgs pair with TypeRegistry when the class
     * loads, so the mapping exists before any conversion.
     */
    static
    {
        Resolver.init();
    }

    public MapDrillEvent(Object source, MapRegionEventArgs netDrillEvent)
    {
        super(source);

        this.netDrillEvent = netDrillEvent;
    }

    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJava(netDrillEvent.getRawName());
    }

    /**
     * Equality ignores the event source and compares only the wrapped args.
     */
    public boolean equals(Object apiObject)
    {
        final MapDrillEvent apiDerivedType = apiObject instanceof MapDrillEvent ? (MapDrillEvent)apiObject : (MapDrillEvent)null;

        if (apiDerivedType == null) {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }

        return com.belnevo.sfxnet.System.Boolean.toJava(netDrillEvent.isEqualTo(apiDerivedType.netDrillEvent));
    }


    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(MapDrillEvent.class, MapRegionEventArgs.class);
        }

        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            else if (apiObject instanceof MapDrillEvent)
            {
                return ((MapDrillEvent)apiObject).netDrillEvent;
            }

            throw new IllegalArgumentException();
        }

        /**
         * Wraps the args together with the given source; a null netObject gives null, and any
         * other type throws IllegalArgumentException.
         */
        public static Object getAPIObject(Object source, Object netObject)
        {
            if (netObject == null)
            {
                return null;
            }
            else if (netObject instanceof MapRegionEventArgs)
            {
                return new MapDrillEvent(source, (MapRegionEventArgs)netObject);
            }

            throw new IllegalArgumentException();
        }
    }

}
