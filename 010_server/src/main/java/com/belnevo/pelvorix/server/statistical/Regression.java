package com.belnevo.pelvorix.server.statistical;

/**
 *      The Regression presents line chart extension that allow using different
 *      Regression models with Statistical chart.
*/
public final class Regression implements com.belnevo.pelvorix.server.IExtension, com.belnevo.pelvorix.server.IGallery
{
    /**
     *      Creates new empty Regression.
    */
    public Regression()
    {
        // The no-argument form creates a new internal Regression and passes it to the wrapping
        // constructor.
        this(new com.belnevo.pelvorix.server.internal.Statistical.Regression());
    }

    /**
     *      The internal Regression instance.
    */
    protected com.belnevo.pelvorix.server.internal.Statistical.Regression innerRegression = (com.belnevo.pelvorix.server.internal.Statistical.Regression)null;

    /**
     * Registers the Regression pair once when the class loads.
     */
    static
    {
        Resolver.init();
    }

    /**
     *      Get friendly text description of the Regression.
     *
     * @return Friendly text description of the Regression.
    */
    @Override
    public java.lang.String toString()
    {
        // The text is the internal display name, not a description as in the chart wrappers.
        return com.belnevo.sfxnet.System.String.toJava(innerRegression.getDisplayName());
    }

    /**
     * The field initializer runs before this body, so its null default is always replaced by
     * value. A null value is stored as is, and toString and equals then dereference it.
     */
    public Regression(com.belnevo.pelvorix.server.internal.Statistical.Regression value)
    {
       // This class extends no wrapper base, so it keeps the internal object in its own field.
       innerRegression = value;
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
        // A null or non-Regression argument falls to the false branch.
        Regression other = (obj instanceof Regression) ? (Regression)obj : (Regression)null;
        if(other == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        // Equality comes from the inner regressions' isEqualTo.
        return com.belnevo.sfxnet.System.Boolean.toJava(innerRegression.isEqualTo(other.innerRegression));
    }

    /**
     *      Set of methods that used for server wrapping.
    */
    public static class Resolver
    {
        public static void init()
        {
            com.belnevo.sfxnet.internal.TypeRegistry.register(Regression.class, com.belnevo.pelvorix.server.internal.Statistical.Regression.class);
        }

        public static Object getNETObject(Object value)
        {
            if(value == null)
            {
                return null;
            }
            if(value instanceof com.belnevo.pelvorix.server.statistical.Regression)
            {
                // Returns the innerRegression reference itself.
                return ((com.belnevo.pelvorix.server.statistical.Regression)value).innerRegression;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value)
        {
            if(value == null)
            {
                return null;
            }
            if(value instanceof com.belnevo.pelvorix.server.internal.Statistical.Regression)
            {
                // Each call creates a new wrapper around the given internal Regression.
                return new com.belnevo.pelvorix.server.statistical.Regression((com.belnevo.pelvorix.server.internal.Statistical.Regression)value);
            }
            throw new IllegalArgumentException();
        }
    }

}
