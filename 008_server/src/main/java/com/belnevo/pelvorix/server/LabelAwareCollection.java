/*
 * Wraps an internal labeled-item collection so that removal, clearing, toString and equality all
 * forward to it. Subclasses pass their internal collection through the constructor and read it
 * back through the protected field, casting it to their own internal type. Resolver converts
 * between wrapper and internal objects by checking the concrete subtype and handing off to that
 * type's resolver. Null maps to null, and an unlisted type throws IllegalArgumentException.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 Base class for collections of labeled items.
*/
public abstract class LabelAwareCollection
{
 
	/**
	 * Runs once when the class is initialized, so the wrapper and internal classes are paired in
	 * TypeRegistry before any instance is created.
	 */
	static 
	{ 
		Resolver.init();
	}

	/** 
	 Removes the item at the specified index.
	 
	 @param index The zero-based index of the item to remove.
	*/
	
	public void removeAt(int index)
	{
		// Any check on the index range is done by the internal collection, not here.
		internalCollection.removeAt(index);
	}

	/** 
	 Removes all the items from the collection.
	*/
	public void clear()
	{
		internalCollection.Clear();
	}

	
	/**
	 * Subclasses share this field and cast it to their internal type, and a null passed to the
	 * constructor makes every forwarding method throw NullPointerException.
	 */
	protected com.belnevo.pelvorix.server.internal.LabelAwareCollection internalCollection = null;

	
	public LabelAwareCollection(com.belnevo.pelvorix.server.internal.LabelAwareCollection collection)
	{
		internalCollection = collection;
	}

	@Override
	public String toString()
	{
		return internalCollection.toString();
	}

	@Override
	public boolean  equals(Object obj)
	{
		// A non-wrapper argument or null gives false before the internal comparison runs.
		LabelAwareCollection thatLabelAwareCollection = (obj instanceof LabelAwareCollection ? (LabelAwareCollection) obj : null);
		if (thatLabelAwareCollection == null)
		{
			return false;
		}
		
		// Equality rests on the internal collections, so two wrappers around the same internal
		// object compare equal.
		return internalCollection.equals(thatLabelAwareCollection.internalCollection);
	}	

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(LabelAwareCollection.class, com.belnevo.pelvorix.server.internal.LabelAwareCollection.class);
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}
			// The dispatch goes by subtype, for example LabelCollection, which extends this class,
			// so a subclass missing from this list falls through to the exception.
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
			if (apiObject instanceof LabelCollection)
			{
				return com.belnevo.pelvorix.server.LabelCollection.Resolver.getNETObject(apiObject);
			}
			if (apiObject instanceof PointAttributesAwareCollection)
			{
				return com.belnevo.pelvorix.server.PointAttributesAwareCollection.Resolver.getNETObject(apiObject);
			}
			if (apiObject instanceof SeriesAttributesCollection)
			{
				return com.belnevo.pelvorix.server.SeriesAttributesCollection.Resolver.getNETObject(apiObject);
			}
			// Reached by null-free objects outside the listed subtypes, including any unlisted
			// subclass of LabelAwareCollection.
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
			{
				return null;
			}
			// Mirrors getNETObject, testing the internal classes in the same order.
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
			if (netObject instanceof com.belnevo.pelvorix.server.internal.LabelCollection)
			{
				return com.belnevo.pelvorix.server.LabelCollection.Resolver.getAPIObject(netObject);
			}
			if (netObject instanceof com.belnevo.pelvorix.server.internal.PointAttributesAwareCollection)
			{
				return com.belnevo.pelvorix.server.PointAttributesAwareCollection.Resolver.getAPIObject(netObject);
			}
			if (netObject instanceof com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)
			{
				return com.belnevo.pelvorix.server.SeriesAttributesCollection.Resolver.getAPIObject(netObject);
			}
			throw new IllegalArgumentException();
		}
	}
}
