/*
 * Wraps an internal AxisTextArgs as a java.util.EventObject, so listeners get the label text and
 * the axis through API types. The text accessors pass strings straight through. getAxis maps the
 * internal axis to its API wrapper via Axis.Resolver. The nested Resolver converts between the
 * event and its internal args in both directions, and the static block registers that pair in
 * TypeRegistry when the class loads.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.AxisTextArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
 * Event wrapper over an internal AxisTextArgs. Its getters and setters forward to that object,
 * converting strings and the axis between the internal and API types.
 */
public final class AxisLabelEvent extends EventObject
{
	/**
	 * Query or assign a text of the label.
	 */
	public String getText()
	{
		return internalEvent.getText();
	}
	/**
	 * Passes the value straight to the internal args; neither text accessor does any conversion.
	 */
	public void setText(String value)
	{
		internalEvent.setText(value);
	}
	/**
	 * Return the axis of the label.
	 */
	public Axis getAxis()
	{
		return (Axis)(Axis.Resolver.getAPIObject(internalEvent.getAxis()));
	}
	/**
	 * Backing object that the accessors, toString and equals all delegate to; the constructor sets
	 * it.
	 */
	protected com.belnevo.pelvorix.server.internal.AxisTextArgs internalEvent = (com.belnevo.pelvorix.server.internal.AxisTextArgs)(null);

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(com.belnevo.pelvorix.server.AxisLabelEvent.class, com.belnevo.pelvorix.server.internal.AxisTextArgs.class);
		}
		/**
		 * Unwraps to the shared internal args, not a copy; null passes through and any other type
		 * throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object o)
		{
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.AxisLabelEvent)
			{
				com.belnevo.pelvorix.server.AxisLabelEvent apiObject = (com.belnevo.pelvorix.server.AxisLabelEvent)o;
				return apiObject.internalEvent;
			}
			throw new IllegalArgumentException();
		}
		/**
		 * Builds a fresh event around the internal args on each call, using referenceObject as the
		 * EventObject source; null gives null and any other type throws IllegalArgumentException.
		 */
		public static Object getAPIObject(Object referenceObject, Object o)
		{
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.internal.AxisTextArgs)
			{
				com.belnevo.pelvorix.server.internal.AxisTextArgs netObject = (com.belnevo.pelvorix.server.internal.AxisTextArgs)o;
				return new com.belnevo.pelvorix.server.AxisLabelEvent(referenceObject, netObject);
			}
			throw new IllegalArgumentException();
		}
	}
	/**
	 * Runs when the class loads, so the type pair is registered before any conversion goes through
	 * TypeRegistry.
	 */
	static
	{
		com.belnevo.pelvorix.server.AxisLabelEvent.Resolver.init();
	}
	public AxisLabelEvent(Object source, AxisTextArgs internalEvent)
	{
		super(source);
		this.internalEvent = internalEvent;
	}
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(internalEvent.toNetString());
	}
	public boolean equals(Object obj)
	{
		// Null or a non-AxisLabelEvent compares unequal; otherwise the internal objects' netEquals
		// decides, so neither the source nor identity matters.
		com.belnevo.pelvorix.server.AxisLabelEvent typedObj =
			(obj instanceof com.belnevo.pelvorix.server.AxisLabelEvent) ? (com.belnevo.pelvorix.server.AxisLabelEvent)obj : (com.belnevo.pelvorix.server.AxisLabelEvent)null;
		if (typedObj == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalEvent.netEquals(typedObj.internalEvent));
	}
}
