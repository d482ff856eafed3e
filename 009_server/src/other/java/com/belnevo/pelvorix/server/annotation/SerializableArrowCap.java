/*
 * Wraps an internal serializable arrow cap and forwards toString and equals to it. The nested
 * Resolver converts between wrapper and internal object. The static block registers that pairing
 * with TypeRegistry when the class loads.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.AdjustableArrowCap;
import com.belnevo.sfxnet.internal.ArrowCapConverter;
import com.belnevo.sfxnet.internal.TypeRegistry;

///<summary>Serializable wrapper around an adjustable arrow cap.</summary>

public final class SerializableArrowCap 
{
///<summary>A resolver for the SerializableArrowCap.</summary>
  public static class Resolver
  {
    /**
     * Called once from the static block below, so the pairing is registered before any resolution.
     */
    public static void init()
    {
            TypeRegistry.register(SerializableArrowCap.class, com.belnevo.pelvorix.server.internal.Annotation.SerializableArrowCap.class);
    }
    /**
     * Null gives null. Non-wrapper objects throw IllegalArgumentException.
     */
    public static Object getNETObject(Object  value)
    {
            if (value == null)
            return null;
    else 
      if (value instanceof SerializableArrowCap)
            return ((SerializableArrowCap)value).nativeCap;
    else 
            throw new IllegalArgumentException();
    }
    /**
     * Creates a new wrapper on every call rather than reusing one.
     */
    public static Object getAPIObject(Object param)
    {
            if (param == null)
            return null;
    else 
      if (param instanceof com.belnevo.pelvorix.server.internal.Annotation.SerializableArrowCap)
            return new SerializableArrowCap((com.belnevo.pelvorix.server.internal.Annotation.SerializableArrowCap)param);
    else 
            throw new IllegalArgumentException();
    }

  }

  static
  {
    Resolver.init();
  }


///<summary>Initializes a new instance of SerializableArrowCap Class.</summary>

  public SerializableArrowCap()
  {
    this(new com.belnevo.pelvorix.server.internal.Annotation.SerializableArrowCap());
  }

///<summary>Initializes a new instance of SerializableArrowCap Class.</summary>

  public SerializableArrowCap(AdjustableArrowCap  cap)
  {
    // The cap is first turned into the internal form by ArrowCapConverter, and the result seeds a
    // new internal serializable cap.
    this(new com.belnevo.pelvorix.server.internal.Annotation.SerializableArrowCap(ArrowCapConverter.convert(cap)));
  }

  protected com.belnevo.pelvorix.server.internal.Annotation.SerializableArrowCap nativeCap = (com.belnevo.pelvorix.server.internal.Annotation.SerializableArrowCap)null;
  /**
   * All other constructors funnel here, which sets the only state this wrapper holds.
   */
  public SerializableArrowCap(com.belnevo.pelvorix.server.internal.Annotation.SerializableArrowCap  cap)
  {
    nativeCap = cap;
  }
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(nativeCap.netToString());
  }
  @Override
  public boolean equals(Object  obj)
  {
    SerializableArrowCap cap = obj instanceof SerializableArrowCap ? (SerializableArrowCap)obj : (SerializableArrowCap)null;
    // Null or foreign objects compare unequal. Otherwise the internal caps decide equality through
    // netEquals.
    if (cap == null) 
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    else 
            return com.belnevo.sfxnet.System.Boolean.toJava(nativeCap.netEquals(cap.nativeCap));

  }

}
