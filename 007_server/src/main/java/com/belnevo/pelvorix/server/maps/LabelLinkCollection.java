/*
 * Exposes an internal collection of label links as a java.util.Collection of LabelLink wrappers.
 * Every element that crosses the boundary is converted through LabelLink.Resolver in both
 * directions, and indices are boxed as Int32. Iteration runs through IteratorImpl over the
 * internal enumerator. toArray, retainAll and fillArray build on that iterator, while the bulk
 * methods loop over add, remove and contains.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Locale;

public final  class LabelLinkCollection
    implements Iterable<LabelLink>, java.util.Collection<LabelLink>
	{
		public LabelLinkCollection()
		{
			this(new com.belnevo.pelvorix.server.internal.Maps.LabelLinkCollection());
		}
		public MapGallery getMapGallery()
		{
			// That type's Resolver turns the internal gallery into an API MapGallery.
			return (MapGallery)MapGallery.Resolver.getAPIObject(internalCollection.getGallery());
		}
		public void setMapGallery(MapGallery value)
		{
			internalCollection.setGallery((com.belnevo.pelvorix.server.internal.Maps.MapGallery)MapGallery.Resolver.getNETObject(value));
		}
		public Locale getCulture()
		{
			return CultureInfo.toLocale(internalCollection.getCulture());
		}
		public void setCulture(Locale value)
		{
			internalCollection.setCulture(CultureInfo.fromLocale(value));
		}
		/**
		 * The index is boxed as Int32, and the element found is wrapped in a new LabelLink on
		 * every call.
		 */
		public LabelLink get(int itemIndex)
		{
			return (LabelLink)LabelLink.Resolver.getAPIObject(internalCollection.getItemLabelLink(Int32.fromInteger(itemIndex)));
		}
		public void set(int itemIndex, LabelLink value)
		{
			internalCollection.setItemLabelLink(Int32.fromInteger(itemIndex), (com.belnevo.pelvorix.server.internal.Maps.LabelLink)LabelLink.Resolver.getNETObject(value));
		}
		/**
		 * Builds an internal array with one converted entry for each element of array and passes
		 * it to the internal insertRange starting at arrayIndex; null entries stay null.
		 */
		public void copyTo(LabelLink[] array, int arrayIndex)
		{
			com.belnevo.pelvorix.server.internal.Maps.LabelLink[] item = new com.belnevo.pelvorix.server.internal.Maps.LabelLink[array.length];
			// The loop counter is a boxed Int32 whose mValue serves both as the bound test and as
			// the array index.
			for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(array.length)).mValue; Int32.increment(i))
				item[i.mValue] = (com.belnevo.pelvorix.server.internal.Maps.LabelLink)LabelLink.Resolver.getNETObject(array[i.mValue]);
			this.internalCollection.insertRange(item, Int32.fromInteger(arrayIndex));
		}
		public int indexOf(LabelLink item)
		{
			return Int32.toInt(internalCollection.indexOf((com.belnevo.pelvorix.server.internal.Maps.LabelLink)LabelLink.Resolver.getNETObject(item)));
		}
		public void insert(int index, LabelLink item)
		{
			internalCollection.setLinkAt(Int32.fromInteger(index), (com.belnevo.pelvorix.server.internal.Maps.LabelLink)LabelLink.Resolver.getNETObject(item));
		}

	protected com.belnevo.pelvorix.server.internal.Maps.LabelLinkCollection  internalCollection = (com.belnevo.pelvorix.server.internal.Maps.LabelLinkCollection)null;

	/**
	 * Stores the internal collection itself, so changes made through this wrapper are seen by
	 * every other holder of it.
	 */
	public  LabelLinkCollection(com.belnevo.pelvorix.server.internal.Maps.LabelLinkCollection ownerCollection)
	{
	internalCollection = ownerCollection;
	}


	public  String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(internalCollection.describe());
	}

	public  boolean equals(Object other)
	{
		LabelLinkCollection otherObject = other instanceof LabelLinkCollection ? (LabelLinkCollection)other : (LabelLinkCollection)null;

		if (otherObject == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		else
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalCollection.isEqualTo(otherObject.internalCollection));
	}
static  {
    Resolver.init();
}
public static class Resolver
{
    public static void init()
    {
        TypeRegistry.register(LabelLinkCollection.class, com.belnevo.pelvorix.server.internal.Maps.LabelLinkCollection.class);
    }

