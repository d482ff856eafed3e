/*
 * Abstract base for linear gauges that wraps an internal linear gauge in the inherited gauge field
 * and exposes its border, scale collection and main scale through each type's resolver. The nested
 * Resolver turns a wrapper or internal gauge into its counterpart by asking ObjectResolver, by
 * class name, for the horizontal gauge type first and then the vertical one. The static block
 * registers the base pair with TypeRegistry at class load, and serialization stores only the
 * internal gauge.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class LinearGauge
  extends com.belnevo.pelvorix.gauge.desktop.Gauge
  implements Serializable
{
  public LinearBorder getGaugeBorder()
  {
    // Reads the border through the internal getBorder2 and wraps it through LinearBorder's
    // resolver.
    return (LinearBorder)LinearBorder.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.LinearGauge)this.gauge).getBorder2());
  }
  
  /**
   * Reads the collection through the internal getScales2; setScales unwraps through the same
   * resolver before storing.
   */
  public LinearScaleCollection getScales() {
    return (LinearScaleCollection)LinearScaleCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.LinearGauge)this.gauge).getScales2());
  }
  
  public void setScales(LinearScaleCollection value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.LinearGauge)this.gauge).setScales((com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection)LinearScaleCollection.Resolver.getNETObject(value));
  }
  
  public LinearScale getMainScale() {
    // The main scale comes from the internal getScale, a separate accessor from the scale
    // collection.
    return (LinearScale)LinearScale.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.LinearGauge)this.gauge).getScale());
  }
  
  /**
   * Passes the internal gauge to Gauge; each accessor here casts gauge back to the internal linear
   * gauge type.
   */
  public LinearGauge(com.belnevo.pelvorix.gauge.desktop.internal.LinearGauge gauge)
  {
    super(gauge);
  }
  
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.LinearGauge)this.gauge).toNetString());
  }
  
  public boolean equals(Object other)
  {
    // A null or any other type gives false; otherwise netEquals on the two internal gauges
    // decides.
    LinearGauge otherObj = other instanceof LinearGauge ? (LinearGauge)other : (LinearGauge)null;
    if (otherObj == null)
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.gauge.desktop.internal.LinearGauge)this.gauge).netEquals(otherObj.gauge));
  }
  
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(LinearGauge.class, com.belnevo.pelvorix.gauge.desktop.internal.LinearGauge.class);
    }
    
    // Tries each concrete gauge type in turn; the return inside finally discards any exception from a failed attempt
    public static Object getNETObject(Object object)
    {
      if (object == null)
        return null;
      Object tmpObject = null;
      try
      {
        // When the horizontal attempt leaves tmpObject null, control falls through to the vertical
        // attempt below.
        tmpObject = ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.HorizontalGauge", object);
      }
      finally
      {
        if (tmpObject != null)
          return tmpObject;
      }
      try {
        tmpObject = ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.VerticalGauge", object);
      }
      finally
      {
        if (tmpObject != null)
          return tmpObject;
      }
      // Reached when both attempts leave tmpObject null.
      throw new IllegalArgumentException();
    }
    
    // Tries each concrete gauge type in turn; the return inside finally discards any exception from a failed attempt
    public static Object getAPIObject(Object object)
    {
      if (object == null)
        return null;
      Object tmpObject = null;
      try
      {
        // Order decides the result: a non-null horizontal match is returned before the vertical
        // type is tried.
        tmpObject = ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.HorizontalGauge", "com.belnevo.pelvorix.gauge.desktop.internal.HorizontalGauge", object);
      }
      finally
      {
        if (tmpObject != null)
          return tmpObject;
      }
      try {
        tmpObject = ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.VerticalGauge", "com.belnevo.pelvorix.gauge.desktop.internal.VerticalGauge", object);
      }
      finally
      {
        if (tmpObject != null)
          return tmpObject;
      }
      throw new IllegalArgumentException();
    }
  }
  
  private static final long serialVersionUID = 2078544271L;
  
  /**
   * Only the internal gauge is written, and readObject puts it back into gauge.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    out.writeObject(((com.belnevo.pelvorix.gauge.desktop.internal.LinearGauge)this.gauge));
  }
  
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    this.gauge = ((com.belnevo.pelvorix.gauge.desktop.internal.LinearGauge)in.readObject());
  }
  
  static {
    Resolver.init();
  }
}
