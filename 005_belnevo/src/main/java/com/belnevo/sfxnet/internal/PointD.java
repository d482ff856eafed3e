/*
 * Holds a mutable pair of int coordinates like Point, with many alias methods
 * (set/assign/assignFrom, clonePoint/copyPoint, newArray/createArray and others) that each forward
 * to one core method, so a change to assign, copy, newArray or fromJava reaches all of its
 * aliases. Conversions lead to Point, PointF and java.awt.Point, and equality, hashing and
 * toString use the raw fields.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.io.Serializable;

/**
 * The desktop chart's integer point in the runtime's Int32 values (.NET's Point as the 004 and 005
 * chart code hold it, called CurvePoint in 004): a value type, compared field by field.
 */
public class PointD extends ValueType implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * All three names refer to one shared instance, which the in-place mutators would change for
	 * every holder.
	 */
	public static final PointD Empty = new PointD();
	public static final PointD EMPTY = Empty;
	public static final PointD empty = Empty;

	private int x;
	private int y;

	public PointD()
	{
	}

	public PointD(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public PointD(Int32 x, Int32 y)
	{
		this(x.mValue, y.mValue);
	}

	public Int32 getX() { return new Int32(x); }
	public void setX(Int32 value) { x = value.mValue; }
	public Int32 getY() { return new Int32(y); }
	public void setY(Int32 value) { y = value.mValue; }

	/**
	 * Builds a new Point with the same coordinates; later changes to either point do not affect
	 * the other.
	 */
	public Point ha() { return new Point(getX(), getY()); }
	public void copyPointFrom(PointD other) { assign(other); }
	public PointD assignPoint(PointD other) { return assign(other); }
	public void setFirst(Int32 value) { setX(value); }
	public void setSecond(Int32 value) { setY(value); }
	public boolean isNotEmpty() { return x != 0 || y != 0; }
	public Boolean equalsObject(PointD other) { return equal(this, other); }
	public Int32 hashValue() { return new Int32(hashCode()); }

	public Boolean isEmpty() { return new Boolean(x == 0 && y == 0); }

	public void setLocation(Int32 x, Int32 y)
	{
		this.x = x.mValue;
		this.y = y.mValue;
	}

	public void offset(Int32 dx, Int32 dy)
	{
		x += dx.mValue;
		y += dy.mValue;
	}

	/**
	 * Reads p's coordinates as fresh Int32 values before adding, so offsetting a point by itself
	 * doubles it: (3,4) becomes (6,8).
	 */
	public void offset(PointD p) { offset(p.getX(), p.getY()); }

	public void set(Int32 x, Int32 y) { setLocation(x, y); }

	/**
	 * Takes the other point's values.
	 */
	public PointD assign(PointD other)
	{
		x = other.x;
		y = other.y;
		return this;
	}

	public PointD set(PointD other) { return assign(other); }
	/** Takes the position of a desktop point (ht). */
	public PointD assign(Point other) { return assign(new PointD(other.getX(), other.getY())); }
	/**
	 * Goes through assign(Point), which builds a temporary PointD and copies its fields.
	 */
	public PointD set(Point other) { return assign(other); }
	public PointD assignFrom(PointD other) { return assign(other); }

	public PointD clonePoint() { return copy(); }
	public PointD copyPoint() { return copy(); }

	/**
	 * Widens each int to float, which is exact only up to 2^24 in magnitude: 16777217 becomes
	 * 16777216.
	 */
	public PointF toFloatPoint() { return new PointF(x, y); }
	public PointF toPointF() { return toFloatPoint(); }
	public java.awt.Point toPoint() { return new java.awt.Point(x, y); }

	public static PointF toFloatPoint(PointD p) { return p.toFloatPoint(); }
	public static PointF toPointF(PointD p) { return p.toFloatPoint(); }

	public static PointD[] newArray(int length)
	{
		PointD[] a = new PointD[length];
		for (int i = 0; i < length; i++)
		{
			a[i] = new PointD();
		}
		return a;
	}

	public static PointD[] newArray(Int32 length) { return newArray(length.mValue); }
	public static PointD[] createArray(Int32 length) { return newArray(length.mValue); }

	/**
	 * A null argument gives null rather than an empty point, in this direction and in toJava.
	 */
	public static PointD fromJava(java.awt.Point p) { return p == null ? null : new PointD(p.x, p.y); }
	public static PointD fromPoint(java.awt.Point p) { return fromJava(p); }
	public static PointD fromAwtPoint(java.awt.Point p) { return fromJava(p); }

	public static java.awt.Point toJava(PointD p) { return p == null ? null : new java.awt.Point(p.x, p.y); }
	public static java.awt.Point toPoint(PointD p) { return toJava(p); }

	public static Boolean equal(PointD a, PointD b) { return new Boolean(a.x == b.x && a.y == b.y); }
	public static Boolean notEqual(PointD a, PointD b) { return new Boolean(!equal(a, b).mValue); }

	@Override
	public PointD copy() { return new PointD(x, y); }

	@Override
	public void reset() { x = 0; y = 0; }

	@Override
	public boolean equals(java.lang.Object obj) { return obj instanceof PointD && equal(this, (PointD) obj).mValue; }

	/**
	 * Same rotate-and-XOR hash as Point, so a PointD and a Point with equal coordinates hash
	 * alike, though equals never matches across the two types.
	 */
	@Override
	public int hashCode() { return x ^ (y << 16 | y >>> 16); }

	@Override
	public java.lang.String toString() { return "{X=" + x + ",Y=" + y + "}"; }
}
