/*
 * Presents an internal LinearScaleCollection, kept in the inherited netCollection, as a
 * java.util.Collection of LinearScale wrappers. Elements cross the boundary through
 * LinearScale.Resolver: wrappers are unwrapped on the way in, and internal scales are wrapped
 * fresh on the way out. The bulk methods addAll, containsAll, removeAll, retainAll and both
 * toArray forms are built from the single-item add, contains and remove and from the iterator, so
 * their results follow those. Iteration adapts the internal Enumerator through IteratorImpl, which
 * reads one step ahead. Type registration, equality and serialization work as in LinearScale.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.internal.Enumerator;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
* A list of all gauge scales used in the gauge. A linear scale object has a set size and position. You can have multiple scales in a gauge that occupy totally different view space inside the same frame.
 */
public final class LinearScaleCollection extends ScaleCollection implements Serializable, Iterable<LinearScale>, Collection<LinearScale>
{
	// registers the mapping between this wrapper and its internal type
	static {
		LinearScaleCollection.Resolver.init();
	}


	public LinearScaleCollection(com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection value)
	{
		super(value);
	}

	/** Initializes a new instance of LinearScaleCollection.
	*
	*	@param gauge LinearGauge object that owns the scale.
	*/
	public LinearScaleCollection(LinearGauge gauge)
	{
		// The owning gauge is unwrapped through LinearGauge.Resolver; a null gauge reaches the
		// internal constructor as null.
		this(new com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection((com.belnevo.pelvorix.gauge.desktop.internal.LinearGauge)LinearGauge.Resolver.getNETObject(gauge)));
	}

	/** Gets the scale at the specified index.
	*/
	public LinearScale get(final int index)
	{
		// The index is boxed into an sfxnet Int32, and range checking is left to the internal
		// getItemLinearScale; the result is a new wrapper.
		return (LinearScale)LinearScale.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection)netCollection).getItemLinearScale(com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(index))));
	}

	/** Determines the index of a specific item in the collection.
	*/
	public int indexOf(final LinearScale obj)
	{
		// The scale is unwrapped first; what comes back for an item that is absent is decided by
		// the internal indexOfScale.
		return com.belnevo.sfxnet.System.Int32.toInt(((com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection)netCollection).indexOfScale((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)LinearScale.Resolver.getNETObject(obj)));
	}

	/** Inserts an item to the collection at the specified index.
	*/
	public void insert(final int index, final LinearScale obj)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection)netCollection).insert(com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(index)), (com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)LinearScale.Resolver.getNETObject(obj));
	}

	/** Add new axes to a linear scale collection.
	* 	@param scales An array of new axes.
	*/
	public void addRange(final LinearScale[] scales)
	{
		// The internal array has the same length as the input, so an empty array is passed on as
		// an empty array; a null array throws NullPointerException here.
		final com.belnevo.pelvorix.gauge.desktop.internal.LinearScale[] lv_scales = new com.belnevo.pelvorix.gauge.desktop.internal.LinearScale[scales.length];

		com.belnevo.sfxnet.System.Int32 lv_i = new com.belnevo.sfxnet.System.Int32(0);

		// The counter is an sfxnet Int32, and lessThan yields an sfxnet Boolean whose mValue
		// drives the loop; with 3 scales, slots 0, 1 and 2 are filled, then the counter reaches 3
		// and the loop ends.
		while (com.belnevo.sfxnet.System.Int32.lessThan(lv_i, new com.belnevo.sfxnet.System.Int32(scales.length)).mValue) {

			// A null element becomes a null entry in the internal array.
			lv_scales[lv_i.mValue] = (com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)LinearScale.Resolver.getNETObject(scales[lv_i.mValue]);

			// The result is not assigned, so the loop relies on increment changing lv_i itself.
			com.belnevo.sfxnet.System.Int32.increment(lv_i);
		}

		((com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection)netCollection).addScales(lv_scales);
	}


	public static class Resolver
	{
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(LinearScaleCollection.class, com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection.class);
		}

		public static Object getNETObject(final Object obj)
		{
			if (obj == null) {
				return null;
			}

			if (obj instanceof LinearScaleCollection) {
				// Returns the internal collection held by this wrapper; other types fall through
				// to IllegalArgumentException.
				return (com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection)((LinearScaleCollection)obj).netCollection;
			}

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(final Object obj)
		{
			if (obj == null) {
				return null;
			}

			if (obj instanceof com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection) {
				// A new wrapper is built on every call, so identity comparisons between lookups do
				// not match.
				return new LinearScaleCollection((com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection)obj);
			}

			throw new IllegalArgumentException();
		}
	}


	@Override
	public String toString() 
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection)netCollection).toNetString());
	}

	@Override
	public boolean equals(final Object obj) 
	{
		final LinearScaleCollection lv_obj = (obj instanceof LinearScaleCollection) ? (LinearScaleCollection)obj : (LinearScaleCollection)null;

		if (lv_obj == null) {
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}

		// Equality is decided by the internal netEquals on the two wrapped collections.
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection)netCollection).netEquals(lv_obj.netCollection));
	}

	//	serialization
	private void writeObject(java.io.ObjectOutputStream stream) throws IOException 
	{
		// Only the internal collection is written, and readObject reads back exactly that one
		// object.
		stream.writeObject(((com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection)netCollection));
	}

	private void readObject(java.io.ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		netCollection = (com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection)stream.readObject();
	}


