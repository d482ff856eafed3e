/*
 * Presents an internal point attributes collection as a java.util.Collection of PointAttributes.
 * Each wrapper holds one internal collection and writes itself into its mApiObject, so
 * Resolver.getAPIObject returns the same wrapper for the same internal object. Element reads and
 * writes convert through PointAttributes.Resolver, while size and clearing go straight to the
 * internal collection. add and remove are unsupported, and the bulk methods that reach them throw
 * as well.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/** 
PointAttributesCollection represents a collection of PointAttributes objects.
*/ 
public final class PointAttributesCollection implements java.util.Collection<com.belnevo.pelvorix.server.PointAttributes>
{
	public static class Resolver implements ObjectResolver
	{
		public static void init() 
		{
			TypeRegistry.register(PointAttributesCollection.class, com.belnevo.pelvorix.server.internal.PointAttributesCollection.class);
		}
		
		/**
		 * Unwraps a wrapper to its internal collection; any other non-null type is rejected with
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object object)
		{
			if (object == null)
				return null;
			else if (object instanceof PointAttributesCollection)
				return ((PointAttributesCollection) object).internalCollection;

			throw new IllegalArgumentException();
		}

		/**
		 * Reuses the wrapper already linked to the internal object; otherwise builds one, whose
		 * constructor sets the link so later calls get that same wrapper.
		 */
		public static Object getAPIObject(Object object)
		{
			if (object == null)
				return null;
			else if (object instanceof com.belnevo.pelvorix.server.internal.PointAttributesCollection && ((com.belnevo.pelvorix.server.internal.PointAttributesCollection) object).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.PointAttributesCollection) object).mApiObject;
			else if (object instanceof com.belnevo.pelvorix.server.internal.PointAttributesCollection)
				return new PointAttributesCollection((com.belnevo.pelvorix.server.internal.PointAttributesCollection) object);

			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object object)
		{
			return getNETObject(object);
		}
		
		public Object getApiObject(Object object)
		{
			return getAPIObject(object);
		}
		
		private static ObjectResolver resolver = null;
		
		/**
		 * Creates the shared resolver on the first call and returns that instance afterwards.
		 */
		public static ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new Resolver();
			}
			return resolver;
		}
	}
	
	/** 
	Initializes a new instance of the PointAttributesCollection class backed by a new internal collection.
	*/ 
	public PointAttributesCollection()
	{
		this(new com.belnevo.pelvorix.server.internal.PointAttributesCollection());
	}
	
	protected com.belnevo.pelvorix.server.internal.PointAttributesCollection internalCollection = null;
	
	/**
	 * Registers the type pair with TypeRegistry when the class is first initialised, before any
	 * wrapper is used.
	 */
	static
	{
		Resolver.init();
	}
		
	/**
	 * The argument must be non-null, since its mApiObject is written at once; that back-link
	 * replaces any wrapper previously linked to it.
	 */
	public PointAttributesCollection(com.belnevo.pelvorix.server.internal.PointAttributesCollection internalCollection) 
	{
		this.internalCollection = internalCollection;
		this.internalCollection.mApiObject = this;
	}
	
	@Override
	public String toString()
	{
		return this.internalCollection.ToString();
	}
	
	@Override
	public boolean equals(Object other)
	{
		// Null or any non-PointAttributesCollection gives false; otherwise the internal
		// collections' Equals decides.
		PointAttributesCollection castedOther = (other instanceof PointAttributesCollection) ? (PointAttributesCollection) other : null;
		if (castedOther == null)
		{
			return false;
		}
		return this.internalCollection.Equals(castedOther.internalCollection);
			
	}
	
	/** 
	get(int index)
	Gets the PointAttributes instance at the specified index.
	*/ 
	
	public com.belnevo.pelvorix.server.PointAttributes get(int index)
	{
		return (com.belnevo.pelvorix.server.PointAttributes) PointAttributes.Resolver.getAPIObject(this.internalCollection.getItemPointAttributes(index));
	}
	
	public void set(int index, com.belnevo.pelvorix.server.PointAttributes value)
	{
		this.internalCollection.setItemPointAttributes(index, (com.belnevo.pelvorix.server.internal.PointAttributes) PointAttributes.Resolver.getNETObject(value));
	}
	
	/** 
	get(int index, int type)
	Gets the PointAttributes instance for the specified point and attributes type.
	@param index The index of the requested point.
	@param type The type of the requested point attributes.
	*/ 
	
	public com.belnevo.pelvorix.server.PointAttributes get(int index, int type)
	{
		// Looks the item up by point index and attributes type through the internal
		// getOrCreatePointAttributes, then wraps the result.
		return (com.belnevo.pelvorix.server.PointAttributes) PointAttributes.Resolver.getAPIObject(this.internalCollection.getOrCreatePointAttributes(index, type));
	}
	
	public void set(int index, int type, com.belnevo.pelvorix.server.PointAttributes value)
	{
		this.internalCollection.setPointAttributes(index, type, (com.belnevo.pelvorix.server.internal.PointAttributes) PointAttributes.Resolver.getNETObject(value));
	}
	
	/** 
	Copies the PointAttributesCollection elements to a one-dimensional array at the specified index.
	@param array The one-dimensional array that is the destination of the elements copied from PointAttributesCollection.
	@param index The zero-based index in array at which copying begins. 
	*/ 
	
	public void copyTo(com.belnevo.pelvorix.server.PointAttributes[] array, int index)
	{
		// The whole destination array is converted to internal items first, so entries outside the
		// copied range are carried along; after the internal copyTo writes from index, every slot
		// is converted back to a PointAttributes.
		com.belnevo.pelvorix.server.internal.PointAttributes[] array_internal = new com.belnevo.pelvorix.server.internal.PointAttributes[array.length];
		for(int i = 0; i < array.length; i++)
		{
			array_internal[i] = (com.belnevo.pelvorix.server.internal.PointAttributes) PointAttributes.Resolver.getNETObject(array[i]);
		}
		this.internalCollection.copyTo(array_internal, index);
		for(int i = 0; i < array.length; i++)
		{
			array[i] = (com.belnevo.pelvorix.server.PointAttributes) PointAttributes.Resolver.getAPIObject(array_internal[i]);
		}
	}
	
