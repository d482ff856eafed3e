/*
 * Public wrapper for an internal ConditionalAttributes that adds a Condition and the index of the
 * series it applies to on top of the inherited PointAttributes state. Every getter and setter
 * forwards to that internal object. The constructors either take the internal object or build one
 * and pass it to the PointAttributes constructor. The nested Resolver converts in both directions
 * and registers the type pair when the class loads.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

/**
 * State lives in the inherited netAttributes field. Every accessor casts it to the internal
 * ConditionalAttributes, so it must hold that type or the cast throws ClassCastException.
 */
public class ConditionalAttributes extends PointAttributes implements ILegendBoxItem {
  public Condition getCondition() {
    // Wraps the internal condition in a new Condition on each call, or returns null if there is
    // none. The wrapper holds the same internal object, so setFrom or setTo on it changes this
    // attributes object's condition.
    return (Condition) Condition.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.ConditionalAttributes) netAttributes).getCondition());
  }

  public int getSeries() {
    // The series index is stored internally as the series to affect; nothing here checks its
    // range.
    return ((com.belnevo.pelvorix.server.internal.ConditionalAttributes) netAttributes).getSeriesToAffect();
  }

  public void setSeries(int value) {
    ((com.belnevo.pelvorix.server.internal.ConditionalAttributes) netAttributes).setSeriesToAffect(value);
  }

  @Override
  public String toString() {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.ConditionalAttributes) netAttributes).toNetString());
  }

  static {
    Resolver.init();
  }

  public ConditionalAttributes(com.belnevo.pelvorix.server.internal.ConditionalAttributes value) {
    super(value);
  }

  public ConditionalAttributes() {
    this(new com.belnevo.pelvorix.server.internal.ConditionalAttributes());
  }

  public ConditionalAttributes(double from, double to, Color color) {
    // The AWT color is converted to the platform color type, and from and to are passed to the
    // internal constructor unchanged.
    this(new com.belnevo.pelvorix.server.internal.ConditionalAttributes(from, to, com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(color)));
  }

  @Override
  public boolean equals(Object obj) {
    ConditionalAttributes value = (obj instanceof ConditionalAttributes) ? ((ConditionalAttributes) obj) : ((ConditionalAttributes) null);
    if (null == value) return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    // Compares with the other wrapper's netAttributes. A null or non-ConditionalAttributes
    // argument gives false.
    return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.ConditionalAttributes) netAttributes).netEquals(value.netAttributes));
  }

  // Maps between the public wrapper and the internal object.
  public static class Resolver {
    /** These conversions as an ObjectResolver (for lists and iterators of ConditionalAttributes objects). */
    public static com.belnevo.sfxnet.internal.ObjectResolver getResolver() { return new com.belnevo.sfxnet.internal.ObjectResolver() { public Object getNetObject(Object o) { return getNETObject(o); } public Object getApiObject(Object o) { return getAPIObject(o); } }; }

    public static void init() {
      TypeRegistry.register(ConditionalAttributes.class, com.belnevo.pelvorix.server.internal.ConditionalAttributes.class);
    }

    static public java.lang.Object getNETObject(java.lang.Object value) {
      if (null == value) return null;
      if (value instanceof ConditionalAttributes)
        return (com.belnevo.pelvorix.server.internal.ConditionalAttributes) ((ConditionalAttributes) value).netAttributes;
      else throw new IllegalArgumentException();
    }

    /**
     * Each call builds a new wrapper around the given internal object, so repeated calls return
     * distinct wrappers over the same state.
     */
    static public java.lang.Object getAPIObject(java.lang.Object value) {
      if (null == value) return null;
      if (value instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributes)
        return new ConditionalAttributes((com.belnevo.pelvorix.server.internal.ConditionalAttributes) value);
      else throw new IllegalArgumentException();
    }
  }
}
