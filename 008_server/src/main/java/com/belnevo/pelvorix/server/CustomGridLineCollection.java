package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Collection of objects that hold custom data lines placed along a value axis.
 */
public final class CustomGridLineCollection
	extends LabelAwareCollection 
	implements ILegendBoxItem, ILegendBoxItemCollection, Iterable<CustomGridLine>, Collection<CustomGridLine> 
{
	/** Initializes a new instance of the <b>CustomGridLineCollection</b> object. 
	 */
	public CustomGridLineCollection()
	{
		// Wraps a newly constructed, separate internal collection.
		this(new com.belnevo.pelvorix.server.internal.CustomGridLineCollection());
	}

	/** Gets the item at the supplied index.
	 * @param index The zero-based index of the item to return.
	 * @return Returns the item at the supplied index.
	 */
	public CustomGridLine get(int index)
	{
		// Each call builds a new CustomGridLine wrapper around the stored line.
		return (CustomGridLine)CustomGridLine.Resolver.getAPIObject( ((com.belnevo.pelvorix.server.internal.CustomGridLineCollection)internalCollection).getItemCustomGridLine(index));
	}

	/** Adds new custom grid lines to the collection. Provide an array of new lines to add.
	 * @param items An array of lines to add.
	 */
	public void addRange(CustomGridLine[] items)
	{
		// A null array throws NullPointerException here. Null elements stay null, and the whole
		// array is then added in one call.
		com.belnevo.pelvorix.server.internal.CustomGridLine[] result = new com.belnevo.pelvorix.server.internal.CustomGridLine[items.length];
		for (int i=0; i<items.length; i++)
		{
			result[i] = (com.belnevo.pelvorix.server.internal.CustomGridLine)CustomGridLine.Resolver.getNETObject(items[i]);
		}
		((com.belnevo.pelvorix.server.internal.CustomGridLineCollection)internalCollection).addAll(result);
	}

	/** Inserts a new custom grid line with the given text into the collection.
	 * @param location The position where the line is inserted.
	 * @param item The text of the new line to add.
	 */
	public void insert(int location, java.lang.String item)
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLineCollection)internalCollection).insertAt(location, item);
	}

	/** Inserts a set of custom grid line items into the collection.
	 * @param items An array of custom grid lines.
	 * @param startIndex The position where the start of the additional collection is to be added.
	 */
	public void copyTo(CustomGridLine[] items, int startIndex)
	{
		// The array is only read: its lines are unwrapped and inserted into this collection
		// starting at startIndex.
		com.belnevo.pelvorix.server.internal.CustomGridLine[] result = new com.belnevo.pelvorix.server.internal.CustomGridLine[items.length];
		for (int i=0; i<items.length; i++)
		{
			result[i] = (com.belnevo.pelvorix.server.internal.CustomGridLine)CustomGridLine.Resolver.getNETObject(items[i]);
		}
		((com.belnevo.pelvorix.server.internal.CustomGridLineCollection)internalCollection).insertAll(result, startIndex);
	}

	public CustomGridLineCollection(com.belnevo.pelvorix.server.internal.CustomGridLineCollection netCollection)
	{
		super(netCollection);
	}

	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.CustomGridLineCollection)internalCollection).toString();
	}

	public boolean equals( Object obj )
	{
		CustomGridLineCollection t = obj instanceof CustomGridLineCollection ? (CustomGridLineCollection) obj : null;
		if (t == null)
		{
			return false;
		}
		else
		{
			return ((com.belnevo.pelvorix.server.internal.CustomGridLineCollection)internalCollection).isEqual(t.internalCollection);
		}
	}

	public static class Resolver
	{

		public static void init()
		{
			TypeRegistry.c(CustomGridLineCollection.class, com.belnevo.pelvorix.server.internal.CustomGridLineCollection.class);
		}

        public static Object getNETObject(Object obj)
        {
            if (obj == null)
            {
            	return null;
            }
            if (obj instanceof CustomGridLineCollection)
            {
            	return (com.belnevo.pelvorix.server.internal.CustomGridLineCollection)((CustomGridLineCollection)obj).internalCollection;
            }

            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj)
        {
            if (obj == null)
            {
            	return null;
            }
            if (obj instanceof com.belnevo.pelvorix.server.internal.CustomGridLineCollection)
            {
            	return new CustomGridLineCollection((com.belnevo.pelvorix.server.internal.CustomGridLineCollection)obj);
            }

            throw new IllegalArgumentException();
        }
	}


	static
	{
    	Resolver.init();
	}


	private static class IteratorImpl
		implements Iterator<CustomGridLine>
	{
		/**
		 * Wraps the internal enumerator; hasMore records whether it currently sits on an element.
		 */
		Enumerator source;

		public CustomGridLine next() 
		{
			if (!hasNext())
			{
				throw new NoSuchElementException();
			}

			// The current element is read before advancing, because advance moves the enumerator
			// on.
			CustomGridLine result = (CustomGridLine) CustomGridLine.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.CustomGridLine)source.getCurrent());
			advance();
			return result;
		}

		boolean hasMore = false;

		IteratorImpl(Enumerator netSource)
		{
			source = netSource;
			// Primes the enumerator so hasNext is correct before the first next call; an empty
			// collection gives false at once.
			advance();
		}

		public boolean hasNext() 
		{ 
			return hasMore; 
		}

		public void remove() 
		{ 
			// Removal through the iterator is not offered; use remove(Object) instead.
			throw new UnsupportedOperationException(); 
		}

		private void advance()
		{
			hasMore = source.moveNext().mValue;
		}
	}

	public Iterator<CustomGridLine> iterator()
    {
    	return new IteratorImpl( ((com.belnevo.pelvorix.server.internal.CustomGridLineCollection)internalCollection).getEnumerator());
    }

	public int size()
	{
    	return ((com.belnevo.pelvorix.server.internal.CustomGridLineCollection)internalCollection).getCount();
    }

	public boolean isEmpty()
	{
    	return size() == 0;
    }

	public boolean add(CustomGridLine value)
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLineCollection)internalCollection).Add( (com.belnevo.pelvorix.server.internal.CustomGridLine)CustomGridLine.Resolver.getNETObject(value));
		// Always returns true, so addAll reports a change for any non-empty input.
		return true;
	}

	public boolean remove(Object o)
	{
		// Objects of other types, including null, are ignored and yield false.
		if (o instanceof CustomGridLine)
		{
			((com.belnevo.pelvorix.server.internal.CustomGridLineCollection)internalCollection).removeItem( (com.belnevo.pelvorix.server.internal.CustomGridLine)CustomGridLine.Resolver.getNETObject( (CustomGridLine)o ) );
			return true;
		}
		return false;
	}

	public boolean contains(Object o)
	{
		if (o instanceof CustomGridLine)
		{
        	// Linear scan using equals, which builds a new wrapper for each element.
        	for (CustomGridLine e : this)
            {
				if (e.equals(o))
				{
					return true;
				}
            }
		}
		return false;
    }

	public void clear()
	{
        // Clearing is not offered.
        throw new UnsupportedOperationException();
    }

	public boolean addAll(Collection<? extends CustomGridLine> c)
	{
        boolean modified = false;
        for (CustomGridLine e : c)
        {
            if (add(e))
            {
            	modified = true;
            }
        }
        return modified;
    }

	public boolean containsAll(Collection<?> c)
	{
        for (Object e : c)
        {
        	if (!contains(e))
        	{
        		return false;
        	}
        }
        return true;
    }

	public boolean removeAll(Collection<?> c)
	{
        boolean modified = false;
        for (Object e : c)
        {
            if (remove(e))
            {
            	modified = true;
            }
        }
        return modified;
    }

	public boolean retainAll(Collection<?> c)
	{
		boolean modified = false;
		// Iterate over a snapshot so that removing items does not disturb the enumeration
        for (Object e : toArray())
        {
            // c.contains is checked first, so remove runs only for items that must be dropped.
            if (!c.contains(e) && remove(e))
            {
            	modified = true;
            }
        }
        return modified;
    }

	public Object[] toArray()
	{
		// The array is sized to the current count and filled through the iterator.
		CustomGridLine[] array = new CustomGridLine[size()];
		copyItems(array);
    	return array;
    }

	private void copyItems(Object[] array)
	{
		int i=0;
 		// The array must be at least size() long, or ArrayIndexOutOfBoundsException is thrown.
 		for (Iterator<CustomGridLine> it=this.iterator(); it.hasNext(); i++)
 		{
 			array[i] = it.next();
 		}
    }

	public <T> T[] toArray(T[] a)
	{
		// Rejects arrays whose component type cannot hold a CustomGridLine, for example String[].
		if (!a.getClass().getComponentType().isAssignableFrom(CustomGridLine.class))
		{
			throw new ArrayStoreException();
		}

		// A large enough array is filled in place and returned.
		if (a.length >= size())
		{
			copyItems(a);
			return a;
		}

		// Array classes have no constructors, so a larger array of the same component type is created reflectively
		T[] array = (T[]) Array.newInstance(a.getClass().getComponentType(), size());
		copyItems(array);
		return array;
    }
}
