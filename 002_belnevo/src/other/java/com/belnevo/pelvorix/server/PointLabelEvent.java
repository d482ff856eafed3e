/*
 * Wraps an internal axis-point event in a java.util.EventObject for point label listeners. The
 * nested Resolver registers the type pair when the class loads and converts in both directions,
 * reusing a wrapper that the internal event already points back to. Every accessor reads from or
 * writes through to the wrapped event, so a listener's changes to the text or handled flag land on
 * that internal object.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
PointLabelEvent contains the information of a point label event.
@see PointLabelListener
*/ 
public final class PointLabelEvent extends java.util.EventObject
{
	public static class Resolver
	{
		public static void init() 
		{
			TypeRegistry.register(PointLabelEvent.class, com.belnevo.pelvorix.server.internal.AxisPointEventArgs.class);
		}
		
		public static Object getNETObject(Object object)
		{
			if (object == null)
				return null;
			else if (object instanceof PointLabelEvent)
				return ((PointLabelEvent) object).internalEvent;

			throw new IllegalArgumentException();
		}

		/**
		 * If the internal event already has a wrapper, that wrapper is returned and the given
		 * source is ignored; only a new wrapper takes this source. Null gives null, and any other
		 * type throws IllegalArgumentException.
		 */
		public static Object getAPIObjectForEvent(Object source, Object object)
		{
			if (object == null)
				return null;
			else if (object instanceof com.belnevo.pelvorix.server.internal.AxisPointEventArgs && ((com.belnevo.pelvorix.server.internal.AxisPointEventArgs) object).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.AxisPointEventArgs) object).mApiObject;
			else if (object instanceof com.belnevo.pelvorix.server.internal.AxisPointEventArgs)
				return new PointLabelEvent(source, (com.belnevo.pelvorix.server.internal.AxisPointEventArgs) object);

			throw new IllegalArgumentException();
		}
		
		
	}
	
	protected com.belnevo.pelvorix.server.internal.AxisPointEventArgs internalEvent = null;
	
	static
	{
		Resolver.init();
	}
	
	public PointLabelEvent(Object source, com.belnevo.pelvorix.server.internal.AxisPointEventArgs internalEvent) 
	{
		super(source);
		this.internalEvent = internalEvent;
		// This back-link is what lets getAPIObjectForEvent return this same wrapper on later
		// conversions; a null internal event fails here with NullPointerException.
		this.internalEvent.mApiObject = this;
	}
	
	/** 
	The axis that the event is associated with.
	@see Axis
	*/ 
	
	public Axis getAxis()
	{
		return (Axis) Axis.Resolver.getAPIObject(this.internalEvent.getAxis());
	}
	
	/** 
	Specifies whether the event has been handled. 
	*/ 
	
	public boolean isHandled()
	{
		return this.internalEvent.isHandled();
	}
	
	/**
	 * Writes straight to the wrapped event, so code that holds the internal event sees the handled
	 * flag.
	 */
	public void setHandled(boolean value)
	{
		this.internalEvent.setHandled(value);
	}
	
	/** 
	The point which is associated with the event.
	*/ 
	
	public int getPoint()
	{
		return this.internalEvent.getPoint();
	}
	
	/** 
	The series of the associated point.
	*/ 
	
	public int getSeries()
	{
		return this.internalEvent.getSeries();
	}
	
	/** 
	Specifies the text value of the point label.
	*/ 
	
	public String getText()
	{
		return this.internalEvent.getText();
	}
	
	public void setText(String value)
	{
		this.internalEvent.setText(value);
	}
	
	@Override
	public String toString()
	{
		return this.internalEvent.ToString();
	}
	
	@Override
	public boolean equals(Object other)
	{
		PointLabelEvent castedOther = (other instanceof PointLabelEvent) ? (PointLabelEvent) other : null;
		if (castedOther == null)
		{
			return false;
		}
		// Equality depends only on the wrapped events, not on the EventObject source, so two
		// wrappers with different sources can compare equal.
		return this.internalEvent.Equals(castedOther.internalEvent);
			
	}
	
}
