package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents a chart title.
 */
public class Title
{
    static
    {
        // Registering on class load puts the mapping in place before the first conversion.
        // TitleDockable also depends on it, as a subclass.
        com.belnevo.pelvorix.server.Title.Resolver.init();
    }
    
    /**
     * Initializes a new instance of the Title class.
     */
    public Title()
    {
        // Wraps a fresh internal title through the linking constructor.
        this(new com.belnevo.pelvorix.server.internal.Title());
    }
    
    
    /**
     * Gets the title alignment.
     * @return StringAlignment
     */
    public com.belnevo.StringAlignment getAlignment()
    {
        // The internal alignment is an integer, converted to StringAlignment by the shared
        // resolver.
        return com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying.Resolver.toStringAlignment(netTitle.getAlignment());
    }
    /**
     * Sets the title alignment.
     * @param value StringAlignment
     */
    public void setAlignment(com.belnevo.StringAlignment value)
    {
        // Null is rejected because the internal setter takes a primitive int.
        if (value == null) throw new IllegalArgumentException();
        netTitle.setAlignment(value.getUnderlyingValue());
    }
    
    /**
     * Gets the background color of the title.
     * @return Color
     */
    public java.awt.Color getBackColor()
    {
        // The getter reads getBackColor3 while the setter writes setBackColor. Colors are
        // converted both ways by the shared Color resolver.
        return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(netTitle.getBackColor3());
    }
    /**
     * Sets the background color of the title.
     * @param value Color
     */
    public void setBackColor(java.awt.Color value)
    {
        netTitle.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
    }
    
    /**
     * Gets the font of the title.
     * @return Font
     */
    public java.awt.Font getFont()
    {
        // The getter reads getComputedFont while the setter writes setFont, so the value read back
        // comes from a different internal member than the one written.
        return com.belnevo.sfxnet.System.Drawing.Font.Resolver.getAPIObject(netTitle.getComputedFont());
    }
    /**
     * Sets the font of the title.
     * @param value Font
     */
    public void setFont(java.awt.Font value)
    {
        // The AWT font is converted to its internal form before it is stored.
        netTitle.setFont(com.belnevo.sfxnet.System.Drawing.Font.Resolver.getNETObject(value));
    }
    
    /**
     * Gets the indentation of the title text.
     * @return int
     */
    public int getIndentation()
    {
        return netTitle.getIndentation();
    }
    /**
     * Sets the indentation of the title text.
     * @param value int
     */
    public void setIndentation(int value)
    {
        netTitle.setIndentation(value);
    }
    
    /**
     * Gets the line alignment.
     * @return StringAlignment
     */
    public com.belnevo.StringAlignment getLineAlignment()
    {
        return com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying.Resolver.toStringAlignment(netTitle.getLineAlignment());
    }
    /**
     * Sets the line alignment.
     * @param value StringAlignment
     */
    public void setLineAlignment(com.belnevo.StringAlignment value)
    {
        // Null is rejected because the internal setter takes a primitive int.
        if (value == null) throw new IllegalArgumentException();
        netTitle.setLineAlignment(value.getUnderlyingValue());
    }
    
    /**
     * Gets the com.belnevo.server.Link object.
     * @return com.belnevo.server.Link
     */
    public com.belnevo.server.Link getLink()
    {
        // Only a getter is exposed. Link settings are changed through the returned object.
        return (com.belnevo.server.Link)com.belnevo.server.Link.Resolver.getAPIObject(netTitle.getLink());
    }
    
    /**
     * Gets whether the title text is rich text.
     * @return boolean
     */
    public boolean isRichText()
    {
        return netTitle.getRichText();
    }
    /** 
        * Sets whether the title text is rich text.
        * @param value boolean
        */
    public void setRichText(boolean value)
    {
        netTitle.setRichText(value);
    }
    
    /** 
        * Gets the separation of the title.
        * @return int
        */
    public int getSeparation()
    {
        return netTitle.getSeparation();
    }
    /** 
        * Sets the separation of the title.
        * @param value int
        */
    public void setSeparation(int value)
    {
        netTitle.setSeparation(value);
    }
    
    /**
     * Gets the title text.
     * @return String
     */
    public String getText()
    {
        return netTitle.getText();
    }
    /**
     * Sets the title text.
     * @param value String
     */
    public void setText(String value)
    {
        // The string is passed to the internal title without conversion or checks.
        netTitle.setText(value);
    }
    
