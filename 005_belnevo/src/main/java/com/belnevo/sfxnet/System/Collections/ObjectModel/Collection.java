/*
 * Keeps its elements in a private List<T> and forwards most operations to it, so order, lookups
 * and enumeration are those of that list. The generic Add and insert, set, Clear and removeAt go
 * through the protected hooks insertItem, setItem, clearItems and removeItem(Int32), which a
 * subclass can override to act on each change. The Object-typed add and insert, setItemObject and
 * removeItem(T) call the list directly and pass no hook. Only insertItem checks bounds here; every
 * other index check is left to the list.
 */
package com.belnevo.sfxnet.System.Collections.ObjectModel;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.IGenericEnumerator;
import com.belnevo.sfxnet.internal.IGenericList;

public class Collection<T> extends com.belnevo.sfxnet.System.Object implements IList, Enumerable, ICollection, IGenericList<T> {
    /**
     * The only storage; getList returns this same list, so a subclass that writes to it directly
     * bypasses the hooks.
     */
    private List<T> items = new List<T>();
    
    private static final long serialVersionUID = 269626014L;

    public static Collection cast(Object o) {
        return (Collection)o;
    }

    public Int32 getCount() {
        return items.getCount();
    }

    protected IGenericList<T> getList() {
        return items;
    }

    public com.belnevo.sfxnet.System.Object getItemObject(Int32 index) {
        return items.getItemObject(index);
    }

    @Override
    public void setItemObject(Int32 index, com.belnevo.sfxnet.System.Object value) {
        this.items.setItemObject(index, value);
    }

    public void Add(T item) {
        // Passing the current count makes insertItem append at the end.
        insertItem(items.getCount(), item);
    }

    // Returns the index of the newly added element.
    public Int32 add(com.belnevo.sfxnet.System.Object value) {
        items.add(value);
        // Example: with 2 items, the add makes the count 3, so 2 is returned.
        return new Int32(items.getCount().mValue - 1);
    }

    public void Clear() {
        clearItems();
    }

    protected void clearItems() {
        items.Clear();
    }

    public com.belnevo.sfxnet.System.Boolean contains(T item) {
        return items.contains(item);
    }

    public com.belnevo.sfxnet.System.Boolean contains(com.belnevo.sfxnet.System.Object value) {
        return items.contains(value);
    }

    @Override
    public IGenericEnumerator<T> getGenericEnumerator() {
        return items.getGenericEnumerator();
    }

    @Override
    public Enumerator getEnumerator() {
        return items.getEnumerator();
    }

    public Int32 indexOf(com.belnevo.sfxnet.System.Object value) {
        return items.indexOf(value);
    }

    public void insert(Int32 index, T item) {
        insertItem(index, item);
    }

    public void insert(Int32 index, com.belnevo.sfxnet.System.Object value) {
        items.insert(index, value);
    }

    public com.belnevo.sfxnet.System.Boolean removeItem(T item) {
        return items.removeItem(item);
    }

    @Override
    public void asObject(com.belnevo.sfxnet.System.Object value) {
        items.asObject(value);
    }

    public void removeAt(Int32 index) {
        // Routes through the protected hook, unlike removeItem(T), which removes by value straight
        // from the list.
        removeItem(index);
    }

    protected void removeItem(Int32 index) {
        items.removeAt(index);
    }

    public T get(Int32 index) {
        return items.get(index);
    }

    public T getItemAt(Int32 index) { return get(index); }

    /**
     * Wraps a plain int so callers without an Int32 reach the same lookup.
     */
    public T get(int index) { return get(new Int32(index)); }

    public void set(Int32 index, T item) {
        setItem(index, item);
    }

    protected void setItem(Int32 index, T item) {
        // Replacement is a remove followed by an insert at the same index, so the count ends where
        // it started; an out-of-range index is rejected by removeAt before anything changes.
        this.items.removeAt(index);
        this.items.insert(index, item);
    }

    @Override
    public void copyTo(Array array, Int32 index) {
        items.copyTo(array, index);
    }
    
    // An index equal to the count appends the item.
    protected void insertItem(Int32 index, T item) {
        // With 3 items the valid range is 0 to 3: 3 appends, while -1 or 4 throw before the list
        // is touched.
        if (index.mValue < 0 || index.mValue > this.items.getCount().mValue) {
            throw new ArgumentOutOfRangeException();
        }
        this.items.insert(index, item);
    }
    
    public static Assembly GetAssembly() {
        return new mscorlib();
    }
}
