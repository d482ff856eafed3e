package com.belnevo.pelvorix.server.annotation;

import com.belnevo.AdjustableArrowCap;
import com.belnevo.sfxnet.internal.ArrowCapConverter;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Both constructors pass an internal AnnotationBalloon to the AnnotationText constructor. The
 * casts in every accessor below rely on that.
 */
public final class AnnotationBalloon extends AnnotationText {
  /**
   * Specifies the "elasticity" of tail's basements
   */
  public int getTailFactor() {
    // TailFactor, CornerRadius, Shadow, ArrowX and ArrowY pass their int unchanged. No range is
    // checked in this class.
    return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).getTailFactor();
  }
  public void setTailFactor(int value) {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).setTailFactor(value);
  }

  /**
   * Specifies the corner radius
   */
  public int getCornerRadius() {
    return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).getCornerRadius();
  }
  public void setCornerRadius(int value) {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).setCornerRadius(value);
  }

  /**
   * Specifies the shadow offset
   */
  public int getShadow() {
    return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).getShadow();
  }
  public void setShadow(int value) {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).setShadow(value);
  }

  /**
   * Specifies the X arrow coordinate
   */
  public int getArrowX() {
    return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).getArrowX();
  }
  public void setArrowX(int value) {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).setArrowX(value);
  }

  /**
   * Specifies the Y arrow coordinate
   */
  public int getArrowY() {
    return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).getArrowY();
  }
  public void setArrowY(int value) {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).setArrowY(value);
  }

  /**
   * Specifies the main tail corner
   */
  public BalloonTailCorner getTailCorner() {
    // The stored int is mapped back through BalloonTailCorner.getEnumValue, so the internal side
    // holds the underlying value, not the enum.
    return BalloonTailCorner.getEnumValue(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).getTailCorner());
  }
  public void setTailCorner(BalloonTailCorner value) {
    // A null corner is rejected before the internal object changes. The arrow-cap setter below has
    // no such check and hands its value straight to the converter.
    if (value == null) {
      throw new IllegalArgumentException();
    }
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).setTailCorner(BalloonTailCorner.getUnderlyingValue(value));
  }

  /**
   * Specifies the arrow cap
   */
  public AdjustableArrowCap getArrowCap() {
    // The cap is converted on each call from the internal value, so the result reflects the
    // internal object at the time of the call.
    return ArrowCapConverter.toAdjustableArrowCap(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).getArrowCap());
  }
  public void setArrowCap(AdjustableArrowCap value) {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).setArrowCap(ArrowCapConverter.toNetArrowCap(value));
  }

  /**
   * Specifies whether the arrow is visible
   */
  public boolean isUseArrow() {
    // Arrow visibility is a flag kept apart from the cap and from the arrow coordinates.
    return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).isUseArrow();
  }
  public void setUseArrow(boolean value) {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).setUseArrow(value);
  }

  /**
   * Initializes a new instance of the {@link AnnotationBalloon} class
   */
  public AnnotationBalloon() {
    super(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon());
  }

  /**
   * Initializes a new instance of the {@link AnnotationBalloon} class
   *
   * @param netObject - the internal object
   */
  public AnnotationBalloon(com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon netObject) {
    super(netObject);
  }

  /**
   * Return a string that represents the current object
   */
  @Override
  public String toString() {
    return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).netToString();
  }

  /**
   * Determines whether the specified object is equal to the current object
   *
   * @param obj - the object to compare with the current object
   */
  @Override
  public boolean equals(Object obj) {
    // Only another AnnotationBalloon can be equal, and the internal objects decide equality rather
    // than wrapper identity.
    AnnotationBalloon other = obj instanceof AnnotationBalloon ? (AnnotationBalloon) obj : null;
    if (other == null) {
      return false;
    }
    return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) internalObject).netEquals(other.internalObject);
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
      TypeRegistry.register(AnnotationBalloon.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon.class);
    }

    /**
     * Return the .NET type of an AnnotationBalloon Java object
     *
     * @param apiObject - A Java object of AnnotationBalloon type
     */
    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }
      if (apiObject instanceof AnnotationBalloon) {
        return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) ((AnnotationBalloon) apiObject).internalObject;
      }
      throw new IllegalArgumentException();
    }

    /**
     * Return the Java type of an AnnotationBalloon internal object
     *
     * @param netObject - An internal object of AnnotationBalloon type
     */
    public static Object getAPIObject(Object netObject) {
      // null maps to null in both directions instead of throwing. Any other foreign type throws
      // IllegalArgumentException.
      if (netObject == null) {
        return null;
      }
      if (netObject instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) {
        // Builds a new wrapper on each call, so two results for the same internal object must be
        // compared with equals, not ==.
        return new AnnotationBalloon((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) netObject);
      }
      throw new IllegalArgumentException();
    }
  }
}
