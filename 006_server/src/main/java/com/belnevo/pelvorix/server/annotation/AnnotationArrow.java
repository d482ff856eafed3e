/*
 * Wraps an internal arrow annotation for the public API and adds start and end cap properties on
 * top of AnnotationObject. Each cap accessor casts core to the internal arrow and converts the cap
 * through the AdjustableArrowCap resolver: getNETObject on the way in and getAPIObject on the way
 * out. The nested Resolver converts the arrow itself in the same two directions, and the static
 * block registers the pair of types when the class loads.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.AdjustableArrowCap;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class AnnotationArrow extends AnnotationObject {
   
   public AnnotationArrow() {
      super(new com.belnevo.pelvorix.server.internal.annotation.AnnotationArrow());
   }
   
   public AdjustableArrowCap getEndCap() {
      // Reads the cap from the internal arrow on each call, so the result reflects the internal
      // state rather than any field kept in this wrapper.
      return (com.belnevo.AdjustableArrowCap)com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.annotation.AnnotationArrow)this.core).getEndCap());
   }
   
   /**
    * Converts the public cap to the internal drawing type before storing it; the cast assumes
    * getNETObject returns that type.
    */
   public void setEndCap(AdjustableArrowCap value) {
      ((com.belnevo.pelvorix.server.internal.annotation.AnnotationArrow)this.core).setEndCap((com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap)com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap.Resolver.getNETObject(value));
   }
   
   public AdjustableArrowCap getStartCap() {
      // Applies the same conversion as getEndCap, to the start of the line.
      return (com.belnevo.AdjustableArrowCap)com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.annotation.AnnotationArrow)this.core).getStartCap());
   }
   
   public void setStartCap(AdjustableArrowCap value) {
      ((com.belnevo.pelvorix.server.internal.annotation.AnnotationArrow)this.core).setStartCap((com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap)com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap.Resolver.getNETObject(value));
   }
   
   /**
    * Adopts an existing internal arrow instead of creating one, which is how getAPIObject wraps
    * objects coming from the internal side.
    */
   public AnnotationArrow(com.belnevo.pelvorix.server.internal.annotation.AnnotationArrow implObject) {
      super(implObject);
   }
   static { com.belnevo.pelvorix.server.annotation.AnnotationArrow.Resolver.init(); }
   
   public String toString() {
      return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationArrow)this.core).ToString();
   }
   
   public boolean equals(Object obj) {
      com.belnevo.pelvorix.server.annotation.AnnotationArrow obj2 = (obj instanceof com.belnevo.pelvorix.server.annotation.AnnotationArrow ? (com.belnevo.pelvorix.server.annotation.AnnotationArrow)obj : null);
      if (obj2 == null) return false;
      // Equality is decided by the internal objects, so two distinct wrappers around equal
      // internal arrows compare equal.
      return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationArrow)this.core).Equals(obj2.core);     
   }                 
   public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {            
   public static void init() {
      com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.annotation.AnnotationArrow.class, com.belnevo.pelvorix.server.internal.annotation.AnnotationArrow.class);
   }                            
   
   public static Object getNETObject(Object object) {
      if (object == null) return null;
      // Anything that is not an AnnotationArrow, including another annotation type, throws
      // IllegalArgumentException.
      if (object instanceof com.belnevo.pelvorix.server.annotation.AnnotationArrow) return ((com.belnevo.pelvorix.server.annotation.AnnotationArrow)object).core;
      throw new java.lang.IllegalArgumentException();
   }
   
   public static Object getAPIObject(Object object) {
      if (object == null) return null;
      // Returns the wrapper stored in mApiObject as it is. Only when that field is null is a new
      // AnnotationArrow built around the internal object.
      if (object instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationArrow && ((com.belnevo.pelvorix.server.internal.annotation.AnnotationArrow)object).mApiObject != null) return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationArrow)object).mApiObject; 
      if (object instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationArrow) return new com.belnevo.pelvorix.server.annotation.AnnotationArrow((com.belnevo.pelvorix.server.internal.annotation.AnnotationArrow)object);
      throw new java.lang.IllegalArgumentException();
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
