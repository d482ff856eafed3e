/*
 * Presents a gauge's internal image collection as a java.util.Collection of BaseImageItem. Each
 * operation unwraps items through BaseImageItem.Resolver, calls the internal collection held in
 * the inherited internalCollection field, and wraps any results again. Iteration runs over the
 * internal enumerator through a look-ahead iterator. The toArray, containsAll, retainAll and other
 * bulk methods are built on iterator, add, remove and contains. Removing through the iterator and
 * clear are not supported.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.ImageCollectionBase;
import com.belnevo.pelvorix.gauge.desktop.internal.BaseImageItem;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseImage;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Represents the collection of the images of a gauge. */
public final class ImageCollection
		extends ImageCollectionBase
		implements Serializable, Iterable<BaseImageItem>, Collection<BaseImageItem> {
	
	/**
	 * Initializes a new instance of the ImageCollection class.
	 */
	public ImageCollection(BaseGauge owner) {
		// The owner gauge is unwrapped to its internal form, so that the internal collection is
		// created against it.
		this(new com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection(
				(com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge) BaseGauge.Resolver.getNETObject(owner)));
	}

	/**
	 * Gets the BaseImageItem at the specified index.
	 */
	public BaseImageItem get(int index) {
		// The index is boxed into Int32 for the internal call, and the returned image is wrapped
		// in a new BaseImageItem on every call.
		return ((BaseImageItem) BaseImageItem.Resolver.getAPIObject(
				((com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection) internalCollection)
						.getItemBaseImage(Int32.fromInteger(Integer.valueOf(index)))));
	}

	public int indexOf(BaseImageItem value) {
		return Int32.toInt(((com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection) internalCollection)
				.indexOf((BaseImage) BaseImageItem.Resolver.getNETObject(value)));
	}

	public void insert(int index, BaseImageItem value) {
		((com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection) internalCollection).insert(
				Int32.fromInteger(Integer.valueOf(index)), (BaseImage) BaseImageItem.Resolver.getNETObject(value));
	}

	/**
	 * Each item is unwrapped into a parallel array of the same length, position for position. The
	 * whole array then goes to the internal addAll in one call. A null array throws
	 * NullPointerException at collection.length.
	 */
	public void addRange(BaseImageItem[] collection) {
		BaseImage[] netColl = new BaseImage[collection.length];
		for (Int32 i = new Int32(0); Int32
				.lessThan(i, new Int32(collection.length)).mValue; Int32.increment(i))
			netColl[i.mValue] = (BaseImage) BaseImageItem.Resolver.getNETObject(collection[i.mValue]);
		((com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection) internalCollection).addAll(netColl);
	}

	public ImageCollection(com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection internalCollection) {
		super(internalCollection);
	}

	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection) internalCollection).toNetString());
	}

	@Override
	public boolean equals(Object obj) {
		// Non-ImageCollection arguments, null included, are unequal. Otherwise the two internal
		// collections decide.
		ImageCollection item = obj instanceof ImageCollection ? (ImageCollection) obj : (ImageCollection) null;
		if (item == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection) internalCollection).netEquals(item.internalCollection));
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(ImageCollection.class,
					com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null)
				return null;
			if (value instanceof ImageCollection)
				return (com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection) ((ImageCollection) value).internalCollection;
			throw new IllegalArgumentException();
		}

		/**
		 * Builds a fresh wrapper on each call. Null maps to null, and any other type throws
		 * IllegalArgumentException.
		 */
		public static Object getAPIObject(Object value) {
			if (value == null)
				return null;
			if (value instanceof com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection)
				return new ImageCollection((com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection) value);
			throw new IllegalArgumentException();
		}
	}

	static {
		Resolver.init();
	}

	/**
	 * The enumerator is advanced once on construction and once after each next, so hasNextItem
	 * tells whether getCurrent holds an unread item. For example, with two items, construction
	 * moves to item 0. The first next returns item 0 and moves to item 1. The second next returns
	 * item 1, moveNext then reports false, and iteration ends.
	 */
	private static class IteratorImpl implements Iterator<BaseImageItem> {
		Enumerator source;

		IteratorImpl(Enumerator source) {
			this.source = source;
			updateHasNext();
		}

		boolean hasNextItem = false;

		public boolean hasNext() {
			return hasNextItem;
		}

		public BaseImageItem next() {
			if (!hasNext())
				throw new NoSuchElementException();
			// The current element is read before advancing, because moving the enumerator replaces
			// it.
			BaseImageItem ret = (BaseImageItem) BaseImageItem.Resolver.getAPIObject((BaseImage) source.getCurrent());
			updateHasNext();
			return ret;
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}

		private void updateHasNext() {
			hasNextItem = source.moveNext().mValue;
		}
	}

	public Iterator<BaseImageItem> iterator() {
		return new IteratorImpl(((com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection) internalCollection).getEnumerator());
	}

	public int size() {
		return Int32.toInt(((com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection) internalCollection).getCount());
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	/**
	 * The index returned by addGetIndex is discarded, and true is reported for every item. As a
	 * result, addAll returns true whenever its argument is non-empty.
	 */
	public boolean add(BaseImageItem item) {
		((com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection) internalCollection)
				.addGetIndex((BaseImage) BaseImageItem.Resolver.getNETObject(item));
		return true;
	}

	/**
	 * A BaseImageItem is passed to the internal remove and reported as true whatever that call
	 * did. Any other object, null included, returns false.
	 */
	public boolean remove(Object o) {
		if (o instanceof BaseImageItem) {
			((com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection) internalCollection)
					.remove((BaseImage) BaseImageItem.Resolver.getNETObject((BaseImageItem) o));
			return true;
		}
		return false;
	}

	/**
	 * Objects that are not a BaseImageItem, null included, are reported absent without consulting
	 * the internal collection.
	 */
	public boolean contains(Object o) {
		if (o instanceof BaseImageItem)
			return com.belnevo.sfxnet.System.Boolean
					.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection) internalCollection)
							.contains((BaseImage) BaseImageItem.Resolver.getNETObject((BaseImageItem) o)));
		return false;
	}

	/**
	 * Clearing is unsupported, so items must be removed one by one, as removeAll and retainAll do.
	 */
	public void clear() {
		throw new UnsupportedOperationException();
	}

	public boolean addAll(Collection<? extends BaseImageItem> c) {
		boolean changed = false;
		for (BaseImageItem item : c) {
			boolean res = add(item);
			if (res)
				changed = true;
		}
		return changed;
	}

	/**
	 * An empty argument yields true. The loop stops at the first missing item.
	 */
	public boolean containsAll(Collection<?> c) {
		for (Object item : c) {
			if (!contains(item))
				return false;
		}
		return true;
	}

	public boolean removeAll(Collection<?> c) {
		boolean changed = false;
		for (Object item : c) {
			boolean res = remove(item);
			if (res)
				changed = true;
		}
		return changed;
	}

	public boolean retainAll(Collection<?> c) {
		boolean changed = false;
		// iterate over a snapshot so removing does not disturb the enumeration
		for (Object item : toArray()) {
			// The argument collection's own contains decides which items are kept.
			if (!c.contains(item)) {
				boolean res = remove(item);
				if (res)
					changed = true;
			}
		}
		return changed;
	}

	public Object[] toArray() {
		// The runtime type of the array is BaseImageItem[], so storing any other type into the
		// returned Object[] throws ArrayStoreException.
		Object[] array = new BaseImageItem[size()];
		copyItemsTo(array);
		return array;
	}

	/**
	 * Fills the array from index 0 in iteration order, so it needs at least size() slots. Slots
	 * past the last item are left untouched.
	 */
	private void copyItemsTo(Object[] array) {
		int index = 0;
		Iterator<BaseImageItem> it = iterator();
		while (it.hasNext())
			array[index++] = it.next();
	}

	public <T> T[] toArray(T[] a) {
		// The component type must be BaseImageItem or a supertype of it. For example, an Object[]
		// passes, while a String[] throws ArrayStoreException before anything is copied.
		if (!a.getClass().getComponentType().isAssignableFrom(BaseImageItem.class)) {
			throw new java.lang.ArrayStoreException();
		}
		// An array that is large enough is filled in place and returned. Otherwise reflection
		// creates a new array of the same component type with exactly size() elements.
		if (a.length >= size()) {
			copyItemsTo(a);
			return a;
		} else {
			@SuppressWarnings("unchecked")
			T[] result = (T[]) Array.newInstance(a.getClass().getComponentType(), size());
			copyItemsTo(result);
			return result;
		}
	}

	private final static long serialVersionUID = 1988410572L;

	/**
	 * Only the internal collection is serialized, and readObject restores it into the inherited
	 * field.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection) internalCollection);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		internalCollection = ((com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection) in.readObject());
	}
}
