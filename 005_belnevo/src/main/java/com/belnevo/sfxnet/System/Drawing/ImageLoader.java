/*
 * Turns file names, byte arrays, URLs, resources and DataStreams into Bitmap objects through
 * ImageIO, and writes images back out through ImageIO. An IOException from reading is rethrown as
 * IOExceptionWrapper. Any other exception sends the same input to loadFallback, which decodes it
 * with the AWT Toolkit. It then waits for the image in loadImage(java.awt.Image) on a MediaTracker
 * that the whole class shares. Saving picks the ImageIO format from the end of the format name and
 * converts the pixels to RGB where the target format needs it.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.CodecInfo;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.EncoderParameters;
import com.belnevo.sfxnet.internal.IOExceptionWrapper;
import com.belnevo.sfxnet.internal.ImageResource;

import javax.imageio.ImageIO;

public class ImageLoader {
	public static Image loadImage(com.belnevo.sfxnet.System.String inFileName) {
		// Both the wrapper and its inner string must be non-null; either failure gives the same
		// ArgumentException.
		if (inFileName == null || inFileName.mValue == null) {
			throw new ArgumentException(new com.belnevo.sfxnet.System.String("invalid file name for loading image."));
		}
		return loadImage(inFileName.mValue);
	}
	
	public static Image loadImage(java.lang.String inFileName) {
		if (inFileName == null) {
			throw new ArgumentException(new com.belnevo.sfxnet.System.String("invalid file name for loading image."));
		}
		try {
			// ImageIO.read returns null instead of throwing when no installed reader recognises
			// the data, and that null is passed on to Bitmap.
			java.awt.image.BufferedImage bi = ImageIO.read(new java.io.File(inFileName));
			return new Bitmap(bi, inFileName);
		}
		catch(java.io.IOException ex) {
			// Caught before the general handler, so read failures never reach the fallback.
			throw new IOExceptionWrapper(ex);
		}
		catch(Exception ex) {  // In case of other internal errors
			// Any other exception, from ImageIO or the Bitmap constructor, retries the same file
			// name through the Toolkit.
			return loadFallback(inFileName);
		}
	}

	public static Image loadImage(com.belnevo.sfxnet.System.Byte[] bytes) {
		byte[] convert = new byte[bytes.length];
		for (int i = 0; i < bytes.length; ++i) {
			// The narrowing cast keeps the low 8 bits: a value of 200 becomes the Java byte -56,
			// which has the same bit pattern.
			convert[i] = (byte) bytes[i].mValue;
		}
		return loadImage(convert);
	}
	
	public static Image loadImage(byte[] bytes) {
		try {
			java.awt.image.BufferedImage bi = ImageIO.read(new java.io.ByteArrayInputStream(bytes));
			return new Bitmap(bi, null);
		}
		catch(java.io.IOException ex) {
			throw new IOExceptionWrapper(ex);
		}
		catch(Exception ex) {  // In case of other internal errors
			return loadFallback(bytes);
		}
	}
	
	/**
	 * Synchronized on the class, like loadImage(java.awt.Image), which its fallback path reaches.
	 */
	public static synchronized Bitmap loadImage(java.net.URL url) {
		java.awt.image.BufferedImage bi;
		try {
			java.net.URLConnection connection = url.openConnection();
			java.io.InputStream in = connection.getInputStream();
			try {
				bi = ImageIO.read(in);
			}
			finally {
				// Closes the connection stream even when decoding throws.
				in.close();
			}
			// The image is named with the URL's path and query.
			return new Bitmap(bi, url.getFile());
		} 
		catch (java.io.IOException ex) {
			throw new IOExceptionWrapper(ex);
		}
		catch(Exception ex) {
			return loadFallback(url);
		}
	}
	
	static Image loadImage(ImageResource resource) {
		return loadImage(resource.getUrl());
	}

	static Image loadImage(DataStream inStream) {
		// Declared outside the try so the fallback can reuse the bytes already read. If readAll
		// itself fails with a non-IO exception, data is still null and loadFallback returns null.
		byte[] data = null;
		try {
			data = DataStream.readAll(inStream);
			java.awt.image.BufferedImage bi = ImageIO.read(new java.io.ByteArrayInputStream(data));
			return new Bitmap(bi, null);
		}
		catch(java.io.IOException ex) {
			throw new IOExceptionWrapper(ex);
		}
		catch(Exception ex) {  // In case of other internal errors
			return loadFallback(data);
		}
	}
	
	private static Bitmap loadFallback(Object data) {
		// Dispatches on the runtime type of the input; null or any other type returns null.
		if (data instanceof byte[]) {
			java.awt.Image image = null;
			java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
			// Toolkit images load asynchronously, so loadImage(java.awt.Image) waits for them to
			// finish before copying the pixels.
			image = toolkit.createImage((byte[])data);
			java.awt.image.BufferedImage bi = loadImage(image);
			return new Bitmap(bi, null);
		}
		else if (data instanceof java.lang.String) {
			java.awt.Image image = null;
			java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
			image = toolkit.createImage((String)data);
			java.awt.image.BufferedImage bi = loadImage(image);
			return new Bitmap(bi, (java.lang.String)data);
		}
		else if (data instanceof java.net.URL) {
			java.awt.Image image = null;
			java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
			image = toolkit.createImage((java.net.URL)data);
			java.awt.image.BufferedImage bi = loadImage(image);
			return new Bitmap(bi, ((java.net.URL)data).getFile());
		}
		return null;
	}

	public static void saveToFile(com.belnevo.sfxnet.System.String filname, Image image, com.belnevo.sfxnet.System.String format) {
		try {
			java.io.FileOutputStream os = new java.io.FileOutputStream(filname.mValue);
			// Requires nativeImage to be a BufferedImage; otherwise the cast throws
			// ClassCastException.
			writeImage(os, (java.awt.image.BufferedImage)image.nativeImage, format.mValue);
			os.close();
		}
		catch(java.io.IOException ex) {
			throw new IOExceptionWrapper(ex);
		}
	}
	
	public static void saveToStream(DataStream stream, Image image, CodecInfo format, EncoderParameters encodeParams) {
		saveToStream(stream, image, format.getFormatString());
	}
	
	public static void saveToStream(DataStream stream, Image image, com.belnevo.sfxnet.System.String format) {
		try {
			// Encodes into memory first, then copies each byte into a framework Byte array because
			// DataStream.write takes that type. The whole array is written from offset 0.
			java.io.ByteArrayOutputStream os = new java.io.ByteArrayOutputStream();
			writeImage(os, (java.awt.image.BufferedImage)image.nativeImage, format.mValue);
			byte[] bytes = os.toByteArray();
			com.belnevo.sfxnet.System.Byte[] conv = new com.belnevo.sfxnet.System.Byte[bytes.length];
			for (int i = 0; i < bytes.length; ++i) {
				conv[i] = new com.belnevo.sfxnet.System.Byte((short)(bytes[i]));
			}
			stream.write(conv, new Int32(0), new Int32(conv.length));
			os.close();
		}
		catch(java.io.IOException ex) {
			throw new IOExceptionWrapper(ex);
		}
	}
	
    private static void writeImage(java.io.OutputStream os, java.awt.image.BufferedImage bufImage, java.lang.String format) throws java.io.IOException {
        // Tested before the bmp branch because "memorybmp" also ends in "bmp", and that name is
        // written as PNG. Matching ignores case, so "image/PNG" also counts as PNG.
        if (format.toLowerCase().endsWith("png") || format.toLowerCase().equals("memorybmp")) {
            ImageIO.write(bufImage, "png", os);
        } else if (format.toLowerCase().endsWith("bmp")) {
            java.awt.image.BufferedImage finalImage;
            
            finalImage = bufImage;
            
            // Images whose band count is not 1 or 3, such as four-band ARGB, are redrawn into
            // TYPE_INT_RGB before the BMP write, which drops their alpha.
            int numBands = bufImage.getSampleModel().getNumBands();
            if ((numBands != 1) && (numBands != 3)) {
                finalImage = new java.awt.image.BufferedImage(bufImage.getWidth(), bufImage.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.image.ColorConvertOp op = new java.awt.image.ColorConvertOp(null);
             
                op.filter(bufImage, finalImage);
            }

            ImageIO.write(finalImage, "bmp", os);
        } else if (format.toLowerCase().endsWith("jpg") || format.toLowerCase().endsWith("jpeg")) {
            // JPEG output is always converted to TYPE_INT_RGB first, so any alpha channel is
            // dropped; a name such as "image/jpeg" also matches.
            java.awt.image.BufferedImage newImage = new java.awt.image.BufferedImage(bufImage.getWidth(), bufImage.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.image.ColorConvertOp cop = new java.awt.image.ColorConvertOp(null);
            
            cop.filter(bufImage, newImage);
            
            ImageIO.write(newImage, "jpg", os);
        } else if (format.toLowerCase().endsWith("gif")) {
            ImageIO.write(bufImage, "gif", os);
        } else {
            // Default is png
            ImageIO.write(bufImage, "png", os);
        }
    }
    
	/**
	 * MediaTracker needs a Component, and this empty one exists only for that.
	 */
	private static final java.awt.Component component = new java.awt.Component() {};
	/**
	 * Every image is tracked under ID 0 in this one static tracker, so the methods that use it are
	 * synchronized.
	 */
	private static final java.awt.MediaTracker tracker = new java.awt.MediaTracker(component);
	
	public static synchronized java.awt.image.BufferedImage loadImage(java.awt.Image image) {
	    java.awt.image.BufferedImage bi = null;

		if (image != null) {
			tracker.addImage(image, 0);
			try {
				// Blocks until every tracked image has finished loading or failed.
				tracker.waitForAll();
			} 
			catch (InterruptedException e) {
				// On interrupt, the image is removed from the tracker and null is returned.
				tracker.removeImage(image);
				return null;
			}
		}
		
		// statusID with false reports the status without starting any load. The pixels are copied
		// only when the COMPLETE bit is set; otherwise null is returned.
		if (image != null && (tracker.statusID(0, false)  & java.awt.MediaTracker.COMPLETE) != 0) {
			// create buffered image from image object
	        bi = new java.awt.image.BufferedImage(image.getWidth(null), image.getHeight(null), java.awt.image.BufferedImage.TYPE_INT_ARGB);
	        java.awt.Graphics g = bi.createGraphics();
	        // Drawing into TYPE_INT_ARGB keeps transparency, and a null observer works because
	        // loading has already finished.
	        g.drawImage(image, 0, 0, null);
	        g.dispose();
	        tracker.removeImage(image);
		}
		return bi;
	}
}
