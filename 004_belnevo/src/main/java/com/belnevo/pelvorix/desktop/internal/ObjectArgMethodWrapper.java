/*
 * Wraps a named method, found either on an instance or through a class name, whose signature takes
 * an Object and a ChartTextEventArgs. invoke passes its arguments to dynamicInvoke, which may
 * throw TargetInvocationException. duplicate returns a copy made through the protected copy
 * constructor.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.TargetInvocationException;

public class ObjectArgMethodWrapper extends com.belnevo.sfxnet.internal.MethodDelegate
{
	protected ObjectArgMethodWrapper(ObjectArgMethodWrapper value)
  {
    super(value);
  }

  public ObjectArgMethodWrapper(Object instance, com.belnevo.sfxnet.System.String methodName)
  {
    super(instance, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, ChartTextEventArgs.class });
  }

  public ObjectArgMethodWrapper(com.belnevo.sfxnet.System.String className, com.belnevo.sfxnet.System.String methodName)
  {
    super(className.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, ChartTextEventArgs.class });
  }

  public void invoke(Object... parameters) throws TargetInvocationException
  {
    dynamicInvoke(parameters);
  }

  public com.belnevo.sfxnet.System.Object duplicate()
  {
    return new ObjectArgMethodWrapper(this);
  }
}
