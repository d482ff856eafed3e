/*
 * Wraps an internal UserZoomingArgs as an EventObject, exposing two coordinate pairs and a handled
 * flag. setHandled writes through to the internal object, so a listener's choice reaches whoever
 * holds it. Resolver unwraps to that object or builds a new event around one, with null mapping to
 * null. Loading the class registers the pair with TypeRegistry.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.UserZoomingArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public final class UserZoomingEvent extends EventObject
{
	static
	{
		Resolver.init();
	}
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(UserZoomingEvent.class, com.belnevo.pelvorix.server.internal.UserZoomingArgs.class); 
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}

			if (apiObject instanceof UserZoomingEvent)
			{
				return ((UserZoomingEvent)apiObject).nativeZoomingEvent;
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}

		public static Object getAPIObject(Object source, Object netObject)
		{
			if (netObject == null)
			{
				return null;
			}

			if (netObject instanceof com.belnevo.pelvorix.server.internal.UserZoomingArgs)
			{
				return new UserZoomingEvent(source, (com.belnevo.pelvorix.server.internal.UserZoomingArgs)netObject);
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}
	}

	/**
	 * Reads the flag from the internal args, so no state is cached in this wrapper.
	 */
	public boolean isHandled()
	{
		return nativeZoomingEvent.isHandled();
	}

	public void setHandled(boolean arg0)
	{
		nativeZoomingEvent.setHandled(arg0);
	}

	/**
	 * Each coordinate is read from the internal args on every call.
	 */
	public int getX1()
	{
		return nativeZoomingEvent.getX1();
	}

	public int getY1()
	{
		return nativeZoomingEvent.getY1();
	}

	public int getX2()
	{
		return nativeZoomingEvent.getX2();
	}

	public int getY2()
	{
		return nativeZoomingEvent.getY2();
	}

	/**
	 * The internal args that every accessor forwards to, and the value Resolver.getNETObject
	 * returns.
	 */
	protected UserZoomingArgs nativeZoomingEvent = null;
	public UserZoomingEvent(java.lang.Object source, UserZoomingArgs netValue)
	{
		super(source);
		nativeZoomingEvent = netValue;
	}

	public String toString()
	{
		return nativeZoomingEvent.toNetString().mValue;
	}

	public boolean equals(Object toObj)
	{
		UserZoomingEvent valueObj = (toObj instanceof UserZoomingEvent) ? (UserZoomingEvent)toObj : null;
		if (valueObj == null) return false;
		return nativeZoomingEvent.netEquals(valueObj.nativeZoomingEvent).mValue;
	}
}
