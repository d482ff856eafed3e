/*
 * Wraps a native field map that pairs a field name and display name with a FieldUsage, forwarding
 * each property to the native object with string and enum conversion. Resolver converts between
 * this wrapper and the native type, registering the mapping with TypeRegistry at class load, and
 * serialization carries only the native map.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Serializable;

public class FieldMap implements Serializable {

   public FieldMap() {
      this(new com.belnevo.pelvorix.desktop.internal.FieldMap());
   }

   /**
    * The usage is passed to the native constructor as a FieldUsage.Underlying built from its
    * integer code.
    */
   public FieldMap(String name, FieldUsage usage) {

      this(new com.belnevo.pelvorix.desktop.internal.FieldMap(com.belnevo.sfxnet.System.String.fromJava(name), new com.belnevo.pelvorix.desktop.internal.FieldUsage.Underlying(FieldUsage.getUnderlyingValue(usage))));
   }

   public String getName() {
      return com.belnevo.sfxnet.System.String.toJava(nativeMap.getName());
   }

   public void setName(String value) {
      nativeMap.setName(com.belnevo.sfxnet.System.String.fromJava(value));
   }

   public String getDisplayName() {
      return com.belnevo.sfxnet.System.String.toJava(nativeMap.getDisplayName());
   }

   public void setDisplayName(String value) {
      nativeMap.setDisplayName(com.belnevo.sfxnet.System.String.fromJava(value));
   }

   /**
    * The native usage code is turned back into a FieldUsage constant through
    * FieldUsage.getEnumValue.
    */
   public FieldUsage getUsage() {
      return FieldUsage.getEnumValue(nativeMap.getUsage().mValue);
   }

   public void setUsage(FieldUsage value) {
      nativeMap.setUsage(new com.belnevo.pelvorix.desktop.internal.FieldUsage.Underlying(FieldUsage.getUnderlyingValue(value)));
   }
   /*
    * native object
    */
   protected com.belnevo.pelvorix.desktop.internal.FieldMap nativeMap = (com.belnevo.pelvorix.desktop.internal.FieldMap)null;

   /**
    * Fixed so serialized maps stay readable as long as the class stays compatible.
    */
   private static final long serialVersionUID = -83739410;

   static {
      // Runs once at class load so the wrapper-to-native mapping is registered before any
      // conversion.
      Resolver.init();
   }

   public FieldMap(com.belnevo.pelvorix.desktop.internal.FieldMap map) {
      nativeMap = map;
   }

   public String toString() {
      return com.belnevo.sfxnet.System.String.toJava(nativeMap.toNetString());
   }

   /**
    * Null or a non-FieldMap argument is false; otherwise equality is decided by the native maps'
    * netEquals.
    */
   public boolean equals(Object obj) {
      FieldMap nativeObj = obj instanceof FieldMap
       ? (FieldMap)obj
       : (FieldMap)null;
      if (nativeObj == null)
         return Boolean.toJava(new Boolean(false));

      return Boolean.toJava(nativeMap.netEquals(nativeObj.nativeMap));
   }

   /*
    * Resolvers
    */
   public static class Resolver {
      public static void init() {
         TypeRegistry.register(FieldMap.class, com.belnevo.pelvorix.desktop.internal.FieldMap.class);
      }

      /**
       * Null gives null and any type other than FieldMap throws IllegalArgumentException.
       */
      public static Object getNETObject(Object apiObj) {
         if (apiObj == null)
            return null;

         if (apiObj instanceof FieldMap)
            return ((FieldMap)apiObj).nativeMap;

         throw new IllegalArgumentException();
      }

      /**
       * Creates a new wrapper on every call, so identical native maps come back as distinct
       * objects that compare through equals, not ==.
       */
      public static Object getAPIObject(Object nativeObj) {
         if (nativeObj == null)
            return null;

         if (nativeObj instanceof com.belnevo.pelvorix.desktop.internal.FieldMap)
            return new FieldMap((com.belnevo.pelvorix.desktop.internal.FieldMap)nativeObj);

         throw new IllegalArgumentException();
      }
   }

   /*
    * Serialization
    */
   private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      // Only the native map is written, and readObject restores it; the wrapper holds no other
      // state.
      out.writeObject(nativeMap);
   }

   private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
      nativeMap = (com.belnevo.pelvorix.desktop.internal.FieldMap)in.readObject();
   }
}
