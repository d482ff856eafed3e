package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents the part of the axis that the tick mark lines are placed in.
 */
public enum TickMark
{
    /**
     * Ticks are not displayed.
     */
    NONE(0),
    /**
     * Ticks are displayed on the outside of the axis label line.
     */
    OUTSIDE(1),
    /**
     * Ticks are displayed on the inside of the axis label line.
     */
    INSIDE(2),
    /**
     * Ticks are crossing the axis label line.
     */
    CROSS(3);

    public int getUnderlyingValue() { return underlyingValue; }
    private final int underlyingValue;
    
    TickMark(int underlyingValue)
    {
        this.underlyingValue = underlyingValue;
    }
    
    /**
     * Maps between TickMark values and their underlying integer values.
     */
    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver resolver = null;
        public static void init()
        {
            TypeRegistry.register(TickMark.class, com.belnevo.pelvorix.server.internal.TickMark.Underlying.class);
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
        
        public static TickMark getEnumValue(int value)
        {
            for (TickMark e : TickMark.values())
            {
                if (e.getUnderlyingValue() == value) return e;
            }
            throw new IllegalArgumentException();
        }
        
        public static int toUnderlyingValue(Object enumObj)
        {
            TickMark e = (TickMark)enumObj;
            return e.getUnderlyingValue();
        }
    }
}
