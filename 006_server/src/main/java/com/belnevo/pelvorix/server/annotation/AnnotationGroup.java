package com.belnevo.pelvorix.server.annotation;

import com.belnevo.HatchStyle;
import com.belnevo.pelvorix.server.Line;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationBase;
import com.belnevo.pelvorix.server.internal.annotation.GroupAnnotation;
import com.belnevo.pelvorix.server.Link;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.awt.Color;

/**
 * An annotation object that groups other annotation objects.
 */
public final class AnnotationGroup
	extends AnnotationObject
{
	/**
	 * Registering the wrapper and core types when the class loads lets type lookups find this pair
	 * before any instance exists.
	 */
	static
	{
		Resolver.init();
	}
	/**
	 * Initializes a new instance of the AnnotationGroup class.
	 */
	public AnnotationGroup()
	{
		this (new GroupAnnotation ());
	}
	/**
	 * Initializes a new instance of the AnnotationGroup class.
	 *
	 * @param annotations AnnotationObject[].
	 */
	public AnnotationGroup(AnnotationObject[] annotations)
	{
		this (new GroupAnnotation (java.util.Arrays.stream(annotations).map(AnnotationObject.Resolver::getNETObject).toArray(AnnotationBase[]::new)));
	}
	/**
	 * Gets the border line of the AnnotationGroup.
	 *
	 * @return Line.
	 */
	public Line getBorder()
	{
		Line api = (Line)Line.Resolver.getAPIObject(((GroupAnnotation)core).getBorder());
		return api;
	}
	/**
	 * Sets the border line of the AnnotationGroup.
	 *
	 * @param value Line.
	 */
	public void setBorder(Line value)
	{
		((GroupAnnotation)core).setBorder((com.belnevo.pelvorix.server.internal.Line)Line.Resolver.getNETObject(value));
	}
	/**
	 * Gets the background color of the annotation object within an AnnotationGroup.
	 *
	 * @return Color.
	 */
	public Color getColor()
	{
		Color api = com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(((GroupAnnotation)core).getColor());
		return api;
	}
	/**
	 * Sets the background color of the annotation object within an AnnotationGroup.
	 *
	 * @param value Color.
	 */
	public void setColor(Color value)
	{
		((GroupAnnotation)core).setColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	/**
	 * Gets the value indicating the link of the annotation object.
	 *
	 * @return Link.
	 */
	public Link getLink()
	{
		Link api = (Link)Link.Resolver.getAPIObject(((GroupAnnotation)core).getLink());
		return api;
	}
	/**
	 * Gets the value indicating all the annotation objects that are the part of the AnnotationGroup.
	 *
	 * @return AnnotationListBase.
	 */
	public AnnotationListBase getList()
	{
		AnnotationListBase api = (AnnotationListBase)AnnotationListBase.Resolver.getAPIObject(((GroupAnnotation)core).getAnnotationList());
		return api;
	}
	/**
	 * Gets the pattern used to fill the annotation object within an AnnotationGroup.
	 *
	 * @return HatchStyle.
	 */
	public HatchStyle getPattern()
	{
		HatchStyle api = HatchStyle.getEnumValue(((GroupAnnotation)core).getPattern());
		return api;
	}
	/**
	 * Sets the pattern used to fill the annotation object within an AnnotationGroup.
	 *
	 * @param value HatchStyle.
	 */
	public void setPattern(HatchStyle value)
	{
		// A null pattern is rejected here because getUnderlyingValue needs an instance to call.
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		((GroupAnnotation)core).setPattern(value.getUnderlyingValue());
	}
	/**
	 * Forces a recalculation of the bounds for the AnnotationGroup.
	 */
	public void recalcBounds()
	{
		((GroupAnnotation)core).updateBounds2();
	}

	/**
	 * Wraps an existing core object; the resolver uses this when a core has no wrapper yet.
	 */
	public AnnotationGroup(GroupAnnotation core)
	{
		super (core);
	}
	/**
	 * Returns the string representation of the underlying annotation.
	 *
	 * @return String.
	 */
	public String toString()
	{
		return((GroupAnnotation)core).ToString();
	}
	/**
	 * Determines whether the specified object is an equivalent to the current instance.
	 *
	 * @param group Object.
	 * @return Boolean.
	 */
	public boolean equals(Object group)
	{
		AnnotationGroup api = group instanceof AnnotationGroup ? (AnnotationGroup)group : null;
		if (api == null)
		{
			return false;
		}
		// A non-group argument, including null, gives false; otherwise the result is whatever the
		// two cores report from Equals.
		return((GroupAnnotation)core).Equals(api.core);
	}
	/**
	 * Converts between AnnotationGroup wrappers and GroupAnnotation cores in both directions.
	 */
	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver instance = null;

		public static void init()
		{
			TypeRegistry.register(AnnotationGroup.class, GroupAnnotation.class);
		}

		/**
		 * Null maps to null; any object that is not an AnnotationGroup throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiObj)
		{
			if (apiObj == null)
			{
				return null;
			}
			else if (apiObj instanceof AnnotationGroup)
			{
				return ((AnnotationGroup)apiObj).core;
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}

		public static Object getAPIObject(Object netObj)
		{
			if (netObj == null)
			{
				return null;
			}
			// A core that already carries a wrapper returns that wrapper, so one core keeps one
			// API identity; otherwise a new wrapper is built around it.
			if (netObj instanceof GroupAnnotation && ((GroupAnnotation)netObj).mApiObject != null)
			{
				return ((GroupAnnotation)netObj).mApiObject;
			}
			else if (netObj instanceof GroupAnnotation)
			{
				return new AnnotationGroup((GroupAnnotation)netObj);
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}

		/**
		 * Instance methods forward to the static ones so this class can be passed where an
		 * ObjectResolver object is expected.
		 */
		public Object getNetObject(Object apiObj)
		{
			return getNETObject(apiObj);
		}

		public Object getApiObject(Object netObj)
		{
			return getAPIObject(netObj);
		}
		/**
		 * Creates the shared resolver on first request and returns that same instance afterwards.
		 */
		public static ObjectResolver getResolver()
		{
			if (instance == null)
			{
				instance = new Resolver();
			}
			return instance;
		}
	}
}
