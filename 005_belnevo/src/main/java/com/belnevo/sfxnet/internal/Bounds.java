package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.io.Serializable;

/**
 * An integer rectangle in the runtime's Int32 values (.NET's Rectangle as the desktop and gauge
 * code hold it): location and size, a value type. Right and Bottom are exclusive (x + width,
 * y + height).
 */
public class Bounds extends ValueType implements Serializable
{
	private static final long serialVersionUID = 1L;

	public static final Bounds Empty = new Bounds();
	public static final Bounds EMPTY = Empty;
	public static final Bounds empty = Empty;

	private int x;
	private int y;
	private int width;
	private int height;

	public Bounds()
	{
	}

	public Bounds(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public Bounds(Int32 x, Int32 y, Int32 width, Int32 height)
	{
		this(x.mValue, y.mValue, width.mValue, height.mValue);
	}

	public Bounds(Point location, Size size)
	{
		this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
	}

	public Bounds(PointD location, Size size) { this(location.getX(), location.getY(), size.getWidth(), size.getHeight()); }

	public static Bounds fromLTRB(Int32 left, Int32 top, Int32 right, Int32 bottom)
	{
		return new Bounds(left.mValue, top.mValue, right.mValue - left.mValue, bottom.mValue - top.mValue);
	}

	public Int32 getX() { return new Int32(x); }
	public void setX(Int32 value) { x = value.mValue; }
	public Int32 getY() { return new Int32(y); }
	public void setY(Int32 value) { y = value.mValue; }
	public Int32 getWidth() { return new Int32(width); }
	public void setWidth(Int32 value) { width = value.mValue; }
	public Int32 getHeight() { return new Int32(height); }
	public void setHeight(Int32 value) { height = value.mValue; }

	public Point getLocation() { return new Point(x, y); }
	public void setLocation(Point p) { x = p.getX().mValue; y = p.getY().mValue; }
	public Size getSize() { return new Size(width, height); }
	public void setSize(Size s) { width = s.getWidth().mValue; height = s.getHeight().mValue; }
	/** The size under the name the desktop dock frame gives it (the extent a layout leaves). */
	public Size getArea() { return getSize(); }
	public void setArea(Size s) { setSize(s); }

	public Int32 getLeft() { return new Int32(x); }
	public Int32 getTop() { return new Int32(y); }
	public Int32 getRight() { return new Int32(x + width); }
	public Int32 getBottom() { return new Int32(y + height); }

	public void setBounds(Int32 x, Int32 y, Int32 width, Int32 height)
	{
		this.x = x.mValue;
		this.y = y.mValue;
		this.width = width.mValue;
		this.height = height.mValue;
	}

	public void set(int x, int y, int width, int height) { setBounds(new Int32(x), new Int32(y), new Int32(width), new Int32(height)); }

	/**
	 * Takes the other rectangle's values.
	 */
	public Bounds set(Bounds other)
	{
		setBounds(other.getX(), other.getY(), other.getWidth(), other.getHeight());
		return this;
	}

	public Boolean isEmpty() { return new Boolean(x == 0 && y == 0 && width == 0 && height == 0); }

	/**
	 * Left and top edges are inside, right and bottom edges outside.
	 */
	public Boolean contains(Int32 px, Int32 py)
	{
		return new Boolean(x <= px.mValue && px.mValue < x + width && y <= py.mValue && py.mValue < y + height);
	}

	public Boolean contains(Bounds r)
	{
		return new Boolean(x <= r.x && r.x + r.width <= x + width && y <= r.y && r.y + r.height <= y + height);
	}

	/**
	 * True when the two share some area; rectangles that only touch do not intersect.
	 */
	public Boolean intersectsWith(Bounds r)
	{
		return new Boolean(r.x < x + width && x < r.x + r.width && r.y < y + height && y < r.y + r.height);
	}

	/**
	 * The common part of a and b, or Empty when they share no area.
	 */
	public static Bounds intersect(Bounds a, Bounds b)
	{
		int l = Math.max(a.x, b.x);
		int r = Math.min(a.x + a.width, b.x + b.width);
		int t = Math.max(a.y, b.y);
		int bt = Math.min(a.y + a.height, b.y + b.height);
		if (r >= l && bt >= t)
		{
			return new Bounds(l, t, r - l, bt - t);
		}
		return new Bounds();
	}

	/**
	 * Replaces this rectangle by its intersection with r.
	 */
	public void intersect(Bounds r)
	{
		set(intersect(r, this));
	}

	/**
	 * The smallest rectangle holding both.
	 */
	public static Bounds union(Bounds a, Bounds b)
	{
		int l = Math.min(a.x, b.x);
		int r = Math.max(a.x + a.width, b.x + b.width);
		int t = Math.min(a.y, b.y);
		int bt = Math.max(a.y + a.height, b.y + b.height);
		return new Bounds(l, t, r - l, bt - t);
	}

	/**
	 * Grows the rectangle by dx on the left and right and dy on the top and bottom.
	 */
	public void inflate(Int32 dx, Int32 dy)
	{
		x -= dx.mValue;
		y -= dy.mValue;
		width += 2 * dx.mValue;
		height += 2 * dy.mValue;
	}

	public void offset(Int32 dx, Int32 dy)
	{
		x += dx.mValue;
		y += dy.mValue;
	}

	public void offset(Point p) { offset(p.getX(), p.getY()); }

	public void translate(Int32 dx, Int32 dy) { offset(dx, dy); }

	public static Bounds fromRectangle(java.awt.Rectangle r) { return r == null ? null : new Bounds(r.x, r.y, r.width, r.height); }

	public static Bounds fromJava(java.awt.Rectangle r) { return fromRectangle(r); }

	public static java.awt.Rectangle toJava(Bounds b) { return toRectangle(b); }

	public static java.awt.Rectangle toRectangle(Bounds b) { return b == null ? null : new java.awt.Rectangle(b.x, b.y, b.width, b.height); }

	public static Bounds[] newArray(int length)
	{
		Bounds[] a = new Bounds[length];
		for (int i = 0; i < length; i++)
		{
			a[i] = new Bounds();
		}
		return a;
	}

	public static Bounds[] newArray(Int32 length) { return newArray(length.mValue); }
	public static Bounds[] createArray(int length) { return newArray(length); }
	public static Bounds[] createArray(Int32 length) { return newArray(length.mValue); }

	public Boolean valueEquals(Bounds other) { return equal(this, other); }

	// Names other parts call these members by.
	public Bounds duplicate() { return copy(); }
	public Bounds copyContext() { return copy(); }
	public Bounds getBounds() { return copy(); }
	// The 009 server's names (dw's): ai/aj the location, aG/aB the size, dF a copy.
	public static final Bounds Default = Empty;
	public Int32 height() { return getHeight(); }
	public Boolean contains(Point p) { return contains(p.getX(), p.getY()); }
	/** Whether the desktop's point lies inside (left and top edges in, right and bottom out). */
	public Boolean contains(PointD p) { return contains(p.getX(), p.getY()); }
	public static Bounds d(Int32 left, Int32 top, Int32 right, Int32 bottom) { return fromLTRB(left, top, right, bottom); }
	public Bounds setValue(Bounds other) { return set(other); }
	public Bounds assignContext(Bounds other) { return set(other); }
	/** Takes the other rectangle's position and size (a value assignment). */
	public Bounds assign(Bounds other) { return set(other); }
	public Bounds copyBounds() { return copy(); }
	public Bounds boxed() { return copy(); }
	public Boolean equalsObject(Bounds other) { return valueEquals(other); }
	public Boolean equalsValue(Bounds other) { return valueEquals(other); }
	public Boolean rectEquals(Bounds other) { return valueEquals(other); }
	public Int32 hashValue() { return new Int32(hashCode()); }
	public Int32 getHashCode() { return new Int32(hashCode()); }
	public com.belnevo.sfxnet.System.Drawing.RectangleF toFloatRect() { return new com.belnevo.sfxnet.System.Drawing.RectangleF(x, y, width, height); }
	public com.belnevo.sfxnet.System.Drawing.RectangleF toRectangleF() { return toFloatRect(); }
	/** Moves the edge, keeping the opposite one where it was. */
	public void setLeft(Int32 value) { width += x - value.mValue; x = value.mValue; }
	public void setTop(Int32 value) { height += y - value.mValue; y = value.mValue; }
	public void setRight(Int32 value) { width = value.mValue - x; }
	public void setBottom(Int32 value) { height = value.mValue - y; }

	public static Boolean equal(Bounds a, Bounds b) { return new Boolean(a.x == b.x && a.y == b.y && a.width == b.width && a.height == b.height); }
	public static Boolean notEqual(Bounds a, Bounds b) { return new Boolean(!equal(a, b).mValue); }

	@Override
	public Bounds copy() { return new Bounds(x, y, width, height); }

	@Override
	public void reset() { x = 0; y = 0; width = 0; height = 0; }

	@Override
	public boolean equals(java.lang.Object obj) { return obj instanceof Bounds && equal(this, (Bounds) obj).mValue; }

	@Override
	public int hashCode() { return x ^ ((y << 13) | (y >>> 19)) ^ ((width << 26) | (width >>> 6)) ^ ((height << 7) | (height >>> 25)); }

	@Override
	public java.lang.String toString() { return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}"; }
}
