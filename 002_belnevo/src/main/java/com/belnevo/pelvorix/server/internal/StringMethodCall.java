/*
 * Wraps a method reference whose target takes a ValueFormat and a ChartDateValue and returns a
 * String, built from an instance or a type name plus a method name. call checks the arguments,
 * then invokes the stored method by reflection and returns its result; Clone copies the wrapper.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.DelegateException;
import com.belnevo.sfxnet.internal.MethodDelegate;

import java.lang.reflect.Method;

public class StringMethodCall extends MethodDelegate
{
  protected StringMethodCall(StringMethodCall paramStringMethodCall)
  {
    super(paramStringMethodCall);
  }

  public StringMethodCall(Object paramObject, String paramString)
  {
    super(paramObject, paramString, new Class[] { ValueFormat.class, ChartDateValue.class });
  }

  public StringMethodCall(String paramString1, String paramString2)
  {
    super(paramString1, paramString2, new Class[] { ValueFormat.class, ChartDateValue.class });
  }

  public String call(Object... paramArrayOfObject)
    throws DelegateException
  {
    super.checkArguments(paramArrayOfObject);
    return callTarget(paramArrayOfObject);
  }

  private String callTarget(Object[] args)
    throws DelegateException
  {
    return invokeMethod(super.target, super.method, args);
  }

  private String invokeMethod(Object target, Method method, Object[] arguments)
    throws DelegateException
  {
    // A null stored method is reported as a DelegateException naming the target instead of
    // reaching reflection.
    if (method == null)
      throw new DelegateException("Trying to call non-existant method on " + target);
    try
    {
      // Any exception here, including a result that is not a String, is rethrown wrapped in a
      // DelegateException.
      return (String)method.invoke(target, arguments);
    }
    catch (Exception e)
    {
      throw new DelegateException(e);
    }
  }

  public com.belnevo.sfxnet.System.Object Clone()
  {
    return new StringMethodCall(this);
  }
}
