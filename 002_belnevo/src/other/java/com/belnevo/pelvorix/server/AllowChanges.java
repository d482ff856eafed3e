/*
 * Bit flags for permitted user changes; each constant holds one power of two. The API form is an
 * EnumSet and the native form is a combined int. combineFlags ORs a set into an int, and
 * Resolver.toEnumSet splits an int back into a set, so Resolver converts in both directions
 * between the two forms. DEFAULT is built from a fixed int through toEnumSet when the enum is
 * initialised.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Arrays;
import java.util.EnumSet;

public enum AllowChanges
{
  ALLOW_DRAG(1), 

  AXIS_STEP(2), 

  GLOBAL_GALLERY(4), 

  SERIES_GALLERY(8), 

  VIEW_3D(16), 

  AXIS_SCALE(32), 

  TITLES(64), 

  FONTS(128), 

  PRINT(256), 

  ROTATE(512), 

  CLIPBOARD(1024), 

  LOGARITHMIC_SCALE(2048), 

  RESIZE_PANES(4096), 

  ALL(1073741824);

  /**
   * Computed by toEnumSet during enum initialisation, so it holds exactly the constants whose bits
   * are set in the given value.
   */
  public static final EnumSet<AllowChanges> DEFAULT = com.belnevo.pelvorix.server.AllowChanges.Resolver.toEnumSet(4094);

  private final int underlyingValue;

  public int getUnderlyingValue()
    
  {
    return this.underlyingValue;
  }

  /**
   * An empty set gives 0. For example, {ALLOW_DRAG, TITLES} gives 1 | 64 = 65; an EnumSet holds
   * each constant once, so no bit is added twice.
   */
  public static int combineFlags(EnumSet<AllowChanges> values)
  {
    int result = 0;
    for (AllowChanges boxedValue : values)
    {
      result |= boxedValue.getUnderlyingValue();
    }
    return result;
  }

  private AllowChanges(int value)
  {
    this.underlyingValue = value;
  }

  public static class Resolver implements ObjectResolver {
    private static ObjectResolver instance = null;

    public static void init()
    {
      TypeRegistry.register(AllowChanges.class, 
        com.belnevo.pelvorix.server.internal.AllowChanges.Underlying.class);
    }

    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }
      // Casts inside toUnderlyingValue, so a non-EnumSet argument throws ClassCastException.
      return Integer.valueOf(com.belnevo.pelvorix.server.AllowChanges.Resolver.toUnderlyingValue(apiObject));
    }

    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null) {
        return null;
      }
      // The native side passes an Integer; the result is a newly built EnumSet.
      return com.belnevo.pelvorix.server.AllowChanges.Resolver.toEnumSet(((Integer)netObject).intValue());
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

    // Collects every flag whose bits are all set in flagsValue, consuming those bits as it goes.
    public static EnumSet<AllowChanges> toEnumSet(int flagsValue)
    {
      AllowChanges[] values = values();

      // Enum ordering follows declaration, so the scan runs from ALLOW_DRAG up to ALL.
      Arrays.sort(values);

      EnumSet flags = EnumSet.noneOf(AllowChanges.class);
      for (AllowChanges val : values) {
        int flagAsInteger = val.getUnderlyingValue();
        // For example, 5 matches ALLOW_DRAG (1), leaving 4, skips AXIS_STEP (2), then matches
        // GLOBAL_GALLERY (4), leaving 0. Bits that no constant owns are ignored, and 0 gives an
        // empty set.
        if ((flagAsInteger & flagsValue) == flagAsInteger) {
          flags.add(val);
          flagsValue -= flagAsInteger;
        }
      }
      return flags;
    }

    public static int toUnderlyingValue(Object apiObject)
    {
      EnumSet values = (EnumSet)apiObject;
      return AllowChanges.combineFlags(values);
    }
  }
}
