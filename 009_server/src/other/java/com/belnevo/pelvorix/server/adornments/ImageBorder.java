/*
 * Wraps a native image-border object behind AWT-typed accessors. Each constructor either builds
 * the native border or receives one, and all of them end in the wrapping constructor, which stores
 * it in nativeImageBorder. Color, type, draw, toString and equals convert their arguments to the
 * native forms and delegate to that object. The static initializer registers the wrapper/native
 * class pair with TypeRegistry, and Resolver converts objects in either direction.
 */
package com.belnevo.pelvorix.server.adornments;

import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public final class ImageBorder implements IBorderAdornment
{
  public ImageBorder()
  {
    this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBorder());
  }

  public ImageBorder(ImageBorderType borderType)
  {
    // The enum crosses to the native side as its int code inside the native Underlying type. A
    // null borderType throws NullPointerException in getUnderlyingValue before any native object
    // is created.
    this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBorder(new com.belnevo.pelvorix.server.internal.Adornments.ImageBorderType.Underlying(ImageBorderType.getUnderlyingValue(borderType))));
  }

  public ImageBorder(ImageBorderType borderType, Color color)
  {
    this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBorder(new com.belnevo.pelvorix.server.internal.Adornments.ImageBorderType.Underlying(ImageBorderType.getUnderlyingValue(borderType)), com.belnevo.sfxnet.System.Drawing.Color.fromAwt(color)));
  }

  public ImageBorder(String imageName)
  {
    this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBorder(com.belnevo.sfxnet.System.String.fromJava(imageName)));
  }

  public Color getColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwt(nativeImageBorder.getColor());
  }

  public void setColor(Color value)
  {
    nativeImageBorder.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwt(value));
  }

  public ImageBorderType getType()
  {
    // Reads the native type's mValue and maps it back through getEnumValue, which throws
    // IllegalArgumentException if the code matches no constant.
    return ImageBorderType.getEnumValue(nativeImageBorder.getType().mValue);
  }

  public void setType(ImageBorderType value)
  {
    nativeImageBorder.setType(new com.belnevo.pelvorix.server.internal.Adornments.ImageBorderType.Underlying(ImageBorderType.getUnderlyingValue(value)));
  }

  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(nativeImageBorder.toNetString());
  }

  public void draw(Graphics2D graphics, Rectangle bounds, Color color)
  {
    nativeImageBorder.draw(GraphicsHandle.wrap(graphics), Bounds.fromRectangle(bounds), com.belnevo.sfxnet.System.Drawing.Color.fromAwt(color));
  }

  /**
   * Set only by the wrapping constructor, to which every other constructor chains. The null
   * initializer runs before that constructor's body, so it never overwrites the wrapped object.
   */
  protected com.belnevo.pelvorix.server.internal.Adornments.ImageBorder nativeImageBorder = null;

  static
  {
    ImageBorder.Resolver.init();
  }

  public ImageBorder(com.belnevo.pelvorix.server.internal.Adornments.ImageBorder imageBorder)
  {
    nativeImageBorder = imageBorder;
  }

  public static class Resolver
  {
    @SuppressWarnings("unchecked")
    public static void init()
    {
      TypeRegistry.register(ImageBorder.class, com.belnevo.pelvorix.server.internal.Adornments.ImageBorder.class);
    }

    /**
     * Unwraps by returning the stored native object itself. A non-null argument that is not an
     * ImageBorder is rejected with IllegalArgumentException.
     */
    public static Object getNETObject(Object apiObj)
    {
		if (apiObj == null)
		{
			return null;
		}
		else if (apiObj instanceof com.belnevo.pelvorix.server.adornments.ImageBorder)
		{
			return (Object)((com.belnevo.pelvorix.server.adornments.ImageBorder)apiObj).nativeImageBorder;
		}
		else
		{
			throw new IllegalArgumentException();
		}

    }

	/**
	 * Builds a new wrapper on each call, so two calls for the same native object return different
	 * references that share one native border.
	 */
	public static Object getAPIObject(Object netObj)
    {
		if (netObj == null)
		{
			return null;
		}
		else if (netObj instanceof com.belnevo.pelvorix.server.internal.Adornments.ImageBorder)
		{
			return (Object)new com.belnevo.pelvorix.server.adornments.ImageBorder((com.belnevo.pelvorix.server.internal.Adornments.ImageBorder)netObj);
		}
		else
		{
			throw new IllegalArgumentException();
		}

    }
  }

  public boolean equals(Object value)
  {
    // Null and non-ImageBorder values yield false; otherwise the native netEquals on the two
    // wrapped objects decides.
    com.belnevo.pelvorix.server.adornments.ImageBorder obj = value instanceof com.belnevo.pelvorix.server.adornments.ImageBorder? (com.belnevo.pelvorix.server.adornments.ImageBorder)value: (com.belnevo.pelvorix.server.adornments.ImageBorder)null;
    if (obj == null)
    {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toJava(nativeImageBorder.netEquals(obj.nativeImageBorder));
  }

  public int hashCode()
  {
    return nativeImageBorder.hashCode();
  }

}
