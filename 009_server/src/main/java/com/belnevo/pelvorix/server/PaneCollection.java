package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.lang.reflect.Array;
import java.util.Collection;

/**
 * The <b>PaneCollection</b> class.
 * 
 * 
 */
public final class PaneCollection implements java.lang.Iterable<Pane>, Collection<Pane>
{
	
	/**
	 * Initializes the class.
	 */
	static
	{
		Resolver.init();
	}
	
	
	/**
	 * Class for resolving between the API and the internal implementations.
	 */
	public static class Resolver 
	{
		
		/**
		 * Initializes the resolver.
		 */
		public static void init()
		{
			TypeRegistry.register(PaneCollection.class, com.belnevo.pelvorix.server.internal.PaneCollection.class);
		}
		
		
		/**
		 * Resolves the API class to the internal implementation.
		 * 
		 * @param apiObject 
		 *              An instance of API implementation.
		 * 
		 * @return The internal implementation object.
		 */
		public static Object getNETObject(Object apiObject)
		{
			if(apiObject == null)
				return null;
			
			if(apiObject instanceof PaneCollection)
				return ((PaneCollection)apiObject).nativeCollection;
			else
				throw new IllegalArgumentException();
		}
		
		
		/**
		 * Resolves the internal implementation of the object to the API class.
		 * 
		 * @param obj 
		 *            An instance of internal implementation.
		 * 
		 * @return The API object.
		 */
		public static Object getAPIObject(Object obj)
		{
			if(obj == null)
				return null;
			
			// Each call wraps obj in a new PaneCollection.
			if(obj instanceof com.belnevo.pelvorix.server.internal.PaneCollection)
				return new PaneCollection((com.belnevo.pelvorix.server.internal.PaneCollection)obj);
			else
				throw new IllegalArgumentException();
		}
	}
	
	


		
		/**
		 * Gets the pane located at the specified index.
		 * 
		 * @param index 
		 *              The index.
		 * 
		 * @return The pane at the specified index.
		 */
		public Pane get(int index)
		{
			// Each call returns a new Pane wrapper around the native item.
			return (Pane) Pane.Resolver.getAPIObject(nativeCollection.getItemPane(Int32.fromInteger(index)));
		}

		/**
		 * Gets the display name.
		 * 
		 * @return The display name.
		 */
		public String toString()
		{
			return com.belnevo.sfxnet.System.String.toJavaString(nativeCollection.getDisplayName());
		}

		
		/**
		 * Searches for a pane found at the specified point. 
		 * 
		 * @param x
		 *            The x coordinate of the point do test.
		 * @param y
		 *            The y coordinate of the point do test.
		 * 
		 * @return The pane found at the specified point. If the pane was not found or the point is not 
		 *         hit any pane, returns <b>null</b>.
		 */
		public Pane hitTest(int x, int y)
		{
			// Returns null when the native lookup finds no pane, because the resolver maps null to
			// null.
			return (Pane) Pane.Resolver.getAPIObject(nativeCollection.getPaneAt(Int32.fromInteger(x), Int32.fromInteger(y)));
		}
		
		
		/**
		 * Removes the pane located at the specified index.
		 * 
		 * @param index
		 * 			  The index.
		 */
		public void removeAt(int index)
		{
			nativeCollection.removeAt(index);
		}

		
		/**
		 * Adds the range of panes.
		 * 
		 * @param panes 
		 *               The array of panes to add.
		 */
		public void addRange(Pane[] panes)
		{
			// panes must not be null. Null elements are passed on as null entries.
			com.belnevo.pelvorix.server.internal.Pane inPanes[] = new com.belnevo.pelvorix.server.internal.Pane[panes.length];
			
			for(Int32 i = new Int32(0); Int32.lessThan(i, new Int32(panes.length)).mValue; Int32.increment(i))
				inPanes[i.mValue] = (com.belnevo.pelvorix.server.internal.Pane)Pane.Resolver.getNETObject(panes[i.mValue]);
			
			nativeCollection.addPanes(inPanes);
		}
		
		
	   /**
	     * Inserts the <paramref name="pane" /> into collection at the specified index location.
		 * 
		 * @param index
		 *               The zero-based index at which <paramref name="pane" /> should be inserted.
		 *               
		 * @param pane 
		 *               The pane to insert.
	     */
		public void insert(int index, Pane pane)
		{
			nativeCollection.insertPane( Int32.fromInteger(index),
						(com.belnevo.pelvorix.server.internal.Pane)Pane.Resolver.getNETObject(pane)); 
		}

		
		/**
		 * Inserts the range of panes into collection at the specified index location.
		 * 
		 * @param index
		 *              The zero-based index at which panes should be inserted.
		 * 
		 * @param panes
		 *              Array of panes to insert.
		 */
		public void copyTo(Pane[] panes, int index)
		{
			// panes is only read. Its elements are inserted into this collection starting at
			// index, and the array itself is left unchanged.
			com.belnevo.pelvorix.server.internal.Pane inPanes[] = new com.belnevo.pelvorix.server.internal.Pane[panes.length];
			
			for(Int32 i = new Int32(0); Int32.lessThan(i, new Int32(panes.length)).mValue; Int32.increment(i))
				inPanes[i.mValue] = (com.belnevo.pelvorix.server.internal.Pane)Pane.Resolver.getNETObject(panes[i.mValue]);
			
			nativeCollection.insertPanes(inPanes, Int32.fromInteger(index));
		}
			
	
	protected com.belnevo.pelvorix.server.internal.PaneCollection nativeCollection = null;
	
	
	
