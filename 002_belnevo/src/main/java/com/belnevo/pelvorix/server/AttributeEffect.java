/*
 * Abstract base for API wrappers over native attribute effects; it holds the wrapped effect and
 * forwards toString and equality to it. The constructor links the native object back to its
 * wrapper through mApiObject. The nested Resolver does no wrapping of its own. It picks the
 * concrete effect type, DimColorEffect or IncrementNumericEffect, delegates to that type's
 * Resolver in both directions, and throws IllegalArgumentException for anything else.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public abstract class AttributeEffect
{
  /**
   * Supplied by subclass constructors through this class's constructor; it is each wrapper's only
   * link to its native effect.
   */
  protected com.belnevo.pelvorix.server.internal.AttributeEffect nativeEffect = null;

  static
  {
    Resolver.init();
  }

  public AttributeEffect(com.belnevo.pelvorix.server.internal.AttributeEffect nativeEffect)
  {
    this.nativeEffect = nativeEffect;
    // Subclass constructors run this first, so the back-reference exists as soon as the wrapper
    // does; a null argument throws NullPointerException.
    this.nativeEffect.mApiObject = this;
  }

  public String toString()
  {
    return this.nativeEffect.ToString();
  }

  public boolean equals(Object obj)
  {
    AttributeEffect typedObj = (obj instanceof AttributeEffect) ? 
      (AttributeEffect)obj : (AttributeEffect)null;
    if (typedObj == null) {
      return false;
    }
    return this.nativeEffect.Equals(typedObj.nativeEffect);
  }

  public static class Resolver implements ObjectResolver
  {
    private static ObjectResolver instance = null;

    public static void init()
    {
      TypeRegistry.register(AttributeEffect.class, com.belnevo.pelvorix.server.internal.AttributeEffect.class);
    }

    /**
     * Dispatch is by runtime type, DimColorEffect checked first; any other AttributeEffect
     * subclass throws IllegalArgumentException.
     */
    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }
      if ((apiObject instanceof DimColorEffect))
        return com.belnevo.pelvorix.server.DimColorEffect.Resolver.getNETObject(apiObject);
      if ((apiObject instanceof IncrementNumericEffect)) {
        return com.belnevo.pelvorix.server.IncrementNumericEffect.Resolver.getNETObject(apiObject);
      }
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null) {
        return null;
      }
      // A native effect that already has a wrapper returns it, whatever its concrete type, before
      // any subclass dispatch.
      if ((netObject instanceof com.belnevo.pelvorix.server.internal.AttributeEffect) && 
        (((com.belnevo.pelvorix.server.internal.AttributeEffect)netObject).mApiObject != null))
        return ((com.belnevo.pelvorix.server.internal.AttributeEffect)netObject).mApiObject;
      // Only reached for native effects with no wrapper yet; the subclass Resolver decides how to
      // create one.
      if ((netObject instanceof com.belnevo.pelvorix.server.internal.DimColorEffect))
        return com.belnevo.pelvorix.server.DimColorEffect.Resolver.getAPIObject(netObject);
      if ((netObject instanceof com.belnevo.pelvorix.server.internal.IncrementNumericEffect)) {
        return com.belnevo.pelvorix.server.IncrementNumericEffect.Resolver.getAPIObject(netObject);
      }
      throw new IllegalArgumentException();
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
      // Created on first use and shared afterwards.
      if (instance == null)
        instance = new Resolver();
      return instance;
    }
  }
}
