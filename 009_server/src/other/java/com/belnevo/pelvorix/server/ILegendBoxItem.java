/*
 * Converts objects that can appear as legend box items between public wrappers and internal
 * objects, choosing by runtime type and handing the object to that type's own Resolver. There are
 * fourteen fixed branches in each direction and no name-based fallback, so any type outside that
 * list raises IllegalArgumentException. A null input maps to null in both directions.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ChartComponent;

/**
 * Provides a common interface for the types that can appear as legend box
 * items.
 */
public interface ILegendBoxItem {

	/**
	 * Has only static methods and no state; it serves as the dispatch point for any value typed as
	 * a legend box item.
	 */
	static class Resolver {
		/**
		 * Returns the internal object for a public legend item; the instanceof chain stops at its
		 * first match, so if one listed type extends another, the earlier test handles it.
		 */
		public static java.lang.Object getNETObject(java.lang.Object obj) {
			// Null is returned before any type test, so a missing legend item never raises the
			// exception.
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.pelvorix.server.Axis)
				return com.belnevo.pelvorix.server.Axis.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.AxisSection)
				return com.belnevo.pelvorix.server.AxisSection.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.AxisSectionCollection)
				return com.belnevo.pelvorix.server.AxisSectionCollection.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.ConditionalAttributes)
				return com.belnevo.pelvorix.server.ConditionalAttributes.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.ConditionalAttributesCollection)
				return com.belnevo.pelvorix.server.ConditionalAttributesCollection.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.CustomGridLine)
				return com.belnevo.pelvorix.server.CustomGridLine.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.CustomGridLineCollection)
				return com.belnevo.pelvorix.server.CustomGridLineCollection.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.CustomLegendItem)
				return com.belnevo.pelvorix.server.CustomLegendItem.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.CustomLegendItemCollection)
				return com.belnevo.pelvorix.server.CustomLegendItemCollection.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.ILegendBoxItemCollection)
				return com.belnevo.pelvorix.server.ILegendBoxItemCollection.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.PointAttributesAwareCollection)
				return com.belnevo.pelvorix.server.PointAttributesAwareCollection.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.SeriesAttributes)
				return com.belnevo.pelvorix.server.SeriesAttributes.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.SeriesAttributesCollection)
				return com.belnevo.pelvorix.server.SeriesAttributesCollection.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.galleries.Surface)
				return com.belnevo.pelvorix.server.galleries.Surface.Resolver.getNETObject(obj);
			else
				throw new IllegalArgumentException();
		}
		/**
		 * Returns the public wrapper for an internal object; the ILegendBoxItemCollection branch
		 * tests for ChartComponent rather than a specific internal type, so any ChartComponent not
		 * caught by the nine tests above it goes to that resolver, and the four branches below it
		 * only see objects that are not ChartComponent instances.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object obj) {
			// Mirrors getNETObject: null maps to null before any type test.
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.pelvorix.server.internal.Axis)
				return com.belnevo.pelvorix.server.Axis.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.AxisSection)
				return com.belnevo.pelvorix.server.AxisSection.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.AxisSectionCollection)
				return com.belnevo.pelvorix.server.AxisSectionCollection.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributes)
				return com.belnevo.pelvorix.server.ConditionalAttributes.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection)
				return com.belnevo.pelvorix.server.ConditionalAttributesCollection.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.CustomGridLine)
				return com.belnevo.pelvorix.server.CustomGridLine.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.CustomGridLineCollection)
				return com.belnevo.pelvorix.server.CustomGridLineCollection.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.CustomLegendItem)
				return com.belnevo.pelvorix.server.CustomLegendItem.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)
				return com.belnevo.pelvorix.server.CustomLegendItemCollection.Resolver.getAPIObject(obj);
			else if (obj instanceof ChartComponent)
				return com.belnevo.pelvorix.server.ILegendBoxItemCollection.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.PointAttributesAwareCollection)
				return com.belnevo.pelvorix.server.PointAttributesAwareCollection.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.SeriesAttributes)
				return com.belnevo.pelvorix.server.SeriesAttributes.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)
				return com.belnevo.pelvorix.server.SeriesAttributesCollection.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Surface)
				return com.belnevo.pelvorix.server.galleries.Surface.Resolver.getAPIObject(obj);
			else
				throw new IllegalArgumentException();
		}
	}
}
