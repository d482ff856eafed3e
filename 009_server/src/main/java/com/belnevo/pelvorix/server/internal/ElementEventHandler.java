/*
 * Wraps a method, found by name on a target object or on a named type, as a delegate whose
 * parameters are an Object sender and a HitEventArgs; invoke hands its arguments to dynamicInvoke.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.InvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class ElementEventHandler  extends MethodDelegate
{
 protected  ElementEventHandler(ElementEventHandler op)
 {
  super(op);
 }
 public  ElementEventHandler(Object browser, String funcName)
 {
  super(browser, funcName.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, HitEventArgs.class} );
 }
 public  ElementEventHandler(String browserType, String funcName)
 {
  super(browserType.mValue, funcName.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, HitEventArgs.class} );
 }
 public void invoke(Object... args) throws InvocationException
 {
  dynamicInvoke(args);
 }
 /**
  * copy builds a new handler through the protected copy constructor, which takes the binding from
  * this one.
  */
 public com.belnevo.sfxnet.System.Object copy()
 {
  return (com.belnevo.sfxnet.System.Object) new ElementEventHandler(this);
 }
}
