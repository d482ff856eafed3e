package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.internal.annotation.AnnotationRect;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * The AnnotationRectangle represents a graphical object shaped like a rectangle.
 */

public final class AnnotationRectangle extends AnnotationObject {

	/**
	 * Creates the AnnotationRectangle object.
	 */
	public AnnotationRectangle() {
		// Builds a fresh core; the chained constructor records this wrapper on it.
		this(new AnnotationRect());
	}

	/**
	 * Creates a new instance with the specified .NET object.
	 */
	public AnnotationRectangle(AnnotationRect netValue) {
		// Wraps an existing core; the resolver uses this when a core has no wrapper yet.
		super(netValue);
	}

	/**
	 * Returns a string that represents the current object.
	 */
	public String toString() {
		return ((AnnotationRect) core).ToString();
	}

	/**
	 * Determines whether the objects are equal.
	 */
	public boolean equals(Object pOther) {
		// Only another AnnotationRectangle can be equal; other annotation subclasses return false
		// before the cores are compared.
		AnnotationRectangle apiotherObj = ((pOther instanceof AnnotationRectangle) ? (AnnotationRectangle)pOther : null);
		if (apiotherObj == null)
			return false;
		return ((AnnotationRect) core).Equals(apiotherObj.core);
	}

	static {
		// Registers the rectangle pair; AnnotationObject's static block has already run, because
		// the superclass is initialized first.
		Resolver.init();
	}

	/**
	 * Resolver utility class for AnnotationRectangle. Provides methods to resolve .Net objects to Api objects and vice versa.
	 */
	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {

		public static void init() {
			TypeRegistry.register(AnnotationRectangle.class, AnnotationRect.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null) {
				return null;
			}
			if (value instanceof AnnotationRectangle) {
				// Returns the wrapped core; any other type throws.
				return (AnnotationRect) ((AnnotationRectangle) value).core;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value) {
			if (value == null) {
				return null;
			}
			if (value instanceof AnnotationRect) {
				if (((AnnotationRect) value).mApiObject != null) {
					return ((AnnotationRect) value).mApiObject;
				}
			}
			if (value instanceof AnnotationRect) {
				// The new wrapper's constructor sets mApiObject, so later lookups for this core
				// return this same wrapper.
				return new AnnotationRectangle((AnnotationRect) value);
			}
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object netValue) {
			return getNETObject(netValue);
		}

		public Object getApiObject(Object apiValue) {
			return getAPIObject(apiValue);
		}

		private static ObjectResolver instance = null;

		public static ObjectResolver getResolver() {
			if (instance == null) {
				instance = new Resolver();
			}
			return instance;
		}

	}

}
