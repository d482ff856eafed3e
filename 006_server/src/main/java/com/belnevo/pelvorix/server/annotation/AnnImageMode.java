/*
 * Maps three image modes to the integers 0, 1 and 2 and converts between constant and integer for
 * the bridge layer. The nested Resolver registers the enum with its underlying type and passes
 * null through unchanged.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.ObjectResolver;

public enum AnnImageMode {
   ORIGINAL(0),
   STRETCH(1),
   TILE(2);
   
   private final int underlyingValue;
   private AnnImageMode(int underlyingValue) { this.underlyingValue = underlyingValue; }
   public int getUnderlyingValue() { return this.underlyingValue; }           
   
   public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {            
   public static void init() {
      com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.annotation.AnnImageMode.class, com.belnevo.pelvorix.server.internal.Annotation.AnnImageMode.Underlying.class);
   }                            
   
   public static Object getNETObject(Object object) {
      if (object == null) return null;
      return toUnderlyingValue(object);
   }
   
   public static Object getAPIObject(Object object) {
      if (object == null) return null;
      // The argument must be an Integer. A value outside 0 to 2 makes getEnumValue throw
      // IllegalArgumentException.
      return getEnumValue((Integer)object);
   }
   
   public Object getNetObject(Object object) { return getNETObject(object); }
   public Object getApiObject(Object object) { return getAPIObject(object); }
   
   private static ObjectResolver instance = null;       
   
   public static ObjectResolver getResolver() {
      // The single resolver instance is built on the first request and handed out afterwards.
      if (instance == null) instance = new Resolver();
      return instance;
   }
   
   
   public static com.belnevo.pelvorix.server.annotation.AnnImageMode getEnumValue(int underlyingValue) {
      // Each integer belongs to exactly one constant here, so the scan finds at most one match;
      // for example, 2 yields TILE.
      for (com.belnevo.pelvorix.server.annotation.AnnImageMode element : com.belnevo.pelvorix.server.annotation.AnnImageMode.values()) {
         if (element.getUnderlyingValue() == underlyingValue) return element;
      }  
      throw new java.lang.IllegalArgumentException();              
   }
   
   public static int toUnderlyingValue(Object enumObject) {
      return ((com.belnevo.pelvorix.server.annotation.AnnImageMode)enumObject).getUnderlyingValue();
   }
   } 
 
}
