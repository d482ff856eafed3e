/*
 * Abstract base for the API annotation lists, holding the internal list in netObject and linking
 * that object back to its wrapper through mApiObject. hitTest unwraps a HitTestArgs to its
 * internal HitTestData, runs the internal hit test and wraps the found annotation. Resolver
 * dispatches by runtime type to the AnnotationList and SelectionList resolvers, first reusing any
 * wrapper already stored on the internal object.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.awt.Point;
import java.util.List;

/**
 * Base class for Annotation list. This provides server side bridge to Annotation list.
 */
public abstract class AnnotationListBase
	implements List<AnnotationObject>
{
	public AnnotationObject hitTest(
		HitTestArgs args)
	{
		// args is unwrapped by HitTestArgs.Resolver, the internal list performs the test, and
		// AnnotationObject.Resolver wraps the returned element.
		AnnotationObject api = (AnnotationObject)AnnotationObject.Resolver.getAPIObject(netObject.hitTest((com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase.HitTestData)HitTestArgs.Resolver.getNETObject(args)));
		return api;
	}
	/**
	 * Wraps an internal HitTestData; unlike the list wrappers it sets no back-link on the data, so
	 * every getAPIObject call builds a new wrapper.
	 */
	public static class HitTestArgs
	{
		/**
		 * Initializes a new instance of the HitTestArgs class
		 *
		 * @param point Point
		 * @param flag HitFlag
		 */
		public HitTestArgs(Point point, HitFlag flag)
		{
			// The point is converted by the Point resolver and the flag to its underlying value,
			// so a null flag throws NullPointerException.
			this (new com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase.HitTestData (com.belnevo.sfxnet.System.Drawing.Point.Resolver.getNETObject(point), flag.getUnderlyingValue()));
		}
		public HitFlag getLpwHitState()
		{
			// Reads the hit state from the wrapped data and maps it back to a HitFlag.
			return HitFlag.Resolver.getEnumValue(netArgs.getHitState());
		}
		public HitTestArgs(com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase.HitTestData core)
		{
			netArgs = core;
		}
		static
		{
			Resolver.init();
		}
		/**
		 * Set only by the core constructor; it is what Resolver.getNETObject returns.
		 */
		protected com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase.HitTestData netArgs = null; public static class Resolver implements ObjectResolver
		{
			private static ObjectResolver instance = null;

			public static void init()
			{
				TypeRegistry.register(HitTestArgs.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase.HitTestData.class);
			}

			public static Object getNETObject(Object apiObj)
			{
				if (apiObj == null)
				{
					return null;
				}
				else if (apiObj instanceof HitTestArgs)
				{
					return ((HitTestArgs)apiObj).netArgs;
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
				else if (netObj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase.HitTestData)
				{
					// A new wrapper on each call, so two calls with the same data give distinct
					// objects sharing one netArgs.
					return new HitTestArgs((com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase.HitTestData)netObj);
				}
				else
				{
					throw new IllegalArgumentException();
				}
			}

			public Object getNetObject(Object apiObj)
			{
				return getNETObject(apiObj);
			}

			public Object getApiObject(Object netObj)
			{
				return getAPIObject(netObj);
			}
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
	protected com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase netObject = null;

	static
	{
		Resolver.init();
	}

	public AnnotationListBase(com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase core)
	{
		netObject = core;
		// The back-link lets Resolver.getAPIObject return this instance instead of building
		// another wrapper.
		core.mApiObject = this;
	}
	/**
	 * Returns the string representation of the underlying list.
	 *
	 * @return String.
	 */
	public String toString()
	{
		return netObject.ToString();
	}
	/**
	 * Determines whether the specified object is an equivalent to the current instance.
	 *
	 * @param list Object.
	 * @return Boolean.
	 */
	public boolean equals(Object list)
	{
		// Any two AnnotationListBase wrappers compare through the internal lists' Equals, whatever
		// their subclass.
		AnnotationListBase api = list instanceof AnnotationListBase ? (AnnotationListBase)list : null;
		if (api == null)
		{
			return false;
		}
		return netObject.Equals(api.netObject);
	}
	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver instance = null;

		public static void init()
		{
			TypeRegistry.register(AnnotationListBase.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase.class);
		}

		public static Object getNETObject(Object apiObj)
		{
			if (apiObj == null)
			{
				return null;
			}
			else if (apiObj instanceof AnnotationList)
			{
				return AnnotationList.Resolver.getNETObject(apiObj);
			}
			else if (apiObj instanceof SelectionList)
			{
				return SelectionList.Resolver.getNETObject(apiObj);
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
			// An internal list already linked to a wrapper returns that wrapper directly.
			if (netObj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase && ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase)netObj).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase)netObj).mApiObject;
			}
			else if (netObj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)
			{
				return AnnotationList.Resolver.getAPIObject(netObj);
			}
			else if (netObj instanceof com.belnevo.pelvorix.server.internal.Annotation.SelectionList)
			{
				return SelectionList.Resolver.getAPIObject(netObj);
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}

		public Object getNetObject(Object apiObj)
		{
			return getNETObject(apiObj);
		}

		public Object getApiObject(Object netObj)
		{
			return getAPIObject(netObj);
		}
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
