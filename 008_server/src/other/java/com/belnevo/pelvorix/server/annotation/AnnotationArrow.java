package com.belnevo.pelvorix.server.annotation;

import com.belnevo.AdjustableArrowCap;
import com.belnevo.sfxnet.internal.ArrowCapConverter;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * This class adds no fields. The start and end caps live on the internal AnnotationArrow and pass
 * through ArrowCapConverter on every get and set.
 */
public final class AnnotationArrow extends AnnotationObject {
  /**
   * Specifies the start cap of the arrow
   */
  public AdjustableArrowCap getStartCap() {
    // The cap is converted on each call from the internal value, so the result reflects the
    // internal object at the time of the call.
    return ArrowCapConverter.toAdjustableArrowCap(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow) internalObject).getStartCap());
  }
  /**
   * The value goes to the converter with no null check here, unlike the null check in
   * AnnotationBalloon.setTailCorner.
   */
  public void setStartCap(AdjustableArrowCap value) {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow) internalObject).setStartCap(ArrowCapConverter.toNetArrowCap(value));
  }

  /**
   * Specifies the end cap of the arrow
   */
  public AdjustableArrowCap getEndCap() {
    return ArrowCapConverter.toAdjustableArrowCap(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow) internalObject).getEndCap());
  }
  public void setEndCap(AdjustableArrowCap value) {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow) internalObject).setEndCap(ArrowCapConverter.toNetArrowCap(value));
  }

  /**
   * Initializes a new instance of the {@link AnnotationArrow} class
   */
  public AnnotationArrow() {
    super(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow());
  }

  /**
   * Initializes a new instance of the {@link AnnotationArrow} class
   *
   * @param netObject - the internal object
   */
  public AnnotationArrow(com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow netObject) {
    super(netObject);
  }

  /**
   * Return a string that represents the current object
   */
  @Override
  public String toString() {
    return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow) internalObject).netToString();
  }

  /**
   * Determines whether the specified object is equal to the current object
   *
   * @param obj - the object to compare with the current object
   */
  @Override
  public boolean equals(Object obj) {
    // Only another AnnotationArrow can be equal, and the internal objects decide equality rather
    // than wrapper identity.
    AnnotationArrow other = obj instanceof AnnotationArrow ? (AnnotationArrow) obj : null;
    if (other == null) {
      return false;
    }
    return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow) internalObject).netEquals(other.internalObject);
  }

  static {
    // Runs once, when the class is initialized, so the type pair is registered before any instance
    // is built.
    Resolver.init();
  }

  /**
   * Provides the conversion between the .NET and Java objects
   */
  public static class Resolver {
    /**
     * Initializes the conversion between the .NET and Java objects
     */
    public static void init() {
      TypeRegistry.register(AnnotationArrow.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow.class);
    }

    /**
     * Return the .NET type of an AnnotationArrow Java object
     *
     * @param apiObject - A Java object of AnnotationArrow type
     */
    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }
      if (apiObject instanceof AnnotationArrow) {
        return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow) ((AnnotationArrow) apiObject).internalObject;
      }
      throw new IllegalArgumentException();
    }

    /**
     * Return the Java type of an AnnotationArrow internal object
     *
     * @param netObject - An internal object of AnnotationArrow type
     */
    public static Object getAPIObject(Object netObject) {
      // null maps to null in both directions instead of throwing. Any other foreign type throws
      // IllegalArgumentException.
      if (netObject == null) {
        return null;
      }
      if (netObject instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow) {
        // Builds a new wrapper on each call, so two results for the same internal object must be
        // compared with equals, not ==.
        return new AnnotationArrow((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow) netObject);
      }
      throw new IllegalArgumentException();
    }
  }
}
