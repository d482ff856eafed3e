/*
 * Exposes an internal RadialScaleCollection, held in the inherited nativeCollection field, as a
 * java.util.Collection of RadialScale. Single-element operations convert each scale through
 * RadialScale.Resolver and forward it to the internal collection. The bulk methods of Collection
 * are built from add, remove, contains and the iterator. Iteration walks the internal Enumerator
 * and creates a new RadialScale for each element, toArray fills arrays through that iterator, and
 * only the internal collection is serialized.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Collection;
import java.util.Iterator;

public final class RadialScaleCollection extends com.belnevo.pelvorix.gauge.desktop.ScaleCollection implements java.io.Serializable, Iterable<RadialScale>, Collection<RadialScale>
{
    private static final long serialVersionUID = 1953210146L;

	static 
	{
		Resolver.init();
	}

    public RadialScaleCollection(RadialGauge radialGauge)
    {
        // The gauge is unwrapped through RadialGauge.Resolver; a null gauge reaches the internal
        // constructor as null.
        this(new com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection((com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge)RadialGauge.Resolver.getNETObject(radialGauge)));
    } 
    
/** Gets a scale from the collection. */
	public RadialScale get(int index)
	{
		// The index is boxed into Int32 before the internal lookup, and the item found is wrapped
		// in a new RadialScale, or null if the internal lookup returns null.
		return (RadialScale)RadialScale.Resolver.getAPIObject((((com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection)this.nativeCollection).getItemRadialScale(Int32.fromInteger(Integer.valueOf(index)))));
	}
    
/** Returns the index of a scale in the collection. */
	public int indexOf(RadialScale scale)
	{
		// The scale is unwrapped to its internal object, so the internal collection's own matching
		// decides the index.
		return Int32.toInt((((com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection)this.nativeCollection).indexOf(
				(com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)RadialScale.Resolver.getNETObject(scale))));
	}
    
/** Inserts a scale in the collection. */
	public void insert(int index,RadialScale scale)
	{
    	((com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection)this.nativeCollection).insert(
				Int32.fromInteger(Integer.valueOf(index)),
				(com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)RadialScale.Resolver.getNETObject(scale));
	}
    
        
/** Adds a set of scales to collection. */
	public void addRange(RadialScale[] values)
	{
		// Converts every element first and then adds them all in one internal addAll call; a null
		// array throws NullPointerException here, before anything is added.
		com.belnevo.pelvorix.gauge.desktop.internal.RadialScale[] internal = new com.belnevo.pelvorix.gauge.desktop.internal.RadialScale[values.length];
		// The Int32 counter is incremented in place and indexed through mValue; for two values the
		// body runs for 0 and 1, then lessThan(2, 2) is false and the loop ends, while an empty
		// array adds an empty internal array.
		for(Int32 i=new Int32(0); Int32.lessThan(i,new Int32(values.length)).mValue; Int32.increment(i))
		{
			// Null elements become null entries, because the Resolver maps null to null.
			internal[i.mValue] = (com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)RadialScale.Resolver.getNETObject(values[i.mValue]);
		}
		((com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection)this.nativeCollection).addAll(internal);
	}
    
/** Initializes a new instance of the <code>RadialScaleCollection</code> class. */
    public RadialScaleCollection(com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection r)
    {
        super(r);

    }
    
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString((((com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection)this.nativeCollection).toNetString()));
	}
    
/** Indicates whether two radial scale collection instances are equal. */
	public boolean equals(Object o)
	{
		RadialScaleCollection p = (o instanceof RadialScaleCollection) ? (RadialScaleCollection)o : null;
		if (p == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean((((com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection)this.nativeCollection).netEquals(p.nativeCollection)));
	}

    public static class Resolver
    {
   	
    	public static void init()
    	{
    		TypeRegistry.register(RadialScaleCollection.class, com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection.class);
    	}
    
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            if (apiObject instanceof RadialScaleCollection)
            {
                return (com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection)((RadialScaleCollection)apiObject).nativeCollection;
            }
    		throw new IllegalArgumentException();
        }
    
        public static Object getAPIObject(Object internalObject)
        {
        	if (internalObject == null)
            {
                return null;
            }
            else
            	if(internalObject instanceof com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection)
            	{
            		return new RadialScaleCollection((com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection)internalObject);
				}
			throw new IllegalArgumentException();
		}
	}
    
  
private static class IteratorImpl  implements java.util.Iterator<RadialScale>
{
	public RadialScale next()
	{
		// Once the enumerator is exhausted hasMore is false, so next throws NoSuchElementException
		// instead of reading past the end.
		if(!this.hasNext())
			throw new java.util.NoSuchElementException();
		
		// The current element is read before advance, because advance moves the enumerator past
		// it.
		RadialScale result = (RadialScale)RadialScale.Resolver.getAPIObject((com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)nativeIterator.current());
        advance();
        return result;
    }
    Enumerator nativeIterator; 
    

    /**
     * Records whether the last moveNext found an element, so hasNext can be called repeatedly
     * without moving the enumerator.
     */
    boolean hasMore = false;

