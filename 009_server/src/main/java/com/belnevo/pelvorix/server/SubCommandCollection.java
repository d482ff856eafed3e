/*
 * Wraps an internal sub-command collection as a Java Collection of Integer, converting each index
 * and value between Java int and the sfxnet Int32 type on the way in and out. Every operation
 * forwards to the single underlyingCollection field, which a constructor sets; the no-argument
 * constructor creates a fresh internal collection. Iteration uses a look-ahead iterator over the
 * internal enumerator, and toArray, containsAll and addAll are built from iterator, contains and
 * add. The static block registers the wrapper and internal types with TypeRegistry when the class
 * loads, and Resolver maps objects between the two sides.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * This is a collection of {@link CommandId} values.
 */
public final class SubCommandCollection
	implements Iterable<Integer>, Collection<Integer>
{
	public SubCommandCollection()
	{
		this(new com.belnevo.pelvorix.server.internal.SubCommandCollection());
	}

	/**
	 * The selected command index.
	 */
	public int getSelectedIndex() {
		return this.underlyingCollection.getSelectedIndex();
	}
	public void setSelectedIndex(int value) {
		this.underlyingCollection.setSelectedIndex(Int32.fromJava(value));
	}

	public int get(int index) {
		return Int32.toJava(this.underlyingCollection.getItemInt32(Int32.fromJava(index)));
	}
	public void set(int index, int value) {
		this.underlyingCollection.setItemInt32(Int32.fromJava(index), Int32.fromJava(value));
	}

	public void addRange( int[] values )
	{
		// The internal addRange takes Int32 values, so a parallel array of the same length is
		// built element by element; input {4, 7} reaches the internal call as two Int32 values, 4
		// then 7.
		com.belnevo.sfxnet.System.Int32[] aValues = new com.belnevo.sfxnet.System.Int32[values.length];
		
		for(Int32 i = new Int32(0); Int32.lessThan(i, new Int32(values.length)).mValue; Int32.increment(i))
		{
			aValues[i.mValue] = Int32.fromJava(values[i.mValue]);
		}
		
		this.underlyingCollection.addRange(aValues);
	}

	public void add(CommandId commandId) {
		// The enum's underlying int is wrapped in the internal CommandId type, so this overload
		// stores a command identifier rather than the raw Int32 that add(Integer) passes.
		this.underlyingCollection.Add(new com.belnevo.pelvorix.server.internal.CommandId.Underlying(CommandId.getUnderlyingValue(commandId)));
	}

	/**
	 * The two insert overloads differ in what reaches the internal collection: this one sends an
	 * Int32, the other an internal CommandId built from the enum's underlying value.
	 */
	public void insert( int index, int commandId )
	{
		this.underlyingCollection.insertInt32( Int32.fromJava( index ), Int32.fromJava( commandId ) );
	}
	
	public void insert(int index, CommandId commandId) {
		this.underlyingCollection.insertCommandId(Int32.fromJava(index), new com.belnevo.pelvorix.server.internal.CommandId.Underlying(CommandId.getUnderlyingValue(commandId)));
	}

	public void copyTo( int[] values, int index)
	{
		// The current array contents are converted first so the internal copyTo gets a destination
		// of the same length. Only slots index through index + size() - 1 are then read back.
		// Example: size 3, index 2 and array length 6 rewrite slots 2, 3 and 4 and leave 0, 1 and
		// 5 as they were. The array must reach index + size(), or the read-back indexes past its
		// end.
		com.belnevo.sfxnet.System.Int32[] aValues = new com.belnevo.sfxnet.System.Int32[values.length];
		
		for(Int32 i = new Int32(0); Int32.lessThan(i, new Int32(values.length)).mValue; Int32.increment(i))
		{
			aValues[i.mValue] = Int32.fromJava(values[i.mValue]);
		}
		
		this.underlyingCollection.copyTo(aValues, Int32.fromJava(index));
		for (int i = index; i < index + size(); i++)
			values[i] = Int32.toJava(aValues[i]);
	}
	
	public void removeAt(int index) {
		this.underlyingCollection.removeAt(Int32.fromJava(index));
	}

	public int indexOf(int value) {
		return Int32.toJava(this.underlyingCollection.indexOf(Int32.fromJava(value)));
	}

	/**
	 * Every other constructor ends here; the given internal object is the wrapper's only state and
	 * is stored without a null check.
	 */
	public SubCommandCollection(com.belnevo.pelvorix.server.internal.SubCommandCollection underlying)
	{
		this.underlyingCollection = underlying;
	}

	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(this.underlyingCollection.toNetString());
	}

	public boolean equals(Object obj) {
		// A null or non-SubCommandCollection argument gives false; otherwise the internal objects'
		// netEquals decides, not wrapper identity.
		SubCommandCollection o = (obj instanceof SubCommandCollection) ? ((SubCommandCollection) obj) : (SubCommandCollection) null;
		if (o == null) {
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(this.underlyingCollection.netEquals(o.underlyingCollection));
	}

	protected com.belnevo.pelvorix.server.internal.SubCommandCollection underlyingCollection = (com.belnevo.pelvorix.server.internal.SubCommandCollection)null;

	/**
	 * Runs once on class load, so the type pair is registered before any instance exists.
	 */
	static
	{
		Resolver.init();
	}

	/**
	 * Adapts the internal Enumerator to java.util.Iterator by reading one element ahead:
	 * hasNextFlag always holds the result of the latest moveNext.
	 */
	private static class IteratorImpl
		implements Iterator<Integer>
	{			
		Enumerator enumerator;
			
        IteratorImpl(Enumerator enumerator)
        {
        	this.enumerator = enumerator;
            // Priming the first moveNext here lets hasNext answer without side effects; without it
            // hasNext would report false before the first element.
            advance();
        }
        
        private void advance() {
			this.hasNextFlag = this.enumerator.moveNext().mValue;
        }

        public boolean hasNext() {
            return this.hasNextFlag;
        }

        public Integer next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }

            // The current element is read before advancing, because moveNext moves the enumerator
            // past it.
            int result = Int32.toJava((Int32)this.enumerator.getCurrent());
            advance();
            return result;
        }

        public void remove() {
        	throw new UnsupportedOperationException();
        }
        
        boolean hasNextFlag = false ;
	}

    public Iterator<Integer> iterator() {
    	return new IteratorImpl( this.underlyingCollection.getEnumerator() );
    }
    
	public int size() {
		return this.underlyingCollection.getCount();
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	public boolean add(Integer element) {
        this.underlyingCollection.Add(Int32.fromJava(element));
        return true;
	}
    
	public boolean remove(Object o) {
		throw new UnsupportedOperationException();
	}
	
	public boolean contains(Object obj) {
		// Only Integer arguments are looked up, so a Long or null gives false without touching the
		// internal collection. Other values go through Int32.fromJava and a copy before the
		// internal contains.
		if(obj instanceof Integer)
		{
			return com.belnevo.sfxnet.System.Boolean.toJava(this.underlyingCollection.contains((Int32)Int32.copy(Int32.fromJava((Integer)obj))));
		}
		return false;
	}

	public void clear() {
		this.underlyingCollection.Clear();
	}

	/**
	 * add(Integer) always returns true, so the result is true exactly when c is non-empty.
	 */
	public boolean addAll(Collection<? extends Integer> c) {
		boolean changed = false;
		Iterator<? extends Integer> ei = c.iterator();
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
		// Walking from the last index down means removeAt only shifts elements that were already
		// checked. Example: [5, 8, 5] with c = {8} removes index 2, keeps index 1 and removes
		// index 0, leaving [8].
		for (int i = size() - 1; i >= 0; i--) {
			if (!c.contains(get(i))) {
				removeAt(i);
				changed = true;
			}
		}
		return changed;
	}

	public Object[] toArray() {

		Integer[] array = new Integer[size()];

		fillArray(array);

		return array;
	}

	/**
	 * Writes from slot 0 in iteration order; callers size the array to at least size() first.
	 */
	private void fillArray(Object[] array) {
		int i = 0;
		Iterator<Integer> ei = iterator();
		while (ei.hasNext()) {
			array[i++] = ei.next();
		}
	}

	public <T> T[] toArray(T[] array1) {

		// Arrays whose component type cannot hold Integer, such as String[], are rejected before
		// anything is written.
		if (!array1.getClass().getComponentType().isAssignableFrom(Integer.class)) {
			throw new ArrayStoreException();
		} else {
			// An array of at least size() is filled in place, and any slots past size() keep their
			// earlier contents. A shorter one is replaced by a new array of the same component
			// type with exactly size() slots, so a Number[1] for three elements becomes a new
			// Number[3].
			if (array1.length >= size()) {
				fillArray(array1);
				return array1;
			} else {
				// array classes have no constructors, so the larger array is made through Array
				Object[] array = (Object[]) Array.newInstance(array1.getClass().getComponentType(), size());
				fillArray(array);
				return (T[]) array;
			}
		}

	}

	/**
	 * Maps between this wrapper and the internal object: null maps to null both ways, and any
	 * other type raises IllegalArgumentException. getAPIObject builds a new wrapper on every call.
	 */
	public static class Resolver
	{
		public static void init() {
			TypeRegistry.register(SubCommandCollection.class, com.belnevo.pelvorix.server.internal.SubCommandCollection.class);
		}

		public static Object getNETObject(final Object api) {
			if (api == null) {
				return null;
			}
			
			if (api instanceof SubCommandCollection) {
				return ((SubCommandCollection) api).underlyingCollection;
			}

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(final Object net) {
			if (net == null) {
				return null;
			}
			if (net instanceof com.belnevo.pelvorix.server.internal.SubCommandCollection) {
				return new SubCommandCollection((com.belnevo.pelvorix.server.internal.SubCommandCollection) net);
			}
			throw new IllegalArgumentException();
		}
	}

}
