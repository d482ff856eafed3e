/*
 * Wraps an internal Galleries.Pyramid object as an IGallery and exposes five properties: faces, 2D
 * shadow, inversion, conic shape and separation. Each accessor reads or writes the wrapped object
 * directly, with no local state, caching or validation. Resolver registers the class pair with
 * TypeRegistry when the class is first initialized. It also converts between wrapper and wrapped
 * object, so the same native instance can be reached from either side.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class Pyramid implements IGallery {
	public Pyramid() {
		this(new com.belnevo.pelvorix.server.internal.Galleries.Pyramid());
	}

	/**
	 * The int passes through unchecked in both directions, so any limit on the number of faces
	 * belongs to the wrapped type.
	 */
	public int getFaces() {
		return this.nativePyramid.getFaces();
	}

	public void setFaces(int value) {
		this.nativePyramid.setFaces(value);
	}

	public boolean isShadow2D() {
		return this.nativePyramid.isShadow2D();
	}

	public void setShadow2D(boolean value) {
		this.nativePyramid.setShadow2D(value);
	}

	/**
	 * Reads the wrapped getInverted but writes through setInverted, so bean naming on this side
	 * differs from the getter's name on the wrapped type.
	 */
	public boolean isInverted() {
		return this.nativePyramid.getInverted();
	}

	public void setInverted(boolean value) {
		this.nativePyramid.setInverted(value);
	}

	public boolean isConic() {
		return this.nativePyramid.isConic();
	}

	public void setConic(boolean value) {
		this.nativePyramid.setConic(value);
	}

	public int getSeparation() {
		return this.nativePyramid.getSeparation();
	}

	public void setSeparation(int value) {
		this.nativePyramid.setSeparation(value);
	}

	public String toString() {
		return this.nativePyramid.ToString();
	}

	/**
	 * Every member reads this field, so a wrapper built with null fails on any call.
	 */
	protected com.belnevo.pelvorix.server.internal.Galleries.Pyramid nativePyramid = null;
	static { Resolver.init(); }

	public Pyramid(com.belnevo.pelvorix.server.internal.Galleries.Pyramid value) {
		this.nativePyramid = value;
	}
	
	/**
	 * Returns false for a non-Pyramid; otherwise the wrapped objects' Equals decides.
	 */
	public boolean equals(Object o) {
		Pyramid api   = (o instanceof Pyramid) ? (Pyramid) o: (Pyramid) null;
		if (api == null)
			return false;
		return this.nativePyramid.Equals(api.nativePyramid);
	}

	/**
	 * Returns 0 for a null wrapped object, and otherwise the wrapped object's hashCode.
	 */
	public int hashCode() {
		return java.util.Objects.hashCode(this.nativePyramid);
	}
	
	/**
	 * Both converters map null to null and throw IllegalArgumentException on the wrong type;
	 * getAPIObject builds a new wrapper on each call.
	 */
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(Pyramid.class, com.belnevo.pelvorix.server.internal.Galleries.Pyramid.class);
		}
		
		public static Object getNETObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof Pyramid)
				return ((Pyramid)o).nativePyramid;
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.internal.Galleries.Pyramid)
				return new Pyramid((com.belnevo.pelvorix.server.internal.Galleries.Pyramid)o);
			throw new IllegalArgumentException();
		}
		
	}
}
