/*
 * Wraps an OwnedElement as a HitTestEvent, so the hit-test getters, equality and text form all
 * come from that one internal object. Loading the class runs Resolver.init, which registers the
 * pairing with TypeRegistry; the superclass's own static block runs before it. The Resolver
 * converts in both directions, passes null through and throws IllegalArgumentException for any
 * other type.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.OwnedElement;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Event backed by an OwnedElement. This compiles only because OwnedElement is a HitTestResult,
 * which makes the inherited HitTestEvent getters work on it.
 */
public class HighlightingEvent extends HitTestEvent
{
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(((OwnedElement)this.netEvent).toNetString());
  }

  static
  {
    Resolver.init();
  }

  /**
   * The OwnedElement is handed up as the HitTestResult, so it becomes netEvent and also supplies
   * the inherited mouse fields.
   */
  public HighlightingEvent(Object source, OwnedElement event) {
    super(source, event);
  }

  @Override
  public boolean equals(Object other)
  {
    // A null or non-highlighting argument takes the false branch; otherwise equality is decided by
    // netEquals on the two wrapped elements, not by identity.
    HighlightingEvent otherEvent = (other instanceof HighlightingEvent) ? (HighlightingEvent)other : null;
    if (otherEvent == null) {
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((OwnedElement)this.netEvent).netEquals(otherEvent.netEvent));
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(HighlightingEvent.class, OwnedElement.class);
    }

    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null) {
        return null;
      }
      // The cast relies on the constructor having stored an OwnedElement in netEvent.
      if ((apiObject instanceof HighlightingEvent)) {
        return (OwnedElement)((HighlightingEvent)apiObject).netEvent;
      }
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object source, Object netObject)
    {
      if (netObject == null) {
        return null;
      }
      if ((netObject instanceof OwnedElement)) {
        return new HighlightingEvent(source, (OwnedElement)netObject);
      }
      throw new IllegalArgumentException();
    }
  }
}
