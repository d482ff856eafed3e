/*
 * Presents an internal annotation list as a read-only java.util.Collection of plain objects. size
 * comes from the internal count. Iteration goes through an internal Enumerator adapted by
 * IteratorImpl, and contains, containsAll and both toArray forms are built on that iteration. add,
 * remove and clear throw UnsupportedOperationException. As a result, addAll and removeAll throw on
 * the first element of a non-empty argument, and retainAll throws on the first argument element
 * the list does not contain. The typed add, insert and remove of AnnotationObject come from the
 * base class and do change the list.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class AnnotationList
	extends AnnotationListBase
	implements java.lang.Iterable<java.lang.Object>, java.util.Collection<Object>
{
	// Maps between this API wrapper and the internal annotation list
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(AnnotationList.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationList.class);
		}

		/**
		 * Reads the inherited netList field; the cast assumes it holds an internal AnnotationList,
		 * which each constructor here arranges.
		 */
		public static java.lang.Object getNETObject(java.lang.Object apiObject)
		{
			if ( apiObject == null )
			{
				return null;
			}
			else if ( apiObject instanceof AnnotationList )
			{
				return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)((AnnotationList)apiObject).netList;
			}
			else
			{
				throw new java.lang.IllegalArgumentException();
			}
		}

		public static java.lang.Object getAPIObject(java.lang.Object netObject)
		{
			if ( netObject == null )
			{
				return null;
			}
			else if ( netObject instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationList )
			{
				return new AnnotationList((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)netObject);
			}
			else
			{
				throw new java.lang.IllegalArgumentException();
			}
		}
	}

	static
	{
		Resolver.init();
	}

	/**
	 * The Annotations wrapper is resolved to its internal object before the internal list is built
	 * around it.
	 */
	public AnnotationList(
		Annotations annotations
		)
	{
		this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationList((com.belnevo.pelvorix.server.internal.Annotation.Annotations)Annotations.Resolver.getNETObject(annotations)));
	}

	public AnnotationList()
	{
		this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationList());
	}

	public int getCurrentObjectIndex()
	{
		return Int32.toJavaInt(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)this.netList).getCurrentObjectIndex());
	}

	public AnnotationList(
		com.belnevo.pelvorix.server.internal.Annotation.AnnotationList netObject
		)
	{
		super(netObject);
	}

	public java.lang.String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)this.netList).ToString());
	}

	public boolean equals(
		java.lang.Object obj
		)
	{
		AnnotationList objTyped = obj instanceof AnnotationList ? (AnnotationList)obj : (AnnotationList)null;

		if ( objTyped == null )
		{
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}
		else
		{
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)this.netList).Equals(objTyped.netList));
		}
	}

	// Adapts the internal enumerator to a read-only Java iterator
	private static class IteratorImpl
		implements java.util.Iterator<java.lang.Object>
	{
		/**
		 * Moves once at construction so hasNext can answer from the cached flag, keeping the
		 * enumerator one step ahead of the caller. For a two-item list, construction moves onto
		 * item 0 (true). Each next returns the current item and then moves. After item 1 the move
		 * returns false, so hasNext turns false.
		 */
		IteratorImpl(
			Enumerator it
			)
		{
			this.netIterator = it;
			advance();
		}

		public java.lang.Object next()
		{
			if ( !hasNext() )
			{
				throw new java.util.NoSuchElementException();
			}

			// The current item is converted before advancing, because the move changes what
			// getCurrent returns.
			java.lang.Object result = com.belnevo.sfxnet.System.Object.getAPIObject(netIterator.getCurrent());
			advance();
			return result;
		}

		public boolean hasNext()
		{
			return hasNextCached;
		}

		public void remove()
		{
			throw new java.lang.UnsupportedOperationException();
		}

		private void advance()
		{
			hasNextCached = netIterator.MoveNext().mValue;
		}

		Enumerator netIterator;
		boolean hasNextCached = false;
	}

	public java.util.Iterator<java.lang.Object> iterator()
	{
		return new IteratorImpl(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)this.netList).GetEnumerator());
	}

	public int size()
	{
		return Int32.toJavaInt(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)this.netList).getCount());
	}

	public boolean isEmpty()
	{
		return size() == 0;
	}

	public boolean add(
		java.lang.Object value
		)
	{
		throw new java.lang.UnsupportedOperationException();
	}

	public boolean remove(
		java.lang.Object value
		)
	{
		throw new java.lang.UnsupportedOperationException();
	}

	public boolean contains(
		java.lang.Object value
		)
	{
		boolean result = false;
		// This test is false only for null, so contains(null) returns false without iterating.
		if ( value instanceof java.lang.Object )
		{
			for ( java.lang.Object obj : this )
			{
				// The element's own equals decides, with the candidate as argument; the scan is
				// linear and stops at the first match.
				if ( obj.equals(value) )
				{
					result = true;
					break;
				}
			}
		}

		return result;
	}

	public void clear()
	{
		throw new java.lang.UnsupportedOperationException();
	}

	public boolean addAll(
		java.util.Collection<? extends java.lang.Object> c
		)
	{
		boolean result = false;
		for ( java.lang.Object obj : c )
		{
			if ( add(obj) )
			{
				result = true;
			}
		}

		return result;
	}

	public boolean containsAll(
		java.util.Collection<?> c
		)
	{
		boolean result = true;
		for ( java.lang.Object obj : c )
		{
			if ( !contains(obj) )
			{
				result = false;
				break;
			}
		}

		return result;
	}

	public boolean removeAll(
		java.util.Collection<?> c
		)
	{
		boolean result = false;
		for ( java.lang.Object obj : c )
		{
			if ( remove(obj) )
			{
				result = true;
			}
		}

		return result;
	}

	public boolean retainAll(
		java.util.Collection<?> c
		)
	{
		boolean result = false;
		for ( java.lang.Object obj : c )
		{
			// remove is reached only for an argument element the list lacks, so an argument whose
			// elements are all present returns false without throwing.
			if ( !contains(obj) && remove(obj) )
			{
				result = true;
			}
		}

		return result;
	}

	public java.lang.Object[] toArray()
	{
		java.lang.Object[] result = new java.lang.Object[size()];
		fillArray(result);
		return result;
	}

	/**
	 * Writes from index 0 in iteration order; the array needs at least as many slots as the
	 * iterator yields, which both callers base on size().
	 */
	private void fillArray(
		java.lang.Object[] a
		)
	{
		int index = 0;
		for ( java.util.Iterator<java.lang.Object> ii = iterator(); ii.hasNext(); index++ )
		{
			a[index] = ii.next();
		}
	}

	public <T> T[] toArray(
		T[] a
		)
	{
		Class<?> elementType = a.getClass().getComponentType();
		// isAssignableFrom(Object.class) holds only when the component type is Object itself. For
		// example, a String[] argument throws ArrayStoreException before anything is copied.
		if ( !elementType.isAssignableFrom(java.lang.Object.class) )
		{
			throw new java.lang.ArrayStoreException();
		}

		// A large enough array is filled in place and returned, and slots after the last item keep
		// whatever they held before.
		if ( a.length >= size() )
		{
			fillArray(a);
			return a;
		}

		// Allocate a new array of the same element type, large enough for all items
		Object[] result = (Object[])java.lang.reflect.Array.newInstance(elementType, size());
		fillArray(result);
		return (T[])result;
	}

}
