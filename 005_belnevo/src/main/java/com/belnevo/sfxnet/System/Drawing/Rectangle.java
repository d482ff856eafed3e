package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.internal.ValueType;

import java.io.Serializable;

/**
 * An integer rectangle (.NET System.Drawing.Rectangle): location and size, a value type. Right and
 * Bottom are exclusive (x + width, y + height).
 */
public class Rectangle extends ValueType implements Serializable
{
	private static final long serialVersionUID = 1L;

	public static final Rectangle Empty = new Rectangle();
	public static final Rectangle EMPTY = Empty;
	public static final Rectangle empty = Empty;

	private int x;
	private int y;
	private int width;
	private int height;

	public Rectangle()
	{
	}

	public Rectangle(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public Rectangle(Point location, Size size)
	{
		this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
	}

	public static Rectangle fromLTRB(int left, int top, int right, int bottom)
	{
		return new Rectangle(left, top, right - left, bottom - top);
	}

	public int getX() { return x; }
	public void setX(int value) { x = value; }
	public int getY() { return y; }
	public void setY(int value) { y = value; }
	public int getWidth() { return width; }
	public void setWidth(int value) { width = value; }
	public int getHeight() { return height; }
	public void setHeight(int value) { height = value; }

	public int getLeft() { return x; }
	public int getTop() { return y; }
	public int getRight() { return x + width; }
	public int getBottom() { return y + height; }

	public Point getLocation() { return new Point(x, y); }
	public void setLocation(Point p) { x = p.getX(); y = p.getY(); }
	public Size getSize() { return new Size(width, height); }
	public void setSize(Size s) { width = s.getWidth(); height = s.getHeight(); }

	public void setBounds(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public boolean isEmpty() { return x == 0 && y == 0 && width == 0 && height == 0; }

	/**
	 * Left and top edges are inside, right and bottom edges outside.
	 */
	public boolean contains(int px, int py) { return x <= px && px < x + width && y <= py && py < y + height; }
	public boolean contains(Point p) { return contains(p.getX(), p.getY()); }
	public boolean contains(Rectangle r) { return x <= r.x && r.x + r.width <= x + width && y <= r.y && r.y + r.height <= y + height; }

	/**
	 * True when the two share some area; rectangles that only touch do not intersect.
	 */
	public boolean intersectsWith(Rectangle r) { return r.x < x + width && x < r.x + r.width && r.y < y + height && y < r.y + r.height; }

	/**
	 * The common part of a and b, or Empty when they share no area.
	 */
	public static Rectangle intersect(Rectangle a, Rectangle b)
	{
		int l = Math.max(a.x, b.x);
		int r = Math.min(a.x + a.width, b.x + b.width);
		int t = Math.max(a.y, b.y);
		int bt = Math.min(a.y + a.height, b.y + b.height);
		if (r >= l && bt >= t)
		{
			return new Rectangle(l, t, r - l, bt - t);
		}
		return new Rectangle();
	}

	/**
	 * Replaces this rectangle by its intersection with r.
	 */
	public void intersect(Rectangle r)
	{
		Rectangle i = intersect(r, this);
		x = i.x; y = i.y; width = i.width; height = i.height;
	}

	/**
	 * The smallest rectangle holding both.
	 */
	public static Rectangle union(Rectangle a, Rectangle b)
	{
		int l = Math.min(a.x, b.x);
		int r = Math.max(a.x + a.width, b.x + b.width);
		int t = Math.min(a.y, b.y);
		int bt = Math.max(a.y + a.height, b.y + b.height);
		return new Rectangle(l, t, r - l, bt - t);
	}

	/**
	 * Grows the rectangle by dx on the left and right and dy on the top and bottom.
	 */
	public void inflate(int dx, int dy)
	{
		x -= dx;
		y -= dy;
		width += 2 * dx;
		height += 2 * dy;
	}

	public void inflate(Size s) { inflate(s.getWidth(), s.getHeight()); }

	public static Rectangle inflate(Rectangle r, int dx, int dy)
	{
		Rectangle res = r.copy();
		res.inflate(dx, dy);
		return res;
	}

	public void offset(int dx, int dy)
	{
		x += dx;
		y += dy;
	}

	public void offset(Point p) { offset(p.getX(), p.getY()); }

	public static Rectangle round(RectangleF r)
	{
		return new Rectangle(Math.round(r.getX()), Math.round(r.getY()), Math.round(r.getWidth()), Math.round(r.getHeight()));
	}

	public static Rectangle truncate(RectangleF r)
	{
		return new Rectangle((int) r.getX(), (int) r.getY(), (int) r.getWidth(), (int) r.getHeight());
	}

	/**
	 * The smallest integer rectangle holding r.
	 */
	public static Rectangle ceiling(RectangleF r)
	{
		return new Rectangle((int) Math.ceil(r.getX()), (int) Math.ceil(r.getY()), (int) Math.ceil(r.getWidth()), (int) Math.ceil(r.getHeight()));
	}

	public static boolean equal(Rectangle a, Rectangle b) { return a.x == b.x && a.y == b.y && a.width == b.width && a.height == b.height; }
	public static boolean notEqual(Rectangle a, Rectangle b) { return !equal(a, b); }
	public static boolean op_Inequality(Rectangle a, Rectangle b) { return notEqual(a, b); }

	public RectangleF toRectangleF() { return new RectangleF(x, y, width, height); }

	public java.awt.Rectangle toAwt() { return new java.awt.Rectangle(x, y, width, height); }

	public static Rectangle fromAwt(java.awt.Rectangle r) { return new Rectangle(r.x, r.y, r.width, r.height); }

	public static Rectangle[] newArray(int length)
	{
		Rectangle[] a = new Rectangle[length];
		for (int i = 0; i < length; i++)
		{
			a[i] = new Rectangle();
		}
		return a;
	}

	public static Rectangle[] createArray(int length) { return newArray(length); }

	public static Rectangle fromRectangle(java.awt.Rectangle r) { return r == null ? null : fromAwt(r); }
	public static java.awt.Rectangle toRectangle(Rectangle r) { return r == null ? null : r.toAwt(); }

	// The server core's (008) names for a copy, an assignment and the LTRB edges of this value.
	public Rectangle toRectangle() { return copy(); }
	public Rectangle toRect() { return copy(); }
	public Rectangle copyBounds() { return copy(); }
	public Rectangle cloneBounds() { return copy(); }
	public Rectangle getBounds() { return copy(); }
	public void set(Rectangle r) { setBounds(r.x, r.y, r.width, r.height); }
	public void setTo(Rectangle r) { set(r); }
	public void setBounds(Rectangle r) { set(r); }
	public void assignBounds(Rectangle r) { set(r); }
	public void copyBounds(Rectangle r) { set(r); }
	public void set(int x, int y, int width, int height) { setBounds(x, y, width, height); }
	public void setRect(int x, int y, int width, int height) { setBounds(x, y, width, height); }
	/** Moves the left edge, keeping the right edge where it is. */
	public void setLeft(int value) { width += x - value; x = value; }
	/** Moves the top edge, keeping the bottom edge where it is. */
	public void setTop(int value) { height += y - value; y = value; }
	public Size toSize() { return getSize(); }
	public void translate(int dx, int dy) { offset(dx, dy); }
	public boolean equalsBounds(Rectangle r) { return equal(this, r); }
	public com.belnevo.sfxnet.internal.Bounds getRectF() { return new com.belnevo.sfxnet.internal.Bounds(x, y, width, height); }
	public Rectangle box() { return copy(); }
	public void resize(Size s) { width = s.getWidth(); height = s.getHeight(); }
	public int getHashCode() { return hashCode(); }
	// The 008 server core's Axis: e from left, top, right and bottom; a intersect; b union.
	public static Rectangle e(int left, int top, int right, int bottom) { return fromLTRB(left, top, right, bottom); }
	public static Rectangle a(Rectangle a, Rectangle b) { return intersect(a, b); }
	public static Rectangle b(Rectangle a, Rectangle b) { return union(a, b); }
	/** A copy whose width and height are not negative, covering the same area. */
	public Rectangle normalized() { return fromLTRB(Math.min(x, x + width), Math.min(y, y + height), Math.max(x, x + width), Math.max(y, y + height)); }

	@Override
	public Rectangle copy() { return new Rectangle(x, y, width, height); }
	@Override
	public Rectangle clone() { return copy(); }

	@Override
	public Rectangle cloneValue() { return copy(); }

	public Rectangle cloneRectangle() { return copy(); }
	public Rectangle duplicate() { return copy(); }

	@Override
	public void reset() { x = 0; y = 0; width = 0; height = 0; }

	@Override
	public boolean equals(java.lang.Object obj) { return obj instanceof Rectangle && equal(this, (Rectangle) obj); }

	@Override
	public int hashCode() { return x ^ ((y << 13) | (y >>> 19)) ^ ((width << 26) | (width >>> 6)) ^ ((height << 7) | (height >>> 25)); }

	@Override
	public java.lang.String toString() { return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}"; }

	/**
	 * Between the API's java.awt.Rectangle and this runtime's Rectangle; null stays null.
	 */
	public static class Resolver
	{
		public static Rectangle getNETObject(java.awt.Rectangle r) { return r == null ? null : fromAwt(r); }
		public static java.awt.Rectangle getAPIObject(Rectangle r) { return r == null ? null : r.toAwt(); }
	}

	/** A value assigned from another (every name of the assign family reaches this one). */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) { set((Rectangle) source); return this; }
}
