/*
 * Wraps a native cell attributes collection handle as a java.util.Collection of CellAttributes.
 * The indexed and row/column getters and setters convert int arguments to Int32 and convert
 * elements through CellAttributes.Resolver, while size, clear and iteration forward to the handle.
 * Iteration walks the handle's Enumerator and wraps each native element in a new CellAttributes;
 * contains, containsAll, toArray and retainAll are built on that iterator. add and remove always
 * throw UnsupportedOperationException, so addAll, removeAll and retainAll throw once they reach an
 * element they would add or remove. Loading the class registers the wrapper-to-native type
 * pairing.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
* Represents the cell attributes collection.
*/
public final class CellAttributesCollection extends java.lang.Object implements java.lang.Iterable<CellAttributes>, java.util.Collection<CellAttributes>
{
    static
    {
        // Runs once when the class loads, so the pairing is in TypeRegistry before any instance is
        // created or resolved.
        Resolver.init();
    }
    /**
     * Adapts the native Enumerator to java.util.Iterator by reading one step ahead, so
     * nextAvailable always holds the result of the latest moveNext call.
     */
    private static class IteratorImpl implements Iterator<CellAttributes>
    {
        Enumerator nativeIterator;

        IteratorImpl(Enumerator iterator)
        {
            this.nativeIterator = iterator;
            // Primes the look-ahead so hasNext is correct before the first next call; on an empty
            // collection moveNext returns false and hasNext is false at once.
            advance();
        }

        public boolean hasNext()
        {
            return nextAvailable;
        }

        public void remove()
        {
            // The native enumerator is only read here, so iteration cannot remove elements.
            throw new UnsupportedOperationException();
        }

        public CellAttributes next()
        {
            if (!hasNext()) throw new NoSuchElementException();
            // getCurrent must be read before advance moves the enumerator on; swapping the two
            // steps would skip the first element. Each call builds a fresh CellAttributes wrapper
            // around the native element.
            CellAttributes result = (CellAttributes) CellAttributes.Resolver
                            .getAPIObject((com.belnevo.pelvorix.server.internal.CellAttributes) nativeIterator.getCurrent());
            advance();
            return result;
        }

        private void advance()
        {
            nextAvailable = nativeIterator.moveNext().mValue;
        }

        boolean nextAvailable = false;
    }
    /**
    * Initializes a new instance of the CellAttributesCollection class.
    * @param collection object used as native.
    */
	public CellAttributesCollection(com.belnevo.pelvorix.server.internal.CellAttributesCollection collection)
	{
		this.handle = collection;
	}
	
