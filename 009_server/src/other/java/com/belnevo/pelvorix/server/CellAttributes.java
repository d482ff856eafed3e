package com.belnevo.pelvorix.server;

import com.belnevo.FontStyle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
* Represents the cell attributes.
*/
public class CellAttributes
{
    /**
     * Registers the wrapper/internal type pair when the class is first initialized, before any
     * instance is built or any Resolver call is made.
     */
    static
    {
        Resolver.init();
    }
	
    /**
    * Initializes a new instance of the CellAttributes class.
    * @param attributes object used as native.
    */
	public CellAttributes(com.belnevo.pelvorix.server.internal.CellAttributes attributes)
	{
		// The wrapper shares this internal object. Setters write through to it, so other wrappers
		// of the same object see the change.
		this.handle = attributes;
	}
	
    /// <exclude/>
	public CellAttributes()
	{
		// Starts from a new internal object with its own defaults.
		this(new com.belnevo.pelvorix.server.internal.CellAttributes());
	}

//property 'BackColor' (System.Drawing.Color)	
    /**
    * Gets or sets the backcolor of the cell.
    * 
    */
    public java.awt.Color getBackColor()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(handle.getBackColor());
    }
    /**
    * Gets or sets the backcolor of the cell.
    * 
    */
    public void setBackColor(java.awt.Color value)
    {
        handle.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }
    
//property 'TextColor' (System.Drawing.Color)	
    /**
    * Gets or sets the text color of the cell.
    * 
    */
    public java.awt.Color getTextColor()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(handle.getTextColor());
    }
    /**
    * Gets or sets the text color of the cell.
    * 
    */
    public void setTextColor(java.awt.Color value)
    {
        handle.setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }
    
//property 'BorderColor' (System.Drawing.Color)	
    /**
    * Gets or sets the cell's border color.
    * 
    */
    public java.awt.Color getBorderColor()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(handle.getBorderColor());
    }
    /**
    * Gets or sets the cell's border color.
    * 
    */
    public void setBorderColor(java.awt.Color value)
    {
        handle.setBorderColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }
    
//property 'FontStyle' (System.Drawing.FontStyle)	
    /**
    * Gets or sets the font style.
    * 
    */
    public java.util.EnumSet<FontStyle> getFontStyle()
    {
        // The style is held by the internal object as a flag value and is converted to and from an
        // EnumSet on every call.
        return FontStyle.getEnumSetValue(handle.getFontStyle().mValue);
    }
    /**
    * Gets or sets the font style.
    * 
    */
    public void setFontStyle(java.util.EnumSet<FontStyle> value)
    {
        handle.setFontStyle(new com.belnevo.sfxnet.System.Drawing.FontStyle.Flags(FontStyle.getUnderlyingValue(value)));
    }
    
//property 'BorderWidth' (System.Int32)	
    /**
    * Gets or sets the cell's border width.
    * 
    */
    public int getBorderWidth()
    {
        return Int32.toInt(handle.getBorderWidth());
    }
    /**
    * Gets or sets the cell's border width.
    * 
    */
    public void setBorderWidth(int value)
    {
        handle.setBorderWidth(Int32.fromInteger(Integer.valueOf(value)));
    }
    
//equals ToString	
    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(handle.ToString());
    }
    
    @Override
    public boolean equals(Object o)
    {
        // Two wrappers are equal when their internal objects report Equals, so separate wrappers
        // around one internal object compare equal. Anything else, including null, is unequal.
        CellAttributes obj = (o instanceof CellAttributes) ? (CellAttributes) o : null;
        if (obj == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(handle.Equals(obj.handle));
    }
    
    @Override
    public int hashCode()
    {
        // Wrappers around one internal object share its hash code.
        return handle.hashCode();
    }
    
    /// <exclude/>
    public static class Resolver
    {
        /// <exclude/>
        public static void init()
        {
            TypeRegistry.register(CellAttributes.class, com.belnevo.pelvorix.server.internal.CellAttributes.class);
        }
        
        /// <exclude/>
        public static Object getNETObject(Object o)
        {
            // null maps to null in both directions. Any other type is rejected with
            // IllegalArgumentException.
            if (o == null) return null;
			
            if (o instanceof CellAttributes)
            {
            	return ((CellAttributes) o).handle;
            }
            throw new IllegalArgumentException();
        }
        
        /// <exclude/>
        public static Object getAPIObject(Object o)
        {
            if (o == null) return null;
			
            if (o instanceof com.belnevo.pelvorix.server.internal.CellAttributes)
            {
            	// Every call builds a new wrapper, so repeated lookups of one internal object are
            	// not identical with ==. Use equals instead.
            	return new CellAttributes((com.belnevo.pelvorix.server.internal.CellAttributes) o);
            }
            throw new IllegalArgumentException();
        }
    }
    
	/// <exclude/>
    protected com.belnevo.pelvorix.server.internal.CellAttributes handle = (com.belnevo.pelvorix.server.internal.CellAttributes) null;
}
