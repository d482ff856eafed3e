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

	public com.belnevo.sfxnet.System.String getMimeType()
	{
		return new com.belnevo.sfxnet.System.String(mimeType);
	}
}
