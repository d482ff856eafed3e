/*
 * Wraps an internal Galleries.Pareto object as an IGallery, passing toString, equals and hashCode
 * through to it. Resolver registers the class pair with TypeRegistry when the class is first
 * initialized, and it converts between wrapper and wrapped object.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class Pareto implements IGallery {
	/**
	 * Creates a new internal object and wraps it.
	 */
	public Pareto() {
		this(new com.belnevo.pelvorix.server.internal.Galleries.Pareto());
	}

	
	public String toString() {
		return this.nativePareto.ToString();
	}

	/**
	 * Every member reads this field, so a wrapper built with null fails on toString and equals.
	 */
	protected com.belnevo.pelvorix.server.internal.Galleries.Pareto nativePareto = null;
	static { Resolver.init(); }

	public Pareto(com.belnevo.pelvorix.server.internal.Galleries.Pareto value) {
		this.nativePareto = value;
	}
	
	/**
	 * Returns false for a non-Pareto; otherwise the wrapped objects' Equals decides.
	 */
	public boolean equals(Object o) {
		Pareto api   = (o instanceof Pareto) ? (Pareto) o: (Pareto) null;
		if (api == null)
			return false;
		return this.nativePareto.Equals(api.nativePareto);
	}

	/**
	 * Returns 0 for a null wrapped object, and otherwise the wrapped object's hashCode.
	 */
	public int hashCode() {
		return java.util.Objects.hashCode(this.nativePareto);
	}
	
	/**
	 * Both converters map null to null and throw IllegalArgumentException on the wrong type;
	 * getAPIObject always builds a new wrapper.
	 */
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(Pareto.class, com.belnevo.pelvorix.server.internal.Galleries.Pareto.class);
		}
		
		public static Object getNETObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof Pareto)
				return ((Pareto)o).nativePareto;
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.internal.Galleries.Pareto)
				return new Pareto((com.belnevo.pelvorix.server.internal.Galleries.Pareto)o);
			throw new IllegalArgumentException();
		}
		
	}
}
