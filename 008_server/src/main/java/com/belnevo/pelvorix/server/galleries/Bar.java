/*
 * Wraps an internal Galleries.Bar object as an IGallery and exposes one boolean property, overlap,
 * that reads and writes the wrapped object directly. Nothing is cached here, so each get reflects
 * the wrapped state at the moment of the call. Resolver registers the class pair with TypeRegistry
 * when the class is first initialized, and it converts between wrapper and wrapped object.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class Bar implements IGallery {
	public Bar() {
		this(new com.belnevo.pelvorix.server.internal.Galleries.Bar());
	}

	/**
	 * The bean-style is/set pair maps onto the wrapped getOverlap and setOverlap.
	 */
	public boolean isOverlap() {
		return this.nativeBar.getOverlap();
	}

	public void setOverlap(boolean value) {
		this.nativeBar.setOverlap(value);
	}

	public String toString() {
		return this.nativeBar.ToString();
	}

	/**
	 * Every member reads this field, so a wrapper built with null fails on any call.
	 */
	protected com.belnevo.pelvorix.server.internal.Galleries.Bar nativeBar = null;
	static { Resolver.init(); }

	public Bar(com.belnevo.pelvorix.server.internal.Galleries.Bar value) {
		this.nativeBar = value;
	}
	
	/**
	 * Returns false for a non-Bar; otherwise the wrapped objects' Equals decides.
	 */
	public boolean equals(Object o) {
		Bar api   = (o instanceof Bar) ? (Bar) o: (Bar) null;
		if (api == null)
			return false;
		return this.nativeBar.Equals(api.nativeBar);
	}

	/**
	 * Returns 0 for a null wrapped object, and otherwise the wrapped object's hashCode.
	 */
	public int hashCode() {
		return java.util.Objects.hashCode(this.nativeBar);
	}
	
	/**
	 * Both converters map null to null and throw IllegalArgumentException on the wrong type;
	 * getAPIObject always builds a new wrapper.
	 */
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(Bar.class, com.belnevo.pelvorix.server.internal.Galleries.Bar.class);
		}
		
		public static Object getNETObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof Bar)
				return ((Bar)o).nativeBar;
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.internal.Galleries.Bar)
				return new Bar((com.belnevo.pelvorix.server.internal.Galleries.Bar)o);
			throw new IllegalArgumentException();
		}
		
	}
}
