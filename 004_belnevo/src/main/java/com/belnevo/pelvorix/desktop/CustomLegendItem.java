/*
 * Wraps an internal legend item as a Java API object. It stores only the reference in underlying,
 * and every accessor converts between Java types and sfxnet types around a call on that object.
 * Resolver maps wrappers to internal items and back. The static initializer registers the pair
 * with TypeRegistry on class initialization. equals and hashCode both delegate to the internal
 * object, and serialization writes only that object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.HatchStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Image;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class CustomLegendItem
  implements ILegendBoxItem, Serializable
{
  /**
   * Creates a new internal item, so a wrapper made this way starts with its own internal state.
   */
  public CustomLegendItem()
  {
    this(new com.belnevo.pelvorix.desktop.internal.CustomLegendItem());
  }
  

  public Color getColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toJava(underlying.getColor());
  }
  


  public void setColor(Color value)
  {
    underlying.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
  }
  

  /**
   * Converts through the internal enum's underlying int, then MarkerShape.getEnumValue maps that
   * int back to the Java constant.
   */
  public MarkerShape getMarkerShape()
  {
    return MarkerShape.getEnumValue(underlying.getMarkerShape().mValue);
  }
  


  public void setMarkerShape(MarkerShape value)
  {
    underlying.setMarkerShape(new com.belnevo.pelvorix.desktop.internal.MarkerShape.Underlying(MarkerShape.getUnderlyingValue(value)));
  }
  

  public BorderAttributes getBorder()
  {
    return (BorderAttributes)BorderAttributes.Resolver.getAPIObject(underlying.getMarkerSize());
  }
  

  public String getText()
  {
    return com.belnevo.sfxnet.System.String.toJava(underlying.getLabel());
  }
  


  public void setText(String value)
  {
    underlying.setLabel(com.belnevo.sfxnet.System.String.fromJava(value));
  }
  

  public Image getPicture()
  {
    return com.belnevo.sfxnet.System.Drawing.Image.toJava(underlying.getImage());
  }
  


  public void setPicture(Image value)
  {
    underlying.setImage(com.belnevo.sfxnet.System.Drawing.Image.fromJava(value));
  }
  

  public Color getAlternateColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toJava(underlying.getFillColor());
  }
  


  public void setAlternateColor(Color value)
  {
    underlying.setFillColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
  }
  

  public HatchStyle getPattern()
  {
    return HatchStyle.getEnumValue(underlying.getHatchStyle().mValue);
  }
  


  public void setPattern(HatchStyle value)
  {
    underlying.setHatchStyle(new com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle.Underlying(HatchStyle.getUnderlyingValue(value)));
  }
  

  public Link getLink()
  {
    return (Link)Link.Resolver.getAPIObject(underlying.getLink());
  }
  


  public boolean isShowLine()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(underlying.getShowLine());
  }
  


  public void setShowLine(boolean value)
  {
    underlying.setShowLine(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }
  

  public PointAttributes getAttributes()
  {
    return (PointAttributes)PointAttributes.Resolver.getAPIObject(underlying.getPointAttributes2());
  }
  

  public void setAttributes(PointAttributes value)
  {
    underlying.setPointAttributes((com.belnevo.pelvorix.desktop.internal.PointAttributes)PointAttributes.Resolver.getNETObject(value));
  }
  

  // Maps between this API wrapper and its internal counterpart.
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(CustomLegendItem.class, com.belnevo.pelvorix.desktop.internal.CustomLegendItem.class);
    }
    
    /**
     * Returns the exact internal item the wrapper holds, so changes made through either object are
     * seen by the other. Null maps to null, and other types throw IllegalArgumentException.
     */
    public static Object getNETObject(Object apiObj)
    {
      if (apiObj == null) {
        return null;
      }
      if ((apiObj instanceof CustomLegendItem)) {
        return ((CustomLegendItem)apiObj).underlying;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Builds a new wrapper on each call around the same internal item. Such wrappers are equal
     * under equals but not under ==.
     */
    public static Object getAPIObject(Object netObj) {
      if (netObj == null) {
        return null;
      }
      if ((netObj instanceof com.belnevo.pelvorix.desktop.internal.CustomLegendItem)) {
        return new CustomLegendItem((com.belnevo.pelvorix.desktop.internal.CustomLegendItem)netObj);
      }
      throw new IllegalArgumentException();
    }
  }
  
  /**
   * Every accessor dereferences this field, so it must be non-null before any getter or setter
   * runs. readObject replaces it on deserialization.
   */
  protected com.belnevo.pelvorix.desktop.internal.CustomLegendItem underlying = null;
  

  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(underlying.toNetString());
  }
  

  /**
   * Stores the given reference without copying, so the caller and this wrapper share one internal
   * item.
   */
  public CustomLegendItem(com.belnevo.pelvorix.desktop.internal.CustomLegendItem val)
  {
    underlying = val;
  }
  

  /**
   * A null argument or one of another type gives false. Otherwise netEquals on the internal items
   * decides.
   */
  public boolean equals(Object obj)
  {
    CustomLegendItem obj2 = null;
    if ((obj instanceof CustomLegendItem)) {
      obj2 = (CustomLegendItem)obj;
    }
    if (obj2 == null) {
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(underlying.netEquals(obj2.underlying));
  }

  /**
   * Delegates to the same internal object that equals compares, so equal wrappers around one
   * internal item share a hash code.
   */
  public int hashCode()
  {
    return underlying.hashCode();
  }
  
  /**
   * Writes only the internal item. readObject reads it back into underlying, so the two methods
   * must stay in step.
   */
  private void writeObject(ObjectOutputStream s) throws IOException {
    s.writeObject(underlying);
  }
  
  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException { underlying = ((com.belnevo.pelvorix.desktop.internal.CustomLegendItem)s.readObject());
  }
  
  static {
    // Runs once, when the class is initialized, so the type pair is registered before Resolver is
    // used through this class.
    Resolver.init();
  }
  
  private static final long serialVersionUID = 1571132647L;
}
