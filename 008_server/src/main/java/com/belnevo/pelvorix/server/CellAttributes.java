/*
 * Wraps an internal CellAttributes object and forwards every property to it. Colors are converted
 * between java.awt.Color and the sfxnet Color type, and font styles between an EnumSet and the
 * internal underlying value. The static block calls Resolver.init when the class loads, so
 * TypeRegistry has the wrapper-to-internal pairing before any instance exists. Resolver unwraps a
 * wrapper to its delegate or wraps an internal object in a new wrapper, so equals and hashCode
 * both go by the delegate rather than by identity.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.FontStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 The formatting attributes for a single cell in the table.
*/
public class CellAttributes
{
  /**
   * Registers this wrapper against its internal type in TypeRegistry when the class loads,
   * before any instance exists.
   */
  static 
  {
    Resolver.init();
  }

  

  /**
   * Every getter, setter, toString, equals and hashCode dereferences this field, so a wrapper
   * built around null throws NullPointerException on its first call.
   */
  protected com.belnevo.pelvorix.server.internal.CellAttributes delegate = null;
  

  /**
   Creates the default cell attributes.
  */
  public CellAttributes()
  {
    this(new com.belnevo.pelvorix.server.internal.CellAttributes());

  }

  public CellAttributes(com.belnevo.pelvorix.server.internal.CellAttributes nativeObject)
  {
    delegate = nativeObject;
  }

  

  /**
   The background color of the cell.
  */
  public java.awt.Color getBackColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(
    (	delegate
    .getBackColor()));
  }
  public void setBackColor(java.awt.Color value)
  {
     delegate.setBackColor(
    (	com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value)));
  }

  /**
   The text color of the cell.
  */
  public java.awt.Color getTextColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(
    (	delegate
    .getTextColor()));
  }
  public void setTextColor(java.awt.Color value)
  {
     delegate.setTextColor(
    (	com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value)));
  }

  /**
   The border color of the cell.
  */
  public java.awt.Color getBorderColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(
    (	delegate
    .getBorderColor()));
  }
  public void setBorderColor(java.awt.Color value)
  {
     delegate.setBorderColor(
    (	com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value)));
  }

  /**
   The font style of the cell.
  */
  public java.util.EnumSet<FontStyle> getFontStyle()
  {
    return com.belnevo.FontStyle.getEnumSetValue(
    (	delegate
    .getFontStyle()));
  }
  public void setFontStyle( java.util.EnumSet<FontStyle> value )
  {
    // A null set is rejected here before conversion; an empty EnumSet is accepted and passed on.
    if ( value == null ) { throw new java.lang.IllegalArgumentException(); }
     delegate.setFontStyle(
    (	com.belnevo.FontStyle.getUnderlyingValue(value)));
  }

  /**
   The border width of the cell.
  */
  public int getBorderWidth()
  {
    return (
    (	delegate
    .getBorderWidth()));
  }
  /**
   * The width is forwarded as given, with no range check on this side.
   */
  public void setBorderWidth(int value)
  {
     delegate.setBorderWidth(value);
  }

  public String toString()
  {
    return delegate.toString();
  }
  
  /**
   * Two wrappers are equal when their delegates are, so separate wrappers around one internal
   * object compare equal; hashCode below also uses the delegate to stay consistent with this.
   */
  public boolean equals(Object obj)
  {
    CellAttributes other = ( obj instanceof CellAttributes ? (CellAttributes)obj : null);
    if ( other == null )
      return false;
    else
      return this.delegate.equals(other.delegate );
  }

  public int hashCode()
  {
    return delegate.hashCode();
  }

  // major class separation between .net/java
  
  public static class Resolver 
  {
      
    public static void init()
    {
        TypeRegistry.register(CellAttributes.class, com.belnevo.pelvorix.server.internal.CellAttributes.class);
    }

    /**
     * Returns the wrapper's own delegate field directly; null maps to null and any other type
     * throws IllegalArgumentException.
     */
    public static Object getNETObject(Object obj)
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof CellAttributes)
        {
            return ((CellAttributes)obj).delegate;
        }
        else
        {
            throw new java.lang.IllegalArgumentException();
        }
    }

    /**
     * Each call builds a new wrapper, so repeated lookups of the same internal object give
     * distinct but equal instances.
     */
    public static Object getAPIObject(Object obj)
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof com.belnevo.pelvorix.server.internal.CellAttributes)
        {
            return new CellAttributes((com.belnevo.pelvorix.server.internal.CellAttributes)obj);
        }
        else
        {
            throw new java.lang.IllegalArgumentException();
        }
   }
  }

}