    /// <exclude/>
	public CellAttributesCollection()
	{
		this(new com.belnevo.pelvorix.server.internal.CellAttributesCollection());
	}

//get	
    /**
    * Gets the cell attributes of the specified row and column index.
    * 
    */
    public CellAttributes get(int row, int column)
    {
        // Row and column are boxed into Int32 for the native call; a null native result comes back
        // as null, because getAPIObject maps null to null.
        return (CellAttributes) CellAttributes.Resolver.getAPIObject(handle.getCellAttributes(Int32.fromInteger(Integer.valueOf(row)), Int32.fromInteger(Integer.valueOf(column))));
    }

//set	
    /**
    * Sets the cell attributes for the specified row and column index.
    * 
    */
    public void set(int row, int column, CellAttributes attributes)
    {
        // A null attributes argument reaches the native setter as null, since getNETObject passes
        // null through.
        handle.setCellAttributes(Int32.fromInteger(Integer.valueOf(row)), Int32.fromInteger(Integer.valueOf(column)), (com.belnevo.pelvorix.server.internal.CellAttributes) CellAttributes.Resolver.getNETObject(attributes));
    }

//getItem 'CellAttributes' (CellAttributesCollection)	
    /**
    * Gets the cell attributes of the specified index.
    * 
    */
    public CellAttributes get(int index)
    {
        return (CellAttributes) CellAttributes.Resolver.getAPIObject(handle.getItemCellAttributes(Int32.fromInteger(Integer.valueOf(index))));
    }
    
//setItem 'CellAttributes' (CellAttributesCollection)	
    /**
    * Sets the cell attributes of the specified index.
    * 
    */
    public void set(int index, CellAttributes value)
    {
        handle.setItemCellAttributes(Int32.fromInteger(Integer.valueOf(index)), (com.belnevo.pelvorix.server.internal.CellAttributes) CellAttributes.Resolver.getNETObject(value));
    }
    
//copyTo	
    /**
    * Copies the collection to array of CellAttributes.
    * 
    */
    public void copyTo(CellAttributes[] array, int index)
    {
        // The native array has the same length as the given array, and each slot is converted with
        // getNETObject, so null slots stay null. The whole array and the start index then go to
        // the native copyTo.
        com.belnevo.pelvorix.server.internal.CellAttributes[] array_ = new com.belnevo.pelvorix.server.internal.CellAttributes[array.length];
        Int32 i = new Int32(0);
        // The loop counter is an Int32 that is compared and incremented through its own helpers;
        // i.mValue indexes both arrays.
        while (Int32.lessThan(i, new Int32(array.length)).mValue)
        {
            array_[i.mValue] = (com.belnevo.pelvorix.server.internal.CellAttributes) CellAttributes.Resolver.getNETObject(array[i.mValue]);
            Int32.increment(i);
        }
        	
        handle.copyTo(array_, Int32.fromInteger(Integer.valueOf(index)));
    }
    
//Count	
    public int size()
    {
        return Int32.toInt(handle.getCount());
    }
    
//equals ToString	
    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(handle.ToString());
    }
    
    @Override
    public boolean equals(Object o)
    {
        // Equality is decided natively: two wrappers are equal when their handles report Equals,
        // even if they are different wrapper objects. Anything that is not a
        // CellAttributesCollection, including null, gives false.
        CellAttributesCollection obj = (o instanceof CellAttributesCollection) ? (CellAttributesCollection) o : null;
        if (obj == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(handle.Equals(obj.handle));
    }
    
    /// <exclude/>
    public static class Resolver
    {
        /// <exclude/>
        public static void init()
        {
            TypeRegistry.register(CellAttributesCollection.class, com.belnevo.pelvorix.server.internal.CellAttributesCollection.class);
        }
        
        /// <exclude/>
        public static Object getNETObject(Object o)
        {
            // Null passes through as null; any type other than the wrapper is rejected with
            // IllegalArgumentException.
            if (o == null) return null;
			
            if (o instanceof CellAttributesCollection)
            {
            	return ((CellAttributesCollection) o).handle;
            }
            throw new IllegalArgumentException();
        }
        
        /// <exclude/>
        public static Object getAPIObject(Object o)
        {
            if (o == null) return null;
			
            if (o instanceof com.belnevo.pelvorix.server.internal.CellAttributesCollection)
            {
            	// A new wrapper is made on each call, so two resolves of one native collection
            	// give distinct objects that are still equal.
            	return new CellAttributesCollection((com.belnevo.pelvorix.server.internal.CellAttributesCollection) o);
            }
            throw new IllegalArgumentException();
        }
    }
    
	/// <exclude/>
    protected com.belnevo.pelvorix.server.internal.CellAttributesCollection handle = (com.belnevo.pelvorix.server.internal.CellAttributesCollection) null;

    public Iterator<CellAttributes> iterator()
    {
        // Each call starts a fresh enumeration from the handle.
        return new IteratorImpl(handle.getEnumerator());
    }

    public boolean isEmpty()
    {
        return size() == 0;
    }

    public boolean add(CellAttributes e)
    {
        throw new java.lang.UnsupportedOperationException();
    }

    public boolean remove(Object o)
    {
        throw new java.lang.UnsupportedOperationException();
    }

    public boolean contains(Object o)
    {
        // Only CellAttributes can match; any other value, including null, returns false without
        // iterating. Matching is a linear scan that uses CellAttributes.equals, which compares
        // handles.
        if (o instanceof CellAttributes)
        {
            Iterator<CellAttributes> it = this.iterator();
            while (it.hasNext())
            {
                if (it.next().equals(o)) return true;
            }
    
        }
        return false;
    }

    public void clear()
    {
        handle.Clear();
    }

    /**
     * Because add always throws, a non-empty argument fails on its first element with
     * UnsupportedOperationException, and an empty argument returns false.
     */
    public boolean addAll(java.util.Collection<? extends CellAttributes> arg0)
    {
        boolean result = false;
        Iterator<? extends CellAttributes> it = arg0.iterator();
        while (it.hasNext())
        {
            if (add(it.next())) result = true;
        }
        return result;
    }

    public boolean containsAll(java.util.Collection<?> arg0)
    {
        Iterator<?> it = arg0.iterator();
        while (it.hasNext())
        {
            if (!this.contains(it.next())) return false;
        }
        return true;
    }

    /**
     * Like addAll, this goes through remove, so a non-empty argument throws and an empty one
     * returns false.
     */
    public boolean removeAll(java.util.Collection<?> arg0)
    {
        boolean result = false;
        Iterator<?> it = arg0.iterator();
        while (it.hasNext())
        {
            if (remove(it.next())) result = true;
        }
        return result;
    }

    /**
     * Elements found in arg0 are left alone. The first element that is missing from arg0 reaches
     * remove, which throws; if every element is in arg0, the result is false.
     */
    public boolean retainAll(java.util.Collection<?> arg0)
    {
        boolean result = false;
        Iterator<?> it = this.iterator();
        while (it.hasNext())
        {
            Object obj = it.next();
            if (!arg0.contains(obj))
            {
                if (remove(obj))
                {
                    result = true;
                }
            }
        }
        return result;
    }

    public Object[] toArray()
    {
        // The array is sized from size() before iterating, and copyInto fills it from index 0
        // upward in iteration order.
        CellAttributes[] result = new CellAttributes[size()];
        copyInto(result);
        return result;
    }

    private void copyInto(Object[] result)
    {
        int i = 0;
        Iterator<CellAttributes> it = this.iterator();
        while (it.hasNext())
        {
            result[i++] = it.next();
        }
    }

    public <T> T[] toArray(T[] arg0)
    {
        // The component type must be CellAttributes or a supertype such as Object; a String[]
        // fails here with ArrayStoreException before anything is written.
        if (!arg0.getClass().getComponentType().isAssignableFrom(CellAttributes.class)) throw new java.lang.ArrayStoreException();
        // Example: with size 3, an array of length 5 gets slots 0 to 2 filled and is returned
        // itself with slots 3 and 4 untouched, while an array of length 2 takes the else branch.
        if (arg0.length >= size())
        {
            copyInto(arg0);
            return arg0;
        }
        else
        {
            // the given array is too small: allocate one of the same component type
            Object[] result = (Object[]) java.lang.reflect.Array.newInstance(arg0.getClass().getComponentType(), size());
            copyInto(result);
            return (T[]) result;
        }
    
    }

}
