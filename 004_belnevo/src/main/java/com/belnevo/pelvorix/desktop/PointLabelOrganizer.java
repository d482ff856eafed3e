/*
 * Presents the label-arrangement settings of an internal PointLabelOrganizer as Java properties.
 * Each int, double and boolean passes through the matching sfxnet System type on every read and
 * write. The no-argument constructor creates a fresh internal organizer, while the other
 * constructor wraps an existing one, such as one passed in by Resolver.getAPIObject. Nothing is
 * cached in the wrapper, and serialization stores only the internal object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PointLabelOrganizer implements Serializable {
  /**
   * Delegates to the wrapping constructor with a newly created internal organizer.
   */
  public PointLabelOrganizer() {
    this(new com.belnevo.pelvorix.desktop.internal.PointLabelOrganizer());
  }

  public int getMaximumTime() {
    return (Int32.toJava(underlying.getMaximumTime()));
  }

  public void setMaximumTime(int value) {
    underlying.setMaximumTime(com.belnevo.sfxnet.System.Int32.fromJava(value));
  }

  /**
   * The collision limit crosses as a double in both directions, while the time limit above is an
   * int.
   */
  public double getMaximumCollisions() {
    return (com.belnevo.sfxnet.System.Double.toJava(underlying.getMaximumCollisions()));
  }

  public void setMaximumCollisions(double value) {
    underlying.setMaximumCollisions(com.belnevo.sfxnet.System.Double.fromJava(value));
  }

  public boolean isEnabled() {
    return com.belnevo.sfxnet.System.Boolean.toJava(underlying.getEnabled());
  }

  public void setEnabled(boolean value) {
    underlying.setEnabled(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  public boolean isAutoArrange() {
    return com.belnevo.sfxnet.System.Boolean.toJava(underlying.getAutoArrange());
  }

  public void setAutoArrange(boolean value) {
    underlying.setAutoArrange(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  public boolean isCache() {
    return com.belnevo.sfxnet.System.Boolean.toJava(underlying.getCache());
  }

  public void setCache(boolean value) {
    underlying.setCache(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  /**
   * The internal type has the same simple name as this class. It is therefore written with its
   * full package name wherever it appears, because the simple name alone would mean this wrapper.
   */
  protected com.belnevo.pelvorix.desktop.internal.PointLabelOrganizer underlying = ((com.belnevo.pelvorix.desktop.internal.PointLabelOrganizer) null);

  private static final long serialVersionUID = 1985330351L;

  public PointLabelOrganizer(com.belnevo.pelvorix.desktop.internal.PointLabelOrganizer wrappedObject) {
    this.underlying = wrappedObject;
  }

  @Override
  public String toString() {
    return (com.belnevo.sfxnet.System.String.toJava(underlying.toNetString()));
  }

  @Override
  public boolean equals(Object obj) {
    // Null or non-matching arguments give false; otherwise the result is netEquals on the two
    // internal organizers.
    PointLabelOrganizer typedObj = obj instanceof PointLabelOrganizer ? ((PointLabelOrganizer) obj)
        : ((PointLabelOrganizer) null);
    if (((PointLabelOrganizer) typedObj) == null) {
      return (com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false)));
    }
    return (com.belnevo.sfxnet.System.Boolean.toJava(underlying.netEquals(typedObj.underlying)));
  }

  // Maps between this API wrapper and its internal counterpart
  public static class Resolver {
    public static void init() {
      TypeRegistry.register(PointLabelOrganizer.class,
          com.belnevo.pelvorix.desktop.internal.PointLabelOrganizer.class);
    }

    public static Object getNETObject(Object obj) {
      if (obj == null) {
        return (null);
      }
      if (obj instanceof PointLabelOrganizer) {
        return (((PointLabelOrganizer) obj).underlying);
      }

      throw new java.lang.IllegalArgumentException();
    }

    /**
     * Returns null for null and a new wrapper for an internal organizer. Any other type throws
     * IllegalArgumentException.
     */
    public static Object getAPIObject(Object obj) {
      if (obj == null) {
        return ((PointLabelOrganizer) null);
      }
      if (obj instanceof com.belnevo.pelvorix.desktop.internal.PointLabelOrganizer) {
        return (new PointLabelOrganizer((com.belnevo.pelvorix.desktop.internal.PointLabelOrganizer) obj));
      }

      throw new java.lang.IllegalArgumentException();
    }
  }

  static {
    Resolver.init();
  }

  /**
   * Only the internal organizer is written, so its class must be serializable for this call to
   * succeed.
   */
  private void writeObject(ObjectOutputStream oos) throws IOException {
    oos.writeObject(underlying);
  }

  /**
   * No constructor of this class runs during deserialization, so on that path underlying is set
   * only here.
   */
  private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
    underlying = ((com.belnevo.pelvorix.desktop.internal.PointLabelOrganizer) ois.readObject());
  }
}
