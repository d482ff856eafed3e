/*
 * Gives the API view of one native map element, building on MapRegion, whose nativeRegion field
 * holds the native object. Each accessor casts that field to the native MapElement type and
 * converts the result to Java types. Annotations and point attributes go through their own
 * Resolvers, and the class registers its native pair with TypeRegistry when it loads.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.PointAttributes;
import com.belnevo.pelvorix.server.annotation.AnnotationObject;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Font;

public class MapElement extends MapRegion
{
    public String getDataText()
    {
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.Maps.MapElement)nativeRegion).getName());
    }

    public String getSvgText()
    {
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.Maps.MapElement)nativeRegion).getLabel());
    }

    public AnnotationObject getBoundary()
    {
        return (AnnotationObject)AnnotationObject.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Maps.MapElement)nativeRegion).getLabelAnnotation());
    }

    public AnnotationObject getText()
    {
        return (AnnotationObject)AnnotationObject.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Maps.MapElement)nativeRegion).getValueAnnotation());
    }

    /**
     * The level, winner series and point come from the native element's index, column and row
     * respectively.
     */
    public int getLevel()
    {
        return Int32.toJava(((com.belnevo.pelvorix.server.internal.Maps.MapElement)nativeRegion).getIndex());
    }

    public int getWinnerSeries()
    {
        return Int32.toJava(((com.belnevo.pelvorix.server.internal.Maps.MapElement)nativeRegion).getColumn());
    }

    public int getPoint()
    {
        return Int32.toJava(((com.belnevo.pelvorix.server.internal.Maps.MapElement)nativeRegion).getRow());
    }

    /**
     * Converted through PointAttributes.Resolver rather than a cast, since the native attributes
     * type is not the API type.
     */
    public PointAttributes getPointAttributes()
    {
        return (PointAttributes)PointAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Maps.MapElement)nativeRegion).getAttributes());
    }

    public String getDisplayText()
    {
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.Maps.MapElement)nativeRegion).getTooltip());
    }

    public void setDisplayText(final String value)
    {
        ((com.belnevo.pelvorix.server.internal.Maps.MapElement)nativeRegion).setTitle(com.belnevo.sfxnet.System.String.fromJava(value));
    }

    /**
     * java.awt.Font values cross to the native side through the bridge's Font.fromJava and come
     * back through toJava.
     */
    public Font getFont()
    {
        return com.belnevo.sfxnet.System.Drawing.Font.toJava(((com.belnevo.pelvorix.server.internal.Maps.MapElement)nativeRegion).getFont());
    }

    public void setFont(final Font value)
    {
        ((com.belnevo.pelvorix.server.internal.Maps.MapElement)nativeRegion).setFont(com.belnevo.sfxnet.System.Drawing.Font.fromJava(value));
    }

    /**
     * Registers this wrapper and the native MapElement type with TypeRegistry when the class
     * loads.
     */
    static
    {
        Resolver.init();
    }

    /**
     * Creates a new native element and wraps it.
     */
    public MapElement()
    {
        this(new com.belnevo.pelvorix.server.internal.Maps.MapElement());
    }

    /**
     * Reads the native element's double at index through getItemDouble, after converting index to
     * the bridge Int32.
     */
    public double get(int index)
    {
        return com.belnevo.sfxnet.System.Double.toJava(((com.belnevo.pelvorix.server.internal.Maps.MapElement)nativeRegion)
        	     .getItemDouble(Int32.fromJava(index)));
    }

    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.Maps.MapElement)nativeRegion).getRawName());
    }

    public void zoomTo()
    {
        ((com.belnevo.pelvorix.server.internal.Maps.MapElement)nativeRegion).beginUpdate();
    }

    public void drillDownTo()
    {
        ((com.belnevo.pelvorix.server.internal.Maps.MapElement)nativeRegion).endUpdate();
    }

    /**
     * The native element is handed to MapRegion, which holds it as nativeRegion; every getter here
     * casts it back.
     */
    public MapElement(com.belnevo.pelvorix.server.internal.Maps.MapElement netRegion)
    {
        super(netRegion);
    }

    /**
     * A MapRegion that is not a MapElement is never equal to this; otherwise the native elements
     * decide through isEqualTo.
     */
    public boolean equals(Object apiObject)
    {
        final MapElement apiDerivedType = apiObject instanceof MapElement ? (MapElement)apiObject : (MapElement)null;

        if (apiDerivedType == null) {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }

        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.Maps.MapElement)nativeRegion).isEqualTo(apiDerivedType.nativeRegion));
    }


    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(MapElement.class, com.belnevo.pelvorix.server.internal.Maps.MapElement.class);
        }

        /**
         * Unwraps to the native element; null gives null, and anything that is not a MapElement,
         * even a plain MapRegion, throws IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            else if (apiObject instanceof MapElement)
            {
                return (com.belnevo.pelvorix.server.internal.Maps.MapElement)((MapElement)apiObject).nativeRegion;
            }

            throw new IllegalArgumentException();
        }

        /**
         * Wraps a native MapElement in a new API object on each call; null gives null.
         */
        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
            {
                return null;
            }
            else if (netObject instanceof com.belnevo.pelvorix.server.internal.Maps.MapElement)
            {
                return new MapElement((com.belnevo.pelvorix.server.internal.Maps.MapElement)netObject);
            }

            throw new IllegalArgumentException();
        }
    }

}
