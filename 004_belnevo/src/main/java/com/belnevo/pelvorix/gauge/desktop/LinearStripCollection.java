/*
 * Exposes an internal LinearStripCollection as a Java Collection of LinearStrip. Every method
 * takes the inherited nativeObject, casts it to the internal type and forwards the call. Arguments
 * are unwrapped through the matching Resolver classes, and results are wrapped back the same way.
 * Ints cross as Int32, and strings and booleans go through the sfxnet converters. The bulk
 * Collection methods are built only from add, remove, contains and the iterator. Registration with
 * TypeRegistry happens at class load, and serialization carries only the internal collection.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LinearStripCollection extends StripCollection implements Serializable, Iterable<LinearStrip>, Collection<LinearStrip>
{
    private static final long serialVersionUID = -13337632L;

    /**
     * Runs once when the class is initialized, so the API and internal type pair is registered
     * before any instance exists.
     */
    static
    {
        Resolver.init();
    }

	public LinearStripCollection(LinearScale scale)
	{
		// Unwraps the scale through LinearScale.Resolver, builds a new internal collection on it,
		// and passes that to the wrapping constructor further down.
		this(new com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)LinearScale.Resolver.getNETObject(scale)));
	}

	public LinearStrip get(int index)
	{
		// No bounds check happens here: the index reaches getItemLinearStrip unchanged as an
		// Int32, and the internal strip it returns is wrapped by LinearStrip.Resolver.
		return (LinearStrip)LinearStrip.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection)nativeObject).getItemLinearStrip(Int32.fromInteger(index)));
	}

	public int indexOf(LinearStrip strip)
	{
		// The strip is unwrapped before the lookup, so the search runs on internal objects, and
		// the Int32 result is returned as a plain int.
		return Int32.toInt(((com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection)nativeObject).indexOfStrip((com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip)LinearStrip.Resolver.getNETObject(strip)));
	}

	public void insert(int index, LinearStrip strip)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection)nativeObject).insertStrip(Int32.fromInteger(index), (com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip)LinearStrip.Resolver.getNETObject(strip));
	}

	/**
	 * Converts the whole array first and then makes a single addStrips call; a null array fails on
	 * strips.length before anything is added.
	 */
	public void addRange(LinearStrip[] strips)
	{
		com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip[] _strips = new com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip[strips.length];
		
		Int32 _i = new Int32(0);
		
		// _i counts from 0 while it is below strips.length; for three strips it converts slots 0,
		// 1 and 2 and stops when _i reaches 3.
		while (Int32.lessThan(_i, new Int32(strips.length)).mValue)
		{
			_strips[_i.mValue] = (com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip)LinearStrip.Resolver.getNETObject(strips[_i.mValue]);
			Int32.increment(_i);
		}
		
		((com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection)nativeObject).addStrips(_strips);
	}

	/**
	 * Used by Resolver.getAPIObject to wrap an existing internal collection, which every other
	 * method then reaches through nativeObject.
	 */
	public LinearStripCollection(com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection nativeObject)
	{
		super(nativeObject);
	}
	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection)nativeObject).toNetString());
	}
	@Override
	public boolean equals(Object obj)
	{
		// A null or differently typed argument gives false; otherwise the internal objects'
		// netEquals decides, not wrapper identity.
		LinearStripCollection impl = (obj instanceof LinearStripCollection ? (LinearStripCollection)obj : (LinearStripCollection)null);
		if (impl == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection)nativeObject).netEquals(impl.nativeObject));
	}

public static class Resolver
{
	public static void init()
	{
		TypeRegistry.register(LinearStripCollection.class, com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection.class);
	}

	/**
	 * Returns the wrapped internal collection; null maps to null, and any other type throws
	 * IllegalArgumentException.
	 */
	public static Object getNETObject(Object apiObject)
	{
		if (apiObject == null)
			return null;
		if (apiObject instanceof LinearStripCollection)
			return (com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection)((LinearStripCollection)apiObject).nativeObject;
		throw new IllegalArgumentException();
	}

