/*
 * Presents a native annotation selection list as a java.util.List of AnnotationObject by
 * forwarding each operation to the wrapped native object, which every method reads back from the
 * inherited netObject. Elements cross between the two sides through AnnotationObject.Resolver:
 * getNETObject on the way in and getAPIObject on the way out. Bulk operations are built from the
 * single-element ones, and list iterators run over an AbstractList view that calls back into get,
 * set, add and remove by index. The nested Resolver maps the wrapper to the native list and back,
 * reusing the wrapper a native list already records. The static block registers that type pair
 * when the class loads.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.internal.annotation.AnnotationBase;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.ResolvingListIterator;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class SelectionList extends AnnotationListBase implements List<AnnotationObject> {

	static {
		// Runs when the class is initialized, so the pairing of this wrapper with its native type
		// is registered before any instance or resolver call needs it.
		com.belnevo.pelvorix.server.annotation.SelectionList.Resolver.init();
	}

	public SelectionList(Annotations owner) {
		// Unwraps the owner through the Annotations resolver and builds a fresh native list on it;
		// the constructor below then wraps that native list.
		this(new com.belnevo.pelvorix.server.internal.Annotation.SelectionList((com.belnevo.pelvorix.server.internal.Annotation.Annotations) Annotations.Resolver.getNETObject(owner)));
	}
	
	public SelectionList(com.belnevo.pelvorix.server.internal.Annotation.SelectionList nativeObject) {
		// The base class receives the native list; every method below reads it back as netObject
		// and casts it to the native SelectionList type.
		super(nativeObject);
		
	}

	@Override
	public String toString() {
		return ((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObject).ToString();
	}

	@Override
	public boolean equals(Object obj) {
		// Null or any object that is not a SelectionList becomes null here and gives false; two
		// wrappers are equal when their native lists report Equals.
		com.belnevo.pelvorix.server.annotation.SelectionList objBase = obj instanceof com.belnevo.pelvorix.server.annotation.SelectionList ? (com.belnevo.pelvorix.server.annotation.SelectionList)obj : null;

		if (objBase == null)
			return false;
		else
			return ((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObject).Equals(objBase.netObject);
	}

	public static class Resolver implements ObjectResolver {

		private static ObjectResolver resolver = null;

		/** static initialization **/
		public static void init() {
			TypeRegistry.register(
					com.belnevo.pelvorix.server.annotation.SelectionList.class, 
					com.belnevo.pelvorix.server.internal.Annotation.SelectionList.class);
		}

		public static Object getNETObject(Object apiObj) {

			if (apiObj == null)
				return null;

			// Unwraps a wrapper to its native list; null maps to null and any other type throws
			// IllegalArgumentException.
			if (apiObj instanceof com.belnevo.pelvorix.server.annotation.SelectionList)
				return (com.belnevo.pelvorix.server.internal.Annotation.SelectionList)((com.belnevo.pelvorix.server.annotation.SelectionList)apiObj).netObject;
			else
				throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObj) {

			if (netObj == null)
				return null;

			// Reuses the wrapper the native list records in mApiObject, so one native list keeps
			// returning the same Java object; a new wrapper is built only when none is recorded.
			if ((netObj instanceof com.belnevo.pelvorix.server.internal.Annotation.SelectionList)
					&& ((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObj).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObj).mApiObject;
			else if (netObj instanceof com.belnevo.pelvorix.server.internal.Annotation.SelectionList)
				return new com.belnevo.pelvorix.server.annotation.SelectionList((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObj);
			else
				throw new IllegalArgumentException();
		}

		public Object getNetObject(Object apiObj) {
			return getNETObject(apiObj);
		}

		public Object getApiObject(Object netObj) {
			return getAPIObject(netObj);
		}

		/**
		 * @return the resolver
		 */
		public static ObjectResolver getResolver() {
			// The shared resolver is created on the first call and returned on every later one.
			if (resolver == null)
				resolver = new Resolver();
			return resolver;
		}
	}

	@SuppressWarnings("unchecked")
	@Override 
	public Iterator<AnnotationObject> iterator() {
		// Converts the native enumerator to a Java iterator, using the AnnotationObject resolver
		// to turn each native element into its API object.
		return (Iterator<AnnotationObject>)IEnumerator.Resolver.toIterator(
				((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObject).getEnumerator(), 
				(ObjectResolver)AnnotationObject.Resolver.getResolver());
	}

	@Override 
	public int size() {
		return ((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObject).getCount();
	}

	@Override 
	public boolean isEmpty() {
		return size() == 0;
	}

	@Override 
	public boolean add(AnnotationObject arg0) {
		// Success is judged by the native count: true only when it changed, so an add that leaves
		// the count as it was returns false.
		int oldSize = size();
		((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObject).add(
				(com.belnevo.pelvorix.server.internal.annotation.AnnotationBase)AnnotationObject.Resolver.getNETObject(arg0));
		return oldSize != size();
	}

	@Override 
	public boolean remove(Object arg0) {
		// An argument that is not an AnnotationObject fails this cast; as in add, the result is
		// true only when the native count changed.
		int oldSize = size();
		((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObject).remove(
				(com.belnevo.pelvorix.server.internal.annotation.AnnotationBase)AnnotationObject.Resolver.getNETObject((AnnotationObject)arg0));
		return oldSize != size();
	}

	@Override 
	public boolean contains(Object arg0) {
		// Any argument that is not an AnnotationObject, including null, is answered false without
		// asking the native list.
		if (arg0 instanceof AnnotationObject)
			return ((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObject).contains(
					(com.belnevo.pelvorix.server.internal.annotation.AnnotationBase)AnnotationObject.Resolver.getNETObject((AnnotationObject)arg0));
		else
			return false;
	}

	@Override 
	public void clear() {
		((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObject).Clear();
	}

	@Override 
	public boolean addAll(Collection<? extends AnnotationObject> arg0) {
		// Adds one element at a time through add; the result is true when the count ends different
		// from the start, e.g. 5 before and 7 after.
		int oldSize = size();

		java.util.Iterator<? extends AnnotationObject> i = arg0.iterator();
		while (i.hasNext()) {
			add(i.next());
		}
		return oldSize != size();
	}

	@Override 
	public boolean containsAll(Collection<?> arg0) {
		// An empty collection yields true; the first element not found stops the walk with false.
		java.util.Iterator<?> i = arg0.iterator();
		while (i.hasNext()) {
			if (!contains(i.next()))
				return false;
		}
		return true;
	}

	@Override 
	public boolean removeAll(Collection<?> arg0) {
		// True when any single remove changed the count; elements absent from this list leave the
		// result unchanged.
		boolean result = false;
		java.util.Iterator<?> i = arg0.iterator();
		while (i.hasNext()) {
			if (remove(i.next()))
				result = true;
		}
		return result;
	}

	@Override 
	public boolean retainAll(Collection<?> arg0) {
		boolean result = false;
		// iterate over a snapshot of this list, since items are removed while walking it
		java.util.Iterator<AnnotationObject> i = new ArrayList<AnnotationObject>(this).iterator();
		while (i.hasNext()) {
			Object item = i.next();
			// Membership is decided by the argument collection's own contains, so its equality
			// rules choose what stays.
			if (!arg0.contains(item)) 
				if (remove(item))
					result = true;
		}
		return result;
	}

	@Override 
	public Object[] toArray() {
		// The array is sized from the current count and filled in iteration order.
		AnnotationObject[] os = new AnnotationObject[size()];

		fillArray(os);

		return os;
	}

	private void fillArray(Object[] arg0) {
		// Writes from index 0 in iterator order, so the array must hold at least size() slots.
		int i = 0;
		java.util.Iterator<AnnotationObject> e = iterator();
		while (e.hasNext())
			arg0[i++] = e.next();
	}

	@SuppressWarnings("unchecked")
	@Override 
	public <T> T[] toArray(T[] arg0) {		
		// The component type must accept AnnotationObject, such as Object or AnnotationObject; any
		// narrower or unrelated type throws ArrayStoreException.
		if (arg0.getClass().getComponentType().isAssignableFrom(AnnotationObject.class)) {
			// A large enough array is filled in place and returned; otherwise a new array of the
			// same component type, exactly size() long, is created.
			if (arg0.length >= size()) {
				fillArray(arg0);
				return arg0;
			} else {
				arg0 = (T[])java.lang.reflect.Array.newInstance(arg0.getClass().getComponentType(), size());
				fillArray(arg0);
				return arg0;
			}
		}
		throw new ArrayStoreException();
	}

	@Override 
	public boolean addAll(int arg0, Collection<? extends AnnotationObject> arg1) {
		int oldSize = size();

		java.util.Iterator<? extends AnnotationObject> i = arg1.iterator();
		while (i.hasNext()) {
			// The index advances after each insert so elements keep their order: inserting [a, b]
			// at 2 puts a at 2 and b at 3.
			add(arg0++, i.next());
		}
		return oldSize != size();
	}

	@Override 
	public AnnotationObject get(int arg0) {
		return (AnnotationObject)AnnotationObject.Resolver.getAPIObject(
				(com.belnevo.pelvorix.server.internal.annotation.AnnotationBase)((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObject).getItem(arg0));
	}

	@Override 
	public AnnotationObject set(int arg0, AnnotationObject arg1) {
		// The old element is read before it is overwritten so it can be returned, as List.set
		// requires.
		AnnotationObject result = get(arg0);
		((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObject).setItem(arg0, 
				(com.belnevo.pelvorix.server.internal.annotation.AnnotationBase)AnnotationObject.Resolver.getNETObject(arg1));
		return result;
	}

	@Override 
	public void add(int arg0, AnnotationObject arg1) {
		((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObject).insert(arg0, 
				(com.belnevo.pelvorix.server.internal.annotation.AnnotationBase)AnnotationObject.Resolver.getNETObject(arg1));
	}

	@Override 
	public AnnotationObject remove(int arg0) {
		// Read before removal, since afterwards the same index holds the following element.
		AnnotationObject result = get(arg0);
		((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObject).removeAt(arg0);
		return result;
	}

	@Override 
	public int indexOf(Object arg0) {
		return ((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObject).indexOf(
				(com.belnevo.pelvorix.server.internal.annotation.AnnotationBase)AnnotationObject.Resolver.getNETObject((AnnotationObject)arg0));
	}

	@Override 
	public int lastIndexOf(Object arg0) {
		com.belnevo.pelvorix.server.internal.annotation.AnnotationBase netObj = (com.belnevo.pelvorix.server.internal.annotation.AnnotationBase)AnnotationObject.Resolver.getNETObject((AnnotationObject)arg0);
		// Scans from the end and compares native objects by reference: with 5 items it checks
		// indexes 4 down to 0 and returns the first match, or -1 if none matches.
		for(int i = ((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObject).getCount() - 1; i >= 0; i--)
			if ((com.belnevo.pelvorix.server.internal.annotation.AnnotationBase)((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netObject).getItem(i)
					== netObj)
				return i;

		return -1;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override 
	public ListIterator<AnnotationObject> listIterator() {
		return indexedView().listIterator();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override 
	public ListIterator<AnnotationObject> listIterator(int arg0) {
		// The start must lie between 0 and size() inclusive, or AbstractList throws
		// IndexOutOfBoundsException.
		return indexedView().listIterator(arg0);
	}

	@Override 
	public List<AnnotationObject> subList(int arg0, int arg1) {
		// Returns a copy, not a view: subList(1, 3) yields a new ArrayList holding items 1 and 2,
		// and changes to it never reach this list.
		ArrayList<AnnotationObject> al = new ArrayList<AnnotationObject>();
		for (int i = arg0; i < arg1; i++)
			al.add(get(i));
		return al;
	}
	/**
	 * This list seen through java.util.AbstractList, whose list iterators read and change it by
	 * index through get, set, add and remove.
	 */
	private List<AnnotationObject> indexedView()
	{
		// AbstractList needs only get and size; set, add and remove are overridden so changes made
		// through a list iterator reach the native list instead of throwing
		// UnsupportedOperationException.
		return new java.util.AbstractList<AnnotationObject>()
		{
			public AnnotationObject get(int index) { return SelectionList.this.get(index); }
			public AnnotationObject set(int index, AnnotationObject element) { return SelectionList.this.set(index, element); }
			public void add(int index, AnnotationObject element) { SelectionList.this.add(index, element); }
			public AnnotationObject remove(int index) { return SelectionList.this.remove(index); }
			public int size() { return SelectionList.this.size(); }
		};
	}
}
