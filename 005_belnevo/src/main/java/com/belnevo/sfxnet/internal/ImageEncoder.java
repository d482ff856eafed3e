package com.belnevo.sfxnet.internal;

/**
 * An encoder setting an image encoder parameter names (.NET's System.Drawing.Imaging.Encoder), such as
 * the JPEG quality.
 */
public final class ImageEncoder extends com.belnevo.sfxnet.System.Object
{
	public static final ImageEncoder QUALITY = new ImageEncoder("Quality");

	private final String name;

	private ImageEncoder(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
