/*
 * Translates between the public and internal forms of the eight types accepted as a legend item
 * collection, in both directions. Each direction tests the types in the same order and delegates
 * to the public class's resolver. The two lists must stay in step, or a type converts one way and
 * fails the other.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.galleries.Surface;

/**
 * A collection of items that can provide legend items in a LegendBox.
 */
public interface ILegendBoxItemCollection extends ILegendBoxItem
{
	/**
	 * Maps between public wrappers and internal objects for every type that can act as a legend
	 * item collection. Each branch hands off to that type's own resolver; null maps to null and
	 * any other type throws IllegalArgumentException.
	 */
	class Resolver
	{
		/**
		 * Surface is accepted here alongside the collection classes; its internal counterpart
		 * lives under the Galleries package, which the last branch of getAPIObject matches.
		 */
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}
			if (apiObject instanceof Axis)
			{
				return Axis.Resolver.getNETObject(apiObject);
			}
			if (apiObject instanceof AxisSectionCollection)
			{
				return AxisSectionCollection.Resolver.getNETObject(apiObject);
			}
			if (apiObject instanceof ConditionalAttributesCollection)
			{
				return ConditionalAttributesCollection.Resolver.getNETObject(apiObject);
			}
			if (apiObject instanceof CustomGridLineCollection)
			{
				return CustomGridLineCollection.Resolver.getNETObject(apiObject);
			}
			if (apiObject instanceof CustomLegendItemCollection)
			{
				return CustomLegendItemCollection.Resolver.getNETObject(apiObject);
			}
			if (apiObject instanceof PointAttributesAwareCollection)
			{
				return PointAttributesAwareCollection.Resolver.getNETObject(apiObject);
			}
			if (apiObject instanceof SeriesAttributesCollection)
			{
				return SeriesAttributesCollection.Resolver.getNETObject(apiObject);
			}
			if (apiObject instanceof Surface)
			{
				return Surface.Resolver.getNETObject(apiObject);
			}
			// Any non-null object outside the eight listed types ends here, for example an
			// internal object passed to this public-to-internal direction.
			throw new IllegalArgumentException();
		}

		/**
		 * The reverse of getNETObject, keyed on the internal classes.
		 */
		public static Object getAPIObject(Object netObject)
		{
			// Null returns early because every instanceof test below is false for null, so it
			// would otherwise reach the throw.
			if (netObject == null)
			{
				return null;
			}
			if (netObject instanceof com.belnevo.pelvorix.desktop.internal.Axis)
			{
				return Axis.Resolver.getAPIObject(netObject);
			}
			if (netObject instanceof com.belnevo.pelvorix.desktop.internal.AxisSectionCollection)
			{
				return AxisSectionCollection.Resolver.getAPIObject(netObject);
			}
			if (netObject instanceof com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)
			{
				return ConditionalAttributesCollection.Resolver.getAPIObject(netObject);
			}
			if (netObject instanceof com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection)
			{
				return CustomGridLineCollection.Resolver.getAPIObject(netObject);
			}
			if (netObject instanceof com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection)
			{
				return CustomLegendItemCollection.Resolver.getAPIObject(netObject);
			}
			if (netObject instanceof com.belnevo.pelvorix.desktop.internal.PointAttributesAwareCollection)
			{
				return PointAttributesAwareCollection.Resolver.getAPIObject(netObject);
			}
			if (netObject instanceof com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)
			{
				return SeriesAttributesCollection.Resolver.getAPIObject(netObject);
			}
			// Unlike the branches above, which match classes in the internal root package, this
			// one matches the internal gallery Surface, yet it hands the object to the same public
			// Surface resolver used in getNETObject.
			if (netObject instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Surface)
			{
				return Surface.Resolver.getAPIObject(netObject);
			}
			throw new IllegalArgumentException();
		}
	}
}
