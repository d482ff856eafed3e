/*
 * Java collection view over an internal section collection, where each element read is wrapped by
 * AxisSection.Resolver and each element written is unwrapped first. Bulk java.util.Collection
 * methods are built on add, remove, contains and an iterator that drives the internal enumerator,
 * so wrappers returned by get or iteration are new objects each time and must be compared with
 * equals. The inherited netCollection field is cast to the internal collection type in each method
 * that touches it, so it must hold one.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

public class AxisSectionCollection extends LabelAwareCollection implements ILegendBoxItem, ILegendBoxItemCollection, java.io.Serializable, Iterable<AxisSection>, java.util.Collection<AxisSection> {

	static {
		AxisSectionCollection.Resolver.init();
	}

	public AxisSectionCollection() {
		this(new com.belnevo.pelvorix.desktop.internal.AxisSectionCollection());
	}

	public AxisSection get(int index) {
		// The index is passed to the internal collection unchanged, so range checking happens
		// there; each call returns a new wrapper for the element.
		return (AxisSection)AxisSection.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.AxisSectionCollection)netCollection).getItemAxisSection(com.belnevo.sfxnet.System.Int32.fromJava(Integer.valueOf(index))));
	}

	public void addRange(AxisSection[] value) {
		// A null value array throws NullPointerException here; null elements are passed on as null
		// by AxisSection.Resolver.getNETObject.
		com.belnevo.pelvorix.desktop.internal.AxisSection[] array_value = new com.belnevo.pelvorix.desktop.internal.AxisSection[value.length];
		com.belnevo.sfxnet.System.Int32 iidx_value = new com.belnevo.sfxnet.System.Int32(0);
		// Convert each wrapper to its internal object.
		for (; com.belnevo.sfxnet.System.Int32.lessThan(iidx_value, new com.belnevo.sfxnet.System.Int32(value.length)).mValue; com.belnevo.sfxnet.System.Int32.increment(iidx_value))
			array_value[iidx_value.mValue] = (com.belnevo.pelvorix.desktop.internal.AxisSection)AxisSection.Resolver.getNETObject(value[iidx_value.mValue]);
		((com.belnevo.pelvorix.desktop.internal.AxisSectionCollection)netCollection).addRange(array_value);
	}

	/**
	 * Unwraps the section and inserts it at index through insertAt; bounds are left to the
	 * internal collection.
	 */
	public void insert(int index, AxisSection axisSection) {
		((com.belnevo.pelvorix.desktop.internal.AxisSectionCollection)netCollection).insertAt(com.belnevo.sfxnet.System.Int32.fromJava(Integer.valueOf(index)), (com.belnevo.pelvorix.desktop.internal.AxisSection)AxisSection.Resolver.getNETObject(axisSection));
	}

	/**
	 * Builds a parallel internal array from the caller's array, has the internal copyTo work on it
	 * starting at arrayIndex, then rewraps the filled slots back into array.
	 */
	public void copyTo(AxisSection[] array, int arrayIndex) {
		com.belnevo.pelvorix.desktop.internal.AxisSection[] array_array = new com.belnevo.pelvorix.desktop.internal.AxisSection[array.length];
		com.belnevo.sfxnet.System.Int32 iidx_array = new com.belnevo.sfxnet.System.Int32(0);
		for (; com.belnevo.sfxnet.System.Int32.lessThan(iidx_array, new com.belnevo.sfxnet.System.Int32(array.length)).mValue; com.belnevo.sfxnet.System.Int32.increment(iidx_array))
			array_array[iidx_array.mValue] = (com.belnevo.pelvorix.desktop.internal.AxisSection)AxisSection.Resolver.getNETObject(array[iidx_array.mValue]);
		((com.belnevo.pelvorix.desktop.internal.AxisSectionCollection)netCollection).copyTo(com.belnevo.sfxnet.System.Array.wrap(array_array), com.belnevo.sfxnet.System.Int32.fromJava(Integer.valueOf(arrayIndex)));
		// Rewraps positions arrayIndex through arrayIndex+size()-1, so array needs a length of at
		// least arrayIndex plus size(); with arrayIndex 2 and 3 sections, array[2], array[3] and
		// array[4] are replaced and the other slots keep their original wrappers.
		int count = size();
		for (int i = arrayIndex; i < arrayIndex + count; i++)
			array[i] = (AxisSection)AxisSection.Resolver.getAPIObject(array_array[i]);
	}

	public AxisSectionCollection(com.belnevo.pelvorix.desktop.internal.AxisSectionCollection netCollection) {
		super(netCollection);
	}

	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.desktop.internal.AxisSectionCollection)netCollection).toNetString());
	}

	public boolean equals(Object o) {
		AxisSectionCollection asc_o = o instanceof AxisSectionCollection ? (AxisSectionCollection)o : null;
		if (null == asc_o)
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		else
			return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.AxisSectionCollection)netCollection).netEquals(asc_o.netCollection));
	}

	// Converts between this wrapper and the internal collection object.
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(AxisSectionCollection.class, com.belnevo.pelvorix.desktop.internal.AxisSectionCollection.class);
		}

		public static Object getNETObject(Object obj) {
			if (obj == null)
				return null;

			if (obj instanceof AxisSectionCollection)
				return ((AxisSectionCollection)obj).netCollection;

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object obj) {
			if (obj == null)
				return null;

			if (obj instanceof com.belnevo.pelvorix.desktop.internal.AxisSectionCollection)
				return new AxisSectionCollection((com.belnevo.pelvorix.desktop.internal.AxisSectionCollection)obj);

			throw new IllegalArgumentException();
		}
	}

    /**
     * Look-ahead iterator: the enumerator is kept one step ahead, and hasNextItem records whether
     * that step found an element.
     */
    private static class IteratorImpl implements java.util.Iterator<AxisSection> {

        public AxisSection next() {
            if (!hasNext())
                throw new java.util.NoSuchElementException();
            // Converts the current element before advancing, because advance moves the enumerator
            // past it; each call yields a new wrapper.
            AxisSection apiObj = (AxisSection)AxisSection.Resolver.getAPIObject((com.belnevo.pelvorix.desktop.internal.AxisSection)enumerator.getCurrent());
            advance();
            return apiObj;
        }

        IteratorImpl(com.belnevo.sfxnet.internal.Enumerator enumerator) {
            this.enumerator = enumerator;
            // Moves onto the first element so hasNext is correct before the first next call; an
            // empty collection leaves hasNextItem false.
            advance();
        }

        public boolean hasNext() {
            // Returns the cached flag without touching the enumerator, so repeated calls do not
            // change the position.
            return hasNextItem;
        }

        public void remove() {
            // Iterator removal throws; removal goes through the collection's remove.
            throw new UnsupportedOperationException();
        }

        // Moves the internal enumerator and remembers whether an element is available.
        private void advance() {
            hasNextItem = enumerator.moveNext().mValue;
        }

        com.belnevo.sfxnet.internal.Enumerator enumerator;
        boolean hasNextItem = false;
    }

    public java.util.Iterator<AxisSection> iterator() {
        return new IteratorImpl(((com.belnevo.pelvorix.desktop.internal.AxisSectionCollection)netCollection).getEnumerator());
    }

    public int size() {
    	return com.belnevo.sfxnet.System.Int32.toJava(((com.belnevo.pelvorix.desktop.internal.AxisSectionCollection)netCollection).getCount());
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    /**
     * Always reports a change, so addAll returns true for any non-empty argument.
     */
    public boolean add(AxisSection arg) {
        ((com.belnevo.pelvorix.desktop.internal.AxisSectionCollection)netCollection).Add((com.belnevo.pelvorix.desktop.internal.AxisSection)AxisSection.Resolver.getNETObject(arg));
        return true;
    }

    public boolean remove(Object arg) {
        // The result depends only on arg's type: any AxisSection gives true, while other types and
        // null give false and change nothing.
        if (arg instanceof AxisSection) {
            ((com.belnevo.pelvorix.desktop.internal.AxisSectionCollection)netCollection).removeSection((com.belnevo.pelvorix.desktop.internal.AxisSection)AxisSection.Resolver.getNETObject((AxisSection)arg));
            return true;
        }
        return false;
    }

    public boolean contains(Object o) {
        // Linear scan that wraps each element and compares through AxisSection.equals, so matching
        // is by the internal netEquals rather than identity; null never matches.
        if (o instanceof AxisSection) {
            AxisSection searchItem = (AxisSection)o;
            for (AxisSection item : this) {
                if (item.equals(searchItem))
                    return true;
            }
        }
        return false;
    }

    public void clear() {
        // Throws on every call; removeAll and retainAll instead remove elements one by one through
        // remove.
        throw new UnsupportedOperationException();
    }

    public boolean addAll(java.util.Collection<? extends AxisSection> c) {
        boolean result = false;
        for (AxisSection item : c) {
            if (add(item))
                result = true;
        }
        return result;
    }

    public boolean containsAll(java.util.Collection<?> c) {
        for (Object item : c) {
            if (!contains(item))
                return false;
        }
        return true;
    }

    public boolean removeAll(java.util.Collection<?> c) {
        boolean result = false;
        for (Object item : c) {
            if (remove(item))
                result = true;
        }
        return result;
    }

    public boolean retainAll(java.util.Collection<?> c) {
        boolean result = false;
        // Iterates a toArray snapshot so removals made during the loop do not disturb an active
        // internal enumerator.
        for (Object item : toArray()) {
            if (!c.contains(item)) {
                if (remove(item))
                    result = true;
            }
        }
        return result;
    }

    public Object[] toArray() {
        AxisSection[] array = new AxisSection[size()];
        copyItems(array);
        return array;
    }

    /**
     * Writes from index 0 and assumes array holds at least size() slots; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    private void copyItems(Object[] array) {
        int index = 0;
        java.util.Iterator iter = iterator();
        while(iter.hasNext())
            array[index++] = (Object)iter.next();
    }

    public <T> T[] toArray(T[] a) {
        // Rejects arrays whose element type cannot hold an AxisSection, such as String[]; Object[]
        // and AxisSection[] pass.
        if (!a.getClass().getComponentType().isAssignableFrom(AxisSection.class))
            throw new ArrayStoreException();
        // A large enough array is filled in place from index 0; otherwise a new array of exactly
        // size() elements with the same component type is made by reflection.
        if (a.length >= size()) {
            copyItems(a);
            return a;
        }

        @SuppressWarnings("unchecked")
        T[] newArray = (T[])java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size());
        copyItems(newArray);
        return newArray;
    }

    /**
     * Writes only the internal collection; readObject casts it back, so the stream must hold that
     * type.
     */
    private void writeObject(java.io.ObjectOutputStream aOutputStream) throws java.io.IOException {
        aOutputStream.writeObject(((com.belnevo.pelvorix.desktop.internal.AxisSectionCollection)netCollection));
    }

    private void readObject(java.io.ObjectInputStream aInputStream) throws java.io.IOException, java.lang.ClassNotFoundException {
        netCollection = (com.belnevo.pelvorix.desktop.internal.AxisSectionCollection)aInputStream.readObject();
    }

	private static final long serialVersionUID = -555714072L;
}
