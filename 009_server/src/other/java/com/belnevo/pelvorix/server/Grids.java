/*
 * Wraps an internal Grids object that holds the major and minor grid lines and the interlacing
 * settings. Unlike the subclass wrappers, it keeps the internal object in its own internalGrids
 * field, which the wrapping constructor sets; the no-argument constructor builds a new internal
 * object first. getMajor and getMinor go through GridLine.Resolver, so they return null when the
 * internal line is null and otherwise a new GridLine wrapper on each call.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

public final class Grids
{
	// Converts between this API wrapper and the internal implementation object.
	public static class Resolver
	{
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
				return null;
			else if (apiObject instanceof Grids)
				return (com.belnevo.pelvorix.server.internal.Grids)((Grids)apiObject).internalGrids;
			else
				throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;
			else if (netObject instanceof com.belnevo.pelvorix.server.internal.Grids)
				return new Grids((com.belnevo.pelvorix.server.internal.Grids)netObject);
			else
				throw new IllegalArgumentException();
		}
	    
	    public static void init() 
	    {
	    	TypeRegistry.register(Grids.class, com.belnevo.pelvorix.server.internal.Grids.class);
	    }
	}
	
	public Grids()
	{
		this(new com.belnevo.pelvorix.server.internal.Grids());  
	}

	public com.belnevo.pelvorix.server.GridLine getMajor()
	{
		return (com.belnevo.pelvorix.server.GridLine)com.belnevo.pelvorix.server.GridLine.Resolver.getAPIObject(this.internalGrids.getMajor());
	}

	public com.belnevo.pelvorix.server.GridLine getMinor()
	{
		return (com.belnevo.pelvorix.server.GridLine)com.belnevo.pelvorix.server.GridLine.Resolver.getAPIObject(this.internalGrids.getMinor());
	}

	public boolean isInterlaced()
	{
		return com.belnevo.sfxnet.System.Boolean.toBoolean(internalGrids.getInterlaced()); 
	}

	public void setInterlaced(boolean value)
	{
		internalGrids.setInterlaced(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
	}
	
	public java.awt.Color getInterlacedColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalGrids.getInterlacedColor());
	}

	public void setInterlacedColor(java.awt.Color value)
	{
		internalGrids.setInterlacedColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}
	
    @Override
    public String toString() 
    {
    	return com.belnevo.sfxnet.System.String.toJavaString(internalGrids.netToString());
    }
	
    /**
     * Starts as null and is set only by the wrapping constructor. A Grids built with a null
     * internal object throws NullPointerException from every accessor and from toString.
     */
    protected com.belnevo.pelvorix.server.internal.Grids internalGrids = null;  

	static
	{
		Resolver.init();
	}

	public Grids(com.belnevo.pelvorix.server.internal.Grids internalObj)
	{
		internalGrids = internalObj;
	}	

	@Override
	public boolean equals(Object obj) 
    {
    	// A null or non-Grids argument yields false. Otherwise equality is decided by netEquals on
    	// the two internal objects.
    	Grids that = (Grids)((obj instanceof Grids) ? obj : null); 
        if (that == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));

        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.internalGrids.netEquals(that.internalGrids)); 
    } 
}
