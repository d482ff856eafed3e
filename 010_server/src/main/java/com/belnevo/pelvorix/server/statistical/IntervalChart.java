/*
 * Abstract base for interval-based charts that wraps an internal IntervalChart and exposes its
 * interval axis, interval count and data range. Each accessor converts between Java primitives and
 * the sfxnet wrapper types (Int32, Double) before reading or writing the internal object, so no
 * state is kept here beyond the wrapped reference. Resolver picks the subclass resolver matching a
 * runtime type in either direction.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.AxisX;
import com.belnevo.pelvorix.server.IExtension;
import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.System.Int32;

/**
 * Base class for FrequencyPolygon, Histogram and Ogive
 */
public abstract class IntervalChart implements IExtension, IGallery
{

  /**
   * Set by the constructor and read by subclasses, which cast it to their own internal type.
   */
  protected com.belnevo.pelvorix.server.internal.Statistical.IntervalChart underlying = null;

  public IntervalChart(com.belnevo.pelvorix.server.internal.Statistical.IntervalChart underlyingIntervalChart)
  {
    this.underlying = underlyingIntervalChart;
  }

  /**
   * Axis X of the interval chart
   */
  public AxisX getAxisX()
  {
    // A new AxisX wrapper is built on every call, and null from the internal object yields null.
    return (AxisX)AxisX.Resolver.getAPIObject(this.underlying.getIntervalAxis());
  }

  /**
   * Count of intervals
   */
  public int getIntervals()
  {
    return Int32.toInt(this.underlying.getIntervalCount());
  }
  /**
   * The count is converted to Int32 and handed on as given, with no range test in this class, so
   * zero or negative values reach the internal object.
   */
  public void setIntervals(int value)
  {
    this.underlying.setIntervalCount(Int32.fromInt(value));
  }

  /**
   * Minimal value of distributed data
   */
  public double getDataMin()
  {
    return com.belnevo.sfxnet.System.Double.toDouble(this.underlying.getDataMin());
  }
  /**
   * Stored as given; this class does not compare the minimum with getDataMax.
   */
  public void setDataMin(double value)
  {
    this.underlying.setDataMin(com.belnevo.sfxnet.System.Double.fromDouble(value));
  }

  /**
   * Maximal value of distributed data
   */
  public double getDataMax()
  {
    return com.belnevo.sfxnet.System.Double.toDouble(this.underlying.getDataMax());
  }
  public void setDataMax(double value)
  {
    this.underlying.setDataMax(com.belnevo.sfxnet.System.Double.fromDouble(value));
  }

  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.getName());
  }

  @Override
  public boolean equals(Object obj)
  {
     IntervalChart internal_instance = obj instanceof IntervalChart ? (IntervalChart)
                                     obj : (IntervalChart)
                                     null;
     return (internal_instance == null) ? 
            com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false)) : 
            com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.underlying.isEqualTo(internal_instance.underlying));
  }

  @Override
  public int hashCode()
  {
    // Hashes the wrapped object, so wrappers around the same internal object share a hash code.
    // Subclasses inherit this.
    return this.underlying.hashCode();
  }

  static 
  {
    // Initializing a subclass first initializes this class, so loading Histogram or
    // FrequencyPolygon also runs this registration.
    IntervalChart.Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.statistical.IntervalChart.class, com.belnevo.pelvorix.server.internal.Statistical.IntervalChart.class);
    }

    public static Object getNETObject(Object source)
    {
      if (null == source)
      {
        return null;
      }

      // FrequencyPolygon and Histogram extend IntervalChartWithNormal, so they must be tested
      // before it, or their own resolvers would never be reached.
      if (source instanceof FrequencyPolygon)
      {
        return FrequencyPolygon.Resolver.getNETObject(source);
      }

      if (source instanceof Histogram)
      {
        return Histogram.Resolver.getNETObject(source);
      }

      if (source instanceof IntervalChartWithNormal)
      {
        return IntervalChartWithNormal.Resolver.getNETObject(source);
      }

      if (source instanceof Ogive)
      {
        return Ogive.Resolver.getNETObject(source);
      }

      // Null gives null, and any object outside the four tested types raises
      // IllegalArgumentException.
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object source)
    {
      if (null == source)
      {
        return null;
      }

      // The internal side uses the same order, checking the two concrete types before
      // IntervalChartWithNormal.
      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.FrequencyPolygon)
      {
        return FrequencyPolygon.Resolver.getAPIObject(source);
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.Histogram)
      {
        return Histogram.Resolver.getAPIObject(source);
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal)
      {
        return IntervalChartWithNormal.Resolver.getAPIObject(source);
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.Ogive)
      {
        return Ogive.Resolver.getAPIObject(source);
      }

      throw new IllegalArgumentException();
    }
  }
}
