package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * .NET's Size (Int32 width and height) under the name the 009 server uses; all of it is Size's.
 * eF is the empty size, fa() a copy, c(other) takes the other's values, aG()/aB() width/height.
 */
public class es extends Size
{
	private static final long serialVersionUID = 1L;

	public static final es eF = new es();

	public es()
	{
	}

	public es(Int32 width, Int32 height)
	{
		super(width, height);
	}

	public es fa() { return new es(getWidth(), getHeight()); }

	public void c(Int32 width, Int32 height) { setWidth(width); setHeight(height); }

	public void c(es other)
	{
		setWidth(other.getWidth());
		setHeight(other.getHeight());
	}

	public Int32 aG() { return getWidth(); }
	public Int32 aB() { return getHeight(); }

	public void ab(Int32 value) { setWidth(value); }
	public void aa(Int32 value) { setHeight(value); }
	public com.belnevo.sfxnet.System.Boolean ah() { return isEmpty(); }
}
