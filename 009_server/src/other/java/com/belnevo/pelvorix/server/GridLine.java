/*
 * Wraps an internal GridLine as a Line subclass that exposes grid visibility and tick mark style.
 * The no-argument constructor creates a fresh internal object, and the other constructor adopts an
 * existing one through the Line constructor. Accessors cast the inherited internalLine field to
 * the internal GridLine type, converting booleans through the sfxnet Boolean bridge and TickMark
 * through its int code and Underlying holder. Resolver converts in both directions for callers
 * such as Grids, and the static initializer registers the type pair with TypeRegistry.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

public final class GridLine extends com.belnevo.pelvorix.server.Line
{
	// Converts between this API wrapper and the internal implementation object.
	public static class Resolver
	{
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
				return null;
			else if (apiObject instanceof GridLine)
				return (com.belnevo.pelvorix.server.internal.GridLine)((GridLine)apiObject).internalLine;
			else
				throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;
			else if (netObject instanceof com.belnevo.pelvorix.server.internal.GridLine)
				return new GridLine((com.belnevo.pelvorix.server.internal.GridLine)netObject);
			else
				throw new IllegalArgumentException();
		}
	    
	    public static void init() 
	    {
	    	TypeRegistry.register(GridLine.class, com.belnevo.pelvorix.server.internal.GridLine.class);
	    }
	}

	public GridLine()
	{
		// Delegates to the wrapping constructor, so a wrapper made this way always starts with its
		// own new internal object.
		this(new com.belnevo.pelvorix.server.internal.GridLine());  
	}    

	public boolean isVisible()
	{
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.GridLine)this.internalLine).getVisible());  
	}

	public void setVisible(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.GridLine)this.internalLine).setVisible(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
	}

	public com.belnevo.pelvorix.server.TickMark getTickMark()
	{
		return com.belnevo.pelvorix.server.TickMark.getEnumValue(((com.belnevo.pelvorix.server.internal.GridLine)this.internalLine).getTickMark().mValue); 
	}

	public void setTickMark(com.belnevo.pelvorix.server.TickMark value)
	{
		((com.belnevo.pelvorix.server.internal.GridLine)this.internalLine).setTickMark(new com.belnevo.pelvorix.server.internal.TickMark.Underlying(TickMark.getUnderlyingValue(value)));
	}    
	
    @Override
    public String toString() 
    {
    	return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.GridLine)this.internalLine).netToString());
    }
	
    public GridLine(com.belnevo.pelvorix.server.internal.GridLine internalObj)
	{
		super(internalObj);
	}    

	@Override
	public boolean equals(Object obj) 
    {
    	// A null or non-GridLine argument yields false. Otherwise the internal lines are compared
    	// with netEquals.
    	GridLine that = obj instanceof GridLine ? (GridLine)obj : null; 
        if (that == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));

        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.GridLine)this.internalLine).netEquals(that.internalLine));
    } 

	static
	{
		Resolver.init();
	}
}
