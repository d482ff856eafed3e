package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Point;

/**
 * This class represents a polygon annotation. The corners of <strong>AnnotationPolygon</strong> are called
 * {@link AnnotationPolygon#getVertices vertices}.
 * @see Annotation
 * @see AnnotationObject
 */
public final class AnnotationPolygon extends AnnotationObject
{
	static
	{
		// Registers the wrapper-to-internal type mapping when this class is loaded.
		Resolver.init();
	}

	public AnnotationPolygon()
	{
		this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon());
	}
	/**
	 * Creates a polygon with the given vertices.
	 * @param vertices The array of vertices.
	 */
	public AnnotationPolygon(Point[] vertices)
	{
		// Conversion runs in a static helper because this(...) must be the first statement,
		// leaving no room for a loop.
		this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon(toInternalPoints(vertices)));
	}

	/**
	 * Converts index by index, keeping vertex order; an empty array gives an empty result and a
	 * null array throws NullPointerException.
	 */
	private static com.belnevo.sfxnet.internal.Point2[] toInternalPoints(Point[] vertices)
	{
		com.belnevo.sfxnet.internal.Point2[] points = new com.belnevo.sfxnet.internal.Point2[vertices.length];
		for (int i = 0; i < vertices.length; ++i)
			points[i] = com.belnevo.sfxnet.internal.Point2.fromPoint(vertices[i]);
		return points;
	}

	/**
	 * Reads the count from the internal object without building the vertex array that getVertices
	 * creates.
	 */
	public int getNumVertex()
	{
		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)MA).getNumVertex();
	}
	/**
	 * Gets the array of this polygon's vertices.
	 * @return The array of vertices.
	 */
	public Point[] getVertices()
	{
		// The returned array is new on each call, so replacing its entries does not change the
		// polygon; pass it back through setVertices instead.
		com.belnevo.sfxnet.internal.Point2[] points = ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)MA).getVertexArray();
		Point[] vertices = new Point[points.length];
		for (int i = 0; i < points.length; ++i)
			vertices[i] = com.belnevo.sfxnet.internal.Point2.toPoint(points[i]);
		return vertices;
	}
	/**
	 * Sets the array of this polygon's vertices.
	 * @param vertices The array of vertices.
	 */
	public void setVertices(Point[] vertices)
	{
		// A null array throws here, before the internal object is touched, so the old vertices
		// stay in place.
		com.belnevo.sfxnet.internal.Point2[] points = new com.belnevo.sfxnet.internal.Point2[vertices.length];
		for (int i = 0; i < vertices.length; ++i)
			points[i] = com.belnevo.sfxnet.internal.Point2.fromPoint(vertices[i]);
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)MA).setVertexArray(points);
	}
	/**
	 * Gets a value that determines whether this polygon is closed.
	 * @return True if this polygon is closed; false otherwise.
	 */
	public boolean isClosed()
	{
		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)MA).isClosed();
	}
	/**
	 * Sets a value that determines whether this polygon is closed.
	 * @param value True if this polygon is closed; false otherwise.
	 */
	public void setClosed(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)MA).setClosed(value);
	}
	/**
	 * Recalculates the bounds of the polygon.
	 */
	public void recalcBounds()
	{
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)MA).recalcBounds();
	}


	/**
	 * Every other constructor chains here, so MA always holds an internal AnnotationPolygon.
	 */
	public AnnotationPolygon(com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon that)
	{
		super(that);
	}

	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)MA).describe();
	}

	@Override
	public boolean equals(Object obj)
	{
		AnnotationPolygon that = null;
		if (obj instanceof AnnotationPolygon)
			that = (AnnotationPolygon) obj;

		if (that == null)
			return false;

		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)MA).isEqualTo(that.MA);
	}

	/**
	 * Converts between the API wrapper and the internal annotation object.
	 */
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(AnnotationPolygon.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon.class);
		}

		/**
		 * Returns the wrapped internal object itself, null for null, and throws for any other
		 * type.
		 */
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
				return null;

			if (apiObject instanceof AnnotationPolygon)
				return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)((AnnotationPolygon)apiObject).MA;

			throw new IllegalArgumentException();
		}

		/**
		 * Builds a new wrapper on every call; results for one internal object are equal but not
		 * identical.
		 */
		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;

			if (netObject instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)
				return new AnnotationPolygon((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)netObject);

			throw new IllegalArgumentException();
		}
	}
}
