/*
 * Wraps an internal linear border object, kept in the inherited underlying field, and exposes its
 * inverted flag and style as Java types. The flag crosses over through the sfxnet Boolean wrapper
 * and the style through LinearBorderStyle's resolver. The nested Resolver converts between wrapper
 * and internal object and is registered with TypeRegistry at class load; serialization stores only
 * the internal object.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.ILinearBorder;
import com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LinearBorder
  extends Border
  implements ILinearBorder, Serializable
{
  public boolean isInverted()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.gauge.desktop.internal.LinearBorder)this.underlying).isInverted());
  }
  
  public void setInverted(boolean value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.LinearBorder)this.underlying).setInverted(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }
  
  /**
   * The internal style object is matched to its enum constant by LinearBorderStyle's resolver,
   * which throws IllegalArgumentException if no constant holds an equal style.
   */
  public LinearBorderStyle getStyle() {
    return (LinearBorderStyle)LinearBorderStyle.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.LinearBorder)this.underlying).getStyle());
  }
  
  /**
   * A null style resolves to null and is passed on unchanged.
   */
  public void setStyle(LinearBorderStyle value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.LinearBorder)this.underlying).setStyle((UnderlyingLinearBorderStyle)LinearBorderStyle.Resolver.getNETObject(value));
  }
  
  /**
   * Passes the internal border to Border; each accessor here casts underlying back to the internal
   * linear border type.
   */
  public LinearBorder(com.belnevo.pelvorix.gauge.desktop.internal.LinearBorder border)
  {
    super(border);
  }
  
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.LinearBorder)this.underlying).toNetString());
  }
  
  public boolean equals(Object other)
  {
    // A null or any other type gives false; otherwise netEquals on the internal borders decides.
    LinearBorder otherObj = other instanceof LinearBorder ? (LinearBorder)other : (LinearBorder)null;
    if (otherObj == null)
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.gauge.desktop.internal.LinearBorder)this.underlying).netEquals(otherObj.underlying));
  }
  
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(LinearBorder.class, com.belnevo.pelvorix.gauge.desktop.internal.LinearBorder.class);
    }
    
    /**
     * Null maps to null and any type other than LinearBorder throws IllegalArgumentException;
     * getAPIObject follows the same rule in the other direction and builds a new wrapper on each
     * call.
     */
    public static Object getNETObject(Object object)
    {
      if (object == null)
        return null;
      if ((object instanceof LinearBorder)) {
        return (com.belnevo.pelvorix.gauge.desktop.internal.LinearBorder)((LinearBorder)object).underlying;
      }
      throw new IllegalArgumentException();
    }
    
    public static Object getAPIObject(Object object)
    {
      if (object == null)
        return null;
      if ((object instanceof com.belnevo.pelvorix.gauge.desktop.internal.LinearBorder)) {
        return new LinearBorder((com.belnevo.pelvorix.gauge.desktop.internal.LinearBorder)object);
      }
      throw new IllegalArgumentException();
    }
  }
  
  private static final long serialVersionUID = 1969001052L;
  
  /**
   * Only the internal border is written, and readObject puts it back into underlying.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    out.writeObject(((com.belnevo.pelvorix.gauge.desktop.internal.LinearBorder)this.underlying));
  }
  
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    this.underlying = ((com.belnevo.pelvorix.gauge.desktop.internal.LinearBorder)in.readObject());
  }
  
  static {
    Resolver.init();
  }
}
