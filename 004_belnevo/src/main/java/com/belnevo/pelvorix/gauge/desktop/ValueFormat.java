/*
 * Wraps a native value format held in nativeFormat, exposing its custom pattern, format type,
 * decimal count and culture as Java types, and formatting doubles through the native format
 * method. Format types cross the boundary as their underlying ints via ValueFormatType. The
 * Resolver and serialization follow the same pattern as the other wrappers: null maps to null, the
 * wrapper maps to its native object, and only the native object is written to the stream.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Locale;

public final class ValueFormat implements Serializable
{

  public String getFormatCustom()
  {
    return com.belnevo.sfxnet.System.String.toJava(nativeFormat.getFormatCustom());
  }

  public void setFormatCustom(String value)
  {
    nativeFormat.setFormatCustom(com.belnevo.sfxnet.System.String.fromJava(value));
  }

  public ValueFormatType getFormatType()
  {
    // Reads the native underlying int and maps it back, so 3 gives PERCENTAGE; an int with no
    // matching constant makes getEnumValue throw IllegalArgumentException.
    return ValueFormatType.getEnumValue((nativeFormat.getFormatType()).mValue);
  }

  public void setFormatType(ValueFormatType value)
  {
    // The enum is reduced to its int, so CUSTOM becomes 4, and that int is wrapped in the native
    // Underlying type.
    nativeFormat.setFormatType(new com.belnevo.pelvorix.gauge.desktop.internal.ValueFormatType.Underlying(ValueFormatType.getUnderlyingValue(value)));
  }

  public int getDecimals()
  {
    return Int32.toJava(nativeFormat.getDecimals());
  }

  public void setDecimals(int value)
  {
    nativeFormat.setDecimals(Int32.fromJava(value));
  }

  public Locale getCulture()
  {
    // Locale and native culture convert through the CultureInfo toJava and fromJava helpers.
    return CultureInfo.toJava(nativeFormat.getCulture());
  }

  public void setCulture(Locale value)
  {
    nativeFormat.setCulture(CultureInfo.fromJava(value));
  }

  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(nativeFormat.toNetString());
  }

  public String formatValue(double value)
  {
    // Formatting is done on the native side after the double is converted to the sfxnet Double
    // type.
    return com.belnevo.sfxnet.System.String.toJava(nativeFormat.format(com.belnevo.sfxnet.System.Double.fromJava(value)));
  }

  protected com.belnevo.pelvorix.gauge.desktop.internal.ValueFormat nativeFormat = (com.belnevo.pelvorix.gauge.desktop.internal.ValueFormat)null;



  ///////////////////////////////////////////
  // Resolver
  ///////////////////////////////////////////

  public ValueFormat(com.belnevo.pelvorix.gauge.desktop.internal.ValueFormat nativeObject)
  {
    nativeFormat = (com.belnevo.pelvorix.gauge.desktop.internal.ValueFormat)nativeObject;
  }

  public boolean equals(Object obj)
  {
    // Null or any non-ValueFormat gives false; otherwise the native netEquals decides.
    ValueFormat source = obj instanceof ValueFormat ? (ValueFormat)obj : (ValueFormat)null;
    if(source == null)
    {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toJava(nativeFormat.netEquals(source.nativeFormat));
  }

  private static final long serialVersionUID = -869227801L;

  static
  {
    Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      com.belnevo.sfxnet.internal.TypeRegistry.register(ValueFormat.class, com.belnevo.pelvorix.gauge.desktop.internal.ValueFormat.class);
    }

    public static Object getNETObject(Object source)
    {
      if(source == null)
      {
        return null;
      }
      if(source instanceof ValueFormat)
      {
        return ((ValueFormat)source).nativeFormat;
      }
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object source)
    { 
      if(source == null)
      {
        return null;
      }
      if(source instanceof com.belnevo.pelvorix.gauge.desktop.internal.ValueFormat)
      {
        ValueFormat target = new ValueFormat((com.belnevo.pelvorix.gauge.desktop.internal.ValueFormat)source);
        
        return target;
      }
      
      throw new IllegalArgumentException();
    }

  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.writeObject(nativeFormat);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
   // Restores nativeFormat; writeObject stores only that native object, so it must be
   // serializable.
   nativeFormat = (com.belnevo.pelvorix.gauge.desktop.internal.ValueFormat)in.readObject();
  }
}
