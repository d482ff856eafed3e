/*
 * Wraps an internal axis object and forwards each call to it, converting between sfxnet values and
 * Java values in both directions. Loading the class registers the wrapper and internal types with
 * TypeRegistry. The nested Resolver maps wrappers to internal objects and back.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Wraps an internal AxisY, held in nativeSection inherited from Axis.
 */
public class AxisY extends Axis
{
	/**
	 * Creates a fresh internal axis and hands it to the wrapping constructor.
	 */
	public AxisY()
	{
		this(new com.belnevo.pelvorix.server.internal.AxisY());
	}

	/**
	 * pane is passed to the internal constructor as it is.
	 */
	public AxisY(int pane)
	{
		this(new com.belnevo.pelvorix.server.internal.AxisY(pane));
	}

	public Pane getPane()
	{
		// The internal pane passes through Pane.Resolver, so the caller gets the public Pane type
		// rather than the internal one.
		return (Pane) Pane.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.AxisY) this.nativeSection).getPane());
	}

	static
	{
		Resolver.init();
	}

	public AxisY(com.belnevo.pelvorix.server.internal.AxisY coreCollection)
	{
		super(coreCollection);
	}

	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.AxisY) this.nativeSection).toNetString());
	}

	@Override
	public boolean equals(Object axisY)
	{
		// Anything that is not an AxisY, null included, gives false. Otherwise netEquals on the
		// two internal objects decides, so separate wrappers around equal internal objects compare
		// equal.
		AxisY axis = axisY instanceof AxisY ? (AxisY) axisY : (AxisY) null;
		if (axis == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.AxisY) this.nativeSection).netEquals(axis.nativeSection));
	}

	// Converts between this API wrapper and its internal counterpart.
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(AxisY.class, com.belnevo.pelvorix.server.internal.AxisY.class);
		}

		public static Object getNETObject(Object axisY)
		{
			if (axisY == null)
			{
				return null;
			}
			if ((axisY instanceof AxisY))
			{
				return ((AxisY) axisY).nativeSection;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object axisY)
		{
			if (axisY == null)
			{
				return null;
			}
			if ((axisY instanceof com.belnevo.pelvorix.server.internal.AxisY))
			{
				// A new wrapper is built on every call, so converting the same internal object
				// twice gives two distinct objects that are equal only through equals.
				return new AxisY((com.belnevo.pelvorix.server.internal.AxisY) axisY);
			}
			throw new IllegalArgumentException();
		}
	}
}
