package com.belnevo.pelvorix.desktop;

import com.belnevo.MouseEvent;
import com.belnevo.pelvorix.desktop.internal.AxisReference;
import com.belnevo.pelvorix.desktop.internal.MouseAction;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.PointD;

import java.awt.Point;

/**
 * Typed view over the MouseAction held in netEvent. Each getter reads it live and creates no copy.
 */
public class HitTestEvent extends MouseEvent
{
  public boolean isHandled()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((MouseAction)this.netEvent).getHandled());
  }

  /**
   * Writes through to the underlying MouseAction, so whoever holds that object sees the change.
   */
  public void setHandled(boolean handled) {
    ((MouseAction)this.netEvent).setHandled(com.belnevo.sfxnet.System.Boolean.fromPrimitive(handled));
  }

  public Point getAbsoluteLocation() {
    return PointD.toPoint(((MouseAction)this.netEvent).getAbsoluteLocation());
  }

  public int getSeries() {
    return Int32.toInt(((MouseAction)this.netEvent).getSeries());
  }

  public int getPoint() {
    return Int32.toInt(((MouseAction)this.netEvent).getPoint());
  }

  /**
   * Converts by the raw mValue of the internal hit type.
   */
  public HitType getHitType() {
    return HitType.getEnumValue(((MouseAction)this.netEvent).getHitType().mValue);
  }

  public Object getObject() {
    return com.belnevo.sfxnet.System.Object.getAPIObject(((MouseAction)this.netEvent).getObject());
  }

  public double getValue() {
    return com.belnevo.sfxnet.System.Double.toDouble(((MouseAction)this.netEvent).getValue());
  }

  @Override
  public String toString() {
    return com.belnevo.sfxnet.System.String.toJavaString(((MouseAction)this.netEvent).toNetString());
  }

  public HitTestEvent(Object source, MouseAction event) {
    super(source, event);
  }

  @Override
  public boolean equals(Object other)
  {
    HitTestEvent otherEvent = (other instanceof HitTestEvent) ? (HitTestEvent)other : null;
    if (otherEvent == null) {
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((MouseAction)this.netEvent).netEquals(otherEvent.netEvent));
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(HitTestEvent.class, MouseAction.class);
    }

    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null) {
        return null;
      }
      // Checked before HitTestEvent because every HighlightingEvent is also a HitTestEvent and
      // would otherwise match the next test.
      if ((apiObject instanceof HighlightingEvent)) {
        return HighlightingEvent.Resolver.getNETObject(apiObject);
      }
      if ((apiObject instanceof HitTestEvent)) {
        return (MouseAction)((HitTestEvent)apiObject).netEvent;
      }
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object source, Object netObject)
    {
      if (netObject == null) {
        return null;
      }
      // The more specific highlighting type must be checked first.
      if ((netObject instanceof AxisReference)) {
        return HighlightingEvent.Resolver.getAPIObject(source, netObject);
      }
      // Reached only for a MouseAction that is not an AxisReference.
      if ((netObject instanceof MouseAction)) {
        return new HitTestEvent(source, (MouseAction)netObject);
      }
      throw new IllegalArgumentException();
    }
  }

  /**
   * Registers the mapping when the class loads, before any resolver lookup.
   */
  static
  {
    Resolver.init();
  }
}
