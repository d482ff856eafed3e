package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Represents a collection of LegendItem attributes.
 *
 */
public class LegendItemAttributesCollection implements Iterable<LegendItemAttributes>, Collection<LegendItemAttributes>
{
    /**
     * Constructor for LegendItemAttributesCollection
     */
    public LegendItemAttributesCollection()
    {
        // Wraps a fresh internal collection, and every operation below delegates to it.
        this(new com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection());
    }

    /**
     * Gets the attributes of an item in the LegendItemCollection by index.
     * 
     * @param owner
     *            of LegendItemAttributes's properties.
     * @param index
     *            The index of the item.
     */
    public LegendItemAttributes get(ILegendBoxItemCollection owner, int index)
    {
        // The owner is unwrapped to its internal element first, and a null owner is passed on as
        // null. The result is wrapped anew on each call.
        return (LegendItemAttributes) LegendItemAttributes.Resolver.getAPIObject(internalCollection.getOrAddAttributesAt((com.belnevo.pelvorix.server.internal.ILegendBoxItemCollection) ILegendBoxItemCollection.Resolver.getNETObject(owner), index));
    }

    /**
     * Sets the attributes of an item in the LegendItemCollection by index.
     * 
     * @param owner
     *            element with properties.
     * @param index
     *            The index of the item.
     * @param iLegendItemAttributes
     *            The value to set.
     */
    public void set(ILegendBoxItemCollection owner, int index, LegendItemAttributes iLegendItemAttributes)
    {
        // Owner and value are both unwrapped, and a null value reaches the internal collection as
        // null.
        internalCollection.setAttributesAt((com.belnevo.pelvorix.server.internal.ILegendBoxItemCollection) ILegendBoxItemCollection.Resolver.getNETObject(owner), index, (com.belnevo.pelvorix.server.internal.LegendItemAttributes) LegendItemAttributes.Resolver.getNETObject(iLegendItemAttributes));
    }

    /**
     * Get LegendItemAttributes of an item in the LegendItemAttributesCollection.
     * 
     * @param owner
     *            of LegendItem.
     * @return The LegendItemAttributes.
     */
    public LegendItemAttributes get(ILegendBoxItemCollection owner)
    {
        return (LegendItemAttributes) LegendItemAttributes.Resolver.getAPIObject(internalCollection.getAttributes((com.belnevo.pelvorix.server.internal.ILegendBoxItemCollection) ILegendBoxItemCollection.Resolver.getNETObject(owner)));
    }

    /**
     * Sets LegendItemAttributes of an item in the LegendItemAttributesCollection.
     * 
     * @param owner
     *            of LegendItem.
     * @param iLegendItemAttributes
     *            The LegendItemAttributes to set.
     */
    public void set(ILegendBoxItemCollection owner, LegendItemAttributes iLegendItemAttributes)
    {
        internalCollection.setAttributes((com.belnevo.pelvorix.server.internal.ILegendBoxItemCollection) ILegendBoxItemCollection.Resolver.getNETObject(owner), (com.belnevo.pelvorix.server.internal.LegendItemAttributes) LegendItemAttributes.Resolver.getNETObject(iLegendItemAttributes));
    }

    /**
     * Copies the elements of the LegendItemAttributesCollection to a one-dimensional
     * Array, starting at a particular LegendItemAttributes array index.
     * 
     * @param array
     *            The one-dimensional array that is the destination of the
     *            elements copied from LegendItemAttributesCollection.
     *            The array must have zero-based indexing.
     * @param index
     *            The zero-based index in array at which copying begins.
     */
    public void copyTo(LegendItemAttributes[] array, int index)
    {
        // Builds a parallel internal array of the same length, converting element by element. Null
        // entries stay null. The copied elements are wrapped back into the caller's array.
        com.belnevo.pelvorix.server.internal.LegendItemAttributes[] nativeArray = (new com.belnevo.pelvorix.server.internal.LegendItemAttributes[array.length]);
        for(int i = 0; i < array.length; i++)
        {
            nativeArray[i] = (com.belnevo.pelvorix.server.internal.LegendItemAttributes)LegendItemAttributes.Resolver.getNETObject(array[i]);
        }
        internalCollection.copyTo(com.belnevo.sfxnet.System.Array.wrap(nativeArray), index);
        for(int i = index; i < index + size(); i++)
        {
            array[i] = (LegendItemAttributes)LegendItemAttributes.Resolver.getAPIObject(nativeArray[i]);
        }
    }

    /**
     * Removes the item from the list of LegendItemCollection at the specified
     * index.
     * 
     * @param owner
     *            of this LegendItemAttributesCollection.
     * @param index
     *            The zero-based index of the item to remove.
     */
    public void removeItemFromList(ILegendBoxItemCollection owner, int index)
    {
        internalCollection.setAttributesAt((com.belnevo.pelvorix.server.internal.ILegendBoxItemCollection) ILegendBoxItemCollection.Resolver.getNETObject(owner), index, null);
    }

    protected com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection internalCollection = null;

    /**
     * Constructor which initialized wrapper over internal object which has the
     * real implementation.
     */
    public LegendItemAttributesCollection(com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection nativeLegendItemAttributes)
    {
        // The reference is stored, not copied, so this wrapper and other holders share one
        // collection.
        internalCollection = nativeLegendItemAttributes;
    }

    /**
     * Returns string object that contains current values of the objects' properties.
     */
    public String toString()
    {
        return internalCollection.toString();
    }

