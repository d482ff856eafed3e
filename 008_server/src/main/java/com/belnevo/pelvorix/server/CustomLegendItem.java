package com.belnevo.pelvorix.server;

import com.belnevo.HatchStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Image;

/**
 * Represents a custom legend box item.
 */
public final class CustomLegendItem implements ILegendBoxItem {
	/**
	 * Initializes a new instance of the CustomLegendItem class.
	 */
	public CustomLegendItem() {
		// The public constructor wraps a newly created internal item. All state lives in that
		// internal object; this class keeps no other fields.
		this(new com.belnevo.pelvorix.server.internal.CustomLegendItem());
	}

	/**
	 * Gets or sets the color of the legend box item.
	 */
	public Color getColor() {
		// Colors are converted between java.awt.Color and the internal color type on every get and
		// set; nothing is cached here.
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalItem.getColor());
	}

	/**
	 * Gets or sets the color of the legend box item.
	 */
	public void setColor(Color value) {
		internalItem.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}

	/**
	 * Gets or sets the marker shape.
	 */
	public MarkerShape getMarkerShape() {
		return MarkerShape.getEnumValue(internalItem.getBorderWidth());
	}

	/**
	 * Gets or sets the marker shape.
	 */
	public void setMarkerShape(MarkerShape value) {
		// Null is rejected with IllegalArgumentException before unwrapping, since null has no
		// underlying value to store.
		if (value == null) {
			throw new IllegalArgumentException();
		}
		internalItem.setBorderWidth(MarkerShape.getUnderlyingValue(value));
	}

	/**
	 * Gets the border.
	 */
	public BorderAttributes getBorder() {
		// There is only a getter; border changes go through the returned BorderAttributes object.
		// The result is null when the internal border is null.
		return (BorderAttributes)BorderAttributes.Resolver.getAPIObject(internalItem.getBorder());
	}

	/**
	 * Gets or sets the custom text.
	 */
	public String getText() {
		return internalItem.getText();
	}

	/**
	 * Gets or sets the custom text.
	 */
	public void setText(String value) {
		internalItem.setText(value);
	}

	/**
	 * Gets or sets the custom picture.
	 */
	public Image getPicture() {
		return com.belnevo.sfxnet.System.Drawing.Image.toAwtImage(internalItem.getImage());
	}

	/**
	 * Gets or sets the custom picture.
	 */
	public void setPicture(Image value) {
		internalItem.setImage(com.belnevo.sfxnet.System.Drawing.Image.fromAwtImage(value));
	}

	/**
	 * Gets or sets the alternate color of the fill.
	 */
	public Color getAlternateColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalItem.getFillColor());
	}

	/**
	 * Gets or sets the alternate color of the fill.
	 */
	public void setAlternateColor(Color value) {
		internalItem.setFillColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}

	/**
	 * Gets or sets the hatch style pattern.
	 */
	public HatchStyle getPattern() {
		return HatchStyle.getEnumValue(internalItem.getFillMode());
	}

	/**
	 * Gets or sets the hatch style pattern.
	 */
	public void setPattern(HatchStyle value) {
		if (value == null) {
			throw new IllegalArgumentException();
		}
		internalItem.setPaletteIndex(HatchStyle.getUnderlyingValue(value));
	}

	/**
	 * Gets the link associated with the item.
	 */
	public Link getLink() {
		return (Link)Link.Resolver.getAPIObject(internalItem.getLink());
	}

	/**
	 * Determines whether the legend marker line will be shown.
	 */
	public boolean isShowLine() {
		return internalItem.isShowLine();
	}

	/**
	 * Determines whether the legend marker line will be shown.
	 */
	public void setShowLine(boolean value) {
		internalItem.setShowLine(value);
	}

	/**
	 * Gets the object that specifies the attributes of the point.
	 */
	public PointAttributes getAttributes() {
		return (PointAttributes)PointAttributes.Resolver.getAPIObject(internalItem.getPointAttributes());
	}

	public void setAttributes(PointAttributes value) {
		// The API wrapper is unwrapped to its internal PointAttributes before being stored.
		internalItem.setAttributes((com.belnevo.pelvorix.server.internal.PointAttributes)PointAttributes.Resolver.getNETObject(value));
	}

	/**
	 * Provides access to the internal implementation of core.
	 */
	protected com.belnevo.pelvorix.server.internal.CustomLegendItem internalItem = null;

	static {
		// Registration happens when the class is loaded, so the API type and internal type are
		// paired before any lookup by type.
		Resolver.init();
	}

	/**
	 * The internal item is stored without copying, so changes through this wrapper are seen by
	 * every other wrapper of the same item.
	 */
	public CustomLegendItem(com.belnevo.pelvorix.server.internal.CustomLegendItem item) {
		internalItem = item;
	}

	/**
	 * Returns a string that represents the current value of the property.
	 */
	@Override
	public String toString() {
		return internalItem.toString();
	}

	/**
	 * Compares the current value of the property with the specified value.
	 */
	@Override
	public boolean equals(Object obj) {
		// Wrappers are equal when their internal items compare equal. Two separate wrappers of one
		// internal item are therefore equal.
		CustomLegendItem o = obj instanceof CustomLegendItem ? (CustomLegendItem)obj : null;
		if (o == null)
			return false;
		return internalItem.equals(o.internalItem);
	}

	/**
	 * Returns a hash code consistent with equals.
	 */
	@Override
	public int hashCode() {
		return internalItem.hashCode();
	}

	/**
	 * Converts between API wrappers and internal objects. Null maps to null both ways, and any
	 * other type throws IllegalArgumentException.
	 */
	public static class Resolver {
		/** These conversions as an ObjectResolver (for lists and iterators of CustomLegendItem objects). */
		public static com.belnevo.sfxnet.internal.ObjectResolver getResolver() { return new com.belnevo.sfxnet.internal.ObjectResolver() { public Object getNetObject(Object o) { return getNETObject(o); } public Object getApiObject(Object o) { return getAPIObject(o); } }; }

		public static void init() {
			TypeRegistry.register(CustomLegendItem.class, com.belnevo.pelvorix.server.internal.CustomLegendItem.class);
		}

		public static Object getNETObject(Object api) {
			if (api == null)
				return null;
			if (api instanceof CustomLegendItem)
				return ((CustomLegendItem)api).internalItem;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object net) {
			if (net == null)
				return null;
			if (net instanceof com.belnevo.pelvorix.server.internal.CustomLegendItem)
				return new CustomLegendItem((com.belnevo.pelvorix.server.internal.CustomLegendItem)net);
			throw new IllegalArgumentException();
		}
	}
}
