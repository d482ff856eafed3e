/*
 * Wraps an internal line gallery object so it can be passed around as an IGallery, and forwards
 * text, equality and hashing to it. When the class is first loaded, the static block registers
 * this wrapper and the internal type as a pair with TypeRegistry. The nested Resolver converts in
 * both directions: it unwraps an instance to its internal object, or wraps an internal object in a
 * new instance.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents line gallery.
 */

public final class Line implements IGallery {

   /**
    * Initializes a new instance of the Line class.
    */
   
   public Line() {
      // Creates a new internal line object, so a default instance has something to delegate to.
      this(new com.belnevo.pelvorix.server.internal.Galleries.Line());
   }


   /**
    * Returns string represented gallery.
    * @return string represented gallery.
    */
   
   public String toString() {
      return com.belnevo.sfxnet.System.String.toJavaString(wrappedLine.toNetString());
   }

   /**
    * Every method of this wrapper forwards to this object, and only the constructors assign it.
    */
   protected com.belnevo.pelvorix.server.internal.Galleries.Line wrappedLine =
      (com.belnevo.pelvorix.server.internal.Galleries.Line)null;

   static {
      // Runs once, on class initialization, before any instance exists.
      Resolver.init();
   }

   public Line(com.belnevo.pelvorix.server.internal.Galleries.Line wrappedLine) {
      this.wrappedLine = wrappedLine;
   }

   // Specifies whether an object is the same as this one.
   
   public boolean equals(Object obj) {
      // Anything that is not a Line, including null, takes the false branch below.
      Line cmpLine = obj instanceof Line ? (Line)obj : (Line)null;
      if (cmpLine == null)
         return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrappedLine.netEquals(cmpLine.wrappedLine));
   }

   public int hashCode() {
      // Gives 0 when the wrapped object is null.
      return java.util.Objects.hashCode(wrappedLine);
   }

   public static class Resolver {
      public static void init() {
         TypeRegistry.register(Line.class, 
            com.belnevo.pelvorix.server.internal.Galleries.Line.class);
      }

      public static Object getNETObject(Object propertyWrappedObj) {
         if (propertyWrappedObj == null)
            return null;

         // A null argument returns null, and any type other than Line throws
         // IllegalArgumentException.
         if (propertyWrappedObj instanceof Line)
            return ((Line)propertyWrappedObj).wrappedLine;
         else
            throw new IllegalArgumentException();
      }

      public static Object getAPIObject(Object propertyWrappedObj) {
         if (propertyWrappedObj == null)
            return null;

         // Each call builds a new wrapper, so two results for one internal object are distinct
         // instances; equals compares them through their wrapped objects.
         if (propertyWrappedObj instanceof com.belnevo.pelvorix.server.internal.Galleries.Line)
            return new Line((com.belnevo.pelvorix.server.internal.Galleries.Line)propertyWrappedObj);
         else 
            throw new IllegalArgumentException();
      }
   }
}
