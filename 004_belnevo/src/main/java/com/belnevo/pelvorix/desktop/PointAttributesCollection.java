/*
 * Exposes an internal peer collection of point attributes as a java.util.Collection of
 * PointAttributes. Each indexed accessor boxes its int arguments into Int32 and converts elements
 * through PointAttributes.Resolver: getAPIObject wraps peers on the way out, and getNETObject
 * unwraps wrappers on the way in. Iteration reads the peer's Enumerator through IteratorImpl, and
 * size comes from the peer's count. add and remove always throw, so changes go only through the
 * set methods, copyTo and clear. The static block registers the wrapper/peer pair in TypeRegistry.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Represents the collection of point attributes.
 *
 * @see PointAttributes
 */
public final class PointAttributesCollection implements Serializable, Iterable<PointAttributes>, Collection<PointAttributes> {
    /**
     * Initializes a new instance of the {@link PointAttributesCollection} class.
     */
    public PointAttributesCollection() {
        // Starts with a new, empty internal peer, which this wrapper then owns.
        this(new com.belnevo.pelvorix.desktop.internal.PointAttributesCollection());
    }

    /**
     * Stores the given peer without copying it, so changes made through this wrapper act on that
     * same peer.
     */
    public PointAttributesCollection(com.belnevo.pelvorix.desktop.internal.PointAttributesCollection peer) {
        internalCollection = peer;
    }

    /**
     * Gets or creates {@link PointAttributes} for a data value by its indexes.
     */
    public PointAttributes get(int seriesIndex, int valueIndex) {
        // The peer method getOrCreateAttributes supplies the element, and the Resolver may return
        // a subclass wrapper such as ConditionalAttributes, GlobalAttributes or SeriesAttributes,
        // depending on the peer's type.
        return (PointAttributes)PointAttributes.Resolver.getAPIObject(internalCollection.getOrCreateAttributes(Int32
                .fromJavaInteger(Integer.valueOf(seriesIndex)), Int32.fromJavaInteger(Integer.valueOf(valueIndex))));
    }

    /**
     * Sets {@link PointAttributes} for a data value by its indexes.
     */
    public void set(int seriesIndex, int valueIndex, PointAttributes value) {
        // A null value reaches the peer as null, and a wrapper type the Resolver does not know
        // raises IllegalArgumentException before the peer is touched.
        internalCollection.setAttributes(Int32.fromJavaInteger(Integer.valueOf(seriesIndex)), Int32.fromJavaInteger(Integer.valueOf(valueIndex)),
                (com.belnevo.pelvorix.desktop.internal.PointAttributes)PointAttributes.Resolver.getNETObject(value));
    }

    /**
     * Gets a {@link PointAttributes} by index.
     */
    public PointAttributes get(int index) {
        return (PointAttributes)PointAttributes.Resolver.getAPIObject(internalCollection.getItemPointAttributes(Int32.fromJavaInteger(Integer.valueOf(index))));
    }

    /**
     * Sets a {@link PointAttributes} by index.
     */
    public void set(int index, PointAttributes value) {
        internalCollection.setItemPointAttributes(Int32.fromJavaInteger(Integer.valueOf(index)), (com.belnevo.pelvorix.desktop.internal.PointAttributes)PointAttributes.Resolver.getNETObject(value));
    }

