/*
 * Title wraps a native title object held in the field internal and forwards every property to it.
 * Each getter and setter converts between Java types (String, AWT Color and Font, int, boolean,
 * the StringAlignment enum) and the native wrapper types before making the call. Loading the class
 * registers the Java and native class pair with TypeRegistry. The nested Resolver maps objects in
 * both directions and checks the TitleDockable subtype before the base type. Equality, toString
 * and serialization are all delegated to the native object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Title implements Serializable
{
	/**
	 * Registration happens once, when Title is first initialized, so the type pairing is already
	 * in place before any constructor runs.
	 */
	static
	{
		Resolver.init();
	}
	public Title()
	{
		this(new com.belnevo.pelvorix.desktop.internal.Title());
	}
	/**
	 * The given native object is stored as is, not copied, so this wrapper and any other holder of
	 * nativeValue share its state; a null value makes every later property call throw
	 * NullPointerException.
	 */
	public Title(final com.belnevo.pelvorix.desktop.internal.Title nativeValue)
	{
		this.internal = nativeValue;
	}
	/**
	 * Only another Title, including a TitleDockable, is compared by the native netEquals; null and
	 * every other type give false.
	 */
	@Override
	public boolean equals(Object value)
	{
		Title other = null;
		if (value instanceof Title)
			other = (Title)value;
		if (other == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.internal.netEquals(other.internal));
	}
	@Override
	public int hashCode()
	{
		// Equality is decided by the native object, so every wrapper shares one hash value to stay
		// consistent with equals.
		return 0;
	}
	public Color getTextColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(this.internal.getTextColor());
	}
	public void setTextColor(final Color value)
	{
		this.internal.setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}
	public String getText()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(this.internal.getText());
	}
	public void setText(final String value)
	{
		this.internal.setText(com.belnevo.sfxnet.System.String.fromJavaString(value));
	}
	public Color getBackColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(this.internal.getBackColor());
	}
	public void setBackColor(final Color value)
	{
		this.internal.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}
	public StringAlignment getAlignment()
	{
		// The native enum's raw mValue is mapped to the Java enum by getEnumValue, and the setter
		// goes the other way through getUnderlyingValue wrapped in Underlying.
		return StringAlignment.getEnumValue(this.internal.getAlignment().mValue);
	}
	public void setAlignment(final StringAlignment value)
	{
		this.internal.setAlignment(new com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying(StringAlignment.getUnderlyingValue(value)));
	}
	public StringAlignment getLineAlignment()
	{
		return StringAlignment.getEnumValue(this.internal.getLineAlignment().mValue);
	}
	public void setLineAlignment(final StringAlignment value)
	{
		this.internal.setLineAlignment(new com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying(StringAlignment.getUnderlyingValue(value)));
	}
	public Font getFont()
	{
		return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(this.internal.getFont());
	}
	public void setFont(final Font value)
	{
		this.internal.setFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(value));
	}
	/**
	 * The native link is turned into a Java Link through Link.Resolver on each call; this class
	 * offers no setter for it.
	 */
	public Link getLink()
	{
		return (Link)Link.Resolver.getAPIObject(this.internal.getLink());
	}
	public int getSeparation()
	{
		return Int32.toInt(this.internal.getSeparation());
	}
	public void setSeparation(final int value_unmapped)
	{
		// The int is boxed and converted to the native Int32 before the native setter is called;
		// setIndentation below follows the same path.
		final Int32 value = Int32.fromInteger(Integer.valueOf(value_unmapped));
		this.internal.setSeparation(value);
	}
	public int getIndentation()
	{
		return Int32.toInt(this.internal.getIndentation());
	}
	public void setIndentation(final int value_unmapped)
	{
		final Int32 value = Int32.fromInteger(Integer.valueOf(value_unmapped));
		this.internal.setIndentation(value);
	}
	public boolean isRichText()
	{
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.internal.isRichText());
	}
	public void setRichText(final boolean value_unmapped)
	{
		final com.belnevo.sfxnet.System.Boolean value = com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value_unmapped);
		this.internal.setRichText(value);
	}
	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(this.internal.toNetString());
	}
	
	/**
	 * This is the single native object that all properties delegate to; it is protected so
	 * TitleDockable can cast it to its native subtype, and readObject replaces it on
	 * deserialization.
	 */
	protected com.belnevo.pelvorix.desktop.internal.Title internal = null;
    private static final long serialVersionUID = 1095561650L;
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(Title.class, com.belnevo.pelvorix.desktop.internal.Title.class);
		}
		public static Object getNETObject(final Object obj)
		{
			// A null input maps to null. A TitleDockable is checked first and passed to its own
			// Resolver, because the broader Title branch would also match it; any other type
			// throws IllegalArgumentException.
			if (obj == null) return null;
			if (obj instanceof TitleDockable)
				return TitleDockable.Resolver.getNETObject(obj);
			if (obj instanceof Title)
				return ((Title)obj).internal;
			throw new IllegalArgumentException();
		}
		public static Object getAPIObject(final Object obj)
		{
			if (obj == null) return null;
			// The native dockable subtype is checked before the base type, so a native dockable
			// comes back as a TitleDockable wrapper and not as a plain Title.
			if (obj instanceof com.belnevo.pelvorix.desktop.internal.TitleDockable)
				return TitleDockable.Resolver.getAPIObject(obj);
			// A new wrapper is created on every call, so two results for the same native object
			// are different Java objects and must be compared with equals.
			if (obj instanceof com.belnevo.pelvorix.desktop.internal.Title)
				return new Title((com.belnevo.pelvorix.desktop.internal.Title)obj);
			throw new IllegalArgumentException();
		}
	}
	private void writeObject(ObjectOutputStream stream) throws IOException
	{
		// Only the native object is written, and readObject reads exactly one object back in the
		// same order.
		stream.writeObject(internal);
	}
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		// If the stream holds an object of another type, the cast throws ClassCastException.
		internal = (com.belnevo.pelvorix.desktop.internal.Title)stream.readObject();
	}
}
