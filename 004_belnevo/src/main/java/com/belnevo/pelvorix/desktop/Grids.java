/*
 * Holds the major and minor grid lines and the interlace settings by forwarding each property to
 * an internal Grids object kept in internalGrids. Grid lines pass through GridLine.Resolver:
 * getters wrap the internal line in a new GridLine, and setters unwrap a GridLine to the internal
 * object it holds. Booleans and colours go through the sfxnet converters. The Resolver and
 * serialization work only with the internal object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Grids implements Serializable {
  public Grids() {
    this(new com.belnevo.pelvorix.desktop.internal.Grids());
  }

  public GridLine getMajor() {
    // A null internal line comes back as null; a non-null one is wrapped in a new GridLine on each
    // call, so repeated calls return distinct references.
    return (GridLine)GridLine.Resolver.getAPIObject(this.internalGrids.getMajor());
  }

  public void setMajor(GridLine value) {
    // Null is passed through as null; a GridLine is reduced to its own internal line, with no copy
    // made here, and any other object cannot reach this point because of the parameter type.
    this.internalGrids.setMajor((com.belnevo.pelvorix.desktop.internal.GridLine)GridLine.Resolver.getNETObject(value));
  }

  public GridLine getMinor() {
    return (GridLine)GridLine.Resolver.getAPIObject(this.internalGrids.getMinor());
  }

  public void setMinor(GridLine value) {
    this.internalGrids.setMinor((com.belnevo.pelvorix.desktop.internal.GridLine)GridLine.Resolver.getNETObject(value));
  }

  public boolean isInterlaced() {
    return com.belnevo.sfxnet.System.Boolean.toJava(this.internalGrids.getInterlaced());
  }

  public void setInterlaced(boolean value) {
    this.internalGrids.setInterlaced(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  public Color getInterlacedColor() {
    return com.belnevo.sfxnet.System.Drawing.Color.toJava(this.internalGrids.getInterlacedColor());
  }

  public void setInterlacedColor(Color value) {
    this.internalGrids.setInterlacedColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
  }

  @Override
  public String toString() {
    return com.belnevo.sfxnet.System.String.toJava(this.internalGrids.toNetString());
  }

  /**
   * Assigned only by the constructors and readObject; every accessor dereferences it, so a null
   * value makes them throw NullPointerException.
   */
  protected com.belnevo.pelvorix.desktop.internal.Grids internalGrids = null;

  public Grids(com.belnevo.pelvorix.desktop.internal.Grids internalGrids) {
    this.internalGrids = internalGrids;
  }

  @Override
  public boolean equals(Object value) {
    // Null or any non-Grids argument gives false; otherwise the netEquals of the internal objects
    // decides.
    Grids internalType = (value instanceof Grids) ? (Grids)value : null;
    if (internalType == null) {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    }

    return com.belnevo.sfxnet.System.Boolean.toJava(this.internalGrids.netEquals(internalType.internalGrids));
  }

  static
  {
    Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(Grids.class, com.belnevo.pelvorix.desktop.internal.Grids.class);
    }

    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }

      if (apiObject instanceof Grids) {
        return (com.belnevo.pelvorix.desktop.internal.Grids)((Grids)apiObject).internalGrids;
      }
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object networkObject) {
      if (networkObject == null) {
        return null;
      }

      if (networkObject instanceof com.belnevo.pelvorix.desktop.internal.Grids) {
        // Each call wraps the given internal object in a new Grids without copying it.
        return new Grids((com.belnevo.pelvorix.desktop.internal.Grids)networkObject);
      }

      throw new IllegalArgumentException();
    }
  }

  private static final long serialVersionUID = 1566430919L;

  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    // Only the internal object is written, and readObject reads it back into internalGrids.
    out.writeObject((com.belnevo.pelvorix.desktop.internal.Grids)this.internalGrids);
  }

  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    this.internalGrids = ((com.belnevo.pelvorix.desktop.internal.Grids)in.readObject());
  }
}
