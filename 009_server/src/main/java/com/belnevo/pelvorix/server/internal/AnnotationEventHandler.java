/*
 * Wraps a method, found by name on a target object or on a named type, as a delegate whose
 * parameters are an Object sender and an AnnotationEventArgs; invoke hands its arguments to
 * dynamicInvoke.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.InvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class AnnotationEventHandler  extends MethodDelegate
{
 protected  AnnotationEventHandler(AnnotationEventHandler op)
 {
  super(op);
 }
 public  AnnotationEventHandler(Object browser, String funcName)
 {
  super(browser, funcName.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, AnnotationEventArgs.class} );
 }
 public  AnnotationEventHandler(String browserType, String funcName)
 {
  super(browserType.mValue, funcName.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, AnnotationEventArgs.class} );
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
  return (com.belnevo.sfxnet.System.Object) new AnnotationEventHandler(this);
 }
}
