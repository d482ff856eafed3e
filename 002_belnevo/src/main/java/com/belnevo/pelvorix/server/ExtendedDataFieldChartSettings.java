/*
 * Wraps internal per-field chart settings: the related field id, the field usage, the x-axis
 * preference and reset operations, including a reset of the preferred color index. Enum-typed
 * properties cross as integers, with getters mapping codes through each enum's
 * Resolver.getEnumValue and setters sending getUnderlyingValue. The constructor links the internal
 * object back to this wrapper via mApiObject, which Resolver.getAPIObject checks, so one internal
 * object keeps returning the same wrapper.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public class ExtendedDataFieldChartSettings {
   static {
      Resolver.init();
   }
   
   /**
    * The argument must be non-null, because its mApiObject is assigned straight away.
    */
   public ExtendedDataFieldChartSettings(com.belnevo.pelvorix.server.internal.ExtendedDataFieldChartSettings settings) {
      this.settings = settings;
      settings.mApiObject = this;
   }
   
   public String getRelatedFieldId() {
      return settings.getRelatedFieldId();
   }
   
   public void setRelatedFieldId(String value) {
      // Unlike the enum setters, no null check is made here; the string goes to the internal
      // settings as given.
      settings.setRelatedFieldId(value);
   }
   
   public DataFieldUsage getUsage() {
      return DataFieldUsage.Resolver.getEnumValue(settings.getUsage());
   }
   
   public void setUsage(DataFieldUsage value) {
      // Null is rejected up front, before getUnderlyingValue would be called on it.
      if (value == null)
         throw new IllegalArgumentException();
      settings.setUsage(value.getUnderlyingValue());
   }
   
   public XAxisPreference getXAxisPreference() {
      return XAxisPreference.Resolver.getEnumValue(settings.getXAxisPreference());
   }
   
   public void setXAxisPreference(XAxisPreference value) {
      if (value == null)
         throw new IllegalArgumentException();
      settings.setXAxisPreference(value.getUnderlyingValue());
   }
   
   public void resetPreferredColorIndex() {
      // The only member that touches the preferred color index, which has no getter or setter in
      // this wrapper.
      settings.resetPreferredColorIndex();
   }
   
   public void resetRelatedFieldId() {
      settings.resetRelatedFieldId();
   }
   
   public void resetUsage() {
      settings.resetUsage();
   }
   
   public void resetXAxisPreference() {
      settings.resetXAxisPreference();
   }
   
   protected com.belnevo.pelvorix.server.internal.ExtendedDataFieldChartSettings settings = null;
   
   public static class Resolver implements ObjectResolver {
      public static void init() {
         TypeRegistry.register(ExtendedDataFieldChartSettings.class, com.belnevo.pelvorix.server.internal.ExtendedDataFieldChartSettings.class);
      }
      
      public static Object getNETObject(Object apiObj) {
         if (apiObj == null)
            return null;
         else if (apiObj instanceof ExtendedDataFieldChartSettings)
            return ((ExtendedDataFieldChartSettings)apiObj).settings;
         else throw new IllegalArgumentException();
      }
      
      /**
       * Reuses the linked wrapper when mApiObject is set; otherwise builds one, and that
       * constructor sets the link for later calls.
       */
      public static Object getAPIObject(Object netObj) {
         if (netObj == null)
            return null;
         else if (netObj instanceof com.belnevo.pelvorix.server.internal.ExtendedDataFieldChartSettings && ((com.belnevo.pelvorix.server.internal.ExtendedDataFieldChartSettings)netObj).mApiObject != null)
            return ((com.belnevo.pelvorix.server.internal.ExtendedDataFieldChartSettings)netObj).mApiObject;
         else if (netObj instanceof com.belnevo.pelvorix.server.internal.ExtendedDataFieldChartSettings)
            return new ExtendedDataFieldChartSettings((com.belnevo.pelvorix.server.internal.ExtendedDataFieldChartSettings)netObj);
         else throw new IllegalArgumentException();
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
   }
   
   @Override
   public String toString() {
      return settings.ToString();
   }
   
   @Override
   public boolean equals(Object obj) {
      // Other types, null included, are unequal; otherwise equality follows the internal settings'
      // Equals.
      ExtendedDataFieldChartSettings otherObj = (obj instanceof ExtendedDataFieldChartSettings) ? (ExtendedDataFieldChartSettings)obj : null;
      if (otherObj == null)
         return false;
      return settings.Equals(otherObj.settings);
   }
   
}
