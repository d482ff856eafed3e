/*
 * Presents an internal axis-X collection as a java.util.Collection of AxisX wrappers. Every method
 * casts internalCollection, inherited from AxisCollection, to the internal type and forwards the
 * call to it. Elements are converted through AxisX.Resolver (getNETObject on the way in,
 * getAPIObject on the way out), and int indices through Int32. Iteration wraps the internal
 * Enumerator in IteratorImpl. contains, the bulk operations and both toArray forms are built on
 * iterator, add and remove rather than on internal calls. clear and the iterator's remove throw
 * UnsupportedOperationException.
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
public final class AxisXCollection extends AxisCollection implements Iterable<AxisX>, Collection<AxisX>
{
	// The index goes through Int32.fromJava with no range check here, and the stored element comes
	// back through AxisX.Resolver.getAPIObject.
	public AxisX get(int x)
	{
		return (AxisX) AxisX.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.AxisXCollection) this.internalCollection).getItemAxisX(Int32.fromJava(x)));
	}

	public void set(int x, AxisX axis)
	{
		((com.belnevo.pelvorix.server.internal.AxisXCollection) this.internalCollection).setItemAxisX(Int32.fromJava(x), (com.belnevo.pelvorix.server.internal.AxisX) AxisX.Resolver.getNETObject(axis));
	}

	// Each element is converted into a parallel internal array of the same length, so the internal
	// addRange receives all of them, in order, in one call.
	public void addRange(AxisX[] axes)
	{
		com.belnevo.pelvorix.server.internal.AxisX[] axes2 = new com.belnevo.pelvorix.server.internal.AxisX[axes.length];
		for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(axes.length)).mValue; Int32.increment(i))
		{
			axes2[i.mValue] = (com.belnevo.pelvorix.server.internal.AxisX) AxisX.Resolver.getNETObject(axes[i.mValue]);
		}
		((com.belnevo.pelvorix.server.internal.AxisXCollection) this.internalCollection).addRange(axes2);
	}

	public void insert(int x, AxisX axis)
	{
		((com.belnevo.pelvorix.server.internal.AxisXCollection) this.internalCollection).insert(Int32.fromJava(x), (com.belnevo.pelvorix.server.internal.AxisX) AxisX.Resolver.getNETObject(axis));
	}

	public void copyTo(AxisX[] axes, int x)
	{
		// The caller's elements are converted into a separate internal array, and that array is
		// what the internal copyTo receives, with x as the start index. The result is then
		// converted back into the caller's array.
		com.belnevo.pelvorix.server.internal.AxisX[] axes2 = new com.belnevo.pelvorix.server.internal.AxisX[axes.length];
		for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(axes.length)).mValue; Int32.increment(i))
		{
			axes2[i.mValue] = (com.belnevo.pelvorix.server.internal.AxisX) AxisX.Resolver.getNETObject(axes[i.mValue]);
		}
		((com.belnevo.pelvorix.server.internal.AxisXCollection) this.internalCollection).copyTo(axes2, Int32.fromJava(x));
		// Every slot of the caller's array is rewritten from the internal array, including slots
		// before x. For a length-4 array and x = 2, slots 0 and 1 are also replaced by whatever
		// AxisX.Resolver builds from their converted values.
		for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(axes.length)).mValue; Int32.increment(i))
		{
			axes[i.mValue] = (AxisX) AxisX.Resolver.getAPIObject(axes2[i.mValue]);
		}
	}

	public AxisXCollection(com.belnevo.pelvorix.server.internal.AxisXCollection coreCollection)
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
		return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.AxisXCollection) this.internalCollection).toNetString());
	}

	@Override
	public boolean equals(Object axisX)
	{
		AxisXCollection axisXCollection = axisX instanceof AxisXCollection ? (AxisXCollection) axisX : (AxisXCollection) null;
		if (axisXCollection == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.AxisXCollection) this.internalCollection).netEquals(axisXCollection.internalCollection));
	}

	// Converts between this API wrapper and its internal counterpart.
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(AxisXCollection.class, com.belnevo.pelvorix.server.internal.AxisXCollection.class);
		}

		public static Object getNETObject(Object axisXCollection)
		{
			if (axisXCollection == null)
			{
				return null;
			}
			if ((axisXCollection instanceof AxisXCollection))
			{
				return ((AxisXCollection) axisXCollection).internalCollection;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object axisXCollection)
		{
			if (axisXCollection == null)
			{
				return null;
			}
			if ((axisXCollection instanceof com.belnevo.pelvorix.server.internal.AxisXCollection))
			{
				return new AxisXCollection((com.belnevo.pelvorix.server.internal.AxisXCollection) axisXCollection);
			}
			throw new IllegalArgumentException();
		}
	}

	// Keeps a one-element lookahead. hasMore holds the result of the most recent moveNext, so
	// hasNext can be called any number of times without moving the enumerator.
	private static class IteratorImpl implements Iterator<AxisX>
	{
		public AxisX next()
		{
			if (!hasNext())
			{
				throw new NoSuchElementException();
			}
			// The current element is read before advancing. Advancing right after is what keeps
			// hasMore describing the following element.
			AxisX res = (AxisX) AxisX.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.AxisX) enumerator.getCurrent());
			updateHasNext();
			return res;
		}

		Enumerator enumerator;
		boolean hasMore = false;

		IteratorImpl(Enumerator iterator)
		{
			this.enumerator = iterator;
			// Advancing once here places the enumerator on the first element before any hasNext
			// call, or sets hasMore to false for an empty collection.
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
	public Iterator<AxisX> iterator()
	{
		return new IteratorImpl(((com.belnevo.pelvorix.server.internal.AxisXCollection) this.internalCollection).getEnumerator());
	}

	@Override
	public int size()
	{
		return Int32.toJava(((com.belnevo.pelvorix.server.internal.AxisXCollection) this.internalCollection).getCount());
	}

	@Override
	public boolean isEmpty()
	{
		return size() == 0;
	}

	@Override
	public boolean add(AxisX e)
	{
		((com.belnevo.pelvorix.server.internal.AxisXCollection) this.internalCollection).Add((com.belnevo.pelvorix.server.internal.AxisX) AxisX.Resolver.getNETObject(e));
		// Always reports true; no result from the internal Add is checked.
		return true;
	}

	@Override
	public boolean remove(Object o)
	{
		// Any AxisX argument yields true whether or not it was present. Null and other types yield
		// false without touching the collection, and removeAll and retainAll pass this result on.
		if (o instanceof AxisX)
		{
			((com.belnevo.pelvorix.server.internal.AxisXCollection) this.internalCollection).remove((com.belnevo.pelvorix.server.internal.AxisX) AxisX.Resolver.getNETObject(o));
			return true;
		}
		return false;
	}

	@Override
	public boolean contains(Object o)
	{
		// A linear scan through the iterator, comparing with AxisX.equals, so each call converts
		// every element again. Null and non-AxisX arguments give false.
		if (o instanceof AxisX)
		{
			for (AxisX e : this)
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
	public boolean addAll(Collection<? extends AxisX> c)
	{
		boolean result = false;
		// Since add always returns true, the result is true exactly when c is non-empty.
		for (AxisX e : c)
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
		// An empty c gives true; the first element not found stops the scan.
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
		// Iterates a snapshot from toArray, so removals do not act on an enumerator that is being
		// walked.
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
		AxisX[] array = new AxisX[size()];
		fillArray(array);
		return array;
	}

	// Writes the elements from index 0 in iteration order and leaves later slots as they were. The
	// array must hold at least size() elements, or the write throws
	// ArrayIndexOutOfBoundsException.
	private void fillArray(Object[] array)
	{
		int index = 0;
		Iterator<AxisX> iterator = iterator();
		while (iterator.hasNext())
		{
			array[index++] = (AxisX) iterator.next();
		}
	}

	@Override
	public <T> T[] toArray(T[] a)
	{
		// The component type must accept AxisX, such as Object or AxisX, or ArrayStoreException is
		// thrown. An array of length 5 holding three elements is filled in place, with slots 3 and
		// 4 left unchanged; a shorter array is replaced by a new one of exactly size() elements.
		if (!(a.getClass().getComponentType().isAssignableFrom(AxisX.class)))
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
