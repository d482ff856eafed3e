package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.adornments.IBackgroundAdornment;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.List;

/** 
 * An axis pane.
*/
public  class Pane 
{

    /** 
     Initializes a new instance of the class. 
    */
    public Pane()
    {
        // Every public constructor ends in the wrapping constructor, which links the new internal
        // pane and this wrapper to each other.
        this(new com.belnevo.pelvorix.server.internal.Pane());
    }

    /** 
     Initializes a new instance of the class. 
    
     @param firstAxisIndex Init param.
    */
    public Pane(int firstAxisIndex)
    {
        // firstAxisIndex is passed unchanged; its meaning and accepted range belong to the
        // internal pane.
        this(new com.belnevo.pelvorix.server.internal.Pane(firstAxisIndex));
    }


    /** 
     Gets the axes.
    
     @returns The axes.
    */
    public List<AxisY> getAxes() 
    {
        // Each internal axis is converted through the AxisY resolver, so an axis that already has
        // a wrapper comes back as that same wrapper. The double cast through Object is needed
        // because the helper's declared element type is not AxisY.
        return (List<AxisY>)(Object)Collection.Resolver.toAPIList(netPane.getAxes(), AxisY.Resolver.getResolver());
    }



    /** 
     Gets the axisY.
    
     @returns The axisY.
    */
    public AxisY getAxisY() 
    {
        // The resolver maps null to null, so this returns null when the internal pane reports no
        // first Y axis.
        return (AxisY)AxisY.Resolver.getAPIObject(netPane.getFirstAxisY());
    }
    

    /** 
     Gets the background color.
    
     @returns The background color.
    */
    public Color getBackColor() 
    {
        // The internal color is converted to a java.awt.Color on every call.
        return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(netPane.getBackColor2());
    }
    /** 
     Sets the background color.
    
     @param value The background color.
    */
    public void setBackColor(Color value) 
    {
        // The java.awt.Color is converted to the internal color type before it is stored.
        netPane.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
    }



    /** 
     Gets the IBackgroundAdornment object associated with this pane that
     defines functionality of drawing the background for this pane.
    
     @returns The background adornment.
    */
    public IBackgroundAdornment getBackground() 
    {
        // A null internal adornment comes back as null.
        return (IBackgroundAdornment)IBackgroundAdornment.Resolver.getAPIObject(netPane.getBackgroundAdornment());
    }
    /** 
     Sets the IBackgroundAdornment object associated with this pane that
     defines functionality of drawing the background for this pane.
    
     @param value The background adornment.
    */
    public void setBackground(IBackgroundAdornment value) 
    {
        // The resolver unwraps the public adornment, and the cast requires the result to be the
        // internal adornment type.
        netPane.setBackgroundAdornment((com.belnevo.pelvorix.server.internal.Adornments.IBackgroundAdornment)IBackgroundAdornment.Resolver.getNETObject(value));
    }
    

    /** 
     Gets the bounding rectangle of the pane.
    
     @returns Bounding rectangle.
    */
    public Rectangle getBoundingRectangle() 
    {
        // The internal plot bounds are converted to a java.awt.Rectangle on every call.
        return com.belnevo.sfxnet.System.Drawing.Rectangle.Resolver.getAPIObject(netPane.getPlotBounds());
    }
    


    /** 
     Gets the proportion of the pane.
    
     @returns The proportion.
    
     @see #resetProportion
    */
    public double getProportion() 
    {
        return netPane.getProportion();
    }
    /** 
     Sets the proportion of the pane.
    
     @param value The proportion.
    
     @see #resetProportion
    */
    public void setProportion(double value) 
    {
        netPane.setProportion(value);
    }
    


    /** 
     Gets the spacing between panes.
    
     @returns Distance value.
    
     @see #resetSeparation
    */
    public int getSeparation() 
    {
        return netPane.getSeparation();
    }
    /** 
     Sets the spacing between panes.
    
     @param value Distance value.
    
     @see #resetSeparation
    */
    public void setSeparation(int value) 
    {
        netPane.setSeparation(value);
    }
    
    
    
    /** 
     Gets the title.
    
     @returns The title.
    */
    public Title getTitle() 
    {
        // This getter uses the internal get-or-create accessor rather than a plain read.
        return (Title)Title.Resolver.getAPIObject(netPane.getOrCreateTitle());
    }
    /** 
     Sets the title.
    
     @param value The title.
    */
    public void setTitle(Title value) 
    {
        // The resolver passes null through and throws IllegalArgumentException for a Title it
        // cannot unwrap.
        netPane.setTitle((com.belnevo.pelvorix.server.internal.Title)Title.Resolver.getNETObject(value));
    }
    


    /** 
     Gets whether the pane is visible.
    
     @returns True if visible.
    
     @see #resetVisible
    */
    public boolean isVisible() 
    {
        return netPane.isVisible();
    }
    /** 
     Shows or hides the pane.
    
     @param value True to show the pane.
    
     @see #resetVisible
    */
    public void setVisible(boolean value) 
    {
        netPane.setVisible(value);
    }


