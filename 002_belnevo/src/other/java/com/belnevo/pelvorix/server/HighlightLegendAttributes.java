/*
 * Wraps an internal legend highlight attribute object and forwards every property read, write and
 * reset to it, so the wrapper holds no property state of its own. The wrapper and the internal
 * object point at each other: the wrapping constructor stores the internal object and sets its
 * mApiObject back to the wrapper, which lets Resolver.getAPIObject return that same wrapper
 * instead of building a new one. Resolver converts in both directions and sends data grid objects
 * to the subclass resolver before the general case, because they also pass the legend type checks.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
Serves for legend highlight attribute management.
*/
public class HighlightLegendAttributes
{

    static
    {
        // Runs once when the class is loaded, so the pairing of this wrapper with its internal
        // type is in TypeRegistry before any instance is built.
        com.belnevo.pelvorix.server.HighlightLegendAttributes.Resolver.init();
    }

    /**
    Creates new instance.
    */
    public  HighlightLegendAttributes()
    {
        // Builds a fresh internal object and goes through the wrapping constructor, so the back
        // link is set on this path too.
        this(new com.belnevo.pelvorix.server.internal.HighlightLegendAttributes());
        
    }

    /**
     Gets value that indicates whether the highlight style is enabled for the legend.
    */
    public boolean isEnabled()
    {
        return internalObject.isEnabled();
    }
    /**
     Sets value that indicates whether the highlight style is enabled for the legend.
     @param value The new value of the property.
    */
    public void setEnabled(boolean value)
    {
        internalObject.setEnabled(value);
    }

    /**
     Restores the default value of the corresponding property.
    */
    public void resetEnabled()
    {
        internalObject.resetEnabled();
    }

    /**
     Restores the default values of the flags.
    */
    public void resetFlags()
    {
        internalObject.resetFlags();
    }


    /**
     * Shared with subclasses, which cast it to their own internal type; every accessor
     * dereferences it, so it must be non-null once construction ends.
     */
    protected com.belnevo.pelvorix.server.internal.HighlightLegendAttributes internalObject = null;
    /**
     Create a new wrapper instance for internal object of the same class.
    */
    public HighlightLegendAttributes(com.belnevo.pelvorix.server.internal.HighlightLegendAttributes internalObject)
    {
        super();
        this.internalObject = internalObject;
        // The back link read by Resolver.getAPIObject; a later wrapper built over the same
        // internal object replaces it, and a null argument throws NullPointerException here.
        this.internalObject.mApiObject = this;
    }

    /**
     Returns a String that represents the current Object.
    */
    @Override
    public String toString()
    {
        return internalObject.ToString();
    }

    @Override
    public boolean equals(Object object)
    {
        com.belnevo.pelvorix.server.HighlightLegendAttributes obj = object instanceof com.belnevo.pelvorix.server.HighlightLegendAttributes ? (com.belnevo.pelvorix.server.HighlightLegendAttributes) object : null;
        if (obj == null)
            return false;
        // Equality follows the internal objects, so two distinct wrappers are equal when their
        // internal objects are.
        return internalObject.Equals(obj.internalObject);
    }


    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver resolver = null;
        
        public static void init()
        {
            TypeRegistry.register(HighlightLegendAttributes.class, com.belnevo.pelvorix.server.internal.HighlightLegendAttributes.class);
        }
        
        public static Object getNETObject(Object value)
        {
            if (value == null)
                return null;
            // Must come before the general check, since a data grid wrapper is also a
            // HighlightLegendAttributes and needs the data grid resolver's cast.
            if (value instanceof com.belnevo.pelvorix.server.HighlightDataGridAttributes)
                return com.belnevo.pelvorix.server.HighlightDataGridAttributes.Resolver.getNETObject(value);
            if (value instanceof com.belnevo.pelvorix.server.HighlightLegendAttributes)
                return (com.belnevo.pelvorix.server.internal.HighlightLegendAttributes) ((com.belnevo.pelvorix.server.HighlightLegendAttributes)value).internalObject;
            throw new IllegalArgumentException();
        }
        public static Object getAPIObject(Object value)
        {
            // Order matters: an internal object already linked to a wrapper returns that wrapper,
            // so repeated conversions give one wrapper; otherwise a data grid internal object gets
            // a data grid wrapper instead of a plain one, and any other legend internal object
            // gets a new plain wrapper that links itself back.
            if (value == null)
                return null;
            else if (value instanceof com.belnevo.pelvorix.server.internal.HighlightLegendAttributes && ((com.belnevo.pelvorix.server.internal.HighlightLegendAttributes)value).mApiObject != null)
                return ((com.belnevo.pelvorix.server.internal.HighlightLegendAttributes) value).mApiObject;
            else if (value instanceof com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)
                return com.belnevo.pelvorix.server.HighlightDataGridAttributes.Resolver.getAPIObject(value);
            else if (value instanceof com.belnevo.pelvorix.server.internal.HighlightLegendAttributes)
                return new com.belnevo.pelvorix.server.HighlightLegendAttributes((com.belnevo.pelvorix.server.internal.HighlightLegendAttributes) value);
            else
                throw new IllegalArgumentException();
        }
        public Object getNetObject(Object apiObject) { return getNETObject(apiObject); }

        public Object getApiObject(Object netObject) { return getAPIObject(netObject); }

        /**
         * Creates the shared instance on the first call and returns it afterwards; its instance
         * methods only forward to the static converters.
         */
        public static ObjectResolver getResolver()
        {
            if (resolver == null)
                resolver = new Resolver();
            return resolver;
        }
    }
}
