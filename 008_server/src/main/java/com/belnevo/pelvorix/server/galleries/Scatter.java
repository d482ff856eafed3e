/*
 * Wraps an internal Galleries.Scatter object, which has no settable properties at this level.
 * Equality, hashing and text all forward to the wrapped impl. Loading the class registers the
 * wrapper and impl pair in TypeRegistry, and Resolver converts objects between the two sides.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;

public final class Scatter implements IGallery
{
    public Scatter()
    {
        // Each default instance gets its own newly built internal Scatter.
        this(new com.belnevo.pelvorix.server.internal.Galleries.Scatter());
    }

    /**
     * Runs once, at class initialization, before any constructor, so the type pair is registered
     * first.
     */
    static
    {
        Resolver.init();
    }

    /**
     * Shares the given impl without copying it.
     */
    public Scatter(com.belnevo.pelvorix.server.internal.Galleries.Scatter impl)
    {
        this.impl = impl;
    }

    public boolean equals(Object o)
    {
        Scatter obj = (o instanceof Scatter) ? (Scatter)o : null;
        if (obj == null)
            return false;
        // Null or a non-Scatter argument has already returned false; netEquals's boxed mValue
        // decides the rest.
        return this.impl.netEquals(obj.impl).mValue;
    }

    public int hashCode()
    {
        return java.util.Objects.hashCode(this.impl);
    }

    public String toString()
    {
        return this.impl.toNetString().toString();
    }

    protected com.belnevo.pelvorix.server.internal.Galleries.Scatter impl = null;

    public static class Resolver
    {
        public static void init()
        {
            com.belnevo.sfxnet.internal.TypeRegistry.register(Scatter.class, com.belnevo.pelvorix.server.internal.Galleries.Scatter.class);
        }

        /**
         * Null gives null, a Scatter gives its impl, and any other type throws.
         */
        public static Object getNETObject(Object obj)
        {
            if (obj == null)
                return null;
            else if (obj instanceof Scatter)
                return ((Scatter)obj).impl;
            else
                throw new IllegalArgumentException();
        }

        /**
         * Makes a new wrapper around the given internal Scatter on each call.
         */
        public static Object getAPIObject(Object obj)
        {
            if (obj == null)
                return null;
            else if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Scatter)
                return new Scatter((com.belnevo.pelvorix.server.internal.Galleries.Scatter)obj);
            else
                throw new IllegalArgumentException();
        }
    }
}
