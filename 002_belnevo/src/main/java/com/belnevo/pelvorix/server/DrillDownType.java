/*
 * Defines the drill-down types NONE and IN_PLACE with the integer codes the internal layer uses.
 * Its Resolver converts both ways: a constant to its boxed code, and an Integer back to the
 * constant by scanning values(). init registers the enum with the internal underlying type in
 * TypeRegistry.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public enum DrillDownType {
   NONE(0),IN_PLACE(1);

   
   private final int value;
   public int getUnderlyingValue() {
      return value;
   }
   DrillDownType(int value) {
      this.value = value;
   }
   
   public static class Resolver implements ObjectResolver {
      public static void init() {
         TypeRegistry.register(DrillDownType.class, com.belnevo.pelvorix.server.internal.DrillDownType.Underlying.class);
      }
      
      public static Object getNETObject(Object obj) {
         if (obj == null)
            return null;
         else{
            return toUnderlyingValue(obj);
         }
      }
      
      public static Object getAPIObject(Object obj) {
         if (obj == null)
            return null;
         else{
            // The argument must be an Integer, or the cast fails; a code other than 0 or 1 makes
            // getEnumValue throw IllegalArgumentException.
            return getEnumValue((Integer)obj);
         }
      }
      
      public Object getNetObject(Object apiObj) {
         return getNETObject(apiObj);
      }
      
      public Object getApiObject(Object netObj) {
         return getAPIObject(netObj);
      }
      
      private static ObjectResolver resolver = null;
      
      public static ObjectResolver getResolver() {
         if (resolver == null)
            resolver = new Resolver();
         return resolver;
      }
      
      /**
       * Linear scan: 1 yields IN_PLACE, 0 yields NONE.
       */
      public static DrillDownType getEnumValue(int underlyingVal) {
         for (DrillDownType enumVal : DrillDownType.values()) {
             if (enumVal.getUnderlyingValue() == underlyingVal)
                return enumVal;
         }
         throw new IllegalArgumentException();
      }
      
      public static int toUnderlyingValue(Object value) {
         return ((DrillDownType)value).getUnderlyingValue();
      }
   }
}
