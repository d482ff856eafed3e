/*
 * Mouse event wrapping an internal HitTestResult, held in the inherited `netEvent` field. Each
 * getter casts that field and converts the value to a Java type: point, int, double, HitType or
 * resolved API object. The nested Resolver registers the type pair and sends OwnedElement-backed
 * events to HighlightingEvent before handling plain hit-test results.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.MouseEvent;
import com.belnevo.pelvorix.desktop.internal.HitTestResult;
import com.belnevo.pelvorix.desktop.internal.OwnedElement;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.CurvePoint;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Point;

public class HitTestEvent
  extends MouseEvent
{
  static { Resolver.init(); }
  
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(HitTestEvent.class, HitTestResult.class);
    }
    
    /**
     * The HighlightingEvent check must come first, because that subclass also passes the
     * HitTestEvent test and its payload is cast to OwnedElement.
     */
    public static Object getNETObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if ((paramObject instanceof HighlightingEvent)) {
        return HighlightingEvent.Resolver.getNETObject(paramObject);
      }
      if ((paramObject instanceof HitTestEvent)) {
        return (HitTestResult)((HitTestEvent)paramObject).netEvent;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Dispatch is on the internal payload, with OwnedElement checked first so those objects become
     * HighlightingEvent. A null payload gives null.
     */
    public static Object getAPIObject(Object paramObject1, Object paramObject2)
    {
      if (paramObject2 == null) {
        return null;
      }
      if ((paramObject2 instanceof OwnedElement)) {
        return HighlightingEvent.Resolver.getAPIObject(paramObject1, paramObject2);
      }
      if ((paramObject2 instanceof HitTestResult)) {
        return new HitTestEvent(paramObject1, (HitTestResult)paramObject2);
      }
      throw new IllegalArgumentException();
    }
  }
  
  public HitTestEvent(Object paramObject, HitTestResult paramHitTestResult)
  {
    super(paramObject, paramHitTestResult);
  }
  
  /**
   * The handled flag is stored in the internal result's hovered property, so the getter and setter
   * round-trip through it.
   */
  public boolean isHandled()
  {
    return com.belnevo.sfxnet.System.Boolean.toJava(((HitTestResult)this.netEvent).isHovered());
  }
  
  public void setHandled(boolean paramBoolean)
  {
    ((HitTestResult)this.netEvent).setHovered(com.belnevo.sfxnet.System.Boolean.fromJava(paramBoolean));
  }
  
  public Point getAbsoluteLocation()
  {
    return CurvePoint.toJava(((HitTestResult)this.netEvent).getHitTarget());
  }
  
  /**
   * The series index is read from the internal getOffsetX, and getPoint reads getOffsetY; both
   * pass through Int32.toJava.
   */
  public int getSeries()
  {
    return Int32.toJava(((HitTestResult)this.netEvent).getOffsetX());
  }
  
  public int getPoint()
  {
    return Int32.toJava(((HitTestResult)this.netEvent).getOffsetY());
  }
  
  /**
   * Converts through the integer `mValue`; a value outside HitType's 0 to 15 makes getEnumValue
   * throw.
   */
  public HitType getHitType()
  {
    return HitType.getEnumValue(((HitTestResult)this.netEvent).getHitType().mValue);
  }
  
  /**
   * The internal element is passed through sfxnet Object.getAPIObject, which turns it into its
   * API-side form.
   */
  public Object getObject()
  {
    return com.belnevo.sfxnet.System.Object.getAPIObject(((HitTestResult)this.netEvent).getElement());
  }
  
  public double getValue()
  {
    return com.belnevo.sfxnet.System.Double.toJava(((HitTestResult)this.netEvent).getValue());
  }
  
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(((HitTestResult)this.netEvent).toNetString());
  }
  
  /**
   * Null or another type gives false; otherwise the result is isEqual on the two internal results.
   */
  public boolean equals(Object paramObject)
  {
    HitTestEvent localHitTestEvent = (paramObject instanceof HitTestEvent) ? (HitTestEvent)paramObject : (HitTestEvent)null;
    if (localHitTestEvent == null) {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toJava(((HitTestResult)this.netEvent).isEqual(localHitTestEvent.netEvent));
  }
}
