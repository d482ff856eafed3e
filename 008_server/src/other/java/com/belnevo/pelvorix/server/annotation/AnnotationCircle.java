package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * This class adds no fields. Every member below reads the internal AnnotationCircle held in
 * internalObject.
 */
public final class AnnotationCircle extends AnnotationObject {
  /**
   * Initializes a new instance of the {@link AnnotationCircle} class
   */
  public AnnotationCircle() {
    super(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle());
  }

  /**
   * Initializes a new instance of the {@link AnnotationCircle} class
   *
   * @param netObject - the internal object
   */
  public AnnotationCircle(com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle netObject) {
    super(netObject);
  }

  /**
   * Return a string that represents the current object
   */
  @Override
  public String toString() {
    return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle) internalObject).netToString();
  }

  /**
   * Determines whether the specified object is equal to the current object
   *
   * @param obj - the object to compare with the current object
   */
  @Override
  public boolean equals(Object obj) {
    // Only another AnnotationCircle can be equal, and the internal objects decide equality rather
    // than wrapper identity.
    AnnotationCircle other = obj instanceof AnnotationCircle ? (AnnotationCircle) obj : null;
    if (other == null) {
      return false;
    }
    return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle) internalObject).netEquals(other.internalObject);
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
      TypeRegistry.register(AnnotationCircle.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle.class);
    }

    /**
     * Return the .NET type of an AnnotationCircle Java object
     *
     * @param apiObject - A Java object of AnnotationCircle type
     */
    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }
      if (apiObject instanceof AnnotationCircle) {
        return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle) ((AnnotationCircle) apiObject).internalObject;
      }
      throw new IllegalArgumentException();
    }

    /**
     * Return the Java type of an AnnotationCircle internal object
     *
     * @param netObject - An internal object of AnnotationCircle type
     */
    public static Object getAPIObject(Object netObject) {
      // null maps to null in both directions instead of throwing. Any other foreign type throws
      // IllegalArgumentException.
      if (netObject == null) {
        return null;
      }
      if (netObject instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle) {
        // Builds a new wrapper on each call, so two results for the same internal object must be
        // compared with equals, not ==.
        return new AnnotationCircle((com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle) netObject);
      }
      throw new IllegalArgumentException();
    }
  }
}
