/*
 * Delegate that finds a handler method by name, either on an object or on a named type, with
 * parameter types com.belnevo.sfxnet.System.Object and ReuseEventArgs. invoke passes its arguments
 * straight on to invokeHandler, which can throw InvocationException.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

// Handler bound by name to a method taking (sender, HandlerArgs)
public class ReflectionCall extends MethodDelegate {
   /**
    * Used by duplicate to build a new delegate from this one.
    */
   protected ReflectionCall(ReflectionCall source) {
      super(source);
   }
   public ReflectionCall(Object instance, String method) {
      super(instance, method, new Class[] { com.belnevo.sfxnet.System.Object.class, ReuseEventArgs.class });
   }
   public ReflectionCall(String type, String method) {
      super(type, method, new Class[] { com.belnevo.sfxnet.System.Object.class, ReuseEventArgs.class });
   }

   public void invoke(Object... args) throws InvocationException {
      this.invokeHandler(args);
   }
   
   public com.belnevo.sfxnet.System.Object duplicate() {
      return new ReflectionCall(this);
   }
}
