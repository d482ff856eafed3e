package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Represents the collection of conditional attributes objects valid for a data cell.
 */
public class ConditionalAttributesCollection extends PointAttributesAwareCollection implements ILegendBoxItem, ILegendBoxItemCollection, Iterable<ConditionalAttributes>, Collection<ConditionalAttributes> {
    /**
     * Creates a conditional attributes collection.
     */
    public ConditionalAttributesCollection() {
        // Wraps a newly created internal collection; every member below casts internalCollection
        // back to that internal type.
        this(new com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection());
    }
    /**
     * True if the attribute collection has to be shown in legend; otherwise, false.
     * @return True if the attribute collection has to be shown in legend; otherwise, false.
     */
    public boolean isShowInLegend() {
        // The legend flag lives only in the internal collection, so reads and writes go straight
        // through with no local copy.
        return ((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) this.internalCollection).getShowInLegend();
    }
    /**
     * True if the attribute collection has to be shown in legend; otherwise, false.
     */
    public void setShowInLegend(boolean value) {
        ((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) this.internalCollection).setShowInLegend(value);
    }
    /**
     * Gets the conditional attributes object in the collection with the specified index value.
     * @return the conditional attributes object in the collection with the specified index value.
     */
    public ConditionalAttributes get(int index) {
        // The index is passed on unchanged as an Int32; no bounds check is made here.
        return (ConditionalAttributes) ConditionalAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) this.internalCollection).getItemConditionalAttributes(index));
    }
    /**
     * Forces recalculation of all loaded conditional attributes.
     */
    public void recalculate() {
        ((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) this.internalCollection).applyConditions();
    }
    /**
     * Suspends updating of conditional attributes. Call this method before changing several
     * properties to avoid updating the conditional highlights each time a property is changed.
     * After changing all properties, call resumeUpdate.
     */
    public void suspendUpdate() {
        ((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) this.internalCollection).suspend();
    }
    /**
     * Resumes updating of conditional attributes. See suspendUpdate for the details.
     */
    public void resumeUpdate() {
        ((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) this.internalCollection).resume();
    }
    /**
     * Removes the conditional attributes object at the specified index.
     * @param index The zero-based index of the conditional attributes object to remove.
     */
    @Override
    public void removeAt(int index) {
        ((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) this.internalCollection).removeAt(index);
    }
    /**
     * Adds an array of conditional attributes objects.
     * @param objects The array of conditional attributes objects to add.
     */
    public void addRange(ConditionalAttributes[] objects) {
        // Each wrapper is unwrapped into a parallel array of the same length and order, so the
        // internal collection receives a single addRange call. A null array fails on
        // objects.length.
        com.belnevo.pelvorix.server.internal.ConditionalAttributes[] newItems = new com.belnevo.pelvorix.server.internal.ConditionalAttributes[objects.length];
        for (int i = 0; i < objects.length; i++) {
            newItems[i] = (com.belnevo.pelvorix.server.internal.ConditionalAttributes) ConditionalAttributes.Resolver.getNETObject(objects[i]);
        }
        ((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) this.internalCollection).addRange(newItems);
    }
    /**
     * Inserts a conditional attributes object into the collection at the specified index.
     * @param index The zero-based index at which the conditional attributes object should be inserted.
     * @param value The conditional attributes object to insert.
     */
    public void insert(int index, ConditionalAttributes value) {
        ((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) this.internalCollection).insert(index, (com.belnevo.pelvorix.server.internal.ConditionalAttributes) ConditionalAttributes.Resolver.getNETObject(value));
    }
    /**
     * Copies the elements of the collection to an array, starting at a particular array index.
     * @param objects The one-dimensional array that is the destination of the elements copied from the collection.
     * @param arrayIndex The zero-based index in array at which copying begins.
     */
    public void copyTo(ConditionalAttributes[] objects, int arrayIndex) {
        com.belnevo.pelvorix.server.internal.ConditionalAttributes[] newArray = new com.belnevo.pelvorix.server.internal.ConditionalAttributes[objects.length];
        for (int i = 0; i < objects.length; i++) {
            newArray[i] = (com.belnevo.pelvorix.server.internal.ConditionalAttributes) ConditionalAttributes.Resolver.getNETObject(objects[i]);
        }
        ((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) this.internalCollection).copyTo(newArray, arrayIndex);
        for (int i = arrayIndex; i < arrayIndex + size(); i++) {
            objects[i] = (ConditionalAttributes) ConditionalAttributes.Resolver.getAPIObject(newArray[i]);
        }

    }
    /**
     * Used by the resolver to wrap an existing internal collection; only the internal
     * ConditionalAttributesCollection type may be passed, since every accessor casts to it.
     */
    public ConditionalAttributesCollection(com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection underlying) {
        super(underlying);
    }
    static {
        // Registers the wrapper and internal type pair with TypeRegistry when the class is first
        // loaded, before any instance exists.
        Resolver.init();
    }

    public static class Resolver {
		public static void init() {
        	TypeRegistry.register(ConditionalAttributesCollection.class, com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection.class);
        }
        /**
         * Unwraps a public collection into its internal one. Null maps to null; any other type
         * throws IllegalArgumentException.
         */
        public static Object getNETObject(Object value) {
            if (value == null) {
                return null;
            }
            if (value instanceof ConditionalAttributesCollection) {
                return (com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) ((ConditionalAttributesCollection) value).internalCollection;
            } else {
                throw new IllegalArgumentException();
            }
        }
        /**
         * Builds a new wrapper on every call, so two results for the same internal collection are
         * distinct instances and must be compared with equals.
         */
        public static Object getAPIObject(Object value) {
            if (value == null) {
                return null;
            }
            if (value instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) {
                return new ConditionalAttributesCollection((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection)value);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }
    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) this.internalCollection).toNetString());
    }
    /**
     * Equality is delegated to the internal collections' equalTo; null or any other type is
     * unequal.
     */
    @Override
    public boolean equals(Object obj) {
        ConditionalAttributesCollection other = obj instanceof ConditionalAttributesCollection ? ((ConditionalAttributesCollection)obj) : ((ConditionalAttributesCollection)null);
        if (other == null) {
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        } else {
            return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) this.internalCollection).netEquals(other.internalCollection));
        }
    }
    /**
     * Adapts the internal Enumerator to java.util.Iterator. The enumerator must be moved before
     * its current element is read, so this adapter always looks one step ahead.
     */
    private static class IteratorImpl implements Iterator<ConditionalAttributes> {
        IteratorImpl(Enumerator iterator) {
            this.underlyingIterator = iterator;
            // Prime the first element here so hasNext is correct before the first call to next; an
            // empty collection leaves hasNext false.
            advance();
        }

        public boolean hasNext() {
            return this.hasNext;
        }

        public ConditionalAttributes next() {
            if (!this.hasNext()) {
                throw new NoSuchElementException();
            }
            // Read the current element before advancing, because advance moves the enumerator past
            // it.
            ConditionalAttributes result = (ConditionalAttributes) ConditionalAttributes.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.ConditionalAttributes)this.underlyingIterator.getCurrent());
            advance();
            return result;
        }

        /**
         * Removal is not supported through the iterator; use remove or removeAt on the collection.
         */
        public void remove() {
            throw new UnsupportedOperationException();
        }

        private void advance() {
            this.hasNext = this.underlyingIterator.moveNext().mValue;
        }

        Enumerator underlyingIterator;
        /**
         * False until advance runs; afterwards it mirrors the last moveNext result.
         */
        boolean hasNext = false;
    }

    public Iterator<ConditionalAttributes> iterator() {
        return new IteratorImpl(((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) this.internalCollection).getEnumerator());
    }

    /**
     * The count is read from the internal collection on every call; nothing is cached.
     */
    public int size() {
        return ((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) this.internalCollection).getCount();
    }

    public boolean isEmpty() {
        return this.size() == 0;
    }

    /**
     * Always returns true, as every call is passed on to the internal Add.
     */
    public boolean add(ConditionalAttributes value) {
        ((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) this.internalCollection).Add((com.belnevo.pelvorix.server.internal.ConditionalAttributes)ConditionalAttributes.Resolver.getNETObject(value));
        return true;
    }

    public boolean remove(Object o) {
    	// Only ConditionalAttributes objects are passed on; null and other types return false
    	// without touching the collection.
    	if (o instanceof ConditionalAttributes) {
            ((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) this.internalCollection).remove((com.belnevo.pelvorix.server.internal.ConditionalAttributes)ConditionalAttributes.Resolver.getNETObject((ConditionalAttributes)o));
            return true;
    	} else 
    		return false;
    }

    /**
     * A linear walk comparing each element with equals; null and other types give false without
     * iterating.
     */
    public boolean contains(Object o) {
        if (o instanceof ConditionalAttributes) {
            for (ConditionalAttributes item : this) {
                if (item.equals(o)) return true;
            }
        }
        return false;
    }

    @Override
    public void clear() {
        ((com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) this.internalCollection).Clear();
    }

    /**
     * Adds items one at a time in the order of c; since add always returns true, the result is
     * true whenever c is non-empty.
     */
    public boolean addAll(Collection<? extends ConditionalAttributes> c) {
        boolean result = false;
        for (ConditionalAttributes item : c) {
            if (this.add(item)) result = true;
        }
        return result;
    }

    /**
     * Each item costs a full scan in contains, so the cost grows with the size of c times the size
     * of this collection; an empty c returns true.
     */
    public boolean containsAll(Collection<?> c) {
        for (Object item : c) {
            if (!this.contains(item)) return false;
        }
        return true;
    }

    /**
     * Removes items one by one through remove, so only ConditionalAttributes elements of c reach
     * the internal collection.
     */
    public boolean removeAll(Collection<?> c) {
        boolean result = false;
        for (Object item : c) {
            if (this.remove(item)) result = true;
        }
        return result;
    }

    public boolean retainAll(Collection<?> c) {
        boolean result = false;
        // iterate over a snapshot so removal does not disturb the enumeration
        for (Object item : this.toArray()) {
            // Membership is decided by c's own contains and equals rules.
            if (!c.contains(item)) {
                if (this.remove(item)) result = true;
            }
        }
        return result;
    }

    public Object[] toArray() {
        // The array's runtime type is ConditionalAttributes[], so storing another type into it
        // later throws ArrayStoreException.
        Object[] result = new ConditionalAttributes[this.size()];
        fillArray(result);
        return result;
    }

    /**
     * The target must hold at least size() elements; filling stops when the iterator is exhausted
     * and later slots are left untouched.
     */
    private void fillArray(Object[] target) {
        int i = 0;
        for (Iterator iterator = iterator(); iterator.hasNext(); target[i++] = iterator.next()) ;
    }

    @SuppressWarnings("unchecked")
	public <T> T[] toArray(T[] array) {
        // Only arrays whose component type can hold a ConditionalAttributes, such as Object[] or
        // ConditionalAttributes[], are accepted; anything else is rejected before any element is
        // written.
        Class componentType = array.getClass().getComponentType();
        if (!componentType.isAssignableFrom(ConditionalAttributes.class)) {
            throw new ArrayStoreException();
        }
        // An array that is too small is replaced by a new one of the same component type sized to
        // the collection; otherwise the given array is filled and returned.
        if (array.length < this.size()) {
            T[] result = (T[]) java.lang.reflect.Array.newInstance(componentType, this.size());
            fillArray(result);
            return result;
        }
        fillArray(array);
        return array;
    }
}
