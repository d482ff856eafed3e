/*
 * A Java event that wraps native axis-text event arguments and exposes the axis they refer to plus
 * a text value that can be read and replaced. getText and setText go straight to the native
 * arguments, so text set by a listener is held in the same object the native side sees. The
 * constructor links those arguments back to this event. Resolver.getApiLabelEvent uses that link
 * to return one event per native arguments object.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.AxisTextEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public final class AxisLabelEvent extends EventObject
{
  public Axis getAxis()
  {
    return (Axis)com.belnevo.pelvorix.server.Axis.Resolver.getAPIObject(this.nativeLabelEvent.getAxis());
  }

  public String getText() {
    return this.nativeLabelEvent.getText();
  }

  public void setText(String value) {
    this.nativeLabelEvent.setText(value);
  }

  protected AxisTextEventArgs nativeLabelEvent = null;

  static
  {
    Resolver.init();
  }

  public AxisLabelEvent(Object source, AxisTextEventArgs nativeLabelEvent) {
    // EventObject throws IllegalArgumentException for a null source; a null nativeLabelEvent fails
    // below with NullPointerException.
    super(source);
    this.nativeLabelEvent = nativeLabelEvent;
    this.nativeLabelEvent.mApiObject = this;
  }

  public String toString()
  {
    return this.nativeLabelEvent.ToString();
  }

  public boolean equals(Object obj)
  {
    AxisLabelEvent typedObj = (obj instanceof AxisLabelEvent) ? 
      (AxisLabelEvent)obj : (AxisLabelEvent)null;
    if (typedObj == null) {
      return false;
    }
    return this.nativeLabelEvent.Equals(typedObj.nativeLabelEvent);
  }

  public static class Resolver {
    public static void init() {
      TypeRegistry.register(AxisLabelEvent.class, AxisTextEventArgs.class);
    }

    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }
      if ((apiObject instanceof AxisLabelEvent)) {
        return ((AxisLabelEvent)apiObject).nativeLabelEvent;
      }
      throw new IllegalArgumentException();
    }

    /**
     * An existing wrapper is returned with its original source. A new one is built only for
     * unwrapped AxisTextEventArgs, and other types throw IllegalArgumentException.
     */
    public static Object getApiLabelEvent(Object source, Object nativeLabelEvent)
    {
      if (nativeLabelEvent == null) {
        return null;
      }
      if ((nativeLabelEvent instanceof AxisTextEventArgs) && 
        (((AxisTextEventArgs)nativeLabelEvent).mApiObject != null))
        return ((AxisTextEventArgs)nativeLabelEvent).mApiObject;
      if ((nativeLabelEvent instanceof AxisTextEventArgs)) {
        return new AxisLabelEvent(source, (AxisTextEventArgs)nativeLabelEvent);
      }
      throw new IllegalArgumentException();
    }
  }
}
