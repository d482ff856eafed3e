/*
 * Binds a MethodDelegate to a method whose parameters are the library's Object and
 * AnnotationEventArgs, found either on a given target instance or through a type name, and invokes
 * it reflectively.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.TargetInvocationException;

public class ReflectiveCallbackHandler extends MethodDelegate
{
  protected ReflectiveCallbackHandler(ReflectiveCallbackHandler source)
  {
    super(source);
  }
  
  public ReflectiveCallbackHandler(Object target, com.belnevo.sfxnet.System.String methodName)
  {
    // The target is a java.lang.Object, but the parameter list names the library's Object class,
    // which the bound method must declare.
    super(target, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, AnnotationEventArgs.class });
  }
  
  public ReflectiveCallbackHandler(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String methodName)
  {
    super(typeName.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, AnnotationEventArgs.class });
  }
  
  public void invoke(Object... args)
    throws TargetInvocationException
  {
    // Arguments go straight to dynamicInvoke, which can throw TargetInvocationException.
    dynamicInvoke(args);
  }
  
  public com.belnevo.sfxnet.System.Object copy()
  {
    return new ReflectiveCallbackHandler(this);
  }
}
