/*
 * Delivers a point-label event to Java listeners by wrapping an internal AxisRangeEventArgs
 * together with an event source. The accessors map onto that internal object: text reads and
 * writes its axis name, series and point read its start and end index, and the handled flag passes
 * through in both directions. Resolver.getAPIObject takes the source as its first argument, so
 * every wrapper it builds reports that source.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.AxisRangeEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class PointLabelEvent
	extends java.util.EventObject
{
	public String getText() { return com.belnevo.sfxnet.System.String.toJavaString(internalEvent.getAxisName()); }
	public void setText(String value) { internalEvent.setAxisName(com.belnevo.sfxnet.System.String.fromJavaString(value)); }

	public int getSeries() { return com.belnevo.sfxnet.System.Int32.toPrimitive(internalEvent.getStartIndex()); }

	public int getPoint() { return com.belnevo.sfxnet.System.Int32.toPrimitive(internalEvent.getEndIndex()); }

	public boolean isHandled() { return com.belnevo.sfxnet.System.Boolean.toPrimitive(internalEvent.isHandled()); }
	public void setHandled(boolean value) { internalEvent.setHandled(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value)); }

	public Axis getAxis() { return (Axis)Axis.Resolver.getAPIObject(internalEvent.getAxis()); }


	/**
	 * The wrapped event arguments; setText and setHandled change this object directly, so the
	 * changes are seen by anything else holding it.
	 */
	protected AxisRangeEventArgs internalEvent = (AxisRangeEventArgs)null;

	public PointLabelEvent(Object source, AxisRangeEventArgs iobj)
	{
		super(source);
		internalEvent = iobj;
	}

	static
	{
		Resolver.init();
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(PointLabelEvent.class, AxisRangeEventArgs.class);
		}

		public static Object getNETObject(Object o)
		{
			if (o == null)
				return null;

			if (o instanceof PointLabelEvent)
				return ((PointLabelEvent)o).internalEvent;

			throw new IllegalArgumentException();
		}

		/**
		 * thiz becomes the EventObject source of the new wrapper; a null o gives null without
		 * using thiz.
		 */
		public static Object getAPIObject(Object thiz, Object o)
		{
			if (o == null)
				return null;

			if (o instanceof AxisRangeEventArgs)
				return new PointLabelEvent(thiz, (AxisRangeEventArgs)o);

			throw new IllegalArgumentException();
		}
	}


	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(internalEvent.ToString());
	}

	@Override
	public boolean equals(Object arg)
	{
		PointLabelEvent sobj = arg instanceof PointLabelEvent ? (PointLabelEvent)arg : (PointLabelEvent)null;
		// An argument that is not a PointLabelEvent, null included, compares unequal; otherwise
		// the wrapped event objects' Equals decides.
		if (sobj == null)
			return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));

		return com.belnevo.sfxnet.System.Boolean.toPrimitive(internalEvent.Equals(sobj.internalEvent));
	}
}
