package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * The public elements whose labels a LabelAttributes describes: markers and tickmarks.
 */
public interface ILabelHost
{
    Resolver resolver = new Resolver();

    /**
     * Converts a public label host to the internal element it wraps.
     */
    final class Resolver
    {
        public Object getNETObject(Object value)
        {
            if (value == null)
                return null;
            if (value instanceof com.belnevo.pelvorix.gauge.desktop.Marker)
                return com.belnevo.pelvorix.gauge.desktop.Marker.Resolver.getNETObject(value);
            if (value instanceof com.belnevo.pelvorix.gauge.desktop.Tickmark)
                return com.belnevo.pelvorix.gauge.desktop.Tickmark.Resolver.getNETObject(value);
            throw new IllegalArgumentException();
        }
    }
}
