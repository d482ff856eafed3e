/*
 * Lists the supported series types, each paired with the integer code used by the internal Gallery
 * type, and converts between enum constants and those codes. Resolver.init registers the pairing
 * with TypeRegistry. getNETObject maps a constant to its code, and getAPIObject maps a code back
 * through getEnumValue.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
* <summary>
* Supported series types
* </summary>
**/
public enum Gallery {
    LINES(1),
    BAR(2),
    AREA(3),
    SCATTER(4),
    PIE(5),
    STEP(8),
    HIGH_LOW_CLOSE(9),
    RADAR(11),
    /**
     * POLAR shares code 11 with RADAR. getEnumValue returns the first match in declaration order,
     * so 11 maps to RADAR and never yields POLAR.
     */
    POLAR(11),
    CUBE(12),
    BUBBLE(15),
    OPEN_HIGH_LOW_CLOSE(16),
    CANDLESTICK(17),
    GANTT(20),
    CURVE(6),
    PARETO(7),
    SURFACE(10),
    DOUGHNUT(13),
    PYRAMID(14),
    CONTOUR(18),
    CURVE_AREA(19);
    private final int underlyingValue;
    public int getUnderlyingValue() {
        return underlyingValue;
    }
    Gallery(int value) {
        this.underlyingValue = value;
    }
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;
        public static void init() {TypeRegistry.register(Gallery.class, com.belnevo.pelvorix.server.internal.Gallery.Underlying.class);}
        public static Object getNETObject(Object vNObj) {
            if (vNObj == null)
                return null;
            else
                return toUnderlyingValue(vNObj);
        }
        /**
         * The argument must be an Integer; it is unboxed into getEnumValue, so an unknown code
         * throws there.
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
        public static Gallery getEnumValue(int n) {
            for(Gallery entry : Gallery.values())
            {
                if (entry.getUnderlyingValue() == n)
                {
                    return entry;
                }
            }
            // Codes with no constant, such as 0 or 21, end the loop and reach this throw.
            throw new IllegalArgumentException();
        }
        public static int toUnderlyingValue(Object o) {
            return ((Gallery) o).getUnderlyingValue();
        }
    }
}
