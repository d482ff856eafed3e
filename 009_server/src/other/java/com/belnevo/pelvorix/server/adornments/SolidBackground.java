/*
 * Wraps a native solid-background object behind AWT types. Constructors create the native
 * background, optionally with a starting Color, and chain to the wrapping constructor. getColor,
 * setColor, draw, toString and equals convert values to and from the native forms and delegate.
 * The static initializer registers the pair with TypeRegistry, and Resolver maps between wrapper
 * and native objects.
 */
package com.belnevo.pelvorix.server.adornments;

import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class SolidBackground implements IBackgroundAdornment
{
  public SolidBackground()
  {
    this(new com.belnevo.pelvorix.server.internal.Adornments.SolidBackground());
  }

  public SolidBackground(Color color)
  {
    // Converts the AWT color to the native color type before the native constructor receives it.
    this(new com.belnevo.pelvorix.server.internal.Adornments.SolidBackground(com.belnevo.sfxnet.System.Drawing.Color.fromAwt(color)));
  }

  public Color getColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwt(nativeSolidBackground.getColor());
  }

  public void setColor(Color value)
  {
    nativeSolidBackground.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwt(value));
  }

  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(nativeSolidBackground.toNetString());
  }

  /**
   * Converts the graphics context, the bounds rectangle and the color to their native forms, then
   * leaves all drawing to the native background.
   */
  public void draw(Graphics2D graphics, Rectangle bounds, Color color)
  {
    nativeSolidBackground.draw(GraphicsHandle.wrap(graphics), Bounds.fromRectangle(bounds), com.belnevo.sfxnet.System.Drawing.Color.fromAwt(color));
  }

  /**
   * Holds the delegate for every method and is filled by the wrapping constructor after the null
   * initializer runs. It is shared with any wrapper that Resolver.getAPIObject later builds around
   * the same native object.
   */
  protected com.belnevo.pelvorix.server.internal.Adornments.SolidBackground nativeSolidBackground = null;

  static
  {
    SolidBackground.Resolver.init();
  }

  public SolidBackground(com.belnevo.pelvorix.server.internal.Adornments.SolidBackground solidBackground)
  {
    nativeSolidBackground = solidBackground;
  }

  public static class Resolver
  {
    @SuppressWarnings("unchecked")
    public static void init()
    {
      TypeRegistry.register(SolidBackground.class, com.belnevo.pelvorix.server.internal.Adornments.SolidBackground.class);
    }

    /**
     * Unwraps to the stored native object. Null maps to null, and any other type raises
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object apiObj)
    {
		if (apiObj == null)
		{
			return null;
		}
		else if (apiObj instanceof com.belnevo.pelvorix.server.adornments.SolidBackground)
		{
			return (Object)((com.belnevo.pelvorix.server.adornments.SolidBackground)apiObj).nativeSolidBackground;
		}
		else
		{
			throw new IllegalArgumentException();
		}

    }

	public static Object getAPIObject(Object netObj)
    {
		if (netObj == null)
		{
			return null;
		}
		else if (netObj instanceof com.belnevo.pelvorix.server.internal.Adornments.SolidBackground)
		{
			return (Object)new com.belnevo.pelvorix.server.adornments.SolidBackground((com.belnevo.pelvorix.server.internal.Adornments.SolidBackground)netObj);
		}
		else
		{
			throw new IllegalArgumentException();
		}

    }
  }

  public boolean equals(Object value)
  {
    // Uses the native netEquals for two SolidBackground wrappers and returns false for anything
    // else, including null.
    com.belnevo.pelvorix.server.adornments.SolidBackground obj = value instanceof com.belnevo.pelvorix.server.adornments.SolidBackground? (com.belnevo.pelvorix.server.adornments.SolidBackground)value: (com.belnevo.pelvorix.server.adornments.SolidBackground)null;
    if (obj == null)
    {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toJava(nativeSolidBackground.netEquals(obj.nativeSolidBackground));
  }

}
