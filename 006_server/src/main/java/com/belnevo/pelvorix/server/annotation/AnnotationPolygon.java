package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.awt.Point;

/**
 * The AnnotationPolygon represents a graphical object shaped like a polygon.
 */

public final class AnnotationPolygon extends AnnotationObject {

	/**
	 * Creates the AnnotationPolygon object.
	 */
	public AnnotationPolygon() {
		// Builds a fresh core; the chained constructor records this wrapper on it.
		this(new com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon());
	}

	/**
	 * Creates an instance of the AnnotationPolygon object.
	 */
	public AnnotationPolygon(Point[] verts) {
		this();
		setVertices(verts);
	}

	/**
	 * Specifies whether the polygon must be closed.
	 */
	public boolean isClosed() {
		// The cast holds because every constructor hands a PolygonAnnotation to the superclass.
		return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon) core).isClosed();
	}

	/**
	 * Specifies whether the polygon must be closed.
	 */
	public void setClosed(boolean value) {
		((com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon) core).setClosed(value);
	}

	/**
	 * Gets number of vertexes of polygon.
	 */
	public int getNumVertex() {
		return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon) core).getNumVertex();
	}

	/**
	 * Gets or sets the specified points of the polygon's vertexes.
	 */
	public Point[] getVertices() {
		// The core array must not be null, since its length is read. A new array is built on each
		// call, so an empty core array gives an empty result.
		com.belnevo.sfxnet.System.Drawing.Point[] vertices_tmp = ((com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon) core).getVertices();
		Point[] result_tmp = new Point[vertices_tmp.length];
		for (int ind_tmp = 0; ind_tmp < vertices_tmp.length; ind_tmp++) {
			result_tmp[ind_tmp] = com.belnevo.sfxnet.System.Drawing.Point.Resolver.getAPIObject(vertices_tmp[ind_tmp]);
		}
		return result_tmp;
	}

	/**
	 * Gets or sets the specified points of the polygon's vertexes.
	 */
	public void setVertices(Point[] value) {
		// value must not be null, since value.length is read first; an empty array passes an empty
		// vertex list to the core.
		com.belnevo.sfxnet.System.Drawing.Point[] VALUE_TMP = new com.belnevo.sfxnet.System.Drawing.Point[value.length];
		for (int ind_tmp = 0; ind_tmp < value.length; ind_tmp++) {
			VALUE_TMP[ind_tmp] = com.belnevo.sfxnet.System.Drawing.Point.Resolver.getNETObject(value[ind_tmp]);
		}
		((com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon) core).setVertices(VALUE_TMP);
	}

	/**
	 * Recalculates the bounds of the polygon.
	 */
	public void recalcBounds() {
		((com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon) core).updateGeometry();
	}

	/**
	 * Resets the closed state to its default value.
	 */
	public void resetClosed() {
		((com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon) core).initClosed();
	}

	/**
	 * Creates a new instance with the specified .NET object.
	 */
	public AnnotationPolygon(com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon netValue) {
		// Wraps an existing core; the resolver uses this when a core has no wrapper yet.
		super(netValue);
	}

	/**
	 * Returns a string that represents the current object.
	 */
	public String toString() {
		return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon) core).ToString();
	}

	/**
	 * Determines whether the objects are equal.
	 */
	public boolean equals(Object pOther) {
		// Only another AnnotationPolygon can be equal; an annotation of a different subclass
		// returns false before the cores are compared.
		AnnotationPolygon apiotherObj = ((pOther instanceof AnnotationPolygon) ? (AnnotationPolygon)pOther : null);
		if (apiotherObj == null)
			return false;
		return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon) core).Equals(apiotherObj.core);
	}

	static {
		// Registers the polygon pair; AnnotationObject's static block has already run, because the
		// superclass is initialized first.
		Resolver.init();
	}

	/**
	 * Resolver utility class for AnnotationPolygon. Provides methods to resolve .Net objects to Api objects and vice versa.
	 */
	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {

		public static void init() {
			TypeRegistry.register(AnnotationPolygon.class, com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null) {
				return null;
			}
			if (value instanceof AnnotationPolygon) {
				// Returns the wrapped core; any other type, including other annotation wrappers,
				// throws.
				return (com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon) ((AnnotationPolygon) value).core;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value) {
			if (value == null) {
				return null;
			}
			if (value instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon) {
				if (((com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon) value).mApiObject != null) {
					return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon) value).mApiObject;
				}
			}
			if (value instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon) {
				// The new wrapper's constructor sets mApiObject, so later lookups for this core
				// return this same wrapper.
				return new AnnotationPolygon((com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon) value);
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
