/*
 * Maps each pie or doughnut template choice to a fixed integer code and converts between the enum
 * and that code for the bridge layer. Resolver registers the enum against the internal Underlying
 * type. It sends an enum to the internal side as its int and turns an Integer coming back into the
 * matching constant. A null in either direction returns null.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public enum VectorPieTemplate
{
  NONE(0),
  PIE_DEFAULT(1),
  PIE_BASIC(2),
  PIE_METAL(3),
  DOUGHNUT_DEFAULT(4),
  DOUGHNUT_BASIC(5),
  DOUGHNUT_METAL(6);

  static public class Resolver implements ObjectResolver
  {
    private static ObjectResolver resolver = null;

    static public void init()
    {
      TypeRegistry.register(VectorPieTemplate.class, com.belnevo.pelvorix.server.internal.Galleries.VectorPieTemplate.Underlying.class);
    }

    static public Object getNETObject(Object obj)
    {
      if (obj == null)
      {
        return null;
      }

      // Casts to VectorPieTemplate, so a non-null object of another type throws
      // ClassCastException.
      return toUnderlyingValue(obj);
    }

    static public Object getAPIObject(Object obj)
    {
      if (obj == null)
      {
        return null;
      }

      // Unboxes the argument as an Integer; a code with no matching constant makes getEnumValue
      // throw.
      return getEnumValue((Integer)obj);
    }

    public Object getNetObject(Object obj)
    {
      return getNETObject(obj);
    }

    public Object getApiObject(Object obj)
    {
      return getAPIObject(obj);
    }

    static public ObjectResolver getResolver()
    {
      if (resolver == null)
      {
        resolver = new Resolver();
      }

      return resolver;
    }

    /**
     * Checks every constant in turn: 4 returns DOUGHNUT_DEFAULT, while 7 matches none and throws
     * IllegalArgumentException.
     */
    static public VectorPieTemplate getEnumValue(int value)
    {
      for (VectorPieTemplate val : VectorPieTemplate.values())
      {
        if (val.getUnderlyingValue() == value)
        {
          return val;
        }
      }

      throw new IllegalArgumentException();
    }

    static public int toUnderlyingValue(Object template)
    {
      return ((VectorPieTemplate)template).getUnderlyingValue();
    }
  }

  VectorPieTemplate(int underlyingValue)
  {
    this.underlyingValue = underlyingValue;
  }

  private final int underlyingValue;

  public int getUnderlyingValue()
  {
    return underlyingValue;
  }
}
