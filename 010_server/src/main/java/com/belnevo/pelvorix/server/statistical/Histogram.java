/*
 * Public wrapper for a histogram chart that passes calls to an internal Histogram stored in the
 * inherited underlying field. The no-argument constructor creates a new internal object, while the
 * other adopts one supplied by Resolver.getAPIObject. The static block registers the pair with
 * TypeRegistry when the class loads.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.IGallery;

/**
 * Histogram chart
 */
public final class Histogram extends IntervalChartWithNormal implements IGallery
{
  public Histogram()
  {
    this(new com.belnevo.pelvorix.server.internal.Statistical.Histogram());
  }

  public Histogram(com.belnevo.pelvorix.server.internal.Statistical.Histogram underlyingHistogram)
  {
    super(underlyingHistogram);
  }

  @Override
  public String toString()
  {
    // The cast relies on both constructors passing an internal Histogram up to the superclass.
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Statistical.Histogram)this.underlying).getName());
  }
  
  @Override
  public boolean equals(Object obj)
  {
     // A non-Histogram argument, including null or a FrequencyPolygon, gives false. For a
     // Histogram, equality follows isEqualTo on the wrapped objects, while hashCode is inherited
     // from IntervalChart.
     Histogram internal_instance = obj instanceof Histogram ? (Histogram)
                                     obj : (Histogram)
                                     null;
     return (internal_instance == null) ? 
            com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false)) : 
            com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.Statistical.Histogram)this.underlying).isEqualTo(internal_instance.underlying));
  }

  static 
  {
    Histogram.Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.statistical.Histogram.class, com.belnevo.pelvorix.server.internal.Statistical.Histogram.class);
    }

    public static Object getNETObject(Object source)
    {
      if (null == source)
      {
        return null;
      }

      if (source instanceof Histogram)
      {
        // Unwrapping returns the internal Histogram itself; null gives null, and any other type
        // raises IllegalArgumentException.
        return (com.belnevo.pelvorix.server.internal.Statistical.Histogram)((Histogram)source).underlying;
      }

      throw new IllegalArgumentException();
    }

    /**
     * Null passes through as null, only an internal Histogram is accepted, and each call builds a
     * fresh wrapper.
     */
    public static Object getAPIObject(Object source)
    {
      if (null == source)
      {
        return null;
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.Histogram)
      {
        return new Histogram((com.belnevo.pelvorix.server.internal.Statistical.Histogram)source);
      }

      throw new IllegalArgumentException();
    }
  }
}