//	Collection Interface Support
	
	@SuppressWarnings({"rawtypes", "unchecked"})
	public java.util.Iterator<com.belnevo.pelvorix.server.PointAttributes> iterator()
	{
		// Passes the internal enumerator and PointAttributes' shared resolver to
		// IEnumerator.Resolver.wrap to get the iterator.
		return (java.util.Iterator<com.belnevo.pelvorix.server.PointAttributes>) IEnumerator.Resolver.wrap(this.internalCollection.getEnumerator(), PointAttributes.Resolver.getResolver());
	}
	
	public int size()
	{
		return this.internalCollection.getCount();
	}
	
	public boolean isEmpty()
	{
		return this.size() == 0;
	}
	
	public boolean add(com.belnevo.pelvorix.server.PointAttributes item)
	{
		// Adding is unsupported, so addAll throws on the first element of any non-empty argument
		// and returns false only for an empty one.
		throw new UnsupportedOperationException();
	}
	
	public boolean remove(Object o)
	{
		throw new UnsupportedOperationException();
	}
	
	public boolean contains(Object o)
	{
		// Anything that is not a PointAttributes, null included, gives false; otherwise this is a
		// linear scan using each element's equals.
		if (o instanceof com.belnevo.pelvorix.server.PointAttributes)
		{
			for (com.belnevo.pelvorix.server.PointAttributes current : this)
			{
				if (current.equals(o))
				{
					return true;
				}
			}
		}
		return false;
	}
	
	public void clear()
	{

		this.internalCollection.Clear();
	}
	
	public boolean addAll(java.util.Collection<? extends com.belnevo.pelvorix.server.PointAttributes> c)
	{
		int originalCount = this.size();
		for (com.belnevo.pelvorix.server.PointAttributes current : c)
		{
			this.add(current);
		}
		return originalCount != this.size();
	}
	
	public boolean containsAll(java.util.Collection<?> c)
	{
		for (Object current : c)
		{
			if (!this.contains(current))
			{
				return false;
			}
		}
		return true;
	}
	
	public boolean removeAll(java.util.Collection<?> c)
	{
		boolean result = false;
		for (Object current : c)
		{
			if (this.remove(current))
			{
				result = true;
			}
		}
		return result;
	}
	
	public boolean retainAll(java.util.Collection<?> c)
	{
		boolean result = false;
		for (Object current : c)
		{
			if (!this.contains(current))
			{
				if (this.remove(current))
				{
					result = true;
				}
			}
		}
		return result;
	}
	
	public Object[] toArray()
	{
		com.belnevo.pelvorix.server.PointAttributes[] result = new com.belnevo.pelvorix.server.PointAttributes[this.size()];
		this.fillArray(result);
		return result;
	}
	
	private void fillArray(Object[] result)
	{
		int i = 0;
		// Writes elements from slot 0 in iteration order; the array needs at least size() slots,
		// and slots past the element count keep their old contents.
		for (java.util.Iterator<com.belnevo.pelvorix.server.PointAttributes> iter = this.iterator(); iter.hasNext(); i++)
		{
			result[i] = iter.next();
		}
	}
	
	public <T> T[] toArray(T[] a)
	{
		// The component type must be PointAttributes or a supertype such as Object; a String[]
		// argument ends in ArrayStoreException.
		if(!a.getClass().getComponentType().isAssignableFrom(com.belnevo.pelvorix.server.PointAttributes.class))
		{
			throw new ArrayStoreException();
		}
		else
		{
			// An array that is large enough is filled in place and returned; a shorter one is
			// replaced by a new array of exactly size() slots with the same component type.
			if (a.length >= this.size())
			{
				this.fillArray(a);
				return a;
			}
			else
			{
				// array classes have no constructors, so allocate a larger array of the same component type
				T[] result = (T[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), this.size());
				fillArray(result);
				return result;
			}
		}
	}
	
}
