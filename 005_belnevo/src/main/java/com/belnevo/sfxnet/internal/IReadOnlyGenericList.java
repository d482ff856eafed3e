package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * Items of type T that can only be read, by position.
 */
public interface IReadOnlyGenericList<T> extends IReadOnlyGenericCollection<T>
{
    T get(Int32 index);
}
