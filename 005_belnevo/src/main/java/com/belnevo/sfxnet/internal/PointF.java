/*
 * Holds a mutable pair of float coordinates, read and written through Single wrappers, with
 * conversions to java.awt.geom.Point2D and to Point and SizeF. Equality compares the raw floats
 * with ==, hashing XORs their bit patterns, and the mutators change the instance in place; Empty
 * and EMPTY are one shared instance.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Single;

import java.io.Serializable;

/**
 * A point in the runtime's Single values (.NET's PointF as the server and gauge code hold it): a
 * value type, compared field by field.
 */
public class PointF extends ValueType implements Serializable
{
	private static final long serialVersionUID = 1L;

	public static final PointF Empty = new PointF();
	public static final PointF EMPTY = Empty;

	private float x;
	private float y;

	public PointF()
	{
	}

	public PointF(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public PointF(Single x, Single y)
	{
		this(x.mValue, y.mValue);
	}

	/**
	 * Int32 values are widened to float, exact only up to 2^24 in magnitude: 16777217 becomes
	 * 16777216.
	 */
	public PointF(com.belnevo.sfxnet.System.Int32 x, com.belnevo.sfxnet.System.Int32 y)
	{
		this(x.mValue, y.mValue);
	}

	public Single getX() { return new Single(x); }
	public void setX(Single value) { x = value.mValue; }
	public Single getY() { return new Single(y); }
	public void setY(Single value) { y = value.mValue; }

	/**
	 * Uses float ==, so a point at (-0.0, 0.0) also counts as empty.
	 */
	public Boolean isEmpty() { return new Boolean(x == 0f && y == 0f); }

	/**
	 * Takes the other point's values.
	 */
	public PointF set(PointF other)
	{
		x = other.x;
		y = other.y;
		return this;
	}

	public PointF assign(PointF other) { return set(other); }
	public PointF setPoint(PointF other) { return set(other); }
	public PointF copyPoint() { return copy(); }
	/** Truncates each coordinate, as .NET's Point.Truncate does. */
	public Point toPoint() { return new Point((int) x, (int) y); }
	/**
	 * Builds a SizeF from the coordinates, x first then y; the overload below does the same from a
	 * Point's Int32 values.
	 */
	public static SizeF toFloatPoint(PointF p) { return new SizeF(p.x, p.y); }
	public static SizeF toFloatPoint(Point p) { return new SizeF(p.getX().mValue, p.getY().mValue); }
	public static SizeF toSizeF(PointF p) { return new SizeF(p.x, p.y); }

	public void set(Single x, Single y)
	{
		this.x = x.mValue;
		this.y = y.mValue;
	}

	/**
	 * Narrows Point2D's double coordinates to float, losing precision beyond float's; null maps to
	 * null.
	 */
	public static PointF fromJava(java.awt.geom.Point2D p) { return p == null ? null : new PointF((float) p.getX(), (float) p.getY()); }

	public static java.awt.geom.Point2D.Float toJava(PointF p) { return p == null ? null : new java.awt.geom.Point2D.Float(p.x, p.y); }

	public static PointF[] createArray(int length)
	{
		PointF[] a = new PointF[length];
		for (int i = 0; i < length; i++)
		{
			a[i] = new PointF();
		}
		return a;
	}

	public static PointF[] createArray(com.belnevo.sfxnet.System.Int32 length) { return createArray(length.mValue); }

	public static Boolean equal(PointF a, PointF b) { return new Boolean(a.x == b.x && a.y == b.y); }
	public static Boolean notEqual(PointF a, PointF b) { return new Boolean(!equal(a, b).mValue); }

	@Override
	public PointF copy() { return new PointF(x, y); }

	@Override
	public void reset() { x = 0f; y = 0f; }

	@Override
	public boolean equals(java.lang.Object obj) { return obj instanceof PointF && equal(this, (PointF) obj).mValue; }

	/**
	 * XOR of the bit patterns is symmetric, so swapped points collide: (1,2) and (2,1) both give
	 * 0x3F800000 ^ 0x40000000 = 0x7F800000.
	 */
	@Override
	public int hashCode() { return Float.floatToIntBits(x) ^ Float.floatToIntBits(y); }

	/**
	 * Prints Java's float form, so (1,2) appears as {X=1.0, Y=2.0}, unlike Point's {X=1,Y=2}.
	 */
	@Override
	public java.lang.String toString() { return "{X=" + x + ", Y=" + y + "}"; }
}
