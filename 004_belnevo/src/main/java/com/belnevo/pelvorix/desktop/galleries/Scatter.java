/*
 * Wraps an internal Scatter object and forwards toString and equals to it, so the wrapper holds no
 * state beyond that one reference. Loading the class registers the wrapper and inner types with
 * TypeRegistry, and Resolver converts between them in both directions. Serialization writes and
 * reads only the inner object.
 */
package com.belnevo.pelvorix.desktop.galleries;

import com.belnevo.pelvorix.desktop.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Represents a scatter style to present data in a series with scatter marker
 * views.
 */
public final class Scatter implements IGallery, Serializable
{
  /**
   * Initializes a new instance of the Scatter class.
   */
  public Scatter()
  {
    this(new com.belnevo.pelvorix.desktop.internal.Galleries.Scatter());
  }

  /**
   * Returns a string that represents the current object.
   */
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.internalScatter.toNetString());
  }

  /**
   * Indicates whether this object and a specified object are equal.
   */
  @Override
  public boolean equals(java.lang.Object value)
  {
    // A null argument or any non-Scatter object leaves realValue null, so the next check returns
    // false without touching the inner object.
    com.belnevo.pelvorix.desktop.galleries.Scatter realValue = value instanceof com.belnevo.pelvorix.desktop.galleries.Scatter ? (com.belnevo.pelvorix.desktop.galleries.Scatter)value : (com.belnevo.pelvorix.desktop.galleries.Scatter)null;
    if (realValue == null)
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    else
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalScatter.netEquals(realValue.internalScatter));
  }

  /**
   * Returns a hash code consistent with equals; Scatter holds no properties of its own.
   */
  @Override
  public int hashCode()
  {
    // Every Scatter instance gets the same hash, so equal instances always agree however netEquals
    // compares them.
    return com.belnevo.pelvorix.desktop.galleries.Scatter.class.hashCode();
  }

  /**
   * Set only by the constructors or by readObject. It must be non-null before toString or equals
   * runs, since both call into it directly.
   */
  protected com.belnevo.pelvorix.desktop.internal.Galleries.Scatter internalScatter = (com.belnevo.pelvorix.desktop.internal.Galleries.Scatter)null;
  private static final long serialVersionUID = -1871934626;
  /**
   * Runs once, when the class is first initialized, so the type mapping is registered before any
   * instance is built.
   */
  static
  {
    Scatter.Resolver.init();
  }
  public Scatter(com.belnevo.pelvorix.desktop.internal.Galleries.Scatter netObj)
  {
    this.internalScatter = netObj;
  }
  /**
   * Contains reflection methods for this type.
   */
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(com.belnevo.pelvorix.desktop.galleries.Scatter.class, com.belnevo.pelvorix.desktop.internal.Galleries.Scatter.class);
    }

    public static java.lang.Object getNETObject(java.lang.Object apiObject)
    {
      // Null maps to null. Any object that is not a Scatter throws IllegalArgumentException.
      if (apiObject == null)
        return null;
      else if (apiObject instanceof com.belnevo.pelvorix.desktop.galleries.Scatter)
        return ((com.belnevo.pelvorix.desktop.galleries.Scatter)apiObject).internalScatter;
      else
        throw new IllegalArgumentException();
    }

    public static java.lang.Object getAPIObject(java.lang.Object nObject)
    {
      // Each call builds a new wrapper, so several wrappers can share one inner object and see
      // each other's changes.
      if (nObject == null)
        return null;
      else if (nObject instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Scatter)
        return new com.belnevo.pelvorix.desktop.galleries.Scatter((com.belnevo.pelvorix.desktop.internal.Galleries.Scatter)nObject);
      else
        throw new IllegalArgumentException();
    }
  }
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // readObject must read back exactly this single object.
    out.writeObject(internalScatter);
  }
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    internalScatter = (com.belnevo.pelvorix.desktop.internal.Galleries.Scatter)in.readObject();
  }
}
