/*
 * Carries an axis event from the internal layer to Java listeners as a standard EventObject. The
 * Resolver builds a new event from a sender and an internal AxisEventArgs, and unwraps an event
 * back to those args. getAxis converts the internal axis through Axis.Resolver.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.AxisEventArgs;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public final class AxisEvent extends EventObject
{
	static
	{
		Resolver.init();
	}
	// Maps between the public API event and the internal event arguments
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(AxisEvent.class, AxisEventArgs.class);
		}
		public static Object getNETObject(Object obj)
		{
			if (obj == null) return null;
			else if (obj instanceof AxisEvent) return ((AxisEvent)obj).internalEvent;
			else throw new IllegalArgumentException();
		}
		/**
		 * Unlike most resolvers this takes a sender too, because EventObject requires a source at
		 * construction.
		 */
		public static Object getAPIObject(Object sender, Object obj)
		{
			if (obj == null) return null;
			else if (obj instanceof AxisEventArgs) return new AxisEvent(sender, (AxisEventArgs)obj);
			else throw new IllegalArgumentException();
		}
	}
	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(internalEvent.toStringValue());
	}
	@Override
	public boolean equals(Object obj)
	{
		AxisEvent val = (obj instanceof AxisEvent ? (AxisEvent)obj : (AxisEvent)null);
		if (val == null) return Boolean.toPrimitive(new Boolean(false));
		else return Boolean.toPrimitive(internalEvent.isEqualTo(val.internalEvent));
	}
	public Axis getAxis()
	{
		// Axis.Resolver throws IllegalArgumentException unless the internal axis is an AxisX or
		// AxisY, and returns null for a null axis.
		return (Axis)Axis.Resolver.getAPIObject(internalEvent.getAxis());
	}
	protected AxisEventArgs internalEvent = (AxisEventArgs)null;
	public AxisEvent(Object sender, AxisEventArgs internalObj)
	{
		// EventObject's constructor rejects a null sender with IllegalArgumentException, so a
		// source must always be supplied.
		super(sender);
		internalEvent = internalObj;
	}
}
