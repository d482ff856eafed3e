/*
 * Wraps an internal handled-event argument object as a Java event that exposes its Handled flag
 * and ID. The constructor links the two sides by storing the wrapper in the internal object's
 * mApiObject. Resolver.wrapEvent reuses that link instead of building a second wrapper. Handled is
 * read and written straight through impl, so a listener that sets it changes the internal object
 * itself.
 */
package com.belnevo.pelvorix.server.annotation;

public final class AnnotationCommandEvent extends java.util.EventObject {
   
   public boolean isHandled() {
      return this.impl.isHandled();
   }
   
   public void setHandled(boolean value) {
      this.impl.setHandled(value);
   }
   
   
   
   public int getID() {
      return this.impl.getID();
   }
   
   
   
   protected com.belnevo.pelvorix.server.internal.annotation.HandledEventArgs impl = null;
      public AnnotationCommandEvent(Object source, com.belnevo.pelvorix.server.internal.annotation.HandledEventArgs impl) {
      super(source);
      this.impl = impl;
      // wrapEvent needs this to find the wrapper again; without it, each dispatch of the same
      // arguments would build a new event.
      impl.mApiObject = this;
   }
   
   static { com.belnevo.pelvorix.server.annotation.AnnotationCommandEvent.Resolver.init(); }
   
   public String toString() {
      return this.impl.ToString();
   }
   
   public boolean equals(Object obj) {
      com.belnevo.pelvorix.server.annotation.AnnotationCommandEvent obj2 = (obj instanceof com.belnevo.pelvorix.server.annotation.AnnotationCommandEvent ? (com.belnevo.pelvorix.server.annotation.AnnotationCommandEvent)obj : null);
      if (obj2 == null) return false;
      return this.impl.Equals(obj2.impl);     
   }                 
   public static class Resolver {            
   public static void init() {
      com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.annotation.AnnotationCommandEvent.class, com.belnevo.pelvorix.server.internal.annotation.HandledEventArgs.class);
   }                            
   
   /**
    * Unwraps back to impl. Any other type throws IllegalArgumentException.
    */
   public static Object getNETObject(Object object) {
      if (object == null) return null;
      if (object instanceof com.belnevo.pelvorix.server.annotation.AnnotationCommandEvent) return ((com.belnevo.pelvorix.server.annotation.AnnotationCommandEvent)object).impl;
      throw new java.lang.IllegalArgumentException();
   }
   
   /**
    * The source is used only when a new wrapper is built. An existing wrapper keeps the source it
    * was created with.
    */
   public static Object wrapEvent(Object source, Object object) {
      if (object == null) return null;
      if (object instanceof com.belnevo.pelvorix.server.internal.annotation.HandledEventArgs && ((com.belnevo.pelvorix.server.internal.annotation.HandledEventArgs)object).mApiObject != null) return ((com.belnevo.pelvorix.server.internal.annotation.HandledEventArgs)object).mApiObject; 
      if (object instanceof com.belnevo.pelvorix.server.internal.annotation.HandledEventArgs) return new com.belnevo.pelvorix.server.annotation.AnnotationCommandEvent(source, (com.belnevo.pelvorix.server.internal.annotation.HandledEventArgs)object);
      throw new java.lang.IllegalArgumentException();
   }
   
   } 
}
