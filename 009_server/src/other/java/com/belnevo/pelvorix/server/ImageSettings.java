package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** A general reference type that represents specific settings of an image. */
public final class ImageSettings {
	/** Gets or sets the image quality. */
	public int getQuality() {
		// Values are converted between the sfxnet Int32 and Java int on every get and set, and
		// nothing is cached in this wrapper.
		return Int32.toJavaInt(this.underlying.getQuality());
	}
	/** Gets or sets the image quality. */
	public void setQuality(int value) {
		this.underlying.setQuality(Int32.fromJavaInteger(value));
	}

	/** Gets or sets the image width. */
	public int getWidth() {
		return Int32.toJavaInt(this.underlying.getWidth());
	}
	/** Gets or sets the image width. */
	public void setWidth(int value) {
		this.underlying.setWidth(Int32.fromJavaInteger(value));
	}

	/** Gets or sets the image height. */
	public int getHeight() {
		return Int32.toJavaInt(this.underlying.getHeight());
	}
	/** Gets or sets the image height. */
	public void setHeight(int value) {
		this.underlying.setHeight(Int32.fromJavaInteger(value));
	}

	/** Gets or sets a value indicating whether the image is sizeable. */
	public boolean isSizeable() {
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.underlying.getSizeable());
	}
	/** Gets or sets a value indicating whether the image is sizeable. */
	public void setSizeable(boolean value) {
		this.underlying.setSizeable(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
	}

	/** Gets or sets additional attributes for the image tag. */
	public String getTagAttributes() {
		return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.getTagAttributes());
	}
	/** Gets or sets additional attributes for the image tag. */
	public void setTagAttributes(String value) {
		this.underlying.setTagAttributes(com.belnevo.sfxnet.System.String.fromJavaString(value));
	}

	/** Gets or sets the tip style that defines the way tips are shown. */
	public ImageToolTipStyle getToolTips() {
		// Throws IllegalArgumentException if the stored value is not exactly one of the
		// ImageToolTipStyle constants.
		return ImageToolTipStyle.getEnumValue(this.underlying.getToolTips().mValue);
	}
	/** Gets or sets the tip style that defines the way tips are shown. */
	public void setToolTips(ImageToolTipStyle value) {
		// value must not be null, because getUnderlyingValue reads its field directly.
		this.underlying.setToolTips(new com.belnevo.pelvorix.server.internal.ImageToolTipStyle.Underlying(ImageToolTipStyle.getUnderlyingValue(value)));
	}

	/** Gets or sets a value indicating whether the image is interactive. */
	public boolean isInteractive() {
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.underlying.getInteractive());
	}
	/** Gets or sets a value indicating whether the image is interactive. */
	public void setInteractive(boolean value) {
		this.underlying.setInteractive(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
	}

	/**
	 * Every property reads and writes through this object, and the wrapper holds no state of its
	 * own.
	 */
	protected com.belnevo.pelvorix.server.internal.ImageSettings underlying = null;
	
	static  {
		// Registers the public and internal type pair when the class loads, before any instance or
		// Resolver call can rely on the mapping.
		Resolver.init();
	}
	/**
	 * Creates a new instance of the ImageSettings class.
	 */
	public ImageSettings() {
		this(new com.belnevo.pelvorix.server.internal.ImageSettings());
	}
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(ImageSettings.class, com.belnevo.pelvorix.server.internal.ImageSettings.class);
		}
		/**
		 * Returns the wrapped internal instance itself, so later changes to it are seen through
		 * this wrapper.
		 */
		public static java.lang.Object getNETObject(java.lang.Object obj) {
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.pelvorix.server.ImageSettings)
				return ((com.belnevo.pelvorix.server.ImageSettings)obj).underlying;
			else
				throw new IllegalArgumentException();
		}
		/**
		 * Builds a new wrapper on every call. Two calls with the same internal object give
		 * distinct wrappers that are still equal under equals.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object obj) {
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.pelvorix.server.internal.ImageSettings)
				return new com.belnevo.pelvorix.server.ImageSettings((com.belnevo.pelvorix.server.internal.ImageSettings)obj);
			else
				throw new IllegalArgumentException();
		}
	}
	/**
	 * Keeps the reference as given, so the internal object is shared, not copied.
	 */
	public ImageSettings(com.belnevo.pelvorix.server.internal.ImageSettings obj) {
		this.underlying = obj;
	}
	/**
	 * Equality is decided by the internal objects' Equals. A null or non-ImageSettings argument
	 * gives false.
	 */
	public boolean equals(java.lang.Object obj) {
		ImageSettings settings1 = obj instanceof ImageSettings ? (ImageSettings)obj : null;
		if (settings1 == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.underlying.Equals(settings1.underlying));
	}

	/**
	 * Returns a String that represents the current object.
	 */
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.ToString());
	}
}
