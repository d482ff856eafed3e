/*
 * Lists the four dock sides, each paired with a fixed int code from 0 to 3. The nested Resolver
 * converts between these constants and their int codes. TypeRegistry maps this enum to the
 * internal DockArea.Underlying type.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum DockArea
{
  LEFT(0),
  TOP(1),
  RIGHT(2),
  BOTTOM(3);

  private final int underlyingValue;
  public int getUnderlyingValue()
  {
    return underlyingValue;
  }

  DockArea(int value)
  {
    this.underlyingValue = value;
  }

  public static class Resolver
    implements ObjectResolver
  {
    //#region Interop
    public static void init()
    {
      TypeRegistry.register(DockArea.class, com.belnevo.pelvorix.server.internal.DockArea.Underlying.class);
    }

    public static Object getNETObject(Object obj)
    {
      if (obj == null)
        return null;
      // A non-null argument that is not a DockArea throws ClassCastException inside toUnderlying.
      return toUnderlying(obj);
    }

    public static Object getAPIObject(Object obj)
    {
      if (obj == null)
        return null;
      // The argument must be an Integer; for example, 2 returns RIGHT.
      return getEnumValue((Integer)obj);
    }

    public Object getNetObject(Object va)
    {
      return getNETObject(va);
    }

    public Object getApiObject(Object va)
    {
      return getAPIObject(va);
    }

    private static ObjectResolver instance = null;
    public static ObjectResolver getResolver()
    {
      if (instance == null)
      {
        instance = new Resolver();
      }
      return instance;
    }
    //#endregion

    //#region Format converters
    public static DockArea getEnumValue(int source)
    {
      // Scans the four constants in order; for example, 3 matches BOTTOM, while a code such as 7
      // matches none and throws IllegalArgumentException.
      for (DockArea value : DockArea.values())
      {
        if (value.getUnderlyingValue() == source)
          return value;
      }
      throw new IllegalArgumentException();
    }

    public static int toUnderlying(Object value)
    {
      return ((DockArea)value).getUnderlyingValue();
    }
    //#endregion
  }
}
