package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public scales and sections: holds the internal object the wrapper forwards to.
 * The subclasses name the internal object by different fields (nativeObject, netObject); all hold the
 * same object, and each subclass restores its own field when it is read back.
 */
public abstract class ScaleBase
{
    protected com.belnevo.sfxnet.System.Object nativeObject;

    protected com.belnevo.sfxnet.System.Object netObject;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected ScaleBase()
    {
    }

    protected ScaleBase(com.belnevo.sfxnet.System.Object value)
    {
        this.nativeObject = value;
        this.netObject = value;
    }

    /**
     * Converts between the public scales and sections and the internal ones they wrap.
     */
    public static class Resolver
    {
        public static Object getNETObject(Object value)
        {
            if (value == null)
                return null;
            if (value instanceof com.belnevo.pelvorix.gauge.desktop.Scale)
                return com.belnevo.pelvorix.gauge.desktop.Scale.Resolver.getNETObject(value);
            if (value instanceof com.belnevo.pelvorix.gauge.desktop.Section)
                return com.belnevo.pelvorix.gauge.desktop.Section.Resolver.getNETObject(value);
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value)
        {
            if (value == null)
                return null;
            if (value instanceof Scale)
                return com.belnevo.pelvorix.gauge.desktop.Scale.Resolver.getAPIObject(value);
            if (value instanceof Section)
                return com.belnevo.pelvorix.gauge.desktop.Section.Resolver.getAPIObject(value);
            throw new IllegalArgumentException();
        }
    }
}
