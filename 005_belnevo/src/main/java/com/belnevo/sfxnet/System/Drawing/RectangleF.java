/*
 * A float rectangle stored as a corner (x, y) plus width and height, with every edge and the
 * Location and Size views computed from those four fields. The geometry methods treat x + width
 * and y + height as the far edges. contains and intersectsWith use half-open or strict ranges,
 * intersect clips to the overlap or falls back to a zero rectangle at the origin, and union spans
 * both inputs. Instances change in place through the setters, set, setBounds, inflate, offset,
 * intersect and reset, so a caller who keeps a value takes copy or one of its aliases.
 * fromRectangle and toRectangle move values between this type and the integer Rectangle.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.internal.ValueType;

import java.io.Serializable;

/**
 * A float rectangle (.NET System.Drawing.RectangleF): location and size, a value type. Right and
 * Bottom are x + width and y + height.
 */
public class RectangleF extends ValueType implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Empty and EMPTY are one shared instance, so they must not be passed to the mutators.
	 */
	public static final RectangleF Empty = new RectangleF();
	public static final RectangleF EMPTY = Empty;

	private float x;
	private float y;
	private float width;
	private float height;

	public RectangleF()
	{
	}

	public RectangleF(float x, float y, float width, float height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public RectangleF(PointF location, SizeF size)
	{
		this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
	}

	public static RectangleF fromLTRB(float left, float top, float right, float bottom)
	{
		// Stores right - left and bottom - top, so reversed edges give a negative side:
		// fromLTRB(5, 0, 2, 1) has width -3.
		return new RectangleF(left, top, right - left, bottom - top);
	}

	public float getX() { return x; }
	public void setX(float value) { x = value; }
	public float getY() { return y; }
	public void setY(float value) { y = value; }
	public float getWidth() { return width; }
	public void setWidth(float value) { width = value; }
	public float getHeight() { return height; }
	public void setHeight(float value) { height = value; }

	public float getLeft() { return x; }
	public float getTop() { return y; }
	public float getRight() { return x + width; }
	public float getBottom() { return y + height; }

	public PointF getLocation() { return new PointF(x, y); }
	public void setLocation(PointF p) { x = p.getX(); y = p.getY(); }
	public SizeF getSize() { return new SizeF(width, height); }
	public void setSize(SizeF s) { width = s.getWidth(); height = s.getHeight(); }
	/**
	 * Copies all four fields, so this rectangle and r stay independent afterwards.
	 */
	public void set(RectangleF r) { x = r.x; y = r.y; width = r.width; height = r.height; }

	/**
	 * Empty when width or height is not positive, as .NET's RectangleF.IsEmpty.
	 */
	public boolean isEmpty() { return width <= 0f || height <= 0f; }

	/**
	 * Half-open on each axis: with x = 0 and width = 10, px 0 is inside and px 10 is not, and a
	 * rectangle with a zero side contains no point.
	 */
	public boolean contains(float px, float py) { return x <= px && px < x + width && y <= py && py < y + height; }
	public boolean contains(PointF p) { return contains(p.getX(), p.getY()); }
	/**
	 * Edges may coincide, so a rectangle contains itself and any equal rectangle.
	 */
	public boolean contains(RectangleF r) { return x <= r.x && r.x + r.width <= x + width && y <= r.y && r.y + r.height <= y + height; }

	/**
	 * Strict comparisons, so rectangles that only share an edge, such as (0,0,10,10) and
	 * (10,0,5,5), do not intersect.
	 */
	public boolean intersectsWith(RectangleF r) { return r.x < x + width && x < r.x + r.width && r.y < y + height && y < r.y + r.height; }

	/**
	 * The common part of a and b, or Empty when they share no area.
	 */
	public static RectangleF intersect(RectangleF a, RectangleF b)
	{
		float l = Math.max(a.x, b.x);
		float r = Math.min(a.x + a.width, b.x + b.width);
		float t = Math.max(a.y, b.y);
		float bt = Math.min(a.y + a.height, b.y + b.height);
		// The >= test lets rectangles that only touch give a zero-width or zero-height result on
		// the shared edge: (0,0,10,10) and (10,0,5,5) give (10,0,0,5).
		if (r >= l && bt >= t)
		{
			return new RectangleF(l, t, r - l, bt - t);
		}
		// When the rectangles are apart on some axis, the result is a new zero rectangle at the
		// origin, which isEmpty reports as empty.
		return new RectangleF();
	}

	public void intersect(RectangleF r)
	{
		// The fields are written from a separate result, so r is never changed and this may be
		// passed as r.
		RectangleF i = intersect(r, this);
		x = i.x; y = i.y; width = i.width; height = i.height;
	}

	/**
	 * Takes the outer edges of both inputs even if one is empty, so (0,0,2,2) and (5,5,1,1) give
	 * (0,0,6,6), and a union with a zero rectangle stretches to the origin.
	 */
	public static RectangleF union(RectangleF a, RectangleF b)
	{
		float l = Math.min(a.x, b.x);
		float r = Math.max(a.x + a.width, b.x + b.width);
		float t = Math.min(a.y, b.y);
		float bt = Math.max(a.y + a.height, b.y + b.height);
		return new RectangleF(l, t, r - l, bt - t);
	}

	/**
	 * Moves each edge outward, so each side grows by twice the amount: (10,10,4,4) inflated by 1,
	 * 2 becomes (9,8,6,8); negative amounts shrink it and can make a side negative.
	 */
	public void inflate(float dx, float dy)
	{
		x -= dx;
		y -= dy;
		width += 2 * dx;
		height += 2 * dy;
	}

	public static RectangleF inflate(RectangleF r, float dx, float dy)
	{
		// Works on a copy, so r is left unchanged.
		RectangleF res = r.copy();
		res.inflate(dx, dy);
		return res;
	}

	public void offset(float dx, float dy)
	{
		x += dx;
		y += dy;
	}

	/**
	 * Converts each int field to float; ints beyond 2^24 in size may lose precision.
	 */
	public static RectangleF fromRectangle(Rectangle r) { return new RectangleF(r.getX(), r.getY(), r.getWidth(), r.getHeight()); }
	public static RectangleF fromBounds(Rectangle r) { return fromRectangle(r); }

	public static boolean equal(RectangleF a, RectangleF b) { return a.x == b.x && a.y == b.y && a.width == b.width && a.height == b.height; }
	public static boolean notEqual(RectangleF a, RectangleF b) { return !equal(a, b); }

	public java.awt.geom.Rectangle2D.Float toAwt() { return new java.awt.geom.Rectangle2D.Float(x, y, width, height); }

	public static RectangleF fromAwt(java.awt.geom.Rectangle2D r) { return new RectangleF((float) r.getX(), (float) r.getY(), (float) r.getWidth(), (float) r.getHeight()); }

	@Override
	public RectangleF copy() { return new RectangleF(x, y, width, height); }
	@Override
	public RectangleF clone() { return copy(); }

	@Override
	public RectangleF cloneValue() { return copy(); }
	public RectangleF toRectangleF() { return copy(); }
	public RectangleF getBounds() { return copy(); }
	public float left() { return getLeft(); }
	public float top() { return getTop(); }
	/**
	 * Rectangle.truncate casts each field toward zero, so (1.9, -1.9, 3.5, 2.2) gives (1, -1, 3,
	 * 2).
	 */
	public Rectangle toRectangle() { return Rectangle.truncate(this); }
	public void setBounds(float x, float y, float width, float height) { this.x = x; this.y = y; this.width = width; this.height = height; }

	@Override
	public void reset() { x = 0f; y = 0f; width = 0f; height = 0f; }

	@Override
	public boolean equals(java.lang.Object obj) { return obj instanceof RectangleF && equal(this, (RectangleF) obj); }

	/**
	 * By operator precedence this is x ^ (y * 31) ^ (width * 17) ^ height, applied to the raw bit
	 * patterns.
	 */
	@Override
	public int hashCode() { return Float.floatToIntBits(x) ^ Float.floatToIntBits(y) * 31 ^ Float.floatToIntBits(width) * 17 ^ Float.floatToIntBits(height); }

	@Override
	public java.lang.String toString() { return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}"; }

	/** A value assigned from another (every name of the assign family reaches this one). */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) { set((RectangleF) source); return this; }
}
