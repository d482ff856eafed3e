/*
 * Adapts an internal pareto gallery to the IGallery type by holding it in a field and forwarding
 * toString, equals and hashCode to it. The static initializer makes the first use of the class
 * register the wrapper and internal class with TypeRegistry. Resolver then maps values across the
 * boundary: getNETObject extracts the internal object, and getAPIObject wraps one in a new Pareto.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents pareto gallery.
 */

public final class Pareto implements IGallery {

   /**
    * Initializes a new instance of the Pareto class.
    */
   
   public Pareto() {
      // The public no-argument form always begins with a new internal pareto object.
      this(new com.belnevo.pelvorix.server.internal.Galleries.Pareto());
   }


   /**
    * Returns string represented gallery.
    * @return string represented gallery.
    */
   
   public String toString() {
      // Gets its text from the internal object's toNetString and converts it to a Java String.
      return com.belnevo.sfxnet.System.String.toJavaString(wrappedPareto.toNetString());
   }

   /**
    * This is the single delegation target; nothing in this class assigns it except the
    * constructors.
    */
   protected com.belnevo.pelvorix.server.internal.Galleries.Pareto wrappedPareto =
      (com.belnevo.pelvorix.server.internal.Galleries.Pareto)null;

   static {
      Resolver.init();
   }

   public Pareto(com.belnevo.pelvorix.server.internal.Galleries.Pareto wrappedPareto) {
      this.wrappedPareto = wrappedPareto;
   }

   // Specifies whether an object is the same as this one.
   
   public boolean equals(Object obj) {
      // A non-Pareto or null argument becomes null here and yields false.
      Pareto cmpPareto = obj instanceof Pareto ? (Pareto)obj : (Pareto)null;
      if (cmpPareto == null)
         return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
      // Two wrappers are equal when their wrapped objects say so through netEquals, not when they
      // are the same wrapper.
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedPareto.netEquals(cmpPareto.wrappedPareto));
   }

   public int hashCode() {
      // Hashes the wrapped object, or yields 0 if it is null.
      return java.util.Objects.hashCode(wrappedPareto);
   }

   public static class Resolver {
      public static void init() {
         TypeRegistry.register(Pareto.class, 
            com.belnevo.pelvorix.server.internal.Galleries.Pareto.class);
      }

      public static Object getNETObject(Object propertyWrappedObj) {
         if (propertyWrappedObj == null)
            return null;

         // Unwraps only Pareto instances and rejects other types with IllegalArgumentException.
         if (propertyWrappedObj instanceof Pareto)
            return ((Pareto)propertyWrappedObj).wrappedPareto;
         else
            throw new IllegalArgumentException();
      }

      public static Object getAPIObject(Object propertyWrappedObj) {
         if (propertyWrappedObj == null)
            return null;

         // The cast is reached only after the instanceof check, so a foreign type throws
         // IllegalArgumentException instead of ClassCastException.
         if (propertyWrappedObj instanceof com.belnevo.pelvorix.server.internal.Galleries.Pareto)
            return new Pareto((com.belnevo.pelvorix.server.internal.Galleries.Pareto)propertyWrappedObj);
         else 
            throw new IllegalArgumentException();
      }
   }
}
