package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
* <summary>
* Specifies the fill style for a data series.
* </summary>
*
*  <remarks>
* By default, a series is filled with a solid color.
* </remarks>
**/
public enum FillMode {
    /**
    * <summary>
    * Fill with a solid color
    * </summary>
    **/
    SOLID(0),
    /**
    * <summary>
    * Create a monochrome effect
    * </summary>
    **/
    MONOCHROME(1),
    /**
    * <summary>
    * Fill with a pattern derived from the original color
    * </summary>
    **/
    PATTERN(2),
    /**
    * <summary>
    * Add a gradient shading
    * </summary>
    **/
    GRADIENT(3);
    /**
     * Values run from 0 to 3 in declaration order, but conversions still go through this field and
     * not through ordinal().
     */
    private final int underlyingValue;
    public int getUnderlyingValue() {
        return underlyingValue;
    }
    FillMode(int value) {
        this.underlyingValue = value;
    }
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;
        public static void init() {TypeRegistry.register(FillMode.class, com.belnevo.pelvorix.server.internal.FillMode.Underlying.class);}
        public static Object getNETObject(Object vNObj) {
            if (vNObj == null)
                return null;
            else
                return toUnderlyingValue(vNObj);
        }
        /**
         * Expects an Integer; another type throws ClassCastException. A value outside 0 to 3
         * throws IllegalArgumentException.
         */
        public static Object getAPIObject(Object o) {
            if (o == null)
                return null;
            else
                return getEnumValue((Integer)o);
        }
        @Override
        public Object getNetObject(Object vNObj)
        {
            return getNETObject(vNObj);
        }
        @Override
        public Object getApiObject(Object vVNObj)
        {
            return getAPIObject(vVNObj);
        }
        public static ObjectResolver getResolver() {
            if (instance == null)
            instance = new Resolver();
            return instance;
        }
        /**
         * Linear search by underlying value. Each value appears once, so the match is unique.
         */
        public static FillMode getEnumValue(int n) {
            for(FillMode entry : FillMode.values())
            {
                if (entry.getUnderlyingValue() == n)
                {
                    return entry;
                }
            }
            throw new IllegalArgumentException();
        }
        /**
         * Null throws NullPointerException, and a different enum throws ClassCastException.
         */
        public static int toUnderlyingValue(Object o) {
            return ((FillMode) o).getUnderlyingValue();
        }
    }
}
