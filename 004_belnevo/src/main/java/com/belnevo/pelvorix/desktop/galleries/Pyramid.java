package com.belnevo.pelvorix.desktop.galleries;

import com.belnevo.pelvorix.desktop.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Represents a pyramid style to present data in a series with pyramid marker
 * views.
 */
public final class Pyramid implements IGallery, Serializable
{
  /**
   * Initializes a new instance of the Pyramid class.
   */
  public Pyramid()
  {
    // Each wrapper made this way owns a fresh internal pyramid, the only state this class holds;
    // every accessor delegates to it.
    this(new com.belnevo.pelvorix.desktop.internal.Galleries.Pyramid());
  }

  /**
   * Gets the number of faces used in pyramid views.
   */
  public int getFaces()
  {
    return com.belnevo.sfxnet.System.Int32.toPrimitive(this.internalPyramid.getFaces());
  }

  /**
   * Sets the number of faces used in pyramid views.
   */
  public void setFaces(int value)
  {
    // No range check happens here: any int is boxed to Integer, then Int32, and handed on as is.
    this.internalPyramid.setFaces(com.belnevo.sfxnet.System.Int32.fromInteger(java.lang.Integer.valueOf(value)));
  }

  /**
   * Gets the value indicating whether to show 2D shadows.
   */
  public boolean isShadow2D()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalPyramid.getShadow2D());
  }

  /**
   * Sets the value indicating whether to show 2D shadows.
   */
  public void setShadow2D(boolean value)
  {
    this.internalPyramid.setShadow2D(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }

  /**
   * Gets the value indicating whether to invert pyramid views.
   */
  public boolean isInverted()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalPyramid.getInverted());
  }

  /**
   * Sets the value indicating whether to invert pyramid views.
   */
  public void setInverted(boolean value)
  {
    this.internalPyramid.setInverted(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }

  /**
   * Gets the value indicating whether to draw pyramid views with a conic
   * scheme.
   */
  public boolean isConic()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalPyramid.getConic());
  }

  /**
   * Sets the value indicating whether to draw pyramid views with a conic
   * scheme.
   */
  public void setConic(boolean value)
  {
    this.internalPyramid.setConic(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }

  /**
   * Gets the width of separation between pyramid series.
   */
  public int getSeparation()
  {
    return com.belnevo.sfxnet.System.Int32.toPrimitive(this.internalPyramid.getSeparation());
  }

  /**
   * Sets the width of separation between pyramid series.
   */
  public void setSeparation(int value)
  {
    this.internalPyramid.setSeparation(com.belnevo.sfxnet.System.Int32.fromInteger(java.lang.Integer.valueOf(value)));
  }

  /**
   * Returns a string that represents the current object.
   */
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.internalPyramid.toNetString());
  }

  /**
   * Indicates whether this object and a specified object are equal.
   */
  @Override
  public boolean equals(java.lang.Object value)
  {
    // Null or a non-Pyramid gives false; otherwise the internal objects' netEquals decides.
    com.belnevo.pelvorix.desktop.galleries.Pyramid realValue = value instanceof com.belnevo.pelvorix.desktop.galleries.Pyramid ? (com.belnevo.pelvorix.desktop.galleries.Pyramid)value : (com.belnevo.pelvorix.desktop.galleries.Pyramid)null;
    if (realValue == null)
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    else
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(this.internalPyramid.netEquals(realValue.internalPyramid));
  }

  @Override
  public int hashCode()
  {
    return java.util.Objects.hashCode(this.internalPyramid);
  }

  protected com.belnevo.pelvorix.desktop.internal.Galleries.Pyramid internalPyramid = (com.belnevo.pelvorix.desktop.internal.Galleries.Pyramid)null;
  /**
   * Fixed value; changing it makes previously serialized pyramids fail to deserialize.
   */
  private static final long serialVersionUID = 890482000;
  static
  {
    // Registers the wrapper and internal types together once, when this class is initialized.
    Pyramid.Resolver.init();
  }
  /**
   * Keeps netObj by reference, so setters here change it for every holder; null makes each
   * accessor throw NullPointerException.
   */
  public Pyramid(com.belnevo.pelvorix.desktop.internal.Galleries.Pyramid netObj)
  {
    this.internalPyramid = netObj;
  }
  /**
   * Contains reflection methods for this type.
   */
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(com.belnevo.pelvorix.desktop.galleries.Pyramid.class, com.belnevo.pelvorix.desktop.internal.Galleries.Pyramid.class);
    }

    /**
     * Hands out the wrapped instance itself, not a copy. Null gives null; other types throw
     * IllegalArgumentException.
     */
    public static java.lang.Object getNETObject(java.lang.Object apiObject)
    {
      if (apiObject == null)
        return null;
      else if (apiObject instanceof com.belnevo.pelvorix.desktop.galleries.Pyramid)
        return ((com.belnevo.pelvorix.desktop.galleries.Pyramid)apiObject).internalPyramid;
      else
        throw new IllegalArgumentException();
    }

    public static java.lang.Object getAPIObject(java.lang.Object nObject)
    {
      if (nObject == null)
        return null;
      else if (nObject instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Pyramid)
        return new com.belnevo.pelvorix.desktop.galleries.Pyramid((com.belnevo.pelvorix.desktop.internal.Galleries.Pyramid)nObject);
      else
        throw new IllegalArgumentException();
    }
  }
  /**
   * The serialized form is just the internal object; readObject must stay in step with this.
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.writeObject(internalPyramid);
  }
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // Any other type in the stream fails here with ClassCastException.
    internalPyramid = (com.belnevo.pelvorix.desktop.internal.Galleries.Pyramid)in.readObject();
  }
}