    IteratorImpl(Enumerator nativeSet)
	{
        nativeIterator = nativeSet;
            // Advances once so the enumerator already sits on the first element; with two scales,
            // hasMore is true here, after the first next and false after the second, and an empty
            // collection leaves it false at once.
            advance();
    }

    public boolean hasNext()
	{
        return hasMore;
    }   			

	public void remove()
	{
		// Removal through the iterator is not supported; use the collection's remove instead.
		throw new UnsupportedOperationException();
	}

    private void advance()
	{
        hasMore = this.nativeIterator.moveNext().mValue;
    }
}
	
public java.util.Iterator<RadialScale> iterator()
{
	return new IteratorImpl(((com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection)this.nativeCollection).getEnumerator());

}

public int size()
	{
		// Reads the count from the internal collection on every call, so isEmpty and toArray see
		// the current size.
		return Int32.toInt(((com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection)this.nativeCollection).getCount());
	}

	/**{@inheritDoc}**/
	public boolean isEmpty()
	{
		return this.size() == 0;
	}

	/**{@inheritDoc}**/
	public boolean add(RadialScale e)
	{
    	((com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection)this.nativeCollection).add(
				(com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)RadialScale.Resolver.getNETObject(e));
		// Reports a change on every call, so addAll returns true for any non-empty argument.
		return true;
	}

	/**{@inheritDoc}**/
	public boolean remove(Object o)
	{
		// Objects of other types, null included, return false without reaching the internal
		// collection.
		if (o instanceof RadialScale)
		{
			((com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection)this.nativeCollection).remove(
					(com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)RadialScale.Resolver.getNETObject((RadialScale)o));
			return true;
		}
		return false;
	}

	/**{@inheritDoc}**/
	public boolean contains(Object o)
	{
	
		// As in remove, only RadialScale arguments reach the internal contains; everything else is
		// false.
		if (o instanceof RadialScale)
		{
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection)this.nativeCollection).contains(
					(com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)RadialScale.Resolver.getNETObject((RadialScale)o)));
		}
		return false;
	}

	/**{@inheritDoc}**/
	public void clear()
	{
		// clear is not supported; removeAll and retainAll work element by element through remove
		// instead.
		throw new UnsupportedOperationException();	
	}

	/**{@inheritDoc}**/
	public boolean addAll(Collection<? extends RadialScale> c)
	{
		boolean modified = false;

		for (RadialScale e : c)
		{
			if (this.add(e))
			{
				modified = true;
			}
		}
		return modified;
	}

	/**{@inheritDoc}**/
	public boolean containsAll(Collection<?> c)
	{
		// Stops at the first element not contained, so an empty argument gives true.
		for (Object o : c)
			if (!this.contains(o))
			{
				return false;
			}
		return true;
	}

	/**{@inheritDoc}**/
	public boolean removeAll(Collection<?> c)
	{
		boolean modified = false;

		for (Object o : c)
		{
			if (this.remove(o))
			{
				modified = true;
			}
		}
		return modified;
	}

	/**{@inheritDoc}**/
	public boolean retainAll(Collection<?> c)
	{
		boolean modified = false;

		// iterate over a snapshot so removing does not disturb the enumeration
		for (Object o : this.toArray())
		{
			// The argument's own contains decides what stays; for RadialScale elements that
			// equality goes through netEquals.
			if (!c.contains(o))
			{
				if (this.remove(o))
				{
					modified = true;
				}
			}
		}
		return modified;
	}

	/**{@inheritDoc}**/
	public Object[] toArray()
	{
		// Sized from size() before copying, so the array matches the element count at that moment.
		RadialScale[] result = new RadialScale[this.size()];
		copyTo(result);
		return result;
	}

	private void copyTo( Object[] result)
	{
		// The target must hold at least as many slots as the iterator yields, and slots after the
		// last element are left as they were.
		int i = 0;

		Iterator<RadialScale> e = this.iterator();

		while (e.hasNext())
		{
			result[i++] = e.next();
		}
	}

	@SuppressWarnings({ "unchecked" })
	public <T> T[] toArray(T[] array)
	{
		// Object[] or RadialScale[] pass this check; a String[], for example, throws
		// ArrayStoreException before anything is copied.
		if (!array.getClass().getComponentType().isAssignableFrom(RadialScale.class))
		{
			throw new ArrayStoreException();
		}

		// With three scales, an array of five is filled in place and returned with slots 3 and 4
		// unchanged, while an array of two is replaced by a new array of three with the same
		// component type.
		if (array.length >= this.size())
		{
			copyTo(array);
			return array;
		}
		else
		{
			Object[] result = (Object[])java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), this.size());
			copyTo(result);
			return (T[])result;
		}
	}

    private void writeObject( java.io.ObjectOutputStream out ) throws java.io.IOException
    {
		// Only the internal collection is written, and readObject restores nativeCollection from
		// that one object.
		out.writeObject( (com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection)this.nativeCollection);
    }

    private void readObject( java.io.ObjectInputStream in ) throws java.io.IOException, java.lang.ClassNotFoundException
    {
		this.nativeCollection = (com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection)in.readObject();	
    }
	
}
