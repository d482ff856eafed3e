package com.belnevo.pelvorix.desktop.galleries;

import com.belnevo.pelvorix.desktop.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Represents a radar style to present data in a series with radar marker
 * views.
 */
public final class Radar implements IGallery, Serializable
{
  /**
   * Initializes a new instance of the Radar class.
   */
  public Radar()
  {
    // Creates and owns a new internal radar; every property below reads or writes that single
    // object.
    this(new com.belnevo.pelvorix.desktop.internal.Galleries.Radar());
  }

  /**
   * Gets the value indicating whether each series needs to be constructed
   * with lines.
   */
  public boolean isShowLines()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalRadar.getShowLines());
  }

  /**
   * Sets the value indicating whether each series needs to be constructed
   * with lines.
   */
  public void setShowLines(boolean value)
  {
    // Each boolean setter wraps the value via Boolean.fromPrimitive and each getter unwraps with
    // toPrimitive; no property value is cached in this wrapper.
    this.internalRadar.setShowLines(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }

  /**
   * Gets the value indicating whether to fill the enclosed area.
   */
  public boolean isFillArea()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalRadar.getFillArea());
  }

  /**
   * Sets the value indicating whether to fill the enclosed area.
   */
  public void setFillArea(boolean value)
  {
    this.internalRadar.setFillArea(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }

  /**
   * Gets a value indicating whether the plot area must be constructed as a
   * circle.
   */
  public boolean isCircular()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalRadar.getCircular());
  }

  /**
   * Sets a value indicating whether the plot area must be constructed as a
   * circle.
   */
  public void setCircular(boolean value)
  {
    this.internalRadar.setCircular(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }

  /**
   * Gets the value indicating whether to enclose the area.
   */
  public boolean isClosed()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalRadar.getClosed());
  }

  /**
   * Sets the value indicating whether to enclose the area.
   */
  public void setClosed(boolean value)
  {
    this.internalRadar.setClosed(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }

  /**
   * Gets the value indicating whether to show shadows.
   */
  public boolean isShadows()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalRadar.getShadows());
  }

  /**
   * Sets the value indicating whether to show shadows.
   */
  public void setShadows(boolean value)
  {
    this.internalRadar.setShadows(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }

  /**
   * Gets the value indicating whether to draw the series in clockwise manner.
   */
  public boolean isClockwise()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalRadar.getClockwise());
  }

  /**
   * Sets the value indicating whether to draw the series in clockwise manner.
   */
  public void setClockwise(boolean value)
  {
    this.internalRadar.setClockwise(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }

  /**
   * Returns a string that represents the current object.
   */
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.internalRadar.toNetString());
  }

  /**
   * Indicates whether this object and a specified object are equal.
   */
  @Override
  public boolean equals(java.lang.Object value)
  {
    // A null argument or another gallery type compares unequal; two radars are equal only when
    // netEquals on their internal objects says so.
    com.belnevo.pelvorix.desktop.galleries.Radar realValue = value instanceof com.belnevo.pelvorix.desktop.galleries.Radar ? (com.belnevo.pelvorix.desktop.galleries.Radar)value : (com.belnevo.pelvorix.desktop.galleries.Radar)null;
    if (realValue == null)
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    else
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalRadar.netEquals(realValue.internalRadar));
  }

  @Override
  public int hashCode()
  {
    return java.util.Objects.hashCode(this.internalRadar);
  }

  protected com.belnevo.pelvorix.desktop.internal.Galleries.Radar internalRadar = (com.belnevo.pelvorix.desktop.internal.Galleries.Radar)null;
  /**
   * Stream identity for this class; altering it breaks reading radars serialized before.
   */
  private static final long serialVersionUID = -233064992;
  static
  {
    // Runs once at class initialization, so the type pair is registered before the first instance
    // is built.
    Radar.Resolver.init();
  }
  /**
   * The given object is shared, not copied; a null argument leaves every property accessor
   * throwing NullPointerException.
   */
  public Radar(com.belnevo.pelvorix.desktop.internal.Galleries.Radar netObj)
  {
    this.internalRadar = netObj;
  }
  /**
   * Contains reflection methods for this type.
   */
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(com.belnevo.pelvorix.desktop.galleries.Radar.class, com.belnevo.pelvorix.desktop.internal.Galleries.Radar.class);
    }

    /**
     * Null passes through as null; anything other than a Radar throws IllegalArgumentException.
     */
    public static java.lang.Object getNETObject(java.lang.Object apiObject)
    {
      if (apiObject == null)
        return null;
      else if (apiObject instanceof com.belnevo.pelvorix.desktop.galleries.Radar)
        return ((com.belnevo.pelvorix.desktop.galleries.Radar)apiObject).internalRadar;
      else
        throw new IllegalArgumentException();
    }

    /**
     * Every call builds a fresh wrapper, so two calls on the same internal radar return distinct
     * objects over shared state.
     */
    public static java.lang.Object getAPIObject(java.lang.Object nObject)
    {
      if (nObject == null)
        return null;
      else if (nObject instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Radar)
        return new com.belnevo.pelvorix.desktop.galleries.Radar((com.belnevo.pelvorix.desktop.internal.Galleries.Radar)nObject);
      else
        throw new IllegalArgumentException();
    }
  }
  /**
   * Only the internal radar is written, with no default field data, so readObject reads exactly
   * one object back.
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.writeObject(internalRadar);
  }
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // The cast throws ClassCastException if the stream holds another type.
    internalRadar = (com.belnevo.pelvorix.desktop.internal.Galleries.Radar)in.readObject();
  }
}
