/*
 * Wraps an internal chart line object behind Java-typed accessors. Every getter and setter
 * forwards to the instance held in internalLine. Colors convert between java.awt.Color and the
 * sfxnet color type, and dash style and caps convert through the integer values of the DashStyle
 * and LineCap enums. The nested Resolver maps objects in both directions and is registered with
 * TypeRegistry when the class is initialized. A wrapper holds no settings of its own, so wrappers
 * around one internal line see each other's changes.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.DashStyle;
import com.belnevo.LineCap;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

public class Line
{
  /**
   * Registers the type pairing once, at class initialization, so loading Line is enough to make
   * the mapping known to TypeRegistry.
   */
  static 
  {
    Resolver.init();
  }

  // Converts between this API wrapper (or its subclasses) and the internal line it wraps.
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(Line.class, com.belnevo.pelvorix.server.internal.Line.class);
    }

    /**
     * Unwraps an API object. Null gives null, the two grid line types go to their own resolvers, a
     * plain Line yields its internalLine, and anything else throws IllegalArgumentException. The
     * specific types are tested before Line so that an object matching both goes to its own
     * resolver.
     */
    public static Object getNETObject(Object paramObject)
    {
      com.belnevo.pelvorix.server.Line localLine = null;

      if (paramObject == null)
        return null;

      if ((paramObject instanceof CustomGridLine))
        return CustomGridLine.Resolver.getNETObject(paramObject);
      if ((paramObject instanceof GridLine))
        return GridLine.Resolver.getNETObject(paramObject);
      if ((paramObject instanceof com.belnevo.pelvorix.server.Line))
        localLine = (com.belnevo.pelvorix.server.Line)paramObject;
      else
        throw new IllegalArgumentException();

      return localLine.internalLine;
    }

    /**
     * Mirror of getNETObject for internal objects. A plain internal line is wrapped in a fresh
     * Line on every call, so repeated calls give distinct wrappers sharing one internal line.
     */
    public static Object getAPIObject(Object paramObject)
    {
      com.belnevo.pelvorix.server.internal.Line localLine = null;

      if (paramObject == null)
        return null;

      if ((paramObject instanceof com.belnevo.pelvorix.server.internal.CustomGridLine))
        return CustomGridLine.Resolver.getAPIObject(paramObject);
      if ((paramObject instanceof com.belnevo.pelvorix.server.internal.GridLine))
        return GridLine.Resolver.getAPIObject(paramObject);
      if ((paramObject instanceof com.belnevo.pelvorix.server.internal.Line))
        localLine = (com.belnevo.pelvorix.server.internal.Line)paramObject;
      else
        throw new IllegalArgumentException();

      return new Line(localLine);
    }
  }

  /**
   * The wrapped internal line; all line settings live here, not in the wrapper.
   */
  protected com.belnevo.pelvorix.server.internal.Line internalLine = (com.belnevo.pelvorix.server.internal.Line)null;

  /**
   * Starts from a new internal line, so the wrapper begins with whatever defaults the internal
   * type gives.
   */
  public Line()
  {
    this(new com.belnevo.pelvorix.server.internal.Line());
  }

  public Line(com.belnevo.pelvorix.server.internal.Line paramLine)
  {
    this.internalLine = paramLine;
  }

  public Color getColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toJava(this.internalLine.getColor());
  }

  public void setColor(Color paramColor)
  {
    this.internalLine.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(paramColor));
  }

  public int getWidth()
  {
    return this.internalLine.getWidth();
  }

  public void setWidth(int paramInt)
  {
    this.internalLine.setWidth(paramInt);
  }

  public DashStyle getStyle()
  {
    return DashStyle.getEnumValue(this.internalLine.getStyle());
  }

  public void setStyle(DashStyle paramDashStyle)
  {
    this.internalLine.setStyle(DashStyle.getUnderlyingValue(paramDashStyle));
  }

  public LineCap getStartCap()
  {
    return LineCap.getEnumValue(this.internalLine.getStartCap());
  }

  public void setStartCap(LineCap paramLineCap)
  {
    this.internalLine.setStartCap(LineCap.getUnderlyingValue(paramLineCap));
  }

  public LineCap getEndCap()
  {
    return LineCap.getEnumValue(this.internalLine.getEndCap());
  }

  public void setEndCap(LineCap paramLineCap)
  {
    this.internalLine.setEndCap(LineCap.getUnderlyingValue(paramLineCap));
  }

  @Override
  public String toString()
  {
    return this.internalLine.ToString();
  }

  /**
   * A null or non-Line argument gives false. Otherwise the internal lines decide equality, not
   * wrapper identity.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    com.belnevo.pelvorix.server.Line localLine = (paramObject instanceof com.belnevo.pelvorix.server.Line) ? (com.belnevo.pelvorix.server.Line)paramObject : (com.belnevo.pelvorix.server.Line)null;

    if (localLine == null)
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));

    return this.internalLine.Equals(localLine.internalLine);
  }
}
