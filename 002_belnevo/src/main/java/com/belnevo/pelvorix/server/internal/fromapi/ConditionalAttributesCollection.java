/*
 * Wraps an internal ConditionalAttributesCollection as a java.util.List of API
 * ConditionalAttributes. It also exposes the collection's legend flag, its recalculation and its
 * update suspension. Calls delegate to the wrapped native collection, with
 * ConditionalAttributes.Resolver unwrapping arguments on the way in and wrapping items on the way
 * out. The wrapper and native collection reference each other through nativeCollection and
 * mApiObject, so the nested Resolver returns the existing wrapper once one has been made. Bulk
 * List operations are composed from the single-item methods.
 */
package com.belnevo.pelvorix.server.internal.fromapi;

import com.belnevo.pelvorix.server.ConditionalAttributes;
import com.belnevo.pelvorix.server.IConditionalAttributesCollection;
import com.belnevo.pelvorix.server.ILegendBoxItemCollection;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ResolvingListIterator;

import java.lang.reflect.Array;
import java.util.List;

public final class ConditionalAttributesCollection implements IConditionalAttributesCollection, ILegendBoxItemCollection, java.util.List<ConditionalAttributes>
{

	public ConditionalAttributesCollection()
	{
		// Creates a fresh internal collection and links it through the wrapping constructor below.
		this(new com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection());
	}

	public boolean isShowInLegend()
	{
		return this.nativeCollection.getShowInLegend();

	}

	public void setShowInLegend(boolean value)
	{
		this.nativeCollection.setShowInLegend(value);

	}

	/**
	 * Builds a separate native collection, fills it by copyFrom from this one, and wraps it
	 * through the interface's resolver, so adding to or removing from the result leaves this
	 * collection's list as it is.
	 */
	public IConditionalAttributesCollection createNew()
	{
		return (IConditionalAttributesCollection)IConditionalAttributesCollection.Resolver.getAPIObject(new com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection().copyFrom(this.nativeCollection));

	}

	public void recalculate()
	{
		// Recalculation is the native applyConditions call.
		this.nativeCollection.applyConditions();

	}

	public void resetShowInLegend()
	{
		// The reset value of the legend flag is true.
		this.nativeCollection.setShowInLegend(true);

	}

	public void resumeUpdate()
	{
		this.nativeCollection.resume();

	}

	public void suspendUpdate()
	{
		this.nativeCollection.suspend();

	}

	public String toString()
	{
		return this.nativeCollection.ToString();

	}

	/**
	 * The wrapped internal collection, which every method here reads or writes through.
	 */
	protected com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection nativeCollection = null;

	/**
	 * Loading this class registers the API/internal class pair with TypeRegistry.
	 */
	static
	{
		ConditionalAttributesCollection.Resolver.init();
	}

	/**
	 * Setting mApiObject back to this wrapper lets Resolver.getAPIObject return it rather than
	 * build another.
	 */
	public ConditionalAttributesCollection(com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection coll)
	{
		this.nativeCollection = coll;
		nativeCollection.mApiObject = this;
	}

	public boolean equals(Object value)
	{
		// Null and other types give false; two wrappers are equal when their native collections
		// are equal by Equals.
		ConditionalAttributesCollection oValue = ((value instanceof ConditionalAttributesCollection) ? (ConditionalAttributesCollection)value : (ConditionalAttributesCollection)null);
		if (oValue == null)
			return false;
		return this.nativeCollection.Equals(oValue.nativeCollection);
	}

	/**
	 * Converts between this wrapper and the internal collection for ObjectResolver users; the
	 * instance methods forward to the static ones.
	 */
	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver instance = null;

		public static void init()
		{
			TypeRegistry.register(ConditionalAttributesCollection.class, com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection.class);
		}

