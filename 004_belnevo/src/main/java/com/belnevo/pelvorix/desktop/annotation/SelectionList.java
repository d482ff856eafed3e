/*
 * Exposes an internal SelectionList as a java.util.Collection of API objects. The internal list is
 * held in netList, inherited from AnnotationListBase, and size, iteration, toString and equals all
 * call through to it. The iterator converts each element with System.Object.getAPIObject as it
 * yields it. Mutating methods throw UnsupportedOperationException, and Java serialization writes
 * only the internal list.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Read-only collection describing an annotation selection.
 * 
 */
public class SelectionList extends AnnotationListBase
		implements Serializable, Iterable<Object>, Collection<Object> {
	static {
		Resolver.init(); // register the API class with its internal counterpart.
	}

	public static class Resolver {
		public static void init() // Register the API class with its internal counterpart.
		{
			TypeRegistry.register(SelectionList.class, com.belnevo.pelvorix.desktop.internal.Annotation.SelectionList.class);
		}

		// convert APIObject to netObject
		public static Object getNETObject(Object apiObject) {
			if (apiObject == null)
				return null;
			if (apiObject instanceof SelectionList) {
				return (com.belnevo.pelvorix.desktop.internal.Annotation.SelectionList) ((SelectionList) apiObject).netList;
			}

			throw new IllegalArgumentException();
		}

		// convert netObject to APIObject
		public static Object getAPIObject(Object dotNetObject) {
			if (dotNetObject == null)
				return null;
			if (dotNetObject instanceof com.belnevo.pelvorix.desktop.internal.Annotation.SelectionList) {
				return new SelectionList((com.belnevo.pelvorix.desktop.internal.Annotation.SelectionList) dotNetObject);
			}

			throw new IllegalArgumentException();
		}
	}

	private static final long serialVersionUID = 315944019L;

	// convert Annotations to internal SelectionList
	public SelectionList(Annotations list) {
		// The Annotations wrapper is unwrapped through its Resolver before the internal selection
		// list is built from it.
		this(new com.belnevo.pelvorix.desktop.internal.Annotation.SelectionList(
						(com.belnevo.pelvorix.desktop.internal.Annotation.Annotations) Annotations.Resolver
								.getNETObject(list)));
	}

	// convert internal SelectionList to SelectionList
	public SelectionList(com.belnevo.pelvorix.desktop.internal.Annotation.SelectionList list) {
		super(list);
	}

	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(
				((com.belnevo.pelvorix.desktop.internal.Annotation.SelectionList) this.netList).toNetString());
	}

	@Override
	public boolean equals(Object obj) {
		SelectionList target = (obj instanceof SelectionList ? (SelectionList) obj : null);
		if (target == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));

		return com.belnevo.sfxnet.System.Boolean
				.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.Annotation.SelectionList) this.netList)
						.netEquals(target.netList));
	}

	/**
	 * Adapts the internal Enumerator to java.util.Iterator with one step of look-ahead:
	 * hasNextValue records whether the enumerator currently rests on an element.
	 */
	private static class IteratorImpl implements Iterator<Object> {
		Enumerator netIterator;

		IteratorImpl(Enumerator netIterator) {
			this.netIterator = netIterator;
			// Primes the look-ahead so hasNext is right before the first next call. For a
			// two-element list, moveNext returns true here, true after the first next, and false
			// after the second.
			advance();
		}

		public boolean hasNext() {
			return hasNextValue;
		}

		public Object next() {
			if (!hasNext())
				throw new NoSuchElementException();
			// The current element is read and converted before advance moves the enumerator;
			// moving first would skip it.
			Object next = com.belnevo.sfxnet.System.Object.getAPIObject(netIterator.getCurrent());
			advance();
			return next;
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}

		private void advance() {
			hasNextValue = netIterator.moveNext().mValue;
		}

		boolean hasNextValue = false;
	}

	public Iterator<Object> iterator() {
		return new IteratorImpl(((com.belnevo.pelvorix.desktop.internal.Annotation.SelectionList) this.netList)
				.getEnumerator());
	}

	public int size() {
		return Int32.toJavaInt(
				((com.belnevo.pelvorix.desktop.internal.Annotation.SelectionList) this.netList).getCount());
	}

	public boolean isEmpty() {
		return (size() == 0);
	}

	public boolean add(Object t) {
		throw new UnsupportedOperationException();
	}

	public boolean remove(Object o) {
		throw new UnsupportedOperationException();
	}

	public boolean contains(Object o) {
		// The instanceof test is false for null, so contains(null) returns false without
		// iterating. Other values are compared with element.equals(o) in iteration order.
		if (o instanceof Object) {
			for (Object element : this) {
				if (element.equals(o))
					return true;
			}
		}
		return false;
	}

	public void clear() {
		throw new UnsupportedOperationException();
	}

	public boolean addAll(Collection<? extends Object> c) {
		// Because add always throws, a non-empty c throws UnsupportedOperationException on its
		// first element, and an empty c returns false.
		boolean modified = false;
		for (Object e : c)
			if (add(e))
				modified = true;
		return modified;
	}

	public boolean containsAll(Collection<?> c) {
		// An empty c returns true without iterating.
		for (Object e : c)
			if (!contains(e))
				return false;
		return true;
	}

	public boolean removeAll(Collection<?> c) {
		// Because remove always throws, a non-empty c throws on its first element, and an empty c
		// returns false.
		boolean modified = false;
		for (Object e : c)
			if (remove(e))
				modified = true;
		return modified;
	}

	public boolean retainAll(Collection<?> c) {
		boolean modified = false;
		for (Object e : c)
			if (!contains(e) && remove(e))
				modified = true;
		return modified;
	}

	public Object[] toArray() {
		// Sized from getCount before iterating. fillArray then writes elements from index 0 in
		// iterator order.
		Object[] result = new Object[size()];
		fillArray(result);
		return result;
	}

	private void fillArray(Object[] arr) {
		int i = 0;
		for (Iterator<?> it = iterator(); it.hasNext();)
			arr[i++] = it.next();
	}

	public <T> T[] toArray(T[] a) {
		// An array whose component type cannot hold every element gets ArrayStoreException.
		Class<?> componentType = a.getClass().getComponentType();
		for (Object element : this)
			if (element != null && !componentType.isInstance(element))
				throw new ArrayStoreException();

		// A caller array that is large enough is filled in place from index 0. Otherwise a new
		// array with the same component type and the exact size is created by reflection.
		if (a.length >= size()) {
			fillArray(a);
			return a;
		}
		try {
			try {
				@SuppressWarnings("unchecked")
				T[] t = (T[]) Array.newInstance(componentType, size());
				fillArray(t);
				return t;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		throw new ArrayStoreException();
	}

	/**
	 * Custom serialization writes just the internal list as one object, and readObject reads it
	 * back into netList, so the two methods must stay in step.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject((com.belnevo.pelvorix.desktop.internal.Annotation.SelectionList) this.netList);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		this.netList = (com.belnevo.pelvorix.desktop.internal.Annotation.SelectionList) in
				.readObject();
	}

}
