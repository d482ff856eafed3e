/*
 * Presents a LineMarkerStyle as line attributes, exposing its width as a short and its dash style
 * and start and end caps as API enums, converting on each get and set. There is no no-argument
 * constructor, so an instance only wraps an existing LineMarkerStyle, usually one produced by
 * Resolver.getAPIObject. Equality and hashing defer to the wrapped object, and serialization
 * writes and reads only that object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.DashStyle;
import com.belnevo.LineCap;
import com.belnevo.pelvorix.desktop.internal.LineMarkerStyle;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LineAttributes implements Serializable 
{
  protected LineMarkerStyle internalAttributes = (LineMarkerStyle)null;
  private static final long serialVersionUID = 1361841521L; 
  
  static
  {     
    Resolver.init();
  }
  
  public LineAttributes(LineMarkerStyle attrs)
  { internalAttributes = attrs; }
  
  /**
   * Width is held as Int16 in the wrapped style and crosses over through Int16.toShort and
   * Int16.fromShort, so it stays within the short range.
   */
  public short getWidth()
  { return Int16.toShort(internalAttributes.getLineWidth()); }

  public void setWidth(short value)
  { internalAttributes.setLineWidth(Int16.fromShort(value)); }

  public DashStyle getStyle()
  { return DashStyle.getEnumValue(internalAttributes.getLineStyle().mValue); }

  public void setStyle(DashStyle value)
  { internalAttributes.setLineStyle(new com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.UnderlyingValue(DashStyle.getUnderlyingValue(value))); }

  public LineCap getStartCap()
  { return LineCap.getEnumValue(internalAttributes.getStartCap().mValue); }

  public void setStartCap(LineCap value)
  { internalAttributes.setStartCap(new com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap.Underlying(LineCap.getUnderlyingValue(value))); }

  public LineCap getEndCap()
  { return LineCap.getEnumValue(internalAttributes.getEndCap().mValue); }

  public void setEndCap(LineCap value)
  { internalAttributes.setEndCap(new com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap.Underlying(LineCap.getUnderlyingValue(value))); }

  public String toString()
  { return com.belnevo.sfxnet.System.String.toJavaString(internalAttributes.toNetString()); }
  
  public boolean equals(Object obj)
  {
    LineAttributes attrs = obj instanceof LineAttributes ? (LineAttributes)obj : (LineAttributes)null;

    if (attrs == null)
      return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));

    return com.belnevo.sfxnet.System.Boolean.toBoolean(internalAttributes.netEquals(attrs.internalAttributes));
  }

  /**
   * Delegates to the wrapped style, so wrappers sharing one LineMarkerStyle hash alike.
   */
  public int hashCode()
  {
    return internalAttributes.hashCode();
  }
  
  public static class Resolver
  {
    public static void init()
    {
      // Pairs this wrapper with LineMarkerStyle, so TypeRegistry lookups for this type resolve to
      // the marker style.
      TypeRegistry.register(LineAttributes.class, LineMarkerStyle.class);
    }
  
    public static Object getNETObject(Object value)
    {
      if (value == null) return null;
      if (value instanceof LineAttributes) return ((LineAttributes)value).internalAttributes;
      throw new IllegalArgumentException();
    }
  
    public static Object getAPIObject(Object value)
    {
      if (value == null) return null;
      // Any LineMarkerStyle is wrapped anew on each call; other non-null values throw
      // IllegalArgumentException.
      if (value instanceof LineMarkerStyle) return new LineAttributes((LineMarkerStyle)value);
      throw new IllegalArgumentException();
    }
  
  }
  
  private void writeObject(ObjectOutputStream out) throws IOException
  { out.writeObject(internalAttributes); }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  { internalAttributes = (LineMarkerStyle)in.readObject(); }
  
}
