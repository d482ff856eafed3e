/*
 * Presents a native X-axis collection as a Java Collection of AxisX. Methods cast the inherited
 * nativeCollection to the internal type and convert elements at the boundary:
 * AxisX.Resolver.getNETObject on the way in, getAPIObject on the way out. Iteration walks the
 * native enumerator one item ahead. contains, toArray and the bulk methods are built on iterator,
 * add and remove. The nested Resolver maps between the two collection types and registers them
 * with TypeRegistry when the class is initialized.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The Chart X-axes collection.
 */
public final class AxisXCollection extends AxisCollection implements Iterable<AxisX>, Collection<AxisX> {

	@SuppressWarnings("unchecked")
	public AxisX get(int index) {
		com.belnevo.pelvorix.server.internal.AxisX result = ((com.belnevo.pelvorix.server.internal.AxisXCollection)nativeCollection).getItemAxisX(index);
		return  (AxisX)AxisX.Resolver.getAPIObject(result);
	}
	public void set(int index, AxisX value) {
		((com.belnevo.pelvorix.server.internal.AxisXCollection)nativeCollection).setItem(index, (com.belnevo.pelvorix.server.internal.AxisX)AxisX.Resolver.getNETObject(value));
	}
	/**
	 * All elements are converted before the single native addRange call, so if a conversion
	 * throws, nothing has reached the native collection yet.
	 */
	public void addRange(AxisX[] value) {
		com.belnevo.pelvorix.server.internal.AxisX[] nativeValues = new com.belnevo.pelvorix.server.internal.AxisX[value.length];
		for(int i=0; i<value.length; i++)
			nativeValues[i] = (com.belnevo.pelvorix.server.internal.AxisX)AxisX.Resolver.getNETObject(value[i]);
		((com.belnevo.pelvorix.server.internal.AxisXCollection)nativeCollection).addRange(nativeValues);
	}
	public void insert(int index, AxisX value) {
		((com.belnevo.pelvorix.server.internal.AxisXCollection)nativeCollection).insert(index, (com.belnevo.pelvorix.server.internal.AxisX)AxisX.Resolver.getNETObject(value));
	}
	public void copyTo(AxisX[] array, int arrayIndex) {
		// Mirrors the whole destination natively, lets the native copyTo fill it, then converts
		// back only arrayIndex to arrayIndex+size()-1; e.g. size() 3 and arrayIndex 2 rewrite
		// array[2..4].
		com.belnevo.pelvorix.server.internal.AxisX[] nativeValues = new com.belnevo.pelvorix.server.internal.AxisX[array.length];
		for(int i=0; i<array.length; i++)
			nativeValues[i] = (com.belnevo.pelvorix.server.internal.AxisX)AxisX.Resolver.getNETObject(array[i]);
		((com.belnevo.pelvorix.server.internal.AxisXCollection)nativeCollection).copyTo(nativeValues, arrayIndex);
		for(int i=arrayIndex; i<arrayIndex+size(); i++)
			array[i] = (AxisX)AxisX.Resolver.getAPIObject(nativeValues[i]);
	}

	public AxisXCollection(com.belnevo.pelvorix.server.internal.AxisXCollection nativeCollection) {
		super(nativeCollection);
	}

	/** Returns a string that represents the current object. */
	@Override
	public String toString() {
		return ((com.belnevo.pelvorix.server.internal.AxisXCollection)nativeCollection).toString();
	}

	/** Determines whether the specified object is equal to the current object. */
	@Override
	public boolean equals(Object other) {
		// Equality comes from the native isEqual on the wrapped collections, not wrapper identity;
		// null or any other type gives false.
		AxisXCollection otherX = (other instanceof AxisXCollection) ? (AxisXCollection)other : null;
		if (otherX == null)
			return false;

		return  ((com.belnevo.pelvorix.server.internal.AxisXCollection)nativeCollection).isEqual(otherX.nativeCollection);

	}

