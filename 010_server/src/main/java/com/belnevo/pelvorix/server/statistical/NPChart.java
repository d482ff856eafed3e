package com.belnevo.pelvorix.server.statistical;

/**
 *      The NPChart presents Shewhart N(Pn) statistization control chart.
*/
public final class NPChart extends ProportionChart implements com.belnevo.pelvorix.server.IGallery
{
    /**
     * Registers the NPChart pair once when the class loads.
     */
    static
    {
        Resolver.init();
    }

    /**
     *      Creates new empty NPChart.
    */
    public NPChart()
    {
        // The no-argument form creates a new internal NPChart to wrap.
        this(new com.belnevo.pelvorix.server.internal.Statistical.NPChart());
    }

    /**
     *      Gets description of the NPChart.
     *
     * @return Description of the NPChart.
    */
    @Override
    public java.lang.String toString()
    {
        // This class reads the inherited chart field, not underlying, as the other SpcChart
        // subclasses here do.
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.Statistical.NPChart)chart).getDescription());
    }

    public NPChart(com.belnevo.pelvorix.server.internal.Statistical.NPChart value)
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
        // A null or non-NPChart argument falls to the false branch.
        NPChart other = (obj instanceof NPChart) ? (NPChart)obj : (NPChart)null;
        if(other == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        // Equality comes from the internal charts' isEqualTo.
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.Statistical.NPChart)chart).isEqualTo(other.chart));
    }

    /**
     *      Set of methods that used for server wrapping.
    */
    public static class Resolver
    {
        public static void init()
        {
            com.belnevo.sfxnet.internal.TypeRegistry.register(NPChart.class, com.belnevo.pelvorix.server.internal.Statistical.NPChart.class);
        }

        public static Object getNETObject(Object value)
        {
            if(value == null)
            {
                return null;
            }
            if(value instanceof com.belnevo.pelvorix.server.statistical.NPChart)
            {
                // Returns the wrapped chart reference, not a copy.
                return ((com.belnevo.pelvorix.server.statistical.NPChart)value).chart;
            }
            // Any type other than NPChart is rejected.
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value)
        {
            if(value == null)
            {
                return null;
            }
            if(value instanceof com.belnevo.pelvorix.server.internal.Statistical.NPChart)
            {
                // Each call creates a new wrapper around the given internal chart.
                return new com.belnevo.pelvorix.server.statistical.NPChart((com.belnevo.pelvorix.server.internal.Statistical.NPChart)value);
            }
            throw new IllegalArgumentException();
        }
    }

}
