/*
 * Wraps an internal complex data condition as a Condition whose filtering expression can be read
 * and replaced, and whose evaluate, toString and equals all defer to the wrapped object. Every
 * constructor ends by passing an internal ComplexDataCondition to the base class, which the casts
 * of internalCondition throughout rely on. The static block registers the API-to-internal type
 * mapping when the class is first initialized, and Resolver converts between the wrapper and the
 * internal object.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.server.data.expressions.IFilteringCondition;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class ComplexDataCondition extends Condition
{
	public ComplexDataCondition()
	{
		this(new com.belnevo.pelvorix.server.internal.ComplexDataCondition());
	}

	public ComplexDataCondition(IFilteringCondition filteringCondition)
	{
		// The API filtering condition is converted to its internal form before the internal
		// condition is built around it.
		this(new com.belnevo.pelvorix.server.internal.ComplexDataCondition((com.belnevo.server.internal.Data.Expressions.IFilteringCondition) IFilteringCondition.Resolver.getNETObject(filteringCondition)));
	}

	public IFilteringCondition getFiltering()
	{
		// Converts the stored internal filtering condition back to its API type on every call.
		return (IFilteringCondition) IFilteringCondition.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.ComplexDataCondition) this.internalCondition).getFilteringCondition());
	}

	public void setFiltering(IFilteringCondition filteringCondition)
	{
		((com.belnevo.pelvorix.server.internal.ComplexDataCondition) this.internalCondition).setFilteringCondition((com.belnevo.server.internal.Data.Expressions.IFilteringCondition) IFilteringCondition.Resolver.getNETObject(filteringCondition));
	}

	@Override
	public boolean evaluate(double value)
	{
		return ((com.belnevo.pelvorix.server.internal.ComplexDataCondition) this.internalCondition).matchesValue(value);
	}

	public ComplexDataCondition(com.belnevo.pelvorix.server.internal.ComplexDataCondition condition)
	{
		super(condition);
	}

	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.ComplexDataCondition) this.internalCondition).ToString();
	}

	@Override
	public boolean equals(Object obj)
	{
		// Two instances are equal when their internal conditions report equal; any other type,
		// including null, gives false.
		ComplexDataCondition other = (obj instanceof ComplexDataCondition) ? (ComplexDataCondition)obj : null;
		if (other == null) return false;
		return ((com.belnevo.pelvorix.server.internal.ComplexDataCondition) this.internalCondition).Equals(other.internalCondition);
	}

	static
	{
		Resolver.init();
	}

	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(ComplexDataCondition.class, com.belnevo.pelvorix.server.internal.ComplexDataCondition.class);
			return;
		}

		/**
		 * Accepts only null or this wrapper type; anything else throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object obj)
		{
			if (obj == null) return null;
			if ((obj instanceof ComplexDataCondition))
			{
				return (com.belnevo.pelvorix.server.internal.ComplexDataCondition) ((ComplexDataCondition) obj).internalCondition;
			}
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}

		/**
		 * A back-pointer in mApiObject is returned as is. Otherwise a new wrapper is built around
		 * the internal object, and input that is not the internal type throws
		 * IllegalArgumentException.
		 */
		public static Object getAPIObject(Object obj)
		{
			if (obj == null) return null;
			if ((obj instanceof com.belnevo.pelvorix.server.internal.ComplexDataCondition) && (((com.belnevo.pelvorix.server.internal.ComplexDataCondition) obj).mApiObject != null))
			{
				return ((com.belnevo.pelvorix.server.internal.ComplexDataCondition) obj).mApiObject;
			}
			if ((obj instanceof com.belnevo.pelvorix.server.internal.ComplexDataCondition))
			{
				return new ComplexDataCondition((com.belnevo.pelvorix.server.internal.ComplexDataCondition) obj);
			}
			throw new IllegalArgumentException();
		}

		public Object getApiObject(Object obj)
		{
			return getAPIObject(obj);
		}

		public static ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new Resolver();
			}
			return resolver;
		}

		private static ObjectResolver resolver = null;
	}
}
