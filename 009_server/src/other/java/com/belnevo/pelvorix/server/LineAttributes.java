/*
 * Wraps an internal line-between-markers object so callers read and set line width, dash style and
 * start and end caps with Java types. Width crosses as a short through Int16. Style and caps cross
 * as the integer values of the DashStyle and LineCap enums, boxed in the internal Underlying
 * types. The nested Resolver, registered with TypeRegistry at class initialization, pairs this
 * class with LineBetweenMarkers.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.DashStyle;
import com.belnevo.LineCap;
import com.belnevo.pelvorix.server.internal.LineBetweenMarkers;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class LineAttributes
{
  static 
  {
    Resolver.init();
  }

  // Converts between this API wrapper and the internal line attributes it wraps.
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(LineAttributes.class, LineBetweenMarkers.class);
    }

    /**
     * Returns the wrapped LineBetweenMarkers. Null gives null, and any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object paramObject)
    {
      com.belnevo.pelvorix.server.LineAttributes localLineAttributes = null;

      if (paramObject == null)
        return null;

      if ((paramObject instanceof com.belnevo.pelvorix.server.LineAttributes))
        localLineAttributes = (com.belnevo.pelvorix.server.LineAttributes)paramObject;
      else
        throw new IllegalArgumentException();

      return localLineAttributes.internalAttributes;
    }

    /**
     * Wraps a LineBetweenMarkers in a new LineAttributes on each call, so repeated calls give
     * distinct wrappers over one internal object.
     */
    public static Object getAPIObject(Object paramObject)
    {
      LineBetweenMarkers localLineBetweenMarkers = null;

      if (paramObject == null)
        return null;

      if ((paramObject instanceof LineBetweenMarkers))
        localLineBetweenMarkers = (LineBetweenMarkers)paramObject;
      else
        throw new IllegalArgumentException();

      return new LineAttributes(localLineBetweenMarkers);
    }
  }

  /**
   * All width, style and cap settings live in this internal object; the wrapper keeps no copies.
   */
  protected LineBetweenMarkers internalAttributes = (LineBetweenMarkers)null;

  /**
   * The only constructor, so every instance wraps an internal object supplied by the caller or by
   * the Resolver.
   */
  public LineAttributes(LineBetweenMarkers paramLineBetweenMarkers)
  {
    this.internalAttributes = paramLineBetweenMarkers;
  }

  public short getWidth()
  {
    return Int16.toJava(this.internalAttributes.getLineWidth());
  }

  public void setWidth(short paramShort)
  {
    this.internalAttributes.setLineWidth(Int16.fromJava(paramShort));
  }

  public DashStyle getStyle()
  {
    return DashStyle.getEnumValue(this.internalAttributes.getLineStyle().mValue);
  }

  public void setStyle(DashStyle paramDashStyle)
  {
    // Converts the enum to its integer value and boxes it in the internal DashStyle type before
    // storing it.
    this.internalAttributes.setLineStyle(new com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.Underlying(DashStyle.getUnderlyingValue(paramDashStyle)));
  }

  public LineCap getStartCap()
  {
    return LineCap.getEnumValue(this.internalAttributes.getLineStartCap().mValue);
  }

  public void setStartCap(LineCap paramLineCap)
  {
    // Same conversion as setStyle, but through the internal LineCap type.
    this.internalAttributes.setLineStartCap(new com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap.Underlying(LineCap.getUnderlyingValue(paramLineCap)));
  }

  public LineCap getEndCap()
  {
    return LineCap.getEnumValue(this.internalAttributes.getLineEndCap().mValue);
  }

  public void setEndCap(LineCap paramLineCap)
  {
    this.internalAttributes.setLineEndCap(new com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap.Underlying(LineCap.getUnderlyingValue(paramLineCap)));
  }

  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.internalAttributes.ToString());
  }

  /**
   * A null or non-LineAttributes argument gives false. Otherwise the internal objects decide
   * equality.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    com.belnevo.pelvorix.server.LineAttributes localLineAttributes = (paramObject instanceof com.belnevo.pelvorix.server.LineAttributes) ? (com.belnevo.pelvorix.server.LineAttributes)paramObject : (com.belnevo.pelvorix.server.LineAttributes)null;

    if (localLineAttributes == null)
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));

    return com.belnevo.sfxnet.System.Boolean.toJava(this.internalAttributes.Equals(localLineAttributes.internalAttributes));
  }

  /**
   * Hashes width, style and both caps as currently read from the internal object, so the value
   * changes whenever any of those settings change.
   */
  @Override
  public int hashCode()
  {
    return java.util.Objects.hash(getWidth(), this.internalAttributes.getLineStyle().mValue, this.internalAttributes.getLineStartCap().mValue, this.internalAttributes.getLineEndCap().mValue);
  }
}
