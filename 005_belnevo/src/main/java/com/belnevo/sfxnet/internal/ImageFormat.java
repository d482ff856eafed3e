package com.belnevo.sfxnet.internal;

import java.io.Serializable;

/**
 * An image file format, named as ImageIO names it. The getters hand out one shared instance per
 * format, so formats may be compared by reference as well as with isEqual.
 */
public class ImageFormat extends com.belnevo.sfxnet.System.Object implements Serializable
{
	private static final long serialVersionUID = 1L;

	private static final ImageFormat BMP = new ImageFormat("bmp");
	private static final ImageFormat EMF = new ImageFormat("emf");
	private static final ImageFormat GIF = new ImageFormat("gif");
	private static final ImageFormat JPEG = new ImageFormat("jpeg");
	private static final ImageFormat PNG = new ImageFormat("png");
	private static final ImageFormat WMF = new ImageFormat("wmf");
	private static final ImageFormat MEMORY_BMP = new ImageFormat("memorybmp");

	/**
	 * The name handed to ImageLoader's writer; "memorybmp" is written as PNG.
	 */
	public final String formatName;

	protected ImageFormat(String formatName)
	{
		this.formatName = formatName;
	}

	public static ImageFormat getBmp() { return BMP; }
	public static ImageFormat getEmf() { return EMF; }
	public static ImageFormat getGif() { return GIF; }
	public static ImageFormat getJpeg() { return JPEG; }
	public static ImageFormat getPng() { return PNG; }
	public static ImageFormat getWmf() { return WMF; }
	public static ImageFormat getMemoryBmp() { return MEMORY_BMP; }

	/**
	 * The format an image takes when none is named: PNG.
	 */
	public static ImageFormat getDefaultFormat() { return PNG; }
	public static ImageFormat getDefault() { return getDefaultFormat(); }

	/**
	 * Equal when both are null or both name the same format.
	 */
	public static com.belnevo.sfxnet.System.Boolean isEqual(ImageFormat a, ImageFormat b)
	{
		if (a == null || b == null)
		{
			return new com.belnevo.sfxnet.System.Boolean(a == b);
		}
		return new com.belnevo.sfxnet.System.Boolean(a.formatName.equals(b.formatName));
	}

	public static com.belnevo.sfxnet.System.Boolean areSame(ImageFormat a, ImageFormat b) { return isEqual(a, b); }

	@Override
	public boolean equals(java.lang.Object obj)
	{
		return (obj instanceof ImageFormat) && ((ImageFormat) obj).formatName.equals(formatName);
	}

	@Override
	public int hashCode()
	{
		return formatName.hashCode();
	}

	@Override
	public String toString()
	{
		return formatName;
	}

	/**
	 * Deserialized formats resolve to the shared instance of the same name.
	 */
	protected java.lang.Object readResolve()
	{
		for (ImageFormat f : new ImageFormat[] { BMP, EMF, GIF, JPEG, PNG, WMF, MEMORY_BMP })
		{
			if (f.formatName.equals(formatName))
			{
				return f;
			}
		}
		return this;
	}
}