//-----------------------------------------------
	private static class IteratorImpl implements Iterator<LinearScale>
	{
		Enumerator nativeIterator;
		
		IteratorImpl(Enumerator iterator) 
		{
			nativeIterator = iterator;
			// Primes the iterator on the first element, so hasMoreItems is correct before the
			// first hasNext; an empty collection leaves it false.
			advance();
		}

		public boolean hasNext()
		{
			// Answers from the cached flag without touching the enumerator, so repeated calls
			// never skip an item.
			return hasMoreItems;
		}

		public LinearScale next()				
		{
			if (! hasNext()) {
				throw new NoSuchElementException();
			}

			// Reads the current element before advancing, wrapping it in a new LinearScale.
			LinearScale obj = (LinearScale)LinearScale.Resolver.getAPIObject((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)nativeIterator.getCurrent());
			// Steps ahead after reading, so hasNext tells whether another element follows.
			advance();
				
			return obj;
		}

		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		boolean hasMoreItems = false;
		private void advance()
		{
			// moveNext returns an sfxnet Boolean, and its mValue holds the Java boolean.
			hasMoreItems = nativeIterator.moveNext().mValue;
		}

	}

	public Iterator<LinearScale> iterator()
	{
		// Each call opens a fresh internal enumerator, so separate iterations do not share a
		// position.
		return (Iterator<LinearScale>)new IteratorImpl(((com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection)netCollection).getEnumerator());
	}

	public int size()
	{
		return com.belnevo.sfxnet.System.Int32.toInt(((com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection)netCollection).getCount());
	}

	public boolean isEmpty()
	{
		return size() == 0;
	}

	public boolean add(LinearScale obj)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection)netCollection).addScale((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)LinearScale.Resolver.getNETObject(obj));
		// Returns true whatever the internal call did, so addAll reports true whenever c is not
		// empty.
		return true;
	}

	public boolean remove(Object obj)
	{
		// Only LinearScale arguments reach the internal collection; anything else, null included,
		// returns false.
		if (obj instanceof LinearScale) {
			((com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection)netCollection).appendScale((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)LinearScale.Resolver.getNETObject((LinearScale)obj));
			return true;
		}

		return false;
	}

	public boolean contains(Object obj)
	{
		// Null and objects of other types return false without a call to the internal collection.
		if (obj instanceof LinearScale) {
			return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleCollection)netCollection).containsScale((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)LinearScale.Resolver.getNETObject((LinearScale)obj)));
		}

		return false;
	}

	public void clear()
	{
		throw new UnsupportedOperationException();
	}

	public boolean addAll(final Collection<? extends LinearScale> c)
	{
		boolean flag = false;

		for (LinearScale obj: c) {
			// add always answers true, so this is true for any non-empty c.
			if (add(obj)) {
				flag = true;
			}
		}

		return flag;
	}

	public boolean containsAll(final Collection<?> c)
	{
		for (Object obj: c) {

			boolean flag = contains(obj);

			// Stops at the first element that is missing; an empty c yields true.
			if (!flag) {
				return false;
			}
		}

		return true;
	}

	public boolean removeAll(final Collection<?> c)
	{
		boolean flag = false;

		for (Object obj: c) {
			if (remove(obj)) {
				flag = true;
			}
		}

		return flag;
	}

	public boolean retainAll(final Collection<?> c)
	{
		boolean flag = false;

		// Takes a snapshot of the current items first, so the loop below does not walk the
		// internal enumerator while calls inside it change the collection.
		final List<LinearScale> lv_items = new ArrayList<LinearScale>();
		for (LinearScale item: this) {
			lv_items.add(item);
		}

		for (Object obj: lv_items) {
			// Membership is tested by c's own contains, so it follows LinearScale.equals and
			// netEquals.
			if (!c.contains(obj))	{
				if (remove(obj)) {
					flag = true;
				}
			}
		}

		return flag;
	}

	public Object[] toArray()
	{
		// The runtime type is LinearScale[], sized from size() before copying.
		Object[] array = new LinearScale[size()];
		copyInto(array);
		return array;
	}

    private void copyInto(final Object[] array)
	{
		int counter = 0;

		// Fills from index 0 in iteration order without checking the length; callers size the
		// array to at least size() first.
		for (Iterator<LinearScale> iterator = iterator(); iterator.hasNext(); ) {
			array[counter++] = iterator.next();
		}
    }

	public <T> T[] toArray(final T[] array)
	{
		final Class cls = array.getClass().getComponentType();

		// The component type must accept LinearScale, as Object[] or LinearScale[] do; a String[]
		// throws ArrayStoreException.
		if (cls.isAssignableFrom(LinearScale.class) == false) {
			throw new ArrayStoreException();
		}

		// A big enough array is filled in place and returned, and slots after the last item keep
		// their old values.
		if (array.length >= size()) {
			copyInto(array);
			return array;
		}

		// a new array of the same component type large enough for all items
		Object[] result = (Object[])Array.newInstance(cls, size());
		// For example, a zero-length Object[] argument yields a new Object[] of length size().
		copyInto(result);
		return (T[])result;
	}


//-----------------------------------------------
	private static final long serialVersionUID = (long)-1849517240;
}
