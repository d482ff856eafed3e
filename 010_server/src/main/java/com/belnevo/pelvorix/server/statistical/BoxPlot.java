/*
 * Wraps an internal box plot object behind a Java-typed API: each property getter and setter
 * converts between Java primitives and the sfxnet Boolean, Double and String wrappers and forwards
 * to the wrapped instance. Loading the class registers the public and internal type pair with
 * TypeRegistry, and the nested Resolver converts between the two in both directions. Equality is
 * delegated to the wrapped objects.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.IExtension;
import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class BoxPlot implements IExtension, IGallery
{
    static
    {
        // Runs once, when the class is initialised, before any instance exists.
        Resolver.init();
    }

    public BoxPlot()
    {
        // Creates and owns a fresh internal plot.
        this(new com.belnevo.pelvorix.server.internal.Statistical.BoxPlot());
    }

    public BoxPlot(com.belnevo.pelvorix.server.internal.Statistical.BoxPlot internalPlot)
    {
        // The given internal object is held, not copied, so changes made through this wrapper are
        // seen by every other holder of it.
        this.internalPlot = internalPlot;
    }

    @Override
    public boolean equals(Object o)
    {
        // Anything that is not a BoxPlot, including null, compares unequal.
        BoxPlot plot = (BoxPlot)(o instanceof BoxPlot?o:null);
        return plot == null?com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false)):this.internalPlot.isEqual(plot.internalPlot);
    }

    @Override
    public int hashCode()
    {
        // Hashes the wrapped object rather than this wrapper.
        return java.util.Objects.hashCode(this.internalPlot);
    }

    public boolean isNotched()
    {
        return com.belnevo.sfxnet.System.Boolean.toJava(this.internalPlot.getNotched());
    }

    public void setNotched(boolean notched)
    {
        this.internalPlot.setNotched(com.belnevo.sfxnet.System.Boolean.fromJava(notched));
    }

    public boolean isShowOutliers()
    {
        return com.belnevo.sfxnet.System.Boolean.toJava(this.internalPlot.getShowOutliers());
    }

    public void setShowOutliers(boolean showOutliers)
    {
        this.internalPlot.setShowOutliers(com.belnevo.sfxnet.System.Boolean.fromJava(showOutliers));
    }

    public boolean isMonochrome()
    {
        return com.belnevo.sfxnet.System.Boolean.toJava(this.internalPlot.getMonochrome());
    }

    public void setMonochrome(boolean monochrome)
    {
        this.internalPlot.setMonochrome(com.belnevo.sfxnet.System.Boolean.fromJava(monochrome));
    }

    public double getOutliersPercentile()
    {
        return com.belnevo.sfxnet.System.Double.toJava(this.internalPlot.getOutliersPercentile());
    }

    public void setOutliersPercentile(double percentile)
    {
        // The value is passed on as given; no range check happens here.
        this.internalPlot.setOutliersPercentile(com.belnevo.sfxnet.System.Double.fromJava(percentile));
    }

    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJava(this.internalPlot.getName());
    }

    /**
     * Set by every constructor; all properties read and write through it.
     */
    protected com.belnevo.pelvorix.server.internal.Statistical.BoxPlot internalPlot = null;

    public static class Resolver
    {
        public Resolver()
        {
        }

        public static void init()
        {
            TypeRegistry.register(BoxPlot.class, com.belnevo.pelvorix.server.internal.Statistical.BoxPlot.class);
        }

        /**
         * Unwraps an API object to its internal plot; null maps to null and any other type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object o)
        {
            if(o == null)
                return null;
            if(o instanceof BoxPlot)
                return ((BoxPlot)o).internalPlot;
            throw new IllegalArgumentException();
        }

        /**
         * Each call builds a new wrapper, so two results for the same internal plot are distinct
         * objects and equals relies on isEqual to compare them.
         */
        public static Object getAPIObject(Object o)
        {
            if(o == null)
                return null;
            if(o instanceof com.belnevo.pelvorix.server.internal.Statistical.BoxPlot)
                return new BoxPlot((com.belnevo.pelvorix.server.internal.Statistical.BoxPlot)o);
            throw new IllegalArgumentException();
        }
    }
}
