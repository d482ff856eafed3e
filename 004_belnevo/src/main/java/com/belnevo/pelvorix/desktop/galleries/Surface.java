package com.belnevo.pelvorix.desktop.galleries;

import com.belnevo.pelvorix.desktop.IGallery;
import com.belnevo.pelvorix.desktop.ILegendBoxItem;
import com.belnevo.pelvorix.desktop.ILegendBoxItemCollection;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Represents a surface style to present data in a series with surface marker
 * views.
 */
public final class Surface implements IGallery, ILegendBoxItem, ILegendBoxItemCollection, Serializable
{
  /**
   * Initializes a new instance of the Surface class.
   */
  public Surface()
  {
    // Surface owns a fresh internal object; it is the only state, and all accessors, including the
    // color array, go through it.
    this(new com.belnevo.pelvorix.desktop.internal.Galleries.Surface());
  }

  /**
   * Gets the value indicating whether to show the
   * lines which link all points with the same altitute.
   */
  public boolean isShowContourLines()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalSurface.getShowContourLines());
  }

  /**
   * Sets the value indicating whether to show the
   * lines which link all points with the same altitute.
   */
  public void setShowContourLines(boolean value)
  {
    this.internalSurface.setShowContourLines(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }

  /**
   * Gets the value indicating whether to show
   * the grid lines of the surface.
   */
  public boolean isShowGridLines()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalSurface.getShowGridLines());
  }

  /**
   * Sets the value indicating whether to show
   * the grid lines of the surface.
   */
  public void setShowGridLines(boolean value)
  {
    this.internalSurface.setShowGridLines(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }

  /**
   * Gets the color depending on the altitude.
   */
  public java.awt.Color[] getColors()
  {
    // The array from the internal object must be non-null, or reading its length throws
    // NullPointerException.
    com.belnevo.sfxnet.System.Drawing.Color [] netArray = this.internalSurface.getColors();
    // A new array is built on each call, so edits to the returned colors do not reach the surface
    // until passed to setColors.
    java.awt.Color [] rArray = new java.awt.Color [netArray.length];
    // The counter is an Int32 compared by value; for 3 colors it visits indexes 0, 1, 2 and stops
    // at 3.
    for (com.belnevo.sfxnet.System.Int32 iInd = new com.belnevo.sfxnet.System.Int32(0); com.belnevo.sfxnet.System.Int32.lessThan(iInd, new com.belnevo.sfxnet.System.Int32(netArray.length)).mValue; com.belnevo.sfxnet.System.Int32.increment(iInd))
      rArray[iInd.mValue] = com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(netArray[iInd.mValue]);
    return rArray;
  }

  /**
   * Sets the color depending on the altitude.
   */
  public void setColors(java.awt.Color[] value)
  {
    // A null argument throws NullPointerException here; an empty array hands an empty color array
    // to the surface.
    com.belnevo.sfxnet.System.Drawing.Color [] netArray = new com.belnevo.sfxnet.System.Drawing.Color [value.length];
    for (com.belnevo.sfxnet.System.Int32 iInd = new com.belnevo.sfxnet.System.Int32(0); com.belnevo.sfxnet.System.Int32.lessThan(iInd, new com.belnevo.sfxnet.System.Int32(value.length)).mValue; com.belnevo.sfxnet.System.Int32.increment(iInd))
      netArray[iInd.mValue] = com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value[iInd.mValue]);
    // The surface receives the newly built array, so later changes to the caller's array have no
    // effect on it.
    this.internalSurface.setColors(netArray);
  }

  /**
   * Gets the height of one step along the vertical
   * axis.
   */
  public double getStep()
  {
    return com.belnevo.sfxnet.System.Double.toPrimitive(this.internalSurface.getStep());
  }

  /**
   * Sets the height of one step along the vertical
   * axis.
   */
  public void setStep(double value)
  {
    // No validation happens here; any double, including zero, negative or NaN, is handed on.
    this.internalSurface.setStep(com.belnevo.sfxnet.System.Double.fromPrimitive(value));
  }

  /**
   * Returns a string that represents the current object.
   */
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.internalSurface.toNetString());
  }

  /**
   * Indicates whether this object and a specified object are equal.
   */
  @Override
  public boolean equals(java.lang.Object value)
  {
    // Null or a non-Surface gives false; otherwise internal netEquals decides.
    com.belnevo.pelvorix.desktop.galleries.Surface realValue = value instanceof com.belnevo.pelvorix.desktop.galleries.Surface ? (com.belnevo.pelvorix.desktop.galleries.Surface)value : (com.belnevo.pelvorix.desktop.galleries.Surface)null;
    if (realValue == null)
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    else
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalSurface.netEquals(realValue.internalSurface));
  }

  /**
   * Returns a hash code for this object.
   */
  @Override
  public int hashCode()
  {
    return this.internalSurface.hashCode();
  }

  protected com.belnevo.pelvorix.desktop.internal.Galleries.Surface internalSurface = (com.belnevo.pelvorix.desktop.internal.Galleries.Surface)null;
  private static final long serialVersionUID = -2037956651;
  static
  {
    Surface.Resolver.init();
  }
  /**
   * Stored by reference; a null argument makes every accessor throw NullPointerException.
   */
  public Surface(com.belnevo.pelvorix.desktop.internal.Galleries.Surface netObj)
  {
    this.internalSurface = netObj;
  }
  /**
   * Contains reflection methods for this type.
   */
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(com.belnevo.pelvorix.desktop.galleries.Surface.class, com.belnevo.pelvorix.desktop.internal.Galleries.Surface.class);
    }

    public static java.lang.Object getNETObject(java.lang.Object apiObject)
    {
      if (apiObject == null)
        return null;
      else if (apiObject instanceof com.belnevo.pelvorix.desktop.galleries.Surface)
        return ((com.belnevo.pelvorix.desktop.galleries.Surface)apiObject).internalSurface;
      else
        throw new IllegalArgumentException();
    }

    public static java.lang.Object getAPIObject(java.lang.Object nObject)
    {
      if (nObject == null)
        return null;
      else if (nObject instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Surface)
        return new com.belnevo.pelvorix.desktop.galleries.Surface((com.belnevo.pelvorix.desktop.internal.Galleries.Surface)nObject);
      else
        throw new IllegalArgumentException();
    }
  }
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // The serialized form is the single internal object; readObject casts it back and fails with
    // ClassCastException for any other type.
    out.writeObject(internalSurface);
  }
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    internalSurface = (com.belnevo.pelvorix.desktop.internal.Galleries.Surface)in.readObject();
  }
}
