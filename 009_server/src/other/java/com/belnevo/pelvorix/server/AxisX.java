/*
 * Wraps an internal AxisX as the API AxisX and inherits its axis accessors from Axis. Its Resolver
 * converts between the two types and is registered in TypeRegistry when the class loads. toString
 * and equals delegate to the internal object.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

public class AxisX extends Axis
{


	/**
	 * Shares the given internal axis, so changes made through either side are seen by both.
	 */
	public AxisX(com.belnevo.pelvorix.server.internal.AxisX internalSection)
	{
		super(internalSection);
	}
	/**
	 * Creates and owns a new internal AxisX.
	 */
	public AxisX()
	{
		super(new com.belnevo.pelvorix.server.internal.AxisX());
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(com.belnevo.pelvorix.server.AxisX.class, com.belnevo.pelvorix.server.internal.AxisX.class);
		}
		public static Object getNETObject(Object o)
		{
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.AxisX)
			{
				com.belnevo.pelvorix.server.AxisX apiObject = (com.belnevo.pelvorix.server.AxisX)o;
				return (com.belnevo.pelvorix.server.internal.AxisX)(apiObject.internalSection);
			}
			throw new IllegalArgumentException();
		}
		/**
		 * Returns a new wrapper on every call; null gives null and anything other than an internal
		 * AxisX throws IllegalArgumentException.
		 */
		public static Object getAPIObject(Object o)
		{
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.internal.AxisX)
			{
				com.belnevo.pelvorix.server.internal.AxisX netObject = (com.belnevo.pelvorix.server.internal.AxisX)o;
				return new com.belnevo.pelvorix.server.AxisX(netObject);
			}
			throw new IllegalArgumentException();
		}
	}
	static
	{
		com.belnevo.pelvorix.server.AxisX.Resolver.init();
	}
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.AxisX)internalSection).toNetString());
	}
	/**
	 * Only another AxisX can be equal, unlike the base equals, which accepts any AxisSectionBase;
	 * the internal netEquals decides.
	 */
	public boolean equals(Object obj)
	{
		com.belnevo.pelvorix.server.AxisX typedObj =
			(obj instanceof com.belnevo.pelvorix.server.AxisX) ? (com.belnevo.pelvorix.server.AxisX)obj : (com.belnevo.pelvorix.server.AxisX)null;
		if (typedObj == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.AxisX)internalSection).netEquals(typedObj.internalSection));
	}
}
