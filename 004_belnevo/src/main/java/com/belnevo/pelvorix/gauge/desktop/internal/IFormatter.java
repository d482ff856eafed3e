package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Public parts that hold the value format of labels: the tickmark sets.
 */
public interface IFormatter
{
    /**
     * Converts between the public tickmark set and the internal one it wraps.
     */
    static class Resolver
    {
        public static Object getNETObject(Object value)
        {
            if (value == null)
                return null;
            if (value instanceof com.belnevo.pelvorix.gauge.desktop.TickmarkSet)
                return com.belnevo.pelvorix.gauge.desktop.TickmarkSet.Resolver.getNETObject(value);
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value)
        {
            if (value == null)
                return null;
            if (value instanceof TickmarkSet)
                return com.belnevo.pelvorix.gauge.desktop.TickmarkSet.Resolver.getAPIObject(value);
            throw new IllegalArgumentException();
        }
    }
}
