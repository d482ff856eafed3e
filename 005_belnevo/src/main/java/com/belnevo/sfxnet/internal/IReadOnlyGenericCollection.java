package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * A counted collection of items of type T that can only be read.
 */
public interface IReadOnlyGenericCollection<T> extends IGenericEnumerable<T>
{
    Int32 getCount();
}
