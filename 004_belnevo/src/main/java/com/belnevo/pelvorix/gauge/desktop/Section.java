/*
 * Java-side wrapper for an internal section object held in netObject. The constructors build that
 * internal object, first converting the primitive bounds with sfxnet Double.fromDouble and an AWT
 * Color with Color.fromAwtColor. getBar hands the internal bar to SectionBar.Resolver for
 * wrapping. The nested Resolver unwraps or wraps a single concrete type with instanceof checks.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.ISection;
import com.belnevo.pelvorix.gauge.desktop.internal.ScaleBase;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Section extends ScaleBase implements ISection, com.belnevo.pelvorix.gauge.desktop.internal.NativeRange, Serializable
{
  static
  {
    Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(Section.class, com.belnevo.pelvorix.gauge.desktop.internal.Section.class);
    }
    /**
     * Returns the held internal object for a Section and null for null. Any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object aObj)
    {
      if (aObj == null)
        return null;

      if ((aObj instanceof Section))
        return (com.belnevo.pelvorix.gauge.desktop.internal.Section)((Section)aObj).netObject;
      else {
        throw new IllegalArgumentException();
      }
    }
    /**
     * Each call builds a new wrapper, so two calls on the same internal object return distinct
     * Java objects that compare equal only through equals.
     */
    public static Object getAPIObject(Object aObj) {
      if (aObj == null)
        return null;

      if ((aObj instanceof com.belnevo.pelvorix.gauge.desktop.internal.Section))
        return new Section((com.belnevo.pelvorix.gauge.desktop.internal.Section)aObj);
      else {
        throw new IllegalArgumentException();
      }
    }
  }

  private static final long serialVersionUID = 1386659406L;

  public Section()
  {
    this(new com.belnevo.pelvorix.gauge.desktop.internal.Section());
  }

  /**
   * Both bounds are converted to sfxnet doubles before the internal constructor is called. The
   * order is min first, then max.
   */
  public Section(double min, double max)
  {
    this(new com.belnevo.pelvorix.gauge.desktop.internal.Section(com.belnevo.sfxnet.System.Double.fromDouble(min), com.belnevo.sfxnet.System.Double.fromDouble(max)));
  }

  /**
   * The AWT colour goes through Color.fromAwtColor, so the internal section receives the sfxnet
   * colour type.
   */
  public Section(double min, double max, Color color)
  {
    this(new com.belnevo.pelvorix.gauge.desktop.internal.Section(com.belnevo.sfxnet.System.Double.fromDouble(min), com.belnevo.sfxnet.System.Double.fromDouble(max), com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(color)));
  }

  /**
   * A null internal bar comes back as null, because getAPIObject passes null through.
   */
  public SectionBar getBar()
  {
    return (SectionBar)SectionBar.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Section)this.netObject).getBar());
  }
  public Section(com.belnevo.pelvorix.gauge.desktop.internal.Section netObj) {
    super(netObj);
  }
  @Override
  public String toString() {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.Section)this.netObject).toNetString());
  }

  @Override
  public boolean equals(Object obj)
  {
    // A null argument or one of another type returns false. Two Sections are equal when their
    // internal objects are equal under netEquals.
    Section x = (obj instanceof Section) ? (Section)obj : null;
    if (x == null)
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.Section)this.netObject).netEquals(x.netObject));
  }

  /**
   * Serializes just the internal section; readObject below reads it back into netObject.
   */
  private void writeObject(ObjectOutputStream aStream) throws IOException
  {
    aStream.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.Section)this.netObject);
  }
  private void readObject(ObjectInputStream aStream)
    throws IOException, ClassNotFoundException
  {
    this.netObject = ((com.belnevo.pelvorix.gauge.desktop.internal.Section)aStream.readObject());
  }
}
