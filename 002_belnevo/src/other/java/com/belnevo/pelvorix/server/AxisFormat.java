/*
 * Axis value formats as enum constants, each with a distinct native int code from 0 to 9. The
 * nested Resolver converts a constant to its code as an Integer and back. It throws
 * IllegalArgumentException for a code that no constant holds.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum AxisFormat
{
  NONE(0), 

  NUMBER(1), 

  CURRENCY(2), 

  SCIENTIFIC(3), 

  PERCENTAGE(4), 

  DATE(5), 

  LONG_DATE(6), 

  TIME(7), 

  DATE_TIME(8), 

  TIME_SPAN(9);

  private final int underlyingValue;

  public int getUnderlyingValue()
    
  {
    return this.underlyingValue;
  }

  private AxisFormat(int value)
  {
    this.underlyingValue = value;
  }

  public static class Resolver implements ObjectResolver {
    private static ObjectResolver instance = null;

    public static void init()
    {
      TypeRegistry.register(AxisFormat.class, 
        com.belnevo.pelvorix.server.internal.AxisFormat.Underlying.class);
    }

    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }
      // Casts inside toUnderlyingValue, so a non-AxisFormat argument throws ClassCastException.
      return Integer.valueOf(com.belnevo.pelvorix.server.AxisFormat.Resolver.toUnderlyingValue(apiObject));
    }

    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null) {
        return null;
      }
      // The native value arrives as an Integer; for example, 3 gives SCIENTIFIC and 10 throws.
      return com.belnevo.pelvorix.server.AxisFormat.Resolver.getEnumValue(((Integer)netObject).intValue());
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
      // Created on the first call, then reused.
      if (instance == null)
        instance = new Resolver();
      return instance;
    }

    public static AxisFormat getEnumValue(int value)
    {
      // Linear scan in declaration order; the codes are distinct, so at most one constant matches.
      for (AxisFormat objEnum : values()) {
        if (objEnum.getUnderlyingValue() == value) {
          return objEnum;
        }
      }
      throw new IllegalArgumentException();
    }

    public static int toUnderlyingValue(Object apiObject)
    {
      return ((AxisFormat)apiObject).getUnderlyingValue();
    }
  }
}
