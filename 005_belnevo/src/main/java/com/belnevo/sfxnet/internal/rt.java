package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * .NET's Size (Int32 width and height) under the name the desktop chart uses; all of it is Size's.
 * vl is the empty size, oJ() a copy, ax/aw set the width/height, h sets both (or takes another size).
 */
public class rt extends Size
{
	private static final long serialVersionUID = 1L;

	public static final rt vl = new rt();

	public rt()
	{
	}

	public rt(Int32 width, Int32 height)
	{
		super(width, height);
	}

	public rt oJ()
	{
		return new rt(getWidth(), getHeight());
	}

	public void ax(Int32 width)
	{
		setWidth(width);
	}

	public void aw(Int32 height)
	{
		setHeight(height);
	}

	public void h(Int32 width, Int32 height)
	{
		setSize(width, height);
	}

	public void copySizeFrom(Size other)
	{
		set(other);
	}
}
