/*
 * Wraps a java.awt.Image, held in nativeImage, in the runtime's drawing Image type. Width, height
 * and size are read from nativeImage, while loading and saving go to ImageLoader, which builds
 * Bitmap objects. fromNative, toNative, their alias methods and Resolver convert in both
 * directions and map null to null. Java serialization stores only a version byte, the format
 * handle and the tag. nativeImage is transient and readObject does not set it, so a deserialized
 * image holds no pixels.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.CodecInfo;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.EncoderParameters;
import com.belnevo.sfxnet.internal.PixelFormatEnum;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.IFontMarker;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.internal.ImageResource;
import com.belnevo.sfxnet.internal.ImageSize;
import com.belnevo.sfxnet.internal.SfxFontBase;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class Image extends SfxFontBase implements IFontMarker, ICloneable, Serializable
{
	private static final long serialVersionUID = -1145093644289812902L;
	
	protected Image()
	{
	}
	
	protected Image(java.awt.Image image)
	{
		nativeImage = image;
	}

	/**
	 * With a null observer, AWT returns -1 while the height is not yet known, and that -1 is
	 * passed through; getWidth behaves the same way.
	 */
	public Int32 getHeight() { return new Int32(nativeImage.getHeight(null)); }

	public abstract PixelFormatEnum.Value getFormat();

	public ImageFormat getHandle() { return handle; }

	public ImageSize getSize() { return new ImageSize(getWidth(), getHeight()); }

	public com.belnevo.sfxnet.System.Object getTag() { return tag; }
	public void setTag(com.belnevo.sfxnet.System.Object value) { tag = value; }

	public Int32 getWidth() { return new Int32(nativeImage.getWidth(null)); }

	public com.belnevo.sfxnet.System.Object clone() { return cloneObject(); }

	public void flush()
	{
		nativeImage.flush();
	}

	/**
	 * .NET's Dispose: releases the pixels, as flush does.
	 */
	public void dispose()
	{
		flush();
	}

	/**
	 * Decoding, and the fallback for data that ImageIO cannot read, happen in ImageLoader; a read
	 * failure surfaces as IOExceptionWrapper.
	 */
	public static Image fromFile(com.belnevo.sfxnet.System.String filename)
	{
		return ImageLoader.loadImage( filename );
	}

	public static Image fromStream(DataStream stream)
	{
		return ImageLoader.loadImage(stream);
	}

	public static Image fromResource(ImageResource type, com.belnevo.sfxnet.System.Boolean isNested, com.belnevo.sfxnet.System.Boolean isUrlResource)
	{
		return ImageLoader.loadImage(type);
	}

	public void saveAs(com.belnevo.sfxnet.System.String filename)
	{
		// Checked here because saveToFile reads filename.mValue without a check of its own.
		if (filename == null)
		{
			throw new ArgumentNullException();
		}
		// No format is given, so ImageFormat's default decides the encoding; ImageLoader matches
		// it by the end of its name.
		ImageLoader.saveToFile(filename, this, new com.belnevo.sfxnet.System.String(ImageFormat.getDefaultFormat().formatName));
	}

	public void save(DataStream stream, ImageFormat format)
	{
		ImageLoader.saveToStream(stream, this, new com.belnevo.sfxnet.System.String(format.formatName));
	}

	public void save(DataStream stream, CodecInfo format, EncoderParameters encParam)
	{
		ImageLoader.saveToStream(stream, this, format, encParam);
	}

	public transient java.awt.Image nativeImage;
	protected ImageFormat handle;
	protected com.belnevo.sfxnet.System.Object tag;

	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}

	public java.awt.Image getNativeImage()
	{
		return nativeImage;
	}

	public static Image fromNative(java.awt.Image image)
	{
		if (image == null)
		{
			return null;
		}
		// Any non-null AWT image is wrapped as a Bitmap, whatever its concrete type.
		return new Bitmap(image);
	}

	public static java.awt.Image toNative(Image image)
	{
		if (image == null)
		{
			return null;
		}
		return image.getNativeImage();
	}

	public static Image[] fromNativeArray(java.awt.Image[] images)
	{
		if (images == null)
		{
			return null;
		}
		Image[] result = new Image[images.length];
		// Elements are mapped one by one, so null entries stay null and the array keeps its
		// length.
		for (int i = 0; i < images.length; ++i)
		{
			result[i] = fromNative(images[i]);
		}
		return result;
	}

	public java.awt.Image[] toNativeArray( Image[] images)
	{
		if (images == null)
		{
			return null;
		}
		java.awt.Image[] result = new java.awt.Image[images.length];
		for (int i = 0; i < images.length; ++i)
		{
			result[i] = toNative(images[i]);
		}
		return result;
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// The version byte goes first, and readObject consumes it in the same position. handle and
		// tag must then be read in the order they were written.
		int CLIENT_VERSION = 1;
		out.writeByte(CLIENT_VERSION);
		out.writeObject(handle);
		out.writeObject(tag);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// The version is read and discarded, so any value is accepted.
		in.readByte();
		handle = (ImageFormat)in.readObject();
		tag = (com.belnevo.sfxnet.System.Object)in.readObject();
	}

	// Names other parts call these members by.
	public static Image fromAwt(java.awt.Image image) { return fromNative(image); }
	public static Image fromAwtImage(java.awt.Image image) { return fromNative(image); }
	public static Image fromJava(java.awt.Image image) { return fromNative(image); }
	public static java.awt.Image toAwt(Image image) { return toNative(image); }
	public static java.awt.Image toAwtImage(Image image) { return toNative(image); }
	public static java.awt.Image toJava(Image image) { return toNative(image); }
	public com.belnevo.sfxnet.internal.Size getIntSize() { return new com.belnevo.sfxnet.internal.Size(getWidth(), getHeight()); }
	public Size getPixelSize() { return new Size(getWidth().mValue, getHeight().mValue); }
	public int getPixelFormat() { return getFormat().mValue; }
	public ImageFormat getRawFormat() { return getHandle(); }
	public void release() { dispose(); }
	public Int32 getHash() { return getHashCodeValue(); }
	/** HasAlpha when the pixels carry alpha, HasTranslucent when they may be partly transparent. */
	public com.belnevo.sfxnet.internal.ImageFlags.Underlying getFlags()
	{
		int flags = com.belnevo.sfxnet.internal.ImageFlags.Underlying.None;
		// Only a BufferedImage exposes a color model here; any other native image reports None.
		if (nativeImage instanceof java.awt.image.BufferedImage)
		{
			java.awt.image.ColorModel cm = ((java.awt.image.BufferedImage) nativeImage).getColorModel();
			if (cm.hasAlpha()) flags |= com.belnevo.sfxnet.internal.ImageFlags.Underlying.HasAlpha;
			// TRANSLUCENT allows arbitrary alpha values, so a color model with bitmask
			// transparency sets HasAlpha only.
			if (cm.getTransparency() == java.awt.Transparency.TRANSLUCENT) flags |= com.belnevo.sfxnet.internal.ImageFlags.Underlying.HasTranslucent;
		}
		return new com.belnevo.sfxnet.internal.ImageFlags.Underlying(flags);
	}
	/**
	 * Compares references, so two Image objects wrapping the same pixels still give false.
	 */
	public static com.belnevo.sfxnet.System.Boolean sameImage(Image x, Image y) { return new com.belnevo.sfxnet.System.Boolean(x == y); }

	/**
	 * Between the API's java.awt.Image and this runtime's Image; null stays null.
	 */
	public static class Resolver
	{
		public static Image getNETObject(java.awt.Image image) { return fromNative(image); }
		public static java.awt.Image getAPIObject(Image image) { return toNative(image); }
	}
}
