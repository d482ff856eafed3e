package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * This class adds no fields. Every member below reads the internal AnnotationArc held in
 * internalObject.
 */
public final class AnnotationArc extends AnnotationObject {
  /**
   * Initializes a new instance of the {@link AnnotationArc} class
   */
  public AnnotationArc() {
    super(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc());
  }

  /**
   * Initializes a new instance of the {@link AnnotationArc} class
   *
   * @param netObject - the internal object
   */
  public AnnotationArc(com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc netObject) {
    super(netObject);
  }

  /**
   * Return a string that represents the current object
   */
  @Override
  public String toString() {
    return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc) internalObject).netToString();
  }

  /**
   * Determines whether the specified object is equal to the current object
   *
   * @param obj - the object to compare with the current object
   */
  @Override
  public boolean equals(Object obj) {
    // Only another AnnotationArc can be equal, and the internal objects decide equality rather
    // than wrapper identity.
    AnnotationArc other = obj instanceof AnnotationArc ? (AnnotationArc) obj : null;
    if (other == null) {
      return false;
    }
    return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc) internalObject).netEquals(other.internalObject);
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
      TypeRegistry.register(AnnotationArc.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc.class);
    }

    /**
     * Return the .NET type of an AnnotationArc Java object
     *
     * @param apiObject - A Java object of AnnotationArc type
     */
    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }
      if (apiObject instanceof AnnotationArc) {
        return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc) ((AnnotationArc) apiObject).internalObject;
      }
      throw new IllegalArgumentException();
    }

    /**
     * Return the Java type of an AnnotationArc internal object
     *
     * @param netObject - An internal object of AnnotationArc type
     */
    public static Object getAPIObject(Object netObject) {
      // null maps to null in both directions instead of throwing. Any other foreign type throws
      // IllegalArgumentException.
      if (netObject == null) {
        return null;
      }
      if (netObject instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc) {
        // Builds a new wrapper on each call, so two results for the same internal object must be
        // compared with equals, not ==.
        return new AnnotationArc((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc) netObject);
      }
      throw new IllegalArgumentException();
    }
  }
}
