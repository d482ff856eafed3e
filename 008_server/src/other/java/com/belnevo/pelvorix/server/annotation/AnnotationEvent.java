package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.internal.AnnotationEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Unlike the annotation wrappers, this class is not final. Because equals uses instanceof, a
 * subclass instance can equal a plain AnnotationEvent.
 */
public class AnnotationEvent extends java.util.EventObject {
  public AnnotationObject getObject() {
    // The resolver result is cast to AnnotationObject, so a null annotation gives null.
    return (AnnotationObject) AnnotationObject.Resolver.getAPIObject(nativeEvent.getAnnotation());
  }

  protected AnnotationEventArgs nativeEvent = null;

  /**
   * Initializes a new instance of the {@link AnnotationEvent} class
   *
   * @param source      - The source of the event
   * @param nativeEvent - The nativeEvent
   */
  public AnnotationEvent(Object source, AnnotationEventArgs nativeEvent) {
    // nativeEvent is not checked, so a null here makes getObject, toString and equals throw
    // NullPointerException later.
    super(source);
    this.nativeEvent = nativeEvent;
  }

  /**
   * Return a string that represents the current object
   */
  @Override
  public String toString() {
    return nativeEvent.netToString();
  }

  /**
   * Determines whether the specified object is equal to the current object
   *
   * @param obj - the object to compare with the current object
   */
  @Override
  public boolean equals(Object obj) {
    AnnotationEvent other = obj instanceof AnnotationEvent ? (AnnotationEvent) obj : null;
    if (other == null) {
      return false;
    }
    return nativeEvent.netEquals(other.nativeEvent);
  }

  static {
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
      TypeRegistry.register(AnnotationEvent.class, AnnotationEventArgs.class);
    }

    /**
     * Return the .NET type of an AnnotationEvent Java object
     *
     * @param apiObject - A Java object of AnnotationEvent type
     */
    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }
      if (apiObject instanceof AnnotationEvent) {
        return ((AnnotationEvent) apiObject).nativeEvent;
      }
      throw new IllegalArgumentException();
    }

    /**
     * Return the Java type of an AnnotationEvent internal object
     *
     * @param source    - The source of the event
     * @param netObject - An internal object of AnnotationEvent type
     */
    public static Object getAPIObject(Object source, Object netObject) {
      // source is used only to build the event. A null netObject returns null instead of an event
      // with that source.
      if (netObject == null) {
        return null;
      }
      if (netObject instanceof AnnotationEventArgs) {
        return new AnnotationEvent(source, (AnnotationEventArgs) netObject);
      }
      throw new IllegalArgumentException();
    }
  }
}
