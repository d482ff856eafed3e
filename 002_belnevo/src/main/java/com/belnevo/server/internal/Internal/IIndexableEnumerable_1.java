package com.belnevo.server.internal.Internal;

import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;

/**
 * Items of type T that are counted and read by their index as well as enumerated.
 */
public interface IIndexableEnumerable_1<T> extends IEnumerable<T>
{
    int getCount();

    T get(int index);
}
