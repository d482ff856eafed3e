/*
 * Exposes an internal label collection as a java.util.Collection of Java strings. Each method
 * casts the inherited underlying field to the internal type and converts values through the sfxnet
 * String, Int32 and Boolean wrappers on the way in and out. Resolver registers the pairing with
 * TypeRegistry and maps between wrapper and internal objects. Iteration runs through the internal
 * enumerator via IteratorImpl, and contains, toArray and the bulk operations are built on that
 * iterator. Serialization stores only the internal object and restores it into underlying.
 */
package com.belnevo.pelvorix.desktop;

import java.io.Serializable;

/** LabelCollection class implements a collection of string labels.
**/
public final class LabelCollection extends LabelAwareCollection implements Serializable, Iterable<String>, java.util.Collection<String>
{
	private static final long serialVersionUID = 1358228802;

	static
	{
		// Running this in the static initializer means the type mapping is registered as soon as
		// the class is initialized, before any instance is created or resolved.
		Resolver.init();
	}

	/** Initializes an instance.
	**/
	public LabelCollection()
	{
		// Delegates to the wrapping constructor with a freshly created internal collection.
		this(new com.belnevo.pelvorix.desktop.internal.LabelCollection());
	}

	/** Get an item at a specified position.
	**/
	public String get(int index)
	{
		// No range check happens here; the index is only boxed into Int32 and handed to
		// getItemString.
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.LabelCollection)super.underlying).getItemString(com.belnevo.sfxnet.System.Int32.fromInteger(index)));
	}

	/** Set an item at a specified position.
	**/
	public void set(int index, String value)
	{
		((com.belnevo.pelvorix.desktop.internal.LabelCollection)super.underlying).setItemString(com.belnevo.sfxnet.System.Int32.fromInteger(index), com.belnevo.sfxnet.System.String.fromJavaString(value));
	}

	/** Append a range of labels to the end of the collection.
	*Parameters:
	*	items An array of objects that should be added to the end of this.
	**/
	public void addRange(String[] items)
	{
		// Builds a parallel array of converted strings of the same length, so an empty input
		// passes an empty array, and a null array fails on items.length.
		com.belnevo.sfxnet.System.String[] managedItems = new com.belnevo.sfxnet.System.String[items.length];
		// The counter is an Int32 wrapper; its mValue drives both the comparison and the array
		// index.
		for(com.belnevo.sfxnet.System.Int32 I = new com.belnevo.sfxnet.System.Int32(0); com.belnevo.sfxnet.System.Int32.lessThan(I, new com.belnevo.sfxnet.System.Int32(items.length)).mValue; com.belnevo.sfxnet.System.Int32.increment(I))
			managedItems[I.mValue] = com.belnevo.sfxnet.System.String.fromJavaString(items[I.mValue]);
		((com.belnevo.pelvorix.desktop.internal.LabelCollection)super.underlying).addRange(managedItems);
	}

	/** Insert an item to this at specified position.
	*Parameters:
	*	index The position within the collection where the item is to be inserted;
	*	item Reference to a label that should be inserted.
	**/
	public void insert(int index, String item)
	{
		((com.belnevo.pelvorix.desktop.internal.LabelCollection)super.underlying).insertAt(com.belnevo.sfxnet.System.Int32.fromInteger(index), com.belnevo.sfxnet.System.String.fromJavaString(item));
	}

	/** Inserts all or part of a collection to this at specified position.
	*Parameters:
	*	items An array of objects that should be added to the end of this;
	*	index The position within the collection where the insertion is to begin.
	**/
	public void copyTo(String[] items, int index)
	{
		// The conversion matches addRange, but the result goes to insertRange together with index
		// instead of being appended.
		com.belnevo.sfxnet.System.String[] managedItems = new com.belnevo.sfxnet.System.String[items.length];
		for(com.belnevo.sfxnet.System.Int32 I = new com.belnevo.sfxnet.System.Int32(0); com.belnevo.sfxnet.System.Int32.lessThan(I, new com.belnevo.sfxnet.System.Int32(items.length)).mValue; com.belnevo.sfxnet.System.Int32.increment(I))
			managedItems[I.mValue] = com.belnevo.sfxnet.System.String.fromJavaString(items[I.mValue]);
		((com.belnevo.pelvorix.desktop.internal.LabelCollection)super.underlying).insertRange(managedItems, com.belnevo.sfxnet.System.Int32.fromInteger(index));
	}

	/** LabelCollection constructor initializes collection object with explicitly specified underlying object.
	**/
	public LabelCollection(com.belnevo.pelvorix.desktop.internal.LabelCollection managedObject)
	{
		// The wrapper keeps no state of its own here; everything is held by the internal object
		// stored through the superclass constructor.
		super(managedObject);
	}

	/** Gets string representation of the object.
	**/
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.LabelCollection)super.underlying).toNetString());
	}

	/** Indicates whether this object is equal to another one.
	**/
	public boolean equals(Object obj)
	{
		// A null argument and a non-LabelCollection argument both yield false; otherwise the
		// comparison is delegated to netEquals on the two internal objects.
		LabelCollection nativeObj = obj instanceof LabelCollection ? (LabelCollection) obj : (LabelCollection) null;
		if(nativeObj == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.LabelCollection)super.underlying).netEquals(nativeObj.underlying));
	}

	public static class Resolver
	{
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(LabelCollection.class, com.belnevo.pelvorix.desktop.internal.LabelCollection.class);
		}

		/**
		 * Null maps to null, a LabelCollection to its internal object, and any other type throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object obj)
		{
			if(obj == null)
				return null;
			if(obj instanceof LabelCollection)
				return (com.belnevo.pelvorix.desktop.internal.LabelCollection) ((LabelCollection)obj).underlying;
			else
				throw new IllegalArgumentException();
		}

		/**
		 * Each call builds a new wrapper, so two calls on the same internal object return distinct
		 * Java instances.
		 */
		public static Object getAPIObject(Object obj)
		{
			if(obj == null)
				return null;
			if(obj instanceof com.belnevo.pelvorix.desktop.internal.LabelCollection)
				return new LabelCollection((com.belnevo.pelvorix.desktop.internal.LabelCollection)obj);
			else
				throw new IllegalArgumentException();
		}
	}

	/**
	 * Reads one step ahead: hasNextItem holds the result of the latest moveNext. With two items,
	 * the constructor's moveNext gives true, the first next returns item one and moves on, the
	 * second returns item two, and the final moveNext gives false.
	 */
	private static class IteratorImpl implements java.util.Iterator<String>
	{
		public String next()
		{
			if(!hasNext())
				throw new java.util.NoSuchElementException();
			// The current value must be read before advance, because advance moves the enumerator
			// past it.
			String current = com.belnevo.sfxnet.System.String.toJavaString((com.belnevo.sfxnet.System.String) source.getCurrent());
			advance();
			return current;
		}

		IteratorImpl(com.belnevo.sfxnet.internal.Enumerator source)
		{
			this.source = source;
			advance();
		}

		public boolean hasNext()
		{
			return hasNextItem;
		}

		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		private void advance()
		{
			hasNextItem = source.moveNext().mValue;
		}

		com.belnevo.sfxnet.internal.Enumerator source;
		boolean hasNextItem = false;
	}

	public java.util.Iterator<String> iterator()
	{
		// Each call takes a new enumerator, so separate iterators do not share a position.
		return new IteratorImpl(((com.belnevo.pelvorix.desktop.internal.LabelCollection)super.underlying).getEnumerator());
	}

	public int size()
	{
		return com.belnevo.sfxnet.System.Int32.toInt(((com.belnevo.pelvorix.desktop.internal.LabelCollection)super.underlying).getCount());
	}

	public boolean isEmpty()
	{
		return size() == 0;
	}

    public boolean add(String e)
    {
	    ((com.belnevo.pelvorix.desktop.internal.LabelCollection)super.underlying).Add(com.belnevo.sfxnet.System.String.fromJavaString(e));
	    // Returns true for every call, whatever the internal Add did.
	    return true;
    }

    public boolean remove(Object o)
    {
	    if(o instanceof String)
	    {
		    ((com.belnevo.pelvorix.desktop.internal.LabelCollection)super.underlying).addLabel(com.belnevo.sfxnet.System.String.fromJavaString((String)o));
		    return true;
	    }
	    return false;
    }

    public boolean contains(Object o)
    {
	    if(o instanceof String)
	    {
		    String s = (String)o;
		    // Non-String arguments, null included, return false without scanning; otherwise this
		    // is a linear scan using String.equals.
		    for(String item : this)
			    if(item.equals(s))
				    return true;
	    }
	    return false;
    }

    public void clear()
    {
	    throw new UnsupportedOperationException();
    }

    public boolean addAll(java.util.Collection<? extends String> c)
    {
		// Because add returns true on every call, the result is true exactly when c is non-empty.
		boolean rVal = false;
        for(String item : c)
	        if(add(item))
		        rVal = true;
	    return rVal;
    }

    public boolean containsAll(java.util.Collection<?> c)
    {
        // An empty c yields true.
        for(Object item : c)
	        if(!contains(item))
		        return false;
	    return true;
    }

    public boolean removeAll(java.util.Collection<?> c)
    {
	    boolean rVal = false;
	    for(Object item : c)
		    if(remove(item))
			    rVal = true;
	    return rVal;
    }

    public boolean retainAll(java.util.Collection<?> c)
    {
	    boolean rVal = false;
	    // Iterate over a snapshot so removal does not disturb the iteration.
	    for(Object item : toArray())
		    if(!c.contains(item) && remove(item))
			    rVal = true;
	    return rVal;
    }

    public Object[] toArray()
    {
	    // The array's runtime component type is String, so it reports String[] to callers even
	    // though the declared type is Object[].
	    Object[] result = new String[size()];
	    copyItemsTo(result);
	    return result;
    }

    private void copyItemsTo(Object[] a)
    {
	    // Assumes a has at least as many slots as the iterator yields; fewer slots would end in
	    // ArrayIndexOutOfBoundsException.
	    int ndx = 0;
	    for(Object item : this)
		    a[ndx++] = item;
    }

    @SuppressWarnings("unchecked")
    public <T> T[] toArray(T[] a)
    {
	    // Arrays that cannot hold a String are rejected: Integer[] throws ArrayStoreException,
	    // while Object[] or CharSequence[] pass.
	    if(!a.getClass().getComponentType().isAssignableFrom(String.class))
		    throw new ArrayStoreException();
	    // A large enough array is reused in place; with length 5 and size 3, slots 0 to 2 are
	    // filled and slots 3 and 4 keep their old contents.
	    if(a.length >= size())
	    {
		    copyItemsTo(a);
		    return a;
	    }
	    else
	    {
		    // Otherwise a new array of the caller's component type is created with exactly size()
		    // slots.
		    T[] result = (T[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size());
		    copyItemsTo(result);
		    return result;
	    }
    }

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
	{
		// The internal object alone forms the serialized state.
		out.writeObject(((com.belnevo.pelvorix.desktop.internal.LabelCollection)super.underlying));
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
	{
		// Assigns the restored internal object back into underlying, which every other method
		// casts and uses.
		super.underlying = (com.belnevo.pelvorix.desktop.internal.LabelCollection)in.readObject();
	}
}
