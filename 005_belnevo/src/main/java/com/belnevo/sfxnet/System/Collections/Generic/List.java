/*
 * Growable list that serves both .NET List<T> calls and non-generic IList calls from one
 * java.util.ArrayList. Typed calls store items as given. The Object-taking calls (addObject,
 * insertObject, setItemObject) first unwrap any ValueType to its raw value, so both kinds of call
 * meet the same stored Java values. Int32 or int indexes are unwrapped and passed to the
 * ArrayList, which throws for out-of-range positions. Serialization writes a version byte and then
 * the backing list.
 */
package com.belnevo.sfxnet.System.Collections.Generic;

import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.IGenericEnumerator;
import com.belnevo.sfxnet.internal.IGenericList;
import com.belnevo.sfxnet.internal.IGenericEnumerable;
import com.belnevo.sfxnet.internal.CollectionEnumerator;
import com.belnevo.sfxnet.internal.ListEnumerator;

import java.io.Serializable;
import java.lang.reflect.Array;

public class List<T> extends com.belnevo.sfxnet.System.Object implements IList, Enumerable, IGenericList<T>, ICollection<T>, com.belnevo.sfxnet.System.Collections.Generic.IList<T>, Serializable {

	private java.util.ArrayList<T> items;

	/**
	 * Adopts the given ArrayList as the backing store without copying, so changes made through
	 * either reference are seen by the other. The public constructors and Dictionary's key and
	 * value views each pass a fresh list.
	 */
	List(java.util.ArrayList<T> items) {
		this.items = items;
	}

	public List() {
		this(new java.util.ArrayList<T>());
	}

	/**
	 * Capacity only presizes the ArrayList; the list still starts empty.
	 */
	public List(com.belnevo.sfxnet.System.Int32 capacity) {
		this(new java.util.ArrayList<T>(capacity.mValue));
	}

	public List(int capacity) {
		this(new java.util.ArrayList<T>(capacity));
	}

	/**
	 * Starts empty through this(). It then rejects a null source with ArgumentNullException before
	 * copying the source's items in enumeration order.
	 */
	public List(IGenericEnumerable<T> source) {
		this();
		if (source == null) {
			throw new ArgumentNullException();
		}
		addRange(source);
	}

	public void Add(T item) {
		items.add(item);
	}

	/** Makes room for at least this many items (.NET List.Capacity); the items stay as they are. */
	public void setCapacity(int capacity) { items.ensureCapacity(capacity); }

	/** Sorts the items in place by the comparison (.NET List.Sort(Comparison)). */
	public void sort(java.util.Comparator<? super T> comparison) { items.sort(comparison); }

