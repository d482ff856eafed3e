package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.Enumerator;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The FieldMap Collection.
*/
public final class FieldMapCollection
        implements Iterable<FieldMap>, Collection<FieldMap>
{
	/**
	* Initializes a new instance of FieldMapCollection class.
	*/
	public FieldMapCollection() {
		this(new com.belnevo.pelvorix.server.internal.FieldMapCollection());
	}

	/**
	* Initializes a new instance of FieldMapCollection class with the specified data source settings.
	* @param settings The settings of data source.
	*/
	public FieldMapCollection(com.belnevo.pelvorix.server.DataSourceSettings settings) {
		// The settings are handed over in their internal form.
		this(new com.belnevo.pelvorix.server.internal.FieldMapCollection((com.belnevo.pelvorix.server.internal.DataSourceSettings)com.belnevo.pelvorix.server.DataSourceSettings.Resolver.getNETObject(settings)));
	}

	/**
	* Gets the field map by the specified index.
	* @param index The index.
	* @return The field map by the specified index.
	*/
	public com.belnevo.pelvorix.server.FieldMap get(int index)
	{
		// Each call wraps the internal item anew, so repeated gets return equal but not identical
		// objects.
		return (com.belnevo.pelvorix.server.FieldMap)com.belnevo.pelvorix.server.FieldMap.Resolver.getAPIObject(wrapped.getItemFieldMap(com.belnevo.sfxnet.System.Int32.fromInteger(index)));
	}

	/**
	* Sets the field map by the specified index.
	* @param index The index.
	* @param value The field map.
	*/
	public void set(int index, com.belnevo.pelvorix.server.FieldMap value)
	{
		wrapped.setItemFieldMap(com.belnevo.sfxnet.System.Int32.fromInteger(index), (com.belnevo.pelvorix.server.internal.FieldMap)com.belnevo.pelvorix.server.FieldMap.Resolver.getNETObject(value));
	}

	/**
	* Fills the collection from the schema.
	*/
	public void fillFromSchema()
	{
		wrapped.fillFromSchema();
	}

	/**
	* Returns true if the specified collection is null or empty, otherwise returns false.
	* @param collection The field map collection.
	* @return True if the specified collection is null or empty, otherwise returns false.
	*/
	public static boolean isNullOrEmpty(com.belnevo.pelvorix.server.FieldMapCollection collection)
	{
		// A null collection reaches the internal check as null, because getNETObject maps null to
		// null.
		return com.belnevo.sfxnet.System.Boolean.toBoolean(com.belnevo.pelvorix.server.internal.FieldMapCollection.isNullOrEmpty((com.belnevo.pelvorix.server.internal.FieldMapCollection)com.belnevo.pelvorix.server.FieldMapCollection.Resolver.getNETObject(collection)));
	}

	/**
	* Removes the field map at the specified index.
	* @param index The index.
	*/
	public void removeAt(int index)
	{
		wrapped.removeAt(com.belnevo.sfxnet.System.Int32.fromInteger(index));
	}

	/**
	* Gets the index of the specified field map.
	* @param item The item.
	* @return The index of the specified field map.
	*/
	public int indexOf(com.belnevo.pelvorix.server.FieldMap item)
	{
		return com.belnevo.sfxnet.System.Int32.toInt(wrapped.indexOf((com.belnevo.pelvorix.server.internal.FieldMap)com.belnevo.pelvorix.server.FieldMap.Resolver.getNETObject(item)));
	}

	/**
	* Adds the specified field maps.
	* @param maps The maps.
	*/
	public void addRange(com.belnevo.pelvorix.server.FieldMap[] maps)
	{
		// The converted array keeps the length and order of maps. A null maps array fails at
		// maps.length, and null entries stay null.
		com.belnevo.pelvorix.server.internal.FieldMap[] tmp0 = new com.belnevo.pelvorix.server.internal.FieldMap[maps.length];
		// The counter is an Int32 object. i.mValue is the plain index used for both arrays.
		for (com.belnevo.sfxnet.System.Int32 i = new com.belnevo.sfxnet.System.Int32(0);com.belnevo.sfxnet.System.Int32.lessThan(i, new com.belnevo.sfxnet.System.Int32(maps.length)).mValue;com.belnevo.sfxnet.System.Int32.increment(i)) tmp0[i.mValue] = (com.belnevo.pelvorix.server.internal.FieldMap)com.belnevo.pelvorix.server.FieldMap.Resolver.getNETObject(maps[i.mValue]);
		wrapped.addRange(tmp0);
	}

	/**
	* Inserts a field map at the specified index.
	* @param index The index.
	* @param item The item.
	*/
	public void insert(int index, com.belnevo.pelvorix.server.FieldMap item)
	{
		wrapped.insert(com.belnevo.sfxnet.System.Int32.fromInteger(index), (com.belnevo.pelvorix.server.internal.FieldMap)com.belnevo.pelvorix.server.FieldMap.Resolver.getNETObject(item));
	}

	/**
	* Copies the field maps starting at the specified index.
	* @param maps The maps.
	* @param index The index.
	*/
	public void copyTo(com.belnevo.pelvorix.server.FieldMap[] maps, int index)
	{
		// Each entry of maps is converted into a separate internal array of the same length. That
		// separate array is what the internal copyTo receives.
		com.belnevo.pelvorix.server.internal.FieldMap[] tmp0 = new com.belnevo.pelvorix.server.internal.FieldMap[maps.length];
		for (com.belnevo.sfxnet.System.Int32 i0 = new com.belnevo.sfxnet.System.Int32(0);com.belnevo.sfxnet.System.Int32.lessThan(i0, new com.belnevo.sfxnet.System.Int32(maps.length)).mValue;com.belnevo.sfxnet.System.Int32.increment(i0)) tmp0[i0.mValue] = (com.belnevo.pelvorix.server.internal.FieldMap)com.belnevo.pelvorix.server.FieldMap.Resolver.getNETObject(maps[i0.mValue]);
		wrapped.copyTo(tmp0, com.belnevo.sfxnet.System.Int32.fromInteger(index));
		for (int j = index; j < index + size(); j++) maps[j] = (com.belnevo.pelvorix.server.FieldMap)com.belnevo.pelvorix.server.FieldMap.Resolver.getAPIObject(tmp0[j]);
	}

	/**
	* The Underlying .NET Object.
	*/
	protected com.belnevo.pelvorix.server.internal.FieldMapCollection wrapped = (com.belnevo.pelvorix.server.internal.FieldMapCollection)null;

	static { com.belnevo.pelvorix.server.FieldMapCollection.Resolver.init(); }

	/**
	 * Stores the internal collection by reference, so changes are shared with every other holder.
	 */
	public FieldMapCollection(com.belnevo.pelvorix.server.internal.FieldMapCollection source) {
		wrapped = source;
	}

	
	/**
	* Converts to string
	* @return the object as string
	*/
	public String toString()
	{
	    return com.belnevo.sfxnet.System.String.toJavaString(wrapped.toNetString());
	}
	
	
	/**
	* Check the equality of two objects.
	* @param obj the object to compare with this instance
	* @return <CODE>true</CODE> if current object represents the same data as <CODE>obj</CODE>,
	* 		  otherwise <CODE>false</CODE>.
	*/
	public boolean equals(Object obj)
	{
	    // Non-FieldMapCollection arguments, null included, compare unequal. Otherwise the internal
	    // objects decide.
	    FieldMapCollection source = obj instanceof FieldMapCollection ? (FieldMapCollection)obj : (FieldMapCollection)null;
	    if (source == null) return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
	    return com.belnevo.sfxnet.System.Boolean.toBoolean(wrapped.equalsObject(source.wrapped));
	}

	/**
	*  Static class for converting between internal and external representations of FieldMapCollection
	*/
	public static class Resolver
	{
	  /**
	  *  Initialize the type-to-type mapping between external and internal representations
	  */
	  public static void init()
	  {
	    com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.FieldMapCollection.class, com.belnevo.pelvorix.server.internal.FieldMapCollection.class);
	  }

	  /**
	  *  Extracts the internal object from the specified API-level object
	  *  @param source The API-level object
	  *  return Internal object corresponding to the source object
	  */
	  public static Object getNETObject(Object source)
	  {
	    if (source == null) return null;
	    if (source instanceof com.belnevo.pelvorix.server.FieldMapCollection) return ((com.belnevo.pelvorix.server.FieldMapCollection)source).wrapped;
	    // Null maps to null. Any other type is rejected with IllegalArgumentException.
	    throw new IllegalArgumentException();
	  }

	  /**
	  *  Creates the API-level object from the specified internal object
	  *  @param source The internal object
	  *  return API-level object corresponding to the source object
	  */
	  public static Object getAPIObject(Object source)
	  {
	    if (source == null) return null;
	    // Builds a new wrapper on every call, so results for one internal object are equal but not
	    // identical.
	    if (source instanceof com.belnevo.pelvorix.server.internal.FieldMapCollection) return new com.belnevo.pelvorix.server.FieldMapCollection((com.belnevo.pelvorix.server.internal.FieldMapCollection)source);
	    throw new IllegalArgumentException();
	  }
	}

	//
	// Java Enumerable interface support
	//

	private static class IteratorImpl implements Iterator<FieldMap>
	{
		Enumerator enumerator;

		public FieldMap next()
		{
			if (!hasNext())
				throw new NoSuchElementException();
			// The current element must be read before advance() moves past it.
			FieldMap element = (FieldMap) com.belnevo.pelvorix.server.FieldMap.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.FieldMap)enumerator.getCurrent());
			advance();
			return element;
		}

		boolean hasMore = false;

		/**
		 * Reads one step ahead, so hasMore reports whether a first element exists.
		 */
		IteratorImpl(Enumerator enumerator)
		{
			this.enumerator = enumerator;
			advance();
		}

		public boolean hasNext()
		{
			return hasMore;
		}

		public void remove()
		{
			// Removal through the iterator is refused. Use remove(Object) on the collection
			// instead.
			throw new UnsupportedOperationException();
		}

		private void advance()
		{
			hasMore = enumerator.moveNext().mValue;
		}
	}


	//
	// Java Collection interface support
	//

	//  Iterable<FieldMap> interface
	public Iterator<FieldMap> iterator()
	{
		// Each call starts a fresh enumeration, so iterators never share a position.
		return new IteratorImpl(wrapped.getEnumerator());
	}

	//  Collection<FieldMap> interface

	public int size()
	{
		return com.belnevo.sfxnet.System.Int32.toInt(wrapped.getCount());
	}

	public boolean isEmpty()
	{
		return size() == 0;
	}

	public boolean add(FieldMap element)
	{
		wrapped.Add((com.belnevo.pelvorix.server.internal.FieldMap)com.belnevo.pelvorix.server.FieldMap.Resolver.getNETObject(element));
		// Always reports true. No duplicate check is made here.
		return true;
	}

    // Warning!!! Remove operation affects on underlying instance !
	public boolean remove(Object element)
	{
		// Returns true for any FieldMap argument, present or not, which removeAll and retainAll
		// count as a change.
		if (!(element instanceof FieldMap))
			return false;
		wrapped.removeItem((com.belnevo.pelvorix.server.internal.FieldMap)com.belnevo.pelvorix.server.FieldMap.Resolver.getNETObject((FieldMap)element));
		return true;
	}

	public boolean contains(Object element)
	{
		if (!(element instanceof FieldMap))
			return false;
		// Membership is decided by the internal collection from the unwrapped item, not by
		// comparing wrappers.
		return com.belnevo.sfxnet.System.Boolean.toBoolean(wrapped.containsItem((com.belnevo.pelvorix.server.internal.FieldMap)com.belnevo.pelvorix.server.FieldMap.Resolver.getNETObject((FieldMap)element)));
	}

	public void clear()
	{
		wrapped.Clear();
	}

	public boolean addAll(Collection<? extends FieldMap> c)
	{
		boolean result = false;
		for (FieldMap value: c) {
			if (add(value))
				result = true;
		}
		return result;
	}

	public boolean containsAll(Collection<?> c)
	{
		for (Object value: c) {
			if (!contains(value))
				return false;
		}
		return true;
	}

	public boolean removeAll(Collection<?> c)
	{
		boolean result = false;
		for (Object value: c) {
			if (remove(value))
				result = true;
		}
		return result;
	}

	public boolean retainAll(Collection<?> c)
	{
		boolean result = false;
		// Loops over a snapshot so that removals do not disturb a live enumeration.
		for (Object value: toArray()) {
			if (!c.contains(value) && remove(value))
				result = true;
		}
		return result;
	}

	public Object[] toArray()
	{
		FieldMap[] array = new FieldMap[size()];
		copyInto(array);
		return array;
	}

	private void copyInto(Object[] a)
	{
		int index = 0;
		Iterator<FieldMap> it = iterator();
		while (it.hasNext())
		{
			FieldMap element = it.next();
			a[index++] = element;
		}
	}

	public <T> T[] toArray(T[] a)
	{
		// The array must accept FieldMap. Otherwise ArrayStoreException is thrown before any
		// write.
		if (!a.getClass().getComponentType().isAssignableFrom(FieldMap.class))
			throw new ArrayStoreException();

		// A large enough array is filled in place. Slots after the last element are not written.
		if (a.length >= size())
		{
			copyInto(a);
			return a;
		}

		// The same component type as the argument keeps the unchecked cast valid.
		Object[] newArray = (Object[])Array.newInstance(a.getClass().getComponentType(), size());
		copyInto(newArray);
		return (T[])newArray;
	}
}
