/*
 * Wraps an internal PointEventArgs2 as a public event. The getters read series, point, kind, value
 * and source point from it, converting kind to a HitType and the source point to its public
 * counterpart. The nested Resolver maps in both directions, and the static initializer registers
 * the type pairing once when the class loads.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.FrameElement;
import com.belnevo.pelvorix.server.internal.PointEventArgs2;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public class HitTestEvent extends EventObject {



  public int getSeries() {
    return innerEvent.getSeries();

  }



  public int getPoint() {
    return innerEvent.getPoint();

  }



  public HitType getHitType() {
    // HitType.getEnumValue throws IllegalArgumentException for any kind outside 0 to 15, for
    // example 16.
    return HitType.getEnumValue(innerEvent.getKind());

  }



  /**
   * @return the public object that was hit, converted from its internal counterpart.
   */
  public Object getObject() {
    return com.belnevo.sfxnet.System.Object.getAPIObject(innerEvent.getSourcePoint());

  }



  /**
   * @return the value at the hit position.
   */
  public double getValue() {
    return innerEvent.getValue();

  }



  protected PointEventArgs2 innerEvent = null;

  static {
    // Static initialization runs before any constructor, so the pairing is registered before the
    // first instance exists.
    Resolver.init();
  }

  public HitTestEvent(Object source, PointEventArgs2 innerEvent) {
    // EventObject rejects a null source with IllegalArgumentException.
    super(source);
    this.innerEvent = innerEvent;
  }

  @Override
  public String toString() {
    return innerEvent.describe();
  }

  @Override
  public boolean equals(Object obj) {
    // A null or non-event argument gives false; otherwise the result is whatever isEqual reports
    // for the two wrapped events.
    HitTestEvent resultObject = obj instanceof HitTestEvent ? (HitTestEvent) obj : null;
    if (resultObject == null) {
      return false;
    }
    return innerEvent.isEqual(resultObject.innerEvent);
  }

  public static class Resolver {

    public static void init() {
      TypeRegistry.register(HitTestEvent.class, PointEventArgs2.class);
    }

    public static Object getNETObject(Object value) {
      Object result;
      if (value == null) {
        result = null;
      }
      else {
        // HighlightingEvent is tested first, so a value that passes both tests goes through its
        // resolver.
        if (value instanceof HighlightingEvent) {
          result = HighlightingEvent.Resolver.getNETObject(value);
        }
        else {
          if (value instanceof HitTestEvent) {
            HitTestEvent hitTestEventValue = (HitTestEvent) value;
            result = hitTestEventValue.innerEvent;
          }
          else {
            throw new IllegalArgumentException();
          }
        }
      }
      return result;
    }

    public static Object getAPIObject(Object source, Object value) {
      Object result;
      if (value == null) {
        result = null;
      }
      else {
        if (value instanceof FrameElement) {
          result = HighlightingEvent.Resolver.getAPIObject(source, value);
        }
        else {
          if (value instanceof PointEventArgs2) {
            PointEventArgs2 pointEventArgs2Value = (PointEventArgs2) value;
            // Each call builds a new wrapper, so repeated lookups give distinct objects that
            // compare equal only through equals.
            result = new HitTestEvent(source, pointEventArgs2Value);
          }
          else {
            throw new IllegalArgumentException();
          }
        }
      }
      return result;
    }

  }

}
