/*
 * Wraps an internal gauge image, held in the inherited internalImage field, as a public Java type.
 * The constructors build the internal image, either from an AWT Image or empty, and toString,
 * equals and serialization all forward to that object. The nested Resolver converts between the
 * public and internal types and is registered in TypeRegistry when the class is initialized.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Image;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Represents an image that the <see cref="Gauge"/> can load. */
public final class GaugeImage extends BitmapImage implements Serializable {
	/**
	 * Wraps an existing internal image as it is. Resolver.getAPIObject builds a new wrapper this
	 * way for each internal object it is given.
	 */
	public GaugeImage(com.belnevo.pelvorix.gauge.desktop.internal.GaugeImage internalImage) {
		super(internalImage);
	}

	/**
	 * Initializes a new instance of the GaugeImage with the specified Image.
	 */
	public GaugeImage(Image image) {
		// The AWT image is converted to the library's drawing image type before the internal image
		// is built from it.
		this(new com.belnevo.pelvorix.gauge.desktop.internal.GaugeImage(com.belnevo.sfxnet.System.Drawing.Image.fromAwtImage(image)));
	}

	/**
	 * Initializes a new instance of the GaugeImage class.
	 */
	public GaugeImage() {
		this(new com.belnevo.pelvorix.gauge.desktop.internal.GaugeImage());
	}

	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.GaugeImage) internalImage).toNetString());
	}

	@Override
	public boolean equals(Object obj) {
		// Any object that is not a GaugeImage, null included, yields false. Otherwise the two
		// internal images decide equality.
		GaugeImage item = obj instanceof GaugeImage ? (GaugeImage) obj : (GaugeImage) null;
		if (item == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.GaugeImage) internalImage).netEquals(item.internalImage));
	}

	public static class Resolver {
		/**
		 * Pairs this class with its internal counterpart in TypeRegistry. The static block below
		 * runs this once, when the class is initialized.
		 */
		public static void init() {
			TypeRegistry.register(GaugeImage.class,
					com.belnevo.pelvorix.gauge.desktop.internal.GaugeImage.class);
		}

		/**
		 * Null maps to null in both directions, and any other unexpected type throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object value) {
			if (value == null)
				return null;
			if (value instanceof GaugeImage)
				return (com.belnevo.pelvorix.gauge.desktop.internal.GaugeImage) ((GaugeImage) value).internalImage;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value) {
			if (value == null)
				return null;
			if (value instanceof com.belnevo.pelvorix.gauge.desktop.internal.GaugeImage)
				return new GaugeImage((com.belnevo.pelvorix.gauge.desktop.internal.GaugeImage) value);
			throw new IllegalArgumentException();
		}
	}

	static {
		Resolver.init();
	}

	private final static long serialVersionUID = 1699304817L;

	/**
	 * Only the internal image is written, and readObject reads it back into the same field, so the
	 * two methods must stay symmetric.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.GaugeImage) internalImage);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		internalImage = (com.belnevo.pelvorix.gauge.desktop.internal.GaugeImage) in.readObject();
	}
}
