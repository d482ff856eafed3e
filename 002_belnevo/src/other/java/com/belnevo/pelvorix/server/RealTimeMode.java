/*
 * Two display modes, each tied to an integer code that the nested Resolver uses to convert between
 * the enum and the plain integer form.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 <p>This enumeration specifies the possible modes of displaying real-time data.</p>
 */
public enum RealTimeMode
{
	/**
	The data are displayed as a scrolling graph.
	*/
	SCROLL(0),
	/**
	The data are displayed as a looping pattern.
	*/
	LOOP(1);

	private final int underlyingValue;

public int getUnderlyingValue()
{
	return underlyingValue;
}

	private RealTimeMode(int underlyingValue)
	{
		this.underlyingValue = underlyingValue;
	}
public static class Resolver implements ObjectResolver
{
	/** @exclude */
	public static void init()
	{
		TypeRegistry.register(RealTimeMode.class, com.belnevo.pelvorix.server.internal.RealTimeMode.Underlying.class);
	}

	/** @exclude */
	public static Object getNETObject(Object apiObject)
	{
		if (apiObject == null)
		{
			return null;
		}

		return toUnderlyingValue(apiObject);
	}

	/** @exclude */
	public static Object getAPIObject(Object netObject)
	{
		if (netObject == null)
		{
			return null;
		}

		// The internal value must be an Integer; it is unboxed and looked up by code, so 1 gives
		// LOOP.
		return getEnumValue((Integer)netObject);
	}

	/** @exclude */
	public Object getNetObject(Object apiObject)
	{
		return getNETObject(apiObject);
	}

	/** @exclude */
	public Object getApiObject(Object netObject)
	{
		return getAPIObject(netObject);
	}

	/** @exclude */
	private static ObjectResolver resolver = null;
	public static ObjectResolver getResolver()
	{
		if (resolver == null)
		{
			resolver = new Resolver();
		}
		return resolver;
	}

	/** @exclude */
	public static RealTimeMode getEnumValue(int value)
	{
		// Linear search of the constants by code: with two constants this takes at most two
		// comparisons, and a code with no match, such as 2, throws IllegalArgumentException.
		for (RealTimeMode enumValue : values())
		{
			if (enumValue.getUnderlyingValue() == value)
			{
				return enumValue;
			}
		}

		throw new IllegalArgumentException();
	}

	/** @exclude */
	public static int toUnderlyingValue(Object apiValue)
	{
		// Casts to RealTimeMode, so a value of another type throws ClassCastException rather than
		// IllegalArgumentException.
		return ((RealTimeMode)apiValue).getUnderlyingValue();
	}
}
}
