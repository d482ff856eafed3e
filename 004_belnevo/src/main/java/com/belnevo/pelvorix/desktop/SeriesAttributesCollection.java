/*
 * Exposes an internal series-attributes collection as a java.util.Collection of SeriesAttributes
 * API objects, keeping the internal instance in the inherited internalObject field and casting it
 * on every call. Each element crossing the boundary is converted by SeriesAttributes.Resolver:
 * getNETObject on the way in and getAPIObject on the way out, while Int32 wraps indices and
 * counts. The nested Resolver maps whole collections the same way. IteratorImpl drives the
 * internal enumerator, so contains, toArray and retainAll all rest on one enumerator walk. Java
 * serialization writes and reads only the internal instance.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class SeriesAttributesCollection extends LabelAwareCollection implements ILegendBoxItem, ILegendBoxItemCollection, java.io.Serializable, java.lang.Iterable<SeriesAttributes>, java.util.Collection<SeriesAttributes>
{
	static
	{
		// Runs once when the class is loaded, registering the API/internal class pair with
		// TypeRegistry before any instance is built.
		Resolver.init();
	}

	public SeriesAttributesCollection(SeriesAttributes...seriesAttributesCollection)
	{
		// An empty internal collection is created first so addRange has somewhere to put the
		// items; calling with no arguments leaves it empty, and a null array fails when its length
		// is read.
		this();
		addRange(seriesAttributesCollection);
	}
	
	public SeriesAttributesCollection()
	{
		super(new com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection());
	}

	public SeriesAttributes get(int index) 
	{
		// The index is passed through unchanged, so its valid range is whatever the internal
		// collection accepts; the internal item is converted to an API object on each call.
		return (SeriesAttributes) SeriesAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)internalObject).getItemSeriesAttributes(Int32.fromInteger(index)));
	}

	public void addRange(SeriesAttributes[] seriesAttributesCollection)
	{
		// Builds a parallel array of internal items, one per API item at the same position, then
		// adds them all with a single internal addRange call.
		com.belnevo.pelvorix.desktop.internal.SeriesAttributes[] seriesAttributesCollection_UConv = new com.belnevo.pelvorix.desktop.internal.SeriesAttributes[seriesAttributesCollection.length];
		for (Int32 index_UConv = new Int32(0); (Int32.lessThan(index_UConv, new Int32(seriesAttributesCollection.length))).mValue; Int32.increment(index_UConv))
			seriesAttributesCollection_UConv[(index_UConv).mValue] = (com.belnevo.pelvorix.desktop.internal.SeriesAttributes) SeriesAttributes.Resolver.getNETObject(seriesAttributesCollection[(index_UConv).mValue]);
		((com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)internalObject).addRange(seriesAttributesCollection_UConv);
	}

	public void insert(int index, SeriesAttributes value)
	{
		((com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)internalObject).insert(Int32.fromInteger(index), (com.belnevo.pelvorix.desktop.internal.SeriesAttributes) SeriesAttributes.Resolver.getNETObject(value));
	}

	public void removeAt(int index)
	{
		((com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)internalObject).removeAt(Int32.fromInteger(index));
	}
	
	public void copyTo(SeriesAttributes[] seriesAttributesCollection, int index)
	{
		// Every slot of the caller's array is converted to an internal item first, so the internal
		// copyTo sees the same length and any entries already there.
		com.belnevo.pelvorix.desktop.internal.SeriesAttributes[] seriesAttributesCollection_UConv = new com.belnevo.pelvorix.desktop.internal.SeriesAttributes[seriesAttributesCollection.length];
		for (Int32 index_UConv = new Int32(0); (Int32.lessThan(index_UConv, new Int32(seriesAttributesCollection.length))).mValue; Int32.increment(index_UConv))
			seriesAttributesCollection_UConv[(index_UConv).mValue] = (com.belnevo.pelvorix.desktop.internal.SeriesAttributes) SeriesAttributes.Resolver.getNETObject(seriesAttributesCollection[(index_UConv).mValue]);
		((com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)internalObject).copyTo(com.belnevo.sfxnet.System.Array.wrap(seriesAttributesCollection_UConv), Int32.fromInteger(index));
		// The copied series are handed back to the caller's array as API objects.
		for (int i = index; i < seriesAttributesCollection_UConv.length; i++)
			seriesAttributesCollection[i] = (SeriesAttributes) SeriesAttributes.Resolver.getAPIObject(seriesAttributesCollection_UConv[i]);
	}

	public void resetOrder()
	{
		((com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)internalObject).resetOrder();
	}

	@Override
	public boolean equals(Object value)
	{
		// Null and any object that is not this wrapper type are unequal without asking the
		// internal collection.
		if (value == null || !(value instanceof SeriesAttributesCollection))
			return false;
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)internalObject).netEquals(com.belnevo.sfxnet.System.Object.fromJavaObject(value)));
	}

	/**
	 * Converts the internal Int32 hash value to a Java int.
	 */
	public int getHashCode()
	{
		return Int32.toJavaInt(((com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)internalObject).getHashCodeValue());
	}

	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)internalObject).toNetString());
	}

	public void clearText()
	{
		((com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)internalObject).clearText();
	}

	
	public SeriesAttributesCollection(com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection instance)
	{
		super(instance);
	}
	
	/**
	 * Maps between this API wrapper and the internal collection it wraps.
	 */
	public static class Resolver
	{
		public static void init()
		{
			// Registers which internal class backs this API class; the static block at the top
			// calls it on class load.
			TypeRegistry.register(SeriesAttributesCollection.class, com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection.class);
		}

		/**
		 * Null maps to null, a wrapper maps to its internal instance, and any other type throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object objAPI)
		{
			if (objAPI == null)
				return null;

			if (objAPI instanceof SeriesAttributesCollection)
			{
				SeriesAttributesCollection obj = (SeriesAttributesCollection)objAPI;
				return obj.internalObject;
			}

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object objNET)
		{
			if (objNET == null)
				return null;

			if (objNET instanceof com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)
			{
				com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection obj = (com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)objNET;
				// A new wrapper is built on every call, so two calls for the same internal
				// instance give distinct wrappers that compare through equals, not identity.
				return new SeriesAttributesCollection(obj);
			}

			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Read-only iterator that wraps the internal enumerator and converts each item to its API object.
	 */
	private static class IteratorImpl implements java.util.Iterator<SeriesAttributes>
	{
		Enumerator inner;

		IteratorImpl(com.belnevo.sfxnet.internal.Enumerator inner)
		{
			this.inner = inner;
			// Reads ahead one item so hasNext can answer from hasMoreItems; for an empty
			// collection the first moveNext is false and hasNext is false straight away.
			advance();
		}

		
		/**
		 * This initializer runs before the constructor body, so the value set by advance() in the
		 * constructor is not overwritten.
		 */
		boolean hasMoreItems = false;

		public boolean hasNext()
		{
			return hasMoreItems;
		}

		public SeriesAttributes next()
		{
			if (!hasNext())
				throw new java.util.NoSuchElementException();
			// The current item must be read before advance(); moving first would skip it.
			SeriesAttributes currentItem = ((SeriesAttributes) SeriesAttributes.Resolver.getAPIObject((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) inner.getCurrent()));
			advance();
			return currentItem;
		}

		
		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		private void advance()
		{
			hasMoreItems = inner.moveNext().mValue;
		}

	}

	
	@Override
	public java.util.Iterator<SeriesAttributes> iterator()
	{
		// Each call takes a fresh internal enumerator, so separate iterators do not share a
		// position.
		return new IteratorImpl(((com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)internalObject).getEnumerator());
	}

	
	@Override
	public int size()
	{
		return Int32.toJavaInt(((com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)internalObject).getCount());
	}

	
	@Override
	public boolean isEmpty()
	{
		return size() == 0;
	}


	
	@Override
	public boolean add(SeriesAttributes value)
	{
		((com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)internalObject).Add((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) SeriesAttributes.Resolver.getNETObject(value));
		// Always true, since nothing from the internal Add is checked; addAll therefore reports a
		// change whenever its argument is non-empty.
		return true;
	}

	
	@Override
	public boolean remove(Object o)
	{
		// Null and other types return false; for a SeriesAttributes the result is true whether or
		// not it was present, since no result is taken from the internal remove.
		if (o instanceof SeriesAttributes)
		{
			((com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)internalObject).remove((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) SeriesAttributes.Resolver.getNETObject((SeriesAttributes)o));
			return true;
		}
		return false;
	}

	
	@Override
	public boolean contains(Object o)
	{
		if (o instanceof SeriesAttributes)
		{
			// A linear scan by equals over API wrappers, so the cost grows with size; null never
			// gets here because instanceof is false for it.
			for (SeriesAttributes item : this)
			{
				if (item.equals(o))
					return true;
			}
		}
		return false;
	}

	
	@Override
	public void clear()
	{
		// Clearing is not supported by this wrapper; items go one at a time, for example through
		// removeAt.
		throw new UnsupportedOperationException();
	}

	
	@Override
	public boolean addAll(java.util.Collection<? extends SeriesAttributes> c)
	{
		boolean changed = false;
		for (SeriesAttributes item : c)
		{
			if (add(item))
				changed = true;
		}
		return changed;
	}

	
	@Override
	public boolean containsAll(java.util.Collection<?> c)
	{
		// An empty argument yields true without touching this collection.
		for (Object object : c)
		{
			if (!contains(object))
				return false;
		}
		return true;
	}

	
	@Override
	public boolean removeAll(java.util.Collection<?> c)
	{
		boolean changed = false;
		for (Object item : c)
		{
			if (remove(item))
				changed = true;
		}
		return changed;
	}

	
	@Override
	public boolean retainAll(java.util.Collection<?> c)
	{
		boolean changed = false;
		// Walks a toArray snapshot rather than this collection, so removals do not disturb a live
		// enumerator. Example: items A, B, C with c holding only B removes A and C and returns
		// true.
		for (Object item : toArray())
		{
			if (!c.contains(item) && remove(item))
				changed = true;
		}
		return changed;
	}

	
	@Override
	public Object[] toArray()
	{
		SeriesAttributes[] temp = new SeriesAttributes[size()];
		fillArray(temp);
		return temp;
	}

	/**
	 * Writes items from position 0 in iteration order; the array needs at least size() slots.
	 */
	private void fillArray(Object[] temp)
	{
		int index = 0;
		for (java.util.Iterator<SeriesAttributes> iter = iterator(); iter.hasNext();)
		{
			temp[index++] = iter.next();
		}
	}
	
	
	public <T> T[] toArray(T[] a)
	{
		// An Object[] passes because Object accepts SeriesAttributes, while a String[] throws
		// ArrayStoreException before anything is written.
		if (!a.getClass().getComponentType().isAssignableFrom(SeriesAttributes.class))
			throw new ArrayStoreException();
		// A large enough array is filled in place and returned; slots past the last item keep
		// their old contents.
		if (a.length >= size())
		{			
			fillArray(a);			
			return a;
		}
		try
		{
			try
			{
				// A smaller array only supplies the component type; a new one of exactly size()
				// slots is made reflectively.
				Object[] temp = (Object[])java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size());
				fillArray(temp);
				return (T[])temp;							
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
		}
		catch (SecurityException e)
		{
			e.printStackTrace();
		}
		// Reached only when building the new array failed; the caught exception has already been
		// printed.
		throw new ArrayStoreException();
	}

	
	private static final long serialVersionUID = 1016703000L;
	private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
	{
		// Only the internal collection goes into the stream, so it must itself be serializable;
		// readObject restores it into internalObject.
		s.writeObject((com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)internalObject);
	}

	private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, ClassNotFoundException
	{
		internalObject = (com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection)s.readObject();
	}
	
	
}
