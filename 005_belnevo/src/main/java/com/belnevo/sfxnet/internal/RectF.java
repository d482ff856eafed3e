package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Single;

import java.io.Serializable;

/**
 * A rectangle in the runtime's Single values (.NET's RectangleF as the desktop and server code
 * hold it): location and size, a value type. Right and Bottom are x + width and y + height.
 */
public class RectF extends ValueType implements Serializable
{
	private static final long serialVersionUID = 1L;

	private float x;
	private float y;
	private float width;
	private float height;

	public RectF()
	{
	}

	public RectF(float x, float y, float width, float height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public RectF(Single x, Single y, Single width, Single height)
	{
		this(x.mValue, y.mValue, width.mValue, height.mValue);
	}

	public static RectF fromBounds(Bounds b)
	{
		return new RectF(b.getX().mValue, b.getY().mValue, b.getWidth().mValue, b.getHeight().mValue);
	}

	public static RectF fromRect(Bounds b) { return fromBounds(b); }
	public static RectF fromRectangle(Bounds b) { return fromBounds(b); }

	public Single getX() { return new Single(x); }
	public Single getY() { return new Single(y); }
	public Single getWidth() { return new Single(width); }
	public Single getHeight() { return new Single(height); }
	public Single getLeft() { return new Single(x); }
	public Single getTop() { return new Single(y); }
	public Single getRight() { return new Single(x + width); }
	public Single getBottom() { return new Single(y + height); }

	public PointF getLocation() { return new PointF(x, y); }

	/**
	 * Takes the other rectangle's values.
	 */
	public RectF set(RectF other)
	{
		x = other.x;
		y = other.y;
		width = other.width;
		height = other.height;
		return this;
	}

	public RectF set(com.belnevo.sfxnet.System.Drawing.RectangleF other)
	{
		x = other.getX();
		y = other.getY();
		width = other.getWidth();
		height = other.getHeight();
		return this;
	}

	public RectF assign(RectF other) { return set(other); }

	public void offset(Single dx, Single dy)
	{
		x += dx.mValue;
		y += dy.mValue;
	}

	/**
	 * True when the two share some area; rectangles that only touch do not intersect.
	 */
	public Boolean intersectsWith(RectF r)
	{
		return new Boolean(r.x < x + width && x < r.x + r.width && r.y < y + height && y < r.y + r.height);
	}

	/**
	 * Replaces this rectangle by its common part with r, or an empty rectangle when they share
	 * no area.
	 */
	public void intersect(RectF r)
	{
		float l = Math.max(x, r.x), t = Math.max(y, r.y);
		float rt = Math.min(x + width, r.x + r.width), b = Math.min(y + height, r.y + r.height);
		if (rt >= l && b >= t)
		{
			set(new RectF(l, t, rt - l, b - t));
		}
		else
		{
			reset();
		}
	}

	/**
	 * Whether r lies wholly inside this rectangle.
	 */
	public Boolean contains(RectF r)
	{
		return new Boolean(x <= r.x && r.x + r.width <= x + width && y <= r.y && r.y + r.height <= y + height);
	}

	public static Boolean equal(RectF a, RectF b) { return new Boolean(a.x == b.x && a.y == b.y && a.width == b.width && a.height == b.height); }
	public static Boolean notEqual(RectF a, RectF b) { return new Boolean(!equal(a, b).mValue); }

	@Override
	public RectF copy() { return new RectF(x, y, width, height); }

	@Override
	public void reset() { x = 0f; y = 0f; width = 0f; height = 0f; }

	@Override
	public boolean equals(java.lang.Object obj) { return obj instanceof RectF && equal(this, (RectF) obj).mValue; }

	@Override
	public int hashCode() { return Float.floatToIntBits(x) ^ Float.floatToIntBits(y) * 31 ^ Float.floatToIntBits(width) * 961 ^ Float.floatToIntBits(height) * 29791; }

	@Override
	public java.lang.String toString() { return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}"; }
}
