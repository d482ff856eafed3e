/*
 * Static aliases over ImageFormat's getters, each in a short and a get-prefixed spelling; both
 * spellings of a pair return the same shared instance, so their results compare equal by
 * reference.
 */
package com.belnevo.sfxnet.internal;

/**
 * Short names for the shared ImageFormat instances.
 */
public final class ImageFormats
{
	/**
	 * Private so the class is never instantiated; it holds only static members.
	 */
	private ImageFormats()
	{
	}

	/**
	 * Both default names give PNG by way of ImageFormat.getDefaultFormat, so changing that one
	 * method moves both.
	 */
	public static ImageFormat defaultFormat() { return ImageFormat.getDefaultFormat(); }
	public static ImageFormat getDefault() { return ImageFormat.getDefaultFormat(); }
	public static ImageFormat png() { return ImageFormat.getPng(); }
	public static ImageFormat getPng() { return ImageFormat.getPng(); }
	public static ImageFormat jpeg() { return ImageFormat.getJpeg(); }
	public static ImageFormat getJpeg() { return ImageFormat.getJpeg(); }
	public static ImageFormat bmp() { return ImageFormat.getBmp(); }
	public static ImageFormat getBmp() { return ImageFormat.getBmp(); }
	public static ImageFormat gif() { return ImageFormat.getGif(); }
	public static ImageFormat getGif() { return ImageFormat.getGif(); }
}
