/*
 * Adapts an internal axis-Y collection to java.util.Collection so callers deal only with AxisY
 * wrappers. Each method casts internalCollection to the internal collection type and forwards the
 * call. AxisY.Resolver turns wrappers into internal objects on input and back into new wrappers on
 * output. Iteration goes through IteratorImpl over the internal Enumerator, and contains, toArray
 * and the bulk methods reuse iterator, add and remove. clear and Iterator.remove are unsupported.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class AxisYCollection extends AxisCollection implements Iterable<AxisY>, Collection<AxisY>
{
	// Each call returns a new AxisY, since AxisY.Resolver.getAPIObject wraps the internal element
	// afresh; compare results with equals, not ==.
	public AxisY get(int x)
	{
		return (AxisY) AxisY.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.AxisYCollection) this.internalCollection).getItemAxisY(Int32.fromJava(x)));
	}

	public void set(int x, AxisY axis)
	{
		((com.belnevo.pelvorix.server.internal.AxisYCollection) this.internalCollection).setItemAxisY(Int32.fromJava(x), (com.belnevo.pelvorix.server.internal.AxisY) AxisY.Resolver.getNETObject(axis));
	}

	// Null elements stay null in the converted array because getNETObject maps null to null. The
	// internal addRange then receives all elements at once.
	public void addRange(AxisY[] axes)
	{
		com.belnevo.pelvorix.server.internal.AxisY[] axes2 = new com.belnevo.pelvorix.server.internal.AxisY[axes.length];
		for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(axes.length)).mValue; Int32.increment(i))
		{
			axes2[i.mValue] = (com.belnevo.pelvorix.server.internal.AxisY) AxisY.Resolver.getNETObject(axes[i.mValue]);
		}
		((com.belnevo.pelvorix.server.internal.AxisYCollection) this.internalCollection).addRange(axes2);
	}

	public void insert(int x, AxisY axis)
	{
		((com.belnevo.pelvorix.server.internal.AxisYCollection) this.internalCollection).insert(Int32.fromJava(x), (com.belnevo.pelvorix.server.internal.AxisY) AxisY.Resolver.getNETObject(axis));
	}

	// The caller's elements are converted into a new internal array of the same length, and the
	// internal copyTo writes into that array starting at x. Every slot is then wrapped back into
	// the caller's array, so each slot ends up holding a fresh AxisY or null.
	public void copyTo(AxisY[] axes, int x)
	{
		com.belnevo.pelvorix.server.internal.AxisY[] axes2 = new com.belnevo.pelvorix.server.internal.AxisY[axes.length];
		for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(axes.length)).mValue; Int32.increment(i))
		{
			axes2[i.mValue] = (com.belnevo.pelvorix.server.internal.AxisY) AxisY.Resolver.getNETObject(axes[i.mValue]);
		}
		((com.belnevo.pelvorix.server.internal.AxisYCollection) this.internalCollection).copyTo(axes2, Int32.fromJava(x));
		for (int j = 0; j < axes.length; j++)
		{
			axes[j] = (AxisY) AxisY.Resolver.getAPIObject(axes2[j]);
		}
	}

	public AxisYCollection(com.belnevo.pelvorix.server.internal.AxisYCollection coreCollection)
	{
		super(coreCollection);
	}

	static
	{
		Resolver.init();
	}

	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.AxisYCollection) this.internalCollection).toNetString());
	}

	@Override
	public boolean equals(Object axisY)
	{
		AxisYCollection axisYCollection = axisY instanceof AxisYCollection ? (AxisYCollection) axisY : (AxisYCollection) null;
		if (axisYCollection == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.AxisYCollection) this.internalCollection).netEquals(axisYCollection.internalCollection));
	}

	// Converts between this API wrapper and its internal counterpart.
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(AxisYCollection.class, com.belnevo.pelvorix.server.internal.AxisYCollection.class);
		}

		public static Object getNETObject(Object axisYCollection)
		{
			if (axisYCollection == null)
			{
				return null;
			}
			if ((axisYCollection instanceof AxisYCollection))
			{
				return ((AxisYCollection) axisYCollection).internalCollection;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object axisYCollection)
		{
			if (axisYCollection == null)
			{
				return null;
			}
			if ((axisYCollection instanceof com.belnevo.pelvorix.server.internal.AxisYCollection))
			{
				return new AxisYCollection((com.belnevo.pelvorix.server.internal.AxisYCollection) axisYCollection);
			}
			throw new IllegalArgumentException();
		}
	}

	// Reads one element ahead. The constructor and each next call moveNext, and hasMore caches
	// that answer for hasNext.
	private static class IteratorImpl implements Iterator<AxisY>
	{
		public AxisY next()
		{
			if (!hasNext())
			{
				throw new NoSuchElementException();
			}
			// getCurrent must be read before the advance, because after updateHasNext the
			// enumerator already points at the following element.
			AxisY res = (AxisY) AxisY.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.AxisY) enumerator.getCurrent());
			updateHasNext();
			return res;
		}

		Enumerator enumerator;
		boolean hasMore = false;

		IteratorImpl(Enumerator iterator)
		{
			this.enumerator = iterator;
			updateHasNext();
		}

		@Override
		public boolean hasNext()
		{
			return hasMore;
		}

		@Override
		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		// Advances the underlying enumerator and remembers whether an element is available.
		private void updateHasNext()
		{
			hasMore = enumerator.moveNext().mValue;
		}
	}

	@Override
	public Iterator<AxisY> iterator()
	{
		return new IteratorImpl(((com.belnevo.pelvorix.server.internal.AxisYCollection) this.internalCollection).getEnumerator());
	}

	@Override
	public int size()
	{
		return Int32.toJava(((com.belnevo.pelvorix.server.internal.AxisYCollection) this.internalCollection).getCount());
	}

	@Override
	public boolean isEmpty()
	{
		return size() == 0;
	}

	@Override
	public boolean add(AxisY e)
	{
		((com.belnevo.pelvorix.server.internal.AxisYCollection) this.internalCollection).Add((com.belnevo.pelvorix.server.internal.AxisY) AxisY.Resolver.getNETObject(e));
		// The result is fixed at true, so addAll reports a change for any non-empty input.
		return true;
	}

	@Override
	public boolean remove(Object o)
	{
		// Returns true for every AxisY argument without checking that it was present. Null and
		// other types return false, and nothing is forwarded.
		if (o instanceof AxisY)
		{
			((com.belnevo.pelvorix.server.internal.AxisYCollection) this.internalCollection).remove((com.belnevo.pelvorix.server.internal.AxisY) AxisY.Resolver.getNETObject(o));
			return true;
		}
		return false;
	}

	@Override
	public boolean contains(Object o)
	{
		if (o instanceof AxisY)
		{
			// Each pass re-wraps every element through the iterator and compares with
			// AxisY.equals, which delegates to netEquals.
			for (AxisY e : this)
			{
				if (e.equals(o))
				{
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void clear()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addAll(Collection<? extends AxisY> c)
	{
		boolean result = false;
		for (AxisY e : c)
		{
			if (add(e))
			{
				result = true;
			}
		}
		return result;
	}

	@Override
	public boolean containsAll(Collection<?> c)
	{
		for (Object o : c)
		{
			if (!contains(o))
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean removeAll(Collection<?> c)
	{
		boolean result = false;
		for (Object o : c)
		{
			if (remove(o))
			{
				result = true;
			}
		}
		return result;
	}

	@Override
	public boolean retainAll(Collection<?> c)
	{
		boolean result = false;
		// toArray copies the elements first, so calling remove inside the loop does not change
		// what the loop visits.
		for (Object o : toArray())
		{
			if (!c.contains(o))
			{
				if (remove(o))
				{
					result = true;
				}
			}
		}
		return result;
	}

	@Override
	public Object[] toArray()
	{
		AxisY[] array = new AxisY[size()];
		fillArray(array);
		return array;
	}

	private void fillArray(Object[] array)
	{
		// Fills from index 0 in iteration order; slots beyond size() keep their previous contents.
		int index = 0;
		Iterator<AxisY> iterator = iterator();
		while (iterator.hasNext())
		{
			array[index++] = (AxisY) iterator.next();
		}
	}

	@Override
	public <T> T[] toArray(T[] a)
	{
		// Accepted component types are AxisY and its supertypes; String[], for instance, throws
		// ArrayStoreException. When a is long enough it is filled and returned; otherwise a new
		// array of the same component type and exact size is created.
		if (!(a.getClass().getComponentType().isAssignableFrom(AxisY.class)))
		{
			throw new ArrayStoreException();
		}
		if (a.length >= size())
		{
			fillArray(a);
			return a;
		}
		T[] array = (T[]) Array.newInstance(a.getClass().getComponentType(), size());
		fillArray(array);
		return array;
	}
}
