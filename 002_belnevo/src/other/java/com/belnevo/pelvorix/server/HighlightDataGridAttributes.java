package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
Serves for data grid highlight attribute management.
*/
public final  class HighlightDataGridAttributes extends com.belnevo.pelvorix.server.HighlightLegendAttributes
{

    /**
     * Loading this class runs the HighlightLegendAttributes static block first and then this one.
     * Both wrapper/internal pairs are registered with TypeRegistry before any instance exists.
     */
    static
    {
        com.belnevo.pelvorix.server.HighlightDataGridAttributes.Resolver.init();
    }

    /**
    Creates new instance.
    */
    public  HighlightDataGridAttributes()
    {
        // Builds a fresh internal object and hands it to the wrapping constructor, which links it
        // back to this wrapper through mApiObject.
        this(new com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes());
        
    }

    /**
     Gets border color of data grid's individual value cells (or symbols) when they are highlighted.
    */
    public java.awt.Color getBorderColor()
    {
        // The inherited field is declared with the legend type, so every accessor here casts it to
        // the data-grid internal type. Both constructors of this class only supply that type.
        return (java.awt.Color) com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).getBorderColor());
    }
    /**
     Sets border color of data grid's individual value cells (or symbols) when they are highlighted.
     @param value The new value of the property.
    */
    public void setBorderColor(java.awt.Color value)
    {
        ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).setBorderColor((com.belnevo.sfxnet.System.Drawing.Color) com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
    }

    /**
     Gets data grid's highlight surface color.
    */
    public java.awt.Color getColor()
    {
        return (java.awt.Color) com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).getColor());
    }
    /**
     Sets data grid's highlight surface color.
     @param value The new value of the property.
    */
    public void setColor(java.awt.Color value)
    {
        ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).setColor((com.belnevo.sfxnet.System.Drawing.Color) com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
    }

    /**
     Gets highlight style for data grid's individual value cells (or symbols).
    */
    public com.belnevo.pelvorix.server.DataGridHighlightStyle getDataCells()
    {
        // Maps the internal integer back to the public enum constant by its underlying value, not
        // by ordinal.
        return (com.belnevo.pelvorix.server.DataGridHighlightStyle) DataGridHighlightStyle.Resolver.getEnumValue(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).getDataCells());
    }
    /**
     Sets highlight style for data grid's individual value cells (or symbols).
     @param value The new value of the property.
    */
    public void setDataCells(com.belnevo.pelvorix.server.DataGridHighlightStyle value)
    {
        // A null style has no underlying value to pass on, so it is rejected with
        // IllegalArgumentException instead of surfacing as a NullPointerException.
        if (value == null)
            throw new IllegalArgumentException();
        ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).setDataCells(value.getUnderlyingValue());
    }

    /**
     Gets value that indicates whether to dim other individual value cells (or symbols) when an individual value cell is highlighted.
    */
    public boolean isDimText()
    {
        return ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).isDimText();
    }
    /**
     Sets value that indicates whether to dim other individual value cells (or symbols) when an individual value cell is highlighted.
     @param value The new value of the property.
    */
    public void setDimText(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).setDimText(value);
    }

    /**
     Gets font style of data grid's individual value cell text when it is highlighted.
    */
    public java.util.EnumSet<com.belnevo.FontStyle> getFontStyle()
    {
        // The internal side keeps the font style as one flag value, and the resolver turns it into
        // an EnumSet. The cast is unchecked.
        return (java.util.EnumSet<com.belnevo.FontStyle>) com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying.Resolver.toEnumSet(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).getFontStyle());
    }
    /**
     Sets font style of data grid's individual value cell text when it is highlighted.
     @param value The new value of the property.
    */
    public void setFontStyle(java.util.EnumSet<com.belnevo.FontStyle> value)
    {
        // Null is rejected before conversion. Any non-null set, including an empty one, is passed
        // to the resolver.
        if (value == null)
            throw new IllegalArgumentException();
        ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).setFontStyle(com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying.Resolver.toUnderlyingValue(value));
    }

    /**
     Gets value that indicates whether to highlight individual value cells (or symbols) without delay.
    */
    public boolean isImmediate()
    {
        return ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).isImmediate();
    }
    /**
     Sets value that indicates whether to highlight individual value cells (or symbols) without delay.
     @param value The new value of the property.
    */
    public void setImmediate(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).setImmediate(value);
    }

    /**
     Gets the color of an individual value cell (or symbol) text when it is highlighted.
    */
    public java.awt.Color getTextColor()
    {
        return (java.awt.Color) com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).getTextColor());
    }
    /**
     Sets the color of an individual value cell (or symbol) text when it is highlighted.
     @param value The new value of the property.
    */
    public void setTextColor(java.awt.Color value)
    {
        ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).setTextColor((com.belnevo.sfxnet.System.Drawing.Color) com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
    }

    /**
     Restores the default value of the corresponding property.
    */
    public void resetBorderColor()
    {
        ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).resetBorderColor();
    }

    /**
     Restores the default value of the corresponding property.
    */
    public void resetColor()
    {
        ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).resetColor();
    }

    /**
     Restores the default value of the corresponding property.
    */
    public void resetDataCells()
    {
        ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).resetDataCells();
    }

    /**
     Restores the default value of the corresponding property.
    */
    public void resetDimText()
    {
        ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).resetDimText();
    }

    /**
     Restores the default value of the corresponding property.
    */
    public void resetFontStyle()
    {
        ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).resetFontStyle();
    }

    /**
     Restores the default values of the grid flags.
    */
    public void resetGridFlags()
    {
        ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).resetGridFlags();
    }

    /**
     Restores the default value of the corresponding property.
    */
    public void resetImmediate()
    {
        ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).resetImmediate();
    }

    /**
     Restores the default value of the corresponding property.
    */
    public void resetTextColor()
    {
        ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).resetTextColor();
    }

    /**
     Create a new wrapper instance for internal object of the same class.
    */
    public HighlightDataGridAttributes(com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes internalObject)
    {
        // The superclass constructor stores the object and points its mApiObject at this wrapper.
        // A null argument fails there with a NullPointerException.
        super(internalObject);
    }

    /**
     Returns a String that represents the current Object.
    */
    @Override
    public String toString()
    {
        // Text comes from the internal object, so wrappers around equal internal state print the
        // same.
        return ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).ToString();
    }

    /**
     * Equality is decided by the internal objects' Equals, not by wrapper identity.
     */
    @Override
    public boolean equals(Object object)
    {
        // Null and any object that is not a HighlightDataGridAttributes, including a plain legend
        // wrapper, compare unequal here.
        com.belnevo.pelvorix.server.HighlightDataGridAttributes obj = object instanceof com.belnevo.pelvorix.server.HighlightDataGridAttributes ? (com.belnevo.pelvorix.server.HighlightDataGridAttributes) object : null;
        if (obj == null)
            return false;
        return ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) internalObject).Equals(obj.internalObject);
    }


    /**
     * Converts between the public wrapper and its internal object in both directions.
     */
    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver resolver = null;
        
        public static void init()
        {
            TypeRegistry.register(HighlightDataGridAttributes.class, com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes.class);
        }
        
        /**
         * Null maps to null and a wrapper maps to the internal object it holds. Any other type
         * throws IllegalArgumentException.
         */
        public static Object getNETObject(Object value)
        {
            if (value == null)
                return null;
            if (value instanceof com.belnevo.pelvorix.server.HighlightDataGridAttributes)
                return (com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) ((com.belnevo.pelvorix.server.HighlightDataGridAttributes)value).internalObject;
            throw new IllegalArgumentException();
        }
        /**
         * Reuses the wrapper cached in mApiObject, so one internal object always yields the same
         * wrapper. A new wrapper sets that field itself, so later calls find it.
         */
        public static Object getAPIObject(Object value)
        {
            if (value == null)
                return null;
            else if (value instanceof com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes && ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)value).mApiObject != null)
                return ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) value).mApiObject;
            else if (value instanceof com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)
                return new com.belnevo.pelvorix.server.HighlightDataGridAttributes((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) value);
            else
                throw new IllegalArgumentException();
        }
        /**
         * Instance forms of the static conversions, needed to satisfy ObjectResolver.
         */
        public Object getNetObject(Object apiObject) { return getNETObject(apiObject); }

        public Object getApiObject(Object netObject) { return getAPIObject(netObject); }

        /**
         * Created on first request without locking. Concurrent first calls may each build an
         * instance, and either one may be returned.
         */
        public static ObjectResolver getResolver()
        {
            if (resolver == null)
                resolver = new Resolver();
            return resolver;
        }
    }
}
