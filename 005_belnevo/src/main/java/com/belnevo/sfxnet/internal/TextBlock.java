package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Size;

/**
 * The integer size (System.Drawing.Size) under the name the 008 server gives it, with the names it
 * copies, assigns and compares sizes by.
 */
public class TextBlock extends Size
{
	private static final long serialVersionUID = 1L;

	public static final TextBlock EMPTY = new TextBlock();

	public static final TextBlock Empty = EMPTY;

	public TextBlock()
	{
	}

	public TextBlock(int width, int height)
	{
		super(width, height);
	}

	public void assign(Size size)
	{
		copySizeFrom(size);
	}

	public void set(Size size)
	{
		copySizeFrom(size);
	}

	public void assignSize(Size size)
	{
		copySizeFrom(size);
	}

	public void copySize(Size size)
	{
		copySizeFrom(size);
	}

	public TextBlock getStyle() { return copy(); }
	public Size getSize() { return copy(); }

	/** The size as a value of its own (a copy). */
	public TextBlock getBounds()
	{
		return copy();
	}

	@Override
	public TextBlock copy()
	{
		return new TextBlock(getWidth(), getHeight());
	}
}
