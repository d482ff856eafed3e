package com.belnevo.pelvorix.server;

import com.belnevo.StringAlignment;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Font;
import java.util.EnumSet;

/** 
 * Represents a grid or offset line with custom text, value and appearance.
 */
public class CustomGridLine extends Line implements ILegendBoxItem
{
	public CustomGridLine()
	{
		// Wraps a newly constructed internal line.
		this(new com.belnevo.pelvorix.server.internal.CustomGridLine());
	}

	/**
	 * Every accessor casts internalLine to the internal CustomGridLine, so the argument must be of
	 * that type; the other constructors always pass one.
	 */
	public CustomGridLine(com.belnevo.pelvorix.server.internal.CustomGridLine netLine)
	{
		super(netLine);
	}

	/** Initializes a new instance of the <b>CustomGridLine</b> object.
	 * @param value The point at which the line is drawn along the axis.
	 * @param text The text associated with the line.
	 */
	public CustomGridLine(double value, java.lang.String text)
	{
		// Value and text go straight to the internal constructor.
		this(new com.belnevo.pelvorix.server.internal.CustomGridLine(value, text));
	}

	/** Gets the point at which the line is drawn along the axis.
	 * @return Returns the point at which the line is drawn along the axis.
	 */
	public double getValue()
	{
		return ((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).getValue();
	}

	/** Sets the point at which the line is drawn along the axis.
	 * @param value The point at which the line is drawn along the axis.
	 */
	public void setValue( double value )
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).setValue(value);
	}

	/** Gets the additional the appearance of the line.
	 * @return Returns the additional the appearance of the line.
	 */
	public EnumSet<CustomGridLineStyles> getExtraStyle()
	{
		// The stored flags int is decoded into a set; flags 144, for example, give a set
		// containing COLOR_TEXT and SHOW_VALUE.
		return (EnumSet<CustomGridLineStyles>)CustomGridLineStyles.getEnumSetValue(((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).getFlags());
	}

	/** Sets the additional the appearance of the line.
	 * @param value The additional the appearance of the line.
	 */
	public void setExtraStyle( EnumSet<CustomGridLineStyles> value )
	{
        	// Null is rejected; an empty set stores flags 0.
        	if(value == null) { throw new IllegalArgumentException(); }
		((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).setFlags(CustomGridLineStyles.getUnderlyingValue(value));
	}

	/** Gets the color of the text associated with the line.
	 * @return Returns the color of the text associated with the line.
	 */
	public java.awt.Color getTextColor()
	{
		// The internal color is converted to java.awt.Color on every read; setTextColor converts
		// in the other direction.
		return (java.awt.Color) com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).getTextColor());
	}

	/** Sets the color of the text associated with the line.
	 * @param value The color of the text associated with the line.
	 */
	public void setTextColor( java.awt.Color value )
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}

	/** Gets the text associated with the line.
	 * @return Returns the text associated with the line.
	 */
	public java.lang.String getText()
	{
		return ((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).getText();
	}

	/** Sets the text associated with the line.
	 * @param value The text associated with the line.
	 */
	public void setText( java.lang.String value )
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).setText(value);
	}

	/** Gets or sets the alignment of the text relative to its bounding rectangle.
	 * @return Returns the value of the alignment of the text relative to its bounding rectangle.
	 */
	public StringAlignment getAlignment()
	{
		// Alignment is stored as its underlying int and converted back on each read.
		return (StringAlignment)StringAlignment.getEnumValue(((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).getAlignment());
	}

	/** Gets or sets the alignment of the text relative to its bounding rectangle.
	 * @param value The alignment of the text relative to its bounding rectangle.
	 */
	public void setAlignment( StringAlignment value )
	{
        	// Null is rejected before conversion to the underlying int.
        	if(value == null) { throw new IllegalArgumentException(); }
		((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).setAlignment(StringAlignment.getUnderlyingValue(value));
	}

	/** Gets or sets the alignment of the line relative to the sample.
	 * @return Returns the value of the alignment of the line relative to the sample.
	 */
	public StringAlignment getLineAlignment()
	{
		return (StringAlignment)StringAlignment.getEnumValue(((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).getLineAlignment());
	}

	/** Gets or sets the alignment of the line relative to the sample.
	 * @param value The alignment of the line relative to the sample.
	 */
	public void setLineAlignment( StringAlignment value )
	{
        	if(value == null) { throw new IllegalArgumentException(); }
		((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).setLineAlignment(StringAlignment.getUnderlyingValue(value));
	}

	/** Gets the font of the text associated with the line.
	 * @return Returns the font of the text associated with the line.
	 */
	public java.awt.Font getFont()
	{
		// The font is converted between java.awt.Font and the internal font type on every read and
		// write.
		return (java.awt.Font) com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).getFont());
	}

	/** Sets the font of the text associated with the line.
	 * @param value The font of the text associated with the line.
	 */
	public void setFont( java.awt.Font value )
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).setFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(value));
	}

	/** Gets an objects that holds the attributes used by conditional highlighting.
	 * @return Returns an objects that holds the attributes used by conditional highlighting.
	 */
	public ConditionalHighlightAttributes getHighlight()
	{
		// Builds a new ConditionalHighlightAttributes wrapper on each call; a null highlight from
		// the line is returned as null.
		return (ConditionalHighlightAttributes)ConditionalHighlightAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).getHighlight());
	}

	/** Gets the visibility of the text. Hide it or show it.
	 * @return Returns the visibility of the text.
	 */
	public boolean isShowText()
	{
		return ((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).getShowText();
	}

	/** Sets the visibility of the text. Hide it or show it.
	 * @param value The visibility of the text.
	 */
	public void setShowText( boolean value )
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).setShowText(value);
	}

	/** Gets the visibility of the line. It hides or shows it.
	 * @return Returns the visibility of the line.
	 */
	public boolean isShowLine()
	{
		return ((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).getShowLine();
	}

	/** Sets the visibility of the line. It hides or shows it.
	 * @param value The visibility of the line.
	 */
	public void setShowLine( boolean value )
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).setShowLine(value);
	}

	/** Gets the position of the unrotated text outside or inside the chart plot area.
	 * @return Returns the position of the unrotated text outside or inside the chart plot area.
	 */
	public boolean isOutsideText()
	{
		return ((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).getOutsideText();
	}

	/** Sets the position of the unrotated text outside or inside the chart plot area.
	 * @param value The position of the unrotated text outside or inside the chart plot area.
	 */
	public void setOutsideText( boolean value )
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).setOutsideText(value);
	}

	/** Gets the link object, which contains the properties and the associated Web links or clicking this chart element.
	 * @return Returns the link object, which contains the properties and the associated Web links or clicking this chart element.
	 */
	public Link getLink()
	{
		// A new Link wrapper is built on each call; null passes through as null.
		return (Link)Link.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).getLink());
	}

	public String toString()
	{
		// The text comes from the internal line's label.
		return ((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).getLabel();
	}

	public boolean equals( Object obj )
	{
		CustomGridLine t = obj instanceof CustomGridLine ? (CustomGridLine) obj : null;
		if (t == null)
		{
			return false;
		}
		else
		{
			// Null or other types give false; otherwise the internal lines decide equality.
			return ((com.belnevo.pelvorix.server.internal.CustomGridLine)internalLine).equals(t.internalLine);
		}
	}

	public static class Resolver
	{
		/** These conversions as an ObjectResolver (for lists and iterators of CustomGridLine objects). */
		public static com.belnevo.sfxnet.internal.ObjectResolver getResolver() { return new com.belnevo.sfxnet.internal.ObjectResolver() { public Object getNetObject(Object o) { return getNETObject(o); } public Object getApiObject(Object o) { return getAPIObject(o); } }; }


		public static void init()
		{
			// Passes the wrapper class and the wrapped class together to TypeRegistry.
			TypeRegistry.c(CustomGridLine.class, com.belnevo.pelvorix.server.internal.CustomGridLine.class);
		}

        public static Object getNETObject(Object obj)
        {
            if (obj == null)
            {
            	return null;
            }
            if (obj instanceof CustomGridLine)
            {
            	// Returns the wrapped internal line itself rather than a copy.
            	return (com.belnevo.pelvorix.server.internal.CustomGridLine)((CustomGridLine)obj).internalLine;
            }

            throw new IllegalArgumentException();
		}

        public static Object getAPIObject(Object obj)
        {
            if (obj == null)
            {
            	return null;
            }
            if (obj instanceof com.belnevo.pelvorix.server.internal.CustomGridLine)
            {
            	// Builds a new wrapper on every call, so == between two results is false.
            	return new CustomGridLine((com.belnevo.pelvorix.server.internal.CustomGridLine)obj);
            }

            throw new IllegalArgumentException();
        }
	}


	/**
	 * Runs Resolver.init once, when this class is first initialized.
	 */
	static
	{
    	Resolver.init();
	}
}
