/*
 * Wraps an internal axis collection so Java callers can remove items, clear it, print it and
 * compare it, with each call passed to the stored internal collection. The static block registers
 * the API/internal pairing in TypeRegistry when the class loads. The Resolver recognises only the
 * X and Y collection subclasses in either direction and throws for anything else.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

public abstract class AxisCollection
{
	static
	{
		Resolver.init();
	}
	// Maps between the public API collections and the internal axis collections
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(AxisCollection.class, com.belnevo.pelvorix.server.internal.AxisCollection.class);
		}
		public static Object getNETObject(Object obj)
		{
			if (obj == null) return null;
			else if (obj instanceof AxisXCollection) return AxisXCollection.Resolver.getNETObject(obj);
			else if (obj instanceof AxisYCollection) return AxisYCollection.Resolver.getNETObject(obj);
			else throw new IllegalArgumentException();
		}
		public static Object getAPIObject(Object obj)
		{
			if (obj == null) return null;
			else if (obj instanceof com.belnevo.pelvorix.server.internal.AxisXCollection) return AxisXCollection.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.AxisYCollection) return AxisYCollection.Resolver.getAPIObject(obj);
			else throw new IllegalArgumentException();
		}
	}
	public void removeAt(int index)
	{
		// The int index is boxed and converted to Int32 before reaching the internal removeAt.
		internalCollection.removeAt(Int32.fromInteger(Integer.valueOf(index)));
	}
	public void clear()
	{
		internalCollection.Clear();
	}
	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(internalCollection.toStringValue());
	}
	@Override
	public boolean equals(Object obj)
	{
		// A null or non-AxisCollection argument yields false; otherwise the internal collections
		// decide through isEqualTo.
		AxisCollection val = (obj instanceof AxisCollection ? (AxisCollection)obj : (AxisCollection)null);
		if (val == null) return Boolean.toPrimitive(new Boolean(false));
		else return Boolean.toPrimitive(internalCollection.isEqualTo(val.internalCollection));
	}
	/**
	 * Set only by the constructor; every method dereferences it, so a null internal object makes
	 * them throw NullPointerException.
	 */
	protected com.belnevo.pelvorix.server.internal.AxisCollection internalCollection = (com.belnevo.pelvorix.server.internal.AxisCollection)null;
	public AxisCollection(com.belnevo.pelvorix.server.internal.AxisCollection internalObj)
	{
		internalCollection = internalObj;
	}
}
