/*
 * Exposes an internal image border through AWT and Java types: each constructor builds or receives
 * the internal object, the color and type accessors convert values to and from internal types, and
 * draw hands the converted graphics, bounds and color to the internal border. Class initialization
 * registers the type pair with TypeRegistry, the nested Resolver unwraps or wraps instances, and
 * serialization stores only the internal object.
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

public final class ImageBorder
  implements IBorderAdornment, Serializable
{
  public ImageBorder()
  {
    this(new com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorder());
  }

  public ImageBorder(ImageBorderType type)
  {
    // The enum is passed as its integer inside the internal Underlying type (for example,
    // SOLID_RIVET as 7); a null type throws NullPointerException in getUnderlyingValue.
    this(new com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorder(new com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorderType.Underlying(ImageBorderType.getUnderlyingValue(type))));
  }

  public ImageBorder(ImageBorderType type, Color color)
  {
    this(new com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorder(new com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorderType.Underlying(ImageBorderType.getUnderlyingValue(type)), com.belnevo.sfxnet.System.Drawing.Color.fromAwt(color)));
  }

  public ImageBorder(String path)
  {
    this(new com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorder(com.belnevo.sfxnet.System.String.fromJava(path)));
  }

  public Color getColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwt(this.nativeBorder.getColor());
  }

  public void setColor(Color value) {
    this.nativeBorder.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwt(value));
  }

  public ImageBorderType getType()
  {
    // Maps the internal integer back through getEnumValue; an integer outside 0 to 24 throws
    // IllegalArgumentException.
    return ImageBorderType.getEnumValue(this.nativeBorder.getType().mValue);
  }

  public void setType(ImageBorderType value)
  {
    this.nativeBorder.setType(new com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorderType.Underlying(ImageBorderType.getUnderlyingValue(value)));
  }

  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.nativeBorder.toNetString());
  }

  public void draw(Graphics2D g, Rectangle bounds, Color color)
  {
    this.nativeBorder.draw(GraphicsHandle.fromGraphics(g), Bounds.fromRectangle(bounds), com.belnevo.sfxnet.System.Drawing.Color.fromAwt(color));
  }

  /**
   * Assigned only by the constructors and readObject; because the class is final, protected access
   * reaches no subclass, only this package.
   */
  protected com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorder nativeBorder = null;
  /**
   * Fixed so that streams written by this class keep deserializing after it is recompiled;
   * changing it makes older streams fail with InvalidClassException.
   */
  private static final long serialVersionUID = -1611849038L;

  static
  {
    ImageBorder.Resolver.init();
  }

  public ImageBorder(com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorder internalBorder)
  {
    this.nativeBorder = internalBorder;
  }

  @Override
  public boolean equals(Object obj) {
    ImageBorder abOb = obj instanceof ImageBorder ? (ImageBorder)obj : null;
    // Null or non-ImageBorder arguments give false; otherwise the answer comes from the internal
    // objects' netEquals.
    return abOb == null ? com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false)) : com.belnevo.sfxnet.System.Boolean.toJava(this.nativeBorder.netEquals(abOb.nativeBorder));
  }

  public int hashCode() {
    // Delegates to the internal object's hashCode, so two wrappers of one internal object hash
    // alike.
    return this.nativeBorder.hashCode();
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.writeObject(this.nativeBorder);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // Deserialization does not run the constructors, so this assignment is the only thing that
    // restores the internal object.
    this.nativeBorder = ((com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorder)in.readObject());
  }

  // Converts between this API wrapper and the internal implementation object.
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(ImageBorder.class, com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorder.class);
    }

    /**
     * Null passes through, an ImageBorder yields its internal object, and any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object value) {
      if (value == null) {
        return null;
      }
      if ((value instanceof ImageBorder)) {
        return ((ImageBorder)value).nativeBorder;
      }
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object value) {
      if (value == null) {
        return null;
      }
      if ((value instanceof com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorder)) {
        return new ImageBorder((com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorder)value);
      }
      throw new IllegalArgumentException();
    }
  }
}
