package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents a chart title that can be docked.
 */
public class TitleDockable extends com.belnevo.pelvorix.server.Title
{
    static
    {
        // Title's static initializer runs first, since it is the superclass, so both registrations
        // are in place.
        com.belnevo.pelvorix.server.TitleDockable.Resolver.init();
    }
    
    /**
     * Initializes a new instance of the TitleDockable class.
     */
    public TitleDockable()
    {
        // Builds the internal TitleDockable, so the casts of netTitle in this class hold.
        this(new com.belnevo.pelvorix.server.internal.TitleDockable());
    }
    
    /**
     * Initializes a new instance of the TitleDockable class.
     */
    public TitleDockable(String text)
    {
        // The text is passed to the internal constructor unchanged.
        this(new com.belnevo.pelvorix.server.internal.TitleDockable(text));
    }
    
    
    /**
     * Gets the docking style.
     * @return DockArea
     */
    public DockArea getDock()
    {
        // Every constructor stores an internal TitleDockable, so this cast holds unless a subclass
        // reassigns netTitle.
        return DockArea.Resolver.getEnumValue(((com.belnevo.pelvorix.server.internal.TitleDockable)netTitle).getDock());
    }
    /**
     * Sets the docking style.
     * @param value DockArea
     */
    public void setDock(DockArea value)
    {
        // Null is rejected because the internal setter takes a primitive int.
        if (value == null) throw new IllegalArgumentException();
        ((com.belnevo.pelvorix.server.internal.TitleDockable)netTitle).setDock(value.getUnderlyingValue());
    }
    
    /**
     * Gets the flag that specifies whether the title is limited to the plot area.
     * @return boolean
     */
    public boolean isPlotAreaOnly()
    {
        // This reads isPlotAreaOnly, while the reset below calls clearPlotAreaOnly.
        return ((com.belnevo.pelvorix.server.internal.TitleDockable)netTitle).isPlotAreaOnly();
    }
    /**
     * Sets the flag that specifies whether the title is limited to the plot area.
     * @param value boolean
     */
    public void setPlotAreaOnly(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.TitleDockable)netTitle).setPlotAreaOnly(value);
    }
    
    /**
     * Clears the PlotAreaOnly property value.
     */
    public void resetPlotAreaOnly()
    {
        ((com.belnevo.pelvorix.server.internal.TitleDockable)netTitle).clearPlotAreaOnly();
    }
    
    /**
     * Returns a string that represents this object.
     * @return String
     */
    @Override
    public String toString()
    {
        // The cast only narrows the static type. The same internal object produces the string.
        return ((com.belnevo.pelvorix.server.internal.TitleDockable)netTitle).ToString();
    }
    
    /**
     * Creates a new instance of the TitleDockable class.
     * @param netTitleDockable the .NET version of the TitleDockable class.
     */
    public TitleDockable(com.belnevo.pelvorix.server.internal.TitleDockable netTitleDockable)
    {
        // The Title constructor stores the object and sets its back-link, so no linking is
        // repeated here.
        super(netTitleDockable);
    }
    
    /**
     * Determines if this object is equal to another object.
     * @return boolean
     */
    @Override
    public boolean equals(Object o)
    {
        TitleDockable equalObj = (o instanceof TitleDockable) ? (TitleDockable)o : null;
        if (equalObj == null)
            return false;
        // Equality is decided by the internal object. A plain Title is never equal to a
        // TitleDockable here.
        return ((com.belnevo.pelvorix.server.internal.TitleDockable)netTitle).Equals(equalObj.netTitle);
    }
    
    /**
     * Maps between TitleDockable objects and their internal counterparts.
     */
    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver resolver = null;
        public static void init()
        {
            // Registered separately from Title so the registry knows the more specific pairing.
            TypeRegistry.register(TitleDockable.class, com.belnevo.pelvorix.server.internal.TitleDockable.class);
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
            // The cast only narrows the static type. The stored object is returned as is.
            if (o instanceof TitleDockable) return (com.belnevo.pelvorix.server.internal.TitleDockable)((TitleDockable)o).netTitle;
            throw new IllegalArgumentException();
        }
        public static Object getAPIObject(Object o)
        {
            if (o == null) return null;
            // An internal dockable title that is already linked returns its existing wrapper.
            if (o instanceof com.belnevo.pelvorix.server.internal.TitleDockable && ((com.belnevo.pelvorix.server.internal.TitleDockable)o).mApiObject != null)
                return ((com.belnevo.pelvorix.server.internal.TitleDockable)o).mApiObject;
            // The new wrapper links itself through the Title constructor.
            if (o instanceof com.belnevo.pelvorix.server.internal.TitleDockable) return new TitleDockable((com.belnevo.pelvorix.server.internal.TitleDockable)o);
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
