package com.belnevo.pelvorix.server;

import com.belnevo.FontStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.util.EnumSet;

/**
 * Represents attributes of LegendItem.
 *
 */
public class LegendItemAttributes
{
    /**
     * Constructor for LegendItemAttributes
     */
    public LegendItemAttributes()
    {
        // Wraps a fresh internal object, and every accessor below reads and writes through it.
        this(new com.belnevo.pelvorix.server.internal.LegendItemAttributes());
    }
    
    /**
     * Retrieves value indicating that element is visible or hidden.
     * 
     * @return true if the element is visible, otherwise false.
     */
    public boolean isVisible()
    {
        return internalAttributes.isVisible();
    }
    
    /**
     * Sets value indicating that element is visible or hidden.
     * 
     * @param visible
     *            true if the element is visible, otherwise false.
     */
    public void setVisible(boolean visible)
    {
        internalAttributes.setVisible(visible);
    }
    
    /**
     * Get text color of label.
     * 
     * @return the Color for LegendItemAttributes properties.
     */
    public Color getTextColor()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalAttributes.getTextColor());
    }
    
    /**
     * Set text color of label.
     * 
     * @param textColor
     *            the new Color for LegendItemAttributes properties.
     */
    public void setTextColor(Color textColor)
    {
        internalAttributes.setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(textColor));
    }
    
    /**
     * Retrieves font style of the element.
     * 
     * @return Represents font style of the element.
     */
    public EnumSet<FontStyle> getFontStyle()
    {
        return FontStyle.getEnumSetValue(internalAttributes.getFontStyle());
    }
    
    /**
     * Sets font style of the element.
     * 
     * @param fontStyle
     *            Represents font style of the element.
     */
    public void setFontStyle(EnumSet<FontStyle> fontStyle)
    {
        // Null is rejected here with IllegalArgumentException, before the set is converted to its
        // underlying value.
        if (fontStyle == null)
        {
            throw new IllegalArgumentException();
        }
        internalAttributes.setFontStyle(FontStyle.getUnderlyingValue(fontStyle));
    }
    
    /**
     * Retrieves order index of the element in sorting.
     */
    public int getOrderIndex()
    {
        return internalAttributes.getOrderIndex();
    }
    
    /**
     * Sets order index of the element in sorting.
     */
    public void setOrderIndex(int orderIndex)
    {
        internalAttributes.setOrderIndex(orderIndex);
    }

    /** Gets or sets whether the item is expanded. */
    public boolean isExpanded() { return internalAttributes.isExpanded(); }
    public void setExpanded(boolean value) { internalAttributes.setExpanded(value); }
    
    /**
     * Retrieves whether the order of the element is inverted.
     */
    public boolean isInverted()
    {
        return internalAttributes.getInverted();
    }
    
    /**
     * Sets whether the order of the element is inverted.
     */
    public void setInverted(boolean invert)
    {
        internalAttributes.setInverted(invert);
    }

    /**
     * All property state lives in this internal object. The wrapper keeps none of its own.
     */
    protected com.belnevo.pelvorix.server.internal.LegendItemAttributes internalAttributes = null;
    
    /**
     * Constructor which initialized wrapper over internal object which has the 
     * real implementation .
     */
    public LegendItemAttributes(com.belnevo.pelvorix.server.internal.LegendItemAttributes nativeLegendItemAttributes )
    {
        // The reference is stored, not copied, so changes made through either side are seen by
        // both.
        internalAttributes = nativeLegendItemAttributes;
    }

    /**
     * Returns string object  that contains current values of the objects'
     * properties.
     */
    @Override
    public String toString()
    {
        return internalAttributes.toString();
    }

    /**
     * Allows compare LegendItemAttributes objects.
     * 
     * @param obj
     *            LegendItemAttributes object should be compared to this.
     * @return true if objects identical, otherwise false.
     */
    @Override
    public boolean equals(Object obj)
    {
        // instanceof is false for null, so null and other types compare unequal. Equality is
        // decided by sameAs on the internal objects, not by wrapper identity.
        LegendItemAttributes lIa = obj instanceof LegendItemAttributes ? (LegendItemAttributes) obj : null;
        if (lIa == null)
        {
            return false;
        }
        return internalAttributes.equals(lIa.internalAttributes);
    }

    @Override
    public int hashCode()
    {
        return internalAttributes.hashCode();
    }
    
    
    static
    {
        // Registers the pairing of wrapper and internal type once, when this class is initialized.
        Resolver.init();
    }
    static public class Resolver
    {
        static public void init()
        {
            TypeRegistry.register(LegendItemAttributes.class,
                    com.belnevo.pelvorix.server.internal.LegendItemAttributes.class);
        }
        
        /**
         * Unwraps to the internal object. Null maps to null, and any other type throws
         * IllegalArgumentException.
         */
        static public Object getNETObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }
            else if (obj instanceof LegendItemAttributes)
            {
                return ((LegendItemAttributes)obj).internalAttributes;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        
        /**
         * Each call builds a new wrapper, so two calls for the same internal object return
         * distinct instances.
         */
        static public Object getAPIObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }
            else if (obj instanceof com.belnevo.pelvorix.server.internal.LegendItemAttributes)
            {
                return new LegendItemAttributes(
                        (com.belnevo.pelvorix.server.internal.LegendItemAttributes)obj);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }        
    }    
}
