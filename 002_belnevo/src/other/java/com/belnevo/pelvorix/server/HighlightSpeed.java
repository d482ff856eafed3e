/*
 * Maps fading speeds to the integer codes the internal layer uses, doubling from 1 for FASTEST to
 * 16 for SLOWEST, and converts between the two through Resolver.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
specifies highlight speed
*/
public enum  HighlightSpeed 
{

    /**
    Fastest fading speed.
    */
      FASTEST(1),

    /**
    Fast fading speed.
    */
      FAST(2),

    /**
    Normal fading speed.
    */
      NORMAL(4),

    /**
    Slow fading speed.
    */
      SLOW(8),

    /**
    Slowest fading speed.
    */
      SLOWEST(16);

    /**
     * A fixed code, not the ordinal: NORMAL has ordinal 2 but code 4, so conversions must go
     * through the resolver.
     */
    private final int underlyingValue;
    public int getUnderlyingValue() { return underlyingValue; }
    HighlightSpeed(int value) { this.underlyingValue = value; }

    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver resolver = null;
        
        public static void init()
        {
            TypeRegistry.register(HighlightSpeed.class, com.belnevo.pelvorix.server.internal.HighlightSpeed.Underlying.class);
        }
        
        public static Object getNETObject(Object value)
        {
            if (value == null)
                return null;
            // A non-null value that is not a HighlightSpeed throws ClassCastException; the int
            // result is boxed to Integer.
            return toUnderlyingValue(value);
        }
        public static Object getAPIObject(Object value)
        {
            if (value == null)
                return null;
            // The cast requires a boxed Integer, and any other type throws ClassCastException
            // before the lookup.
            return getEnumValue((Integer)value);
        }
        public Object getNetObject(Object apiObject) { return getNETObject(apiObject); }

        public Object getApiObject(Object netObject) { return getAPIObject(netObject); }

        public static ObjectResolver getResolver()
        {
            if (resolver == null)
                resolver = new Resolver();
            return resolver;
        }
        public static com.belnevo.pelvorix.server.HighlightSpeed getEnumValue(int value)
        {
            // Linear search over the five constants by code; 8 returns SLOW, while a code such as
            // 3 that no constant holds falls through to the exception.
            for (HighlightSpeed eV : HighlightSpeed.values())
                if (eV.getUnderlyingValue() == value)
                    return (HighlightSpeed) eV;
            throw new IllegalArgumentException();
        }
        public static int toUnderlyingValue(Object value)
        {
            return ((com.belnevo.pelvorix.server.HighlightSpeed)value).getUnderlyingValue();
        }
    }
}
