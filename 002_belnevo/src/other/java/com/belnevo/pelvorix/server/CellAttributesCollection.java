/*
 * Presents an underlying collection of cell attributes as a java.util.Collection whose elements
 * are CellAttributes wrappers. Elements are read or replaced by position or by row and column.
 * Iteration, contains and toArray walk the underlying enumerator, converting each element through
 * the CellAttributes resolver. Single elements cannot be added or removed, while clear empties the
 * underlying collection. As with CellAttributes, Resolver and the back link set in the constructor
 * tie each underlying collection to one wrapper.
 */
package com.belnevo.pelvorix.server;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class CellAttributesCollection implements Collection<CellAttributes>
{
	public CellAttributesCollection()
	{
		this(new com.belnevo.pelvorix.server.internal.CellAttributesCollection());
	}
	public CellAttributes get(int index)
	{
		// The resolver returns the wrapper already linked to the underlying element when there is
		// one, so such an element comes back as that same object.
		return (CellAttributes)com.belnevo.pelvorix.server.CellAttributes.Resolver.getAPIObject(underlying.getItemCellAttributes(index));
	}
	public void set(int index, CellAttributes value)
	{
		// The value is unwrapped before storing, and a null value reaches the underlying setter as
		// null.
		underlying.setItemCellAttributes(index, (com.belnevo.pelvorix.server.internal.CellAttributes)com.belnevo.pelvorix.server.CellAttributes.Resolver.getNETObject(value));
	}
	/** 
	This property is a 'shortcut' method for retrieving the reference to the existing <b>CellAttributes</b> instance from this collection.
	@param row The integer value of the row.
	@param column The integer value of the column.
	@return The <b>CellAttributes</b> instance. 
	*/
	public CellAttributes get(int row, int column)
	{
		return (CellAttributes)com.belnevo.pelvorix.server.CellAttributes.Resolver.getAPIObject(underlying.getItem(row, column));
	}
	public void set(int row, int column, CellAttributes value)
	{
		underlying.setItem(row, column, (com.belnevo.pelvorix.server.internal.CellAttributes)com.belnevo.pelvorix.server.CellAttributes.Resolver.getNETObject(value));
	}
	
	/**
	 * Returns a <b>String</b> representing this instance.
	 * @return A <b>String</b> representing this instance.
	 */
	public String toString()
	{
		return underlying.ToString();
	}
	/** 
	This method copies the <b>CellAttributes</b> collection into an <b>Array</b>, starting at a particular <b>Array</b> index.
	@param array The one-dimensional <b>Array</b> that is the destination of the <b>CellAttributes</b> copied from the collection.
	@param index The zero-based index in <b>Array</b> parameter  at which copying begins.
	*/
	public void copyTo(CellAttributes[] array, int index)
	{
		// A parallel array of underlying references, as long as the destination, receives the
		// copy, because the underlying copyTo works on underlying objects.
		com.belnevo.pelvorix.server.internal.CellAttributes[] array2 = new com.belnevo.pelvorix.server.internal.CellAttributes[array.length];
		for (int i = 0; i < array.length; i++)
		{
			// Existing entries are unwrapped first, so slots the underlying copy does not write
			// still convert back to their original wrappers.
			array2[i] = (com.belnevo.pelvorix.server.internal.CellAttributes)com.belnevo.pelvorix.server.CellAttributes.Resolver.getNETObject(array[i]);
		}
		underlying.copyTo(array2, index);
		// Only slots from index onward are converted back; earlier slots are left untouched. For
		// example, with a five-slot array, index 2 and three elements, slots 2 to 4 receive the
		// elements and slots 0 and 1 keep their old contents.
		for (int i = index; i < array.length; i++)
		{
			array[i] = (CellAttributes)com.belnevo.pelvorix.server.CellAttributes.Resolver.getAPIObject(array2[i]);
		}
	}
	/**
	 * @param value
	 * @return true if the specified <b>Object</b> is equal to this instance; otherwise, false.
	 */
	public boolean equals(Object value)
	{
		final CellAttributesCollection other = value instanceof CellAttributesCollection ? (CellAttributesCollection)value : null;
		if (other == null)
		{
			return false;
		} 
		return underlying.Equals(other.underlying);
	}
	static
	{
		com.belnevo.pelvorix.server.CellAttributesCollection.Resolver.init();
	}

	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
	{
		private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.CellAttributesCollection.class, com.belnevo.pelvorix.server.internal.CellAttributesCollection.class);
		}
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			} 
			if (obj instanceof CellAttributesCollection)
			{
				return (Object)((CellAttributesCollection)obj).underlying;
			} 
			throw new IllegalArgumentException();
		}
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			} 
			if (obj instanceof com.belnevo.pelvorix.server.internal.CellAttributesCollection && ((com.belnevo.pelvorix.server.internal.CellAttributesCollection)obj).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.CellAttributesCollection)obj).mApiObject;
			} 
			if (obj instanceof com.belnevo.pelvorix.server.internal.CellAttributesCollection)
			{
				return (Object)new CellAttributesCollection((com.belnevo.pelvorix.server.internal.CellAttributesCollection)obj);
			} 
			throw new IllegalArgumentException();
		}
		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}
		public Object getApiObject(Object obj)
		{
			return getAPIObject(obj);
		}
		public static com.belnevo.sfxnet.internal.ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new Resolver();
			} 
			return resolver;
		}
	}

	protected com.belnevo.pelvorix.server.internal.CellAttributesCollection underlying = null;
	public CellAttributesCollection(com.belnevo.pelvorix.server.internal.CellAttributesCollection internal)
	{
		this.underlying = internal;
		underlying.mApiObject = this;
	}

	@SuppressWarnings("unchecked")
	public Iterator<CellAttributes> iterator() {
		// Adapts the underlying enumerator to an Iterator, passing the CellAttributes resolver so
		// elements are converted to their wrappers.
		return (Iterator<CellAttributes>) com.belnevo.sfxnet.System.Collections.Generic.IEnumerator.Resolver.toIterator(underlying.getEnumerator(), com.belnevo.pelvorix.server.CellAttributes.Resolver.getResolver());
	}

	public int size() {
		return (int)underlying.getCount();
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	/**
	 * Contents change only through the indexed and row-and-column setters or through clear.
	 */
	public boolean add(CellAttributes element) {
		throw new UnsupportedOperationException();
	}

	public boolean remove(Object object) {
		throw new UnsupportedOperationException();
	}

	public boolean contains(Object object) {
		// Only CellAttributes arguments can match, so null or any other type gives false. A match
		// is found by linear scan with CellAttributes.equals, which compares the underlying
		// objects.
		if( object instanceof CellAttributes) {
			for(CellAttributes item : this)
				if(item.equals(object))
					return true;
		}
		return false;
	}

	public void clear() {
		underlying.Clear();
	}

	public boolean addAll(Collection<? extends CellAttributes> collection) {
		int count = size();
		for(CellAttributes item : collection)
			add(item);
		return count != size();
	}

	public boolean containsAll(Collection<?> collection) {
		// An empty argument returns true; otherwise the loop stops at the first element that is
		// not found.
		for(Object o : collection)
			if(!contains(o))
				return false;
		return true;
	}

	public boolean removeAll(Collection<?> collection) {
		boolean result = false;
		for(Object o : collection)
			if(remove(o))
				result = true;
		return result;
	}

	public boolean retainAll(Collection<?> c) {
		boolean result = false;
		for(Object o : c)
			if(!contains(o))
				if(remove(o))
					result = true;
		return result;
	}

	public Object[] toArray() {
		// The array is sized from the current count and filled in iteration order.
		CellAttributes[] res = new CellAttributes[size()];
		fillArray(res);
		return res;
	}

	/**
	 * Writes elements from slot 0 in iteration order. The caller must supply an array at least as
	 * long as the collection, or the write past the end throws ArrayIndexOutOfBoundsException.
	 */
	private void fillArray(Object[] objectArray) {
		int i = 0;
		for(Iterator<CellAttributes> it = iterator(); it.hasNext();)
			objectArray[i++] = it.next();
	}

	@SuppressWarnings("unchecked")
	public <T> T[] toArray(T[] values) {
		// The component type must be CellAttributes or a supertype. An Object[] passes, while a
		// String[] is rejected with ArrayStoreException before anything is written.
		if(!values.getClass().getComponentType().isAssignableFrom(CellAttributes.class))
			throw new ArrayStoreException();

		if(values.length >= size()) {
			fillArray(values);
			return values;
		}

		// the given array is too small: allocate one of the same component type
		Object[] res = (Object[]) Array.newInstance(values.getClass().getComponentType(), size());
		fillArray(res);
		return (T[]) res;
	}
}
