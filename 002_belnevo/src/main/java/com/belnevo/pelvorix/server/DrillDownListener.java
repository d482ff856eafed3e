/*
 * Bridges drill-down listeners in both directions between API listeners and internal delegates.
 * DelegateImpl lets an API listener be called from the internal side: forward2Listener converts
 * the sender and arguments to API objects and calls the listener. ListenerImpl lets an internal
 * BoundInvoker act as an API listener by converting the event back and invoking it. Resolver picks
 * the adapter, unwrapping a ListenerImpl to its original invoker and, when a DelegateCache is
 * supplied, reusing one delegate per listener.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.BoundInvoker;
import com.belnevo.pelvorix.server.internal.DirectionEventArgs;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.DelegateCache;

import java.util.EventListener;

public interface DrillDownListener extends EventListener {
   public void drillDownEventHandler(DrillDownEvent event);
   
   // Native delegate that forwards its invocations to an API listener.
   public static class DelegateImpl extends BoundInvoker {
      
      private DelegateImpl(DrillDownListener listener) {
         // Java forbids referring to this in an explicit constructor call, so the target is set on
         // the next line; the invoker is bound to the method named forward2Listener.
         super(null, "forward2Listener");
         this.target = this;
         this.mApiObject = listener;
      }
      
      private DrillDownListener getListener() {
         return (DrillDownListener)this.mApiObject;
      }
      
      public void forward2Listener(com.belnevo.sfxnet.System.Object sender, DirectionEventArgs event) {
         getListener().drillDownEventHandler((DrillDownEvent)DrillDownEvent.Resolver.getApiEvent(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(sender), event));
      }
   }
   
   // API listener that wraps a native delegate.
   public static class ListenerImpl implements DrillDownListener {
      private ListenerImpl(BoundInvoker listener) {
         this.netListener = listener;
         listener.mApiObject = this;
      }
      
      private BoundInvoker netListener = null;
      
      public void drillDownEventHandler(DrillDownEvent event) {
         netListener.Invoke(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(event.getSource()), (DirectionEventArgs)DrillDownEvent.Resolver.getNETObject(event));
      }
   }
   
   public static class Resolver implements ObjectResolver {
      public static Object getNETObject(Object listener) {
         return getNETObject(null, listener);
      }
      
      public static Object getNETObject(Object netHelper, Object listener) {
         if (listener == null)
            return null;
         else if (listener instanceof ListenerImpl)
            return ((ListenerImpl)listener).netListener;
         else{
            DelegateCache delegateTable = (DelegateCache)netHelper;
            BoundInvoker ret = null;
            // With a cache, a listener converted earlier gets back its existing delegate; without
            // one, every call creates a new DelegateImpl.
            if (delegateTable != null) ret = (BoundInvoker)delegateTable.get(listener);
            if (ret == null){
               ret = new DelegateImpl((DrillDownListener)listener);
            }
            if (delegateTable != null) delegateTable.put(listener, ret);
            return ret;
         }
      }
      
      public static Object getAPIObject(Object netListener) {
         // An invoker that already carries an API object, such as a DelegateImpl carrying its
         // listener, returns that object; otherwise a new ListenerImpl wraps it and links itself
         // back.
         if (netListener == null)
            return null;
         else if (netListener instanceof BoundInvoker && ((BoundInvoker)netListener).mApiObject != null)
            return ((BoundInvoker)netListener).mApiObject;
         else return new ListenerImpl((BoundInvoker)netListener);
      }
      
      public Object getNetObject(Object listener) {
         return getNETObject(listener);
      }
      
      public Object getApiObject(Object netListener) {
         return getAPIObject(netListener);
      }
      
      private static ObjectResolver resolver = null;
      
      public static ObjectResolver getResolver() {
         if (resolver == null)
            resolver = new Resolver();
         return resolver;
      }
   }
   
}
