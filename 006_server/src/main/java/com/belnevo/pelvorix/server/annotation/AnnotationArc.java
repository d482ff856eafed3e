/*
 * Wraps an internal arc object behind the public annotation API and converts between the two. The
 * no-argument constructor builds a fresh internal arc, while the other constructor adopts an
 * existing one; both hand it to AnnotationObject, which holds it as core. toString and equals
 * delegate to core. The static block registers the wrapper/internal type pair when the class
 * loads.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.ObjectResolver;

public final class AnnotationArc extends AnnotationObject {
   
   public AnnotationArc() {
      super(new com.belnevo.pelvorix.server.internal.annotation.AnnotationArc());
   }
   
   public AnnotationArc(com.belnevo.pelvorix.server.internal.annotation.AnnotationArc implObject) {
      super(implObject);
   }
   static { com.belnevo.pelvorix.server.annotation.AnnotationArc.Resolver.init(); }
   
   public String toString() {
      return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationArc)this.core).ToString();
   }
   
   public boolean equals(Object obj) {
      // Only another AnnotationArc can be equal. Anything else, including null, gives false before
      // the internal comparison runs.
      com.belnevo.pelvorix.server.annotation.AnnotationArc obj2 = (obj instanceof com.belnevo.pelvorix.server.annotation.AnnotationArc ? (com.belnevo.pelvorix.server.annotation.AnnotationArc)obj : null);
      if (obj2 == null) return false;
      return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationArc)this.core).Equals(obj2.core);     
   }                 
   public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {            
   public static void init() {
      com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.annotation.AnnotationArc.class, com.belnevo.pelvorix.server.internal.annotation.AnnotationArc.class);
   }                            
   
   public static Object getNETObject(Object object) {
      if (object == null) return null;
      // Unwraps to the internal object. Passing any other wrapper type throws
      // IllegalArgumentException.
      if (object instanceof com.belnevo.pelvorix.server.annotation.AnnotationArc) return ((com.belnevo.pelvorix.server.annotation.AnnotationArc)object).core;
      throw new java.lang.IllegalArgumentException();
   }
   
   public static Object getAPIObject(Object object) {
      if (object == null) return null;
      // Returns the wrapper already recorded in mApiObject, so the internal arc maps back to that
      // existing wrapper. A new wrapper is built only when that field is null.
      if (object instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationArc && ((com.belnevo.pelvorix.server.internal.annotation.AnnotationArc)object).mApiObject != null) return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationArc)object).mApiObject; 
      if (object instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationArc) return new com.belnevo.pelvorix.server.annotation.AnnotationArc((com.belnevo.pelvorix.server.internal.annotation.AnnotationArc)object);
      throw new java.lang.IllegalArgumentException();
   }
   
   public Object getNetObject(Object object) { return getNETObject(object); }
   public Object getApiObject(Object object) { return getAPIObject(object); }
   
   private static ObjectResolver instance = null;       
   
   public static ObjectResolver getResolver() {
      // Created once, on the first call.
      if (instance == null) instance = new Resolver();
      return instance;
   }
   
   } 
}
