/*
 * Wraps an internal linear axis scale object in a public API object and converts between the two.
 * Each wrapper holds its internal counterpart in underlyingScale, and toString and equals forward
 * to it. Loading the class runs Resolver.init, which registers the wrapper type with its internal
 * type in TypeRegistry. Resolver then maps objects in both directions and hands logarithmic scales
 * to LogarithmicAxisScale.Resolver.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 * Specifies attributes for all tick marks, including major and minor 
 * tick marks, for the axis that has linear scale.
 */
public class LinearAxisScale extends LinearizableAxisScale
{

	/** 
	* The constructor of class.
	*/
	public LinearAxisScale()
	{
		// Creates a fresh internal scale and wraps it, so a default-constructed wrapper has its
		// own counterpart.
		this(new com.belnevo.pelvorix.server.internal.LinearAxisScale());
	}

	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.LinearAxisScale) underlyingScale).ToString();
	}

	@Override
	public boolean equals(Object o)
	{
		LinearAxisScale oo = null;
		// A null argument or any object that is not a LinearAxisScale gives false. Otherwise the
		// internal objects' Equals decides, not wrapper identity.
		oo = o instanceof LinearAxisScale ? (LinearAxisScale) o : null;
		if (oo == null)
		{
			return false;
		}
		return ((com.belnevo.pelvorix.server.internal.LinearAxisScale) underlyingScale).Equals(oo.underlyingScale);
	}

	static 
	{
		// Registers this wrapper pair with TypeRegistry when the class is loaded.
		Resolver.init();
	}

	/** 
	* The constructor of class. 
	* @param  underlyingScale  The bridge LinearAxisScale.
	*/
	public LinearAxisScale(com.belnevo.pelvorix.server.internal.LinearAxisScale underlyingScale)
	{
		super(underlyingScale);
	}

	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(LinearAxisScale.class, com.belnevo.pelvorix.server.internal.LinearAxisScale.class);
		}

		public static Object getNETObject(Object apiObj)
		{
			if (apiObj == null)
			{
				return null;
			}
			// Logarithmic scales are checked before the linear case and go to their own resolver.
			// Any other non-null type raises IllegalArgumentException.
			if (apiObj instanceof LogarithmicAxisScale)
			{
				return LogarithmicAxisScale.Resolver.getNETObject(apiObj);
			}
			if (apiObj instanceof LinearAxisScale)
			{
				return (com.belnevo.pelvorix.server.internal.LinearAxisScale) ((LinearAxisScale) apiObj).underlyingScale;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObj)
		{
			if (netObj == null)
			{
				return null;
			}
			if (netObj instanceof com.belnevo.pelvorix.server.internal.LinearAxisScale)
			{
				// If the internal object already records a wrapper in mApiObject, that same
				// wrapper is returned instead of a new one.
				if (((com.belnevo.pelvorix.server.internal.LinearAxisScale) netObj).mApiObject != null)
				{
					return ((com.belnevo.pelvorix.server.internal.LinearAxisScale) netObj).mApiObject;
				}
			}
			if (netObj instanceof com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)
			{
				return LogarithmicAxisScale.Resolver.getAPIObject(netObj);
			}
			if (netObj instanceof com.belnevo.pelvorix.server.internal.LinearAxisScale)
			{
				// With no recorded wrapper, each call builds a new wrapper.
				return new LinearAxisScale((com.belnevo.pelvorix.server.internal.LinearAxisScale) netObj);
			}
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object apiObj)
		{
			return getNETObject(apiObj);
		}

		public Object getApiObject(Object netObj)
		{
			return getAPIObject(netObj);
		}

		private static ObjectResolver _rInstance = null;

		public static ObjectResolver getResolver()
		{
			// Creates one shared Resolver on the first request and returns it on later calls.
			if (_rInstance == null)
			{
				_rInstance = new Resolver();
			}
			return _rInstance;
		}
	}
}
