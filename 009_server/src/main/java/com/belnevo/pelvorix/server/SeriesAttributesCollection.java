/*
 * Presents an internal series-attributes collection as a java.util.Collection of public
 * SeriesAttributes objects. The internal collection is kept in the inherited internalCollection
 * field, and each method casts that field and forwards the call. Items cross between the two
 * layers through SeriesAttributes.Resolver: getNETObject unwraps a public item before a write, and
 * getAPIObject wraps an internal item on every read. The bulk methods addAll, containsAll,
 * removeAll and retainAll are built from add, contains, remove and toArray, so they follow those
 * methods' rules.
 */
package com.belnevo.pelvorix.server;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SeriesAttributesCollection extends LabelAwareCollection implements ILegendBoxItem, ILegendBoxItemCollection, Iterable<SeriesAttributes>, Collection<SeriesAttributes> {
	static {
		// Runs once when the class loads, so the public/internal type pair is registered before
		// any instance exists.
		SeriesAttributesCollection.Resolver.init();
	}

	/**
	 * Builds a new internal collection and hands it to the wrapping constructor below.
	 */
	public SeriesAttributesCollection() {
		this((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)
						new com.belnevo.pelvorix.server.internal.SeriesAttributesCollection());
	}

	public SeriesAttributes get(int index) {
		// The index goes to the internal collection unchanged, and the item is wrapped again on
		// each call, so two calls return different wrapper objects; compare them with equals, not
		// ==.
		return (SeriesAttributes)
						SeriesAttributes.Resolver.getAPIObject(
										((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)this.internalCollection).getItemSeriesAttributes(
														index));
	}

	/**
	 * Unwraps every item in array order into a new internal array, then adds them all with one
	 * internal addAll call; a null array fails on its length.
	 */
	public void addRange(SeriesAttributes[] collection) {
		com.belnevo.pelvorix.server.internal.SeriesAttributes[] objArray =
						new com.belnevo.pelvorix.server.internal.SeriesAttributes[collection.length];
		// The counter is the library's Int32 wrapper; its mValue gives the plain value used for
		// indexing and for the loop test.
		for (com.belnevo.sfxnet.System.Int32 i = new com.belnevo.sfxnet.System.Int32(0);
										com.belnevo.sfxnet.System.Int32.lessThan(i,
										new com.belnevo.sfxnet.System.Int32(collection.
														length)).
						mValue; com.belnevo.sfxnet.System.Int32.increment(i)) {
			objArray[i.mValue] =
							((com.belnevo.pelvorix.server.internal.SeriesAttributes)
							SeriesAttributes.Resolver.getNETObject(collection[i.mValue]));
		}
		((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)this.internalCollection).addAll(objArray);
	}

	public void insert(int index, SeriesAttributes value) {
		((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)this.internalCollection).insert(
						index,
						((com.belnevo.pelvorix.server.internal.SeriesAttributes)
						SeriesAttributes.Resolver.getNETObject(value)));
	}

	public void removeAt(int index) {
		((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)this.internalCollection).removeAt(
						index);
	}

	/**
	 * Unwraps every slot of the destination, lets the internal copyTo write from arrayIndex, then
	 * rewraps only the copied range; e.g. length 5, arrayIndex 2, size 3 rewraps slots 2, 3 and 4.
	 */
	public void copyTo(SeriesAttributes[] array, int arrayIndex) {
		com.belnevo.pelvorix.server.internal.SeriesAttributes[] objArray =
						new com.belnevo.pelvorix.server.internal.SeriesAttributes[array.length];
		for (com.belnevo.sfxnet.System.Int32 i = new com.belnevo.sfxnet.System.Int32(0);
										com.belnevo.sfxnet.System.Int32.lessThan(i,
										new com.belnevo.sfxnet.System.Int32(array.
														length)).
						mValue; com.belnevo.sfxnet.System.Int32.increment(i)) {
			objArray[i.mValue] =
							((com.belnevo.pelvorix.server.internal.SeriesAttributes)
							SeriesAttributes.Resolver.getNETObject(array[i.mValue]));
		}
		((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)this.internalCollection).copyTo(objArray,
						arrayIndex);
		// Reads objArray up to arrayIndex + size() - 1, so the array needs that much room or this
		// loop throws ArrayIndexOutOfBoundsException.
		for (int i = arrayIndex; i < arrayIndex + size(); i++) {
			array[i] = (SeriesAttributes)SeriesAttributes.Resolver.getAPIObject(objArray[i]);
		}
	}

	public void resetOrder() {
		((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)this.internalCollection).sortByOriginalPosition();
	}

	public boolean equals(Object obj) {
		// The argument is converted with toNetObject, so the comparison itself is made by the
		// internal collection.
		return com.belnevo.sfxnet.System.Boolean.unbox(((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)this.internalCollection).equalsBoxed(
						com.belnevo.sfxnet.System.Object.toNetObject(obj)));
	}

	public int getHashCode() {
		return ((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)this.internalCollection).
										computeHash();
	}

	public String toString() {
		return com.belnevo.sfxnet.System.String.unbox(((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)this.internalCollection).
						toStringValue());
	}

	public void clearText() {
		// 33 is the series text, as the internal collection clears it in refreshSeries.
		((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)this.internalCollection).clearAttributeAll(33);
	}

	public SeriesAttributesCollection(com.belnevo.pelvorix.server.internal.SeriesAttributesCollection internalCollection) {
		super(internalCollection);
	}

	public static class Resolver {
		public static void init() {
			com.belnevo.sfxnet.internal.TypeRegistry.
							register(SeriesAttributesCollection.class,
							com.belnevo.pelvorix.server.internal.SeriesAttributesCollection.class);
		}

		/**
		 * Returns null for null, and the held internal collection itself for a wrapper; any other
		 * type throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object obj) {
			if (obj == null) {
				return null;
			}
			if ((obj instanceof SeriesAttributesCollection)) {
				return (com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)((SeriesAttributesCollection)obj).internalCollection;
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Each call builds a new wrapper, so wrappers made from the same internal collection are
		 * distinct objects sharing one internal collection.
		 */
		public static Object getAPIObject(Object obj) {
			if (obj == null) {
				return null;
			}
			if ((obj instanceof com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)) {
				return new SeriesAttributesCollection(
								(com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)obj);
			}
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Reads one step ahead: the constructor already advances, so hasNext is known before the first
	 * call to next.
	 */
	private static class IteratorImpl implements Iterator<SeriesAttributes> {
		IteratorImpl(com.belnevo.sfxnet.internal.Enumerator collectionEnumerator) {
			this.source = collectionEnumerator;
			advance();
		}

		public boolean hasNext() {
			return this.hasNextItem;
		}

		public SeriesAttributes next() {
			if (!hasNext()) {
				throw new NoSuchElementException();
			}
			// The current item must be read before advance, because advance moves the enumerator
			// past it.
			SeriesAttributes value =
							(SeriesAttributes)SeriesAttributes.Resolver.
							getAPIObject((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.source.
											getCurrent());
			advance();
			return value;
		}

		/**
		 * Removal through the iterator is not supported.
		 */
		public void remove() {
			throw new UnsupportedOperationException();
		}

		// Moves the underlying enumerator and remembers whether an item is available.
		private void advance() {
			this.hasNextItem = this.source.moveNext().mValue;
		}

		private com.belnevo.sfxnet.internal.Enumerator source = null;
		private boolean hasNextItem = false;
	}

	/**
	 * Each call takes a new enumerator, so iterations do not share a position.
	 */
	public Iterator<SeriesAttributes> iterator() {
		return new IteratorImpl(((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)this.internalCollection).getEnumerator());
	}

	public int size() {
		return ((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)this.internalCollection).getCount();
	}

	@SuppressWarnings("unchecked")
	public boolean isEmpty() {
		return size() == 0;
	}

	/**
	 * Always reports true, whatever the internal Add does; a null item reaches the internal
	 * collection as null.
	 */
	public boolean add(SeriesAttributes e) {
		((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)this.internalCollection).Add(
						(com.belnevo.pelvorix.server.internal.SeriesAttributes)
						SeriesAttributes.Resolver.getNETObject(e));
		return true;
	}

	@SuppressWarnings("unchecked")
	public boolean remove(Object o) {
		if ((o instanceof SeriesAttributes)) {
			int before = size();
			((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)this.internalCollection).remove(
							(com.belnevo.pelvorix.server.internal.SeriesAttributes)
							SeriesAttributes.Resolver.getNETObject(o));
			return size() != before;
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	public boolean contains(Object o) {
		if ((o instanceof SeriesAttributes)) {
			// Linear scan using equals, because iteration yields fresh wrappers that are never ==
			// to the argument.
			for (SeriesAttributes obj : this) {
				if (obj.equals(o)) {
					return true;
				}
			}
		}
		return false;
	}

	public void clear() {
		// Clearing is not supported; any code that calls clear gets this exception.
		throw new UnsupportedOperationException();
	}

	/**
	 * Since add always returns true, the result is true exactly when c has at least one element.
	 */
	public boolean addAll(Collection<? extends SeriesAttributes> c) {
		boolean changed = false;
		for (SeriesAttributes obj : c) {
			if (add(obj)) {
				changed = true;
			}
		}
		return changed;
	}

	/**
	 * An empty c gives true; the scan stops at the first missing item.
	 */
	public boolean containsAll(Collection<?> c) {
		for (Object obj : c) {
			if (!contains(obj)) {
				return false;
			}
		}
		return true;
	}

	public boolean removeAll(Collection<?> c) {
		boolean changed = false;
		for (Object obj : c) {
			if (remove(obj)) {
				changed = true;
			}
		}
		return changed;
	}

	/**
	 * Iterates a toArray snapshot, so removals during the loop do not disturb a live enumerator.
	 */
	public boolean retainAll(Collection<?> c) {
		boolean changed = false;
		for (Object obj : toArray()) {
			if ((!c.contains(obj)) &&
							(remove(obj))) {
				changed = true;
			}
		}
		return changed;
	}

	public Object[] toArray() {
		// The runtime type is SeriesAttributes[], so storing another type into the result throws
		// ArrayStoreException.
		Object[] array = new SeriesAttributes[size()];
		fillArray(array);
		return array;
	}

	/**
	 * Writes in iteration order from slot 0; any slots past the last item are left unchanged.
	 */
	private void fillArray(Object[] array) {
		int index = 0;
		Iterator iterator = iterator();
		while (iterator.hasNext()) {
			array[(index++)] = iterator.next();
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T[] toArray(T[] array) {
		// The component type must be SeriesAttributes or a supertype; e.g. a String[] throws here
		// before anything is copied.
		if (!array.getClass().getComponentType().isAssignableFrom(SeriesAttributes.class)) {
			throw new ArrayStoreException();
		}
		if (array.length >= size()) {
			fillArray(array);
			return array;
		}
		// Too small, e.g. an empty Object[] with size 2, gives a new array of the same component
		// type with length 2.
		Object[] result = (Object[])Array.newInstance(array.getClass().getComponentType(), size());
		fillArray(result);
		return (T[])result;
	}
}
