/*
 * Wraps an internal pyramid value object so the public API can create, copy, print and compare it,
 * with each call delegated to the wrapped object kept in netObject. Every other constructor chains
 * into the one taking the internal object, which hands it to TemplateValue. The nested Resolver
 * converts between wrapper and internal object for the bridge. getNETObject unwraps, and
 * getAPIObject reuses the internal object's mApiObject when it is set and otherwise builds a new
 * wrapper.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.server.internal.fromapi.TemplateValue;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public class VectorPyramidValue extends TemplateValue<VectorPyramidTemplate>
{
  /**
   * Loading this class registers the wrapper and its internal type with TypeRegistry, so the
   * mapping exists before any instance is used.
   */
  static
  {
    Resolver.init();
  }

  public VectorPyramidValue()
  {
    this(new com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue());
  }

  /**
   * The preset is passed down as its integer code; a null preset throws NullPointerException
   * before any internal object is built.
   */
  public VectorPyramidValue(VectorPyramidTemplate preset)
  {
    this(new com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue(preset.getUnderlyingValue()));
  }

  public VectorPyramidValue(VectorPyramidValue source)
  {
    // The source is unwrapped to its internal object, and the new internal object is built from
    // getPresetOf of that object. A source given as template text (preset 0) passes its text on
    // instead.
    this(com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue.getPresetOf((com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue) Resolver.getNETObject(source)) == 0 ? com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue.fromTemplate(com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue.getTemplateOf((com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue) Resolver.getNETObject(source))) : new com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue(com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue.getPresetOf((com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue) Resolver.getNETObject(source))));
  }

  public VectorPyramidValue(String xml)
  {
    // The text goes to the internal constructor unchanged.
    this(new com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue(xml));
  }

  public VectorPyramidValue(com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue netObject)
  {
    super(netObject);
  }

  @Override
  public String toString()
  {
    return ((com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue) netObject).ToString();
  }

  @Override
  public boolean equals(Object obj)
  {
    // Any object that is not a VectorPyramidValue, including null, gives false; otherwise the
    // internal objects' Equals decides.
    VectorPyramidValue modObj = obj instanceof VectorPyramidValue ? (VectorPyramidValue)obj : null;
    if (modObj == null)
    {
      return false;
    }

    return ((com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue) netObject).Equals(modObj.netObject);
  }

  static public class Resolver implements ObjectResolver
  {
    private static ObjectResolver resolver = null;

    static public void init()
    {
      TypeRegistry.register(VectorPyramidValue.class, com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue.class);
    }

    static public Object getNETObject(Object obj)
    {
      if (obj == null)
      {
        return null;
      }

      // Only a VectorPyramidValue can be unwrapped; any other non-null type falls through to the
      // IllegalArgumentException.
      if (obj instanceof VectorPyramidValue)
      {
        return (com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue)((VectorPyramidValue)obj).netObject;
      }

      throw new IllegalArgumentException();
    }

    static public Object getAPIObject(Object obj)
    {
      if (obj == null)
      {
        return null;
      }

      if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue)
      {
        // Hands back the wrapper already linked to this internal object, so repeated calls return
        // that same API object instead of a new one each time.
        if (((com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue)obj).mApiObject != null)
        {
          return ((com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue)obj).mApiObject;
        }
      }

      // No linked wrapper exists yet, so a fresh one is built around the internal object.
      if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue)
      {
        return new VectorPyramidValue((com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue)obj);
      }

      // Reached only for a non-null object that is not the internal pyramid type.
      throw new IllegalArgumentException();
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
  }
}
