/*
 * Exposes an internal legend item collection, held in the inherited internalCollection field, as a
 * java.util.Collection of CustomLegendItem wrappers. Every item crossing the boundary goes through
 * CustomLegendItem.Resolver: getNETObject unwraps a wrapper to its internal item, and getAPIObject
 * builds a new wrapper around an internal item. Because of this, get and iteration return fresh
 * wrapper objects on each call. The bulk operations and toArray are built on the single-item
 * methods and the iterator. Loading the class registers its type pairing with TypeRegistry.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Represents a collection of custom legend box items.
 */
public final class CustomLegendItemCollection extends PointAttributesAwareCollection implements ILegendBoxItem, ILegendBoxItemCollection, Iterable<CustomLegendItem>, Collection<CustomLegendItem> {
	/**
	 * Converts between this wrapper and the internal collection. Null maps to null in both
	 * directions, and any other type throws IllegalArgumentException.
	 */
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(CustomLegendItemCollection.class, com.belnevo.pelvorix.server.internal.CustomLegendItemCollection.class);
		}

		public static Object getNETObject(Object api) {
			if (api == null)
				return null;
			if (api instanceof CustomLegendItemCollection)
				return ((CustomLegendItemCollection)api).internalCollection;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object net) {
			if (net == null)
				return null;
			if (net instanceof com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)
				return new CustomLegendItemCollection((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)net);
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Initializes a new instance of the CustomLegendItemCollection class.
	 */
	public CustomLegendItemCollection() {
		this(new com.belnevo.pelvorix.server.internal.CustomLegendItemCollection());
	}

	/**
	 * Returns a CustomLegendItem object at the specified index.
	 */
	public CustomLegendItem get(int index) {
		// Bounds are left to the internal collection. An internal null at that index comes back as
		// null.
		return (CustomLegendItem)CustomLegendItem.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)internalCollection).getItemCustomLegendItem(index));
	}

	/**
	 * Copies the entire CustomLegendItemCollection to a compatible one-dimensional array, starting at the specified index of the target array.
	 */
	public void copyTo(CustomLegendItem[] target, int arrayIndex) {
		// Builds a parallel internal array with the same length as target and unwraps any entries
		// already there, with null staying null.
		com.belnevo.pelvorix.server.internal.CustomLegendItem[] target_ = new com.belnevo.pelvorix.server.internal.CustomLegendItem[target.length];
		for (int __i = 0; __i < target.length; __i++)
			target_[__i] = (com.belnevo.pelvorix.server.internal.CustomLegendItem)CustomLegendItem.Resolver.getNETObject(target[__i]);

		((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)internalCollection).copyTo(target_, arrayIndex);
		// Only the slots the copy wrote, arrayIndex through arrayIndex + size() - 1, are
		// re-wrapped, so target must have that many slots. For example, with length 5, arrayIndex
		// 2 and size 3, slots 2 to 4 get new wrappers and slots 0 and 1 keep their entries.
		for (int __i = arrayIndex; __i < arrayIndex + size(); __i++)
			target[__i] = (CustomLegendItem)CustomLegendItem.Resolver.getAPIObject(target_[__i]);
	}

	/**
	 * Inserts an item into the CustomLegendItemCollection at the specified index.
	 */
	public void insert(int index, CustomLegendItem item) {
		((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)internalCollection).insert(index, (com.belnevo.pelvorix.server.internal.CustomLegendItem)CustomLegendItem.Resolver.getNETObject(item));
	}

	/**
	 * Returns the index of the first occurrence of a value in the CustomLegendItemCollection.
	 */
	public int indexOf(CustomLegendItem item) {
		// A null item is unwrapped to null before it reaches the internal indexOf.
		return ((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)internalCollection).indexOf((com.belnevo.pelvorix.server.internal.CustomLegendItem)CustomLegendItem.Resolver.getNETObject(item));
	}

	public CustomLegendItemCollection(com.belnevo.pelvorix.server.internal.CustomLegendItemCollection collection) {
		super(collection);
	}

	/**
	 * Returns a string that represents the current value of the property.
	 */
	@Override
	public String toString() {
		return ((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)internalCollection).toString();
	}

	/**
	 * Compares the current value of the property with the specified value.
	 */
	@Override
	public boolean equals(Object obj) {
		CustomLegendItemCollection o = obj instanceof CustomLegendItemCollection ? (CustomLegendItemCollection)obj : null;
		if (o == null)
			return false;
		return ((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)internalCollection).equals(o.internalCollection);
	}

	static {
		// Registers the wrapper-to-internal pairing when the class is first loaded.
		Resolver.init();
	}

	/**
	 * Look-ahead iterator over the internal Enumerator. The constructor already calls advance, so
	 * hasNext is correct before the first next. With two items, moveNext positions on item 0, and
	 * next returns it and moves to item 1. A second next returns item 1, moveNext then reports
	 * false, and hasNext turns false.
	 */
	private static class IteratorImpl implements Iterator<CustomLegendItem> {
		IteratorImpl(Enumerator it) {
			internalIterator = it;
			advance();
		}

		public boolean hasNext() {
			return hasMore;
		}

		public CustomLegendItem next() {
			if (!hasMore)
				throw new NoSuchElementException();
			CustomLegendItem obj = (CustomLegendItem)CustomLegendItem.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.CustomLegendItem)(Object)internalIterator.getCurrent());
			advance();
			return obj;
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}

		Enumerator internalIterator;
		boolean hasMore = false;

		private void advance() {
			// moveNext returns a holder, and its mValue reports whether a current element exists.
			hasMore = internalIterator.moveNext().mValue;
		}
	}

	/**
	 * Each call takes a new enumerator from the internal collection, so iterators do not share
	 * position.
	 */
	public Iterator<CustomLegendItem> iterator() {
		return new IteratorImpl(((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)internalCollection).getEnumerator());
	}

	public int size() {
		return ((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)internalCollection).getCount();
	}

	public boolean isEmpty() {
		return this.size() == 0;
	}

	public boolean add(CustomLegendItem value) {
		((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)internalCollection).Add((com.belnevo.pelvorix.server.internal.CustomLegendItem)CustomLegendItem.Resolver.getNETObject(value));
		// True is returned unconditionally once the internal Add has run.
		return true;
	}

	public boolean remove(Object value) {
		// Null and non-CustomLegendItem values return false without calling the internal
		// collection.
		if (!(value instanceof CustomLegendItem))
			return false;
		((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)internalCollection).remove((com.belnevo.pelvorix.server.internal.CustomLegendItem)CustomLegendItem.Resolver.getNETObject((CustomLegendItem)value));
		return true;
	}

	public boolean contains(Object value) {
		if (!(value instanceof CustomLegendItem))
			return false;
		return ((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)internalCollection).contains((com.belnevo.pelvorix.server.internal.CustomLegendItem)CustomLegendItem.Resolver.getNETObject((CustomLegendItem)value));
	}

	@Override
	public void clear() {
		// Clearing is rejected here rather than delegated.
		throw new UnsupportedOperationException();
	}

	public boolean addAll(Collection< ? extends CustomLegendItem> c) {
		// Because add always returns true, the result is false only when c is empty.
		boolean result = false;
		for (CustomLegendItem item : c)
			if (add(item))
				result = true;
		return result;
	}

	public boolean containsAll(Collection< ? > c) {
		// An empty c gives true.
		for (Object item : c)
			if (!contains(item))
				return false;
		return true;
	}

	public boolean removeAll(Collection< ? > c) {
		boolean result = false;
		for (Object item : c)
			if (remove(item))
				result = true;
		return result;
	}

	public boolean retainAll(Collection< ? > c) {
		boolean result = false;
		// Walks a snapshot taken with toArray, so removals do not run against the enumerator being
		// iterated.
		for (Object item : toArray()) {
			if (!c.contains(item))
				if (remove(item))
					result = true;
		}
		return result;
	}

	public Object[] toArray() {
		CustomLegendItem[] result = new CustomLegendItem[size()];
		fillArray(result);
		return result;
	}

	/**
	 * Writes items in iteration order starting at slot 0. The array must hold at least size()
	 * slots, and any slots after those are left untouched.
	 */
	private void fillArray(Object[] result) {
		int i = 0;
		Iterator<CustomLegendItem> it = this.iterator();
		while (it.hasNext())
			result[i++] = it.next();
	}

	@SuppressWarnings("unchecked")
	public <T> T[] toArray(T[] result1) {
		T[] result = result1;
		// The component type is checked up front. Object[] or CustomLegendItem[] passes, while
		// String[] throws ArrayStoreException.
		if (!result.getClass().getComponentType().isAssignableFrom(CustomLegendItem.class))
			throw new ArrayStoreException();
		// An array that is large enough is filled in place and returned.
		if (result.length >= this.size()) {
			fillArray(result);
			return result;
		}
		// array classes have no constructors, so the larger array is created through java.lang.reflect.Array
		result = (T[])java.lang.reflect.Array.newInstance(result.getClass().getComponentType(), this.size());
		fillArray(result);
		return result;
	}
}
