package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Iterator;

/**
 * The collection of radial gauge strips.
 * 
 */
public final class RadialStripCollection extends StripCollection implements java.io.Serializable, Iterable<RadialStrip>, java.util.Collection<RadialStrip>
{
	/**
	 * Fixed serialization version; changing it makes previously serialized collections unreadable.
	 */
	private static final long serialVersionUID = 364952182;

	/**
	 * Runs once at class initialization, so the pairing with the internal collection type is
	 * registered before any wrapper of this type exists.
	 */
	static
	{
		RadialStripCollection.Resolver.init();
	}

	/** 
	 Initializes a new instance of the class.

	 @param scale The parent scale of the strip collection. This can be a radial scale.
	*/
	public RadialStripCollection(Scale scale)
	{
		// The parent scale is unwrapped through Scale.Resolver, so a null scale reaches the
		// internal constructor as null.
		this(new com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection((com.belnevo.pelvorix.gauge.desktop.internal.Scale)Scale.Resolver.getNETObject(scale)));
	}

	/** 
	 Gets the strip at a specified zero-based index.

	 @param idx The index of the strip to be found.
	 @return A <see cref="RadialStrip"/> object representing the strip with a specified index.
	*/
	public RadialStrip get(int idx)
	{
		// The index is passed through unchecked; range checking is left to the internal
		// collection.
		return (RadialStrip)RadialStrip.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection)nativeObject).getItemRadialStrip(Int32.fromInteger(Integer.valueOf(idx))));
	}

	/** 
	 Determines the index of a specified strip in the collection.

	 @param radialStrip A strip to locate in the collection.
	 @return The index of the strip in the collection.
	*/
	public int indexOf(RadialStrip radialStrip)
	{
		// The strip is unwrapped before the lookup, so the search runs on internal objects, not on
		// wrapper identity.
		return Int32.toInt(((com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection)nativeObject).indexOf((com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip)RadialStrip.Resolver.getNETObject(radialStrip)));
	}

	/** 
	 Inserts the strip with a specified zero-based index.

	 @param idx The zero-based index at which radialStrip should be inserted.
	 @param radialStrip A strip to insert.
	*/
	public void insert(int idx, RadialStrip radialStrip)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection)nativeObject).insert(Int32.fromInteger(Integer.valueOf(idx)),(com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip)RadialStrip.Resolver.getNETObject(radialStrip));
	}

	/** 
	 Adds a range of strips to the collection.

	 @param radialStrips An array of strips to add.
	*/
	public void addRange(RadialStrip[] radialStrips)
	{
		// A null array fails here on length. The internal array keeps the caller's order, so
		// strips are added in array order.
		com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip[] arg_radialStrips = new com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip[radialStrips.length];
		Int32 index = new Int32(0);
		while (Int32.lessThan(index, new Int32(radialStrips.length)).mValue)
		{
			arg_radialStrips[index.mValue] = (com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip)RadialStrip.Resolver.getNETObject((RadialStrip)radialStrips[index.mValue]);
			Int32.increment(index);
		}
		((com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection)nativeObject).addRange(arg_radialStrips);
	}

	/**
	 * Wraps an existing internal collection without copying it; changes through either side are
	 * visible to both.
	 */
	public RadialStripCollection(com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection nativeObject)
	{
		super(nativeObject);
	}

	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection)nativeObject).toNetString());
	}

	/** 
	 Indicates whether this instance is equal to another object.

	 @param obj An object to compare with this instance.
	 @return True if obj is a RadialStripCollection equal to this instance; otherwise, false.
	*/
	@Override
	public boolean equals(Object obj)
	{
		// Anything that is not a RadialStripCollection, null included, is unequal. Otherwise
		// equality is decided by the internal objects, so two wrappers around equal internal
		// collections compare equal.
		RadialStripCollection radialStripCollection;
		if (obj instanceof RadialStripCollection)
		{
			radialStripCollection = (RadialStripCollection)obj;
		}
		else
		{
			radialStripCollection = (RadialStripCollection)null;
		}
		if (radialStripCollection == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection)nativeObject).netEquals(radialStripCollection.nativeObject));
	}

	/**
	 * Converts between this wrapper and the internal collection type in both directions.
	 */
	public static class Resolver
	{
		/**
		 * Initializes resolver for the specific classes.
		 */
		public static void init()
		{
			TypeRegistry.register(com.belnevo.pelvorix.gauge.desktop.RadialStripCollection.class, com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection.class);
		}

		/**
		 * Returns corresponding object from the internal namespace.
		 */
		public static Object getNETObject(Object obj)
		{
			// Null maps to null in both directions; any other foreign type throws
			// IllegalArgumentException.
			if (obj == null)
				return null;
			if (obj instanceof RadialStripCollection)
			{
				return (com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection)((RadialStripCollection)obj).nativeObject;
			}
			else
			{
				throw new java.lang.IllegalArgumentException();
			}
		}
		/**
		 * Returns corresponding object from the public namespace.
		 */
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
				return null;
			if (obj instanceof com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection)
			{
				// A new wrapper is created on every call, so callers must compare results with
				// equals, not ==.
				return (Object)new RadialStripCollection((com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection)obj);
			}
			else
			{
				throw new java.lang.IllegalArgumentException();
			}
		}
	}

	/**
	 * Look-ahead iterator: hasItem always records whether the enumerator currently holds an
	 * element, so hasNext never moves it.
	 */
	private static class IteratorImpl implements Iterator<RadialStrip>
	{
		Enumerator nativeIterator;

		public RadialStrip next()
		{
			if (!hasNext())
				throw new java.util.NoSuchElementException();
			// getCurrent is read before advancing, because after advance() the enumerator points
			// at the following element.
			RadialStrip result = (RadialStrip)RadialStrip.Resolver.getAPIObject((com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip)nativeIterator.getCurrent());
			advance();
			return result;
		}

		IteratorImpl(Enumerator nativeIterator)
		{
			this.nativeIterator = nativeIterator;
			// The first element is fetched up front, so for an empty collection hasNext is false
			// from the start.
			advance();
		}

		boolean hasItem = false;

		public boolean hasNext()
		{
			return hasItem;
		}

		public void remove()
		{
			// Removal through the iterator is not supported.
			throw new java.lang.UnsupportedOperationException();
		}

		private void advance()
		{
			hasItem = nativeIterator.moveNext().mValue;
		}
	}

	public java.util.Iterator<RadialStrip> iterator()
	{
		return new IteratorImpl(((com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection)nativeObject).getEnumerator());
	}

	public int size()
	{
		// The count always comes from the internal collection; nothing is cached in the wrapper.
		return Int32.toInt(((com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection)nativeObject).getCount());
	}

	public boolean isEmpty()
	{
		return size() == 0;
	}

	public boolean add(RadialStrip radialStrip)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection)nativeObject).add((com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip)RadialStrip.Resolver.getNETObject(radialStrip));
		// Always reports a change, so addAll returns true whenever the argument is non-empty.
		return true;
	}

	public boolean remove(Object obj)
	{
		// Objects that are not RadialStrip, null included, return false without touching the
		// internal collection.
		if (obj instanceof RadialStrip)
		{
			((com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection)nativeObject).remove((com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip)RadialStrip.Resolver.getNETObject((Object)(RadialStrip)obj));
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean contains(Object obj)
	{
		// Non-RadialStrip arguments, null included, are never contained.
		if (obj instanceof RadialStrip)
		{
			return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection)nativeObject).contains((com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip)RadialStrip.Resolver.getNETObject((Object)(RadialStrip)obj)));
		}
		else
		{
			return false;
		}
	}

	public void clear()
	{
		// Clearing is not supported; this always throws.
		throw new java.lang.UnsupportedOperationException();
	}

	public boolean addAll(java.util.Collection<? extends RadialStrip> c)
	{
		boolean result = false;
		for (RadialStrip item : c)
		{
			if (add(item))
				result = true;
		}
		return result;
	}

	public boolean containsAll(java.util.Collection<?> c)
	{
		for (Object it : c)
		{
			if (!contains(it))
				return false;
		}
		return true;
	}

	public boolean removeAll(java.util.Collection<?> c)
	{
		boolean result = false;
		for (Object item : c)
		{
			if (remove(item))
				result = true;
		}
		return result;
	}

	public boolean retainAll(java.util.Collection<?> c)
	{
		boolean result = false;
		for (Object item : toArray())
		{
			if (!c.contains(item))
				if (remove(item))
					result = true;
		}
		return result;
	}

	public Object[] toArray()
	{
		// The runtime type is RadialStrip[], so storing any other type into the returned array
		// throws ArrayStoreException.
		Object[] ret = new RadialStrip[size()];
		fillArray(ret);
		return ret;
	}

	/**
	 * Fills in iteration order starting at index 0; the array must hold at least size() elements.
	 */
	private void fillArray(Object[] ret)
	{
		int idx = 0;
		for (Object it : this)
		{
			ret[idx++] = it;
		}
	}

	public <T> T[] toArray(T[] a)
	{
		// The component type must be RadialStrip or a supertype, for example Object or RadialStrip
		// itself; anything narrower throws before any copying.
		if (!a.getClass().getComponentType().isAssignableFrom(RadialStrip.class))
			throw new ArrayStoreException();
		// When the array is large enough it is filled in place, and slots from size() onward keep
		// their previous contents.
		if (a.length >= size())
		{
			fillArray(a);
			return a;
		}
		else
		{
			// Arrays have no constructors, so a larger array of the same component type is created reflectively.
			T[] ret = (T[])java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size());
			fillArray(ret);
			return ret;
		}
	}

	/**
	 * Only the internal collection is written; the wrapper holds no other state to persist.
	 */
	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException
	{
		stream.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection)nativeObject);
	}

	/**
	 * Must read exactly what writeObject wrote, one object of the internal collection type.
	 */
	private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		nativeObject = (com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection)stream.readObject();
	}
}
