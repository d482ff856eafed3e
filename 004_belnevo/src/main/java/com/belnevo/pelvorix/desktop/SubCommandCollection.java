/*
 * Presents an internal collection of Int32 values as a java.util.Collection<Integer>, holding it
 * in the inner field, which the Resolver also reads to map between wrapper and internal instance.
 * Ints are converted with Int32 on each call, and CommandId constants are stored as their int code
 * wrapped in an internal CommandId.Underlying. The iterator walks the internal enumerator and
 * unboxes each Int32, and toArray, containsAll and addAll build on iterator, contains and add.
 * Removal by value is unsupported, so removeAll throws for any non-empty argument. Serialization
 * writes and reads only the inner instance.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class SubCommandCollection implements  java.io.Serializable, java.lang.Iterable<Integer>, java.util.Collection<Integer>
{	
	public SubCommandCollection()
	{
		// Delegates to the wrapping constructor with a fresh, empty internal collection.
		this(new com.belnevo.pelvorix.desktop.internal.SubCommandCollection());
	}
	
	public int getSelectedIndex()
	{
		return Int32.toJavaInt(inner.getCapacity());
	}
	
	public void setSelectedIndex(int value)
	{
		inner.setCapacity(Int32.fromInteger(value));
	}

	public int get(int index) 
	{
		// The index goes straight to the internal collection, whose range check applies; the Int32
		// item comes back as a Java int.
		return Int32.toJavaInt(inner.getItemInt32(Int32.fromInteger(index)));
	}

	public void set(int index, int value)
	{
		inner.setItemInt32(Int32.fromInteger(index), Int32.fromInteger(value));
	}	
	
	public void addRange(int[] indices)
	{
		// Converts each int into an Int32 at the same position, then adds the whole array in one
		// internal call.
		Int32[] indices_UConv = new Int32[indices.length];		
		for (Int32 index = new Int32(0); (Int32.lessThan(index, new Int32(indices.length))).mValue; Int32.increment(index))
			indices_UConv[(index).mValue] = Int32.fromInteger(indices[(index).mValue]);
		inner.addRange(indices_UConv);
	}	

	public void add(CommandId id)
	{
		// Stores the constant's int code, not the enum itself, so reading it back through get or
		// the iterator yields that int.
		inner.Add( new com.belnevo.pelvorix.desktop.internal.CommandId.Underlying(CommandId.getUnderlyingValue(id)));
	}	
	
	public void insert(int index, int indices)
	{
		inner.setRange(Int32.fromInteger(index), Int32.fromInteger(indices)); 
	}
	
	public void insert(int index, CommandId id )
	{
		// Inserts the CommandId's int code at index, wrapped the same way as in add(CommandId).
		inner.insertAt(Int32.fromInteger(index), new com.belnevo.pelvorix.desktop.internal.CommandId.Underlying( CommandId.getUnderlyingValue(id) ) );
	}	
	
	public void copyTo(int[] indices, int value)
	{
		Int32[] indices_UConv = new Int32[indices.length];		
		for (Int32 index = new Int32(0); (Int32.lessThan(index, new Int32(indices.length))).mValue; Int32.increment(index))
			indices_UConv[(index).mValue] = Int32.fromInteger(indices[(index).mValue]);
		inner.insertRange(indices_UConv,  Int32.fromInteger(value));
		for (int i = 0; i < indices.length; i++) indices[i] = Int32.toJavaInt(indices_UConv[i]);
	}
	
	
	public void removeAt(int index)
	{
		inner.removeItem(Int32.fromInteger(index));
	}
	
	public int indexOf(int index)
	{
		return Int32.toJavaInt(inner.getItemAt(Int32.fromInteger(index)));
	}
		
	
	/**
	 * Explicitly null; the initializer runs before the constructor body, so the instance passed in
	 * replaces it.
	 */
	protected com.belnevo.pelvorix.desktop.internal.SubCommandCollection inner = (com.belnevo.pelvorix.desktop.internal.SubCommandCollection)null;
	private static final long serialVersionUID = 1555831633L;

	static
	{
		// Registers the wrapper/internal class pair with TypeRegistry when the class loads.
		Resolver.init();
	}

	public SubCommandCollection(com.belnevo.pelvorix.desktop.internal.SubCommandCollection innerInstance)
	{
		inner = innerInstance;
	}

	@Override
	public String toString()
	{		
		return com.belnevo.sfxnet.System.String.toJavaString(inner.toNetString());
	}	
	
	@Override
	public boolean equals(Object o)
	{
		// Null and other types become null here and so compare unequal; two wrappers compare by
		// their internal collections' netEquals.
		SubCommandCollection right = (o instanceof SubCommandCollection) ? (SubCommandCollection)o : (SubCommandCollection)null;
		if ((right == null))
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(inner.netEquals(right.inner));
	}

	@Override
	public int hashCode()
	{
		// Delegates to the Java hashCode of the internal object.
		return inner.hashCode();
	}
	
	/**
	 * Maps between this API wrapper and the internal collection it wraps.
	 */
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(SubCommandCollection.class, com.belnevo.pelvorix.desktop.internal.SubCommandCollection.class);
		}

		public static Object getNETObject(Object objAPI)
		{
			if (objAPI == null)
				return null;

			if (objAPI instanceof SubCommandCollection)
			{
				SubCommandCollection obj = (SubCommandCollection)objAPI;
				// Hands back the inner instance itself; this code makes no copy.
				return obj.inner;
			}

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object objNET)
		{
			if (objNET == null)
				return null;

			if (objNET instanceof com.belnevo.pelvorix.desktop.internal.SubCommandCollection)
			{
				com.belnevo.pelvorix.desktop.internal.SubCommandCollection obj = (com.belnevo.pelvorix.desktop.internal.SubCommandCollection)objNET;
				// Builds a new wrapper on every call, so wrapper identity does not follow the
				// internal instance.
				return new SubCommandCollection(obj);
			}

			throw new IllegalArgumentException();
		}
	}

	
	/**
	 * Read-only iterator that wraps the internal enumerator and unboxes each Int32 item.
	 */
	private static class IteratorImpl implements java.util.Iterator<Integer>
	{
		Enumerator inner;

		IteratorImpl(com.belnevo.sfxnet.internal.Enumerator inner)
		{
			this.inner = inner;
			// Prefetches so hasNext reports whether a first item exists; an empty collection gives
			// false at once.
			advance();
		}

		
		/**
		 * Runs before the constructor body, so advance() in the constructor sets the value that
		 * stays.
		 */
		boolean hasMoreItems = false;

		public boolean hasNext()
		{
			return hasMoreItems;
		}

		public Integer next()
		{
			if (!hasNext())
				throw new java.util.NoSuchElementException();
			// Read before advancing; otherwise the current Int32 would be skipped.
			Integer currentItem = Int32.toJavaInt((Int32) inner.getCurrent());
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
	public java.util.Iterator<Integer> iterator()
	{
		// A fresh enumerator per call, so iterators keep independent positions.
		return new IteratorImpl(inner.getEnumerator());
	}

	
	@Override
	public int size()
	{
		return Int32.toJavaInt(inner.getCount());
	}

	
	@Override
	public boolean isEmpty()
	{
		return size() == 0;
	}

	
	@Override
	public boolean add(Integer value)
	{
		inner.Add(Int32.fromInteger(value));
		// Always true, so addAll returns true for any non-empty argument.
		return true;
	}

	
	@Override
	public boolean remove(Object o)
	{
		// Removal by value is not supported; removeAt takes an index.
		throw new UnsupportedOperationException();
	}

	
	@Override
	public boolean contains(Object o)
	{
		if (o instanceof Integer)
		{
			// Only Integer arguments are looked up, so a Long 5 returns false even if 5 is stored,
			// and null also returns false.
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(inner.contains((Int32) Int32.copy(Int32.fromInteger((Integer) o))));
		}
		return false;
	}


	
	@Override
	public void clear()
	{
		// Unlike remove, clearing goes straight to the internal collection.
		inner.Clear();
	}

	
	@Override
	public boolean addAll(java.util.Collection<? extends Integer> c)
	{
		boolean changed = false;
		for (Integer item : c)
		{
			if (add(item))
				changed = true;
		}
		return changed;
	}

	
	@Override
	public boolean containsAll(java.util.Collection<?> c)
	{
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
		// Any item reaches remove, which throws, so only an empty argument returns normally, with
		// false.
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
		for (Object item : c)
		{
			if (!contains(item) && remove(item))
				changed = true;
		}
		return changed;
	}

	
	@Override
	public Object[] toArray()
	{
		Integer[] temp = new Integer[size()];
		fillArray(temp);
		return temp;
	}

	private void fillArray(Object[] temp)
	{
		// Starts at position 0 in iteration order and needs at least size() slots.
		int index = 0;
		for (java.util.Iterator<Integer> iter = iterator(); iter.hasNext();)
		{
			temp[index++] = iter.next();
		}
	}
	
	
	/**
	 * A component type that cannot hold Integer throws ArrayStoreException. An array that is large
	 * enough is filled in place; otherwise a new array of the same component type is returned.
	 */
	public <T> T[] toArray(T[] a)
	{
		if (!a.getClass().getComponentType().isAssignableFrom(Integer.class))
			throw new ArrayStoreException();
		if (a.length >= size())
		{			
			fillArray(a);			
			return a;
		}
		// Made reflectively with exactly size() slots and the caller's component type.
		Object[] temp = (Object[])java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size());
		fillArray(temp);
		return (T[])temp;
	}

	
	
	private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
	{
		// Only the inner collection is written, so it must be serializable itself; readObject puts
		// it back into inner.
		s.writeObject(inner);
	}

	private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, ClassNotFoundException
	{
		inner = (com.belnevo.pelvorix.desktop.internal.SubCommandCollection)s.readObject();
	}
}
