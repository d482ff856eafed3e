/*
 * Wraps an internal proportion chart object, held in the inherited chart field, so that
 * description and equality come from it. The nested Resolver registers this wrapper with its
 * internal type and converts values both ways, sending each one to the NPChart or PChart resolver
 * by its concrete type.
 */
package com.belnevo.pelvorix.server.statistical;

/**
 *      The ProportionChart presents the base class for: NPChart, PChart.
*/
public abstract class ProportionChart extends SpcChart implements com.belnevo.pelvorix.server.IGallery
{
    /**
     * Runs Resolver.init when the class is first loaded, so the type pair is registered before any
     * instance is built or converted.
     */
    static
    {
        Resolver.init();
    }

    /**
     * The only constructor takes an internal object, so instances come only through subclasses
     * such as NPChart and PChart.
     */
    public ProportionChart(com.belnevo.pelvorix.server.internal.Statistical.ProportionChart value)
    {
       super(value);
    }

    /**
     *      Get description of the ProportionChart.
     *
     * @return Description of the ProportionChart.
    */
    @Override
    public java.lang.String toString()
    {
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.Statistical.ProportionChart)chart).getDescription());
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
        // A null argument or any object that is not a ProportionChart leads to false.
        ProportionChart other = (obj instanceof ProportionChart) ? (ProportionChart)obj : (ProportionChart)null;
        if(other == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        // Equality is decided by the internal objects' isEqualTo, not by wrapper identity.
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.Statistical.ProportionChart)chart).isEqualTo(other.chart));
    }

    /**
     *      Set of methods that used for server wrapping.
    */
    public static class Resolver
    {
        public static void init()
        {
            com.belnevo.sfxnet.internal.TypeRegistry.register(ProportionChart.class, com.belnevo.pelvorix.server.internal.Statistical.ProportionChart.class);
        }

        public static Object getNETObject(Object value)
        {
            if(value == null)
            {
                return null;
            }
            // The subclass resolver unwraps an NPChart to its chart field; PChart is handled the
            // same way below.
            if(value instanceof com.belnevo.pelvorix.server.statistical.NPChart)
            {
                return com.belnevo.pelvorix.server.statistical.NPChart.Resolver.getNETObject(value);
            }
            if(value instanceof com.belnevo.pelvorix.server.statistical.PChart)
            {
                return com.belnevo.pelvorix.server.statistical.PChart.Resolver.getNETObject(value);
            }
            // Any other type is rejected, even another ProportionChart subclass.
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value)
        {
            if(value == null)
            {
                return null;
            }
            // Matching the internal class gives back a new wrapper of the same concrete kind.
            if(value instanceof com.belnevo.pelvorix.server.internal.Statistical.NPChart)
            {
                return com.belnevo.pelvorix.server.statistical.NPChart.Resolver.getAPIObject(value);
            }
            if(value instanceof com.belnevo.pelvorix.server.internal.Statistical.PChart)
            {
                return com.belnevo.pelvorix.server.statistical.PChart.Resolver.getAPIObject(value);
            }
            throw new IllegalArgumentException();
        }
    }

}
