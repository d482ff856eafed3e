/*
 * Maps highlight states to the integer codes the internal layer uses and converts between them
 * through Resolver. The codes are not contiguous: NEVER is -3, ALWAYS -2, NORMAL 0, HIGHLIGHTED 1
 * and DIMMED 2, so no constant has -1.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum  HighlightState 
{

    /**
    Symbol is never highlighted.
    */
      NEVER(-3),

    /**
    Symbol is always highlighted.
    */
      ALWAYS(-2),

    /**
    Normal highlight state.
    */
      NORMAL(0),

    /**
    Symbol is highlighted.
    */
      HIGHLIGHTED(1),

    /**
    Symbol is dimmed.
    */
      DIMMED(2);

    /**
     * Not the ordinal: NORMAL has ordinal 2 but code 0, so indexing values() by code would give
     * the wrong constant.
     */
    private final int underlyingValue;
    public int getUnderlyingValue() { return underlyingValue; }
    HighlightState(int value) { this.underlyingValue = value; }

    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver resolver = null;
        
        public static void init()
        {
            TypeRegistry.register(HighlightState.class, com.belnevo.pelvorix.server.internal.HighlightState.Underlying.class);
        }
        
        public static Object getNETObject(Object value)
        {
            if (value == null)
                return null;
            return toUnderlyingValue(value);
        }
        public static Object getAPIObject(Object value)
        {
            if (value == null)
                return null;
            // Casts to Integer, so a value of another type throws ClassCastException before
            // getEnumValue runs.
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
        public static com.belnevo.pelvorix.server.HighlightState getEnumValue(int value)
        {
            // Scans all five constants; for -2 the second one matches and ALWAYS is returned,
            // while -1 matches none and ends in IllegalArgumentException.
            for (HighlightState eV : HighlightState.values())
                if (eV.getUnderlyingValue() == value)
                    return (HighlightState) eV;
            throw new IllegalArgumentException();
        }
        public static int toUnderlyingValue(Object value)
        {
            // Only getNETObject filters out null first; a direct call with null throws
            // NullPointerException and a non-HighlightState throws ClassCastException.
            return ((com.belnevo.pelvorix.server.HighlightState)value).getUnderlyingValue();
        }
    }
}
