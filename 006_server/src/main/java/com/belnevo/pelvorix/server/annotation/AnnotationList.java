/*
 * Presents an internal annotation list as a java.util.List of AnnotationObject, storing nothing of
 * its own. Each call unwraps AnnotationObject arguments to AnnotationBase through
 * AnnotationObject.Resolver, forwards to the internal list held in netObject, and wraps results
 * back. Bulk operations are built from the single-element calls, and boolean results come from
 * comparing the count before and after. List iterators run over an AbstractList adapter that
 * forwards by index, while subList returns a detached copy. Resolver converts between wrapper and
 * internal list, reusing the wrapper that the base constructor links onto the internal object.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.internal.annotation.AnnotationBase;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.ResolvingListIterator;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Collection of all base annotation objects.
 */
public class AnnotationList
	extends AnnotationListBase
	implements java.util.List<AnnotationObject>
{
	/**
	 * Runs once when the class is initialized, so the pairing with the internal list type is
	 * registered with TypeRegistry before any instance is built.
	 */
	static
	{
		Resolver.init();
	}
	/**
	 * Initializes a new instance of the AnnotationList class.
	 */
	public AnnotationList()
	{
		this (new com.belnevo.pelvorix.server.internal.Annotation.AnnotationList ());
	}
	/**
	 * Initializes a new instance of the AnnotationList class.
	 *
	 * @param annotations Annotations.
	 */
	public AnnotationList(Annotations annotations)
	{
		// The Annotations wrapper is first turned into its internal object by
		// Annotations.Resolver, and the internal list is built around that.
		this (new com.belnevo.pelvorix.server.internal.Annotation.AnnotationList ((com.belnevo.pelvorix.server.internal.Annotation.Annotations)Annotations.Resolver.getNETObject(annotations)));
	}
	public int getCurrentObjectIndex()
	{
		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)netObject).getCurrentObjectIndex();
	}

	/**
	 * AnnotationListBase stores core as netObject and sets core.mApiObject to this wrapper, which
	 * is what lets Resolver.getAPIObject hand back this same instance later.
	 */
	public AnnotationList(com.belnevo.pelvorix.server.internal.Annotation.AnnotationList core)
	{
		super (core);
	}
	/**
	 * Returns the string representation of the underlying list.
	 *
	 * @return String.
	 */
	public String toString()
	{
		return((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)netObject).ToString();
	}
	/**
	 * Determines whether the specified object is an equivalent to the current instance.
	 *
	 * @param list Object.
	 * @return Boolean.
	 */
	public boolean equals(Object list)
	{
		// Only another AnnotationList can be equal; the comparison itself is the internal list's
		// Equals on the two wrapped objects.
		AnnotationList api = list instanceof AnnotationList ? (AnnotationList)list : null;
		if (api == null)
		{
			return false;
		}
		return((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)netObject).Equals(api.netObject);
	}
	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver instance = null;

		public static void init()
		{
			TypeRegistry.register(AnnotationList.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationList.class);
		}

		public static Object getNETObject(Object apiObj)
		{
			if (apiObj == null)
			{
				return null;
			}
			else if (apiObj instanceof AnnotationList)
			{
				return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)((AnnotationList)apiObj).netObject;
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}

		public static Object getAPIObject(Object netObj)
		{
			if (netObj == null)
			{
				return null;
			}
			// Reuses the stored wrapper: the first call reaches the constructor below, which sets
			// mApiObject, so later calls for that internal list return that one instance.
			if (netObj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationList && ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)netObj).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)netObj).mApiObject;
			}
			else if (netObj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)
			{
				return new AnnotationList((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)netObj);
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}

		/**
		 * Instance methods forward to the static ones so this resolver can be passed where an
		 * ObjectResolver object is expected.
		 */
		public Object getNetObject(Object apiObj)
		{
			return getNETObject(apiObj);
		}

		public Object getApiObject(Object netObj)
		{
			return getAPIObject(netObj);
		}
		/**
		 * The shared instance is created on the first call and returned on every later one.
		 */
		public static ObjectResolver getResolver()
		{
			if (instance == null)
			{
				instance = new Resolver();
			}
			return instance;
		}
	}
	/**
	 * Returns an iterator over the elements in this list.
	 * @see java.lang.Iterable
	 */
	public Iterator<AnnotationObject> iterator()
	{
		// The internal enumerator is adapted to a Java Iterator, with AnnotationObject's resolver
		// turning each internal element into its API object.
		return (Iterator<AnnotationObject>)IEnumerator.Resolver.toIterator(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)netObject).getEnumerator(), AnnotationObject.Resolver.getResolver());
	}
	/**
	 * @see java.util.List
	 */
	public int size()
	{
		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)netObject).getCount();
	}
	/**
	 * @see java.util.List
	 */
	public boolean isEmpty()
	{
		return size() == 0;
	}
	/**
	 * @see java.util.List
	 */
	public boolean add(AnnotationObject value)
	{
		// Success is judged by the count: if the internal add leaves a count of 3 at 3, false is
		// returned.
		int prevSize = size();
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)netObject).add((AnnotationBase)AnnotationObject.Resolver.getNETObject(value));
		return prevSize != size();
	}
	/**
	 * @see java.util.List
	 */
	public boolean remove(Object value)
	{
		// The argument is cast to AnnotationObject, so a value of another type throws
		// ClassCastException; the result again comes from the change in count.
		int prevSize = size();
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)netObject).remove((AnnotationBase)AnnotationObject.Resolver.getNETObject((AnnotationObject)value));
		return prevSize != size();
	}
	/**
	 * @see java.util.List
	 */
	public boolean contains(Object value)
	{
		// The instanceof test makes null and values of other types return false without reaching
		// the internal list.
		if (value instanceof AnnotationObject)
		{
			return((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)netObject).contains((AnnotationBase)AnnotationObject.Resolver.getNETObject((AnnotationObject)value));
		}
		return false;
	}
	/**
	 * @see java.util.List
	 */
	public void clear()
	{
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)netObject).Clear();
	}
	/**
	 * @see java.util.List
	 */
	public boolean addAll(Collection<? extends AnnotationObject> c)
	{
		// Elements are added one by one in the collection's order; an empty collection leaves the
		// count unchanged and gives false.
		int prevSize = size();
		for (AnnotationObject obj : c)
		{
			add(obj);
		}
		return prevSize != size();
	}
	/**
	 * @see java.util.List
	 */
	public boolean containsAll(Collection<?> c)
	{
		// Stops at the first element not found; an empty collection gives true.
		for (Object obj : c)
		{
			if (!contains(obj))
			{
				return false;
			}
		}
		return true;
	}
	/**
	 * @see java.util.List
	 */
	public boolean removeAll(Collection<?> c)
	{
		// True if at least one single removal changed the count.
		boolean res = false;
		for (Object obj : c)
		{
			if (remove(obj))
			{
				res = true;
			}
		}
		return res;
	}
	/**
	 * @see java.util.List
	 */
	public boolean retainAll(Collection<?> c)
	{
		boolean res = false;
		// Iterates over a toArray snapshot, so removing elements during the loop does not disturb
		// the traversal.
		for (Object obj : toArray())
		{
			if (!c.contains(obj))
			{
				if (remove(obj))
				{
					res = true;
				}
			}
		}
		return res;
	}
	/**
	 * @see java.util.List
	 */
	public Object[] toArray()
	{
		// The array's runtime type is AnnotationObject[], sized to the current count.
		Object[] res = new AnnotationObject[size()];
		fillArray(res);
		return res;
	}

	/**
	 * Writes elements from index 0 in iterator order; the array must have at least size() slots,
	 * and slots past that are left as they were.
	 */
	private void fillArray(Object[] a)
	{
		int index = 0;
		for (Iterator<AnnotationObject> itor = iterator(); itor.hasNext();)
		{
			a[index ++] = itor.next();
		}
	}
	@SuppressWarnings("unchecked")
	/**
	 * @see java.util.List
	 */
	public <T> T[] toArray(T[] a)
	{
		// Only arrays whose component type can hold an AnnotationObject, such as Object[] or
		// AnnotationObject[], are accepted; others throw ArrayStoreException. With 2 elements, a
		// String[] throws, an Object[5] is filled in place, and an Object[0] is replaced by a new
		// Object[2] made by reflection.
		if (a.getClass().getComponentType().isAssignableFrom(AnnotationObject.class))
		{
			if (a.length >= size())
			{
				fillArray(a);
				return a;
			}
			else
			{
				T[] res = (T[])Array.newInstance(a.getClass().getComponentType(), size());
				fillArray(res);
				return res;
			}
		}
		throw new ArrayStoreException();
	}
	/**
	 * @see java.util.List
	 */
	public boolean addAll(int index, Collection<? extends AnnotationObject> c)
	{
		// Each element goes in at the next index, keeping the collection's order: index 1 with [x,
		// y] puts x at 1 and y at 2.
		int prevSize = size();
		for (AnnotationObject obj : c)
		{
			add(index ++, obj);
		}
		return prevSize != size();
	}
	/**
	 * @see java.util.List
	 */
	public AnnotationObject get(int index)
	{
		// The element is fetched by index from the internal list and turned into its API object by
		// AnnotationObject.Resolver.
		AnnotationBase netObject = (AnnotationBase)((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)this.netObject).getItem(index);
		return (AnnotationObject)AnnotationObject.Resolver.getAPIObject(netObject);
	}
	/**
	 * @see java.util.List
	 */
	public AnnotationObject set(int index, AnnotationObject element)
	{
		// The old element is read before it is replaced, so the previous value is what gets
		// returned.
		AnnotationObject res = get(index);
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)netObject).setItem(index, (AnnotationBase)AnnotationObject.Resolver.getNETObject(element));
		return res;
	}
	/**
	 * @see java.util.List
	 */
	public void add(int index, AnnotationObject element)
	{
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)netObject).insert(index, (AnnotationBase)AnnotationObject.Resolver.getNETObject(element));
	}
	/**
	 * @see java.util.List
	 */
	public AnnotationObject remove(int index)
	{
		// Reads the element before removing it so it can be returned.
		AnnotationObject res = get(index);
		((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)netObject).removeAt(index);
		return res;
	}
	/**
	 * @see java.util.List
	 */
	public int indexOf(Object o)
	{
		return ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)netObject).indexOf((AnnotationBase)AnnotationObject.Resolver.getNETObject((AnnotationObject)o));
	}
	/**
	 * @see java.util.List
	 */
	public int lastIndexOf(Object o)
	{
		// Scans from the last index down, matching internal objects by reference with ==, not
		// equals; returns -1 when none matches.
		AnnotationBase netObject = (AnnotationBase)AnnotationObject.Resolver.getNETObject((AnnotationObject)o);
		for (int i = ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)this.netObject).getCount() - 1; i >= 0; i --)
		{
			if ((AnnotationBase)((com.belnevo.pelvorix.server.internal.Annotation.AnnotationList)this.netObject).getItem(i) == netObject)
			{
				return i;
			}
		}
		return -1;
	}
	/**
	 * @see java.util.List
	 */
	public ListIterator<AnnotationObject> listIterator()
	{
		// Each call builds a fresh adapter view, so the iterator reads and writes this list
		// directly.
		return indexedView().listIterator();
	}
	/**
	 * @see java.util.List
	 */
	public ListIterator<AnnotationObject> listIterator(int index)
	{
		return indexedView().listIterator(index);
	}
	/**
	 * @see java.util.List
	 */
	public List<AnnotationObject> subList(int fromIndex, int toIndex)
	{
		// Copies the elements from fromIndex up to but not including toIndex into a new ArrayList,
		// so changes to the result do not reach this list; fromIndex >= toIndex gives an empty
		// list.
		ArrayList<AnnotationObject> res = new ArrayList<AnnotationObject>();
		for (int i = fromIndex; i < toIndex; i ++)
		{
			res.add(get(i));
		}
		return res;
	}
	/**
	 * This list seen through java.util.AbstractList, whose list iterators read and change it by
	 * index through get, set, add and remove.
	 */
	private List<AnnotationObject> indexedView()
	{
		// None of these overrides touches AbstractList's modCount, so iterators from this view do
		// not detect changes made to the list by other calls.
		return new java.util.AbstractList<AnnotationObject>()
		{
			public AnnotationObject get(int index) { return AnnotationList.this.get(index); }
			public AnnotationObject set(int index, AnnotationObject element) { return AnnotationList.this.set(index, element); }
			public void add(int index, AnnotationObject element) { AnnotationList.this.add(index, element); }
			public AnnotationObject remove(int index) { return AnnotationList.this.remove(index); }
			public int size() { return AnnotationList.this.size(); }
		};
	}
}
