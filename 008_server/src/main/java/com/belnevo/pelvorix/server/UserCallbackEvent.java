/*
 * Delivers an internal ResultEventArgs to listeners as an EventObject, exposing its parameter and
 * a result that a handler may set. setResult writes into the internal object, so a listener's
 * result is visible to whoever holds that internal event. Resolver wraps with a source supplied by
 * the caller and unwraps to the internal object, with null mapping to null.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ResultEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public final class UserCallbackEvent extends EventObject
{
	static
	{
		Resolver.init();
	}
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(UserCallbackEvent.class, com.belnevo.pelvorix.server.internal.ResultEventArgs.class); 
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}

			if (apiObject instanceof UserCallbackEvent)
			{
				return ((UserCallbackEvent)apiObject).nativeEvent;
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}

		/**
		 * The source becomes the EventObject source, and EventObject rejects a null source with
		 * IllegalArgumentException.
		 */
		public static Object getAPIObject(Object source, Object netObject)
		{
			if (netObject == null)
			{
				return null;
			}

			if (netObject instanceof com.belnevo.pelvorix.server.internal.ResultEventArgs)
			{
				return new UserCallbackEvent(source, (com.belnevo.pelvorix.server.internal.ResultEventArgs)netObject);
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}
	}

	public String getParam()
	{
		return nativeEvent.getParam();
	}

	public String getResult()
	{
		return nativeEvent.getResult();
	}

	public void setResult(String arg0)
	{
		nativeEvent.setResult(arg0);
	}

	/**
	 * The internal event that every getter and setter reads or writes directly.
	 */
	protected ResultEventArgs nativeEvent = null;
	public UserCallbackEvent(java.lang.Object source, ResultEventArgs netValue)
	{
		super(source);
		nativeEvent = netValue;
	}

	public String toString()
	{
		return nativeEvent.toNetString().mValue;
	}

	public boolean equals(Object toObj)
	{
		UserCallbackEvent valueObj = (toObj instanceof UserCallbackEvent) ? (UserCallbackEvent)toObj : null;
		if (valueObj == null) return false;
		return nativeEvent.netEquals(valueObj.nativeEvent).mValue;
	}
}
