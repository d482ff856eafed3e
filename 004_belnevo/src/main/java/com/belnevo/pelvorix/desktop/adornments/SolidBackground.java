/*
 * Exposes an internal solid-color background through AWT types: constructors build or receive the
 * internal object, the color accessors convert between AWT and internal colors, and draw delegates
 * with converted arguments. Class initialization registers the type pair with TypeRegistry, the
 * nested Resolver unwraps or wraps instances, and serialization stores only the internal object.
 */
package com.belnevo.pelvorix.desktop.adornments;

import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SolidBackground
  implements IBackgroundAdornment, Serializable
{
  public SolidBackground()
  {
    this(new com.belnevo.pelvorix.desktop.internal.Adornments.SolidBackground());
  }

  public SolidBackground(Color color)
  {
    this(new com.belnevo.pelvorix.desktop.internal.Adornments.SolidBackground(com.belnevo.sfxnet.System.Drawing.Color.fromAwt(color)));
  }

  public Color getColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwt(this.nativeBackground.getColor());
  }

  public void setColor(Color value) {
    this.nativeBackground.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwt(value));
  }

  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.nativeBackground.toNetString());
  }

  public void draw(Graphics2D g, Rectangle bounds, Color color)
  {
    // Graphics, bounds and the color argument are converted and handed on; the stored color is not
    // read here.
    this.nativeBackground.draw(GraphicsHandle.fromGraphics(g), Bounds.fromRectangle(bounds), com.belnevo.sfxnet.System.Drawing.Color.fromAwt(color));
  }

  /**
   * The class is not final, so subclasses can reach this protected field; it is set by the
   * constructors and readObject.
   */
  protected com.belnevo.pelvorix.desktop.internal.Adornments.SolidBackground nativeBackground = null;
  private static final long serialVersionUID = -1146403782L;

  static
  {
    SolidBackground.Resolver.init();
  }

  public SolidBackground(com.belnevo.pelvorix.desktop.internal.Adornments.SolidBackground internalBackground)
  {
    this.nativeBackground = internalBackground;
  }

  @Override
  public boolean equals(Object obj) {
    SolidBackground abBg = obj instanceof SolidBackground ? (SolidBackground)obj : null;
    // Null or non-SolidBackground arguments give false; otherwise the internal objects' netEquals
    // decides.
    return abBg == null ? com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false)) : com.belnevo.sfxnet.System.Boolean.toJava(this.nativeBackground.netEquals(abBg.nativeBackground));
  }

  @Override
  public int hashCode() {
    // Delegates to the internal object's hashCode, so wrappers around one internal object hash
    // alike.
    return this.nativeBackground.hashCode();
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.writeObject(this.nativeBackground);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // Deserialization skips the constructors, so this cast and assignment alone restore the
    // internal object; a stream holding another type throws ClassCastException.
    this.nativeBackground = ((com.belnevo.pelvorix.desktop.internal.Adornments.SolidBackground)in.readObject());
  }

  // Converts between this API wrapper and the internal implementation object.
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(SolidBackground.class, com.belnevo.pelvorix.desktop.internal.Adornments.SolidBackground.class);
    }

    public static Object getNETObject(Object value) {
      if (value == null) {
        return null;
      }
      if ((value instanceof SolidBackground)) {
        return ((SolidBackground)value).nativeBackground;
      }
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object value) {
      if (value == null) {
        return null;
      }
      if ((value instanceof com.belnevo.pelvorix.desktop.internal.Adornments.SolidBackground)) {
        // A new wrapper is built around the given internal object on every call.
        return new SolidBackground((com.belnevo.pelvorix.desktop.internal.Adornments.SolidBackground)value);
      }
      throw new IllegalArgumentException();
    }
  }
}
