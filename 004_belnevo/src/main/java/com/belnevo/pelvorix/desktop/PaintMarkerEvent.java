/*
 * Presents an internal DockEventArgs as a Java EventObject describing one marker to paint. The
 * series and point come from the wrapped start and end indices, the drawing surface from its owner
 * and the position from its extent, and each is converted to a Java type on every call. The
 * handled flag is read and written straight through to the wrapped object, so a listener that sets
 * it changes the internal event itself. Resolver registers the pair of types with TypeRegistry and
 * converts between them in both directions.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.DockEventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.EventObject;

public final class PaintMarkerEvent
  extends EventObject
{
  public int getSeries()
  {
    return Int32.toInt(this.wrappedEvent.getStartIndex());
  }
  
  public int getPoint()
  {
    return Int32.toInt(this.wrappedEvent.getEndIndex());
  }
  
  public Graphics2D getGraphics()
  {
    return GraphicsHandle.toGraphics2D(this.wrappedEvent.getOwner());
  }
  
  public Point getPosition()
  {
    return PointD.toPoint(this.wrappedEvent.getExtent());
  }
  
  public boolean isHandled()
  {
    return com.belnevo.sfxnet.System.Boolean.toBoolean(this.wrappedEvent.getHandled());
  }
  
  public void setHandled(boolean value)
  {
    this.wrappedEvent.setHandled(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
  }
  
  /**
   * Resolver.getNETObject hands this exact object back to internal code.
   */
  protected DockEventArgs wrappedEvent = null;
  
  /**
   * Runs when the class loads, so the type pair is registered before any event instance is built.
   */
  static
  {
    Resolver.init();
  }
  
  public PaintMarkerEvent(Object sender, DockEventArgs wrappedEvent)
  {
    super(sender);
    this.wrappedEvent = wrappedEvent;
  }
  
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.wrappedEvent.toNetString());
  }
  
  /**
   * Two events are equal when their wrapped events are equal by netEquals, so separate wrappers
   * around one internal event compare equal; any non-event argument, including null, gives false.
   */
  public boolean equals(Object obj)
  {
    PaintMarkerEvent objContract = (obj instanceof PaintMarkerEvent) ? (PaintMarkerEvent)obj : null;
    if (objContract == null) {
      return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toBoolean(this.wrappedEvent.netEquals(objContract.wrappedEvent));
  }
  
  // Converts between this API event and the internal event object it wraps.
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(PaintMarkerEvent.class, DockEventArgs.class);
    }
    
    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null) {
        return null;
      }
      if ((apiObject instanceof PaintMarkerEvent)) {
        return ((PaintMarkerEvent)apiObject).wrappedEvent;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Builds a new wrapper on each call, with eventSource as the EventObject source. A null
     * netObject maps to null, and any other type is rejected with IllegalArgumentException.
     */
    public static Object getAPIObject(Object eventSource, Object netObject)
    {
      if (netObject == null) {
        return null;
      }
      if ((netObject instanceof DockEventArgs)) {
        return new PaintMarkerEvent(eventSource, (DockEventArgs)netObject);
      }
      throw new IllegalArgumentException();
    }
  }
}
