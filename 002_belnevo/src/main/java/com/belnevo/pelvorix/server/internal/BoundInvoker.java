/*
 * Wraps a method reference whose target takes a framework Object and a DirectionEventArgs, built
 * from an instance or a type name plus a method name, so it can be stored, cloned and called
 * later.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.DelegateException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class BoundInvoker extends MethodDelegate
{
  protected BoundInvoker(BoundInvoker paramBoundInvoker)
  {
    super(paramBoundInvoker);
  }

  public BoundInvoker(Object paramObject, String paramString)
  {
    super(paramObject, paramString, new Class[] { com.belnevo.sfxnet.System.Object.class, DirectionEventArgs.class });
  }

  public BoundInvoker(String paramString1, String paramString2)
  {
    super(paramString1, paramString2, new Class[] { com.belnevo.sfxnet.System.Object.class, DirectionEventArgs.class });
  }

  public void Invoke(Object... paramArrayOfObject)
    throws DelegateException
  {
    // Arguments are checked against the two declared parameter types before the target runs, and
    // any result is dropped.
    super.checkArguments(paramArrayOfObject);
    super.invokeTarget(paramArrayOfObject);
  }

  public com.belnevo.sfxnet.System.Object Clone()
  {
    return new BoundInvoker(this);
  }
}
