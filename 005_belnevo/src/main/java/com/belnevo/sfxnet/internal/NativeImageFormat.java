/*
 * Holds one shared NativeImageFormat for each of five image formats, built once when the class
 * loads from the matching ImageFormat. Each static getter returns that same instance on every
 * call.
 */
package com.belnevo.sfxnet.internal;

/**
 * The image formats as the API-side com.belnevo.ImageFormat wraps them; one shared instance each.
 */
public final class NativeImageFormat extends ImageFormat
{
	private static final long serialVersionUID = 1L;

	/**
	 * ImageFormat.getBmp() is named through the base class so that it calls the base's getter.
	 * This class's same-named getter would still return the null field at this point.
	 */
	private static final NativeImageFormat BMP = new NativeImageFormat(ImageFormat.getBmp());
	private static final NativeImageFormat WMF = new NativeImageFormat(ImageFormat.getWmf());
	private static final NativeImageFormat GIF = new NativeImageFormat(ImageFormat.getGif());
	private static final NativeImageFormat JPEG = new NativeImageFormat(ImageFormat.getJpeg());
	private static final NativeImageFormat PNG = new NativeImageFormat(ImageFormat.getPng());

	private NativeImageFormat(ImageFormat format)
	{
		super(format.formatName);
	}

	public static NativeImageFormat getBmp() { return BMP; }
	public static NativeImageFormat getWmf() { return WMF; }
	public static NativeImageFormat getGif() { return GIF; }
	public static NativeImageFormat getJpeg() { return JPEG; }
	public static NativeImageFormat getPng() { return PNG; }
}
