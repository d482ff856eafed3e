package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * The public face of a range of a scale that an indicator can be in: a section or a strip.
 */
public interface NativeRange
{
    /**
     * Converts an internal section or strip to the public object that wraps it.
     */
    static class Resolver
    {
        public static Object getAPIObject(Object value)
        {
            if (value == null)
                return null;
            if (value instanceof Section)
                return com.belnevo.pelvorix.gauge.desktop.Section.Resolver.getAPIObject(value);
            if (value instanceof Strip)
                return com.belnevo.pelvorix.gauge.desktop.Strip.Resolver.getAPIObject(value);
            throw new IllegalArgumentException();
        }
    }
}