    public static Object getNETObject(Object apiObject)
    {
        if (apiObject == null)
            return (Object)null;

        if (apiObject instanceof LabelLinkCollection)
            return ((LabelLinkCollection)apiObject).internalCollection;
        else
            throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object netObject)
    {
        if (netObject == null)
            return null;

        if (netObject instanceof com.belnevo.pelvorix.server.internal.Maps.LabelLinkCollection)
            return new LabelLinkCollection((com.belnevo.pelvorix.server.internal.Maps.LabelLinkCollection) netObject);
        else
            throw new IllegalArgumentException();
    }
    
}
    /**
     * Reads one element ahead: advance() runs once in the constructor and once after each next(),
     * so hasMore tells whether getCurrent() holds an element not yet returned.
     */
    private static class IteratorImpl
        implements java.util.Iterator<LabelLink>
    {
        Enumerator netIterator;

        public LabelLink next()
        {
            if (! hasNext())
            {
                throw new java.util.NoSuchElementException();
            }
            // The current element must be read before advance() moves the enumerator on; swapping
            // the two steps would skip elements.
            com.belnevo.pelvorix.server.internal.Maps.LabelLink val = (com.belnevo.pelvorix.server.internal.Maps.LabelLink) netIterator.getCurrent();
            LabelLink apiObject = (LabelLink) LabelLink.Resolver.getAPIObject(val);
            advance();
            return apiObject;
        }

        boolean hasMore = false;

        /**
         * Calling advance() here first means an empty collection reports hasNext() false before
         * any next().
         */
        IteratorImpl(Enumerator itr)
        {
            netIterator = itr;
            advance();
        }

        public boolean hasNext()
        {
            return hasMore;
        }

        public void remove()
        {
            throw new java.lang.UnsupportedOperationException();
        }

        private void advance()
        {
            hasMore = netIterator.moveNext().mValue;
        }
    }
    public java.util.Iterator<LabelLink> iterator()
    {
        return new IteratorImpl(internalCollection.getIterator());
    }
    public int size()
    {
        return Int32.toInt((internalCollection.getCount()));
    }
    public boolean isEmpty()
    {
        return (this.size() == 0);
    }
    /**
     * Reports true every time, because the result of the internal Add is not checked.
     */
    public boolean add(LabelLink value)
    {
        this.internalCollection.Add((com.belnevo.pelvorix.server.internal.Maps.LabelLink) LabelLink.Resolver.getNETObject(value));
        return true;
    }
    /**
     * Anything that is not a LabelLink, null included, returns false without reaching the internal
     * collection.
     */
    public boolean remove(Object item)
    {
        if (item instanceof LabelLink)
        {
            this.internalCollection.removeLink((com.belnevo.pelvorix.server.internal.Maps.LabelLink) LabelLink.Resolver.getNETObject((LabelLink)item));
            return true;
        }
        return false;
    }

    public boolean contains(Object item)
    {
        if (item instanceof LabelLink)
        {
            return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.internalCollection.containsLink((com.belnevo.pelvorix.server.internal.Maps.LabelLink) LabelLink.Resolver.getNETObject((LabelLink)item)));
        }
        return false;
    }
    /**
     * Clearing is not offered through this wrapper and always throws.
     */
    public void clear()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Calls add once per element; add returns true, so changed is true for any non-empty c.
     */
    public boolean addAll(java.util.Collection<? extends LabelLink> c)
    {
        boolean changed = false;
        for (LabelLink item : c)
        {
            if (this.add(item))
                changed = true;
        }
        return changed;
    }

    /**
     * Stops at the first element not contained, so an empty c gives true.
     */
    public boolean containsAll(java.util.Collection<?> c)
    {
        for (Object item : c)
        {
            if (! this.contains(item))
                return false;
        }
        return true;
    }

    public boolean removeAll(java.util.Collection<?> c)
    {
        boolean changed = false;
        for (Object item : c)
        {
            if (this.remove(item))
                changed = true;
        }
        return changed;
    }

    /**
     * Loops over a toArray snapshot rather than the live iterator, so removing elements does not
     * disturb the loop.
     */
    public boolean retainAll(java.util.Collection<?> c)
    {
        boolean changed = false;
        for (Object item : this.toArray())
        {
            if (! c.contains(item))
            {
                if (this.remove(item))
                    changed = true;
            }
        }
        return changed;
    }

    public Object[] toArray()
    {
        LabelLink[] arr = new com.belnevo.pelvorix.server.maps.LabelLink[this.size()];
        fillArray(arr);
        return arr;
    }

    /**
     * Writes the iterated elements from index 0 upward and leaves later slots as they were, so the
     * caller must make arr at least as long as the element count.
     */
    private void fillArray(Object[] arr)
    {
        int i = 0;
        for(java.util.Iterator it = this.iterator(); it.hasNext();)
        {
            arr[i++] = it.next();
        }
    }

    public <T> T[] toArray(T[] arr)
    {
        // The component type must accept LabelLink, as with Object[] or LabelLink[]; a String[]
        // throws ArrayStoreException before anything is copied.
        if (!arr.getClass().getComponentType().isAssignableFrom(LabelLink.class))
            throw new ArrayStoreException();

        // A large enough array is filled in place and returned, and slots past the elements keep
        // their earlier values.
        if (arr.length >= this.size())
        {
            fillArray(arr);
            return arr;
        }
        else
        {
            // Arrays have no constructors; allocate a larger array of the same component type
            T[] newArr = (T[])java.lang.reflect.Array.newInstance(arr.getClass().getComponentType(), this.size());
            fillArray(newArr);
            return newArr;
        }
    }

}
