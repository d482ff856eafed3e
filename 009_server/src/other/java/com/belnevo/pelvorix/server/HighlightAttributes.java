/*
 * Wraps an internal HighlightAttributes object that holds highlight settings: the enabled and
 * dimmed flags, whether point attributes are ignored, a speed, and a PointAttributes child.
 * Getters and setters convert through the sfxnet bridges and HighlightSpeed int codes.
 * highlightItem and clearHighlight pass any Java object through the sfxnet Object bridge to the
 * internal object. The wrapper keeps the internal object in its own field, and Resolver together
 * with the static registration lets other wrappers convert to and from it.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

public final class HighlightAttributes
{
	// Converts between this API wrapper and the internal implementation object.
	public static class Resolver
	{
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
				return null;
			else if (apiObject instanceof HighlightAttributes)
				return (com.belnevo.pelvorix.server.internal.HighlightAttributes)((HighlightAttributes)apiObject).internalAttributes;
			else
				throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;
			else if (netObject instanceof com.belnevo.pelvorix.server.internal.HighlightAttributes)
				return new HighlightAttributes((com.belnevo.pelvorix.server.internal.HighlightAttributes)netObject);
			else
				throw new IllegalArgumentException();
		}
	    
	    public static void init() 
	    {
	    	TypeRegistry.register(HighlightAttributes.class, com.belnevo.pelvorix.server.internal.HighlightAttributes.class);
	    }
	}

	public HighlightAttributes()
	{
		// Creates a new internal object, so each wrapper built this way starts with settings
		// separate from every other wrapper's.
		this(new com.belnevo.pelvorix.server.internal.HighlightAttributes());    
	}    

	public boolean isEnabled()
	{
		return com.belnevo.sfxnet.System.Boolean.toBoolean(this.internalAttributes.getEnabled());  
	}

	public void setEnabled(boolean value)
	{
		this.internalAttributes.setEnabled(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
	}
	
	public boolean isDimmed()
	{
		return com.belnevo.sfxnet.System.Boolean.toBoolean(this.internalAttributes.getDimmed());   
	}

	public void setDimmed(boolean value)
	{
		this.internalAttributes.setDimmed(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
	}
	
	public boolean isIgnorePointAttributes()
	{
		return com.belnevo.sfxnet.System.Boolean.toBoolean(this.internalAttributes.getIgnorePointAttributes()); 
	}

	public void setIgnorePointAttributes(boolean value)
	{
		this.internalAttributes.setIgnorePointAttributes(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
	}

	public HighlightSpeed getSpeed()
	{
		return HighlightSpeed.getEnumValue(this.internalAttributes.getSpeed().mValue); 
	}

	public void setSpeed(HighlightSpeed value)
	{
		this.internalAttributes.setSpeed(new com.belnevo.pelvorix.server.internal.HighlightSpeed.Underlying(HighlightSpeed.getUnderlyingValue(value)));
	}
	
	public com.belnevo.pelvorix.server.PointAttributes getPointAttributes()
	{
		// Each call goes through PointAttributes.Resolver, so no PointAttributes wrapper is kept
		// in this class.
		return (com.belnevo.pelvorix.server.PointAttributes)com.belnevo.pelvorix.server.PointAttributes.Resolver.getAPIObject(this.internalAttributes.getPointAttributes());  
	}
	
    @Override
    public String toString() 
    {
    	return com.belnevo.sfxnet.System.String.toJavaString(this.internalAttributes.netToString());
    }
	
	/**
	 * The argument is passed on only after conversion by
	 * com.belnevo.sfxnet.System.Object.fromJavaObject, and this wrapper does no type check of its
	 * own.
	 */
	public void highlightItem(Object obj)
	{
		this.internalAttributes.highlightItem((com.belnevo.sfxnet.System.Object.fromJavaObject(obj)));
	}

	public void clearHighlight(Object obj)
	{
		this.internalAttributes.clearHighlight((com.belnevo.sfxnet.System.Object.fromJavaObject(obj)));
	}	
	
	/**
	 * Set only by the wrapping constructor, which the no-argument constructor also uses. A null
	 * value here makes every accessor throw NullPointerException.
	 */
	protected com.belnevo.pelvorix.server.internal.HighlightAttributes internalAttributes = null;

	static
	{
		Resolver.init();
	}
	
	public HighlightAttributes(com.belnevo.pelvorix.server.internal.HighlightAttributes internalObj)
	{
		this.internalAttributes = internalObj;
	}
	
	@Override
	public boolean equals(Object obj) 
    {
    	// A null or non-HighlightAttributes argument yields false. Otherwise netEquals on the two
    	// internal objects decides.
    	HighlightAttributes that = obj instanceof HighlightAttributes ? (HighlightAttributes)obj : null; 
        if (that == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));

        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.internalAttributes.netEquals(that.internalAttributes));
    } 
}
