package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents radar gallery.
 */

public final class Radar implements IGallery {

   /**
    * Initializes a new instance of the Radar class.
    */
   
   public Radar() {
      // A new internal radar is created here, so each instance built this way owns its own wrapped
      // object.
      this(new com.belnevo.pelvorix.server.internal.Galleries.Radar());
   }


   /**
    * Indicates whether lines are drawn between points.
    */
   
   public boolean isShowLines() {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedRadar.isShowLines());
   }
   /**
    * Indicates whether lines are drawn between points.
    */
   
   public void setShowLines(boolean value) {
      // Every radar flag is a plain pass-through; the value is converted and forwarded with no
      // other effect here.
      wrappedRadar.setShowLines(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
   }

   /**
    * Indicates whether areas are filled.
    */
   
   public boolean isFillArea() {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedRadar.isFillArea());
   }
   /**
    * Indicates whether areas are filled.
    */
   
   public void setFillArea(boolean value) {
      wrappedRadar.setFillArea(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
   }

   /**
    * Indicates whether circular lines are displayed or not.
    */
   
   public boolean isCircular() {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedRadar.isCircular());
   }
   /**
    * Indicates whether circular lines are displayed or not.
    */
   
   public void setCircular(boolean value) {
      wrappedRadar.setCircular(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
   }

   /**
    * Indicates whether the radar lines are closed.
    */
   
   public boolean isClosed() {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedRadar.isClosed());
   }
   /**
    * Indicates whether the radar lines are closed.
    */
   
   public void setClosed(boolean value) {
      wrappedRadar.setClosed(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
   }

   /**
    * Indicates whether shadows are displayed or not.
    */
   
   public boolean isShadows() {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedRadar.isShadows());
   }
   /**
    * Indicates whether shadows are displayed or not.
    */
   
   public void setShadows(boolean value) {
      wrappedRadar.setShadows(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
   }

   /**
    * Indicates whether the plotted points of each series
    * rotate clockwise around the center point.
    */
   
   public boolean isClockwise() {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedRadar.isClockwise());
   }
   /**
    * Indicates whether the plotted points of each series
    * rotate clockwise around the center point.
    */
   
   public void setClockwise(boolean value) {
      wrappedRadar.setClockwise(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
   }

   /**
    * Returns string represented gallery.
    * @return string represented gallery.
    */
   
   public String toString() {
      return com.belnevo.sfxnet.System.String.toJavaString(wrappedRadar.toNetString());
   }

   /**
    * Every accessor forwards to this object; the null initializer runs before each constructor
    * body, so the assignment there replaces it.
    */
   protected com.belnevo.pelvorix.server.internal.Galleries.Radar wrappedRadar =
      (com.belnevo.pelvorix.server.internal.Galleries.Radar)null;

   static {
      // Runs once when the class is initialized, pairing this type with the internal radar type in
      // TypeRegistry.
      Resolver.init();
   }

   public Radar(com.belnevo.pelvorix.server.internal.Galleries.Radar wrappedRadar) {
      // A null argument is stored as is, and any later accessor call then throws
      // NullPointerException.
      this.wrappedRadar = wrappedRadar;
   }

   // Specifies whether an object is the same as this one.
   
   public boolean equals(Object obj) {
      Radar cmpRadar = obj instanceof Radar ? (Radar)obj : (Radar)null;
      if (cmpRadar == null)
         return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
      // Equality follows netEquals on the wrapped objects, not reference identity of the wrappers.
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedRadar.netEquals(cmpRadar.wrappedRadar));
   }

   public int hashCode() {
      return java.util.Objects.hashCode(wrappedRadar);
   }

   public static class Resolver {
      public static void init() {
         TypeRegistry.register(Radar.class, 
            com.belnevo.pelvorix.server.internal.Galleries.Radar.class);
      }

      public static Object getNETObject(Object propertyWrappedObj) {
         if (propertyWrappedObj == null)
            return null;

         // The very internal object is returned, so changes made through it show up in this
         // wrapper.
         if (propertyWrappedObj instanceof Radar)
            return ((Radar)propertyWrappedObj).wrappedRadar;
         else
            throw new IllegalArgumentException();
      }

      public static Object getAPIObject(Object propertyWrappedObj) {
         if (propertyWrappedObj == null)
            return null;

         // Each call builds a new wrapper; null maps to null and any other type throws
         // IllegalArgumentException.
         if (propertyWrappedObj instanceof com.belnevo.pelvorix.server.internal.Galleries.Radar)
            return new Radar((com.belnevo.pelvorix.server.internal.Galleries.Radar)propertyWrappedObj);
         else 
            throw new IllegalArgumentException();
      }
   }
}
