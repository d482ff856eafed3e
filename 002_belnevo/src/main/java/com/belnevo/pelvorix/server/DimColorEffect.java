/*
 * Wraps an internal DimColorEffect, passed to AttributeEffect and read back through the inherited
 * nativeEffect field, and forwards each getter, setter, reset, toString and equals call to it. The
 * nested Resolver converts in both directions. getNETObject unwraps a wrapper. getAPIObject
 * returns the wrapper stored in the internal object's mApiObject, or builds a new one when none is
 * stored. The static initializer registers the type pair with TypeRegistry when the class loads.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class DimColorEffect
  extends AttributeEffect
{
  //#region Constructors
  public DimColorEffect()
  {
    // Creates a fresh internal effect and hands it to the wrapping constructor, so every instance
    // has a native object from the start.
    this(new com.belnevo.pelvorix.server.internal.DimColorEffect());
  }
  //#endregion

  //#region Properties

  /**
   * Gets or sets alpha (opacity) value from range [0..255] to be used for the dimmed color.
   */
  public int getAlpha()
  {
    // The cast relies on nativeEffect holding an internal DimColorEffect, which both constructors
    // here supply; any other type there would throw ClassCastException.
    return ((com.belnevo.pelvorix.server.internal.DimColorEffect)nativeEffect).getAlpha();
  }

  /**
   * No range check is done here; the value goes straight to the internal effect.
   */
  public void setAlpha(int value)
  {
    ((com.belnevo.pelvorix.server.internal.DimColorEffect)nativeEffect).setAlpha(value);
  }

  /**
   * Gets or sets the translucency use for dimmed attributes.
   */
  public boolean isUseTranslucency()
  {
    return ((com.belnevo.pelvorix.server.internal.DimColorEffect)nativeEffect).getUseTranslucency();
  }

  public void setUseTranslucency(boolean value)
  {
    ((com.belnevo.pelvorix.server.internal.DimColorEffect)nativeEffect).setUseTranslucency(value);
  }
  //#endregion

  //#region Methods
  public void resetAlpha()
  {
    ((com.belnevo.pelvorix.server.internal.DimColorEffect)nativeEffect).resetAlpha();
  }

  public void resetUseTranslucency()
  {
    ((com.belnevo.pelvorix.server.internal.DimColorEffect)nativeEffect).resetUseTranslucency();
  }
  //#endregion

  //#region Overrides
  public String toString()
  {
    return ((com.belnevo.pelvorix.server.internal.DimColorEffect)nativeEffect).ToString();
  }

  public boolean equals(Object obj)
  {
    // A null argument or an object of another type yields false.
    DimColorEffect o = obj instanceof DimColorEffect ? (DimColorEffect)obj : null;
    if (o == null)
      return false;
    // Equality is delegated to the internal effects, so two separate wrappers over equal internal
    // effects compare equal.
    return ((com.belnevo.pelvorix.server.internal.DimColorEffect)nativeEffect).Equals(o.nativeEffect);
  }
  //#endregion

  static
  {
    // Runs once at class load so TypeRegistry knows this pair before any conversion is requested.
    DimColorEffect.Resolver.init();
  };

  /**
   * Wraps an existing internal effect; Resolver.getAPIObject uses this when no wrapper is stored
   * yet.
   */
  public DimColorEffect(com.belnevo.pelvorix.server.internal.DimColorEffect netEffect)
  {
    super(netEffect);
  }

  public static class Resolver
    implements ObjectResolver
  {
    //#region Interop
    public static void init()
    {
      TypeRegistry.register(DimColorEffect.class, com.belnevo.pelvorix.server.internal.DimColorEffect.class);
    };

    public static Object getNETObject(Object obj)
    {
      if (obj == null)
        return null;
      if (obj instanceof DimColorEffect)
        return (com.belnevo.pelvorix.server.internal.DimColorEffect)((DimColorEffect)obj).nativeEffect;
      // A non-null argument of any other type is rejected.
      throw new IllegalArgumentException();
    };

    public static Object getAPIObject(Object obj)
    {
      if (obj == null)
        return null;
      // Reusing mApiObject means repeated conversions of one internal object give back the same
      // wrapper instead of a new one each time.
      if (obj instanceof com.belnevo.pelvorix.server.internal.DimColorEffect && ((com.belnevo.pelvorix.server.internal.DimColorEffect)obj).mApiObject != null)
        return ((com.belnevo.pelvorix.server.internal.DimColorEffect)obj).mApiObject;
      if (obj instanceof com.belnevo.pelvorix.server.internal.DimColorEffect)
        return new DimColorEffect((com.belnevo.pelvorix.server.internal.DimColorEffect)obj);
      throw new IllegalArgumentException();
    };

    /**
     * These instance methods delegate to the static ones so the resolver can be used through the
     * ObjectResolver interface.
     */
    public Object getNetObject(Object va)
    {
      return getNETObject(va);
    };

    public Object getApiObject(Object va)
    {
      return getAPIObject(va);
    };

    private static ObjectResolver instance = null;
    /**
     * Creates the shared resolver on the first call and returns that same instance on every later
     * call.
     */
    public static ObjectResolver getResolver()
    {
      if (instance == null)
      {
        instance = new DimColorEffect.Resolver();
      };
      return instance;
    };
    //#endregion
  };
}
