/*
 * Walks a chart's properties without reading any stored values. Each typed set call writes the
 * default or an empty value into the property and reports success, and each object passed to
 * resolveValue is recorded once in objectMap. Enums resolve to their supplied default, every
 * property reports as supported and locked, and ChangeListener objects are handed the walker
 * through handleChange. The map lives as long as the walker, so an object met twice is processed
 * only the first time.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Drawing.Point;

/**
 * A ChartPropertyBag that never reads values. It resets each property to its default and records every
 * object reached through resolveValue in objectMap.
 */
public final class ReferenceWalker extends com.belnevo.sfxnet.System.Object implements com.belnevo.pelvorix.server.internal.ChartPropertyBag {
	
	/**
	 * Bit 1 keeps string values; this class only stores and returns the other bits.
	 */
	private int m_flags = 0;	
	/**
	 * Exposed through getRowCount and setRowCount; this class only stores it.
	 */
	private int nestingDepth = 0;
	/**
	 * Exposed through getColumnCount and setColumnCount.
	 */
	private int visitCount = 0;
	private com.belnevo.sfxnet.System.Globalization.CultureInfo culture = null;
	private com.belnevo.pelvorix.server.internal.ObjectMap objectMap = null;
        
    public ReferenceWalker(int flags)
    {
        // The culture is fixed here, because setCulture ignores its argument.
        culture = com.belnevo.sfxnet.System.Globalization.CultureInfo.getCurrentCulture();
        m_flags = flags;
        objectMap = new com.belnevo.pelvorix.server.internal.ObjectMap();
    }
    
    public int getFlags()
    {
        return m_flags;
    }
    
    public void setFlags(int value)
    {
        m_flags = value;
    }
         
    public int getRowCount()
    {
        return nestingDepth;
    }
    
    public void setRowCount(int value)
    {
        nestingDepth = value;
    }
    
    public int getColumnCount()
    {
        return visitCount;
    }
    
    public void setColumnCount(int value)
    {
        visitCount = value;
    }
    
    public com.belnevo.sfxnet.System.Globalization.CultureInfo getCulture()
    {
        return culture;
    }
    
    public void setCulture(com.belnevo.sfxnet.System.Globalization.CultureInfo value)
    {
    }
    
    public EventHandler getRenderSettings()
    {
        return null;
    }
    
    public void setRenderSettings(EventHandler value)
    {
    }
    
    public boolean setBooleanProperty(com.belnevo.pelvorix.server.internal.ChartPropertyBag.BooleanProperty p)
    {
        p.value = p.defaultValue;
        return true;
    }
    
    public boolean setIntPairProperty(com.belnevo.pelvorix.server.internal.ChartPropertyBag.IntPairProperty p)
    {
        p.value = p.defaultValue;
        return true;
    }
    
    public boolean setShortRangeProperty(com.belnevo.pelvorix.server.internal.ChartPropertyBag.ShortRangeProperty p)
    {
        p.value = p.defaultValue;
        return true;
    }
    
    public boolean setDoubleRangeProperty(com.belnevo.pelvorix.server.internal.ChartPropertyBag.DoubleRangeProperty p)
    {
        p.value = p.defaultValue;
        return true;
    }
    
    public boolean setFloatRangeProperty(com.belnevo.pelvorix.server.internal.ChartPropertyBag.FloatRangeProperty p)
    {
        p.value = p.defaultValue;
        return true;
    }
    
    public boolean setStringProperty(com.belnevo.pelvorix.server.internal.ChartPropertyBag.StringProperty p)
    {
        // With bit 1 clear the string is reset to null; with it set the current value is left as
        // it is.
        if ((m_flags & 1) == 0)
            p.value = null;
        return true;
    }
    
    public boolean setColorProperty(com.belnevo.pelvorix.server.internal.ChartPropertyBag.ColorProperty p)
    {
        // Color and stream properties are reset to the empty color and point.
        p.color = com.belnevo.sfxnet.System.Drawing.Color.EMPTY;
        return true;
    }
    
