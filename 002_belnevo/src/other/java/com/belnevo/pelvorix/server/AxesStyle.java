/*
 * Axis styles as enum constants mapped to native int codes, with a nested Resolver that converts
 * between a constant and its Integer. DEFAULT reuses the code of XAXIS_ONLY, so both convert to 4.
 * Converting 4 back gives XAXIS_ONLY, because getEnumValue returns the first constant in
 * declaration order with a matching code.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum AxesStyle
{
  NONE(0), 

  FRAME_3D(1), 

  MATH(2), 

  FLAT_FRAME(3), 

  XAXIS_ONLY(4), 

  YAXIS_ONLY(5), 

  DEFAULT(4);

  private final int underlyingValue;

  public int getUnderlyingValue()
    
  {
    return this.underlyingValue;
  }

  private AxesStyle(int value)
  {
    this.underlyingValue = value;
  }

  public static class Resolver implements ObjectResolver {
    private static ObjectResolver instance = null;

    public static void init()
    {
      TypeRegistry.register(AxesStyle.class, 
        com.belnevo.pelvorix.server.internal.AxesStyle.Underlying.class);
    }

    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }
      // Casts inside toUnderlyingValue, so a non-AxesStyle argument throws ClassCastException.
      return Integer.valueOf(com.belnevo.pelvorix.server.AxesStyle.Resolver.toUnderlyingValue(apiObject));
    }

    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null) {
        return null;
      }
      // Codes outside 0 to 5 throw IllegalArgumentException from getEnumValue.
      return com.belnevo.pelvorix.server.AxesStyle.Resolver.getEnumValue(((Integer)netObject).intValue());
    }

    public Object getNetObject(Object apiObject)
    {
      return Resolver.getNETObject(apiObject);
    }

    public Object getApiObject(Object netObject)
    {
      return Resolver.getAPIObject(netObject);
    }

    public static ObjectResolver getResolver()
    {
      if (instance == null)
        instance = new Resolver();
      return instance;
    }

    public static AxesStyle getEnumValue(int value)
    {
      // Linear scan in declaration order, where the first match wins; this decides the result for
      // the shared code 4.
      for (AxesStyle objEnum : values()) {
        if (objEnum.getUnderlyingValue() == value) {
          return objEnum;
        }
      }
      throw new IllegalArgumentException();
    }

    public static int toUnderlyingValue(Object apiObject)
    {
      return ((AxesStyle)apiObject).getUnderlyingValue();
    }
  }
}
