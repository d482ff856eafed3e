/*
 * Converts objects typed as legend-box item collections between their public wrapper form and
 * their internal form by passing each one to the resolver of its concrete type. The two Resolver
 * methods mirror each other over the same eight types. getNETObject tests the public classes and
 * getAPIObject tests their internal counterparts. Each returns null for null and throws
 * IllegalArgumentException for an object of any type not listed.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.galleries.Surface;

/** 
 A collection of items that can provide legend items in a <see cref="LegendBox"/>. 
*/
public  interface ILegendBoxItemCollection extends ILegendBoxItem
{

	/**
	 * Holds no state, and the first matching instanceof test wins, so if one listed type extended
	 * another, moving the tests around would change which resolver handles it.
	 */
	class Resolver
	{

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}
			if (apiObject instanceof Axis)
			{
				return com.belnevo.pelvorix.server.Axis.Resolver.getNETObject(apiObject);
			}
			if (apiObject instanceof AxisSectionCollection)
			{
				return com.belnevo.pelvorix.server.AxisSectionCollection.Resolver.getNETObject(apiObject);
			}
			if (apiObject instanceof ConditionalAttributesCollection)
			{
				return com.belnevo.pelvorix.server.ConditionalAttributesCollection.Resolver.getNETObject(apiObject);
			}
			if (apiObject instanceof CustomGridLineCollection)
			{
				return com.belnevo.pelvorix.server.CustomGridLineCollection.Resolver.getNETObject(apiObject);
			}
			if (apiObject instanceof CustomLegendItemCollection)
			{
				return com.belnevo.pelvorix.server.CustomLegendItemCollection.Resolver.getNETObject(apiObject);
			}
			if (apiObject instanceof PointAttributesAwareCollection)
			{
				return com.belnevo.pelvorix.server.PointAttributesAwareCollection.Resolver.getNETObject(apiObject);
			}
			if (apiObject instanceof SeriesAttributesCollection)
			{
				return com.belnevo.pelvorix.server.SeriesAttributesCollection.Resolver.getNETObject(apiObject);
			}
			// Surface comes from the galleries package through the import, while its internal
			// counterpart is matched further down under internal.Galleries.
			if (apiObject instanceof Surface)
			{
				return com.belnevo.pelvorix.server.galleries.Surface.Resolver.getNETObject(apiObject);
			}
			// Reached for any object outside the eight listed public types, for example a plain
			// String.
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
			{
				return null;
			}
			// The internal types are written with full names because public classes with the same
			// simple names live in this package.
			if (netObject instanceof com.belnevo.pelvorix.server.internal.Axis)
			{
				return com.belnevo.pelvorix.server.Axis.Resolver.getAPIObject(netObject);
			}
			if (netObject instanceof com.belnevo.pelvorix.server.internal.AxisSectionCollection)
			{
				return com.belnevo.pelvorix.server.AxisSectionCollection.Resolver.getAPIObject(netObject);
			}
			if (netObject instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection)
			{
				return com.belnevo.pelvorix.server.ConditionalAttributesCollection.Resolver.getAPIObject(netObject);
			}
			if (netObject instanceof com.belnevo.pelvorix.server.internal.CustomGridLineCollection)
			{
				return com.belnevo.pelvorix.server.CustomGridLineCollection.Resolver.getAPIObject(netObject);
			}
			if (netObject instanceof com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)
			{
				return com.belnevo.pelvorix.server.CustomLegendItemCollection.Resolver.getAPIObject(netObject);
			}
			if (netObject instanceof com.belnevo.pelvorix.server.internal.PointAttributesAwareCollection)
			{
				return com.belnevo.pelvorix.server.PointAttributesAwareCollection.Resolver.getAPIObject(netObject);
			}
			if (netObject instanceof com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)
			{
				return com.belnevo.pelvorix.server.SeriesAttributesCollection.Resolver.getAPIObject(netObject);
			}
			if (netObject instanceof com.belnevo.pelvorix.server.internal.Galleries.Surface)
			{
				return com.belnevo.pelvorix.server.galleries.Surface.Resolver.getAPIObject(netObject);
			}
			// Same fallback as getNETObject, here for an internal object of an unlisted type.
			throw new IllegalArgumentException();
		}
	}
}
