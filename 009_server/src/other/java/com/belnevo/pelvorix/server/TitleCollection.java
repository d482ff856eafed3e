/*
 * Presents an internal title collection as a Java Collection of TitleDockable wrappers. Elements
 * are unwrapped to internal objects through TitleDockable.Resolver on the way in and wrapped again
 * on the way out, so get, next and copyTo return new wrapper objects rather than stored ones.
 * Membership is therefore judged by equals, which compares internal objects. Bulk methods are
 * built on add, remove, contains and the look-ahead iterator, and Resolver maps whole collections
 * between the two sides.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * This is a collection of titles in Chart FX Server.
 *   
 * @see Title
 */
public final class TitleCollection
	implements Iterable<TitleDockable>, Collection<TitleDockable>
{
	public TitleCollection()
	{
		this(new com.belnevo.pelvorix.server.internal.TitleCollection());
	}

	public TitleDockable get(int index) {
		// Each call wraps the stored internal title anew, so for a non-null element get(0) ==
		// get(0) is false while equals compares the shared internal object.
		return (TitleDockable) TitleDockable.Resolver.getAPIObject(this.underlyingCollection.getItemTitleDockable(Int32.fromJava(index)));
	}

	public void addRange( TitleDockable[] values )
	{
		com.belnevo.pelvorix.server.internal.TitleDockable[] aValues = new com.belnevo.pelvorix.server.internal.TitleDockable[values.length];
		
		for(Int32 i = new Int32(0); Int32.lessThan(i, new Int32(values.length)).mValue; Int32.increment(i))
		{
			// A null entry becomes a null internal entry, because the resolver maps null to null.
			aValues[i.mValue] = (com.belnevo.pelvorix.server.internal.TitleDockable)TitleDockable.Resolver.getNETObject(values[i.mValue]);
		}
		
		this.underlyingCollection.addRange(aValues);
	}

	public void insert( int index, TitleDockable title )
	{
		this.underlyingCollection.insert( Int32.fromJava( index ), (com.belnevo.pelvorix.server.internal.TitleDockable)TitleDockable.Resolver.getNETObject( title ));
	}

	public void copyTo( TitleDockable[] values, int index)
	{
		// The current array is unwrapped first so the internal copyTo gets a destination of equal
		// length.
		com.belnevo.pelvorix.server.internal.TitleDockable[] aValues = new com.belnevo.pelvorix.server.internal.TitleDockable[values.length];
		
		for(Int32 i = new Int32(0); Int32.lessThan(i, new Int32(values.length)).mValue; Int32.increment(i))
		{
			aValues[i.mValue] = (com.belnevo.pelvorix.server.internal.TitleDockable)TitleDockable.Resolver.getNETObject(values[i.mValue]);
		}
		
		this.underlyingCollection.copyTo(aValues, Int32.fromJava(index));
		// Every slot from index to the array's end is rewrapped, so positions past the copied
		// titles are also replaced by new wrappers around their internal objects, with null
		// staying null; slots before index keep their original objects.
		for (int i = index; i < aValues.length; i++)
			values[i] = (TitleDockable)TitleDockable.Resolver.getAPIObject(aValues[i]);
	}
	
	public TitleCollection(com.belnevo.pelvorix.server.internal.TitleCollection underlying)
	{
		this.underlyingCollection = underlying;
	}

	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(this.underlyingCollection.getDisplayName());
	}

	public boolean equals(Object obj) {
		TitleCollection o = (obj instanceof TitleCollection) ? ((TitleCollection) obj) : (TitleCollection) null;
		if (o == null) {
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(this.underlyingCollection.netEquals(o.underlyingCollection));
	}

	protected com.belnevo.pelvorix.server.internal.TitleCollection underlyingCollection = (com.belnevo.pelvorix.server.internal.TitleCollection)null;

	static
	{
		Resolver.init();
	}

	private static class IteratorImpl
		implements Iterator<TitleDockable>
	{			
		Enumerator enumerator;
			
        IteratorImpl(Enumerator enumerator)
        {
        	this.enumerator = enumerator;
            // Priming moveNext here makes hasNextFlag describe the first element before any call
            // to next.
            advance();
        }
        
        private void advance() {
			this.hasNextFlag = this.enumerator.moveNext().mValue;
        }

        public boolean hasNext() {
            return this.hasNextFlag;
        }

        public TitleDockable next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }

            // Each element gets a new wrapper, read before moveNext advances past it.
            TitleDockable result = (TitleDockable)TitleDockable.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.TitleDockable)this.enumerator.getCurrent());
            advance();
            return result;
        }

        public void remove() {
        	throw new UnsupportedOperationException();
        }
        
        boolean hasNextFlag = false ;
	}

    public Iterator<TitleDockable> iterator() {
    	return new IteratorImpl( this.underlyingCollection.getEnumerator() );
    }
    
	public int size() {
		return Int32.toJava(this.underlyingCollection.getCount());
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	public boolean add(TitleDockable element) {
		this.underlyingCollection.Add((com.belnevo.pelvorix.server.internal.TitleDockable)TitleDockable.Resolver.getNETObject(element));
		return true;
	}
    
	public boolean remove(Object o) {
		// Any TitleDockable makes this return true whether or not the internal remove found it;
		// other types, including null, return false without a call.
		if ((o instanceof TitleDockable)) 
		{
			this.underlyingCollection.remove((com.belnevo.pelvorix.server.internal.TitleDockable)TitleDockable.Resolver.getNETObject((TitleDockable)o));
			return true;
		}
		return false;
	}
	
	public boolean contains(Object obj) 
	{
		// Scans with equals, which compares internal objects through netEquals, so a wrapper built
		// separately around a stored title still counts as contained. Each element visited costs
		// one new wrapper.
		if (obj instanceof TitleDockable) 
		{
			Iterator<TitleDockable> ei = this.iterator();
			
			while (ei.hasNext()) 
			{
				TitleDockable td = ei.next();
				if ( td.equals( obj ) ) return true;
			}
		}
		return false;
	}

	public void clear() {
		throw new UnsupportedOperationException();
	}

	/**
	 * add always returns true, so the result is true exactly when c is non-empty.
	 */
	public boolean addAll(Collection<? extends TitleDockable> c) {
		boolean changed = false;
		Iterator<? extends TitleDockable> ei = c.iterator();
		while (ei.hasNext())
			if (add(ei.next()))
				changed = true;
		return changed;
	}

	public boolean containsAll(Collection<?> c) {
		Iterator<?> ei = c.iterator();
		while (ei.hasNext())
			if (!contains(ei.next()))
				return false;
		return true;
	}

	public boolean removeAll(Collection<?> c) {
		boolean changed = false;
		Iterator<?> ei = c.iterator();
		while (ei.hasNext()) {
			if (remove(ei.next())) {
				changed = true;
			}
		}
		return changed;
	}

	public boolean retainAll(Collection<?> c) {
		boolean changed = false;
		// Iterating over a snapshot from toArray keeps removals from disturbing the traversal.
		// Each element not in c goes to remove, and by remove's rule any such TitleDockable sets
		// changed.
		Iterator<?> ei = Arrays.asList(toArray()).iterator();
		while (ei.hasNext()) {
			Object o = ei.next();
			if (!c.contains(o)) {
				if (remove(o)) {
					changed = true;
				}
			}
		}
		return changed;
	}

	public Object[] toArray() {

		TitleDockable[] array = new TitleDockable[size()];

		fillArray(array);

		return array;
	}

	private void fillArray(Object[] array) {
		int i = 0;
		Iterator<TitleDockable> ei = iterator();
		while (ei.hasNext()) {
			array[i++] = ei.next();
		}
	}

	public <T> T[] toArray(T[] arg) {

		// A Title[] or Object[] is accepted because either can hold a TitleDockable, while a
		// String[] throws ArrayStoreException. A shorter array is replaced by a new one of the
		// same component type with exactly size() slots.
		if (!arg.getClass().getComponentType().isAssignableFrom(TitleDockable.class)) {
			throw new ArrayStoreException();
		} else {
			if (arg.length >= size()) {
				fillArray(arg);
				return arg;
			} else {
				// array classes have no constructors, so the larger array is made through Array
				Object[] array = (Object[]) Array.newInstance(arg.getClass().getComponentType(), size());
				fillArray(array);
				return (T[]) array;
			}
		}

	}

	/**
	 * Null maps to null both ways and any other type raises IllegalArgumentException. getAPIObject
	 * wraps the internal collection in a new TitleCollection on each call.
	 */
	public static class Resolver
	{
		public static void init() {
			TypeRegistry.register(TitleCollection.class, com.belnevo.pelvorix.server.internal.TitleCollection.class);
		}

		public static Object getNETObject(final Object api) {
			if (api == null) {
				return null;
			}
			
			if (api instanceof TitleCollection) {
				return ((TitleCollection) api).underlyingCollection;
			}

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(final Object net) {
			if (net == null) {
				return null;
			}
			if (net instanceof com.belnevo.pelvorix.server.internal.TitleCollection) {
				return new TitleCollection((com.belnevo.pelvorix.server.internal.TitleCollection) net);
			}
			throw new IllegalArgumentException();
		}
	}

}
