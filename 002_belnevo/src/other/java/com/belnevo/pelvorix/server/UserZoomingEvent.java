package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.RectangleEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
 * Provides data for the special user zooming events.
 * 
 */
public final  class UserZoomingEvent extends EventObject {
	
	static {
		// Maps this event to RectangleEventArgs as soon as the class loads.
		Resolver.init();
	}
	
	
	

	/**
	 * Has no single-argument getAPIObject, because building the event also needs a source.
	 */
	static public class Resolver {
		
		public static void init()
		{
			TypeRegistry.register(UserZoomingEvent.class, RectangleEventArgs.class);
		}
		
		public static Object getNETObject(Object arg) 
		{ 
			// Null maps to null; any other non-event argument throws IllegalArgumentException.
			if(arg == null)
				return null;
		
			if(arg instanceof UserZoomingEvent)
				return ((UserZoomingEvent)arg).netEvent;
		
			throw new IllegalArgumentException();
		}  

		public static Object getAPIObjectWithSource(Object source, Object arg) 
		{ 
			if(arg == null)
				return null;
		
			// An existing wrapper is returned as is, and the source passed here is then ignored.
			if(arg instanceof RectangleEventArgs && ((RectangleEventArgs)arg).mApiObject != null)
				return ((RectangleEventArgs)arg).mApiObject;
		
			// A new event links itself to the internal args, so later lookups reuse it.
			if(arg instanceof RectangleEventArgs)
				return new UserZoomingEvent(source, (RectangleEventArgs)arg);
		
			throw new IllegalArgumentException();
		}  
		
	}
	
	
	/** Return whether this event is equal to the given one.
	 * 
	 * @param obj The object to be compared to this one.
	 * @return <b>true</b>, if the given object is a UserZoomingEvent wrapping an equal event; otherwise, <b>false</b>.
	 */
	@Override
	public boolean equals(Object obj)
	{
		UserZoomingEvent o = obj instanceof UserZoomingEvent ? (UserZoomingEvent)obj : null;
		if (o == null)
			return false;
		// Compares the wrapped internal args, not the event source.
		return netEvent.Equals(o.netEvent);
	}
	
	
	
	
	
	/**Gets the value of the handled property.
	@return <b>True</b> if the event was handled; otherwise, <b>false</b>.
	*/
	public  boolean isHandled() {
		return netEvent.getHandled();
	}
	
	
	
	
	
	/**Sets the value of the handled property.
	@param value <b>True</b> if the event was handled; otherwise, <b>false</b>.
	*/
	public  void setHandled(boolean value) {
		// Writes through to the internal args that the caller of the handler still holds.
		netEvent.setHandled(value);
	}
	
	
	
	
	
	/**Gets the starting X-coordinate of the rectangle.
	@return The starting X-coordinate of the rectangle.
	*/
	public  int getX1() {
		return netEvent.getX1();
	}
	
	
	
	
	
	/**Gets the ending X-coordinate of the rectangle.
	@return The ending X-coordinate of the rectangle.
	*/
	public  int getX2() {
		return netEvent.getX2();
	}
	
	
	
	
	
	/**Gets the starting Y-coordinate of the rectangle.
	@return The starting Y-coordinate of the rectangle.
	*/
	public  int getY1() {
		return netEvent.getY1();
	}
	
	
	
	
	
	/**Gets the ending Y-coordinate of the rectangle.
	@return The ending Y-coordinate of the rectangle.
	*/
	public  int getY2() {
		return netEvent.getY2();
	}
	
	
	
	
	
	@Override
	public String toString()
	{
		return netEvent.ToString();
	}
	
	
	

	protected RectangleEventArgs netEvent = null;
	
	/**
	 * EventObject rejects a null source with IllegalArgumentException, before the internal args
	 * are linked.
	 */
	public UserZoomingEvent(Object source, RectangleEventArgs net)
	{
		super(source);
		netEvent = net;
		// The back-link makes later conversions of the same args return this event.
		netEvent.mApiObject = this;
	}
	
	
	
}
