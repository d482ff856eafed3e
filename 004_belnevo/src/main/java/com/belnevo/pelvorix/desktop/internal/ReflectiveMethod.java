/*
 * Delegate bound by method name either to a target object or to a type named by a string, always
 * looking for a method that takes (Object, HandlerEventArgs). invoke passes its arguments to
 * invokeMethod, and copy builds a new delegate through the protected copy constructor.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.DelegateInvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class ReflectiveMethod extends MethodDelegate {

  protected ReflectiveMethod(ReflectiveMethod rMethod) {
    super( rMethod );
  }

  // Target methods take (sender, args)
  public ReflectiveMethod(Object obj, String jemethodName) {
    super( obj, jemethodName.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, HandlerEventArgs.class} );
  }

  public ReflectiveMethod(String jetypeName, String jemethodName) {
    super( jetypeName.mValue, jemethodName.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, HandlerEventArgs.class} );
  }

  public void invoke(Object ... FW_param) throws DelegateInvocationException {
    invokeMethod(FW_param);
  }

  public com.belnevo.sfxnet.System.Object copy() {
    return new ReflectiveMethod( this );
  }

}
