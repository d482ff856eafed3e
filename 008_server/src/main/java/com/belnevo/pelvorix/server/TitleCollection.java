/*
 * Presents an internal collection of internal title dockables as a java.util.Collection of
 * TitleDockable wrappers. Each read wraps an internal item through
 * TitleDockable.Resolver.getAPIObject. Each write unwraps a wrapper through getNETObject before
 * calling nativeCollection, so this class holds no items of its own. Loading the class registers
 * the wrapper/internal type pair with TypeRegistry. The bulk Collection methods are built from
 * add, remove, contains and an iterator that walks an Enumerator obtained from the internal
 * collection.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TitleCollection implements Iterable<TitleDockable>, Collection<TitleDockable>
{
	static
	{
		Resolver.init();
	}
	/**
	 * Converts between this wrapper and the internal collection. Null maps to null in both
	 * directions, and any other type raises IllegalArgumentException.
	 */
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(TitleCollection.class, com.belnevo.pelvorix.server.internal.TitleCollection.class); 
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}

			if (apiObject instanceof TitleCollection)
			{
				// Returns the wrapped internal instance itself, so the wrapper and the caller act
				// on one object.
				return ((TitleCollection)apiObject).nativeCollection;
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
			{
				return null;
			}

			if (netObject instanceof com.belnevo.pelvorix.server.internal.TitleCollection)
			{
				// Builds a new wrapper on every call, so two wrappers of one internal collection
				// are distinct objects and must be compared with equals.
				return new TitleCollection((com.belnevo.pelvorix.server.internal.TitleCollection)netObject);
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}
	}
	public TitleCollection()
	{
		this(new com.belnevo.pelvorix.server.internal.TitleCollection());
	}

	/**
	 * The internal collection every member reads and writes. The constructor stores whatever it is
	 * given.
	 */
	protected com.belnevo.pelvorix.server.internal.TitleCollection nativeCollection = null;
	public TitleCollection(com.belnevo.pelvorix.server.internal.TitleCollection netCollection)
	{
		nativeCollection = netCollection;
	}

	public TitleDockable get(int index)
	{
		// Builds a new TitleDockable around the internal item at index. A null internal item
		// yields null.
		Object resolvedValue = TitleDockable.Resolver.getAPIObject(nativeCollection.getItemTitleDockable(index));
		{
				  return (TitleDockable)resolvedValue;
				}
	}
	/**
	 * Unwraps each element into an internal array of the same length, then passes the whole array
	 * to setItems. A null element becomes a null internal entry, and a null values array throws
	 * NullPointerException at values.length.
	 */
	public void addRange(TitleDockable[] values)
	{
		com.belnevo.pelvorix.server.internal.TitleDockable[] arg0 = new com.belnevo.pelvorix.server.internal.TitleDockable[values.length];
		for (int i = 0; i < values.length; i++)
		{
			Object curValue = com.belnevo.pelvorix.server.TitleDockable.Resolver.getNETObject(values[i]);
			{
				arg0[i] = (com.belnevo.pelvorix.server.internal.TitleDockable)curValue;
			}
		}

		nativeCollection.setItems(arg0);
	}

	public void insert(int index, TitleDockable value)
	{
		nativeCollection.insert(index, (com.belnevo.pelvorix.server.internal.TitleDockable)com.belnevo.pelvorix.server.TitleDockable.Resolver.getNETObject(value));
	}

	/**
	 * Unwraps the current contents of array into an internal array of the same length and lets the
	 * internal collection copy its items into it from arrayIndex. It then wraps back only slots
	 * arrayIndex to arrayIndex + size() - 1. For example, with size() 2 and arrayIndex 3, slots 3
	 * and 4 are rewritten and slots 0 to 2 keep their original wrappers.
	 */
	public void copyTo(TitleDockable[] array, int arrayIndex)
	{
		com.belnevo.pelvorix.server.internal.TitleDockable[] arg0 = new com.belnevo.pelvorix.server.internal.TitleDockable[array.length];
		for (int i = 0; i < array.length; i++)
		{
			Object curValue = com.belnevo.pelvorix.server.TitleDockable.Resolver.getNETObject(array[i]);
			{
				arg0[i] = (com.belnevo.pelvorix.server.internal.TitleDockable)curValue;
			}
		}

		nativeCollection.copyTo(arg0, arrayIndex);
		for (int i = arrayIndex; i < arrayIndex + size(); i++)
			array[i] = (TitleDockable)com.belnevo.pelvorix.server.TitleDockable.Resolver.getAPIObject(arg0[i]);
	}
	public String toString()
	{
		return nativeCollection.toNetString().mValue;
	}

	/**
	 * Only another TitleCollection can be equal. The test is delegated to the internal netEquals,
	 * and its boxed result is read from mValue.
	 */
	public boolean equals(Object toObj)
	{
		TitleCollection valueObj = (toObj instanceof TitleCollection) ? (TitleCollection)toObj : null;
		if (valueObj == null) return false;
		return nativeCollection.netEquals(valueObj.nativeCollection).mValue;
	}
	/**
	 * Reads one item ahead: the constructor and each next call move the enumerator, and
	 * hasNextItem caches whether that move found an item, so repeated hasNext calls do not advance
	 * it.
	 */
	private static class IteratorImpl implements Iterator<TitleDockable>
	{
		Enumerator inner;
		IteratorImpl(Enumerator netItems)
		{
			inner = netItems;
			advance();
		}

		boolean hasNextItem = false;
		private void advance()
		{
			hasNextItem = inner.moveNext().mValue;
		}

		public boolean hasNext()
		{
			return hasNextItem;
		}

		public TitleDockable next()
		{
			if (!hasNext())
			{
				throw new NoSuchElementException();
			}

			// The current item must be wrapped before advance moves the enumerator past it.
			Object apiValue = (TitleDockable)com.belnevo.pelvorix.server.TitleDockable.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.TitleDockable)inner.getCurrent());
			advance();
			return (TitleDockable)apiValue;
		}

		public void remove()
		{
			throw new UnsupportedOperationException();
		}
	}
	public Iterator<TitleDockable> iterator()
	{
		return new IteratorImpl(nativeCollection.getEnumerator());
	}
	public int size()
	{
		return nativeCollection.getCount();
	}
	public boolean isEmpty()
	{
		return size() == 0;
	}
	/**
	 * Returns true after every call, because the result of the internal Add is not checked.
	 */
	public boolean add(TitleDockable arg0)
	{
		Object arg0NETObject = com.belnevo.pelvorix.server.TitleDockable.Resolver.getNETObject(arg0);
		nativeCollection.Add((com.belnevo.pelvorix.server.internal.TitleDockable)arg0NETObject);
		return true;

	}
	/**
	 * Returns true for any TitleDockable argument without checking the result of the internal
	 * remove. Null and other types return false and leave the collection untouched.
	 */
	public boolean remove(Object arg0)
	{
		if (arg0 instanceof TitleDockable)
		{
			Object netItem = com.belnevo.pelvorix.server.TitleDockable.Resolver.getNETObject((TitleDockable)arg0);
			nativeCollection.remove((com.belnevo.pelvorix.server.internal.TitleDockable)netItem);
			return true;
		}
		return false;

	}
	/**
	 * Does a linear scan through the iterator, wrapping each item and comparing it with
	 * TitleDockable.equals, so n items cost up to n new wrappers.
	 */
	public boolean contains(Object arg0)
	{
		if (arg0 instanceof TitleDockable)
		{
			for (TitleDockable item : this)
			{
				if (item.equals(arg0))
				{
					return true;
				}
			}

			return false;
		}
		return false;
	}
	public void clear()
	{
		throw new UnsupportedOperationException();
	}
	/**
	 * Adds items one at a time. Since add returns true each time, the result is true exactly when
	 * arg0 is non-empty.
	 */
	public boolean addAll(Collection<? extends TitleDockable> arg0)
	{
		Iterator<? extends TitleDockable> iter = arg0.iterator();
		boolean result = false;
		while (iter.hasNext())
		{
			if (add(iter.next()))
			{
				result = true;
			}
		}

		return result;
	}
	public boolean containsAll(Collection<?> arg0)
	{
		Iterator<?> iter = arg0.iterator();
		while (iter.hasNext())
		{
			if (!contains(iter.next()))
			{
				return false;
			}
		}

		return true;
	}
	/**
	 * The result becomes true as soon as any element of arg0 is a TitleDockable, because remove
	 * reports true for those.
	 */
	public boolean removeAll(Collection<?> arg0)
	{
		Iterator<?> iter = arg0.iterator();
		boolean result = false;
		while (iter.hasNext())
		{
			if (remove(iter.next()))
			{
				result = true;
			}
		}

		return result;
	}
	public boolean retainAll(Collection<?> arg0)
	{
		// Walk a snapshot of this collection and drop the items the argument lacks
		Object[] items = toArray();
		boolean result = false;
		// For example, with items A and B and an argument holding only A, B is removed and the
		// result is true.
		for (Object curObj : items)
		{
			if (!arg0.contains(curObj))
			{
				if (remove(curObj))
				{
					result = true;
				}
			}
		}

		return result;
	}
	public Object[] toArray()
	{
		// The runtime type is TitleDockable[], so storing another type into the returned Object[]
		// throws ArrayStoreException.
		Object[] ret = new TitleDockable[size()];
		fillArray(ret);
		return ret;
	}

	/**
	 * Writes items from index 0 in iteration order. The caller must size arr to at least size(),
	 * and slots past the last item are left unchanged.
	 */
	private void fillArray(Object[] arr)
	{
		int i = 0;
		Iterator<TitleDockable> iter = iterator();
		while (iter.hasNext())
		{
			arr[i++] = iter.next();
		}

	}
	@SuppressWarnings("unchecked")
	public <T> T[] toArray(T[] arg0)
	{
		// Rejects arrays whose component type cannot hold a TitleDockable, such as String[],
		// before writing anything.
		if (!arg0.getClass().getComponentType().isAssignableFrom(TitleDockable.class))
		{
			throw new ArrayStoreException();
		}

		// A large enough array is filled in place and returned, and entries after the last item
		// keep their old values.
		if (arg0.length >= size())
		{
			fillArray(arg0);
			return arg0;
		}

		// Allocate a large enough array of the same component type
		T[] result = (T[])Array.newInstance(arg0.getClass().getComponentType(), size());
		fillArray(result);
		return result;
	}
}
