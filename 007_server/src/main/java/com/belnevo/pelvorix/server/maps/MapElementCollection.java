/*
 * Adapts a native map element collection to java.util.Collection, converting each element between
 * the API MapElement and the native one through MapElement.Resolver. Iteration wraps the native
 * Enumerator in IteratorImpl. contains, containsAll and both toArray forms run through that
 * iterator, so each costs a full pass over the native collection. Adding writes to the native
 * collection, while remove and clear throw UnsupportedOperationException.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.Enumerator;

public final class MapElementCollection implements java.lang.Iterable<MapElement>, java.util.Collection<MapElement>
{
	public MapElementCollection()
	{
		this(new com.belnevo.pelvorix.server.internal.Maps.MapElementCollection());
	}

	/**
	 * Builds a native collection bound to the gallery; MapGallery.Resolver turns a null gallery
	 * into null.
	 */
	public MapElementCollection(MapGallery gallery)
	{
		this(new com.belnevo.pelvorix.server.internal.Maps.MapElementCollection((com.belnevo.pelvorix.server.internal.Maps.MapGallery)MapGallery.Resolver.getNETObject(gallery)));
	}

	public int getLength()
	{
		return Int32.toJava(netCollection.getCount());
	}

	/**
	 * A null native element at index comes back as null through the Resolver.
	 */
	public MapElement get(int index)
	{
		return (MapElement)MapElement.Resolver.getAPIObject(netCollection.getItemMapElement(Int32.fromJava(index)));
	}

	public void set(int index, MapElement value)
	{
		netCollection.setItemMapElement(Int32.fromJava(index), (com.belnevo.pelvorix.server.internal.Maps.MapElement)MapElement.Resolver.getNETObject(value));
	}

	/**
	 * Converts the whole array first and hands it over in one addRange call. A null array throws
	 * NullPointerException at elements.length, and null entries go through as null.
	 */
	public void addRange(MapElement[] elements)
	{
		final com.belnevo.pelvorix.server.internal.Maps.MapElement[] tElements = new com.belnevo.pelvorix.server.internal.Maps.MapElement[elements.length];

		// The loop counter is a bridge Int32 that increment changes in place; its mValue field is
		// the plain int index.
		for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(elements.length)).mValue; Int32.increment(i))
		{
			tElements[i.mValue] = (com.belnevo.pelvorix.server.internal.Maps.MapElement)MapElement.Resolver.getNETObject(elements[i.mValue]);
		}

		netCollection.addRange(tElements);
	}

	protected com.belnevo.pelvorix.server.internal.Maps.MapElementCollection netCollection = (com.belnevo.pelvorix.server.internal.Maps.MapElementCollection)null;

	static
	{
		Resolver.init();
	}

	public MapElementCollection(com.belnevo.pelvorix.server.internal.Maps.MapElementCollection netCollection)
	{
		this.netCollection = netCollection;
	}

	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJava(netCollection.getRawName());
	}

	public boolean equals(Object apiObject)
	{
		final MapElementCollection apiDerivedType = apiObject instanceof MapElementCollection ? (MapElementCollection)apiObject : (MapElementCollection)null;

		if (apiDerivedType == null)
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));

		return com.belnevo.sfxnet.System.Boolean.toJava(netCollection.isEqualTo(apiDerivedType.netCollection));
	}


	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(MapElementCollection.class, com.belnevo.pelvorix.server.internal.Maps.MapElementCollection.class);
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}
			else if (apiObject instanceof MapElementCollection)
			{
				return ((MapElementCollection)apiObject).netCollection;
			}

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
			{
				return null;
			}
			else if (netObject instanceof com.belnevo.pelvorix.server.internal.Maps.MapElementCollection)
			{
				return new MapElementCollection((com.belnevo.pelvorix.server.internal.Maps.MapElementCollection)netObject);
			}

			throw new IllegalArgumentException();
		}
	}

	/**
	 * Adapts the native Enumerator's moveNext and getCurrent calls to Java's hasNext and next by
	 * looking one step ahead. nextAvailable holds the result of the latest moveNext.
	 */
	private static class IteratorImpl implements java.util.Iterator<MapElement>
	{
		Enumerator netIterator;

		IteratorImpl(Enumerator netIterator)
		{
			this.netIterator = netIterator;
			// Makes the first moveNext call so hasNext is correct before the first next; an empty
			// collection leaves nextAvailable false.
			advance();
		}

		boolean nextAvailable = false;

		public boolean hasNext()
		{
			return nextAvailable;
		}

		public MapElement next()
		{
			if (!hasNext()) throw new java.util.NoSuchElementException();

			// getCurrent must be read before advance, because advance moves the native cursor on
			// to the following element.
			final MapElement apiObject = (MapElement)MapElement.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.Maps.MapElement)netIterator.getCurrent());

			advance();

			return apiObject;
		}

		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		private void advance()
		{
			nextAvailable = netIterator.moveNext().mValue;
		}
	}

	// implementation of Iterable
	public java.util.Iterator<MapElement> iterator()
	{
		return new IteratorImpl(netCollection.getEnumerator());
	}

	// implementation of Collection
	public int size()
	{
		return Int32.toJava(netCollection.getSize());
	}

	public boolean isEmpty()
	{
		return size() == 0;
	}

	/**
	 * Always reports a change, since the native Add returns no result.
	 */
	public boolean add(MapElement item)
	{
		netCollection.Add((com.belnevo.pelvorix.server.internal.Maps.MapElement)MapElement.Resolver.getNETObject(item));
		return true;
	}

	public boolean remove(Object arg)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * An argument that is not a MapElement, null included, gives false at once; otherwise a linear
	 * scan compares each element using MapElement.equals.
	 */
	public boolean contains(Object arg)
	{
		if ((arg instanceof MapElement))
		{
			for (MapElement item : this)
			{
				if (item.equals(arg))
					return true;
			}
		}

		return false;
	}

	public void clear()
	{
		throw new UnsupportedOperationException();
	}

	public boolean addAll(java.util.Collection<? extends MapElement> arg)
	{
		boolean changed = false;

		for (MapElement item : arg)
		{
			if (add(item))
			{
				changed = true;
			}
		}

		return changed;
	}

	/**
	 * Stops at the first item that is not contained; an empty argument gives true.
	 */
	public boolean containsAll(java.util.Collection<?> arg)
	{
		for (Object item : arg)
		{
			if (contains(item))
				continue;

			return false;
		}

		return true;
	}

	public boolean removeAll(java.util.Collection<?> arg)
	{
		boolean changed = false;

		for (Object item : arg)
		{
			if (remove(item))
			{
				changed = true;
			}
		}

		return changed;
	}

	public boolean retainAll(java.util.Collection<?> arg)
	{
		boolean changed = false;

		for (Object item : arg)
		{
			if (contains(item))
				continue;

			if (remove(item))
			{
				changed = true;
			}
		}

		return changed;
	}

	public Object[] toArray()
	{
		// The array's runtime type is MapElement[], so storing anything else in it later throws
		// ArrayStoreException.
		Object[] array = new MapElement[size()];
		fillArray(array);

		return array;
	}

	private void fillArray(Object[] array)
	{
		int index = 0;

		for (final Object obj : this) {
			array[index++] = obj;
		}
	}

	/**
	 * Rejects arrays whose component type cannot hold a MapElement. If a is large enough, it is
	 * filled in place from index 0 and returned; otherwise a new array of exactly size() elements
	 * with a's component type is made. Example: a String[] throws ArrayStoreException, and an
	 * Object[10] given 3 elements gets slots 0 to 2 filled, with the rest untouched.
	 */
	public <T> T[] toArray(T[] a)
	{
		if (!a.getClass().getComponentType().isAssignableFrom(MapElement.class))
			throw new ArrayStoreException();

		if (a.length >= size())
		{
			fillArray(a);
			return a;
		}

		@SuppressWarnings("unchecked")
		T[] newArray = (T[])java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size());
		fillArray(newArray);

		return newArray;
	}
}
