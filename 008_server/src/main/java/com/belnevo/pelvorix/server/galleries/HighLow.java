/*
 * Wraps an internal Galleries.HighLow object as an IGallery and exposes one boolean property that
 * controls the high-low-close four-series setting on the wrapped object. The property's state
 * lives only in the wrapped object. Resolver registers the class pair with TypeRegistry when the
 * class is first initialized, and it converts between wrapper and wrapped object.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class HighLow implements IGallery {
	public HighLow() {
		this(new com.belnevo.pelvorix.server.internal.Galleries.HighLow());
	}

	/**
	 * Reads the wrapped getHighLowClose4 and writes through setHighLowClose4Series, so the getter
	 * and setter use different names on the wrapped type.
	 */
	public boolean isHighLowClose4Series() {
		return this.nativeHighLow.getHighLowClose4();
	}

	public void setHighLowClose4Series(boolean value) {
		this.nativeHighLow.setHighLowClose4Series(value);
	}

	public String toString() {
		return this.nativeHighLow.ToString();
	}

	/**
	 * Every member reads this field, so a wrapper built with null fails on any call.
	 */
	protected com.belnevo.pelvorix.server.internal.Galleries.HighLow nativeHighLow = null;
	static { Resolver.init(); }

	public HighLow(com.belnevo.pelvorix.server.internal.Galleries.HighLow value) {
		this.nativeHighLow = value;
	}
	
	/**
	 * Returns false for a non-HighLow; otherwise the wrapped objects' Equals decides.
	 */
	public boolean equals(Object o) {
		HighLow api   = (o instanceof HighLow) ? (HighLow) o: (HighLow) null;
		if (api == null)
			return false;
		return this.nativeHighLow.Equals(api.nativeHighLow);
	}

	/**
	 * Returns 0 for a null wrapped object, and otherwise the wrapped object's hashCode.
	 */
	public int hashCode() {
		return java.util.Objects.hashCode(this.nativeHighLow);
	}
	
	/**
	 * Both converters map null to null and throw IllegalArgumentException on the wrong type;
	 * getAPIObject always builds a new wrapper.
	 */
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(HighLow.class, com.belnevo.pelvorix.server.internal.Galleries.HighLow.class);
		}
		
		public static Object getNETObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof HighLow)
				return ((HighLow)o).nativeHighLow;
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.internal.Galleries.HighLow)
				return new HighLow((com.belnevo.pelvorix.server.internal.Galleries.HighLow)o);
			throw new IllegalArgumentException();
		}
		
	}
}
