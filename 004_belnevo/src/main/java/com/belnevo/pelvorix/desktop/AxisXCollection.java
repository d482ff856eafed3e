/*
 * Presents an internal AxisXCollection, held in the inherited internalCollection field, as a
 * java.util.Collection of API AxisX objects. Reads go through the internal enumerator. Each
 * element crosses the boundary through AxisX.Resolver: getAPIObject wraps internal axes on the way
 * out, and getNETObject unwraps API axes on the way in. Bulk operations are built from the
 * single-element ones, and index-based methods pass indexes through the Int32 conversion. Loading
 * the class registers the type pair with TypeRegistry, and serialization writes only the internal
 * collection.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Iterator;

public final class AxisXCollection extends com.belnevo.pelvorix.desktop.AxisCollection implements java.io.Serializable, Iterable<com.belnevo.pelvorix.desktop.AxisX>, java.util.Collection<com.belnevo.pelvorix.desktop.AxisX>
{
    private static final long serialVersionUID = -592994911;
    static
    {
        AxisXCollection.Resolver.init();
    }
    
    public int size()
    {
        // The count is read from the internal collection on every call; nothing is cached on the
        // Java side.
        return com.belnevo.sfxnet.System.Int32.toInt(((com.belnevo.pelvorix.desktop.internal.AxisXCollection)this.internalCollection).getCount());
    }
    public boolean isEmpty()
    {
        return size() == 0;
    }
    public boolean contains(Object o)
    {
        // Non-AxisX arguments, null included, give false without a scan. Otherwise this is a
        // linear scan relying on equals, since iteration wraps every internal axis in a new AxisX.
        if(!(o instanceof com.belnevo.pelvorix.desktop.AxisX))
			return false;
        for(com.belnevo.pelvorix.desktop.AxisX curObj : this)
        {
            if(curObj.equals(o))
				return true;
        }
        return false;
    }
    public Iterator<com.belnevo.pelvorix.desktop.AxisX> iterator()
    {
        // Each call starts a fresh enumerator from the internal collection, so separate iterators
        // never share position.
        return new IteratorImpl(((com.belnevo.pelvorix.desktop.internal.AxisXCollection)this.internalCollection).getEnumerator());
    }
    
    private static class IteratorImpl implements java.util.Iterator<com.belnevo.pelvorix.desktop.AxisX>
    {
        /**
         * Records whether source currently sits on an element; it is kept one step ahead of
         * next().
         */
        boolean hasMore = false;
        
        IteratorImpl(com.belnevo.sfxnet.internal.Enumerator itr)
        {
            source = (com.belnevo.sfxnet.internal.Enumerator)itr;
            // The enumerator is advanced once here, so the first hasNext() already knows whether
            // the collection is empty.
            refreshHasNext();
        }
        
        com.belnevo.sfxnet.internal.Enumerator source;
        public boolean hasNext()
        {
            return hasMore;
        }
        
        public com.belnevo.pelvorix.desktop.AxisX next() 
        {
            if(!hasNext())
				throw new java.util.NoSuchElementException();
            
            // Reads the element the enumerator sits on before advancing, then wraps it in a new
            // AxisX.
            com.belnevo.pelvorix.desktop.AxisX ret = (com.belnevo.pelvorix.desktop.AxisX)com.belnevo.pelvorix.desktop.AxisX.Resolver.getAPIObject((com.belnevo.pelvorix.desktop.internal.AxisX)source.getCurrent());
            refreshHasNext();
            return ret;
        }
        
        public void remove() 
        {
            throw new UnsupportedOperationException();
        }
        
        // Advances the underlying enumerator and remembers whether an element is available
        private void refreshHasNext()
        {
            com.belnevo.sfxnet.System.Boolean val = source.moveNext();
            // moveNext returns a wrapped Boolean whose mValue field carries the plain result.
            hasMore = val.mValue;
        }
    }
    
    public Object[] toArray()
    {
        // The array is sized from size() before iteration starts, and fillArray writes one slot
        // per element the iterator yields.
        com.belnevo.pelvorix.desktop.AxisX[] ret = new com.belnevo.pelvorix.desktop.AxisX[size()];
       
        fillArray(ret);
        return ret;
    }
    
    private void fillArray(Object[] arr)
    {
        // Writes from index 0 upward, so the array must be at least as long as the iteration.
        int indx = 0;
        java.util.Iterator<com.belnevo.pelvorix.desktop.AxisX> enumer = iterator();
        
        while(enumer.hasNext())
        {
            arr[indx++] = enumer.next();
        }
    }
    
    public boolean add(com.belnevo.pelvorix.desktop.AxisX e)
    {
        ((com.belnevo.pelvorix.desktop.internal.AxisXCollection)this.internalCollection).Add((com.belnevo.pelvorix.desktop.internal.AxisX)com.belnevo.pelvorix.desktop.AxisX.Resolver.getNETObject(e));
        // Reports true on every call. The axis is unwrapped and handed to the internal Add, and a
        // null axis is passed on as null.
        return true;
    }
    
    public boolean remove(Object o)
    {
        // Reports true for any AxisX argument once removeItem has been called, and false for
        // anything else without touching the collection.
        if (o instanceof com.belnevo.pelvorix.desktop.AxisX)
        {
            ((com.belnevo.pelvorix.desktop.internal.AxisXCollection)this.internalCollection).removeItem((com.belnevo.pelvorix.desktop.internal.AxisX)com.belnevo.pelvorix.desktop.AxisX.Resolver.getNETObject((com.belnevo.pelvorix.desktop.AxisX)o));
            return true;
        }
            
        return false;
    }
    
    public boolean containsAll(java.util.Collection<?> c)
    {
        // Stops at the first element not found, and an empty argument collection gives true.
        for(Object curObj : c)
        {
            if(!contains(curObj))
				return false;
        }
        return true;
    }
    
    public boolean addAll(java.util.Collection<? extends com.belnevo.pelvorix.desktop.AxisX> c)
    {
        boolean ret = false;
        
        for(com.belnevo.pelvorix.desktop.AxisX curObj : c)
        {
            // Since add always reports true, the result is true exactly when c is non-empty.
            if(add(curObj))
				ret = true;
        }
        return ret;
    }
    
    public boolean removeAll(java.util.Collection<?> c)
    {
        boolean ret = false;
        
        for(Object curObj : c)
        {
            // Each element of c is removed once, and ret becomes true as soon as one remove
            // reports true.
            if(remove(curObj))
				ret = true;
        }
        return ret;
    }
    
    public boolean retainAll(java.util.Collection<?> c)
    {
        boolean ret = false;
        
        // Iterates over a toArray snapshot, so removals never run while this collection's own
        // enumerator is open.
        for(Object curObj : toArray())
        {
            // The contains test comes first, so remove runs only for elements that c lacks.
            if( (!c.contains(curObj)) && remove(curObj))
				ret = true;
        }
        return ret;
    }
	
	@Override 
	public void clear()
    {
        // Throws on every call, so removal is possible only element by element through remove,
        // removeAll or retainAll.
        throw new UnsupportedOperationException();
    }
    
    @SuppressWarnings("unchecked") 
    public <T> T[] toArray(T[] a)
    {
        // The component type must accept AxisX. An Object[] or AxisX[] passes, while a String[]
        // throws ArrayStoreException.
        if(!a.getClass().getComponentType().isAssignableFrom(com.belnevo.pelvorix.desktop.AxisX.class))
			throw new ArrayStoreException();
        // A long enough array is filled in place from index 0 and returned. With length 5 and size
        // 3, slots 0 to 2 are overwritten and slots 3 and 4 keep their old contents.
        if(a.length >= size())
        {
            fillArray((Object[])a);
            return a;
        }
        
        // Allocates a larger array of the same component type
        T[] ret = (T[])java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size());
        fillArray((Object[])ret);
        return ret;
    }
    

    
    
    public com.belnevo.pelvorix.desktop.AxisX get(int index)
    {
        // The index is boxed and converted to Int32, range handling is left to the internal
        // getItemAxisX, and the result is wrapped in a new AxisX.
        return (com.belnevo.pelvorix.desktop.AxisX)com.belnevo.pelvorix.desktop.AxisX.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.AxisXCollection)this.internalCollection).getItemAxisX(com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(index))));
    }
    
    
    /**
     * Replaces the slot at index with the unwrapped value, using the same index conversion as get.
     */
    public void set(int index, com.belnevo.pelvorix.desktop.AxisX value)
    {
        ((com.belnevo.pelvorix.desktop.internal.AxisXCollection)this.internalCollection).setItemAxisX(com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(index)), (com.belnevo.pelvorix.desktop.internal.AxisX)com.belnevo.pelvorix.desktop.AxisX.Resolver.getNETObject(value));
    }
    
    
    public void addRange(com.belnevo.pelvorix.desktop.AxisX[] items)
    {
        // Every item is unwrapped into a parallel internal array first, so the internal collection
        // receives all of them in one addAll call; a null item stays null there.
        com.belnevo.pelvorix.desktop.internal.AxisX[] netitems = new com.belnevo.pelvorix.desktop.internal.AxisX[items.length];
        com.belnevo.sfxnet.System.Int32 i = new com.belnevo.sfxnet.System.Int32(0);
        while (com.belnevo.sfxnet.System.Int32.lessThan(i, new com.belnevo.sfxnet.System.Int32(items.length)).mValue)
        {
            netitems[i.mValue] = (com.belnevo.pelvorix.desktop.internal.AxisX)com.belnevo.pelvorix.desktop.AxisX.Resolver.getNETObject(items[i.mValue]);
            com.belnevo.sfxnet.System.Int32.increment(i);
        }
        
        ((com.belnevo.pelvorix.desktop.internal.AxisXCollection)this.internalCollection).addAll(netitems);
    }
    
    
    /**
     * Passes the converted index and the unwrapped item to the internal insert.
     */
    public void insert(int index, com.belnevo.pelvorix.desktop.AxisX item)
    {
        ((com.belnevo.pelvorix.desktop.internal.AxisXCollection)this.internalCollection).insert(com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(index)), (com.belnevo.pelvorix.desktop.internal.AxisX)com.belnevo.pelvorix.desktop.AxisX.Resolver.getNETObject(item));
    }
    
    
    /**
     * The collection's axes are written into array starting at index: the internal insertRange
     * copies them out into netarray, whose slots are then wrapped back into array.
     */
    public void copyTo(com.belnevo.pelvorix.desktop.AxisX[] array, int index)
    {
        // netarray mirrors array slot for slot. The current entries of array are unwrapped first,
        // with null entries left null, before insertRange works on netarray at index.
        com.belnevo.pelvorix.desktop.internal.AxisX[] netarray = new com.belnevo.pelvorix.desktop.internal.AxisX[array.length];
        com.belnevo.sfxnet.System.Int32 i = new com.belnevo.sfxnet.System.Int32(0);
        while (com.belnevo.sfxnet.System.Int32.lessThan(i, new com.belnevo.sfxnet.System.Int32(array.length)).mValue)
        {
            netarray[i.mValue] = (com.belnevo.pelvorix.desktop.internal.AxisX)com.belnevo.pelvorix.desktop.AxisX.Resolver.getNETObject(array[i.mValue]);
            com.belnevo.sfxnet.System.Int32.increment(i);
        }
        
        ((com.belnevo.pelvorix.desktop.internal.AxisXCollection)this.internalCollection).insertRange(netarray, com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(index)));
        // Slots from index to index + size() - 1 are rewrapped into array, so index + size() must
        // not exceed array.length. With index 2 and size 3, slots 2, 3 and 4 receive new AxisX
        // objects.
        for (int n = index; n < index + size(); n++)
            array[n] = (com.belnevo.pelvorix.desktop.AxisX)com.belnevo.pelvorix.desktop.AxisX.Resolver.getAPIObject(netarray[n]);
    }
    
    
    
    
    
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.AxisXCollection)this.internalCollection).toNetString());
    }
    
    
    
    
    /**
     * Any non-AxisXCollection, null included, is unequal; otherwise the two internal collections'
     * netEquals decides.
     */
    public boolean equals(Object obj)
    {
        AxisXCollection val = (obj instanceof AxisXCollection) ? (AxisXCollection)obj : (AxisXCollection)null;
        if (val == null)
            return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.AxisXCollection)this.internalCollection).netEquals(val.internalCollection));
    }
    

    public AxisXCollection(com.belnevo.pelvorix.desktop.internal.AxisXCollection nsec)
    {
        super(nsec);
    }
    
    
    
    public static class Resolver
    {
        // Maps this API type to its internal counterpart
        public static void init()
        {
            TypeRegistry.register(AxisXCollection.class, com.belnevo.pelvorix.desktop.internal.AxisXCollection.class);
        }
        
        /**
         * Returns the shared internal collection, not a copy. Null passes through, and other types
         * throw IllegalArgumentException.
         */
        public static Object getNETObject(Object obj)
        {
            if (obj == null)
                return null;
            
            if (obj instanceof AxisXCollection)
                return (com.belnevo.pelvorix.desktop.internal.AxisXCollection)((AxisXCollection)obj).internalCollection;
            else
				throw new IllegalArgumentException();
            
        }
        
        /**
         * Builds a new wrapper around the given internal collection on each call.
         */
        public static Object getAPIObject(Object obj)
        {
            if (obj == null)
                return null;
            
            if (obj instanceof com.belnevo.pelvorix.desktop.internal.AxisXCollection)
                return new AxisXCollection((com.belnevo.pelvorix.desktop.internal.AxisXCollection)obj);
            else
				throw new IllegalArgumentException();
            
        }
    }
    
    private void writeObject(java.io.ObjectOutputStream s)
        throws java.io.IOException
    {
        // Only internalCollection is serialized, and readObject reads it back as that one object.
        s.writeObject((com.belnevo.pelvorix.desktop.internal.AxisXCollection)this.internalCollection);
    }
    
    private void readObject(java.io.ObjectInputStream s)
        throws java.io.IOException, ClassNotFoundException
    {
        this.internalCollection = (com.belnevo.pelvorix.desktop.internal.AxisXCollection)s.readObject();
    }
    
    
}