    /** 
     Causes the reset value to be invoked for the BackColor property.
    */
    public void resetBackColor() 
    {
        netPane.resetBackColor();
    }
    /** 
     Causes the reset value to be invoked for the Proportion property.
    */
    public void resetProportion() 
    {
        netPane.resetProportion();
    }
    /** 
     Causes the reset value to be invoked for the Separation property.
    */
    public void resetSeparation() 
    {
        netPane.resetSeparation();
    }
    /** 
     Causes the reset value to be invoked for the Visible property.
    */
    public void resetVisible() 
    {
        netPane.resetVisible();
    }

    /** 
     Returns a string that represents the current object.
    
     @returns A String that represents the current Object.
    */
    @Override
    public String  toString() 
    {
        // The text comes from the internal object's own ToString.
        return netPane.ToString();
    }

    
    
    
    //  ==========  PRIVATE  ===============================
    
    static 
    {
        // Registers the wrapper and internal type pair when the class is first loaded, before any
        // instance is resolved.
        Resolver.init();
    }
    
    /**
     * This is the single internal pane that every accessor delegates to, and it is what the
     * resolver hands out for this wrapper.
     */
    protected com.belnevo.pelvorix.server.internal.Pane netPane = null;
    
    
    /**
     * Links both ways. netPane points to the internal object and mApiObject points back, so later
     * resolution of the same internal pane returns this instance. Wrapping an internal pane that
     * already has a wrapper repoints mApiObject to the newest wrapper.
     */
    public Pane(com.belnevo.pelvorix.server.internal.Pane internalPane)
    {
        this.netPane = internalPane;
        internalPane.mApiObject = this;
    }
    
    /**
     * Converts between the public Pane and the internal pane for TypeRegistry and for generic list
     * helpers.
     */
    public static class Resolver implements ObjectResolver
    {
        
        private static ObjectResolver resolverInstance = null;
        
        /** 
         Initializes NET resolvers for this type. 
        */
        public static void init()
        {
            TypeRegistry.register(Pane.class, com.belnevo.pelvorix.server.internal.Pane.class);
        }
        
        /** 
         Gets NET object from API object. 
        
         @param object Input API object.
        
         @returns NET object.
        */
        public static java.lang.Object getNETObject(java.lang.Object object)
        {
            // Null maps to null in both directions.
            if(object == null)
            {
                return null;
            }
            
            if(object instanceof Pane)
            {
                return ((Pane)object).netPane;
            }
            
            // Any object that is not a Pane is rejected rather than passed through.
            throw new java.lang.IllegalArgumentException();
        }
        
        /** 
         Gets API object from NET object. 
        
         @param object Input NET object.
        
         @returns API object.
        */
        public static java.lang.Object getAPIObject(java.lang.Object object)
        {
            if(object == null)
            {
                return null;
            }
            
            // Reusing the existing wrapper keeps one public object per internal pane, so identity
            // comparisons and state held on the wrapper stay consistent.
            if(object instanceof com.belnevo.pelvorix.server.internal.Pane &&
                ((com.belnevo.pelvorix.server.internal.Pane)object).mApiObject != null)
            {
                return ((com.belnevo.pelvorix.server.internal.Pane)object).mApiObject;
            }
            
            if(object instanceof com.belnevo.pelvorix.server.internal.Pane)
            {
                // On the first request a wrapper is built. Its constructor records itself in
                // mApiObject, so later calls take the branch above.
                return new Pane((com.belnevo.pelvorix.server.internal.Pane)object);
            }
            
            throw new java.lang.IllegalArgumentException();
        }
        
        
        /**
         * The instance methods forward to the static ones, so the resolver can also be passed
         * around as an ObjectResolver value.
         */
        @Override
        public Object getNetObject(Object object) 
        {
            return getNETObject(object);
        }
        
        
        @Override
        public Object getApiObject(Object object) 
        {
            return getAPIObject(object);
        }
        
        /** 
         Gets resolver instance. 
        
         @returns Resolver instance.
        */
        public static ObjectResolver getResolver()
        {
            // The instance is created on first use and then reused.
            if(resolverInstance == null)
            {
                resolverInstance = new Pane.Resolver();
            }
            
            return resolverInstance;
        }
    }
    
    /** {@code Tests equality of this object with another one.}
     *  {@code @param obj Object to compare with.}
     *  {@code @return True if objects are equal, otherwise false.}
     */
    @Override
    public boolean equals(java.lang.Object obj)
    {
        // Returns false for null and for non-Pane objects. Otherwise equality is whatever the
        // internal panes' Equals decides.
        Pane tmp = obj instanceof Pane ? (Pane)obj : null;
        if (tmp == null) return false;
        return netPane.Equals(tmp.netPane);
    }
    
    
}
