/*
 * Presents a native annotation list as a java.util.Collection of wrapped items. Reads (size,
 * iteration, contains, toArray) go to the native list's count and enumerator. The Collection
 * mutators add, remove and clear throw UnsupportedOperationException, so changes go through the
 * typed add, insert and remove inherited from AnnotationListBase. Resolver registers this wrapper
 * with its native type on class load and converts between the two.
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
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class AnnotationList extends
		com.belnevo.pelvorix.desktop.annotation.AnnotationListBase implements
		Serializable, Iterable<java.lang.Object>, Collection<java.lang.Object> {
	/**
	 * AnnotationListBase has its own writeObject and readObject for the same field, and Java
	 * serialization runs the superclass's first. The second write of the same object is stored as
	 * a back-reference, and the assignment in this readObject is the one that remains.
	 */
	private void writeObject(final ObjectOutputStream o)
			throws IOException {
		o.writeObject((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList) netList);
	}

	private void readObject(final ObjectInputStream i) throws IOException,
			ClassNotFoundException {
		netList = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList) i
				.readObject();
	}

	public static class Resolver {

		public static void init() {
			TypeRegistry.register(
					com.belnevo.pelvorix.desktop.annotation.AnnotationList.class,
					com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList.class);

		}

		public static Object getNETObject(Object obj) {
			if (obj == null)
				return null;
			if (obj instanceof AnnotationList)
				return (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList) ((AnnotationList) obj).netList;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object obj) {
			if (obj == null)
				return null;
			if (obj instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList)
				return new AnnotationList(
						(com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList) obj);
			throw new IllegalArgumentException();
		}
	}

	private static final long serialVersionUID = -1296100920L;

	static {
		Resolver.init();
	}

	/**
	 * Builds a native list over the native counterpart of the given Annotations.
	 */
	public AnnotationList(Annotations annotations) {
		this(
				new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList(
						(com.belnevo.pelvorix.desktop.internal.Annotation.Annotations) Annotations.Resolver.getNETObject(annotations)));
	}

	public AnnotationList() {
		this(
				new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList());
	}

	public int getCurrentObjectIndex() {
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList wrapped = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList) netList;
		return Int32.toJavaInt(wrapped.getUpdateCount());
	}

	public AnnotationList(
			final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList netList) {
		super(netList);
	}

	@Override
	public java.lang.String toString() {
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList wrapped = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList) netList;
		return com.belnevo.sfxnet.System.String.toJavaString(wrapped.toNetString());
	}

	@Override
	public boolean equals(java.lang.Object obj) {
		AnnotationList other = (obj instanceof AnnotationList ? ((AnnotationList) obj)
				: (AnnotationList) null);
		if (other == null) {
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList wrapped = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList) netList;
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrapped
				.netEquals(other.netList));
	}

	/**
	 * Look-ahead iterator: the constructor advances once so hasMore tells whether a first item
	 * exists, and next reads the current item before advancing again. For two items, construction
	 * moves to item 0. The first next returns it and moves to item 1. The second next returns item
	 * 1, the move then fails, and hasNext turns false.
	 */
	private static class IteratorImpl implements java.util.Iterator<Object> {

		IteratorImpl(
				Enumerator netIterator) {
			this.netIterator = netIterator;
			advance();
		}

		public boolean hasNext() {
			return hasMore;
		}

		public Object next() {
			if (!hasNext())
				throw new NoSuchElementException();
			// Native items are turned into API objects through the generic sfxnet Object resolver
			// rather than a list-specific one.
			Object result = com.belnevo.sfxnet.System.Object
					.getAPIObject(netIterator.getCurrent());
			advance();
			return result;
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}

		/*
		 * Moves the underlying enumerator and records whether another item
		 * is available.
		 */
		private void advance() {
			hasMore = netIterator.moveNext()
					.mValue;
		}

		Enumerator netIterator;
		boolean hasMore = false;
	}

	public Iterator<java.lang.Object> iterator() {
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList wrapped = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList) netList;
		return new IteratorImpl((Enumerator) wrapped.getEnumerator());
	}

	public int size() {
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList wrapped = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList) netList;
		return Int32.toJavaInt(wrapped.getCount());
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	/**
	 * A call whose argument has static type AnnotationObject resolves to the inherited
	 * add(AnnotationObject) instead and does change the list; only Object-typed calls land here.
	 * The same overload choice applies to remove and contains.
	 */
	public boolean add(java.lang.Object e) {
		throw new UnsupportedOperationException();
	}

	public boolean remove(java.lang.Object o) {
		throw new UnsupportedOperationException();
	}

	/**
	 * The instanceof test only rejects null. Any other value is compared with equals against each
	 * wrapped item, which for AnnotationGroup items means comparing native groups through
	 * netEquals.
	 */
	public boolean contains(java.lang.Object o) {
		if (!(o instanceof java.lang.Object))
			return false;
		for (java.lang.Object i : this) {
			if (i.equals(o))
				return true;
		}
		return false;
	}

	public void clear() {
		throw new UnsupportedOperationException();

	}

	/**
	 * Each element is passed as Object, so add(Object) is chosen and throws on the first element.
	 * An empty collection returns false without touching the list.
	 */
	public boolean addAll(
			java.util.Collection<? extends java.lang.Object> c) {
		boolean change = false;
		for (java.lang.Object i : c) {
			if (add(i))
				change = true;
		}
		return change;
	}

	public boolean containsAll(java.util.Collection<?> c) {
		for (java.lang.Object i : c) {
			if (!contains(i))
				return false;
		}
		return true;
	}

	/**
	 * Likewise calls remove(Object), which throws on the first element; an empty collection gives
	 * false.
	 */
	public boolean removeAll(java.util.Collection<?> c) {
		boolean change = false;
		for (java.lang.Object i : c) {
			if (remove(i))
				change = true;
		}
		return change;
	}

	public boolean retainAll(java.util.Collection<?> c) {
		boolean change = false;
		for (java.lang.Object i : c) {
			if (!contains(i)) {
				if (remove(i))
					change = true;
			}
		}
		return change;
	}

	public java.lang.Object[] toArray() {
		return fillArray(new java.lang.Object[size()]);
	}

	/**
	 * Assumes the array has at least as many slots as the iteration yields; both callers size it
	 * from size().
	 */
	private Object[] fillArray(java.lang.Object a[]) {
		int i = 0;
		for (java.lang.Object obj : this)
			a[i++] = obj;
		return a;
	}

	/**
	 * Only arrays whose component type is Object itself pass the check, since no narrower type is
	 * assignable from Object; any other array gets ArrayStoreException. A large enough array is
	 * filled in place, and slots past size() are left as they were. Otherwise a new array of
	 * exactly size() is made by reflection.
	 */
	@SuppressWarnings("unchecked")
	public <T> T[] toArray(T[] a) {
		if (!a.getClass().getComponentType()
				.isAssignableFrom(java.lang.Object.class))
			throw new ArrayStoreException();
		if (a.length >= size()) {
			fillArray(a);
			return a;
		}
		return (T[]) fillArray((java.lang.Object[]) Array.newInstance(a
				.getClass().getComponentType(), size()));
	}

}
