package com.belnevo.pelvorix.server.statistical;

/**
 *      LegendBox presents Statistical Libary legend box.
*/
public final class LegendBox extends com.belnevo.pelvorix.server.DockableBar
{
    /**
     * Registration runs once when the class loads, before any LegendBox is converted through the
     * registry.
     */
    static
    {
        Resolver.init();
    }

    /**
     *
     * Creates new empty LegendBox.
    */
    public LegendBox()
    {
        // The no-argument form creates a new internal legend box, so every instance built this way
        // wraps its own object.
        this(new com.belnevo.pelvorix.server.internal.Statistical.LegendBox());
	}

    /**
     *      The font used by legend box.
    */
    public java.awt.Font getFont()
    {
        // The internal font is converted to a java.awt.Font on each read. The returned object is
        // not held by the wrapper.
        return com.belnevo.sfxnet.System.Drawing.Font.toJava(((com.belnevo.pelvorix.server.internal.Statistical.LegendBox)internalBar).getFont());
    }

    /**
     *      The font used by legend box.
    */
    public void setFont(java.awt.Font value)
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.LegendBox)internalBar).setFont(com.belnevo.sfxnet.System.Drawing.Font.fromJava(value));
    }

    /**
     *      The text color used by legend box.
    */
    public java.awt.Color getTextColor()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.server.internal.Statistical.LegendBox)internalBar).getTextColor());
    }

    /**
     *      The text color used by legend box.
    */
    public void setTextColor(java.awt.Color value)
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.LegendBox)internalBar).setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
    }

    /**
     *      Indicates whether item values are shown.
    */
    public boolean isShowValues()
    {
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.Statistical.LegendBox)internalBar).getShowValues());
    }

    /**
     *      Indicates whether item values are shown.
    */
    public void setShowValues(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.LegendBox)internalBar).setShowValues(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     *      Disposes the underlying legend box.
    */
    public void dispose()
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.LegendBox)internalBar).dispose();
    }

    /**
     *      Determines whether the specified System.Object is equal to the current
     *      System.Object.
     *
     * @param obj The System.Object to compare with the current System.Object.
     * @return Return the System.Boolean value.
    */
    @Override
    public boolean equals(java.lang.Object obj)
    {
        // A null or non-LegendBox argument ends up as a null other and gives false.
        LegendBox other = (obj instanceof LegendBox) ? (LegendBox)obj : (LegendBox)null;
        if(other == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        // Equality is delegated to the internal legend boxes' isEqualTo, not decided by identity
        // of the wrappers.
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.Statistical.LegendBox)internalBar).isEqualTo(other.internalBar));
    }

    /**
     *      Returns a System.String that represents the current System.Object.
     *
     * @return Return the System.String value.
    */
    @Override
    public java.lang.String toString()
    {
       // The description comes from the internal legend box.
       return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.Statistical.LegendBox)internalBar).toStringValue());
    }

    /**
     *      The SizeToFit method allows the element to accommodate its contents.
    */
    public void sizeToFit()
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.LegendBox)internalBar).refresh();
    }

    /**
     * Wraps an existing internal legend box. getAPIObject uses this for each conversion.
     */
    public LegendBox(com.belnevo.pelvorix.server.internal.Statistical.LegendBox value)
    {
       super(value);
    }

    /**
     *      Set of methods that used for server wrapping.
    */
    public static class Resolver
    {
        public static void init()
        {
            // Pairs this wrapper with the internal LegendBox in the type registry.
            com.belnevo.sfxnet.internal.TypeRegistry.register(LegendBox.class, com.belnevo.pelvorix.server.internal.Statistical.LegendBox.class);
        }

        /**
         * Converts the wrapper to its internal object. Null maps to null, and any other type
         * throws IllegalArgumentException.
         */
        public static Object getNETObject(Object value)
        {
            if(value == null)
            {
                return null;
            }
            if(value instanceof com.belnevo.pelvorix.server.statistical.LegendBox)
            {
                // Hands back the wrapped reference itself, so changes made through it are seen by
                // this wrapper.
                return ((com.belnevo.pelvorix.server.statistical.LegendBox)value).internalBar;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Converts an internal legend box to a wrapper. Null maps to null, and other types throw
         * IllegalArgumentException.
         */
        public static Object getAPIObject(Object value)
        {
            if(value == null)
            {
                return null;
            }
            if(value instanceof com.belnevo.pelvorix.server.internal.Statistical.LegendBox)
            {
                // Each call builds a new wrapper. Converting the same internal object twice gives
                // two wrappers that match only through equals.
                return new com.belnevo.pelvorix.server.statistical.LegendBox((com.belnevo.pelvorix.server.internal.Statistical.LegendBox)value);
            }
            throw new IllegalArgumentException();
        }
    }

}
