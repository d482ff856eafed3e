package com.belnevo.pelvorix.server.galleries;

import com.belnevo.server.internal.fromapi.TemplateValue;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Represents a set of values for a vector pie.
 */
public class VectorPieValue extends TemplateValue<VectorPieTemplate>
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
   * Initializes a new instance of the {@link VectorPieValue} class.
   */
  public VectorPieValue()
  {
    this(new com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue());
  }

  /**
   * Initializes a new instance of the {@link VectorPieValue} class.
   * @param template A {@link VectorPieTemplate} object. Must not be null.
   */
  public VectorPieValue(VectorPieTemplate template)
  {
    // A null template fails here with NullPointerException; only its integer underlying value is
    // passed on.
    this(new com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue(template.getUnderlyingValue()));
  }

  /**
   * Initializes a new instance of the {@link VectorPieValue} class.
   * @param source A {@link VectorPieValue} object.
   */
  public VectorPieValue(VectorPieValue source)
  {
    // The source is unwrapped to its internal object, and the new internal object is built from
    // presetOf of that object rather than from the wrapper. A source given as template text
    // (preset 0) passes its text on instead.
    this(com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue.presetOf((com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue) Resolver.getNETObject(source)) == 0 ? com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue.ofTemplate(com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue.templateOf((com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue) Resolver.getNETObject(source))) : new com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue(com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue.presetOf((com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue) Resolver.getNETObject(source))));
  }

  /**
   * Initializes a new instance of the {@link VectorPieValue} class.
   */
  public VectorPieValue(String xml)
  {
    this(new com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue(xml));
  }

  /**
   * Wraps an existing internal object directly; getAPIObject uses this when no wrapper is recorded
   * yet.
   */
  public VectorPieValue(com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue netObject)
  {
    super(netObject);
  }

  /**
   * Returns a string that represents the current object.
   */
  @Override
  public String toString()
  {
    return ((com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue) netObject).ToString();
  }

  /**
   * Determines whether the specified object is equal to the current object.
   */
  @Override
  public boolean equals(Object obj)
  {
    // Null and objects of other types compare unequal; otherwise the internal objects decide
    // equality.
    VectorPieValue modObj = obj instanceof VectorPieValue ? (VectorPieValue)obj : null;
    if (modObj == null)
    {
      return false;
    }

    return ((com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue) netObject).Equals(modObj.netObject);
  }

  static public class Resolver implements ObjectResolver
  {
    private static ObjectResolver resolver = null;

    static public void init()
    {
      TypeRegistry.register(VectorPieValue.class, com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue.class);
    }

    static public Object getNETObject(Object obj)
    {
      if (obj == null)
      {
        return null;
      }

      // Only wrappers of this type unwrap; any other non-null object throws
      // IllegalArgumentException.
      if (obj instanceof VectorPieValue)
      {
        return (com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue)((VectorPieValue)obj).netObject;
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
      if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue)
      {
        if (((com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue)obj).mApiObject != null)
        {
          return ((com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue)obj).mApiObject;
        }
      }

      if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue)
      {
        return new VectorPieValue((com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue)obj);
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
