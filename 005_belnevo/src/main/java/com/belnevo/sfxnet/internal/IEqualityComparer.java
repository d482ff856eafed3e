package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * Decides when two values of type T count as equal, and hashes them to match.
 */
public interface IEqualityComparer<T>
{
    Boolean equals(T x, T y);

    Int32 getHashCode(T obj);
}
