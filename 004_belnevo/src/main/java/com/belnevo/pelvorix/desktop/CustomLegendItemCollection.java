/*
 * Presents an internal legend item collection as a java.util.Collection of CustomLegendItem. The
 * internal collection is held in the inherited netObject field. Each method converts values
 * between API wrappers and internal objects, using the Resolver classes and the Int32/Boolean
 * helpers, and then delegates to the internal collection. Iteration goes through the internal
 * enumerator via IteratorImpl. toArray, copyTo and the bulk operations are built on iterator, add,
 * remove and contains. Serialization stores only the wrapped internal collection.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.internal.Enumerator;

/**
 A CustomLegendItemCollection holds a collection of {@link CustomLegendItem}.
 <p>Example: CustomLegendItemCollection mCustomLegendItemCollection = new CustomLegendItemCollection();
 **/
public final class CustomLegendItemCollection extends PointAttributesAwareCollection implements ILegendBoxItem, ILegendBoxItemCollection, java.io.Serializable, Iterable<CustomLegendItem>, java.util.Collection<CustomLegendItem> {
    private static final long serialVersionUID = 690884597L;

    static {
        // Registration runs once, when the class loads, so the type registry maps this wrapper to
        // its internal class before any instance exists.
        CustomLegendItemCollection.Resolver.init();
    }

    /**
     Initializes a new instance of the class.
     */
    public CustomLegendItemCollection() {
        // Creates a fresh internal collection and hands it to the wrapping constructor.
        this(new com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection());
    }

