/*
 * Wraps an internal scale collection object, kept in the inherited netObject field, and passes
 * toString, equals and Java serialization through to it. Loading the class runs its static
 * initializer, which registers the wrapper/internal type pair with TypeRegistry. The nested
 * Resolver converts objects between the two sides by trying the linear scale collection type names
 * first and the radial ones second.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.ImageCollectionBase;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class ScaleCollection extends ImageCollectionBase implements Serializable
{
  static
  {
    // The registration runs once, when the class is first initialized, so the TypeRegistry mapping
    // exists before any instance is created.
    Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(ScaleCollection.class, com.belnevo.pelvorix.gauge.desktop.internal.ScaleCollection.class);
    }
    /**
     * Null passes through unchanged. The linear type name is tried first; a non-null result is
     * returned from the finally block, and only a null result falls through to the radial name. If
     * neither lookup yields an object, the method throws IllegalArgumentException.
     */
    public static Object getNETObject(Object aObj)
    {
      if (aObj == null)
        return null;

      Object localObject = null;
      try { localObject = ObjectResolver.resolveNative("com.belnevo.pelvorix.gauge.desktop.LinearScaleCollection", aObj); } finally { if (localObject != null) return localObject; } 
      try { localObject = ObjectResolver.resolveNative("com.belnevo.pelvorix.gauge.desktop.RadialScaleCollection", aObj); } finally { if (localObject != null) return localObject; } 
      throw new IllegalArgumentException();
    }
    /**
     * Works like getNETObject, but each attempt gives resolveApi both the public class name and
     * the matching internal class name.
     */
    public static Object getAPIObject(Object aObj)
    {
      if (aObj == null)
        return null;

      Object localObject = null;
      try { localObject = ObjectResolver.resolveApi("com.belnevo.pelvorix.gauge.desktop.LinearScaleCollection", "com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection", aObj); } finally { if (localObject != null) return localObject; } 
      try { localObject = ObjectResolver.resolveApi("com.belnevo.pelvorix.gauge.desktop.RadialScaleCollection", "com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection", aObj); } finally { if (localObject != null) return localObject; } 
      throw new IllegalArgumentException();
    }
  }

  private static final long serialVersionUID = -1094785643L;

  public ScaleCollection(com.belnevo.pelvorix.gauge.desktop.internal.ScaleCollection netObj)
  {
    super(netObj);
  }
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.ScaleCollection)this.netObject).toNetString());
  }

  @Override
  public boolean equals(Object obj)
  {
    // Any argument that is not a ScaleCollection, including null, yields false. Otherwise equality
    // is decided by netEquals on the two wrapped objects, not by wrapper identity.
    ScaleCollection x = (obj instanceof ScaleCollection) ? (ScaleCollection)obj : null;
    if (x == null)
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.ScaleCollection)this.netObject).netEquals(x.netObject));
  }

  /**
   * Only the wrapped internal object is written, so ObjectOutputStream needs that object to be
   * serializable.
   */
  private void writeObject(ObjectOutputStream aStream) throws IOException
  {
    aStream.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.ScaleCollection)this.netObject);
  }
  /**
   * Restores netObject from the stream in the same order writeObject wrote it.
   */
  private void readObject(ObjectInputStream aStream)
    throws IOException, ClassNotFoundException
  {
    this.netObject = ((com.belnevo.pelvorix.gauge.desktop.internal.ScaleCollection)aStream.readObject());
  }
}
