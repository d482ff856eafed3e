/*
 * Wraps an internal layout-attributes object in its own field and exposes alignment, target,
 * anchor point and the related gauge as Java types. Enums cross over as integer codes and points
 * through PointConverter. The nested Resolver converts between wrapper and internal object, is
 * registered with TypeRegistry at class load, and serialization stores only the internal object.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.ContentAlignment;
import com.belnevo.pelvorix.gauge.desktop.internal.ILayoutAttributes;

import com.belnevo.sfxnet.internal.PointConverter;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.geom.Point2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class LayoutAttributes
  implements ILayoutAttributes, Serializable
{
  public ContentAlignment getAlignment()
  {
    // Alignment is rebuilt from the integer in mValue via ContentAlignment's own code lookup.
    return ContentAlignment.getEnumValue(this.underlyingAttributes.getAlignment().mValue);
  }
  
  public void setAlignment(ContentAlignment value) {
    this.underlyingAttributes.setAlignment(new com.belnevo.sfxnet.internal.ContentAlignment.Underlying(ContentAlignment.getUnderlyingValue(value)));
  }
  
  public LayoutTarget getTarget() {
    return LayoutTarget.getEnumValue(this.underlyingAttributes.getTarget().mValue);
  }
  
  public void setTarget(LayoutTarget value) {
    this.underlyingAttributes.setTarget(new com.belnevo.pelvorix.gauge.desktop.internal.LayoutTarget.Underlying(LayoutTarget.getUnderlyingValue(value)));
  }
  
  /**
   * The internal point is converted to a Point2D.Float by PointConverter; setAnchorPoint converts
   * the other way.
   */
  public Point2D.Float getAnchorPoint() {
    return PointConverter.toPoint2D(this.underlyingAttributes.getAnchorPoint());
  }
  
  public void setAnchorPoint(Point2D.Float value) {
    this.underlyingAttributes.setAnchorPoint(PointConverter.fromPoint2D(value));
  }
  
  /**
   * The internal object's gauge is turned into an API gauge through BaseGauge's resolver.
   */
  public BaseGauge getRelatedGauge()
  {
    return (BaseGauge)BaseGauge.Resolver.getAPIObject(this.underlyingAttributes.getGauge());
  }
  
  public void invalidateGauge()
  {
    // Delegates to the internal object's invalidate method.
    this.underlyingAttributes.invalidate();
  }
  
  /**
   * Every accessor dereferences this field, so it must hold the internal object that the
   * constructor or readObject supplies.
   */
  protected com.belnevo.pelvorix.gauge.desktop.internal.LayoutAttributes underlyingAttributes = null;
  
  public LayoutAttributes(com.belnevo.pelvorix.gauge.desktop.internal.LayoutAttributes attributes)
  {
    this.underlyingAttributes = attributes;
  }
  
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.underlyingAttributes.toNetString());
  }
  
  public boolean equals(Object other)
  {
    // A null or any other type gives false; otherwise the two internal objects are compared with
    // netEquals.
    LayoutAttributes otherObj = other instanceof LayoutAttributes ? (LayoutAttributes)other : (LayoutAttributes)null;
    if (otherObj == null)
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.underlyingAttributes.netEquals(otherObj.underlyingAttributes));
  }
  
  public int hashCode()
  {
    // Hashes the internal object so that wrappers around the same internal object hash alike.
    return this.underlyingAttributes.hashCode();
  }
  
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(LayoutAttributes.class, com.belnevo.pelvorix.gauge.desktop.internal.LayoutAttributes.class);
    }
    
    public static Object getNETObject(Object object)
    {
      if (object == null)
        return null;
      if ((object instanceof LayoutAttributes)) {
        return ((LayoutAttributes)object).underlyingAttributes;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Builds a new wrapper on every call; a non-null object of any other type throws
     * IllegalArgumentException.
     */
    public static Object getAPIObject(Object object)
    {
      if (object == null)
        return null;
      if ((object instanceof com.belnevo.pelvorix.gauge.desktop.internal.LayoutAttributes)) {
        return new LayoutAttributes((com.belnevo.pelvorix.gauge.desktop.internal.LayoutAttributes)object);
      }
      throw new IllegalArgumentException();
    }
  }
  
  private static final long serialVersionUID = 302158680L;
  
  /**
   * Only the internal object is written, and readObject reassigns it to underlyingAttributes.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    out.writeObject(this.underlyingAttributes);
  }
  
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    this.underlyingAttributes = ((com.belnevo.pelvorix.gauge.desktop.internal.LayoutAttributes)in.readObject());
  }
  
  static {
    Resolver.init();
  }
}
