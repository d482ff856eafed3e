/*
 * Implements the generic, non-generic and read-only list and collection interfaces, yet every
 * listed member, whether it reads or writes, throws UnsupportedOperationException. The constructor
 * keeps nothing from the list it is given, so an instance holds no elements. Code that receives
 * one through any of these interfaces must expect the exception on the first call, including calls
 * that only read the count or start an enumeration.
 */
package com.belnevo.sfxnet.System.Collections.ObjectModel;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.IGenericEnumerator;
import com.belnevo.sfxnet.internal.IGenericList;
import com.belnevo.sfxnet.internal.IReadOnlyGenericList;
import com.belnevo.sfxnet.internal.IReadOnlyGenericCollection;

public class ReadOnlyCollection<T> implements IList, Enumerable, IReadOnlyGenericList<T>, ICollection, IGenericList<T>, IReadOnlyGenericCollection<T> {

    @Override
    public void insert(Int32 index, T item) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public T get(Int32 index) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void set(Int32 index, T item) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Int32 getCount() {
        // Even the count throws, so a loop bounded by getCount fails before its first pass rather
        // than running zero times.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void Add(T item) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean contains(T item) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean removeItem(T item) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public IGenericEnumerator<T> getGenericEnumerator() {
        // Enumeration fails when the enumerator is requested, not when the first element is read.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Enumerator getEnumerator() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The list argument is neither read nor stored.
     */
    public ReadOnlyCollection(IGenericList<T> list) {
    }

    @Override
    public Int32 add(com.belnevo.sfxnet.System.Object value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void Clear() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean contains(com.belnevo.sfxnet.System.Object value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Int32 indexOf(com.belnevo.sfxnet.System.Object value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void insert(Int32 index, com.belnevo.sfxnet.System.Object value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void asObject(com.belnevo.sfxnet.System.Object value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void removeAt(Int32 index) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public com.belnevo.sfxnet.System.Object getItemObject(Int32 index) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setItemObject(Int32 index, com.belnevo.sfxnet.System.Object value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void copyTo(Array array, Int32 index) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
