/*
 * Wraps an internal UserZoomArgs as an EventObject with a source supplied by the caller, exposing
 * only its string form and equality. Resolver unwraps to the internal object or builds a new event
 * around one. Null maps to null, and other types throw IllegalArgumentException.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.UserZoomArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public final class UserZoomEvent extends EventObject
{
	/**
	 * Sits before the static block and is set only by the constructor.
	 */
	protected UserZoomArgs nativeZoomEvent = null;
	static
	{
		Resolver.init();
	}
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(UserZoomEvent.class, com.belnevo.pelvorix.server.internal.UserZoomArgs.class); 
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}

			if (apiObject instanceof UserZoomEvent)
			{
				return ((UserZoomEvent)apiObject).nativeZoomEvent;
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

			if (netObject instanceof com.belnevo.pelvorix.server.internal.UserZoomArgs)
			{
				return new UserZoomEvent(source, (com.belnevo.pelvorix.server.internal.UserZoomArgs)netObject);
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}
	}
	/**
	 * super(source) throws IllegalArgumentException for a null source before netValue is stored.
	 */
	public UserZoomEvent(java.lang.Object source, UserZoomArgs netValue)
	{
		super(source);
		nativeZoomEvent = netValue;
	}

	public String toString()
	{
		return nativeZoomEvent.toNetString().mValue;
	}

	/**
	 * Only another UserZoomEvent can be equal. The test is delegated to netEquals.
	 */
	public boolean equals(Object toObj)
	{
		UserZoomEvent valueObj = (toObj instanceof UserZoomEvent) ? (UserZoomEvent)toObj : null;
		if (valueObj == null) return false;
		return nativeZoomEvent.netEquals(valueObj.nativeZoomEvent).mValue;
	}
}
