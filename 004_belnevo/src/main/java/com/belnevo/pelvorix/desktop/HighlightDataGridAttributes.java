/*
 * Wraps an internal data-grid highlight settings object, held in the inherited `underlying` field,
 * behind a Java API. Each accessor casts that field to the internal data-grid type and converts
 * values between Java types (Color, boolean, EnumSet, enum) and their sfxnet counterparts. No
 * state is kept in the wrapper itself. The nested Resolver registers the Java/internal type pair
 * with TypeRegistry when the class loads, and maps objects in both directions. Serialization
 * writes and restores only the internal object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.FontStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EnumSet;

public final class HighlightDataGridAttributes
  extends HighlightLegendAttributes
  implements Serializable
{
  static { Resolver.init(); }
  
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(HighlightDataGridAttributes.class, com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes.class);
    }
    
    /**
     * Returns the wrapper's own internal instance rather than a copy, so changes made through
     * either side are seen by the other. A null input maps to null, and any other type is rejected
     * with IllegalArgumentException.
     */
    public static Object getNETObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if ((paramObject instanceof HighlightDataGridAttributes)) {
        return (com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)((HighlightDataGridAttributes)paramObject).underlying;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Builds a new wrapper on every call. Two calls on the same internal object therefore give
     * distinct wrappers that share state, and equals compares them through netEquals instead of by
     * identity.
     */
    public static Object getAPIObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if ((paramObject instanceof com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)) {
        return new HighlightDataGridAttributes((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)paramObject);
      }
      throw new IllegalArgumentException();
    }
  }
  
  /**
   * Starts from a freshly constructed internal object, so every setting holds whatever default
   * that object starts with.
   */
  public HighlightDataGridAttributes()
  {
    this(new com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes());
  }
  
  /**
   * The Java "color" is the internal back color. Getter and setter both go through sfxnet
   * Color.toJava/fromJava, so a value set here reads back through the same conversion pair.
   */
  public Color getColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)this.underlying).getBackColor());
  }
  
  public void setColor(Color paramColor)
  {
    ((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)this.underlying).setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(paramColor));
  }
  
  public Color getBorderColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)this.underlying).getBorderColor());
  }
  
  public void setBorderColor(Color paramColor)
  {
    ((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)this.underlying).setBorderColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(paramColor));
  }
  
  public Color getTextColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)this.underlying).getTextColor());
  }
  
  public void setTextColor(Color paramColor)
  {
    ((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)this.underlying).setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(paramColor));
  }
  
  /**
   * The internal font style carries an integer in `mValue`. FontStyle.getEnumSetValue splits it
   * into flags, and the setter packs the set back with getUnderlyingValue.
   */
  public EnumSet<FontStyle> getFontStyle()
  {
    return FontStyle.getEnumSetValue(((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)this.underlying).getFontStyle().mValue);
  }
  
  public void setFontStyle(EnumSet<FontStyle> paramEnumSet)
  {
    ((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)this.underlying).setFontStyle(new com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying(FontStyle.getUnderlyingValue(paramEnumSet)));
  }
  
  public boolean isImmediate()
  {
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)this.underlying).isImmediate());
  }
  
  public void setImmediate(boolean paramBoolean)
  {
    ((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)this.underlying).setImmediate(com.belnevo.sfxnet.System.Boolean.fromJava(paramBoolean));
  }
  
  public boolean isDimText()
  {
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)this.underlying).isDimText());
  }
  
  public void setDimText(boolean paramBoolean)
  {
    ((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)this.underlying).setDimText(com.belnevo.sfxnet.System.Boolean.fromJava(paramBoolean));
  }
  
  /**
   * Looks up the enum by the exact integer held in the internal data-cell style, so a value with
   * no matching constant makes getEnumValue throw IllegalArgumentException.
   */
  public DataGridHighlightStyle getDataCells()
  {
    return DataGridHighlightStyle.getEnumValue(((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)this.underlying).getDataCellStyle().mValue);
  }
  
  public void setDataCells(DataGridHighlightStyle paramDataGridHighlightStyle)
  {
    ((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)this.underlying).setDataCellStyle(new com.belnevo.pelvorix.desktop.internal.DataGridHighlightStyle.Underlying(DataGridHighlightStyle.getUnderlyingValue(paramDataGridHighlightStyle)));
  }
  
  /**
   * Keeps the given internal object by reference through the base constructor, so this wrapper and
   * the caller share one object.
   */
  public HighlightDataGridAttributes(com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes paramHighlightDataGridAttributes)
  {
    super(paramHighlightDataGridAttributes);
  }
  
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)this.underlying).toNetString());
  }
  
  /**
   * A null argument or one of another type gives false. Otherwise the result comes from netEquals
   * on the two internal objects.
   */
  public boolean equals(Object paramObject)
  {
    HighlightDataGridAttributes localHighlightDataGridAttributes = (paramObject instanceof HighlightDataGridAttributes) ? (HighlightDataGridAttributes)paramObject : (HighlightDataGridAttributes)null;
    if (localHighlightDataGridAttributes == null) {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)this.underlying).netEquals(localHighlightDataGridAttributes.underlying));
  }
  
  private static final long serialVersionUID = -143637853L;
  
  /**
   * Java serialization runs the base class's writeObject first and then this one, so the internal
   * object is written at both levels; the second write is a back-reference to the same instance.
   * readObject must read in that same order.
   */
  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    paramObjectOutputStream.writeObject((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)this.underlying);
  }
  
  /**
   * Replaces the field that the base class's readObject has just set. The cast throws
   * ClassCastException if the stream holds only the base internal type.
   */
  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    this.underlying = ((com.belnevo.pelvorix.desktop.internal.HighlightDataGridAttributes)paramObjectInputStream.readObject());
  }
}
