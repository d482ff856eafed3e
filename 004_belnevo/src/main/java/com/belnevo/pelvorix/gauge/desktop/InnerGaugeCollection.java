package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.ImageCollectionBase;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Wraps an internal collection held in netCollection and forwards every operation to it,
 * converting each InnerBaseGauge wrapper to its internal object on the way in and back on the way
 * out. Mutation is partial: clear() and Iterator.remove() throw.
 */
public final class InnerGaugeCollection extends ImageCollectionBase implements java.io.Serializable, java.lang.Iterable<InnerBaseGauge>, java.util.Collection<InnerBaseGauge> {
    /**
     * Changing this value makes streams written with the current value fail to deserialize.
     */
    private static final long serialVersionUID = 275057172L;

    static {
        // Runs on class load so the registry already pairs this wrapper with its internal class
        // before any instance is created or resolved.
        Resolver.init();
    }

    /**
     * Creates an InnerGaugeCollection instance.
     * 
     * @param parentGauge A <see cref="BaseGauge" /> owner.
     */
    @SuppressWarnings("deprecation")
    public InnerGaugeCollection(BaseGauge parentGauge) {
        // The owner is turned into its internal BaseGauge before the internal collection is built,
        // because the internal constructor only accepts internal types.
        this(new com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection(
            (com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge)BaseGauge.Resolver.getNETObject(parentGauge)));
    }

