/*
 * Wraps an internal margins object in a public bean whose four side properties and reset methods
 * forward to it. The constructor records itself in the internal object's mApiObject, so
 * Resolver.getAPIObject later hands back this same wrapper for that object instead of building
 * another; getNETObject goes the other way by returning core. The static block registers the type
 * pair with TypeRegistry when the class loads.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public class Margins
{
	public Margins(com.belnevo.pelvorix.server.internal.Margins core)
	{
		this.core = core;
		// A null core throws NullPointerException here; after this line the internal object and
		// this wrapper refer to each other.
		core.mApiObject = this;
	}
	public int getBottom()
	{
		return this.core.getBottom();
	}
	public void setBottom(int tempValue)
	{
		this.core.setBottom(tempValue);
	}
	public int getLeft()
	{
		return this.core.getLeft();
	}
	public void setLeft(int tempValue)
	{
		this.core.setLeft(tempValue);
	}
	public int getRight()
	{
		return this.core.getRight();
	}
	public void setRight(int tempValue)
	{
		this.core.setRight(tempValue);
	}
	public int getTop()
	{
		return this.core.getTop();
	}
	public void setTop(int tempValue)
	{
		this.core.setTop(tempValue);
	}
	/**
	 * reset and the per-side reset methods each forward to the matching internal method, which
	 * decides the restored values.
	 */
	public void reset()
	{
		this.core.reset();
	}
	public void resetBottom()
	{
		this.core.resetBottom();
	}
	public void resetLeft()
	{
		this.core.resetLeft();
	}
	public void resetRight()
	{
		this.core.resetRight();
	}
	public void resetTop()
	{
		this.core.resetTop();
	}
	@Override
	public String toString()
	{
		return this.core.ToString();
	}
	@Override
	public boolean equals(Object obj)
	{
		// Null and non-Margins arguments give false; otherwise the two internal objects decide
		// equality.
		Margins other = (Margins)((obj instanceof Margins) ? obj : null);
		if (other == null)
		{
			return false;
		}
		return this.core.Equals(other.core);
	}
	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(com.belnevo.pelvorix.server.Margins.class, com.belnevo.pelvorix.server.internal.Margins.class);
		}
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			if (obj instanceof com.belnevo.pelvorix.server.Margins)
			{
				return (com.belnevo.pelvorix.server.internal.Margins)((com.belnevo.pelvorix.server.Margins)obj).core;
			}
			throw new IllegalArgumentException();
		}
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			// Because the constructor sets mApiObject, an internal object wrapped once gets the
			// same wrapper back here.
			if (obj instanceof com.belnevo.pelvorix.server.internal.Margins && ((com.belnevo.pelvorix.server.internal.Margins)obj).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.Margins)obj).mApiObject;
			}
			if (obj instanceof com.belnevo.pelvorix.server.internal.Margins)
			{
				return new com.belnevo.pelvorix.server.Margins((com.belnevo.pelvorix.server.internal.Margins)obj);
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
		public static ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new com.belnevo.pelvorix.server.Margins.Resolver();
			}
			return resolver;
		}
	}
	/**
	 * Set by the constructor and read by every accessor and by Resolver.getNETObject.
	 */
	protected com.belnevo.pelvorix.server.internal.Margins core = null;
	static
	{
		Margins.Resolver.init();
	}
}
