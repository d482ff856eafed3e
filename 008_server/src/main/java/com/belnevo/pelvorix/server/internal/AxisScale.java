/*
 * Declares the contract for an axis scale. An implementation derives a step from an Interval and
 * an offset from an Extent, formats values with a ValueFormat, reports whether data exist, takes a
 * Spacing, and advances through a Range. The nested classes are plain mutable holders with public
 * fields that callers fill and pass in. Because nextStep receives a Range whose fields are public,
 * an implementation can update it in place.
 */
package com.belnevo.pelvorix.server.internal;

public interface AxisScale
{

  public double computeStep(AxisScale.Interval interval);

  public double computeOffset(AxisScale.Extent extent);

  public String format(double value, ValueFormat fmt);

  public boolean isDataAvailable();

  public void setSpacing(AxisScale.Spacing spacing);

  public void nextStep(AxisScale.Range range);

  public static class Spacing
  {

    public double before;
    public double height;
    public double after;

    public Spacing(double before, double height, double after)
    {
      // The zero assignments are overwritten at once by the arguments, so each field ends up
      // holding exactly what was passed; the other holders follow the same pattern.
      this.before = 0.0;
      this.height = 0.0;
      this.after = 0.0;
      this.before = before;
      this.height = height;
      this.after = after;
    }

  }

  public static class Extent
  {

    public double low;
    public double max;
    public boolean minInclusive;
    public boolean maxInclusive;
    public double padding;

    public Extent(double low, double max, boolean minInclusive, boolean maxInclusive, double padding)
    {
      this.low = 0.0;
      this.max = 0.0;
      this.minInclusive = false;
      this.maxInclusive = false;
      this.padding = 0.0;
      this.low = low;
      this.max = max;
      this.minInclusive = minInclusive;
      this.maxInclusive = maxInclusive;
      this.padding = padding;
    }

  }

  public static class Interval
  {

    public double min;
    public double step;
    public double height;
    public boolean inclusive;

    public Interval(double min, double step, double height, boolean inclusive)
    {
      this.min = 0.0;
      this.step = 0.0;
      this.height = 0.0;
      this.inclusive = false;
      this.min = min;
      this.step = step;
      this.height = height;
      this.inclusive = inclusive;
    }

  }

  public static class Range
  {

    public double min;
    public double max;

    public Range(double min, double max)
    {
      this.min = 0.0;
      this.max = 0.0;
      this.min = min;
      this.max = max;
    }

  }

  public static class AsObject
  {

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
      return(com.belnevo.sfxnet.System.Reflection.Assembly) new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
    }

  }

}
