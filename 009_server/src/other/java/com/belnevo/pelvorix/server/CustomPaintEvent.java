/*
 * Wraps an internal RangeEventArgs2 as a java.util.EventObject so Java listeners can read and
 * update a paint event. Each accessor converts between the sfxnet wrapper types and Java
 * primitives or a Graphics2D on every call, and no state is kept besides the wrapped event. The
 * nested Resolver registers the class pair with TypeRegistry and converts objects in both
 * directions, and the static block runs that registration when the class loads.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.RangeEventArgs2;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Graphics2D;
import java.util.EventObject;

public final class CustomPaintEvent extends EventObject
{
	public boolean isHandled()
	{
		return com.belnevo.sfxnet.System.Boolean.toJava(nativeEvent.isHandled());
	}

	public void setHandled(boolean value)
	{
		// The flag is written straight into the wrapped event object, so any other holder of that
		// same object sees the change.
		nativeEvent.setHandled(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	public int getWidth()
	{
		return Int32.toJava(nativeEvent.getStartIndex());
	}

	public int getHeight()
	{
		return Int32.toJava(nativeEvent.getEndIndex());
	}

	public Graphics2D getGraphics()
	{
		// Converted from the event's owner handle on each call; nothing is cached here.
		return GraphicsHandle.toGraphics(nativeEvent.getOwner());
	}

	protected RangeEventArgs2 nativeEvent = (RangeEventArgs2)null;

	static
	{
		Resolver.init();
	}

	public CustomPaintEvent(Object source, RangeEventArgs2 event)
	{
		super(source);
		nativeEvent = event;
	}

	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJava(nativeEvent.ToString());
	}

	@Override
	public boolean equals(Object obj)
	{
		// A null or non-CustomPaintEvent argument yields false; otherwise the wrapped events'
		// Equals decides, not identity or source.
		CustomPaintEvent objAsCustomPaintEvent = obj instanceof CustomPaintEvent ? (CustomPaintEvent)obj : (CustomPaintEvent)null;
		if(objAsCustomPaintEvent == null)
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJava(nativeEvent.Equals(objAsCustomPaintEvent.nativeEvent));
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(CustomPaintEvent.class, RangeEventArgs2.class);
		}

		public static Object getNETObject(Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof CustomPaintEvent)
				return ((CustomPaintEvent)obj).nativeEvent;
			else
				throw new IllegalArgumentException();
		}

		/**
		 * This direction needs the event source because the EventObject constructor stores it, and
		 * a null source makes that constructor throw IllegalArgumentException; a null obj maps to
		 * null and any other type throws IllegalArgumentException.
		 */
		public static Object getAPIObject(Object source, Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof RangeEventArgs2)
				return new CustomPaintEvent(source, (RangeEventArgs2)obj);
			else
				throw new IllegalArgumentException();
		}
	}
}