    public boolean setStreamProperty(com.belnevo.pelvorix.server.internal.ChartPropertyBag.StreamProperty p)
    {
        p.point = Point.EMPTY;
        return true;
    }
    
    public boolean setFontProperty(com.belnevo.pelvorix.server.internal.ChartPropertyBag.FontProperty p)
    {
        p.font = null;
        return true;
    }
    
    public boolean setImageProperty(com.belnevo.pelvorix.server.internal.ChartPropertyBag.ImageProperty p)
    {
        // The image property is left unchanged.
        return true;
    }
    
    public com.belnevo.sfxnet.System.Enum resolveEnum(String name, com.belnevo.sfxnet.System.Enum defaultValue, com.belnevo.sfxnet.System.Enum defaultEnumValue)
    {
        // The name and the first default are ignored, and the second default is always returned.
        return defaultEnumValue;
    }
    
    public com.belnevo.sfxnet.System.Object resolveValue(String name, com.belnevo.sfxnet.System.Object value, String qualifier, int flags)
    {
        // A null value is passed through without being recorded.
        if (value == null) return null;
        com.belnevo.sfxnet.System.Object refObject = objectMap.find(value);
        // An object already recorded is returned at once, which stops repeated or circular
        // references from being walked again.
        if (refObject != null) return refObject;
        // Bit 4 of the call's flags asks for the items of an Enumerable value to be walked first.
        // Each item is resolved with flags 0, so collections nested inside it are recorded but
        // their own items are not walked.
        if ((flags & 4) != 0)
        {
            // walk the items of a collection before registering the collection itself
            Enumerable list = value instanceof Enumerable ? (Enumerable) value : null;
            if (list != null)
            {
                try
                {
                    Enumerator i = list.getEnumerator();
                    while (i.moveNext().mValue)
                    {
                        com.belnevo.sfxnet.System.Object item = i.getCurrent();
                        resolveValue(name, item, null, 0);
                    }
                }
                finally
                {
                }
            }
        }
        // The value maps to itself. It is added before handleChange runs, so if that call reaches
        // resolveValue for the same object, the lookup returns straight away.
        objectMap.add(value, value);
        com.belnevo.pelvorix.server.internal.ChangeListener obj = value instanceof com.belnevo.pelvorix.server.internal.ChangeListener ? (com.belnevo.pelvorix.server.internal.ChangeListener)value : null;
        if (obj != null)
            obj.handleChange(false, this);
        return value;
    }

    public boolean setPropertyValue(com.belnevo.sfxnet.System.Object value, String qualifier, int valueCount)
    {
        // Accepts and discards the value, reporting success.
        return true;
    }
    
    /**
     * Nothing is held per pass, so reset leaves the object map as it is.
     */
    public void reset()
    {
    }
    
    public boolean supportsProperty(String name)
    {
        return true;
    }
    
    public boolean isPropertyLocked(String name)
    {
        return true;
    }
    
    /** The walker holds nothing that needs releasing. */
    public void dispose() { }

    public void commitChanges()
    {
    }
    

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object p1)
	{
		super.copyFrom(((com.belnevo.pelvorix.server.internal.ReferenceWalker)p1));
		this.m_flags = ((com.belnevo.pelvorix.server.internal.ReferenceWalker)p1).m_flags;
		this.nestingDepth = ((com.belnevo.pelvorix.server.internal.ReferenceWalker)p1).nestingDepth;
		this.visitCount = ((com.belnevo.pelvorix.server.internal.ReferenceWalker)p1).visitCount;
		this.culture = ((com.belnevo.pelvorix.server.internal.ReferenceWalker)p1).culture;
		// Only the reference is copied, so both walkers then share one object map and skip each
		// other's recorded objects.
		this.objectMap = ((com.belnevo.pelvorix.server.internal.ReferenceWalker)p1).objectMap;
		return this;
	}

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
    }

}
