/*
 * Lists the stacking modes, each tied to a fixed integer: NO 0, NORMAL 1, STACKED_100 2. Resolver
 * converts between constants and these integers. getNETObject(STACKED_100) gives 2, and
 * getAPIObject(1) searches the constants and gives NORMAL.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents the possible stacked series types.
 */
public enum Stacked
{
    /**
     * Nonstacked series.
     */
    NO(0),
    /**
     * Stacked series.
     */
    NORMAL(1),
    /**
     * 100% stacked series.
     */
    STACKED_100(2);

    public int getUnderlyingValue() { return underlyingValue; }
    /**
     * Set once by the constructor; it is the value passed to and read from the internal side.
     */
    private final int underlyingValue;
    
    Stacked(int underlyingValue)
    {
        this.underlyingValue = underlyingValue;
    }
    
    /**
     * Maps between Stacked values and their underlying integer values.
     */
    public static class Resolver implements ObjectResolver
    {
        /**
         * Shared instance, built lazily by getResolver.
         */
        private static ObjectResolver resolver = null;
        public static void init()
        {
            TypeRegistry.register(Stacked.class, com.belnevo.pelvorix.server.internal.Stacked.Underlying.class);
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
            // Unboxing cast: any non-Integer argument throws ClassCastException.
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
         * Scans all constants for a matching underlying value.
         */
        public static Stacked getEnumValue(int value)
        {
            for (Stacked e : Stacked.values())
            {
                if (e.getUnderlyingValue() == value) return e;
            }
            // Integers outside 0 to 2 have no constant and throw IllegalArgumentException.
            throw new IllegalArgumentException();
        }
        
        public static int toUnderlyingValue(Object enumObj)
        {
            // A non-Stacked argument throws ClassCastException here.
            Stacked e = (Stacked)enumObj;
            return e.getUnderlyingValue();
        }
    }
}
