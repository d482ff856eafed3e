/*
 * Base wrapper for range conditions that leaves string form and equality to the wrapped internal
 * condition and supplies a Resolver that hands conversions to the resolver of the concrete
 * subtype. Conversions in both directions choose a branch by instanceof tests against
 * PercentageRangeCondition, RangeCondition and SectionCondition, and any other non-null type
 * throws IllegalArgumentException.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 <p>This class represents the base class for range conditions.</p>
 
*/
public abstract class RangeConditionBase extends Condition
{
static
{
	// Registers the base wrapper and internal type pair with TypeRegistry when the class is
	// loaded.
	RangeConditionBase.Resolver.init();
}

public RangeConditionBase(com.belnevo.pelvorix.server.internal.RangeConditionBase obj)
{
	super(obj);
}

/** 
 <p>Returns the string representation of the range condition.</p>
 
*/
@Override
public String toString()
{
	return ((com.belnevo.pelvorix.server.internal.RangeConditionBase)internalCondition).ToString();
}

@Override
public boolean equals(Object obj)
{
	// Null or a non-RangeConditionBase gives false; any subtype is accepted here, so the internal
	// Equals decides whether, for example, a range condition and a section condition compare
	// equal.
	RangeConditionBase rangeConditionBase = obj instanceof RangeConditionBase? (RangeConditionBase)obj : null;

	if (rangeConditionBase == null)
	{
		return false;
	}

	return ((com.belnevo.pelvorix.server.internal.RangeConditionBase)internalCondition).Equals(rangeConditionBase.internalCondition);
}
public static class Resolver implements ObjectResolver
{
	/** @exclude */
	public static void init()
	{
		TypeRegistry.register(RangeConditionBase.class, com.belnevo.pelvorix.server.internal.RangeConditionBase.class);
	}

	/** @exclude */
	public static Object getNETObject(Object apiObject)
	{
		if (apiObject == null)
		{
			return null;
		}

		if (apiObject instanceof PercentageRangeCondition)
		{
			return PercentageRangeCondition.Resolver.getNETObject(apiObject);
		}
		if (apiObject instanceof RangeCondition)
		{
			return RangeCondition.Resolver.getNETObject(apiObject);
		}
		if (apiObject instanceof SectionCondition)
		{
			return SectionCondition.Resolver.getNETObject(apiObject);
		}

		throw new IllegalArgumentException();
	}

	/** @exclude */
	public static Object getAPIObject(Object netObject)
	{
		if (netObject == null)
		{
			return null;
		}

		// The cached wrapper is checked before dispatch, so an internal object that already has
		// mApiObject set returns it whatever its concrete type; only otherwise does the subtype
		// resolver supply one.
		if (netObject instanceof com.belnevo.pelvorix.server.internal.RangeConditionBase && ((com.belnevo.pelvorix.server.internal.RangeConditionBase) netObject).mApiObject != null)
		{
			return ((com.belnevo.pelvorix.server.internal.RangeConditionBase) netObject).mApiObject;
		}

		if (netObject instanceof com.belnevo.pelvorix.server.internal.PercentageRangeCondition)
		{
			return PercentageRangeCondition.Resolver.getAPIObject(netObject);
		}
		if (netObject instanceof com.belnevo.pelvorix.server.internal.RangeCondition)
		{
			return RangeCondition.Resolver.getAPIObject(netObject);
		}
		if (netObject instanceof com.belnevo.pelvorix.server.internal.SectionCondition)
		{
			return SectionCondition.Resolver.getAPIObject(netObject);
		}

		throw new IllegalArgumentException();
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
	/**
	 * Creates the single shared resolver lazily on the first request.
	 */
	public static ObjectResolver getResolver()
	{
		if (resolver == null)
		{
			resolver = new RangeConditionBase.Resolver();
		}
		return resolver;
	}
}
}
