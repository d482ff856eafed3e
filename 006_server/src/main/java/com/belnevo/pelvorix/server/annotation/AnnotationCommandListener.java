/*
 * Adapts between Java listeners for command events and internal HandledEventHandler delegates.
 * ListenerImpl wraps an internal delegate so it can be called as a Java listener, and DelegateImpl
 * wraps a Java listener so the internal side can invoke it through forward2Listener. The Resolver
 * picks the direction, and when given a ListenerTable as container it records each listener's
 * delegate for reuse. Each wrapper keeps its counterpart in mApiObject, which getAPIObject uses to
 * return the original listener.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.ObjectResolver;

public interface AnnotationCommandListener extends java.util.EventListener {
      void annotationCommandEventHandler(com.belnevo.pelvorix.server.annotation.AnnotationCommandEvent e);
   
   
   class ListenerImpl implements com.belnevo.pelvorix.server.annotation.AnnotationCommandListener {
      private ListenerImpl(com.belnevo.pelvorix.server.internal.annotation.HandledEventHandler delegate) {
         this.delegate = delegate;
         // Marks the delegate with this wrapper so getAPIObject returns it on later calls instead
         // of wrapping again.
         delegate.mApiObject = this;
      }
   
      private com.belnevo.pelvorix.server.internal.annotation.HandledEventHandler delegate = null;
   
      
      @Override
      public void annotationCommandEventHandler(com.belnevo.pelvorix.server.annotation.AnnotationCommandEvent e) {
         // Converts the event source and arguments back to their internal forms before invoking
         // the internal delegate.
         this.delegate.Invoke(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(e.getSource()), (com.belnevo.pelvorix.server.internal.annotation.HandledEventArgs)com.belnevo.pelvorix.server.annotation.AnnotationCommandEvent.Resolver.getNETObject(e));
      }
   
   }
   
   
   class DelegateImpl extends com.belnevo.pelvorix.server.internal.annotation.HandledEventHandler {
         private DelegateImpl(com.belnevo.pelvorix.server.annotation.AnnotationCommandListener listenerImpl) {          
            // the delegate invokes "forward2Listener" on itself
            super(null, "forward2Listener");
            // Java forbids passing this to the super call, so the target is assigned right after
            // it.
            target = this; 
            // Holding the listener in mApiObject is what lets getListener and
            // Resolver.getAPIObject recover it.
            this.mApiObject = listenerImpl;
         }
      
         private com.belnevo.pelvorix.server.annotation.AnnotationCommandListener getListener() {
            return (com.belnevo.pelvorix.server.annotation.AnnotationCommandListener)this.mApiObject;
         }
      
         public void forward2Listener(com.belnevo.sfxnet.System.Object sender, com.belnevo.pelvorix.server.internal.annotation.HandledEventArgs e) {
            // Wraps the internal arguments as an AnnotationCommandEvent, reusing a recorded
            // wrapper if there is one, and then calls the Java listener.
            getListener().annotationCommandEventHandler((com.belnevo.pelvorix.server.annotation.AnnotationCommandEvent)com.belnevo.pelvorix.server.annotation.AnnotationCommandEvent.Resolver.wrapEvent(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(sender), e));  
         }
      }
   
   
   public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {            
      
      
       public static Object getNETObject(Object obj) {
          return getNETObject(null, obj);
       }
   
      public static Object getNETObject(Object container, Object obj) {
         if (obj == null) return null;
         // A ListenerImpl already wraps an internal delegate, so it is unwrapped directly without
         // a table lookup.
         if (obj instanceof com.belnevo.pelvorix.server.annotation.AnnotationCommandListener.ListenerImpl) 
            return ((com.belnevo.pelvorix.server.annotation.AnnotationCommandListener.ListenerImpl)obj).delegate;
      
         com.belnevo.sfxnet.internal.ListenerTable table = (com.belnevo.sfxnet.internal.ListenerTable)container;
         
         // reuse the delegate already registered for this listener, if any
         com.belnevo.pelvorix.server.internal.annotation.HandledEventHandler delegate = null;
         // With a null container no lookup or store happens, so each call builds a fresh
         // DelegateImpl.
         if (table != null) {
            delegate = (com.belnevo.pelvorix.server.internal.annotation.HandledEventHandler)table.lookup(obj);
         }
         if (delegate == null) delegate = new com.belnevo.pelvorix.server.annotation.AnnotationCommandListener.DelegateImpl((com.belnevo.pelvorix.server.annotation.AnnotationCommandListener)obj);
         
         if (table != null) {
            // Stores the delegate even when it was just found, which keeps the
            // listener-to-delegate entry in place.
            table.store(obj, delegate);
         }
         return delegate;
      }
      
      public static Object getAPIObject(Object object) {
         if (object == null) return null;            
         if (object instanceof com.belnevo.pelvorix.server.internal.annotation.HandledEventHandler && ((com.belnevo.pelvorix.server.internal.annotation.HandledEventHandler)object).mApiObject != null) return ((com.belnevo.pelvorix.server.internal.annotation.HandledEventHandler)object).mApiObject;                           
         // Any object reaching this line is cast to HandledEventHandler, so a different type fails
         // with ClassCastException.
         return new ListenerImpl((com.belnevo.pelvorix.server.internal.annotation.HandledEventHandler)object);               
      }
      public Object getNetObject(Object object) { return getNETObject(object); }
      public Object getApiObject(Object object) { return getAPIObject(object); }
   
      private static ObjectResolver instance = null;       
   
      public static ObjectResolver getResolver() {
         if (instance == null) instance = new Resolver();
         return instance;
      }            
      
   }
}
