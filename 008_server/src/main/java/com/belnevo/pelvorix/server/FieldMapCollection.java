/*
 * Wraps an internal FieldMapCollection and exposes it as a java.util.Collection of FieldMap,
 * holding no elements of its own. Elements crossing the boundary go through FieldMap.Resolver:
 * getNETObject unwraps them on the way in, and getAPIObject wraps them on the way out. The static
 * block registers the type pair when the class loads. The Resolver converts whole collections the
 * same way, and IteratorImpl adapts the internal enumerator so that toArray, fillArray and
 * retainAll can walk the elements.
 */
package com.belnevo.pelvorix.server;

public final class FieldMapCollection implements java.lang.Iterable<FieldMap>, java.util.Collection<FieldMap> {

	static {
		// Registers the API/internal class pair with TypeRegistry when the class loads,
		// before any instance exists.
		Resolver.init();
	}

	public FieldMapCollection() {
		this(new com.belnevo.pelvorix.server.internal.FieldMapCollection());
	}

	public FieldMapCollection(
			DataSourceSettings settings) {
		this(new com.belnevo.pelvorix.server.internal.FieldMapCollection(
				(com.belnevo.pelvorix.server.internal.DataSourceSettings) DataSourceSettings.Resolver
						.getNETObject(settings)));
	}

	public FieldMap get(int index) {
		return (FieldMap) FieldMap.Resolver
				.getAPIObject(nativeCollection.getItemFieldMap(index));
	}

	public void set(int index, FieldMap value) {
		nativeCollection
				.setItemFieldMap(
						index,
						(com.belnevo.pelvorix.server.internal.FieldMap) FieldMap.Resolver
								.getNETObject(value));
	}

	public void fillFromSchema() {
		nativeCollection.fillFromSchema();
	}

	/**
	 * This method is static so it can take a null collection: the Resolver maps null to null
	 * before the internal check runs.
	 */
	public static boolean isNullOrEmpty(FieldMapCollection collection) {
		return com.belnevo.pelvorix.server.internal.FieldMapCollection
				.isNullOrEmpty((com.belnevo.pelvorix.server.internal.FieldMapCollection) Resolver
						.getNETObject(collection));
	}

	public void removeAt(int index) {
		nativeCollection.removeAt(index);
	}

	public int indexOf(FieldMap map) {
		return nativeCollection
				.indexOf((com.belnevo.pelvorix.server.internal.FieldMap) FieldMap.Resolver
						.getNETObject(map));
	}

	/**
	 * The array is converted element by element so that the internal addRange receives one array
	 * of internal maps; a null array throws NullPointerException at maps.length.
	 */
	public void addRange(FieldMap[] maps) {
		com.belnevo.pelvorix.server.internal.FieldMap[] nativeArray = new com.belnevo.pelvorix.server.internal.FieldMap[maps.length];
		for (int i = 0; i < maps.length; i++) {
			nativeArray[i] = (com.belnevo.pelvorix.server.internal.FieldMap) FieldMap.Resolver.getNETObject(maps[i]);
		}
		nativeCollection.addRange(nativeArray);
	}

	public void insert(int index, FieldMap map) {
		nativeCollection
				.insert(index,
						(com.belnevo.pelvorix.server.internal.FieldMap) FieldMap.Resolver
								.getNETObject(map));
	}

	/**
	 * The whole caller array is converted to internal maps, the internal copyTo fills it starting
	 * at offset length, and then only slots length through length + size() - 1 are wrapped back.
	 * For example, with a 5-slot array, length 2 and 3 elements, slots 2, 3 and 4 are rewritten
	 * and slots 0 and 1 keep their original objects.
	 */
	public void copyTo(FieldMap[] maps, int length) {
		com.belnevo.pelvorix.server.internal.FieldMap[] nativeArray = new com.belnevo.pelvorix.server.internal.FieldMap[maps.length];
		for (int i = 0; i < maps.length; i++) {
			 nativeArray[i] = (com.belnevo.pelvorix.server.internal.FieldMap) FieldMap.Resolver.getNETObject(maps[i]);
		}
		nativeCollection.copyTo(nativeArray, length);
		for (int i = length; i < length + size(); i++) {
			maps[i] = (FieldMap) FieldMap.Resolver.getAPIObject(nativeArray[i]);
		}
	}

	/**
	 * Every method delegates to this object, and the Resolver hands out this same object, so a
	 * change made through either side is seen by both.
	 */
	protected com.belnevo.pelvorix.server.internal.FieldMapCollection nativeCollection = null;

	public FieldMapCollection(
			com.belnevo.pelvorix.server.internal.FieldMapCollection innerObject) {
		nativeCollection = innerObject;
	}

	@Override
	public String toString() {
		return nativeCollection.toString();
	}

	@Override
	public boolean equals(Object value) {
		// Equality is decided by the internal collections, so two wrappers that getAPIObject built
		// separately around one internal object are equal.
		FieldMapCollection target = (value instanceof FieldMapCollection) ? (FieldMapCollection) value
				: null;
		if (target == null)
			return false;
		return nativeCollection.equals(target.nativeCollection);
	}

	@Override
	public int hashCode() {
		return nativeCollection.hashCode();
	}

	public static class Resolver {

		public static void init() {
			com.belnevo.sfxnet.internal.TypeRegistry
					.register(FieldMapCollection.class, com.belnevo.pelvorix.server.internal.FieldMapCollection.class);
		}

