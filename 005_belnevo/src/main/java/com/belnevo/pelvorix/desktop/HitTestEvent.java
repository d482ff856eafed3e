/*
 * Adapts an internal HitTestResult to the public mouse-event API. The constructor copies the
 * button, clicks, x, y and wheel delta once into a NativeMouseEvent for the superclass, while the
 * hit-specific getters convert values from the stored result on each call. Equality delegates to
 * the result's netEquals, and toString to its text form. The nested Resolver maps between API and
 * internal objects and sends highlighting events to HighlightingEvent's resolver; the static block
 * registers the type pairing when the class loads.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.MouseEvent;
import com.belnevo.pelvorix.desktop.internal.OwnedElement;
import com.belnevo.pelvorix.desktop.internal.HitTestResult;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.NativeMouseEvent;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.PointD;

import java.awt.Point;

/**
 * Typed view over the HitTestResult held in netEvent. Each getter reads it live and creates no copy.
 */
public class HitTestEvent extends MouseEvent
{
  public boolean isHandled()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((HitTestResult)this.netEvent).isHandled());
  }

  /**
   * Writes through to the underlying HitTestResult, so whoever holds that object sees the change.
   */
  public void setHandled(boolean handled) {
    ((HitTestResult)this.netEvent).setHandled(com.belnevo.sfxnet.System.Boolean.fromPrimitive(handled));
  }

  public Point getAbsoluteLocation() {
    // The hit target point is converted to an AWT Point on every call.
    return PointD.toPoint(((HitTestResult)this.netEvent).getHitTarget());
  }

  /**
   * This getter and getPoint both read offsets from the result: series takes the X offset and
   * point takes the Y offset.
   */
  public int getSeries() {
    return Int32.toInt(((HitTestResult)this.netEvent).getOffsetX());
  }

  public int getPoint() {
    return Int32.toInt(((HitTestResult)this.netEvent).getOffsetY());
  }

  public HitType getHitType() {
    // The enum is looked up from the raw underlying value of the result's hit type.
    return HitType.getEnumValue(((HitTestResult)this.netEvent).getHitType().mValue);
  }

  public Object getObject() {
    return com.belnevo.sfxnet.System.Object.getAPIObject(((HitTestResult)this.netEvent).getElement());
  }

  public double getValue() {
    return com.belnevo.sfxnet.System.Double.toDouble(((HitTestResult)this.netEvent).getValue());
  }

  @Override
  public String toString() {
    return com.belnevo.sfxnet.System.String.toJavaString(((HitTestResult)this.netEvent).toNetString());
  }

  /**
   * The internal hit-test result; the inherited mouse event holds its button, clicks, place and
   * wheel delta.
   */
  protected HitTestResult netEvent = null;

  public HitTestEvent(Object source, HitTestResult event) {
    // The argument to super has to be built inline because nothing may run before that call; a
    // null event gives a null native event, and netEvent is set only after the field initializer
    // has set it to null.
    super(source, event == null ? null : new NativeMouseEvent(event.getButton().mValue, event.getClicks().mValue, event.getX().mValue, event.getY().mValue, event.getDelta().mValue));
    this.netEvent = event;
  }

  @Override
  public boolean equals(Object other)
  {
    HitTestEvent otherEvent = (other instanceof HitTestEvent) ? (HitTestEvent)other : null;
    if (otherEvent == null) {
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((HitTestResult)this.netEvent).netEquals(otherEvent.netEvent));
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(HitTestEvent.class, HitTestResult.class);
    }

    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null) {
        return null;
      }
      // A HighlightingEvent is also a HitTestEvent, so it is tested first; its resolver returns
      // the same stored object.
      if ((apiObject instanceof HighlightingEvent)) {
        return HighlightingEvent.Resolver.getNETObject(apiObject);
      }
      if ((apiObject instanceof HitTestEvent)) {
        return (HitTestResult)((HitTestEvent)apiObject).netEvent;
      }
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object source, Object netObject)
    {
      if (netObject == null) {
        return null;
      }
      // The more specific highlighting type must be checked first.
      if ((netObject instanceof OwnedElement)) {
        return HighlightingEvent.Resolver.getAPIObject(source, netObject);
      }
      // Reached only for a HitTestResult that is not an OwnedElement.
      if ((netObject instanceof HitTestResult)) {
        return new HitTestEvent(source, (HitTestResult)netObject);
      }
      throw new IllegalArgumentException();
    }
  }

  static
  {
    Resolver.init();
  }
}
