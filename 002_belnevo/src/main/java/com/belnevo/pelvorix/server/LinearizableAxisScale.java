/*
 * Abstract base for the public wrappers of linear-style axis scales. It passes its internal
 * LinearizableAxisScale up to AxisScale and forwards toString and equals to it. Loading the class
 * registers the wrapper and internal base types in TypeRegistry. Its Resolver adds no mapping of
 * its own and picks LinearAxisScale.Resolver or LogarithmicAxisScale.Resolver by the runtime type
 * of the object given.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 * Used as base class for 
 * an axis scale with linear scale.
 */
public abstract class LinearizableAxisScale extends AxisScale
{

	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.LinearizableAxisScale) underlyingScale).ToString();
	}

	public boolean equals(Object o)
	{
		LinearizableAxisScale oo = null;
		// Equality holds only for another LinearizableAxisScale whose internal object Equals this
		// one's. Null or any other type gives false.
		oo = o instanceof LinearizableAxisScale ? (LinearizableAxisScale) o : null;
		if (oo == null)
		{
			return false;
		}
		return ((com.belnevo.pelvorix.server.internal.LinearizableAxisScale) underlyingScale).Equals(oo.underlyingScale);
	}

	static 
	{
		// Registers this wrapper pair with TypeRegistry when the class is loaded.
		Resolver.init();
	}

	/** 
	* The constructor of class. 
	* @param  underlyingScale  The bridge LinearizableAxisScale.
	*/
	public LinearizableAxisScale(com.belnevo.pelvorix.server.internal.LinearizableAxisScale underlyingScale)
	{
		super(underlyingScale);
	}

	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(LinearizableAxisScale.class, com.belnevo.pelvorix.server.internal.LinearizableAxisScale.class);
		}

		public static Object getNETObject(Object apiObj)
		{
			if (apiObj == null)
			{
				return null;
			}
			// Dispatch goes by concrete wrapper type. Any other non-null value, including a
			// subclass that neither branch matches, raises IllegalArgumentException.
			if (apiObj instanceof LinearAxisScale)
			{
				return LinearAxisScale.Resolver.getNETObject(apiObj);
			}
			if (apiObj instanceof LogarithmicAxisScale)
			{
				return LogarithmicAxisScale.Resolver.getNETObject(apiObj);
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObj)
		{
			if (netObj == null)
			{
				return null;
			}
			if (netObj instanceof com.belnevo.pelvorix.server.internal.LinearizableAxisScale)
			{
				// A wrapper already recorded on the internal object takes priority over dispatch,
				// so an existing API object is returned unchanged.
				if (((com.belnevo.pelvorix.server.internal.LinearizableAxisScale) netObj).mApiObject != null)
				{
					return ((com.belnevo.pelvorix.server.internal.LinearizableAxisScale) netObj).mApiObject;
				}
			}
			// Otherwise the internal type chooses the subclass resolver. For example, an internal
			// LogarithmicAxisScale goes to LogarithmicAxisScale.Resolver.getAPIObject.
			if (netObj instanceof com.belnevo.pelvorix.server.internal.LinearAxisScale)
			{
				return LinearAxisScale.Resolver.getAPIObject(netObj);
			}
			if (netObj instanceof com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)
			{
				return LogarithmicAxisScale.Resolver.getAPIObject(netObj);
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
			// Creates the shared Resolver on the first call and reuses it afterwards.
			if (_rInstance == null)
			{
				_rInstance = new Resolver();
			}
			return _rInstance;
		}
	}
}