		/**
		 * Maps null to null and a wrapper to its native collection, and throws
		 * IllegalArgumentException for any other type.
		 */
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
				return null;
			if (obj instanceof ConditionalAttributesCollection)
				return ((ConditionalAttributesCollection)obj).nativeCollection;
			throw new IllegalArgumentException();
		}

		/**
		 * Returns the cached wrapper when mApiObject is set. Otherwise it creates one, whose
		 * constructor sets mApiObject so later calls get the same object. Other types throw
		 * IllegalArgumentException.
		 */
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
				return null;
			if (obj instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection && ((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection)obj).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection)obj).mApiObject;
			if (obj instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection)
				return new com.belnevo.pelvorix.server.internal.fromapi.ConditionalAttributesCollection((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection)obj);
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
		 * Lazily creates the shared resolver on the first call and returns it afterwards.
		 */
		public static ObjectResolver getResolver()
		{
			if (instance == null)
				instance = new ConditionalAttributesCollection.Resolver();
			return instance;
		}
	}

	@Override
	public java.util.Iterator<ConditionalAttributes> iterator()
	{
		// Adapts the native enumerator to an Iterator that wraps each item through
		// ConditionalAttributes' resolver.
		return (java.util.Iterator<ConditionalAttributes>)IEnumerator.Resolver.toIterator(this.nativeCollection.getEnumerator(), ConditionalAttributes.Resolver.getResolver());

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
	public boolean add(ConditionalAttributes o)
	{
		// The result comes from the count before and after the native add: 2 becoming 3 gives
		// true, and an unchanged count gives false.
		int ic = this.size();
		this.nativeCollection.add((com.belnevo.pelvorix.server.internal.ConditionalAttributes)ConditionalAttributes.Resolver.getNETObject(o));
		return ic != size();

	}

	@Override
	public boolean remove(Object o)
	{
		// As with add, the native remove's effect is read from the count, so removing an absent
		// item gives false.
		int ic = this.size();
		this.nativeCollection.remove((com.belnevo.pelvorix.server.internal.ConditionalAttributes)ConditionalAttributes.Resolver.getNETObject((ConditionalAttributes)o));
		return ic != size();

	}

	@Override
	public boolean contains(Object o)
	{
		// A non-ConditionalAttributes argument, null included, returns false without reaching the
		// native collection.
		if (o instanceof ConditionalAttributes)
		{
			return this.nativeCollection.contains((com.belnevo.pelvorix.server.internal.ConditionalAttributes)ConditionalAttributes.Resolver.getNETObject((ConditionalAttributes)o));

		}
		return false;
	}

	@Override
	public void clear()
	{
		this.nativeCollection.Clear();

	}

	@Override
	public boolean addAll(java.util.Collection<? extends ConditionalAttributes> c)
	{
		// Returns true when the count grew, even if only some of the items were added.
		int ic = this.size();
		for (ConditionalAttributes iter: c)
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
		// Returns true as soon as any single removal succeeded.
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
		// Loops over a toArray snapshot so that removing items does not disturb the iteration.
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
		ConditionalAttributes []a = new ConditionalAttributes[this.size()];
		copyTo(a);
		return a;

	}

	/**
	 * Copies items from index 0 in iteration order; the array holds at least size() slots.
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
		// The array's component type must accept ConditionalAttributes, or ArrayStoreException is
		// thrown. An array of at least size() is filled in place; a shorter one is replaced by a
		// reflectively created array of exactly size().
		if(a.getClass().getComponentType().isAssignableFrom(ConditionalAttributes.class) == false)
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
	public boolean addAll(int index, java.util.Collection<? extends ConditionalAttributes> c)
	{
		int ic = this.size();
		// Each item is inserted after the previous one: index 1 with [p, q] places p at 1 and q at
		// 2.
		int i = index;
		for (ConditionalAttributes iter: c)
			add(i++, iter);
		return ic != size();

	}

	@Override
	public ConditionalAttributes get(int index)
	{
		return (ConditionalAttributes)ConditionalAttributes.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.ConditionalAttributes)this.nativeCollection.getItem(index));

	}

	@Override
	public ConditionalAttributes set(int index, ConditionalAttributes element)
	{
		// The old element is fetched before the native write so that it can be returned.
		ConditionalAttributes ret = get(index);
		this.nativeCollection.setItem(index, (com.belnevo.pelvorix.server.internal.ConditionalAttributes)ConditionalAttributes.Resolver.getNETObject(element));
		return ret;

	}

	@Override
	public void add(int index, ConditionalAttributes element)
	{
		this.nativeCollection.insert(index, (com.belnevo.pelvorix.server.internal.ConditionalAttributes)ConditionalAttributes.Resolver.getNETObject(element));

	}

	@Override
	public ConditionalAttributes remove(int index)
	{
		// The item is read before removeAt, so the returned wrapper is the element that was
		// removed.
		ConditionalAttributes ret = get(index);
		this.nativeCollection.removeAt(index);
		return ret;

	}

	@Override
	public int indexOf(Object o)
	{
		return this.nativeCollection.indexOf((com.belnevo.pelvorix.server.internal.ConditionalAttributes)ConditionalAttributes.Resolver.getNETObject((ConditionalAttributes)o));

	}

	@Override
	public int lastIndexOf(Object o)
	{
		com.belnevo.pelvorix.server.internal.ConditionalAttributes oCur;
		oCur = (com.belnevo.pelvorix.server.internal.ConditionalAttributes)ConditionalAttributes.Resolver.getNETObject((ConditionalAttributes)o);
		// Walks from the last index down, comparing native items by reference, and returns -1 if
		// none matches.
		for (int i = this.nativeCollection.getCount() - 1; i >= 0; i--)
		{
			if (((com.belnevo.pelvorix.server.internal.ConditionalAttributes)this.nativeCollection.getItem(i)) == oCur)
			{
				return i;
			}
		}
		return -1;
	}

	@Override
	public java.util.ListIterator<ConditionalAttributes> listIterator()
	{
		// The iterator operates on the native collection and wraps or unwraps items through
		// ConditionalAttributes' resolver.
		return new ResolvingListIterator(this.nativeCollection, ConditionalAttributes.Resolver.getResolver());

	}

	@Override
	public java.util.ListIterator<ConditionalAttributes> listIterator(int index)
	{
		return new ResolvingListIterator(this.nativeCollection, ConditionalAttributes.Resolver.getResolver(), index);
	}

	@Override
	public List<ConditionalAttributes> subList(int fromIndex, int toIndex)
	{
		// Fills a new ArrayList with wrappers for indexes fromIndex up to toIndex, excluding
		// toIndex; adding to or removing from it leaves this collection unchanged.
		java.util.ArrayList<ConditionalAttributes> tmp = new java.util.ArrayList<ConditionalAttributes>();
		for (int j = fromIndex; j < toIndex; ++j)
			tmp.add(this.get(j));

		return tmp;
	}

}
