package com.belnevo.sfxnet.internal;

/**
 * .NET's ImageFormat under the name the desktop chart uses: lu() the PNG format.
 */
public final class mc
{
	private mc()
	{
	}

	public static ImageFormat lu() { return ImageFormat.getPng(); }
}
