/*
 * Wraps an internal Galleries.Bubble object as an IGallery and exposes an int maximum bubble size
 * that is read from and written straight to the wrapped object. Values pass through unchecked, so
 * any range rule belongs to the wrapped type. Resolver registers the class pair with TypeRegistry
 * when the class is first initialized, and it converts between wrapper and wrapped object.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class Bubble implements IGallery {
	public Bubble() {
		this(new com.belnevo.pelvorix.server.internal.Galleries.Bubble());
	}

	/**
	 * Passes the value through in both directions without any check or conversion.
	 */
	public int getMaximumBubbleSize() {
		return this.nativeBubble.getMaximumBubbleSize();
	}

	public void setMaximumBubbleSize(int value) {
		this.nativeBubble.setMaximumBubbleSize(value);
	}

	public String toString() {
		return this.nativeBubble.ToString();
	}

	/**
	 * Every member reads this field, so a wrapper built with null fails on any call.
	 */
	protected com.belnevo.pelvorix.server.internal.Galleries.Bubble nativeBubble = null;
	static { Resolver.init(); }

	public Bubble(com.belnevo.pelvorix.server.internal.Galleries.Bubble value) {
		this.nativeBubble = value;
	}
	
	/**
	 * Returns false for a non-Bubble; otherwise the wrapped objects' Equals decides.
	 */
	public boolean equals(Object o) {
		Bubble api   = (o instanceof Bubble) ? (Bubble) o: (Bubble) null;
		if (api == null)
			return false;
		return this.nativeBubble.Equals(api.nativeBubble);
	}

	/**
	 * Returns 0 for a null wrapped object, and otherwise the wrapped object's hashCode.
	 */
	public int hashCode() {
		return java.util.Objects.hashCode(this.nativeBubble);
	}
	
	/**
	 * Both converters map null to null and throw IllegalArgumentException on the wrong type;
	 * getAPIObject always builds a new wrapper.
	 */
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(Bubble.class, com.belnevo.pelvorix.server.internal.Galleries.Bubble.class);
		}
		
		public static Object getNETObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof Bubble)
				return ((Bubble)o).nativeBubble;
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.internal.Galleries.Bubble)
				return new Bubble((com.belnevo.pelvorix.server.internal.Galleries.Bubble)o);
			throw new IllegalArgumentException();
		}
		
	}
}
