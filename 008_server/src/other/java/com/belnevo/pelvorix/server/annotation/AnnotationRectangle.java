/*
 * Wraps an internal rectangle annotation for the public API. Constructors hand an internal
 * instance to the superclass, and toString and equals cast MA to that internal type and delegate
 * to it. The nested Resolver registers the wrapper and internal type pair when the class is
 * initialized, and converts objects in either direction.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Renders a rectangle that can be used as an annotation.
 * @see Annotation
 * @see AnnotationObject
 */
public final class AnnotationRectangle extends AnnotationObject
{
	/**
	 * Registration happens here, once per class initialization.
	 */
	static
	{
		Resolver.init();
    }

	public AnnotationRectangle()
	{
		this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle());
	}

	public AnnotationRectangle(com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle that)
	{
		super(that);
	}

	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle)MA).describe();
	}

	@Override
	public boolean equals(Object obj)
	{
		AnnotationRectangle that = null;
		if (obj instanceof AnnotationRectangle)
			that = (AnnotationRectangle) obj;

		if (that == null)
			return false;

		// Equality is decided by the internal objects' own comparison, not by wrapper identity.
		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle)MA).isEqualTo(that.MA);
	}

	/**
	 * Converts between the API wrapper and the internal annotation object.
	 */
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(AnnotationRectangle.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle.class);
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
				return null;

			// A plain cast: the caller receives the internal object held by this wrapper.
			if (apiObject instanceof AnnotationRectangle)
				return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle)((AnnotationRectangle)apiObject).MA;

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;

			// Each call builds a new wrapper, so repeated calls on one internal object give
			// distinct wrappers.
			if (netObject instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle)
				return new AnnotationRectangle((com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle)netObject);

			// Only null and the matching internal type are accepted; anything else fails.
			throw new IllegalArgumentException();
		}
	}
}
