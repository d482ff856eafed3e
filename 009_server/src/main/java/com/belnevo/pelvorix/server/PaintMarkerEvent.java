package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.SeriesPointEventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.EventObject;

public final class PaintMarkerEvent extends EventObject
{
	
	/**
	 * Initializes the class.
	 */
	static
	{
		// Runs when the class is first initialized, so the type mapping is registered before any
		// event is wrapped.
		Resolver.init();
	}
	
	
	/**
	 * Class for resolving between the API and the internal implementations.
	 */
	public static class Resolver 
	{
		
		/**
		 * Initializes the resolver.
		 */
		public static void init()
		{
			TypeRegistry.register(PaintMarkerEvent.class, SeriesPointEventArgs.class);
		}
		
		
		/**
		 * Resolves the API class to the internal implementation.
		 * @param apiObject 
		 *              An instance of API implementation.
		 * 
		 * @return The internal implementation object.
		 */
		public static Object getNETObject(Object apiObject)
		{
			if(apiObject == null)
				return null;
			
			// Null maps to null, and any object that is not a PaintMarkerEvent is rejected with
			// IllegalArgumentException.
			if(apiObject instanceof PaintMarkerEvent)
				return ((PaintMarkerEvent)apiObject).nativeEvent;
			else
				throw new IllegalArgumentException();
		}
		
		
		/**
		 * Resolves the internal implementation of the object to the API class.
		 * @param owner 
		 *              The parent of the event object.
		 * @param obj 
		 *              An instance of internal implementation.
		 * 
		 * @return The API object.
		 */
		public static Object getAPIObject(Object owner, Object obj)
		{
			if(obj == null)
				return null;
			
			// Each call wraps obj in a new event, so two wrappers of one native object are
			// distinct objects. Use equals, which compares the native objects.
			if(obj instanceof SeriesPointEventArgs)
				return new PaintMarkerEvent(owner, (SeriesPointEventArgs)obj);
			else
				throw new IllegalArgumentException();
		}
	}
	
	
	
	

		
		/**
		 * The marker series index.
		 */
		public int getSeries()
		{
			// The series and the point (getPoint) come from the native event's series and point.
			return nativeEvent.getSeries();
		}
		
		
		/**
		 * The marker point index.
		 */
		public int getPoint()
		{
			return nativeEvent.getPoint();
		}
		
		
		/**
		 * Gets the grafics object.
		 */
		public Graphics2D getGraphics()
		{
			return nativeEvent.getSender().getGraphics2D();
		}
		
	
		/**
		 * Gets the marker position.
		 */
		public Point getPosition()
		{
			return nativeEvent.getPointData().toAwt();
		}
	
		
		/**
		 * Gets or sets whether the event was handled.
		 */
		public boolean isHandled()
		{
			// Handled is stored as the native cancelled flag, and setHandled writes the same flag.
			return nativeEvent.isHandled();
		}
		
		public void setHandled(boolean value)
		{
			nativeEvent.setHandled(value);
		}
			
	
	protected SeriesPointEventArgs nativeEvent = null;
	
	/**
	 * Initializes this event
	 * 
	 * @param sender
	 * 			  The sender of the event
	 * @param nativeEvent
	 * 			  The native event object
	 */
	public PaintMarkerEvent(Object sender, SeriesPointEventArgs nativeEvent)
	{
		// EventObject rejects a null sender with IllegalArgumentException.
		super(sender);
		
		// Every accessor dereferences this field, so a null native event fails on first use.
		this.nativeEvent = nativeEvent;
	}
	
	/**
	 * Override the ToString method.
	 */
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(nativeEvent.toNetString());
	}

	/**
	 * Override the Equals method.
	 */
	public boolean equals(Object obj)
	{
		PaintMarkerEvent compType = (obj instanceof PaintMarkerEvent) ? (PaintMarkerEvent)obj : (PaintMarkerEvent)null;
		
		if(compType == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		else
			return com.belnevo.sfxnet.System.Boolean.toBoolean(nativeEvent.netEquals(compType.nativeEvent));					
	}	
}
