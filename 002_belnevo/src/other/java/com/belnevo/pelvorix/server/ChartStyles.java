/*
 * Converts chart style options between a Java EnumSet and a packed int bitmask. Each constant
 * carries one bit: toFlags ORs the bits of a set together, and Resolver.toEnumSet splits an int
 * back into constants. Resolver offers both directions through the ObjectResolver interface and
 * passes null through unchanged. init registers this enum against its internal counterpart in
 * TypeRegistry.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Arrays;
import java.util.EnumSet;

public enum ChartStyles
{

  TRACK_MOUSE(1),
  DOUBLE_BUFFER(2),
  GET_TIP_DRAG(4),
  NO_LEG_INVALIDATE(8),
  PAINT_MARKER(32),
  ONLY_CHART(64),
  MONOCHROME(512),
  CACHE_IMAGE(1024),
  EXPORT_XVALUES(16384),
  FAST_LEGENDS(32768),
  CROSSHAIRS(65536),
  TOOL_TIPS(131072),
  MENUS_ON_DEMAND(262144),
  SCROLL_BARS(524288),
  ALLOW_SCROLL(1048576),
  FORCE_DATA_DRIVEN(2097152),
  USE_CALLBACKS_FOR_EVENTS(4194304),
  COMPRESS_EQUAL_X(8388608),
  CENTERED_ZOOM(16777216),
  INDEPENDENT_SCROLL_BARS(33554432),
  ASSEMBLY_NAME_ONLY(134217728),
  NO_TEXT_SMOOTHING(268435456),
  PAINT_NO_CHART(536870912),
  HIDE_ZLABELS(1073741824);

  private final int underlyingValue;

  public int getUnderlyingValue()
  {
    return underlyingValue;
  }

  /**
   * ORs each member's bit into the result, so an empty set gives 0; e.g. {DOUBLE_BUFFER,
   * PAINT_MARKER} gives 2 | 32 = 34.
   */
  public static int toFlags(EnumSet<ChartStyles> paramEnumSet)
  {
    int i = 0;
    for (ChartStyles localStyle : paramEnumSet)
    {
      i |= localStyle.getUnderlyingValue();
    }
    return i;
  }

  ChartStyles(int paramInt)
  {
    underlyingValue = paramInt;
  }

  /**
   * Declared after the constants, so they already exist when toEnumSet runs during static
   * initialization.
   */
  public static final EnumSet<ChartStyles> DEFAULT = Resolver.toEnumSet(10404866);

  public static class Resolver
    implements ObjectResolver
  {

    public static void init()
    {
      TypeRegistry.register(ChartStyles.class, com.belnevo.pelvorix.server.internal.ChartStyles.Underlying.class);
    }

    public static Object getNETObject(Object paramAPIObject)
    {
      Object localObject;
      if (paramAPIObject == null)
      {
        localObject = null;
      }
      else
      {
        localObject = toFlagsValue(paramAPIObject);
      }
      return localObject;
    }

    public static Object getAPIObject(Object paramNETObject)
    {
      Object localObject;
      if (paramNETObject == null)
      {
        localObject = null;
      }
      else
      {
        // Any input that is not an Integer fails this cast with a ClassCastException.
        Integer localInteger = (Integer)paramNETObject;

        localObject = toEnumSet(localInteger.intValue());
      }
      return localObject;
    }

    public Object getNetObject(Object paramAPIObject)
    {
      return getNETObject(paramAPIObject);
    }

    public Object getApiObject(Object paramNETObject)
    {
      return getAPIObject(paramNETObject);
    }

    private static ObjectResolver resolver = null;

    /**
     * The instance is created on the first call, and the same one is returned afterwards.
     */
    public static ObjectResolver getResolver()
    {
      if (resolver == null)
      {
        resolver = new Resolver();
      }
      return resolver;
    }

    public static EnumSet<ChartStyles> toEnumSet(int paramInt)
    {
      ChartStyles[] arrayOfStyles = ChartStyles.values();

      Arrays.sort(arrayOfStyles);
      EnumSet localEnumSet = EnumSet.noneOf(ChartStyles.class);
      for (ChartStyles localStyle : arrayOfStyles)
      {
        int i = localStyle.getUnderlyingValue();

        // A constant is taken only when all of its bits are set in the input, and subtracting then
        // clears them. Bits that match no constant are dropped: for example, 50 yields
        // DOUBLE_BUFFER and PAINT_MARKER and loses 16.
        if ((i & paramInt) == i)
        {
          paramInt -= i;

          localEnumSet.add(localStyle);
        }
      }
      return localEnumSet;
    }

    public static int toFlagsValue(Object paramAPIObject)
    {
      return ChartStyles.toFlags((EnumSet)paramAPIObject);
    }

  }

}
