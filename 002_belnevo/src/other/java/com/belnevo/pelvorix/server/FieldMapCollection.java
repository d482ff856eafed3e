/*
 * Presents an internal field-map collection as a java.util.Collection of FieldMap, and converts
 * each element between its public and internal form through FieldMap.Resolver on the way in and
 * out. Counting, clearing, enumeration and the single-element add, remove and contains go straight
 * to the internal collection. The inherited Collection bulk operations and the array conversions
 * are built on top of those single-element methods and the iterator. The wrapper registers itself
 * on the internal collection when it is constructed, so the nested Resolver can hand back that
 * same wrapper for the internal object later.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.NamedUsage;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

/**
* <summary>
* Defines the mapping of fields to the tabular data requested by using a DataSourceSettings
* object.
* </summary>
*
*  <remarks>
* To map a field, you must specify both the name of the field and its use.
* <para>
* You can also fill the field map by assigning ( or inferring) the usages from the schema,
* using the fillFromSchema method.
* </para>
* </remarks>
**/
public final class FieldMapCollection implements Collection<FieldMap>{

    public FieldMapCollection(){
        this(new com.belnevo.pelvorix.server.internal.FieldMapCollection());
    }
    public FieldMapCollection(DataSourceSettings dataSource) {
        // A null settings argument unwraps to null before it reaches the internal constructor.
        this(new com.belnevo.pelvorix.server.internal.FieldMapCollection((com.belnevo.pelvorix.server.internal.DataSourceSettings)DataSourceSettings.Resolver.getNETObject(dataSource)));
    }
    public void addRange(FieldMap[] fieldMaps) {
         // Each element is converted first and the whole array goes to the internal collection in
         // one call; null entries become null, and a null array throws NullPointerException when
         // its length is read.
         NamedUsage[] nFieldMaps;
        nFieldMaps = new NamedUsage[fieldMaps.length];
        for (int i = 0; i < fieldMaps.length; i++)
            nFieldMaps[i] = (NamedUsage)FieldMap.Resolver.getNETObject(fieldMaps[i]);
        internalCollection.addRange(nFieldMaps);
    }
    /**
    * <summary>
    * Copies the field maps to a one-dimensional array, starting at the specified index of the
    * target array.
    * </summary>
    * <param name="array"> The one-dimensional array that is the destination of the elements copied
    * from the field map. The array must have zero-based indexing.</param>
    * <param name="index">The zero-based index in array at which copying begins.</param>
    **/
    public void copyTo(FieldMap[] array, int index) {
           // The target array is round-tripped: every slot, including slots outside the copied
           // range, is converted to its internal form, filled by the internal copy starting at
           // index, then converted back into the caller's array.
           NamedUsage[] nArray;
        nArray = new NamedUsage[array.length];
        for (int i = 0; i < array.length; i++)
            nArray[i] = (NamedUsage)FieldMap.Resolver.getNETObject(array[i]);
        internalCollection.copyTo(nArray, index);
        for (int i = 0; i < array.length; i++)
            array[i] = (FieldMap)FieldMap.Resolver.getAPIObject(nArray[i]);
    }
    public void fillFromSchema() {
        internalCollection.assignUsages();

    }
    /**
    * <summary>
    * Removes the NamedUsage item at the specified index.
    * </summary>
    * <paramref name="index">The zero-based index of the item to remove.</paramref>
    **/
    public void removeAt(int index) {
        internalCollection.removeAt(index);
    }

