package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * A collection of items of type T reached by position.
 */
public interface IGenericList<T> extends IGenericCollection<T>
{
    T get(Int32 index);

    void set(Int32 index, T item);

    void insert(Int32 index, T item);
}
