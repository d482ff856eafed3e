/*
 * Adapts an internal axis event to java.util.EventObject, converting its axis into the public Axis
 * wrapper only when asked. Resolver's getAPIObject takes the event source as an extra argument,
 * since the wrapper cannot be built without one.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.AxisEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/** 
 Provides data about an axis event.
*/
public final class AxisEvent
	extends EventObject
{
	/** 
	 Gets the axis the event uses.
	*/
	public Axis getAxis()
	{
		// Axis.Resolver picks the X or Y wrapper by the native axis's type; a null axis gives
		// null.
		return (Axis)Axis.Resolver.getAPIObject(nativeEvent.getAxis());
	}

	protected AxisEventArgs nativeEvent = null;
	public AxisEvent(Object source, AxisEventArgs nativeEvent)
	{
		// EventObject rejects a null source with IllegalArgumentException.
		super(source);
		this.nativeEvent = nativeEvent;
	}

	static
	{
		Resolver.init();
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(AxisEvent.class, AxisEventArgs.class);
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
				return null;
			if(apiObject instanceof AxisEvent) 
				return ((AxisEvent)apiObject).nativeEvent;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object source, Object netObject)
		{
			if (netObject == null)
				return null;
			if(netObject instanceof AxisEventArgs) 
				return new AxisEvent(source, (AxisEventArgs)netObject);
			throw new IllegalArgumentException();
		}

	}

	@Override
	public String toString()
	{
		return nativeEvent.toNetString().mValue;
	}

	@Override
	public boolean equals(Object value)
	{
		AxisEvent a = value instanceof AxisEvent ? (AxisEvent)value : null;
		if (a == null)
			return false;
		// Only the native events are compared; the sources play no part.
		return nativeEvent.netEquals(a.nativeEvent).mValue;
	}

}
