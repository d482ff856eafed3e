/*
 * Java-facing wrapper around an internal legend-highlight settings object, stored in a protected
 * field that the data-grid subclass also uses. The nested Resolver registers the type pair and
 * converts objects in both directions, sending data-grid instances on to the subclass's resolver.
 * The enabled flag, toString and equals all delegate to the internal object, converting through
 * sfxnet types. Serialization carries only that internal object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class HighlightLegendAttributes
  implements Serializable
{
  static { Resolver.init(); }
  
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(HighlightLegendAttributes.class, com.belnevo.pelvorix.desktop.internal.HighlightLegendAttributes.class);
    }
    
    /**
     * The subclass check must come first, because a data-grid wrapper also passes the instanceof
     * HighlightLegendAttributes test. If the order were swapped, it would be resolved here without
     * the subclass's handling.
     */
    public static Object getNETObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if ((paramObject instanceof HighlightDataGridAttributes)) {
        return HighlightDataGridAttributes.Resolver.getNETObject(paramObject);
      }
      if ((paramObject instanceof HighlightLegendAttributes)) {
        return ((HighlightLegendAttributes)paramObject).underlying;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Same ordering rule for internal types, so an internal data-grid object gets the subclass
     * wrapper instead of a plain legend wrapper.
     */
    public static Object getAPIObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if ((paramObject instanceof com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)) {
        return HighlightDataGridAttributes.Resolver.getAPIObject(paramObject);
      }
      if ((paramObject instanceof com.belnevo.pelvorix.desktop.internal.HighlightLegendAttributes)) {
        return new HighlightLegendAttributes((com.belnevo.pelvorix.desktop.internal.HighlightLegendAttributes)paramObject);
      }
      throw new IllegalArgumentException();
    }
  }
  
  public HighlightLegendAttributes()
  {
    this(new com.belnevo.pelvorix.desktop.internal.HighlightLegendAttributes());
  }
  
  /**
   * Reads the internal isSourceHighlighted value, while setEnabled writes through
   * setHighlightEnabled.
   */
  public boolean isEnabled()
  {
    return com.belnevo.sfxnet.System.Boolean.toJava(this.underlying.isSourceHighlighted());
  }
  
  public void setEnabled(boolean paramBoolean)
  {
    this.underlying.setHighlightEnabled(com.belnevo.sfxnet.System.Boolean.fromJava(paramBoolean));
  }
  
  /**
   * Protected so the subclass can cast it to its own internal type. Every constructor assigns it,
   * and readObject replaces it.
   */
  protected com.belnevo.pelvorix.desktop.internal.HighlightLegendAttributes underlying = null;
  
  /**
   * Stores the reference without copying it, so the wrapper and the internal object share one
   * state.
   */
  public HighlightLegendAttributes(com.belnevo.pelvorix.desktop.internal.HighlightLegendAttributes paramHighlightLegendAttributes)
  {
    this.underlying = paramHighlightLegendAttributes;
  }
  
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.underlying.toNetString());
  }
  
  /**
   * Null or a non-wrapper gives false. Otherwise the result is the internal objects' netEquals, so
   * a subclass wrapper can compare equal here if its internal object says so.
   */
  public boolean equals(Object paramObject)
  {
    HighlightLegendAttributes localHighlightLegendAttributes = (paramObject instanceof HighlightLegendAttributes) ? (HighlightLegendAttributes)paramObject : (HighlightLegendAttributes)null;
    if (localHighlightLegendAttributes == null) {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toJava(this.underlying.netEquals(localHighlightLegendAttributes.underlying));
  }
  
  private static final long serialVersionUID = -999055820L;
  
  /**
   * Writes only the internal object and skips default field serialization; readObject restores the
   * field from the same single object.
   */
  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    paramObjectOutputStream.writeObject(this.underlying);
  }
  
  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    this.underlying = ((com.belnevo.pelvorix.desktop.internal.HighlightLegendAttributes)paramObjectInputStream.readObject());
  }
}
