package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.internal.annotation.PictureAnnotation;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.awt.Image;

/**
 * The AnnotationPicture represents a graphical object displaying a picture.
 */

public final class AnnotationPicture extends AnnotationObject {

	/**
	 * Creates the AnnotationPicture object.
	 */
	public AnnotationPicture() {
		// Builds a fresh core; the chained constructor records this wrapper on it.
		this(new PictureAnnotation());
	}

	/**
	 * Creates an instance of the AnnotationPicture with the specified picture.
	 */
	public AnnotationPicture(Image pic) {
		// The Image is converted by the Image resolver before the core picture annotation is
		// constructed.
		this(new PictureAnnotation(com.belnevo.sfxnet.System.Drawing.Image.Resolver.getNETObject(pic)));
	}

	/**
	 * Specifies how the picture must be drawn on the chart.
	 */
	public AnnImageMode getMode() {
		// The cast holds because every constructor hands a PictureAnnotation to the superclass.
		return AnnImageMode.Resolver.getEnumValue(((PictureAnnotation) core).getMode());
	}

	/**
	 * Specifies how the picture must be drawn on the chart.
	 * @throws IllegalArgumentException when value is null.
	 */
	public void setMode(AnnImageMode value) {
		// Checked first because getUnderlyingValue would otherwise be called on null.
		if (value == null) {
			throw new IllegalArgumentException();
		}
		((PictureAnnotation) core).setMode(value.getUnderlyingValue());
	}

	/**
	 * Gets or sets the picture to draw on the chart.
	 */
	public Image getPicture() {
		return com.belnevo.sfxnet.System.Drawing.Image.Resolver.getAPIObject(((PictureAnnotation) core).getPicture());
	}

	/**
	 * Gets or sets the picture to draw on the chart.
	 */
	public void setPicture(Image value) {
		((PictureAnnotation) core).setPicture(com.belnevo.sfxnet.System.Drawing.Image.Resolver.getNETObject(value));
	}

	/**
	 * Resets the mode to its default value.
	 */
	public void resetMode() {
		((PictureAnnotation) core).resetMode();
	}

	/**
	 * Resets the picture to its default value.
	 */
	public void resetPicture() {
		((PictureAnnotation) core).resetPicture();
	}

	/**
	 * Sizes the annotation to fit the picture.
	 */
	public void sizeToFit() {
		((PictureAnnotation) core).fitToPicture();
	}

	/**
	 * Creates a new instance with the specified .NET object.
	 */
	public AnnotationPicture(PictureAnnotation netValue) {
		// Wraps an existing core; the resolver uses this when a core has no wrapper yet.
		super(netValue);
	}

	/**
	 * Returns a string that represents the current object.
	 */
	public String toString() {
		return ((PictureAnnotation) core).ToString();
	}

	/**
	 * Determines whether the objects are equal.
	 */
	public boolean equals(Object pOther) {
		// Only another AnnotationPicture can be equal; an annotation of a different subclass
		// returns false before the cores are compared.
		AnnotationPicture apiotherObj = ((pOther instanceof AnnotationPicture) ? (AnnotationPicture)pOther : null);
		if (apiotherObj == null)
			return false;
		return ((PictureAnnotation) core).Equals(apiotherObj.core);
	}

	static {
		// Registers the picture pair; the superclass block has already run, because Java
		// initializes AnnotationObject first.
		Resolver.init();
	}

	/**
	 * Resolver utility class for AnnotationPicture. Provides methods to resolve .Net objects to Api objects and vice versa.
	 */
	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {

		public static void init() {
			TypeRegistry.register(AnnotationPicture.class, PictureAnnotation.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null) {
				return null;
			}
			if (value instanceof AnnotationPicture) {
				// Returns the wrapped core; any other type, including other annotation wrappers,
				// throws.
				return (PictureAnnotation) ((AnnotationPicture) value).core;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value) {
			if (value == null) {
				return null;
			}
			if (value instanceof PictureAnnotation) {
				if (((PictureAnnotation) value).mApiObject != null) {
					return ((PictureAnnotation) value).mApiObject;
				}
			}
			if (value instanceof PictureAnnotation) {
				// The new wrapper's constructor sets mApiObject, so later lookups for this core
				// take the branch above and return it.
				return new AnnotationPicture((PictureAnnotation) value);
			}
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object netValue) {
			return getNETObject(netValue);
		}

		public Object getApiObject(Object apiValue) {
			return getAPIObject(apiValue);
		}

		private static ObjectResolver instance = null;

		public static ObjectResolver getResolver() {
			if (instance == null) {
				instance = new Resolver();
			}
			return instance;
		}

	}

}
