/*
 * An integer width, height pair that can be changed in place through the setters, h and its
 * aliases setSize and set, copySizeFrom and reset, and copied through copy, clone and cloneValue.
 * Static add and subtract combine two sizes into a new one. round, truncate and ceiling turn a
 * SizeF into a Size, and the Point constructor and Resolver move values between Point,
 * java.awt.Dimension and this type. equal, equals and hashCode compare the two fields, and
 * _shallowCopyFrom assigns a value by way of copySizeFrom.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.internal.ValueType;

import java.io.Serializable;

/**
 * An integer size (.NET System.Drawing.Size): a value type, compared field by field.
 */
public class Size extends ValueType implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Empty and EMPTY are one shared instance, so reset or a setter on it would change the zero
	 * size for every caller.
	 */
	public static final Size Empty = new Size();

	public static final Size EMPTY = Empty;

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

	public Size(Point p)
	{
		// x becomes the width and y the height, with no check against negative values.
		this(p.getX(), p.getY());
	}

	public int getWidth() { return width; }
	public void setWidth(int value) { width = value; }
	public int getHeight() { return height; }
	public void setHeight(int value) { height = value; }

	public boolean isEmpty() { return width == 0 && height == 0; }

	/**
	 * Returns a new Size; int arithmetic wraps on overflow.
	 */
	public static Size add(Size a, Size b) { return new Size(a.width + b.width, a.height + b.height); }
	public static Size subtract(Size a, Size b) { return new Size(a.width - b.width, a.height - b.height); }

	/**
	 * Math.round on a float returns an int and rounds halves upward: 2.5f gives 3 and -2.5f gives
	 * -2.
	 */
	public static Size round(SizeF s) { return new Size(Math.round(s.getWidth()), Math.round(s.getHeight())); }
	public static Size truncate(SizeF s) { return new Size((int) s.getWidth(), (int) s.getHeight()); }
	/**
	 * Math.ceil rounds up before the cast, so 2.1f gives 3 and -2.9f gives -2.
	 */
	public static Size ceiling(SizeF s) { return new Size((int) Math.ceil(s.getWidth()), (int) Math.ceil(s.getHeight())); }

	public static boolean equal(Size a, Size b) { return a.width == b.width && a.height == b.height; }
	public static boolean notEqual(Size a, Size b) { return !equal(a, b); }

	public SizeF toSizeF() { return new SizeF(width, height); }

	// The 008 server core's Axis: copySizeFrom, and h to set both sides.
	public void copySizeFrom(Size s) { width = s.width; height = s.height; }
	/**
	 * h writes both fields directly; setSize and set delegate to it.
	 */
	public void h(int width, int height) { this.width = width; this.height = height; }
	public void setSize(int width, int height) { h(width, height); }
	public void set(int width, int height) { h(width, height); }

	@Override
	public Size copy() { return new Size(width, height); }
	@Override
	public Size clone() { return copy(); }

	@Override
	public Size cloneValue() { return copy(); }

	@Override
	public void reset() { width = 0; height = 0; }

	@Override
	public boolean equals(java.lang.Object obj) { return obj instanceof Size && equal(this, (Size) obj); }

	/**
	 * Rotating height by 16 bits keeps swapped sizes apart: 1 by 0 hashes to 1 and 0 by 1 to
	 * 65536.
	 */
	@Override
	public int hashCode() { return width ^ (height << 16 | height >>> 16); }

	@Override
	public java.lang.String toString() { return "{Width=" + width + ", Height=" + height + "}"; }

	/**
	 * Between the API's java.awt.Dimension and this runtime's Size; null stays null.
	 */
	public static class Resolver
	{
		/**
		 * Each call builds a new object, so the result shares no state with its argument.
		 */
		public static Size getNETObject(java.awt.Dimension d) { return d == null ? null : new Size(d.width, d.height); }
		public static java.awt.Dimension getAPIObject(Size s) { return s == null ? null : new java.awt.Dimension(s.getWidth(), s.getHeight()); }
	}

	/** A value assigned from another (every name of the assign family reaches this one). */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) { copySizeFrom((Size) source); return this; }
}
