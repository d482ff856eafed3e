package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
Class that holds current highlight attributes.
*/
public final class HighlightAttributes {
	
	/**
	 * Set by the constructors; every accessor dereferences it, so it must be non-null.
	 */
	protected com.belnevo.pelvorix.server.internal.HighlightAttributes internalAttributes = null;

	/**
	Specifies whether chart elements are highlighted.
	*/
	public boolean isEnabled() {
		return internalAttributes.isHighlightEnabled();
	}

	public void setEnabled(boolean value) {
		internalAttributes.setEnabled(value);
	}

	/**
	Gets or sets whether the dimmed highlighting is enabled.
	*/
	public boolean isDimmed() {
		return internalAttributes.isDimmed();
	}

	public void setDimmed(boolean value) {
		internalAttributes.setDimmed(value);
	}

	/**
	Gets or sets whether point attributes are ignored for highlighted points.
	*/
	public boolean isIgnorePointAttributes() {
		return internalAttributes.isIgnorePointAttributes();
	}

	public void setIgnorePointAttributes(boolean value) {
		internalAttributes.setIgnorePointAttributes(value);
	}

	/**
	Defines highlighting speed.
	*/
	public HighlightSpeed getSpeed() {
		// Throws IllegalArgumentException if the internal speed is not 1, 5 or 10.
		return HighlightSpeed.getEnumValue(internalAttributes.getSpeed());
	}

	public void setSpeed(HighlightSpeed value) {
		// Null is rejected before the internal object is touched.
		if (value == null) throw new IllegalArgumentException();
		internalAttributes.setSpeed(HighlightSpeed.getUnderlyingValue(value));
	}

	/**
	Specifies point attributes for highlighted points.
	*/
	public PointAttributes getPointAttributes() {
		// Returns a new PointAttributes wrapper on each call, or null if the internal one is null.
		return (PointAttributes)PointAttributes.Resolver.getAPIObject(internalAttributes.getPointAttributes());
	}

	/**
	Creates an initialized instance of a HighlightAttributes  object.
	*/
	public HighlightAttributes() {
		this(new com.belnevo.pelvorix.server.internal.HighlightAttributes());
	}

	static {
		// Registers the wrapper/internal type pair when the class is first initialized.
		Resolver.init();
	}

	/**
	Maps between API wrappers and internal objects.
	*/
	public static class Resolver {

		public static void init() {
			TypeRegistry.register(HighlightAttributes.class, com.belnevo.pelvorix.server.internal.HighlightAttributes.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null) return null;
			if (value instanceof HighlightAttributes) return (com.belnevo.pelvorix.server.internal.HighlightAttributes)((HighlightAttributes)value).internalAttributes;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value) {
			if (value == null) return null;
			if (value instanceof com.belnevo.pelvorix.server.internal.HighlightAttributes) return new HighlightAttributes((com.belnevo.pelvorix.server.internal.HighlightAttributes)value);
			throw new IllegalArgumentException();
		}

	}

	/**
	 * Wraps the given object without copying it, so changes made here reach the caller's internal
	 * object.
	 */
	public HighlightAttributes(com.belnevo.pelvorix.server.internal.HighlightAttributes netValue) {
		internalAttributes = netValue;
	}

	/**
	Returns a string that represents HighlightAttributes  object.
	*/
	public String toString() {
		return internalAttributes.ToString();
	}


	/**
	 * Equality is delegated to the internal objects' isEqual, not wrapper identity.
	 */
	public boolean equals(Object obj) {
		HighlightAttributes api = obj instanceof HighlightAttributes ? (HighlightAttributes)obj : null;
		if (api == null) return false;
		else return internalAttributes.isEqual(api.internalAttributes);
	}

	/**
	Highlights the specified item.
	*/
	public void highlightItem(Object item) {
		// The item goes through the same conversion as in clearHighlight.
		internalAttributes.highlightFromElement(com.belnevo.sfxnet.System.Object.fromJavaObject(item));
	}

	/**
	Clears the highlight for the specified item. 
	*/
	public void clearHighlight(Object item) {
		internalAttributes.release(com.belnevo.sfxnet.System.Object.fromJavaObject(item));
	}

}