    /** 
        * Gets the text color.
        * @return Color
        */
    public java.awt.Color getTextColor()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(netTitle.getTextColor());
    }
    /** 
        * Sets the text color.
        * @param value Color
        */
    public void setTextColor(java.awt.Color value)
    {
        netTitle.setTextColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
    }
    
    /**
     * Clears the AdditionalFontSize property value.
     */
    public void resetAdditionalFontSize()
    {
        // AdditionalFontSize has no getter or setter in this class. Only its reset is exposed.
        netTitle.resetAdditionalFontSize();
    }
    
    /**
     * Clears the Alignment property value.
     */
    public void resetAlignment()
    {
        netTitle.resetAlignment();
    }
    
    /**
     * Clears the BackColor property value.
     */
    public void resetBackColor()
    {
        netTitle.resetBackColor();
    }
    
    /**
     * Clears the Dock property value.
     */
    public void resetDock()
    {
        // Dock accessors exist only on TitleDockable, but this reset is available on every Title.
        netTitle.resetDock();
    }
    
    /**
     * Clears the Flags property value.
     */
    public void resetFlags()
    {
        // Flags has no getter or setter in this class. Only its reset is exposed.
        netTitle.resetFlags();
    }
    
    /**
     * Clears the Font property value.
     */
    public void resetFont()
    {
        // This clears the value written by setFont. getFont still reads the computed font
        // afterwards.
        netTitle.resetFont();
    }
    
    /**
     * Clears the Indentation property value.
     */
    public void resetIndentation()
    {
        netTitle.resetIndentation();
    }
    
    /**
     * Clears the LineAlignment property value.
     */
    public void resetLineAlignment()
    {
        netTitle.resetLineAlignment();
    }
    
    /**
     * Clears the RichText property value.
     */
    public void resetRichText()
    {
        netTitle.resetRichText();
    }
    
    /**
     * Clears the Separation property value.
     */
    public void resetSeparation()
    {
        netTitle.resetSeparation();
    }
    
    /**
     * Clears the Text property value.
     */
    public void resetText()
    {
        netTitle.resetText();
    }
    
    /**
     * Clears the TextColor property value.
     */
    public void resetTextColor()
    {
        netTitle.resetTextColor();
    }
    
    /**
     * Returns a string that represents this object.
     * @return String
     */
    @Override
    public String toString()
    {
        return netTitle.ToString();
    }
    
    /**
     * TitleDockable stores its internal object in this same field and casts it back in each
     * accessor.
     */
    protected com.belnevo.pelvorix.server.internal.Title netTitle = null;
    
    /**
     * Creates a new instance of the Title class.
     * @param netTitle the .NET version of the Title class.
     */
    public Title(com.belnevo.pelvorix.server.internal.Title netTitle)
    {
        this.netTitle = netTitle;
        // This back-link lets Resolver.getAPIObject return this wrapper. TitleDockable reaches
        // here through super. A null argument throws NullPointerException.
        netTitle.mApiObject = this;
    }
    
    /**
     * Determines if this object is equal to another object.
     * @return boolean
     */
    @Override
    public boolean equals(Object o)
    {
        // Null and non-Title objects are never equal. A TitleDockable passes this check, because
        // it is a Title.
        Title equalObj = (o instanceof Title) ? (Title)o : null;
        if (equalObj == null)
            return false;
        // Equality is decided by the internal titles.
        return netTitle.Equals(equalObj.netTitle);
    }
    
    /**
     * Maps between Title objects and their internal counterparts.
     */
    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver resolver = null;
        public static void init()
        {
            // Pairs Title with its internal counterpart in the registry.
            TypeRegistry.register(Title.class, com.belnevo.pelvorix.server.internal.Title.class);
        }
        
        public Object getNetObject(Object o)
        {
            return getNETObject(o);
        }
        public Object getApiObject(Object o)
        {
            return getAPIObject(o);
        }
        public static Object getNETObject(Object o)
        {
            if (o == null) return null;
            // TitleDockable must be tested before Title. Being a subclass, it would also match the
            // Title branch.
            if (o instanceof TitleDockable) return TitleDockable.Resolver.getNETObject(o);
            if (o instanceof Title) return ((Title)o).netTitle;
            throw new IllegalArgumentException();
        }
        public static Object getAPIObject(Object o)
        {
            if (o == null) return null;
            // An internal title that is already linked returns its existing wrapper, whether Title
            // or TitleDockable.
            if (o instanceof com.belnevo.pelvorix.server.internal.Title && ((com.belnevo.pelvorix.server.internal.Title)o).mApiObject != null)
                return ((com.belnevo.pelvorix.server.internal.Title)o).mApiObject;
            // This test must come before the plain Title branch, because the internal
            // TitleDockable is a subtype of the internal Title. Otherwise a docked title would be
            // wrapped as a plain Title.
            if (o instanceof com.belnevo.pelvorix.server.internal.TitleDockable) return TitleDockable.Resolver.getAPIObject(o);
            // The new wrapper links itself in its constructor, so later lookups take the first
            // branch.
            if (o instanceof com.belnevo.pelvorix.server.internal.Title) return new Title((com.belnevo.pelvorix.server.internal.Title)o);
            throw new IllegalArgumentException();
        }
        
        public static ObjectResolver getResolver()
        {
            if (resolver == null)
            {
                resolver = new Resolver();
            }
            return resolver;
        }
    }
    
    
}
