package com.belnevo.pelvorix.server.statistical;

/**
 *      The PChart presents Shewhart P statistization control chart.
*/
public final class PChart extends ProportionChart implements com.belnevo.pelvorix.server.IGallery
{
    /**
     * Registers the PChart pair once when the class loads.
     */
    static
    {
        Resolver.init();
    }

    /**
     *      Creates new empty PChart.
    */
    public PChart()
    {
        // The no-argument form creates a new internal PChart to wrap.
        this(new com.belnevo.pelvorix.server.internal.Statistical.PChart());
    }

    /**
     *      Gets description of the PChart.
     *
     * @return Description of the PChart.
    */
    @Override
    public java.lang.String toString()
    {
        // As a ProportionChart subclass, this reads the inherited chart field.
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.Statistical.PChart)chart).getDescription());
    }

    public PChart(com.belnevo.pelvorix.server.internal.Statistical.PChart value)
    {
       super(value);
    }

    /**
     *      Determines whether the specified System.Object is equal to the current
     *      System.Object.
     *
     * @param obj
     *      The System.Object to compare with the current System.Object.
     * @return The System.Boolean value.
    */
    @Override
    public boolean equals(java.lang.Object obj)
    {
        // A null or non-PChart argument falls to the false branch.
        PChart other = (obj instanceof PChart) ? (PChart)obj : (PChart)null;
        if(other == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        // Equality comes from the internal charts' isEqualTo.
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.Statistical.PChart)chart).isEqualTo(other.chart));
    }

    /**
     *      Set of methods that used for server wrapping.
    */
    public static class Resolver
    {
        public static void init()
        {
            com.belnevo.sfxnet.internal.TypeRegistry.register(PChart.class, com.belnevo.pelvorix.server.internal.Statistical.PChart.class);
        }

        public static Object getNETObject(Object value)
        {
            if(value == null)
            {
                return null;
            }
            if(value instanceof com.belnevo.pelvorix.server.statistical.PChart)
            {
                // Returns the wrapped chart reference itself.
                return ((com.belnevo.pelvorix.server.statistical.PChart)value).chart;
            }
            // Any type other than PChart is rejected.
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value)
        {
            if(value == null)
            {
                return null;
            }
            if(value instanceof com.belnevo.pelvorix.server.internal.Statistical.PChart)
            {
                // Each call creates a new wrapper around the given internal PChart.
                return new com.belnevo.pelvorix.server.statistical.PChart((com.belnevo.pelvorix.server.internal.Statistical.PChart)value);
            }
            throw new IllegalArgumentException();
        }
    }

}