	public PaneCollection(com.belnevo.pelvorix.server.internal.PaneCollection nativeCollection)
	{	
		this.nativeCollection = nativeCollection;
	}
	
	/**
	 * Override the Equals method.
	 * 
	 * @param obj
	 *            The object to compare with.
	 * 
	 * @return A <b>boolean</b> value that indicates whether the specified object 
	 *         is equal to this one.
	 */
	public boolean equals(Object obj)
	{
		PaneCollection compType = (obj instanceof PaneCollection) ? (PaneCollection)obj : (PaneCollection)null;
		
		if(compType == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		else
			return com.belnevo.sfxnet.System.Boolean.toBoolean(nativeCollection.netEquals(compType.nativeCollection));					
	}

	/**
	 * Iterator with a one-element lookahead over the native enumerator. The constructor advances
	 * once, so hasMore is correct before the first hasNext call.
	 */
	private static class IteratorImpl implements java.util.Iterator<Pane> 
	{
		Enumerator enumerator;
		
		IteratorImpl(Enumerator enumerator)
		{
			this.enumerator = enumerator;
			advance();
		}
		
		public boolean hasNext() {
			return hasMore;
		}
		
		public Pane next()
		{
			if (!hasNext())
				throw new java.util.NoSuchElementException();
			
			// The current item is read before advancing, because advance moves the enumerator on
			// to the next one.
			Object item = enumerator.getCurrent();
			Pane result = (Pane) Pane.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.Pane)item);
			
			advance();
			
			return result;
		}
		
		public void remove()
		{
			// Removal through the iterator is not supported. Use remove or removeAt on the
			// collection instead.
			throw new UnsupportedOperationException();
		}
		
		boolean hasMore = false;
		
		private void advance()
		{
			hasMore = enumerator.moveNext().mValue;
		}
		
	}
	
	public java.util.Iterator<Pane> iterator() {
		return new IteratorImpl(nativeCollection.getEnumerator());
	}

	public int size() {
		return nativeCollection.getCount();	
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	public boolean add(Pane arg0) {
		// Always reports true. A null pane resolves to null and is passed to the native Add.
		nativeCollection.Add((com.belnevo.pelvorix.server.internal.Pane)Pane.Resolver.getNETObject(arg0));
		return true;
	}

	public boolean remove(Object arg0) {
		// Returns true for any Pane argument, and false for anything else, including null.
		if(arg0 instanceof Pane)
		{
			nativeCollection.removePane((com.belnevo.pelvorix.server.internal.Pane)Pane.Resolver.getNETObject((Pane)arg0));
			return true;
		}
		
		else
			return false;
	}

	public boolean contains(Object arg0) {
		if(arg0 instanceof Pane)
		{
			// Linear scan in which equality comes from Pane.equals, which compares native panes.
			for(Pane item : this)
				if(item.equals(arg0))
					return true;
		}
		
		return false;	
	}

	public void clear() {
		nativeCollection.Clear();
	}

	public boolean addAll(Collection<? extends Pane> c) {
		// Because add always returns true, the result is true exactly when c is non-empty.
		boolean result = false;
		
		for(Pane item : c)
		{
			if(add((Pane) item))			
				result = true;
		}
		
		return result;
	}

	public boolean containsAll(Collection<?> c) {
		for(Object item : c)
		{
			if(!contains(item))
				return false;
		}
		
		return true;
	}

	public boolean removeAll(Collection<?> c) {
		boolean result = false;
		
		for(Object item : c)
		{
			if(remove(item))			
				result = true;
		}
		
		return result;
	}

	public boolean retainAll(Collection<?> c) {
		boolean result = false;
		
		// Iterates over a snapshot taken by toArray, so the removals do not disturb the live
		// native enumerator.
		for(Object item : toArray())
		{
			if(!c.contains(item))
				if(remove(item))
					result = true;
		}
		
		return result;
	}
	
	public Object[] toArray() {
		Pane[] array = new Pane[size()];
		fillArray(array);
		return array;
	}
	
	/**
	 * array must have at least size() slots, or ArrayIndexOutOfBoundsException is thrown.
	 */
	private void fillArray(Object[] array)
	{
		int index = 0;
		
		for(java.util.Iterator<Pane> iterator = iterator(); iterator.hasNext();)
			array[index++] = iterator.next();		
	}

	@SuppressWarnings("unchecked")
	//cast between generic type and <T>
	public <T> T[] toArray(T[] arg0) {
		
		// The array's component type must accept a Pane, for example Pane or Object. Otherwise
		// ArrayStoreException is thrown.
		if(!arg0.getClass().getComponentType().isAssignableFrom(Pane.class))
			throw new ArrayStoreException();
			
		// An array that is large enough is filled in place, and slots after size() are left
		// untouched.
		if(arg0.length >= size())
		{
			fillArray(arg0);
			return arg0;
		}
		else
		{
			// Otherwise a new array of the same component type and exactly size() length is made.
			// For example, with 3 panes and a zero-length Pane[] argument, a Pane[3] is returned.
			Object[] resultArray = (Object[]) Array.newInstance(arg0.getClass().getComponentType(), size());
			fillArray(resultArray);
			return (T[])resultArray;
		}
	}
}
