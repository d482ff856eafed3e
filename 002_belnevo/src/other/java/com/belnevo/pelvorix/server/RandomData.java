/*
 * Wraps a native RandomData object behind a Java API and forwards every property and action to the
 * native instance held in nativeData. Values that cross the boundary are converted by the Resolver
 * classes of related types: DataUnit and ChartDateValue for the CompactedBy range, the DateTime
 * and TimeSpan resolvers, and RandomDataStyles for the flag set. The static block registers the
 * Java and native classes with TypeRegistry when the class loads. Each wrapper writes itself into
 * the native object's mApiObject, so Resolver.getAPIObject hands back that same wrapper.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.EnumSet;

public class RandomData
{
	static
	{
		Resolver.init();
	}
	
	protected com.belnevo.pelvorix.server.internal.RandomData nativeData = null;
	
	public RandomData()
	{
		this(new com.belnevo.pelvorix.server.internal.RandomData());
	}
	
	public RandomData(com.belnevo.pelvorix.server.internal.RandomData nativeObj)
	{
		nativeData = nativeObj;
		// A null nativeObj throws a NullPointerException here.
		nativeObj.mApiObject = this;
	}
	
	public String toString()
	{
		return nativeData.ToString();
	}
	
	public boolean equals(Object obj)
	{
		// Equality is decided by the native objects. A null argument, or one that is not a
		// RandomData, gives false.
		RandomData temp = obj instanceof RandomData ? (RandomData)obj : null;
		if (temp == null)
			return false;
		return nativeData.Equals(temp.nativeData);
	}
	
	/**
	 * All CompactedBy getters read the same native range and differ only in the conversion: to a
	 * DataUnit wrapper, a double, a Date or a TimeSpan.
	 */
	public DataUnit getCompactedBy()
	{
		return (DataUnit)DataUnit.Resolver.getAPIObject(nativeData.getRange());
	}
	
	public void setCompactedBy(DataUnit value)
	{
		nativeData.setRange((com.belnevo.pelvorix.server.internal.ChartDateValue)DataUnit.Resolver.getNETObject(value));
	}
	
	public double getCompactedByDouble()
	{
		return com.belnevo.pelvorix.server.internal.ChartDateValue.toDouble(nativeData.getRange());
	}
	
	public java.util.Date getCompactedByDateTime()
	{
		return (java.util.Date)com.belnevo.sfxnet.System.DateTime.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toDateTimeValue(nativeData.getRange()));
	}
	
	public com.belnevo.TimeSpan getCompactedByTimeSpan()
	{
		return (com.belnevo.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toTimeSpanValue(nativeData.getRange()));
	}
	
	/**
	 * Each setCompactedBy overload replaces the whole native range. The double, Date and TimeSpan
	 * forms first build a ChartDateValue from the value.
	 */
	public void setCompactedBy(double value)
	{
		nativeData.setRange(com.belnevo.pelvorix.server.internal.ChartDateValue.of(value));
	}
	
	public void setCompactedBy(java.util.Date value)
	{
		nativeData.setRange(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapDateTime(com.belnevo.sfxnet.System.DateTime.Resolver.getNETObject(value)));
	}
	
	public void setCompactedBy(com.belnevo.TimeSpan value)
	{
		nativeData.setRange(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
	}
	
	public String getFile()
	{
		return nativeData.getFile();
	}
	
	public void setFile(String value)
	{
		nativeData.setFile(value);
	}
	
	public int getPoints()
	{
		return nativeData.getPoints();
	}
	
	public void setPoints(int value)
	{
		nativeData.setPoints(value);
	}
	
	public int getSeries()
	{
		return nativeData.getSeries();
	}
	
	public void setSeries(int value)
	{
		nativeData.setSeries(value);
	}
	
	public EnumSet<RandomDataStyles> getStyle()
	{
		return (EnumSet<RandomDataStyles>)RandomDataStyles.Resolver.fromUnderlyingValue(nativeData.getStyle());
	}
	
	public void setStyle(EnumSet<RandomDataStyles> value)
	{
		// A null set is rejected before combineFlags would dereference it. An empty set stores 0.
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		nativeData.setStyle(RandomDataStyles.combineFlags(value));
	}
	
	public void reset()
	{
		nativeData.resetDefaults();
	}
	
	public void resetStyle()
	{
		nativeData.resetStyle();
	}
	
	public void update()
	{
		nativeData.refresh();
	}
	
	public static class Resolver implements ObjectResolver
	{
		private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;
			
		public static void init()
		{
			TypeRegistry.register(RandomData.class, com.belnevo.pelvorix.server.internal.RandomData.class);
		}
		
		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}
		
		public static Object getNETObject(Object obj)
		{
			if(obj == null)
			{
				return null;
			}
			// Only RandomData wrappers unwrap; any other non-null type raises
			// IllegalArgumentException.
			if(obj instanceof RandomData)
			{
				return ((RandomData)obj).nativeData;
			}
			throw new IllegalArgumentException();
		}
		
		public Object getApiObject(Object obj)
		{
			return getAPIObject(obj);
		}

		public static Object getAPIObject(Object obj)
		{
			if(obj == null)
			{
				return null;
			}
			// A native object that already has a wrapper returns it, keeping one wrapper per
			// native object. Otherwise a new RandomData is made, and its constructor registers it
			// on the native object.
			if(obj instanceof com.belnevo.pelvorix.server.internal.RandomData && ((com.belnevo.pelvorix.server.internal.RandomData)obj).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.RandomData)obj).mApiObject;
			}
			if(obj instanceof com.belnevo.pelvorix.server.internal.RandomData)
			{
				return new RandomData((com.belnevo.pelvorix.server.internal.RandomData)obj);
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
