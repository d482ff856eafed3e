/*
 * Exposes an internal scatter gallery as an IGallery through a thin wrapper that delegates its
 * string form, equality and hash to the wrapped object. Loading the class triggers Resolver.init,
 * which records the wrapper and internal class pair in TypeRegistry. After that, Resolver's two
 * static methods let callers swap between the internal object and a wrapper around it. A null
 * passes through either conversion as null.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents scatter gallery.
 */

public final class Scatter implements IGallery {

   /**
    * Initializes a new instance of the Scatter class.
    */
   
   public Scatter() {
      // Chains to the wrapping constructor with a freshly made internal scatter object.
      this(new com.belnevo.pelvorix.server.internal.Galleries.Scatter());
   }


   /**
    * Returns string represented gallery.
    * @return string represented gallery.
    */
   
   public String toString() {
      // Converts the internal object's own text to a Java String; no formatting happens here.
      return com.belnevo.sfxnet.System.String.toJavaString(wrappedScatter.toNetString());
   }

   /**
    * Holds the internal object that all behaviour is forwarded to; only the constructors write it.
    */
   protected com.belnevo.pelvorix.server.internal.Galleries.Scatter wrappedScatter =
      (com.belnevo.pelvorix.server.internal.Galleries.Scatter)null;

   static {
      // The registration happens once per class load, so the mapping is in place before code can
      // use a Scatter instance.
      Resolver.init();
   }

   public Scatter(com.belnevo.pelvorix.server.internal.Galleries.Scatter wrappedScatter) {
      this.wrappedScatter = wrappedScatter;
   }

   // Specifies whether an object is the same as this one.
   
   public boolean equals(Object obj) {
      // Casting only after instanceof means a null or foreign argument gives false rather than an
      // exception.
      Scatter cmpScatter = obj instanceof Scatter ? (Scatter)obj : (Scatter)null;
      if (cmpScatter == null)
         return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedScatter.netEquals(cmpScatter.wrappedScatter));
   }

   public int hashCode() {
      // Objects.hashCode returns 0 for a null wrapped object instead of throwing.
      return java.util.Objects.hashCode(wrappedScatter);
   }

   public static class Resolver {
      public static void init() {
         TypeRegistry.register(Scatter.class, 
            com.belnevo.pelvorix.server.internal.Galleries.Scatter.class);
      }

      /**
       * For example, passing a Scatter returns its wrapped object, passing null returns null, and
       * passing a String throws IllegalArgumentException.
       */
      public static Object getNETObject(Object propertyWrappedObj) {
         if (propertyWrappedObj == null)
            return null;

         if (propertyWrappedObj instanceof Scatter)
            return ((Scatter)propertyWrappedObj).wrappedScatter;
         else
            throw new IllegalArgumentException();
      }

      public static Object getAPIObject(Object propertyWrappedObj) {
         if (propertyWrappedObj == null)
            return null;

         // Wraps without caching, so repeated calls give separate Scatter instances around the
         // same internal object.
         if (propertyWrappedObj instanceof com.belnevo.pelvorix.server.internal.Galleries.Scatter)
            return new Scatter((com.belnevo.pelvorix.server.internal.Galleries.Scatter)propertyWrappedObj);
         else 
            throw new IllegalArgumentException();
      }
   }
}
