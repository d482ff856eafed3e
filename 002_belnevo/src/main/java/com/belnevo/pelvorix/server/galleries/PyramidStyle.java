/*
 * Maps each pyramid style to a fixed integer and converts between the enum and that integer for an
 * object-bridging layer. The nested Resolver registers this enum class in a TypeRegistry alongside
 * another type, turns constants into their integers and integers back into constants, and passes
 * null through unchanged in both directions. Its instance methods delegate to the static ones, so
 * one shared instance can serve as an ObjectResolver.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.sfxnet.internal.ObjectResolver;

public enum PyramidStyle
{
    /**
     * These integers happen to equal declaration order, but lookups compare the stored value,
     * never ordinal().
     */
    UPRIGHT_PYRAMID(0),
    INVERTED_PYRAMID(1),
    UPRIGHT_CONE(2),
    INVERTED_CONE(3),
    FUNNEL(4);

    public int getUnderlyingValue() {
        return underlyingValue;
    }

    private final int underlyingValue;

    PyramidStyle (int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
    {

        public static void init()
        {
            com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.galleries.PyramidStyle.class, com.belnevo.pelvorix.server.internal.Galleries.PyramidStyle.Underlying.class);
        }

        public static Object getNETObject(Object obj)
        {
            if ( obj == null)
            {
                return null;
            } else
            {
                return toUnderlyingValue(obj);
            }
        }

        public static Object getAPIObject(Object obj)
        {
            if ( obj == null)
            {
                return null;
            } else
            {
                // The cast expects an Integer, so any other non-null type throws
                // ClassCastException.
                return getEnumValue((Integer)obj);
            }
        }

        public Object getNetObject(Object obj)
        {
            return Resolver.getNETObject(obj);
        }

        public Object getApiObject(Object obj)
        {
            return Resolver.getAPIObject(obj);
        }

        public static com.belnevo.sfxnet.internal.ObjectResolver getResolver()
        {
            // The instance is created on the first call and the same one is returned afterwards.
            if ( cachedResolver == null)
            {
                cachedResolver = new Resolver();
            }

            return cachedResolver;
        }

        public static PyramidStyle getEnumValue(int value)
        {
            PyramidStyle[] allStyles = values();
            PyramidStyle[] styles = allStyles;
            int count = allStyles.length;

            // This is a linear scan over every constant: for example, 3 returns INVERTED_CONE,
            // while 5 matches nothing and reaches the exception.
            for(int index = 0; index < count; ++index)
            {
                PyramidStyle style = styles[index];
                if(style.getUnderlyingValue() == value)
                {
                    return style;
                }
            }

            throw new IllegalArgumentException();
        }

        public static int toUnderlyingValue(Object obj)
        {
            // A non-null obj that is not a PyramidStyle throws ClassCastException here.
            return ((PyramidStyle)obj).getUnderlyingValue();
        }

        private static ObjectResolver cachedResolver = null;
    }

}
