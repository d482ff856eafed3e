/*
 * TitleCollection adapts a native title collection, held in internal, to java.util.Collection of
 * TitleDockable. Elements are converted with TitleDockable.Resolver on the way in and on the way
 * out. Reads go through iterator(), which wraps a fresh native Enumerator in IteratorImpl;
 * contains, containsAll, toArray and copyTo all build on that iteration, and size reads the native
 * count. Writes go to the native Add, insertDockable and setItems methods. clear and the
 * iterator's remove throw UnsupportedOperationException, and serialization writes only the native
 * collection.
 */
package com.belnevo.pelvorix.desktop;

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

public final class TitleCollection implements Serializable, Iterable<TitleDockable>, Collection<TitleDockable>
{
	static
	{
		Resolver.init();
	}
	public TitleCollection(final TitleDockable ... items)
	{
		// An empty native collection is created first and the varargs items are then passed to
		// addRange; calling with no arguments passes an empty array, and a null array throws
		// NullPointerException at items.length.
		this();
		addRange(items);
	}
	public TitleCollection()
	{
		this(new com.belnevo.pelvorix.desktop.internal.TitleCollection());
	}
	public TitleCollection(final com.belnevo.pelvorix.desktop.internal.TitleCollection nativeValue)
	{
		this.internal = nativeValue;
	}
	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(this.internal.toNetString());
	}
	@Override
	public boolean equals(Object value)
	{
		TitleCollection other = null;
		if (value instanceof TitleCollection)
			other = (TitleCollection)value;
		if (other == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.internal.netEquals(other.internal));
	}
	public void copyTo(final TitleDockable[] items, final int startIndex_unmapped)
	{
		// Every entry of items is mapped to its native object, null entries to null, before the
		// collection's items are written into items from startIndex.
		com.belnevo.pelvorix.desktop.internal.TitleDockable[] nativeItems = new com.belnevo.pelvorix.desktop.internal.TitleDockable[items.length];
		Int32 i = new Int32(0);
		while (Int32.lessThan(i, new Int32(items.length)).mValue)
		{
			nativeItems[i.mValue] = (com.belnevo.pelvorix.desktop.internal.TitleDockable)TitleDockable.Resolver.getNETObject(items[i.mValue]);
			Int32.increment(i);
		}
		// Items are written in iteration order starting at startIndex. For example, three items
		// with startIndex 2 fill items[2], items[3] and items[4], so items must hold at least
		// startIndex plus size() entries, or an ArrayIndexOutOfBoundsException stops the copy
		// partway through.
		final Int32 startIndex = Int32.fromInteger(Integer.valueOf(startIndex_unmapped));
		int k = startIndex.mValue;
		for (TitleDockable next : this)
			items[k++] = next;
	}
	public TitleDockable get(final int index_unmapped)
	{
		final Int32 index = Int32.fromInteger(Integer.valueOf(index_unmapped));
		// The native item at index is wrapped in a new TitleDockable on each call.
		return (TitleDockable)TitleDockable.Resolver.getAPIObject(this.internal.getItemTitleDockable(index));
	}
	public void insert(final int index_unmapped, final TitleDockable addMe)
	{
		final Int32 index = Int32.fromInteger(Integer.valueOf(index_unmapped));
		// A null addMe is mapped to a null native item before the insertion.
		this.internal.insertDockable(index, (com.belnevo.pelvorix.desktop.internal.TitleDockable)TitleDockable.Resolver.getNETObject(addMe));
	}
	public void addRange(final TitleDockable[] items)
	{
		com.belnevo.pelvorix.desktop.internal.TitleDockable[] nativeItems = new com.belnevo.pelvorix.desktop.internal.TitleDockable[items.length];
		// The Int32 counter is incremented in place by Int32.increment, and its mValue indexes
		// both arrays; null entries map to null native items.
		Int32 i = new Int32(0);
		while (Int32.lessThan(i, new Int32(items.length)).mValue)
		{
			nativeItems[i.mValue] = (com.belnevo.pelvorix.desktop.internal.TitleDockable)TitleDockable.Resolver.getNETObject(items[i.mValue]);
			Int32.increment(i);
		}
		// The converted array is passed to the native setItems in a single call.
		this.internal.setItems(nativeItems);
	}
	
	protected com.belnevo.pelvorix.desktop.internal.TitleCollection internal = null;
    private static final long serialVersionUID = 790372966L;
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(TitleCollection.class, com.belnevo.pelvorix.desktop.internal.TitleCollection.class);
		}
		public static Object getNETObject(final Object obj)
		{
			// Only a TitleCollection is accepted; null maps to null and any other type throws
			// IllegalArgumentException.
			if (obj == null) return null;
			if (obj instanceof TitleCollection)
				return ((TitleCollection)obj).internal;
			throw new IllegalArgumentException();
		}
		public static Object getAPIObject(final Object obj)
		{
			if (obj == null) return null;
			if (obj instanceof com.belnevo.pelvorix.desktop.internal.TitleCollection)
				return new TitleCollection((com.belnevo.pelvorix.desktop.internal.TitleCollection)obj);
			throw new IllegalArgumentException();
		}
	}
	/** Wraps the native enumerator as a Java iterator over TitleDockable objects. */
	private static class IteratorImpl implements Iterator<TitleDockable>
	{
		Enumerator nativeIterator;
        public TitleDockable next()
        {
            if (!hasNext())
                throw new NoSuchElementException();
            // The current item is read before advancing. With two items: the constructor's
            // moveNext gives true, next returns item 0 and moveNext gives true, next returns item
            // 1 and moveNext gives false, and hasNext then reports false.
            TitleDockable ret = (TitleDockable)TitleDockable.Resolver.getAPIObject((com.belnevo.pelvorix.desktop.internal.TitleDockable)nativeIterator.getCurrent());
            advance();
            return ret;
        }
        /**
         * Holds the result of the last moveNext. The constructor advances once, so hasNext is
         * already correct before the first next.
         */
        boolean more = false;
        IteratorImpl(Enumerator nativeIterator)
        {
            this.nativeIterator = nativeIterator;
            advance();
        }
		public boolean hasNext()
		{
			return more;
		}
		public void remove() { throw new UnsupportedOperationException(); }
        private void advance()
        {
            more = nativeIterator.moveNext().mValue;
        }		
	}		
    /**
     * Returns an iterator over the values in this collection.
     * @see java.lang.Iterable#iterator()
     */
    public Iterator<TitleDockable> iterator()
    {
    	// Each call gets a new native enumerator, so separate iterations do not disturb each
    	// other.
    	Enumerator i = internal.getEnumerator();
    	return new IteratorImpl(i);
    }
	/**
	 * @see java.util.Collection#size()
	 */
	public int size()
	{
		return Int32.toInt(internal.getCount());				
	}

	/**
	 * @see java.util.Collection#isEmpty()
	 */
	public boolean isEmpty()
	{
		return size() == 0;				
	}

	/**
	 * @see java.util.Collection#add(java.lang.Object)
	 */
	public boolean add(TitleDockable e)
	{
        // The result is always true, so addAll returns true whenever its argument is non-empty.
        internal.Add((com.belnevo.pelvorix.desktop.internal.TitleDockable)TitleDockable.Resolver.getNETObject(e));
        return true;
	}

	/**
	 * @see java.util.Collection#remove(java.lang.Object)
	 */
	public boolean remove(Object o)
	{
		// Null and any argument that is not a TitleDockable return false without touching the
		// native collection.
		if (o instanceof TitleDockable)
		{
			internal.addTitle((com.belnevo.pelvorix.desktop.internal.TitleDockable)TitleDockable.Resolver.getNETObject((TitleDockable)o));
			return true;
		}
		return false;
		
	}

	/**
	 * @see java.util.Collection#contains(java.lang.Object)
	 */
	public boolean contains(Object o)
	{
		if (o instanceof TitleDockable)
		{
			// This is a linear scan using TitleDockable.equals, which defers to native netEquals;
			// null and other types never match.
			for (TitleDockable next : this)
			{
				if (next.equals(o))
					return true;
			}
		}
		return false;
	}

	/**
	 * @see java.util.Collection#clear()
	 */
	public void clear()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * @see java.util.Collection#addAll(java.util.Collection)
	 */
	public boolean addAll(Collection<? extends TitleDockable> c)
	{
		boolean result = false;
		for (TitleDockable next : c)
		{
			if (add(next))
				result = true;
		}
		return result;
	}

	/**
	 * @see java.util.Collection#containsAll(java.util.Collection)
	 */
	public boolean containsAll(Collection<?> t)
	{
		// An empty t gives true, and the loop stops at the first element that is not found.
		for (Object o : t) 
		{
			if (!contains(o))
				return false;
		}
		return true;
	}

	/**
	 * @see java.util.Collection#removeAll(java.util.Collection)
	 */
	public boolean removeAll(Collection<?> c)
	{
		boolean result = false;
		for (Object o : c) 
		{
			if (remove(o))
				result = true;
		}
		return result;
	}

	/**
	 * @see java.util.Collection#retainAll(java.util.Collection)
	 */
	public boolean retainAll(Collection<?> c)
	{
		boolean result = false;
		// iterate over a snapshot, since elements are removed along the way
		for (Object o : toArray()) 
		{
			// Because && short-circuits, remove is reached only for items that c does not contain.
			if (!c.contains(o) && remove(o))
				result = true;
		} 
		return result;
	}

	/**
	 * @see java.util.Collection#toArray()
	 */
	public Object[] toArray()
	{
        // The runtime component type is TitleDockable, so callers can cast the result to
        // TitleDockable[].
        Object []rtn = new TitleDockable[size()];
        copyInto(rtn);
        return rtn;
	}
    /**
     * Copy the items in this collection into the specified array.
     * @param arr the array to copy into.
     */
    private void copyInto(Object[] arr)
    {
        // There is no bounds check, so the caller must supply an array at least as long as the
        // number of items the iterator yields.
        int i = 0;

        Iterator<TitleDockable> ii = iterator();
        while (ii.hasNext())
        {
            arr[i++] = ii.next();
        }
    }		
	/**
	 * @see java.util.Collection#toArray(T[])
	 */
	public <T> T[] toArray(T[] a)
	{
        // The array's component type must accept TitleDockable: Object[] or Title[] pass, while
        // String[] throws ArrayStoreException. A large enough array is filled in place; otherwise
        // a new array of the same component type sized to size() is filled and returned.
        if (!a.getClass().getComponentType().isAssignableFrom(TitleDockable.class))
            throw new ArrayStoreException();
        else if (a.length >= size())
        {
            copyInto(a);
            return a;
        }
        else
        {
            Object copy[] = (Object[]) Array.newInstance(a.getClass().getComponentType(), size());
            copyInto(copy);
            return (T[]) copy;
        }
	}
    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // Only the native collection is written, and readObject reads it back in the same order
        // and casts it.
        stream.writeObject(internal);
    }
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        internal = (com.belnevo.pelvorix.desktop.internal.TitleCollection)stream.readObject();
    }			
}
