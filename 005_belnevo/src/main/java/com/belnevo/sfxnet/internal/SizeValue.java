package com.belnevo.sfxnet.internal;

/**
 * The arguments of a version-8 change notification (a data field or an effect list changed): a
 * width and a height, 0 and 0 when the change has no size of its own.
 */
public class SizeValue extends com.belnevo.sfxnet.System.Object
{
	public int width;
	public int height;

	public SizeValue(int width, int height)
	{
		this.width = width;
		this.height = height;
	}
}
