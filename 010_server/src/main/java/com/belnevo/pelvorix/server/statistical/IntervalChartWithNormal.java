package com.belnevo.pelvorix.server.statistical;

/**
 *      The IntervalChartWithNormal is used as the base class for: FrequencyPolygon and Histogram.
*/
public abstract class IntervalChartWithNormal extends IntervalChart implements com.belnevo.pelvorix.server.IGallery
{
    /**
     * The static block registers this wrapper with its internal type when the class loads, so the
     * type registry holds the pairing before any value is converted.
     */
    static
    {
        Resolver.init();
    }

    /**
     *      True if the normal curve of the histogram is shown.
    */
    public boolean isShowNormal()
    {
        // Each accessor casts the inherited underlying field to the internal
        // IntervalChartWithNormal. It then converts the result to its Java type, here from the
        // internal Boolean to a Java boolean.
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal)underlying).getShowNormal());
    }

    /**
     *      True if the normal curve of the histogram is shown.
    */
    public void setShowNormal(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal)underlying).setShowNormal(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     *      True if the limits are shown.
    */
    public boolean isShowLimits()
    {
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal)underlying).getShowLimits());
    }

    /**
     *      True if the limits are shown.
    */
    public void setShowLimits(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal)underlying).setShowLimits(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     *      The color of the limits lines.
    */
    public java.awt.Color getLimitsColor()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal)underlying).getLimitsColor());
    }

    /**
     *      The color of the limits lines.
    */
    public void setLimitsColor(java.awt.Color value)
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal)underlying).setLimitsColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
    }

    /**
     *      If showing spec limits, this property holds the Left spec limit.
    */
    public int getLimitLeft()
    {
        // Limits are whole numbers on both sides: the internal value is read as an Int32 and
        // handed out as a Java int.
        return com.belnevo.sfxnet.System.Int32.toJava(((com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal)underlying).getLimitLeft());
    }

    /**
     *      If showing spec limits, this property holds the Left spec limit.
    */
    public void setLimitLeft(int value)
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal)underlying).setLimitLeft(com.belnevo.sfxnet.System.Int32.fromJava(value));
    }

    /**
     *      If showing spec limits, this property holds the Right spec limit.
    */
    public int getLimitRight()
    {
        return com.belnevo.sfxnet.System.Int32.toJava(((com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal)underlying).getLimitRight());
    }

    /**
     *      If showing spec limits, this property holds the Right spec limit.
    */
    public void setLimitRight(int value)
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal)underlying).setLimitRight(com.belnevo.sfxnet.System.Int32.fromJava(value));
    }

    /**
     *      The value given here is outside LimitLeft.
    */
    public double getPercentageLeft()
    {
        // The left percentage is read from the internal NormalLeft property. There is no setter,
        // so callers can only read it.
        return com.belnevo.sfxnet.System.Double.toJava(((com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal)underlying).getNormalLeft());
    }

    /**
     *      The value given here is outside LimitRight.
    */
    public double getPercentageRight()
    {
        // Like the left percentage, this reads the internal NormalRight property and has no
        // setter.
        return com.belnevo.sfxnet.System.Double.toJava(((com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal)underlying).getNormalRight());
    }

    /**
     * The class is abstract, so only a subclass constructor can reach this through super. It wraps
     * an internal object that already exists.
     */
    public IntervalChartWithNormal(com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal value)
    {
       super(value);
    }

    /**
     *      Determines whether the specified System.Object is equal to the current
     *      System.Object.
     *
     * @param obj
     *      The System.Object to compare with the current System.Object.
     * @return Return the System.Boolean value.
    */
    @Override
    public boolean equals(java.lang.Object obj)
    {
        // When obj is null or any other type, instanceof is false and other becomes null, which
        // leads to the false branch.
        IntervalChartWithNormal other = (obj instanceof IntervalChartWithNormal) ? (IntervalChartWithNormal)obj : (IntervalChartWithNormal)null;
        if(other == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        // Equality is decided by the internal objects' isEqualTo. Two different wrappers whose
        // internal charts match by that test compare equal.
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal)underlying).isEqualTo(other.underlying));
    }

    /**
     *      Returns a String that represents the current System.Object.
     *
     * @return Return the System.String value.
    */
    @Override
    public java.lang.String toString()
    {
       // The text comes from the internal object's description, not from any state kept in the
       // wrapper.
       return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal)underlying).getDescription());
    }

    /**
     *      Set of methods that used for server wrapping.
    */
    public static class Resolver
    {
        public static void init()
        {
            // This pairs the abstract wrapper with the abstract internal base type. Concrete
            // subclasses register their own pairs.
            com.belnevo.sfxnet.internal.TypeRegistry.register(IntervalChartWithNormal.class, com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal.class);
        }

        /**
         * Maps a wrapper to its internal object by passing it to the concrete subclass's resolver.
         * Null maps to null. Any type not listed here, including a new subclass, throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object value)
        {
            if(value == null)
            {
                return null;
            }
            if(value instanceof com.belnevo.pelvorix.server.statistical.FrequencyPolygon)
            {
                return com.belnevo.pelvorix.server.statistical.FrequencyPolygon.Resolver.getNETObject(value);
            }
            if(value instanceof com.belnevo.pelvorix.server.statistical.Histogram)
            {
                return com.belnevo.pelvorix.server.statistical.Histogram.Resolver.getNETObject(value);
            }
            throw new IllegalArgumentException();
        }

        /**
         * This is the reverse mapping, so it tests the internal types rather than the wrapper
         * types. The same null and unknown-type rules apply.
         */
        public static Object getAPIObject(Object value)
        {
            if(value == null)
            {
                return null;
            }
            if(value instanceof com.belnevo.pelvorix.server.internal.Statistical.FrequencyPolygon)
            {
                return com.belnevo.pelvorix.server.statistical.FrequencyPolygon.Resolver.getAPIObject(value);
            }
            if(value instanceof com.belnevo.pelvorix.server.internal.Statistical.Histogram)
            {
                return com.belnevo.pelvorix.server.statistical.Histogram.Resolver.getAPIObject(value);
            }
            throw new IllegalArgumentException();
        }
    }

}
