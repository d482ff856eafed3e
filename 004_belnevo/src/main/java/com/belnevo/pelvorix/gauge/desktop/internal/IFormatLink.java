package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Public parts a label's value format can be linked to: the indicators.
 */
public interface IFormatLink
{
    /**
     * Converts between the public indicators and the internal ones they wrap.
     */
    static class Resolver
    {
        public static Object getNETObject(Object value)
        {
            if (value == null)
                return null;
            if (value instanceof com.belnevo.pelvorix.gauge.desktop.Indicator)
                return com.belnevo.pelvorix.gauge.desktop.Indicator.Resolver.getNETObject(value);
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value)
        {
            if (value == null)
                return null;
            if (value instanceof Indicator)
                return com.belnevo.pelvorix.gauge.desktop.Indicator.Resolver.getAPIObject(value);
            throw new IllegalArgumentException();
        }
    }
}
