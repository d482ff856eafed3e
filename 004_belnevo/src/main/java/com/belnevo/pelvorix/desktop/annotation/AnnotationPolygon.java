/*
 * Wraps an internal AnnotationPolygon and converts its vertex list between AWT Point arrays and
 * internal PointD arrays, keeping index order. Each conversion builds a new array, so arrays
 * returned or passed in are not shared with the polygon. Closure, vertex count and bounds refresh
 * go straight to the internal polygon. String form, equality and serialization cast internalObject
 * to the internal polygon type, and the Resolver registered when the class loads converts between
 * wrapper and internal polygon.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Point;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AnnotationPolygon
	extends AnnotationObject
	implements Serializable
{

	public AnnotationPolygon()
	{
		// Creates a new internal polygon with no vertices supplied.
		this(new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon());
	}

	public AnnotationPolygon(Point[] apivertices)
	{
		// The vertices are converted before the internal polygon is built, so a null array fails
		// in toInternalVertices before any internal object exists.
		this(new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon(toInternalVertices(apivertices)));
	}

	/**
	 * Converts each point to a PointD, keeping length and index order; for example, three
	 * points give three CurvePoints. A null array throws NullPointerException, and an empty array
	 * gives an empty one.
	 */
	private static com.belnevo.sfxnet.internal.PointD[] toInternalVertices(Point[] apivertices)
	{
		com.belnevo.sfxnet.internal.PointD[] netvertices = new com.belnevo.sfxnet.internal.PointD[apivertices.length];
		// The counter is an Int32 whose mValue holds the index, and lessThan compares it against
		// the array length on each pass.
		for(Int32 i = new Int32(0); Int32.lessThan(i, new Int32(apivertices.length)).mValue; Int32.increment(i))
			netvertices[i.mValue] = com.belnevo.sfxnet.internal.PointD.fromPoint(apivertices[i.mValue]);

		return netvertices;
	}

	public int getNumVertex()
	{
		// Reads the count from the internal polygon rather than from a converted vertex array.
		return Int32.toInt(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon)internalObject).getVertexCount());
	}

	public Point[] getVertices()
	{
		// Converts the internal array into a new Point array of the same length; for example, two
		// internal vertices give a two-element array, with index 0 taken from internal index 0.
		com.belnevo.sfxnet.internal.PointD[] netvertices = ((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon)internalObject).getVertices();
		Point[] apivertices = new Point[netvertices.length];
		for(Int32 i = new Int32(0); Int32.lessThan(i, new Int32(netvertices.length)).mValue; Int32.increment(i))
			apivertices[i.mValue] = com.belnevo.sfxnet.internal.PointD.toPoint(netvertices[i.mValue]);

		return apivertices;
	}

	/**
	 * Editing the array returned by getVertices changes nothing until it is passed back here. The
	 * conversion matches toInternalVertices, so a null array throws NullPointerException before
	 * the internal polygon is touched, and an empty array is passed on as an empty one.
	 */
	public void setVertices(Point[] apivertices)
	{
		com.belnevo.sfxnet.internal.PointD[] netvertices = new com.belnevo.sfxnet.internal.PointD[apivertices.length];
		for(Int32 i = new Int32(0); Int32.lessThan(i, new Int32(apivertices.length)).mValue; Int32.increment(i))
			netvertices[i.mValue] = com.belnevo.sfxnet.internal.PointD.fromPoint(apivertices[i.mValue]);

		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon)internalObject).setVertices(netvertices);
	}

	public boolean isClosed()
	{
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon)internalObject).isClosed());
	}

	public void setClosed(boolean apibool)
	{
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon)internalObject).setClosed(com.belnevo.sfxnet.System.Boolean.valueOf(apibool));
	}

	/**
	 * Forwards to the internal refresh; no bounds are computed on the Java side.
	 */
	public void recalcBounds()
	{
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon)internalObject).refresh();
	}

	/**
	 * Wraps an existing internal polygon; Resolver.getAPIObject builds wrappers this way.
	 */
	public AnnotationPolygon(com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon netpolygon)
	{
		super(netpolygon);
	}

	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon)internalObject).toNetString());
	}

	public boolean equals(Object obj)
	{
		// Only another AnnotationPolygon can compare equal; other subtypes return false before
		// netEquals.
		AnnotationPolygon annotationpolygon = (obj instanceof AnnotationPolygon ? (AnnotationPolygon)obj : null);
		if(annotationpolygon == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon)internalObject).netEquals(annotationpolygon.internalObject));
	}

	private void writeObject(ObjectOutputStream s)
		throws IOException
	{
		// Runs after the superclass's writeObject, so this second write of the same object is
		// stored as a back-reference.
		s.writeObject((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon)internalObject);
	}

	private void readObject(ObjectInputStream s)
		throws IOException, ClassNotFoundException
	{
		// Runs last during deserialization, so this value is the one the wrapper keeps.
		internalObject = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon)s.readObject();
	}

	private static final long serialVersionUID = -1729838142L;

	static 
	{
		Resolver.init();
	}

	public static class Resolver
	{

	public static void init()
	{
		TypeRegistry.register(AnnotationPolygon.class, com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon.class);
	}

	public static Object getNETObject(Object apiobject)
	{
		if(apiobject == null)
			return null;
		// Returns the wrapped internal instance itself, so changes through it show up in the
		// wrapper.
		if((apiobject instanceof AnnotationPolygon))
			return (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon)((AnnotationPolygon)apiobject).internalObject;
		throw new IllegalArgumentException();
	}

	public static Object getAPIObject(Object netobject)
	{
		if(netobject == null)
			return null;
		// Creates a new wrapper each call around the given internal polygon.
		if((netobject instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon))
			return new AnnotationPolygon((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon)netobject);
		throw new IllegalArgumentException();
	}
	}

}
