/*
 * Wraps the internal direction event arguments as a Java EventObject, exposing the direction, the
 * handled flag and a context object. The constructor links the internal arguments back to this
 * wrapper through mApiObject, so Resolver.getApiEvent returns the same wrapper on later lookups
 * instead of building another one.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.DirectionEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public final class DrillDownEvent extends EventObject {
   static {
      Resolver.init();
   }
   
   public DrillDownEvent(Object source, DirectionEventArgs event) {
      super(source);
      this.netEvent = event;
      event.mApiObject = this;
   }
   
   protected DirectionEventArgs netEvent = null;
   
   public Object getContext() {
      // Context comes from the internal arguments' own source, converted to an API object, not
      // from the source given to the EventObject constructor.
      return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(netEvent.getSource());
   }
   
   public static class Resolver {
      public static void init() {
         TypeRegistry.register(DrillDownEvent.class, DirectionEventArgs.class);
      }
      
      public static Object getNETObject(Object apiObj) {
         if (apiObj == null)
            return null;
         else if (apiObj instanceof DrillDownEvent)
            return ((DrillDownEvent)apiObj).netEvent;
         else throw new IllegalArgumentException();
      }
      
      public static Object getApiEvent(Object source, Object netEvent) {
         if (netEvent == null)
            return null;
         else if (netEvent instanceof DirectionEventArgs && ((DirectionEventArgs)netEvent).mApiObject != null)
            return ((DirectionEventArgs)netEvent).mApiObject;
         else if (netEvent instanceof DirectionEventArgs)
            return new DrillDownEvent(source, (DirectionEventArgs)netEvent);
         else throw new IllegalArgumentException();
      }
   }
   
   public DrillDownDirection getDirection() {
      // The internal integer is mapped through DrillDownDirection, so an unknown code throws
      // IllegalArgumentException.
      return DrillDownDirection.Resolver.getEnumValue(netEvent.getDirection());
   }
   
   public boolean isHandled() {
      return netEvent.isHandled();
   }
   
   public void setHandled(boolean value) {
      // The change lands on the shared internal arguments rather than on this wrapper.
      netEvent.setHandled(value);
   }
   
   @Override
   public String toString() {
      return netEvent.ToString();
   }
   
   @Override
   public boolean equals(Object obj) {
      DrillDownEvent otherObj = (obj instanceof DrillDownEvent) ? (DrillDownEvent)obj : null;
      if (otherObj == null)
         return false;
      return netEvent.Equals(otherObj.netEvent);
   }
   
}
