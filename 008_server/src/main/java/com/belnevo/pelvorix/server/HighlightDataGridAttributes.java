package com.belnevo.pelvorix.server;

import com.belnevo.FontStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.util.EnumSet;

/**
Specifies the appearance of data in highlighted Data Grid rows.
*/
public final class HighlightDataGridAttributes extends HighlightLegendAttributes {
	
	/**
	Specifies the background color of the highlighted Data Grid row.
	*/
	public Color getColor() {
		// State lives in the inherited internalLegendAttributes field; every accessor here casts
		// it to the internal data-grid type, which holds when the field was set by these
		// constructors.
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)internalLegendAttributes).getColor());
	}

	public void setColor(Color value) {
		((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)internalLegendAttributes).setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}

	/**
	Specifies the color of the highlighted Data Grid row border.
	*/
	public Color getBorderColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)internalLegendAttributes).getBorderColor());
	}

	public void setBorderColor(Color value) {
		((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)internalLegendAttributes).setBorderColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}

	/**
	Specifies the color of the text in highlighted Data Grid rows.
	*/
	public Color getTextColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)internalLegendAttributes).getTextColor());
	}

	public void setTextColor(Color value) {
		((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)internalLegendAttributes).setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}

	/**
	Specifies the style of the text in highlighted Data Grid rows.
	*/
	public EnumSet<FontStyle> getFontStyle() {
		return FontStyle.getEnumSetValue(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)internalLegendAttributes).getFontStyle());
	}

	public void setFontStyle(EnumSet<FontStyle> value) {
		// Null is rejected; an empty set is accepted and passed through FontStyle's encoding.
		if (value == null) throw new IllegalArgumentException();
		((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)internalLegendAttributes).setFontStyle(FontStyle.getUnderlyingValue(value));
	}

	/**
	Specifies a value indicating whether the highlighting is applied immediately.
	*/
	public boolean isImmediate() {
		return ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)internalLegendAttributes).isImmediate();
	}

	public void setImmediate(boolean value) {
		((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)internalLegendAttributes).setImmediate(value);
	}

	/**
	Specifies a value indicating whether the text must be dimmed.
	*/
	public boolean isDimText() {
		return ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)internalLegendAttributes).isDimText();
	}

	public void setDimText(boolean value) {
		((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)internalLegendAttributes).setDimText(value);
	}

	/**
	Specifies the highlighting style for Data Grid cells belonging to the highlighted points.
	*/
	public DataGridHighlightStyle getDataCells() {
		return DataGridHighlightStyle.getEnumValue(((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)internalLegendAttributes).getCellStyle());
	}

	public void setDataCells(DataGridHighlightStyle value) {
		// Null is rejected before the internal object is touched.
		if (value == null) throw new IllegalArgumentException();
		((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)internalLegendAttributes).setCellStyle(DataGridHighlightStyle.getUnderlyingValue(value));
	}

	/**
	Creates an initialized instance of a HighlightDataGridAttributes  object.
	*/
	public HighlightDataGridAttributes() {
		// The no-argument form creates a fresh internal object, so each such wrapper starts with
		// its own state.
		this(new com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes());
	}

	static {
		// Superclass initialization runs first, so HighlightLegendAttributes registers its pair
		// before this one.
		Resolver.init();
	}

	/**
	Maps between API wrappers and internal objects.
	*/
	public static class Resolver {

		public static void init() {
			TypeRegistry.register(HighlightDataGridAttributes.class, com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null) return null;
			// Returns the inherited field, which the base resolver also reaches by delegating
			// here.
			if (value instanceof HighlightDataGridAttributes) return (com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)((HighlightDataGridAttributes)value).internalLegendAttributes;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value) {
			if (value == null) return null;
			// The base resolver delegates here for data-grid objects, so they keep their subclass
			// wrapper.
			if (value instanceof com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) return new HighlightDataGridAttributes((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)value);
			throw new IllegalArgumentException();
		}

	}

	/**
	 * Goes through the base constructor, which stores netValue in internalLegendAttributes; the
	 * argument type guarantees the later downcasts.
	 */
	public HighlightDataGridAttributes(com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes netValue) {
		super(netValue);
	}

	/**
	Returns a string that represents HighlightDataGridAttributes object.
	*/
	public String toString() {
		return ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)internalLegendAttributes).toString();
	}


	/**
	 * Equality is delegated to the internal objects' isEqual, not wrapper identity; a base
	 * HighlightLegendAttributes never equals this type.
	 */
	public boolean equals(Object obj) {
		HighlightDataGridAttributes api = obj instanceof HighlightDataGridAttributes ? (HighlightDataGridAttributes)obj : null;
		if (api == null) return false;
		else return ((com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)internalLegendAttributes).isEqual(api.internalLegendAttributes);
	}

}
