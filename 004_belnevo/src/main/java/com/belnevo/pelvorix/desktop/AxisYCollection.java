package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
* A collection of AxisY objects.
*/
public final class AxisYCollection
extends AxisCollection
implements Serializable, Iterable<AxisY>, Collection<AxisY>
{

    /**
* Returns an AxisY object.
* @param index Specifies the zero-based index of the AxisY object to retrieve.
*/
public AxisY get(int index) {
        // The index is boxed and converted to Int32 for the internal call. The internal item comes
        // back wrapped as an API AxisY through AxisY.Resolver.
        com.belnevo.pelvorix.desktop.internal.AxisY __result = ((com.belnevo.pelvorix.desktop.internal.AxisYCollection)internalCollection).getItemAxisY(Int32.fromInteger(Integer.valueOf(index)));
        Object apiObject = AxisY.Resolver.getAPIObject(__result);
        return (AxisY)apiObject;
    }

    /**
* Sets an AxisY object.
* @param index Specifies the zero-based index of the AxisY object to set.
* @param value Specifies a AxisY object.
*/
public void set(int index, AxisY value) {
        ((com.belnevo.pelvorix.desktop.internal.AxisYCollection)internalCollection).setItemAxisY(Int32.fromInteger(Integer.valueOf(index)), (com.belnevo.pelvorix.desktop.internal.AxisY)AxisY.Resolver.getNETObject(value));
    }

    /**
* Adds range of AxisY objects to the end of the collection.
*/
public void addRange(AxisY[] value) {
        // Builds a parallel array of internal objects with the same length. A null value array
        // fails here with NullPointerException.
        com.belnevo.pelvorix.desktop.internal.AxisY[] __result = new com.belnevo.pelvorix.desktop.internal.AxisY[value.length];
        // The Int32 counter's mValue is the plain array index on both sides.
        for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(value.length)).mValue; Int32.increment(i)) {
            __result[i.mValue] = (com.belnevo.pelvorix.desktop.internal.AxisY)AxisY.Resolver.getNETObject(value[i.mValue]);
        }
        ((com.belnevo.pelvorix.desktop.internal.AxisYCollection)internalCollection).addAll(__result);
    }

    /**
* Inserts an AxisY object into the collection.
* @param index Specifies the zero-based index of the AxisY object to insert.
*/
public void insert(int index, AxisY value) {
        ((com.belnevo.pelvorix.desktop.internal.AxisYCollection)internalCollection).insert(Int32.fromInteger(Integer.valueOf(index)), (com.belnevo.pelvorix.desktop.internal.AxisY)AxisY.Resolver.getNETObject(value));
    }

    /**
* Copies the collection to an array.
* @param array Specifies an array of AxisY objects.
* @param index Specifies the zero-based index in array at which copying should begin.
*/
public void copyTo(AxisY[] array, int index) {
        // Each element of array is converted into a separate array of internal objects of the same
        // length. The internal copyTo receives that array and index.
        com.belnevo.pelvorix.desktop.internal.AxisY[] __result = new com.belnevo.pelvorix.desktop.internal.AxisY[array.length];
        for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(array.length)).mValue; Int32.increment(i)) {
            __result[i.mValue] = (com.belnevo.pelvorix.desktop.internal.AxisY)AxisY.Resolver.getNETObject(array[i.mValue]);
        }
        ((com.belnevo.pelvorix.desktop.internal.AxisYCollection)internalCollection).insertRange(__result, Int32.fromInteger(Integer.valueOf(index)));
        for (int n = 0; n < array.length; n++) array[n] = (AxisY) AxisY.Resolver.getAPIObject(__result[n]);
    }

    /**
* Initializes a new instance of the object.
* @param sourceValue Specifies a source object.
*/
public AxisYCollection(com.belnevo.pelvorix.desktop.internal.AxisYCollection sourceValue) {
        // Every member casts internalCollection to the internal AxisYCollection type, so the
        // wrapped object must be of that type. Otherwise each call throws ClassCastException.
        super(sourceValue);
    }

    /**
* Returns a string representing the object.
* @return A string representing the object.
*/
@Override
public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.AxisYCollection)internalCollection).toNetString());
    }

    /**
* Tests whether two objects are equal.
* @param o1 Specifies the object to be compared with this object.
* @return true if the specified object is equal to this object; otherwise, false.
*/
@Override
public boolean equals(Object o1) {
        // Null or any other type compares unequal. Two wrappers are equal when their internal
        // collections are netEquals.
        AxisYCollection o1__Casted = o1 instanceof AxisYCollection ? (AxisYCollection)o1 : (AxisYCollection)null;
        if (o1__Casted == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.desktop.internal.AxisYCollection)internalCollection).netEquals(o1__Casted.internalCollection));
    }

    /**
* Converts between API wrappers and the internal objects they wrap.
*/
    public static class Resolver {
        /**
         * Runs from this class's static initializer, so the API/internal pair is registered as
         * soon as the class is initialized.
         */
        public static void init() {
            TypeRegistry.register(com.belnevo.pelvorix.desktop.AxisYCollection.class, com.belnevo.pelvorix.desktop.internal.AxisYCollection.class);
        }

        /**
         * Null maps to null. Anything other than this wrapper type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject) {
            if (apiObject == null)
                return null;
            if (apiObject instanceof com.belnevo.pelvorix.desktop.AxisYCollection)
                return (com.belnevo.pelvorix.desktop.internal.AxisYCollection)((com.belnevo.pelvorix.desktop.AxisYCollection)apiObject).internalCollection;
            throw new IllegalArgumentException();
        }

        /**
         * Builds a new wrapper on every call, so two calls on the same internal collection give
         * distinct but equal objects.
         */
        public static Object getAPIObject(Object netObject) {
            if (netObject == null)
                return null;
            if (netObject instanceof com.belnevo.pelvorix.desktop.internal.AxisYCollection)
                return new com.belnevo.pelvorix.desktop.AxisYCollection((com.belnevo.pelvorix.desktop.internal.AxisYCollection)netObject);
            throw new IllegalArgumentException();
        }
    }

    /**
     * Part of the serialized form; changing it makes previously written streams unreadable.
     */
    private static final long serialVersionUID = -1441759524;

    static {
        AxisYCollection.Resolver.init();
    }

    /**
* Iterates over the internal enumerator, wrapping each element as an AxisY.
*/
    private static class IteratorImpl implements Iterator<com.belnevo.pelvorix.desktop.AxisY> {
        /**
         * Look-ahead iterator: the source is always one step ahead, and hasMore records whether
         * its current element is still unread.
         */
        Enumerator source;

        public com.belnevo.pelvorix.desktop.AxisY next() {
            if (!hasNext())
                throw new NoSuchElementException();
            // The current element must be read before advance moves the source; swapping the two
            // steps would skip elements.
            com.belnevo.pelvorix.desktop.AxisY result = (com.belnevo.pelvorix.desktop.AxisY)com.belnevo.pelvorix.desktop.AxisY.Resolver.getAPIObject((com.belnevo.pelvorix.desktop.internal.AxisY)source.getCurrent());
            advance();
            return result;
        }

        /**
         * Field initializers run before the constructor body, so this false does not overwrite the
         * result of the first advance.
         */
        boolean hasMore = false;

        IteratorImpl(Enumerator src) {
            source = src;
            // Positions the source on its first element, so hasNext is correct before the first
            // next. For an empty source it is false at once.
            advance();
        }

        public boolean hasNext() {
            return hasMore;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }

        // Moves the source forward and records whether an element is available.
        private void advance() {
            hasMore = source.moveNext().mValue;
        }
    }

    /**
     * Each call starts a fresh enumerator over the internal collection.
     */
    public java.util.Iterator<com.belnevo.pelvorix.desktop.AxisY> iterator(){ return new IteratorImpl(((com.belnevo.pelvorix.desktop.internal.AxisYCollection)internalCollection).getEnumerator()); }
    public int size(){ return Int32.toInt(((com.belnevo.pelvorix.desktop.internal.AxisYCollection)internalCollection).getCount()); }
    public boolean isEmpty(){ return size() == 0;}
    /**
     * Always reports true; the collection never refuses an element.
     */
    public boolean add(com.belnevo.pelvorix.desktop.AxisY o){ ((com.belnevo.pelvorix.desktop.internal.AxisYCollection)internalCollection).Add((com.belnevo.pelvorix.desktop.internal.AxisY)com.belnevo.pelvorix.desktop.AxisY.Resolver.getNETObject(o)); return true; }
    /**
     * Returns true whenever o is an AxisY, whatever removeItem did. Null and other types return
     * false.
     */
    public boolean remove(Object o){ if(o instanceof com.belnevo.pelvorix.desktop.AxisY){ ((com.belnevo.pelvorix.desktop.internal.AxisYCollection)internalCollection).removeItem((com.belnevo.pelvorix.desktop.internal.AxisY)com.belnevo.pelvorix.desktop.AxisY.Resolver.getNETObject((com.belnevo.pelvorix.desktop.AxisY)o)); return true; } return false; }
    /**
     * Linear scan using AxisY.equals. Null and non-AxisY arguments give false without iterating.
     */
    public boolean contains(Object o){ if(o instanceof com.belnevo.pelvorix.desktop.AxisY){ for(com.belnevo.pelvorix.desktop.AxisY axisY : this){ if(axisY.equals(o)) return true; } } return false; }
    /**
     * Clearing is not supported and always throws.
     */
    @Override
    public void clear(){ throw new UnsupportedOperationException(); }
    /**
     * Because add always returns true, this gives true for any non-empty v and false for an empty
     * one.
     */
    public boolean addAll( java.util.Collection<? extends com.belnevo.pelvorix.desktop.AxisY> v ){boolean ret = false; for(com.belnevo.pelvorix.desktop.AxisY item : v){ if(add(item)) ret = true; } return ret; }
    /**
     * An empty v gives true.
     */
    public boolean containsAll(java.util.Collection<?> v){ for(Object item : v){ if(!contains(item)) return false; }return true; }
    public boolean removeAll(java.util.Collection<?> v){boolean ret = false; for(Object item : v){ if(remove(item)) ret = true; }return ret; }
    public boolean retainAll(java.util.Collection<?> v){boolean ret = false;for(Object item : toArray()){if(!v.contains(item)){if(remove(item))ret = true;}}return ret; }
    /**
     * Sized from size() and filled by iteration, so both must agree on the element count.
     */
    public Object[] toArray(){  com.belnevo.pelvorix.desktop.AxisY[] result = new com.belnevo.pelvorix.desktop.AxisY[size()]; fillArray(result); return result; }
    private void fillArray(java.lang.Object[] dst){ int i = 0; for(java.util.Iterator<com.belnevo.pelvorix.desktop.AxisY> it = this.iterator(); it.hasNext(); ){ dst[i++] = (com.belnevo.pelvorix.desktop.AxisY)it.next(); } }
@SuppressWarnings({"unchecked"})
    public <T extends Object> T[] toArray(T[] a){ 
        // Only arrays whose component type can hold an AxisY are accepted, such as AxisY[] or
        // Object[]. A null a throws NullPointerException.
        if(!a.getClass().getComponentType().isAssignableFrom(com.belnevo.pelvorix.desktop.AxisY.class)) throw new ArrayStoreException(); 
        // A large enough array is filled from index 0 and returned itself; slots past size() keep
        // their old contents.
        if(a.length >= size()){ fillArray((java.lang.Object[])a); return a;} 
        // Allocates a new array with the same component type and the collection's size.
        T[] ret = (T[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size());
        fillArray((java.lang.Object[])ret);
        return ret;
    }
    
/**
 * The serialized form is only the internal collection. It must itself be serializable, or writing
 * throws NotSerializableException.
 */
private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        out.writeObject((com.belnevo.pelvorix.desktop.internal.AxisYCollection)this.internalCollection);
}
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
        // Reads back the single object written by writeObject.
        this.internalCollection = (com.belnevo.pelvorix.desktop.internal.AxisYCollection)in.readObject();
}}
