/*
 * Wraps an internal Galleries.Line object as an IGallery, passing toString, equals and hashCode
 * through to it. Resolver registers the class pair with TypeRegistry when the class is first
 * initialized, and it converts between wrapper and wrapped object.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class Line implements IGallery {
	/**
	 * Creates a new internal object and wraps it.
	 */
	public Line() {
		this(new com.belnevo.pelvorix.server.internal.Galleries.Line());
	}

	
	public String toString() {
		return this.nativeLine.ToString();
	}

	/**
	 * Every member reads this field, so a wrapper built with null fails on toString and equals.
	 */
	protected com.belnevo.pelvorix.server.internal.Galleries.Line nativeLine = null;
	static { Resolver.init(); }

	public Line(com.belnevo.pelvorix.server.internal.Galleries.Line value) {
		this.nativeLine = value;
	}
	
	/**
	 * Returns false for a non-Line; otherwise the wrapped objects' Equals decides.
	 */
	public boolean equals(Object o) {
		Line api   = (o instanceof Line) ? (Line) o: (Line) null;
		if (api == null)
			return false;
		return this.nativeLine.Equals(api.nativeLine);
	}

	/**
	 * Returns 0 for a null wrapped object, and otherwise the wrapped object's hashCode.
	 */
	public int hashCode() {
		return java.util.Objects.hashCode(this.nativeLine);
	}
	
	/**
	 * Both converters map null to null and throw IllegalArgumentException on the wrong type;
	 * getAPIObject always builds a new wrapper.
	 */
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(Line.class, com.belnevo.pelvorix.server.internal.Galleries.Line.class);
		}
		
		public static Object getNETObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof Line)
				return ((Line)o).nativeLine;
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.internal.Galleries.Line)
				return new Line((com.belnevo.pelvorix.server.internal.Galleries.Line)o);
			throw new IllegalArgumentException();
		}
		
	}
}
