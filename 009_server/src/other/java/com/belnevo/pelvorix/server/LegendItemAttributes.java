/*
 * Exposes the display attributes of one legend item, visibility, text color, font style, order
 * index and inversion, as Java values over an internal attributes object held in nativeAttributes.
 * Each getter and setter converts through the sfxnet types on every call and keeps no copy of its
 * own. The nested Resolver registers the class pair when the class is initialized and converts in
 * both directions, building a fresh wrapper for each internal object it is given.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.FontStyle;
import com.belnevo.sfxnet.System.Int32;

import java.awt.Color;
import java.util.EnumSet;

public class LegendItemAttributes
{
  public LegendItemAttributes()
    {
      this(new com.belnevo.pelvorix.server.internal.LegendItemAttributes());
    }

  public boolean isVisible()
    {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(nativeAttributes.isVisible());
    }

  public void setVisible(boolean value)
    {
      nativeAttributes.setVisible(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
    }

  public Color getTextColor()
    {
      return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(nativeAttributes.getTextColor());
    }

  public void setTextColor(Color value)
    {
      nativeAttributes.setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

  public EnumSet<FontStyle> getFontStyle()
    {
      // Font style is stored as an int bitmask that getEnumSetValue splits into FontStyle flags;
      // the setter turns the set back into one int through getUnderlyingValue.
      return FontStyle.getEnumSetValue(nativeAttributes.getFontStyle().mValue);
    }

  public void setFontStyle(EnumSet<FontStyle> value)
    {
      nativeAttributes.setFontStyle(new com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying(FontStyle.getUnderlyingValue(value)));
    }

  public int getOrderIndex()
    {
      return Int32.toInt(nativeAttributes.getOrderIndex());
    }

  public void setOrderIndex(int value)
    {
      nativeAttributes.setOrderIndex(Int32.fromInteger(value));
    }

  public boolean isInverted()
    {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(nativeAttributes.isInverted());
    }

  public void setInverted(boolean value)
    {
      nativeAttributes.setInverted(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
    }

  static
    {
      Resolver.init();
    }

  /**
   * Starts as null and is set by the wrapping constructor; it is protected so subclasses reach the
   * same internal object. Every accessor dereferences it, so a wrapper built around null throws on
   * first use.
   */
  protected com.belnevo.pelvorix.server.internal.LegendItemAttributes nativeAttributes = (com.belnevo.pelvorix.server.internal.LegendItemAttributes)null;

  public LegendItemAttributes(com.belnevo.pelvorix.server.internal.LegendItemAttributes value)
    {
      nativeAttributes = value;
    }

  @Override
  public String toString()
    {
      return com.belnevo.sfxnet.System.String.toJavaString(nativeAttributes.toNetString());
    }

  static public class Resolver
  {
    static public void init()
      {
        com.belnevo.sfxnet.internal.TypeRegistry.register(LegendItemAttributes.class, com.belnevo.pelvorix.server.internal.LegendItemAttributes.class);
      }

    static public Object getNETObject(Object apiObject)
      {
        if (apiObject == null)
        {
          return null;
        }
        else if (apiObject instanceof LegendItemAttributes)
        {
          // Returns the wrapped object itself, so changes through either side are shared.
          return ((LegendItemAttributes)apiObject).nativeAttributes;
        }
        else
        {
          throw new IllegalArgumentException();
        }
      }

    static public Object getAPIObject(Object netObject)
      {
        if (netObject == null)
        {
          return null;
        }
        else if (netObject instanceof com.belnevo.pelvorix.server.internal.LegendItemAttributes)
        {
          return new LegendItemAttributes((com.belnevo.pelvorix.server.internal.LegendItemAttributes)netObject);
        }
        else
        {
          throw new IllegalArgumentException();
        }
      }
  }

  @Override
  public boolean equals(Object rhs)
    {
      // Equality is delegated to isEqualTo on the internal objects; null and other types give
      // false.
      LegendItemAttributes other = rhs instanceof LegendItemAttributes ? (LegendItemAttributes)rhs : null;
      if (other == null)
      {
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
      }
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(nativeAttributes.isEqualTo(other.nativeAttributes));
    }
}
