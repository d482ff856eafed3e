/*
 * Wraps a named method as a delegate whose expected parameters are an object and an
 * EmptyEventArgs2, and calls it reflectively through the base class's dynamicInvoke.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.DelegateInvocationException;

public class ReflectedMethod extends com.belnevo.sfxnet.internal.MethodDelegate
{
  protected ReflectedMethod(ReflectedMethod paramReflectedMethod)
  {
    super(paramReflectedMethod);
  }

  public ReflectedMethod(Object paramObject, com.belnevo.sfxnet.System.String paramString)
  {
    super(paramObject, paramString.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, EmptyEventArgs2.class });
  }

  public ReflectedMethod(com.belnevo.sfxnet.System.String paramString1, com.belnevo.sfxnet.System.String paramString2) {
    super(paramString1.mValue, paramString2.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, EmptyEventArgs2.class });
  }

  /**
   * Forwards all arguments unchanged; failures surface as DelegateInvocationException.
   */
  public void invoke(Object... paramArrayOfObject)
    throws DelegateInvocationException
  {
    dynamicInvoke(paramArrayOfObject);
  }

  /**
   * Builds the copy through the protected copy constructor, which hands the source to the base
   * delegate.
   */
  public com.belnevo.sfxnet.System.Object clone()
  {
    return new ReflectedMethod(this);
  }
}
