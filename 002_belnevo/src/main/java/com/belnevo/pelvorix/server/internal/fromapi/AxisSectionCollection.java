/*
 * Presents an internal AxisSectionCollection as a java.util.List of API AxisSection objects,
 * keeping all storage in the wrapped native collection. Each element crossing the boundary goes
 * through AxisSection.Resolver: getNETObject unwraps arguments before they reach the native list,
 * and getAPIObject wraps items read back. The wrapper and its native collection point at each
 * other through nativeCollection and mApiObject, which lets the nested Resolver hand back the
 * existing wrapper instead of a new one. Bulk List operations are built from the single-item
 * methods.
 */
package com.belnevo.pelvorix.server.internal.fromapi;

import com.belnevo.pelvorix.server.AxisSection;
import com.belnevo.pelvorix.server.ILegendBoxItemCollection;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ResolvingListIterator;

import java.lang.reflect.Array;
import java.util.List;

public class AxisSectionCollection implements ILegendBoxItemCollection, java.util.List<AxisSection>
{

	public AxisSectionCollection()
	{
		// Creates a fresh internal collection and links it through the wrapping constructor below.
		this(new com.belnevo.pelvorix.server.internal.AxisSectionCollection());
	}

	public String toString()
	{
		return this.nativeCollection.ToString();

	}

	/**
	 * The wrapped internal collection, which every List method reads or writes through.
	 */
	protected com.belnevo.pelvorix.server.internal.AxisSectionCollection nativeCollection = null;

	/**
	 * Loading this class registers the API/internal class pair with TypeRegistry.
	 */
	static
	{
		AxisSectionCollection.Resolver.init();
	}

	/**
	 * Setting mApiObject back to this wrapper is what lets Resolver.getAPIObject return it instead
	 * of building a second wrapper.
	 */
	public AxisSectionCollection(com.belnevo.pelvorix.server.internal.AxisSectionCollection coll)
	{
		this.nativeCollection = coll;
		nativeCollection.mApiObject = this;
	}

	public boolean equals(Object value)
	{
		// Null and other types become null and give false; two wrappers are equal when their
		// native collections are equal by Equals.
		AxisSectionCollection oValue = ((value instanceof AxisSectionCollection) ? (AxisSectionCollection)value : (AxisSectionCollection)null);
		if (oValue == null)
			return false;
		return this.nativeCollection.Equals(oValue.nativeCollection);
	}

	/**
	 * Converts between this wrapper and the internal collection for code that works through
	 * ObjectResolver; the instance methods forward to the static ones.
	 */
	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver instance = null;

		public static void init()
		{
			TypeRegistry.register(AxisSectionCollection.class, com.belnevo.pelvorix.server.internal.AxisSectionCollection.class);
		}

