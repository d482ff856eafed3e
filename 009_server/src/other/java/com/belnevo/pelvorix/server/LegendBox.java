/*
 * Exposes the settings of an internal legend box through Java types: AWT Color and Font, EnumSet
 * style flags, ContentLayout, ints and booleans, each converted on every get and set. The internal
 * object is held in internalBar from DockableBar and cast back on each call. Highlight settings,
 * custom items, item attributes and titles come back as new wrappers built by their Resolvers,
 * sharing the internal child objects. The nested Resolver registers this class pair when the class
 * is initialized and converts between wrapper and internal legend box.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;

import java.awt.Color;
import java.awt.Font;
import java.util.EnumSet;

final public class LegendBox extends DockableBar
{
  public LegendBox()
    {
      this(new com.belnevo.pelvorix.server.internal.LegendBox());
    }

  public Color getTextColor()
    {
      return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getTextColor());
    }

  public void setTextColor(Color value)
    {
      ((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

  public Font getFont()
    {
      // The getter reads getFont3 while the setter writes setFont; both values pass through the
      // AWT font conversion.
      return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getFont3());
    }

  public void setFont(Font value)
    {
      ((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).setFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(value));
    }

  public EnumSet<LegendBoxStyles> getStyle()
    {
      // The style is stored as an int bitmask that getEnumSetValue splits into flags, so 5 gives
      // WORDBREAK and SHOW_MENU.
      return LegendBoxStyles.getEnumSetValue(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getStyles().mValue);
    }

  /**
   * The flags are ORed into one int, so an empty set stores 0 and WORDBREAK with RIGHT_ALIGN
   * stores 17.
   */
  public void setStyle(EnumSet<LegendBoxStyles> value)
    {
      ((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).setStyles(new com.belnevo.pelvorix.server.internal.LegendBoxStyles.Underlying(LegendBoxStyles.getUnderlyingValue(value)));
    }

  public ContentLayout getContentLayout()
    {
      // Converts the stored layout number to a ContentLayout through getEnumValue, and the setter
      // reverses it through getUnderlyingValue.
      return ContentLayout.getEnumValue(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getContentLayout().mValue);
    }

  public void setContentLayout(ContentLayout value)
    {
      ((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).setContentLayout(new com.belnevo.pelvorix.server.internal.ContentLayout.Underlying(ContentLayout.getUnderlyingValue(value)));
    }

  public boolean isPlotAreaOnly()
    {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).isPlotAreaOnly());
    }

  public void setPlotAreaOnly(boolean value)
    {
      ((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).setPlotAreaOnly(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
    }

  /**
   * Margins pass through Int32 as plain ints with no range check here.
   */
  public int getMarginX()
    {
      return Int32.toInt(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getMarginX());
    }

  public void setMarginX(int value)
    {
      ((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).setMarginX(Int32.fromInteger(value));
    }

  public int getMarginY()
    {
      return Int32.toInt(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getMarginY());
    }

  public void setMarginY(int value)
    {
      ((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).setMarginY(Int32.fromInteger(value));
    }

  public HighlightLegendAttributes getHighlight()
    {
      // A new wrapper is built on each call around the internal highlight object, so changes made
      // through it apply to this legend; a null internal value comes back as null.
      return (HighlightLegendAttributes)HighlightLegendAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getHighlight());
    }

  public CustomLegendItemCollection getCustomItems()
    {
      return (CustomLegendItemCollection)CustomLegendItemCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getCustomItems());
    }

  public LegendItemAttributesCollection getItemAttributes()
    {
      return (LegendItemAttributesCollection)LegendItemAttributesCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getItemAttributes());
    }

  public TitleCollection getTitles()
    {
      return (TitleCollection)TitleCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getTitles());
    }

  public LegendBox(com.belnevo.pelvorix.server.internal.LegendBox internalBar)
    {
      super(internalBar);
    }

  static
    {
      Resolver.init();
    }

  @Override
  public String toString()
    {
      return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).toNetString());
    }

  /**
   * Sizes nothing itself: it only marks the internal layout invalid and leaves the recomputation
   * to the internal legend box.
   */
  public void sizeToFit()
    {
      ((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).invalidateLayout();
    }

  public static class Resolver
  {
    static public void init()
      {
        com.belnevo.sfxnet.internal.TypeRegistry.register(LegendBox.class, com.belnevo.pelvorix.server.internal.LegendBox.class);
      }

    static public Object getNETObject(Object apiObject)
      {
        if (apiObject == null)
        {
          return null;
        }
        else if (apiObject instanceof LegendBox)
        {
          return (com.belnevo.pelvorix.server.internal.LegendBox)((LegendBox)apiObject).internalBar;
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
        else if (netObject instanceof com.belnevo.pelvorix.server.internal.LegendBox)
        {
          // Each conversion builds a new wrapper around the same internal legend box.
          return new LegendBox((com.belnevo.pelvorix.server.internal.LegendBox)netObject);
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
      // Equality comes from isEqualTo on the two internal legend boxes; null or any non-LegendBox
      // argument gives false.
      LegendBox other = rhs instanceof LegendBox ? (LegendBox)rhs : null;
      if (other == null)
      {
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
      }
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).isEqualTo(other.internalBar));
    }
}
