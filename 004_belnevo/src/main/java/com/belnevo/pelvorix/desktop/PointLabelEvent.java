/*
 * Carries a point-label event to Java listeners by wrapping a LabelEventArgs and exposing its
 * label text, two indices, handled flag and axis as Java values. Reads and writes go straight to
 * the wrapped arguments, so calls to setText or setHandled change the object the internal side
 * holds. Resolver builds an event from a sender and an arguments object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.LabelEventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public final class PointLabelEvent extends EventObject {
  public java.lang.String getText() {
    return (com.belnevo.sfxnet.System.String.toJava(underlying.getLabel()));
  }

  public void setText(java.lang.String value) {
    underlying.setLabel(com.belnevo.sfxnet.System.String.fromJava(value));
  }

  /**
   * The series number is the wrapped arguments' first index, and getPoint below returns their last
   * index.
   */
  public int getSeries() {
    return (Int32.toJava(underlying.getFirstIndex()));
  }

  public int getPoint() {
    return (Int32.toJava(underlying.getLastIndex()));
  }

  public boolean isHandled() {
    return com.belnevo.sfxnet.System.Boolean.toJava(underlying.isHandled());
  }

  public void setHandled(boolean value) {
    underlying.setHandled(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  public Axis getAxis() {
    return (Axis) (Axis.Resolver.getAPIObject(underlying.getAxis()));
  }

  protected LabelEventArgs underlying = ((LabelEventArgs) null);

  /**
   * EventObject rejects a null source with IllegalArgumentException, so the sender passed through
   * Resolver.getAPIObject must be non-null.
   */
  public PointLabelEvent(Object source, LabelEventArgs wrappedObject) {
    super(source);
    this.underlying = wrappedObject;
  }

  @Override
  public java.lang.String toString() {
    return (com.belnevo.sfxnet.System.String.toJava(underlying.toNetString()));
  }

  @Override
  public boolean equals(Object obj) {
    // Only the wrapped arguments are compared, through netEquals; the event source plays no part
    // in equality.
    PointLabelEvent typedObj = obj instanceof PointLabelEvent ? ((PointLabelEvent) obj)
        : ((PointLabelEvent) null);
    if (((PointLabelEvent) typedObj) == null) {
      return (com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false)));
    }
    return (com.belnevo.sfxnet.System.Boolean.toJava(this.underlying.netEquals(typedObj.underlying)));
  }

  // Maps between this API wrapper and its internal counterpart
  public static class Resolver {
    public static void init() {
      TypeRegistry.register(PointLabelEvent.class, LabelEventArgs.class);
    }

    public static Object getNETObject(Object obj) {
      if (obj == null) {
        return (null);
      }
      if (obj instanceof PointLabelEvent) {
        return (((PointLabelEvent) obj).underlying);
      }

      throw new java.lang.IllegalArgumentException();
    }

    /**
     * A null arguments object gives a null event before the sender is used. An arguments object of
     * any type other than LabelEventArgs throws IllegalArgumentException.
     */
    public static Object getAPIObject(Object sender, Object e) {
      if (e == null) {
        return ((PointLabelEvent) null);
      }
      if (e instanceof LabelEventArgs) {
        return (new PointLabelEvent(sender, (LabelEventArgs) e));
      }

      throw new java.lang.IllegalArgumentException();
    }
  }

  static {
    Resolver.init();
  }
}
