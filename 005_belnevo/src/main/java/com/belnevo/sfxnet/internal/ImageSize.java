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
}
