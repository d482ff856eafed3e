package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Class X chart.
 */
public final class XChart extends SpcChart   implements IGallery
{

  
  /**
   * The static block runs when the class first loads, so the type mapping is registered before any
   * Resolver lookup.
   */
  static
  {
    XChart.Resolver.init();
  }

	  public static class Resolver
	  {
		public static void init()
		{
	      TypeRegistry.register(XChart.class, com.belnevo.pelvorix.server.internal.Statistical.XChart.class);
		}
		
		/**
		 * Unwraps an XChart to its internal chart. Null gives null, and any other type throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object o)
		{
	      if (o == null)
	      {
	        return null;
	      }
	      
	      if (o instanceof XChart)
	      {
	        return (com.belnevo.pelvorix.server.internal.Statistical.XChart)((XChart)o).chart;
	      }
	      else
	      {
	        throw new IllegalArgumentException();
	      }
		}
	    
	    /**
	     * Builds a new XChart around the internal chart on every call, so two calls give two
	     * distinct wrappers. Null gives null, and any other type throws.
	     */
	    public static Object getAPIObject(Object o)
	    {
	      if (o == null)
	      {
	        return null;
	      }
	      
	      if (o instanceof com.belnevo.pelvorix.server.internal.Statistical.XChart)
	      {
	        return new XChart((com.belnevo.pelvorix.server.internal.Statistical.XChart)o);
	      }
	      else
	      {
	        throw new IllegalArgumentException();
	      }
	    }
	  }


  
/**
 * Instantiates a new x chart.
 */
public XChart() 
{
	super(new com.belnevo.pelvorix.server.internal.Statistical.XChart());
}
/**
 * Implements the toString method.
 */
@Override
public String toString()
{

	return com.belnevo.sfxnet.System.String.toJavaString((((com.belnevo.pelvorix.server.internal.Statistical.XChart)this.chart)).toStringValue());

}

public XChart(com.belnevo.pelvorix.server.internal.Statistical.XChart chartInternal) 
{

	super(chartInternal);
	
}
/**
 * Compares the current object with another object of the same type.
 * @param other The specified XChart object to compare with the current object.
 * @return <b>true</b> if the specified XChart object is equal to the current object; <b>false</b> otherwise.
 */
@Override
public boolean equals(Object other)
{
	// Null and non-XChart arguments compare unequal. Otherwise the internal charts decide
	// equality.
	XChart otherImpl = (other instanceof XChart) ? (XChart)other : (XChart) null;
	if (otherImpl == null)
	{
		return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
	}

	return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Statistical.XChart)this.chart).isEqualTo(otherImpl.chart));

}

}
