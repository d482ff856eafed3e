/*
 * Wraps an internal logarithmic axis scale in a public bean whose accessors forward to it through
 * the inherited underlyingScale field, cast back to the internal type. The nested Resolver
 * converts between the two forms: getNETObject unwraps a public instance, and getAPIObject reuses
 * the wrapper cached in the internal object's mApiObject or builds a new one. Loading the class
 * runs the static block, which registers the public/internal type pair with TypeRegistry.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public class LogarithmicAxisScale extends LinearAxisScale
{
	/**
	 * Every accessor below casts underlyingScale to the internal LogarithmicAxisScale, so they
	 * rely on the field holding the object passed here.
	 */
	public LogarithmicAxisScale(com.belnevo.pelvorix.server.internal.LogarithmicAxisScale underlyingScale)
	{
		super(underlyingScale);
	}
	/**
	 * A fresh internal scale is created, so a bean built this way starts with whatever defaults
	 * that object has.
	 */
	public LogarithmicAxisScale()
	{
		this(new com.belnevo.pelvorix.server.internal.LogarithmicAxisScale());
	}
	public double getBase()
	{
		return ((com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)this.underlyingScale).getBase();
	}
	public void setBase(double tempValue)
	{
		((com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)this.underlyingScale).setBase(tempValue);
	}
	public boolean isShowIntermediateLabels()
	{
		return ((com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)this.underlyingScale).getShowIntermediateLabels();
	}
	public void setShowIntermediateLabels(boolean tempValue)
	{
		((com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)this.underlyingScale).setShowIntermediateLabels(tempValue);
	}
	/**
	 * The reset methods defer to the internal object, which decides the value that is restored.
	 */
	public void resetBase()
	{
		((com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)this.underlyingScale).resetBase();
	}
	public void resetShowIntermediateLabels()
	{
		((com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)this.underlyingScale).resetShowIntermediateLabels();
	}
	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)this.underlyingScale).ToString();
	}
	@Override
	public boolean equals(Object obj)
	{
		// The instanceof check turns null and any argument that is not a LogarithmicAxisScale into
		// null, so those return false instead of failing the cast.
		LogarithmicAxisScale other = (LogarithmicAxisScale)((obj instanceof LogarithmicAxisScale) ? obj : null);
		if (other == null)
		{
			return false;
		}
		// Equality is what the internal scale's Equals reports for the two wrapped objects, not
		// identity of the wrappers.
		return ((com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)this.underlyingScale).Equals(other.underlyingScale);
	}
	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(com.belnevo.pelvorix.server.LogarithmicAxisScale.class, com.belnevo.pelvorix.server.internal.LogarithmicAxisScale.class);
		}
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			if (obj instanceof com.belnevo.pelvorix.server.LogarithmicAxisScale)
			{
				return (com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)((com.belnevo.pelvorix.server.LogarithmicAxisScale)obj).underlyingScale;
			}
			// Anything other than null or a public LogarithmicAxisScale is rejected.
			throw new IllegalArgumentException();
		}
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			// Prefer the wrapper already recorded on the internal object, so a scale that has one
			// gets it back instead of a second wrapper.
			if (obj instanceof com.belnevo.pelvorix.server.internal.LogarithmicAxisScale && ((com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)obj).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)obj).mApiObject;
			}
			if (obj instanceof com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)
			{
				return new com.belnevo.pelvorix.server.LogarithmicAxisScale((com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)obj);
			}
			throw new IllegalArgumentException();
		}
		private static ObjectResolver resolver = null;
		public Object getNetObject(Object value)
		{
			return getNETObject(value);
		}
		public Object getApiObject(Object value)
		{
			return getAPIObject(value);
		}
		/**
		 * Creates the shared Resolver on the first call and returns that same instance afterwards.
		 */
		public static ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new com.belnevo.pelvorix.server.LogarithmicAxisScale.Resolver();
			}
			return resolver;
		}
	}
	/**
	 * Runs once when the class is initialized, so the type mapping is registered before any
	 * constructor or static method of this class runs.
	 */
	static
	{
		LogarithmicAxisScale.Resolver.init();
	}
}
