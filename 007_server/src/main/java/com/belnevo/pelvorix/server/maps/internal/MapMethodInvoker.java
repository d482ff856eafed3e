/*
 * Binds a delegate to a handler with the signature (Object, MapRegionEventArgs), located on an
 * owner object or on a type named in full. Invoke arguments are forwarded unchanged to
 * invokeTarget.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.InvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class MapMethodInvoker extends MethodDelegate {
   protected MapMethodInvoker(
      MapMethodInvoker methodInvoker) {
      super((MethodDelegate) methodInvoker);
   }

   public MapMethodInvoker(
      Object objOwner,
      String method) {
      super(objOwner, method.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, MapRegionEventArgs.class });
   }

   public MapMethodInvoker(
      String fullTypeName,
      String method) {
      super(fullTypeName.mValue, method.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, MapRegionEventArgs.class });
   }

   public void invoke(
      Object... args) throws InvocationException {
      // The arguments are forwarded as given, and their count and types are not checked here.
      super.invokeTarget(args);
   }

   public com.belnevo.sfxnet.System.Object duplicate() {
      return new MapMethodInvoker(this);
   }
}
