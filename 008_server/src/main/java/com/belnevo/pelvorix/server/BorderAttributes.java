package com.belnevo.pelvorix.server;

import com.belnevo.DashStyle;
import com.belnevo.pelvorix.server.internal.MarkerBorderAttributes;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

/**
 * The border attributes.
 */
public final class BorderAttributes {

	/**
	 * Gets a value indicating whether the border is visible.
	 */
	public boolean isVisible() {
		return  nativeAttributes.isVisible();

	}
	/**
	 * Sets a value indicating whether the border is visible.
	 */
	public void setVisible(boolean value) {
		nativeAttributes.setVisible(value);
	}

	/** The border effect. */
	public BorderEffect getEffect() {
		// A native effect code that matches no constant throws IllegalArgumentException.
		return BorderEffect.getEnumValue(nativeAttributes.getEffect());
	}
	/** The border effect. */
	public void setEffect(BorderEffect value) {
		// Null is rejected up front, because getUnderlyingValue would dereference it.
		if (value == null)
			throw new IllegalArgumentException();
		nativeAttributes.setEffect(BorderEffect.getUnderlyingValue(value));
	}

	/** The color of the border. */
	public Color getColor() {
		// Converts between the native color type and java.awt.Color on every get and set.
		com.belnevo.sfxnet.System.Drawing.Color result = nativeAttributes.getColor();
		return  com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(result);
	}
	/** The color of the border. */
	public void setColor(Color value) {
		nativeAttributes.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}

	/** The width of the border. */
	public short getWidth() {
		return  nativeAttributes.getWidth();

	}
	/** The width of the border. */
	public void setWidth(short value) {
		nativeAttributes.setWidth(value);
	}

	/** The style of the border. */
	public DashStyle getStyle() {
		return  DashStyle.getEnumValue(nativeAttributes.getStyle());
	}
	/** The style of the border. */
	public void setStyle(DashStyle value) {
		// Null is rejected before conversion to the native code.
		if (value == null)
			throw new IllegalArgumentException();
		nativeAttributes.setStyle(DashStyle.getUnderlyingValue(value));
	}

	/** Indicates whether the border should be drawn between two segment of a line. */
	public boolean isBetweenSegments() {
		return  nativeAttributes.getBetweenSegments();

	}
	/** Indicates whether the border should be drawn between two segment of a line. */
	public void setBetweenSegments(boolean value) {
		nativeAttributes.setBetweenSegments(value);
	}

	/** Indicates whether the border should be applied to data lines. */
	public boolean isUseForLines() {
		return  nativeAttributes.isUseForLines();

	}
	/** Indicates whether the border should be applied to data lines. */
	public void setUseForLines(boolean value) {
		nativeAttributes.setUseForLines(value);
	}

	/** Returns a string that represents the current object. */
	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(nativeAttributes.toStringValue());
	}

	/**
	 * Every property reads and writes this native object; the wrapper keeps no values of its own.
	 */
	protected MarkerBorderAttributes nativeAttributes = null;

	public BorderAttributes(MarkerBorderAttributes nativeAttributes) {
		this.nativeAttributes = nativeAttributes;
	}


	/** Determines whether the specified object is equal to the current object. */
	@Override
	public boolean equals(Object other) {
		// The native objects decide equality, so two wrappers over one native object compare
		// equal.
		BorderAttributes otherX = (other instanceof BorderAttributes) ? (BorderAttributes)other : null;
		if (otherX == null)
			return false;

		return  nativeAttributes.isEqual(otherX.nativeAttributes);

	}

	/** Returns a hash code for the current object, taken from the native object. */
	@Override
	public int hashCode() {
		return nativeAttributes.hashCode();
	}

	/**
	 * Null maps to null both ways; any other type throws IllegalArgumentException.
	 */
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(BorderAttributes.class, MarkerBorderAttributes.class);
		}	
		
		public static Object getNETObject(Object apiObject) {
			if (apiObject == null)
				return null;
			if (apiObject instanceof BorderAttributes)
				return ((BorderAttributes)apiObject).nativeAttributes;
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object nativeObject) {
			if (nativeObject == null)
				return null;
			if (nativeObject instanceof MarkerBorderAttributes) {
				return new BorderAttributes((MarkerBorderAttributes)nativeObject);
			}
			throw new IllegalArgumentException();
		}
	}
	static {
		// Registers the wrapper/native pairing when the class loads.
		Resolver.init();
	}
	
}
