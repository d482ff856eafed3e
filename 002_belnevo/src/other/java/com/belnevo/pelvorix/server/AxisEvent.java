/*
 * A Java event that wraps native axis event arguments and exposes the axis they refer to,
 * converted through Axis.Resolver. The constructor links the native arguments back to this event,
 * so Resolver.getApiEvent hands out one event per native arguments object. Loading the class
 * registers the pair with TypeRegistry.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.AxisEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public final class AxisEvent extends EventObject
{
  public Axis getAxis()
  {
    return (Axis)com.belnevo.pelvorix.server.Axis.Resolver.getAPIObject(this.nativeEvent.getAxis());
  }

  protected AxisEventArgs nativeEvent = null;

  static
  {
    Resolver.init();
  }

  /**
   * EventObject rejects a null source with IllegalArgumentException; a null nativeEvent fails
   * below with NullPointerException.
   */
  public AxisEvent(Object source, AxisEventArgs nativeEvent) {
    super(source);
    this.nativeEvent = nativeEvent;
    this.nativeEvent.mApiObject = this;
  }

  public String toString()
  {
    return this.nativeEvent.ToString();
  }

  public boolean equals(Object obj)
  {
    AxisEvent typedObj = (obj instanceof AxisEvent) ? 
      (AxisEvent)obj : (AxisEvent)null;
    if (typedObj == null) {
      return false;
    }
    return this.nativeEvent.Equals(typedObj.nativeEvent);
  }

  public static class Resolver {
    public static void init() {
      TypeRegistry.register(AxisEvent.class, AxisEventArgs.class);
    }

    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }
      if ((apiObject instanceof AxisEvent)) {
        return ((AxisEvent)apiObject).nativeEvent;
      }
      throw new IllegalArgumentException();
    }

    /**
     * When the native arguments already carry an event, that event is returned with its original
     * source, and the source passed here is not used.
     */
    public static Object getApiEvent(Object source, Object nativeEvent)
    {
      if (nativeEvent == null) {
        return null;
      }
      if ((nativeEvent instanceof AxisEventArgs) && 
        (((AxisEventArgs)nativeEvent).mApiObject != null))
        return ((AxisEventArgs)nativeEvent).mApiObject;
      if ((nativeEvent instanceof AxisEventArgs)) {
        return new AxisEvent(source, (AxisEventArgs)nativeEvent);
      }
      throw new IllegalArgumentException();
    }
  }
}
