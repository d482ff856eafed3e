/*
 * Presents an internal section collection as a java.util.Collection of AxisSection. Elements cross
 * the boundary through AxisSection.Resolver. getNETObject is used on the way in, and on the way
 * out getAPIObject builds a new wrapper, so element identity is not kept and membership relies on
 * equals. Iteration runs on the internal enumerator with one step of look-ahead, and the bulk
 * operations are built on add, remove, contains and the iterator. clear and removal through the
 * iterator throw UnsupportedOperationException.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.NetEnumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.NoSuchElementException;

public class AxisSectionCollection extends com.belnevo.pelvorix.server.LabelAwareCollection implements ILegendBoxItem, ILegendBoxItemCollection, java.lang.Iterable<com.belnevo.pelvorix.server.AxisSection>, java.util.Collection<com.belnevo.pelvorix.server.AxisSection>
{


	/**
	 * Leaves index checking to the internal getItemAxisSection, and each call returns a new
	 * wrapper.
	 */
	public com.belnevo.pelvorix.server.AxisSection get(int index)
	{
	 return (com.belnevo.pelvorix.server.AxisSection)com.belnevo.pelvorix.server.AxisSection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.AxisSectionCollection)underlyingCollection).getItemAxisSection(Int32.fromInteger(index)));
	}

	/**
	 * Converts every wrapper first, then passes the whole array in one internal call; a null
	 * element becomes a null entry.
	 */
	public void addRange(AxisSection[] items)
	{
	 com.belnevo.pelvorix.server.internal.AxisSection[] sectionList = new com.belnevo.pelvorix.server.internal.AxisSection[items.length];
	for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(items.length)).mValue; Int32.increment(i)) 
	{ sectionList[i.mValue] = (com.belnevo.pelvorix.server.internal.AxisSection)(com.belnevo.pelvorix.server.AxisSection.Resolver.getNETObject(items[i.mValue])); }
	((com.belnevo.pelvorix.server.internal.AxisSectionCollection)underlyingCollection).addRange(sectionList);
	}

	public void insert(int index, AxisSection section)
	{
	 ((com.belnevo.pelvorix.server.internal.AxisSectionCollection)underlyingCollection).insert(Int32.fromInteger(index), (com.belnevo.pelvorix.server.internal.AxisSection)(com.belnevo.pelvorix.server.AxisSection.Resolver.getNETObject(section)));
	}

	/**
	 * Mirrors the wrapper array, existing entries included, into an internal array of the same
	 * length, because the internal copyTo works on internal objects. Afterwards only slots
	 * startIndex to startIndex + size() - 1 are converted back. With length 5, startIndex 2 and 3
	 * elements, array[2], array[3] and array[4] are overwritten. The array needs at least
	 * startIndex + size() slots.
	 */
	public void copyTo(AxisSection[] array, int startIndex)
	{
	 com.belnevo.pelvorix.server.internal.AxisSection[] sectionList = new com.belnevo.pelvorix.server.internal.AxisSection[array.length];
	for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(array.length)).mValue; Int32.increment(i)) 
	{ sectionList[i.mValue] = (com.belnevo.pelvorix.server.internal.AxisSection)(com.belnevo.pelvorix.server.AxisSection.Resolver.getNETObject(array[i.mValue])); }
	((com.belnevo.pelvorix.server.internal.AxisSectionCollection)underlyingCollection).copyTo(sectionList, Int32.fromInteger(startIndex));
	for (int j = startIndex; j < startIndex + size(); j++)
	{ array[j] = (com.belnevo.pelvorix.server.AxisSection)com.belnevo.pelvorix.server.AxisSection.Resolver.getAPIObject(sectionList[j]); }
	}
	public AxisSectionCollection()
	{
		super(new com.belnevo.pelvorix.server.internal.AxisSectionCollection());
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(com.belnevo.pelvorix.server.AxisSectionCollection.class, com.belnevo.pelvorix.server.internal.AxisSectionCollection.class);
		}
		public static Object getNETObject(Object o)
		{
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.AxisSectionCollection)
			{
				com.belnevo.pelvorix.server.AxisSectionCollection apiObject = (com.belnevo.pelvorix.server.AxisSectionCollection)o;
				return (com.belnevo.pelvorix.server.internal.AxisSectionCollection)(apiObject.underlyingCollection);
			}
			throw new IllegalArgumentException();
		}
		public static Object getAPIObject(Object o)
		{
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.internal.AxisSectionCollection)
			{
				com.belnevo.pelvorix.server.internal.AxisSectionCollection netObject = (com.belnevo.pelvorix.server.internal.AxisSectionCollection)o;
				return new com.belnevo.pelvorix.server.AxisSectionCollection(netObject);
			}
			throw new IllegalArgumentException();
		}
	}
	static
	{
		com.belnevo.pelvorix.server.AxisSectionCollection.Resolver.init();
	}
	public AxisSectionCollection(com.belnevo.pelvorix.server.internal.AxisSectionCollection underlyingCollection)
	{
		super(underlyingCollection);
	}
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.AxisSectionCollection)underlyingCollection).toNetString());
	}
	public boolean equals(Object obj)
	{
		com.belnevo.pelvorix.server.AxisSectionCollection typedObj =
			(obj instanceof com.belnevo.pelvorix.server.AxisSectionCollection) ? (com.belnevo.pelvorix.server.AxisSectionCollection)obj : (com.belnevo.pelvorix.server.AxisSectionCollection)null;
		if (typedObj == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.AxisSectionCollection)underlyingCollection).netEquals(typedObj.underlyingCollection));
	}
	private static class IteratorImpl implements java.util.Iterator<com.belnevo.pelvorix.server.AxisSection>
	{
		/**
		 * True when the last moveNext found an element, meaning getCurrent holds the value to hand
		 * out next.
		 */
		boolean nextAvailable = false;
		NetEnumerator underlyingIterator;

		IteratorImpl(NetEnumerator underlyingIterator)
		{
			this.underlyingIterator = underlyingIterator;
			// Moves the enumerator onto the first element up front, so hasNext can answer without
			// advancing.
			updateHasNext();
		}

		public AxisSection next()
		{
			if (!hasNext())
				throw new NoSuchElementException();
			// Reads the current element before advancing; swapping these two steps would skip the
			// first element.
			AxisSection elem =
				(com.belnevo.pelvorix.server.AxisSection)com.belnevo.pelvorix.server.AxisSection.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.AxisSection)(underlyingIterator.getCurrent()));
			updateHasNext();
			return elem;
		}

		public boolean hasNext()
		{
			return nextAvailable;
		}

		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		private void updateHasNext()
		{
			nextAvailable = underlyingIterator.moveNext().mValue;
		}
	}


	public java.util.Iterator<com.belnevo.pelvorix.server.AxisSection> iterator()
	{
		return new com.belnevo.pelvorix.server.AxisSectionCollection.IteratorImpl(((com.belnevo.pelvorix.server.internal.AxisSectionCollection)underlyingCollection).getEnumerator());
	}


	public int size()
	{
		return Int32.toInt(((com.belnevo.pelvorix.server.internal.AxisSectionCollection)underlyingCollection).getCount());
	}


	public boolean isEmpty()
	{
		return this.size() == 0;
	}


	/**
	 * Returns true on every call, whatever the internal Add does.
	 */
	public boolean add(com.belnevo.pelvorix.server.AxisSection obj)
	{
		((com.belnevo.pelvorix.server.internal.AxisSectionCollection)underlyingCollection).Add((com.belnevo.pelvorix.server.internal.AxisSection)com.belnevo.pelvorix.server.AxisSection.Resolver.getNETObject(obj));
		return true;
	}


	/**
	 * Any AxisSection argument yields true; null and other types yield false and leave the
	 * collection untouched.
	 */
	public boolean remove(Object obj)
	{
		if (obj instanceof com.belnevo.pelvorix.server.AxisSection)
		{
			((com.belnevo.pelvorix.server.internal.AxisSectionCollection)underlyingCollection).remove((com.belnevo.pelvorix.server.internal.AxisSection)com.belnevo.pelvorix.server.AxisSection.Resolver.getNETObject((com.belnevo.pelvorix.server.AxisSection)obj));
			return true;
		}
		return false;
	}


	/**
	 * Linear scan using AxisSection.equals, so a separately built wrapper of an equal internal
	 * section is found.
	 */
	public boolean contains(Object obj)
	{
		if (obj instanceof com.belnevo.pelvorix.server.AxisSection)
		{
			for (com.belnevo.pelvorix.server.AxisSection elem : this)
			{
				if (elem.equals(obj))
					return true;
			}
		}
		return false;
	}


	/**
	 * Clear not supported
	 */
	public void clear()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Because add returns true on every call, the result is true exactly when c is non-empty.
	 */
	public boolean addAll(java.util.Collection<? extends com.belnevo.pelvorix.server.AxisSection> c)
	{
		boolean changed = false;
		for (com.belnevo.pelvorix.server.AxisSection elem : c)
		{
			if (add(elem))
				changed = true;
		}
		return changed;
	}

	public boolean containsAll(java.util.Collection<?> c)
	{
		for (Object elem : c)
		{
			if (!contains(elem))
				return false;
		}
		return true;
	}

	/**
	 * The result follows remove, so it is true if c held at least one AxisSection.
	 */
	public boolean removeAll(java.util.Collection<?> c)
	{
		boolean changed = false;
		for (Object elem : c)
		{
			if (remove(elem))
				changed = true;
		}
		return changed;
	}

	public boolean retainAll(java.util.Collection<?> c)
	{
		boolean changed = false;
		// iterate over a snapshot, since elements are removed on the way
		for (Object elem : toArray())
		{
			if (!c.contains(elem) && remove(elem))
				changed = true;
		}
		return changed;
	}

	/**
	 * The length comes from size() before iterating, so the collection must not change in between.
	 */
	public Object[] toArray()
	{
		com.belnevo.pelvorix.server.AxisSection[] array = new com.belnevo.pelvorix.server.AxisSection[size()];
		fillArray(array);
		return array;
	}

	private void fillArray(Object[] a)
	{
		int i = 0;
		java.util.Iterator<com.belnevo.pelvorix.server.AxisSection> iterator = iterator();
		while (iterator.hasNext())
		{
			a[i++] = iterator.next();
		}
	}

	/**
	 * The component type must accept AxisSection, or ArrayStoreException is thrown. A large enough
	 * array is filled from index 0 and returned with its later slots untouched; for example, an
	 * Object[10] holding 3 sections keeps slots 3 to 9 as they were. A shorter array is replaced
	 * by a new one of exactly size() elements with the same component type.
	 */
	public <T> T[] toArray(T[] a)
	{
		if (a.getClass().getComponentType().isAssignableFrom(AxisSection.class))
		{
			if (a.length >= size())
			{
				fillArray(a);
				return a;
			}
			else
			{
				Object[] array = (Object[])java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size());
				fillArray(array);
				return (T[])array;
			}
		}
		throw new ArrayStoreException();
	}
}