    protected com.belnevo.pelvorix.server.internal.FieldMapCollection internalCollection = null;
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;
        public static void init() {TypeRegistry.register(FieldMapCollection.class, com.belnevo.pelvorix.server.internal.FieldMapCollection.class);}
        public static Object getNETObject(Object vNObj) {
            if (vNObj == null)
                return null;
            else if (vNObj instanceof FieldMapCollection)
                return ((FieldMapCollection)vNObj).internalCollection;
            else
                throw new IllegalArgumentException();
        }
        public static Object getAPIObject(Object o) {
            if (o == null)
                return null;
            else if (o instanceof com.belnevo.pelvorix.server.internal.FieldMapCollection && ((com.belnevo.pelvorix.server.internal.FieldMapCollection)o).mApiObject != null)
                return ((com.belnevo.pelvorix.server.internal.FieldMapCollection)o).mApiObject;
            else if (o instanceof com.belnevo.pelvorix.server.internal.FieldMapCollection)
                return new FieldMapCollection((com.belnevo.pelvorix.server.internal.FieldMapCollection)o);
            else
                throw new IllegalArgumentException();
        }
        @Override
        public Object getNetObject(Object vNObj)
        {
            return getNETObject(vNObj);
        }
        @Override
        public Object getApiObject(Object vVNObj)
        {
            return getAPIObject(vVNObj);
        }
        public static ObjectResolver getResolver() {
            if (instance == null)
            instance = new Resolver();
            return instance;
        }
    }
    static{
        Resolver.init();
    }
    public FieldMapCollection(com.belnevo.pelvorix.server.internal.FieldMapCollection internalCollection) {
        this.internalCollection = internalCollection;
        // Records this wrapper on the internal object, which is what lets Resolver.getAPIObject
        // return the existing wrapper instead of creating another.
        internalCollection.mApiObject = this;
    }
    @Override
    public String toString() {
        return internalCollection.ToString();
    }
    @Override
    public boolean equals(Object o) {
        FieldMapCollection collection = (o instanceof FieldMapCollection) ? (FieldMapCollection)o : null;
        if( collection == null) {
            return false;
        }
        return internalCollection.Equals(collection.internalCollection);
    }

    @Override
    public Iterator<FieldMap> iterator() {
        return (Iterator<FieldMap>) IEnumerator.Resolver.getAPIObject(internalCollection.getEnumerator());
    }

    @Override
    public int size() {
        return internalCollection.getCount();
    }
    @Override
    public boolean isEmpty() {
        return size() == 0;
    }
    @Override
    public boolean add(FieldMap e) {
        // Success is judged by a change in count, so an element that the internal collection does
        // not add reports false.
        int count = size();
        internalCollection.Add ((NamedUsage)FieldMap.Resolver.getNETObject(e));
        return (count != size());

    }

    @Override
    public boolean remove(Object o) {
        int count = size();
        // The argument is cast to FieldMap, so a non-null object of another type throws
        // ClassCastException here instead of returning false as contains does.
        internalCollection.remove((NamedUsage)FieldMap.Resolver.getNETObject((FieldMap)o));
        return (count != size());
    }

    @Override
    public boolean contains(Object o) {
        if( o instanceof FieldMap){
            return internalCollection.contains((NamedUsage)FieldMap.Resolver.getNETObject((FieldMap)o));
        }else{
            return false;
        }
    }

    @Override
    public void clear() {
        internalCollection.Clear();
    }

    @Override
    public boolean addAll(Collection<? extends FieldMap> c) {
        int count = size();
        // Adds the elements one by one and reports true if the net size changed at all.
        for (FieldMap fieldMap : c){
            add(fieldMap);
        }
        return (count != size());
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        for (Object o : c)
        {
            if (!contains(o))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        boolean result = false;
        for (Object o : c)
        {
            boolean innerResult = remove(o);
            // Stays true once any single removal has succeeded.
            result = (innerResult ? true : result);
        }
        return result;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        boolean result = false;
        // Iterates over an array snapshot so that removals do not disturb the traversal;
        // membership is tested with the argument collection's own contains.
        for (Object o : toArray())
        {
            if (!c.contains(o))
            {
                boolean innerResult = remove(o);
                result = (innerResult ? true : result);
            }
        }
        return result;
    }

    @Override
    public Object[] toArray() {
        FieldMap[] array = new FieldMap[size()];
        fillArray(array);
        return array;
    }
    private void fillArray(Object[] array) {
        int i = 0;
        // Copies the elements in iteration order into slots 0 to size - 1, so the caller must
        // supply an array at least that long.
        for (Iterator iterator = iterator(); iterator.hasNext(); i++) {
            array[i] = iterator.next();
        }
    }
    @Override
    public <T> T[] toArray(T[] a) {
        // Rejects arrays whose element type cannot hold a FieldMap, for example a String[], before
        // anything is written.
        if (!a.getClass().getComponentType().isAssignableFrom(FieldMap.class)) {
            throw new ArrayStoreException();
        }
        // An array that is large enough is filled in place and returned.
        if (a.length >= size()) {
            fillArray(a);
            return a;
        }
        else {
            // Otherwise a new array with the same element type and the exact size is created
            // reflectively; for example, a FieldMap[0] argument with three elements present yields
            // a new FieldMap[3].
            Object[] array = (Object[])Array.newInstance(a.getClass().getComponentType(), size());
            fillArray(array);
            return (T[])array;
        }
    }
}