    /**
     * Gets a InnerBaseGauge instance by specified index.
     * 
     * @param index The index.
     * @return a InnerBaseGauge instance.
     */
    @SuppressWarnings("deprecation")
    public InnerBaseGauge get(int index) {
        // The Java index is boxed as Int32 for the internal call, and the internal item comes back
        // wrapped as an InnerBaseGauge.
        return (InnerBaseGauge)InnerBaseGauge.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection)netCollection).getItemInnerBaseGauge(Int32.fromInteger(index)));
    }

    /**
     * Gives an index for specified innerBaseGauge.
     * 
     * @param innerBaseGauge The InnerBaseGauge.
     * @return an index for specified innerBaseGauge.
     */
    @SuppressWarnings("deprecation")
    public int indexOf(InnerBaseGauge innerBaseGauge) {
        // The gauge is looked up by its internal object, so the internal collection decides what
        // counts as a match.
        return Int32.toInt(((com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection)netCollection).indexOf((com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge)InnerBaseGauge.Resolver.getNETObject(innerBaseGauge)));
    }

    /**
     * Insert a InnerBaseGauge by index.
     * 
     * @param index The index.
     * @param innerBaseGauge The InnerBaseGauge.
     */
    @SuppressWarnings("deprecation")
    public void insert(int index, InnerBaseGauge innerBaseGauge) {
        ((com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection)netCollection).insert(Int32.fromInteger(index),(com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge)InnerBaseGauge.Resolver.getNETObject(innerBaseGauge));
    }

    /**
     * Inserts range of InnerBaseGauge elements to this collection.
     * 
     * @param innerBaseGauges The InnerBaseGauge elements.
     */
    @SuppressWarnings("deprecation")
    public void addRange(InnerBaseGauge[] innerBaseGauges) {
        // All elements are converted into this array before addRange is called. If any conversion
        // throws, nothing has been added yet. A null array throws NullPointerException here.
        com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge[] tempInnerBaseGauges = new com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge[innerBaseGauges.length];
        {
            int index = 0;
            Int32 counter = new Int32(index);
            // The bound is re-read from innerBaseGauges.length on each pass. index mirrors
            // counter, so slot i of the source goes to slot i of the target.
            for (; Int32.lessThan(counter,new Int32(innerBaseGauges.length)).mValue; Int32.increment(counter)) {
                index = counter.mValue;
                tempInnerBaseGauges[index] = (com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge)InnerBaseGauge.Resolver.getNETObject(innerBaseGauges[index]);
            }
        }
        ((com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection)netCollection).addGauges(tempInnerBaseGauges);
    }

    /**
     * Wraps an existing internal collection. Resolver.getAPIObject uses this constructor, as does
     * the public constructor above.
     */
    public InnerGaugeCollection(com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection collection) {
        super(collection);
    }

    /**
     * Returns the string representation of the underlying collection.
     * 
     * @return string value
     */
    @Override
    @SuppressWarnings("deprecation")
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection)netCollection).toNetString());
    }

    /**
     * Compares specified objects for equality.
     * 
     * @param obj object for comparison
     * @return equality compare result
     */
    @Override
    @SuppressWarnings("deprecation")
    public boolean equals(Object obj) {
        // Null or any other type compares unequal. Two wrappers are equal when their internal
        // collections report netEquals, even if they are distinct wrapper objects.
        InnerGaugeCollection tempObj = obj instanceof InnerGaugeCollection ? (InnerGaugeCollection)obj : null;
        if (tempObj == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection)netCollection).netEquals(tempObj.netCollection));
    }

    /**
     * Resolver class is used for mapping between native and managed object wherenever needed
     */
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(InnerGaugeCollection.class, com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection.class);
        }

        /**
         * Null maps to null. Any object that is not an InnerGaugeCollection throws
         * IllegalArgumentException rather than being passed through.
         */
        public static Object getNETObject(Object value) {
            if (value == null)
                return null;
            if (value instanceof InnerGaugeCollection)
                return (com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection)((InnerGaugeCollection)value).netCollection;
            else
                throw new IllegalArgumentException();
        }

        /**
         * Each call builds a new wrapper, so repeated calls for the same internal collection give
         * distinct objects. Those objects are still equal under equals.
         */
        public static Object getAPIObject(Object value) {
            if (value == null)
                return null;
            if (value instanceof com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection)
                return new InnerGaugeCollection((com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection)value);
            else
                throw new IllegalArgumentException();
        }
    }

    /**
     * Look-ahead iterator: moveNext is called once on construction and again after each element is
     * read, so hasNext only returns the cached result.
     */
    private static class IteratorImpl implements java.util.Iterator<InnerBaseGauge> {
        boolean nextAvailable = false;

        Enumerator nativeIterator;

        IteratorImpl(Enumerator iterator) {
            nativeIterator = iterator;
            updateHasNext();
        }

        public boolean hasNext() {
            return nextAvailable;
        }

        public InnerBaseGauge next() {
            if (!hasNext())
                throw new java.util.NoSuchElementException();
            // The current element must be read before updateHasNext advances the enumerator.
            // Swapping the two lines would skip the first element and read past the last.
            InnerBaseGauge result = (InnerBaseGauge)InnerBaseGauge.Resolver.getAPIObject((com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge)nativeIterator.getCurrent());
            updateHasNext();
            return result;
        }

        /**
         * Not supported; always throws {@link UnsupportedOperationException}.
         */
        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        private void updateHasNext() {
            nextAvailable = nativeIterator.moveNext().mValue;
        }

    }

    /**
     * Returns an iterator over the elements in this collection.
     * 
     * @return an iterator
     */
    @SuppressWarnings("deprecation")
    public java.util.Iterator<InnerBaseGauge> iterator() {
        return (java.util.Iterator<InnerBaseGauge>)new IteratorImpl(((com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection)netCollection).getEnumerator());
    }

    /**
     * Returns the number of elements in this collection .
     * 
     * @return number of elements
     */
    @SuppressWarnings("deprecation")
    public int size() {
        return Int32.toInt(((com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection)netCollection).getCount());
    }

    /**
     * Returns true if this collection contains no elements.
     * 
     * @return boolean value
     */
    @SuppressWarnings("deprecation")
    public boolean isEmpty() {
        return size() == 0;
    }

    /**
     * Ensures that this collection contains the specified element.
     * 
     * @param e element whose presence in this collection is to be ensured
     * @return boolean value
     */
    @SuppressWarnings("deprecation")
    public boolean add(InnerBaseGauge e) {
        ((com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection)netCollection).insertGauge((com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge)InnerBaseGauge.Resolver.getNETObject(e));
        // Always reports a change, since addItem gives no result to check.
        return true;
    }

    /**
     * Removes a single instance of the specified element from this collection, if it is present.
     * 
     * @param o element whose presence in this collection is to be removed.
     * @return boolean value
     */
    @SuppressWarnings("deprecation")
    public boolean remove(Object o) {
        // Returns true for any InnerBaseGauge passed in, with no presence check. removeAll and
        // retainAll build their results from this value. Null and other types give false without
        // touching the collection.
        if (o instanceof InnerBaseGauge) {
            ((com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection)netCollection).appendGauge((com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge)InnerBaseGauge.Resolver.getNETObject((InnerBaseGauge)o));
            return true;
        }
        return false;
    }

    /**
     * Returns true if this collection contains the specified element.
     * 
     * @param o object to be checked for containment in this collection.
     * @return boolean value
     */
    @SuppressWarnings("deprecation")
    public boolean contains(Object o) {
        // Null and non-InnerBaseGauge arguments give false without calling the internal
        // collection.
        if (o instanceof InnerBaseGauge)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection)netCollection).containsGauge((com.belnevo.pelvorix.gauge.desktop.internal.InnerBaseGauge)InnerBaseGauge.Resolver.getNETObject((InnerBaseGauge)o)));
        return false;
    }

    /**
     * Not supported; always throws {@link UnsupportedOperationException}.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Adds all of the elements specified collection to this collection.
     * 
     * @param c elements to be stored in this collection.
     * @return operation result
     */
    public boolean addAll(java.util.Collection<? extends InnerBaseGauge> c) {
        // Because add always returns true, the result is true for any non-empty c and false for an
        // empty one.
        boolean result = false;
        for (InnerBaseGauge item : c) {
            if (add(item))
                result = true;
        }
        return result;
    }

    /**
     * Returns true if this collection contains all of the elements specified collection.
     * 
     * @param c collection to be checked for containment in this collection.
     * @return boolean value
     */
    public boolean containsAll(java.util.Collection<?> c) {
        // An empty c yields true.
        for (Object item : c) {
            if (!contains(item))
                return false;
        }
        return true;
    }

    /**
     * Removes all this collection's elements that are also contained in the specified collection.
     * 
     * @param c elements to be removed from this collection.
     * @return operation result
     */
    public boolean removeAll(java.util.Collection<?> c) {
        boolean result = false;
        for (Object item : c) {
            if (remove(item))
                result = true;
        }
        return result;
    }

    /**
     * Retains only the elements in this collection that are contained in the specified collection.
     * 
     * @param c collection to be retained in this collection.
     * @return operation result
     */
    public boolean retainAll(java.util.Collection<?> c) {
        boolean result = false;
        // Iterates over a toArray snapshot, so removing items does not disturb a live enumerator
        // over the same collection.
        for (Object item : toArray()) {
            if (!c.contains(item) && remove(item))
                result = true;
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    public Object[] toArray() {
        // Sized from size() before the copy. copyInto relies on the iterator yielding no more than
        // that many items.
        InnerBaseGauge[] items = new InnerBaseGauge[size()];
        copyInto(items);
        return items;
    }

    /**
     * items must have at least as many slots as the iterator yields, or
     * ArrayIndexOutOfBoundsException is thrown. Slots past the last item are left untouched.
     */
    private void copyInto(Object[] items) {
        int i = 0;
        for (java.util.Iterator<InnerBaseGauge> iterator = iterator(); iterator.hasNext(); ) {
            items[i++] = iterator.next();
        }
    }

    public <T> T[] toArray(T[] a) {
        // Only arrays whose component type can hold InnerBaseGauge pass, for example Object[] or
        // InnerBaseGauge[]. Any other array throws ArrayStoreException before anything is written.
        if (!a.getClass().getComponentType().isAssignableFrom(InnerBaseGauge.class)) {
            throw new ArrayStoreException();
        }

        if (a.length >= size()) {
            copyInto(a);
            return a;
        }

        // the given array is too small: create one of the same component type
        Object[] newArray = (Object[])java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size());
        copyInto(newArray);
        return (T[])newArray;
    }

    /**
     * Only the internal collection is written. It carries all the state the wrapper holds.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection)netCollection);
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        // The cast throws ClassCastException if the stream holds a different type.
        this.netCollection = (com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection)in.readObject();
    }

}
