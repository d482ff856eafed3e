/*
 * Exposes an internal simple border through AWT and Java types: constructors build or receive the
 * internal object, the color, internal-opposite and type accessors convert values to and from
 * internal types, and draw delegates with converted arguments. Class initialization registers the
 * type pair with TypeRegistry, the nested Resolver unwraps or wraps instances, and serialization
 * stores only the internal object.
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

public final class SimpleBorder
  implements IBorderAdornment, Serializable
{
  public SimpleBorder()
  {
    this(new com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorder());
  }

  public SimpleBorder(SimpleBorderType type, Color color)
  {
    // The type travels as its integer inside the internal Underlying type (for example, ETCHED as
    // 9), and the AWT color is converted; a null type throws NullPointerException.
    this(new com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorder(new com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorderType.Underlying(SimpleBorderType.getUnderlyingValue(type)), com.belnevo.sfxnet.System.Drawing.Color.fromAwt(color)));
  }

  public SimpleBorder(SimpleBorderType type)
  {
    this(new com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorder(new com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorderType.Underlying(SimpleBorderType.getUnderlyingValue(type))));
  }

  public Color getColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwt(this.nativeBorder.getColor());
  }

  public void setColor(Color value) {
    this.nativeBorder.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwt(value));
  }

  public boolean isInternalOpposite()
  {
    // The internal flag is a wrapped boolean, converted here to a Java boolean.
    return com.belnevo.sfxnet.System.Boolean.toJava(this.nativeBorder.getInternalOpposite());
  }

  public void setInternalOpposite(boolean value) {
    this.nativeBorder.setInternalOpposite(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  public SimpleBorderType getType()
  {
    // The internal property is named BorderType; its integer is mapped back by getEnumValue, which
    // throws IllegalArgumentException outside 0 to 11.
    return SimpleBorderType.getEnumValue(this.nativeBorder.getBorderType().mValue);
  }

  public void setType(SimpleBorderType value)
  {
    this.nativeBorder.setBorderType(new com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorderType.Underlying(SimpleBorderType.getUnderlyingValue(value)));
  }

  public void draw(Graphics2D g, Rectangle bounds, Color color)
  {
    // Graphics, bounds and color are converted to their internal forms, and all drawing happens in
    // the internal border.
    this.nativeBorder.draw(GraphicsHandle.fromGraphics(g), Bounds.fromRectangle(bounds), com.belnevo.sfxnet.System.Drawing.Color.fromAwt(color));
  }

  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.nativeBorder.toNetString());
  }

  /**
   * Set only by the constructors and readObject; the class is final, so protected access extends
   * only to this package.
   */
  protected com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorder nativeBorder = null;
  private static final long serialVersionUID = 1475193891L;

  static
  {
    // Runs once when the class is initialized, so the pair is registered before the first wrapper
    // is built.
    SimpleBorder.Resolver.init();
  }

  public SimpleBorder(com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorder internalBorder)
  {
    this.nativeBorder = internalBorder;
  }

  @Override
  public boolean equals(Object obj) {
    SimpleBorder abOb = obj instanceof SimpleBorder ? (SimpleBorder)obj : null;
    // Null or non-SimpleBorder arguments give false; otherwise the internal objects' netEquals
    // decides.
    return abOb == null ? com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false)) : com.belnevo.sfxnet.System.Boolean.toJava(this.nativeBorder.netEquals(abOb.nativeBorder));
  }

  @Override
  public int hashCode() {
    // Constant, so wrappers that equals reports as equal always share a hash code.
    return 0;
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // Only the internal object is written; it must itself be serializable, or the stream throws
    // NotSerializableException.
    out.writeObject(this.nativeBorder);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    this.nativeBorder = ((com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorder)in.readObject());
  }

  // Converts between this API wrapper and the internal implementation object.
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(SimpleBorder.class, com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorder.class);
    }

    public static Object getNETObject(Object value) {
      if (value == null) {
        return null;
      }
      if ((value instanceof SimpleBorder)) {
        return ((SimpleBorder)value).nativeBorder;
      }
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object value) {
      if (value == null) {
        return null;
      }
      if ((value instanceof com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorder)) {
        // Each call wraps the internal object in a new SimpleBorder; nothing is cached.
        return new SimpleBorder((com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorder)value);
      }
      throw new IllegalArgumentException();
    }
  }
}
