/*
 * Public wrapper for a filler indicator: every property casts the inherited indicator field to the
 * internal Filler and converts values between Java types and the library's Boolean, Double, Color
 * and enum wrappers. Constructors build a new internal Filler and hand it to Indicator. The
 * Resolver, registered in the static block, converts between wrapper and internal object and
 * creates a fresh wrapper for each internal object it is given. Serialization writes and reads
 * only the internal object.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.FillStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Filler
  extends Indicator
  implements Serializable
{
  static
  {
    Filler.Resolver.init();
  }
  
  public Filler()
  {
    this(new com.belnevo.pelvorix.gauge.desktop.internal.Filler());
  }
  
  public Filler(FillerStyle style)
  {
    this(new com.belnevo.pelvorix.gauge.desktop.internal.Filler(
      (FillStyle)FillerStyle.Resolver.getNETObject(style)));
  }
  
  public Filler(FillerStyle style, Color baseColor)
  {
    this(new com.belnevo.pelvorix.gauge.desktop.internal.Filler(
      (FillStyle)FillerStyle.Resolver.getNETObject(style), 
      com.belnevo.sfxnet.System.Drawing.Color.fromJava(baseColor)));
  }
  
  public boolean isUseFillerAsBar()
  {
    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.Filler)this.indicator).getUseFillerAsBar());
  }
  
  public void setUseFillerAsBar(boolean value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Filler)this.indicator).setUseFillerAsBar(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
  }
  
  public FillerOrigin getOrigin()
  {
    // Decodes the internal origin's numeric value. Any value other than 0 or 1 raises
    // IllegalArgumentException from FillerOrigin.getEnumValue.
    return 
      FillerOrigin.getEnumValue(((com.belnevo.pelvorix.gauge.desktop.internal.Filler)this.indicator).getOrigin().mValue);
  }
  
  /**
   * Writes through setRangeType rather than a setOrigin call, wrapping the enum's int in the
   * internal FillerOrigin.Underlying. A null value throws NullPointerException in
   * getUnderlyingValue before the indicator is touched.
   */
  public void setOrigin(FillerOrigin value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Filler)this.indicator).setRangeType(
      new com.belnevo.pelvorix.gauge.desktop.internal.FillerOrigin.Underlying(FillerOrigin.getUnderlyingValue(value)));
  }
  
  public double getOriginCustom()
  {
    return com.belnevo.sfxnet.System.Double.toJavaDouble(((com.belnevo.pelvorix.gauge.desktop.internal.Filler)this.indicator).getOriginCustom());
  }
  
  public void setOriginCustom(double value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Filler)this.indicator).setOriginCustom(com.belnevo.sfxnet.System.Double.fromJavaDouble(value));
  }
  
  public FillerStyle getStyle()
  {
    return 
      (FillerStyle)FillerStyle.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Filler)this.indicator).getStyle());
  }
  
  public void setStyle(FillerStyle value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Filler)this.indicator).setStyle((FillStyle)FillerStyle.Resolver.getNETObject(value));
  }
  
  public Filler(com.belnevo.pelvorix.gauge.desktop.internal.Filler filler)
  {
    super(filler);
  }
  
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.Filler)this.indicator).toNetString());
  }
  
  /**
   * Any non-Filler, null included, is unequal. Otherwise equality is delegated to netEquals on the
   * two internal indicators.
   */
  public boolean equals(Object value)
  {
    Filler obj = value instanceof Filler ? (Filler)value : (Filler)null;
    if (obj == null) {
      return 
        com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return 
      com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.Filler)this.indicator).netEquals(obj.indicator));
  }
  
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(Filler.class, com.belnevo.pelvorix.gauge.desktop.internal.Filler.class);
    }
    
    public static Object getNETObject(Object value)
    {
      if (value == null) {
        return null;
      }
      if ((value instanceof Filler)) {
        return ((Filler)value).indicator;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Each call creates a new Filler around the internal object, so identity (==) differs between
     * calls even for the same internal object.
     */
    public static Object getAPIObject(Object value)
    {
      if (value == null) {
        return null;
      }
      if ((value instanceof com.belnevo.pelvorix.gauge.desktop.internal.Filler)) {
        return new Filler((com.belnevo.pelvorix.gauge.desktop.internal.Filler)value);
      }
      throw new IllegalArgumentException();
    }
  }
  
  private static final long serialVersionUID = -2097903089L;
  
  /**
   * Only the internal indicator is written, and readObject must read exactly that one object back
   * into indicator.
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    stream.writeObject(this.indicator);
  }
  
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    this.indicator = ((com.belnevo.pelvorix.gauge.desktop.internal.Filler)stream.readObject());
  }
}
