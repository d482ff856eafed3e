package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 This enumeration specifies the possible methods for adding data to the plot area in real-time mode.
*/
public enum RealTimeAction
{
	/**
	Appends new values to the existent ones.
	@see RealTimeSettings#beginAddData(int, RealTimeAction)
	*/
	APPEND(0),
	/**
	Inserts new values.
	@see RealTimeSettings#beginAddData(int, RealTimeAction)
	*/
	INSERT(1);

	/**
	 * This integer, not the ordinal, is what crosses to the internal layer. Reordering constants
	 * is harmless, but changing a number is not.
	 */
	private final int underlyingValue;

public int getUnderlyingValue()
{
	return underlyingValue;
}

	private RealTimeAction(int underlyingValue)
	{
		this.underlyingValue = underlyingValue;
	}
public static class Resolver implements ObjectResolver
{
	/** @exclude */
	public static void init()
	{
		TypeRegistry.register(RealTimeAction.class, com.belnevo.pelvorix.server.internal.RealTimeAction.Underlying.class);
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

		// The internal value must be an Integer. Anything else fails the cast with
		// ClassCastException.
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
	public static RealTimeAction getEnumValue(int value)
	{
		// Linear search over the constants. A value with no match, such as 2, throws
		// IllegalArgumentException.
		for (RealTimeAction enumValue : values())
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
		// Anything that is not a RealTimeAction fails this cast. A direct call with null throws
		// NullPointerException.
		return ((RealTimeAction)apiValue).getUnderlyingValue();
	}
}
}