	/**
	 * Null maps to null both ways and any other type throws IllegalArgumentException; getAPIObject
	 * builds a new wrapper on each call.
	 */
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(AxisXCollection.class, com.belnevo.pelvorix.server.internal.AxisXCollection.class);
		}	
		
		public static Object getNETObject(Object apiObject) {
			if (apiObject == null)
				return null;
			if (apiObject instanceof AxisXCollection)
				return (com.belnevo.pelvorix.server.internal.AxisXCollection)((AxisXCollection)apiObject).nativeCollection;
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object nativeObject) {
			if (nativeObject == null)
				return null;
			if (nativeObject instanceof com.belnevo.pelvorix.server.internal.AxisXCollection) {
				return new AxisXCollection((com.belnevo.pelvorix.server.internal.AxisXCollection)nativeObject);
			}
			throw new IllegalArgumentException();
		}
	}
	static {
		Resolver.init();
	}
	
	/**
	 * hasNextItem always tells whether getCurrent holds an unread item. With two items: the
	 * constructor's moveNext gives true, each next returns the current item and moves on, and the
	 * third moveNext gives false.
	 */
	private static class IteratorImpl implements Iterator<AxisX> {
		Enumerator source;

		IteratorImpl(Enumerator source) {
			this.source = source;
			advance();
		}

		public boolean hasNext() {
			return hasNextItem;
		}


		public AxisX next() {
			if (!hasNext())
				throw new NoSuchElementException();

			@SuppressWarnings("unchecked")
			AxisX t = (AxisX)AxisX.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.AxisX)source.getCurrent());
			advance();
			return t;
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}

		private void advance() {
			hasNextItem = source.moveNext().mValue;
		}

		boolean hasNextItem = false;
	}

	@SuppressWarnings("unchecked")
	public Iterator<AxisX> iterator() {
		return new IteratorImpl(((com.belnevo.pelvorix.server.internal.AxisXCollection)nativeCollection).getEnumerator());
	}

	public int size() {
		return ((com.belnevo.pelvorix.server.internal.AxisXCollection)nativeCollection).getCount();
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	public boolean add(AxisX value) {
		((com.belnevo.pelvorix.server.internal.AxisXCollection)nativeCollection).Add((com.belnevo.pelvorix.server.internal.AxisX)AxisX.Resolver.getNETObject(value));
		return true;
	}

	/**
	 * Any AxisX argument yields true once the native remove returns, whether or not it was
	 * present; other types give false untouched.
	 */
	public boolean remove(Object o)	{
		if (o instanceof AxisX) {
			((com.belnevo.pelvorix.server.internal.AxisXCollection)nativeCollection).remove((com.belnevo.pelvorix.server.internal.AxisX)AxisX.Resolver.getNETObject((AxisX)o));
			return true;
		}
		return false;
	}

	public boolean contains(Object o) {
		if (o instanceof AxisX) {
			for(AxisX item : this)
				if (item.equals(o))
					return true;
		}
		return false;
	}
	
	@Override
	public void clear() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * add always returns true, so this is true exactly when the argument has at least one element.
	 */
	public boolean addAll(Collection<? extends AxisX> collection) {
		boolean changed = false;
		
		for(AxisX item : collection) {
			if (add(item))
				changed = true;
		}
		
		return changed;
	}
	
	public boolean containsAll(Collection<?> collection) {
		for(Object item : collection) {
			if (!contains(item))
				return false;
		}
		return true;
	}

	public boolean removeAll(Collection<?> collection) {
		boolean changed = false;
		
		for(Object item : collection) {
			if (remove(item))
				changed = true;
		}
		
		return changed;
	}

	public boolean retainAll(Collection<?> collection) {
		boolean changed = false;
		
		// Works from a toArray snapshot, so removals are not made while walking the native
		// enumerator.
		for(Object item : toArray()) {
			if (!collection.contains(item))
				if (remove(item))
					changed = true;
		}

		return changed;		
	}	

	
	public Object[] toArray() { 
		AxisX[] result = new AxisX[size()];
		fillArray(result);
		return result; 
	}

	private void fillArray(Object[] arr) {
		int i = 0;
		for (Iterator iter = iterator();iter.hasNext(); ) 
			arr[i++] = iter.next();
	}

	@SuppressWarnings("unchecked")
	public <T> T[] toArray(T[] source) {
		T[] result;
		Class<?> resultType = source.getClass().getComponentType();
		// The component type must accept AxisX, e.g. Object; otherwise ArrayStoreException is
		// thrown before copying.
		if (!resultType.isAssignableFrom(AxisX.class))
			throw new ArrayStoreException();
		// A large enough array is filled in place from index 0; a shorter one is replaced by a new
		// one of exactly size() length.
		if (source.length >= size()) {
			result = source;
			fillArray(result);
			return result;
		}
		result = (T[]) Array.newInstance(resultType, size());
		fillArray(result);
		return result;
	}

	
}
