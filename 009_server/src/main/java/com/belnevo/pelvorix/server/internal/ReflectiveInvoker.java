/*
 * Delegate that can be bound either to an instance target or to a type name, and is then invoked
 * dynamically. copy builds a new invoker from the existing one through the protected constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.DelegateException;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate bound by name to a method taking (Object, ChartFontEventArgs). Both binding constructors fix
 * this signature.
 */
public class ReflectiveInvoker extends MethodDelegate
{
  /**
   * Used by copy so the duplicate inherits the source's binding.
   */
  protected ReflectiveInvoker(ReflectiveInvoker source)
  {
    super(source);
  }

  public ReflectiveInvoker(Object target, String methodName)
  {
    super(target, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, ChartFontEventArgs.class });
  }

  public ReflectiveInvoker(String typeName, String methodName)
  {
    super(typeName.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, ChartFontEventArgs.class });
  }

  /**
   * Passes the arguments to dynamicInvoke; a DelegateException from that call reaches the caller.
   */
  public void call(Object... args)
    throws DelegateException
  {
    dynamicInvoke(args);
  }

  public com.belnevo.sfxnet.System.Object copy()
  {
    return new ReflectiveInvoker(this);
  }
}
