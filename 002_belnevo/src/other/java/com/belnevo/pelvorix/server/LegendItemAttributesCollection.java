package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Collection view over an internal LegendItemAttributesCollection. Each call unwraps its arguments
 * to internal objects through their resolvers and wraps the results back. Single-element add and
 * remove throw, but clear empties the underlying collection.
 */
public class LegendItemAttributesCollection implements Collection<LegendItemAttributes>
{

	/**
	* Creates an empty LegendItemAttributesCollection.
	*/
	public LegendItemAttributesCollection()
	{
		// Wraps a fresh internal collection; the delegating constructor links it back to this
		// wrapper.
		this(new com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection());
	}

	/** 
	* Returns the LegendItemAttributes 
	* for the specified legend item.
	* @param item
	* @return
	*/
	public LegendItemAttributes get(ILegendBoxItemCollection item)
	{
		// The legend item is unwrapped before the lookup and the internal result is wrapped again,
		// so the caller sees wrapper objects on both sides.
		return (LegendItemAttributes) LegendItemAttributes.Resolver.getAPIObject(internalCollection.getAttributes((com.belnevo.pelvorix.server.internal.ILegendBoxItemCollection) ILegendBoxItemCollection.Resolver.getNETObject(item)));
	}

	/** 
	* Sets the LegendItemAttributes 
	* for the specified legend item.
	* @param item
	* @param value
	*/
	public void set(ILegendBoxItemCollection item, LegendItemAttributes value)
	{
		internalCollection.setAttributes((com.belnevo.pelvorix.server.internal.ILegendBoxItemCollection) ILegendBoxItemCollection.Resolver.getNETObject(item), (com.belnevo.pelvorix.server.internal.LegendItemAttributes) LegendItemAttributes.Resolver.getNETObject(value));
	}

	/** 
	* Returns the LegendItemAttributes 
	* for the specified legend item.
	* @param item
	* @param index
	* @return
	*/
	public LegendItemAttributes get(ILegendBoxItemCollection item, int index)
	{
		// Goes through getOrAddAttributesAt, not getAttributes as the single-argument get does, so
		// the two reads are not interchangeable.
		return (LegendItemAttributes) LegendItemAttributes.Resolver.getAPIObject(internalCollection.getOrAddAttributesAt((com.belnevo.pelvorix.server.internal.ILegendBoxItemCollection) ILegendBoxItemCollection.Resolver.getNETObject(item), index));
	}

	/** 
	* Sets the LegendItemAttributes 
	* for the specified legend item.
	* @param item
	* @param index
	* @param value
	*/
	public void set(ILegendBoxItemCollection item, int index, LegendItemAttributes value)
	{
		internalCollection.setAttributesAt((com.belnevo.pelvorix.server.internal.ILegendBoxItemCollection) ILegendBoxItemCollection.Resolver.getNETObject(item), index, (com.belnevo.pelvorix.server.internal.LegendItemAttributes) LegendItemAttributes.Resolver.getNETObject(value));
	}

	/** 
	* Returns the LegendItemAttributes 
	* for the specified legend item.
	* @param items
	* @param index
	* @return
	*/
	public LegendItemAttributes get(List<SeriesAttributes> items, int index)
	{
		// The list is handed to Collection.Resolver.fromList on every call, together with the
		// SeriesAttributes resolver for its elements.
		return (LegendItemAttributes) LegendItemAttributes.Resolver.getAPIObject(internalCollection.getSeriesAttributes((com.belnevo.sfxnet.System.Collections.ObjectModel.Collection) com.belnevo.sfxnet.System.Collections.ObjectModel.Collection.Resolver.fromList(items, SeriesAttributes.Resolver.getResolver()), index));
	}

	/** 
	* Sets the LegendItemAttributes 
	* for the specified legend item.
	* @param items
	* @param index
	* @param value
	*/
	public void set(List<SeriesAttributes> items, int index, LegendItemAttributes value)
	{
		internalCollection.setSeriesAttributes((com.belnevo.sfxnet.System.Collections.ObjectModel.Collection) com.belnevo.sfxnet.System.Collections.ObjectModel.Collection.Resolver.fromList(items, SeriesAttributes.Resolver.getResolver()), index, (com.belnevo.pelvorix.server.internal.LegendItemAttributes) LegendItemAttributes.Resolver.getNETObject(value));
	}

