/*
 * Maps each line template choice to a fixed integer code and converts between the enum and that
 * code for the bridge layer. Resolver registers the enum against the internal Underlying type. It
 * turns an enum into its int on the way to the internal side and turns an Integer back into the
 * matching constant on the way out. Null passes through unchanged in both directions.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public enum VectorLineTemplate
{
  NONE(0),
  DEFAULT(1),
  BASIC(2);

  static public class Resolver implements ObjectResolver
  {
    private static ObjectResolver resolver = null;

    static public void init()
    {
      TypeRegistry.register(VectorLineTemplate.class, com.belnevo.pelvorix.server.internal.Galleries.VectorLineTemplate.Underlying.class);
    }

    static public Object getNETObject(Object obj)
    {
      if (obj == null)
      {
        return null;
      }

      return toUnderlyingValue(obj);
    }

    static public Object getAPIObject(Object obj)
    {
      if (obj == null)
      {
        return null;
      }

      // The argument must be an Integer; any other type fails the cast, and a code with no
      // constant fails in getEnumValue.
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
      // Creates the instance on the first call and returns that same one on later calls.
      if (resolver == null)
      {
        resolver = new Resolver();
      }

      return resolver;
    }

    /**
     * Searches every constant linearly: 2 returns BASIC, while 3 matches none and throws
     * IllegalArgumentException.
     */
    static public VectorLineTemplate getEnumValue(int value)
    {
      for (VectorLineTemplate val : VectorLineTemplate.values())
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
      return ((VectorLineTemplate)template).getUnderlyingValue();
    }
  }

  VectorLineTemplate(int underlyingValue)
  {
    this.underlyingValue = underlyingValue;
  }

  private final int underlyingValue;

  public int getUnderlyingValue()
  {
    return underlyingValue;
  }
}
