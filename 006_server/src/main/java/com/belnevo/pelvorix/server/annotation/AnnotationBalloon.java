/*
 * Wraps an internal balloon annotation, extending the text annotation wrapper with arrow, corner,
 * shadow and tail properties. Every accessor and reset casts core to the internal balloon and
 * forwards the call. The arrow cap is converted through the AdjustableArrowCap resolver, and the
 * tail corner through BalloonTailCorner's integer form. This class keeps no values of its own; the
 * nested Resolver converts balloons between the two sides and is registered by the static block
 * when the class loads.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.AdjustableArrowCap;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class AnnotationBalloon extends AnnotationText {
   
   public AnnotationBalloon() {
      // Passes a new internal balloon up through AnnotationText, so core holds a balloon for every
      // cast below.
      super(new com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon());
   }
   
   public AdjustableArrowCap getArrowCap() {
      return (com.belnevo.AdjustableArrowCap)com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).getArrowCap());
   }
   
   /**
    * Turns the public cap into the internal drawing cap before the internal setter receives it.
    */
   public void setArrowCap(AdjustableArrowCap value) {
      ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).setArrowCap((com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap)com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap.Resolver.getNETObject(value));
   }
   
   public int getArrowX() {
      return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).getArrowX();
   }
   
   /**
    * Values go to the internal object unchecked here; any range limit is applied there, if at all.
    */
   public void setArrowX(int value) {
      ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).setArrowX(value);
   }
   
   public int getArrowY() {
      return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).getArrowY();
   }
   
   public void setArrowY(int value) {
      ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).setArrowY(value);
   }
   
   public int getCornerRadius() {
      return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).getCornerRadius();
   }
   
   public void setCornerRadius(int value) {
      ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).setCornerRadius(value);
   }
   
   public int getShadowOffset() {
      // The public name ShadowOffset maps to the internal Shadow property, and resetShadow below
      // resets the same value.
      return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).getShadow();
   }
   
   public void setShadowOffset(int value) {
      ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).setShadow(value);
   }
   
   public BalloonTailCorner getTailCorner() {
      // The internal side stores the corner as an integer, which
      // BalloonTailCorner.Resolver.getEnumValue maps back to a constant.
      return BalloonTailCorner.Resolver.getEnumValue(((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).getTailCorner());
   }
   
   public void setTailCorner(BalloonTailCorner value) {
      // Null is refused up front because the corner is sent as getUnderlyingValue(), which would
      // otherwise throw NullPointerException.
      if (value == null) throw new java.lang.IllegalArgumentException();
      ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).setTailCorner(value.getUnderlyingValue());
   }
   
   public int getTailFactor() {
      return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).getTailFactor();
   }
   
   public void setTailFactor(int value) {
      ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).setTailFactor(value);
   }
   
   public boolean isUseArrow() {
      return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).isUseArrow();
   }
   
   public void setUseArrow(boolean value) {
      ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).setUseArrow(value);
   }
   
   /**
    * Every property except ArrowCap has a reset method here that forwards to the matching internal
    * reset. The resulting value is decided by the internal object.
    */
   public void resetArrowX() {
      ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).resetArrowX();
   }
   public void resetArrowY() {
      ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).resetArrowY();
   }
   public void resetCornerRadius() {
      ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).resetCornerRadius();
   }
   public void resetShadow() {
      ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).resetShadow();
   }
   public void resetTailCorner() {
      ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).resetTailCorner();
   }
   public void resetTailFactor() {
      ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).resetTailFactor();
   }
   public void resetUseArrow() {
      ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).resetUseArrow();
   }
   /**
    * Adopts an existing internal balloon. getAPIObject uses this constructor when no wrapper is
    * recorded for that balloon.
    */
   public AnnotationBalloon(com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon implObject) {
      super(implObject);
   }
   static { com.belnevo.pelvorix.server.annotation.AnnotationBalloon.Resolver.init(); }
   
   public String toString() {
      return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).ToString();
   }
   
   public boolean equals(Object obj) {
      com.belnevo.pelvorix.server.annotation.AnnotationBalloon obj2 = (obj instanceof com.belnevo.pelvorix.server.annotation.AnnotationBalloon ? (com.belnevo.pelvorix.server.annotation.AnnotationBalloon)obj : null);
      if (obj2 == null) return false;
      // Compares the internal objects. Any argument that is not an AnnotationBalloon, a plain
      // AnnotationText included, is unequal.
      return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)this.core).Equals(obj2.core);     
   }                 
   public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {            
   public static void init() {
      com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.annotation.AnnotationBalloon.class, com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon.class);
   }                            
   
   public static Object getNETObject(Object object) {
      if (object == null) return null;
      // Unwraps to the internal balloon. Other wrapper types throw IllegalArgumentException.
      if (object instanceof com.belnevo.pelvorix.server.annotation.AnnotationBalloon) return ((com.belnevo.pelvorix.server.annotation.AnnotationBalloon)object).core;
      throw new java.lang.IllegalArgumentException();
   }
   
   public static Object getAPIObject(Object object) {
      if (object == null) return null;
      // Returns the wrapper held in mApiObject when it is set; otherwise builds a new
      // AnnotationBalloon around the internal object. Other types throw IllegalArgumentException.
      if (object instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon && ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)object).mApiObject != null) return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)object).mApiObject; 
      if (object instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon) return new com.belnevo.pelvorix.server.annotation.AnnotationBalloon((com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon)object);
      throw new java.lang.IllegalArgumentException();
   }
   
   public Object getNetObject(Object object) { return getNETObject(object); }
   public Object getApiObject(Object object) { return getAPIObject(object); }
   
   private static ObjectResolver instance = null;       
   
   public static ObjectResolver getResolver() {
      // One Resolver is created on the first request and reused.
      if (instance == null) instance = new Resolver();
      return instance;
   }
   
   } 
}
