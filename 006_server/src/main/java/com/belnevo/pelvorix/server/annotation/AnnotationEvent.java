/*
 * Wraps an internal element event argument object as a Java event that reports which annotation it
 * concerns. The constructor records the wrapper in the internal object's mApiObject.
 * Resolver.wrapEvent returns that recorded wrapper when present, so wrapping the same arguments
 * again yields the same event object.
 */
package com.belnevo.pelvorix.server.annotation;

public class AnnotationEvent extends java.util.EventObject {
   
   public AnnotationObject getObject() {
      // Reads the element from impl each time and converts it to the public AnnotationObject type
      // through AnnotationObject's resolver.
      return (AnnotationObject)AnnotationObject.Resolver.getAPIObject(this.impl.getElement());
   }
   
   
   
   
   protected com.belnevo.pelvorix.server.internal.annotation.ElementEventArgs impl = null;
      public AnnotationEvent(Object source, com.belnevo.pelvorix.server.internal.annotation.ElementEventArgs impl) {
      super(source);
      this.impl = impl;
      // Without this link, wrapEvent would create a new event for arguments that are already
      // wrapped.
      impl.mApiObject = this;
   }
   
   static { com.belnevo.pelvorix.server.annotation.AnnotationEvent.Resolver.init(); }
   
   public String toString() {
      return this.impl.ToString();
   }
   
   public boolean equals(Object obj) {
      com.belnevo.pelvorix.server.annotation.AnnotationEvent obj2 = (obj instanceof com.belnevo.pelvorix.server.annotation.AnnotationEvent ? (com.belnevo.pelvorix.server.annotation.AnnotationEvent)obj : null);
      if (obj2 == null) return false;
      return this.impl.Equals(obj2.impl);     
   }                 
   public static class Resolver {            
   public static void init() {
      com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.annotation.AnnotationEvent.class, com.belnevo.pelvorix.server.internal.annotation.ElementEventArgs.class);
   }                            
   
   public static Object getNETObject(Object object) {
      if (object == null) return null;
      // Returns the internal arguments behind the wrapper.
      if (object instanceof com.belnevo.pelvorix.server.annotation.AnnotationEvent) return ((com.belnevo.pelvorix.server.annotation.AnnotationEvent)object).impl;
      throw new java.lang.IllegalArgumentException();
   }
   
   /**
    * The source applies only to a newly built wrapper. A null object returns null, and a
    * non-ElementEventArgs object throws IllegalArgumentException.
    */
   public static Object wrapEvent(Object source, Object object) {
      if (object == null) return null;
      if (object instanceof com.belnevo.pelvorix.server.internal.annotation.ElementEventArgs && ((com.belnevo.pelvorix.server.internal.annotation.ElementEventArgs)object).mApiObject != null) return ((com.belnevo.pelvorix.server.internal.annotation.ElementEventArgs)object).mApiObject; 
      if (object instanceof com.belnevo.pelvorix.server.internal.annotation.ElementEventArgs) return new com.belnevo.pelvorix.server.annotation.AnnotationEvent(source, (com.belnevo.pelvorix.server.internal.annotation.ElementEventArgs)object);
      throw new java.lang.IllegalArgumentException();
   }
   
   } 
}
