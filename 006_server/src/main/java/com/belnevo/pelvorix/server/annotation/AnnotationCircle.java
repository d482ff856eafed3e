/*
 * Wraps an internal circle annotation for the public API and adds no properties of its own beyond
 * AnnotationObject. Its constructors either create or adopt the internal circle, and toString and
 * equals delegate to that object. The nested Resolver, registered by the static block, converts
 * between wrapper and internal circle in both directions.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.ObjectResolver;

public final class AnnotationCircle extends AnnotationObject {
   
   public AnnotationCircle() {
      // Creates a new internal circle to back this wrapper.
      super(new com.belnevo.pelvorix.server.internal.annotation.AnnotationCircle());
   }
   
   
   public AnnotationCircle(com.belnevo.pelvorix.server.internal.annotation.AnnotationCircle implObject) {
      super(implObject);
   }
   static { com.belnevo.pelvorix.server.annotation.AnnotationCircle.Resolver.init(); }
   
   public String toString() {
      return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationCircle)this.core).ToString();
   }
   
   public boolean equals(Object obj) {
      com.belnevo.pelvorix.server.annotation.AnnotationCircle obj2 = (obj instanceof com.belnevo.pelvorix.server.annotation.AnnotationCircle ? (com.belnevo.pelvorix.server.annotation.AnnotationCircle)obj : null);
      if (obj2 == null) return false;
      // Equality follows the internal objects. Null or a different wrapper type returns false
      // before that comparison.
      return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationCircle)this.core).Equals(obj2.core);     
   }                 
   public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {            
   public static void init() {
      com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.annotation.AnnotationCircle.class, com.belnevo.pelvorix.server.internal.annotation.AnnotationCircle.class);
   }                            
   
   public static Object getNETObject(Object object) {
      if (object == null) return null;
      // Only an AnnotationCircle unwraps. A different annotation type throws
      // IllegalArgumentException instead of returning its core.
      if (object instanceof com.belnevo.pelvorix.server.annotation.AnnotationCircle) return ((com.belnevo.pelvorix.server.annotation.AnnotationCircle)object).core;
      throw new java.lang.IllegalArgumentException();
   }
   
   public static Object getAPIObject(Object object) {
      if (object == null) return null;
      // Prefers the wrapper recorded in mApiObject, so repeated conversion of one internal circle
      // gives the same wrapper while that field is set. Otherwise a new wrapper is built.
      if (object instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationCircle && ((com.belnevo.pelvorix.server.internal.annotation.AnnotationCircle)object).mApiObject != null) return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationCircle)object).mApiObject; 
      if (object instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationCircle) return new com.belnevo.pelvorix.server.annotation.AnnotationCircle((com.belnevo.pelvorix.server.internal.annotation.AnnotationCircle)object);
      throw new java.lang.IllegalArgumentException();
   }
   
   public Object getNetObject(Object object) { return getNETObject(object); }
   public Object getApiObject(Object object) { return getAPIObject(object); }
   
   private static ObjectResolver instance = null;       
   
   public static ObjectResolver getResolver() {
      // Built lazily on the first call, then shared.
      if (instance == null) instance = new Resolver();
      return instance;
   }
   
   } 
}
