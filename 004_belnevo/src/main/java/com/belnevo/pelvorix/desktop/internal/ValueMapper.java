/*
 * Defines the calls that map chart values to axis terms. isValid reports readiness, and addPoint
 * and addRange feed in data limits and a size-and-step request. Two calls measure a Sample or a
 * Segment and return a Double, and formatValue turns a value into text. The nested classes bundle
 * the arguments of these calls. Some of their fields are copied into the holder's own Double
 * objects and others keep the caller's objects, so an implementation that calls set() on a shared
 * field changes the caller's value and can hand results back that way.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract interface ValueMapper
{
  public abstract com.belnevo.sfxnet.System.Boolean isValid();
  
  public abstract void addPoint(PointPair point);
  
  public abstract void addRange(Range range);
  
  public abstract com.belnevo.sfxnet.System.Double measureSample(Sample sample);
  
  public abstract com.belnevo.sfxnet.System.Double measureSegment(Segment segment);
  
  public abstract com.belnevo.sfxnet.System.String formatValue(com.belnevo.sfxnet.System.Double value, ValueFormat format);
  
  public static class Sample
  {
    /**
     * The zero defaults of value, baseValue and scale are always overwritten by the constructor,
     * never left in place.
     */
    public com.belnevo.sfxnet.System.Double value = new com.belnevo.sfxnet.System.Double(0.0);
    public com.belnevo.sfxnet.System.Double baseValue = new com.belnevo.sfxnet.System.Double(0.0);
    public com.belnevo.sfxnet.System.Double scale = new com.belnevo.sfxnet.System.Double(0.0);
    public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
    
    public Sample(com.belnevo.sfxnet.System.Double value, com.belnevo.sfxnet.System.Double baseValue, com.belnevo.sfxnet.System.Double scale, com.belnevo.sfxnet.System.Boolean enabled)
    {
      this.value.set(value);
      this.baseValue.set(baseValue);
      this.scale.set(scale);
      // value, baseValue and scale are copied into the sample's own objects. enabled keeps the
      // caller's Boolean in place of the default, so a set() on it is seen by the caller.
      this.enabled = enabled;
    }
  }
  
  public static class AsObject
  {
    public static Assembly GetAssembly()
    {
      // Returns a new PelvoRix_WinForms object on each call.
      return new PelvoRix_WinForms();
    }
  }
  
  public static class Segment
  {
    public com.belnevo.sfxnet.System.Double start = new com.belnevo.sfxnet.System.Double(0.0);
    public com.belnevo.sfxnet.System.Double end = new com.belnevo.sfxnet.System.Double(0.0);
    public com.belnevo.sfxnet.System.Boolean inverted = new com.belnevo.sfxnet.System.Boolean(false);
    public com.belnevo.sfxnet.System.Boolean reversed = new com.belnevo.sfxnet.System.Boolean(false);
    public com.belnevo.sfxnet.System.Double length = new com.belnevo.sfxnet.System.Double(0.0);
    
    public Segment(com.belnevo.sfxnet.System.Double start, com.belnevo.sfxnet.System.Double end, com.belnevo.sfxnet.System.Boolean inverted, com.belnevo.sfxnet.System.Boolean reversed, com.belnevo.sfxnet.System.Double length)
    {
      this.start.set(start);
      this.end.set(end);
      this.inverted = inverted;
      this.reversed = reversed;
      // start and end are copied. inverted, reversed and length keep the caller's objects and
      // replace the defaults, so writing into length through set() changes the caller's Double.
      this.length = length;
    }
  }
  
  public static class Range
  {
    public com.belnevo.sfxnet.System.Double size = new com.belnevo.sfxnet.System.Double(0.0);
    public com.belnevo.sfxnet.System.Double step = new com.belnevo.sfxnet.System.Double(0.0);
    public com.belnevo.sfxnet.System.Double minorStep = new com.belnevo.sfxnet.System.Double(0.0);
    
    /**
     * Only size (the range the axis spans) is written into the range's own object. step (asked
     * for, then rounded) and minorStep (the result) share the caller's objects.
     */
    public Range(com.belnevo.sfxnet.System.Double size, com.belnevo.sfxnet.System.Double step, com.belnevo.sfxnet.System.Double minorStep)
    {
      this.size.set(size);
      // For example, if the caller passes a Double holding 7 as step and an implementation sets it
      // to 10, the caller's variable reads 10 afterwards.
      this.step = step;
      this.minorStep = minorStep;
    }
  }
  
  public static class PointPair
  {
    public com.belnevo.sfxnet.System.Double min = new com.belnevo.sfxnet.System.Double(0.0);
    public com.belnevo.sfxnet.System.Double max = new com.belnevo.sfxnet.System.Double(0.0);
    
    /**
     * The limits of an axis's data; both share the caller's Double objects. The zero defaults are
     * replaced, not written into. min need not be below max.
     */
    public PointPair(com.belnevo.sfxnet.System.Double min, com.belnevo.sfxnet.System.Double max)
    {
      // An implementation that widens the limits with set() updates the caller's own variables;
      // setting max from 8 to 10 makes the caller's max read 10.
      this.min = min;
      this.max = max;
    }
  }
}
