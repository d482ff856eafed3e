/*
 * Exposes an internal axis collection through a public wrapper that forwards index removal and
 * clearing to it. The static block registers the wrapper and native pair with TypeRegistry on
 * class load. Resolver converts in both directions by handing off to the X or Y collection
 * resolver, since this class is abstract. Equality is decided by the native objects' netEquals.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 The base class that manages data axes.
*/
public abstract class AxisCollection
{
	/** 
	 Removes a single axis using its index.
	*/
	public void removeAt(int index)
	{
		nativeCollection.removeAt(index);
	}

	/** 
	 Removes all axes.
	*/
	public void clear()
	{
		nativeCollection.Clear();
	}

	/**
	 * Set only by the constructor; every method dereferences it, so a null native makes each call
	 * throw NullPointerException.
	 */
	protected com.belnevo.pelvorix.server.internal.AxisCollection nativeCollection = null;
	public AxisCollection(com.belnevo.pelvorix.server.internal.AxisCollection nativeCollection)
	{
		this.nativeCollection = nativeCollection;
	}

	static
	{
		Resolver.init();
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(AxisCollection.class, com.belnevo.pelvorix.server.internal.AxisCollection.class);
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
				return null;
			// Anything other than the two axis collection subtypes, including another subclass, is
			// rejected with IllegalArgumentException.
			if(apiObject instanceof AxisXCollection) 
				return AxisXCollection.Resolver.getNETObject(apiObject);
			if(apiObject instanceof AxisYCollection) 
				return AxisYCollection.Resolver.getNETObject(apiObject);
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;
			if(netObject instanceof com.belnevo.pelvorix.server.internal.AxisXCollection) 
				return AxisXCollection.Resolver.getAPIObject(netObject);
			if(netObject instanceof com.belnevo.pelvorix.server.internal.AxisYCollection) 
				return AxisYCollection.Resolver.getAPIObject(netObject);
			throw new IllegalArgumentException();
		}

	}

	@Override
	public String toString()
	{
		return nativeCollection.toNetString().mValue;
	}

	@Override
	public boolean equals(Object value)
	{
		AxisCollection a = value instanceof AxisCollection ? (AxisCollection)value : null;
		// Null or a non-AxisCollection argument compares unequal without touching the native.
		if (a == null)
			return false;
		return nativeCollection.netEquals(a.nativeCollection).mValue;
	}

}