    /**
     * Copies the elements of the {@link PointAttributesCollection}
     * object to a specified array.
     */
    public void copyTo(PointAttributes[] array, int index) {
        // The temporary peer array has the same length as the destination, so both share one index
        // space and the index is passed through unchanged.
        com.belnevo.pelvorix.desktop.internal.PointAttributes[] internalArray = new com.belnevo.pelvorix.desktop.internal.PointAttributes[array.length];

        // Existing entries are unwrapped first, so slots the peer does not write come back
        // wrapping the same peers; a null entry stays null both ways.
        for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(array.length)).mValue; Int32.increment(i)) {
            internalArray[i.mValue] = (com.belnevo.pelvorix.desktop.internal.PointAttributes)PointAttributes.Resolver
                    .getNETObject(array[i.mValue]);
        }

        internalCollection.copyTo(internalArray, Int32.fromJavaInteger(Integer.valueOf(index)));

        // Each slot, including any the peer left unchanged, is reassigned with whatever
        // getAPIObject returns for its peer.
        for (int j = 0; j < array.length; j++) {
            array[j] = (PointAttributes)PointAttributes.Resolver.getAPIObject(internalArray[j]);
        }
    }

    /**
     * Returns the string representation of the underlying collection.
     *
     * @return A {@link String} describing this instance.
     */
    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(internalCollection.toNetString());
    }

    /**
     * Replacement for Object.equals(Object rhs)
     */
    @Override
    public boolean equals(Object rhs) {
        // Null or any non-PointAttributesCollection yields false; otherwise the peers decide
        // through netEquals.
        PointAttributesCollection rhsObj = (rhs instanceof PointAttributesCollection) ? (PointAttributesCollection)rhs
                : (PointAttributesCollection)null;

        if (rhsObj == (PointAttributesCollection)null) {
            return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }

        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalCollection.netEquals(rhsObj.internalCollection));
    }

    /**
     * Returns the hash code of the underlying collection.
     */
    @Override
    public int hashCode() {
        return internalCollection.hashCode();
    }

    /**
     * Resolver for PointAttributesCollection
     */
    public static class Resolver {
        /**
         * Inits the static resolver class, linking peers.
         */
        public static void init() {
            TypeRegistry.register(PointAttributesCollection.class, com.belnevo.pelvorix.desktop.internal.PointAttributesCollection.class);
        }

        /**
         * Gets a NETObject associated with this Object.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return null;
            }

            // The class is final, so this instanceof test matches only PointAttributesCollection
            // itself.
            if (obj instanceof PointAttributesCollection) {
                return ((PointAttributesCollection)obj).internalCollection;
            }

            throw new IllegalArgumentException();
        }

        /**
         * Gets a Object associated with this NETObject.
         */
        public static Object getAPIObject(Object netObj) {
            if (netObj == null) {
                return null;
            }

            if (netObj instanceof com.belnevo.pelvorix.desktop.internal.PointAttributesCollection) {
                return new PointAttributesCollection((com.belnevo.pelvorix.desktop.internal.PointAttributesCollection)netObj);
            }

            throw new IllegalArgumentException();
        }
    }

    /**
     * Adapts the peer's Enumerator to java.util.Iterator by staying one moveNext ahead of
     * the caller.
     */
    private static class IteratorImpl implements Iterator<PointAttributes> {

        /**
         * Each call returns the item the enumerator is currently positioned on, then moves it on,
         * so hasNext always describes the next call.
         */
        public PointAttributes next() {
            if (!hasNext())
                throw new NoSuchElementException();
            // The current item is read before advance, because advance moves the enumerator past
            // it.
            PointAttributes res = (PointAttributes)PointAttributes.Resolver.getAPIObject((com.belnevo.pelvorix.desktop.internal.PointAttributes)nativeIterator
                    .getCurrent());
            advance();
            return res;
        }

        /**
         * Holds the result of the last moveNext; it is true only while getCurrent refers to an
         * item not yet returned.
         */
        boolean hasNextItem = false;
        Enumerator nativeIterator;

        IteratorImpl(Enumerator nativeIterator) {
            this.nativeIterator = nativeIterator;
            // This first moveNext lets hasNext answer before any next call; on an empty collection
            // it is false at once.
            advance();
        }

        public boolean hasNext() {
            return hasNextItem;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }

        private void advance() {
            hasNextItem = nativeIterator.moveNext().mValue;
        }
    }

    /**
     * Each call asks the peer for a new enumerator, so separate iterators do not share a position.
     */
    public Iterator<PointAttributes> iterator() {
        return new IteratorImpl(internalCollection.getEnumerator());
    }

    public int size() {
        return Int32.toJavaInt(internalCollection.getCount());
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    /**
     * Always throws, so every inherited bulk method that relies on add or remove throws as soon as
     * it calls one.
     */
    public boolean add(PointAttributes pointAttributes) {
        throw new UnsupportedOperationException();
    }

    public boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    /**
     * A linear scan; null and non-PointAttributes arguments return false without iterating, and
     * each element is matched through PointAttributes.equals, which compares peers.
     */
    public boolean contains(Object o) {
        if (o instanceof PointAttributes) {
            for (PointAttributes obj : this) {
                if (obj.equals(o)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * This is the only Collection method that changes the peer.
     */
    public void clear() {
        internalCollection.Clear();
    }

    /**
     * An empty argument returns false; otherwise the first element reaches add and throws
     * UnsupportedOperationException.
     */
    public boolean addAll(Collection<? extends PointAttributes> collection) {
        boolean resultOperation = false;
        for (PointAttributes object : collection) {
            if (add(object)) {
                resultOperation = true;
            }
        }
        return resultOperation;
    }

    /**
     * An empty argument returns true; each element costs a full scan through contains.
     */
    public boolean containsAll(Collection<?> collection) {
        for (Object object : collection) {
            if (!contains(object)) {
                return false;
            }
        }
        return true;
    }

    /**
     * As with addAll, an empty argument returns false, and the first element otherwise throws from
     * remove.
     */
    public boolean removeAll(Collection<?> collection) {
        boolean resultOperation = false;
        for (Object object : collection) {
            if (remove(object)) {
                resultOperation = true;
            }
        }
        return resultOperation;
    }

    /**
     * It returns false only when every element of this collection is in the argument; the first
     * element that is missing reaches remove and throws.
     */
    public boolean retainAll(Collection<?> collection) {
        boolean resultOperation = false;
        for (Object object : this) {
            if (!collection.contains(object)) {
                if (remove(object)) {
                    resultOperation = true;
                }
            }
        }
        return resultOperation;
    }

    public Object[] toArray() {
        PointAttributes[] res = new PointAttributes[size()];
        fillArray(res);
        return res;
    }

    /**
     * Writes from slot 0 in iteration order; the array must have room for every iterated item, or
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private void fillArray(Object[] array) {
        int i = 0;
        for (Iterator<PointAttributes> it = iterator(); it.hasNext();) {
            array[i++] = it.next();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T[] toArray(T[] array) {
        // The component type must be PointAttributes or a supertype such as Object; for example, a
        // String[] throws ArrayStoreException even when the collection is empty.
        if (!array.getClass().getComponentType().isAssignableFrom(PointAttributes.class)) {
            throw new ArrayStoreException();
        }
        // A large enough array is filled in place and returned; slots from size() onward keep
        // their previous contents.
        if (array.length >= size()) {
            T[] t = (T[])array;
            fillArray(t);
            return array;
        } else {
            // the given array is too small: allocate one of the same component type
            T[] res = (T[])Array.newInstance(array.getClass().getComponentType(), size());
            fillArray(res);
            return res;
        }
    }

    /**
     * The peer that every method delegates to; after construction only readObject replaces it.
     */
    protected com.belnevo.pelvorix.desktop.internal.PointAttributesCollection internalCollection = (com.belnevo.pelvorix.desktop.internal.PointAttributesCollection)null;

    private static final long serialVersionUID = 45971237L;

    /**
     * Writes object.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Only the peer is written, so a serialized wrapper carries nothing beyond its peer.
        out.writeObject(internalCollection);
    }

    /**
     * Reads object.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        internalCollection = (com.belnevo.pelvorix.desktop.internal.PointAttributesCollection)in.readObject();
    }

    // static initializer, registers the wrapper class with its internal peer class
    static {
        // Runs once, when the class is initialized, and links the wrapper class to its peer class
        // in TypeRegistry.
        Resolver.init();
    }
}
