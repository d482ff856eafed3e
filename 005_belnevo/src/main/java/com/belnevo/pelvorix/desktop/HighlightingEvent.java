package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.AxisReference;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Event backed by an AxisReference. This compiles only because AxisReference is a MouseAction,
 * which makes the inherited HitTestEvent getters work on it.
 */
public class HighlightingEvent extends HitTestEvent
{
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(((AxisReference)this.netEvent).toNetString());
  }

  static
  {
    Resolver.init();
  }

  public HighlightingEvent(Object source, AxisReference event) {
    super(source, event);
  }

  @Override
  public boolean equals(Object other)
  {
    // Only another HighlightingEvent can compare equal. A plain HitTestEvent argument returns
    // false.
    HighlightingEvent otherEvent = (other instanceof HighlightingEvent) ? (HighlightingEvent)other : null;
    if (otherEvent == null) {
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((AxisReference)this.netEvent).netEquals(otherEvent.netEvent));
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(HighlightingEvent.class, AxisReference.class);
    }

    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null) {
        return null;
      }
      // The cast relies on the constructor having stored an AxisReference in netEvent.
      if ((apiObject instanceof HighlightingEvent)) {
        return (AxisReference)((HighlightingEvent)apiObject).netEvent;
      }
      throw new IllegalArgumentException();
    }

    /**
     * The source becomes the event source of the new object. A null netObject yields null.
     */
    public static Object getAPIObject(Object source, Object netObject)
    {
      if (netObject == null) {
        return null;
      }
      if ((netObject instanceof AxisReference)) {
        return new HighlightingEvent(source, (AxisReference)netObject);
      }
      throw new IllegalArgumentException();
    }
  }
}
