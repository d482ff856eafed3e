package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Single;

import java.io.Serializable;

/**
 * A width and height in the runtime's Single values (.NET's SizeF as the desktop, gauge and server
 * code hold it): a value type, compared field by field.
 */
public class SizeF extends ValueType implements Serializable
{
	private static final long serialVersionUID = 1L;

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

	public SizeF(Single width, Single height)
	{
		this(width.mValue, height.mValue);
	}

	public Single getWidth() { return new Single(width); }
	public void setWidth(Single value) { width = value.mValue; }
	public Single getHeight() { return new Single(height); }
	public void setHeight(Single value) { height = value.mValue; }

	// The 009 server's graphics wrapper passes a SizeF as an offset and reads it as x and y.
	public Single getX() { return getWidth(); }
	public Single getY() { return getHeight(); }
	/** Truncates each side, as .NET's SizeF.ToSize does. */
	public Size toSize() { return new Size((int) width, (int) height); }
	/** The 009 server's name of toSize, as its Size (es). */
	public Size az() { return new Size(new com.belnevo.sfxnet.System.Int32((int) width), new com.belnevo.sfxnet.System.Int32((int) height)); }

	public Boolean isEmpty() { return new Boolean(width == 0f && height == 0f); }

	public static Boolean equal(SizeF a, SizeF b) { return new Boolean(a.width == b.width && a.height == b.height); }
	public static Boolean notEqual(SizeF a, SizeF b) { return new Boolean(!equal(a, b).mValue); }

	@Override
	public SizeF copy() { return new SizeF(width, height); }

	@Override
	public void reset() { width = 0f; height = 0f; }

	@Override
	public boolean equals(java.lang.Object obj) { return obj instanceof SizeF && equal(this, (SizeF) obj).mValue; }

	@Override
	public int hashCode() { return Float.floatToIntBits(width) ^ Float.floatToIntBits(height); }

	@Override
	public java.lang.String toString() { return "{Width=" + width + ", Height=" + height + "}"; }
}