	/** 
	* Returns the LegendItemAttributes 
	* for the specified legend item.
	* @param items
	* @param index
	* @return
	*/
	public LegendItemAttributes getAxisSection(List<AxisSection> items, int index)
	{
		return (LegendItemAttributes) LegendItemAttributes.Resolver.getAPIObject(internalCollection.getAxisSectionAttributes((com.belnevo.sfxnet.System.Collections.ObjectModel.Collection) com.belnevo.sfxnet.System.Collections.ObjectModel.Collection.Resolver.fromList(items, AxisSection.Resolver.getResolver()), index));
	}

	/** 
	* Sets the LegendItemAttributes 
	* for the specified legend item.
	* @param items
	* @param index
	* @param value
	*/
	public void setAxisSection(List<AxisSection> items, int index, LegendItemAttributes value)
	{
		internalCollection.setAxisSectionAttributes((com.belnevo.sfxnet.System.Collections.ObjectModel.Collection) com.belnevo.sfxnet.System.Collections.ObjectModel.Collection.Resolver.fromList(items, AxisSection.Resolver.getResolver()), index, (com.belnevo.pelvorix.server.internal.LegendItemAttributes) LegendItemAttributes.Resolver.getNETObject(value));
	}

	/** 
	* Returns the LegendItemAttributes 
	* for the specified legend item.
	* @param items
	* @param index
	* @return
	*/
	public LegendItemAttributes getCustomGridLine(List<CustomGridLine> items, int index)
	{
		return (LegendItemAttributes) LegendItemAttributes.Resolver.getAPIObject(internalCollection.getGridLineAttributes((com.belnevo.sfxnet.System.Collections.ObjectModel.Collection) com.belnevo.sfxnet.System.Collections.ObjectModel.Collection.Resolver.fromList(items, CustomGridLine.Resolver.getResolver()), index));
	}

	/** 
	* Sets the LegendItemAttributes 
	* for the specified legend item.
	* @param items
	* @param index
	* @param value
	*/
	public void setCustomGridLine(List<CustomGridLine> items, int index, LegendItemAttributes value)
	{
		internalCollection.setGridLineAttributes((com.belnevo.sfxnet.System.Collections.ObjectModel.Collection) com.belnevo.sfxnet.System.Collections.ObjectModel.Collection.Resolver.fromList(items, CustomGridLine.Resolver.getResolver()), index, (com.belnevo.pelvorix.server.internal.LegendItemAttributes) LegendItemAttributes.Resolver.getNETObject(value));
	}

	/** 
	* Returns the LegendItemAttributes 
	* for the specified legend item.
	* @param items
	* @param index
	* @return
	*/
	public LegendItemAttributes getConditionalAttributes(List<ConditionalAttributes> items, int index)
	{
		return (LegendItemAttributes) LegendItemAttributes.Resolver.getAPIObject(internalCollection.getConditionalAttributes((com.belnevo.sfxnet.System.Collections.ObjectModel.Collection) com.belnevo.sfxnet.System.Collections.ObjectModel.Collection.Resolver.fromList(items, ConditionalAttributes.Resolver.getResolver()), index));
	}

	/** 
	* Sets the LegendItemAttributes 
	* for the specified legend item.
	* @param items
	* @param index
	* @param value
	*/
	public void setConditionalAttributes(List<ConditionalAttributes> items, int index, LegendItemAttributes value)
	{
		internalCollection.setConditionalAttributes((com.belnevo.sfxnet.System.Collections.ObjectModel.Collection) com.belnevo.sfxnet.System.Collections.ObjectModel.Collection.Resolver.fromList(items, ConditionalAttributes.Resolver.getResolver()), index, (com.belnevo.pelvorix.server.internal.LegendItemAttributes) LegendItemAttributes.Resolver.getNETObject(value));
	}

