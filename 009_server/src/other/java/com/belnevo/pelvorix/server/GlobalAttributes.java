/*
 * Exposes chart-wide series settings as a Java wrapper over an internal GlobalAttributes object
 * held in the inherited internalAttributes field. Each accessor casts that field to the internal
 * type and converts values through a bridge: booleans and strings through the sfxnet System
 * bridges, enums through their int codes and the internal Underlying holders, colors through the
 * Drawing.Color bridge, and child objects through each type's Resolver. The static initializer
 * registers the wrapper and internal class pair with TypeRegistry when the class is initialized,
 * and Resolver is the conversion point other wrappers call.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

public final class GlobalAttributes extends com.belnevo.pelvorix.server.SeriesAttributes
{
	// Converts between this API wrapper and the internal implementation object.
	public static class Resolver
	{
		/**
		 * Null maps to null. Any other type, including a different SeriesAttributes subclass,
		 * throws IllegalArgumentException because this class is final and only its own instances
		 * pass the instanceof test.
		 */
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
				return null;
			else if (apiObject instanceof GlobalAttributes)
				return (com.belnevo.pelvorix.server.internal.GlobalAttributes)((GlobalAttributes)apiObject).internalAttributes;
			else
				throw new IllegalArgumentException();
		}
		
		/**
		 * A new wrapper is built on every call, so two calls for the same internal object give
		 * distinct instances that compare equal only through equals, not ==.
		 */
		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;
			else if (netObject instanceof com.belnevo.pelvorix.server.internal.GlobalAttributes)
				return new GlobalAttributes((com.belnevo.pelvorix.server.internal.GlobalAttributes)netObject);
			else
				throw new IllegalArgumentException();
		}
	    
	    /**
	     * Called from the static initializer at the end of this class, so the mapping exists as
	     * soon as GlobalAttributes is initialized.
	     */
	    public static void init() 
	    {
	    	TypeRegistry.register(GlobalAttributes.class, com.belnevo.pelvorix.server.internal.GlobalAttributes.class);
	    }
	}

	public boolean isHorizontal()
	{
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).getHorizontal()); 
	}

	public void setHorizontal(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).setHorizontal(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));   
	}    

	public Stacked getStacked()
	{
		return Stacked.getEnumValue(((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).getStacked().mValue); 
	}

	public void setStacked(Stacked value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).setStacked(new com.belnevo.pelvorix.server.internal.Stacked.Underlying(Stacked.getUnderlyingValue(value)));
	}

	@Override
	public Gallery getGallery()
	{
		// Gallery.getEnumValue throws IllegalArgumentException if the stored code matches no
		// Gallery constant, for example 21.
		return Gallery.getEnumValue(((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).getGallery().mValue); 
	}

	/**
	 * Writes the constant's int code, for example BAR as 2, wrapped in the internal
	 * Gallery.Underlying holder. A null value throws NullPointerException inside
	 * Gallery.getUnderlyingValue.
	 */
	@Override
	public void setGallery(Gallery value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).setGallery(new com.belnevo.pelvorix.server.internal.Gallery.Underlying(Gallery.getUnderlyingValue(value)));
	}  

	public boolean isMultipleColors()
	{
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).getMultipleColors()); 
	}

	public void setMultipleColors(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).setMultipleColors(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));   
	}  

	@Override
	public Link getLink()
	{
		return (Link)Link.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).getLink());
	}

	public PointLabelOrganizer getPointLabelOrganizer()
	{
		return (PointLabelOrganizer)PointLabelOrganizer.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).getPointLabelOrganizer());
	}

	@Override
	public java.awt.Color getColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).getColor()); 
	}

	@Override
	public void setColor(java.awt.Color value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));   
	}  

	@Override
	public java.awt.Color getAlternateColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).getAlternateColor()); 
	}

	@Override
	public void setAlternateColor(java.awt.Color value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).setAlternateColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));   
	} 

	@Override
	public com.belnevo.HatchStyle getPattern()
	{
		return com.belnevo.HatchStyle.getEnumValue(((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).getPattern().mValue); 
	}

	@Override
	public void setPattern(com.belnevo.HatchStyle value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).setPattern(new com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle.Underlying(com.belnevo.HatchStyle.getUnderlyingValue(value)));
	}

	/**
	 * The axis and pane accessors convert through the Resolver of the AxisX, AxisY and Pane types
	 * on each call, and this class keeps no wrapper of its own.
	 */
	@Override
	public com.belnevo.pelvorix.server.AxisX getAxisX()
	{
		return (com.belnevo.pelvorix.server.AxisX)com.belnevo.pelvorix.server.AxisX.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).getAxisX());
	}

	@Override
	public void setAxisX(com.belnevo.pelvorix.server.AxisX value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).setAxisX((com.belnevo.pelvorix.server.internal.AxisX)com.belnevo.pelvorix.server.AxisX.Resolver.getNETObject(value));
	}

	@Override
	public com.belnevo.pelvorix.server.AxisY getAxisY()
	{
		return (com.belnevo.pelvorix.server.AxisY)com.belnevo.pelvorix.server.AxisY.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).getAxisY());
	}

	@Override
	public void setAxisY(com.belnevo.pelvorix.server.AxisY value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).setAxisY((com.belnevo.pelvorix.server.internal.AxisY)com.belnevo.pelvorix.server.AxisY.Resolver.getNETObject(value));
	}

	@Override
	public com.belnevo.pelvorix.server.Pane getPane()
	{
		return (com.belnevo.pelvorix.server.Pane)com.belnevo.pelvorix.server.Pane.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).getPane());
	}

	@Override
	public void setPane(com.belnevo.pelvorix.server.Pane value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).setPane((com.belnevo.pelvorix.server.internal.Pane)com.belnevo.pelvorix.server.Pane.Resolver.getNETObject(value));
	}

	@Override
	public boolean isVisible()
	{
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).getVisible());  
	}

	@Override
	public void setVisible(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).setVisible(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));   
	}
	
    @Override
    public String toString() 
    {
    	// The text comes from the internal object's netToString and is then converted to a Java
    	// String.
    	return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).netToString());
    }
	
    /**
     * Passes the internal object to the SeriesAttributes constructor. Every accessor here casts
     * the inherited internalAttributes field to the internal GlobalAttributes type, so the field
     * must hold that type.
     */
    public GlobalAttributes(com.belnevo.pelvorix.server.internal.GlobalAttributes internalObj)
	{
		super(internalObj);
	}    

	@Override
	public boolean equals(Object obj) 
    {
    	// A null or non-GlobalAttributes argument yields false. Otherwise netEquals on the two
    	// internal objects decides, not wrapper identity.
    	GlobalAttributes that = obj instanceof GlobalAttributes ? (GlobalAttributes)obj : null; 
        if (that == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));

        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.GlobalAttributes)this.internalAttributes).netEquals(that.internalAttributes));
    } 

	/**
	 * Runs Resolver.init when the class is initialized, so the type pair is registered before any
	 * constructor of this class runs.
	 */
	static
	{
		Resolver.init();
	}
}
