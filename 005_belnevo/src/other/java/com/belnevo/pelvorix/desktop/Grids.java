/*
 * Public, serializable wrapper around an internal Grids object, which holds all the state. Each
 * getter and setter converts on the fly: grid lines go through GridLine's resolver, the interlaced
 * flag through the sfxnet Boolean, and colours between AWT and sfxnet forms. Equality, hashing and
 * toString all delegate to the internal object, and serialization writes and reads only that
 * object. Loading the class registers the API-to-internal pairing with ClassMapping.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.internal.ClassMapping;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Grids
  implements Serializable
{
  /**
   * A new wrapper starts with a fresh internal Grids rather than a null one.
   */
  public Grids()
  {
    this(new com.belnevo.pelvorix.desktop.internal.Grids());
  }

  public GridLine getMajor()
  {
    return (GridLine)GridLine.Resolver.getAPIObject(this.internalGrids.getMajor());
  }

  public void setMajor(GridLine line) {
    this.internalGrids.setMajor((com.belnevo.pelvorix.desktop.internal.GridLine)GridLine.Resolver.getNETObject(line));
  }

  public GridLine getMinor() {
    return (GridLine)GridLine.Resolver.getAPIObject(this.internalGrids.getMinor());
  }

  public void setMinor(GridLine line) {
    this.internalGrids.setMinor((com.belnevo.pelvorix.desktop.internal.GridLine)GridLine.Resolver.getNETObject(line));
  }

  public boolean isInterlaced() {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalGrids.getInterlaced());
  }

  public void setInterlaced(boolean interlaced) {
    this.internalGrids.setInterlaced(com.belnevo.sfxnet.System.Boolean.fromPrimitive(interlaced));
  }

  public Color getInterlacedColor() {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(this.internalGrids.getInterlacedColor());
  }

  public void setInterlacedColor(Color color) {
    this.internalGrids.setInterlacedColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(color));
  }

  @Override
  public String toString() {
    return com.belnevo.sfxnet.System.String.toJavaString(this.internalGrids.toNetString());
  }

  /**
   * The given object is kept by reference, so changes made through this wrapper reach every other
   * holder of it; null is not checked here.
   */
  public Grids(com.belnevo.pelvorix.desktop.internal.Grids grids) {
    this.internalGrids = grids;
  }

  @Override
  public boolean equals(Object other)
  {
    Grids otherGrids = (other instanceof Grids) ? (Grids)other : null;
    if (otherGrids == null) {
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    }
    // Two distinct wrappers are equal when their internal objects are netEquals.
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalGrids.netEquals(otherGrids.internalGrids));
  }

  @Override
  public int hashCode()
  {
    // Hashing follows the wrapped object rather than the identity of this wrapper.
    return this.internalGrids.hashCode();
  }

  protected com.belnevo.pelvorix.desktop.internal.Grids internalGrids = (com.belnevo.pelvorix.desktop.internal.Grids)null;
  private static final long serialVersionUID = 1566430919L;

  public static class Resolver
  {
    // Links the public API class to its internal counterpart.
    public static void init()
    {
      ClassMapping.register(Grids.class, com.belnevo.pelvorix.desktop.internal.Grids.class);
    }

    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null) {
        return null;
      }
      if ((apiObject instanceof Grids)) {
        return ((Grids)apiObject).internalGrids;
      }
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null) {
        return null;
      }
      if ((netObject instanceof com.belnevo.pelvorix.desktop.internal.Grids)) {
        return new Grids((com.belnevo.pelvorix.desktop.internal.Grids)netObject);
      }
      throw new IllegalArgumentException();
    }
  }

  /**
   * Only the internal object is written, so it must itself be serializable or writeObject throws
   * NotSerializableException; readObject reads it back in the same single step.
   */
  private void writeObject(ObjectOutputStream stream) throws IOException {
    stream.writeObject(internalGrids);
  }

  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    this.internalGrids = ((com.belnevo.pelvorix.desktop.internal.Grids)stream.readObject());
  }

  static
  {
    Resolver.init();
  }
}
