package com.belnevo.pelvorix.desktop;

import com.belnevo.FontStyle;

import java.awt.Color;
import java.io.Serializable;
import java.util.EnumSet;

/** The LegendItemAttributes object represents and describes the attributes of the corresponding data series object attached to the Chart.
**/
public class LegendItemAttributes implements Serializable
{
	/** Initializes an instance.
	**/
	public LegendItemAttributes()
	{
		// The no-argument form wraps a freshly created underlying object.
		this(new com.belnevo.pelvorix.desktop.internal.LegendItemAttributes());
	}

	/** The property indicates whether the legend item is visible.
	**/
	public boolean isVisible()
	{
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(underlying.getVisible());
	}

	/** The property indicates whether the legend item is visible.
	**/
	public void setVisible(boolean value)
	{
		underlying.setVisible(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
	}

	/** Gets the color used to draw the labels.
	**/
	public Color getTextColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(underlying.getTextColor());
	}

	/** Sets the color used to draw the labels.
	**/
	public void setTextColor(Color value)
	{
		underlying.setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}

	/** Returns the combination of the FontStyle values.
	**/
	public EnumSet<FontStyle> getFontStyle()
	{		
		// The underlying font style is a bit mask decoded into a set of FontStyle values.
		return FontStyle.getEnumSetValue(underlying.getFontStyle().mValue);		
	}

	/** Sets the combination of the FontStyle values.
	**/
	public void setFontStyle(EnumSet<FontStyle> value)
	{		
		underlying.setFontStyle(new com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying(FontStyle.getUnderlyingValue(value)));		
	}

	/** An object may have non-default order in the legend box.
	**/
	public int getOrderIndex()
	{
		return com.belnevo.sfxnet.System.Int32.toInt(underlying.getOrderIndex());
	}

	/** An object may have non-default order in the legend box.
	**/
	public void setOrderIndex(int value)
	{
		underlying.setOrderIndex(com.belnevo.sfxnet.System.Int32.fromInteger(value));
	}

	/** Specifies whether or not the visual representation of the Series is inverted on the ChartBox.
	**/
	public boolean isInverted()
	{
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(underlying.getInverted());
	}

	/** Specifies whether or not the visual representation of the Series is inverted on the ChartBox.
	**/
	public void setInverted(boolean value)
	{
		underlying.setInverted(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
	}

	/**
	 * Set by every constructor and by readObject. It is protected so subclasses can reach the
	 * wrapped object.
	 */
	protected com.belnevo.pelvorix.desktop.internal.LegendItemAttributes underlying = (com.belnevo.pelvorix.desktop.internal.LegendItemAttributes) null;
	/**
	 * Part of the serialized form. Changing it makes previously written streams unreadable.
	 */
	private static final long serialVersionUID = -308895113;

	static
	{
		// Registers the type mapping once, when the class is first loaded.
		Resolver.init();
	}

	/** LegendItemAttributes constructor initializes the object with explicitly specified underlying object.
	**/
	public LegendItemAttributes(com.belnevo.pelvorix.desktop.internal.LegendItemAttributes managedObject)
	{
		// Stores the reference as given, so the caller and this wrapper share the same underlying
		// object.
		underlying = managedObject;
	}

	/** Converts this object to a string representation.
	**/
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(underlying.toNetString());
	}

	/** Indicates whether this object is equal to another one.
	**/
	public boolean equals(Object obj)
	{
		// Null or any other type yields false.
		LegendItemAttributes nativeObj = obj instanceof LegendItemAttributes ? (LegendItemAttributes) obj : (LegendItemAttributes) null;
		if(nativeObj == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(underlying.netEquals(nativeObj.underlying));
	}

	public static class Resolver
	{
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(LegendItemAttributes.class, com.belnevo.pelvorix.desktop.internal.LegendItemAttributes.class);
		}

		/**
		 * Null maps to null. Anything other than a LegendItemAttributes is rejected with
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object obj)
		{
			if(obj == null)
				return null;
			if(obj instanceof LegendItemAttributes)
				return ((LegendItemAttributes)obj).underlying;
			else
				throw new IllegalArgumentException();
		}

		/**
		 * Each call builds a new wrapper around the given underlying object.
		 */
		public static Object getAPIObject(Object obj)
		{
			if(obj == null)
				return null;
			if(obj instanceof com.belnevo.pelvorix.desktop.internal.LegendItemAttributes)
				return new LegendItemAttributes((com.belnevo.pelvorix.desktop.internal.LegendItemAttributes)obj);
			else
				throw new IllegalArgumentException();
		}
	}

	/**
	 * The serialized state is only the underlying object. readObject restores it into the same
	 * field.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
	{
		out.writeObject(underlying);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
	{
		underlying = (com.belnevo.pelvorix.desktop.internal.LegendItemAttributes)in.readObject();
	}
}
