/*
 * Wraps an internal annotation group so Java callers can read and change its member list, border,
 * fill color, hatch pattern and link. Every accessor casts the inherited annotation field to the
 * internal group type and converts values on the way in and out: objects through each type's
 * Resolver, colors through the sfxnet Color helpers, and patterns through the HatchStyle
 * underlying value. The static block registers the type pair with TypeRegistry when the class is
 * first initialized, so the mapping exists before any wrapper is used.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.HatchStyle;
import com.belnevo.pelvorix.server.Line;
import com.belnevo.pelvorix.server.Link;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class AnnotationGroup
	extends AnnotationObject
{
	// Maps between this API wrapper and the internal annotation group
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(AnnotationGroup.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup.class);
		}

		/**
		 * Null passes through as null; any object that is not an AnnotationGroup is rejected with
		 * IllegalArgumentException rather than returned unchanged.
		 */
		public static java.lang.Object getNETObject(java.lang.Object apiObject)
		{
			if ( apiObject == null )
			{
				return null;
			}
			else if ( apiObject instanceof AnnotationGroup )
			{
				return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup)((AnnotationGroup)apiObject).annotation;
			}
			else
			{
				throw new java.lang.IllegalArgumentException();
			}
		}

		/**
		 * Builds a new wrapper on each call, so two calls for the same internal group give
		 * distinct Java objects; compare them with equals, not ==.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object netObject)
		{
			if ( netObject == null )
			{
				return null;
			}
			else if ( netObject instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup )
			{
				return new AnnotationGroup((com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup)netObject);
			}
			else
			{
				throw new java.lang.IllegalArgumentException();
			}
		}
	}

	static
	{
		Resolver.init();
	}

	public AnnotationGroup()
	{
		this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup());
	}

	/**
	 * The array must not be null, since its length is read at once; the internal group receives a
	 * new array of the same length with each element converted separately.
	 */
	public AnnotationGroup(
		AnnotationObject[] annotationGroup
		)
	{
		this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup(toNetArray(annotationGroup)));
	}

	private static com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject[] toNetArray(
		AnnotationObject[] annotationGroup
		)
	{
		com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject[] result = new com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject[annotationGroup.length];
		// lt yields a comparison object whose mValue is the Java boolean, and increment must
		// advance i in place, since its result is discarded.
		for ( Int32 i = new Int32(0); Int32.lt(i, new Int32(annotationGroup.length)).mValue; Int32.increment(i) )
		{
			result[i.mValue] = (com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject)AnnotationObject.Resolver.getNETObject(annotationGroup[i.mValue]);
		}

		return result;
	}

	public AnnotationListBase getList()
	{
		return (AnnotationListBase)AnnotationListBase.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup)this.annotation).getList());
	}

	public Line getBorder()
	{
		return (Line)Line.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup)this.annotation).getBorder());
	}

	public void setBorder(
		Line value
		)
	{
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup)this.annotation).setBorder((com.belnevo.pelvorix.server.internal.Line)Line.Resolver.getNETObject(value));
	}

	public java.awt.Color getColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup)this.annotation).getColor());
	}

	public void setColor(
		java.awt.Color value
		)
	{
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup)this.annotation).setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}

	public HatchStyle getPattern()
	{
		// The internal pattern's mValue is its raw underlying value, which getEnumValue maps back
		// to the Java enum.
		return HatchStyle.getEnumValue(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup)this.annotation).getPattern().mValue);
	}

	/**
	 * This is the reverse of getPattern: the enum's underlying value is wrapped in a new
	 * Underlying object before it reaches the internal group.
	 */
	public void setPattern(
		HatchStyle value
		)
	{
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup)this.annotation).setPattern(new com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle.Underlying(HatchStyle.getUnderlyingValue(value)));
	}

	/**
	 * A new Link wrapper is returned on each call, or null when the internal group has none.
	 */
	public Link getLink()
	{
		return (Link)Link.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup)this.annotation).getLink());
	}

	public void recalcBounds()
	{
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup)this.annotation).RecalcBounds();
	}

	/**
	 * The other constructors and the Resolver end here; the base class keeps the internal object,
	 * which the accessors read back through the annotation field.
	 */
	public AnnotationGroup(
		com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup netObject
		)
	{
		super(netObject);
	}

	public java.lang.String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup)this.annotation).ToString());
	}

	public boolean equals(
		java.lang.Object obj
		)
	{
		// A null argument or any other type yields false; otherwise the internal objects decide
		// equality, not the wrappers' identity.
		AnnotationGroup objTyped = obj instanceof AnnotationGroup ? (AnnotationGroup)obj : (AnnotationGroup)null;

		if ( objTyped == null )
		{
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}
		else
		{
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup)this.annotation).Equals(objTyped.annotation));
		}
	}

}
