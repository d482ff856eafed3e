package com.belnevo.pelvorix.server.statistical;

/**
 *      The Ogive presents OGIVE graph. The IntervalChart is the base class.
*/
public final class Ogive extends IntervalChart implements com.belnevo.pelvorix.server.IGallery
{
    /**
     * Registers the Ogive pair once when the class loads.
     */
    static
    {
        Resolver.init();
    }

    /**
     *      Creates new empty Ogive.
    */
    public Ogive()
    {
        // The no-argument form creates a new internal Ogive to wrap.
        this(new com.belnevo.pelvorix.server.internal.Statistical.Ogive());
    }

    /**
     *      Get description of this Ogive.
     *
     * @return Description of the instance.
    */
    @Override
    public java.lang.String toString()
    {
        // Ogive inherits from IntervalChart, so it reads underlying, not chart.
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.Statistical.Ogive)underlying).getDescription());
    }

    public Ogive(com.belnevo.pelvorix.server.internal.Statistical.Ogive value)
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
        // A null or non-Ogive argument falls to the false branch.
        Ogive other = (obj instanceof Ogive) ? (Ogive)obj : (Ogive)null;
        if(other == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        // Equality comes from the internal objects' isEqualTo.
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.Statistical.Ogive)underlying).isEqualTo(other.underlying));
    }

    /**
     *      Set of methods that used for server wrapping.
    */
    public static class Resolver
    {
        public static void init()
        {
            com.belnevo.sfxnet.internal.TypeRegistry.register(Ogive.class, com.belnevo.pelvorix.server.internal.Statistical.Ogive.class);
        }

        public static Object getNETObject(Object value)
        {
            if(value == null)
            {
                return null;
            }
            if(value instanceof com.belnevo.pelvorix.server.statistical.Ogive)
            {
                // Returns the wrapped reference itself.
                return ((com.belnevo.pelvorix.server.statistical.Ogive)value).underlying;
            }
            // Any type other than Ogive is rejected.
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value)
        {
            if(value == null)
            {
                return null;
            }
            if(value instanceof com.belnevo.pelvorix.server.internal.Statistical.Ogive)
            {
                // Each call creates a new wrapper around the given internal Ogive.
                return new com.belnevo.pelvorix.server.statistical.Ogive((com.belnevo.pelvorix.server.internal.Statistical.Ogive)value);
            }
            throw new IllegalArgumentException();
        }
    }

}
