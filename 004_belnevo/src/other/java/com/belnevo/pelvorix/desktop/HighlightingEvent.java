/*
 * Java event wrapping an internal OwnedElement. Its accessors come from HitTestEvent, which keeps
 * the element as `netEvent`. The nested Resolver registers the pairing and converts in both
 * directions; HitTestEvent's resolver sends OwnedElement instances here. toString and equals
 * delegate to the internal element.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.OwnedElement;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class HighlightingEvent
  extends HitTestEvent
{
  static { Resolver.init(); }
  
  public static class Resolver
  {
    public static void init()
    {
      // Pairs this event type with OwnedElement, so the registry maps that internal type to this
      // wrapper rather than to HitTestEvent.
      TypeRegistry.register(HighlightingEvent.class, OwnedElement.class);
    }
    
    public static Object getNETObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if ((paramObject instanceof HighlightingEvent)) {
        return (OwnedElement)((HighlightingEvent)paramObject).netEvent;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * The first argument is the event source and the second the internal element. A null element
     * gives null whatever the source is, and a non-OwnedElement throws.
     */
    public static Object getAPIObject(Object paramObject1, Object paramObject2)
    {
      if (paramObject2 == null) {
        return null;
      }
      if ((paramObject2 instanceof OwnedElement)) {
        return new HighlightingEvent(paramObject1, (OwnedElement)paramObject2);
      }
      throw new IllegalArgumentException();
    }
  }
  
  /**
   * Hands the element to HitTestEvent's constructor. HitTestEvent's accessors cast `netEvent` to
   * HitTestResult, so they need an element that is also that type.
   */
  public HighlightingEvent(Object paramObject, OwnedElement paramOwnedElement)
  {
    super(paramObject, paramOwnedElement);
  }
  
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(((OwnedElement)this.netEvent).toNetString());
  }
  
  /**
   * Null or another type gives false; otherwise the result comes from isEqual on the internal
   * elements.
   */
  public boolean equals(Object paramObject)
  {
    HighlightingEvent localHighlightingEvent = (paramObject instanceof HighlightingEvent) ? (HighlightingEvent)paramObject : (HighlightingEvent)null;
    if (localHighlightingEvent == null) {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toJava(((OwnedElement)this.netEvent).isEqual(localHighlightingEvent.netEvent));
  }
}
