/*
 * Holds a single custom-command constant with the integer 0 and converts between it and that
 * integer for the bridge layer. The nested Resolver registers the enum with its underlying type
 * and maps null to null in both directions.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.ObjectResolver;

public enum AnnObjCustCmd {
   RIGHT_CLICK(0);
   
   private final int underlyingValue;
   private AnnObjCustCmd(int underlyingValue) { this.underlyingValue = underlyingValue; }
   public int getUnderlyingValue() { return this.underlyingValue; }           
   
   public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {            
   public static void init() {
      com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.annotation.AnnObjCustCmd.class, com.belnevo.pelvorix.server.internal.Annotation.AnnObjCustCmd.Underlying.class);
   }                            
   
   public static Object getNETObject(Object object) {
      if (object == null) return null;
      // Returns the int boxed as an Integer, which is the form getAPIObject expects back.
      return toUnderlyingValue(object);
   }
   
   public static Object getAPIObject(Object object) {
      if (object == null) return null;
      // Only Integer 0 converts. Any other integer throws IllegalArgumentException from
      // getEnumValue, and a non-Integer argument fails the cast.
      return getEnumValue((Integer)object);
   }
   
   public Object getNetObject(Object object) { return getNETObject(object); }
   public Object getApiObject(Object object) { return getAPIObject(object); }
   
   private static ObjectResolver instance = null;       
   
   public static ObjectResolver getResolver() {
      // Lazily builds one Resolver and reuses it on later calls.
      if (instance == null) instance = new Resolver();
      return instance;
   }
   
   
   public static com.belnevo.pelvorix.server.annotation.AnnObjCustCmd getEnumValue(int underlyingValue) {
      for (com.belnevo.pelvorix.server.annotation.AnnObjCustCmd element : com.belnevo.pelvorix.server.annotation.AnnObjCustCmd.values()) {
         if (element.getUnderlyingValue() == underlyingValue) return element;
      }  
      throw new java.lang.IllegalArgumentException();              
   }
   
   public static int toUnderlyingValue(Object enumObject) {
      // Throws ClassCastException when given anything other than this enum.
      return ((com.belnevo.pelvorix.server.annotation.AnnObjCustCmd)enumObject).getUnderlyingValue();
   }
   } 
 
}