    /**
     * Allows compare of LegendItemAttributesCollection objects.
     * 
     * @param obj
     *            LegendItemAttributesCollection object that should be compared
     *            with current.
     * @return true if objects identical, otherwise false.
     */
    public boolean equals(Object obj)
    {
        // Null and other types compare unequal. Otherwise the internal collections decide through
        // sameAs.
        LegendItemAttributesCollection lIac = obj instanceof LegendItemAttributesCollection ? (LegendItemAttributesCollection) obj : null;
        if (lIac == null)
        {
            return false;
        }
        return internalCollection.equals(lIac.internalCollection);
    }

    static
    {
        Resolver.init();
    }
    static public class Resolver
    {
        static public void init()
        {
            TypeRegistry.register(LegendItemAttributesCollection.class,
                    com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection.class);
        }

        /**
         * Null maps to null, and types other than this wrapper throw IllegalArgumentException.
         */
        static public Object getNETObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }
            else if (obj instanceof LegendItemAttributesCollection)
            {
                return ((LegendItemAttributesCollection) obj).internalCollection;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }

        static public Object getAPIObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }
            else if (obj instanceof com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection)
            {
                return new LegendItemAttributesCollection((com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection) obj);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
    }
    
    /**
     * Adapts the internal Enumerator to Iterator with one step of lookahead: hasMore holds the
     * result of the last moveNext.
     */
    private static class IteratorImpl implements Iterator<LegendItemAttributes>
    {
        Enumerator nativeIterator;
        
        IteratorImpl(Enumerator iterator)
        {
            nativeIterator = iterator;
            // Advancing here makes hasNext correct before the first call to next. An empty
            // collection reports false at once.
            advance();
        }
        
        public boolean hasNext()
        {
            return hasMore;
        }

        public LegendItemAttributes next()
        {
            if (!hasNext())
            {
                throw new NoSuchElementException();
            }
            // The current element is read before advancing, because moveNext moves the enumerator
            // past it.
            LegendItemAttributes obj = (LegendItemAttributes) 
                LegendItemAttributes.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.LegendItemAttributes) nativeIterator.current());
            advance();
            return obj;
        }

        public void remove()
        {
            // Removal through the iterator is not supported.
            throw new UnsupportedOperationException();
        }
        
        private void advance()
        {
            hasMore = nativeIterator.moveNext().mValue;
        }
        boolean hasMore = false;
    };
    
    public Iterator<LegendItemAttributes> iterator()
    {
        // Each call starts a new IteratorImpl positioned on the first element, if there is one.
        return new IteratorImpl(internalCollection.getEnumerator());
    }

    public int size()
    {
        return internalCollection.getCount();
    }

    public boolean isEmpty()
    {
        return size() == 0;
    }

    public boolean add(LegendItemAttributes arg0)
    {
        // Adding is not supported, so addAll throws on the first element of a non-empty argument
        // and returns false for an empty one.
        throw new UnsupportedOperationException();
    }

    public boolean remove(Object arg0)
    {
        // Removal by object is not supported. removeItemFromList and clear are the ways to shrink
        // this collection.
        throw new UnsupportedOperationException();
    }

    public boolean contains(Object arg0)
    {
        // Null and other types return false at once. Otherwise a linear scan compares with equals,
        // which uses sameAs on the internal objects.
        if (!(arg0 instanceof LegendItemAttributes))
        {
            return false;
        }
        for(LegendItemAttributes i : this)
        {
            if (i.equals(arg0))
            {
                return true;
            }
        }
        return false;
    }

    public void clear()
    {
        internalCollection.Clear();
    }

    public boolean addAll(Collection<? extends LegendItemAttributes> arg0)
    {
        boolean res = false;
        for(LegendItemAttributes i : arg0)
        {
            if (add(i))
            {
                res = true;
            }
        }
        return res;
    }

    public boolean containsAll(Collection<?> arg0)
    {
        // An empty argument returns true.
        for(Object i : arg0)
        {
            if (!contains(i))
            {
                return false;
            }
        }
        return true;
    }

    public boolean removeAll(Collection<?> arg0)
    {
        // An empty argument returns false. Any element throws, because remove is not supported.
        boolean res = false;
        for(Object i : arg0)
        {
            if (remove(i))
            {
                res = true;
            }
        }
        return res;
    }

    public boolean retainAll(Collection<?> arg0)
    {
        boolean res = false;
        for(Object i : arg0)
        {
            // Elements already contained are skipped, and any other element reaches remove, which
            // throws UnsupportedOperationException. An empty argument returns false.
            if (!contains(i) && remove(i))
            {
                res = true;
            }
        }
        return res;
    }

    public Object[] toArray()
    {
        // The array length is the count taken before iterating, and its runtime type is
        // LegendItemAttributes[].
        LegendItemAttributes[] arr = new LegendItemAttributes[size()];
        fillArray(arr);
        return arr;
    }
    
    private void fillArray(Object[] arr)
    {
        // The array must hold at least as many slots as there are elements. Entries past the last
        // element are left untouched.
        int i = 0;
        for(LegendItemAttributes it : this)
        {
            arr[i++] = it;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T[] toArray(T[] a)
    {
        // Rejects arrays whose component type cannot hold LegendItemAttributes, such as String[].
        // Object[] is accepted.
        if (!a.getClass().getComponentType().isAssignableFrom(LegendItemAttributes.class))
        {
            throw new ArrayStoreException();
        }
        
        // An array that is large enough is filled in place and returned itself.
        if (a.length >= size())
        {
            fillArray(a);
            return a;
        }
        
        // Array classes have no constructors, so the larger array is allocated reflectively
        T[] res = (T[]) Array.newInstance(a.getClass().getComponentType(), size());
        fillArray(res);
        return res;
    }    
}
