/*
 * Wraps an internal Galleries.Area object as an IGallery, passing toString, equals and hashCode
 * through to it. Resolver registers the class pair with TypeRegistry when the class is first
 * initialized, and it converts between wrapper and wrapped object.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class Area implements IGallery {

	/**
	 * Creates a new internal object and wraps it.
	 */
	public Area() {
		this(new com.belnevo.pelvorix.server.internal.Galleries.Area());
	}

	public String toString() {
		return this.nativeArea.ToString();
	}

	/**
	 * Every member reads this field, so a wrapper built with null fails on toString and equals.
	 */
	protected com.belnevo.pelvorix.server.internal.Galleries.Area nativeArea = null;
	static { Resolver.init(); }

	public Area(com.belnevo.pelvorix.server.internal.Galleries.Area value) {
		this.nativeArea = value;
	}
	
	/**
	 * Returns false for a non-Area; otherwise the result comes from the wrapped objects' Equals.
	 */
	public boolean equals(Object o) {
		Area api   = (o instanceof Area) ? (Area) o: (Area) null;
		if (api == null)
			return false;
		return this.nativeArea.Equals(api.nativeArea);
	}

	/**
	 * Objects.hashCode gives 0 when the wrapped object is null and the wrapped object's hashCode
	 * otherwise.
	 */
	public int hashCode() {
		return java.util.Objects.hashCode(this.nativeArea);
	}
	
	/**
	 * getNETObject unwraps and getAPIObject wraps a new Area; both map null to null and throw
	 * IllegalArgumentException on other types.
	 */
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(Area.class, com.belnevo.pelvorix.server.internal.Galleries.Area.class);
		}
		
		public static Object getNETObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof Area)
				return ((Area)o).nativeArea;
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.internal.Galleries.Area)
				return new Area((com.belnevo.pelvorix.server.internal.Galleries.Area)o);
			throw new IllegalArgumentException();
		}
		
	}
}
