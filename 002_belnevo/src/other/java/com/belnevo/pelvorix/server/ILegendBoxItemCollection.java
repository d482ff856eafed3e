/*
 * Converts the objects accepted as legend box item collections between API and internal forms.
 * These are an axis, five collection types, and the Bubble and Surface galleries. Each direction
 * checks the candidate types with instanceof and delegates to that type's own resolver. Null maps
 * to null, and anything unlisted throws IllegalArgumentException.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.galleries.Bubble;
import com.belnevo.pelvorix.server.galleries.Surface;
import com.belnevo.pelvorix.server.internal.fromapi.AxisSectionCollection;
import com.belnevo.pelvorix.server.internal.fromapi.ConditionalAttributesCollection;
import com.belnevo.pelvorix.server.internal.fromapi.CustomGridLineCollection;
import com.belnevo.pelvorix.server.internal.fromapi.CustomLegendItemCollection;
import com.belnevo.pelvorix.server.internal.fromapi.SeriesAttributesCollection;
import com.belnevo.sfxnet.internal.ObjectResolver;

public interface ILegendBoxItemCollection
{

	static class Resolver implements ObjectResolver
	{
		public static Object getNETObject(Object value)
		{
			if (value == null) return null;
			if (value instanceof Axis) return Axis.Resolver.getNETObject(value);
			// The collection resolvers here are the fromapi implementations imported above, not
			// the internal types of the same names that getAPIObject checks.
			if (value instanceof AxisSectionCollection) return AxisSectionCollection.Resolver.getNETObject(value);
			if (value instanceof ConditionalAttributesCollection) return ConditionalAttributesCollection.Resolver.getNETObject(value);
			if (value instanceof CustomGridLineCollection) return CustomGridLineCollection.Resolver.getNETObject(value);
			if (value instanceof CustomLegendItemCollection) return CustomLegendItemCollection.Resolver.getNETObject(value);
			if (value instanceof SeriesAttributesCollection) return SeriesAttributesCollection.Resolver.getNETObject(value);
			if (value instanceof Bubble) return Bubble.Resolver.getNETObject(value);
			if (value instanceof Surface) return Surface.Resolver.getNETObject(value);
			// There is no lookup by class name, so any type not listed fails here.
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value)
		{
			if (value == null) return null;
			// These checks use the internal package types, each paired with the same resolver as
			// its API counterpart above.
			if (value instanceof com.belnevo.pelvorix.server.internal.Axis) return Axis.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.AxisSectionCollection) return AxisSectionCollection.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) return ConditionalAttributesCollection.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.CustomGridLineCollection) return CustomGridLineCollection.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) return CustomLegendItemCollection.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.SeriesAttributesCollection) return SeriesAttributesCollection.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Bubble) return Bubble.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Surface) return Surface.Resolver.getAPIObject(value);
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object value)
		{
			return getNETObject(value);
		}

		public Object getApiObject(Object value)
		{
			return getAPIObject(value);
		}

		private static ObjectResolver instance = null;

		public static ObjectResolver getResolver()
		{
			// Built on the first call; later calls return the same instance.
			if (instance == null) instance = new Resolver();
			return instance;
		}
	}

}
