package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.BaseImageItem;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.StreamAdapter;

import java.awt.Dimension;
import java.awt.Image;
import java.io.Serializable;

/**
 * Represents a bitmap image of the gauge.
 */
public class BitmapImage extends BaseImageItem implements Serializable {
	/**
	 * The serial form holds only the wrapped internal object (see writeObject), so this UID stays
	 * valid only while that stays true.
	 */
	@java.io.Serial
	private static final long serialVersionUID = 753999575L;

	static {
		// Registers the wrapper and internal types with TypeRegistry when the class loads, so
		// conversions can find the pair before any instance exists.
		Resolver.init();
	}

	/**
	 * Create a instance of <strong>BitmapImage</strong>.
	 */
	public BitmapImage() {
		// Every public constructor builds the internal image and hands it to the wrapping
		// constructor; the wrapper keeps no state besides netObject.
		this(new com.belnevo.pelvorix.gauge.desktop.internal.BitmapImage());
	}

	/**
	 * Create a instance of <strong>BitmapImage</strong>.
	 * @param image image
	 */
	public BitmapImage(Image image) {
		// The AWT image is converted with fromJava before the internal image is built from it.
		this(new com.belnevo.pelvorix.gauge.desktop.internal.BitmapImage(com.belnevo.sfxnet.System.Drawing.Image.fromJava(image)));
	}

	/**
	 * Create a instance of <strong>BitmapImage</strong>.
	 * @param url url of the image source
	 */
	public BitmapImage(java.net.URL url) throws java.io.IOException {
		this(new com.belnevo.pelvorix.gauge.desktop.internal.BitmapImage(StreamAdapter.fromInputStream(url.openStream())));
	}

	/**
	 * Create a instance of <strong>BitmapImage</strong>.
	 * @param path path of the file containing the image
	 */
	public BitmapImage(String path) {
		this(new com.belnevo.pelvorix.gauge.desktop.internal.BitmapImage(com.belnevo.sfxnet.System.String.fromJava(path)));
	}

	/**
	 * Determines the current size, in pixels.
	 */
	@Override
	public Dimension getPhysicalSize() {
		return Size.toDimension(((com.belnevo.pelvorix.gauge.desktop.internal.BitmapImage) netObject).getSizeUnit());
	}

	/**
	 * The image.
	 */
	public java.awt.Image getImage() {
		return com.belnevo.sfxnet.System.Drawing.Image.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.BitmapImage) netObject).getImage());
	}

	/**
	 * The image.
	 * @param value value to apply
	 */
	public void setImage(java.awt.Image value) {
		((com.belnevo.pelvorix.gauge.desktop.internal.BitmapImage) netObject).setImage(com.belnevo.sfxnet.System.Drawing.Image.fromJava(value));
	}

	/**
	 * Releases all resources used by the Bitmap.
	 */
	@Override
	public void dispose() {
		((com.belnevo.pelvorix.gauge.desktop.internal.BitmapImage) netObject).dispose();
	}

	/**
	 * Wraps an existing internal object without copying it; Resolver.getAPIObject uses this, so
	 * several wrappers can share one internal image.
	 */
	public BitmapImage(com.belnevo.pelvorix.gauge.desktop.internal.BitmapImage pNetObj) {
		super(pNetObj);
	}

	/**
	 * Returns a string representation of this object;
	 */
	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.BitmapImage) netObject).toNetString());
	}

	/**
	 * Indicates whether a specified instance is the same value as this instance.
	 * @param obj An object to compare with this instance.
	 * @return Boolean value.
	 * @see #toString
	 */
	@Override
	public boolean equals(Object obj) {
		BitmapImage value = (obj instanceof BitmapImage) ? (BitmapImage) obj : (BitmapImage) null;
		if (value == null) {
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		// Equality is decided by netEquals on the wrapped objects; a null or non-BitmapImage
		// argument gives false.
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.BitmapImage) netObject).netEquals(((BitmapImage) value).netObject));
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(BitmapImage.class, com.belnevo.pelvorix.gauge.desktop.internal.BitmapImage.class);
		}

		/**
		 * Null maps to null; anything that is not a BitmapImage throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiObj) {
			if (apiObj == null) return null;
			if (apiObj instanceof BitmapImage) return (com.belnevo.pelvorix.gauge.desktop.internal.BitmapImage) ((BitmapImage) apiObj).netObject;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObj) {
			if (netObj == null) return null;
			// Builds a new wrapper on every call, so two calls for the same internal object return
			// distinct instances.
			if (netObj instanceof com.belnevo.pelvorix.gauge.desktop.internal.BitmapImage) return new BitmapImage((com.belnevo.pelvorix.gauge.desktop.internal.BitmapImage) netObj);
			throw new IllegalArgumentException();
		}
	}

	@java.io.Serial
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		// Only the internal object is written; readObject must read back exactly this one object.
		out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.BitmapImage) this.netObject);
	}

	@java.io.Serial
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		this.netObject = (com.belnevo.pelvorix.gauge.desktop.internal.BitmapImage) in.readObject();
	}
}
