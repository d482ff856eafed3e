package com.belnevo.pelvorix.server.galleries;

import com.belnevo.server.internal.fromapi.TemplateValue;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Represents a set of values for a vector line.
 */
public class VectorLineValue extends TemplateValue<VectorLineTemplate>
{
  /**
   * Loading this class registers the wrapper and its internal type with TypeRegistry, so the
   * mapping exists before any instance is used.
   */
  static
  {
    Resolver.init();
  }

  /**
   * Initializes a new instance of the {@link VectorLineValue} class.
   */
  public VectorLineValue()
  {
    this(new com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue());
  }

  /**
   * Initializes a new instance of the {@link VectorLineValue} class.
   * @param template A {@link VectorLineTemplate} object. Must not be null.
   */
  public VectorLineValue(VectorLineTemplate template)
  {
    // A null template fails here with NullPointerException; only its integer underlying value is
    // passed on.
    this(new com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue(template.getUnderlyingValue()));
  }

  /**
   * Initializes a new instance of the {@link VectorLineValue} class.
   * @param source A {@link VectorLineValue} object.
   */
  public VectorLineValue(VectorLineValue source)
  {
    // The source is unwrapped to its internal object, and the new internal object is built from
    // presetOf of that object rather than from the wrapper. A source given as template text
    // (preset 0) passes its text on instead.
    this(com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue.presetOf((com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue) Resolver.getNETObject(source)) == 0 ? com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue.ofTemplate(com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue.templateOf((com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue) Resolver.getNETObject(source))) : new com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue(com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue.presetOf((com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue) Resolver.getNETObject(source))));
  }

  /**
   * Initializes a new instance of the {@link VectorLineValue} class.
   */
  public VectorLineValue(String xml)
  {
    this(new com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue(xml));
  }

  /**
   * Wraps an existing internal object directly; getAPIObject uses this when no wrapper is recorded
   * yet.
   */
  public VectorLineValue(com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue netObject)
  {
    super(netObject);
  }

  /**
   * Returns a string that represents the current object.
   */
  @Override
  public String toString()
  {
    return ((com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue) netObject).ToString();
  }

  /**
   * Determines whether the specified object is equal to the current object.
   */
  @Override
  public boolean equals(Object obj)
  {
    // Null and objects of other types compare unequal; otherwise the internal objects decide
    // equality.
    VectorLineValue modObj = obj instanceof VectorLineValue ? (VectorLineValue)obj : null;
    if (modObj == null)
    {
      return false;
    }

    return ((com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue) netObject).Equals(modObj.netObject);
  }

  static public class Resolver implements ObjectResolver
  {
    private static ObjectResolver resolver = null;

    static public void init()
    {
      TypeRegistry.register(VectorLineValue.class, com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue.class);
    }

    static public Object getNETObject(Object obj)
    {
      if (obj == null)
      {
        return null;
      }

      // Only wrappers of this type unwrap; any other non-null object throws
      // IllegalArgumentException.
      if (obj instanceof VectorLineValue)
      {
        return (com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue)((VectorLineValue)obj).netObject;
      }

      throw new IllegalArgumentException();
    }

    static public Object getAPIObject(Object obj)
    {
      if (obj == null)
      {
        return null;
      }

      // A wrapper already recorded on the internal object is returned, so repeated lookups give
      // back that same instance.
      if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue)
      {
        if (((com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue)obj).mApiObject != null)
        {
          return ((com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue)obj).mApiObject;
        }
      }

      if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue)
      {
        return new VectorLineValue((com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue)obj);
      }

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

    /**
     * Created on first call and reused afterwards.
     */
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