		public static Object getNETObject(Object apiObject) {
			if (apiObject == null)
				return null;
			if (apiObject instanceof FieldMapCollection)
				return ((FieldMapCollection) apiObject).nativeCollection;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject) {
			if (netObject == null)
				return null;
			if (netObject instanceof com.belnevo.pelvorix.server.internal.FieldMapCollection) {
				FieldMapCollection ret = new FieldMapCollection(
						(com.belnevo.pelvorix.server.internal.FieldMapCollection) netObject);
				return ret;
			}
			throw new IllegalArgumentException();
		}

	}

	/**
	 * The iterator reads one element ahead: the constructor advances once, hasNext reports whether
	 * that move found an element, and next reads the current item before it advances again.
	 */
	private static class IteratorImpl implements
			java.util.Iterator<FieldMap> {
		com.belnevo.sfxnet.internal.Enumerator nativeIterator;

		IteratorImpl(com.belnevo.sfxnet.internal.Enumerator nativeIterator) {
			this.nativeIterator = nativeIterator;
			advance();
		}

		boolean hasCurrent = false;

		public boolean hasNext() {
			return hasCurrent;
		}

		public FieldMap next() {
			if (hasNext() == false)
				throw new java.util.NoSuchElementException();
			FieldMap ret =
					 (FieldMap)FieldMap.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.FieldMap)nativeIterator.getCurrent());
			advance();
			return ret;
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}

		private void advance() {
			hasCurrent = nativeIterator.moveNext().mValue;
		}

	}

	public java.util.Iterator<FieldMap> iterator() {
		return new IteratorImpl(nativeCollection.getEnumerator());
	}

	public int size() {
		return nativeCollection.getCount();
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	/**
	 * The result of the internal Add is not checked, so this always returns true, and addAll
	 * returns true whenever its argument has any elements.
	 */
	public boolean add(FieldMap value) {
		nativeCollection
				.Add((com.belnevo.pelvorix.server.internal.FieldMap) FieldMap.Resolver
						.getNETObject(value));
		return true;
	}

	/**
	 * Any FieldMap argument returns true because the internal remove result is not checked; other
	 * types, including null, return false and never reach the internal collection.
	 */
	public boolean remove(Object value) {
		if (value instanceof FieldMap) {
			nativeCollection
					.remove((com.belnevo.pelvorix.server.internal.FieldMap) FieldMap.Resolver
							.getNETObject((FieldMap) value));
			return true;
		}
		return false;
	}

	public boolean contains(Object value) {
		if (value instanceof FieldMap)
			return nativeCollection
					.contains((com.belnevo.pelvorix.server.internal.FieldMap) FieldMap.Resolver
							.getNETObject((FieldMap) value));
		else
			return false;
	}

	public void clear() {
		nativeCollection.Clear();
	}

	public boolean addAll(
			java.util.Collection<? extends FieldMap> c) {
		boolean ret = false;
		java.util.Iterator<? extends FieldMap> i = c.iterator();
		while (i.hasNext()) {
			if (add(i.next()))
				ret = true;
		}
		return ret;
	}

	public boolean containsAll(java.util.Collection<?> c) {
		java.util.Iterator<?> i = c.iterator();
		while (i.hasNext()) {
			if (contains(i.next()) == false)
				return false;
		}
		return true;
	}

	public boolean removeAll(java.util.Collection<?> c) {
		boolean ret = false;
		java.util.Iterator<?> i = c.iterator();
		while (i.hasNext()) {
			if (remove(i.next()))
				ret = true;
		}
		return ret;
	}

	/**
	 * The loop walks a snapshot from toArray, so removals do not disturb the enumeration being
	 * read. With elements A, B and C and c holding only B, A and C are removed and the method
	 * returns true.
	 */
	public boolean retainAll(java.util.Collection<?> c) {
		boolean ret = false;
		java.util.Iterator<?> i = java.util.Arrays.asList(toArray()).iterator();
		while (i.hasNext()) {
			Object element = i.next();
			if (c.contains(element))
				continue;
			if (remove(element))
				ret = true;
		}
		return ret;
	}

	public Object[] toArray() {
		// The array is allocated as FieldMap[] rather than Object[], so the result has the
		// FieldMap runtime type.
		Object ret[] = new FieldMap[size()];
		fillArray(ret);
		return ret;
	}

	/**
	 * Writing starts at index 0 with no bounds check, so callers must pass an array of at least
	 * size() slots.
	 */
	private void fillArray(Object[] a) {
		int i = 0;
		java.util.Iterator<FieldMap> iter = iterator();
		while (iter.hasNext()) {
			a[i++] = iter.next();
		}
	}

	public <T> T[] toArray(T[] a) {
		// Arrays whose component type cannot hold a FieldMap, such as String[], are rejected;
		// Object[] and FieldMap[] pass.
		if (a.getClass().getComponentType().isAssignableFrom(FieldMap.class) == false) {
			throw new ArrayStoreException();
		}
		// An array that is large enough is filled in place, and slots past size() keep what they
		// held.
		if (a.length >= size()) {
			fillArray(a);
			return a;
		}

		// Array classes have no constructors, so the new array is created by component type.
		Object array[] = (Object[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size());
		fillArray(array);
		return (T[]) array;
	}

}
