package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.internal.CommandQuery;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * All event state except the source is read from or written to the wrapped CommandQuery.
 */
public final class AnnotationCommandEvent extends java.util.EventObject {
  public boolean isHandled() {
    return nativeEvent.isHandled();
  }
  public void setHandled(boolean value) {
    // The flag is written straight to the CommandQuery and is not kept in this object.
    nativeEvent.setHandled(value);
  }

  public int getID() {
    return nativeEvent.getID();
  }

  protected CommandQuery nativeEvent = null;

  /**
   * Initializes a new instance of the {@link AnnotationCommandEvent} class
   *
   * @param source      - The source of the event
   * @param nativeEvent - The nativeEvent
   */
  public AnnotationCommandEvent(Object source, CommandQuery nativeEvent) {
    // nativeEvent is not checked, so a null here makes the accessors, toString and equals throw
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
    AnnotationCommandEvent other = obj instanceof AnnotationCommandEvent ? (AnnotationCommandEvent) obj : null;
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
      // The pair is registered with CommandQuery, so this event has no internal class named after
      // it.
      TypeRegistry.register(AnnotationCommandEvent.class, CommandQuery.class);
    }

    /**
     * Return the .NET type of an AnnotationCommandEvent Java object
     *
     * @param apiObject - A Java object of AnnotationCommandEvent type
     */
    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }
      if (apiObject instanceof AnnotationCommandEvent) {
        return ((AnnotationCommandEvent) apiObject).nativeEvent;
      }
      throw new IllegalArgumentException();
    }

    /**
     * Return the Java type of an AnnotationCommandEvent internal object
     *
     * @param source    - The source of the event
     * @param netObject - An internal object of AnnotationCommandEvent type
     */
    public static Object getAPIObject(Object source, Object netObject) {
      // source is used only to build the event. A null netObject returns null instead of an event
      // with that source.
      if (netObject == null) {
        return null;
      }
      if (netObject instanceof CommandQuery) {
        return new AnnotationCommandEvent(source, (CommandQuery) netObject);
      }
      throw new IllegalArgumentException();
    }
  }
}
