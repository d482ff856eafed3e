package com.belnevo.pelvorix.server.adornments;

import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

// Summary:
// Represents background adornment backed by image.

public class ImageBackground implements IBackgroundAdornment
{
  /**
   * All state lives in the native object. This wrapper only converts between AWT and native types
   * and delegates.
   */
  protected com.belnevo.pelvorix.server.internal.Adornments.ImageBackground nativeBackground = (com.belnevo.pelvorix.server.internal.Adornments.ImageBackground) null;

  // Summary:
  // Initializes a new instance of the ImageBackground class with default settings.

  public ImageBackground()
  {
    this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBackground());
  }

  // Summary:
  // Initializes a new instance of the ImageBackground class according with specified image URI.

  // Parameters:
  // imageUri:
  // Image file URI.
  public ImageBackground(String imageUri)
  {
    this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBackground(com.belnevo.sfxnet.System.String.fromJavaString(imageUri)));
  }

  // Summary:
  // Initializes a new instance of the ImageBackground class according with specified image.

  // Parameters:
  // image:
  // Image to draw.
  public ImageBackground(Image image)
  {
    this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBackground(com.belnevo.sfxnet.System.Drawing.Image.fromAwtImage(image)));
  }

  /**
   * Wraps the given native object as is, without copying it. Changes through this wrapper and
   * through other holders of that object are shared.
   */
  public ImageBackground(com.belnevo.pelvorix.server.internal.Adornments.ImageBackground value)
  {
    this.nativeBackground = value;
  }

  // Summary:
  // Gets or sets the drawing behavior of the image on adornment background.

  // Parameters:
  // value:
  // An ImageMode value that specifies drawing behavior.
  public ImageMode getMode()
  {
    return ImageMode.getEnumValue(this.nativeBackground.getImageMode().mValue);
  }

  public void setMode(ImageMode value)
  {
    this.nativeBackground.setImageMode(new com.belnevo.pelvorix.server.internal.Adornments.ImageMode.Underlying(ImageMode.getUnderlyingValue(value)));
  }

  public Image getImage()
  {
    return com.belnevo.sfxnet.System.Drawing.Image.toAwtImage(this.nativeBackground.getImage());
  }

  public void setImage(Image value)
  {
    this.nativeBackground.setImage(com.belnevo.sfxnet.System.Drawing.Image.fromAwtImage(value));
  }

  // Summary:
  // Gets or sets the back color of the image background.

  // Parameters:
  // value:
  // A Color value.
  public Color getBackColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(this.nativeBackground.getBackColor());
  }

  public void setBackColor(Color value)
  {
    this.nativeBackground.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
  }

  // Summary:
  // Returns string representation of this object.
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.nativeBackground.toNetString());
  }

  // Summary:
  // Fills the specified background rectangle of the specified graphics.

  // Parameters:
  // graphics:
  // A graphics to draw on.

  // rect:
  // The rectangle of adornment background to draw on.

  // baseColor:
  // Base color to use for drawing.
  public void draw(Graphics2D graphics, Rectangle rect, Color baseColor)
  {
    // Converts the AWT graphics, rectangle and base colour to native forms, and the native
    // background does the drawing.
    this.nativeBackground.drawAdornment(GraphicsHandle.fromGraphics(graphics), Bounds.fromRectangle(rect), com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(baseColor));
  }

  /**
   * Registers the ImageBackground pair with TypeRegistry once, when this class is initialized.
   */
  static
  {
    Resolver.init();
  }

  @Override
  public boolean equals(Object obj)
  {
    // Null or any other type gives false. Otherwise the native objects' isEqual decides.
    ImageBackground imageBackground = (obj instanceof ImageBackground) ? (ImageBackground) obj : (ImageBackground) null;
    if (imageBackground == null)
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    return this.nativeBackground.isEqual(imageBackground.nativeBackground);
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(ImageBackground.class, com.belnevo.pelvorix.server.internal.Adornments.ImageBackground.class);
    }

    public static Object getNETObject(Object value)
    {
      // Null maps to null in both directions. Objects of the wrong type throw
      // IllegalArgumentException.
      if (value == null)
        return null;
      if (value instanceof ImageBackground)
        return ((ImageBackground) value).nativeBackground;
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object value)
    {
      if (value == null)
        return null;
      // Builds a new wrapper on every call, so results for the same native object are distinct
      // instances that share its state.
      if (value instanceof com.belnevo.pelvorix.server.internal.Adornments.ImageBackground)
        return new ImageBackground((com.belnevo.pelvorix.server.internal.Adornments.ImageBackground) value);
      throw new IllegalArgumentException();
    }
  }
}
