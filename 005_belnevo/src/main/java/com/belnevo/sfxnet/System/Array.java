/*
 * Wraps a Java array, possibly nested, as a .NET-style array object: the constructor keeps the
 * array and its rank, and members read and write it through java.lang.reflect.Array or casts to
 * Object[]. Dimension sizes come from descending into the first sub-array at each level, so
 * counts, clones and bounds treat the shape as rectangular. copy moves value-type elements with
 * copyFrom and others by reference, while deepClone builds a same-shaped array and clones each
 * leaf. DoubleSorter sorts Double keys and applies each of its swaps to a parallel item array.
 * Most methods at the end are aliases forwarding to wrap, unwrap, copy, sort or identity tests.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException2;
import com.belnevo.sfxnet.internal.ArrayTypeMismatchException;
import com.belnevo.sfxnet.internal.Comparer;
import com.belnevo.sfxnet.internal.ComparerAdapter;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.InvalidOperationException;
import com.belnevo.sfxnet.internal.ListEnumerator;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.RankException;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

@SuppressWarnings("unchecked")
public class Array extends Object
    implements IList, Enumerable, ICollection, com.belnevo.sfxnet.internal.NetCollection, ICloneable, Serializable {

    /**
     * Count of '[' in the backing array's class name: 1 for Int32[], 2 for Int32[][], and an array
     * of arrays counts as multidimensional too; readObject restores it from the stream.
     */
    private int rank;

    /**
     * The Java array passed to the constructor, kept as is; unwrap hands out this same object, so
     * writes through either side are shared.
     */
    private java.lang.Object array;

    private static final long serialVersionUID = 1434303286486873963L;

    /**
     * A non-array argument throws ArgumentException; a null argument fails earlier with
     * NullPointerException from getClass.
     */
    public Array(java.lang.Object t) {
        if (!t.getClass().isArray()) {
            throw new ArgumentException(new String("non array object passed to System.Array constructor."));
        }
        array = t;
        if (t.getClass().getComponentType().isArray()) {
            java.lang.String str = t.getClass().toString();
            // Class.toString gives e.g. "class [[Ljava.lang.String;": indexOf('[') is 6 and
            // lastIndexOf('[') is 7, so rank = 7 - 6 + 1 = 2.
            rank = str.lastIndexOf('[') - str.indexOf('[') + 1;
        } else {
            rank = 1;
        }
    }

    /**
     * Compares with the runtime Comparer through ComparerAdapter, so the array must already be
     * sorted by that ordering; a null array throws ArgumentNullException. The result is the
     * Arrays.binarySearch value: the match index, or -(insertion point) - 1 on a miss, e.g. -3
     * when value belongs at index 2.
     */
    public static Int32 binarySearch(String[] array, String value) {
        Int32 res = null;
        if (array == null) {
            throw new ArgumentNullException();
        }
        int index = Arrays.binarySearch(array, value, new ComparerAdapter(new Comparer()));
        res = new Int32(index);
        return res;

    }

    /**
     * getCount, getLength and getElementCount all return the product from countAllElements, not
     * the first dimension's length.
     */
    public Int32 getCount() { return getElementCount(); }
    /** .NET's Length: the number of elements in all dimensions. */
    public Int32 getLength() { return getElementCount(); }

    public Int32 getElementCount() {
        return countAllElements();
    }

    public Boolean isSynchronized() {
        return new Boolean(false);
    }

    /**
     * Multiplies the lengths of all dimensions: a 3x4 array gives 3 * 4 = 12.
     */
    public Int32 countAllElements() {
        int count = 1;
        for (int i=0; i<rank; i++) {
            count *= getSize(i);
        }
        return new Int32(count);
    }


    /**
     * Arrays are fixed size: add always throws NotSupportedException, as do insert, remove and
     * removeAt below.
     */
    public Int32 add(Object object) {
        throw new NotSupportedException(new String("Add is not supported for Arrays."));
    }

    /**
     * Nulls the outermost level only: in a rank-2 array each row reference becomes null rather
     * than each element. The cast needs reference elements; a primitive array throws
     * ClassCastException.
     */
    public void Clear() {
        Arrays.fill((java.lang.Object[])array, null);
    }

    /**
     * Builds a new array of the same shape and fills it with clones level by level; a null slot or
     * an element that refuses cloning (which is logged) keeps the new array's default.
     */
    /** .NET's Array.Clone for the runtime's arrays of value types: a new array of copied values. */
    public Object cloneArray() { return deepClone(); }

    /**
     * Example: a 2x3 array gives dimensions {2, 3}; the loop strips nested component types down to
     * the leaf type, and newInstance(leafType, 2, 3) builds a default-filled array of that shape
     * for cloneElements to fill.
     */
    public Object deepClone() {
        Class cmpType = array.getClass().getComponentType();
        int[] dimensions = new int[rank];
        for (int i=0; i<dimensions.length; i++) {
            dimensions[i] = getSize(i);
        }

        while (cmpType.isArray()) {
            cmpType = cmpType.getComponentType();
        }
        java.lang.Object clone = java.lang.reflect.Array.newInstance(cmpType, dimensions);

        cloneElements(array, clone);

        return new Array(clone);
    }

    /**
     * Walks source and target in step: a nested array recurses into the matching target sub-array
     * made by deepClone, and each leaf is cast to the runtime's Object and replaced by its clone()
     * result, so leaves must be of that type.
     */
    private static void cloneElements(java.lang.Object source, java.lang.Object target) {
        int count = java.lang.reflect.Array.getLength(source);
        for (int i=0; i<count; i++) {
            java.lang.Object element = java.lang.reflect.Array.get(source, i);
            if (element == null) {
                continue;
            }
            if (element.getClass().isArray()) {
                cloneElements(element, java.lang.reflect.Array.get(target, i));
                continue;
            }
            Object value = (Object) element;
            try {
                Object valueClone = (Object)value.clone();
                java.lang.reflect.Array.set(target, i, valueClone);
            } catch (CloneNotSupportedException e) {
                Logger.getLogger("sfxnet.System.Array").log(Level.SEVERE, e.toString());
            }
        }
    }

    /**
     * True when indexOf finds a match, so the same equals and null rules apply.
     */
    public Boolean contains(Object object) {
        Int32 i = indexOf(object);
        return new Boolean(i.mValue != -1);
    }

    /**
     * Copies length elements of the first dimension. When the source holds ValueType elements,
     * values are copied into the destination's existing objects, so the destination must also be a
     * ValueType array with non-null slots; other element types are copied as references.
     */
    public static void copy(Array sourceArray, Int32 sourceIndex, Array destArray, Int32 destIndex, Int32 length) {
        if (sourceArray == null || destArray == null) {
            throw new ArgumentNullException(new String("source or destination array is null."));
        }
        // Only length is checked, against the room left after each start index, e.g. source size
        // 8, sourceIndex 4, length 5 fails because 5 > 8 - 4. A null array throws
        // ArgumentNullException before this.
        if ( length.mValue > (sourceArray.getSize() - sourceIndex.mValue)
                || length.mValue > (destArray.getSize() - destIndex.mValue) ) {
            throw new ArgumentException(new String("invalid length."));
        }

        // handle "by value" arrays, since "by value" objects must be explicitly copied by value
        if (ValueType.class.isAssignableFrom(sourceArray.array.getClass().getComponentType())) {
            ValueType[] srcArray = (ValueType[])sourceArray.array;
            ValueType[] dstArray = (ValueType[])destArray.array;
            // Same array with the destination after the source: copying backward means no element
            // is overwritten before it is read. E.g. source 0, dest 2, length 3 copies 2 to 4, 1
            // to 3, 0 to 2; a forward pass would overwrite slot 2 before reading it.
            if (srcArray == dstArray && destIndex.mValue > sourceIndex.mValue) {
                for (int i=sourceIndex.mValue + length.mValue - 1; i>=sourceIndex.mValue; i--) {
                    dstArray[destIndex.mValue + i - sourceIndex.mValue].copyFrom(srcArray[i]);
                }
            } else {
            for (int i=sourceIndex.mValue; i<sourceIndex.mValue + length.mValue; i++) {
                dstArray[destIndex.mValue + i - sourceIndex.mValue].copyFrom(srcArray[i]);
            }
            }
        } else {
            // arraycopy copies references, so both arrays then share the element objects; it also
            // handles overlap within one array itself.
            System.arraycopy(sourceArray.array, sourceIndex.mValue, destArray.array, destIndex.mValue, length.mValue);
        }
    }

    /**
     * Copies this array's whole first dimension into array starting at index; copy's length check
     * throws if it does not fit.
     */
    public void copyTo(Array array, Int32 index) {
        copy(this, new Int32(0), array, index, new Int32(getSize()));
    }
    public void copyTo(Array array, int index) { copyTo(array, new Int32(index)); }

    /**
     * Creates a one-dimensional array of elementType's Java class with length slots. Slots of an
     * interface type stay null because interfaces cannot be instantiated; any other type gets a
     * no-arg instance in each slot through initializeElements.
     */
    public static Array newInstance2(Type elementType, Int32 length) {
        Class cmpType = elementType.getJavaClass();
        java.lang.Object array = java.lang.reflect.Array.newInstance(cmpType, length.mValue);
        if (cmpType.isInterface()) {
            return new Array(array);
        }
        initializeElements(array);
        return new Array(array);
    }

    /**
     * When the component is itself an array type, each slot gets a new sub-array of the next
     * component type, filled recursively, and each sub-array is given this level's length.
     * Otherwise each slot gets componentType.newInstance().
     */
    private static void initializeElements(java.lang.Object array) {
        int length = java.lang.reflect.Array.getLength(array);
        if (array.getClass().getComponentType().isArray()) {
            for (int i=0; i<length; i++) {
                java.lang.Object arr = java.lang.reflect.Array.newInstance(array.getClass().getComponentType().getComponentType(), length);
                initializeElements(arr);
                java.lang.reflect.Array.set(array, i, arr);
            }
        } else {
            for (int i=0; i<length; i++) {
                // A class that cannot be instantiated prints its stack trace and stops the loop,
                // leaving this and later slots null; no exception reaches the caller.
                try {
                    java.lang.reflect.Array.set(array, i, array.getClass().getComponentType().newInstance());
                } catch(InstantiationException e) {
                    e.printStackTrace();
                    break;
                } catch(IllegalAccessException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    /**
     * The enumerator runs over a list view backed by the array, so it sees writes made to the
     * array; the array must hold references, not primitives.
     */
    public Enumerator getEnumerator() {
        List list = toList(array);
        Enumerator enumerator = new ListEnumerator(list);
        return enumerator;
    }

    /**
     * Rejects a dimension outside 0..rank-1 before measuring; getDimensionLength below measures
     * without this check.
     */
    public Int32 getLength(Int32 i) {
        if (i.mValue < 0 || i.mValue >= rank) {
            throw new ArgumentOutOfRangeException2(new String("dimension is invalid."));
        }
        return new Int32(getSize(i.mValue));
    }

    public Int32 getDimensionLength(Int32 i) {
        return new Int32(getSize(i.mValue));
    }

    /**
     * Only rank 1 is accepted; an index outside the array turns ArrayIndexOutOfBoundsException
     * into ArgumentOutOfRangeException2.
     */
    public Object getValue(Int32 index) {
        if (rank != 1) {
            throw new ArgumentException(new String("The current Array does not have exactly one dimension."));
        }
        try {
            return (Object) java.lang.reflect.Array.get(array, index.mValue);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ArgumentOutOfRangeException2(e);
        }
    }

    /**
     * Stores value in the outermost level at index. An Array value is stored as its raw Java
     * array, which is how a row of a multidimensional array is replaced: on an Int32[][] an Array
     * over an Int32[] passes, while a single Int32 throws ArgumentException.
     */
    public void setValue(Object value, Int32 index) {
        // A null value is ignored: the slot keeps its old content and nothing is thrown.
        if (value == null) {
            return;
        }
        boolean valueIsArray = value.getNetType().isArray().mValue;
        if (rank != 1 && !valueIsArray) {
            throw new ArgumentException(new String("The current Array does not have exactly one dimension."));
        }

        // The check uses the class of what will actually be stored, so a mismatch throws
        // ArrayTypeMismatchException before any write.
        Class cls = valueIsArray ? ((Array)value).array.getClass() : value.getClass();
        if (!(array.getClass().getComponentType().isAssignableFrom(cls))) {
            throw new ArrayTypeMismatchException(new String("Source and destination array types do not match."));
        }
        try {
            if (valueIsArray) {
                java.lang.reflect.Array.set(array, index.mValue, ((Array)value).array);
            } else {
                java.lang.reflect.Array.set(array, index.mValue, value);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ArgumentOutOfRangeException2(e);
        }
    }

    /**
     * Sorts in place with the runtime Comparer, and Arrays.sort keeps equal elements in their
     * original order. Null throws ArgumentNullException and any rank but 1 throws RankException;
     * the backing array must be an array of the runtime's Object type for the cast.
     */
    public static void sort(Array array) {
        if (array == null) {
            throw new ArgumentNullException(new String("array is a null reference."));
        }
        if (array.rank != 1) {
            throw new RankException(new String("The Array is multidimensional."));
        }
        try {
            Arrays.sort((Object[])array.array, new ComparerAdapter(new Comparer()));
        } catch (ArgumentException ex) {
            throw new InvalidOperationException(new String("One or more elements in array do not implement the IComparable interface."));
        }
    }

    /**
     * Arrays.asList gives a fixed-size list backed by t, not a copy.
     */
    private List<?> toList(java.lang.Object t) {
        List list = null;
        Class cmpType = t.getClass().getComponentType();
        if (cmpType.isArray() || !(Object.class.isAssignableFrom(cmpType) )) {
            list = Arrays.asList((java.lang.Object[])t);
        } else {
            list = Arrays.asList((Object[])t);
        }
        return list;
    }

    private int getSize() {
        return getSize(0);
    }

    private int getSize(int dimension) {
        return getSizeRecursive(dimension, array);
    }

    /**
     * Each step descends into the first sub-array, so dimension 2 measures a[0][0].length.
     * The needed sub-arrays must exist, or get throws.
     */
    private int getSizeRecursive(int dimension, java.lang.Object array) {
        if (dimension == 0) {
            return java.lang.reflect.Array.getLength(array);
        }
        return getSizeRecursive(--dimension, java.lang.reflect.Array.get(array, 0));
    }

    /**
     * Null gives null and an existing Array is returned as is, so wrapping never nests; anything
     * else goes through the constructor and must be a Java array.
     */
    public static Array wrap(java.lang.Object array) {
        if (array == null) {
            return null;
        }
        if (array instanceof Array) {
            return (Array)array;
        }
        return new Array(array);
    }

    /**
     * Returns the backing array itself, so writes through it are seen by this Array.
     */
    public static java.lang.Object unwrap(Array array) {
        if (array == null) {
            return null;
        }
        return array.array;
    }

    /**
     * Same as wrap, declared to return java.lang.Object.
     */
    public static java.lang.Object asObject(java.lang.Object array) {
        return wrap(array);
    }

    public Object getSyncRoot() {
        return null;
    }

    /**
     * Component types must be equal, not merely assignable: an array whose component class only
     * extends elementType gives false. Works on raw Java arrays and on Array wrappers; null and
     * non-arrays give false.
     */
    public static boolean isArrayOf(java.lang.Object obj, Class<? extends Object> elementType) {
        if (obj == null) {
            return false;
        }
        Class cls = obj.getClass();
        if (Array.class.isAssignableFrom(cls)) {
            return ((Array)obj).array.getClass().getComponentType().equals(elementType);
        }
        if (!cls.isArray()) {
            return false;
        }
        return cls.getComponentType().equals(elementType);
    }

    /**
     * Wraps without copying, so sort reorders the caller's array in place.
     */
    public static <T> void sortAll(T[] array) {
        Array.sort(new Array(array));
    }

    public Type getType() {
        return Type.fromClass(array.getClass());
    }

    /**
     * Returns a new mscorlib instance on every call.
     */
    public static Assembly GetAssembly() {
        return new mscorlib();
    }

    /**
     * Linear search of the outermost level: a null value matches the first null slot, other values
     * use value.equals(slot). E.g. {a, null, a} gives 1 for null and 0 for a; no match gives -1.
     */
    public Int32 indexOf(Object value) {
        if (array == null) {
            return new Int32(-1);
        } else {
            if (value == null) {
                for (int i=0; i< ((java.lang.Object[])array).length; i++) {
                    if (((java.lang.Object[])array)[i] == null) {
                        return new Int32(i);
                    }
                }
            } else {
                for (int i=0; i< ((java.lang.Object[])array).length; i++) {
                    if (value.equals(((java.lang.Object[])array)[i])) {
                        return new Int32(i);
                    }
                }
            }
            return new Int32(-1);
        }
    }

    /**
     * Same search on a plain Java array, but a null array throws ArgumentNullException instead of
     * giving -1.
     */
    public static <T> Int32 indexOfElement(T[] array, T value) {


        if (array == null) {
            throw new ArgumentNullException(new String("Array cannot be null."));
        } else {
            if (value == null) {
                for (int i=0; i< array.length; i++) {
                    if (array[i] == null) {
                        return new Int32(i);
                    }
                }
            } else {
                for (int i=0; i< array.length; i++) {
                    if (value.equals(array[i])) {
                        return new Int32(i);
                    }
                }
            }
        }
        return new Int32(-1);
    }

    /**
     * Always throws NotSupportedException, since an array's size is fixed.
     */
    public void insert(Int32 index, Object value) {
        throw new NotSupportedException(new String("Add is not supported for Arrays."));
    }

    public void remove(Object object) {
        throw new NotSupportedException(new String("Add is not supported for Arrays."));
    }

    /** IList's name for remove. */
    public void asObject(Object value) {
        remove(value);
    }

    public void removeAt(Int32 index) {
        throw new NotSupportedException(new String("Add is not supported for Arrays."));
    }

    /**
     * Indexer pair: getItemObject reads through getValue, and setItemObject swaps its arguments
     * for setValue, so the same rank, null and type rules apply.
     */
    public Object getItemObject(Int32 index) {
        return getValue(index);
    }

    public void setItemObject(Int32 index, Object value) {
        setValue(value, index);
    }

    /**
     * Sorts all of array1 and moves array2's elements in step; array2 must be at least as long, or
     * checkRange throws.
     */
    public static void sortDoubles(Double[] array1, Double[] array2) {
        sortDoublesRange(array1, array2, new Int32(0), new Int32(array1.length));
    }

    /**
     * Turns (index, length) into the half-open range [index, index + length): index 2, length 3
     * sorts slots 2, 3 and 4.
     */
    public static void sortDoublesRange(Double[] keys, Double[] items, Int32 index, Int32 length) {
        DoubleSorter.sort(keys, items, index.mValue, index.mValue + length.mValue);
    }

    /**
     * Sorts a range of Double keys by mValue and makes the same swaps in a second array, so b is
     * permuted exactly as a. NaN keys end up last and -0.0 before 0.0.
     */
    static private class DoubleSorter {

        /**
         * Both arrays are range-checked before anything moves, so a bad range leaves them
         * untouched.
         */
        static private void sort(Double[] a, Double[] b, int fromIndex, int toIndex) {
            checkRange(a.length, fromIndex, toIndex);
            checkRange(b.length, fromIndex, toIndex);

            sortNaNAndZeros(a, b, fromIndex, toIndex);
        }

        /**
         * Three steps: move NaNs to the tail while turning each -0.0 into 0.0 and counting them,
         * quicksort the non-NaN prefix [fromIndex, end), then write -0.0 back into the first
         * negZeroCount zero slots.
         */
        static private void sortNaNAndZeros(Double[] a, Double[] b, int fromIndex, int toIndex) {
            long negZero = java.lang.Double.doubleToLongBits(-0.0d);

            int negZeroCount = 0;

            // Place all the NaNs at the end of 'a' and set any -0.0d values to 0.0d
            int idx = fromIndex;
            int end = toIndex;
            while (idx < end) {
                // x != x holds only for NaN. A NaN is swapped with the last unchecked slot and idx
                // stays put, because the element swapped in is still unchecked. E.g. [NaN, 1, NaN,
                // 2] becomes [2, 1, NaN, NaN] with end = 2.
                if (a[idx].mValue != a[idx].mValue) {
                    --end;
                    swap(a, idx, end);
                    swap(b, idx, end);
                } else {
                    // 0.0 == -0.0 is true, so the bit pattern tells -0.0 apart; making it 0.0 lets
                    // quickSort's <, > and == treat all zeros as one value.
                    if (a[idx].mValue == 0.0 && java.lang.Double.doubleToLongBits(a[idx].mValue) == negZero) {
                        a[idx].mValue = 0.0;
                        ++negZeroCount;
                    }
                    ++idx;
                }
            }

            // The count is end - fromIndex, so the NaNs now in [end, toIndex) stay out of the
            // sort.
            quickSort(a, b, fromIndex, end - fromIndex);

            // If there were any -0.0d values, move them in front of the 0.0d
            if (negZeroCount != 0) {
                // Find index of 0.0d
                idx = binarySearch(a, 0.0, fromIndex, end - 1);

                // Move to the first occurrence of 0.0d
                while (--idx >= 0 && a[idx].mValue == 0.0);

                // Place the -0.0d at the beginning
                for (int i = 0; i < negZeroCount; ++i) {
                    // Example: sorted [-1, 0, 0, 2] with one -0.0: binarySearch returns 1, the
                    // scan back stops at idx 0, and a[1] becomes -0.0, giving [-1, -0.0, 0, 2]. A
                    // 0.0 is always found, since each counted -0.0 was turned into 0.0.
                    a[++idx].mValue = -0.0d;
                }
            }
        }

        /**
         * Sorts count elements from fromIndex with a three-way quicksort, repeating every swap on
         * b. Comparing with <, > and == gives a total order here because NaNs were removed before
         * the call.
         */
        static private void quickSort(Double[] a, Double[] b, int fromIndex, int count) {
            // Fewer than 7 elements: insertion sort, moving each element left while its neighbour
            // is larger.
            if (count < 7) {
                for (int i = fromIndex; i < count + fromIndex; i++)
                    for (int j = i; j > fromIndex && (a[j-1].mValue > a[j].mValue); j--) {
                        swap(a, j, j-1);
                        swap(b, j, j-1);
                    }
                return;
            }

            // Choose a partition element
            int m = fromIndex + (count >> 1);
            // Pivot: the middle element for 7, the median of first, middle and last for 8 to 40,
            // and above 40 a median of three medians spaced count / 8 apart; e.g. count 48 gives s
            // = 6, so the first median is over offsets 0, 6 and 12.
            if (count > 7) {
                int l = fromIndex;
                int n = fromIndex + count - 1;
                if (count > 40) { // big arrays, pseudomedian of 9
                    int s = count / 8;
                    l = medianOfThree(a, l, l + s, l + 2 * s);
                    m = medianOfThree(a, m - s, m, m + s);
                    n = medianOfThree(a, n - 2 * s, n - s, n);
                }
                m = medianOfThree(a, l, m, n); // mid-size, med of 3
            }
            double v = a[m].mValue;

            // indexes used for quicksort range swaps
            int b1 = fromIndex, c = b1;
            // Partition invariant: [fromIndex, b1) and (e, fromIndex + count - 1] hold values
            // equal to v, [b1, c) smaller ones, (d, e] larger ones, and [c, d] is still unscanned.
            int d = fromIndex + count - 1, e = d;

            // partition
            while (true) {
                // Elements equal to the partition element are gathered at both ends.
                while (c <= d && a[c].mValue <= v) {
                    if (a[c].mValue == v) {
                        swap(a, b1, c);
                        swap(b, b1, c);
                        ++b1;
                    }
                    c++;
                }

                while (d >= c && a[d].mValue >= v) {
                    if (a[d].mValue == v) {
                        swap(a, d, e);
                        swap(b, d, e);
                        --e;
                    }
                    d--;
                }
                // The scans have crossed, so every element is classified; otherwise a[c] > v and
                // a[d] < v, and swapping them puts both on the right side.
                if (c > d) {
                    break;
                }
                swap(a, c, d);
                swap(b, c, d);
                c++;
                d--;
            }

            // Swap partition elements back to middle
            int s, n = fromIndex + count;
            // Moves the left equal block next to the smaller values by swapping runs of the
            // shorter length. E.g. fromIndex 0, b1 2, c 5: s = min(2, 3) = 2 and positions 0, 1
            // swap with 3, 4, leaving smaller values in [0, 3) and equals in [3, 5).
            s = Math.min(b1 - fromIndex, c - b1);
            swapRange(a, fromIndex, c - s, s);
            swapRange(b, fromIndex, c - s, s);

            // Same on the right: e - d larger values and n - e - 1 equals; the equals move to
            // start at c and the larger values to the end of the range.
            s = Math.min(e - d, n - e - 1);
            swapRange(a, c, n - s, s);
            swapRange(b, c, n - s, s);

            // Recursively sort non-partition-elements
            if ((s = c - b1) > 1)
                quickSort(a, b, fromIndex, s);
            // The c - b1 smaller values now sit at fromIndex and the e - d larger ones end at n,
            // so they start at n - s; the equal middle is final, and blocks of size 0 or 1 need no
            // call.
            if ((s = e - d) > 1)
                quickSort(a, b, n - s, s);
        }

        /**
         * Swaps the Double references, so the objects move with their positions rather than having
         * their values copied.
         */
        static private void swap(Double[] array, int idx1, int idx2) {
            Double t = array[idx1];
            array[idx1] = array[idx2];
            array[idx2] = t;
        }

        /**
         * Swaps len pairs, both indexes moving forward; the runs quickSort passes never overlap,
         * so each element moves once.
         */
        static private void swapRange(Double[] array, int idx1, int idx2, int len) {
            for (int i = 0; i < len; i++, idx1++, idx2++) {
                swap(array, idx1, idx2);
            }
        }

        /**
         * Half-open range rules: fromIndex may not exceed toIndex or be negative, and toIndex may
         * equal len but not pass it; e.g. len 5, from 2, to 6 throws
         * ArrayIndexOutOfBoundsException(6).
         */
        static private void checkRange(int len, int off, int end) {
            if (off > end)
                throw new IllegalArgumentException("fromIndex(" + off + ") > toIndex(" + end + ")");
            if (off < 0)
                throw new ArrayIndexOutOfBoundsException(off);
            if (end > len)
                throw new ArrayIndexOutOfBoundsException(end);
        }

        /**
         * Returns the index, not the value, of the middle of three. E.g. values 3, 1, 2: 3 < 1
         * fails, 1 > 2 fails, 3 > 2 holds, so idx3 (value 2) is chosen.
         */
        static private int medianOfThree(Double[] array, int idx1, int idx2, int idx3) {
            return (array[idx1].mValue < array[idx2].mValue ?
                    (array[idx2].mValue < array[idx3].mValue ? idx2 : array[idx1].mValue < array[idx3].mValue ? idx3 : idx1) :
                    (array[idx2].mValue > array[idx3].mValue ? idx2 : array[idx1].mValue > array[idx3].mValue ? idx3 : idx1));
        }

        /**
         * Searches the inclusive range [low, high] of an ascending array; values equal under ==
         * are then ordered by their raw bits.
         */
        static private int binarySearch(Double[] a, double key, int low, int high) {
            while (low <= high) {
                int mid = (low + high) >> 1;
                double midVal = a[mid].mValue;

                int cmp;
                if (midVal < key)
                    cmp = -1;   // Neither val is NaN, midVal is smaller
                else if (midVal > key)
                    cmp = 1;    // Neither val is NaN, midVal is larger
                else {
                    long midBits = java.lang.Double.doubleToLongBits(midVal);
                    long keyBits = java.lang.Double.doubleToLongBits(key);
                    cmp = (midBits == keyBits ?  0 : // Values are equal
                        (midBits < keyBits ? -1 : // (-0.0, 0.0) or (!NaN, NaN)
                            1));                    // (0.0, -0.0) or (NaN, !NaN)
                }

                if (cmp < 0)
                    low = mid+1;
                else if (cmp > 0)
                    high = mid-1;
                else
                    return mid;
            }
            // Not found: -(insertion point + 1), e.g. key 1.5 in [1, 2] gives -2.
            return -(low+1);
        }
    }

    /**
     * Stream layout: one format byte (1), the rank as an int, then the backing array as a single
     * object; readObject must read in this order.
     */
    private void writeObject(ObjectOutputStream stream)
        throws java.io.IOException {
        stream.writeByte(1);
        stream.writeInt(rank);
        stream.writeObject(array);
    }

    /**
     * Restores rank from the stream instead of recomputing it from the array's class.
     */
    private void readObject(ObjectInputStream stream)
        throws java.io.IOException, java.lang.ClassNotFoundException {
        int version = stream.readByte();
        rank = stream.readInt();
        array = stream.readObject();
    }

	// ---------------------------------------------------------------- the names the parts call these operations by

	// wrapping Java arrays
	public static Array fromArray(java.lang.Object array) { return wrap(array); }
	/**
	 * These aliases all return wrap(array): no copy, null stays null, an Array passes through
	 * unchanged.
	 */
	public static Array fromNative(java.lang.Object array) { return wrap(array); }
	public static Array valueOf(java.lang.Object array) { return wrap(array); }
	public static Array toObject(java.lang.Object array) { return wrap(array); }
	public static Array fromJavaArray(java.lang.Object array) { return wrap(array); }
	public static Array box(java.lang.Object array) { return wrap(array); }
	public static Array fromObject(java.lang.Object array) { return wrap(array); }
	public static Array h(java.lang.Object array) { return wrap(array); }
	/**
	 * These return unwrap(array): the backing Java array itself, or null.
	 */
	public static java.lang.Object toNative(Array array) { return unwrap(array); }
	public static java.lang.Object toJavaArray(Array array) { return unwrap(array); }
	public static java.lang.Object c(Array array) { return unwrap(array); }

	// reference comparisons
	public static Boolean areEqual(java.lang.Object x, java.lang.Object y) { return new Boolean(x == y); }
	/**
	 * Identity tests only: each wrap of a raw array makes a new Array, so areEqual(wrap(x),
	 * wrap(x)) is false.
	 */
	public static Boolean isEqual(java.lang.Object x, java.lang.Object y) { return new Boolean(x == y); }
	public static Boolean referenceEquals(java.lang.Object x, java.lang.Object y) { return new Boolean(x == y); }
	public static Boolean opEquality(java.lang.Object x, java.lang.Object y) { return new Boolean(x == y); }
	public static Boolean arrayEquals(java.lang.Object x, java.lang.Object y) { return new Boolean(x == y); }
	/**
	 * The != versions are the exact negation of the identity tests above.
	 */
	public static Boolean notEqual(java.lang.Object x, java.lang.Object y) { return new Boolean(x != y); }
	public static Boolean referenceNotEquals(java.lang.Object x, java.lang.Object y) { return new Boolean(x != y); }
	public static Boolean notEquals(java.lang.Object x, java.lang.Object y) { return new Boolean(x != y); }
	public static Boolean opInequality(java.lang.Object x, java.lang.Object y) { return new Boolean(x != y); }
	public static Boolean isNotEqual(java.lang.Object x, java.lang.Object y) { return new Boolean(x != y); }
	public static Boolean areNotEqual(java.lang.Object x, java.lang.Object y) { return new Boolean(x != y); }
	/**
	 * int overload: copyElements boxes the ints and calls the Int32 version of copy, so the same
	 * checks apply.
	 */
	public static void copy(Array source, int sourceIndex, Array destination, int destinationIndex, int length) { copyElements(source, sourceIndex, destination, destinationIndex, length); }
	/** The Java array held, for the caller's cast to its element type. */
	public static java.lang.Object toObjectArray(Array array) { return unwrap(array); }
	/** .NET's Array.CreateInstance(elementType, length), as newInstance2. */
	public static Array createInstance(Type elementType, Int32 length) { return newInstance2(elementType, length); }
	public static Array createInstance(Type elementType, int length) { return newInstance2(elementType, new Int32(length)); }
	/** An Array over the given Java array (not copied). */
	public static Array create(java.lang.Object array) { return wrap(array); }

	// other parts' names of the same operations
	public static Array asEnumerable(Array array) { return array; }
	public static Array asCollection(java.lang.Object[] values) { return wrap(values); }
	public static Array asList(java.lang.Object array) { return wrap(array); }
	public static Array toCollection(java.lang.Object array) { return wrap(array); }
	public static Array toEnumerable(java.lang.Object array) { return wrap(array); }
	public static Array getEnumerable(java.lang.Object array) { return wrap(array); }
	public static Array fromObjects(java.lang.Object[] values) { return wrap(values); }
	public static Array fromIntArray(int[] values) { return wrap(Int32.boxArray(values)); }
	/**
	 * Boxes each double into a new Double, so the result is a new array that later changes to
	 * values do not reach; an empty input gives an empty Array.
	 */
	public static Array fromDoubleArray(double[] values) { Double[] boxed = new Double[values.length]; for (int n = 0; n < values.length; n++) { boxed[n] = new Double(values[n]); } return wrap(boxed); }
	public static java.lang.Object toArray(Array array) { return unwrap(array); }
	public static java.lang.Object toNativeArray(Array array) { return unwrap(array); }
	public static java.lang.Object unbox(Array array) { return unwrap(array); }
	public static void copyElements(Array source, int sourceIndex, Array destination, int destinationIndex, int length) { copy(source, new Int32(sourceIndex), destination, new Int32(destinationIndex), new Int32(length)); }
	public static void sortByKeys(Double[] keys, Double[] items) { sortDoubles(keys, items); }
	/**
	 * Reads a slot of a rank-1 array through getValue.
	 */
	public Object get(int index) { return getValue(new Int32(index)); }
	/**
	 * Last valid index of a dimension: length 4 gives 3 and an empty dimension gives -1; getLength
	 * checks the dimension first.
	 */
	public Int32 getUpperBound(Int32 dimension) { return new Int32(getLength(dimension).mValue - 1); }
	/** .NET's Array.IsReadOnly: an array's elements can always be set. */
	public boolean isReadOnly() { return false; }
	/**
	 * Clone and the no-argument copy both return the result of deepClone.
	 */
	public Object Clone() { return cloneArray(); }
	public Object copy() { return cloneArray(); }
}