    /**
     Returns a CustomLegendItem associated with the specified index.
     @param i CustomLegendItem index.
     @return Focused CustomLegendItem.
     */
    public CustomLegendItem get(int i) {

        // The index is converted to Int32, the internal item is fetched, and then it is turned
        // back into its API wrapper by CustomLegendItem.Resolver.
        return (CustomLegendItem) CustomLegendItem.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection)
                netObject).getItemCustomLegendItem(com.belnevo.sfxnet.System.Int32.fromInteger(i)));

    }

    /**
     Copies the entire collection to a compatible one-dimensional array, starting at the specified index of the target array.
     @param array Target array.
     @param index Starting index.
     @see CustomLegendItemCollection#get (int)
     */
    public void copyTo(CustomLegendItem[] array, int index) {

        // Every item of the collection is written into array from index onward; a
        // null array fails here with NullPointerException.
        Object[] items = toArray();
        // toArray takes a snapshot through the iterator. If the target is too short from index on,
        // System.arraycopy throws IndexOutOfBoundsException; for example, 3 items, an array of
        // length 4 and index 2 fail.
        System.arraycopy(items, 0, array, index, items.length);

    }

    /**
     Inserts an item to the collection at the specified index.
     @param i CustomLegendItem index.
     @param c Inserted CustomLegendItem.
     @see CustomLegendItemCollection#remove(Object)
     */
    public void insert(int i, CustomLegendItem c) {

        ((com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection)
                netObject).insertAt(com.belnevo.sfxnet.System.Int32.fromInteger(i), (com.belnevo.pelvorix.desktop.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject(c));

    }

    /**
     Searches for the specified object and returns zero-bases index in the collection.
     @param c Requested CustomLegendItem.
     @return Zero-based index of the requested CustomLegendItem.
     */
    public int indexOf(CustomLegendItem c) {

        // The argument is unwrapped to its internal object before the search, and the internal
        // result is converted back to an int.
        return com.belnevo.sfxnet.System.Int32.toInteger(((com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection)
                netObject).indexOf((com.belnevo.pelvorix.desktop.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject(c)));

    }

    /**
     * The superclass keeps wrappedObject as netObject, which every other member casts back to the
     * internal collection type.
     */
    public CustomLegendItemCollection(com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection wrappedObject) {

        super(wrappedObject);

    }

    @Override
    public String toString() {

        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection) netObject).toNetString());

    }

    @Override
    public boolean equals(Object obj) {

        // Null and objects of other types fall through to false here.
        CustomLegendItemCollection objT = (obj instanceof CustomLegendItemCollection) ? (CustomLegendItemCollection) obj : (CustomLegendItemCollection) null;
        if (objT == null) {
            return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
        }

        // Equality is decided by the internal objects, so two distinct wrappers around equal
        // internal collections compare equal.
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection) netObject).netEquals(objT.netObject));

    }

    /**
     * getNETObject unwraps and getAPIObject builds a new wrapper on every call. Both map null to
     * null and throw IllegalArgumentException for any other type.
     */
    public static class Resolver {
        public static void init() {

            com.belnevo.sfxnet.internal.TypeRegistry.register(CustomLegendItemCollection.class, com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection.class);

        }

        public static Object getNETObject(Object apiObj) {

            if (null == apiObj) {
                return null;
            }

            if (apiObj instanceof CustomLegendItemCollection) {
                return (com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection) ((CustomLegendItemCollection) apiObj).netObject;
            }

            //here should be an exception thrown
            throw new IllegalArgumentException();

        }

        public static Object getAPIObject(Object netObj) {

            if (null == netObj) {
                return null;
            }

            if (netObj instanceof com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection) {
                return new CustomLegendItemCollection((com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection) netObj);
            }

            //here should be an exception thrown
            throw new IllegalArgumentException();

        }

    }

    /**
     * Reads one step ahead: the constructor moves to the first element and records whether it
     * exists, and next returns the current element before advancing. With 2 items: the constructor
     * gets true; next returns item 1 and advance gets true; next returns item 2 and advance gets
     * false; hasNext is then false.
     */
    private static class IteratorImpl implements java.util.Iterator<CustomLegendItem> {

        Enumerator source;

        public CustomLegendItem next() {
            if (!hasNext()) {
                throw new java.util.NoSuchElementException();
            }
            CustomLegendItem result = (com.belnevo.pelvorix.desktop.CustomLegendItem) CustomLegendItem.Resolver.getAPIObject((com.belnevo.pelvorix.desktop.internal.CustomLegendItem) source.getCurrent());
            advance();
            return result;
        }

        /**
         * The field initializer runs before the constructor body, whatever its position in the
         * class, so advance in the constructor sets the real starting value.
         */
        boolean hasMore = false;

        IteratorImpl(Enumerator enumerator) {
            source = enumerator;
            advance();
        }

        public boolean hasNext() {
            return hasMore;
        }

        /**
         * Removal through the iterator is unsupported, which is why retainAll works on an array
         * snapshot.
         */
        public void remove() {
            throw new UnsupportedOperationException();
        }

        private void advance() {
            hasMore = (source.moveNext().mValue);
        }
    }

    /**
     * Each call takes a new enumerator from the internal collection, so separate iterators do not
     * share a position.
     */
    public java.util.Iterator<CustomLegendItem> iterator() {
        return new IteratorImpl(((com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection) netObject).getEnumerator());
    }

    public int size() {
        return com.belnevo.sfxnet.System.Int32.toInteger(((com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection) netObject).getCount());
    }

    public boolean isEmpty() {
        return (size() == 0);
    }

    /**
     * Reports true on every call, so the result does not show whether the item was already
     * present.
     */
    public boolean add(CustomLegendItem o) {
        ((com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection) netObject).Add((com.belnevo.pelvorix.desktop.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject(o));
        return true;
    }

    /**
     * Null and non-CustomLegendItem arguments return false without touching the internal
     * collection.
     */
    public boolean remove(Object o) {
        if (o instanceof CustomLegendItem) {
            ((com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection) netObject).remove((com.belnevo.pelvorix.desktop.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject(((CustomLegendItem) o)));
            return true;
        } else {
            return false;
        }
    }

    public boolean contains(Object o) {
        if (o instanceof CustomLegendItem) {
            return com.belnevo.sfxnet.System.Boolean.toPrimitive((((com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection) netObject).contains((com.belnevo.pelvorix.desktop.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject(((CustomLegendItem) o)))) );
        } else {
            return false;
        }
    }

    @Override
    public void clear() {
        // Emptying the collection therefore needs a remove call for each item.
        throw new UnsupportedOperationException();
    }

    /**
     * Because add always reports true, the result is true exactly when c is non-empty.
     */
    public boolean addAll(java.util.Collection<? extends CustomLegendItem> c) {
        boolean result = false;
        for (CustomLegendItem item : c) {
            if (add(item)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * An empty c yields true.
     */
    public boolean containsAll(java.util.Collection<?> c) {
        for (Object item : c) {
            if (!contains(item)) {
                return false;
            }
        }
        return true;
    }

    public boolean removeAll(java.util.Collection<?> c) {
        boolean result = false;
        for (Object item : c) {
            if (remove(item)) {
                result = true;
            }
        }
        return result;
    }

    public boolean retainAll(java.util.Collection<?> c) {
        boolean result = false;
        // iterate over a snapshot, since the iterator does not support removal
        for (Object item : toArray()) {
            // Membership is tested with c's own contains, so c's equality rules decide what is
            // kept.
            if (!c.contains(item)) {
                if (remove(item)) {
                    result = true;
                }
            }
        }
        return result;
    }

    public Object[] toArray() {
        // The runtime type is CustomLegendItem[], so callers may cast the result.
        CustomLegendItem[] result = new CustomLegendItem[size()];
        fillArray(result);
        return result;
    }

    /**
     * Writes from slot 0 and needs an array at least as long as the item count.
     */
    private void fillArray(Object[] array) {
        int i = 0;
        for (java.util.Iterator<CustomLegendItem> iterator = iterator(); iterator.hasNext(); ) {
            array[i++] = iterator.next();
        }
    }

    public <T> T[] toArray(T[] a) {
        // The component type must be a supertype of CustomLegendItem: Object[] and
        // CustomLegendItem[] pass, while String[] throws ArrayStoreException.
        if (!a.getClass().getComponentType().isAssignableFrom(CustomLegendItem.class)) {
            throw new java.lang.ArrayStoreException();
        }
        // A large enough array is filled and returned; otherwise a new array of exactly size()
        // slots, with the same component type, is created reflectively.
        if (a.length >= size()) {
            fillArray(a);
            return a;
        } else {
            T[] result = ((T[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size()));
            fillArray(result);
            return result;
        }
    }

    /**
     * Only the internal collection is written, and readObject restores netObject from it, so the
     * two methods must stay in step.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        out.writeObject((com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection) netObject);
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        netObject = (com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection) in.readObject();
    }


}
