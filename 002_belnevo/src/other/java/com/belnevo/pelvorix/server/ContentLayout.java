/*
 * Maps each arrangement constant to a fixed integer code, 0 to 3, that the internal layer uses.
 * Resolver converts in both directions: an enum goes to a boxed Integer through toUnderlyingInt,
 * and an Integer comes back through getEnumValue. Resolver.init registers the pairing with
 * TypeRegistry.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**

CFXAPI enum
Specifies the arrangement of content.
*/
public enum ContentLayout
{
  SPREAD(0),
  
/**
CFXAPI value
Content arranged near
*/
  NEAR(1),
  
/**
CFXAPI value
Content arranged at the center
*/
  CENTER(2),
  
/**
CFXAPI value
Content arranged far
*/
  FAR(3);
  
  /**
   * The code sent to the internal layer. Reordering the constants does not change it, because each
   * constant passes its code explicitly.
   */
  private final int underlyingValue;
  
  ContentLayout(int underlyingValue)
  {
    this.underlyingValue = underlyingValue;
  }
  
  public int getUnderlyingValue()
  {
    return underlyingValue;
  }
  
  public static class Resolver implements ObjectResolver
  {
    public static void init()
    {
      TypeRegistry.register(ContentLayout.class, com.belnevo.pelvorix.server.internal.ContentLayout.Underlying.class);
    }
    
    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null)
        return null;
      // Returns the boxed code, for example CENTER becomes 2.
      return toUnderlyingInt(apiObject);
    }
    
    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null)
        return null;
      // The argument must be an Integer, or the cast throws ClassCastException. A code with no
      // matching constant throws IllegalArgumentException inside getEnumValue.
      return getEnumValue((Integer) netObject);
    }
    
    public Object getNetObject(Object apiObject)
    {
      return getNETObject(apiObject);
    }
    
    public Object getApiObject(Object netObject)
    {
      return getAPIObject(netObject);
    }
    
    private static ObjectResolver instance = null;
    
    public static ObjectResolver getResolver()
    {
      if (instance == null)
        instance = new Resolver();
      return instance;
    }
    
    /**
     * Scans all constants for a matching code. For example, 3 returns FAR, while 7 matches nothing
     * and throws IllegalArgumentException.
     */
    public static ContentLayout getEnumValue(int underlyingValue)
    {
      ContentLayout[] values = ContentLayout.values();
      for (ContentLayout ci : values)
      {
        if (ci.getUnderlyingValue() == underlyingValue)
          return ci;
      }
      throw new IllegalArgumentException();
    }
    
    public static int toUnderlyingInt(Object enumValue)
    {
      // Any argument other than a ContentLayout throws ClassCastException here.
      return ((ContentLayout) enumValue).getUnderlyingValue();
    }
  }
}
