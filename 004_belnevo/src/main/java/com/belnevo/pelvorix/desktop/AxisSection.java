/*
 * Java-side section of an axis that forwards each of its properties to an internal section object
 * held in the inherited netSection field, converting doubles, colors, strings, booleans, ints and
 * font styles on the way. Every accessor casts netSection to the internal AxisSection type, so the
 * field must hold one; the constructors and readObject keep it that way. Resolver converts in both
 * directions, and serialization stores just the internal object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.FontStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.util.EnumSet;

public class AxisSection extends AxisSectionBase implements ILegendBoxItem, java.io.Serializable {

	static {
		// Runs after AxisSectionBase's static block, since a superclass is initialized first, and
		// registers this subclass pair.
		AxisSection.Resolver.init();
	}

	public AxisSection() {
		// Creates a fresh internal section with its own defaults and wraps it.
		this(new com.belnevo.pelvorix.desktop.internal.AxisSection());
	}

	public AxisSection(double from, double to, Color color) {
		this(new com.belnevo.pelvorix.desktop.internal.AxisSection(com.belnevo.sfxnet.System.Double.fromJava(from), com.belnevo.sfxnet.System.Double.fromJava(to), com.belnevo.sfxnet.System.Drawing.Color.fromJava(color)));
	}

	public double getFrom() {
		return com.belnevo.sfxnet.System.Double.toJava(((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).getFrom());
	}

	public void setFrom(double value) {
		((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).setFrom(com.belnevo.sfxnet.System.Double.fromJava(value));
	}

	public double getTo() {
		return com.belnevo.sfxnet.System.Double.toJava(((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).getTo());
	}

	public void setTo(double value) {
		((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).setTo(com.belnevo.sfxnet.System.Double.fromJava(value));
	}

	public EnumSet<FontStyle> getFontStyle() {
		// The internal font style is read as its raw integer mValue and split into a set by
		// FontStyle.getEnumSetValue; setFontStyle reverses this by ORing the set back into one
		// code.
		return FontStyle.getEnumSetValue(((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).getFontStyle().mValue);
	}

	public void setFontStyle(EnumSet<FontStyle> value) {
		((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).setFontStyle(new com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying(FontStyle.getUnderlyingValue(value)));
	}

	public Color getBackColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).getBackColor());
	}

	public void setBackColor(Color value) {
		((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
	}

	public boolean isVisible() {
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).getVisible());
	}

	public void setVisible(boolean value) {
		((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).setVisible(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	public String getText() {
		// Text maps onto the internal label property.
		return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).getLabel());
	}

	public void setText(String value) {
		((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).setLabel(com.belnevo.sfxnet.System.String.fromJava(value));
	}

	public int getSeries() {
		// Series reads the internal minimum index; setSeries writes it.
		return com.belnevo.sfxnet.System.Int32.toJava(((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).getMinIndex());
	}

	public void setSeries(int value) {
		((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).setMinIndex(com.belnevo.sfxnet.System.Int32.fromJava(Integer.valueOf(value)));
	}

	public int getPoint() {
		// Point reads the internal maximum index; setPoint writes it.
		return com.belnevo.sfxnet.System.Int32.toJava(((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).getMaxIndex());
	}

	public void setPoint(int value) {
		((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).setMaxIndex(com.belnevo.sfxnet.System.Int32.fromJava(Integer.valueOf(value)));
	}

	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).toNetString());
	}

	/**
	 * Used by the other constructors and by Resolver.getAPIObject; the base constructor stores the
	 * given internal object itself, so changes through either side act on the same section.
	 */
	public AxisSection(com.belnevo.pelvorix.desktop.internal.AxisSection netSection) {
		super(netSection);
	}

	/**
	 * Overrides the base comparison so only another AxisSection can be equal, then defers to the
	 * internal netEquals.
	 */
	public boolean equals(Object o) {
		AxisSection as_o = o instanceof AxisSection ? (AxisSection)o : null;
		if (null == as_o)
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		else
			return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection).netEquals(as_o.netSection));
	}

	// Converts between this wrapper and the internal section object.
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(AxisSection.class, com.belnevo.pelvorix.desktop.internal.AxisSection.class);
		}

		public static Object getNETObject(Object obj) {
			if (obj == null)
				return null;

			if (obj instanceof AxisSection)
				return ((AxisSection)obj).netSection;

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object obj) {
			if (obj == null)
				return null;

			if (obj instanceof com.belnevo.pelvorix.desktop.internal.AxisSection)
				return new AxisSection((com.belnevo.pelvorix.desktop.internal.AxisSection)obj);

			throw new IllegalArgumentException();
		}
	}

    /**
     * Java serialization runs AxisSectionBase.writeObject first, which already wrote the same
     * internal object, so this second write stores a back-reference to it rather than another
     * copy.
     */
    private void writeObject(java.io.ObjectOutputStream aOutputStream) throws java.io.IOException {
        aOutputStream.writeObject(((com.belnevo.pelvorix.desktop.internal.AxisSection)netSection));
    }

    /**
     * Reads the back-reference matching writeObject and assigns the same internal object the base
     * readObject already set; a stream holding anything else fails the cast with
     * ClassCastException.
     */
    private void readObject(java.io.ObjectInputStream aInputStream) throws java.io.IOException, java.lang.ClassNotFoundException {
        netSection = (com.belnevo.pelvorix.desktop.internal.AxisSection)aInputStream.readObject();
    }

	/**
	 * Fixed so the serialization version check does not depend on a compiler-computed hash of the
	 * class.
	 */
	private static final long serialVersionUID = 0x6EA45440L;
}
