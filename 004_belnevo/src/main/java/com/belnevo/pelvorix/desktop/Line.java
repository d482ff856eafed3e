/*
 * Wraps an internal line object and exposes its color, width, dash style and caps as Java types,
 * converting on every call: AWT Color through the drawing Color helpers, int through Int32, and
 * the DashStyle and LineCap enums through their underlying integers. All state lives in the
 * wrapped object, so changes made through one wrapper show through any other wrapper around the
 * same object. The nested Resolver converts wrappers and internal lines both ways and is
 * registered with TypeRegistry when the class loads.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.DashStyle;
import com.belnevo.LineCap;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Line implements Serializable 
{
  /**
   * Holds every value of this wrapper; the one-argument constructor stores the given reference as
   * it is, and accessors, equals, toString and serialization all go through it.
   */
  protected com.belnevo.pelvorix.desktop.internal.Line internalLine = (com.belnevo.pelvorix.desktop.internal.Line)null;
  private static final long serialVersionUID = -1028753106L; 
  
  static
  {     
    Resolver.init();
  }
  
  public Line(com.belnevo.pelvorix.desktop.internal.Line line)
  { internalLine = line; }
  
  public Line()
  { this(new com.belnevo.pelvorix.desktop.internal.Line()); }
  
  public Color getColor()
  { return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalLine.getColor()); }

  public void setColor(Color value)
  { internalLine.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value)); }
  
  public int getWidth()
  { return Int32.toInt(internalLine.getWidth()); }

  public void setWidth(int value)
  { internalLine.setWidth(Int32.fromInteger(Integer.valueOf(value))); }

  public DashStyle getStyle()
  { return DashStyle.getEnumValue(internalLine.getDashStyle().mValue); }

  /**
   * The API enum is reduced to its underlying int and rewrapped as the drawing DashStyle value;
   * getStyle reverses this through mValue.
   */
  public void setStyle(DashStyle value)
  { internalLine.setDashStyle(new com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.UnderlyingValue(DashStyle.getUnderlyingValue(value))); }

  public LineCap getStartCap()
  { return LineCap.getEnumValue(internalLine.getStartCap().mValue); }

  public void setStartCap(LineCap value)
  { internalLine.setStartCap(new com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap.Underlying(LineCap.getUnderlyingValue(value))); }

  public LineCap getEndCap()
  { return LineCap.getEnumValue(internalLine.getEndCap().mValue); }

  public void setEndCap(LineCap value)
  { internalLine.setEndCap(new com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap.Underlying(LineCap.getUnderlyingValue(value))); }

  public String toString()
  { return com.belnevo.sfxnet.System.String.toJavaString(internalLine.toNetString()); }
  
  public boolean equals(Object obj)
  {
    Line line = obj instanceof Line ? (Line)obj : (Line)null;

    if (line == null)
      return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));

    // Two distinct wrappers are equal when their wrapped lines are equal by netEquals; null or any
    // non-Line gives false.
    return com.belnevo.sfxnet.System.Boolean.toBoolean(internalLine.netEquals(line.internalLine));
  }
  
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(Line.class, com.belnevo.pelvorix.desktop.internal.Line.class);
    }
  
    public static Object getNETObject(Object value)
    {
      if (value == null) return null;
      // CustomGridLine and GridLine are tested before Line, so a value of either kind is unwrapped
      // by its own Resolver and not by the Line branch; any other non-Line throws
      // IllegalArgumentException.
      if (value instanceof CustomGridLine) return CustomGridLine.Resolver.getNETObject(value);
      if (value instanceof GridLine) return GridLine.Resolver.getNETObject(value);
      if (value instanceof Line) return ((Line)value).internalLine;
      throw new IllegalArgumentException();
    }
  
    public static Object getAPIObject(Object value)
    {
      if (value == null) return null;
      if (value instanceof com.belnevo.pelvorix.desktop.internal.CustomGridLine) return CustomGridLine.Resolver.getAPIObject(value);
      if (value instanceof com.belnevo.pelvorix.desktop.internal.GridLine) return GridLine.Resolver.getAPIObject(value);
      // Builds a new wrapper on each call, so two calls for one internal line give distinct
      // wrappers that are equal.
      if (value instanceof com.belnevo.pelvorix.desktop.internal.Line) return new Line((com.belnevo.pelvorix.desktop.internal.Line)value);
      throw new IllegalArgumentException();
    }
  
  }
  
  private void writeObject(ObjectOutputStream out) throws IOException
  { out.writeObject(internalLine); }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  { internalLine = (com.belnevo.pelvorix.desktop.internal.Line)in.readObject(); }
  
}
