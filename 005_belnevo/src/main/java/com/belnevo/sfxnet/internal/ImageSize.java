package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * The pixel size of an image, in the runtime's Int32 values.
 */
public class ImageSize extends com.belnevo.sfxnet.System.Object
{
	private final Int32 width;
	private final Int32 height;

	public ImageSize(Int32 width, Int32 height)
	{
		this.width = width;
		this.height = height;
	}

	public Int32 getWidth() { return width; }

	public Int32 getHeight() { return height; }

	/** The size as a drawing Size, as .NET's Image.Size hands out a copy of its Size. */
	public com.belnevo.sfxnet.System.Drawing.Size copy() { return new com.belnevo.sfxnet.System.Drawing.Size(width.mValue, height.mValue); }
}
