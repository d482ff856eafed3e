/*
 * An integer x, y pair with value semantics that can be changed in place through the setters, set,
 * offset and reset. Every copy alias (copy, clone, toPoint, box, getValue and the rest) builds a
 * new Point, so a caller who keeps a value should take one of those. Conversions run to and from
 * PointF (round, truncate, ceiling, toPointF), to java.awt.Point, and through Size (the Size
 * constructor, add, subtract). Equality, hashing and the static equal compare only the two
 * coordinates. _shallowCopyFrom assigns a value in place by way of set.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.internal.ValueType;

import java.io.Serializable;

/**
 * An integer point (.NET System.Drawing.Point): a value type, compared field by field.
 */
public class Point extends ValueType implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Empty, EMPTY and empty are one shared instance, so callers must not call set, offset or
	 * reset on it; that would change the zero value every reader sees.
	 */
	public static final Point Empty = new Point();
	public static final Point EMPTY = Empty;

	private int x;
	private int y;

	public Point()
	{
	}

	public Point(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public Point(Size size)
	{
		// The width becomes x and the height becomes y; a null size throws NullPointerException.
		this(size.getWidth(), size.getHeight());
	}

	public int getX() { return x; }
	public void setX(int value) { x = value; }
	public int getY() { return y; }
	public void setY(int value) { y = value; }

	/**
	 * True only at the origin, which is where Empty and a new Point() both sit.
	 */
	public boolean isEmpty() { return x == 0 && y == 0; }

	public void set(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public void set(Point other) { set(other.x, other.y); }
	public void setLocation(int x, int y) { set(x, y); }

	/**
	 * Moves the point by dx, dy.
	 */
	public void offset(int dx, int dy)
	{
		// Plain int addition, so a coordinate pushed past Integer.MAX_VALUE wraps to a negative
		// number.
		x += dx;
		y += dy;
	}

	public void offset(Point p) { offset(p.x, p.y); }

	/**
	 * Returns a new Point and leaves p unchanged; for example, (3, 4) plus a Size of 10 by 20
	 * gives (13, 24).
	 */
	public static Point add(Point p, Size s) { return new Point(p.x + s.getWidth(), p.y + s.getHeight()); }
	public static Point subtract(Point p, Size s) { return new Point(p.x - s.getWidth(), p.y - s.getHeight()); }

	/**
	 * Rounds each coordinate half away from zero, as .NET's Point.Round does.
	 */
	public static Point round(PointF p) { return new Point((int) Math.round(p.getX()), (int) Math.round(p.getY())); }
	/**
	 * The int cast drops the fraction toward zero, so -1.7f becomes -1; ceiling also gives -1 for
	 * -1.7f but turns 1.2f into 2.
	 */
	public static Point truncate(PointF p) { return new Point((int) p.getX(), (int) p.getY()); }
	public static Point ceiling(PointF p) { return new Point((int) Math.ceil(p.getX()), (int) Math.ceil(p.getY())); }

	/**
	 * Compares both coordinates directly; a null argument throws NullPointerException, which is
	 * why equals checks the type first.
	 */
	public static boolean equal(Point a, Point b) { return a.x == b.x && a.y == b.y; }
	public static boolean notEqual(Point a, Point b) { return !equal(a, b); }

	public PointF toPointF() { return new PointF(x, y); }

	public static PointF toPointF(Point p) { return p.toPointF(); }

	public java.awt.Point toAwt() { return new java.awt.Point(x, y); }

	public static Point[] createArray(int length) { return newArray(length); }

	public static Point[] newArray(int length)
	{
		Point[] a = new Point[length];
		// Each slot gets its own new Point rather than null, so elements can be changed
		// independently.
		for (int i = 0; i < length; i++)
		{
			a[i] = new Point();
		}
		return a;
	}

	/**
	 * Each copy alias here and below returns a distinct Point with the same coordinates, so later
	 * changes to the result never reach this one.
	 */
	@Override
	public Point copy() { return new Point(x, y); }
	@Override
	public Point clone() { return copy(); }
	/** The server core's (008) name of copy. */
	public Point toPoint() { return copy(); }

	@Override
	public Point cloneValue() { return copy(); }

	public Point clonePoint() { return copy(); }

	// The server annotation extension's (006) names of Empty, copy and set.
	public static final Point empty = Empty;
	public Point copyPoint() { return copy(); }
	public void copyPoint(Point other) { set(other); }
	public void setPoint(Point other) { set(other); }
	public Point getValue() { return copy(); }
	public Point getLocation() { return copy(); }
	public Point box() { return copy(); }
	public int getHashCode() { return hashCode(); }

	@Override
	public void reset() { x = 0; y = 0; }

	@Override
	public boolean equals(java.lang.Object obj) { return obj instanceof Point && equal(this, (Point) obj); }

	/**
	 * y is rotated by 16 bits before the XOR so that swapped axes hash apart: (1, 0) gives 1 and
	 * (0, 1) gives 65536.
	 */
	@Override
	public int hashCode() { return x ^ (y << 16 | y >>> 16); }

	@Override
	public java.lang.String toString() { return "{X=" + x + ",Y=" + y + "}"; }

	/**
	 * Between the API's java.awt.Point and this runtime's Point; null stays null.
	 */
	public static class Resolver
	{
		/**
		 * Each call builds a new object, so the result shares no state with its argument.
		 */
		public static Point getNETObject(java.awt.Point p) { return p == null ? null : new Point(p.x, p.y); }
		public static java.awt.Point getAPIObject(Point p) { return p == null ? null : p.toAwt(); }
	}

	/** A value assigned from another (every name of the assign family reaches this one). */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) { set((Point) source); return this; }
}
