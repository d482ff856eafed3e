/*
 * Binds a method by name, either on an instance or through a class name, whose parameters are an
 * Object and a HitEventArgs. invoke passes the arguments to dynamicInvoke, and duplicate builds a
 * new wrapper through the protected copy constructor.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.TargetInvocationException;

public class CallbackMethodWrapper extends com.belnevo.sfxnet.internal.MethodDelegate
{
	protected CallbackMethodWrapper(CallbackMethodWrapper value)
  {
    super(value);
  }

  public CallbackMethodWrapper(Object instance, com.belnevo.sfxnet.System.String methodName)
  {
    super(instance, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, HitEventArgs.class });
  }

  public CallbackMethodWrapper(com.belnevo.sfxnet.System.String className, com.belnevo.sfxnet.System.String methodName)
  {
    super(className.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, HitEventArgs.class });
  }

  public void invoke(Object... parameters) throws TargetInvocationException
  {
    dynamicInvoke(parameters);
  }

  public com.belnevo.sfxnet.System.Object duplicate()
  {
    return new CallbackMethodWrapper(this);
  }
}
