/*
 * Java-side wrapper for an internal section bar held in netObject. Its Resolver converts between
 * the wrapper and the internal type. Section.getBar relies on this Resolver to wrap bars coming
 * from the internal side. The second constructor unwraps a Section through Section.Resolver and
 * builds a new internal bar around it.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.ScaleBarBase;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SectionBar extends ScaleBarBase implements Serializable
{
  static
  {
    Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(SectionBar.class, com.belnevo.pelvorix.gauge.desktop.internal.SectionBar.class);
    }
    /**
     * Unwraps a SectionBar to its internal object. Null returns null, and any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object aObj)
    {
      if (aObj == null)
        return null;

      if ((aObj instanceof SectionBar))
        return (com.belnevo.pelvorix.gauge.desktop.internal.SectionBar)((SectionBar)aObj).netObject;
      else {
        throw new IllegalArgumentException();
      }
    }
    /**
     * Creates a new SectionBar around the given internal bar each time it is called. Null returns
     * null, and any other type throws IllegalArgumentException.
     */
    public static Object getAPIObject(Object aObj) {
      if (aObj == null)
        return null;

      if ((aObj instanceof com.belnevo.pelvorix.gauge.desktop.internal.SectionBar))
        return new SectionBar((com.belnevo.pelvorix.gauge.desktop.internal.SectionBar)aObj);
      else {
        throw new IllegalArgumentException();
      }
    }
  }

  private static final long serialVersionUID = 1269307619L;

  public SectionBar(com.belnevo.pelvorix.gauge.desktop.internal.SectionBar netObj)
  {
    super(netObj);
  }

  public SectionBar(Section section)
  {
    // A null section unwraps to null, and that null reaches the internal SectionBar constructor
    // unchanged.
    this(new com.belnevo.pelvorix.gauge.desktop.internal.SectionBar((com.belnevo.pelvorix.gauge.desktop.internal.Section)Section.Resolver.getNETObject(section)));
  }
  @Override
  public String toString() {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.SectionBar)this.netObject).toNetString());
  }

  @Override
  public boolean equals(Object obj)
  {
    // Non-SectionBar arguments, including null, give false. Otherwise the result comes from
    // netEquals on the wrapped objects.
    SectionBar x = (obj instanceof SectionBar) ? (SectionBar)obj : null;
    if (x == null)
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.SectionBar)this.netObject).netEquals(x.netObject));
  }

  private void writeObject(ObjectOutputStream aStream) throws IOException
  {
    // Writes only the wrapped internal bar, which readObject later assigns back to netObject.
    aStream.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.SectionBar)this.netObject);
  }
  private void readObject(ObjectInputStream aStream)
    throws IOException, ClassNotFoundException
  {
    this.netObject = ((com.belnevo.pelvorix.gauge.desktop.internal.SectionBar)aStream.readObject());
  }
}
