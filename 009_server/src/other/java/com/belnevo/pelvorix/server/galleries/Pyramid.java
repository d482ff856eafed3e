package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents pyramid gallery.
 */

public final class Pyramid implements IGallery {

   /**
    * Initializes a new instance of the Pyramid class.
    */
   
   public Pyramid() {
      // A new internal pyramid is created here, so each instance built this way owns its own
      // wrapped object.
      this(new com.belnevo.pelvorix.server.internal.Galleries.Pyramid());
   }


   /**
    * Returns or sets the number of sides.
    */
   
   public int getFaces() {
      return Int32.toInt(wrappedPyramid.getFaces());
   }
   /**
    * Returns or sets the number of sides.
    */
   
   public void setFaces(int value) {
      // The face count is forwarded without any check, so zero or negative values reach the
      // internal pyramid unchanged.
      wrappedPyramid.setFaces(Int32.fromInteger(Integer.valueOf(value)));
   }

   /**
    * Indicates whether a 2D shadow is drawn.
    */
   
   public boolean isShadow2D() {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedPyramid.isShadow2D());
   }
   /**
    * Indicates whether a 2D shadow is drawn.
    */
   
   public void setShadow2D(boolean value) {
      wrappedPyramid.setShadow2D(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
   }

   /**
    * Indicates whether pyramids are drawn inverted.
    */
   
   public boolean isInverted() {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedPyramid.isInverted());
   }
   /**
    * Indicates whether pyramids are drawn inverted.
    */
   
   public void setInverted(boolean value) {
      wrappedPyramid.setInverted(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
   }

   /**
    * Indicates whether the pyramid is drawn as a cone.
    */
   
   public boolean isConic() {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedPyramid.isConic());
   }
   /**
    * Indicates whether the pyramid is drawn as a cone.
    */
   
   public void setConic(boolean value) {
      wrappedPyramid.setConic(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
   }

   /**
    * Gets or sets the separation between pyramids.
    */
   
   public int getSeparation() {
      return Int32.toInt(wrappedPyramid.getSeparation());
   }
   /**
    * Gets or sets the separation between pyramids.
    */
   
   public void setSeparation(int value) {
      // The separation is passed through as given; no limits are applied in this layer.
      wrappedPyramid.setSeparation(Int32.fromInteger(Integer.valueOf(value)));
   }

   /**
    * Returns string represented gallery.
    * @return string represented gallery.
    */
   
   public String toString() {
      return com.belnevo.sfxnet.System.String.toJavaString(wrappedPyramid.toNetString());
   }

   protected com.belnevo.pelvorix.server.internal.Galleries.Pyramid wrappedPyramid =
      (com.belnevo.pelvorix.server.internal.Galleries.Pyramid)null;

   static {
      // Runs once when the class is initialized, pairing this type with the internal pyramid type
      // in TypeRegistry.
      Resolver.init();
   }

   public Pyramid(com.belnevo.pelvorix.server.internal.Galleries.Pyramid wrappedPyramid) {
      // A null argument is stored as is, and any later accessor call then throws
      // NullPointerException.
      this.wrappedPyramid = wrappedPyramid;
   }

   // Specifies whether an object is the same as this one.
   
   public boolean equals(Object obj) {
      Pyramid cmpPyramid = obj instanceof Pyramid ? (Pyramid)obj : (Pyramid)null;
      if (cmpPyramid == null)
         return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
      // Equality follows netEquals on the wrapped objects, so two different wrappers can compare
      // equal.
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedPyramid.netEquals(cmpPyramid.wrappedPyramid));
   }

   public int hashCode() {
      return java.util.Objects.hashCode(wrappedPyramid);
   }

   public static class Resolver {
      public static void init() {
         TypeRegistry.register(Pyramid.class, 
            com.belnevo.pelvorix.server.internal.Galleries.Pyramid.class);
      }

      public static Object getNETObject(Object propertyWrappedObj) {
         if (propertyWrappedObj == null)
            return null;

         // The very internal object is returned; null maps to null and any other type throws
         // IllegalArgumentException.
         if (propertyWrappedObj instanceof Pyramid)
            return ((Pyramid)propertyWrappedObj).wrappedPyramid;
         else
            throw new IllegalArgumentException();
      }

      public static Object getAPIObject(Object propertyWrappedObj) {
         if (propertyWrappedObj == null)
            return null;

         // Each call builds a new wrapper, so repeated calls give distinct objects around the same
         // internal pyramid.
         if (propertyWrappedObj instanceof com.belnevo.pelvorix.server.internal.Galleries.Pyramid)
            return new Pyramid((com.belnevo.pelvorix.server.internal.Galleries.Pyramid)propertyWrappedObj);
         else 
            throw new IllegalArgumentException();
      }
   }
}
