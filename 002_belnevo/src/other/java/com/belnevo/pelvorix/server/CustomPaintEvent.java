package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.GraphicsPaintEventArgs;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Graphics2D;
import java.util.EventObject;

/**
 Event data for the custom paint event of a <b>Chart</b> control.
 */
public final class CustomPaintEvent extends EventObject
{
	/**
	 Gets the graphics context to paint on.
	 */
	public Graphics2D getGraphics()
	{
		// The internal graphics object is converted to a Java Graphics2D for the listener.
		return Graphics.Resolver.getAPIObject(internalEvent.getGraphics());
	}
	
	/**
	 true if the Paint delegate handles the event, otherwise false.
	 */
	public boolean isHandled()
	{
		return internalEvent.isHandled();
	}
	public void setHandled(boolean  value)
	{
		internalEvent.setHandled(value);
	}
	
	/**
	Chart control height.
	 */
	public int getHeight()
	{
		return internalEvent.getHeight();
	}
	
	/**
	Chart control width.
	 */
	public int getWidth()
	{
		return internalEvent.getWidth();
	}
	
	/**
	 Returns the string representation of the value of an instance of the <b>CustomPaintEvent</b> class.
	 * @return Returns the String that represents the string representation of the value of an instance of the <b>CustomPaintEvent</b> class.
	 */
	public String toString()
	{
		return internalEvent.ToString();
	}
	
	/**
	 Determines whether two instances of the <b>CustomPaintEvent</b> class have the same value.
	 */
	public boolean equals(Object  obj)
	{
		CustomPaintEvent event = obj instanceof CustomPaintEvent ? (CustomPaintEvent)obj : null;
		if (event == null)
			return false;

		return internalEvent.Equals(event.internalEvent);
	}

    protected GraphicsPaintEventArgs internalEvent = null;

    public CustomPaintEvent(Object obj, GraphicsPaintEventArgs value)
    {
    	// The sender becomes the EventObject source that getSource returns.
    	super(obj);    	
        this.internalEvent = value;
        // The back-reference makes Resolver.getAPIObject return this same event object for the
        // same internal arguments.
        value.mApiObject = this;
    }


	/**
	 Maps between API events and the internal event arguments.
	 */
	public static class Resolver 
	{
		public static void init()
		{
			TypeRegistry.register(CustomPaintEvent.class, GraphicsPaintEventArgs.class);
		}

		public static Object getNETObject(Object obj)
		{
			if(obj == null)
				return null;

			if (obj instanceof CustomPaintEvent)
				return (Object)((CustomPaintEvent)obj).internalEvent;

			throw new IllegalArgumentException();
		}

		/**
		 * The sender is used only when a new wrapper is built. An event that is already wrapped
		 * keeps the source it was first given.
		 */
		public static Object getAPIObject(Object sender, Object obj)
		{
			if(obj == null)
				return null;

			if (obj instanceof GraphicsPaintEventArgs && (Object)((GraphicsPaintEventArgs)obj).mApiObject != null)
				return (Object)((GraphicsPaintEventArgs)obj).mApiObject;

			if (obj instanceof GraphicsPaintEventArgs)
				return new CustomPaintEvent(sender, (GraphicsPaintEventArgs)obj);

			throw new IllegalArgumentException();
		}

	}

	/**
	 * Registers the event-to-arguments type pair when the class is loaded.
	 */
	static 
	{
		Resolver.init();
	}
}
