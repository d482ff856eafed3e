package com.belnevo.pelvorix.server.statistical;

/**
 *      The RChart presents Shewhart R statistization control chart.
*/
public final class RChart extends SpcChart implements com.belnevo.pelvorix.server.IGallery
{
    /**
     * Registers the RChart pair once when the class loads.
     */
    static
    {
        Resolver.init();
    }

    /**
     *      Creates new empty RChart.
    */
    public RChart()
    {
        // The no-argument form creates a new internal RChart to wrap.
        this(new com.belnevo.pelvorix.server.internal.Statistical.RChart());
    }

    /**
     *      Gets description of the RChart.
     *
     * @return Description of the RChart.
    */
    @Override
    public java.lang.String toString()
    {
        // As an SpcChart subclass, this reads the inherited chart field.
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.Statistical.RChart)chart).getDescription());
    }

    public RChart(com.belnevo.pelvorix.server.internal.Statistical.RChart value)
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
        // A null or non-RChart argument falls to the false branch.
        RChart other = (obj instanceof RChart) ? (RChart)obj : (RChart)null;
        if(other == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        // Equality comes from the internal charts' isEqualTo.
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.Statistical.RChart)chart).isEqualTo(other.chart));
    }

    /**
     *      Set of methods that used for server wrapping.
    */
    public static class Resolver
    {
        public static void init()
        {
            com.belnevo.sfxnet.internal.TypeRegistry.register(RChart.class, com.belnevo.pelvorix.server.internal.Statistical.RChart.class);
        }

        public static Object getNETObject(Object value)
        {
            if(value == null)
            {
                return null;
            }
            if(value instanceof com.belnevo.pelvorix.server.statistical.RChart)
            {
                // Returns the wrapped chart reference itself.
                return ((com.belnevo.pelvorix.server.statistical.RChart)value).chart;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value)
        {
            if(value == null)
            {
                return null;
            }
            if(value instanceof com.belnevo.pelvorix.server.internal.Statistical.RChart)
            {
                // Each call creates a new wrapper around the given internal RChart.
                return new com.belnevo.pelvorix.server.statistical.RChart((com.belnevo.pelvorix.server.internal.Statistical.RChart)value);
            }
            throw new IllegalArgumentException();
        }
    }

}
