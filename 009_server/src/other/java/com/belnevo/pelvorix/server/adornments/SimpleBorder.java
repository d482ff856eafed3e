/*
 * Wraps a native simple-border object behind AWT-typed accessors. Constructors build the native
 * border, optionally from a SimpleBorderType code and a Color, and chain to the wrapping
 * constructor that stores it in nativeSimpleBorder. Color, the internal-opposite flag, type, draw,
 * toString and equals all convert their arguments and delegate to that object. The static
 * initializer registers the wrapper/native pair with TypeRegistry, and Resolver converts between
 * the two forms.
 */
package com.belnevo.pelvorix.server.adornments;

import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public final class SimpleBorder implements IBorderAdornment
{
  public SimpleBorder()
  {
    this(new com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder());
  }

  public SimpleBorder(SimpleBorderType type, Color color)
  {
    // The type travels as its int code inside the native Underlying wrapper. A null type throws
    // NullPointerException in getUnderlyingValue.
    this(new com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder(new com.belnevo.pelvorix.server.internal.Adornments.SimpleBorderType.Underlying(SimpleBorderType.getUnderlyingValue(type)), com.belnevo.sfxnet.System.Drawing.Color.fromAwt(color)));
  }

  public SimpleBorder(SimpleBorderType type)
  {
    this(new com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder(new com.belnevo.pelvorix.server.internal.Adornments.SimpleBorderType.Underlying(SimpleBorderType.getUnderlyingValue(type))));
  }

  public Color getColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwt(nativeSimpleBorder.getColor());
  }

  public void setColor(Color value)
  {
    nativeSimpleBorder.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwt(value));
  }

  public boolean isInternalOpposite()
  {
    // The flag crosses the boundary as the native Boolean type. It is converted with toJava here
    // and with fromJava in the setter.
    return com.belnevo.sfxnet.System.Boolean.toJava(nativeSimpleBorder.getInternalOpposite());
  }

  public void setInternalOpposite(boolean value)
  {
    nativeSimpleBorder.setInternalOpposite(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  public SimpleBorderType getType()
  {
    // Maps the native mValue back through getEnumValue, which throws IllegalArgumentException for
    // a code outside 0..11.
    return SimpleBorderType.getEnumValue(nativeSimpleBorder.getType().mValue);
  }

  public void setType(SimpleBorderType value)
  {
    nativeSimpleBorder.setType(new com.belnevo.pelvorix.server.internal.Adornments.SimpleBorderType.Underlying(SimpleBorderType.getUnderlyingValue(value)));
  }

  public void draw(Graphics2D graphics, Rectangle bounds, Color color)
  {
    // The Graphics2D, the Rectangle and the Color are each converted to the native handle, bounds
    // and color types before the native draw receives them.
    nativeSimpleBorder.draw(GraphicsHandle.wrap(graphics), Bounds.fromRectangle(bounds), com.belnevo.sfxnet.System.Drawing.Color.fromAwt(color));
  }

  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(nativeSimpleBorder.toNetString());
  }

  /**
   * Assigned by the wrapping constructor after this null initializer has run, so chained
   * constructors keep the native object they built. If the wrapping constructor is given null,
   * every delegating method throws NullPointerException.
   */
  protected com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder nativeSimpleBorder = null;

  static
  {
    SimpleBorder.Resolver.init();
  }

  public SimpleBorder(com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder simpleBorder)
  {
    nativeSimpleBorder = simpleBorder;
  }

  public static class Resolver
  {
    @SuppressWarnings("unchecked")
    public static void init()
    {
      TypeRegistry.register(SimpleBorder.class, com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder.class);
    }

    /**
     * Returns the wrapped native object unchanged. Other non-null types raise
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object apiObj)
    {
		if (apiObj == null)
		{
			return null;
		}
		else if (apiObj instanceof com.belnevo.pelvorix.server.adornments.SimpleBorder)
		{
			return (Object)((com.belnevo.pelvorix.server.adornments.SimpleBorder)apiObj).nativeSimpleBorder;
		}
		else
		{
			throw new IllegalArgumentException();
		}

    }

	/**
	 * Creates a new SimpleBorder each time around the given native object. Changes made through
	 * one such wrapper are therefore seen through any other wrapper of the same object.
	 */
	public static Object getAPIObject(Object netObj)
    {
		if (netObj == null)
		{
			return null;
		}
		else if (netObj instanceof com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder)
		{
			return (Object)new com.belnevo.pelvorix.server.adornments.SimpleBorder((com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder)netObj);
		}
		else
		{
			throw new IllegalArgumentException();
		}

    }
  }

  public boolean equals(Object value)
  {
    // Null and non-SimpleBorder values give false; otherwise the result is the native netEquals
    // for the two wrapped borders.
    com.belnevo.pelvorix.server.adornments.SimpleBorder obj = value instanceof com.belnevo.pelvorix.server.adornments.SimpleBorder? (com.belnevo.pelvorix.server.adornments.SimpleBorder)value: (com.belnevo.pelvorix.server.adornments.SimpleBorder)null;
    if (obj == null)
    {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toJava(nativeSimpleBorder.netEquals(obj.nativeSimpleBorder));
  }

}