	/**
	 * Copy elements to array of LegendItemAttributes from index of array.
	 */
	public void copyTo(LegendItemAttributes[] array, int index)
	{
		// The temporary array matches the caller's array length and every slot is converted, not
		// only those from index on, so index keeps the same meaning in the underlying copy. The
		// copied elements are wrapped back into the caller's array.
		com.belnevo.pelvorix.server.internal.LegendItemAttributes[] apiArray = null;
		apiArray = new com.belnevo.pelvorix.server.internal.LegendItemAttributes[array.length];
		for (int i = 0; i < array.length; i++)
		{
			apiArray[i] = (com.belnevo.pelvorix.server.internal.LegendItemAttributes) LegendItemAttributes.Resolver.getNETObject(array[i]);
		}
		internalCollection.copyToArray(apiArray, index);
		for (int i = index; i < index + size(); i++)
		{
			array[i] = (LegendItemAttributes) LegendItemAttributes.Resolver.getAPIObject(apiArray[i]);
		}
	}

	/**
	 * Remove item from list
	 * @param item
	 * @param index
	 */
	public void removeItemFromList(ILegendBoxItemCollection item, int index)
	{
		internalCollection.removeAttributesAt((com.belnevo.pelvorix.server.internal.ILegendBoxItemCollection) ILegendBoxItemCollection.Resolver.getNETObject(item), index);
	}

	/**
	 * Registers the wrapper and internal class pair with TypeRegistry once, when this class is
	 * loaded.
	 */
	static 
	{
		Resolver.init();
	}

	protected com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection internalCollection = null;

	/** 
	* The constructor of class.
	* @param  underlyingCollection  The bridge LegendItemAttributesCollection.
	*/
	public LegendItemAttributesCollection(com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection underlyingCollection)
	{
		this.internalCollection = underlyingCollection;
		// Back-link read by Resolver.getAPIObject, so later lookups of this internal collection
		// return this wrapper instead of a new one. A second wrapper built over the same internal
		// collection replaces the link. A null argument fails here with NullPointerException.
		underlyingCollection.mApiObject = this;
	}

	@Override
	public String toString()
	{
		return internalCollection.ToString();
	}

	@Override
	public boolean equals(Object o)
	{
		LegendItemAttributesCollection oo = null;
		oo = o instanceof LegendItemAttributesCollection ? (LegendItemAttributesCollection) o : null;
		if (oo == null)
		{
			return false;
		}
		// Equality is decided by the internal collections, not by wrapper identity.
		return internalCollection.Equals(oo.internalCollection);
	}

	public static class Resolver implements ObjectResolver
	{

		public static void init()
		{
			TypeRegistry.register(LegendItemAttributesCollection.class, com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection.class);
		}

		/**
		 * Null maps to null; any object other than this wrapper type throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiObj)
		{
			if (apiObj == null)
			{
				return null;
			}
			if (apiObj instanceof LegendItemAttributesCollection)
			{
				return ((LegendItemAttributesCollection) apiObj).internalCollection;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObj)
		{
			if (netObj == null)
			{
				return null;
			}
			if (netObj instanceof com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection)
			{
				// A wrapper already linked to the internal object is returned first, which keeps
				// identity across round trips. Only an unlinked internal collection gets a new
				// wrapper, and the constructor then links it.
				if (((com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection) netObj).mApiObject != null)
				{
					return ((com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection) netObj).mApiObject;
				}
			}
			if (netObj instanceof com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection)
			{
				return new LegendItemAttributesCollection((com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection) netObj);
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Instance forms required by ObjectResolver; they only forward to the static methods.
		 */
		public Object getNetObject(Object apiObj)
		{
			return getNETObject(apiObj);
		}

		public Object getApiObject(Object netObj)
		{
			return getAPIObject(netObj);
		}

		private static ObjectResolver _rInstance = null;

		/**
		 * Created on first request and reused afterwards.
		 */
		public static ObjectResolver getResolver()
		{
			if (_rInstance == null)
			{
				_rInstance = new Resolver();
			}
			return _rInstance;
		}
	}

	/**
	 * Return iterator for the collection.
	 */
	public Iterator<LegendItemAttributes> iterator()
	{
		Iterator<LegendItemAttributes> iterator = null;
		// The internal enumerator is wrapped by the IEnumerator resolver. The cast to a typed
		// iterator is unchecked, so element types are not verified here.
		iterator = (Iterator<LegendItemAttributes>) IEnumerator.Resolver.getAPIObject(internalCollection.getEnumerator());
		return iterator;
	}

