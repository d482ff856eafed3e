/*
 * Holds a mutable pair of int coordinates, read and written through Int32 wrappers, with
 * conversions to and from java.awt.Point. Equality, hashing and toString all use the two raw
 * fields, and the mutators (setters, set, offset, reset) change the instance in place, so copy()
 * is the way to get an independent point.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.io.Serializable;

/**
 * An integer point in the runtime's Int32 values (.NET's Point as the desktop and gauge code hold
 * it): a value type, compared field by field.
 */
public class Point extends ValueType implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Empty and EMPTY are one shared instance, which the in-place mutators would change for every
	 * holder.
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

	public Point(Int32 x, Int32 y)
	{
		this(x.mValue, y.mValue);
	}

	public Int32 getX() { return new Int32(x); }
	public void setX(Int32 value) { x = value.mValue; }
	public Int32 getY() { return new Int32(y); }
	public void setY(Int32 value) { y = value.mValue; }

	public Boolean isEmpty() { return new Boolean(x == 0 && y == 0); }

	public void offset(Int32 dx, Int32 dy)
	{
		// Plain int addition: a sum past Integer.MAX_VALUE wraps, so 2147483647 + 1 gives
		// -2147483648.
		x += dx.mValue;
		y += dy.mValue;
	}

	/**
	 * Takes the other point's values.
	 */
	public Point set(Point other)
	{
		x = other.x;
		y = other.y;
		return this;
	}

	/** Takes the given coordinates. */
	public Point set(Int32 x, Int32 y) { this.x = x.mValue; this.y = y.mValue; return this; }

	public Point clonePoint() { return copy(); }

	public static Point[] createArray(int length)
	{
		Point[] a = new Point[length];
		for (int i = 0; i < length; i++)
		{
			a[i] = new Point();
		}
		return a;
	}

	public static Point[] createArray(Int32 length) { return createArray(length.mValue); }

	public static Point fromJava(java.awt.Point p) { return p == null ? null : new Point(p.x, p.y); }

	public static java.awt.Point toJava(Point p) { return p == null ? null : new java.awt.Point(p.x, p.y); }

	/**
	 * Reads the fields directly, so a null argument throws NullPointerException.
	 */
	public static Boolean equal(Point a, Point b) { return new Boolean(a.x == b.x && a.y == b.y); }
	public static Boolean notEqual(Point a, Point b) { return new Boolean(!equal(a, b).mValue); }

	@Override
	public Point copy() { return new Point(x, y); }

	@Override
	public void reset() { x = 0; y = 0; }

	@Override
	public boolean equals(java.lang.Object obj) { return obj instanceof Point && equal(this, (Point) obj).mValue; }

	/**
	 * Rotates y by 16 bits before the XOR so swapped coordinates differ: (1,2) hashes to 0x20001
	 * and (2,1) to 0x10002.
	 */
	@Override
	public int hashCode() { return x ^ (y << 16 | y >>> 16); }

	@Override
	public java.lang.String toString() { return "{X=" + x + ",Y=" + y + "}"; }
}
