package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.PointEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
 * Event passed to ConditionalAttributesListener. Every property reads or writes the wrapped
 * PointEventArgs, so the event keeps no state of its own.
 */
public final class ConditionalAttributesEvent extends EventObject
{
	/**
	 * Gets the index of the data series containing the data point to be formatted.
	 * @return Returns the index of the data series containing the data point.
	 */
	public int getSeries()
	{
		return netEvent.getSeries();
	}

	/**
	 * Sets the index of the data series containing the data point to be formatted.
	 * @param set The index of the data series containing the data point.
	 */
	public void setSeries( int set )
	{
		// Writes through to the wrapped arguments object, not to a copy held by this event.
		netEvent.setSeries(set);
	}

	/**
	 * Gets the index of the data point to be formatted.
	 * @return Returns the index of the data point to be formatted.
	 */
	public int getPoint()
	{
		return netEvent.getPoint();
	}

	/**
	 * Sets the index of the data point to be formatted.
	 * @param set The index of the data point to be formatted.
	 */
	public void setPoint( int set )
	{
		netEvent.setPoint(set);
	}

	/**
	 * Gets the attributes or flags applied to a data point chart element.
	 * @return Returns the attributes or flags applied to a data point chart element.
	 */
	public int getAttributes()
	{
		return netEvent.getAttributes();
	}

	/**
	 * Sets the attributes or flags applied to a data point chart element.
	 * @param set The flags or attributes to set in the data point element.
	 */
	public void setAttributes( int set )
	{
		netEvent.setAttributes(set);
	}

    protected PointEventArgs netEvent = null;


    public ConditionalAttributesEvent(Object source, PointEventArgs obj)
    {
    	super(source);

        netEvent = obj;
    }

	public String toString()
    {
    	return netEvent.toDisplayString();
    }

    public boolean equals(Object obj)
    {
    	// Null or any other type yields false; otherwise the wrapped arguments decide equality.
    	ConditionalAttributesEvent t = obj instanceof ConditionalAttributesEvent ? (ConditionalAttributesEvent) obj : null;
    	if (t == null)
    	{
    		return false;
    	}
    	else
    	{
    		return netEvent.isEqual(t.netEvent);
    	}
    }


    public static class Resolver
    {

    	public static void init()
    	{
            	// Passes the wrapper class and the wrapped class together to TypeRegistry.
            	TypeRegistry.c( ConditionalAttributesEvent.class, PointEventArgs.class );
    	}

    	public static Object getNETObject(Object obj)
    	{
    		if ( obj == null )
    		{
    			return null;
    		}
    		if ( obj instanceof ConditionalAttributesEvent )
    		{
    			return ((ConditionalAttributesEvent)obj).netEvent;
    		}

    		// Anything other than null or this event type is rejected.
    		throw new IllegalArgumentException();
    	}

    	public static Object getAPIObject(Object source, Object obj)
    	{
    		if ( obj == null )
    		{
    			return null;
    		}
    		if ( obj instanceof PointEventArgs )
    		{
    			// Builds a new wrapper on every call, so two results are never the same instance.
    			return new ConditionalAttributesEvent(source, (PointEventArgs)obj);
    		}

    		throw new IllegalArgumentException();
    	}
    }

	/**
	 * Runs Resolver.init once, when this class is first initialized.
	 */
	static
	{
    	Resolver.init();
	}
}
