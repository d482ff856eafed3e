/*
 * Wraps an internal surface gallery so it serves as an IGallery, a legend box item and a legend
 * box item collection, and forwards every property to the wrapped object. Each accessor converts
 * between Java values and the library's own boolean, double, string and color types on the way in
 * and out. Colors cross as arrays that are rebuilt element by element in each direction. Class
 * initialization registers the wrapper and internal type pair with TypeRegistry, and Resolver
 * converts between the two forms.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.pelvorix.server.ILegendBoxItem;
import com.belnevo.pelvorix.server.ILegendBoxItemCollection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

/**
 * Represents surface gallery.
 */

public final class Surface implements IGallery, ILegendBoxItem, ILegendBoxItemCollection {

   /**
    * Initializes a new instance of the Surface class.
    */
   
   public Surface() {
      // The default instance delegates to a newly constructed internal surface.
      this(new com.belnevo.pelvorix.server.internal.Galleries.Surface());
   }


   /**
    * If true contour lines are drawn on the surface.
    */
   
   public boolean isShowContourLines() {
      // Reads the flag from the internal object and converts it to a Java boolean.
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedSurface.isShowContourLines());
   }
   /**
    * If true contour lines are drawn on the surface.
    */
   
   public void setShowContourLines(boolean value) {
      // Converts the Java boolean to the library boolean before storing it on the internal object.
      wrappedSurface.setShowContourLines(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
   }

   /**
    * If true grid lines are drawn on the surface.
    */
   
   public boolean isShowGridLines() {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedSurface.isShowGridLines());
   }
   /**
    * If true grid lines are drawn on the surface.
    */
   
   public void setShowGridLines(boolean value) {
      wrappedSurface.setShowGridLines(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
   }

   /**
    * The colors of surface.
    */
   
   public Color[] getColors() {
      // Asks the internal object for its current array; the AWT array built below has the same
      // length and order.
      com.belnevo.sfxnet.System.Drawing.Color[] colors =
         wrappedSurface.getColors();
      // For a source of three colors, this allocates three slots, and the loop fills index 0, 1
      // and 2 from the same positions.
      Color[] image = new Color[colors.length];
      for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(colors.length)).mValue;
         Int32.increment(i))
         image[i.mValue] = 
            com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(colors[i.mValue]);
      // The caller receives a newly built AWT array, so writing into it does not change the
      // surface; setColors is needed for that.
      return image;
   }
   /**
    * The colors of surface.
    */
   
   public void setColors(Color[] value) {
      // The argument must be non-null, because value.length is read at once; an empty array
      // produces an empty library array.
      com.belnevo.sfxnet.System.Drawing.Color[] image =
         new com.belnevo.sfxnet.System.Drawing.Color[value.length];
      for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(value.length)).mValue;
         Int32.increment(i))
         image[i.mValue] = 
            com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value[i.mValue]);
      // The converted array is passed in only after the loop has filled every element.
      wrappedSurface.setColors(image);
   }

   /**
    * The step of surface grid.
    */
   
   public double getStep() {
      // Returns the grid step as a plain Java double, converted from the library double.
      return com.belnevo.sfxnet.System.Double.toDouble(wrappedSurface.getStep());
   }
   /**
    * The step of surface grid.
    */
   
   public void setStep(double value) {
      // Wraps the Java double in the library double type before handing it to the internal object.
      wrappedSurface.setStep(com.belnevo.sfxnet.System.Double.fromDouble(value));
   }

   /**
    * Returns string represented gallery.
    * @return string represented gallery.
    */
   
   public String toString() {
      return com.belnevo.sfxnet.System.String.toJavaString(wrappedSurface.toNetString());
   }

   /**
    * Every getter and setter above reads or writes through this reference, and only the
    * constructors assign it.
    */
   protected com.belnevo.pelvorix.server.internal.Galleries.Surface wrappedSurface =
      (com.belnevo.pelvorix.server.internal.Galleries.Surface)null;

   static {
      // Registers the type pair once, when the class is initialized.
      Resolver.init();
   }

   public Surface(com.belnevo.pelvorix.server.internal.Galleries.Surface wrappedSurface) {
      this.wrappedSurface = wrappedSurface;
   }

   // Specifies whether an object is the same as this one.
   
   public boolean equals(Object obj) {
      // A null or non-Surface argument becomes null here, which gives false.
      Surface cmpSurface = obj instanceof Surface ? (Surface)obj : (Surface)null;
      if (cmpSurface == null)
         return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
      // Equality is decided by the wrapped objects through netEquals, so two different wrappers
      // around equal surfaces compare equal.
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedSurface.netEquals(cmpSurface.wrappedSurface));
   }

   public int hashCode() {
      // Hashes the wrapped surface, and gives 0 if it is null.
      return java.util.Objects.hashCode(wrappedSurface);
   }

   public static class Resolver {
      public static void init() {
         TypeRegistry.register(Surface.class, 
            com.belnevo.pelvorix.server.internal.Galleries.Surface.class);
      }

      public static Object getNETObject(Object propertyWrappedObj) {
         if (propertyWrappedObj == null)
            return null;

         // Returns the wrapped internal surface, and throws IllegalArgumentException for any
         // non-null argument that is not a Surface.
         if (propertyWrappedObj instanceof Surface)
            return ((Surface)propertyWrappedObj).wrappedSurface;
         else
            throw new IllegalArgumentException();
      }

      public static Object getAPIObject(Object propertyWrappedObj) {
         if (propertyWrappedObj == null)
            return null;

         // Each accepted internal surface gets a new wrapper, with no reuse between calls.
         if (propertyWrappedObj instanceof com.belnevo.pelvorix.server.internal.Galleries.Surface)
            return new Surface((com.belnevo.pelvorix.server.internal.Galleries.Surface)propertyWrappedObj);
         else 
            throw new IllegalArgumentException();
      }
   }
}