	/**
	 * Appends every item the source's generic enumerator yields, in order. Items are cast to T
	 * unchecked, so a wrong element type shows up only when an item is later used as T.
	 */
	public void addRange(IGenericEnumerable<T> source) {
		try {
			IGenericEnumerator iterator = source.getGenericEnumerator();
            // moveNext's Boolean is compared with a fresh true through Boolean.equal and then
            // unwrapped, so the loop ends at the first false.
            while (com.belnevo.sfxnet.System.Boolean.equal(iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                items.add((T) iterator.getCurrent());
            }
		}
		finally {
		}
	}

	/**
	 * The array's element type is the runtime class of the first item, so items ["a", "b"] give a
	 * String[2]. An empty list gives null rather than an empty array.
	 */
	public T[] toArray() {
		if (items.size() > 0) {
			Object[] result = (Object[]) Array.newInstance(items.get(0).getClass(), items.size());
			items.toArray(result);
			return (T[])result;
		}
		return null;
	}

	public com.belnevo.sfxnet.System.Boolean contains(T item) {
		return new com.belnevo.sfxnet.System.Boolean(items.contains(item));
	}

	public void Clear() {
		items.clear();
	}

	public Enumerator getIterator() {
		// Hands the backing ArrayList itself, viewed as a Collection of Object, to the enumerator.
		return new CollectionEnumerator((java.util.Collection<Object>) (java.util.ArrayList<?>)items);
	}

	/**
	 * A ValueType is stored as its raw value, so it compares equal to items added through Add.
	 * Returns the new item's index, which is size minus one: for example, 2 when the list now
	 * holds 3 items.
	 */
	public com.belnevo.sfxnet.System.Int32 addObject(com.belnevo.sfxnet.System.Object object) {
		if (com.belnevo.sfxnet.internal.ValueType.class.isAssignableFrom(object.getClass())) {
			items.add((T) ((com.belnevo.sfxnet.internal.ValueType)object).getRawValue());
		}
		else {
			items.add((T) object);
		}
		return new com.belnevo.sfxnet.System.Int32(items.size() - 1);
	}

	/**
	 * Compares the argument as given, without ValueType unwrapping, against the stored items by
	 * equals.
	 */
	public com.belnevo.sfxnet.System.Boolean containsObject(com.belnevo.sfxnet.System.Object object) {
		return new com.belnevo.sfxnet.System.Boolean(items.contains(object));
	}

	public com.belnevo.sfxnet.System.Int32 add(com.belnevo.sfxnet.System.Object object) { return addObject(object); }

	public com.belnevo.sfxnet.System.Boolean contains(com.belnevo.sfxnet.System.Object object) { return containsObject(object); }

	public void insert(com.belnevo.sfxnet.System.Int32 index, com.belnevo.sfxnet.System.Object object) { insertObject(index, object); }

	public void asObject(com.belnevo.sfxnet.System.Object object) { removeObject(object); }

	public com.belnevo.sfxnet.System.Int32 getCount() {
		return new com.belnevo.sfxnet.System.Int32(items.size());
	}

	public IGenericEnumerator<T> getEnumerator() {
		return new ListEnumerator<T>(items);
	}

	public com.belnevo.sfxnet.System.Int32 indexOf(com.belnevo.sfxnet.System.Object object) {
		return new com.belnevo.sfxnet.System.Int32(items.indexOf(object));
	}

	/**
	 * Applies the same unwrapping as addObject, then places the value at the index and shifts
	 * later items up one place.
	 */
	public void insertObject(com.belnevo.sfxnet.System.Int32 index, com.belnevo.sfxnet.System.Object object) {
		if (com.belnevo.sfxnet.internal.ValueType.class.isAssignableFrom(object.getClass())) {
			items.add(index.mValue, (T) ((com.belnevo.sfxnet.internal.ValueType)object).getRawValue());
		}
		else {
			items.add(index.mValue, (T) object);
		}
	}

	public void insert(com.belnevo.sfxnet.System.Int32 index, T item) {
		items.add(index.mValue, item);
	}

	public void insert(int index, T item) { insert(new com.belnevo.sfxnet.System.Int32(index), item); }

	public com.belnevo.sfxnet.System.Boolean removeItem(T item) {
		return new com.belnevo.sfxnet.System.Boolean(items.remove(item));
	}

	/**
	 * Removes only the first item equal to the argument. Nothing changes if no item matches.
	 */
	public void removeObject(com.belnevo.sfxnet.System.Object object) {
		items.remove(object);
	}

	/**
	 * Removes by position and shifts later items down one place.
	 */
	public void removeAt(com.belnevo.sfxnet.System.Int32 index) {
		items.remove(index.mValue);
	}

	public T get(com.belnevo.sfxnet.System.Int32 index) {
		return items.get(index.mValue);
	}

	public T get(int index) { return get(new com.belnevo.sfxnet.System.Int32(index)); }

	public T getItem(int index) { return get(index); }

	/**
	 * Wraps the raw array with System.Array.wrap and reuses the Array overload, so the same null
	 * and length checks apply.
	 */
	public void copyTo(T[] array, int index) { copyTo(com.belnevo.sfxnet.System.Array.wrap(array), new com.belnevo.sfxnet.System.Int32(index)); }

	public void set(com.belnevo.sfxnet.System.Int32 index, T item) {
		items.set(index.mValue, item);
	}

	public com.belnevo.sfxnet.System.Object getItemObject(com.belnevo.sfxnet.System.Int32 index) {
		return (com.belnevo.sfxnet.System.Object)items.get(index.mValue);
	}

	/**
	 * Applies the same ValueType unwrapping as addObject, then replaces the item at the index.
	 */
	public void setItemObject(com.belnevo.sfxnet.System.Int32 index, com.belnevo.sfxnet.System.Object value) {
		if (com.belnevo.sfxnet.internal.ValueType.class.isAssignableFrom(value.getClass())) {
			items.set(index.mValue, (T) ((com.belnevo.sfxnet.internal.ValueType)value).getRawValue());
		}
		else {
			items.set(index.mValue, (T) value);
		}
	}

	public void copyTo(com.belnevo.sfxnet.System.Array array, com.belnevo.sfxnet.System.Int32 index) {
		if (array == null) {
			throw new ArgumentNullException();
		}
		// The array needs room for every item from index on. With 3 items and index 2 it must hold
		// at least 5 elements, otherwise ArgumentException is thrown. A null array has already
		// thrown ArgumentNullException above.
		if (array.countAllElements().mValue < items.size() + index.mValue) {
			throw new ArgumentException();
		}
		for (int i = 0; i < items.size(); i++) {
			array.setValue((com.belnevo.sfxnet.System.Object)items.get(i), new com.belnevo.sfxnet.System.Int32(i + index.mValue));
		}
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.mscorlib();
	}

    private static final long serialVersionUID = 3769306812433794363L;

	/**
	 * Writes a one-byte format version before the list, and readObject reads them back in the same
	 * order.
	 */
	private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
		final int version = 1;
		s.writeByte(version);
		s.writeObject(items);
	}
	
	private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, ClassNotFoundException {
		final int version = s.readByte();
		items = (java.util.ArrayList<T>) s.readObject();
	}

	/** The generic IList's resolver under this class's name (which would otherwise mean both Object's and IList's). */
	public static class Resolver extends com.belnevo.sfxnet.System.Collections.Generic.IList.Resolver
	{
		/**
		 * Exposes the inherited getAPIList under a public static name.
		 */
		public static java.util.List toApiList(com.belnevo.sfxnet.System.Collections.Generic.IList<?> list, com.belnevo.sfxnet.internal.ObjectResolver resolver)
		{
			return getAPIList(list, resolver);
		}
	}

	/** The version-8 frame's names: i Contains, j Remove. */
	public boolean hasItem(T item) { return contains(item).mValue; }
	public boolean tryRemove(T item) { return removeItem(item).mValue; }

	/** Removes count items from index on (List.RemoveRange). */
	public void removeRange(int index, int count) { items.subList(index, index + count).clear(); }
}