	/** 
	* Retrieves the number of items in the collection. 
	*/
	public int size()
	{
		return internalCollection.getCount();
	}

	/** 
	* Returns whether the collection has no items. 
	*/
	public boolean isEmpty()
	{
		return this.size() == 0;
	}

	/**
	 * @throws UnsupportedOperationException this collection does not allow add elements.
	 */
	public boolean add(LegendItemAttributes arg0)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * @throws UnsupportedOperationException this collection does not allow delete elements.
	 */
	public boolean remove(Object arg0)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Checks the exist of elements in the collection.
	 */
	public boolean contains(Object arg0)
	{
		// Anything that is not a LegendItemAttributes, null included, gives false without
		// iterating. Otherwise this is a linear scan using each element's equals.
		if (arg0 instanceof LegendItemAttributes)
		{
			for (LegendItemAttributes elt : this)
			{
				if (elt.equals(arg0))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Removes all elements from the collection.
	 */
	public void clear()
	{
		internalCollection.Clear();
	}

	/**
	 * @throws UnsupportedOperationException this collection does not allow add elements.
	 */
	public boolean addAll(Collection<? extends LegendItemAttributes> arg0)
	{
		// An empty argument returns false without calling add. The result comes from comparing
		// sizes before and after, not from add's return values.
		int markSize = this.size();
		for (LegendItemAttributes elt : arg0)
		{
			this.add(elt);
		}
		if (markSize != this.size())
		{
			return true;
		}
		return false;
	}

	/**
	 * Checks whether the collection contains all the given elements.
	 */
	public boolean containsAll(Collection<?> arg0)
	{
		// An empty argument returns true.
		for (Object elt : arg0)
		{
			if (!this.contains(elt))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * @throws UnsupportedOperationException this collection does not allow delete elements.
	 */
	public boolean removeAll(Collection<?> arg0)
	{
		// An empty argument returns false without calling remove.
		boolean bWasRemoved = false;
		for (Object elt : arg0)
		{
			if (this.remove(elt))
			{
				bWasRemoved = true;
			}
		}
		return bWasRemoved;
	}

	/**
	 * @throws UnsupportedOperationException this collection does not allow delete elements.
	 */
	public boolean retainAll(Collection<?> arg0)
	{
		boolean bWasRemoved = false;
		for (Object elt : arg0)
		{
			if (!this.contains(elt))
			{
				if (this.remove(elt))
				{
					bWasRemoved = true;
				}
			}
		}
		return bWasRemoved;
	}

	public Object[] toArray()
	{
		// Sized from size() before iterating. The runtime type is LegendItemAttributes[] even
		// though the declared type is Object[].
		Object[] array = new LegendItemAttributes[this.size()];
		fillArray(array);
		return array;
	}

	/**
	 * Fill array of LegendItemAttributes from the collection.
	 */
	private void fillArray(Object[] array)
	{
		// Fills from index 0 in iteration order. The array must have at least as many slots as the
		// iterator yields, or ArrayIndexOutOfBoundsException is thrown. Slots after the last
		// element keep their previous contents.
		int i = 0;
		Iterator eltIter = iterator();
		while (eltIter.hasNext())
		{
			array[i++] = eltIter.next();
		}
	}

	/**
	 * Fill array specified type with elements of the collection.
	 */
	public <T> T[] toArray(T[] arg0)
	{
		// Rejects arrays whose component type cannot hold LegendItemAttributes. For example,
		// String[] throws, while Object[] and LegendItemAttributes[] pass.
		if (!arg0.getClass().getComponentType().isAssignableFrom(LegendItemAttributes.class))
		{
			throw new ArrayStoreException();
		}
		// An array that is long enough is filled in place and returned as is.
		if (arg0.length >= this.size())
		{
			fillArray(arg0);
			return arg0;
		}
		// a larger array of the same component type is created
		@SuppressWarnings("unchecked")
		T[] newArray = (T[]) Array.newInstance(arg0.getClass().getComponentType(), this.size());
		fillArray(newArray);
		return newArray;
	}
}
