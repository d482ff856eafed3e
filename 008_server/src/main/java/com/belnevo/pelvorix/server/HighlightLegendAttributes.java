/*
 * Wraps an internal legend highlight object and forwards the enabled flag, text form and equality
 * to it. The data grid subclass reads the same protected field with its own cast, so both levels
 * share one internal instance. The nested Resolver tests the data grid types before this class's
 * own, because a data grid object also passes the broader instanceof test and must keep its
 * subclass wrapper.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
Defined the appearance of an highlighted legend element.
*/
public class HighlightLegendAttributes {
	
	/**
	 * Set once by the constructor. If a caller passes null, every forwarding method throws
	 * NullPointerException.
	 */
	protected com.belnevo.pelvorix.server.internal.HighlightLegendAttributes internalLegendAttributes = null;

	/**
	Specifies whether highlighting data on a legend element is enabled.
	*/
	public boolean isEnabled() {
		return internalLegendAttributes.isEnabled();
	}

	public void setEnabled(boolean value) {
		internalLegendAttributes.setEnabled(value);
	}

	/**
	Creates an initialized instance of a HighlightLegendAttributes object.
	*/
	public HighlightLegendAttributes() {
		this(new com.belnevo.pelvorix.server.internal.HighlightLegendAttributes());
	}

	static {
		Resolver.init();
	}

	/**
	Maps between API wrappers and internal objects, delegating to the subclass resolver where needed.
	*/
	public static class Resolver {

		public static void init() {
			TypeRegistry.register(HighlightLegendAttributes.class, com.belnevo.pelvorix.server.internal.HighlightLegendAttributes.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null) return null;
			if (value instanceof HighlightDataGridAttributes) return (com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes)HighlightDataGridAttributes.Resolver.getNETObject(value);
			else if (value instanceof HighlightLegendAttributes) return (com.belnevo.pelvorix.server.internal.HighlightLegendAttributes)((HighlightLegendAttributes)value).internalLegendAttributes;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value) {
			if (value == null) return null;
			// For an internal data grid object this returns a HighlightDataGridAttributes wrapper,
			// so callers can cast the result to the subclass.
			if (value instanceof com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) return HighlightDataGridAttributes.Resolver.getAPIObject(value);
			else if (value instanceof com.belnevo.pelvorix.server.internal.HighlightLegendAttributes) return new HighlightLegendAttributes((com.belnevo.pelvorix.server.internal.HighlightLegendAttributes)value);
			throw new IllegalArgumentException();
		}

	}

	public HighlightLegendAttributes(com.belnevo.pelvorix.server.internal.HighlightLegendAttributes netValue) {
		internalLegendAttributes = netValue;
	}

	/**
	Returns a string that represents HighlightLegendAttributes object.
	*/
	public String toString() {
		return internalLegendAttributes.toString();
	}


	/**
	 * Accepts any HighlightLegendAttributes, including the data grid subclass, and leaves the
	 * decision to the internal isEqual.
	 */
	public boolean equals(Object obj) {
		HighlightLegendAttributes api = obj instanceof HighlightLegendAttributes ? (HighlightLegendAttributes)obj : null;
		if (api == null) return false;
		else return internalLegendAttributes.isEqual(api.internalLegendAttributes);
	}

}
