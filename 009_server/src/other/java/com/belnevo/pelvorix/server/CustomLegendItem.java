/*
 * Wraps an internal legend item and exposes its properties as Java types. Colors, strings and
 * images pass through the sfxnet toJava/fromJava converters, and enum properties cross as their
 * underlying int values. Nested border, link and point attribute objects go through their own
 * Resolver classes. The static block registers the wrapper/internal pair with TypeRegistry, and
 * Resolver converts in both directions.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

public final class CustomLegendItem
implements ILegendBoxItem
{
    /**
     * The wrapped internal item. Every property read or write goes straight to it, so the wrapper
     * keeps no property values of its own.
     */
    protected com.belnevo.pelvorix.server.internal.CustomLegendItem internalItem;

    public CustomLegendItem(com.belnevo.pelvorix.server.internal.CustomLegendItem item)
    {
        this.internalItem = null;
        this.internalItem = item;
    }

    public CustomLegendItem()
    {
        // Creates a fresh internal item and wraps it.
        this(new com.belnevo.pelvorix.server.internal.CustomLegendItem());
    }

    /**
     * Converts the internal color on each call. The other color and image accessors follow the
     * same pattern.
     */
    public java.awt.Color getColor()
    {
        return (java.awt.Color) com.belnevo.sfxnet.System.Drawing.Color.toJava(this.internalItem.getColor());
    }

    public void setColor(java.awt.Color color)
    {
        this.internalItem.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(color));
    }

    public com.belnevo.pelvorix.server.MarkerShape getMarkerShape()
    {
        // The internal shape's mValue is looked up in the public enum. setMarkerShape does the
        // reverse, wrapping the public enum's underlying value in a new internal Underlying.
        return com.belnevo.pelvorix.server.MarkerShape.getEnumValue(this.internalItem.getMarkerShape().mValue);
    }

    public void setMarkerShape(com.belnevo.pelvorix.server.MarkerShape shape)
    {
        this.internalItem.setMarkerShape(new com.belnevo.pelvorix.server.internal.MarkerShape.Underlying(com.belnevo.pelvorix.server.MarkerShape.getUnderlyingValue(shape)));
    }

    public com.belnevo.pelvorix.server.BorderAttributes getBorder()
    {
        return (com.belnevo.pelvorix.server.BorderAttributes) BorderAttributes.Resolver.getAPIObject(this.internalItem.getBorder());
    }

    public java.lang.String getText()
    {
        return (java.lang.String) com.belnevo.sfxnet.System.String.toJava(this.internalItem.getLabel());
    }

    public void setText(java.lang.String text)
    {
        this.internalItem.setLabel(com.belnevo.sfxnet.System.String.fromJava(text));
    }

    public java.awt.Image getPicture()
    {
        return (java.awt.Image) com.belnevo.sfxnet.System.Drawing.Image.toJava(this.internalItem.getPicture());
    }

    public void setPicture(java.awt.Image image)
    {
        this.internalItem.setPicture(com.belnevo.sfxnet.System.Drawing.Image.fromJava(image));
    }

    public java.awt.Color getAlternateColor()
    {
        return (java.awt.Color) com.belnevo.sfxnet.System.Drawing.Color.toJava(this.internalItem.getAlternateColor());
    }

    public void setAlternateColor(java.awt.Color color)
    {
        this.internalItem.setAlternateColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(color));
    }

    public com.belnevo.HatchStyle getPattern()
    {
        return (com.belnevo.HatchStyle) com.belnevo.HatchStyle.getEnumValue(this.internalItem.getPattern().mValue);
    }

    public void setPattern(com.belnevo.HatchStyle style)
    {
        this.internalItem.setPattern(new com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle.Underlying(com.belnevo.HatchStyle.getUnderlyingValue((com.belnevo.HatchStyle) style)));
    }

    public com.belnevo.pelvorix.server.Link getLink()
    {
        return (com.belnevo.pelvorix.server.Link) Link.Resolver.getAPIObject(this.internalItem.getLink());
    }

    public boolean isShowLine()
    {
        return this.internalItem.isShowLine();
    }

    public void setShowLine(boolean showLine)
    {
        this.internalItem.setShowLine(showLine);
    }

    public com.belnevo.pelvorix.server.PointAttributes getAttributes()
    {
        return (com.belnevo.pelvorix.server.PointAttributes) PointAttributes.Resolver.getAPIObject(this.internalItem.getAttributes());
    }

    public void setAttributes(com.belnevo.pelvorix.server.PointAttributes attributes)
    {
        this.internalItem.setAttributes((com.belnevo.pelvorix.server.internal.PointAttributes) PointAttributes.Resolver.getNETObject(attributes));
    }

    /**
     * Reads the internal display name, which is a different member from the label that getText and
     * setText use.
     */
    public java.lang.String toString()
    {
        return com.belnevo.sfxnet.System.String.toJava(this.internalItem.getDisplayName());
    }

    /**
     * A null or non-CustomLegendItem argument gives false. Otherwise the internal items' isEqualTo
     * decides, so separately created wrappers around equal internal items compare equal.
     */
    public boolean equals(java.lang.Object obj)
    {
        com.belnevo.pelvorix.server.CustomLegendItem item = (obj instanceof com.belnevo.pelvorix.server.CustomLegendItem) ? ((com.belnevo.pelvorix.server.CustomLegendItem) obj) : ((com.belnevo.pelvorix.server.CustomLegendItem) null);

        if (item == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }

        return com.belnevo.sfxnet.System.Boolean.toJava(this.internalItem.isEqualTo(item.internalItem));
    }

    /**
     * The fields that isEqualTo compares are not visible here, so every item shares one hash code,
     * which keeps equal items in the same bucket.
     */
    public int hashCode()
    {
        return 0;
    }

    // Maps between this API wrapper and the internal item it wraps.
    public static class Resolver
    {
        /**
         * Links the wrapper class to its internal class in TypeRegistry. It is called from the
         * static block of the outer class.
         */
        static public void init()
        {
            TypeRegistry.register(com.belnevo.pelvorix.server.CustomLegendItem.class, com.belnevo.pelvorix.server.internal.CustomLegendItem.class);
        }

        /**
         * Null gives null, and a CustomLegendItem gives its internal item. Any other type throws
         * IllegalArgumentException.
         */
        static public java.lang.Object getNETObject(java.lang.Object obj)
        {
            if (obj == null)
            {
                return null;
            }

            if (obj instanceof com.belnevo.pelvorix.server.CustomLegendItem)
            {
                return (com.belnevo.pelvorix.server.internal.CustomLegendItem) ((com.belnevo.pelvorix.server.CustomLegendItem) obj).internalItem;
            }

            throw new java.lang.IllegalArgumentException();
        }

        /**
         * Null gives null. An internal item gets a new wrapper on every call, so two calls for the
         * same item return distinct objects that are still equal under equals. Any other type
         * throws IllegalArgumentException.
         */
        static public java.lang.Object getAPIObject(java.lang.Object obj)
        {
            if (obj == null)
            {
                return null;
            }

            if (obj instanceof com.belnevo.pelvorix.server.internal.CustomLegendItem)
            {
                return new com.belnevo.pelvorix.server.CustomLegendItem((com.belnevo.pelvorix.server.internal.CustomLegendItem) obj);
            }

            throw new java.lang.IllegalArgumentException();
        }
    }

    /**
     * Registers the type pair once, when this class is initialized.
     */
    static
    {
        com.belnevo.pelvorix.server.CustomLegendItem.Resolver.init();
    }
}
