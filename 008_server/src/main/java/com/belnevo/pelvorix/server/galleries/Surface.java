/*
 * Wraps an internal Galleries.Surface, which also counts as a legend box item and item collection.
 * Boolean and step properties forward directly to the impl. Colors are converted element by
 * element between AWT colors and the platform's drawing Color type. Loading the class registers
 * the type pair in TypeRegistry, and Resolver converts objects in both directions.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.pelvorix.server.ILegendBoxItem;
import com.belnevo.pelvorix.server.ILegendBoxItemCollection;

public final class Surface implements IGallery, ILegendBoxItem, ILegendBoxItemCollection
{
    public Surface()
    {
        // Starts with its own newly built internal Surface.
        this(new com.belnevo.pelvorix.server.internal.Galleries.Surface());
    }

    public boolean isShowContourLines()
    {
        return this.impl.getShowContourLines();
    }
    public void setShowContourLines(boolean value)
    {
        this.impl.setShowContourLines(value);
    }

    public boolean isShowGridLines()
    {
        return this.impl.getShowGridLines();
    }
    public void setShowGridLines(boolean value)
    {
        this.impl.setShowGridLines(value);
    }

    /**
     * Returns a new AWT array each call, so writing into it does not touch the impl's colors. An
     * empty impl array gives an empty result.
     */
    public java.awt.Color[] getColors()
    {
        com.belnevo.sfxnet.System.Drawing.Color[] tmp = this.impl.getColors();
        java.awt.Color[] copy = new java.awt.Color[tmp.length];
        for(int i = 0; i < tmp.length; i++)
        {
            // Index i maps to index i, so the color order matches the impl's order.
            copy[i] = com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(tmp[i]);
        }
        return copy;
    }
    /**
     * A null array throws NullPointerException at value.length before the impl changes. An empty
     * array hands an empty color array to the impl.
     */
    public void setColors(java.awt.Color[] value)
    {
        com.belnevo.sfxnet.System.Drawing.Color[] tmp = new com.belnevo.sfxnet.System.Drawing.Color[value.length];
        for(int i = 0; i < value.length; i++)
        {
            tmp[i] = com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value[i]);
        }
        // The impl gets the converted array only after every element has converted, so a failure
        // partway leaves the old colors.
        this.impl.setColors(tmp);
    }

    public double getStep()
    {
        return this.impl.getStep();
    }
    public void setStep(double value)
    {
        this.impl.setStep(value);
    }

    /**
     * Registers the type pair at class initialization, before any Surface constructor runs.
     */
    static
    {
        Resolver.init();
    }

    /**
     * Keeps the given impl without copying it, so state is shared with its source.
     */
    public Surface(com.belnevo.pelvorix.server.internal.Galleries.Surface impl)
    {
        this.impl = impl;
    }

    public boolean equals(Object o)
    {
        Surface obj = (o instanceof Surface) ? (Surface)o : null;
        if (obj == null)
            return false;
        // Reached only for another Surface; netEquals's boxed mValue gives the answer.
        return this.impl.netEquals(obj.impl).mValue;
    }

    public int hashCode()
    {
        // Gives 0 when impl is null.
        return java.util.Objects.hashCode(this.impl);
    }

    public String toString()
    {
        return this.impl.toNetString().toString();
    }

    protected com.belnevo.pelvorix.server.internal.Galleries.Surface impl = null;

    public static class Resolver
    {
        public static void init()
        {
            com.belnevo.sfxnet.internal.TypeRegistry.register(Surface.class, com.belnevo.pelvorix.server.internal.Galleries.Surface.class);
        }

        /**
         * Null gives null, a Surface gives its impl, and any other type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object obj)
        {
            if (obj == null)
                return null;
            else if (obj instanceof Surface)
                return ((Surface)obj).impl;
            else
                throw new IllegalArgumentException();
        }

        /**
         * Makes a new wrapper on each call around the internal Surface it is given.
         */
        public static Object getAPIObject(Object obj)
        {
            if (obj == null)
                return null;
            else if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Surface)
                return new Surface((com.belnevo.pelvorix.server.internal.Galleries.Surface)obj);
            else
                throw new IllegalArgumentException();
        }
    }
}
