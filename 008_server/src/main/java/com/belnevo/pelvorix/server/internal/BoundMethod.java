/*
 * Wraps a named method, taken from an object instance or from a type given by name, as a delegate
 * with the parameter list fixed to (Object, UserZoomArgs). invoke forwards to dynamicInvoke, and
 * duplicate copies the delegate through the protected copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

public class BoundMethod extends MethodDelegate
{
  protected BoundMethod(BoundMethod source)
  {
    super(source);
  }
  
  public BoundMethod(Object target, String method)
  {
    super(target, method, new Class[] { com.belnevo.sfxnet.System.Object.class, UserZoomArgs.class });
  }
  
  public BoundMethod(String typeName, String method)
  {
    super(typeName, method, new Class[] { com.belnevo.sfxnet.System.Object.class, UserZoomArgs.class });
  }
  
  public void invoke(Object... args)
    throws InvocationException
  {
    dynamicInvoke(args);
  }
  
  public com.belnevo.sfxnet.System.Object duplicate()
  {
    return new BoundMethod(this);
  }
}
