package com.belnevo.pelvorix.server;

import com.belnevo.StringAlignment;
import com.belnevo.server.Link;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.TypeResolver;

import java.awt.Color;
import java.awt.Font;
import java.util.EnumSet;

/**
 * Public wrapper over an internal grid line held in innerLine. Every accessor casts innerLine to
 * the internal CustomGridLine type and forwards to it, so this wrapper keeps no state of its own.
 */
public class CustomGridLine extends Line
{
	public CustomGridLine()
	{
		// Builds a fresh internal line. The other constructors also end at the wrapping
		// constructor further down.
		this(new com.belnevo.pelvorix.server.internal.CustomGridLine());
	}

	public CustomGridLine(CustomGridLineValue value, String text)
	{
		// The internal value object is passed by reference, not copied, so later changes through
		// the same CustomGridLineValue wrapper also affect this line. A null value reaches the
		// internal constructor as null.
		this(new com.belnevo.pelvorix.server.internal.CustomGridLine((com.belnevo.pelvorix.server.internal.CustomGridLineValue)CustomGridLineValue.Resolver.getNETObject(value), text));
	}
	
	public CustomGridLine(double value, String text)
	{
		this(new com.belnevo.pelvorix.server.internal.CustomGridLine(com.belnevo.pelvorix.server.internal.CustomGridLineValue.ofValue(value), text));
	}

	public CustomGridLine(CustomGridLineCalculation value, String text)
	{
		// A null calculation throws NullPointerException here, before any internal object is
		// built.
		this(new com.belnevo.pelvorix.server.internal.CustomGridLine(com.belnevo.pelvorix.server.internal.CustomGridLineValue.ofCalculation(value.getUnderlyingValue()), text));
	}
	
	/** 
	 Gets whether the line is adjustable by dragging it with the mouse pointer.
	
	*/
	public boolean isAdjustable()
	{
		return ((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).isAdjustable();
	}
	
	/** 
	 Sets whether the line is adjustable by dragging it with the mouse pointer.
	 
	 @param value True if line is adjustable, false otherwise.
	*/
	public void setAdjustable(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).setAdjustable(value);
	}
	
	/** 
	 Gets how to position the text relative to the line.
	
	*/
	public StringAlignment getAlignment()
	{
		return com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying.Resolver.getEnumValue(((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).getAlignment());
	}
	
	/** 
	 Sets how to position the text relative to the line.
	 
	 @param value The text position.
	*/
	public void setAlignment(StringAlignment value)
	{
		// Checked up front because getUnderlyingValue on null would otherwise throw
		// NullPointerException.
		if (value == null) {
			throw new IllegalArgumentException();
		}
		((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).setAlignment(value.getUnderlyingValue());
	}
	
	/** 
	 Gets the additional styles of the built-in classes.
	
	*/
	public EnumSet<CustomGridLineStyles> getExtraStyle()
	{
		// Decoded from the internal int flags. See CustomGridLineStyles.Resolver.fromBitmask for
		// how unknown bits and NONE are treated.
		return CustomGridLineStyles.Resolver.fromBitmask(((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).getStyleFlags());
	}
	
	/** 
	 Sets the additional styles of the built-in classes.
	 
	 @param value The styles to be set.
	*/
	public void setExtraStyle(EnumSet<CustomGridLineStyles> value)
	{
		// Checked here because toBitmask iterates the set and would throw NullPointerException. An
		// empty set is allowed and stores 0.
		if (value == null) {
			throw new IllegalArgumentException();
		}
		((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).setStyleFlags(CustomGridLineStyles.toBitmask(value));
	}
	
	/** 
	 Gets the font that's used to display the CustomGridLine's text on axes.
	
	*/
	public Font getFont()
	{
		return com.belnevo.sfxnet.System.Drawing.Font.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).getTitleFont());
	}
	
	/** 
	 Sets the font that's used to display the CustomGridLine's text on axes.
	 
	 @param value The font to be set.
	*/
	public void setFont(Font value)
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).setTitleFont(com.belnevo.sfxnet.System.Drawing.Font.Resolver.getNETObject(value));
	}
	
