package com.belnevo.sfxnet.internal;

/**
 * An image encoder: the format it writes and the MIME type it is known by.
 */
public class CodecInfo extends com.belnevo.sfxnet.System.Object
{
	private final ImageFormat format;
	private final String mimeType;

	public CodecInfo(ImageFormat format, String mimeType)
	{
		this.format = format;
		this.mimeType = mimeType;
	}

	/**
	 * The format name ImageLoader's writer takes.
	 */
	public com.belnevo.sfxnet.System.String getFormatString()
	{
		return new com.belnevo.sfxnet.System.String(format.formatName);
	}

	public ImageFormat getFormatID()
	{
		return format;
	}

	/** The encoders of the formats ImageLoader writes (.NET's ImageCodecInfo.GetImageEncoders). */
	public static CodecInfo[] getImageEncoders()
	{
		return new CodecInfo[] {
			new CodecInfo(ImageFormat.getBmp(), "image/bmp"),
			new CodecInfo(ImageFormat.getJpeg(), "image/jpeg"),
			new CodecInfo(ImageFormat.getGif(), "image/gif"),
			new CodecInfo(ImageFormat.getPng(), "image/png") };
	}

	public com.belnevo.sfxnet.System.String getMimeType()
	{
		return new com.belnevo.sfxnet.System.String(mimeType);
	}
}
