/*
 * Lists the shadow modes, each tied to a fixed integer: NONE 0, FIXED 1, REALISTIC 2. Resolver
 * converts between constants and these integers. getNETObject returns the integer and getAPIObject
 * searches for the matching constant, so getAPIObject(2) gives REALISTIC.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents the shadow flags.
 */
public enum Shadow
{
    /**
     * The element has no shadow.
     */
    NONE(0),
    /**
     * The element casts a fixed shadow.
     */
    FIXED(1),
    /**
     * The element casts a realistic shadow.
     */
    REALISTIC(2);

    public int getUnderlyingValue() { return underlyingValue; }
    /**
     * Set once by the constructor; it is the only value exchanged with the internal side.
     */
    private final int underlyingValue;
    
    Shadow(int underlyingValue)
    {
        this.underlyingValue = underlyingValue;
    }
    
    /**
     * Maps between Shadow values and their underlying integer values.
     */
    public static class Resolver implements ObjectResolver
    {
        /**
         * Shared instance, built lazily by getResolver.
         */
        private static ObjectResolver resolver = null;
        public static void init()
        {
            TypeRegistry.register(Shadow.class, com.belnevo.pelvorix.server.internal.Shadow.Underlying.class);
        }
        
        public Object getNetObject(Object o)
        {
            return getNETObject(o);
        }
        public Object getApiObject(Object o)
        {
            return getAPIObject(o);
        }
        public static Object getNETObject(Object o)
        {
            if (o == null) return null;
            return toUnderlyingValue(o);
        }
        public static Object getAPIObject(Object o)
        {
            if (o == null) return null;
            // The argument must be an Integer; any other type throws ClassCastException before the
            // search.
            return getEnumValue((Integer)o);
        }
        
        public static ObjectResolver getResolver()
        {
            if (resolver == null)
            {
                resolver = new Resolver();
            }
            return resolver;
        }
        
        /**
         * A linear scan over all constants, which is cheap with three entries.
         */
        public static Shadow getEnumValue(int value)
        {
            for (Shadow e : Shadow.values())
            {
                if (e.getUnderlyingValue() == value) return e;
            }
            // An unmapped integer, such as 5, throws IllegalArgumentException rather than
            // returning null.
            throw new IllegalArgumentException();
        }
        
        public static int toUnderlyingValue(Object enumObj)
        {
            // A non-Shadow argument throws ClassCastException here.
            Shadow e = (Shadow)enumObj;
            return e.getUnderlyingValue();
        }
    }
}
