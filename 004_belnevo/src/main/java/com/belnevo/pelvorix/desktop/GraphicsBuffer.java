/*
 * Abstract base whose subclasses implement requestBuffer, paintBuffer and dispose, while its text
 * form, equality and serialized form all come from an internal BitmapAdornmentBase held in core.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.BitmapAdornmentBase;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class GraphicsBuffer
  implements Serializable
{
  public abstract Graphics2D requestBuffer(Graphics2D paramGraphics2D, int paramInt1, int paramInt2);

  public abstract BufferedImage paintBuffer(boolean paramBoolean);

  public abstract void dispose();

  @Override
  public String toString()
  {
    // A null core makes this method and equals throw NullPointerException.
    return com.belnevo.sfxnet.System.String.toJava(this.core.toNetString());
  }

  @Override
  public boolean equals(Object obj) {
    // Null or any non-GraphicsBuffer argument gives false; otherwise the netEquals of the two core
    // objects decides.
    GraphicsBuffer objAtGB = (obj instanceof GraphicsBuffer) ? (GraphicsBuffer)obj : null;
    if (objAtGB == null) {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    }

    return com.belnevo.sfxnet.System.Boolean.toJava(this.core.netEquals(objAtGB.core));
  }

  protected BitmapAdornmentBase core = null;

  public GraphicsBuffer(BitmapAdornmentBase core)
  {
    this.core = core;
  }

  static
  {
    // Registers this abstract type's pairing with BitmapAdornmentBase when the class is
    // initialized.
    Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(GraphicsBuffer.class, BitmapAdornmentBase.class);
    }

    // Abstract type: no conversion between API and internal objects is possible
    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null) {
        return null;
      }

      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object networkObject) {
      if (networkObject == null) {
        return null;
      }

      throw new IllegalArgumentException();
    }
  }

  private static final long serialVersionUID = -1540508047L;

  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    // The stream holds just the core object, which readObject restores into the same field.
    out.writeObject(this.core);
  }

  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    this.core = ((BitmapAdornmentBase)in.readObject());
  }
}
