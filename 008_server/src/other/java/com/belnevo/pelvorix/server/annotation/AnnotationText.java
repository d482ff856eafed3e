package com.belnevo.pelvorix.server.annotation;

import com.belnevo.StringAlignment;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Font;

/**
 * Renders a text string inscribed into a rectangle that can be used as an annotation.
 * @see Annotation
 * @see AnnotationObject
 */
public class AnnotationText extends AnnotationObject
{
	static
	{
		// Registers only the AnnotationText mapping; balloons are routed by the resolver checks
		// below.
		Resolver.init();
    }

	public AnnotationText()
	{
		this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationText());
	}

	/**
	 * Creates a text annotation with the given content.
	 * @param text The content of a text label that will be displayed in this object.
	 */
	public AnnotationText(String text)
	{
		// The text is passed on unchecked; null handling is left to the internal object.
		this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationText(text));
	}


	/**
	 * Gets the content of a text label that is displayed in this object.
	 * @return The content of a text label that is displayed in this object.
	 */
	public String getText()
	{
		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).getText();
	}
	/**
	 * Sets the content of a text label that will be displayed in this object.
	 * @param value The content of a text label that will be displayed in this object.
	 */
	public void setText(String value)
	{
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).setText(value);
	}
	/**
	 * Gets font that is used to display text in this object.
	 * @return Font object that is used to display text.
	 */
	public Font getFont()
	{
		// The font is converted on every call, so the result reflects the current internal font.
		return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont((((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).getFont()));
	}
	/**
	 * Sets font that will be used to display text in this annotation object.
	 * @param value Font object that will be used to display text.
	 */
	public void setFont(Font value)
	{
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).setFont((com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(value)));
	}
	/**
	 * Gets the color of a text label that is displayed in this annotation object.
	 * @return The color of a text label that is displayed in this annotation object.
	 */
	public Color getTextColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor((((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).getTextColor()));
	}
	/**
	 * Sets the color of text label that will be displayed in this object.
	 * @param value The color of a text label that will be displayed in this object.
	 */
	public void setTextColor(Color value)
	{
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).setTextColor((com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value)));
	}
	/**
	 * Gets a value indicating the horizontal alignment of a text label in the rectangle bounds.
	 * @return Horizontal alignment of the text label.
	 */
	public StringAlignment getAlign()
	{
		return StringAlignment.getEnumValue((((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).getAlign()));
	}
	/**
	 * Sets the horizontal alignment of a text label in the rectangle bounds.
	 * @param value Horizontal alignment of the text label.
	 */
	public void setAlign(StringAlignment value)
	{
		// A null alignment is rejected before conversion, so the previous alignment stays in
		// effect.
		if (value == null)
			throw new IllegalArgumentException();

		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).setAlign((StringAlignment.getUnderlyingValue(value)));
	}
	/**
	 * Gets the vertical alignment of text line on a text label in the rectangle bounds.
	 * @return Vertical alignment of the text line.
	 */
	public StringAlignment getLineAlignment()
	{
		return StringAlignment.getEnumValue((((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).getLineAlignment()));
	}
	/**
	 * Sets the vertical alignment of text line on a text label in the rectangle bounds.
	 * @param value Vertical alignment of the text line.
	 */
	public void setLineAlignment(StringAlignment value)
	{
		// Same rule as setAlign: null is rejected and the previous line alignment stays in effect.
		if (value == null)
			throw new IllegalArgumentException();

		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).setLineAlignment((StringAlignment.getUnderlyingValue(value)));
	}
	/**
	 * Gets the orientation of the text label in the rectangle.
	 * @return Orientation of the text label.
	 */
	public int getOrientation()
	{
		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).getOrientation();
	}
	/**
	 * Sets the orientation of the text label in the rectangle.
	 * @param value Orientation of the text label.
	 */
	public void setOrientation(int value)
	{
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).setOrientation(value);
	}
	/**
	 * Gets the value indicating whether text label in the rectangle is wrapped.
	 * @return Value indicating whether text label in the rectangle is wrapped.
	 */
	public boolean isWordWrap()
	{
		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).isWordWrap();
	}
	/**
	 * Sets the value indicating whether text label in the rectangle is wrapped.
	 * @param value Value indicating whether text label in the rectangle is wrapped.
	 */
	public void setWordWrap(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).setWordWrap(value);
	}
	/**
	 * Gets the value indicating whether text label is clipped to the bounding container of the {@link AnnotationText} object.
	 * @return Value indicating whether text label is clipped to the bounding container of the {@link AnnotationText} object.
	 */
	public boolean isClip()
	{
		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).isClip();
	}
	/**
	 * Sets the value indicating whether text label is clipped to the bounding container of the {@link AnnotationText} object.
	 * @param value Value indicating whether text label is clipped to the bounding container of the {@link AnnotationText} object.
	 */
	public void setClip(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).setClip(value);
	}

	/**
	 * Resizes the annotation to fit the text string.
	 */
	public void sizeToFit()
	{
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).invalidateLayout();
	}

	/**
	 * Every other constructor chains here, so MA always holds an internal AnnotationText or a
	 * subtype of it.
	 */
	public AnnotationText(com.belnevo.pelvorix.server.internal.Annotation.AnnotationText that)
	{
		super(that);
	}

	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).describe();
	}

	@Override
	public boolean equals(Object obj)
	{
		AnnotationText that = null;
		// instanceof also admits subclass instances, so whether a text and a balloon compare equal
		// rests on isEqualTo.
		if (obj instanceof AnnotationText)
			that = (AnnotationText) obj;

		if (that == null)
			return false;

		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)MA).isEqualTo(that.MA);
	}

	/**
	 * Converts between the API wrapper and the internal annotation object; balloons are delegated to their own resolver.
	 */
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(AnnotationText.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationText.class);
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
				return null;

			// Checked before the AnnotationText test so a balloon that also passes that test still
			// goes to its own resolver.
			if (apiObject instanceof AnnotationBalloon)
				return AnnotationBalloon.Resolver.getNETObject(apiObject);

			// Returns the wrapped internal object itself; any type that is neither balloon nor
			// text throws below.
			if (apiObject instanceof AnnotationText)
				return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)((AnnotationText)apiObject).MA;

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;

			// Must come before the AnnotationText test; otherwise a balloon's internal object that
			// also passes it would be wrapped as a plain AnnotationText, losing the balloon
			// wrapper type.
			if (netObject instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)
				return AnnotationBalloon.Resolver.getAPIObject(netObject);

			// Builds a new wrapper on every call; results for one internal object compare equal
			// but are not identical.
			if (netObject instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)
				return new AnnotationText((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)netObject);

			throw new IllegalArgumentException();
		}
	}
}
