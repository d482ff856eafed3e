/*
 * A float x, y pair with the same mutable value semantics as Point: the setters, set and reset
 * change it in place, while copy, clone and cloneValue each return a new PointF. add and subtract
 * combine it with a SizeF. toAwt and fromAwt move it to and from java.awt.geom points. equal,
 * equals and hashCode work on the raw float fields.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.internal.ValueType;

import java.io.Serializable;

/**
 * A float point (.NET System.Drawing.PointF): a value type, compared field by field.
 */
public class PointF extends ValueType implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * A shared instance; calling set or reset on it changes the value every user of Empty and
	 * EMPTY reads.
	 */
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

	public float getX() { return x; }
	public void setX(float value) { x = value; }
	public float getY() { return y; }
	public void setY(float value) { y = value; }

	/**
	 * Uses float ==, so a -0f coordinate also counts as empty, while a NaN coordinate never does.
	 */
	public boolean isEmpty() { return x == 0f && y == 0f; }

	public void set(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public void set(PointF other) { set(other.x, other.y); }
	public void setLocation(float x, float y) { set(x, y); }

	public static PointF add(PointF p, SizeF s) { return new PointF(p.x + s.getWidth(), p.y + s.getHeight()); }
	public static PointF subtract(PointF p, SizeF s) { return new PointF(p.x - s.getWidth(), p.y - s.getHeight()); }

	/**
	 * Float == comparison: 0f equals -0f, and a point holding NaN is not equal even to itself.
	 */
	public static boolean equal(PointF a, PointF b) { return a.x == b.x && a.y == b.y; }
	public static boolean notEqual(PointF a, PointF b) { return !equal(a, b); }

	public java.awt.geom.Point2D.Float toAwt() { return new java.awt.geom.Point2D.Float(x, y); }

	/**
	 * Narrows the double coordinates of any Point2D to float, which can lose precision; a null p
	 * throws NullPointerException.
	 */
	public static PointF fromAwt(java.awt.geom.Point2D p) { return new PointF((float) p.getX(), (float) p.getY()); }

	public static PointF[] createArray(int length) { return newArray(length); }

	public static PointF[] newArray(int length)
	{
		PointF[] a = new PointF[length];
		// Fills every slot with its own zero PointF instead of leaving nulls.
		for (int i = 0; i < length; i++)
		{
			a[i] = new PointF();
		}
		return a;
	}

	@Override
	public PointF copy() { return new PointF(x, y); }
	@Override
	public PointF clone() { return copy(); }

	@Override
	public PointF cloneValue() { return copy(); }

	@Override
	public void reset() { x = 0f; y = 0f; }

	@Override
	public boolean equals(java.lang.Object obj) { return obj instanceof PointF && equal(this, (PointF) obj); }

	/**
	 * An XOR of the two bit patterns, so swapped coordinates such as (1, 2) and (2, 1) share a
	 * hash.
	 */
	@Override
	public int hashCode() { return Float.floatToIntBits(x) ^ Float.floatToIntBits(y); }

	@Override
	public java.lang.String toString() { return "{X=" + x + ", Y=" + y + "}"; }

	/** A value assigned from another (every name of the assign family reaches this one). */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) { set((PointF) source); return this; }
}
