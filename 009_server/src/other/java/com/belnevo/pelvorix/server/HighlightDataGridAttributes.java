package com.belnevo.pelvorix.server;

import com.belnevo.FontStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.util.EnumSet;

/**
 * Specifies data grid highlight settings.
 */
public final class HighlightDataGridAttributes extends HighlightLegendAttributes {
	/**
	 * Gets the color used for highlighting.
	 */
	public Color getColor() {
		// The casts throughout this class hold only while netAttributes was set by one of this
		// class's constructors.
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)this.netAttributes).getColor());
	}

	/**
	 * Sets the color used for highlighting.
	 */
	public void setColor(Color value) {
		((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)this.netAttributes).setColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
	}

	/**
	 * Gets the color used for the highlight border.
	 */
	public Color getBorderColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)this.netAttributes).getBorderColor());
	}

	/**
	 * Sets the color used for the highlight border.
	 */
	public void setBorderColor(Color value) {
		((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)this.netAttributes).setBorderColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
	}

	/**
	 * Gets the color of the highlighted text.
	 */
	public Color getTextColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)this.netAttributes).getTextColor());
	}

	/**
	 * Sets the color of the highlighted text.
	 */
	public void setTextColor(Color value) {
		((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)this.netAttributes).setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
	}

	/**
	 * Gets the font style of the highlighted text as a set of FontStyle values.
	 */
	public EnumSet<FontStyle> getFontStyle() {
		// The internal style is a bit mask, split here into the matching FontStyle constants.
		return FontStyle.getEnumSetValue(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)this.netAttributes).getFontStyle().mValue);
	}

	/**
	 * Sets the font style of the highlighted text as a set of FontStyle values.
	 */
	public void setFontStyle(EnumSet<FontStyle> value) {
		((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)this.netAttributes).setFontStyle(new com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying(FontStyle.getUnderlyingValue(value)));
	}

	/**
	 * Gets whether the highlight is immediate.
	 */
	public boolean isImmediate() {
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)this.netAttributes).getImmediate());
	}

	/**
	 * Sets whether the highlight is immediate.
	 */
	public void setImmediate(boolean value) {
		((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)this.netAttributes).setImmediate(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	/**
	 * True if the text should be dimmed (drawn lighter).
	 */
	public boolean isDimText() {
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)this.netAttributes).getDimText());
	}

	/**
	 * True if the text should be dimmed (drawn lighter).
	 */
	public void setDimText(boolean value) {
		((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)this.netAttributes).setDimText(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	/**
	 * Specifies how the grid cells are highlighted using a
	 * <see cref="T:com.belnevo.pelvorix.server.DataGridHighlightStyle" /> enumeration value
	 */
	public DataGridHighlightStyle getDataCells() {
		// Throws IllegalArgumentException if the internal value matches no DataGridHighlightStyle
		// constant.
		return DataGridHighlightStyle.getEnumValue(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)this.netAttributes).getDataCells().mValue);
	}

	/**
	 * Specifies how the grid cells are highlighted using a
	 * <see cref="T:com.belnevo.pelvorix.server.DataGridHighlightStyle" /> enumeration value
	 */
	public void setDataCells(DataGridHighlightStyle value) {
		((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)this.netAttributes).setDataCells(new com.belnevo.pelvorix.server.internal.DataGridHighlightStyle.Underlying(DataGridHighlightStyle.getUnderlyingValue(value)));
	}

	/**
	 * Creates a fresh internal data-grid object, so the inherited netAttributes field holds the
	 * data-grid subtype that every cast in this class depends on.
	 */
	public HighlightDataGridAttributes() {
		this(new com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes());
	}

	/**
	 * The given object is wrapped as is, not copied, so changes made through this wrapper show up
	 * in every other holder of it.
	 */
	public HighlightDataGridAttributes(com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes attr) {
		super(attr);
	}

	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)this.netAttributes).netToString());
	}

	public boolean equals(Object obj) {
		// A null or a non-data-grid argument gives false. Otherwise the comparison is left to the
		// wrapped internal objects, not to wrapper identity.
		HighlightDataGridAttributes t = obj instanceof HighlightDataGridAttributes ? (HighlightDataGridAttributes) obj : (HighlightDataGridAttributes) null;
		if (t == null) {
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)this.netAttributes).netEquals(t.netAttributes));
	}

	/**
	 * Maps between this wrapper and its internal counterpart. Running init from the static block
	 * registers the pair as soon as the class loads.
	 */
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(HighlightDataGridAttributes.class, com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes.class);
		}

		public static Object getNETObject(Object objectAPI) {
			if (objectAPI == null) {
				return null;
			}
			if (objectAPI instanceof HighlightDataGridAttributes) {
				// Returns the wrapped object itself, not a copy.
				return (com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) ((HighlightDataGridAttributes)objectAPI)
					.netAttributes;
			}

			// Null maps to null. Any other type throws.
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object object) {
			if (object == null) {
				return null;
			}
			if (object instanceof com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) {
				// Each call builds a new wrapper, so two calls on one internal object give objects
				// that are not ==.
				return new HighlightDataGridAttributes(
					(com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)object);
			}

			throw new IllegalArgumentException();
		}
	}

	static {
		Resolver.init();
	}
}
