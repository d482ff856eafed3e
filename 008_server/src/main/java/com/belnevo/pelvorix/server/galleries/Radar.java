/*
 * Wraps an internal Galleries.Radar object behind the public gallery type. Each property accessor
 * forwards straight to the wrapped impl, so the wrapper holds no state of its own. Equality,
 * hashing and text all come from that impl. Loading the class runs Resolver.init, which registers
 * the wrapper and impl pair in TypeRegistry. Resolver's two methods then move objects across that
 * boundary in either direction.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;

public final class Radar implements IGallery
{
    public Radar()
    {
        // Starts with a newly built internal Radar, so a wrapper made this way shares its settings
        // with no other wrapper.
        this(new com.belnevo.pelvorix.server.internal.Galleries.Radar());
    }

    /**
     * Getters and setters keep nothing locally, so a change shows in every wrapper around the same
     * impl.
     */
    public boolean isShowLines()
    {
        return this.impl.getShowLines();
    }
    public void setShowLines(boolean value)
    {
        this.impl.setShowLines(value);
    }

    public boolean isFillArea()
    {
        return this.impl.getFillArea();
    }
    public void setFillArea(boolean value)
    {
        this.impl.setFillArea(value);
    }

    public boolean isCircular()
    {
        return this.impl.getCircular();
    }
    public void setCircular(boolean value)
    {
        this.impl.setCircular(value);
    }

    public boolean isClosed()
    {
        return this.impl.getClosed();
    }
    public void setClosed(boolean value)
    {
        this.impl.setClosed(value);
    }

    public boolean isShadows()
    {
        return this.impl.getShadows();
    }
    public void setShadows(boolean value)
    {
        this.impl.setShadows(value);
    }

    public boolean isClockwise()
    {
        return this.impl.getClockwise();
    }
    public void setClockwise(boolean value)
    {
        this.impl.setClockwise(value);
    }

    /**
     * Runs when the class is initialized, which happens before any constructor, so the type pair
     * is registered before the first Radar exists.
     */
    static
    {
        Resolver.init();
    }

    /**
     * Keeps the given impl as it is, without copying, so this wrapper and its caller share one
     * internal object.
     */
    public Radar(com.belnevo.pelvorix.server.internal.Galleries.Radar impl)
    {
        this.impl = impl;
    }

    public boolean equals(Object o)
    {
        // A null argument or any other type falls through to false.
        Radar obj = (o instanceof Radar) ? (Radar)o : null;
        if (obj == null)
            return false;
        // netEquals returns a boxed result, and mValue reads its boolean.
        return this.impl.netEquals(obj.impl).mValue;
    }

    public int hashCode()
    {
        // Objects.hashCode gives 0 when impl is null.
        return java.util.Objects.hashCode(this.impl);
    }

    public String toString()
    {
        return this.impl.toNetString().toString();
    }

    protected com.belnevo.pelvorix.server.internal.Galleries.Radar impl = null;

    public static class Resolver
    {
        public static void init()
        {
            com.belnevo.sfxnet.internal.TypeRegistry.register(Radar.class, com.belnevo.pelvorix.server.internal.Galleries.Radar.class);
        }

        /**
         * Unwraps API to internal: null gives null, a Radar gives its impl, and any other type
         * throws IllegalArgumentException.
         */
        public static Object getNETObject(Object obj)
        {
            if (obj == null)
                return null;
            else if (obj instanceof Radar)
                return ((Radar)obj).impl;
            else
                throw new IllegalArgumentException();
        }

        /**
         * Builds a new wrapper on every call, around the same internal object it is given.
         */
        public static Object getAPIObject(Object obj)
        {
            if (obj == null)
                return null;
            else if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Radar)
                return new Radar((com.belnevo.pelvorix.server.internal.Galleries.Radar)obj);
            else
                throw new IllegalArgumentException();
        }
    }
}
