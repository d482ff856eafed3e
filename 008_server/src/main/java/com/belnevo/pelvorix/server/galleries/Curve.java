/*
 * Wraps an internal Galleries.Curve object as an IGallery and exposes two properties, native and
 * tension, through delegating accessors. Values are not stored or checked here, so the wrapped
 * object holds all the state. Resolver registers the class pair with TypeRegistry when the class
 * is first initialized, and it converts between wrapper and wrapped object.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class Curve implements IGallery {
	public Curve() {
		this(new com.belnevo.pelvorix.server.internal.Galleries.Curve());
	}

	/**
	 * The getter returns the wrapped object's supportsSegments result, and the setter calls its
	 * setNative.
	 */
	public boolean isNative() {
		return this.nativeCurve.supportsSegments();
	}

	public void setNative(boolean value) {
		this.nativeCurve.setNative(value);
	}

	/**
	 * The float tension passes through unchanged in both directions.
	 */
	public float getTension() {
		return this.nativeCurve.getTension();
	}

	public void setTension(float value) {
		this.nativeCurve.setTension(value);
	}

	public String toString() {
		return this.nativeCurve.ToString();
	}

	/**
	 * Every member reads this field, so a wrapper built with null fails on any call.
	 */
	protected com.belnevo.pelvorix.server.internal.Galleries.Curve nativeCurve = null;
	static { Resolver.init(); }

	public Curve(com.belnevo.pelvorix.server.internal.Galleries.Curve value) {
		this.nativeCurve = value;
	}
	
	/**
	 * Returns false for a non-Curve; otherwise the wrapped objects' Equals decides.
	 */
	public boolean equals(Object o) {
		Curve api   = (o instanceof Curve) ? (Curve) o: (Curve) null;
		if (api == null)
			return false;
		return this.nativeCurve.Equals(api.nativeCurve);
	}

	/**
	 * Returns 0 for a null wrapped object, and otherwise the wrapped object's hashCode.
	 */
	public int hashCode() {
		return java.util.Objects.hashCode(this.nativeCurve);
	}
	
	/**
	 * Both converters map null to null and throw IllegalArgumentException on the wrong type;
	 * getAPIObject always builds a new wrapper.
	 */
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(Curve.class, com.belnevo.pelvorix.server.internal.Galleries.Curve.class);
		}
		
		public static Object getNETObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof Curve)
				return ((Curve)o).nativeCurve;
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.internal.Galleries.Curve)
				return new Curve((com.belnevo.pelvorix.server.internal.Galleries.Curve)o);
			throw new IllegalArgumentException();
		}
		
	}
}
