/*
 * Extends Title to wrap an internal TitleDockable, adding a dock position and a plot-area-only
 * flag. The internal object lives in the inherited field nativeTitle, so each accessor here casts
 * it back to the internal TitleDockable type. Resolver unwraps to that object or builds a new
 * wrapper. Null maps to null, and other types raise IllegalArgumentException. Loading the class
 * registers the pair with TypeRegistry.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

public class TitleDockable extends Title
{
	static
	{
		Resolver.init();
	}
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(TitleDockable.class, com.belnevo.pelvorix.server.internal.TitleDockable.class); 
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}

			if (apiObject instanceof TitleDockable)
			{
				// Returns the inherited nativeTitle cast to the internal type, so the caller gets
				// the very object this wrapper forwards to.
				return (com.belnevo.pelvorix.server.internal.TitleDockable)((TitleDockable)apiObject).nativeTitle;
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
			{
				return null;
			}

			if (netObject instanceof com.belnevo.pelvorix.server.internal.TitleDockable)
			{
				return new TitleDockable((com.belnevo.pelvorix.server.internal.TitleDockable)netObject);
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}
	}
	public TitleDockable()
	{
		this(new com.belnevo.pelvorix.server.internal.TitleDockable());
	}

	public TitleDockable(java.lang.String arg0)
	{
		this(new com.belnevo.pelvorix.server.internal.TitleDockable(arg0));
	}

	/**
	 * Converts the internal dock value to a DockArea through getEnumValue.
	 */
	public DockArea getDock()
	{
		return DockArea.getEnumValue(((com.belnevo.pelvorix.server.internal.TitleDockable)nativeTitle).getDock());
	}

	/**
	 * Rejects null before the enum is reduced to its underlying value.
	 */
	public void setDock(DockArea arg0)
	{
		if (arg0 == null)
		{
			 throw new IllegalArgumentException();
		}

		((com.belnevo.pelvorix.server.internal.TitleDockable)nativeTitle).setDock(DockArea.getUnderlyingValue(arg0));
	}

	/**
	 * Reads the flag from the internal title on each call.
	 */
	public boolean isPlotAreaOnly()
	{
		return ((com.belnevo.pelvorix.server.internal.TitleDockable)nativeTitle).isPlotAreaOnly();
	}

	public void setPlotAreaOnly(boolean arg0)
	{
		((com.belnevo.pelvorix.server.internal.TitleDockable)nativeTitle).setPlotAreaOnly(arg0);
	}

	/**
	 * Passes the internal title to Title's constructor. This class keeps no field of its own.
	 */
	public TitleDockable(com.belnevo.pelvorix.server.internal.TitleDockable netValue)
	{
		super(netValue);
	}
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.TitleDockable)nativeTitle).toNetString();
	}

	/**
	 * Only another TitleDockable can be equal. The test is handed to the internal netEquals.
	 */
	public boolean equals(Object toObj)
	{
		TitleDockable valueObj = (toObj instanceof TitleDockable) ? (TitleDockable)toObj : null;
		if (valueObj == null) return false;
		return ((com.belnevo.pelvorix.server.internal.TitleDockable)nativeTitle).netEquals(valueObj.nativeTitle);
	}
}
