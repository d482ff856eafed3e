/*
 * Holds a delegate for a method taking (Object, MapRegionEventArgs), resolved from an owner
 * instance or a full type name. It binds the same signature that MapMethodInvoker binds.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.InvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class MapPropertyInvoker extends MethodDelegate {
   protected MapPropertyInvoker(
      MapPropertyInvoker methodInvoker) {
      super((MethodDelegate) methodInvoker);
   }

   public MapPropertyInvoker(
      Object objOwner,
      String method) {
      // method.mValue unwraps the name, so a null method String throws here.
      super(objOwner, method.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, MapRegionEventArgs.class });
   }

   public MapPropertyInvoker(
      String fullTypeName,
      String method) {
      super(fullTypeName.mValue, method.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, MapRegionEventArgs.class });
   }

   public void invoke(
      Object... args) throws InvocationException {
      super.invokeTarget(args);
   }

   /**
    * duplicate goes through the protected copy constructor, which passes this invoker to the
    * MethodDelegate base.
    */
   public com.belnevo.sfxnet.System.Object duplicate() {
      return new MapPropertyInvoker(this);
   }
}