	/** 
	 Gets the highlight attributes when a specific condition is met.
	
	*/
	public ConditionalHighlightAttributes getHighlight()
	{
		return (ConditionalHighlightAttributes)ConditionalHighlightAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).getHighlightAttributes());
	}
	
	/** 
	 Gets the line alignment of the text.
	
	*/
	public StringAlignment getLineAlignment()
	{
		return com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying.Resolver.getEnumValue(((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).getTitleRotation());
	}
	
	/** 
	 Sets the line alignment of the text.
	 
	 @param value The line alignment.
	*/
	public void setLineAlignment(StringAlignment value)
	{
		// Same null rule as setAlignment.
		if (value == null) {
			throw new IllegalArgumentException();
		}
		((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).setTitleRotation(value.getUnderlyingValue());
	}
	
	/** 
	 Gets the settings of the hyperlinks that can be associated with the CustomGridLine.
	
	*/
	public Link getLink()
	{
		return (Link)Link.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).getLink());
	}
	
	/** 
	 Gets whether the grid unit is displayed outside or inside of the line.
	
	*/
	public boolean isOutsideText()
	{
		return ((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).isOutsideText();
	}
	
	/** 
	 Sets whether the grid unit is displayed outside or inside of the line.
	 
	 @param value True if the grid unit is displayed outside of the line, false otherwise.
	*/
	public void setOutsideText(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).setOutsideText(value);
	}
	
	/** 
	 Gets a SeriesReference object that represents the series associated with the extra grid line. 
	
	*/
	public SeriesReference getSeries()
	{
		return (SeriesReference)SeriesReference.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).getSeriesReference());
	}
	
	/** 
	 Gets whether the line is displayed.
	
	*/
	public boolean isShowLine()
	{
		return ((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).isShowLine();
	}
	
	/** 
	 Sets whether the line is displayed.
	 
	 @param value True if the line is displayed, false otherwise.
	*/
	public void setShowLine(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).setShowLine(value);
	}
	
	/** 
	 Gets whether the text is displayed on the axes.
	
	*/
	public boolean isShowText()
	{
		return ((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).isShowText();
	}
	
	/** 
	 Sets whether the text is displayed on the axes.
	 
	 @param value True if the text is displayed, false otherwise.
	*/
	public void setShowText(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).setShowText(value);
	}
	
	/** 
	 Gets the user-defined text that will be displayed on the axes.
	
	*/
	public String getText()
	{
		return ((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).getText();
	}
	
	/** 
	 Sets the user-defined text that will be displayed on the axes.
	 
	 @param value The text to set.
	*/
	public void setText(String value)
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).setText(value);
	}
	
	/** 
	 Gets the color of the text displayed on axes.
	
	*/
	public Color getTextColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).getTextColor());
	}
	
	/** 
	 Sets the color of the text displayed on axes.
	 
	 @param value A Color object representing the gridUnit's text color.
	*/
	public void setTextColor(Color value)
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).setTextColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	
	/** 
	 Gets a Title object that determines the appearance of the axis text.
	
	*/
	public Title getTitle()
	{
		return (Title)Title.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).ensureTitle());
	}
	
	/** 
	 Gets a grid line value object that sets where the line is drawn.
	
	*/
	public CustomGridLineValue getValue()
	{
		return (CustomGridLineValue)CustomGridLineValue.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).getLineValue());
	}
	
	/** 
	 Sets the value of the custom grid line.
	 
	 @param value The custom grid line value.
	*/
	public void setValue(CustomGridLineValue value)
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).setLineValue((com.belnevo.pelvorix.server.internal.CustomGridLineValue)CustomGridLineValue.Resolver.getNETObject(value));
	}
	
	/** 
	 Gets the grid line's value as a double.
	
	*/
	public double getValueDouble()
	{
		return com.belnevo.pelvorix.server.internal.CustomGridLineValue.getValueOrNaN(((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).getLineValue());
	}
	
	/** 
	 Sets the value of the custom grid line.
	 
	 @param value The value of the custom grid line.
	*/
	public void setValue(double value)
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).setLineValue(com.belnevo.pelvorix.server.internal.CustomGridLineValue.ofValue(value));
	}
	
	/** 
	 Sets constant custom grid line calculation value.
	 
	 @param value One of the CustomGridLineCalculation values.
	*/
	public void setValue(CustomGridLineCalculation value)
	{
		// Same null rule as setAlignment. The calculation code is stored through ofCalculation.
		if (value == null) {
			throw new IllegalArgumentException();
		}
		((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).setLineValue(com.belnevo.pelvorix.server.internal.CustomGridLineValue.ofCalculation(value.getUnderlyingValue()));
	}
	
	/** 
	 Sets the <b>ExtraStyle</b> property to its default value.
	
	*/
	public void resetExtraStyle()
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).resetExtraStyle();
	}
	
	/** 
	 Sets the <b>OutsideText</b> property to its default value.
	
	*/
	public void resetOutsideText()
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).resetOutsideText();
	}
	
	/** 
	 Sets the <b>ShowLine</b> property to its default value.
	
	*/
	public void resetShowLine()
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).resetShowLine();
	}
	
	/** 
	 Sets the <b>ShowText</b> property to its default value.
	
	*/
	public void resetShowText()
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).resetShowText();
	}
	
	/** 
	 Returns a string that represents the current CustomGridLine.
	
	 @return A string that represents the current object.
	*/
	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.CustomGridLine)innerLine).ToString();
	}
	
	
	static {
		// Runs once, when the class is initialized, and registers the mapping between this wrapper
		// and the internal type with TypeRegistry.
		CustomGridLine.Resolver.init();
	}

	/**
	 * Wraps an existing internal line without copying it. Resolver.getAPIObject uses this when no
	 * wrapper is cached.
	 */
	public CustomGridLine(com.belnevo.pelvorix.server.internal.CustomGridLine line) {
		super(line);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		Object candidate = obj;
		// A null or foreign argument fails the instanceof test and yields false.
		CustomGridLine test = (candidate instanceof CustomGridLine) ? (CustomGridLine)candidate : null;
		if (test == null) {
			return false;
		}
		// Equality is decided by the internal objects, so two distinct wrappers over equal
		// internal lines compare equal.
		return ((com.belnevo.pelvorix.server.internal.CustomGridLine)this.innerLine).Equals(test.innerLine);
	}
	
	/**
	 * Converts between this wrapper and the internal CustomGridLine, in both directions.
	 */
	public static class Resolver implements TypeResolver
	{
		public static void init()
		{
			TypeRegistry.register(CustomGridLine.class, com.belnevo.pelvorix.server.internal.CustomGridLine.class);
		}
		
		public static Object getNETObject(Object o)
		{
			// Null maps to null. Any object that is not this wrapper type throws
			// IllegalArgumentException.
			if (o == null) {
				return null;
			}
			if (o instanceof CustomGridLine) {
				return (com.belnevo.pelvorix.server.internal.CustomGridLine)((CustomGridLine)o).innerLine;
			}
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object o)
		{
			if (o == null) {
				return null;
			}
			if (o instanceof com.belnevo.pelvorix.server.internal.CustomGridLine) {
				// Reuses the wrapper already linked to the internal object, if any, so repeated
				// lookups can return the same instance.
				if (((com.belnevo.pelvorix.server.internal.CustomGridLine)o).mApiObject != null) {
					return ((com.belnevo.pelvorix.server.internal.CustomGridLine)o).mApiObject;
				}
				// Otherwise a new wrapper is built around the same internal object.
				return new CustomGridLine((com.belnevo.pelvorix.server.internal.CustomGridLine)o);
			}
			throw new IllegalArgumentException();
		}
		
		@Override
		public Object getNetObject(Object o)
		{
			return CustomGridLine.Resolver.getNETObject(o);
		}
		
		@Override
		public Object getApiObject(Object o)
		{
			return CustomGridLine.Resolver.getAPIObject(o);
		}
		
		private static TypeResolver instance = null;
		public static TypeResolver getResolver()
		{
			// Created lazily on the first request and reused after that.
			if (Resolver.instance == null) {
				Resolver.instance = new Resolver();
			}
			return Resolver.instance;
		}
	}
}