		/**
		 * Maps null to null and a wrapper to its native collection, and throws
		 * IllegalArgumentException for any other type.
		 */
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
				return null;
			if (obj instanceof AxisSectionCollection)
				return ((AxisSectionCollection)obj).nativeCollection;
			throw new IllegalArgumentException();
		}

		/**
		 * Reuses the cached wrapper when mApiObject is set. Otherwise the new wrapper's
		 * constructor sets mApiObject, so later calls return that same object. Other types throw
		 * IllegalArgumentException.
		 */
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
				return null;
			if (obj instanceof com.belnevo.pelvorix.server.internal.AxisSectionCollection && ((com.belnevo.pelvorix.server.internal.AxisSectionCollection)obj).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.AxisSectionCollection)obj).mApiObject;
			if (obj instanceof com.belnevo.pelvorix.server.internal.AxisSectionCollection)
				return new com.belnevo.pelvorix.server.internal.fromapi.AxisSectionCollection((com.belnevo.pelvorix.server.internal.AxisSectionCollection)obj);
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}

		public Object getApiObject(Object obj)
		{
			return getAPIObject(obj);
		}

		/**
		 * Creates the shared resolver on the first call and returns that instance afterwards.
		 */
		public static ObjectResolver getResolver()
		{
			if (instance == null)
				instance = new AxisSectionCollection.Resolver();
			return instance;
		}
	}

	@Override
	public java.util.Iterator<AxisSection> iterator()
	{
		// Turns the native enumerator into an Iterator that wraps each item through AxisSection's
		// resolver.
		return (java.util.Iterator<AxisSection>)IEnumerator.Resolver.toIterator(this.nativeCollection.getEnumerator(), AxisSection.Resolver.getResolver());

	}

	@Override
	public int size()
	{
		return this.nativeCollection.getCount();
	}

	@Override
	public boolean isEmpty()
	{
		return this.size() == 0;
	}

	@Override
	public boolean add(AxisSection o)
	{
		// Success is judged by the count before and after the native call: going from 3 to 4
		// returns true, and an unchanged count returns false.
		int ic = this.size();
		this.nativeCollection.add((com.belnevo.pelvorix.server.internal.AxisSection)AxisSection.Resolver.getNETObject(o));
		return ic != size();

	}

	@Override
	public boolean remove(Object o)
	{
		int ic = this.size();
		this.nativeCollection.remove((com.belnevo.pelvorix.server.internal.AxisSection)AxisSection.Resolver.getNETObject((AxisSection)o));
		return ic != size();

	}

	@Override
	public boolean contains(Object o)
	{
		// An object that is not an AxisSection, including null, gives false before any cast.
		if (o instanceof AxisSection)
		{
			return this.nativeCollection.contains((com.belnevo.pelvorix.server.internal.AxisSection)AxisSection.Resolver.getNETObject((AxisSection)o));

		}
		return false;
	}

	@Override
	public void clear()
	{
		this.nativeCollection.Clear();

	}

	@Override
	public boolean addAll(java.util.Collection<? extends AxisSection> c)
	{
		int ic = this.size();
		for (AxisSection iter: c)
			add(iter);
		return ic != size();

	}

	@Override
	public boolean containsAll(java.util.Collection<?> c)
	{
		for (Object iter: c)
		{
			if (contains(iter) == false)
				return false;

		}
		return true;

	}

	@Override
	public boolean removeAll(java.util.Collection<?> c)
	{
		boolean ret = false;
		for (Object iter: c)
		{
			if (this.remove(iter))
				ret = true;

		}
		return ret;

	}

	@Override
	public boolean retainAll(java.util.Collection<?> c)
	{
		boolean ret = false;
		// Iterates a snapshot from toArray, so removals made during the loop do not disturb the
		// iteration.
		for (Object iter: this.toArray())
		{
			if (c.contains(iter) == false && this.remove(iter))
			{
				ret = true;
			}
		}
		return ret;

	}

	@Override
	public Object[] toArray()
	{
		AxisSection []a = new AxisSection[this.size()];
		copyTo(a);
		return a;

	}

	/**
	 * Fills the array from index 0 in iteration order; the caller supplies at least size() slots.
	 */
	private void copyTo(Object []a)
	{
		int i = 0;
		for (Object iter: this)
		{
			a[i++] = iter;
		}

	}

	@Override
	public <T> T[] toArray(T[] a)
	{
		// The component type must accept AxisSection, or ArrayStoreException is thrown. A large
		// enough array is filled in place; otherwise a new array of that component type and exact
		// size is built by reflection.
		if(a.getClass().getComponentType().isAssignableFrom(AxisSection.class) == false)
			throw new ArrayStoreException();

		if (a.length >= size())
		{
			copyTo(a);
			return a;
		}

		Object[] ret = (Object[])Array.newInstance(a.getClass().getComponentType(), size());
		copyTo(ret);
		return (T[])ret;

	}

	@Override
	public boolean addAll(int index, java.util.Collection<? extends AxisSection> c)
	{
		int ic = this.size();
		// Items go to consecutive positions: index 2 with [x, y] puts x at 2 and y at 3.
		int i = index;
		for (AxisSection iter: c)
			add(i++, iter);
		return ic != size();

	}

	@Override
	public AxisSection get(int index)
	{
		return (AxisSection)AxisSection.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.AxisSection)this.nativeCollection.getItem(index));

	}

	@Override
	public AxisSection set(int index, AxisSection element)
	{
		// The previous item is read before the native write, so the returned wrapper is the
		// replaced element.
		AxisSection ret = get(index);
		this.nativeCollection.setItem(index, (com.belnevo.pelvorix.server.internal.AxisSection)AxisSection.Resolver.getNETObject(element));
		return ret;

	}

	@Override
	public void add(int index, AxisSection element)
	{
		this.nativeCollection.insert(index, (com.belnevo.pelvorix.server.internal.AxisSection)AxisSection.Resolver.getNETObject(element));

	}

	@Override
	public AxisSection remove(int index)
	{
		AxisSection ret = get(index);
		this.nativeCollection.removeAt(index);
		return ret;

	}

	@Override
	public int indexOf(Object o)
	{
		return this.nativeCollection.indexOf((com.belnevo.pelvorix.server.internal.AxisSection)AxisSection.Resolver.getNETObject((AxisSection)o));

	}

	@Override
	public int lastIndexOf(Object o)
	{
		com.belnevo.pelvorix.server.internal.AxisSection oCur;
		oCur = (com.belnevo.pelvorix.server.internal.AxisSection)AxisSection.Resolver.getNETObject((AxisSection)o);
		// Scans from the end, comparing native items by reference with ==, and returns -1 when
		// none matches.
		for (int i = this.nativeCollection.getCount() - 1; i >= 0; i--)
		{
			if (((com.belnevo.pelvorix.server.internal.AxisSection)this.nativeCollection.getItem(i)) == oCur)
			{
				return i;
			}
		}
		return -1;
	}

	@Override
	public java.util.ListIterator<AxisSection> listIterator()
	{
		// The iterator works directly on the native collection and converts items through
		// AxisSection's resolver.
		return new ResolvingListIterator(this.nativeCollection, AxisSection.Resolver.getResolver());

	}

	@Override
	public java.util.ListIterator<AxisSection> listIterator(int index)
	{
		return new ResolvingListIterator(this.nativeCollection, AxisSection.Resolver.getResolver(), index);
	}

	@Override
	public List<AxisSection> subList(int fromIndex, int toIndex)
	{
		// Builds a new ArrayList of wrappers for indexes fromIndex up to toIndex, excluding
		// toIndex; adding to or removing from that list does not change this collection.
		java.util.ArrayList<AxisSection> tmp = new java.util.ArrayList<AxisSection>();
		for (int j = fromIndex; j < toIndex; ++j)
			tmp.add(this.get(j));

		return tmp;
	}

}
