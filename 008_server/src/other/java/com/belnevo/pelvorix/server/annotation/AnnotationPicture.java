package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Image;

/**
 * This class represents an image that can be displayed as an annotation.
 * @see Annotation
 */
public final class AnnotationPicture extends AnnotationObject
{
	/**
	 * Registers the wrapper-to-internal type mapping when this class is loaded.
	 */
	static
	{
		Resolver.init();
	}

	/**
	 * Creates a new AnnotationPicture object.
	 */
	public AnnotationPicture()
	{
		this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture());
	}

	/**
	 * Creates a new AnnotationPicture object.
	 * @param image The image associated with the annotation instance, or a null reference.
	 */
	public AnnotationPicture(Image image)
	{
		// A null image is accepted and handed to fromAwtImage unchanged.
		this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture(com.belnevo.sfxnet.System.Drawing.Image.fromAwtImage(image)));
	}
	/**
	 * Gets the image rendering mode.
	 * @return Image rendering mode.
	 */
	public AnnImageMode getMode()
	{
		return AnnImageMode.getEnumValue((((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)MA).getMode()));
	}
	/**
	 * Sets the image rendering mode.
	 * @param value Image rendering mode.
	 */
	public void setMode(AnnImageMode value)
	{
		// A null mode is rejected before anything reaches the internal object, so the previous
		// mode stays in effect.
		if (value == null)
			throw new IllegalArgumentException();

		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)MA).setMode((AnnImageMode.getUnderlyingValue(value)));
	}
	/**
	 * Gets the image.
	 * @return Image or a null reference if it's not set.
	 */
	public Image getPicture()
	{
		return com.belnevo.sfxnet.System.Drawing.Image.toAwtImage((((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)MA).getNativeImage()));
	}
	/**
	 * Sets the image.
	 * @param value Image or a null reference.
	 */
	public void setPicture(Image value)
	{
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)MA).setNativeImage((com.belnevo.sfxnet.System.Drawing.Image.fromAwtImage(value)));
	}
	/**
	 * Resizes the annotation to fit the picture.
	 */
	public void sizeToFit()
	{
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)MA).invalidateLayout();
	}

	
	/**
	 * Every other constructor chains here, so MA always holds an internal AnnotationPicture.
	 */
	public AnnotationPicture(com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture that)
	{
		super(that);
	}

	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)MA).describe();
	}

	@Override
	public boolean equals(Object obj)
	{
		AnnotationPicture that = null;
		if (obj instanceof AnnotationPicture)
			that = (AnnotationPicture) obj;

		if (that == null)
			return false;

		// Only another AnnotationPicture can compare equal; the internal object decides the rest.
		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)MA).isEqualTo(that.MA);
	}

	/**
	 * Converts between the API wrapper and the internal annotation object.
	 */
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(AnnotationPicture.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture.class);
		}

		/**
		 * Returns the wrapped internal object itself, null for null, and throws for any other
		 * type.
		 */
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
				return null;

			if (apiObject instanceof AnnotationPicture)
				return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)((AnnotationPicture)apiObject).MA;

			throw new IllegalArgumentException();
		}

		/**
		 * Builds a new wrapper on every call; callers must not rely on identity between results.
		 */
		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;

			if (netObject instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)
				return new AnnotationPicture((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)netObject);

			throw new IllegalArgumentException();
		}
	}
}
