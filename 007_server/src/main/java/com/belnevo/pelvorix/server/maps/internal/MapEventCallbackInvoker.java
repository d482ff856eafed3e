/*
 * Binds a delegate to a method taking (Object, EventArgs) and invokes it with the supplied
 * arguments. The method is found either on an owner instance or on a type given by its full name.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.InvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class MapEventCallbackInvoker extends MethodDelegate {
   /**
    * This copy constructor is what duplicate uses, and it hands this invoker to the MethodDelegate
    * copy constructor.
    */
   protected MapEventCallbackInvoker(
      MapEventCallbackInvoker eventCallbackInvoker) {
      super((MethodDelegate) eventCallbackInvoker);
   }

   public MapEventCallbackInvoker(
      Object objOwner,
      String method) {
      super(objOwner, method.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, EventArgs.class });
   }

   public MapEventCallbackInvoker(
      String fullTypeName,
      String method) {
      super(fullTypeName.mValue, method.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, EventArgs.class });
   }

   public void invoke(
      Object... args) throws InvocationException {
      super.invokeTarget(args);
   }

   public com.belnevo.sfxnet.System.Object duplicate() {
      return new MapEventCallbackInvoker(this);
   }
}
