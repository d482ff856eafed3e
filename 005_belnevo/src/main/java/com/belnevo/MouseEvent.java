/*
 * Carries a native mouse event as a Java EventObject for MouseListener handlers. Loading the class
 * runs Resolver.init, which registers the pairing of MouseEvent with NativeMouseEvent in
 * TypeRegistry before any instance is made. Resolver then converts in both directions, and equals
 * and toString defer to the native event.
 */
package com.belnevo;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.NativeMouseEvent;

import java.util.EventObject;

public class MouseEvent extends EventObject
{
  private static final long serialVersionUID = -1836013342321260890L;
  protected NativeMouseEvent nativeEvent = null;
  
  static { Resolver.init(); }
  
  /**
   * source becomes the EventObject source. nativeEvent is kept for conversion back and for equals
   * and toString, both of which dereference it.
   */
  public MouseEvent(Object source, NativeMouseEvent nativeEvent)
  {
    super(source);
    this.nativeEvent = nativeEvent;
  }
  
  public static class Resolver
  {
    // Links this API class to its internal counterpart.
    public static void init()
    {
      TypeRegistry.register(MouseEvent.class, NativeMouseEvent.class);
    }
    
    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null) {
        return null;
      }
      if ((apiObject instanceof MouseEvent)) {
        return ((MouseEvent)apiObject).nativeEvent;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Takes the source as well as the native object, because EventObject needs a source at
     * construction. A null source makes the EventObject constructor throw
     * IllegalArgumentException.
     */
    public static Object getAPIObject(Object source, Object internalObj)
    {
      if (internalObj == null) {
        return null;
      }
      if ((internalObj instanceof NativeMouseEvent)) {
        return new MouseEvent(source, (NativeMouseEvent)internalObj);
      }
      throw new IllegalArgumentException();
    }
  }
  
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.nativeEvent.toNetString());
  }
  
  @Override
  public boolean equals(Object obj)
  {
    MouseEvent curObj = null;
    // Arguments that are not a MouseEvent, including null, give false without reaching the native
    // side.
    if ((obj instanceof MouseEvent)) {
      curObj = (MouseEvent)obj;
    }
    if (curObj == null) {
      return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toBoolean(this.nativeEvent.netEquals(curObj.nativeEvent));
  }
}
