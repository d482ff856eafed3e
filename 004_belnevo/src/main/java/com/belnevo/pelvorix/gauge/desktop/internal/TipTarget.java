package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Public gauge parts a tooltip can be shown for and a hit test can find: the gauge, its titles,
 * its radial cap and its digital appearance.
 */
public interface TipTarget
{
    /**
     * Converts between the public parts and the internal objects they wrap.
     */
    static class Resolver
    {
        /**
         * Null gives null; a public part gives the internal object it wraps. Anything else throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object value)
        {
            if (value == null)
                return null;
            if (value instanceof com.belnevo.pelvorix.gauge.desktop.BaseGauge)
                return com.belnevo.pelvorix.gauge.desktop.BaseGauge.Resolver.getNETObject(value);
            if (value instanceof com.belnevo.pelvorix.gauge.desktop.Title)
                return com.belnevo.pelvorix.gauge.desktop.Title.Resolver.getNETObject(value);
            if (value instanceof com.belnevo.pelvorix.gauge.desktop.RadialCap)
                return com.belnevo.pelvorix.gauge.desktop.RadialCap.Resolver.getNETObject(value);
            if (value instanceof com.belnevo.pelvorix.gauge.desktop.DigitalAppearance)
                return com.belnevo.pelvorix.gauge.desktop.DigitalAppearance.Resolver.getNETObject(value);
            throw new IllegalArgumentException();
        }

        /**
         * Null gives null; an internal gauge, title, radial cap or digital appearance gives its
         * public part. Anything else throws IllegalArgumentException.
         */
        public static Object getAPIObject(Object value)
        {
            if (value == null)
                return null;
            if (value instanceof BaseGauge)
                return com.belnevo.pelvorix.gauge.desktop.BaseGauge.Resolver.getAPIObject(value);
            if (value instanceof Title)
                return com.belnevo.pelvorix.gauge.desktop.Title.Resolver.getAPIObject(value);
            if (value instanceof RadialCap)
                return com.belnevo.pelvorix.gauge.desktop.RadialCap.Resolver.getAPIObject(value);
            if (value instanceof DigitalAppearance)
                return com.belnevo.pelvorix.gauge.desktop.DigitalAppearance.Resolver.getAPIObject(value);
            throw new IllegalArgumentException();
        }
    }
}
