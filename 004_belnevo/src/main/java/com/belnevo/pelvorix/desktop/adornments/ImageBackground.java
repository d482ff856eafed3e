/*
 * Exposes an internal image background through AWT and Java types: constructors build or receive
 * the internal object, and the accessors and draw convert their values to and from the internal
 * types before delegating. Class initialization registers the wrapper and internal types with
 * TypeRegistry, and the nested Resolver unwraps or wraps instances. Serialization writes only the
 * internal object, so the wrapper holds no other state.
 */
package com.belnevo.pelvorix.desktop.adornments;

import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ImageBackground
  implements IBackgroundAdornment, Serializable
{
  public ImageBackground()
  {
    this(new com.belnevo.pelvorix.desktop.internal.Adornments.ImageBackground());
  }

  public ImageBackground(String fileName)
  {
    this(new com.belnevo.pelvorix.desktop.internal.Adornments.ImageBackground(com.belnevo.sfxnet.System.String.fromJava(fileName)));
  }

  public ImageBackground(Image image)
  {
    this(new com.belnevo.pelvorix.desktop.internal.Adornments.ImageBackground(com.belnevo.sfxnet.System.Drawing.Image.fromAwt(image)));
  }

  public ImageMode getMode()
  {
    // Reads the internal mode's integer mValue and maps it back through ImageMode.getEnumValue,
    // which throws IllegalArgumentException if the integer matches no constant, that is, anything
    // outside 0 to 4.
    return ImageMode.getEnumValue(this.nativeBackground.getMode().mValue);
  }

  public void setMode(ImageMode value)
  {
    // The enum becomes its integer (for example, TILE gives 2) wrapped in the internal Underlying
    // type; a null value throws NullPointerException inside getUnderlyingValue.
    this.nativeBackground.setMode(new com.belnevo.pelvorix.desktop.internal.Adornments.ImageMode.Underlying(ImageMode.getUnderlyingValue(value)));
  }

  public Image getImage()
  {
    return com.belnevo.sfxnet.System.Drawing.Image.toAwt(this.nativeBackground.getImage());
  }

  public void setImage(Image value)
  {
    this.nativeBackground.setImage(com.belnevo.sfxnet.System.Drawing.Image.fromAwt(value));
  }

  public Color getBackColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwt(this.nativeBackground.getBackColor());
  }

  public void setBackColor(Color value)
  {
    this.nativeBackground.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwt(value));
  }

  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.nativeBackground.toNetString());
  }

  public void draw(Graphics2D g, Rectangle bounds, Color color)
  {
    this.nativeBackground.draw(GraphicsHandle.fromGraphics(g), Bounds.fromRectangle(bounds), com.belnevo.sfxnet.System.Drawing.Color.fromAwt(color));
  }

  protected com.belnevo.pelvorix.desktop.internal.Adornments.ImageBackground nativeBackground = null;
  private static final long serialVersionUID = -261739064L;

  static
  {
    // Runs once when the class is initialized, so the registration happens before the first
    // wrapper is constructed.
    ImageBackground.Resolver.init();
  }

  public ImageBackground(com.belnevo.pelvorix.desktop.internal.Adornments.ImageBackground internalBackground)
  {
    this.nativeBackground = internalBackground;
  }

  @Override
  public boolean equals(Object obj) {
    ImageBackground abBg = obj instanceof ImageBackground ? (ImageBackground)obj : null;
    // A null or non-ImageBackground argument yields false; otherwise the result is what the
    // internal objects' netEquals reports, converted to a Java boolean.
    return abBg == null ? com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false)) : com.belnevo.sfxnet.System.Boolean.toJava(this.nativeBackground.netEquals(abBg.nativeBackground));
  }

  @Override
  public int hashCode() {
    return this.nativeBackground.hashCode();
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // Only the internal object is written, so it must itself be serializable, or the stream throws
    // NotSerializableException.
    out.writeObject(this.nativeBackground);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    this.nativeBackground = ((com.belnevo.pelvorix.desktop.internal.Adornments.ImageBackground)in.readObject());
  }

  // Converts between this API wrapper and the internal implementation object.
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(ImageBackground.class, com.belnevo.pelvorix.desktop.internal.Adornments.ImageBackground.class);
    }

    /**
     * Null passes through, an ImageBackground yields its internal object, and any other type
     * throws IllegalArgumentException.
     */
    public static Object getNETObject(Object value) {
      if (value == null) {
        return null;
      }
      if ((value instanceof ImageBackground)) {
        return ((ImageBackground)value).nativeBackground;
      }
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object value) {
      if (value == null) {
        return null;
      }
      if ((value instanceof com.belnevo.pelvorix.desktop.internal.Adornments.ImageBackground)) {
        // Builds a new wrapper on every call, so repeated calls on one internal object give
        // distinct wrappers that share it.
        return new ImageBackground((com.belnevo.pelvorix.desktop.internal.Adornments.ImageBackground)value);
      }
      throw new IllegalArgumentException();
    }
  }
}
