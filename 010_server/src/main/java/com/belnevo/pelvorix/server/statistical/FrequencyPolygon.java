/*
 * Public wrapper for a frequency polygon chart that forwards to an internal FrequencyPolygon held
 * in the inherited underlying field. The no-argument constructor creates a fresh internal object,
 * and the other wraps an existing one, which is how Resolver.getAPIObject builds wrappers. Loading
 * the class registers the wrapper-to-internal type pair, and Resolver converts in both directions.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.IGallery;

/**
 * Frequency Polygon chart
 */
public final class FrequencyPolygon extends IntervalChartWithNormal implements IGallery
{
  public FrequencyPolygon()
  {
    this(new com.belnevo.pelvorix.server.internal.Statistical.FrequencyPolygon());
  }

  public FrequencyPolygon(com.belnevo.pelvorix.server.internal.Statistical.FrequencyPolygon underlyingFrequencyPolygon)
  {
    super(underlyingFrequencyPolygon);
  }
  
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Statistical.FrequencyPolygon)this.underlying).getName());
  }

  @Override
  public boolean equals(Object obj)
  {
     // Only another FrequencyPolygon can be equal, so any other object, including null or a
     // Histogram, gives false without consulting the wrapped object. Otherwise the wrapped
     // objects' isEqualTo decides, so wrappers built around the same internal object by separate
     // getAPIObject calls are compared through what they wrap.
     FrequencyPolygon internal_instance = obj instanceof FrequencyPolygon ? (FrequencyPolygon)
                                     obj : (FrequencyPolygon)
                                     null;
     return (internal_instance == null) ? 
            com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false)) : 
            com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.Statistical.FrequencyPolygon)this.underlying).isEqualTo(internal_instance.underlying));
  }

  static 
  {
    FrequencyPolygon.Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.statistical.FrequencyPolygon.class, com.belnevo.pelvorix.server.internal.Statistical.FrequencyPolygon.class);
    }

    public static Object getNETObject(Object source)
    {
      // Null maps to null in both directions, and an object of the wrong type raises
      // IllegalArgumentException.
      if (null == source)
      {
        return null;
      }

      if (source instanceof FrequencyPolygon)
      {
        return (com.belnevo.pelvorix.server.internal.Statistical.FrequencyPolygon)((FrequencyPolygon)source).underlying;
      }

      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object source)
    {
      if (null == source)
      {
        return null;
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.FrequencyPolygon)
      {
        // Each call builds a new wrapper, so wrapper identity is not kept between calls.
        return new FrequencyPolygon((com.belnevo.pelvorix.server.internal.Statistical.FrequencyPolygon)source);
      }

      throw new IllegalArgumentException();
    }
  }
}
