package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Single;

/**
 * A width and height in the runtime's Single values, as text measuring and DimensionFloat hold
 * them.
 */
public class NativeSizeF extends com.belnevo.sfxnet.System.Object
{
	private Single width;
	private Single height;

	public NativeSizeF(Single width, Single height)
	{
		this.width = width;
		this.height = height;
	}

	public Single getWidth() { return width; }

	public void setWidth(Single value) { width = value; }

	public Single getHeight() { return height; }

	public void setHeight(Single value) { height = value; }
}
