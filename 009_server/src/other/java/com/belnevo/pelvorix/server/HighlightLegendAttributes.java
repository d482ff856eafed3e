/*
 * Java view of legend highlight settings that keeps no state of its own. The enabled flag, text
 * form and equality are all read from the wrapped settings object in netAttributes, converting
 * Boolean and String values on each call. The no-argument constructor creates a new wrapped
 * object, and the other adopts the given one. Resolver, registered at class initialization, maps
 * between the two sides and routes data grid settings to their own resolver.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Specifies legend highlight settings.
 */
public class HighlightLegendAttributes {
	/**
	 * Gets whether highlighting is enabled.
	 */
	public boolean isEnabled() {
		return com.belnevo.sfxnet.System.Boolean.toJava(this.netAttributes.getEnabled());
	}

	/**
	 * Sets whether highlighting is enabled.
	 */
	public void setEnabled(boolean value) {
		this.netAttributes.setEnabled(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	public HighlightLegendAttributes() {
		this(new com.belnevo.pelvorix.server.internal.HighlightLegendAttributes());
	}

	public HighlightLegendAttributes(com.belnevo.pelvorix.server.internal.HighlightLegendAttributes attr) {
		// The reference is stored, not copied, so changes made through either side are seen by
		// both. A null attr is accepted, and then every later accessor throws
		// NullPointerException.
		this.netAttributes = attr;
	}

	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(this.netAttributes.netToString());
	}

	public boolean equals(Object obj) {
		HighlightLegendAttributes t = obj instanceof HighlightLegendAttributes ? (HighlightLegendAttributes) obj : (HighlightLegendAttributes) null;
		if (t == null) {
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(this.netAttributes.netEquals(t.netAttributes));
	}

	/**
	 * HighlightDataGridAttributes casts this field to its own wrapped type, so for those instances
	 * it has to keep holding that type.
	 */
	protected com.belnevo.pelvorix.server.internal.HighlightLegendAttributes netAttributes = (com.belnevo.pelvorix.server.internal.HighlightLegendAttributes) null;

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(HighlightLegendAttributes.class,
				com.belnevo.pelvorix.server.internal.HighlightLegendAttributes.class);
		}

		public static Object getNETObject(Object objectAPI) {
			if (objectAPI == null) {
				return null;
			}
			if (objectAPI instanceof HighlightDataGridAttributes) {
				return HighlightDataGridAttributes.Resolver
					.getNETObject(objectAPI);
			}

			if (objectAPI instanceof HighlightLegendAttributes) {
				return ((HighlightLegendAttributes)objectAPI)
					.netAttributes;
			}

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object object) {
			if (object == null) {
				return null;
			}
			// Checked before the base type because a wrapped data grid object also passes the test
			// below. Without this check it would be wrapped as plain legend settings and lose its
			// data grid accessors.
			if (object instanceof com.belnevo.pelvorix.server.internal.HighlightDataGridAttributes) {
				return HighlightDataGridAttributes.Resolver
					.getAPIObject(object);
			}

			if (object instanceof com.belnevo.pelvorix.server.internal.HighlightLegendAttributes) {
				return new HighlightLegendAttributes(
					(com.belnevo.pelvorix.server.internal.HighlightLegendAttributes)object);
			}

			throw new IllegalArgumentException();
		}
	}

	static {
		Resolver.init();
	}
}
