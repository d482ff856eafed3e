package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * The AnnotationPath object represents a path annotation.
 */
public final class AnnotationPath extends AnnotationObject
{
	/**
	 * Registers the wrapper-to-internal type mapping when this class is loaded, so the registry
	 * knows it before any instance exists.
	 */
	static
	{
		Resolver.init();
    }

	public AnnotationPath()
	{
		this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationPath());
	}

    /**
     * Initialize path using the gc context.
     */
	public AnnotationPath(GraphicsPath gc)
	{
		this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationPath(gc));
	}

	/**
	 * All other constructors chain here, so core always holds an internal AnnotationPath and the
	 * casts below hold.
	 */
	public AnnotationPath(com.belnevo.pelvorix.server.internal.Annotation.AnnotationPath that)
	{
		super(that);
	}

	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPath)core).ToString();
	}

	@Override
	public boolean equals(Object obj)
	{
		AnnotationPath that = null;
		if (obj instanceof AnnotationPath)
			that = (AnnotationPath) obj;

		if (that == null)
			return false;

		// Equality is decided by the internal object; only another AnnotationPath can compare
		// equal.
		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPath)core).Equals(that.core);
	}

	/**
	 * Converts between the API wrapper and the internal annotation object.
	 */
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(AnnotationPath.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationPath.class);
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
				return null;

			if (apiObject instanceof AnnotationPath)
				return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationPath)((AnnotationPath)apiObject).core;

			throw new IllegalArgumentException();
		}

		/**
		 * Builds a new wrapper on every call, so two results for one internal object are not
		 * identical but compare equal.
		 */
		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;

			if (netObject instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationPath)
				return new AnnotationPath((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPath)netObject);

			throw new IllegalArgumentException();
		}
	}
}
