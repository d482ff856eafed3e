/*
 * Wraps an internal margins object and exposes its left, right, top and bottom values as Java ints
 * converted through Int32. Setters and reset change the wrapped object directly, so every wrapper
 * around the same internal margins sees the change. The nested Resolver, registered with
 * TypeRegistry when the class is initialized, converts between the API and internal types.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class Margins
{
  static 
  {
    Resolver.init();
  }

  // Converts between this API wrapper and the internal margins it wraps.
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(Margins.class, com.belnevo.pelvorix.server.internal.Margins.class);
    }

    /**
     * Unwraps to the internal margins. Null gives null, and anything but a Margins throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object paramObject)
    {
      Margins localMargins = null;

      if (paramObject == null)
        return null;

      if ((paramObject instanceof Margins))
        localMargins = (Margins)paramObject;
      else
        throw new IllegalArgumentException();

      return localMargins.internalMargins;
    }

    /**
     * Wraps each internal margins in a new Margins, so repeated calls give distinct wrappers over
     * one object.
     */
    public static Object getAPIObject(Object paramObject)
    {
      com.belnevo.pelvorix.server.internal.Margins localMargins = null;

      if (paramObject == null)
        return null;

      if ((paramObject instanceof com.belnevo.pelvorix.server.internal.Margins))
        localMargins = (com.belnevo.pelvorix.server.internal.Margins)paramObject;
      else
        throw new IllegalArgumentException();

      return new Margins(localMargins);
    }
  }

  protected com.belnevo.pelvorix.server.internal.Margins internalMargins = (com.belnevo.pelvorix.server.internal.Margins)null;

  /**
   * The only constructor, so a Margins always starts from an existing internal object.
   */
  public Margins(com.belnevo.pelvorix.server.internal.Margins paramMargins)
  {
    this.internalMargins = paramMargins;
  }

  public int getLeft()
  {
    return Int32.toJava(this.internalMargins.getLeft());
  }

  /**
   * Boxes the int as Int32 before storing it; the other three setters follow the same path.
   */
  public void setLeft(int paramInt)
  {
    this.internalMargins.setLeft(Int32.fromJava(Integer.valueOf(paramInt)));
  }

  public int getRight()
  {
    return Int32.toJava(this.internalMargins.getRight());
  }

  public void setRight(int paramInt)
  {
    this.internalMargins.setRight(Int32.fromJava(Integer.valueOf(paramInt)));
  }

  public int getTop()
  {
    return Int32.toJava(this.internalMargins.getTop());
  }

  public void setTop(int paramInt)
  {
    this.internalMargins.setTop(Int32.fromJava(Integer.valueOf(paramInt)));
  }

  public int getBottom()
  {
    return Int32.toJava(this.internalMargins.getBottom());
  }

  public void setBottom(int paramInt)
  {
    this.internalMargins.setBottom(Int32.fromJava(Integer.valueOf(paramInt)));
  }

  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.internalMargins.ToString());
  }

  /**
   * Delegates wholly to the internal reset; the wrapper holds no values of its own to clear.
   */
  public void reset()
  {
    this.internalMargins.reset();
  }

  /**
   * A null or non-Margins argument gives false. Otherwise the internal objects decide equality.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    Margins localMargins = (paramObject instanceof Margins) ? (Margins)paramObject : (Margins)null;

    if (localMargins == null)
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));

    return com.belnevo.sfxnet.System.Boolean.toJava(this.internalMargins.Equals(localMargins.internalMargins));
  }
}