	/**
	 * Builds a new wrapper on every call, so two lookups of the same internal collection give
	 * distinct Java objects that compare equal only through equals.
	 */
	public static Object getAPIObject(Object nativeObject)
	{
		if (nativeObject == null)
			return null;
		if (nativeObject instanceof com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection)
			return new LinearStripCollection((com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection)nativeObject);
		throw new IllegalArgumentException();
	}
}

	/**
	 * Adapts the internal Enumerator to Iterator by reading one step ahead: hasMore holds whether
	 * the last moveNext landed on an element.
	 */
	private static class IteratorImpl implements Iterator<LinearStrip>
	{
		Enumerator nativeEnumerator;
		
		IteratorImpl(Enumerator _nativeEnumerator)
		{
			nativeEnumerator = _nativeEnumerator;
			// Priming here makes hasNext correct before the first next call; for an empty
			// collection moveNext returns false at once and hasNext starts false.
			advance();
		}
		
		boolean hasMore = false;
		
		@Override
		public boolean hasNext()
		{
			return hasMore;
		}

		/** Returns the next element and advances the iterator. */
		public LinearStrip next()
		{
			if (!hasNext())
				throw new NoSuchElementException();
			// The current element must be read before advance moves the enumerator on, or next
			// would return the element after it.
			LinearStrip retval = (LinearStrip)LinearStrip.Resolver.getAPIObject((com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip)nativeEnumerator.getCurrent());
			advance();
			return retval;
		}

		/** Not supported. */
		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		private void advance()
		{
			hasMore = nativeEnumerator.moveNext().mValue;
		}
	}

	public Iterator<LinearStrip> iterator()
	{
		return new IteratorImpl(((com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection)nativeObject).getEnumerator());
	}

	/** Returns the size of the collection. */
	public int size()
	{
		return Int32.toInt(((com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection)nativeObject).getCount());
	}

	/** Checks if the collection is empty. */
	public boolean isEmpty()
	{
		return size() == 0;
	}
	
	public boolean add(LinearStrip element)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection)nativeObject).addStrip((com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip)LinearStrip.Resolver.getNETObject(element));
		// Reports true for every element passed on to addStrip, so addAll returns true exactly
		// when its argument held at least one element.
		return true;
	}

	public boolean remove(Object o)
	{
		// Objects that are not LinearStrip, null included, return false without reaching the
		// internal collection.
		if (!(o instanceof LinearStrip))
			return false;
		((com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection)nativeObject).removeStrip((com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip)LinearStrip.Resolver.getNETObject((LinearStrip)o));
		return true;
	}

	public boolean contains(Object o)
	{
		if (!(o instanceof LinearStrip))
			return false;
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection)nativeObject).containsStrip((com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip)LinearStrip.Resolver.getNETObject((LinearStrip)o)));
	}

	/** Not supported. */
	public void clear()
	{
		throw new UnsupportedOperationException();
	}

	public boolean addAll(Collection<? extends LinearStrip> elements)
	{
		boolean retval = false;
		Iterator<? extends LinearStrip> it = elements.iterator();
		while (it.hasNext())
		{
			if (add(it.next()))
				retval = true;
		}
		return retval;
	}

	/**
	 * Stops at the first element not contained; an empty argument returns true.
	 */
	public boolean containsAll(Collection<?> elements)
	{
		Iterator<?> it = elements.iterator();
		while (it.hasNext())
			if (!contains(it.next()))
				return false;
		return true;
	}

	public boolean removeAll(Collection<?> elements)
	{
		boolean retval = false;
		Iterator<?> it = elements.iterator();
		while (it.hasNext())
		{
			if (remove(it.next()))
				retval = true;
		}
		return retval;
	}

	public boolean retainAll(Collection<?> elements)
	{
		boolean retval = false;
		// Walks a snapshot made by toArray rather than the live iterator, so removals made inside
		// the loop do not change the sequence being walked.
		Iterator<?> it = java.util.Arrays.asList(toArray()).iterator();
		while (it.hasNext())
		{
			Object next = it.next();
			if (!elements.contains(next))
			{
				if (remove(next))
					retval = true;
			}
		}
		return retval;
	}

	/** Creates a Java array from this collection. */
	public Object[] toArray()
	{
		LinearStrip[] retval = new LinearStrip[size()];
		copyInto(retval);
		return retval;
	}

	/**
	 * Fills from index 0 in iteration order; the array must have at least size() slots, or
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	private void copyInto(Object[] array)
	{
		int index = 0;
		Iterator<LinearStrip> it = iterator();
		while (it.hasNext())
			array[index++] = it.next();
	}

	@SuppressWarnings("unchecked")
	public <T> T[] toArray(T[] array)
	{
		// Rejects arrays whose component type cannot hold a LinearStrip: an Object[] passes, while
		// a String[] throws ArrayStoreException.
		if (!array.getClass().getComponentType().isAssignableFrom(LinearStrip.class))
			throw new ArrayStoreException();

		// An array with at least size() slots is filled in place; with size 2 and length 5, slots
		// 0 and 1 are written and slots 2 to 4 keep their earlier contents.
		if (array.length >= size())
		{
			copyInto(array);
			return array;
		}

		// A smaller array is replaced by a new one of the same component type.
		T[] newArray = (T[])java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), size());
		copyInto(newArray);
		return newArray;
	}

	/**
	 * Writes only the internal collection; readObject reads that one object back in the same order
	 * and reattaches it as nativeObject.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection)nativeObject);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		nativeObject = (com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection)in.readObject();
	}
}
