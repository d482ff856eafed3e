/*
 * Presents an internal point-attributes collection as a Java Collection of PointAttributes. It
 * keeps the internal object in internalCollection and converts every element that crosses the
 * boundary through PointAttributes.Resolver. Reads go to the internal collection and come back as
 * wrappers; the base branch of the resolver builds a new wrapper on each call, so equals, not
 * identity, is the way to compare results. Writes unwrap the given PointAttributes first.
 * Iteration, contains, toArray and the bulk queries all run over IteratorImpl, which walks the
 * internal enumerator. add and remove throw UnsupportedOperationException, so addAll, removeAll
 * and retainAll only return normally when they never reach those calls.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Iterator;

public final class PointAttributesCollection
	implements Iterable<PointAttributes>, java.util.Collection<PointAttributes>
{
	/**
	 * Creates a new internal collection and hands it to the wrapping constructor.
	 */
	public PointAttributesCollection()
	{
		this(new com.belnevo.pelvorix.server.internal.PointAttributesCollection());
	}

	/**
	 * Addresses one point by series and point number through the internal
	 * getOrCreatePointAttributes. The result is wrapped by PointAttributes.Resolver, which turns
	 * null into null.
	 */
	public PointAttributes get(int series, int point) { return (PointAttributes)PointAttributes.Resolver.getAPIObject(internalCollection.getOrCreatePointAttributes(series, point)); }

	/**
	 * Unwraps value through the resolver before storing it. A null value passes through as null,
	 * and an object the resolver does not recognise raises IllegalArgumentException before
	 * anything is stored.
	 */
	public void set(int series, int point, PointAttributes value) { internalCollection.setPointAttributes(series, point, (com.belnevo.pelvorix.server.internal.PointAttributes)PointAttributes.Resolver.getNETObject(value)); }

	/**
	 * Flat-index counterpart of get(series, point), reading by item index instead of by series and
	 * point.
	 */
	public PointAttributes get(int index) { return (PointAttributes)PointAttributes.Resolver.getAPIObject(internalCollection.getItemPointAttributes(index)); }

	public void set(int index, PointAttributes value) { internalCollection.setItemPointAttributes(index, (com.belnevo.pelvorix.server.internal.PointAttributes)PointAttributes.Resolver.getNETObject(value)); }

	/**
	 * Unwraps every slot of array into a parallel internal array and lets the internal collection
	 * write its items from index onward. It then rewraps only the slots index to index + size() -
	 * 1 back into array. For example, with size() 2, index 1 and a four-slot array, array[1] and
	 * array[2] receive new wrappers, while array[0] and array[3] keep their original objects.
	 */
	public void copyTo(PointAttributes[] array, int index)
	{
		com.belnevo.pelvorix.server.internal.PointAttributes[] netArray = new com.belnevo.pelvorix.server.internal.PointAttributes[array.length];
		// Counts pos from 0 to array.length - 1 with the library's boxed Int32 operations; mValue
		// holds the plain int used for indexing.
		for (com.belnevo.sfxnet.System.Int32 pos = new com.belnevo.sfxnet.System.Int32(0); com.belnevo.sfxnet.System.Int32.lessThan(pos, new com.belnevo.sfxnet.System.Int32(array.length)).mValue; com.belnevo.sfxnet.System.Int32.increment(pos))
			netArray[pos.mValue] = (com.belnevo.pelvorix.server.internal.PointAttributes)PointAttributes.Resolver.getNETObject(array[pos.mValue]);
		internalCollection.copyTo(netArray, index);
		for (int i = index; i < index + size(); i++)
			array[i] = (PointAttributes)PointAttributes.Resolver.getAPIObject(netArray[i]);
	}


	/**
	 * The wrapped internal collection; every operation delegates to it, and equals and toString
	 * compare and print it.
	 */
	protected com.belnevo.pelvorix.server.internal.PointAttributesCollection internalCollection = (com.belnevo.pelvorix.server.internal.PointAttributesCollection)null;

	public PointAttributesCollection(com.belnevo.pelvorix.server.internal.PointAttributesCollection iobj)
	{
		internalCollection = iobj;
	}

	/**
	 * Registers the wrapper and internal types with TypeRegistry when the class is first loaded.
	 */
	static
	{
		Resolver.init();
	}

	/**
	 * Converts between this wrapper and the internal collection. null maps to null in both
	 * directions, and any other type raises IllegalArgumentException.
	 */
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(PointAttributesCollection.class, com.belnevo.pelvorix.server.internal.PointAttributesCollection.class);
		}

		public static Object getNETObject(Object o)
		{
			if (o == null)
				return null;

			if (o instanceof PointAttributesCollection)
				return ((PointAttributesCollection)o).internalCollection;

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object o)
		{
			if (o == null)
				return null;

			if (o instanceof com.belnevo.pelvorix.server.internal.PointAttributesCollection)
				return new PointAttributesCollection((com.belnevo.pelvorix.server.internal.PointAttributesCollection)o);

			throw new IllegalArgumentException();
		}
	}


	@Override
	public String toString()
	{
		return internalCollection.ToString();
	}

	@Override
	public boolean equals(Object arg)
	{
		// Any argument that is not a PointAttributesCollection, null included, compares unequal.
		PointAttributesCollection sobj = arg instanceof PointAttributesCollection ? (PointAttributesCollection)arg : (PointAttributesCollection)null;
		if (sobj == null)
			return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));

		return internalCollection.Equals(sobj.internalCollection);
	}

	/**
	 * Adapts the internal enumerator to java.util.Iterator with one step of lookahead.
	 * hasNextValue records the result of the last moveNext, so hasNext can be asked repeatedly
	 * without moving.
	 */
	private static class IteratorImpl
		implements Iterator<PointAttributes>
	{
		 IteratorImpl(com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<com.belnevo.pelvorix.server.internal.PointAttributes> netEnumerator)
		{
			enumerator = netEnumerator;
			// Steps to the first element at construction, so hasNext is correct before next is
			// ever called.
			advance();
		}

		@Override
		public boolean hasNext()
		{
			return hasNextValue;
		}

		@Override
		public PointAttributes next()
		{
			if (!hasNext())
				throw new java.util.NoSuchElementException();
			// Reads the current element before advancing, because advance changes what getCurrent
			// returns.
			com.belnevo.pelvorix.server.internal.PointAttributes internalRetVal = (com.belnevo.pelvorix.server.internal.PointAttributes)enumerator.getCurrent();
			PointAttributes retval = (PointAttributes)PointAttributes.Resolver.getAPIObject(internalRetVal);
			advance();
			return retval;
		}

		@Override
		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		private void advance()
		{
			hasNextValue = enumerator.moveNext();
		}

		boolean hasNextValue = false;
		com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<com.belnevo.pelvorix.server.internal.PointAttributes> enumerator;
	}

	@Override
	public java.util.Iterator<PointAttributes> iterator()
	{
		return new IteratorImpl(internalCollection.getEnumerator());
	}

	@Override
	public int size()
	{
		return internalCollection.getCount();
	}

	@Override
	public boolean isEmpty()
	{
		return size() == 0;
	}

	@Override
	public boolean add(PointAttributes arg)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean remove(Object x)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Linear scan comparing with PointAttributes.equals, that is, by wrapped internal object. An
	 * argument that is not a PointAttributes, including null, gives false without iterating.
	 */
	@Override
	public boolean contains(Object x)
	{
		if (x instanceof PointAttributes)
		{
			Iterator<PointAttributes> iter = iterator();
			while (iter.hasNext())
			{
				if (iter.next().equals(x))
					return true;
			}
		}
		return false;
	}

	@Override
	public void clear()
	{
		internalCollection.Clear();
	}

	/**
	 * Each element goes to add, which throws. A non-empty argument therefore raises
	 * UnsupportedOperationException on its first element, and only an empty one returns false.
	 */
	@Override
	public boolean addAll(java.util.Collection<? extends PointAttributes> arg)
	{
		boolean bResult = false;
		Iterator<? extends PointAttributes> iter = arg.iterator();
		while (iter.hasNext())
		{
			if (add(iter.next()))
				bResult = true;
		}
		return bResult;
	}

	@Override
	public boolean containsAll(java.util.Collection<?> col)
	{
		Iterator<?> iter = col.iterator();
		while (iter.hasNext())
		{
			if (!contains(iter.next()))
				return false;
		}
		return true;
	}

	@Override
	public boolean removeAll(java.util.Collection<?> col)
	{
		boolean bResult = false;
		Iterator<?> iter = col.iterator();
		while (iter.hasNext())
		{
			if (remove(iter.next()))
				bResult = true;
		}
		return bResult;
	}

	/**
	 * Returns false when every element is in col. The first element missing from col reaches
	 * remove and raises UnsupportedOperationException.
	 */
	@Override
	public boolean retainAll(java.util.Collection<?> col)
	{
		boolean bResult = false;
		Iterator<?> iter = iterator();
		while (iter.hasNext())
		{
			Object obj = iter.next();
			if (!col.contains(obj))
			{
				if (remove(obj))
					bResult = true;
			}
		}
		return bResult;
	}

	@Override
	public Object[] toArray()
	{
		PointAttributes[] result = new PointAttributes[size()];
		fillArray(result);
		return result;
	}

	/**
	 * Writes elements in iteration order from slot 0; both callers size result to at least size()
	 * first.
	 */
	private void fillArray(Object[] result)
	{
		int i = 0;
		java.util.Iterator iter = iterator();
		while (iter.hasNext())
			result[i++] = iter.next();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T[] toArray(T[] arr)
	{
		// Rejects arrays whose component type cannot hold a PointAttributes, such as a String[],
		// before writing anything.
		if (!arr.getClass().getComponentType().isAssignableFrom(PointAttributes.class))
			throw new ArrayStoreException();
		// An array with enough slots is filled in place and returned. Otherwise a new array of the
		// same component type with exactly size() slots is made.
		if (arr.length >= size())
		{
			fillArray(arr);
			return arr;
		}
		T[] result = (T[])java.lang.reflect.Array.newInstance(arr.getClass().getComponentType(), size());
		fillArray(result);
		return result;
	}

}
