/*
 * Wraps an internal point-attributes collection so that it can be used as a read-mostly
 * java.util.Collection of PointAttributes. Values move between the two layers through the Resolver
 * classes: PointAttributes.Resolver converts single elements, and this class's Resolver converts
 * whole collections for TypeRegistry. Lookups address an entry either by series and point or by
 * point alone. Iteration wraps the internal Enumerator, and every Collection query, such as
 * contains, toArray and containsAll, is built on that iteration. The add and remove methods throw,
 * so the bulk mutators built on them cannot change the collection.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class PointAttributesCollection implements java.lang.Iterable<PointAttributes>, java.util.Collection<PointAttributes>
{
static
{
PointAttributesCollection.Resolver.init();
}



public static class Resolver
{
	public static void init()
	{
		TypeRegistry.register(com.belnevo.pelvorix.server.PointAttributesCollection.class,com.belnevo.pelvorix.server.internal.PointAttributesCollection.class);
	}		
	
	/**
	 * Returns the internal collection that a wrapper holds. A null input gives null, and any other
	 * type is rejected with IllegalArgumentException.
	 */
	public static java.lang.Object getNETObject(java.lang.Object v)
	{
		if(v == null)return null;
		if(v instanceof PointAttributesCollection)
		{
			com.belnevo.pelvorix.server.PointAttributesCollection av = (com.belnevo.pelvorix.server.PointAttributesCollection)v;
			return av.netCollection;
		}

		throw new IllegalArgumentException();
	}

	/**
	 * Builds a new wrapper on each call, so two calls on the same internal collection return
	 * distinct objects that compare equal only through equals.
	 */
	public static java.lang.Object getAPIObject(java.lang.Object v)
	{
		if(v == null)return null;
		if(v instanceof com.belnevo.pelvorix.server.internal.PointAttributesCollection)
		{
			java.lang.Object av = new PointAttributesCollection((com.belnevo.pelvorix.server.internal.PointAttributesCollection)v);
			return av;
		}

		throw new IllegalArgumentException();
	}
}


   public PointAttributesCollection()
   {
      this(new com.belnevo.pelvorix.server.internal.PointAttributesCollection());
   }

   public PointAttributes get(int seriesIndex,  int pointIndex)
   {
      return (PointAttributes)PointAttributes.Resolver.getAPIObject(netCollection.getSeriesPointAttributes(seriesIndex, pointIndex));
   }

   public void set(int seriesIndex,  int pointIndex, PointAttributes value)
   {
      netCollection.setSeriesPointAttributes(seriesIndex, pointIndex, (com.belnevo.pelvorix.server.internal.PointAttributes)PointAttributes.Resolver.getNETObject(value));
   }

   public PointAttributes get(int pointIndex)
   {
      return (PointAttributes)PointAttributes.Resolver.getAPIObject(netCollection.getItemPointAttributes(pointIndex));
   }

   public void set(int pointIndex, PointAttributes value)
   {
      netCollection.setItemPointAttributes(pointIndex, (com.belnevo.pelvorix.server.internal.PointAttributes)PointAttributes.Resolver.getNETObject(value));
   }

   /**
    * Converts each wrapper in values into its internal object, keeping the same positions in an
    * array of the same length, and hands that array to the internal copyTo together with
    * pointIndex.
    */
   public void copyTo(PointAttributes values[],  int pointIndex)
   {
	   com.belnevo.pelvorix.server.internal.PointAttributes netValues[] = new com.belnevo.pelvorix.server.internal.PointAttributes[values.length];
	   
	   for(int i = 0; i < values.length; ++i)
	   {
		   netValues[i] = (com.belnevo.pelvorix.server.internal.PointAttributes)PointAttributes.Resolver.getNETObject(values[i]);
	   }

      netCollection.copyTo(netValues, pointIndex);
   }

    /**
     * A look-ahead iterator over the internal Enumerator: hasMore always says whether getCurrent
     * holds an unread element. With two elements, the constructor's moveNext gives true; the first
     * next returns element one and moveNext gives true; the second returns element two and
     * moveNext gives false; after that hasNext is false and next throws.
     */
    private static class IteratorImpl implements java.util.Iterator<PointAttributes>
	{
	    Enumerator netIterator;

		public PointAttributes next()
		{
			if (hasMore)
			{
				// The current element must be read before advance moves the enumerator on.
				com.belnevo.pelvorix.server.internal.PointAttributes n = (com.belnevo.pelvorix.server.internal.PointAttributes)netIterator.getCurrent();
				PointAttributes apiObject = (PointAttributes)PointAttributes.Resolver.getAPIObject(n);
			
			    advance();
			
			    return apiObject;
			}
			else
			{
				throw new java.util.NoSuchElementException();
			}
		}

		IteratorImpl(Enumerator netIterator)
		{
			this.netIterator = netIterator;
			// This first advance positions the enumerator on the first element, so hasNext is
			// right before next is ever called.
			advance();
		}

		boolean hasMore = false;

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
			hasMore = netIterator.moveNext();
		}
	}
	
    public java.util.Iterator<PointAttributes> iterator()
	{
		return new IteratorImpl(netCollection.getEnumerator());
	}

	public java.lang.String toString() { return netCollection.asString(); }

	public boolean equals(Object other)
	{
	    PointAttributesCollection n= (other instanceof PointAttributesCollection) ? (PointAttributesCollection)other : null;

		if(n == null)return false;

		return netCollection.isEqual(n.netCollection);
	}

 	// java.util.Collection interface
  	public int size()
	{
		return netCollection.getCount();
	}

	public boolean isEmpty()
	{
		return size() == 0;
	}

	public boolean add(PointAttributes o)
	{
		throw new UnsupportedOperationException();
	}

	public boolean remove(Object o)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Walks the whole collection, wrapping each element anew, so the cost grows with size.
	 * Anything that is not a PointAttributes gives false without iterating.
	 */
	public boolean contains(Object o)
	{
		if(o instanceof PointAttributes)
		{
			for (PointAttributes e : this)
			{
				if (e.equals(o))
					return true;
			}
		}
	    return false;
	}

	public void clear()
	{
		netCollection.Clear();
	}

	public boolean addAll(java.util.Collection<? extends PointAttributes> c)
	{
		boolean changed = false;
		
		for (PointAttributes e : c)
		{
			if (add(e))
			{
				changed = true;
			}
		}

	    return changed;
	}

	public boolean containsAll(java.util.Collection<?> c)
	{
		for (Object e : c)
		{
			if (!contains(e))
				return false;
		}

		return true;
	}

	public boolean removeAll(java.util.Collection<?> c)
	{
		boolean changed = false;
		
		for (Object e : c)
		{
			if (remove(e))
			{
			    changed = true;
			}
		}

	    return changed;
	}

	public boolean retainAll(java.util.Collection<?> c)
	{
		boolean changed = false;
		
		for (Object e : c)
		{
			if (!contains(e))
			{
				if (remove(e))
				{
					changed = true;
				}
		    }
		}

		return changed;
	}

	public Object[] toArray()
	{
		// The runtime type is PointAttributes[], so callers may cast the result to that type.
		Object[] result = new PointAttributes[size()];

		fillArray(result);

		return result;
	}

	/**
	 * Assumes the array has at least size() slots and that iteration yields exactly size()
	 * elements.
	 */
	private void fillArray(Object[] a)
    {
		int i = 0;

		for (java.util.Iterator<PointAttributes> it = iterator(); it.hasNext();)
		{
			a[i++] = it.next();
    	}
	}

    /**
     * Rejects arrays whose component type cannot hold a PointAttributes. A long enough array is
     * filled in place; otherwise a new array of the same component type is made. For example, with
     * size 3 and an array of length 1, a new array of length 3 is returned.
     */
    public <T> T[] toArray(T[] a)
	{
		if (!a.getClass().getComponentType().isAssignableFrom(PointAttributes.class))
		{
			throw new ArrayStoreException();
		}

		if (a.length >= size())
		{
			fillArray(a);
		}
		else
		{
			a = (T[])java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size());

			fillArray(a);
		}
		
		return a;
	}
	
    protected com.belnevo.pelvorix.server.internal.PointAttributesCollection netCollection = null;
 
    public PointAttributesCollection(com.belnevo.pelvorix.server.internal.PointAttributesCollection other)
	{
       netCollection = other;
	}
}
