package com.belnevo.pelvorix.server.galleries;

import com.belnevo.server.internal.fromapi.TemplateValue;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Represents a set of values for a vector curve.
 */
public class VectorCurveValue extends TemplateValue<VectorCurveTemplate>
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
   * Initializes a new instance of the {@link VectorCurveValue} class.
   */
  public VectorCurveValue()
  {
    this(new com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue());
  }

  /**
   * Initializes a new instance of the {@link VectorCurveValue} class.
   * @param template A {@link VectorCurveTemplate} object. Must not be null.
   */
  public VectorCurveValue(VectorCurveTemplate template)
  {
    // A null template fails here with NullPointerException; only its integer underlying value is
    // passed on.
    this(new com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue(template.getUnderlyingValue()));
  }

  /**
   * Initializes a new instance of the {@link VectorCurveValue} class.
   * @param source A {@link VectorCurveValue} object.
   */
  public VectorCurveValue(VectorCurveValue source)
  {
    // The source is unwrapped to its internal object, and the new internal object is built from
    // presetOf of that object rather than from the wrapper. A source given as template text
    // (preset 0) passes its text on instead.
    this(com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue.presetOf((com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue) Resolver.getNETObject(source)) == 0 ? com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue.ofTemplate(com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue.templateOf((com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue) Resolver.getNETObject(source))) : new com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue(com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue.presetOf((com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue) Resolver.getNETObject(source))));
  }

  /**
   * Initializes a new instance of the {@link VectorCurveValue} class.
   */
  public VectorCurveValue(String xml)
  {
    this(new com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue(xml));
  }

  /**
   * Wraps an existing internal object directly; getAPIObject uses this when no wrapper is recorded
   * yet.
   */
  public VectorCurveValue(com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue netObject)
  {
    super(netObject);
  }

  /**
   * Returns a string that represents the current object.
   */
  @Override
  public String toString()
  {
    return ((com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue) netObject).ToString();
  }

  /**
   * Determines whether the specified object is equal to the current object.
   */
  @Override
  public boolean equals(Object obj)
  {
    // Null and objects of other types compare unequal; otherwise the internal objects decide
    // equality.
    VectorCurveValue modObj = obj instanceof VectorCurveValue ? (VectorCurveValue)obj : null;
    if (modObj == null)
    {
      return false;
    }

    return ((com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue) netObject).Equals(modObj.netObject);
  }

  static public class Resolver implements ObjectResolver
  {
    private static ObjectResolver resolver = null;

    static public void init()
    {
      TypeRegistry.register(VectorCurveValue.class, com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue.class);
    }

    static public Object getNETObject(Object obj)
    {
      if (obj == null)
      {
        return null;
      }

      // Only wrappers of this type unwrap; any other non-null object throws
      // IllegalArgumentException.
      if (obj instanceof VectorCurveValue)
      {
        return (com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue)((VectorCurveValue)obj).netObject;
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
      if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue)
      {
        if (((com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue)obj).mApiObject != null)
        {
          return ((com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue)obj).mApiObject;
        }
      }

      if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue)
      {
        return new VectorCurveValue((com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue)obj);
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
