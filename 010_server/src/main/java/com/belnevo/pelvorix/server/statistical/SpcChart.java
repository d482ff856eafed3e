/*
 * Wraps an internal statistical chart object behind Java-typed accessors, unboxing and boxing its
 * sfxnet Double and Boolean values and its description string on each call. The static block
 * registers the wrapper-to-internal type pair with TypeRegistry when the class is initialized. The
 * nested Resolver converts in both directions: it tests the object against five concrete chart
 * types in a fixed order and hands it to that type's own Resolver. Every accessor reads or writes
 * through the protected chart field, which the constructor sets.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.IExtension;
import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

public abstract class SpcChart implements IExtension, IGallery
{
	static
	{
		Resolver.init();
	}
	
	// Maps between the public wrappers and the internal chart objects.
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(SpcChart.class, com.belnevo.pelvorix.server.internal.Statistical.SpcChart.class);
		}
		
		/**
		 * Null maps to null. The first instanceof test that matches decides which type's Resolver
		 * handles the object, and an object that matches none of the five throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			
			if (obj instanceof NPChart)
			{
				return NPChart.Resolver.getNETObject(obj);
			}
			
			if (obj instanceof PChart)
			{
				return PChart.Resolver.getNETObject(obj);
			}
			
			if (obj instanceof ProportionChart)
			{
				return ProportionChart.Resolver.getNETObject(obj);
			}
			
			if (obj instanceof RChart)
			{
				return RChart.Resolver.getNETObject(obj);
			}
			
			if (obj instanceof XChart)
			{
				return XChart.Resolver.getNETObject(obj);
			}
			
			throw new IllegalArgumentException();
		}
		
		/**
		 * Uses the same dispatch as getNETObject, but tests against the internal chart types, so
		 * it turns an internal object back into its public wrapper.
		 */
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			
			if (obj instanceof com.belnevo.pelvorix.server.internal.Statistical.NPChart)
			{
				return NPChart.Resolver.getAPIObject(obj);
			}
			
			if (obj instanceof com.belnevo.pelvorix.server.internal.Statistical.PChart)
			{
				return PChart.Resolver.getAPIObject(obj);
			}
			
			if (obj instanceof com.belnevo.pelvorix.server.internal.Statistical.ProportionChart)
			{
				return ProportionChart.Resolver.getAPIObject(obj);
			}
			
			if (obj instanceof com.belnevo.pelvorix.server.internal.Statistical.RChart)
			{
				return RChart.Resolver.getAPIObject(obj);
			}
			
			if (obj instanceof com.belnevo.pelvorix.server.internal.Statistical.XChart)
			{
				return XChart.Resolver.getAPIObject(obj);
			}
			
			throw new IllegalArgumentException();
		}
	}
	
	public SpcChart(com.belnevo.pelvorix.server.internal.Statistical.SpcChart chart)
	{
		super();
		
		this.chart = chart;
	}
	
	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(chart.getDescription());
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// Anything that is not an SpcChart, null included, compares unequal; otherwise the
		// internal charts' isEqual decides, not wrapper identity.
		SpcChart c = (obj instanceof SpcChart) ? (SpcChart)obj : null;
		
		if (c == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
		}
		
		return chart.isEqual(c.chart);
	}
	
	public double getSigma()
	{
		return com.belnevo.sfxnet.System.Double.toPrimitive(chart.getSigma());
	}
	
	public void setSigma(double value)
	{
		chart.setSigma(com.belnevo.sfxnet.System.Double.fromPrimitive(value));
	}
	
	public double getMean()
	{
		return com.belnevo.sfxnet.System.Double.toPrimitive(chart.getMean());
	}
	
	public void setMean(double value)
	{
		chart.setMean(com.belnevo.sfxnet.System.Double.fromPrimitive(value));
	}
	
	/**
	 * The control limits are read-only here, with no setter for either limit.
	 */
	public double getUcl()
	{
		return com.belnevo.sfxnet.System.Double.toPrimitive(chart.getUpperControlLimit());
	}
	
	public double getLcl()
	{
		return com.belnevo.sfxnet.System.Double.toPrimitive(chart.getLowerControlLimit());
	}
	
	public boolean isShowLimits()
	{
		return com.belnevo.sfxnet.System.Boolean.toPrimitive(chart.getShowLimits());
	}
	
	public void setShowLimits(boolean value)
	{
		chart.setShowLimits(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
	}
	
	public StudyConstant getMeanStudy()
	{
		return (StudyConstant)StudyConstant.Resolver.getAPIObject(chart.getMeanStudy());
	}
	
	public StudyConstant getLclStudy()
	{
		return (StudyConstant)StudyConstant.Resolver.getAPIObject(chart.getLclStudy());
	}
	
	public StudyConstant getUclStudy()
	{
		return (StudyConstant)StudyConstant.Resolver.getAPIObject(chart.getUclStudy());
	}
	
	/**
	 * Holds the internal chart that every accessor delegates to; if the constructor received null,
	 * the first accessor call throws NullPointerException.
	 */
	protected com.belnevo.pelvorix.server.internal.Statistical.SpcChart chart = (com.belnevo.pelvorix.server.internal.Statistical.SpcChart)null;
}
