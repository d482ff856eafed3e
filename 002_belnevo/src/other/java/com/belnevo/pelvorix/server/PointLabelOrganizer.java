/*
 * Wraps an internal point label organizer and exposes its settings: auto-arrange, caching,
 * enabled, maximum collisions and maximum time, each with a getter, setter and reset. Every
 * accessor passes straight through to the wrapped object without checks, and the wrapper keeps no
 * settings of its own. The constructor links the wrapper into the internal object's mApiObject,
 * and Resolver uses that link so the same internal organizer yields the same wrapper. The static
 * block registers the type pair with TypeRegistry when the class is initialised.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public class PointLabelOrganizer
{
	static
	{
		Resolver.init();
	}
	
	protected com.belnevo.pelvorix.server.internal.PointLabelOrganizer nativeOrganizer = null;
	
	public PointLabelOrganizer()
	{
		// The no-argument form builds a fresh internal organizer and links it through the other
		// constructor.
		this(new com.belnevo.pelvorix.server.internal.PointLabelOrganizer());
	}
	
	public PointLabelOrganizer(com.belnevo.pelvorix.server.internal.PointLabelOrganizer nativeObj)
	{
		nativeOrganizer = nativeObj;
		// nativeObj must be non-null; this back-link overwrites any wrapper previously tied to it.
		nativeObj.mApiObject = this;
	}
	
	public String toString()
	{
		return nativeOrganizer.ToString();
	}
	
	public boolean equals(Object obj)
	{
		// Returns false for null or any other type; otherwise the internal objects' Equals
		// decides.
		PointLabelOrganizer temp = obj instanceof PointLabelOrganizer ? (PointLabelOrganizer)obj : null;
		if (temp == null)
			return false;
		return nativeOrganizer.Equals(temp.nativeOrganizer);
	}
	
	public boolean isAutoArrange()
	{
		return nativeOrganizer.isAutoArrange();
	}
	
	public void setAutoArrange(boolean value)
	{
		nativeOrganizer.setAutoArrange(value);
	}
	
	public boolean isCache()
	{
		return nativeOrganizer.isCache();
	}
	
	public void setCache(boolean value)
	{
		nativeOrganizer.setCache(value);
	}
	
	public boolean isEnabled()
	{
		return nativeOrganizer.isEnabled();
	}
	
	public void setEnabled(boolean value)
	{
		nativeOrganizer.setEnabled(value);
	}
	
	public double getMaximumCollisions()
	{
		return nativeOrganizer.getMaximumCollisions();
	}
	
	public void setMaximumCollisions(double value)
	{
		nativeOrganizer.setMaximumCollisions(value);
	}
	
	public int getMaximumTime()
	{
		return nativeOrganizer.getMaximumTime();
	}
	
	public void setMaximumTime(int value)
	{
		nativeOrganizer.setMaximumTime(value);
	}
	
	public void resetAutoArrange()
	{
		nativeOrganizer.resetAutoArrange();
	}
	
	public void resetCache()
	{
		nativeOrganizer.resetCache();
	}
	
	public void resetEnabled()
	{
		nativeOrganizer.resetEnabled();
	}
	
	public void resetMaximumCollisions()
	{
		nativeOrganizer.resetMaximumCollisions();
	}
	
	public void resetMaximumTime()
	{
		nativeOrganizer.resetMaximumTime();
	}
		
	public static class Resolver implements ObjectResolver
	{
		private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;
			
		public static void init()
		{
			TypeRegistry.register(PointLabelOrganizer.class, com.belnevo.pelvorix.server.internal.PointLabelOrganizer.class);
		}
		
		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}
		
		/**
		 * Unwraps a wrapper to its internal organizer; other non-null types throw
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object obj)
		{
			if(obj == null)
			{
				return null;
			}
			if(obj instanceof PointLabelOrganizer)
			{
				return ((PointLabelOrganizer)obj).nativeOrganizer;
			}
			throw new IllegalArgumentException();
		}
		
		public Object getApiObject(Object obj)
		{
			return getAPIObject(obj);
		}

		/**
		 * Returns the already linked wrapper when there is one; otherwise creates one, whose
		 * constructor links it for later calls. Other types throw IllegalArgumentException.
		 */
		public static Object getAPIObject(Object obj)
		{
			if(obj == null)
			{
				return null;
			}
			if(obj instanceof com.belnevo.pelvorix.server.internal.PointLabelOrganizer && ((com.belnevo.pelvorix.server.internal.PointLabelOrganizer)obj).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.PointLabelOrganizer)obj).mApiObject;
			}
			if(obj instanceof com.belnevo.pelvorix.server.internal.PointLabelOrganizer)
			{
				return new PointLabelOrganizer((com.belnevo.pelvorix.server.internal.PointLabelOrganizer)obj);
			}
			throw new IllegalArgumentException();
		}

		public static com.belnevo.sfxnet.internal.ObjectResolver getResolver()
		{
			if (resolver == null)
				resolver = new Resolver();
			return resolver;
		}
	}
}
