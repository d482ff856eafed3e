/*
 * A float width, height pair that can be changed in place through the setters and reset, and
 * copied through copy, clone and cloneValue. add and subtract build new sizes, and toSize
 * truncates each side through Size.truncate. toTextBlock and its aliases cachedBinding and
 * getBounds hand the size over as a whole-pixel TextBlock. equal and equals compare the floats
 * with ==, and hashCode XORs their bit patterns.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.internal.ValueType;

import java.io.Serializable;

/**
 * A float size (.NET System.Drawing.SizeF): a value type, compared field by field.
 */
public class SizeF extends ValueType implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * A shared instance, so it must not be passed to reset or the setters.
	 */
	public static final SizeF Empty = new SizeF();

	private float width;
	private float height;

	public SizeF()
	{
	}

	public SizeF(float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	public float getWidth() { return width; }
	public void setWidth(float value) { width = value; }
	public float getHeight() { return height; }
	public void setHeight(float value) { height = value; }

	/**
	 * True only when both sides are zero; unlike RectangleF.isEmpty, a size such as 0 by 5, or one
	 * with a negative side, is not empty.
	 */
	public boolean isEmpty() { return width == 0f && height == 0f; }

	public static SizeF add(SizeF a, SizeF b) { return new SizeF(a.width + b.width, a.height + b.height); }
	public static SizeF subtract(SizeF a, SizeF b) { return new SizeF(a.width - b.width, a.height - b.height); }

	public static boolean equal(SizeF a, SizeF b) { return a.width == b.width && a.height == b.height; }
	public static boolean notEqual(SizeF a, SizeF b) { return !equal(a, b); }

	/**
	 * The cast truncates each side toward zero: 3.9f gives 3 and -3.9f gives -3.
	 */
	public Size toSize() { return Size.truncate(this); }

	/** The size truncated to whole pixels, as the 008 server's TextBlock. */
	public com.belnevo.sfxnet.internal.TextBlock toTextBlock() { return new com.belnevo.sfxnet.internal.TextBlock((int) width, (int) height); }
	/**
	 * Each alias returns a new TextBlock built the same way as toTextBlock.
	 */
	public com.belnevo.sfxnet.internal.TextBlock cachedBinding() { return toTextBlock(); }
	public com.belnevo.sfxnet.internal.TextBlock getBounds() { return toTextBlock(); }

	/** Each side rounded to the nearest whole number, halves to even (Size.Round). */
	public SizeF round() { return new SizeF((float) Math.rint(width), (float) Math.rint(height)); }

	@Override
	public SizeF copy() { return new SizeF(width, height); }
	@Override
	public SizeF clone() { return copy(); }

	@Override
	public SizeF cloneValue() { return copy(); }

	@Override
	public void reset() { width = 0f; height = 0f; }

	@Override
	public boolean equals(java.lang.Object obj) { return obj instanceof SizeF && equal(this, (SizeF) obj); }

	/**
	 * An XOR of the two bit patterns, so swapped sizes such as 1 by 2 and 2 by 1 share a hash.
	 */
	@Override
	public int hashCode() { return Float.floatToIntBits(width) ^ Float.floatToIntBits(height); }

	@Override
	public java.lang.String toString() { return "{Width=" + width + ", Height=" + height + "}"; }

	/** A value assigned from another (every name of the assign family reaches this one). */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) { setWidth(((SizeF) source).getWidth()); setHeight(((SizeF) source).getHeight()); return this; }
}
