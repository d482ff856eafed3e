package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** 
 A collection of label strings.
*/
public final class LabelCollection extends LabelAwareCollection implements Iterable<String>,Collection<String>
{
	/**
	 * Initializing this class first initializes LabelAwareCollection, so both type pairs are
	 * registered, the base pair first.
	 */
	static
	{
		Resolver.init();
	}

	/** 
	 Initializes a new instance of the <see cref="LabelCollection"/> class.
	*/
	public LabelCollection()
	{
		this(new com.belnevo.pelvorix.server.internal.LabelCollection());
	}

	/** 
	 Gets or sets the object at the specified index.
	 
	 
	 @param index The zero-based collection index of the item to get or set.
	 @return The object at the specified position in the collection.
	*/
	
	public String get(int index)
	{
		// The cast holds because both constructors pass an internal LabelCollection to the base.
		return ((com.belnevo.pelvorix.server.internal.LabelCollection) this.internalCollection).getItemString(index);
	}
	

	public void set(int index, String value)
	{
		 ((com.belnevo.pelvorix.server.internal.LabelCollection) this.internalCollection).setItemT(index, value);
	}

	/** 
	 Adds the elements of the specified collection to the end of the collection.
	 
	 
	 @param collection A collection of items to be added to the collection.
	*/
	public void addRange(String[] collection)
	{
		((com.belnevo.pelvorix.server.internal.LabelCollection) this.internalCollection).addRange(collection);
	}

	/** 
	 Inserts an element into the collection at the specified index.
	 
	 
	 
	 @param index The zero-based index at which the item should be inserted.
	 @param item The item to insert into the collection.
	*/
	public void insert(int index, String item)
	{
		((com.belnevo.pelvorix.server.internal.LabelCollection) this.internalCollection).insert(index, item);
	}

	/** 
	 Copies the elements of the collection to an array, starting at a particular array index.
	 
	 
	 @param array The one-dimensional array that is the destination of the elements copied from the collection. 
	 @param arrayIndex The zero-based index in array at which copying begins.
	*/
	public void copyTo(String[] array, int arrayIndex)
	{
		((com.belnevo.pelvorix.server.internal.LabelCollection) this.internalCollection).copyTo(array, arrayIndex);
	}

	
	public LabelCollection(com.belnevo.pelvorix.server.internal.LabelCollection collection)
	{
		super(collection);
	}

	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.LabelCollection) this.internalCollection).toString();
	}

	@Override
	public boolean  equals(Object obj)
	{
		LabelCollection thatLabelCollection = (obj instanceof LabelCollection ? (LabelCollection) obj : null);
		if (thatLabelCollection == null)
		{
			return false;
		}
		return ((com.belnevo.pelvorix.server.internal.LabelCollection) this.internalCollection).equals(thatLabelCollection.internalCollection);
	}	

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(LabelCollection.class, com.belnevo.pelvorix.server.internal.LabelCollection.class);
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}
			if (apiObject instanceof LabelCollection)
			{
				return (com.belnevo.pelvorix.server.internal.LabelCollection) ((LabelCollection) apiObject).internalCollection;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
			{
				return null;
			}
			if (netObject instanceof com.belnevo.pelvorix.server.internal.LabelCollection)
			{
				return new LabelCollection((com.belnevo.pelvorix.server.internal.LabelCollection) netObject);
			}
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Look-ahead iterator over the native enumerator. hasMore records whether the enumerator sits
	 * on an element not yet returned.
	 */
	final private static class IteratorImpl implements Iterator<String> 
	{
		Enumerator nativeIterator;
		public String next()
		{
			if (!hasNext())
				throw new NoSuchElementException();
			// The current element is read before advance moves the enumerator past it.
			final String n = com.belnevo.sfxnet.System.String.toJavaString((com.belnevo.sfxnet.System.String) nativeIterator.getCurrent());
			advance();
			return n;
		}

		boolean hasMore = false;
		IteratorImpl(Enumerator nativeIterator)
		{
			this.nativeIterator = nativeIterator;
			// Moves onto the first element so hasNext is correct before any next call. An empty
			// collection leaves hasMore false.
			advance();
		}

		public boolean hasNext()
		{
			return hasMore;
		}

		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		private void advance()
		{
			hasMore = nativeIterator.moveNext().mValue;
		}
	}
	
	public Iterator<String> iterator()
	{
		// Each call takes a new enumerator from the internal collection.
		return new IteratorImpl(((com.belnevo.pelvorix.server.internal.LabelCollection)internalCollection).getEnumerator());
	}


	@Override
	public int size()
	{
		return ((com.belnevo.pelvorix.server.internal.LabelCollection)internalCollection).getCount();
	}

	@Override
	public boolean isEmpty()
	{
		return size() == 0;
	}

	@Override
	public boolean add(String s)
	{
		((com.belnevo.pelvorix.server.internal.LabelCollection)internalCollection).Add(s);
		// Always reports a change, so addAll returns true whenever its argument is non-empty.
		return true;
	}

	@Override
	public boolean remove(Object s)
	{
		// Null and non-String arguments leave the collection untouched and return false.
		if(s instanceof java.lang.String){
			((com.belnevo.pelvorix.server.internal.LabelCollection)internalCollection).remove(com.belnevo.sfxnet.System.String.asString(s));		
			return true;
		}
		else return false;
	}

	@Override
	public boolean contains(Object s)
	{
		// A linear scan using String.equals. Null or a non-String is never contained.
		if (s instanceof java.lang.String){
			for(java.lang.String s0 : this){
				if( s0.equals(s) ) return true;
			}
		}
		return false;
	}

	@Override
	public boolean addAll(Collection<? extends String> collection)
	{
		boolean modified = false;
		for (String o : collection)
			if (add(o))
				modified = true;
		return modified;
	}

	@Override
	public boolean containsAll(Collection<?> collection)
	{
		for (Object o : collection)
			if (!contains(o))
				return false;
		return true;
	}

	@Override
	public boolean removeAll(Collection<?> collection)
	{
		boolean modified = false;
		for (Object o : collection)
			if (remove(o))
				modified = true;
		return modified;
	}

	@Override
	public boolean retainAll(Collection<?> collection)
	{
		boolean modified = false;
		// iterate over a snapshot so items can be removed while looping
		for (Object o : toArray())
			if (!collection.contains(o))
				if (remove(o))
					modified = true;
		return modified;
	}

	@Override
	public Object[] toArray()
	{
		// Sized from size() before iterating; fillArray writes one slot per element yielded.
		String[] a = new String[size()];
		fillArray(a);
		return a;
	}

	private void fillArray(Object[] a)
	{
		int i = 0;
		for (Object s : this)
			a[i++] = s;
	}

	@Override
	public <T> T[] toArray(T[] a)
	{
		// A component type that cannot hold String, such as Integer[], is rejected before any
		// write.
		if (!a.getClass().getComponentType().isAssignableFrom(String.class))
			throw new ArrayStoreException();
		// A large enough array is filled in place from index 0, and slots past size() keep their
		// old contents.
		if(a.length >= size()){
			fillArray(a);
			return a;
		}
		// Otherwise a new array is made with the same component type and exactly size() slots.
		T[] r = (T[]) Array.newInstance(a.getClass().getComponentType(), size());
		fillArray(r);
		return r;
	}
}
