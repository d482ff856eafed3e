/*
 * Binds a MethodDelegate to a method with the parameters (library Object, ChartEventArgs), found
 * on a target instance or through a type name, and calls it through dynamicInvoke.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.TargetInvocationException;

public class ReflectiveEventHandler extends MethodDelegate
{
  protected ReflectiveEventHandler(ReflectiveEventHandler source)
  {
    super(source);
  }
  
  public ReflectiveEventHandler(Object target, com.belnevo.sfxnet.System.String methodName)
  {
    // The Class array fixes the signature that the bound method must match.
    super(target, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, ChartEventArgs.class });
  }
  
  public ReflectiveEventHandler(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String methodName)
  {
    super(typeName.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, ChartEventArgs.class });
  }
  
  public void invoke(Object... args)
    throws TargetInvocationException
  {
    dynamicInvoke(args);
  }
  
  public com.belnevo.sfxnet.System.Object copy()
  {
    // The copy is made with the protected copy constructor, which hands the source to
    // MethodDelegate.
    return new ReflectiveEventHandler(this);
  }
}
