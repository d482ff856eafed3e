/*
 * Holds an integer width and height as plain ints and hands them out as new Int32 boxes, so
 * changing a returned Int32 never changes the size. Assignment (set, assign, copyFrom,
 * copySizeFrom) copies both values into this instance, while copy and the methods built on it
 * return a separate one. Equality and hashing go by the two values, and static helpers convert to
 * and from AWT Dimension and to SizeF.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.io.Serializable;

/**
 * An integer size in the runtime's Int32 values (.NET's Size as the desktop and gauge code hold
 * it): a value type, compared field by field.
 */
public class Size extends ValueType implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Empty, EMPTY and empty are one shared instance, so set, setWidth or reset on any of them
	 * changes the value every holder of these constants sees.
	 */
	public static final Size Empty = new Size();
	public static final Size EMPTY = Empty;
	public static final Size empty = Empty;

	private int width;
	private int height;

	public Size()
	{
	}

	public Size(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public Size(Int32 width, Int32 height)
	{
		this(width.mValue, height.mValue);
	}

	public Int32 getWidth() { return new Int32(width); }
	public void setWidth(Int32 value) { width = value.mValue; }
	public Int32 getHeight() { return new Int32(height); }
	public void setHeight(Int32 value) { height = value.mValue; }

	/**
	 * Takes the other size's values.
	 */
	public Size set(Size other)
	{
		width = other.width;
		height = other.height;
		return this;
	}

	public Size assign(Size other) { return set(other); }

	/** Takes the values of a System.Drawing size (what a measured SizeF truncates to). */
	public Size set(com.belnevo.sfxnet.System.Drawing.Size other) { width = other.getWidth(); height = other.getHeight(); return this; }

	public void setSize(Int32 width, Int32 height)
	{
		this.width = width.mValue;
		this.height = height.mValue;
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other) { return set((Size) other); }

	/**
	 * True only when both sides are 0; a 0 by 5 size is not empty.
	 */
	public Boolean isEmpty() { return new Boolean(width == 0 && height == 0); }

	// Names the desktop chart calls: gR width, ft height, gi empty.
	public void copySizeFrom(Size other) { set(other); }
	public Size toStyle() { return copy(); }
	public Size getSize() { return copy(); }
	public Size getValue() { return copy(); }
	public Size oJ() { return new Size(getWidth(), getHeight()); }
	public static SizeF toSizeF(Size s) { return new SizeF(s.width, s.height); }

	/**
	 * A null size maps to null here, as a null Dimension does in fromDimension below.
	 */
	public static java.awt.Dimension toDimension(Size s) { return s == null ? null : new java.awt.Dimension(s.width, s.height); }

	public static Size fromDimension(java.awt.Dimension d) { return d == null ? null : new Size(d.width, d.height); }

	public static Boolean equal(Size a, Size b) { return new Boolean(a.width == b.width && a.height == b.height); }
	public static Boolean notEqual(Size a, Size b) { return new Boolean(!equal(a, b).mValue); }

	@Override
	public Size copy() { return new Size(width, height); }

	@Override
	public void reset() { width = 0; height = 0; }

	@Override
	public boolean equals(java.lang.Object obj) { return obj instanceof Size && equal(this, (Size) obj).mValue; }

	/**
	 * Rotates height by 16 bits before the xor so that swapped sides rarely collide: width 3,
	 * height 1 gives 3 ^ 65536 = 65539, while width 1, height 3 gives 1 ^ 196608 = 196609.
	 */
	@Override
	public int hashCode() { return width ^ (height << 16 | height >>> 16); }

	@Override
	public java.lang.String toString() { return "{Width=" + width + ", Height=" + height + "}"; }
}
