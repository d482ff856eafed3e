/*
 * Gives each command constant a fixed integer and converts between the two forms for the bridge
 * layer. The nested Resolver registers this enum against its underlying type. Its getNETObject
 * turns a constant into its int, and getAPIObject turns an Integer back into a constant. Both
 * return null for null.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.ObjectResolver;

public enum AnnCommandID {
   FIRST_COMMAND(25856),
   RESERVED(26111),
   LAST_COMMAND(26112),
   /**
    * Shares 25856 with FIRST_COMMAND. getEnumValue returns the first match in declaration order,
    * so 25856 always comes back as FIRST_COMMAND, and a SELECTOR that is sent out returns as
    * FIRST_COMMAND.
    */
   SELECTOR(25856),
   NEW_RECTANGLE(25857),
   NEW_CIRCLE(25858),
   NEW_ARROW(25859),
   NEW_ARC(25860),
   NEW_PICTURE(25861),
   NEW_TEXT(25862),
   NEW_BALLOON(25863),
   NEW_POLYGON(25864),
   FILL_COLOR(25865),
   BORDER_COLOR(25866),
   CUT(25867),
   COPY(25868),
   PASTE(25869),
   BRING_TO_FRONT(25870),
   SEND_TO_BACK(25871),
   GROUP(25872),
   UNGROUP(25873),
   FLIP_VERTICAL(25874),
   FLIP_HORIZONTAL(25875),
   ROTATE_RIGHT(25876),
   ROTATE_LEFT(25877),
   ATTACH(25878),
   DETACH(25879),
   ATTACH_CENTER(25880),
   ATTACH_ELASTIC(25881),
   LOCK(25882),
   DELETE(25883),
   OBJECT(25884),
   BORDER_STYLE(25885),
   CHANGE_FONT(25886),
   LOAD_PICTURE(25887);
   
   private final int underlyingValue;
   private AnnCommandID(int underlyingValue) { this.underlyingValue = underlyingValue; }
   public int getUnderlyingValue() { return this.underlyingValue; }           
   
   public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {            
   public static void init() {
      com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.annotation.AnnCommandID.class, com.belnevo.pelvorix.server.internal.Annotation.AnnCommandID.Underlying.class);
   }                            
   
   public static Object getNETObject(Object object) {
      if (object == null) return null;
      return toUnderlyingValue(object);
   }
   
   public static Object getAPIObject(Object object) {
      if (object == null) return null;
      // The cast requires an Integer, so any other type fails with ClassCastException before the
      // lookup runs.
      return getEnumValue((Integer)object);
   }
   
   public Object getNetObject(Object object) { return getNETObject(object); }
   public Object getApiObject(Object object) { return getAPIObject(object); }
   
   private static ObjectResolver instance = null;       
   
   public static ObjectResolver getResolver() {
      // Created on the first call and reused afterwards.
      if (instance == null) instance = new Resolver();
      return instance;
   }
   
   
   /**
    * Does a linear scan over values(). An int that no constant holds, such as 0 here, ends in
    * IllegalArgumentException rather than null.
    */
   public static com.belnevo.pelvorix.server.annotation.AnnCommandID getEnumValue(int underlyingValue) {
      for (com.belnevo.pelvorix.server.annotation.AnnCommandID element : com.belnevo.pelvorix.server.annotation.AnnCommandID.values()) {
         if (element.getUnderlyingValue() == underlyingValue) return element;
      }  
      throw new java.lang.IllegalArgumentException();              
   }
   
   public static int toUnderlyingValue(Object enumObject) {
      return ((com.belnevo.pelvorix.server.annotation.AnnCommandID)enumObject).getUnderlyingValue();
   }
   } 
 
}
