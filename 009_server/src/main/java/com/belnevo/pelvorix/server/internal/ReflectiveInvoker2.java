/*
 * Binds a method by name, either on an object or on a class given by name, whose parameters are an
 * Object and a LayerContainer. invoke passes its arguments on to invokeMethod, and copy builds a
 * new delegate through the protected copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.InvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class ReflectiveInvoker2 extends MethodDelegate {
  protected ReflectiveInvoker2(ReflectiveInvoker2 aSelf) {
    super(aSelf);
  }

  public ReflectiveInvoker2(Object anObject, String method) {
    super(anObject, method.mValue, new Class[]{com.belnevo.sfxnet.System.Object.class, LayerContainer.class});
  }

  public ReflectiveInvoker2(String className, String method) {
    super(className.mValue, method.mValue, new Class[]{com.belnevo.sfxnet.System.Object.class, LayerContainer.class});
  }

  public void invoke(Object... args) throws InvocationException {
    invokeMethod(args);
  }

  public com.belnevo.sfxnet.System.Object copy() {
    return new ReflectiveInvoker2(this);
  }
}
