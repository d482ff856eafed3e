/*
 * Presents an internal collection of analysis views as a java.util.List of DataAnalysisView
 * wrappers. Every read and write converts elements through DataAnalysisView.Resolver. The
 * constructor links wrapper and internal collection both ways through mApiObject, so
 * Resolver.getAPIObject hands back the existing wrapper instead of building a new one. Bulk and
 * list operations are built from the single-element add, remove and get. Their boolean results
 * come from comparing the count before and after. Export and Import pass streams through
 * DataStream.Resolver together with the format's underlying number.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.ListIteratorAdapter;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class DataAnalysisViewCollection implements List<DataAnalysisView> {
    static {
        // Registers the wrapper/internal type pair with TypeRegistry once, when the class is
        // loaded, before any instance can be resolved.
        DataAnalysisViewCollection.Resolver.init();
    }

    /**
     * Stores itself as the internal collection's mApiObject. Later resolves of that internal
     * object then return this wrapper, replacing any wrapper cached before.
     */
    public DataAnalysisViewCollection(com.belnevo.pelvorix.server.internal.DataAnalysisViewCollection collection) {
        nativeCollection = collection;
        collection.mApiObject = this;
    }

    public DataAnalysisViewCollection() {
        // Builds a fresh internal collection and links it through the other constructor.
        this(new com.belnevo.pelvorix.server.internal.DataAnalysisViewCollection());
    }

    public DataAnalysisView getCurrent() {
        return (DataAnalysisView) DataAnalysisView.Resolver.getAPIObject(nativeCollection.getCurrent());
    }

    public void setCurrent(DataAnalysisView value) {
        nativeCollection.setCurrent((com.belnevo.pelvorix.server.internal.DataAnalysisView) DataAnalysisView.Resolver.getNETObject(value));
    }

    /**
     * Matches by view identifier, not by element. A String argument statically picks this
     * overload, while a String typed as Object goes to contains(Object) and gives false.
     */
    public boolean contains(String viewId) {
        return nativeCollection.containsId(viewId);
    }

    /**
     * A null format is rejected before any conversion; the stream is passed on through
     * DataStream.Resolver.
     */
    public void export(FileFormat format, OutputStream stream) {
        if (format == null)
            throw new IllegalArgumentException();

        nativeCollection.saveTo(format.getUnderlyingValue(), DataStream.Resolver.getNETObject(stream));
    }

    /**
     * Mirrors export: a null format throws before the stream is converted, then loadFrom reads
     * into the internal collection.
     */
    public void Import(FileFormat format, InputStream stream) {
        if (format == null)
            throw new IllegalArgumentException();

        this.nativeCollection.loadFrom(format.getUnderlyingValue(), DataStream.Resolver.getNETObject(stream));
    }

    @Override
    public String toString() {
        return nativeCollection.ToString();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is delegated to the internal objects, so two wrappers over one internal
        // collection compare equal.
        DataAnalysisViewCollection val = obj instanceof DataAnalysisViewCollection ? (DataAnalysisViewCollection) obj : null;
        if (val == null)
            return false;
        return nativeCollection.Equals(val.nativeCollection);
    }

    /**
     * The internal collection every operation delegates to; set once by the constructor.
     */
    protected com.belnevo.pelvorix.server.internal.DataAnalysisViewCollection nativeCollection = null;

    /**
     * Converts between this wrapper and its internal collection for generic bridge code.
     */
    public static class Resolver implements ObjectResolver {
        public static void init() {
            TypeRegistry.register(DataAnalysisViewCollection.class, com.belnevo.pelvorix.server.internal.DataAnalysisViewCollection.class);
        }

        /**
         * Null maps to null. Any object that is not this wrapper type throws instead of passing
         * through.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            if (obj instanceof DataAnalysisViewCollection)
                return ((DataAnalysisViewCollection) obj).nativeCollection;
            throw new IllegalArgumentException();
        }

        /**
         * Reuses the cached wrapper when one exists. Otherwise it builds one whose constructor
         * caches it, so a second call for the same object returns the same wrapper.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            if ((obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewCollection) && (((com.belnevo.pelvorix.server.internal.DataAnalysisViewCollection) obj).mApiObject != null))
                return ((com.belnevo.pelvorix.server.internal.DataAnalysisViewCollection) obj).mApiObject;
            else if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewCollection)
                return new DataAnalysisViewCollection((com.belnevo.pelvorix.server.internal.DataAnalysisViewCollection) obj);
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object apiObj) {
            return getNETObject(apiObj);
        }

        public Object getApiObject(Object netObj) {
            return getAPIObject(netObj);
        }

        /**
         * Creates the shared instance on first call and returns it afterwards.
         */
        public static ObjectResolver getResolver() {
            if (instance == null) instance = new Resolver();
            return instance;
        }

        private static ObjectResolver instance = null;

    }

    public Iterator<DataAnalysisView> iterator() {
        // Adapts the internal enumerator and converts each element with the view resolver as it is
        // read.
        return (Iterator<DataAnalysisView>) IEnumerator.Resolver.toIterator(nativeCollection.getEnumerator(), DataAnalysisView.Resolver.getResolver());
    }

    public int size() {
        return nativeCollection.getCount();
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    /**
     * The result comes from the count rather than from the internal call. For example, 3 before
     * and 4 after gives true, and an unchanged count gives false.
     */
    public boolean add(DataAnalysisView e) {
        int oldCount = size();
        nativeCollection.add((com.belnevo.pelvorix.server.internal.DataAnalysisView) DataAnalysisView.Resolver.getNETObject(e));
        int newCount = size();
        return oldCount != newCount;
    }

    public boolean remove(Object o) {
        int oldCount = size();
        // The argument is cast to DataAnalysisView, so a non-view argument throws
        // ClassCastException here, while contains(Object) returns false for it.
        nativeCollection.remove((com.belnevo.pelvorix.server.internal.DataAnalysisView) DataAnalysisView.Resolver.getNETObject((DataAnalysisView) o));
        int newCount = size();
        return oldCount != newCount;
    }

    public boolean contains(Object o) {
        // Anything that is not a view, null included, is reported absent without reaching the
        // internal collection.
        if (!(o instanceof DataAnalysisView))
            return false;
        return nativeCollection.contains((com.belnevo.pelvorix.server.internal.DataAnalysisView) DataAnalysisView.Resolver.getNETObject((DataAnalysisView) o));
    }

    public void clear() {
        nativeCollection.Clear();
    }

    /**
     * Adds elements one at a time in iteration order. It returns true when the total count grew.
     */
    public boolean addAll(Collection<? extends DataAnalysisView> new_items) {
        int oldCount = size();

        Iterator<? extends DataAnalysisView> it = new_items.iterator();
        while (it.hasNext()) {
            add(it.next());
        }

        int newCount = size();
        return oldCount != newCount;
    }

    /**
     * Stops at the first missing element. An empty argument gives true.
     */
    public boolean containsAll(Collection<?> items) {
        Iterator<?> it = items.iterator();
        while (it.hasNext()) {
            if (!contains(it.next()))
                return false;
        }
        return true;
    }

    /**
     * Gives true when at least one single remove lowered the count.
     */
    public boolean removeAll(Collection<?> items) {
        boolean result = false;
        Iterator<?> it = items.iterator();
        while (it.hasNext()) {
            if (remove(it.next()))
                result = true;
        }

        return result;
    }

    public boolean retainAll(Collection<?> items) {
        boolean result = false;
        // Iterate over a snapshot, since elements are removed while looping.
        Object[] current = toArray();
        for (int i = 0; i < current.length; i++) {
            Object item = current[i];

            // The short-circuit means remove runs only for items absent from the argument.
            if ((!items.contains(item)) && remove(item))
                result = true;
        }

        return result;
    }

    public Object[] toArray() {
        // Allocates an array of exactly the current count and fills it in iteration order.
        DataAnalysisView[] array = new DataAnalysisView[size()];
        copyElements(array);

        return array;
    }

    /**
     * Writes from index 0 with one slot per element. The caller must pass an array at least size()
     * long.
     */
    private void copyElements(Object[] array) {
        int i = 0;
        Iterator<DataAnalysisView> it = iterator();
        while (it.hasNext()) {
            array[i++] = it.next();
        }
    }

    public <T> T[] toArray(T[] array) {
        // The array's component type must accept a DataAnalysisView. For example, Object[] passes
        // and String[] throws ArrayStoreException.
        if (!array.getClass().getComponentType().isAssignableFrom(DataAnalysisView.class))
            throw new ArrayStoreException();

        // A large enough array is filled in place and returned. Otherwise a new array of the same
        // component type and exactly size() length is made.
        if (array.length >= size()) {
            copyElements(array);
            return array;
        }

        T[] result = (T[]) Array.newInstance(array.getClass().getComponentType(), size());
        copyElements(result);
        return result;
    }

    /**
     * The index advances after each insert so the items keep their order. For example, inserting
     * [a, b] at 1 into [x, y] gives [x, a, b, y].
     */
    public boolean addAll(int index, Collection<? extends DataAnalysisView> new_items) {
        int oldCount = size();

        Iterator<? extends DataAnalysisView> it = new_items.iterator();
        while (it.hasNext()) {
            add(index++, it.next());
        }

        int newCount = size();
        return oldCount != newCount;
    }

    public DataAnalysisView get(int index) {
        return (DataAnalysisView) DataAnalysisView.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.DataAnalysisView) nativeCollection.getItem(index));
    }

    public DataAnalysisView set(int index, DataAnalysisView element) {
        // Reads the old element before overwriting, because afterwards the slot holds the new
        // element.
        DataAnalysisView oldObject = get(index);
        nativeCollection.superSetItem(index, (com.belnevo.pelvorix.server.internal.DataAnalysisView) DataAnalysisView.Resolver.getNETObject(element));
        return oldObject;
    }

    public void add(int index, DataAnalysisView element) {
        nativeCollection.insert(index, (com.belnevo.pelvorix.server.internal.DataAnalysisView) DataAnalysisView.Resolver.getNETObject(element));
    }

    public DataAnalysisView remove(int index) {
        // Fetches the element first, because after removeAt the index points at the next one.
        DataAnalysisView oldObject = get(index);
        nativeCollection.removeAt(index);
        return oldObject;
    }

    /**
     * Casts to DataAnalysisView, so a non-view argument throws rather than returning -1.
     */
    public int indexOf(Object o) {
        return nativeCollection.indexOf((com.belnevo.pelvorix.server.internal.DataAnalysisView) DataAnalysisView.Resolver.getNETObject((DataAnalysisView) o));
    }

    public int lastIndexOf(Object o) {
        // The argument is converted once, before the backward scan.
        com.belnevo.pelvorix.server.internal.DataAnalysisView obj = (com.belnevo.pelvorix.server.internal.DataAnalysisView) DataAnalysisView.Resolver.getNETObject((DataAnalysisView) o);
        int count = nativeCollection.getCount();
        // Matches by identity of the underlying internal object.
        for (int i = count - 1; i >= 0; i--) {
            if (((com.belnevo.pelvorix.server.internal.DataAnalysisView) nativeCollection.getItem(i)) == obj)
                return i;
        }
        return -1;
    }

    public ListIterator<DataAnalysisView> listIterator() {
        // Iterates the internal collection directly, converting elements through the view
        // resolver.
        return new ListIteratorAdapter(nativeCollection, DataAnalysisView.Resolver.getResolver());
    }

    public ListIterator<DataAnalysisView> listIterator(int index) {
        // Starts the iterator at the given position.
        return new ListIteratorAdapter(nativeCollection, DataAnalysisView.Resolver.getResolver(), index);
    }

    public List<DataAnalysisView> subList(int fromIndex, int toIndex) {
        // Copies the elements into a new ArrayList, so changes to the result do not reach this
        // collection. For example, subList(1, 3) holds the elements at 1 and 2, and get checks the
        // bounds.
        ArrayList<DataAnalysisView> sublist = new ArrayList<DataAnalysisView>();

        for (int i = fromIndex; i < toIndex; i++) {
            sublist.add(get(i));
        }

        return sublist;
    }
}
