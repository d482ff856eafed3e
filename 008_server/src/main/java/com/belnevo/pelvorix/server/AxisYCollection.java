/*
 * Presents a native Y-axis collection as a Java Collection of AxisY. Methods cast the inherited
 * nativeCollection to the internal type and convert elements at the boundary:
 * AxisY.Resolver.getNETObject on the way in, getAPIObject on the way out. Iteration walks the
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
 * The Chart Y-axes collection.
 */
public final class AxisYCollection extends AxisCollection implements Iterable<AxisY>, Collection<AxisY> {

	/**
	 * AxisY.Resolver.getAPIObject builds a fresh AxisY around the native item, so two calls give
	 * distinct but equal wrappers; a null item stays null.
	 */
	@SuppressWarnings("unchecked")
	public AxisY get(int index) {
		com.belnevo.pelvorix.server.internal.AxisY result = ((com.belnevo.pelvorix.server.internal.AxisYCollection)nativeCollection).getItemAxisY(index);
		return  (AxisY)AxisY.Resolver.getAPIObject(result);
	}
	public void set(int index, AxisY value) {
		((com.belnevo.pelvorix.server.internal.AxisYCollection)nativeCollection).setItem(index, (com.belnevo.pelvorix.server.internal.AxisY)AxisY.Resolver.getNETObject(value));
	}
	public void addRange(AxisY[] value) {
		com.belnevo.pelvorix.server.internal.AxisY[] nativeValues = new com.belnevo.pelvorix.server.internal.AxisY[value.length];
		for(int i=0; i<value.length; i++)
			nativeValues[i] = (com.belnevo.pelvorix.server.internal.AxisY)AxisY.Resolver.getNETObject(value[i]);
		((com.belnevo.pelvorix.server.internal.AxisYCollection)nativeCollection).addRange(nativeValues);
	}
	public void insert(int index, AxisY value) {
		((com.belnevo.pelvorix.server.internal.AxisYCollection)nativeCollection).insert(index, (com.belnevo.pelvorix.server.internal.AxisY)AxisY.Resolver.getNETObject(value));
	}
	/**
	 * Mirrors the whole destination natively, lets the native copyTo fill it, then converts back
	 * only arrayIndex to arrayIndex+size()-1; e.g. size() 2 and arrayIndex 1 rewrite array[1..2].
	 */
	public void copyTo(AxisY[] array, int arrayIndex) {
		com.belnevo.pelvorix.server.internal.AxisY[] nativeValues = new com.belnevo.pelvorix.server.internal.AxisY[array.length];
		for(int i=0; i<array.length; i++)
			nativeValues[i] = (com.belnevo.pelvorix.server.internal.AxisY)AxisY.Resolver.getNETObject(array[i]);
		((com.belnevo.pelvorix.server.internal.AxisYCollection)nativeCollection).copyTo(nativeValues, arrayIndex);
		for(int i=arrayIndex; i<arrayIndex+size(); i++)
			array[i] = (AxisY)AxisY.Resolver.getAPIObject(nativeValues[i]);
	}

	public AxisYCollection(com.belnevo.pelvorix.server.internal.AxisYCollection nativeCollection) {
		super(nativeCollection);
	}

	/** Returns a string that represents the current object. */
	@Override
	public String toString() {
		return ((com.belnevo.pelvorix.server.internal.AxisYCollection)nativeCollection).toString();
	}

	/** Determines whether the specified object is equal to the current object. */
	@Override
	public boolean equals(Object other) {
		// Equality comes from the native isEqual on the wrapped collections, not wrapper identity;
		// null or any other type gives false.
		AxisYCollection otherX = (other instanceof AxisYCollection) ? (AxisYCollection)other : null;
		if (otherX == null)
			return false;

		return  ((com.belnevo.pelvorix.server.internal.AxisYCollection)nativeCollection).isEqual(otherX.nativeCollection);

	}

	/**
	 * Null maps to null both ways and any other type throws IllegalArgumentException; getAPIObject
	 * builds a new wrapper on each call.
	 */
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(AxisYCollection.class, com.belnevo.pelvorix.server.internal.AxisYCollection.class);
		}	
		
		public static Object getNETObject(Object apiObject) {
			if (apiObject == null)
				return null;
			if (apiObject instanceof AxisYCollection)
				return (com.belnevo.pelvorix.server.internal.AxisYCollection)((AxisYCollection)apiObject).nativeCollection;
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object nativeObject) {
			if (nativeObject == null)
				return null;
			if (nativeObject instanceof com.belnevo.pelvorix.server.internal.AxisYCollection) {
				return new AxisYCollection((com.belnevo.pelvorix.server.internal.AxisYCollection)nativeObject);
			}
			throw new IllegalArgumentException();
		}
	}
	static {
		Resolver.init();
	}
	
	/**
	 * hasNextItem always tells whether getCurrent holds an unread item. With one item: the
	 * constructor's moveNext gives true, next returns it and calls moveNext again, which gives
	 * false and ends iteration.
	 */
	private static class IteratorImpl implements Iterator<AxisY> {
		Enumerator source;

		IteratorImpl(Enumerator source) {
			this.source = source;
			advance();
		}

		public boolean hasNext() {
			return hasNextItem;
		}


		public AxisY next() {
			if (!hasNext())
				throw new NoSuchElementException();

			@SuppressWarnings("unchecked")
			AxisY t = (AxisY)AxisY.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.AxisY)source.getCurrent());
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
	public Iterator<AxisY> iterator() {
		return new IteratorImpl(((com.belnevo.pelvorix.server.internal.AxisYCollection)nativeCollection).getEnumerator());
	}

	public int size() {
		return ((com.belnevo.pelvorix.server.internal.AxisYCollection)nativeCollection).getCount();
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	public boolean add(AxisY value) {
		((com.belnevo.pelvorix.server.internal.AxisYCollection)nativeCollection).Add((com.belnevo.pelvorix.server.internal.AxisY)AxisY.Resolver.getNETObject(value));
		return true;
	}

	/**
	 * Any AxisY argument yields true once the native remove returns, whether or not it was
	 * present; other types give false untouched.
	 */
	public boolean remove(Object o)	{
		if (o instanceof AxisY) {
			((com.belnevo.pelvorix.server.internal.AxisYCollection)nativeCollection).remove((com.belnevo.pelvorix.server.internal.AxisY)AxisY.Resolver.getNETObject((AxisY)o));
			return true;
		}
		return false;
	}

	/**
	 * Linear scan using AxisY.equals, which compares native objects, since each iterated wrapper
	 * is new.
	 */
	public boolean contains(Object o) {
		if (o instanceof AxisY) {
			for(AxisY item : this)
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
	public boolean addAll(Collection<? extends AxisY> collection) {
		boolean changed = false;
		
		for(AxisY item : collection) {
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
		AxisY[] result = new AxisY[size()];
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
		// The component type must accept AxisY, e.g. Object; otherwise ArrayStoreException is
		// thrown before copying.
		if (!resultType.isAssignableFrom(AxisY.class))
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
