/*
 * Exposes an internal axis section, a colored band between two axis values with a title, to Java
 * callers. Each accessor casts the inherited internalSection to the internal AxisSection type and
 * converts values as they pass. Doubles, ints, booleans and strings go through the sfxnet wrapper
 * types, java.awt.Color goes through the drawing Color helpers, and FontStyle goes through its
 * integer flag value. The Resolver turns wrappers into internal objects and back, and equality is
 * decided by the internal object.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents a colored section of an axis between two values.
 */
public class AxisSection extends com.belnevo.pelvorix.server.AxisSectionBase implements ILegendBoxItem
{


	/**
	 * Wraps an existing internal section and shares it, so setters on either side change the same
	 * state.
	 */
	public AxisSection(com.belnevo.pelvorix.server.internal.AxisSection internalSection)
	{
		super(internalSection);
	}
	/**
	 * Creates a fresh internal section holding that type's own defaults.
	 */
	public AxisSection()
	{
		super(new com.belnevo.pelvorix.server.internal.AxisSection());
	}
	/**
	 * Constructs a section spanning the given range with the given color.
	 */
	public AxisSection(double from, double to, java.awt.Color color)
	{
		// from and to are forwarded in that order; nothing here checks that from is below to.
		super(new com.belnevo.pelvorix.server.internal.AxisSection(com.belnevo.sfxnet.System.Double.fromJavaDouble(from),
				com.belnevo.sfxnet.System.Double.fromJavaDouble(to), com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(color)));
	}
	/**
	 * Query or assign the beginning of the section, which is a value on the axis.
	 */
	public double getFrom()
	{
		return com.belnevo.sfxnet.System.Double.toJavaDouble(((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).getFrom());
	}
	public void setFrom(double value)
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).setFrom(com.belnevo.sfxnet.System.Double.fromJavaDouble(value));
	}
	/**
	 * Query or assign the end of the section, which is a value on the axis.
	 */
	public double getTo()
	{
		return com.belnevo.sfxnet.System.Double.toJavaDouble(((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).getTo());
	}
	public void setTo(double value)
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).setTo(com.belnevo.sfxnet.System.Double.fromJavaDouble(value));
	}
	/**
	 * Query or assign the FontStyle for the title of the section.
	 */
	public java.util.EnumSet<com.belnevo.FontStyle> getFontStyle()
	{
		// Reads the raw int (mValue) of the internal flags and splits it into an EnumSet of
		// FontStyle constants.
		return com.belnevo.FontStyle.getEnumSetValue(((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).getFontStyle().mValue);
	}
	/**
	 * Packs the set into one int with FontStyle.getUnderlyingValue and wraps that int in the
	 * internal FontStyle.Flags type.
	 */
	public void setFontStyle(java.util.EnumSet<com.belnevo.FontStyle> value)
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).setFontStyle(new com.belnevo.sfxnet.System.Drawing.FontStyle.Flags(com.belnevo.FontStyle.getUnderlyingValue(value)));
	}
	/**
	 * Query or assign the color of the section.
	 */
	public java.awt.Color getBackColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).getBackColor());
	}
	public void setBackColor(java.awt.Color value)
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}
	/**
	 * Query or assign whether it is visible.
	 */
	public boolean isVisible()
	{
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).getVisible());
	}
	public void setVisible(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).setVisible(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
	}
	/**
	 * Query or assign the title of the section.
	 */
	public String getText()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).getText());
	}
	public void setText(String value)
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).setText(com.belnevo.sfxnet.System.String.fromJavaString(value));
	}
	/**
	 * Query or assign the series number of the section.
	 */
	public int getSeries()
	{
		// Series and point numbers cross the boundary as Int32 wrappers; Int32.toInt unwraps the
		// internal value.
		return Int32.toInt(((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).getSeries());
	}
	public void setSeries(int value)
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).setSeries(Int32.fromInteger(value));
	}
	/**
	 * Query or assign the point number of the section.
	 */
	public int getPoint()
	{
		return Int32.toInt(((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).getPoint());
	}
	public void setPoint(int value)
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).setPoint(Int32.fromInteger(value));
	}
	/**
	 * Return a text describing the section.
	 */
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).toNetString());
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(com.belnevo.pelvorix.server.AxisSection.class, com.belnevo.pelvorix.server.internal.AxisSection.class);
		}
		public static Object getNETObject(Object o)
		{
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.AxisSection)
			{
				com.belnevo.pelvorix.server.AxisSection apiObject = (com.belnevo.pelvorix.server.AxisSection)o;
				// Returns the internal object held in the field itself, so the caller shares it
				// with this wrapper.
				return (com.belnevo.pelvorix.server.internal.AxisSection)(apiObject.internalSection);
			}
			throw new IllegalArgumentException();
		}
		/**
		 * Each call creates a new wrapper around the internal object. Two results for one section
		 * are therefore different Java objects that still compare equal through equals.
		 */
		public static Object getAPIObject(Object o)
		{
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.internal.AxisSection)
			{
				com.belnevo.pelvorix.server.internal.AxisSection netObject = (com.belnevo.pelvorix.server.internal.AxisSection)o;
				return new com.belnevo.pelvorix.server.AxisSection(netObject);
			}
			throw new IllegalArgumentException();
		}
	}
	/**
	 * Registers the wrapper and internal types as soon as the class loads.
	 */
	static
	{
		com.belnevo.pelvorix.server.AxisSection.Resolver.init();
	}
	/**
	 * Only another AxisSection can be equal; the internal netEquals decides, which lets wrappers
	 * created separately by the Resolver match.
	 */
	public boolean equals(Object obj)
	{
		com.belnevo.pelvorix.server.AxisSection typedObj =
			(obj instanceof com.belnevo.pelvorix.server.AxisSection) ? (com.belnevo.pelvorix.server.AxisSection)obj : (com.belnevo.pelvorix.server.AxisSection)null;
		if (typedObj == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.AxisSection)internalSection).netEquals(typedObj.internalSection));
	}
}
