package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.Enumerator;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The collection of extensions.
*/
public final class ExtensionCollection
        implements Iterable<IExtension>, Collection<IExtension>
{
	/**
	* Initializes a new instance of ExtensionCollection class.
	*/
	public ExtensionCollection() {
		this(new com.belnevo.pelvorix.server.internal.ExtensionCollection());
	}

	/**
	* Gets an extension by the specified index.
	* @param index The index.
	* @return An extension by the specified index.
	*/
	public IExtension get(int index)
	{
		return (com.belnevo.pelvorix.server.IExtension)com.belnevo.pelvorix.server.IExtension.Resolver.getAPIObject(wrapped.getItemIExtension(index));
	}

	/**
	* Gets an extension of the specified type.
	* @param type The type of the requested extension.
	* @return An extension of the specified type.
	*/
	public IExtension find(Class<?> type)
	{
		return (com.belnevo.pelvorix.server.IExtension)com.belnevo.pelvorix.server.IExtension.Resolver.getAPIObject(wrapped.getExtension(com.belnevo.sfxnet.System.Type.fromClass(com.belnevo.sfxnet.internal.TypeRegistry.map(type))));
	}

	/**
	* Gets the index of the specified item.
	* @param item The item.
	* @return The index of the specified item.
	*/
	public int indexOf(IExtension item)
	{
		return wrapped.indexOfExtension((com.belnevo.pelvorix.server.internal.IExtension)com.belnevo.pelvorix.server.IExtension.Resolver.getNETObject(item));
	}

	/**
	* The Underlying .NET Object.
	*/
	protected com.belnevo.pelvorix.server.internal.ExtensionCollection wrapped = (com.belnevo.pelvorix.server.internal.ExtensionCollection)null;

	static { com.belnevo.pelvorix.server.ExtensionCollection.Resolver.init(); }

	/**
	 * Keeps the given internal collection by reference, so every change made through this wrapper
	 * is seen by anyone else holding it.
	 */
	public ExtensionCollection(com.belnevo.pelvorix.server.internal.ExtensionCollection source) {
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
	    // Anything that is not an ExtensionCollection, null included, compares unequal. Otherwise
	    // the two internal objects decide.
	    ExtensionCollection source = obj instanceof ExtensionCollection ? (ExtensionCollection)obj : (ExtensionCollection)null;
	    if (source == null) return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
	    return com.belnevo.sfxnet.System.Boolean.toBoolean(wrapped.netEquals(source.wrapped));
	}

	/**
	*  Static class for converting between internal and external representations of ExtensionCollection
	*/
	public static class Resolver
	{
	  /**
	  *  Initialize the type-to-type mapping between external and internal representations
	  */
	  public static void init()
	  {
	    com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.ExtensionCollection.class, com.belnevo.pelvorix.server.internal.ExtensionCollection.class);
	  }

	  /**
	  *  Extracts the internal object from the specified API-level object
	  *  @param source The API-level object
	  *  return Internal object corresponding to the source object
	  */
	  public static Object getNETObject(Object source)
	  {
	    // Null maps to null. Any other type is rejected with IllegalArgumentException.
	    if (source == null) return null;
	    if (source instanceof com.belnevo.pelvorix.server.ExtensionCollection) return ((com.belnevo.pelvorix.server.ExtensionCollection)source).wrapped;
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
	    // Builds a new wrapper on every call, so two results for the same internal object are
	    // equal but not identical.
	    if (source instanceof com.belnevo.pelvorix.server.internal.ExtensionCollection) return new com.belnevo.pelvorix.server.ExtensionCollection((com.belnevo.pelvorix.server.internal.ExtensionCollection)source);
	    throw new IllegalArgumentException();
	  }
	}

	//
	// Java Enumerable interface support
	//

	private static class IteratorImpl implements Iterator<IExtension>
	{
		Enumerator enumerator;

		public IExtension next()
		{
			if (!hasNext())
				throw new NoSuchElementException();
			// The current element must be read before advance() moves past it.
			IExtension element = (IExtension) com.belnevo.pelvorix.server.IExtension.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.IExtension)enumerator.getCurrent());
			advance();
			return element;
		}

		boolean hasMore = false;

		/**
		 * Reads one step ahead. Moving the enumerator here makes hasMore tell whether a first
		 * element exists.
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

	//  Iterable<IExtension> interface
	public Iterator<IExtension> iterator()
	{
		// Each call starts a new enumeration, so separate iterators never share a position.
		return new IteratorImpl(wrapped.iterator());
	}

	//  Collection<IExtension> interface

	public int size()
	{
		return wrapped.getCount();
	}

	public boolean isEmpty()
	{
		return size() == 0;
	}

	public boolean add(IExtension element)
	{
		wrapped.Add((com.belnevo.pelvorix.server.internal.IExtension)com.belnevo.pelvorix.server.IExtension.Resolver.getNETObject(element));
		// Reports true on every call. No duplicate check is made here.
		return true;
	}

    // Warning!!! Remove operation affects on underlying instance !
	public boolean remove(Object element)
	{
		// Returns true for any IExtension argument, whether or not it was present, so removeAll
		// and retainAll count that as a change.
		if (!(element instanceof IExtension))
			return false;
		wrapped.remove((com.belnevo.pelvorix.server.internal.IExtension)com.belnevo.pelvorix.server.IExtension.Resolver.getNETObject((IExtension)element));
		return true;
	}

	public boolean contains(Object element)
	{
		if (!(element instanceof IExtension))
			return false;
		// Linear pass with a fresh iterator, so the cost grows with size(). Null gives false.
		for (IExtension value: this) {
			if (value.equals(element))
				return true;
		}
		return false;
	}

	public void clear()
	{
		wrapped.Clear();
	}

	public boolean addAll(Collection<? extends IExtension> c)
	{
		boolean result = false;
		for (IExtension value: c) {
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
		// Loops over a snapshot from toArray() so that removals do not disturb a live enumeration.
		for (Object value: toArray()) {
			if (!c.contains(value) && remove(value))
				result = true;
		}
		return result;
	}

	public Object[] toArray()
	{
		IExtension[] array = new IExtension[size()];
		copyInto(array);
		return array;
	}

	private void copyInto(Object[] a)
	{
		int index = 0;
		Iterator<IExtension> it = iterator();
		while (it.hasNext())
		{
			IExtension element = it.next();
			a[index++] = element;
		}
	}

	public <T> T[] toArray(T[] a)
	{
		// The array must be able to hold IExtension. An Object[] passes; an unrelated element type
		// throws before anything is written.
		if (!a.getClass().getComponentType().isAssignableFrom(IExtension.class))
			throw new ArrayStoreException();

		// A large enough array is filled in place from index 0. Slots after the last element are
		// not written.
		if (a.length >= size())
		{
			copyInto(a);
			return a;
		}

		// Uses the same runtime component type as the argument, which keeps the unchecked cast to
		// T[] valid.
		Object[] newArray = (Object[])Array.newInstance(a.getClass().getComponentType(), size());
		copyInto(newArray);
		return (T[])newArray;
	}
}
