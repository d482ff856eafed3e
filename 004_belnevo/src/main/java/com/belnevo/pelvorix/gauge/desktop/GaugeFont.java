package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.FontStyle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EnumSet;

/** Represents a font available to the <see cref="Gauge"/>.
 * 
 * <p>GaugeFont contains font properties such as family name, font size and font style.
 * </p>
 */
public final class GaugeFont implements Serializable, Cloneable {
	/**
	 * Wraps an existing internal font without copying it; every getter and setter delegates to it,
	 * and Resolver.getAPIObject builds wrappers through this constructor.
	 */
	public GaugeFont(com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont internalFont) {
		this.internalFont = internalFont;
	}

	/**
	 * Initializes a new instance of the GaugeFont class with the specified font
	 * family name, size, and style.
	 */
	public GaugeFont(String fontFamilyName, GaugeFontSize size, EnumSet<FontStyle> style) {
		this(new com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont(com.belnevo.sfxnet.System.String.fromJavaString(fontFamilyName),
				new com.belnevo.pelvorix.gauge.desktop.internal.GaugeFontSize.Underlying(GaugeFontSize.getUnderlyingValue(size)),
				new com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying(FontStyle.getUnderlyingValue(style))));
	}

	/**
	 * Initializes a new instance of the GaugeFont class with the specified font
	 * family name, size, and style.
	 */
	public GaugeFont(String fontFamilyName, int size, EnumSet<FontStyle> style) {
		this(new com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont(com.belnevo.sfxnet.System.String.fromJavaString(fontFamilyName),
				Int32.fromInteger(Integer.valueOf(size)),
				new com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying(FontStyle.getUnderlyingValue(style))));
	}

	/**
	 * Initializes a new instance of the GaugeFont class as a copy of an existing
	 * GaugeFont with a new size.
	 */
	public GaugeFont(GaugeFont sourceFont, GaugeFontSize size) {
		// The source font is unwrapped through Resolver, so a null sourceFont reaches the internal
		// constructor as null.
		this(new com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont((com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont) Resolver.getNETObject(sourceFont),
				new com.belnevo.pelvorix.gauge.desktop.internal.GaugeFontSize.Underlying(GaugeFontSize.getUnderlyingValue(size))));
	}

	/**
	 * Initializes a new instance of the GaugeFont class with the default system
	 * font.
	 */
	public GaugeFont() {
		this(new com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont());
	}

	/** Gets the font family name. (Read-Only) */
	public String getFontFamilyName() {
		return com.belnevo.sfxnet.System.String.toJavaString(internalFont.getFamilyName());
	}

	/** Gets the face name for the font. (Read-Only) */
	public String getName() {
		return com.belnevo.sfxnet.System.String.toJavaString(internalFont.getName());
	}

	/** Gets the font size for the GaugeFont. (Read-Only) */
	public GaugeFontSize getSize() {
		// getEnumValue throws IllegalArgumentException if the internal size is not one of the
		// values 1 to 6.
		return GaugeFontSize.getEnumValue(internalFont.getSize().mValue);
	}

	/** Gets the font size used when the size is Fixed. */
	public int getFixedSize() {
		return Int32.toInt(internalFont.getFixedSize());
	}

	/**
	 * Stores the size in the shared internal font, so every wrapper of that font sees the change.
	 */
	public void setFixedSize(int fixedSize) {
		internalFont.setFixedSize(Int32.fromInteger(Integer.valueOf(fixedSize)));
	}

	/** Gets the style of the font. */
	public EnumSet<FontStyle> getStyle() {
		return FontStyle.getEnumSetValue(internalFont.getStyle().mValue);
	}

	/** Gets a value indicating whether the font is bold. (Read-Only) */
	public boolean isBold() {
		return com.belnevo.sfxnet.System.Boolean.toBoolean(internalFont.isBold());
	}

	/** Gets a value indicating whether the font is italic. (Read-Only) */
	public boolean isItalic() {
		return com.belnevo.sfxnet.System.Boolean.toBoolean(internalFont.isItalic());
	}

	/**
	 *  Gets a value indicating whether the font is underlined.
	 * (Read-Only)
	 */
	public boolean isUnderline() {
		return com.belnevo.sfxnet.System.Boolean.toBoolean(internalFont.isUnderline());
	}

	/** Gets a value indicating whether the font is struck out. */
	public boolean isStrikeout() {
		return com.belnevo.sfxnet.System.Boolean.toBoolean(internalFont.isStrikeout());
	}

	public void dispose() {
		internalFont.disposeFont();
	}

	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(internalFont.toNetString());
	}

	public int getHashCode() {
		return Int32.toInt(internalFont.getHashCodeValue());
	}

	@Override
	public int hashCode() {
		return getHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Any object, including null, is wrapped and passed on; the result depends entirely on the
		// internal font's netEquals.
		return com.belnevo.sfxnet.System.Boolean.toBoolean(internalFont.netEquals(com.belnevo.sfxnet.System.Object.fromJavaObject(obj)));
	}

	/**
	 * This is the only state of the wrapper, and the only thing written during serialization.
	 */
	protected com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont internalFont = (com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont) null;
	private final static long serialVersionUID = -1529054975L;

	/**
	 * Converts between this wrapper and the internal font. getNETObject unwraps, and getAPIObject
	 * builds a new wrapper on every call. Both pass null through and throw
	 * IllegalArgumentException for any other type.
	 */
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(GaugeFont.class,
					com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null)
				return null;
			if (value instanceof GaugeFont)
				return ((GaugeFont) value).internalFont;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value) {
			if (value == null)
				return null;
			if (value instanceof com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont)
				return new GaugeFont((com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont) value);
			throw new IllegalArgumentException();
		}
	}

	static {
		// Registers the wrapper and internal type pair with TypeRegistry when the class loads.
		Resolver.init();
	}

	/**
	 * Custom serialization writes only the internal font. readObject must read back exactly this
	 * one object.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject(internalFont);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		internalFont = (com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont) in.readObject();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// The clone is a new wrapper around the same internal font, so both share state. A null
		// internalFont gives a null clone.
		return (GaugeFont) Resolver.getAPIObject(internalFont);
	}
}
