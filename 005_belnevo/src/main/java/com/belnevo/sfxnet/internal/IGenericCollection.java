package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * A counted collection of items of type T.
 */
public interface IGenericCollection<T> extends IGenericEnumerable<T>
{
    Int32 getCount();

    void copyTo(Array array, Int32 index);

    void Add(T item);

    Boolean contains(T item);

    Boolean removeItem(T item);
}
